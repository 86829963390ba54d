/*
 * Maps ResultType ordinals to switch case numbers: OFFER maps to 1, EXPERT to 2, and any other
 * constant keeps the array default of 0.
 */
package app.offer.story;

import com.capgemini.oscar.api.models.search.ResultType;

// Ordinal lookup table for switch statements over ResultType.
public final class SearchResultTypeMap {
    public static final int[] $SwitchMap$com$capgemini$oscar$api$models$search$ResultType = new int[ResultType.values().length];

    static {
        $SwitchMap$com$capgemini$oscar$api$models$search$ResultType[ResultType.OFFER.ordinal()] = 1;
        $SwitchMap$com$capgemini$oscar$api$models$search$ResultType[ResultType.EXPERT.ordinal()] = 2;
    }
}
