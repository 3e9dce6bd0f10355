package com.dravelio.ring.health.meditation.model;

import com.dravelio.ring.RingApplication;

/**
 * A background sound for the breathing classes: its name, its picture and its audio (a raw
 * resource played in a loop).
 */
public class WhiteNoiseBean {
    private final int id;
    private final int title;
    private final int bgResId;
    private final int audioResId;

    public WhiteNoiseBean(int id, int title, int bgResId, int audioResId) {
        this.id = id;
        this.title = title;
        this.bgResId = bgResId;
        this.audioResId = audioResId;
    }

    /** The playable address of a raw audio resource of this app. */
    public static String getAudioUrl(int audioResId) {
        return "android.resource://" + RingApplication.getAppContext().getPackageName() + "/" + audioResId;
    }

    public int getId() {
        return id;
    }

    public int getTitle() {
        return title;
    }

    public int getBgResId() {
        return bgResId;
    }

    public int getAudioResId() {
        return audioResId;
    }
}
