/*
 * Binds the text_triple layout, a CoordinatorLayout root with three text views under lb_title,
 * lb_2 and lb_3. inflate creates and optionally attaches the tree. bind then finds the three in
 * order and builds the binding, or throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.R;

public final class TextTripleBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    /**
     * Holds the view under lb_title.
     */
    public final AppCompatTextView first;

    /**
     * Holds the view under lb_2.
     */
    public final AppCompatTextView keywordTextView;

    /**
     * Holds the view under lb_3.
     */
    public final AppCompatTextView definitionTextView;

    /**
     * Arguments are positional: first, second and third become first, keywordTextView and
     * definitionTextView.
     */
    public TextTripleBinding(@NonNull CoordinatorLayout rootView, @NonNull AppCompatTextView first,
            @NonNull AppCompatTextView second, @NonNull AppCompatTextView third) {
        this.rootView = rootView;
        this.first = first;
        this.keywordTextView = second;
        this.definitionTextView = third;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextTripleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true requires a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.text_triple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextTripleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.lb_title;
            AppCompatTextView first = rootView.findViewById(R.id.lb_title);
            if (first == null) {
                break missingId;
            }
            id = R.id.lb_2;
            AppCompatTextView second = rootView.findViewById(R.id.lb_2);
            if (second == null) {
                break missingId;
            }
            id = R.id.lb_3;
            AppCompatTextView third = rootView.findViewById(R.id.lb_3);
            if (third == null) {
                break missingId;
            }
            // The cast comes after the lookups; a root that is not a CoordinatorLayout throws
            // ClassCastException here.
            return new TextTripleBinding((CoordinatorLayout) rootView, first, second, third);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
