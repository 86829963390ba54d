/*
 * Renders a titled list whose entries are grouped under section headers. bindContent walks
 * dataList in order: for each HeaderData it appends a bold header label to the bullet container,
 * then one TypedLabelRow per ProConItem, each marked pro or con by the item's boolean. A header
 * whose items are null appears with no rows under it. The rows and headers are created in code and
 * given the universe directly.
 */
package app.ui.bullets2

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import app.snack.page.IxveNia
import app.ui.bindings.ViewUtils
import app.ui.bullets.TypedLabelRow
import app.ui.common.Universe
import app.ui.common.UniverseAware
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.Card
import com.capgemini.oscar.api.models.cover.CardsGroup
import com.capgemini.oscar.ui.labels.stories.Label
import com.capgemini.oscar.ui.labels.stories.Title

class SectionedListTemplate(
    viewModel: SectionedListViewModel,
    universe: Universe,
    storyPosition: Int,
    reversedColorName: String?
) : IxveNia<SectionedListTemplate.SectionedListViewModel>(
    universe,
    viewModel,
    R.layout.bullets2_layout,
    storyPosition,
    reversedColorName
) {
    private val titleView: Title by lazy { container.findViewById<Title>(R.id.title) }
    private val subtitleLabel: Label by lazy { container.findViewById<Label>(R.id.subtitle_label) }
    /**
     * The headers and rows built in bindContent are added here.
     */
    private val itemContainer: ViewGroup by lazy { container.findViewById<ViewGroup>(R.id.bullet_container) }

    /**
     * A type of true means pro, which is what isPro returns. Equality and hashing use both fields.
     * For example, type true with content "a" hashes to 31 * 1 + 97 = 128.
     */
    class ProConItem(val type: Boolean, val content: String) {
        fun isPro(): Boolean {
            return type
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProConItem) return false
            if (type != other.type) return false
            if (content != other.content) return false
            return true
        }

        override fun hashCode(): Int {
            var result = if (type) 1 else 0
            result = 31 * result + content.hashCode()
            return result
        }

        override fun toString(): String {
            return "ProConItem(type=$type, content=$content)"
        }
    }

    /**
     * Equality and hashing use only headerTitle, so two headers with the same title but different
     * items compare equal.
     */
    class HeaderData(val headerTitle: String) {
        var items: List<ProConItem>? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HeaderData) return false
            if (headerTitle != other.headerTitle) return false
            return true
        }

        override fun hashCode(): Int {
            return headerTitle.hashCode()
        }

        override fun toString(): String {
            return "HeaderData(headerTitle=$headerTitle)"
        }
    }

    /**
     * The generated equals and hashCode cover every constructor property, including the mutable
     * digDeepTitle, so changing it changes the hash.
     */
    data class SectionedListViewModel(
        override val cardGroup: CardsGroup,
        override val card: Card?,
        val title: String,
        val subTitle: String?,
        val dataList: List<HeaderData>,
        var digDeepTitle: String?
    ) : IxveNia.SnackViewModel(cardGroup, card) {

        override fun getSnackName(): String =
            title
        val displayTitle: String
            get() = title

        /**
         * digDeepTitle becomes the template's reversedColorName argument.
         */
        override fun createSnack(universe: Universe, storyPosition: Int): IxveNia<*> {
            return SectionedListTemplate(this, universe, storyPosition, digDeepTitle)
        }

        override fun toString(): String {
            return "ViewModel(cardGroup=$cardGroup, card=$card, title=$title, subTitle=$subTitle, dataList=$dataList, digDeepTitle=$digDeepTitle)"
        }
    }

    /**
     * Only the fixed title and subtitle are returned. The rows added dynamically get their
     * universe when they are created.
     */
    override fun getItems(): List<UniverseAware> {
        val items: MutableList<UniverseAware> = ArrayList()
        items.add(titleView)
        items.add(subtitleLabel)
        return items
    }

    override fun onStartHook() {
        super.onStartHook()
        dataStore.trackTemplateView(viewModel)
    }

    override fun bindContent() {
        titleView.text = viewModel.displayTitle
        // Only a null subtitle hides the label. An empty string is still bound and shown.
        if (viewModel.subTitle == null) {
            subtitleLabel.setVisibility(View.GONE)
        } else {
            subtitleLabel.text = viewModel.subTitle
        }
        // Views are appended with no clearing beforehand, so the container ends up holding the
        // headers and rows in dataList order.
        for (data in viewModel.dataList) {
            // Header
            itemContainer.addView(createHeaderLabel(data.headerTitle))
            val items = data.items
            if (items != null) {
                for (item in items) {
                    val row = TypedLabelRow(context)
                    row.universe = universe
                    row.text = item.content
                    row.type = item.isPro()
                    itemContainer.addView(row)
                }
            }
        }
    }

    // 소제목 레이블을 만들어 준다.
    private fun createHeaderLabel(headerTitle: String): Label {
        // The label gets 15 dp margins above and below, the bold Mulish font at 20 sp, and the
        // page's universe.
        val label = Label(context)
        val params =
            ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.topMargin = ViewUtils.dpToPx(15, context)
        params.bottomMargin = ViewUtils.dpToPx(15, context)
        label.layoutParams = params
        label.setTypeface(ResourcesCompat.getFont(context, R.font.mulish_bold), Typeface.NORMAL)
        label.text = headerTitle
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        label.universe = universe
        return label
    }
}
