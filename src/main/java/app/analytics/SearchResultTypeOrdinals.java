/*
 * Holds a lookup table indexed by ResultType ordinal that gives eight result types the case
 * numbers 1 through 8, so code can branch on a small fixed int rather than on the ordinal itself.
 */
package app.analytics;

import com.capgemini.oscar.api.models.search.ResultType;

/** Maps ResultType ordinals to switch case indexes. */
public final class SearchResultTypeOrdinals {
    /**
     * Sized to the full count of ResultType values so any constant's ordinal is a valid index;
     * constants not assigned below read as 0.
     */
    public static final int[] $SwitchMap$com$capgemini$oscar$api$models$search$ResultType = new int[ResultType.values().length];

    static {
        $SwitchMap$com$capgemini$oscar$api$models$search$ResultType[ResultType.MORE_EXPERT.ordinal()] = 1;
        $SwitchMap$com$capgemini$oscar$api$models$search$ResultType[ResultType.MORE_EXTERNAL_NEWS.ordinal()] = 2;
        // For example, looking up MORE_NEWS.ordinal() yields 3, wherever MORE_NEWS sits in the
        // enum.
        $SwitchMap$com$capgemini$oscar$api$models$search$ResultType[ResultType.MORE_NEWS.ordinal()] = 3;
        $SwitchMap$com$capgemini$oscar$api$models$search$ResultType[ResultType.MORE_REFERENCES.ordinal()] = 4;
        $SwitchMap$com$capgemini$oscar$api$models$search$ResultType[ResultType.MORE_OFFERS.ordinal()] = 5;
        $SwitchMap$com$capgemini$oscar$api$models$search$ResultType[ResultType.MORE_OFFER_GROUPS.ordinal()] = 6;
        $SwitchMap$com$capgemini$oscar$api$models$search$ResultType[ResultType.MORE_GTM_TOOLS.ordinal()] = 7;
        $SwitchMap$com$capgemini$oscar$api$models$search$ResultType[ResultType.MORE_INTERVIEW.ordinal()] = 8;
    }
}
