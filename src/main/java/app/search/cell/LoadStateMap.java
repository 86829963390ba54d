package app.search.cell;

import app.mobile.client.ui.search.model.cell.LoadState;

// Ordinal lookup table used by switches over LoadState.
public final class LoadStateMap {
    /**
     * Sized by LoadState.values(), so constants not set below stay 0 and reach a switch's default
     * branch; 1 to 4 are case keys.
     */
    public static final int[] $SwitchMap$app$mobile$client$ui$search$model$cell$LoadState = new int[LoadState.values().length];

    static {
        $SwitchMap$app$mobile$client$ui$search$model$cell$LoadState[LoadState.LOADING.ordinal()] = 1;
        $SwitchMap$app$mobile$client$ui$search$model$cell$LoadState[LoadState.FINISH.ordinal()] = 2;
        $SwitchMap$app$mobile$client$ui$search$model$cell$LoadState[LoadState.NO_RESULT.ordinal()] = 3;
        $SwitchMap$app$mobile$client$ui$search$model$cell$LoadState[LoadState.ERROR.ordinal()] = 4;
    }
}
