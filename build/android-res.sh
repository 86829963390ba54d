#!/bin/bash
# Unpacks the AARs Maven copied to target/aars (classes into target/classes, the test
# ones into target/test-classes) and links the app's and libraries' resources with aapt2
# into R classes (target/generated-sources/r) and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/aar $T/generated-sources/r
libs=(); pkgs=()
for aar in $T/aars/*.aar; do
  n=$(basename "$aar" .aar); d=$T/aar/$n
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    case $n in monitor-*|espresso-idling-resource-*) out=$T/test-classes;; *) out=$T/classes;; esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$out"
    done
    [ -d "$d/res" ] && aapt2 compile --dir "$d/res" -o "$d/res.zip"
    touch "$d/.done"
  fi
  [ -f "$d/res.zip" ] && libs+=(-R "$d/res.zip")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  case $n in monitor-*|espresso-idling-resource-*) ;; *) pkgs+=("$p");; esac
done
rm -f $T/app-res.zip
aapt2 compile --dir src/main/res -o $T/app-res.zip
extra=$(printf '%s:' "${pkgs[@]}" app app.core.main com.example.app com.capgemini.oscar.screens | sed 's/:$//')
rm -rf $T/generated-sources/r/*
aapt2 link -I $FW --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  --java $T/generated-sources/r --extra-packages "$extra" -A src/main/assets \
  "${libs[@]}" -R $T/app-res.zip -o $T/resources.ap_
