/*
 * Binds a statistics layout rooted in a LinearLayout: inflate builds it unattached, optionally
 * adds it to the parent, and bind finds a diff icon and four text views by id, throwing with the
 * resource name of the first one not found. Callers read title, subtitle, value and footer text
 * through the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.R;

public final class StatsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from the view with id update_impact, passed to the constructor as updateImpact.
     */
    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView valueText;

    public StatsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView diffIcon,
            @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView updateImpact, @NonNull AppCompatTextView valueText) {
        this.rootView = rootView;
        this.footerText = updateImpact;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing attachToParent true with a null parent throws at addView.
     */
    @NonNull
    public static StatsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The icon is checked first, so a layout lacking it fails naming diff_icon even if
            // every text view is present.
            id = R.id.diff_icon;
            AppCompatImageView diffIcon = rootView.findViewById(id);
            if (diffIcon == null) {
                break missingId;
            }

            id = R.id.stat_subtitle_text;
            AppCompatTextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.stat_title_text;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // update_impact is looked up between title and value; if both it and stat_value_text
            // are missing, the message names update_impact.
            id = R.id.update_impact;
            AppCompatTextView updateImpact = rootView.findViewById(id);
            if (updateImpact == null) {
                break missingId;
            }

            id = R.id.stat_value_text;
            AppCompatTextView valueText = rootView.findViewById(id);
            if (valueText == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all five views are found.
            return new StatsBinding((LinearLayout) rootView, diffIcon, subtitleText, titleText,
                    updateImpact, valueText);
        }
        // If stat_title_text is the first absent id, for example, the exception message ends with
        // that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
