/*
 * Binds a LinearLayout-rooted layout to a SectorFlowLayout found under 2131362707 and a title text
 * view found under R.id.title. It fails with a NullPointerException naming whichever of the two is
 * missing first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.capgemini.oscar.ui.tags.sector.SectorFlowLayout;
import com.capgemini.oscar.R;

import androidx.viewbinding.ViewBinding;

public final class SectorFlowBinding implements ViewBinding {
  public final SectorFlowLayout sectorFlow;

  public final AppCompatTextView title;

  @NonNull
  private final LinearLayout rootView;

  public SectorFlowBinding(@NonNull final LinearLayout rootView, final SectorFlowLayout sectorFlow,
                            final AppCompatTextView titleText) {
    this.sectorFlow = sectorFlow;
    this.title = titleText;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SectorFlowBinding bind(@NonNull final View rootView) {
    final int id;
    final SectorFlowLayout sectorFlow = rootView.findViewById(2131362707);
    if (sectorFlow != null) {
      final AppCompatTextView titleText = rootView.findViewById(R.id.title);
      if (titleText != null) {
        // The root is cast only after both lookups succeed.
        return new SectorFlowBinding((LinearLayout) rootView, sectorFlow, titleText);
      }
      // Reached when the sector flow exists but R.id.title does not; the message then carries the
      // title resource's name.
      id = R.id.title;
    } else {
      id = 2131362707;
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
            .getResourceName(id)));
  }
}
