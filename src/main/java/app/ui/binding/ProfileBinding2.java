/*
 * Binds a layout rooted at a ConstraintLayout that holds an image button, an Image, text views,
 * and several ProfileSection views. inflate builds the view tree from a layout resource and passes
 * the root to bind. bind resolves twelve ids in sequence and returns the binding only if all of
 * them are found. The root is exposed both as a public field and through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.capgemini.oscar.ui.image.Image;
import com.capgemini.oscar.ui.profile.ProfileSection;

public final class ProfileBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ProfileSection creditSection;

  @NonNull
  public final AppCompatTextView firstNameTextView;

  @NonNull
  public final AppCompatTextView lastNameTextView;

  @NonNull
  public final ProfileSection logoutSection;

  @NonNull
  public final ProfileSection myWinButton;

  @NonNull
  public final Image profileImageView;

  @NonNull
  public final ProfileSection rgpdSection;

  @NonNull
  public final ProfileSection sectorSection;

  @NonNull
  public final AppCompatTextView versionTextView;

  /**
   * Fields are filled by position. backButton comes from avatar, creditSection from career,
   * firstNameTextView from footer, lastNameTextView from label, logoutSection from contact,
   * myWinButton from location, rgpdSection from personal, sectorSection from preferences and
   * versionTextView from subtitle.
   */
  public ProfileBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView avatar,
      @NonNull ConstraintLayout payments, @NonNull ProfileSection career,
      @NonNull AppCompatTextView footer, @NonNull AppCompatTextView label,
      @NonNull ProfileSection contact, @NonNull ProfileSection location, @NonNull Image image,
      @NonNull FrameLayout training, @NonNull ProfileSection personal,
      @NonNull ProfileSection preferences, @NonNull AppCompatTextView subtitle) {
    this.rootView = rootView;
    this.backButton = avatar;
    this.creditSection = career;
    this.firstNameTextView = footer;
    this.lastNameTextView = label;
    this.logoutSection = contact;
    this.myWinButton = location;
    this.profileImageView = image;
    this.rgpdSection = personal;
    this.sectorSection = preferences;
    this.versionTextView = subtitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root rather than parent. Adding
    // the root to parent happens only on request, through addView.
    View root = inflater.inflate(2131558617, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step writes id before its lookup, so after any break id names the view that was
      // absent. Later ids are never checked in that case.
      id = 2131361913;
      AppCompatImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // The payments and training layouts must exist for bind to return, although neither is
      // stored in a field.
      id = 2131362030;
      ConstraintLayout payments = rootView.findViewById(id);
      if (payments == null) {
        break missingId;
      }

      id = 2131362074;
      ProfileSection career = rootView.findViewById(id);
      if (career == null) {
        break missingId;
      }

      id = 2131362257;
      AppCompatTextView footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = 2131362393;
      AppCompatTextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = 2131362420;
      ProfileSection contact = rootView.findViewById(id);
      if (contact == null) {
        break missingId;
      }

      id = 2131362501;
      ProfileSection location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = 2131362602;
      Image image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = 2131362603;
      FrameLayout training = rootView.findViewById(id);
      if (training == null) {
        break missingId;
      }

      id = 2131362652;
      ProfileSection personal = rootView.findViewById(id);
      if (personal == null) {
        break missingId;
      }

      id = 2131362701;
      ProfileSection preferences = rootView.findViewById(id);
      if (preferences == null) {
        break missingId;
      }

      id = 2131362901;
      AppCompatTextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all twelve lookups have succeeded.
      return new ProfileBinding2((ConstraintLayout) rootView, avatar, payments, career, footer,
          label, contact, location, image, training, personal, preferences, subtitle);
    }
    // getResourceName turns the integer id into its package:type/entry name. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
