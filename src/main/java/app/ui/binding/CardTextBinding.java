/*
 * Binds a layout whose root is a CardView holding one required AppCompatTextView. inflate(...)
 * creates the view tree from a fixed layout resource and hands it to bind(View), which finds the
 * text view and builds the binding, or throws a NullPointerException naming the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

public final class CardTextBinding implements androidx.viewbinding.ViewBinding {
    public final CardView a;

    public final AppCompatTextView textButton;

    public CardTextBinding(CardView cardView, AppCompatTextView appCompatTextView) {
        this.a = cardView;
        this.textButton = appCompatTextView;
    }

    public static CardTextBinding bind(View view) {
        // The child is looked up before the root is cast, so a missing child is reported as a
        // NullPointerException even when the root is not a CardView.
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(2131362815);
        if (appCompatTextView != null) {
            return new CardTextBinding((CardView) view, appCompatTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362815)));
    }

    public static CardTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558494, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public CardView getRoot() {
        return this.a;
    }
}
