/*
 * Shows a video story from the snack_video_story layout with a title, a video with a thumbnail, a
 * subtitle, content text and reading info. VideoStoryViewModel creates the template through
 * createSnack, and bindContent copies its fields into the lazily looked-up views. On both stop and
 * destroy, playback is stopped and the thumbnail is shown again. onStartHook reports each start
 * through dataStore, and getItems hands all five views on as UniverseAware.
 */
package app.ui.bullets2

import app.snack.page.IxveNia
import app.ui.common.Universe
import app.ui.common.UniverseAware
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.Card
import com.capgemini.oscar.api.models.cover.CardsGroup
import com.capgemini.oscar.ui.labels.common.ReadingInfo
import com.capgemini.oscar.ui.labels.stories.Title
import com.capgemini.oscar.ui.video.Video
import java.util.Date

class VideoStoryTemplate(viewModel: VideoStoryViewModel, universe: Universe, position: Int, digDeepTitle: String?) :
    IxveNia<VideoStoryTemplate.VideoStoryViewModel>(
        universe, viewModel, R.layout.snack_video_story, position, digDeepTitle
    ) {

    val titleView by lazy {
        container.findViewById<Title>(R.id.title)
    }
    val videoView by lazy {
        container.findViewById<Video>(R.id.video)
    }
    val subTitleLabel by lazy {
        container.findViewById<com.capgemini.oscar.ui.labels.stories.Label>(R.id.subTitle)
    }

    val contentLabel by lazy {
        container.findViewById<com.capgemini.oscar.ui.labels.stories.Label>(R.id.content)
    }

    val readingInfoView by lazy {
        container.findViewById<ReadingInfo>(com.capgemini.oscar.R.id.readingInfo)
    }

    override fun onDestroyHook() {
        // The base destroy logic runs first, and then the video is reset the same way as on stop.
        super.onDestroyHook()
        videoView.stopVideo()
        videoView.showThumbnail()
    }

    override fun onStopHook() {
        // Stopping and then showing the thumbnail returns the view to its state before playback
        // for the next start.
        videoView.stopVideo()
        videoView.showThumbnail()
    }

    override fun onStartHook() {
        super.onStartHook()
        dataStore.trackTemplateView(viewModel)
    }

    override fun bindContent() {
        titleView.text = viewModel.getTitleText()
        // placeholderUrl and videoUrl may be null and are passed to the Video view unchanged.
        videoView.thumbnailUrl = viewModel.placeholderUrl
        videoView.videoUrl = viewModel.videoUrl
        subTitleLabel.text = viewModel.subTitle
        contentLabel.text = viewModel.content
        // time is non-null in this model, and watchTimeSeconds fills the reading-time field.
        readingInfoView.date = viewModel.time
        readingInfoView.setUniverse(true)
        readingInfoView.readingTime = viewModel.watchTimeSeconds
    }

    /**
     * The order here is title, subtitle, content, video and then reading info.
     */
    override fun getItems() = listOf<UniverseAware>(titleView, subTitleLabel, contentLabel, videoView, readingInfoView)

    /**
     * As a data class, equals and hashCode cover all ten constructor properties, including the
     * mutable digDeepTitle, so changing it changes equality.
     */
    data class VideoStoryViewModel(
        override val cardGroup: CardsGroup,
        override val card: Card?,
        val title: String,
        val placeholderUrl: String?,
        val videoUrl: String?,
        val subTitle: String,
        val time: Date,
        val watchTimeSeconds: Int?,
        val content: String,
        var digDeepTitle: String?
    ) : SnackViewModel(cardGroup, card) {
        override fun getSnackName() = title
        // digDeepTitle is read at the moment of creation and passed to the new template.
        override fun createSnack(universe: Universe, position: Int) = VideoStoryTemplate(
            this, universe, position, digDeepTitle
        )

        fun getTitleText() = title

        // Replaces the generated toString; it prints every property but labels the class as
        // ViewModel.
        override fun toString() =
            "ViewModel(cardGroup=$cardGroup, card=$card, title=$title, placeholderUrl=$placeholderUrl" +
                ", videoUrl=$videoUrl, subTitle=$subTitle, time=$time, watchTimeSeconds=$watchTimeSeconds" +
                ", content=$content, digDeepTitle=$digDeepTitle)"
    }
}
