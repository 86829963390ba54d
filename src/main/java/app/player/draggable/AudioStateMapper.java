package app.player.draggable;

import com.capgemini.oscar.core.media.AudioService;

// Maps AudioService states to the case numbers of a switch over them.
public final class AudioStateMapper {
    /**
     * Indexed by ordinal. States other than PLAYING and BUFFERING stay 0, so they match no
     * numbered case.
     */
    public static final int[] $SwitchMap$com$capgemini$oscar$core$media$AudioService$State = new int[AudioService.PlaybackState.values().length];

    static {
        $SwitchMap$com$capgemini$oscar$core$media$AudioService$State[AudioService.PlaybackState.PLAYING.ordinal()] = 1;
        $SwitchMap$com$capgemini$oscar$core$media$AudioService$State[AudioService.PlaybackState.BUFFERING.ordinal()] = 2;
    }
}
