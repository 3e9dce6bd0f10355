/*
 * Gson target for one programme's details from the content server. The snake_case keys thumb_url
 * and audio_url map onto camel-case fields through @SerializedName, and the other fields map by
 * name. A missing int key stays 0 and a missing string stays null.
 */
package com.dravelio.ring.health.meditation.model.online;

import com.google.gson.annotations.SerializedName;

/**
 * Detail of one online programme as the meditation content server sends it.
 */
public class OnlineClassResp {
    private int id;
    private String title;
    private String description;
    private String skill;
    /** Length in minutes. */
    private int duration;
    @SerializedName("thumb_url")
    private String thumbUrl;
    @SerializedName("audio_url")
    private String audioUrl;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * This may be null. OnlineClassBean.convert replaces null with "".
     */
    public String getDescription() {
        return description;
    }

    public String getSkill() {
        return skill;
    }

    public int getDuration() {
        return duration;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }
}
