/*
 * Binds a CoordinatorLayout layout with an UnderLinedButton and five required text views.
 * inflate(...) inflates a fixed layout resource and calls bind(View). bind looks the six children
 * up in order, tracking the current ID in i2 so that a missing view is reported by its resource
 * name. The last lookup uses the generated R.id.title constant, while the others use numeric IDs.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.capgemini.oscar.ui.labels.common.UnderLinedButton;
import com.capgemini.oscar.R;

/**
 * Keeps the root, the underlined button and four text views. The fifth text view, found under
 * R.id.title, must be present for bind(View) to succeed, but the binding holds no reference to it.
 */
public final class UnderlinedButtonBinding implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout a;

    public final UnderLinedButton actionButton;

    public final AppCompatTextView firstText;

    public final AppCompatTextView description2TextView;

    public final AppCompatTextView descriptionTextView;

    public final AppCompatTextView fourthText;

    /**
     * The four kept text views map in argument order: firstText, description2TextView,
     * descriptionTextView and fourthText take the first four text arguments.
     */
    public UnderlinedButtonBinding(CoordinatorLayout coordinatorLayout, UnderLinedButton underLinedButton,
                                   AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2,
                                   AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4,
                                   AppCompatTextView appCompatTextView5) {
        this.a = coordinatorLayout;
        this.actionButton = underLinedButton;
        this.firstText = appCompatTextView;
        this.description2TextView = appCompatTextView2;
        this.descriptionTextView = appCompatTextView3;
        this.fourthText = appCompatTextView4;
    }

    public static UnderlinedButtonBinding bind(View view) {
        // Lookups run in the same order as the constructor parameters. For example, if the first
        // three text views exist and the fourth is missing, i2 holds the fifth ID checked and the
        // message names it.
        int i2 = 2131361963;
        UnderLinedButton underLinedButton = (UnderLinedButton) view.findViewById(2131361963);
        if (underLinedButton != null) {
            i2 = 2131362020;
            AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(2131362020);
            if (appCompatTextView != null) {
                i2 = 2131362106;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(2131362106);
                if (appCompatTextView2 != null) {
                    i2 = 2131362113;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(2131362113);
                    if (appCompatTextView3 != null) {
                        i2 = 2131362600;
                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) view.findViewById(2131362600);
                        if (appCompatTextView4 != null) {
                            // R.id.title resolves through the generated resource class, so
                            // getResourceName reports it like the numeric IDs when it is absent.
                            i2 = R.id.title;
                            AppCompatTextView appCompatTextView5 = (AppCompatTextView) view.findViewById(R.id.title);
                            if (appCompatTextView5 != null) {
                                // The root is cast after all six children are found; a root that
                                // is not a CoordinatorLayout then throws ClassCastException.
                                return new UnderlinedButtonBinding((CoordinatorLayout) view, underLinedButton, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5);
                            }
                        }
                    }
                }
            }
        }
        Resources resources = view.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append("Missing required view with ID: ");
        sb.append(resources.getResourceName(i2));
        throw new NullPointerException(sb.toString());
    }

    public static UnderlinedButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // z decides attachment: the layout is inflated against viewGroup without attaching, then
        // added only when z is true.
        View inflate = layoutInflater.inflate(2131558464, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public CoordinatorLayout getRoot() {
        return this.a;
    }
}
