/*
 * Binds a FrameLayout item containing a text label, two icons, a value label and a value text.
 * bind checks five child ids in order and casts the root to FrameLayout partway through. It then
 * builds the binding with that root passed as both rootView and content.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class ItemInfoBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final AppCompatTextView durationTextView;

  @NonNull
  public final AppCompatTextView questionNumber;

  @NonNull
  public final AppCompatTextView questionTextView;

  @NonNull
  private final FrameLayout rootView;

  /**
   * Only three views are kept: durationTextView comes from label, questionNumber from valueLabel
   * and questionTextView from value.
   */
  public ItemInfoBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView label,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView secondIcon,
      @NonNull FrameLayout content, @NonNull AppCompatTextView valueLabel,
      @NonNull AppCompatTextView value) {
    this.durationTextView = label;
    this.questionNumber = valueLabel;
    this.questionTextView = value;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362140;
      AppCompatTextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = 2131362322;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362326;
      AppCompatImageView secondIcon = rootView.findViewById(id);
      if (secondIcon == null) {
        break missingId;
      }

      // The cast sits between the icon lookups and the value lookups. A wrong root type with both
      // icons present fails here, before the value ids are checked.
      FrameLayout content = (FrameLayout) rootView;

      id = 2131362613;
      AppCompatTextView valueLabel = rootView.findViewById(id);
      if (valueLabel == null) {
        break missingId;
      }

      id = 2131362614;
      AppCompatTextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      return new ItemInfoBinding(content, label, icon, secondIcon, content, valueLabel, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
