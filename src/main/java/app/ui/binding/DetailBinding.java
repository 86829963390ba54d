/*
 * Wraps one inflated layout whose root is a NestedScrollView and exposes its image and text views
 * as typed final fields. Callers either inflate the layout through one of the two inflate methods
 * or pass an existing view straight to bind. Both routes end in bind, which looks up each child by
 * id in a fixed order and builds the binding only when all of them exist. If any lookup fails,
 * bind throws a NullPointerException naming the missing resource, so a layout that lacks one of
 * these views fails at bind time rather than on first use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class DetailBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Holds the view that bind found under 2131362255, which reaches the constructor as its label1
   * argument.
   */
  @NonNull
  public final AppCompatTextView firebaseToken;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final AppCompatTextView label3;

  @NonNull
  public final AppCompatTextView label4;

  @NonNull
  public final AppCompatTextView label5;

  @NonNull
  public final AppCompatTextView label6;

  @NonNull
  public final AppCompatTextView label7;

  @NonNull
  public final AppCompatTextView label8;

  /**
   * Only stores references; a caller that builds a binding directly, without bind, must pass views
   * from the same layout, because nothing here checks their ids.
   */
  public DetailBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView extraLabel,
      @NonNull AppCompatTextView label1, @NonNull AppCompatTextView label2,
      @NonNull AppCompatTextView label3, @NonNull AppCompatTextView label4,
      @NonNull AppCompatTextView label5, @NonNull AppCompatTextView label6,
      @NonNull AppCompatTextView label7, @NonNull AppCompatTextView label8) {
    this.rootView = rootView;
    this.image = image;
    this.firebaseToken = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached, so the caller adds it wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is always left to the addView below, so inflate returns the layout root itself
    // rather than the parent, and bind receives the NestedScrollView it casts.
    View root = inflater.inflate(2131558430, parent, false);
    // Passing true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set.
    int id;
    missingId: {
      id = 2131362065;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = 2131362254;
      AppCompatTextView extraLabel = rootView.findViewById(id);
      if (extraLabel == null) {
        break missingId;
      }

      id = 2131362255;
      AppCompatTextView label1 = rootView.findViewById(id);
      if (label1 == null) {
        break missingId;
      }

      id = 2131362639;
      AppCompatTextView label2 = rootView.findViewById(id);
      if (label2 == null) {
        break missingId;
      }

      id = 2131362640;
      AppCompatTextView label3 = rootView.findViewById(id);
      if (label3 == null) {
        break missingId;
      }

      id = 2131362641;
      AppCompatTextView label4 = rootView.findViewById(id);
      if (label4 == null) {
        break missingId;
      }

      id = 2131362642;
      AppCompatTextView label5 = rootView.findViewById(id);
      if (label5 == null) {
        break missingId;
      }

      id = 2131362643;
      AppCompatTextView label6 = rootView.findViewById(id);
      if (label6 == null) {
        break missingId;
      }

      id = 2131362644;
      AppCompatTextView label7 = rootView.findViewById(id);
      if (label7 == null) {
        break missingId;
      }

      id = 2131362645;
      AppCompatTextView label8 = rootView.findViewById(id);
      if (label8 == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // NestedScrollView throws ClassCastException here, not the missing-view error.
      return new DetailBinding((NestedScrollView) rootView, image, extraLabel, label1, label2,
          label3, label4, label5, label6, label7, label8);
    }
    // Example: if image is found but 2131362254 is absent, id still holds 2131362254 and the
    // message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
