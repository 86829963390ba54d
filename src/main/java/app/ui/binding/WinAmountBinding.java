/*
 * Binds an already inflated win-amount layout, rooted in a FrameLayout, to a WinAmountView, three
 * text views and a divider. There is no inflate here, so the caller inflates the layout itself.
 * bind checks the five children in order, throws on the first one missing, and casts the root
 * last.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.capgemini.oscar.ui.labels.wins.WinAmountView;

import androidx.viewbinding.ViewBinding;

public final class WinAmountBinding implements ViewBinding {

    public final WinAmountView amountView;
    public final AppCompatTextView clientName;
    public final AppCompatTextView describeTextView;
    /**
     * Kept as a plain View; bind does no cast, so any view class under this ID is accepted.
     */
    public final View divider;
    public final AppCompatTextView sectorAcronym;

    private final FrameLayout rootView;

    /**
     * Parameters map to fields by position: label goes to clientName, value to describeTextView
     * and footerText to sectorAcronym.
     */
    public WinAmountBinding(final FrameLayout  root, final WinAmountView view, final AppCompatTextView label,
                             final AppCompatTextView value, final View divider, final AppCompatTextView footerText) {
        this.amountView = view;
        this.clientName = label;
        this.describeTextView = value;
        this.divider = divider;
        this.sectorAcronym = footerText;
        this.rootView = root;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static WinAmountBinding bind(final View rootView) {
        // Required child views are checked in order; the first missing one is reported.
        final var id = 2131361880;
        final var amountView = (WinAmountView) rootView.findViewById(id);

        if (amountView == null) {
            from(rootView, id);
        }

        final var labelView = (AppCompatTextView) rootView.findViewById(2131362015);

        if (labelView == null) {
            from(rootView, 2131362015);
        }

        final var valueView = (AppCompatTextView) rootView.findViewById(2131362104);

        if (valueView == null) {
            from(rootView, 2131362104);
        }

        final var divider = rootView.findViewById(2131362130);

        if (divider == null) {
            from(rootView, 2131362130);
        }

        final var footerText = (AppCompatTextView) rootView.findViewById(2131362700);

        if (footerText == null) {
            from(rootView, 2131362700);
        }

        // The FrameLayout cast comes after all child checks, so a wrong root type throws
        // ClassCastException only once every child was found.
        return new WinAmountBinding((FrameLayout) rootView, amountView, labelView, valueView, divider, footerText);
    }

    /**
     * Always throws, so bind stops at the first null lookup, reporting that ID's resource entry
     * name.
     */
    private static WinAmountBinding from(final View rootView, final int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
