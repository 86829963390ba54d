package app.search.cell;

import app.search.items.GtmToolStatus;

// Ordinal lookup table used by switches over LoadState.
public final class LoadStateMap {
    /**
     * Sized by GtmToolStatus.values(), so constants not set below stay 0 and reach a switch's default
     * branch; 1 to 4 are case keys.
     */
    public static final int[] $SwitchMap$app$mobile$client$ui$search$model$cell$LoadState = new int[GtmToolStatus.values().length];

    static {
        $SwitchMap$app$mobile$client$ui$search$model$cell$LoadState[GtmToolStatus.LOADING.ordinal()] = 1;
        $SwitchMap$app$mobile$client$ui$search$model$cell$LoadState[GtmToolStatus.FINISH.ordinal()] = 2;
        $SwitchMap$app$mobile$client$ui$search$model$cell$LoadState[GtmToolStatus.NO_RESULT.ordinal()] = 3;
        $SwitchMap$app$mobile$client$ui$search$model$cell$LoadState[GtmToolStatus.ERROR.ordinal()] = 4;
    }
}
