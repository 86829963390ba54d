package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.capgemini.oscar.ui.tags.sector.SectorFlowLayout;
import com.facebook.stetho.R;

import core.binding.LayoutBinding;

/**
 * There is no inflate; bind works on a view inflated elsewhere.
 */
public final class SectorFlowBinding implements LayoutBinding {
  public final SectorFlowLayout sectorFlow;

  public final AppCompatTextView titleText;

  public SectorFlowBinding(@NonNull final LinearLayout rootView, final SectorFlowLayout sectorFlow,
                            final AppCompatTextView titleText) {
    this.sectorFlow = sectorFlow;
    this.titleText = titleText;
  }

  /**
   * sectorFlow is checked before the title, so if both are absent the error names 2131362707. The
   * root must be a LinearLayout.
   */
  public static SectorFlowBinding bind(@NonNull final View rootView) {
    final int id;
    final SectorFlowLayout sectorFlow = rootView.findViewById(2131362707);
    if (sectorFlow != null) {
      final AppCompatTextView titleText = rootView.findViewById(R.id.title);
      if (titleText != null) {
        return new SectorFlowBinding((LinearLayout) rootView, sectorFlow, titleText);
      }
      id = R.id.title;
    } else {
      id = 2131362707;
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
            .getResourceName(id)));
  }
}
