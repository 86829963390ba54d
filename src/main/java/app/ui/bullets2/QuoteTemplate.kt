/*
 * Renders one quote story page: the title and citation are always shown, and the view model's
 * subtype decides the rest. A QuotePlayerViewModel gets a podcast player over a grayscale playlist
 * image; any other QuoteViewModel gets plain info and subtitle labels. The isHighlighted flag
 * drives the reversed colors, the background color, the favorite button colors and the full-screen
 * window flag. Play state is kept in isPlaying: it is synced from the player view on bind and on
 * resume, flipped on click, and reported to a weakly held PlaybackListener.
 */
package app.ui.bullets2

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import app.snack.page.IxveNia
import app.ui.bindings.DateUtils
import app.ui.bindings.ViewUtils
import app.ui.common.AnimationController
import app.ui.common.ReversibleColor
import app.ui.common.Universe
import app.ui.common.UniverseAware
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.Card
import com.capgemini.oscar.api.models.cover.CardsGroup
import com.capgemini.oscar.api.models.topic.Playlist
import com.capgemini.oscar.ui.image.Image
import com.capgemini.oscar.ui.image.Logo
import com.capgemini.oscar.ui.labels.stories.Label
import com.capgemini.oscar.ui.labels.stories.Title
import com.capgemini.oscar.ui.podcast.PodcastStoryAccess
import java.lang.ref.WeakReference

/**
 * The page's layout and view model go to the base class, and digDeepTitle is passed on as the
 * base's last argument.
 */
