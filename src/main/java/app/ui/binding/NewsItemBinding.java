/*
 * Binds a news list item whose root is a ConstraintLayout to an icon, a badge image, a
 * NewsCategory label, an Image, a title text view and a MultiSectorView. inflate builds and
 * optionally attaches the layout, then bind checks each child by ID in order and throws on the
 * first one missing. The root is cast before any lookup and is then passed as both the root and
 * the content field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.capgemini.oscar.ui.image.Image;
import com.capgemini.oscar.ui.labels.news.NewsCategory;
import com.capgemini.oscar.ui.sectors.MultiSectorView;

import androidx.viewbinding.ViewBinding;

public final class NewsItemBinding implements ViewBinding {

    /**
     * Same instance as the root returned by getRoot, because bind passes one view for both.
     */
    public final ConstraintLayout content;

    public final AppCompatImageView icon;
    public final AppCompatImageView newNewsIcon;
    public final NewsCategory newsCategory;
    public final Image image;
    public final AppCompatTextView newsTitleTextView;
    public final MultiSectorView sectorView;

    private final ConstraintLayout rootView;

    public NewsItemBinding(final ConstraintLayout root, final ConstraintLayout constraintLayout, final AppCompatImageView icon, final AppCompatImageView badge, final NewsCategory category, final Image image, final AppCompatTextView caption, final MultiSectorView sectorView) {
        this.content = constraintLayout;
        this.icon = icon;
        this.newNewsIcon = badge;
        this.newsCategory = category;
        this.image = image;
        this.newsTitleTextView = caption;
        this.sectorView = sectorView;
        this.rootView = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static NewsItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // The parent only supplies layout params during inflation; with attachToParent true, a
        // null parent causes a NullPointerException at addView.
        final var root = inflater.inflate(2131558519, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NewsItemBinding bind(final View rootView) {
        // Required child views are checked in order; the first missing one is reported.
        final var root = (ConstraintLayout) rootView;
        final var icon = (AppCompatImageView) rootView.findViewById(2131362058);

        if (icon == null) {
            from(rootView, 2131362058);
        }

        final var badge = (AppCompatImageView) rootView.findViewById(2131362516);

        if (badge == null) {
            from(rootView, 2131362516);
        }

        final var category = (NewsCategory) rootView.findViewById(2131362517);

        if (category == null) {
            from(rootView, 2131362517);
        }

        final var image = (Image) rootView.findViewById(2131362520);

        if (image == null) {
            from(rootView, 2131362520);
        }

        final var caption = (AppCompatTextView) rootView.findViewById(2131362526);

        if (caption == null) {
            from(rootView, 2131362526);
        }

        final var sectorView = (MultiSectorView) rootView.findViewById(2131362706);

        if (sectorView == null) {
            from(rootView, 2131362706);
        }

        return new NewsItemBinding(root, root, icon, badge, category, image, caption, sectorView);
    }

    /**
     * Always throws a NullPointerException naming the missing ID's resource entry, so bind never
     * builds a binding with a null child.
     */
    private static NewsItemBinding from(final View rootView, final int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
