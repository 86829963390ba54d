/*
 * Binds the profile screen, rooted in a CoordinatorLayout, to five ProfileSection rows, header
 * labels and icons, an AutoCompleteText with its container, and a version text. inflate builds and
 * optionally attaches the layout. bind looks up thirteen children by ID in order, throws on the
 * first one missing, and passes them with the root to the constructor. The constructor maps
 * parameters to fields by position, and the container parameter, which is the root again, is not
 * stored separately.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.capgemini.oscar.ui.autocomplete.AutoCompleteText;
import com.capgemini.oscar.ui.profile.ProfileSection;

import androidx.viewbinding.ViewBinding;

public final class ProfileBinding implements ViewBinding {

    public final CoordinatorLayout root;

    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Holds the ConstraintLayout found right after the AutoCompleteText, passed in as form.
     */
    public final ConstraintLayout searchedTextContainer;
    /**
     * The five section fields follow the order in which bind finds sections, not the parameter
     * names. first and second are the first two lookups, third is the fifth lookup, and fourth and
     * fifth are the ninth and tenth.
     */
    public final ProfileSection firstSection;
    public final ProfileSection secondSection;
    public final ProfileSection thirdSection;
    public final ProfileSection fourthSection;
    public final ProfileSection fifthSection;
    public final AppCompatTextView nameLabel;
    public final AppCompatTextView perfectMatchTitle;
    /**
     * The LinearLayout found third, passed in as sectionContainer.
     */
    public final LinearLayout headerContent;
    public final AppCompatImageView avatar;
    public final AppCompatImageView editIcon;
    public final AutoCompleteText searchedText;
    public final AppCompatTextView versionTextView;

    /**
     * The container argument is accepted but not assigned, since root already holds the same view.
     */
    public ProfileBinding(final CoordinatorLayout root, final ProfileSection phoneSection, final ProfileSection socialSection, final LinearLayout sectionContainer, final AppCompatImageView avatar, final ProfileSection myAccountSection, final AppCompatImageView editIcon, final AppCompatTextView nameLabel, final AppCompatTextView emailLabel, final com.capgemini.oscar.ui.profile.ProfileSection resetPasswordSection, final ProfileSection logoutSection, final CoordinatorLayout container, final com.capgemini.oscar.ui.autocomplete.AutoCompleteText champSelector, final ConstraintLayout form, final AppCompatTextView logoutNotice) {
        this.root = root;
        this.firstSection = phoneSection;
        this.secondSection = socialSection;
        this.headerContent = sectionContainer;
        this.avatar = avatar;
        this.thirdSection = myAccountSection;
        this.editIcon = editIcon;
        this.nameLabel = nameLabel;
        this.perfectMatchTitle = emailLabel;
        this.fourthSection = resetPasswordSection;
        this.fifthSection = logoutSection;
        this.searchedTextContainer = form;
        this.searchedText = champSelector;
        this.versionTextView = logoutNotice;
    }

    public static ProfileBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // The parent only supplies layout params, so bind receives the inflated root. With
        // attachToParent true, a null parent fails at addView.
        final var root = inflater.inflate(2131558603, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfileBinding bind(final View rootView) {
        // Required child views are checked in order; the first missing one is reported.
        final var id = 2131362243;
        final var phoneSection = (ProfileSection) rootView.findViewById(id);

        if (phoneSection == null) {
            from(rootView, id);
        }

        final var socialSection = (ProfileSection) rootView.findViewById(2131362245);

        if (socialSection == null) {
            from(rootView, 2131362245);
        }

        final var sectionContainer = (LinearLayout) rootView.findViewById(2131362308);

        if (sectionContainer == null) {
            from(rootView, 2131362308);
        }

        final var avatar = (AppCompatImageView) rootView.findViewById(2131362418);

        if (avatar == null) {
            from(rootView, 2131362418);
        }

        final var myAccountSection = (ProfileSection) rootView.findViewById(2131362419);

        if (myAccountSection == null) {
            from(rootView, 2131362419);
        }

        final var editIcon = (AppCompatImageView) rootView.findViewById(2131362462);

        if (editIcon == null) {
            from(rootView, 2131362462);
        }

        final var nameLabel = (AppCompatTextView) rootView.findViewById(2131362579);

        if (nameLabel == null) {
            from(rootView, 2131362579);
        }

        final var emailLabel = (AppCompatTextView) rootView.findViewById(2131362580);

        if (emailLabel == null) {
            from(rootView, 2131362580);
        }

        final var resetPasswordSection = (ProfileSection) rootView.findViewById(2131362601);

        if (resetPasswordSection == null) {
            from(rootView, 2131362601);
        }

        final var logoutSection = (ProfileSection) rootView.findViewById(2131362651);

        if (logoutSection == null) {
            from(rootView, 2131362651);
        }

        // The root is cast here as the container, so a root that is not a CoordinatorLayout throws
        // ClassCastException after the first ten children were found.
        final var container = (CoordinatorLayout) rootView;
        final var champSelector = (AutoCompleteText) rootView.findViewById(2131362692);

        if (champSelector == null) {
            from(rootView, 2131362692);
        }

        final var form = (ConstraintLayout) rootView.findViewById(2131362693);

        if (form == null) {
            from(rootView, 2131362693);
        }

        final var logoutNotice = (AppCompatTextView) rootView.findViewById(2131362901);

        if (logoutNotice == null) {
            from(rootView, 2131362901);
        }

        // The root is cast again for the first argument, and the same view also goes in as
        // container.
        return new ProfileBinding((CoordinatorLayout) rootView, phoneSection, socialSection, sectionContainer, avatar, myAccountSection, editIcon, nameLabel, emailLabel, resetPasswordSection, logoutSection, container, champSelector, form, logoutNotice);
    }

    /**
     * Always throws, so a null lookup in bind ends binding; the message names the resource entry
     * of the missing ID.
     */
    private static ProfileBinding from(final View rootView, final int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
