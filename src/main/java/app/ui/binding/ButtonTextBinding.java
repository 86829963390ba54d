/*
 * Holds typed references to the views of the button_text layout: a CoordinatorLayout root with an
 * underlined button and two text views. inflate builds the layout and hands its root to bind. bind
 * looks up each required child by ID in a fixed order and either returns a binding or throws
 * naming the first ID that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.capgemini.oscar.R;
import com.capgemini.oscar.ui.labels.common.UnderLinedButton;

public final class ButtonTextBinding implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout rootView;

    public final UnderLinedButton underlinedButton;

    public final AppCompatTextView titleBottomSheet;

    public final AppCompatTextView positiveButton;

    public ButtonTextBinding(CoordinatorLayout rootView, CoordinatorLayout rootLayout, UnderLinedButton textView,
        AppCompatTextView titleView, AppCompatTextView firstTitleView) {
        this.rootView = rootView;
        this.underlinedButton = textView;
        this.titleBottomSheet = titleView;
        this.positiveButton = firstTitleView;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * The view is always inflated detached, so bind receives the layout's own root, and it is then
     * added by hand. parent must therefore be non-null whenever attachToParent is true. Passing
     * parent without attaching still lets the inflater build layout params for it.
     */
    public static ButtonTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.button_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ButtonTextBinding bind(View rootView) {
        int id;
        missingId:
        {
            CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

            // id is updated before each lookup, so a null result drops out of the nested ifs with
            // id naming that view. For example, with underline_btn found but underline_title_view
            // absent, the message ends in ":id/underline_title_view".
            id = R.id.underline_btn;
            UnderLinedButton textView = rootView.findViewById(R.id.underline_btn);
            if (textView != null) {
                id = R.id.underline_title_view;
                AppCompatTextView titleView = rootView.findViewById(R.id.underline_title_view);
                if (titleView != null) {
                    id = R.id.second_text;
                    AppCompatTextView firstTitleView = rootView.findViewById(R.id.second_text);
                    if (firstTitleView != null) {
                        return new ButtonTextBinding((CoordinatorLayout) rootView, rootLayout, textView, titleView,
                                firstTitleView);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
