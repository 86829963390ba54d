/*
 * Gives typed access to the views of a story screen whose root is a LinearLayout: favorite and
 * share controls, save-the-date labels, images, a video, a podcast entry, scroll views and many
 * text views. inflate builds the layout from resource 2131558624 without attaching it, adds it to
 * the parent on request and passes the root to bind. bind performs thirty-eight lookups, each
 * nested inside the previous success, and throws on the first that returns null. Only when all of
 * them succeed does it call the constructor, which fills the public final fields from the found
 * views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.capgemini.oscar.ui.buttons.favorite.AddToFavorite;
import com.capgemini.oscar.ui.buttons.share.ShareView;
import com.capgemini.oscar.ui.date.SaveTheDateLabel;
import com.capgemini.oscar.ui.image.Image;
import com.capgemini.oscar.ui.labels.common.ReadingInfo;
import com.capgemini.oscar.ui.labels.common.UnderLinedButton;
import com.capgemini.oscar.ui.labels.news.NewsCategory;
import com.capgemini.oscar.ui.labels.stories.Title;
import com.capgemini.oscar.ui.offers.ArrowDescriptionEye;
import com.capgemini.oscar.ui.podcast.PodcastStoryAccess;
import com.capgemini.oscar.ui.recycler.list_and_title.ListTitleView;
import com.capgemini.oscar.ui.scroll.LinkScrollView;
import com.capgemini.oscar.ui.sectors.MultiSectorView;
import com.capgemini.oscar.ui.video.Video;
import com.capgemini.oscar.R;
import com.github.florent37.shapeofview.shapes.RoundRectView;

import androidx.viewbinding.ViewBinding;

public final class StoryBinding implements ViewBinding {

    /**
     * Receives the LinearLayout found under 2131362052, which reaches the constructor as
     * bottomContainer.
     */
    public final LinearLayout contentRelatedNews;

    /**
     * Found under 2131361866, the second lookup. It is searched only after the podcast entry under
     * 2131361807 has been found.
     */
    public final AddToFavorite addToFavorite;

    /**
     * Found under 2131361807, the first ID bind checks. A layout lacking it is reported before any
     * other missing view.
     */
    public final PodcastStoryAccess accessPodcast;

    /**
     * Found under 2131361896, third in the lookup chain.
     */
    public final ArrowDescriptionEye arrowDescriptionEye;

    /**
     * Found under 2131361913 and assigned as AppCompatImageView, so a view of an unrelated class
     * under that ID makes bind throw ClassCastException.
     */
    public final AppCompatImageView coverImage;

    /**
     * Holds the LinearLayout found under 2131362668, which the constructor takes as sideContainer.
     */
    public final LinearLayout saveTheDateContent;

    /**
     * Found under 2131362706 and passed to the constructor as customView.
     */
    public final MultiSectorView multiSectorView;

    /**
     * Holds the text view found under 2131362161, the constructor's readTimeText argument.
     */
    public final AppCompatTextView eventButton;

    /**
     * Holds the text view found under 2131362414, the constructor's categoryText argument.
     */
    public final AppCompatTextView locationEvent;

    /**
     * Holds the text view found under 2131362631, the constructor's sideLayout argument.
     */
    public final AppCompatTextView relatedArticleTextView;

    /**
     * Found under 2131361902. It is typed as Image, so the view there must be that class or a
     * subclass.
     */
    public final Image headerImage;

    /**
     * The second SaveTheDateLabel, found under 2131362694. It is separate from saveTheDateLabel,
     * which is found under 2131362256; both must exist.
     */
    public final SaveTheDateLabel secondDate;

    /**
     * Found under 2131362624, passed straight through to the constructor under the same name.
     */
    public final ReadingInfo readingInfo;

    /**
     * Holds the Title view found under 2131362523, passed as storyTitle.
     */
    public final Title newsLabel;

    /**
     * Holds the text view found under 2131361903, the constructor's primaryText.
     */
    public final AppCompatTextView authorJob;

    /**
     * Holds the text view found under 2131362630, the constructor's summaryText.
     */
    public final AppCompatTextView reference;

    /**
     * Found under 2131362256, sixteenth in the lookup chain.
     */
    public final SaveTheDateLabel saveTheDateLabel;

    /**
     * Found under 2131362904, the last lookup. A layout that has every other required view but not
     * this one still fails, with 2131362904 named in the message.
     */
    public final Video videoNews;

    /**
     * Found under 2131362041, ninth in the lookup chain.
     */
    public final LinkScrollView linkScrollView;

    /**
     * Holds the UnderLinedButton found under 2131362527, looked up directly before the text view
     * under 2131362528.
     */
    public final UnderLinedButton newsTopicShowMore;

    /**
     * Found under 2131362086 and passed as dateText.
     */
    public final AppCompatTextView dateTextView;

    /**
     * Holds the image view found under 2131362474, passed as categoryIcon.
     */
    public final AppCompatImageView moodboardImageView;

    /**
     * Holds the ConstraintLayout found under 2131361901. bind names the local headerLayout2 and
     * the constructor calls it headerLayout.
     */
    public final ConstraintLayout authorContent;

    /**
     * Holds the LinearLayout found under 2131362049, passed as topContainer. It and
     * contentRelatedNews are both LinearLayouts, told apart only by their IDs.
     */
    public final LinearLayout contentNewsTopic;

    /**
     * Holds the Image found under 2131362339, passed as thumbnailImage. headerImage, found under
     * 2131361902, is a separate Image.
     */
    public final Image imageNews;

    /**
     * The view handed to bind, cast to LinearLayout; it is not looked up by ID.
     */
    public final LinearLayout root;

    /**
     * Holds the ConstraintLayout that bind finds under 2131362241 and names coverPhotoLayout. At
     * the call that view fills the constructor's footerLayout position, so this field, not the
     * constructor's own coverPhotoLayout parameter, receives it.
     */
    public final ConstraintLayout favorite;

    /**
     * Found under 2131362517 and passed through under the same name.
     */
    public final NewsCategory newsCategory;

    /**
     * Holds the text view found under 2131361904, the constructor's secondaryText.
     */
    public final AppCompatTextView authorName;

    /**
     * Declared together but bound separately: title comes from R.id.title, titleTextView
     * from 2131362857 and newsTopicTitleTextView from 2131362528.
     */
    public final AppCompatTextView title, titleTextView, newsTopicTitleTextView;

    /**
     * Holds the ListTitleView found under 2131362541. The constructor receives it through a
     * parameter called title, which is distinct from the title field.
     */
    public final ListTitleView listTitleView;

    /**
     * Found under 2131362716, the last numeric ID checked before the R.id.title lookup.
     */
    public final ShareView share;

    /**
     * Fields are assigned from arguments by position, so the argument order in bind's call must
     * match this parameter list exactly. Swapping two arguments of the same type, such as the two
     * SaveTheDateLabel or the many AppCompatTextView parameters, still compiles but binds the
     * wrong views to the fields.
     */
    public StoryBinding(@NonNull final LinearLayout rootView, final PodcastStoryAccess podcastStoryAccess,
                         final AddToFavorite addToFavorite, final ArrowDescriptionEye arrowDescriptionEye,
                         final ConstraintLayout headerLayout, final Image headerImage,
                         final AppCompatTextView primaryText,
                         final AppCompatTextView secondaryText, final AppCompatImageView coverImage,
                         final LinkScrollView linkScrollView,
                         final LinearLayout topContainer, final LinearLayout bottomContainer,
                         final NestedScrollView sectorScroll, final AppCompatTextView dateText,
                         final AppCompatTextView readTimeText,
                         final ConstraintLayout footerLayout, final SaveTheDateLabel saveTheDateLabel,
                         final Guideline guidelineHorizontal,
                         final FrameLayout headerBox, final Image thumbnailImage,
                         final RoundRectView roundRectView,
                         final AppCompatTextView categoryText, final AppCompatImageView categoryIcon,
                         final NewsCategory newsCategory,
                         final Title storyTitle, final UnderLinedButton underLinedButton,
                         final AppCompatTextView authorText,
                         final ListTitleView title, final ReadingInfo readingInfo,
                         final AppCompatTextView summaryText,
                         final AppCompatTextView sideLayout, final LinearLayout sideContainer,
                         final SaveTheDateLabel secondSaveTheDateLabel,
                         final MultiSectorView customView, final ShareView shareView,
                         final AppCompatTextView footerTextOne, final AppCompatTextView footerTextTwo,
                         final ConstraintLayout coverPhotoLayout, final Video videoView) {
        this.root = rootView;
        this.accessPodcast = podcastStoryAccess;
        this.addToFavorite = addToFavorite;
        this.arrowDescriptionEye = arrowDescriptionEye;
        this.authorContent = headerLayout;
        this.headerImage = headerImage;
        this.authorJob = primaryText;
        this.authorName = secondaryText;
        this.coverImage = coverImage;
        this.linkScrollView = linkScrollView;
        this.contentNewsTopic = topContainer;
        this.contentRelatedNews = bottomContainer;
        this.dateTextView = dateText;
        this.eventButton = readTimeText;
        this.favorite = footerLayout;
        this.saveTheDateLabel = saveTheDateLabel;
        this.imageNews = thumbnailImage;
        this.locationEvent = categoryText;
        this.moodboardImageView = categoryIcon;
        this.newsCategory = newsCategory;
        this.newsLabel = storyTitle;
        this.newsTopicShowMore = underLinedButton;
        this.newsTopicTitleTextView = authorText;
        this.listTitleView = title;
        this.readingInfo = readingInfo;
        this.reference = summaryText;
        this.relatedArticleTextView = sideLayout;
        this.saveTheDateContent = sideContainer;
        this.secondDate = secondSaveTheDateLabel;
        this.multiSectorView = customView;
        this.share = shareView;
        this.title = footerTextOne;
        this.titleTextView = footerTextTwo;
        this.videoNews = videoView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static StoryBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout parameters; the addView below
        // attaches on request. A null parent with attachToParent true would throw at addView.
        final View root = inflater.inflate(2131558624, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoryBinding bind(@NonNull final View rootView) {
        final int id;
        PodcastStoryAccess podcastStoryAccess = null;
        // Assigning inside the condition has the same effect as the other lookups: a non-null
        // result opens the next level.
        if ((podcastStoryAccess = rootView.findViewById(2131361807)) != null) {
            final AddToFavorite addToFavorite = rootView.findViewById(2131361866);
            if (addToFavorite != null) {
                final ArrowDescriptionEye arrowDescriptionEye = rootView.findViewById(2131361896);
                if (arrowDescriptionEye != null) {
                    final ConstraintLayout headerLayout2 = rootView.findViewById(2131361901);
                    if (headerLayout2 != null) {
                        final Image headerImage = rootView.findViewById(2131361902);
                        if (headerImage != null) {
                            final AppCompatTextView primaryText = rootView.findViewById(2131361903);
                            if (primaryText != null) {
                                final AppCompatTextView secondaryText = rootView.findViewById(2131361904);
                                if (secondaryText != null) {
                                    // 2131361913 is also required by CoordinatorCardBinding as its
                                    // icon image; both bindings expect an AppCompatImageView
                                    // there.
                                    final AppCompatImageView coverImage = rootView.findViewById(2131361913);
                                    if (coverImage != null) {
                                        final LinkScrollView linkScrollView = rootView.findViewById(2131362041);
                                        if (linkScrollView != null) {
                                            final LinearLayout linearLayout = rootView.findViewById(2131362049);
                                            if (linearLayout != null) {
                                                final LinearLayout linearLayout2 = rootView.findViewById(2131362052);
                                                if (linearLayout2 != null) {
                                                    final NestedScrollView sectorScroll = rootView.findViewById(2131362053);
                                                    if (sectorScroll != null) {
                                                        final AppCompatTextView dateText = rootView.findViewById(2131362086);
                                                        if (dateText != null) {
                                                            final AppCompatTextView readTimeText = rootView.findViewById(2131362161);
                                                            if (readTimeText != null) {
                                                                final ConstraintLayout coverPhotoLayout = rootView.findViewById(2131362241);
                                                                if (coverPhotoLayout != null) {
                                                                    final SaveTheDateLabel saveTheDateLabel = rootView.findViewById(2131362256);
                                                                    if (saveTheDateLabel != null) {
                                                                        final Guideline guidelineHorizontal = rootView.findViewById(2131362304);
                                                                        if (guidelineHorizontal != null) {
                                                                            // GuidelinesBinding looks up the same ID 2131362308
                                                                            // as a ConstraintLayout. Here the view must be a
                                                                            // FrameLayout, so each binding fits only its own
                                                                            // layout.
                                                                            final FrameLayout headerBox = rootView.findViewById(2131362308);
                                                                            if (headerBox != null) {
                                                                                final Image thumbnailImage = rootView.findViewById(2131362339);
                                                                                if (thumbnailImage != null) {
                                                                                    final RoundRectView roundRectView = rootView.findViewById(2131362340);
                                                                                    if (roundRectView != null) {
                                                                                        final AppCompatTextView categoryText = rootView.findViewById(2131362414);
                                                                                        if (categoryText != null) {
                                                                                            final AppCompatImageView categoryIcon = rootView.findViewById(2131362474);
                                                                                            if (categoryIcon != null) {
                                                                                                final NewsCategory newsCategory = rootView.findViewById(2131362517);
                                                                                                if (newsCategory != null) {
                                                                                                    final Title storyTitle = rootView.findViewById(2131362523);
                                                                                                    if (storyTitle != null) {
                                                                                                        final UnderLinedButton underLinedButton = rootView.findViewById(2131362527);
                                                                                                        if (underLinedButton != null) {
                                                                                                            final AppCompatTextView authorText = rootView.findViewById(2131362528);
                                                                                                            if (authorText != null) {
                                                                                                                final ListTitleView listTitleView = rootView.findViewById(2131362541);
                                                                                                                if (listTitleView != null) {
                                                                                                                    final ReadingInfo readingInfo = rootView.findViewById(2131362624);
                                                                                                                    if (readingInfo != null) {
                                                                                                                        final AppCompatTextView summaryText = rootView.findViewById(2131362630);
                                                                                                                        if (summaryText != null) {
                                                                                                                            final AppCompatTextView sideLayout = rootView.findViewById(2131362631);
                                                                                                                            if (sideLayout != null) {
                                                                                                                                final LinearLayout sideContainer = rootView.findViewById(2131362668);
                                                                                                                                if (sideContainer != null) {
                                                                                                                                    // A layout with only one save-the-date label, under
                                                                                                                                    // 2131362256, fails here, and 2131362694 is
                                                                                                                                    // reported.
                                                                                                                                    final SaveTheDateLabel secondSaveTheDateLabel = rootView.findViewById(2131362694);
                                                                                                                                    if (secondSaveTheDateLabel != null) {
                                                                                                                                        final MultiSectorView multiSectorView = rootView.findViewById(2131362706);
                                                                                                                                        if (multiSectorView != null) {
                                                                                                                                            final ShareView shareView = rootView.findViewById(2131362716);
                                                                                                                                            if (shareView != null) {
                                                                                                                                                // R.id.title is referenced through the R class
                                                                                                                                                // rather than written as a number, but it is checked
                                                                                                                                                // exactly like every other ID.
                                                                                                                                                final AppCompatTextView footerTextOne = rootView.findViewById(R.id.title);
                                                                                                                                                if (footerTextOne != null) {
                                                                                                                                                    final AppCompatTextView footerTextTwo = rootView.findViewById(2131362857);
                                                                                                                                                    if (footerTextTwo != null) {
                                                                                                                                                        // Named videoContainer here but passed in the
                                                                                                                                                        // constructor's coverPhotoLayout position.
                                                                                                                                                        final ConstraintLayout videoContainer = rootView.findViewById(2131362863);
                                                                                                                                                        if (videoContainer != null) {
                                                                                                                                                            final Video videoView = rootView.findViewById(2131362904);
                                                                                                                                                            if (videoView != null) {
                                                                                                                                                                // The root is cast to LinearLayout only here, after
                                                                                                                                                                // all thirty-eight lookups succeed. A wrong root
                                                                                                                                                                // type therefore throws ClassCastException rather
                                                                                                                                                                // than the missing-view NullPointerException.
                                                                                                                                                                return new StoryBinding((LinearLayout) rootView, podcastStoryAccess, addToFavorite, arrowDescriptionEye, headerLayout2, headerImage, primaryText, secondaryText, coverImage, linkScrollView, linearLayout, linearLayout2, sectorScroll, dateText, readTimeText, coverPhotoLayout, saveTheDateLabel, guidelineHorizontal, headerBox, thumbnailImage, roundRectView, categoryText, categoryIcon, newsCategory, storyTitle, underLinedButton, authorText, listTitleView, readingInfo, summaryText, sideLayout, sideContainer, secondSaveTheDateLabel, multiSectorView, shareView, footerTextOne, footerTextTwo, videoContainer, videoView);
                                                                                                                                                            }
                                                                                                                                                            // Reached when only the final lookup, the video
                                                                                                                                                            // view, failed.
                                                                                                                                                            id = 2131362904;
                                                                                                                                                        } else {
                                                                                                                                                            id = 2131362863;
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        id = 2131362857;
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    id = R.id.title;
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                id = 2131362716;
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            id = 2131362706;
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        id = 2131362694;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    id = 2131362668;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                id = 2131362631;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            id = 2131362630;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        id = 2131362624;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    id = 2131362541;
                                                                                                                }
                                                                                                            } else {
                                                                                                                id = 2131362528;
                                                                                                            }
                                                                                                        } else {
                                                                                                            id = 2131362527;
                                                                                                        }
                                                                                                    } else {
                                                                                                        id = 2131362523;
                                                                                                    }
                                                                                                } else {
                                                                                                    id = 2131362517;
                                                                                                }
                                                                                            } else {
                                                                                                id = 2131362474;
                                                                                            }
                                                                                        } else {
                                                                                            id = 2131362414;
                                                                                        }
                                                                                    } else {
                                                                                        id = 2131362340;
                                                                                    }
                                                                                } else {
                                                                                    id = 2131362339;
                                                                                }
                                                                            } else {
                                                                                id = 2131362308;
                                                                            }
                                                                        } else {
                                                                            id = 2131362304;
                                                                        }
                                                                    } else {
                                                                        id = 2131362256;
                                                                    }
                                                                } else {
                                                                    id = 2131362241;
                                                                }
                                                            } else {
                                                                id = 2131362161;
                                                            }
                                                        } else {
                                                            id = 2131362086;
                                                        }
                                                    } else {
                                                        id = 2131362053;
                                                    }
                                                } else {
                                                    id = 2131362052;
                                                }
                                            } else {
                                                id = 2131362049;
                                            }
                                        } else {
                                            id = 2131362041;
                                        }
                                    } else {
                                        id = 2131361913;
                                    }
                                } else {
                                    id = 2131361904;
                                }
                            } else {
                                id = 2131361903;
                            }
                        } else {
                            id = 2131361902;
                        }
                    } else {
                        id = 2131361901;
                    }
                } else {
                    id = 2131361896;
                }
            } else {
                id = 2131361866;
            }
        } else {
            // The first lookup failed, so nothing else was searched.
            id = 2131361807;
        }
        // getResourceName turns the failing ID into its package:type/name form for the message.
        // Every failure branch reaches this throw, and each one assigns id exactly once.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
