/*
 * Gives typed access to a FrameLayout and an OnboardingDialog view inside a LinearLayout root.
 * inflate builds the tree without attaching, attaches it to parent only when asked, and then runs
 * bind. bind looks up the two children in order and throws a NullPointerException naming the first
 * missing one. The root is cast to LinearLayout only after both lookups succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.capgemini.oscar.ui.dialog.OnboardingDialog;

public final class OnboardingDialogBinding implements androidx.viewbinding.ViewBinding {

    public final FrameLayout frame;

    public final OnboardingDialog dialog;

    private final LinearLayout rootView;

    public OnboardingDialogBinding(LinearLayout rootView, FrameLayout frame,
            OnboardingDialog dialog) {
        this.frame = frame;
        this.dialog = dialog;
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardingDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131558741, parent, false);
        if (attachToParent) {
            // parent must be non-null on this path; when attachToParent is false, a null parent is
            // accepted and the caller attaches the root itself.
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnboardingDialogBinding bind(View rootView) {
              int id;
        missingId:
        {
            id = 2131361954;
            FrameLayout frame = rootView.findViewById(id);
            if (frame == null) {
                break missingId;
            }

            id = 2131362548;
            OnboardingDialog dialog = rootView.findViewById(id);
            if (dialog == null) {
                break missingId;
            }

            return new OnboardingDialogBinding((LinearLayout) rootView, frame, dialog);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
