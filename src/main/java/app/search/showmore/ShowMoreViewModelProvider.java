package app.search.showmore;

public final class ShowMoreViewModelProvider implements h.a.a {
  public static String provide() {
    // Returns exactly the key from ShowMoreViewModelName, so the two never differ.
    String name = ShowMoreViewModelName.provide();
    g.b.c.c(name);
    return name;
  }
}
