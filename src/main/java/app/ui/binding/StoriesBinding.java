/*
 * Inflates or binds a CoordinatorLayout story screen with an app bar, a collapsing toolbar,
 * images, text views, two show-more buttons, two list-and-title sections, a list with an indicator
 * and a favorite button. It exposes twenty of those views as fields, counting the root. inflate
 * produces the tree, optionally attaches it and delegates to bind, which performs twenty-three
 * lookups in a fixed sequence. A null result at any step jumps out of the labeled block, and the
 * thrown NullPointerException carries the resource name of that step's ID. Only when every lookup
 * succeeds is the root cast and the constructor called.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.oscar.ui.buttons.favorite.AddToFavorite;
import com.capgemini.oscar.ui.collapsingtoolbar.CustomToolBar;
import com.capgemini.oscar.ui.image.Image;
import com.capgemini.oscar.ui.indicator.RecyclerViewIndicator;
import com.capgemini.oscar.ui.labels.stories.Title;
import com.capgemini.oscar.ui.recycler.list_and_title.ListTitleView;
import com.capgemini.oscar.ui.search.SearchShowMore;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class StoriesBinding implements androidx.viewbinding.ViewBinding {

    public final CoordinatorLayout rootView;

    public final AddToFavorite favoriteButton;

    public final AppBarLayout appBarLayout;

    public final AppCompatImageView backButton;

    public final AppCompatTextView reloadButton;

    public final LinearLayout buttonsContent;

    public final AppCompatTextView chaptersButton;

    public final AppCompatTextView descriptionTextView;

    public final SearchShowMore expertButton;

    public final SearchShowMore gtmToolButton;

    public final Image coverImageView;

    public final AppCompatTextView industryTextView;

    public final ListTitleView relatedNsoView;

    public final ListTitleView relatedOffersView;

    public final Title sectorView;

    public final LinearLayout showAllCSSButton;

    public final AppCompatTextView titleTextView;

    public final AppCompatTextView titleToolBar;

    public final RecyclerView viewPager;

    public final RecyclerViewIndicator viewPagerIndicator;

    /**
     * The constructor receives all twenty-three found views plus the root but copies only some
     * into fields. The parameter list must stay in step with the call at the end of bind, since
     * many parameters share a type and a swap still compiles.
     */
    public StoriesBinding(CoordinatorLayout rootView, AddToFavorite addToFavorite,
            AppBarLayout appBarLayout, AppCompatImageView imageView, Image image,
            AppCompatTextView titleView, LinearLayout infoLayout,
            AppCompatTextView subtitleView, CollapsingToolbarLayout collapsingToolbarLayout,
            AppCompatTextView label, AppCompatTextView descriptionView, SearchShowMore searchShowMore,
            SearchShowMore searchShowMoreAlt, Image image2, AppCompatTextView label2, ListTitleView listTitleFirst, ListTitleView listTitleSecond,
            Title title, LinearLayout container, AppCompatTextView textViewFirst,
            AppCompatTextView textViewSecond, CustomToolBar toolbar, RecyclerView mSimiliarStories,
            RecyclerViewIndicator indicator) {
        this.rootView = rootView;
        this.favoriteButton = addToFavorite;
        this.appBarLayout = appBarLayout;
        // backButton is the image view from the third lookup, while reloadButton and
        // chaptersButton are the text views from the fifth and seventh lookups. Field names do not
        // follow argument names, so check this mapping when rewiring.
        this.backButton = imageView;
        this.reloadButton = titleView;
        this.buttonsContent = infoLayout;
        this.chaptersButton = subtitleView;
        this.descriptionTextView = descriptionView;
        this.expertButton = searchShowMore;
        this.gtmToolButton = searchShowMoreAlt;
        // coverImageView takes image2, the thirteenth lookup, rather than image from the fourth.
        this.coverImageView = image2;
        this.industryTextView = label2;
        this.relatedNsoView = listTitleFirst;
        this.relatedOffersView = listTitleSecond;
        this.sectorView = title;
        // showAllCSSButton is the LinearLayout container from the eighteenth lookup. It is a child
        // view, not the root, despite the argument name.
        this.showAllCSSButton = container;
        this.titleTextView = textViewFirst;
        this.titleToolBar = textViewSecond;
        // viewPager is a RecyclerView from the twenty-second lookup, and viewPagerIndicator comes
        // from the lookup after it.
        this.viewPager = mSimiliarStories;
        this.viewPagerIndicator = indicator;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView on it throws before
     * bind runs.
     */
    public static StoriesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The tree is always inflated unattached, so the step below is the only place the view
        // joins parent.
        View root = inflater.inflate(2131558584, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StoriesBinding bind(View rootView) {
              int id;
        missingId:
        {
            // Each step assigns id first and then looks it up, so after a break id is the ID that
            // was missing.
            id = 2131361866;
            AddToFavorite addToFavorite = rootView.findViewById(id);
            if (addToFavorite == null) {
                break missingId;
            }

            id = 2131361888;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = 2131361913;
            AppCompatImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131361917;
            Image image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = 2131361958;
            AppCompatTextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131361960;
            LinearLayout infoLayout = rootView.findViewById(id);
            if (infoLayout == null) {
                break missingId;
            }

            id = 2131361992;
            AppCompatTextView subtitleView = rootView.findViewById(id);
            if (subtitleView == null) {
                break missingId;
            }

            id = 2131362023;
            CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = 2131362080;
            AppCompatTextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            id = 2131362113;
            AppCompatTextView descriptionView = rootView.findViewById(id);
            if (descriptionView == null) {
                break missingId;
            }

            id = 2131362214;
            SearchShowMore searchShowMore = rootView.findViewById(id);
            if (searchShowMore == null) {
                break missingId;
            }

            id = 2131362295;
            // Both SearchShowMore lookups share a type. Which one lands in expertButton and which
            // in gtmToolButton depends only on the argument order at the constructor call.
            SearchShowMore searchShowMoreAlt = rootView.findViewById(id);
            if (searchShowMoreAlt == null) {
                break missingId;
            }

            id = 2131362335;
            Image image2 = rootView.findViewById(id);
            if (image2 == null) {
                break missingId;
            }

            id = 2131362357;
            AppCompatTextView label2 = rootView.findViewById(id);
            if (label2 == null) {
                break missingId;
            }

            // The two ListTitleView lookups fill relatedNsoView and relatedOffersView, in that
            // order.
            id = 2131362632;
            ListTitleView listTitleFirst = rootView.findViewById(id);
            if (listTitleFirst == null) {
                break missingId;
            }

            id = 2131362633;
            ListTitleView listTitleSecond = rootView.findViewById(id);
            if (listTitleSecond == null) {
                break missingId;
            }

            id = 2131362706;
            Title title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = 2131362718;
            LinearLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = 2131362857;
            AppCompatTextView textViewFirst = rootView.findViewById(id);
            if (textViewFirst == null) {
                break missingId;
            }

            // titleToolBar is filled from this lookup, the twentieth, while textViewFirst just
            // above becomes titleTextView.
            id = 2131362858;
            AppCompatTextView textViewSecond = rootView.findViewById(id);
            if (textViewSecond == null) {
                break missingId;
            }

            id = 2131362863;
            CustomToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // mSimiliarStories and indicator use consecutive IDs and are checked last. A layout
            // missing both therefore reports the RecyclerView's ID, because the check stops at the
            // first failure.
            id = 2131362909;
            RecyclerView mSimiliarStories = rootView.findViewById(id);
            if (mSimiliarStories == null) {
                break missingId;
            }

            id = 2131362910;
            RecyclerViewIndicator indicator = rootView.findViewById(id);
            if (indicator == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout only here. A root of another type that holds
            // every view fails with ClassCastException rather than the missing-view exception.
            return new StoriesBinding((CoordinatorLayout) rootView, addToFavorite, appBarLayout,
                    imageView, image, titleView, infoLayout, subtitleView, collapsingToolbarLayout,
                    label, descriptionView, searchShowMore, searchShowMoreAlt, image2, label2, listTitleFirst,
                    listTitleSecond, title, container, textViewFirst, textViewSecond, toolbar,
                    mSimiliarStories, indicator);
        }
        // getResourceName maps the failed ID to its package:type/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
