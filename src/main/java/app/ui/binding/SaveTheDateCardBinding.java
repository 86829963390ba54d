/*
 * Binds a MaterialCardView-rooted card holding a ConstraintLayout container, a title text view, a
 * SaveTheDateLabelCompact and a SelectButton. inflate creates the tree and passes it to bind,
 * which checks each child by id and throws a NullPointerException naming the first missing one.
 * The root card is reachable through card, through cardView, and through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.capgemini.oscar.ui.date.SaveTheDateLabelCompact;
import com.capgemini.oscar.ui.favorites.SelectButton;
import com.google.android.material.card.MaterialCardView;

public final class SaveTheDateCardBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout container;
    public final MaterialCardView card;
    public final AppCompatTextView newsTitle;
    public final SaveTheDateLabelCompact saveTheDate;

    private final MaterialCardView rootView;

    public final MaterialCardView cardView;

    /**
     * bind passes the root card as both the first and the third argument. rootView, card and
     * cardView therefore always refer to the same MaterialCardView.
     */
    public SaveTheDateCardBinding(MaterialCardView materialCardView, ConstraintLayout constraintLayout, MaterialCardView materialCardView2, View view, AppCompatTextView appCompatTextView, SaveTheDateLabelCompact saveTheDateLabelCompact, SelectButton selectButton) {
        this.container = constraintLayout;
        this.card = materialCardView2;
        this.newsTitle = appCompatTextView;
        this.saveTheDate = saveTheDateLabelCompact;
        this.rootView = materialCardView;
        this.cardView = materialCardView2;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * i is reset before every lookup. For example, when the container and the view at 2131362130
     * exist but the title does not, the message reports 2131362525 and the label and button are
     * never looked up.
     */
    public static SaveTheDateCardBinding bind(View rootView) {
        View view = rootView;
        int i = 2131361916;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(i);
        if (constraintLayout != null) {
            // The root is cast only after the container was found. If the container is missing,
            // that id is reported; if it is present and the root is not a MaterialCardView, the
            // cast throws ClassCastException.
            MaterialCardView materialCardView = (MaterialCardView) view;
            i = 2131362130;
            View findViewById = view.findViewById(i);
            if (findViewById != null) {
                i = 2131362525;
                AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(i);
                if (appCompatTextView != null) {
                    i = 2131362669;
                    SaveTheDateLabelCompact saveTheDateLabelCompact = (SaveTheDateLabelCompact) view.findViewById(i);
                    if (saveTheDateLabelCompact != null) {
                        i = 2131362712;
                        SelectButton selectButton = (SelectButton) view.findViewById(i);
                        if (selectButton != null) {
                            return new SaveTheDateCardBinding(materialCardView, constraintLayout, materialCardView, findViewById, appCompatTextView, saveTheDateLabelCompact, selectButton);
                        }
                    }
                }
            }
        }
        // getResourceName resolves i against the root's resources to build the message, so i must
        // be a defined id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with attachToParent false so attachment is handled here. The root is added only
     * when asked, which requires a non-null parent, and bind then validates the result.
     */
    public static SaveTheDateCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558489, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
