package app.profile;

public final class ProfileViewModelNameProvider implements h.a.a {
  public static String getViewModelName() {
    // Always yields the same literal from ProfileViewModelNames.
    String name = ProfileViewModelNames.getViewModelClassName();
    g.b.c.c(name);
    return name;
  }
}
