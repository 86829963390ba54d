/*
 * Displays a story card whose logo slot shows a list of logo URLs through a RotatingLogos view,
 * using layout bullets2_bullet_c. The nested ViewModel builds the view through createSnack, and
 * bindContent fills the title, subtitle and content and hands over the URL list. Rotation is
 * started in onCreateHook and stopped in onDestroyHook, and onStartHook records the view model
 * with dataStore after the base hook runs.
 */
package app.ui.bullets2

import app.snack.page.IxveNia
import app.snack.page.IxveNia.SnackViewModel
import app.ui.common.Universe
import app.ui.common.UniverseAware
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.Card
import com.capgemini.oscar.api.models.cover.CardsGroup
import com.capgemini.oscar.ui.image.RotatingLogos
import com.capgemini.oscar.ui.labels.stories.Label
import com.capgemini.oscar.ui.labels.stories.Title

class LogosCardView(viewModel: ViewModel, universe: Universe, storyPosition: Int, digDeepTitle: String?) : IxveNia<LogosCardView.ViewModel>(universe, viewModel, R.layout.bullets2_bullet_c, storyPosition, digDeepTitle) {
  private val titleView by lazy { container.findViewById<Title>(R.id.title) }
  private val subtitleLabel by lazy { container.findViewById<Label>(R.id.subTitle) }
  private val contentLabel by lazy { container.findViewById<Label>(R.id.content) }
  /**
   * This uses the same R.id.logo id as the single-logo card, but the view is read here as a
   * RotatingLogos.
   */
  private val rotatingLogos by lazy { container.findViewById<RotatingLogos>(R.id.logo) }

  override fun onCreateHook() {
    rotatingLogos.startRotation()
  }

  /**
   * This pairs with startRotation in onCreateHook, and each hook reads rotatingLogos, which
   * triggers its lazy lookup.
   */
  override fun onDestroyHook() {
    rotatingLogos.stopRotation()
  }

  override fun onStartHook() {
    super.onStartHook()

    dataStore.trackTemplateView(viewModel)
  }

  override fun bindContent() {
    titleView.setText(viewModel.title)
    subtitleLabel.setText(viewModel.subTitle)
    contentLabel.setText(viewModel.content)

    rotatingLogos.imagesUrls = viewModel.logos
  }

  override fun getItems(): List<UniverseAware> = listOf(titleView, subtitleLabel, contentLabel, rotatingLogos)

  data class ViewModel(
    override val cardGroup: CardsGroup,
    override val card: Card?,
        val title: String,
        val logos: List<String>,
    val subTitle: String,
    val content: String,
        var digDeepTitle: String?
  ) : SnackViewModel(cardGroup, card) {

    override fun createSnack(universe: Universe, storyPosition: Int): LogosCardView = LogosCardView(this, universe, storyPosition, digDeepTitle)

    override fun getSnackName(): String = title
  }
}
