/*
 * Wraps the platform SpeechRecognizer as one suspending call that returns the most likely
 * transcript. awaitResult installs a fresh RecognitionCallback holding the coroutine continuation,
 * sets the state to LISTENING and starts listening with a free-form intent. The callback ends the
 * wait through onResults, which picks the highest-confidence phrase, or through onError, which
 * throws SpeechException. Each state assignment is pushed to the optional stateListener, so the UI
 * can track LISTENING and NONE.
 */
package com.capgemini.oscar.screens.search

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH
import android.speech.RecognizerIntent.EXTRA_LANGUAGE
import android.speech.RecognizerIntent.EXTRA_LANGUAGE_MODEL
import android.speech.RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
import android.speech.SpeechRecognizer
import android.speech.SpeechRecognizer.CONFIDENCE_SCORES
import android.speech.SpeechRecognizer.RESULTS_RECOGNITION
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * The voice search is using native Android system
 */
class OscarSpeechRecognizer(private val application: Application) {

    enum class SpeechState {
        NONE,
        LISTENING
    }

    /**
     * Created once per instance and kept public, so the callback can call stopListening on it.
     */
    val recognizer = SpeechRecognizer.createSpeechRecognizer(application)

    /**
     * The language tag comes from the default locale when this object is built; a later locale
     * change does not alter it.
     */
    private val recognizerIntent = Intent(ACTION_RECOGNIZE_SPEECH)
        .putExtra(EXTRA_LANGUAGE_MODEL, LANGUAGE_MODEL_FREE_FORM)
        .putExtra(EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())

    /**
     * The listener runs on every assignment, even when the value does not change.
     */
    var state = SpeechState.NONE
        set(value) {
            field = value
            stateListener?.invoke(value)
        }

    /**
     * A listener set later is not told the current state; it only hears the next assignment.
     */
    var stateListener: ((SpeechState) -> Unit)? = null

    /**
     * Returns null when the results list or the score array is missing or empty, which lets
     * onResults fall back to the first result.
     */
    fun Bundle.getBestResults(): String? = this // Bundle containing all possible results
        .getStringArrayList(RESULTS_RECOGNITION)?.takeIf { it.isNotEmpty() } // Possible results
        ?.let { possibleResults ->
            this
                .getFloatArray(CONFIDENCE_SCORES)?.takeIf { it.isNotEmpty() } // Recognition 'scores'
                ?.let { scores ->
                    val maxConfidence = scores.max() // Maximum recognition score
                    // Ties go to the earliest index: scores [0.3, 0.9, 0.9] give max 0.9 and index
                    // 1, and that index is used to read the results list.
                    val bestResultIndex = scores.indexOfFirst { score -> score == maxConfidence } // Most likely result
                    possibleResults[bestResultIndex]
                }
        }

    /**
     * Each call replaces the recognizer's listener, so only the latest continuation is resumed.
     */
    suspend fun awaitResult() = suspendCoroutine<String> { continuation ->
        recognizer.setRecognitionListener(
            RecognitionCallback(continuation, this)
        )
       // Set before startListening so stateListener sees LISTENING first; onEndOfSpeech or onError
       // sets it back to NONE.
       state = SpeechState.LISTENING
        recognizer.startListening(recognizerIntent)
    }

    /**
     * Carries no message and no platform error code; callers can only tell that recognition
     * failed.
     */
    internal class SpeechException : Exception()

    private class RecognitionCallback(
        private val continuation: Continuation<String>,
        private val recognizerOwner: OscarSpeechRecognizer
    ) : RecognitionListener {

        /**
         * Volume, audio buffer, readiness, partial result and event callbacks are ignored.
         */
        override fun onRmsChanged(rmsdB: Float) {}

        override fun onBufferReceived(bytes: ByteArray) {}

        override fun onReadyForSpeech(bundle: Bundle) {}

        override fun onPartialResults(bundle: Bundle) {}

        override fun onEvent(eventType: Int, bundle: Bundle) {}

        override fun onBeginningOfSpeech() {}

        /**
         * Stops capture but does not resume the coroutine; the transcript still arrives later
         * through onResults.
         */
        override fun onEndOfSpeech() {
            recognizerOwner.state = SpeechState.NONE
            recognizerOwner.recognizer.stopListening()
        }

        /**
         * The platform error code is dropped and only a generic SpeechException reaches the
         * caller.
         */
        override fun onError(error: Int) {
            recognizerOwner.state = SpeechState.NONE
            continuation.resumeWithException(SpeechException())
        }

        override fun onResults(bundle: Bundle) {
            // Without confidence scores the first result is used; with no result at all the
            // continuation fails with a SpeechException.
            val winner = with(recognizerOwner) { bundle.getBestResults() }
                ?: bundle.getStringArrayList(RESULTS_RECOGNITION)?.firstOrNull()
            if (winner != null) {
                continuation.resume(winner)
            } else {
                continuation.resumeWithException(SpeechException())
            }
        }
    }
}
