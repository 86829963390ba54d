/*
 * Binds the news_item_compact layout, a ConstraintLayout root with a category view, an image, a
 * text view and a sector view. inflate builds the tree and calls bind. bind casts the root first,
 * then finds the four children by id in order, and throws a NullPointerException naming the first
 * one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.R;
import com.capgemini.oscar.ui.image.Image;
import com.capgemini.oscar.ui.labels.news.NewsCategory;
import com.capgemini.oscar.ui.sectors.MultiSectorView;

/**
 * Binds news_item_compact. When built by bind, rootView and root hold the same ConstraintLayout: the
 * private one backs getRoot and the public one is for callers.
 */
public final class NewsItemBinding3 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout root;

    /**
     * Holds the NewsCategory found under news_category.
     */
    public final NewsCategory category;

    public final Image image;

    public final AppCompatTextView text;

    /**
     * Holds the MultiSectorView found under news_sectors.
     */
    public final MultiSectorView sectorView;

    /**
     * The two root arguments are stored separately, so a caller using the constructor directly
     * decides whether they are the same layout.
     */
    public NewsItemBinding3(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
            @NonNull NewsCategory category, @NonNull Image image, @NonNull AppCompatTextView text,
            @NonNull MultiSectorView sectorView) {
        this.rootView = rootView;
        this.root = root;
        this.category = category;
        this.image = image;
        this.text = text;
        this.sectorView = sectorView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Detached inflate; the attach below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.news_item_compact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsItemBinding3 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of another type throws ClassCastException
            // even when every child id is present, and no missing-id message is produced.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.news_category;
            // The generic lookup casts to NewsCategory, so a different view type under this id
            // throws ClassCastException instead of breaking out of the block.
            NewsCategory category = rootView.findViewById(R.id.news_category);
            if (category == null) {
                break missingId;
            }
            id = R.id.news_image;
            Image image = rootView.findViewById(R.id.news_image);
            if (image == null) {
                break missingId;
            }
            id = R.id.news_text;
            AppCompatTextView text = rootView.findViewById(R.id.news_text);
            if (text == null) {
                break missingId;
            }
            id = R.id.news_sectors;
            MultiSectorView sectorView = rootView.findViewById(R.id.news_sectors);
            if (sectorView == null) {
                break missingId;
            }
            return new NewsItemBinding3(root, root, category, image, text, sectorView);
        }
        // Reached only through a break, with id set to the last lookup tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
