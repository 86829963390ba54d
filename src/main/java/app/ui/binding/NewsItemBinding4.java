/*
 * Binds a news list item whose root is itself a MaterialCardView: inflate creates the layout
 * without attaching it, optionally adds it to the parent, then hands it to bind, which finds six
 * child views by id and throws with the resource name of the first missing one. The resulting
 * fields give callers the content container, the root card, the new-item label, the title and the
 * summary text.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.R;
import com.capgemini.oscar.ui.favorites.SelectButton;
import com.capgemini.oscar.ui.labels.news.NewsNewLabel;
import com.google.android.material.card.MaterialCardView;

public final class NewsItemBinding4 implements ViewBinding {
    @NonNull
    public final ConstraintLayout content;

    /**
     * card and cardView reference the same root card object, so changes made through one are
     * visible through the other.
     */
    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final NewsNewLabel newLabel;

    /**
     * Holds the view found under news_item_summary, which the constructor receives as summary.
     */
    @NonNull
    public final AppCompatTextView dateTextView;

    /**
     * Holds the view found under news_item_title.
     */
    @NonNull
    public final AppCompatTextView topicTitleTextView;

    @NonNull
    public final MaterialCardView cardView;

    public NewsItemBinding4(@NonNull MaterialCardView rootView,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull MaterialCardView materialCardView,
            @NonNull AppCompatTextView title,
            @NonNull AppCompatImageView appCompatImageView,
            @NonNull NewsNewLabel newsNewLabel,
            @NonNull SelectButton selectButton,
            @NonNull AppCompatTextView summary) {
        this.content = constraintLayout;
        this.card = materialCardView;
        this.topicTitleTextView = title;
        this.newLabel = newsNewLabel;
        this.dateTextView = summary;
        this.cardView = materialCardView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        // The card is the root view itself.
        return card;
    }

    /**
     * attachToParent needs a non-null parent, because addView is called on it; inflating with
     * attachToRoot false still lets the parent supply layout parameters, and adding the view
     * afterwards gives the same tree as attaching during inflation.
     */
    @NonNull
    public static NewsItemBinding4 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.news_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsItemBinding4 bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.news_item_content;
            ConstraintLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            // The root is cast before the title lookup, so a root that is not a MaterialCardView
            // throws ClassCastException even when later ids are missing, but only after
            // news_item_content was found.
            MaterialCardView card = (MaterialCardView) rootView;

            id = R.id.news_item_title;
            AppCompatTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.news_item_image;
            AppCompatImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.news_item_new_label;
            NewsNewLabel newLabel = rootView.findViewById(id);
            if (newLabel == null) {
                break missingId;
            }

            id = R.id.news_item_select_button;
            SelectButton selectButton = rootView.findViewById(id);
            if (selectButton == null) {
                break missingId;
            }

            id = R.id.news_item_summary;
            AppCompatTextView summary = rootView.findViewById(id);
            if (summary == null) {
                break missingId;
            }

            return new NewsItemBinding4((MaterialCardView) rootView, content, card, title, image,
                    newLabel, selectButton, summary);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
