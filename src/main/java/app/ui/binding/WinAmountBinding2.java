/*
 * Binds a FrameLayout holding a WinAmountView, an image view and three text views, all required.
 * bind(View) finds the five children in order, tracking the current ID in i2, and throws a
 * NullPointerException naming the first one missing. Otherwise it casts the root and builds a
 * binding that keeps the WinAmountView, the three text views and the root.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.capgemini.oscar.ui.labels.wins.WinAmountView;

/**
 * Keeps the WinAmountView and three text views. The image view is required but not
 * stored.
 */
public final class WinAmountBinding2 implements androidx.viewbinding.ViewBinding {
    public final WinAmountView winAmount;

    public final AppCompatTextView clientName;

    public final AppCompatTextView describeTextView;

    public final AppCompatTextView sectorAcronym;

    private final FrameLayout rootView;

    /**
     * The text arguments map in order to clientName, describeTextView and sectorAcronym. The image
     * argument sits between the WinAmountView and these.
     */
    public WinAmountBinding2(FrameLayout frameLayout, WinAmountView winAmountView, AppCompatImageView appCompatImageView,
                             AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2,
                             AppCompatTextView appCompatTextView3) {
        this.winAmount = winAmountView;
        this.clientName = appCompatTextView;
        this.describeTextView = appCompatTextView2;
        this.sectorAcronym = appCompatTextView3;
        this.rootView = frameLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static WinAmountBinding2 bind(View view) {
        // If the WinAmountView is found but the image view is not, i2 has already moved to the
        // second ID, so the message names the image view.
        int i2 = 2131361880;
        WinAmountView winAmountView = (WinAmountView) view.findViewById(2131361880);
        if (winAmountView != null) {
            i2 = 2131361920;
            AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(2131361920);
            if (appCompatImageView != null) {
                i2 = 2131362015;
                AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(2131362015);
                if (appCompatTextView != null) {
                    i2 = 2131362104;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(2131362104);
                    if (appCompatTextView2 != null) {
                        i2 = 2131362700;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(2131362700);
                        if (appCompatTextView3 != null) {
                            // The root cast comes after all lookups; a root that is not a
                            // FrameLayout throws ClassCastException here.
                            return new WinAmountBinding2((FrameLayout) view, winAmountView, appCompatImageView, appCompatTextView, appCompatTextView2, appCompatTextView3);
                        }
                    }
                }
            }
        }
        Resources resources = view.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append("Missing required view with ID: ");
        sb.append(resources.getResourceName(i2));
        throw new NullPointerException(sb.toString());
    }
}
