/*
 * Binds a coordinator-layout screen whose tree holds an app bar, a collapsing toolbar, scrolling
 * link sections, titled lists and a nested story section. bind looks up every required child in a
 * fixed order, turns the story child into its own PodcastStoryBinding, and then hands all results
 * to the constructor. The constructor copies a chosen set of them into public final fields.
 * inflate is the other entry point: it inflates the layout and then delegates to bind. Nothing is
 * reassigned after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.capgemini.oscar.ui.collapsingtoolbar.CustomToolBar;
import com.capgemini.oscar.ui.image.Image;
import com.capgemini.oscar.ui.recycler.list_and_title.ListTitleView;
import com.capgemini.oscar.ui.scroll.LinkScrollView;
import com.capgemini.oscar.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class CollapsingScreenBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The view given to bind, cast to CoordinatorLayout. getRoot returns it.
     */
    public final CoordinatorLayout rootView;

    public final AppBarLayout appBar;

    public final AppCompatImageView backdrop;

    public final LinkScrollView bottomScroll;

    public final ListTitleView bottomList;

    public final AppCompatTextView headlineTextView;

    public final AppCompatImageView quoteCircleIcon;

    public final Image avatar;

    public final Group quoteLayoutGroup;

    public final View divider;

    public final LinkScrollView topScroll;

    public final ListTitleView topList;

    /**
     * Holds a nested binding built over the story child, not the child view itself. Its fields
     * reach the views inside that section.
     */
    public final PodcastStoryBinding quoteLayout;

    public final NestedScrollView scrollView;

    public final AppCompatTextView titleTextView;

    public final AppCompatTextView titleToolBar;

    public final LinkScrollView footerContent;

    /**
     * The parameter names do not match the field names. For example, caption becomes
     * headlineTextView, footer becomes quoteCircleIcon, scrim becomes divider, header becomes
     * quoteLayoutGroup, infoSettings becomes topList, headerText becomes scrollView, subtitle
     * becomes titleTextView and buttons becomes titleToolBar. Read the assignments, not the names,
     * when tracing which view a field holds.
     */
    public CollapsingScreenBinding(CoordinatorLayout rootView, AppBarLayout appBar, AppCompatImageView backdrop, Image logo, CollapsingToolbarLayout heroImage, LinkScrollView bottomSettings, ListTitleView bottomList, LinkScrollView topSettings, AppCompatTextView caption, Image image, View scrim, AppCompatImageView footer, PodcastStoryBinding info, Group header, ListTitleView infoSettings, NestedScrollView headerText, AppCompatTextView subtitle, AppCompatTextView buttons, CustomToolBar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.backdrop = backdrop;
        this.bottomScroll = bottomSettings;
        this.bottomList = bottomList;
        this.headlineTextView = caption;
        this.quoteCircleIcon = footer;
        this.avatar = image;
        this.quoteLayoutGroup = header;
        this.divider = scrim;
        this.topScroll = bottomSettings;
        this.topList = infoSettings;
        this.quoteLayout = info;
        this.scrollView = headerText;
        this.titleTextView = subtitle;
        this.titleToolBar = buttons;
        this.footerContent = topSettings;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Resolves seventeen children by id, nested so that each lookup runs only if the one before it
     * succeeded. The first one missing ends the chain and falls through to the exception, whose
     * message names that id.
     */
    public static CollapsingScreenBinding bind(View rootView) {
        // Each step sets id and then repeats the same value as a literal in the lookup. The two
        // must stay equal. If only one is edited, the error message would name a view other than
        // the one actually searched.
        int id = 2131361888;
        AppBarLayout appBar = (AppBarLayout) rootView.findViewById(2131361888);
        if (appBar != null) {
            id = 2131361913;
            AppCompatImageView backdrop = (AppCompatImageView) rootView.findViewById(2131361913);
            if (backdrop != null) {
                id = 2131361917;
                Image logo = (Image) rootView.findViewById(2131361917);
                if (logo != null) {
                    id = 2131362023;
                    CollapsingToolbarLayout heroImage = (CollapsingToolbarLayout) rootView.findViewById(2131362023);
                    if (heroImage != null) {
                        id = 2131362108;
                        LinkScrollView bottomSettings = (LinkScrollView) rootView.findViewById(2131362108);
                        if (bottomSettings != null) {
                            id = 2131362224;
                            ListTitleView bottomList = (ListTitleView) rootView.findViewById(2131362224);
                            if (bottomList != null) {
                                id = 2131362272;
                                LinkScrollView topSettings = (LinkScrollView) rootView.findViewById(2131362272);
                                if (topSettings != null) {
                                    id = 2131362312;
                                    AppCompatTextView caption = (AppCompatTextView) rootView.findViewById(2131362312);
                                    if (caption != null) {
                                        id = 2131362335;
                                        Image image = (Image) rootView.findViewById(2131362335);
                                        if (image != null) {
                                            id = 2131362616;
                                            View scrim = rootView.findViewById(2131362616);
                                            if (scrim != null) {
                                                id = 2131362617;
                                                AppCompatImageView footer = (AppCompatImageView) rootView.findViewById(2131362617);
                                                if (footer != null) {
                                                    id = 2131362619;
                                                    // The story section is first required as a plain
                                                    // view and then wrapped by PodcastStoryBinding.bind.
                                                    // Children missing inside it raise that binding's
                                                    // own exception, not the message at the end of this
                                                    // method.
                                                    View infoView = rootView.findViewById(2131362619);
                                                    if (infoView != null) {
                                                        PodcastStoryBinding info = PodcastStoryBinding.bind(infoView);
                                                        id = 2131362620;
                                                        Group header = (Group) rootView.findViewById(2131362620);
                                                        if (header != null) {
                                                            id = 2131362634;
                                                            ListTitleView infoSettings = (ListTitleView) rootView.findViewById(2131362634);
                                                            if (infoSettings != null) {
                                                                // This step uses the generated R.id constant instead
                                                                // of a literal. Both id and the lookup use the same
                                                                // constant, so the message stays in step with the
                                                                // search.
                                                                id = R.id.scrollView;
                                                                NestedScrollView headerText = (NestedScrollView) rootView.findViewById(R.id.scrollView);
                                                                if (headerText != null) {
                                                                    id = 2131362857;
                                                                    AppCompatTextView subtitle = (AppCompatTextView) rootView.findViewById(2131362857);
                                                                    if (subtitle != null) {
                                                                        id = 2131362858;
                                                                        AppCompatTextView buttons = (AppCompatTextView) rootView.findViewById(2131362858);
                                                                        if (buttons != null) {
                                                                            id = 2131362863;
                                                                            CustomToolBar toolbar = (CustomToolBar) rootView.findViewById(2131362863);
                                                                            if (toolbar != null) {
                                                                                // The root is cast to CoordinatorLayout only here,
                                                                                // after all children are found. A root of another
                                                                                // type throws ClassCastException rather than the
                                                                                // missing-view exception.
                                                                                return new CollapsingScreenBinding((CoordinatorLayout) rootView, appBar, backdrop, logo, heroImage, bottomSettings, bottomList, topSettings, caption, image, scrim, footer, info, header, infoSettings, headerText, subtitle, buttons, toolbar);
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
        }
        // id holds the id of the lookup that returned null, and getResourceName turns it into a
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates without attaching so parent still supplies layout params, and adds the root
     * manually when attachToParent is true, which requires a non-null parent. The view is added
     * before bind runs, so a bind failure leaves it in parent.
     */
    public static CollapsingScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558594, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
