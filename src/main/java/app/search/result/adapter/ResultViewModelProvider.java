package app.search.result.adapter;

public final class ResultViewModelProvider implements h.a.a {
  public static String provide() {
    // Returns exactly the key from ResultViewModelName, so the two never differ.
    String name = ResultViewModelName.provide();
    g.b.c.c(name);
    return name;
  }
}
