/*
 * Binds the player controls layout, rooted in a CoordinatorLayout, to its buttons, labels, panels,
 * cover image, SeekBar and scrolling title. inflate builds and optionally attaches the layout, and
 * bind looks up sixteen children by ID in a fixed order, throwing on the first one missing. The
 * constructor receives all sixteen but stores fifteen; the LinearLayout found second must exist
 * but is not kept. Field names differ from parameter names, so the positional assignments in the
 * constructor decide which view each field holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.capgemini.oscar.ui.buttons.PlayerButton;
import com.capgemini.oscar.ui.image.Image;
import com.capgemini.oscar.ui.labels.stories.ScrollingTextView;

import androidx.viewbinding.ViewBinding;

public final class PlayerControlsBinding implements ViewBinding {

    public final CoordinatorLayout root;

    public CoordinatorLayout getRoot() {
        return root;
    }

    public final AppCompatImageView icon;
    public final AppCompatTextView titleView;
    public final AppCompatTextView describeTextView;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final AppCompatTextView loadingText;
    public final AppCompatTextView maxTime;
    public final Image cover;
    public final PlayerButton playButton;
    public final AppCompatImageView shareIcon;
    public final PlayerButton nextButton;
    public final SeekBar progressBar;
    public final LinearLayout infoPanel;
    public final AppCompatTextView speedLabel;
    public final ScrollingTextView titleTextView;

    /**
     * Each argument maps by position, not by name. For example, durationView becomes loadingText,
     * positionView becomes maxTime and progressLabel becomes speedLabel, while progressBarLeft is
     * accepted but not stored.
     */
    public PlayerControlsBinding(final CoordinatorLayout root, final AppCompatImageView icon, final LinearLayout progressBarLeft, final AppCompatTextView titleView, final AppCompatTextView subtitleView, final LinearLayout leftPanel, final LinearLayout rightPanel, final AppCompatTextView durationView, final AppCompatTextView positionView, final Image cover, final com.capgemini.oscar.ui.buttons.PlayerButton playButton, final AppCompatImageView shareIcon, final com.capgemini.oscar.ui.buttons.PlayerButton nextButton, final SeekBar progressBar, final LinearLayout infoPanel, final AppCompatTextView progressLabel, final com.capgemini.oscar.ui.labels.stories.ScrollingTextView scrollingTitle) {
        this.root = root;
        this.icon = icon;
        this.titleView = titleView;
        this.describeTextView = subtitleView;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.loadingText = durationView;
        this.maxTime = positionView;
        this.cover = cover;
        this.playButton = playButton;
        this.shareIcon = shareIcon;
        this.nextButton = nextButton;
        this.progressBar = progressBar;
        this.infoPanel = infoPanel;
        this.speedLabel = progressLabel;
        this.titleTextView = scrollingTitle;
    }

    public static PlayerControlsBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // The parent only supplies layout params, so bind receives the inflated root. With
        // attachToParent true, a null parent fails at addView.
        final var root = inflater.inflate(2131558461, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlayerControlsBinding bind(final View rootView) {
        // Required child views are checked in order; the first missing one is reported.
        final var id = 2131362020;
        final var icon = (AppCompatImageView) rootView.findViewById(id);

        if (icon == null) {
            from(rootView, id);
        }

        // Binding fails if this view is absent, even though the constructor discards it.
        final var progressBarLeft = (LinearLayout) rootView.findViewById(2131362063);

        if (progressBarLeft == null) {
            from(rootView, 2131362063);
        }

        final var titleView = (AppCompatTextView) rootView.findViewById(2131362076);

        if (titleView == null) {
            from(rootView, 2131362076);
        }

        final var subtitleView = (AppCompatTextView) rootView.findViewById(2131362104);

        if (subtitleView == null) {
            from(rootView, 2131362104);
        }

        final var leftPanel = (LinearLayout) rootView.findViewById(2131362239);

        if (leftPanel == null) {
            from(rootView, 2131362239);
        }

        final var rightPanel = (LinearLayout) rootView.findViewById(2131362240);

        if (rightPanel == null) {
            from(rootView, 2131362240);
        }

        final var durationView = (AppCompatTextView) rootView.findViewById(2131362411);

        if (durationView == null) {
            from(rootView, 2131362411);
        }

        final var positionView = (AppCompatTextView) rootView.findViewById(2131362457);

        if (positionView == null) {
            from(rootView, 2131362457);
        }

        final var cover = (Image) rootView.findViewById(2131362458);

        if (cover == null) {
            from(rootView, 2131362458);
        }

        final var playButton = (PlayerButton) rootView.findViewById(2131362529);

        if (playButton == null) {
            from(rootView, 2131362529);
        }

        final var shareIcon = (AppCompatImageView) rootView.findViewById(2131362587);

        if (shareIcon == null) {
            from(rootView, 2131362587);
        }

        final var nextButton = (PlayerButton) rootView.findViewById(2131362599);

        if (nextButton == null) {
            from(rootView, 2131362599);
        }

        // Cast to SeekBar; a view of another class under this ID throws ClassCastException instead
        // of being reported as missing.
        final var progressBar = (SeekBar) rootView.findViewById(2131362604);

        if (progressBar == null) {
            from(rootView, 2131362604);
        }

        final var infoPanel = (LinearLayout) rootView.findViewById(2131362739);

        if (infoPanel == null) {
            from(rootView, 2131362739);
        }

        // Passed to the constructor as progressLabel and stored in speedLabel.
        final var infoText = (AppCompatTextView) rootView.findViewById(2131362740);

        if (infoText == null) {
            from(rootView, 2131362740);
        }

        final var scrollingTitle = (ScrollingTextView) rootView.findViewById(2131362857);

        if (scrollingTitle == null) {
            from(rootView, 2131362857);
        }

        // The root is cast here, after all child checks, so a wrong root type shows up as
        // ClassCastException only when every child was found.
        return new PlayerControlsBinding((CoordinatorLayout) rootView, icon, progressBarLeft, titleView, subtitleView, leftPanel, rightPanel, durationView, positionView, cover, playButton, shareIcon, nextButton, progressBar, infoPanel, infoText, scrollingTitle);
    }

    /**
     * Always throws, so bind stops at the first null lookup; the message gives the resource entry
     * name of that ID.
     */
    private static PlayerControlsBinding from(final View rootView, final int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
