/*
 * Binds the web_page layout, a CoordinatorLayout root holding a title, a subtitle and an
 * RgpdWebView. inflate creates the tree and hands it to bind. bind casts the root first, then
 * finds the three children in order and builds the binding, or throws a NullPointerException
 * naming the first missing id.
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
import com.capgemini.oscar.ui.scroll.RgpdWebView;

public final class WebPageBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final AppCompatTextView titleText;

    /**
     * Holds the view under lb_subtitle.
     */
    public final AppCompatTextView guestTitleView;

    public final RgpdWebView webView;

    /**
     * subtitleText becomes guestTitleView.
     */
    public WebPageBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout root,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText, @NonNull RgpdWebView webView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.guestTitleView = subtitleText;
        this.webView = webView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.web_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebPageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast precedes every lookup, so a root of another type throws ClassCastException
            // before any id is checked.
            CoordinatorLayout root = (CoordinatorLayout) rootView;

            id = R.id.lb_title;
            AppCompatTextView titleText = rootView.findViewById(R.id.lb_title);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.lb_subtitle;
            AppCompatTextView subtitleText = rootView.findViewById(R.id.lb_subtitle);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.web_view;
            RgpdWebView webView = rootView.findViewById(R.id.web_view);
            if (webView == null) {
                break missingId;
            }
            // root fills both root arguments of the constructor.
            return new WebPageBinding(root, root, titleText, subtitleText, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
