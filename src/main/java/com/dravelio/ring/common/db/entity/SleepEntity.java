/*
 * Carries one sleep record between the database and the UI, and derives display values from the
 * raw columns: total minutes asleep, plus the fall-asleep and wake-up clock times. getTotalTime
 * and the two format getters pass values through minutes(), which reads null as zero. The format
 * getters then hand that minute count to formatMinuteOfDay. The stage minutes default to zero only
 * for objects built with the empty constructor; the full constructor stores whatever it is given,
 * null included.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * One sleep of one day: stage minutes, fall-asleep and wake-up minute of day, the JSON stage detail, nap data and chronotype.
 * Stored by the generated SleepEntityDao; the column order is the constructor order.
 */
public class SleepEntity {
    private Long id;
    private Date date;
    private Date updateDate;
    private String address;
    /**
     * A primitive int, so it is 0 rather than null when unset, and 0 formats as "00:00". It is
     * read as a minute of the day.
     */
    private int fallAsleepTime;
    private int wakeUpTime;
    /**
     * These zero defaults apply only to the empty constructor. The full constructor overwrites
     * them, so a null from the row survives, and getTotalTime then counts it as 0.
     */
    private Integer deep = 0;
    private Integer light = 0;
    private Integer rem = 0;
    /**
     * Awake minutes are stored but never added into getTotalTime.
     */
    private Integer awake = 0;
    private String detail;
    private Integer napTime = 0;
    /**
     * The value 2 sends getTotalTime to the nap branch; every other value sums the stages.
     */
    private int sleepType;
    private Boolean isGoMore;
    private Long gomoreTimestamp;
    private Integer sleepChronotype;
    private Integer bedtime;
    private Float completion;

    public SleepEntity(Long id, Date date, Date updateDate, String address, int fallAsleepTime, int wakeUpTime, Integer deep, Integer light, Integer rem, Integer awake, String detail, Integer napTime, int sleepType, Boolean isGoMore, Long gomoreTimestamp, Integer sleepChronotype, Integer bedtime, Float completion) {
        this.id = id;
        this.date = date;
        this.updateDate = updateDate;
        this.address = address;
        this.fallAsleepTime = fallAsleepTime;
        this.wakeUpTime = wakeUpTime;
        this.deep = deep;
        this.light = light;
        this.rem = rem;
        this.awake = awake;
        this.detail = detail;
        this.napTime = napTime;
        this.sleepType = sleepType;
        this.isGoMore = isGoMore;
        this.gomoreTimestamp = gomoreTimestamp;
        this.sleepChronotype = sleepChronotype;
        this.bedtime = bedtime;
        this.completion = completion;
    }

    public SleepEntity() {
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

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getFallAsleepTime() {
        return fallAsleepTime;
    }

    public void setFallAsleepTime(int fallAsleepTime) {
        this.fallAsleepTime = fallAsleepTime;
    }

    public int getWakeUpTime() {
        return wakeUpTime;
    }

    public void setWakeUpTime(int wakeUpTime) {
        this.wakeUpTime = wakeUpTime;
    }

    public Integer getDeep() {
        return deep;
    }

    public void setDeep(Integer deep) {
        this.deep = deep;
    }

    public Integer getLight() {
        return light;
    }

    public void setLight(Integer light) {
        this.light = light;
    }

    public Integer getRem() {
        return rem;
    }

    public void setRem(Integer rem) {
        this.rem = rem;
    }

    public Integer getAwake() {
        return awake;
    }

    public void setAwake(Integer awake) {
        this.awake = awake;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public Integer getNapTime() {
        return napTime;
    }

    public void setNapTime(Integer napTime) {
        this.napTime = napTime;
    }

    public int getSleepType() {
        return sleepType;
    }

    public void setSleepType(int sleepType) {
        this.sleepType = sleepType;
    }

    public Boolean getIsGoMore() {
        return isGoMore;
    }

    public void setIsGoMore(Boolean isGoMore) {
        this.isGoMore = isGoMore;
    }

    public Long getGomoreTimestamp() {
        return gomoreTimestamp;
    }

    public void setGomoreTimestamp(Long gomoreTimestamp) {
        this.gomoreTimestamp = gomoreTimestamp;
    }

    public Integer getSleepChronotype() {
        return sleepChronotype;
    }

    public void setSleepChronotype(Integer sleepChronotype) {
        this.sleepChronotype = sleepChronotype;
    }

    public Integer getBedtime() {
        return bedtime;
    }

    public void setBedtime(Integer bedtime) {
        this.bedtime = bedtime;
    }

    public Float getCompletion() {
        return completion;
    }

    public void setCompletion(Float completion) {
        this.completion = completion;
    }

    /**
     * Minutes asleep: a nap (sleepType 2) counts its nap time, a night its deep, light and REM
     * minutes.
     */
    public int getTotalTime() {
        // A nap whose napTime is null does not return null; it falls through to the stage sum.
        // Example: sleepType 2 with napTime 45 gives 45, whatever the stages hold.
        if (sleepType == 2 && napTime != null) {
            return napTime;
        }
        // Example: deep 90, light 200, rem 60 and awake 15 give 350. Awake is left out, and a null
        // stage adds 0.
        return minutes(deep) + minutes(light) + minutes(rem);
    }

    /** The fall-asleep minute of day as "HH:mm". */
    public String getFallAsleepTimeFormat() {
        // Example: 1410 gives "23:30".
        return formatMinuteOfDay(minutes(fallAsleepTime));
    }

    /** The wake-up minute of day as "HH:mm". */
    public String getWakeUpTimeFormat() {
        // Example: 425 gives "07:05"; both parts are zero-padded to two digits.
        return formatMinuteOfDay(minutes(wakeUpTime));
    }

    /**
     * Maps null to 0, so the sums and the formatting never unbox a null Integer.
     */
    private static int minutes(Integer value) {
        return value == null ? 0 : value;
    }

    private static String formatMinuteOfDay(int minuteOfDay) {
        // Hours wrap modulo 24, so 1500 minutes prints "01:00" rather than "25:00". Locale.US
        // keeps ASCII digits whatever the device locale is.
        return String.format(java.util.Locale.US, "%02d:%02d", (minuteOfDay / 60) % 24, minuteOfDay % 60);
    }

    @Override
    public String toString() {
        // Leaves out detail, updateDate and the fields from isGoMore onward, so two records that
        // differ only there print the same.
        return "SleepEntity{id=" + id + ", date=" + date + ", sleepType=" + sleepType + ", fallAsleepTime="
                + fallAsleepTime + ", wakeUpTime=" + wakeUpTime + ", deep=" + deep + ", light=" + light
                + ", rem=" + rem + ", awake=" + awake + ", napTime=" + napTime + ", address=" + address + "}";
    }
}
