/*
 * Holds two lookup tables that turn a ResultType into a small case number, each sized to hold
 * every constant's ordinal. Constants not written into a table keep Java's default 0. The two
 * tables cover different sets and orders of types, so each switch must read the table built for
 * it.
 */
package app.search.showmore;

import com.capgemini.oscar.api.models.search.ResultType;

// Ordinal lookup tables for switch statements over result types.
public final class ShowMoreTypeSwitchMap {
  /**
   * Seven types, numbered 1 to 7 from MORE_EXTERNAL_NEWS to MORE_GTM_TOOLS; MORE_OFFER_GROUPS is
   * absent here and maps to 0.
   */
  public static final int[] $SwitchMap$com$capgemini$oscar$api$models$search$ResultType = new int[ResultType.values().length];
  /**
   * Blank final, assigned once near the end of the static block below.
   */
  public static final int[] $SwitchMap$com$capgemini$oscar$api$models$search$ResultType$;

  static {
    ResultType externalNews = ResultType.MORE_EXTERNAL_NEWS;
    $SwitchMap$com$capgemini$oscar$api$models$search$ResultType[externalNews.ordinal()] = 1;
    ResultType news = ResultType.MORE_NEWS;
    $SwitchMap$com$capgemini$oscar$api$models$search$ResultType[news.ordinal()] = 2;
    ResultType expert = ResultType.MORE_EXPERT;
    $SwitchMap$com$capgemini$oscar$api$models$search$ResultType[expert.ordinal()] = 3;
    ResultType interview = ResultType.MORE_INTERVIEW;
    $SwitchMap$com$capgemini$oscar$api$models$search$ResultType[interview.ordinal()] = 4;
    ResultType references = ResultType.MORE_REFERENCES;
    $SwitchMap$com$capgemini$oscar$api$models$search$ResultType[references.ordinal()] = 5;
    ResultType offers = ResultType.MORE_OFFERS;
    $SwitchMap$com$capgemini$oscar$api$models$search$ResultType[offers.ordinal()] = 6;
    ResultType gtmTools = ResultType.MORE_GTM_TOOLS;
    $SwitchMap$com$capgemini$oscar$api$models$search$ResultType[gtmTools.ordinal()] = 7;
    $SwitchMap$com$capgemini$oscar$api$models$search$ResultType$ = new int[ResultType.values().length];
    // The second table renumbers the same locals and adds MORE_OFFER_GROUPS. For example,
    // MORE_OFFERS is 6 in the first table but 1 here, and MORE_OFFER_GROUPS is 0 there but 2 here.
    $SwitchMap$com$capgemini$oscar$api$models$search$ResultType$[offers.ordinal()] = 1;
    $SwitchMap$com$capgemini$oscar$api$models$search$ResultType$[ResultType.MORE_OFFER_GROUPS.ordinal()] = 2;
    $SwitchMap$com$capgemini$oscar$api$models$search$ResultType$[references.ordinal()] = 3;
    $SwitchMap$com$capgemini$oscar$api$models$search$ResultType$[interview.ordinal()] = 4;
    $SwitchMap$com$capgemini$oscar$api$models$search$ResultType$[news.ordinal()] = 5;
    $SwitchMap$com$capgemini$oscar$api$models$search$ResultType$[externalNews.ordinal()] = 6;
    $SwitchMap$com$capgemini$oscar$api$models$search$ResultType$[expert.ordinal()] = 7;
    $SwitchMap$com$capgemini$oscar$api$models$search$ResultType$[gtmTools.ordinal()] = 8;
  }
}
