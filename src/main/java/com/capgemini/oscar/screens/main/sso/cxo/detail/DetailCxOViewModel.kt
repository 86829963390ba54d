/*
 * Loads a topic's detail from the repository, caches its experts and publishes a mapped
 * ExpertListState through expertList. setupWith fetches, caches experts, picks summary or detail
 * mapping, then sets the state on the main thread. onInterviewClicked caches the interview before
 * passing the click on.
 */
package com.capgemini.oscar.screens.main.sso.cxo.detail

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.datacache.locale.LocaleDataCache
import app.converters.InterviewMapper
import app.repository.TopicRepository
import app.cxo.detail.ExpertListState
import app.navigation.Navigation.TransitionViews

import com.capgemini.oscar.api.models.expert.Expert
import com.capgemini.oscar.api.models.sector.Sector
import com.capgemini.oscar.api.models.topic.Interview

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DetailCxOViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    ioDispatcher: CoroutineDispatcher,
    private val topicConverter: InterviewMapper,
    private val repository: TopicRepository,
    private val dataCache: LocaleDataCache
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator, ioDispatcher) {

    private val _placeholder = MutableLiveData<Any>()

    /**
     * Written only from setupWith and exposed read-only as expertList, so views cannot push
     * states.
     */
    private val _expertListResult = MutableLiveData<ExpertListState>()
    val expertList: LiveData<ExpertListState> = _expertListResult

    /**
     * Null or empty lists are skipped, so an earlier cached expert list survives a topic that has
     * no experts.
     */
    suspend fun saveExpertSupport(experts: List<Expert>?) {
        if (!experts.isNullOrEmpty()) {
            dataCache.setExperts(experts)
        }
    }

    fun setupWith(topicId: Long, sector: Sector?) {
        launch {
            withLoading {
                val topicDetail = repository.getTopicDetail(topicId, sector?.id)
                saveExpertSupport(topicDetail.experts)
                // The condition holds when sector is null (or the call yields null), which selects
                // the summary mapping; any other result selects the full detail mapping.
                val data = if (sector?.isNullOfFake() == null) {
                    topicConverter.toTopicSummary(topicDetail)
                } else {
                    topicConverter.toTopicDetail(topicDetail)
                }

                // LiveData.value may only be set on the main thread, hence the switch.
                withContext(Dispatchers.Main) {
                    _expertListResult.value = data
                }
            }
        }
    }

    fun onInterviewClicked(context: Context, interview: Interview, transitionViews: TransitionViews? = null) {
        launch {
            // Saved first in the same coroutine, so the cached interview is in place before
            // onItemClicked runs.
            dataCache.saveInterview(interview)
            onItemClicked(context, interview, transitionViews)
        }
    }
}
