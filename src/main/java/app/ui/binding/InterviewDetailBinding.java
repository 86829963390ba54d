/*
 * Binds a detail screen rooted at a CoordinatorLayout: an app bar with a collapsing toolbar and a
 * custom toolbar, header and cover images, favorite and podcast controls, information and title
 * labels, several text views and a RecyclerView. inflate creates the hierarchy detached, attaches
 * it on request and calls bind. bind walks seventeen required children in a fixed order, each
 * lookup nested inside the previous success, and builds the binding only when all of them are
 * present. The first null stops the walk and reports that child's resource name.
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
import com.capgemini.oscar.ui.labels.interview.InterviewInformation;
import com.capgemini.oscar.ui.labels.stories.Title;
import com.capgemini.oscar.ui.podcast.PodcastInterviewAccess;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class InterviewDetailBinding implements androidx.viewbinding.ViewBinding {
    public final AppBarLayout appBar;
    public final AddToFavorite favoriteButton;
    /**
     * Holds the AppCompatImageView found by bind. The two Image views are handled separately, and
     * only the second one is kept, as headerImage.
     */
    public final AppCompatImageView coverImage;
    /**
     * The first LinearLayout found by bind. infoLayout is the second one, looked up later under a
     * different ID.
     */
    public final LinearLayout buttonsContainer;
    public final Image headerImage;
    public final AppCompatTextView industriesTextView;
    public final LinearLayout infoLayout;
    public final InterviewInformation interviewInformation;
    public final AppCompatTextView interviewTitleTextView;
    public final PodcastInterviewAccess podcastAccess;
    public final RecyclerView recyclerView;
    /**
     * Public and also returned by getRoot, so callers may use either.
     */
    public final CoordinatorLayout rootView;
    public final Title sectorView;
    public final AppCompatTextView shareText;
    public final AppCompatTextView titleToolBar;

    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Eighteen parameters are accepted but fifteen fields are set. The first Image, the
     * CollapsingToolbarLayout and the CustomToolBar are not stored, so bind's checks on them only
     * guarantee that the layout contains them.
     */
    public InterviewDetailBinding(CoordinatorLayout coordinatorLayout, AddToFavorite addToFavorite, AppBarLayout appBarLayout, AppCompatImageView appCompatImageView, Image image, LinearLayout linearLayout, CollapsingToolbarLayout collapsingToolbarLayout, Image image2, AppCompatTextView appCompatTextView, LinearLayout linearLayout2, InterviewInformation interviewInformation, AppCompatTextView appCompatTextView2, PodcastInterviewAccess podcastInterviewAccess, RecyclerView recyclerView, Title title, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, CustomToolBar customToolBar) {
        this.rootView = coordinatorLayout;
        this.favoriteButton = addToFavorite;
        this.appBar = appBarLayout;
        this.coverImage = appCompatImageView;
        this.buttonsContainer = linearLayout;
        // headerImage takes the second Image argument, the one bind found after the collapsing
        // toolbar.
        this.headerImage = image2;
        this.industriesTextView = appCompatTextView;
        this.infoLayout = linearLayout2;
        this.interviewInformation = interviewInformation;
        // interviewTitleTextView and industriesTextView are both AppCompatTextView and are told
        // apart only by the ID each was found under.
        this.interviewTitleTextView = appCompatTextView2;
        this.podcastAccess = podcastInterviewAccess;
        this.recyclerView = recyclerView;
        this.sectorView = title;
        this.shareText = appCompatTextView3;
        this.titleToolBar = appCompatTextView4;
    }

    public static InterviewDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false here. When z is true the view is added to viewGroup by hand before
        // binding, so viewGroup must be non-null in that case.
        View inflate = layoutInflater.inflate(2131558598, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static InterviewDetailBinding bind(View view) {
        // i is reassigned before each lookup, so whichever nested check fails, it still holds the
        // ID being searched. For example, if the app bar lookup returns null, i was last set just
        // before it and the message names the app bar's resource.
        int i = 2131361866;
        AddToFavorite addToFavorite = (AddToFavorite) view.findViewById(2131361866);
        if (addToFavorite != null) {
            i = 2131361888;
            AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(2131361888);
            if (appBarLayout != null) {
                i = 2131361913;
                AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(2131361913);
                if (appCompatImageView != null) {
                    i = 2131361917;
                    Image image = (Image) view.findViewById(2131361917);
                    if (image != null) {
                        i = 2131361959;
                        LinearLayout linearLayout = (LinearLayout) view.findViewById(2131361959);
                        if (linearLayout != null) {
                            i = 2131362023;
                            CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) view.findViewById(2131362023);
                            if (collapsingToolbarLayout != null) {
                                i = 2131362335;
                                // Image is looked up twice under different IDs. The first result
                                // fills the constructor's fifth argument and the second becomes
                                // headerImage.
                                Image image2 = (Image) view.findViewById(2131362335);
                                if (image2 != null) {
                                    i = 2131362355;
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(2131362355);
                                    if (appCompatTextView != null) {
                                        i = 2131362363;
                                        LinearLayout linearLayout2 = (LinearLayout) view.findViewById(2131362363);
                                        if (linearLayout2 != null) {
                                            i = 2131362368;
                                            InterviewInformation interviewInformation = (InterviewInformation) view.findViewById(2131362368);
                                            if (interviewInformation != null) {
                                                i = 2131362373;
                                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(2131362373);
                                                if (appCompatTextView2 != null) {
                                                    i = 2131362590;
                                                    PodcastInterviewAccess podcastInterviewAccess = (PodcastInterviewAccess) view.findViewById(2131362590);
                                                    if (podcastInterviewAccess != null) {
                                                        i = 2131362628;
                                                        // The RecyclerView is exposed as it stands; this
                                                        // binding sets no adapter or layout manager and
                                                        // leaves those to the caller.
                                                        RecyclerView recyclerView = (RecyclerView) view.findViewById(2131362628);
                                                        if (recyclerView != null) {
                                                            i = 2131362706;
                                                            Title title = (Title) view.findViewById(2131362706);
                                                            if (title != null) {
                                                                i = 2131362780;
                                                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(2131362780);
                                                                if (appCompatTextView3 != null) {
                                                                    i = 2131362858;
                                                                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) view.findViewById(2131362858);
                                                                    if (appCompatTextView4 != null) {
                                                                        i = 2131362863;
                                                                        // Last required child. Only when it is non-null is
                                                                        // the root cast to CoordinatorLayout, which throws
                                                                        // ClassCastException for any other root type.
                                                                        CustomToolBar customToolBar = (CustomToolBar) view.findViewById(2131362863);
                                                                        if (customToolBar != null) {
                                                                            return new InterviewDetailBinding((CoordinatorLayout) view, addToFavorite, appBarLayout, appCompatImageView, image, linearLayout, collapsingToolbarLayout, image2, appCompatTextView, linearLayout2, interviewInformation, appCompatTextView2, podcastInterviewAccess, recyclerView, title, appCompatTextView3, appCompatTextView4, customToolBar);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through to here. getResourceName throws
        // Resources.NotFoundException if i does not resolve, and that exception replaces the
        // intended NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
