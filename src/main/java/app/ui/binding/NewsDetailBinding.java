/*
 * Binds an existing news item view rooted in a ConstraintLayout: bind casts the root, then looks
 * up seven children by id and throws NullPointerException naming the first absent one. Every
 * looked-up view is kept as a public field, and the root is stored twice, as rootView and as
 * content. No inflate method exists, so the caller provides the view.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.capgemini.oscar.ui.image.Image;
import com.capgemini.oscar.ui.labels.news.NewsCategory;
import com.capgemini.oscar.ui.sectors.MultiSectorView;

public final class NewsDetailBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView, since bind passes the cast root for both constructor arguments.
     */
    public final ConstraintLayout content;

    public final AppCompatImageView iconView;

    public final AppCompatImageView newNewsIcon;

    public final NewsCategory newsCategory;

    /**
     * Receives the headerText view; the view bound as bodyText is stored in newsTitleTextView
     * instead.
     */
    public final AppCompatTextView newsDescriptionTextView;

    public final Image heroImage;

    public final AppCompatTextView newsTitleTextView;

    public final MultiSectorView sectorView;

    public NewsDetailBinding(ConstraintLayout rootView,
        ConstraintLayout root, AppCompatImageView iconView,
        AppCompatImageView logoView, NewsCategory categoryView,
        AppCompatTextView headerText, Image heroImage, AppCompatTextView bodyText,
        MultiSectorView sectorView) {
        this.rootView = rootView;
        this.content = root;
        this.iconView = iconView;
        this.newNewsIcon = logoView;
        this.newsCategory = categoryView;
        this.newsDescriptionTextView = headerText;
        this.heroImage = heroImage;
        this.newsTitleTextView = bodyText;
        this.sectorView = sectorView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static NewsDetailBinding bind(View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before any id is checked.
            ConstraintLayout root = (ConstraintLayout) rootView;

            // Each id is assigned before its lookup, so the error path after a break reports the
            // view that failed. For example, a missing hero image leaves id at that view's id.
            id = 2131362058;
            AppCompatImageView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }

            id = 2131362516;
            AppCompatImageView logoView = rootView.findViewById(id);
            if (logoView == null) {
                break missingId;
            }

            id = 2131362517;
            NewsCategory categoryView = rootView.findViewById(id);
            if (categoryView == null) {
                break missingId;
            }

            id = 2131362519;
            AppCompatTextView headerText = rootView.findViewById(id);
            if (headerText == null) {
                break missingId;
            }

            id = 2131362520;
            Image heroImage = rootView.findViewById(id);
            if (heroImage == null) {
                break missingId;
            }

            id = 2131362526;
            AppCompatTextView bodyText = rootView.findViewById(id);
            if (bodyText == null) {
                break missingId;
            }

            id = 2131362706;
            MultiSectorView sectorView = rootView.findViewById(id);
            if (sectorView == null) {
                break missingId;
            }

            return new NewsDetailBinding((ConstraintLayout) rootView, root, iconView, logoView, categoryView, headerText,
                heroImage, bodyText, sectorView);
        }
        // getResourceName turns the id left by the failed lookup into a readable name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
