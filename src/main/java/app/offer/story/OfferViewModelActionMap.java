/*
 * Maps OfferViewModel.ActionType ordinals to switch case numbers: CLOSE_ACTIVITY maps to 1,
 * OPEN_GTM_TOOLS to 2, and any other constant keeps the array default of 0.
 */
package app.offer.story;

import com.capgemini.oscar.screens.offer.OfferViewModel;

// Ordinal lookup table for switch statements over OfferViewModel.Action.
public final class OfferViewModelActionMap {
    /**
     * Sized to the enum's constant count, so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$com$capgemini$oscar$screens$offer$OfferViewModel$Action = new int[OfferViewModel.ActionType.values().length];

    static {
        $SwitchMap$com$capgemini$oscar$screens$offer$OfferViewModel$Action[OfferViewModel.ActionType.CLOSE_ACTIVITY.ordinal()] = 1;
        $SwitchMap$com$capgemini$oscar$screens$offer$OfferViewModel$Action[OfferViewModel.ActionType.OPEN_GTM_TOOLS.ordinal()] = 2;
    }
}
