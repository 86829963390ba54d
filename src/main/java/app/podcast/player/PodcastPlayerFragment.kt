/*
 * Drives a bottom-sheet audio player screen from the shared AudioManager's service. LiveData
 * observers push play state, duration, queue item and buffering state into the views, while click
 * and seek listeners call back into the service. A main-thread Handler loop refreshes the seek bar
 * from the player's position once a second. The loop runs only while the screen is resumed and
 * audio is playing. Every service access goes through a nullable chain, so a missing service
 * leaves views unchanged or falls back to defaults.
 */
package app.podcast.player

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import app.analytics.InterviewAnalytics
import app.ui.bindings.ViewUtils
import com.capgemini.oscar.R
import com.capgemini.oscar.core.media.AudioManager
import com.capgemini.oscar.core.media.AudioService
import app.ui.binding.PlayerControlsBinding as BottomSheetPodcastBinding
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PodcastPlayerFragment : HiltScreenFragment(true, true) {
    companion object { fun newInstance() = PodcastPlayerFragment() }

    private val binding: BottomSheetPodcastBinding
        get() = viewBinding as BottomSheetPodcastBinding
    @Inject lateinit var audioManager: AudioManager
    @Inject lateinit var analytics: InterviewAnalytics

    private var progressUpdater: Runnable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = BottomSheetPodcastBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        stopProgressUpdates()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        startProgressUpdates()
    }

    /**
     * Playing swaps the icon and starts the one-second progress loop, while false or null stops
     * it.
     */
    private fun updatePlayButton(isPlaying: Boolean?) {
        if (isPlaying == true) {
            binding.shareIcon.setImageResource(R.drawable.icon_play)
            startProgressUpdates()
        } else {
            binding.shareIcon.setImageResource(R.drawable.icon_pause)
            stopProgressUpdates()
        }
    }

    private fun updateSpeedLabel() {
        // cycleSpeed returns the new rate, or 1 without a service. Whole rates drop the decimal,
        // so 2.0 shows "2x" while 1.5 shows "1.5x". Only the 1x rate gets the dark background.
        val speed = audioManager.audioService?.cycleSpeed() ?: 1f
        val speedText = if (speed % 1 == 0f) "${speed.toInt()}x" else "${speed}x"
        val color = if (speed == 1f) ContextCompat.getColor(requireContext(), R.color.colorDarkBlue) else ContextCompat.getColor(requireContext(), R.color.colorLightBlue)
        binding.speedLabel.text = speedText
        binding.speedLabel.setBackgroundColor(color)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers
        audioManager.audioService?.playing?.observe(viewLifecycleOwner) { updatePlayButton(it) }
        // The observed value becomes both the bar's maximum and the max-time label, while the
        // thumb is set from the player's own current position.
        audioManager.audioService?.position?.observe(viewLifecycleOwner) {
            binding.progressBar.max = it.toInt()
            binding.progressBar.progress = (audioManager.audioService?.player?.currentPosition ?: 0).toInt()
            binding.maxTime.text = formatTime(it)
        }
        // A queue change resets the speed label before binding the new item's cover, title and
        // description.
        audioManager.audioService?.queueObservable?.observe(viewLifecycleOwner) {
            updateSpeedText()
            bindPodcast(it)
        }
        audioManager.audioService?.playbackState?.observe(viewLifecycleOwner) {
            if (it == AudioService.PlaybackState.BUFFERING) {
                ViewUtils.fadeIn(binding.loadingText, 100)
            } else {
                ViewUtils.fadeOut(binding.loadingText, 100)
            }
        }

        setupListeners()
        // Observers cover later changes, so the current play state is applied once here to set the
        // icon and possibly start the loop.
        updatePlayButton(audioManager.audioService?.playing?.value)
    }

    /**
     * Example: 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, shown as "02:05". pad turns
     * zero or negative values into "00".
     */
    private fun formatTime(milliseconds: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds) - (minutes * 60)
        fun pad(time: Long) = if (time > 0) { if (time <= 9) "0$time" else time.toString() } else "00"
        return "${pad(minutes)}:${pad(seconds)}"
    }

    private fun setupListeners() {
        binding.icon.setOnClickListener { dismiss() }
        binding.shareIcon.setOnClickListener { togglePlayPause() }
        binding.playButton.setOnClickListener { audioManager.audioService?.pauseAndNotify() }
        binding.nextButton.setOnClickListener { audioManager.audioService?.togglePlayback() }
        binding.leftPanel.setOnClickListener { audioManager.audioService?.rewind() }
        binding.rightPanel.setOnClickListener { audioManager.audioService?.fastForward() }
        binding.infoPanel.setOnClickListener { updateSpeedLabel() }

        val padding = ViewUtils.dpToPx(6, requireContext())
        binding.progressBar.setPadding(padding, 0, padding, 0)

        // The binding is captured as nullable at setup, so the listener keeps referring to this
        // view's binding.
        val currentBinding = viewBinding as BottomSheetPodcastBinding?
        binding.progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // This runs on every progress change, including the loop's programmatic updates,
                // because fromUser is not checked.
                currentBinding?.titleView?.text = formatTime(progress.toLong())
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The bar's progress is in milliseconds. Analytics record the target before the
                // player seeks to it.
                val higherPosition = seekBar?.progress?.toLong() ?: 0L
                audioManager.audioService?.currentItemId()?.let { analytics.trackSeekTo(it, higherPosition) }
                audioManager.audioService?.player?.seekTo(higherPosition)
            }
        })

        bindPodcast(audioManager.audioService?.getCurrentQueueItem())
    }

    private fun bindPodcast(podcast: PodcastData?) {
        if (podcast != null) {
            binding.cover.setImageUrl(podcast.getImageUrl())
            binding.titleTextView.text = podcast.getTitle()
            binding.describeTextView.text = podcast.getDescription()
            // blockClick is true for every item except the last one in the playlist.
            binding.playButton.blockClick = podcast.index != (podcast.playlist.playlist.size - 1)
        }
    }

    private fun togglePlayPause() {
        val isPlaying = audioManager.audioService?.playing?.value ?: false
        // A null play state counts as not playing, so the tap calls onFocusGained.
        if (isPlaying) audioManager.audioService?.onFocusLost() else audioManager.audioService?.onFocusGained()
    }

    private fun updateSpeedText() {
        // The speed returned by resetSpeed is truncated to an integer for the label.
        val speedText = "${(audioManager.audioService?.resetSpeed() ?: 1f).toInt()}x"
        binding.speedLabel.text = speedText
        binding.speedLabel.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorDarkBlue))
    }

    private fun startProgressUpdates() {
        val handler = Handler(Looper.getMainLooper())
        val currentBinding = viewBinding as BottomSheetPodcastBinding?
        progressUpdater = Runnable {
            currentBinding?.progressBar?.progress = (audioManager.audioService?.player?.currentPosition ?: 0).toInt()
            progressUpdater?.let { handler.postDelayed(it, 1000) }
        }
        progressUpdater?.let { handler.postDelayed(it, 0) }
    }

    private fun stopProgressUpdates() {
        // A tick that is already queued still runs once, then finds null and does not repost.
        progressUpdater = null
    }
}
