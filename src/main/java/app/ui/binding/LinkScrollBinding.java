/*
 * Binds a coordinator-layout screen holding a nested scroll area, two InformationViews, two
 * ListTitleViews, a GradientView, a LinkScrollView, a divider, an icon and several text views.
 * inflate creates the tree from a layout resource, attaches it to the parent if asked, and passes
 * the root to bind. bind checks each child by id in a fixed order, and the first missing one ends
 * the check with a NullPointerException naming its id. A binding is returned only when all lookups
 * succeed, so every field of a returned instance is non-null. The fields are public and final, so
 * callers work with the views directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.capgemini.oscar.ui.background.GradientView;
import com.capgemini.oscar.ui.labels.common.InformationView;
import com.capgemini.oscar.ui.recycler.list_and_title.ListTitleView;
import com.capgemini.oscar.ui.scroll.LinkScrollView;
import com.capgemini.oscar.R;

public final class LinkScrollBinding implements androidx.viewbinding.ViewBinding {
    public final GradientView gradientView;
    public final AppCompatImageView icon;
    public final InformationView info;
    public final AppCompatTextView subtitleTextView;
    /**
     * Typed as plain View because bind looks it up without a cast, so any widget at that id is
     * accepted.
     */
    public final View divider;
    public final ListTitleView secondList;
    public final InformationView infoSecondary;
    public final LinkScrollView scroll;
    public final NestedScrollView scrollView;
    public final CoordinatorLayout rootView;
    public final AppCompatTextView titleTextView;
    public final AppCompatTextView title;
    public final ListTitleView titleList;

    /**
     * Arguments arrive in bind's lookup order. title is the text view found at 2131362020, while
     * subtitleTextView and titleTextView come from the last two lookups. Swapping two arguments of
     * equal type compiles but mislabels the views.
     */
    public LinkScrollBinding(CoordinatorLayout coordinatorLayout, InformationView informationView, View view, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, LinkScrollView linkScrollView, InformationView informationView2, ListTitleView listTitleView, GradientView gradientView, ListTitleView listTitleView2, NestedScrollView nestedScrollView, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        this.rootView = coordinatorLayout;
        this.info = informationView;
        this.divider = view;
        this.title = appCompatTextView;
        this.scroll = linkScrollView;
        this.infoSecondary = informationView2;
        this.titleList = listTitleView;
        this.gradientView = gradientView;
        this.secondList = listTitleView2;
        this.scrollView = nestedScrollView;
        this.icon = appCompatImageView;
        this.subtitleTextView = appCompatTextView2;
        this.titleTextView = appCompatTextView3;
    }

    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * i is rewritten before every lookup, so after the nested null checks fall through it names
     * the failing child. For example, if everything up to the GradientView is found but the list
     * at 2131362541 is not, the message reports 2131362541 and the remaining lookups never run.
     */
    public static LinkScrollBinding bind(View rootView) {
        View view = rootView;
        int i = 2131361894;
        InformationView informationView = (InformationView) view.findViewById(i);
        if (informationView != null) {
            i = 2131361922;
            View findViewById = view.findViewById(i);
            if (findViewById != null) {
                i = 2131361930;
                ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(i);
                if (constraintLayout != null) {
                    i = 2131362020;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(i);
                    if (appCompatTextView != null) {
                        i = 2131362041;
                        LinkScrollView linkScrollView = (LinkScrollView) view.findViewById(i);
                        if (linkScrollView != null) {
                            i = 2131362087;
                            InformationView informationView2 = (InformationView) view.findViewById(i);
                            if (informationView2 != null) {
                                i = 2131362223;
                                ListTitleView listTitleView = (ListTitleView) view.findViewById(i);
                                if (listTitleView != null) {
                                    i = 2131362283;
                                    GradientView gradientView = (GradientView) view.findViewById(i);
                                    if (gradientView != null) {
                                        i = 2131362541;
                                        ListTitleView listTitleView2 = (ListTitleView) view.findViewById(i);
                                        if (listTitleView2 != null) {
                                            // This id comes from the generated R class rather than
                                            // a literal. It goes through the same error path, so a
                                            // missing scroll view is reported by its resource name
                                            // like the others.
                                            i = R.id.scrollView;
                                            NestedScrollView nestedScrollView = (NestedScrollView) view.findViewById(i);
                                            if (nestedScrollView != null) {
                                                i = 2131362715;
                                                AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(i);
                                                if (appCompatImageView != null) {
                                                    i = 2131362778;
                                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(i);
                                                    if (appCompatTextView2 != null) {
                                                        i = 2131362857;
                                                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(i);
                                                        if (appCompatTextView3 != null) {
                                                            // The cast of the root to CoordinatorLayout happens
                                                            // only after all children were found. A wrong root
                                                            // type therefore surfaces as ClassCastException
                                                            // here, not as the NullPointerException below.
                                                            return new LinkScrollBinding((CoordinatorLayout) view, informationView, findViewById, constraintLayout, appCompatTextView, linkScrollView, informationView2, listTitleView, gradientView, listTitleView2, nestedScrollView, appCompatImageView, appCompatTextView2, appCompatTextView3);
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
        // Reached only on a null lookup. getResourceName needs i to be defined in the root view's
        // resources to build the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflating with attachToParent false lets parent supply layout parameters without adding the
     * view. The root is added by hand only when asked, which needs a non-null parent, and bind
     * then validates the inflated tree.
     */
    public static LinkScrollBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558458, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
