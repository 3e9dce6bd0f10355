/*
 * Holds the app's copy of an online class. convert builds it from the server's OnlineClassResp,
 * and Gson reads it back when the history adapter parses stored JSON. convert copies each field
 * one to one except description, which becomes "" when the server sends none. A converted bean
 * therefore never has a null description, though one parsed from stored JSON still can.
 */
package com.dravelio.ring.health.meditation.model.online;

/**
 * An online class as the app keeps it: shown in the class dialog, played, and stored as JSON in
 * the class history.
 */
public class OnlineClassBean {
    private int id;
    private String title;
    private String description;
    private String skill;
    private int duration;
    private String thumbUrl;
    private String audioUrl;

    /**
     * resp must not be null. A null resp throws a NullPointerException at the first getter call.
     */
    public static OnlineClassBean convert(OnlineClassResp resp) {
        OnlineClassBean bean = new OnlineClassBean();
        bean.id = resp.getId();
        bean.title = resp.getTitle();
        bean.description = resp.getDescription() == null ? "" : resp.getDescription();
        bean.skill = resp.getSkill();
        bean.duration = resp.getDuration();
        bean.thumbUrl = resp.getThumbUrl();
        bean.audioUrl = resp.getAudioUrl();
        return bean;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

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
