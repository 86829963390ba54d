/*
 * Wraps a view that is itself a SearchQuery and has no children to look up; bind casts it and
 * stores it as both rootView and searchTag.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import com.capgemini.oscar.ui.search.SearchQuery;
import androidx.viewbinding.ViewBinding;

public final class SearchQueryBinding implements ViewBinding {
    private final SearchQuery rootView;

    public final SearchQuery searchTag;

    public SearchQueryBinding(SearchQuery rootView, SearchQuery root) {
        this.rootView = rootView;
        this.searchTag = root;
    }

    @Override
    @NonNull
    public SearchQuery getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchQueryBinding bind(@NonNull View rootView) {
        // The explicit check throws a NullPointerException with message rootView before the cast
        // is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        SearchQuery root = (SearchQuery) rootView;

        return new SearchQueryBinding(root, root);
    }
}
