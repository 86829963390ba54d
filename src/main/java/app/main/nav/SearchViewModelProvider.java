package app.main.nav;

public final class SearchViewModelProvider implements h.a.a {
  public static String provide() {
    // Returns exactly the key from SearchViewModelName, so the two never differ.
    String name = SearchViewModelName.provide();
    g.b.c.c(name);
    return name;
  }
}