class QuoteTemplate(
    viewModel: QuoteViewModel,
    universe: Universe,
    storyPosition: Int,
    digDeepTitle: String?
) : IxveNia<QuoteTemplate.QuoteViewModel>(
    universe,
    viewModel,
    R.layout.quote_layout,
    storyPosition,
    digDeepTitle
) {
    /**
     * Each view is looked up only on first access, so container must already hold the inflated
     * quote layout when bindContent or a hook first touches one.
     */
    private val titleView: Title by lazy { container.findViewById<Title>(R.id.title) }
    private val logoView: Logo by lazy { container.findViewById<Logo>(R.id.logo) }
    private val imageView: Image by lazy { container.findViewById<Image>(R.id.image) }
    private val backgroundFilter: View by lazy { container.findViewById<View>(R.id.background_filter) }
    private val citationLabel: Label by lazy { container.findViewById<Label>(R.id.citation_label) }
    private val subTitleLabel: Label by lazy { container.findViewById<Label>(R.id.subtitle_label) }
    private val infoLabel: Label by lazy { container.findViewById<Label>(R.id.info_label) }
    private val playerView: PodcastStoryAccess by lazy { container.findViewById<PodcastStoryAccess>(R.id.podcast_access) }
    /**
     * This is the last known or requested play state. updatePlayingState sets it from the player
     * view, and the click listener sets it to the opposite of the current state before reporting.
     */
    private var isPlaying = false

    /**
     * Receives the playlist and the requested play state when the user taps the player view.
     */
    interface PlaybackListener {
        fun onPlayStateChanged(playList: Playlist, playing: Boolean)
    }

    /**
     * The cast below holds because bindContent calls this only when viewModel is a
     * QuotePlayerViewModel.
     */
    private fun bindPlayerView() {
        playerView.setVisibility(View.VISIBLE)
        imageView.setVisibility(View.VISIBLE)
        backgroundFilter.setVisibility(View.VISIBLE)
        // The filter is set to full alpha further down and fades to 0.8 once the image loads, so
        // the image shows partly through the primary color.
        imageView.addLoadCallback {
            backgroundFilter.animate().alpha(0.8f).setDuration(300)
        }
        // The playlist's current index serves as the item id for the image, duration and audio
        // lookups.
        val playlist = (viewModel as QuotePlayerViewModel).playlist
        val itemId = playlist.index
        imageView.setImageUrl(playlist.getImageUrl(itemId))
        // A saturation of 0 turns the image grayscale.
        val matrix = ColorMatrix()
        matrix.setSaturation(0f)
        imageView.setColorFilter(ColorMatrixColorFilter(matrix))
        imageView.animate().alpha(1f).setDuration(300)
        backgroundFilter.setAlpha(1f)
        backgroundFilter.setBackgroundColor(universe.resolvePrimaryColor(context))
        playerView.duration = DateUtils.formatDurationMinutes(playlist.getDuration(itemId))
        playerView.comparePlaying = playlist.getCurrentAudio(itemId).url
        // The listener is only notified after the fade-out ends. If the weak reference has been
        // cleared, or was never set, the tap only fades the view.
        playerView.setOnClickListener { v: View ->
            isPlaying = !playerView.playing
            ViewUtils.fadeOut(v) {
                val wr = (viewModel as QuotePlayerViewModel).listener
                if (wr != null) {
                    val listener = wr.get()
                    listener?.onPlayStateChanged(playlist, isPlaying)
                }
            }
        }

        // Without info the logo is hidden and the generic listen title is used. With info, the
        // info goes into the subtitle label and the "by" title is used.
        if (viewModel.info.isNullOrEmpty()) {
            logoView.visibility = View.GONE
            playerView.title = context.getString(R.string.quote_listen_thesis)
        } else {
            ViewUtils.bindText(subTitleLabel, viewModel.info)
            playerView.title = context.getString(R.string.quote_listen_thesis_by)
        }
        updatePlayingState()
    }

    /**
     * Refreshes the icon from the player view's current hash code, then copies its playing flag
     * into isPlaying.
     */
    private fun updatePlayingState() {
        playerView.updatePlayingIcon(playerView.currentHashCode)
        isPlaying = playerView.playing
    }

    /**
     * Hides every player-related view, so only the text labels remain.
     */
    private fun bindQuoteView() {
        playerView.setVisibility(View.GONE)
        imageView.setVisibility(View.GONE)
        backgroundFilter.setVisibility(View.GONE)
        ViewUtils.bindText(infoLabel, viewModel.info)
        ViewUtils.bindText(subTitleLabel, viewModel.subTitle)
    }

    /**
     * This is the non-highlighted variant: isHighlighted is always false.
     */
    class QuoteCardViewModel(
        override val cardGroup: CardsGroup,
        override val card: Card?,
        title: String,
        citation: String,
        subTitle: String?,
        info: String?,
        reversedLabel: String?
    ) : QuoteViewModel(cardGroup, card, title, citation, subTitle, info, false, reversedLabel)

    /**
     * This is the highlighted text variant: isHighlighted is always true.
     */
    class QuoteTextViewModel(
        override val cardGroup: CardsGroup,
        override val card: Card?,
        title: String,
        citation: String,
        subTitle: String?,
        info: String?,
        reversedLabel: String?
    ) : QuoteViewModel(cardGroup, card, title, citation, subTitle, info, true, reversedLabel)

    /**
     * This variant is always highlighted and always has a null subtitle. The listener defaults to
     * null, which means taps are reported to no one.
     */
    class QuotePlayerViewModel(
        override val cardGroup: CardsGroup,
        override val card: Card?,
        val playlist: Playlist,
        listener: WeakReference<PlaybackListener>? = null,
        info: String?,
        title: String,
        citation: String,
        reversedLabel: String? = null
    ) : QuoteViewModel(cardGroup, card, title, citation, null, info, true, reversedLabel) {
        var listener: WeakReference<PlaybackListener>? = null

        init {
            this.listener = listener
        }
    }

    /**
     * reversedColorName is passed to the template as its digDeepTitle argument when the page is
     * created.
     */
    open class QuoteViewModel(
        override val cardGroup: CardsGroup,
        card: Card?,
        val title: String,
        val citation: String,
        val subTitle: String?,
        val info: String?,
        val isHighlighted: Boolean,
        val reversedColorName: String?
    ) : IxveNia.SnackViewModel(cardGroup, card) {

        override fun getSnackName(): String =
            title

        val heading: String?
            get() = title

        override fun createSnack(universe: Universe, storyPosition: Int): IxveNia<*> {
            return QuoteTemplate(this, universe, storyPosition, reversedColorName)
        }
    }

    override fun animationControllers(): List<AnimationController> {
        return ArrayList()
    }

    /**
     * Copies the highlight flag into the favorite repository and records a view of this template
     * every time the page starts.
     */
    override fun onStartHook() {
        super.onStartHook()
        favoriteRepository.reversedColor = viewModel.isHighlighted
        dataStore.trackTemplateView(viewModel)
    }

    /**
     * Re-reads the play state on every resume, so the icon and isPlaying match the player view.
     */
    override fun onResumeHook() {
        super.onResumeHook()
        updatePlayingState()
    }

    override fun bindContent() {
        // The list is nullable-typed and null entries are skipped, so each remaining view gets the
        // same reversed flag as the view model.
        for (reversibleColor in listOf<ReversibleColor?>(
            titleView,
            background,
            logoView,
            citationLabel,
            subTitleLabel,
            infoLabel
        )) {
            if (reversibleColor != null) {
                reversibleColor.reversedColor = viewModel.isHighlighted
            }
        }

        // Highlighted pages get a primary-color background and light favorite colors. Other pages
        // get the background color, a primary-tinted logo and primary favorite colors.
        if (viewModel.isHighlighted) {
            applyBackground(universe.resolvePrimaryColor(context))
            backToTopButton?.reversedColor = true
            favoriteButton?.activatedColor = universe.lightColorRes
            favoriteButton?.disableColor = universe.lightColorRes
        } else {
            applyBackground(universe.resolveBackgroundColor(context))
            logoView.setColorFilter(universe.resolvePrimaryColor(context))
            favoriteButton?.activatedColor = universe.primaryColorRes
            favoriteButton?.disableColor = universe.primaryColorRes
        }

        titleView.text = viewModel.heading
        citationLabel.text = viewModel.citation
        if (viewModel is QuotePlayerViewModel) {
            bindPlayerView()
        } else {
            bindQuoteView()
        }
    }

    /**
     * Only highlighted quotes request a full-screen window.
     */
    override fun hasFullScreenWindow(): Boolean {
        return viewModel.isHighlighted
    }

    /**
     * The image and player views are not in this list.
     */
    override fun getItems(): List<UniverseAware> {
        return listOf(titleView, logoView, citationLabel, subTitleLabel, infoLabel)
    }
}
