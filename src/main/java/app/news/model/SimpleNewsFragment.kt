/*
 * Shows a single news article: it reads the article id and an optional section type from its
 * arguments, asks SimpleNewsViewModel to load that article in onViewCreated, and redraws the page
 * each time the view model's state emits. bindNewsPage picks the media block (image, video or
 * playlist) and the news-kind block (article, event or deadline), shows or hides the matching
 * views, then fills in the author, cards, related articles and sharing. A shared clickEnabled flag
 * is cleared when a related cell is tapped and set again when navigation finishes or the view
 * model emits an action, so further taps are ignored until then. The favorite and share buttons
 * get tutorial bubbles and start animations after a delay, and the video player is released when
 * the view is destroyed.
 */
package app.news.model

import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat.getColor
import androidx.fragment.app.viewModels
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.news.News
import com.capgemini.oscar.api.models.news.SectionType
import com.capgemini.oscar.api.models.topic.Playlist
import app.core.ui.UserManager
import app.converters.SectorItems
import app.ui.binding.StoryBinding as FragmentSimpleNewsBinding
import app.podcast.ui.PodCastActivity
import com.capgemini.oscar.screens.cover.CoverActivity
import app.navigation.Navigation
import app.podcast.player.PodcastData
import app.ui.common.AnimationController
import app.ui.bindings.DateUtils
import app.ui.bindings.animateBounceClickThen
import app.ui.bindings.animateInvisible
import app.ui.bindings.animateVisible
import app.ui.bindings.setTextAndVisibility
import f.c.a.i.newscell.NewsDetailTopicCell
import f.c.a.i.newscell.NewsSmallCell
import app.ui.win.model.AbstractViewModel
import app.feed.section.ArticleItem as NewsCellViewModel
import com.capgemini.oscar.ui.scroll.LinkScrollView
import app.ui.util.displayLoading
import app.ui.util.requireConnection
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.news.model.NewsType2 as NewsType
import com.capgemini.oscar.screens.news.simple.SimpleNewsViewModel

@AndroidEntryPoint
class SimpleNewsFragment: SimpleNewsHiltFragment() {

    @Inject lateinit var userManager: UserManager
    @Inject lateinit var sectorConverter: SectorItems

    /**
     * The view model is scoped to this fragment, is created on first access and outlives
     * configuration changes, so the state it holds is kept across rotations.
     */
    private val viewModel: SimpleNewsViewModel by viewModels()

    /**
     * Both argument getters use requireArguments(), which throws if the fragment was built without
     * a Bundle, so instances should come from newInstance; getLong falls back to 0 when the key is
     * absent.
     */
    private val articleId: Long by lazy { requireArguments().getLong(ARTICLE_ID) }

    /**
     * Null when the article was opened without a section (links, search).
     */
    private val sectionType: SectionType? by lazy { requireArguments().getSerializable(NEWS_TYPE_KEY) as SectionType? }

