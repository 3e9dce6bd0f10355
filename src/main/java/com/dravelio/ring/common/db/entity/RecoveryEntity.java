/*
 * Holds one day's recovery row as plain fields: a date, a numeric score and four text fields, set
 * through the seven-argument constructor or the empty constructor and setters. Accessors only
 * store and return values, so the texts are not derived from the score here.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * The recovery score of one day with the texts that explain it.
 * Stored by the generated RecoveryEntityDao; the column order is the constructor order.
 */
public class RecoveryEntity {
    private Long id;
    /**
     * The Date passed in is kept as the same object, not copied.
     */
    private Date date;
    /**
     * Integer wrapper with no range check; null when never set.
     */
    private Integer score;
    private String title;
    private String desc;
    private String suggest;
    private String encourage;

    public RecoveryEntity(Long id, Date date, Integer score, String title, String desc, String suggest, String encourage) {
        this.id = id;
        this.date = date;
        this.score = score;
        this.title = title;
        this.desc = desc;
        this.suggest = suggest;
        this.encourage = encourage;
    }

    public RecoveryEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSuggest() {
        return suggest;
    }

    /**
     * Stores a String here, unlike InsightEntity, where suggest is an Integer.
     */
    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public String getEncourage() {
        return encourage;
    }

    public void setEncourage(String encourage) {
        this.encourage = encourage;
    }
}
