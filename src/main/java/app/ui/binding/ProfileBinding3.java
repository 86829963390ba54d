/*
 * Binds the profile screen layout, a CoordinatorLayout holding a title text and three
 * ProfileSection views for personal, contact and settings data. inflate builds the layout detached
 * from the parent, optionally adds it, and passes it to bind, which resolves each child by id in a
 * fixed order and throws naming the first id not found.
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
import com.capgemini.oscar.ui.profile.ProfileSection;

public final class ProfileBinding3 implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final ProfileSection contactSection;

    @NonNull
    public final ProfileSection personalSection;

    @NonNull
    public final ProfileSection settingsSection;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The root arrives twice, as rootView and coordinatorLayout, because bind passes the same cast
     * object for both.
     */
    public ProfileBinding3(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull AppCompatTextView appCompatTextView,
            @NonNull ProfileSection profileSection,
            @NonNull ProfileSection profileSection2,
            @NonNull ProfileSection profileSection3) {
        this.rootView = rootView;
        this.titleText = appCompatTextView;
        this.personalSection = profileSection;
        this.contactSection = profileSection2;
        this.settingsSection = profileSection3;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent with attachToParent true fails at addView.
     */
    @NonNull
    public static ProfileBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileBinding3 bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root of the wrong type throws
        // ClassCastException before any missing-id check can run.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.profile_title_text;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // Sections are looked up personal, contact, settings; if contact and settings are both
            // absent, the message names profile_contact_section.
            id = R.id.profile_personal_section;
            ProfileSection personalSection = rootView.findViewById(id);
            if (personalSection == null) {
                break missingId;
            }

            id = R.id.profile_contact_section;
            ProfileSection contactSection = rootView.findViewById(id);
            if (contactSection == null) {
                break missingId;
            }

            id = R.id.profile_settings_section;
            ProfileSection settingsSection = rootView.findViewById(id);
            if (settingsSection == null) {
                break missingId;
            }

            return new ProfileBinding3(coordinatorLayout, coordinatorLayout, titleText,
                    personalSection, contactSection, settingsSection);
        }
        // id still holds the last value assigned before the break, which is the one whose lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