    companion object {
        private const val ARTICLE_ID = "ARTICLE_ID"
        private const val NEWS_TYPE_KEY = "NEWS_TYPE_KEY"

        /**
         * Values go into the arguments Bundle rather than constructor parameters, so the system
         * can restore them when it recreates the fragment; a null sectionType is stored and read
         * back as null.
         */
        fun newInstance(articleId: Long, sectionType: SectionType?): SimpleNewsFragment {
            return SimpleNewsFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARTICLE_ID, articleId)
                    putSerializable(NEWS_TYPE_KEY, sectionType)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentSimpleNewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The cast throws if viewBinding is null or holds a different binding, so this property is
     * only usable while the inflated view exists.
     */
    private val binding: FragmentSimpleNewsBinding
        get() = viewBinding as FragmentSimpleNewsBinding

    override fun onDestroyView() {
        super.onDestroyView()
        // binding is read after super.onDestroyView(), so this depends on viewBinding still being
        // set at that point.
        binding.videoNews.release()
    }

    /**
     * Builds a full-width topic cell with small top and bottom margins and appends it to
     * contentNewsTopic; it is used for the first five cards and again for the rest when "show
     * more" is tapped.
     */
    private fun addRelatedItem(item: NewsCellViewModel) {

        val relatedItem = NewsDetailTopicCell(requireContext())
        relatedItem.bind(item)

        val itemLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val marginSmaleSize = resources.getDimensionPixelSize(R.dimen.margin_spacing_small)
        itemLayoutParams.setMargins(0,marginSmaleSize, 0, marginSmaleSize)

        relatedItem.layoutParams = itemLayoutParams

        relatedItem.setOnClickListener {
            // The flag is cleared before the bounce animation runs, so a second tap during the
            // animation cannot start a second navigation; onNewsClicked sets it back.
            if (clickEnabled) {
                clickEnabled = false
                it.animateBounceClickThen { relatedItem.setDimmed(); onNewsClicked(item.news as News) }
            }
        }
        binding.contentNewsTopic.addView(relatedItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        // Loading starts only after the views and observers are set up, and the guest flag from
        // UserManager is passed along with the article id.
        viewModel.initWith(articleId,userManager.isGuest())

    }

    private fun setupViews() {
        // The scroll view reports its own link loading, and that is mirrored onto the screen's
        // loading indicator; view?. skips the update if the view is already gone.
        binding.linkScrollView.loaderListener = (object : LinkScrollView.LoaderListener {
            override fun onLoadingChanged(isLoading: Boolean) {
                view?.displayLoading(isLoading)
            }
        })

        binding.moodboardImageView.visibility = if (this.isMoodBoardView) View.VISIBLE else View.GONE

        binding.coverImage.setOnClickListener { if (activity != null) activity!!.onBackPressed() }

        observePlaying()
        // The view may already be destroyed when the delayed task runs
        val bindingCopy = this.viewBinding as? FragmentSimpleNewsBinding
        // After 1200 ms, the favorite tutorial is shown only when onboarding is due, and any share
        // tutorial is hidden so that two bubbles never show together.
        binding.addToFavorite.postDelayed({
            if (userManager.hasToShowFavoriteOnboarding()) {
                bindingCopy?.addToFavorite?.showTutorial()
                if (bindingCopy?.share?.tutorialIsShowing == true) {
                    bindingCopy?.share?.hideTutorial()
                }
            }
        }, 1200)

        binding.addToFavorite.setOnClickListener {
            requireContext().requireConnection {
                viewModel.onFavoriteClicked()
            }
        }

        // Every ValueAnimator of both buttons is gathered and started with a 2000 ms delay, so the
        // button animations begin after the 1200 ms tutorial checks.
        val animators = ArrayList<ValueAnimator>()
        arrayOf<AnimationController>(binding.addToFavorite, binding.share).forEach({
            animators.addAll(it.animators)
        })

        for(animator in animators){
            animator.startDelay = 2000
            animator.start()
        }

        // Guests get no favorite block.
        if (userManager.isGuest()) binding.favorite.visibility = View.GONE
    }

    /**
     * While the video plays, the label, the category and the mood board image fade in, and they
     * fade out when it stops; the category is touched only when it has text, so an empty category
     * never appears.
     */
    private fun observePlaying() {
        binding.videoNews.isPlaying.observe(viewLifecycleOwner, {
            if (it) {
                binding.newsLabel.animateVisible()
                if (binding.newsCategory.text.toString().isNotEmpty()) binding.newsCategory.animateVisible()
                if (this.isMoodBoardView) binding.moodboardImageView.animateVisible()
            } else {
                binding.newsLabel.animateInvisible()
                if (binding.newsCategory.text.toString().isNotEmpty()) binding.newsCategory.animateInvisible()
                if (this.isMoodBoardView) binding.moodboardImageView.animateInvisible()
            }
        })
    }

    /**
     * This is the single guard shared by the topic cells, the related cells and the action
     * observer.
     */
    private var clickEnabled = true

    private fun observeViewModel() {
        viewModel.state.observe(viewLifecycleOwner, {
            // Null states are ignored, so the page keeps its last content.
            if (it != null) bindNewsPage(it)
        })
        viewModel.actions.observe(viewLifecycleOwner, {
            // Every action re-enables clicks, including action types that the when below does not
            // handle.
            clickEnabled = true
            when (it) {
                is SimpleNewsViewModel.ViewModelState.OfferLoaded -> {
                    val selectedOffer = it.offer
                    val intent = CoverActivity.newIntent(
                        requireContext(),
                            selectedOffer.id,
                            selectedOffer.gportOfferId,
                            selectedOffer.type,
                            sectorConverter.firstSector(selectedOffer.sectors)
                        )
                    startActivity(intent)
                }
            }
        })
        viewModel.isFavorite.observe(viewLifecycleOwner, { isFavorite -> binding.addToFavorite.setFavorite(isFavorite) })
        viewModel.loadingState.observe(viewLifecycleOwner, { isLoading -> view?.displayLoading(isLoading) })
    }

    /**
     * The navigation for the tapped news is built and opened inside a coroutine; if
     * Navigation.create returns null nothing opens, but clickEnabled is still restored once the
     * block finishes.
     */
    private fun onNewsClicked(news: News) {
        launch {
            Navigation.create(news)?.open(requireContext(), null, object : Navigation.LoadingListener {
                override fun onLoadingChanged(isLoading: Boolean) {
                    view?.displayLoading(isLoading)
                }
            })
            clickEnabled = true
        }
    }

    /**
     * Called for every non-null state, this copies its fields into the views in a fixed order:
     * header texts, media, type-specific block, author, cards, related news, and then sharing.
     */
    private fun bindNewsPage(state: SimpleNewsViewState) {
        binding.multiSectorView.sectorNames = state.sectors
        binding.title.text = state.title
        binding.linkScrollView.text = state.content
        binding.reference.setTextAndVisibility(state.reference)
        binding.newsLabel.setTextAndVisibility(state.labels)

        when (val media = state.newsMedia) {
            is NewsMedia.ImageMedia -> bindImageMedia(media)
            is NewsMedia.VideoMedia -> bindVideoMedia(media)
            is NewsMedia.PlaylistMedia -> bindAudioMedia(media)
        }

        when (val type = state.newsType) {
            is NewsType.ArticleNews -> bindNewsTopic(type)
            is NewsType.EventNews -> bindEventInfo(type)
            is NewsType.DeadlineNews -> bindNewsTypeInfo(type)
        }

        bindAuthor(state.author)

        binding.listTitleView.setItemsList(state.cardList)
        binding.listTitleView.onItemInteraction = { item, view ->
            viewModel.onItemClicked(requireContext(), item, view)
        }

        bindRelatedNews(state.relatedArticles)

        // The arrow is hidden only when both lists are null or empty; with, for example, no cards
        // but one related article, it shows.
        binding.arrowDescriptionEye.visibility =
            if (state.cardList.isNullOrEmpty() && state.relatedArticles.isNullOrEmpty()) View.GONE else View.VISIBLE

        if (state.shareEnabled) {
            binding.share.visibility = View.VISIBLE
            val bindingCopy = this.viewBinding as? FragmentSimpleNewsBinding
            // The share tutorial shows only when encouragement is on and the favorite tutorial is
            // known to be hidden; if the binding is gone by then, the comparison is false and
            // nothing happens.
            binding.share.postDelayed({
                if (state.encourageToShare && bindingCopy?.addToFavorite?.tutorialIsShowing == false) {
                    bindingCopy?.share?.showTutorial()
                }
            }, 1200)
        } else {
            binding.share.visibility = View.GONE
        }
        // The share button gets its click handler only when sharing is enabled and a URL exists;
        // otherwise this method sets no handler.
        if (state.articleUrl != null && state.shareEnabled) shareNews(state.title, state.content, state.articleUrl)
    }


    /**
     * The image view is shown and the video view hidden, which is the reverse of bindVideoMedia.
     */
    private fun bindImageMedia(media: NewsMedia.ImageMedia) {
        binding.imageNews.setImageUrl(media.url)
        binding.imageNews.visibility = View.VISIBLE
        binding.videoNews.visibility = View.GONE
    }

    /**
     * The playlist's entry at its current index supplies both the duration shown on the podcast
     * button, formatted in minutes, and the URL the button compares against to tell whether that
     * audio is playing.
     */
    private fun bindAudioMedia(media: NewsMedia.PlaylistMedia) {
        binding.imageNews.setImageUrl(media.title)
        binding.imageNews.visibility = View.VISIBLE
        binding.videoNews.visibility = View.GONE

        binding.accessPodcast.animateInvisible()
        binding.accessPodcast.duration = media.playlist?.let { playlist -> DateUtils.formatDurationMinutes(playlist.getDuration(playlist.index)) }
        binding.accessPodcast.comparePlaying = media.playlist?.getCurrentAudio(media.playlist?.index!!)?.url
        binding.accessPodcast.setOnClickListener {
            it.animateBounceClickThen {
                openPodcast(media.playlist)
            }
        }
    }

    /**
     * This does anything only when the host activity is a PodCastActivity and the playlist is
     * non-null; otherwise the tap has no effect.
     */
    fun openPodcast(openPodcast: Playlist?) {
        if (activity is PodCastActivity) {
            openPodcast?.let {
                (activity as PodCastActivity).playPodcast(PodcastData(it))
            }
        }
    }

    private fun bindVideoMedia(media: NewsMedia.VideoMedia) {
        binding.imageNews.setVisibility(View.GONE)
        binding.videoNews.setVisibility(View.VISIBLE)
        // A black placeholder is set before the URLs, so the player area is filled while the video
        // or thumbnail loads.
        binding.videoNews.setPlaceholderColor(getColor(requireContext(), R.color.black))
        binding.videoNews.videoUrl = media.url
        binding.videoNews.thumbnailUrl = media.thumbnailUrl
    }

    /**
     * An article shows reading info (its readingTime comes from rank) and hides the save-the-date
     * block; the topic block appears only when both title and cards are non-null.
     */
    private fun bindNewsTopic(type: NewsType.ArticleNews) {
        binding.saveTheDateContent.visibility = View.GONE
        binding.readingInfo.visibility = View.VISIBLE
        binding.readingInfo.date = type.date
        binding.readingInfo.readingTime = type.rank

        binding.newsCategory.setTextAndVisibility(type.category)

        binding.titleTextView.setTextAndVisibility(type.title)
        binding.dateTextView.setTextAndVisibility(type.summary)
        val title = type.title
        val cards = type.cards

        if (title != null && cards != null) {

            binding.contentNewsTopic.visibility = View.VISIBLE
            binding.newsTopicTitleTextView.visibility = View.VISIBLE
            val authorText = getString(R.string.news_author_full_text, title)
            val spannable = SpannableStringBuilder(authorText)
            // The title stands where the template holds %s, even where the template's own words
            // contain it.
            val index = getString(R.string.news_author_full_text).indexOf("%s")
            // The bold span covers title.length characters from the %s position; for example, with
            // the template "By %s" and the title "Sports", it spans characters 3 to 9.
            spannable.setSpan(
                StyleSpan(android.graphics.Typeface.BOLD),
                index,
                index + title.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            binding.newsTopicTitleTextView.setText(spannable, TextView.BufferType.SPANNABLE)

            // With eight cards, the first five are added now, "show more" appears, and its
            // listener adds the last three (takeLast(8 - 5)) and then hides itself.
            cards.take(5).forEach {
                this.addRelatedItem(it as NewsCellViewModel)
            }

            if (cards.size > 5) {
                binding.newsTopicShowMore.visibility = View.VISIBLE
                binding.newsTopicShowMore.listener = {
                    cards.takeLast(cards.size - 5).forEach {
                        addRelatedItem(it as NewsCellViewModel)
                    }
                    binding.newsTopicShowMore.visibility = View.GONE
                }
            }
        }
    }

    /**
     * An event hides the reading info and category and shows the save-the-date block; name fills
     * the first date label, description fills the second or hides it when empty, and the button
     * appears only when there is a link.
     */
    private fun bindEventInfo(type: NewsType.EventNews) {
        binding.readingInfo.visibility = View.GONE
        binding.newsCategory.visibility = View.GONE

        binding.saveTheDateContent.visibility = View.VISIBLE
        binding.locationEvent.text = type.eventLocation

        binding.saveTheDateLabel.dateText = type.name

        if (!type.description.isNullOrEmpty()) {
            binding.secondDate.dateText = type.description
        } else {
            binding.secondDate.visibility = View.GONE
        }

        binding.eventButton.visibility = if (!type.link.isNullOrEmpty()) View.VISIBLE else View.GONE

        binding.eventButton.setOnClickListener {
            openUrl(type.link)
        }
    }

    fun openUrl(url: String?) {
        var url = url
        if (url != null && !url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://$url"

        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Deadline news reuses the reading-info view, but with count as its reading time, and hides
     * the category.
     */
    private fun bindNewsTypeInfo(type: NewsType.DeadlineNews) {
        binding.saveTheDateContent.visibility = View.GONE
        binding.readingInfo.visibility = View.VISIBLE
        binding.readingInfo.date = type.date
        binding.readingInfo.readingTime = type.count

        binding.newsCategory.visibility = View.GONE
    }

    /**
     * A null author leaves authorContent with whatever visibility the layout gives it.
     */
    private fun bindAuthor(author: AuthorViewModel?) {

        if (author != null) {
            binding.authorContent.visibility = View.VISIBLE

            val authorText = getString(R.string.news_article_by_template, author.name)
            val spannable = SpannableString(authorText)
            val index = getString(R.string.news_article_by_template).indexOf("%s")
            // Unlike the topic title, this bolds from the %s position to the end of the formatted
            // text, so any template words after the name are bold too.
            spannable.setSpan(
                StyleSpan(android.graphics.Typeface.BOLD),
                index,
                authorText.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            binding.authorName.text = spannable
            binding.authorJob.setTextAndVisibility(author.jobTitle)
            binding.headerImage.setImageUrl(author.pictureUrl)
        }
    }

    /**
     * The heading and container are hidden when the list is null or empty; each cell gets weight 1
     * and zero width, so the cells share the row equally.
     */
    private fun bindRelatedNews(newsList: List<AbstractViewModel>?) {
        if (newsList.isNullOrEmpty()) {
            binding.contentRelatedNews.visibility = View.GONE
            binding.relatedArticleTextView.visibility = View.GONE
        } else {
            binding.relatedArticleTextView.visibility = View.VISIBLE
        }

        newsList?.forEachIndexed { index, articleItem ->

            val article = NewsSmallCell(requireContext())
            article.bind(articleItem as NewsCellViewModel)
            article.setOnClickListener {
                if (clickEnabled) {
                    clickEnabled = false
                    it.animateBounceClickThen { article.setDimmed(); onNewsClicked(articleItem.news as News) }
                }
            }
            val layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)
            val marginSmallSize = resources.getDimensionPixelSize(R.dimen.margin_spacing_small)

            // The first cell gets a right margin and every later one a left margin, so two cells
            // end up with twice the small margin between them.
            if (index == 0) {
                layoutParams.rightMargin = marginSmallSize
            } else {
                layoutParams.leftMargin = marginSmallSize
            }

            article.layoutParams = layoutParams

            binding.contentRelatedNews.addView(article)
        }

    }

    /**
     * The title, the article HTML converted to plain text and the URL are joined with newlines as
     * the message, and the title also serves as the subject.
     */
    fun shareNews(title: String, content: String, url: String) {
        binding.share.setOnClickListener {
            this.binding.share.hideTutorial()
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            val body = title
            val sub: String
            // FROM_HTML_MODE_COMPACT exists only from API 24, so older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sub = Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT).toString()
            } else {
                sub = Html.fromHtml(content).toString()
            }
            intent.putExtra(Intent.EXTRA_TEXT, body + "\n" + sub + "\n" + url)
            intent.putExtra(Intent.EXTRA_SUBJECT, title)
            startActivity(Intent.createChooser(intent, "Share on"))
        }
    }

    /**
     * This is true for both mood board section types and false when sectionType is null.
     */
    private val isMoodBoardView: Boolean get() = (this.sectionType == SectionType.MOOD_BOARD_PROMOTED
            || this.sectionType == SectionType.MOOD_BOARD)
}
