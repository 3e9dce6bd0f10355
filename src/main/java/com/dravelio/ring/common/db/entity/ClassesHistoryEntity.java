/*
 * Holds one row of class history as plain fields. The ten-argument constructor fills every field
 * at once, while the empty constructor plus the setters builds a row one field at a time. Getters
 * and setters only read and write the matching field, with no checks or conversion, so no range or
 * format rule is enforced here.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * One finished meditation class: what it was, how long it took and when it ended.
 * Stored by the generated ClassesHistoryEntityDao; the column order is the constructor order.
 */
public class ClassesHistoryEntity {
    /**
     * Wrapper type, so it can be null on a row that has not been given a key; the other numbers
     * here are primitives and read as 0 when never set.
     */
    private Long id;
    private int classesId;
    private int classesType;
    private String classesTitle;
    private int spentKcal;
    private int spentTime;
    /**
     * A raw long with no unit fixed in the code; any conversion to a date happens outside this
     * class, unlike completeDate, which is already a Date.
     */
    private long startTimestamp;
    /**
     * Free text, stored as given; nothing here parses or checks it as JSON.
     */
    private String classesJson;
    private Date completeDate;
    private String classesIntroduction;

    public ClassesHistoryEntity(Long id, int classesId, int classesType, String classesTitle, int spentKcal, int spentTime, long startTimestamp, String classesJson, Date completeDate, String classesIntroduction) {
        this.id = id;
        this.classesId = classesId;
        this.classesType = classesType;
        this.classesTitle = classesTitle;
        this.spentKcal = spentKcal;
        this.spentTime = spentTime;
        this.startTimestamp = startTimestamp;
        this.classesJson = classesJson;
        this.completeDate = completeDate;
        this.classesIntroduction = classesIntroduction;
    }

    public ClassesHistoryEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getClassesId() {
        return classesId;
    }

    public void setClassesId(int classesId) {
        this.classesId = classesId;
    }

    public int getClassesType() {
        return classesType;
    }

    public void setClassesType(int classesType) {
        this.classesType = classesType;
    }

    public String getClassesTitle() {
        return classesTitle;
    }

    public void setClassesTitle(String classesTitle) {
        this.classesTitle = classesTitle;
    }

    public int getSpentKcal() {
        return spentKcal;
    }

    public void setSpentKcal(int spentKcal) {
        this.spentKcal = spentKcal;
    }

    public int getSpentTime() {
        return spentTime;
    }

    public void setSpentTime(int spentTime) {
        this.spentTime = spentTime;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public String getClassesJson() {
        return classesJson;
    }

    public void setClassesJson(String classesJson) {
        this.classesJson = classesJson;
    }

    public Date getCompleteDate() {
        return completeDate;
    }

    /**
     * Keeps the caller's Date object itself, not a copy, so changing that Date later also changes
     * this entity.
     */
    public void setCompleteDate(Date completeDate) {
        this.completeDate = completeDate;
    }

    public String getClassesIntroduction() {
        return classesIntroduction;
    }

    public void setClassesIntroduction(String classesIntroduction) {
        this.classesIntroduction = classesIntroduction;
    }
}
