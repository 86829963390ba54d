/*
 * Converts interview and topic API models into the view states and list cells of the topic, expert
 * and interview screens. Detail methods build their lists with the cell methods, which return null
 * rather than an empty list so callers can put a placeholder in its place. Sector and industry
 * labels come from the injected SectorItems, and labels and text sizes come from
 * MainApplication.INSTANCE, so the application must be created before those methods run. Topic
 * cells get random colors in a separate pass, chosen to differ from nearby cells.
 */
package app.converters

import app.cxo.detail.ExpertViewState
import app.cxo.detail.TopicViewState
import app.feed.item.TextSizeItem
import app.interview.detail.FullInterviewViewState
import app.interview.detail.InterviewHeaderViewState
import app.topic.items.CoverInterviewItem
import app.topic.items.InterviewQuestionItem
import app.topic.items.InterviewSectorCellViewModel
import app.topic.items.MainTopicItem
import app.topic.items.NoInterviewItem
import app.ui.bindings.formatDurationMinutes
import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.topic.Interview
import com.capgemini.oscar.api.models.topic.Playlist
import com.capgemini.oscar.api.models.topic.QuestionInterview
import com.capgemini.oscar.api.models.topic.Topic
import com.capgemini.oscar.application.MainApplication

class InterviewMapper(private val sectorConverter: SectorItems) {

    /**
     * All Color2 values; pickColor works on a fresh copy on every call, so this list is never
     * changed.
     */
    private val colors: List<MainTopicItem.Color2> =
            MainTopicItem.Color2.values().toList()

    /**
     * Requires a non-null interview date. The question section is null when there are no
     * questions, and the duration is the playlist total in minutes.
     */
    fun toInterviewDetail(interview: Interview): FullInterviewViewState =
            FullInterviewViewState(
                    buildQuestionSection(interview.questions),
                    totalDuration(interview.playlist).formatDurationMinutes(),
                    interview.playlist,
                    interview.date!!
            )

    /**
     * Accepts a null interview, in which case every field of the header is null.
     */
    fun toInterviewHeader(interview: Interview?): InterviewHeaderViewState =
            InterviewHeaderViewState(
                    imageUrl = interview?.photo?.url,
                    industries = sectorConverter.joinIndustryTitles(interview?.industries),
                    sector = sectorConverter.firstSector(interview?.sectors)?.acronym
            )

    /**
     * Null or empty input gives null, not an empty list; toTopicDetail relies on this to show its
     * placeholder.
     */
    fun toInterviewCells(interviews: List<Interview>?): List<AbstractViewModel>? =
            interviews
                    ?.takeIf { it.isNotEmpty() }
                    ?.map { interview ->
                        CoverInterviewItem(
                                interview,
                                interview.photo.url,
                                interview.title,
                                sectorConverter.firstIndustry(interview.industries)?.title
                        )
                    }

    /**
     * Like toInterviewCells, but each cell also gets the sector acronyms from joinTopAcronyms with
     * a limit of 1.
     */
    fun toInterviewSectorCells(interviews: List<Interview>?): List<AbstractViewModel>? =
            interviews
                    ?.takeIf { it.isNotEmpty() }
                    ?.map { interview ->
                        InterviewSectorCellViewModel(
                                interview,
                                interview.photo.url,
                                interview.title,
                                sectorConverter.firstIndustry(interview.industries)?.title,
                                sectorConverter.joinTopAcronyms(interview.sectors, 1)
                        )
                    }

    /**
     * BLUE is only a starting value; toTopicCells replaces it through assignColors.
     */
    fun toTopicCell(topic: Topic): AbstractViewModel =
            MainTopicItem(
                    topic,
                    topic.photo.url,
                    topic.title,
                    MainTopicItem.Color2.BLUE
            )

    fun toTopicDetail(topic: Topic): TopicViewState {
        val interviews = toInterviewCells(topic.interviews)
        val relevantInterviews = toInterviewSectorCells(topic.relevantInterviews)

        // Add interviews or not found item
        val interViewContent = interviews ?: listOf(relevantSubtitle())
        // With no interviews, content is the single NoInterviewItem, so the relevant flag is false
        // even if three relevant interviews exist; with two interviews and three relevant ones it
        // is true.
        return TopicViewState(
                relevantInterviews,
                topic.experts,
                hasRelevant(interViewContent, relevantInterviews?.size ?: 0),
                sectorConverter.firstSector(topic.sectors)?.acronym,
                interViewContent
        )
    }

