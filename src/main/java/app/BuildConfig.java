package app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean MOCK = false;
}
