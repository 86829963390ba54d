/*
 * Binds the expert_contact layout, rooted at a CoordinatorLayout, to typed fields. inflate builds
 * the view tree and hands it to bind, which finds seven child views by id in a fixed order. bind
 * stops at the first absent view and throws a NullPointerException with that id's resource name.
 * The binding exposes the root, a title text view and five ContactButton fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.R;
import com.capgemini.oscar.ui.expert.ContactButton;

public final class ExpertContactBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ContactButton contactPhone;

  @NonNull
  public final ContactButton contactSkype;

  @NonNull
  public final ContactButton contactEmail;

  @NonNull
  public final ContactButton contactLinkedin;

  @NonNull
  public final ContactButton contactTwitter;

  /**
   * Arguments are stored by position, not by id name: the call_button view becomes contactPhone,
   * chat_button becomes contactSkype, mail_button becomes contactEmail, share_button becomes
   * contactLinkedin and book_button becomes contactTwitter.
   */
  public ExpertContactBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView title, @NonNull ContactButton callButton,
      @NonNull ContactButton chatButton, @NonNull ContactButton mailButton,
      @NonNull ContactButton shareButton, @NonNull ContactButton bookButton,
      @NonNull FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.title = title;
    this.contactPhone = callButton;
    this.contactSkype = chatButton;
    this.contactEmail = mailButton;
    this.contactLinkedin = shareButton;
    this.contactTwitter = bookButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view; addView below does the attaching. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.expert_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertContactBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with its id for the exception below.
    missingId: {
      // The text view under the banner id is the one the title field ends up holding.
      id = R.id.banner;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.call_button;
      ContactButton callButton = rootView.findViewById(id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.chat_button;
      ContactButton chatButton = rootView.findViewById(id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.mail_button;
      ContactButton mailButton = rootView.findViewById(id);
      if (mailButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      ContactButton shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.book_button;
      ContactButton bookButton = rootView.findViewById(id);
      if (bookButton == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = rootView.findViewById(id);
      if (toolbarContainer == null) {
        break missingId;
      }

      return new ExpertContactBinding((CoordinatorLayout) rootView, title, callButton, chatButton,
          mailButton, shareButton, bookButton, toolbarContainer);
    }
    // getResourceName gives the full package:type/entry name, so a missing chat_button yields a
    // message ending in id/chat_button. Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
