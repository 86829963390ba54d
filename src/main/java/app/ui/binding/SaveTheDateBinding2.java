/*
 * Binds a frame-layout item holding a compact date label, a guideline, an image and two text
 * views, and keeps the label and the two text views as fields. Only bind is provided, so the
 * caller must inflate the view first. bind looks up the five children in order and throws on the
 * first one that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import com.capgemini.oscar.ui.date.SaveTheDateLabelCompact;

public final class SaveTheDateBinding2 implements androidx.viewbinding.ViewBinding {
    public final SaveTheDateLabelCompact label;
    public final AppCompatTextView newsTitleTextView;
    public final AppCompatTextView locationTextView;

    private final FrameLayout rootView;

    /**
     * The first text view is stored as locationTextView and the second as newsTitleTextView. The
     * guideline and the image view are taken but not stored.
     */
    public SaveTheDateBinding2(FrameLayout frameLayout, SaveTheDateLabelCompact saveTheDateLabelCompact, Guideline guideline, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView2) {
        this.label = saveTheDateLabelCompact;
        this.locationTextView = appCompatTextView;
        this.newsTitleTextView = appCompatTextView2;
        this.rootView = frameLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static SaveTheDateBinding2 bind(View view) {
        // i is kept in step with the lookup in progress. An absent guideline, for instance, leaves
        // i at the ID assigned just before its lookup.
        int i = 2131362088;
        SaveTheDateLabelCompact saveTheDateLabelCompact = (SaveTheDateLabelCompact) view.findViewById(2131362088);
        if (saveTheDateLabelCompact != null) {
            i = 2131362298;
            Guideline guideline = (Guideline) view.findViewById(2131362298);
            if (guideline != null) {
                i = 2131362415;
                AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(2131362415);
                if (appCompatTextView != null) {
                    i = 2131362416;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(2131362416);
                    if (appCompatImageView != null) {
                        i = 2131362526;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(2131362526);
                        if (appCompatTextView2 != null) {
                            // The root is cast to FrameLayout only after all five children are
                            // found.
                            return new SaveTheDateBinding2((FrameLayout) view, saveTheDateLabelCompact, guideline, appCompatTextView, appCompatImageView, appCompatTextView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
