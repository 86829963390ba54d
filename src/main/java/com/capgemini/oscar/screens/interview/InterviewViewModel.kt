/*
 * Backs the interview screen. initWith publishes the favorite flag and header from the locale
 * cache, then loads the full interview from the repository. The full interview is kept in
 * currentInterview and reused by story building and podcast start. Any of loadFullInterview,
 * onStartStory or startPodcast can be the first to fill it. onFavoriteClicked does nothing until
 * one of them has. Each mutable stream is kept private and exposed only as read-only LiveData.
 */
package com.capgemini.oscar.screens.interview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.converters.InterviewMapper
import app.converters.StoryConverter
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.datacache.locale.LocaleDataCache
import app.favorite.folder2.BottomSheetManager
import app.interview.detail.FullInterviewViewState
import app.interview.detail.InterviewHeaderViewState
import app.podcast.player.PodcastData
import app.repository.TopicRepository
import com.capgemini.oscar.api.models.topic.Interview
import kotlinx.coroutines.launch

class InterviewViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    private val repository: TopicRepository,
    private val dataCache: LocaleDataCache,
    private val storyConverter: StoryConverter,
    private val topicConverter: InterviewMapper,
    private val bottomSheetManager: BottomSheetManager)
    : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator) {

    private val favoriteMutable = MutableLiveData<Boolean>()
    private val favoriteData: LiveData<Boolean> = favoriteMutable

    private val storyMutable = MutableLiveData<InterviewHeaderViewState>()
    private val storyData: LiveData<InterviewHeaderViewState> = storyMutable

    private val contentMutable = MutableLiveData<FullInterviewViewState>()
    private val contentData: LiveData<FullInterviewViewState> = contentMutable

    private val positionMutable = MutableLiveData<Int>()
    private val positionData: LiveData<Int> = positionMutable

    private val playlistMutable = MutableLiveData<PodcastData>()
    private val playlistData: LiveData<PodcastData> = playlistMutable

    /**
     * Set by the first loader that finds it null and never cleared. After that, the id passed to
     * later loads is not used to fetch again.
     */
    private var currentInterview: Interview? = null

    fun getPlaylist(): LiveData<PodcastData> = playlistData
    fun getStory(): LiveData<InterviewHeaderViewState> = storyData
    fun getContent(): LiveData<FullInterviewViewState> = contentData
    fun getPosition(): LiveData<Int> = positionData

    /**
     * The header and favorite flag come from the locale cache. The full content is fetched
     * afterwards in the same coroutine.
     */
    fun initWith(id: Long) {
        launch {
            val interview = dataCache.getInterview(id)
            interviewIsFavorite(interview)

            storyMutable.value = topicConverter.toInterviewHeader(interview)

            loadFullInterview(id)
        }

    }

    /**
     * Runs in its own coroutine, so the favorite check does not hold up the header or the full
     * load. When the cached interview is null, no favorite value is published.
     */
    private fun interviewIsFavorite(interview: Interview?) {
        launch {
            interview?.let {
                favoriteMutable.value = bottomSheetManager.checkFavorite(it)
            }
        }

    }

    fun getFavorite(): LiveData<Boolean> = favoriteData

    suspend fun loadFullInterview(id: Long) {
        withLoading {
            if (currentInterview == null) {
                currentInterview = repository.getInterview(id)
            }

            contentMutable.value = topicConverter.toInterviewDetail(currentInterview!!)
        }
    }

    fun onFavoriteClicked() {
        currentInterview?.let {
            // The callback's it is the new favorite value, not the interview, and it is pushed
            // straight to favoriteMutable.
            launch { bottomSheetManager.onFavoriteClicked(it) { favoriteMutable.value = it } }
        }

    }

    fun onStartStory(position: Int, id: Long, isSummary: Boolean) {
        launch {
            withLoading {
                if (currentInterview == null) {
                    currentInterview = repository.getInterview(id)
                }
                val interview = currentInterview!!

                // The story is built either from the summary cards or from the question/answer cards
                val questions =
                    if (isSummary) interview.inShort else interview.questionsAnswersCards
                val story = storyConverter.convertGroups(
                    storyId = interview.id,
                    name = interview.title,
                    photoUrl = interview.photo.url,
                    questionList = questions
                )
                // The cover is saved under the id argument rather than interview.id. The position
                // is published only after the save.
                dataCache.saveCover(id, story)

                positionMutable.value = position
            }
        }
    }

    fun startPodcast(id: Long) {
        launch {
            // withLoading runs only when nothing is loaded yet. If the interview or its playlist
            // is still null, no PodcastData is published.
            currentInterview ?: withLoading { currentInterview = repository.getInterview(id) }

            currentInterview?.playlist?.let { playlist ->
                playlistMutable.value = PodcastData(playlist)
            }
        }

    }


}
