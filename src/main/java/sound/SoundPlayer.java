package sound;

import android.content.Context;
import android.media.MediaPlayer;

import audio.AudioPlayer;

/**
 * The one ambient sound of the meditation tab: starting a sound stops the one before, and stop()
 * silences it from anywhere.
 */
public class SoundPlayer {
    private static AudioPlayer current;

    private SoundPlayer() {
    }

    public static synchronized void play(Context context, String url, MediaPlayer.OnCompletionListener onCompleted) {
        stop();
        current = new AudioPlayer(context, onCompleted);
        current.setUrl(url);
        current.play();
    }

    public static synchronized void stop() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
