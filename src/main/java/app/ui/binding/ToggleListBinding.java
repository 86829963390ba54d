/*
 * Maps a page layout with a switch, a list and several texts inside a FrameLayout root. inflate
 * creates the layout and passes its root to bind. bind looks up six children by id in order and
 * hands them to the constructor with the root cast to FrameLayout. The constructor stores each
 * child in a public field, several under names that differ from the lookup variables. A missing
 * child ends bind with a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ToggleListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SwitchCompat allSectorSwitch;

  /**
   * Set from the view that bind finds as titleText.
   */
  @NonNull
  public final AppCompatTextView errorPlaceHolder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView subtitleSectorPage;

  @NonNull
  public final RelativeLayout switchContent;

  /**
   * Set from the view that bind finds as footerText.
   */
  @NonNull
  public final AppCompatTextView titleSectorPage;

  public ToggleListBinding(@NonNull FrameLayout rootView, @NonNull SwitchCompat toggle,
      @NonNull AppCompatTextView titleText, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView subtitleText, @NonNull RelativeLayout container,
      @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.allSectorSwitch = toggle;
    this.errorPlaceHolder = titleText;
    this.recyclerView = recyclerView;
    this.subtitleSectorPage = subtitleText;
    this.switchContent = container;
    this.titleSectorPage = footerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so a non-null parent only supplies layout params. A true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(2131558581, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleListBinding bind(@NonNull View rootView) {
    // Find each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups stop at the first null. For example, if the switch is present but the recycler
      // view is not, id holds the recycler view's id at the break.
      id = 2131361876;
      SwitchCompat toggle = rootView.findViewById(id);
      if (toggle == null) {
        break missingId;
      }

      id = 2131362155;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362628;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362777;
      AppCompatTextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362785;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = 2131362855;
      AppCompatTextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      // Arguments are positional and three are AppCompatTextView, so swapping them still compiles
      // but fills the wrong fields.
      return new ToggleListBinding((FrameLayout) rootView, toggle, titleText, recyclerView,
          subtitleText, container, footerText);
    }
    // Reached only through a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
