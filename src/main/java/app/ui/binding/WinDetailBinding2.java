/*
 * Binds a ConstraintLayout-rooted detail layout holding an amount view, image views, two
 * InformationViews, a detail section view, and text views for client name, description, manage
 * action, sector acronym, title and note. inflate builds the tree from a layout resource and hands
 * the root to bind, which checks each child by id in a fixed order. The binding is constructed
 * only when all lookups succeed, so every field of a returned instance is non-null. A missing
 * child stops the check with a NullPointerException carrying that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.capgemini.oscar.ui.labels.common.InformationView;
import com.capgemini.oscar.ui.labels.wins.WinAmountView;
import com.capgemini.oscar.ui.win.WinDetailSectionView;

public final class WinDetailBinding2 implements androidx.viewbinding.ViewBinding {
    /**
     * The top-level ConstraintLayout itself, cast from the view given to bind, and the value
     * getRoot returns.
     */
    public final ConstraintLayout root;
    public final WinAmountView amount;
    public final AppCompatImageView icon;
    public final AppCompatTextView clientNameTextView;
    public final InformationView infoPrimary;
    public final AppCompatTextView describeTextView;
    public final InformationView infoSecondary;
    public final AppCompatTextView manageButton;
    public final AppCompatTextView sectorAcronym;
    public final AppCompatTextView titleTextView;
    public final AppCompatTextView note;
    public final WinDetailSectionView detailSection;

    /**
     * The text view arguments map by position: the first to clientNameTextView, then
     * describeTextView, manageButton, sectorAcronym, titleTextView and note. Six arguments share
     * the type AppCompatTextView, so reordering them here or in bind compiles but silently swaps
     * the labels.
     */
    public WinDetailBinding2(ConstraintLayout constraintLayout, WinAmountView winAmountView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView, InformationView informationView, AppCompatTextView appCompatTextView2, InformationView informationView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, RelativeLayout relativeLayout, WinDetailSectionView winDetailSectionView) {
        this.root = constraintLayout;
        this.amount = winAmountView;
        this.icon = appCompatImageView;
        this.clientNameTextView = appCompatTextView;
        this.infoPrimary = informationView;
        this.describeTextView = appCompatTextView2;
        this.infoSecondary = informationView2;
        this.manageButton = appCompatTextView3;
        this.sectorAcronym = appCompatTextView4;
        this.titleTextView = appCompatTextView5;
        this.note = appCompatTextView6;
        this.detailSection = winDetailSectionView;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Thirteen nested lookups run, each preceded by an update of i. For example, if everything
     * through the text view at 2131362700 is found but 2131362857 is not, the remaining lookups
     * are skipped and the throw sees i equal to 2131362857.
     */
    public static WinDetailBinding2 bind(View rootView) {
        View view = rootView;
        int i = 2131361881;
        WinAmountView winAmountView = (WinAmountView) view.findViewById(i);
        if (winAmountView != null) {
            i = 2131361913;
            AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(i);
            if (appCompatImageView != null) {
                i = 2131361920;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) view.findViewById(i);
                if (appCompatImageView2 != null) {
                    i = 2131362016;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(i);
                    if (appCompatTextView != null) {
                        i = 2131362062;
                        InformationView informationView = (InformationView) view.findViewById(i);
                        if (informationView != null) {
                            i = 2131362104;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(i);
                            if (appCompatTextView2 != null) {
                                i = 2131362416;
                                InformationView informationView2 = (InformationView) view.findViewById(i);
                                if (informationView2 != null) {
                                    i = 2131362436;
                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(i);
                                    if (appCompatTextView3 != null) {
                                        i = 2131362700;
                                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) view.findViewById(i);
                                        if (appCompatTextView4 != null) {
                                            i = 2131362857;
                                            AppCompatTextView appCompatTextView5 = (AppCompatTextView) view.findViewById(i);
                                            if (appCompatTextView5 != null) {
                                                i = 2131362862;
                                                AppCompatTextView appCompatTextView6 = (AppCompatTextView) view.findViewById(i);
                                                if (appCompatTextView6 != null) {
                                                    i = 2131362863;
                                                    RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(i);
                                                    if (relativeLayout != null) {
                                                        i = 2131362922;
                                                        WinDetailSectionView winDetailSectionView = (WinDetailSectionView) view.findViewById(i);
                                                        if (winDetailSectionView != null) {
                                                            // The cast of the root to ConstraintLayout is the
                                                            // last step, so it runs only with every child in
                                                            // place. A root of another type then fails with
                                                            // ClassCastException.
                                                            return new WinDetailBinding2((ConstraintLayout) view, winAmountView, appCompatImageView, appCompatImageView2, appCompatTextView, informationView, appCompatTextView2, informationView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, relativeLayout, winDetailSectionView);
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
        // getResourceName needs i to be a defined id in the root's resources to build the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates without attaching, so parent only provides layout parameters. The root is added
     * when attachToParent is true, which requires a non-null parent, and bind then checks the
     * fresh tree for every required child.
     */
    public static WinDetailBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558629, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
