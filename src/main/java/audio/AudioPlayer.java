package audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;

import logger.Logger;

/**
 * Plays one audio source (a raw resource address or a file path) with MediaPlayer. The source is
 * prepared on the first play(); pause() keeps the position, stop() ends playback and release()
 * frees the player.
 */
public class AudioPlayer {
    private final Context context;
    private final MediaPlayer.OnCompletionListener completionListener;
    private MediaPlayer mediaPlayer;
    private String url;
    private boolean looping;
    private boolean prepared;

    public AudioPlayer(Context context, MediaPlayer.OnCompletionListener completionListener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.completionListener = completionListener;
    }

    /** A new source replaces the current one; it starts on the next play(). */
    public void setUrl(String url) {
        if (url != null && url.equals(this.url)) {
            return;
        }
        releasePlayer();
        this.url = url;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    private boolean prepare() {
        if (prepared) {
            return true;
        }
        if (url == null) {
            return false;
        }
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build());
            if (url.startsWith("android.resource://") || url.startsWith("content://")) {
                mediaPlayer.setDataSource(context, Uri.parse(url));
            } else {
                mediaPlayer.setDataSource(url);
            }
            mediaPlayer.setLooping(looping);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.prepare();
            prepared = true;
        } catch (Exception e) {
            Logger.error("AudioPlayer cannot play " + url + ": " + e.getMessage());
            releasePlayer();
        }
        return prepared;
    }

    public void play() {
        if (prepare() && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /** Ends playback; the next play() prepares the source again from the start. */
    public void stop() {
        releasePlayer();
    }

    public void release() {
        releasePlayer();
        url = null;
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            try {
                if (prepared) {
                    mediaPlayer.stop();
                }
            } catch (IllegalStateException ignored) {
                // Already stopped.
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }
}
