/*
 * Binds the contact_buttons layout: a ConstraintLayout with an image, three ContactButton views,
 * two text views and a second image. bind resolves seven IDs in order and passes them positionally
 * to the constructor. The constructor stores them in fields named differently from the IDs; for
 * example, editText_mail becomes contactMail and et_description becomes icon.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.capgemini.oscar.R;
import com.capgemini.oscar.ui.expert.ContactButton;

public final class ContactButtonsBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView roundCheckBox;

    public final ContactButton contactMail;

    public final ContactButton contactPhone;

    public final ContactButton chatButton;

    public final AppCompatTextView newsTitleTextView;

    public final AppCompatTextView subtitleTextView;

    public final AppCompatImageView icon;

    /**
     * Arguments are positional and the last two cross over. The seventh, an AppCompatImageView
     * from et_description, goes to icon, and the eighth, the text view from collapsing_title_view,
     * goes to subtitleTextView. Any reordering must keep types and targets matched.
     */
    public ContactButtonsBinding(ConstraintLayout rootView, AppCompatImageView roundCheckBox,
                                 ContactButton cardView, ContactButton noificationTextView,
                                 ContactButton textView, AppCompatTextView etTitle, AppCompatImageView etDescription,
                                 AppCompatTextView buttonSeeMore) {
        this.rootView = rootView;
        this.roundCheckBox = roundCheckBox;
        this.contactMail = cardView;
        this.contactPhone = noificationTextView;
        this.chatButton = textView;
        this.newsTitleTextView = etTitle;
        this.subtitleTextView = buttonSeeMore;
        this.icon = etDescription;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The view is inflated detached and added with addView, so parent must be non-null when
     * attachToParent is true.
     */
    public static ContactButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.contact_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContactButtonsBinding bind(View rootView) {
        int id;
        missingId:
        {
            // Lookups run in constructor order, and the first null leaves id set to that view's
            // ID. For example, if editText_phone is absent, id is R.id.editText_phone and
            // editText_msg and later IDs are never looked up.
            id = R.id.roundCheckBox;
            AppCompatImageView roundCheckBox = rootView.findViewById(R.id.roundCheckBox);
            if (roundCheckBox != null) {
                id = R.id.editText_mail;
                ContactButton cardView = rootView.findViewById(R.id.editText_mail);
                if (cardView != null) {
                    id = R.id.editText_phone;
                    ContactButton noificationTextView = rootView.findViewById(R.id.editText_phone);
                    if (noificationTextView != null) {
                        id = R.id.editText_msg;
                        ContactButton textView = rootView.findViewById(R.id.editText_msg);
                        if (textView != null) {
                            id = R.id.title_view;
                            AppCompatTextView etTitle = rootView.findViewById(R.id.title_view);
                            if (etTitle != null) {
                                id = R.id.et_description;
                                AppCompatImageView etDescription = rootView.findViewById(R.id.et_description);
                                if (etDescription != null) {
                                    id = R.id.collapsing_title_view;
                                    AppCompatTextView buttonSeeMore = rootView.findViewById(R.id.collapsing_title_view);
                                    if (buttonSeeMore != null) {
                                        // The root is cast only here, after all seven children are
                                        // found. A wrong root type therefore surfaces as
                                        // ClassCastException rather than as a missing-view
                                        // message.
                                        return new ContactButtonsBinding((ConstraintLayout) rootView, roundCheckBox,
                                                cardView, noificationTextView, textView, etTitle, etDescription,
                                                buttonSeeMore);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
