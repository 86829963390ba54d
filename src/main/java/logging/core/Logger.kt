package logging.core

import timber.log.Timber

/**
 * Logs caught exceptions under a tag: Logger.tag("X").log(e).
 */
object Logger {
    fun tag(tag: String) = TaggedLogger(tag)

    class TaggedLogger(private val tag: String) {
        fun log(throwable: Throwable) = Timber.tag(tag).e(throwable)
    }
}
