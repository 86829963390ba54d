/*
 * Binds an inflated story layout rooted in a FrameLayout and exposes its title, three labels and a
 * nested binding for an included sub-layout. bind checks nine required views in a fixed order. One
 * of them is not kept as a plain view but handed to BackToTopBinding.bind, whose result becomes
 * templateIndicator. A missing view stops the lookup, and a NullPointerException names its id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.capgemini.oscar.ui.image.Image;
import com.capgemini.oscar.ui.image.Logo;
import com.capgemini.oscar.ui.labels.stories.Label;
import com.capgemini.oscar.ui.labels.stories.Title;
import com.capgemini.oscar.ui.podcast.PodcastStoryAccess;
import com.capgemini.oscar.R;

public final class PodcastStoryBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final Label captionLabel;

  @androidx.annotation.NonNull
  public final Title title;

  @androidx.annotation.NonNull
  public final BackToTopBinding templateIndicator;

  @androidx.annotation.NonNull
  public final Label subtitleLabel;

  @androidx.annotation.NonNull
  public final Label titleLabel;

  /**
   * Keeps only the root, captionLabel, subtitleLabel, titleLabel, the header title and the nested
   * binding. The toolbar, vertical content, background and category logo are checked only for
   * being present.
   */
  public PodcastStoryBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull PodcastStoryAccess articleToolbar,
      @androidx.annotation.NonNull Label titleLabel, @androidx.annotation.NonNull View verticalContent,
      @androidx.annotation.NonNull Image background, @androidx.annotation.NonNull Label subtitleLabel,
      @androidx.annotation.NonNull Logo category, @androidx.annotation.NonNull Label captionLabel,
      @androidx.annotation.NonNull BackToTopBinding storyBinding,
      @androidx.annotation.NonNull Title headerTitle) {
    this.rootView = rootView;
    this.captionLabel = captionLabel;
    this.title = headerTitle;
    this.templateIndicator = storyBinding;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
  }

  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static PodcastStoryBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = 2131361807;
      PodcastStoryAccess articleToolbar = rootView.findViewById(id);
      if (articleToolbar == null) {
        break missingId;
      }

      id = 2131361900;
      Label titleLabel = rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }

      id = 2131361918;
      View verticalContent = rootView.findViewById(id);
      if (verticalContent == null) {
        break missingId;
      }

      id = 2131361919;
      Image background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = 2131362009;
      Label subtitleLabel = rootView.findViewById(id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = 2131362615;
      Logo category = rootView.findViewById(id);
      if (category == null) {
        break missingId;
      }

      id = 2131362735;
      Label captionLabel = rootView.findViewById(id);
      if (captionLabel == null) {
        break missingId;
      }

      id = 2131362804;
      // Found as a plain View because its children are bound separately through the nested binding
      // class.
      View storyBinding = rootView.findViewById(id);
      if (storyBinding == null) {
        break missingId;
      }
      // Runs after the presence check, so a missing include is reported by this method. Anything
      // the nested bind throws propagates unchanged and does not go through the id-based message.
      BackToTopBinding storyBinding_ = BackToTopBinding.bind(storyBinding);

      // This id comes from the generated R class rather than a literal, but it is stored in id
      // like the others, so a missing title is reported the same way.
      id = R.id.title;
      Title headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      return new PodcastStoryBinding((FrameLayout) rootView, articleToolbar, titleLabel,
          verticalContent, background, subtitleLabel, category, captionLabel, storyBinding_,
          headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
