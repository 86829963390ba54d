/*
 * Binds a news card whose root is a MaterialCardView, exposing its constraint layout, an icon
 * image, an image, a category label and a title as fields. inflate builds the card detached,
 * attaches it when asked and delegates to bind, which requires eight children to be present before
 * it constructs the binding. The root serves as both rootView and cardView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.capgemini.oscar.ui.favorites.SelectButton;
import com.capgemini.oscar.ui.image.Image;
import com.capgemini.oscar.ui.labels.news.NewsCategory;
import com.google.android.material.card.MaterialCardView;

public final class NewsCardBinding implements androidx.viewbinding.ViewBinding {
    public final NewsCategory newsCategory;
    public final MaterialCardView cardView;
    public final AppCompatImageView iconImage;
    public final Image image;
    /**
     * Named rootLayout but holds the inner ConstraintLayout; the actual root is the card returned
     * by getRoot.
     */
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView newsTitle;

    private final MaterialCardView rootView;

    /**
     * Ten arguments go in and six fields are set: the frame layout, the first text view and the
     * select button reach only the constructor. newsTitle receives the second text view.
     */
    public NewsCardBinding(MaterialCardView materialCardView, ConstraintLayout constraintLayout, MaterialCardView materialCardView2, AppCompatImageView appCompatImageView, FrameLayout frameLayout, Image image, NewsCategory newsCategory, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, SelectButton selectButton) {
        this.rootLayout = constraintLayout;
        this.cardView = materialCardView2;
        this.iconImage = appCompatImageView;
        this.image = image;
        this.newsCategory = newsCategory;
        this.newsTitle = appCompatTextView2;
        this.rootView = materialCardView;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static NewsCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558488, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static NewsCardBinding bind(View view) {
        // i follows each lookup so the thrown message can name the absent child.
        int i = 2131361916;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(2131361916);
        if (constraintLayout != null) {
            // The root is taken as the card directly, with no lookup. A root of another type
            // throws ClassCastException here, after the constraint layout check has already
            // passed.
            MaterialCardView materialCardView = (MaterialCardView) view;
            i = 2131362058;
            AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(2131362058);
            if (appCompatImageView != null) {
                i = 2131362346;
                FrameLayout frameLayout = (FrameLayout) view.findViewById(2131362346);
                if (frameLayout != null) {
                    i = 2131362377;
                    Image image = (Image) view.findViewById(2131362377);
                    if (image != null) {
                        i = 2131362517;
                        NewsCategory newsCategory = (NewsCategory) view.findViewById(2131362517);
                        if (newsCategory != null) {
                            i = 2131362523;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(2131362523);
                            if (appCompatTextView != null) {
                                i = 2131362525;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(2131362525);
                                if (appCompatTextView2 != null) {
                                    i = 2131362712;
                                    SelectButton selectButton = (SelectButton) view.findViewById(2131362712);
                                    if (selectButton != null) {
                                        // materialCardView is passed twice, so rootView and
                                        // cardView end up as the same object. Code that restyles
                                        // cardView is restyling the root.
                                        return new NewsCardBinding(materialCardView, constraintLayout, materialCardView, appCompatImageView, frameLayout, image, newsCategory, appCompatTextView, appCompatTextView2, selectButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through to here with i holding that child's ID. For example, an
        // absent title text leaves i at the value set just before its lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