    /**
     * The third argument is always false here.
     */
    fun toTopicSummary(topic: Topic): ExpertViewState =
            ExpertViewState(
                    toInterviewSectorCells(topic.interviews),
                    topic.experts,
                    false
            )

    fun toTopicCells(topics: List<Topic>?): List<AbstractViewModel> {
        // A null topic list yields an empty list, not null, so assignColors always gets a list.
        val cells = topics?.map { toTopicCell(it) }.orEmpty()
        return assignColors(cells)
    }

    fun relevantSubtitle(): AbstractViewModel {
        val ctx = MainApplication.INSTANCE
        return NoInterviewItem(ctx.getString(R.string.subtitle_not_interviews_relevant))
    }

    fun buildQuestionSection(questions: List<QuestionInterview>?)
            : List<AbstractViewModel>? {
        // This guard makes the !! below hold, because toQuestionCells returns null only for null
        // or empty input.
        if (questions.isNullOrEmpty()) return null

        val result = mutableListOf<AbstractViewModel>()
        // The question label header always comes first, followed by the numbered question cells.
        result.add(
                TextSizeItem(
                        text = MainApplication.INSTANCE.getString(R.string.label_question),
                        textSize = MainApplication.INSTANCE.resources.getDimension(R.dimen.text_size_medium)
                )
        )

        result.addAll(toQuestionCells(questions)!!)
        return result
    }

    /**
     * Removes the first occurrence of each avoided color; the enum must keep more values than are
     * avoided, since random() on an empty list throws NoSuchElementException.
     */
    fun pickColor(colorsToAvoid: List<MainTopicItem.Color2>? = null): MainTopicItem.Color2 {
        val newList = colors.toMutableList()
        colorsToAvoid?.forEach { newList.remove(it) }
        return newList.random()
    }

    /**
     * Sums every item's duration; a null playlist, or null inner list, gives 0.
     */
    fun totalDuration(playlist: Playlist?): Long =
            playlist?.playlist?.map { it.duration }?.sum() ?: 0

    // Gives each topic cell a random color that differs from the colors of the preceding cells
    fun assignColors(topics: List<AbstractViewModel>): List<AbstractViewModel> {
        // Colors are set in place on the given items, and the casts assume every item is a
        // MainTopicItem. An even index from 2 avoids only the cell two places back, so cell 2 may
        // match cell 1; an odd index from 3 avoids both previous cells.
        topics.forEachIndexed { index, item ->
            item.takeIf { it is MainTopicItem }?.let {
                (it as MainTopicItem).also {
                    when (index) {
                        0 ->
                            it.color = pickColor()

                        1 ->
                            it.color = (pickColor(
                                    listOf((topics[index - 1] as MainTopicItem).color)))

                        else ->
                            it.color = (
                                    when ((index % 2) == 0) {
                                        true -> pickColor(
                                                listOf(
                                                        (topics[index - 2] as MainTopicItem).color
                                                )
                                        )
                                        false -> pickColor(
                                                listOfNotNull(
                                                        (topics[index - 2] as MainTopicItem).color,
                                                        (topics[index - 1] as MainTopicItem).color
                                                )
                                        )
                                    }
                            )
                    }
                }
            }
        }

        return topics
    }

    /**
     * Numbers are 1-based: the question at index 0 is shown as "1".
     */
    fun toQuestionCells(list: List<QuestionInterview>?): List<AbstractViewModel>? = list
            ?.takeIf { it.isNotEmpty() }
            ?.mapIndexed { index, item ->
                InterviewQuestionItem(
                        item,
                        item.title,
                        (index + 1).toString(),
                        item.duration.formatDurationMinutes())
            }

    /**
     * False whenever the content starts with the no-interview placeholder; otherwise true only if
     * there is at least one relevant interview.
     */
    fun hasRelevant(content: List<AbstractViewModel>?, relevantCount: Int) =
            if (content?.isNotEmpty() == true && content[0] is NoInterviewItem) false
            else relevantCount > 0
}
