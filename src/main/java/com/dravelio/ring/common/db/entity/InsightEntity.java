/*
 * Carries one insight row between storage and the rest of the app as plain fields with matching
 * accessors. Numbers and flags are wrapper types, so a row built with the empty constructor has
 * every field null until set, and callers that unbox suggest, state, setTime or conditionFour
 * directly throw NullPointerException on such a row.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * The insight of one day: its text, whether it is a real suggestion, its state and reminder time.
 * Stored by the generated InsightEntityDao; the column order is the constructor order.
 */
public class InsightEntity {
    private Long id;
    private String title;
    private String content;
    /**
     * Integer with no range or meaning checked here; any value, or null, is stored as given.
     */
    private Integer suggest;
    private Integer state;
    /**
     * saveTime is a Date while setTime is a raw Long; nothing here converts one to the other.
     */
    private Date saveTime;
    private Long setTime;
    private Boolean conditionFour;

    public InsightEntity(Long id, String title, String content, Integer suggest, Integer state, Date saveTime, Long setTime, Boolean conditionFour) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.suggest = suggest;
        this.state = state;
        this.saveTime = saveTime;
        this.setTime = setTime;
        this.conditionFour = conditionFour;
    }

    public InsightEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getSuggest() {
        return suggest;
    }

    public void setSuggest(Integer suggest) {
        this.suggest = suggest;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Date getSaveTime() {
        return saveTime;
    }

    /**
     * Stores the passed Date object itself, not a copy.
     */
    public void setSaveTime(Date saveTime) {
        this.saveTime = saveTime;
    }

    public Long getSetTime() {
        return setTime;
    }

    public void setSetTime(Long setTime) {
        this.setTime = setTime;
    }

    public Boolean getConditionFour() {
        return conditionFour;
    }

    public void setConditionFour(Boolean conditionFour) {
        this.conditionFour = conditionFour;
    }
}
