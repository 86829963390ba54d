/*
 * Holds a lookup table indexed by ResultType ordinal, in which only MORE_EXPERT maps to 1 and
 * every other ordinal stays 0.
 */
package app.analytics;

import com.capgemini.oscar.api.models.search.ResultType;

/** Maps ResultType ordinals to switch case indexes. */
public final class ExpertResultTypeOrdinals {
    public static final int[] $SwitchMap$com$capgemini$oscar$api$models$search$ResultType = new int[ResultType.values().length];

    static {
        $SwitchMap$com$capgemini$oscar$api$models$search$ResultType[ResultType.MORE_EXPERT.ordinal()] = 1;
    }
}
