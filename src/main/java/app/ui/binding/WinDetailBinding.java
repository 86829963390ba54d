/*
 * Binds the win detail layout, rooted in a FrameLayout, to a WinAmountView, text views, two
 * InformationView blocks, a ConstraintLayout Group and a LinearLayout panel. inflate builds and
 * optionally attaches the layout. bind looks up eighteen children by ID in a fixed order and
 * throws on the first one missing. The constructor takes all eighteen but stores eleven; the icon,
 * the RoundRectView, the divider and four of the text views must exist for binding to succeed but
 * are not exposed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import com.capgemini.oscar.ui.labels.common.InformationView;
import com.capgemini.oscar.ui.labels.wins.WinAmountView;
import com.github.florent37.shapeofview.shapes.RoundRectView;

import androidx.viewbinding.ViewBinding;

public final class WinDetailBinding implements ViewBinding {

    public final FrameLayout root;

    public FrameLayout getRoot() {
        return root;
    }

    public final WinAmountView amountView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView clientNameTextView;
    public final AppCompatTextView dateView;
    public final InformationView firstInfo;
    public final InformationView secondInfo;
    /**
     * A ConstraintLayout Group, which applies visibility to the views it references rather than
     * drawing content of its own.
     */
    public final Group offerGroup;
    public final AppCompatTextView opportunityIdTextView;
    public final LinearLayout detailsPanel;
    public final AppCompatTextView opportunityNameTextView;
    public final AppCompatTextView sectorAcronym;

    /**
     * Mapping is positional: subtitleView becomes clientNameTextView, valueLabel becomes
     * opportunityIdTextView, detailLabel becomes opportunityNameTextView and floatingLabel becomes
     * sectorAcronym.
     */
    public WinDetailBinding(final FrameLayout  root, final WinAmountView amountView, final AppCompatImageView icon, final AppCompatTextView titleView, final AppCompatTextView subtitleView, final AppCompatTextView dateView, final RoundRectView cardShape, final InformationView firstInfo, final AppCompatTextView infoLabel, final View divider, final InformationView secondInfo, final Group groupView, final AppCompatTextView groupLabel, final LinearLayout detailsPanel, final AppCompatTextView valueLabel, final AppCompatTextView detailLabel, final AppCompatTextView valueLabel2, final AppCompatTextView floatingLabel, final AppCompatTextView footerLabel) {
        this.root = root;
        this.amountView = amountView;
        this.titleView = titleView;
        this.clientNameTextView = subtitleView;
        this.dateView = dateView;
        this.firstInfo = firstInfo;
        this.secondInfo = secondInfo;
        this.offerGroup = groupView;
        this.detailsPanel = detailsPanel;
        this.opportunityIdTextView = valueLabel;
        this.opportunityNameTextView = detailLabel;
        this.sectorAcronym = floatingLabel;
    }

    public static WinDetailBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // The parent only supplies layout params, so bind receives the inflated root. With
        // attachToParent true, a null parent fails at addView.
        final var root = inflater.inflate(2131558633, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WinDetailBinding bind(final View rootView) {
        // Required child views are checked in order; the first missing one is reported.
        final var id = 2131361881;
        final var amountView = (WinAmountView) rootView.findViewById(id);

        if (amountView == null) {
            from(rootView, id);
        }

        final var icon = (AppCompatImageView) rootView.findViewById(2131361920);

        if (icon == null) {
            from(rootView, 2131361920);
        }

        final var titleView = (AppCompatTextView) rootView.findViewById(2131361963);

        if (titleView == null) {
            from(rootView, 2131361963);
        }

        final var subtitleView = (AppCompatTextView) rootView.findViewById(2131362016);

        if (subtitleView == null) {
            from(rootView, 2131362016);
        }

        final var dateView = (AppCompatTextView) rootView.findViewById(2131362028);

        if (dateView == null) {
            from(rootView, 2131362028);
        }

        final var cardShape = (RoundRectView) rootView.findViewById(2131362059);

        if (cardShape == null) {
            from(rootView, 2131362059);
        }

        final var firstInfo = (InformationView) rootView.findViewById(2131362062);

        if (firstInfo == null) {
            from(rootView, 2131362062);
        }

        final var infoLabel = (AppCompatTextView) rootView.findViewById(2131362112);

        if (infoLabel == null) {
            from(rootView, 2131362112);
        }

        // Looked up without a cast, so any view class under this ID passes.
        final var divider = rootView.findViewById(2131362130);

        if (divider == null) {
            from(rootView, 2131362130);
        }

        final var secondInfo = (InformationView) rootView.findViewById(2131362416);

        if (secondInfo == null) {
            from(rootView, 2131362416);
        }

        // Cast to Group; a view of another class here throws ClassCastException rather than the
        // missing-view NullPointerException.
        final var groupView = (Group) rootView.findViewById(2131362540);

        if (groupView == null) {
            from(rootView, 2131362540);
        }

        final var groupLabel = (AppCompatTextView) rootView.findViewById(2131362542);

        if (groupLabel == null) {
            from(rootView, 2131362542);
        }

        final var detailsPanel = (LinearLayout) rootView.findViewById(2131362544);

        if (detailsPanel == null) {
            from(rootView, 2131362544);
        }

        final var valueLabel = (AppCompatTextView) rootView.findViewById(2131362555);

        if (valueLabel == null) {
            from(rootView, 2131362555);
        }

        final var detailLabel = (AppCompatTextView) rootView.findViewById(2131362557);

        if (detailLabel == null) {
            from(rootView, 2131362557);
        }

        final var valueLabel2 = (AppCompatTextView) rootView.findViewById(2131362558);

        if (valueLabel2 == null) {
            from(rootView, 2131362558);
        }

        final var floatingLabel = (AppCompatTextView) rootView.findViewById(2131362700);

        if (floatingLabel == null) {
            from(rootView, 2131362700);
        }

        final var footerLabel = (AppCompatTextView) rootView.findViewById(2131362857);

        if (footerLabel == null) {
            from(rootView, 2131362857);
        }

        // The root cast comes last, so a root that is not a FrameLayout throws ClassCastException
        // only after all eighteen children were found.
        return new WinDetailBinding((FrameLayout) rootView, amountView, icon, titleView, subtitleView, dateView, cardShape, firstInfo, infoLabel, divider, secondInfo, groupView, groupLabel, detailsPanel, valueLabel, detailLabel, valueLabel2, floatingLabel, footerLabel);
    }

    /**
     * Always throws, so a null lookup in bind ends binding; the message names the resource entry
     * of the missing ID.
     */
    private static WinDetailBinding from(final View rootView, final int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
