/*
 * Binds a layout rooted in a ConstraintLayout with a header, an icon, an image, three groups that
 * each hold a RelativeLayout, a WinSubmitSectionEmpty and a WinSubmitSection, several text views
 * and a footer. inflate creates the layout detached, attaches it only when asked, then calls bind,
 * which checks sixteen ids one after another and returns a binding only once all of them exist.
 * The first missing id ends the block and is reported by resource name in a NullPointerException.
 * Each group's three views sit under consecutive ids, and the constructor maps them to block1–3,
 * empty1–3 and descriptionField, nameField and opportunityField, in that order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.ui.win.WinSubmitSection;
import com.capgemini.oscar.ui.win.WinSubmitSectionEmpty;

public final class WinSubmitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * alertView is the LinearLayout that bind calls header, found under 2131361872.
   */
  @NonNull
  public final LinearLayout alertView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RelativeLayout block1;

  @NonNull
  public final WinSubmitSectionEmpty empty1;

  /**
   * descriptionField, nameField and opportunityField receive section1, section2 and section3
   * respectively.
   */
  @NonNull
  public final WinSubmitSection descriptionField;

  @NonNull
  public final RelativeLayout block2;

  @NonNull
  public final WinSubmitSectionEmpty empty2;

  @NonNull
  public final WinSubmitSection nameField;

  @NonNull
  public final RelativeLayout block3;

  @NonNull
  public final WinSubmitSectionEmpty empty3;

  @NonNull
  public final WinSubmitSection opportunityField;

  /**
   * title holds the text view bind calls text (2131362770), while titleTextView holds the one bind
   * calls title (2131362857); the names cross over, so check the id before editing either.
   */
  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Arguments must follow bind's lookup order; because many share a type, swapping two of them,
   * such as two RelativeLayouts or two WinSubmitSections, still compiles but binds the wrong
   * views.
   */
  public WinSubmitBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout header,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView image,
      @NonNull RelativeLayout block1, @NonNull WinSubmitSectionEmpty emptySection1,
      @NonNull WinSubmitSection section1, @NonNull AppCompatTextView label,
      @NonNull RelativeLayout block2, @NonNull WinSubmitSectionEmpty emptySection2,
      @NonNull WinSubmitSection section2, @NonNull RelativeLayout block3,
      @NonNull WinSubmitSectionEmpty emptySection3, @NonNull WinSubmitSection section3,
      @NonNull AppCompatTextView text, @NonNull AppCompatTextView title,
      @NonNull RelativeLayout footer) {
    this.rootView = rootView;
    this.alertView = header;
    this.image = image;
    this.block1 = block1;
    this.empty1 = emptySection1;
    this.descriptionField = section1;
    this.block2 = block2;
    this.empty2 = emptySection2;
    this.nameField = section2;
    this.block3 = block3;
    this.empty3 = emptySection3;
    this.opportunityField = section3;
    this.title = text;
    this.titleTextView = title;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WinSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the addView below, so the
    // ConstraintLayout root is what reaches bind.
    View root = inflater.inflate(2131558634, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WinSubmitBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set.
    int id;
    missingId: {
      id = 2131361872;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = 2131361920;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362020;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = 2131362108;
      RelativeLayout block1 = rootView.findViewById(id);
      if (block1 == null) {
        break missingId;
      }

      id = 2131362109;
      WinSubmitSectionEmpty emptySection1 = rootView.findViewById(id);
      if (emptySection1 == null) {
        break missingId;
      }

      id = 2131362110;
      WinSubmitSection section1 = rootView.findViewById(id);
      if (section1 == null) {
        break missingId;
      }

      id = 2131362112;
      // label and footer must exist for bind to succeed, although afterwards they are reachable
      // only through the view tree.
      AppCompatTextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = 2131362504;
      RelativeLayout block2 = rootView.findViewById(id);
      if (block2 == null) {
        break missingId;
      }

      id = 2131362505;
      WinSubmitSectionEmpty emptySection2 = rootView.findViewById(id);
      if (emptySection2 == null) {
        break missingId;
      }

      id = 2131362506;
      WinSubmitSection section2 = rootView.findViewById(id);
      if (section2 == null) {
        break missingId;
      }

      id = 2131362550;
      RelativeLayout block3 = rootView.findViewById(id);
      if (block3 == null) {
        break missingId;
      }

      id = 2131362551;
      WinSubmitSectionEmpty emptySection3 = rootView.findViewById(id);
      if (emptySection3 == null) {
        break missingId;
      }

      id = 2131362552;
      WinSubmitSection section3 = rootView.findViewById(id);
      if (section3 == null) {
        break missingId;
      }

      id = 2131362770;
      AppCompatTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = 2131362857;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131362863;
      RelativeLayout footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all sixteen lookups have succeeded.
      return new WinSubmitBinding((ConstraintLayout) rootView, header, icon, image, block1,
          emptySection1, section1, label, block2, emptySection2, section2, block3, emptySection3,
          section3, text, title, footer);
    }
    // Example: if block2 under 2131362504 is absent, the first seven lookups pass, id stays
    // 2131362504 and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
