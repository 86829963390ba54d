/*
 * Loads interviews and topics from MainApi, wrapping each suspending call in catchCommonExceptions
 * and returning its result unchanged. The topic calls take a single optional sector id and turn it
 * into filter params with sectorToFilters. The interview lookup sends no filter.
 */
package app.repository

import com.capgemini.oscar.api.api.MainApi
import com.capgemini.oscar.api.errors.AuthenticationException
import com.capgemini.oscar.api.errors.MissingMandatoryFieldException
import com.capgemini.oscar.api.errors.NoInternetException
import com.capgemini.oscar.api.errors.ParsingException
import com.capgemini.oscar.api.errors.ServerException
import com.capgemini.oscar.api.models.topic.Interview
import com.capgemini.oscar.api.models.topic.Topic
import com.squareup.moshi.JsonDataException

class TopicRepository(val api: MainApi) {
    @Throws(
        ParsingException::class,
        JsonDataException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class,
        AuthenticationException::class,
        ServerException::class
    )
    /**
     * Fetches one interview by id with no sector filter.
     */
    suspend fun getInterview(id: Long): Interview {
        return catchCommonExceptions {
            api.getInterviewAsync(id)
        }
    }

    @Throws(
        ParsingException::class,
        JsonDataException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class,
        AuthenticationException::class,
        ServerException::class
    )
    /**
     * id selects the topic. The nullable sector is converted to params inside the block, so
     * sectorToFilters also runs within catchCommonExceptions.
     */
    suspend fun getTopicDetail(id: Long, sector: Long?): Topic {
        return catchCommonExceptions {
            api.getTopicDetailAsync(
                id = id,
                params = sectorToFilters(sector)
            )
        }
    }

    @Throws(
        ParsingException::class,
        JsonDataException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class,
        AuthenticationException::class,
        ServerException::class
    )
    /**
     * Returns every topic the service sends for the given optional sector. There are no paging
     * arguments here, unlike the ShowAllRepository searches.
     */
    suspend fun getTopics(sector: Long?): List<Topic> {
        return catchCommonExceptions {
            api.getTopicsAsync(params = sectorToFilters(sector))
        }
    }
}
