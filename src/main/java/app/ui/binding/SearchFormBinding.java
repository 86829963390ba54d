/*
 * Binds a search form rooted in a CoordinatorLayout: inflate builds the tree, and bind finds a
 * RecyclerView, a TextInputEditText and a TextInputLayout by id, throwing with the name of the
 * first one missing. All three are kept as public fields next to the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SearchFormBinding implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout rootView;

    public final RecyclerView recyclerView;

    public final TextInputEditText searchedText;

    public final TextInputLayout textField;

    /**
     * Stores resultsList as recyclerView, queryField as searchedText and queryLayout as textField.
     */
    public SearchFormBinding(CoordinatorLayout rootView, RecyclerView resultsList,
        TextInputEditText queryField, TextInputLayout queryLayout) {
        this.rootView = rootView;
        this.recyclerView = resultsList;
        this.searchedText = queryField;
        this.textField = queryLayout;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static SearchFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Inflating with attach false returns the layout's own root for bind; addView then
        // attaches it only when asked, so parent must be non-null in that case.
        View root = inflater.inflate(2131558632, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchFormBinding bind(View rootView) {
        int id;
        missingId: {
            id = 2131362628;
            RecyclerView resultsList = rootView.findViewById(id);
            if (resultsList == null) {
                break missingId;
            }

            id = 2131362692;
            TextInputEditText queryField = rootView.findViewById(id);
            if (queryField == null) {
                break missingId;
            }

            id = 2131362817;
            TextInputLayout queryLayout = rootView.findViewById(id);
            if (queryLayout == null) {
                break missingId;
            }

            // The root cast comes last, so a missing child is reported before a wrong root type
            // would throw ClassCastException.
            return new SearchFormBinding((CoordinatorLayout) rootView, resultsList, queryField, queryLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
