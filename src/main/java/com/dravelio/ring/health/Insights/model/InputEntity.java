/*
 * Gson model of the inputs object placed inside InsightRequestEntity. The three numeric fields are
 * boxed Integers but the setters take int, so each stays null until its setter runs. Under Gson's
 * default settings a null field is omitted from the output. The string fields carry values the
 * caller has already formatted.
 */
package com.dravelio.ring.health.Insights.model;

import com.google.gson.annotations.SerializedName;

/**
 * The workflow's inputs. Days and user travel as JSON strings (see InsightConditionDify).
 */
public class InputEntity {

    /**
     * Serialized as average_sleep_time; silent_period and wear_time below use the same snake_case
     * mapping.
     */
    @SerializedName("average_sleep_time")
    private Integer averageSleepTime;
    private String data;
    private String lang;
    @SerializedName("silent_period")
    private Integer silentPeriod;
    private String tags;
    private String user;
    @SerializedName("wear_time")
    private Integer wearTime;

    /**
     * The int is autoboxed, so once set the field cannot go back to null through this API.
     */
    public void setAverageSleepTime(int averageSleepTime) {
        this.averageSleepTime = averageSleepTime;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setSilentPeriod(int silentPeriod) {
        this.silentPeriod = silentPeriod;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setWearTime(int wearTime) {
        this.wearTime = wearTime;
    }
}
