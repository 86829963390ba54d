/*
 * Maps MORE_EXPERT to 1 and MORE_GTM_TOOLS to 2 by ordinal; any other ResultType reads 0 from the
 * table.
 */
package app.search.result.adapter;

import com.capgemini.oscar.api.models.search.ResultType;

// Ordinal lookup table for switch statements over result types.
public final class ResultTypeSwitchMap {
  /**
   * One slot per ResultType constant, so any ordinal is in range.
   */
  public static final int[] $SwitchMap$com$capgemini$oscar$api$models$search$ResultType = new int[ResultType.values().length];

  static {
    $SwitchMap$com$capgemini$oscar$api$models$search$ResultType[ResultType.MORE_EXPERT.ordinal()] = 1;
    $SwitchMap$com$capgemini$oscar$api$models$search$ResultType[ResultType.MORE_GTM_TOOLS.ordinal()] = 2;
  }
}
