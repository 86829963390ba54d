package app.profile.feedback.detail;

public final class FeedbackDetailViewModelNameProvider implements h.a.a {
  public static String getViewModelName() {
    // Always yields the same literal from FeedbackDetailViewModelNames.
    String name = FeedbackDetailViewModelNames.getViewModelClassName();
    g.b.c.c(name);
    return name;
  }
}
