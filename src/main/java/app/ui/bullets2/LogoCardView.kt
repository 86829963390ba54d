/*
 * Displays a story card with one logo, a title, and an optional subtitle and content, using layout
 * bullets2_bullet_d. The nested ViewModel builds the view through createSnack. bindContent copies
 * each field into the child view with the matching id, and onStartHook records the view model with
 * dataStore after the base hook runs.
 */
package app.ui.bullets2

import app.snack.page.IxveNia
import app.snack.page.IxveNia.SnackViewModel
import app.ui.common.Universe
import app.ui.common.UniverseAware
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.Card
import com.capgemini.oscar.api.models.cover.CardsGroup
import com.capgemini.oscar.ui.image.Logo
import com.capgemini.oscar.ui.labels.stories.Label
import com.capgemini.oscar.ui.labels.stories.Title

class LogoCardView(viewModel: ViewModel, universe: Universe, storyPosition: Int, digDeepTitle: String?) : IxveNia<LogoCardView.ViewModel>(universe, viewModel, R.layout.bullets2_bullet_d, storyPosition, digDeepTitle) {
  /**
   * Each child view is looked up in container on first access and then cached, so container must
   * hold the inflated layout by then.
   */
  private val titleView by lazy { container.findViewById<Title>(R.id.title) }
  private val subtitleLabel by lazy { container.findViewById<Label>(R.id.subTitle) }
  private val contentLabel by lazy { container.findViewById<Label>(R.id.content) }
  private val logo by lazy { container.findViewById<Logo>(R.id.logo) }

  override fun onStartHook() {
    super.onStartHook()

    dataStore.trackTemplateView(viewModel)
  }

  override fun bindContent() {
    titleView.setText(viewModel.title)
    subtitleLabel.setText(viewModel.subTitle)
    contentLabel.setText(viewModel.content)
    logo.imageUrl = viewModel.logoUrl
  }

  override fun getItems(): List<UniverseAware> = listOf(titleView, subtitleLabel, contentLabel, logo)

  data class ViewModel(
    override val cardGroup: CardsGroup,
    override val card: Card?,
        val title: String,
        val logoUrl: String,
    val subTitle: String?,
    val content: String?,
        var digDeepTitle: String?
  ) : SnackViewModel(cardGroup, card) {

    // digDeepTitle is a var, so the view gets whatever value it holds when createSnack is called.
    override fun createSnack(universe: Universe, storyPosition: Int): LogoCardView = LogoCardView(this, universe, storyPosition, digDeepTitle)

    override fun getSnackName(): String = title
  }
}
