/*
 * Holds one ring model's configuration as plain fields with getters and setters and no logic.
 * Every field is a nullable reference type except pid, an int that reads 0 in a record made with
 * the no-argument constructor.
 */
package com.dravelio.ring.common.db.entity;

/**
 * Configuration of one ring model: its id, advertised name, firmware type, artwork and feature bytes.
 * Stored by the generated BandConfigEntityDao; the column order is the constructor order.
 */
public class BandConfigEntity {
    private Long id;
    private Integer bandId;
    private String broadcastName;
    private String firmwareType;
    private String logo;
    /**
     * colors is a single String, not a list; nothing here parses it.
     */
    private String colors;
    private Long updateTime;
    private Integer mcu;
    private String mcuPlatform;
    /**
     * The only primitive field, so it can never be null.
     */
    private int pid;
    /**
     * Held by reference: the constructor and setFeatures store the array given and getFeatures
     * returns that same array, so changing its bytes changes this record.
     */
    private byte[] features;

    /**
     * broadcastName, firmwareType, logo, colors and mcuPlatform are all String, so swapping two of
     * them still compiles; keep the argument order exact.
     */
    public BandConfigEntity(Long id, Integer bandId, String broadcastName, String firmwareType, String logo, String colors, Long updateTime, Integer mcu, String mcuPlatform, int pid, byte[] features) {
        this.id = id;
        this.bandId = bandId;
        this.broadcastName = broadcastName;
        this.firmwareType = firmwareType;
        this.logo = logo;
        this.colors = colors;
        this.updateTime = updateTime;
        this.mcu = mcu;
        this.mcuPlatform = mcuPlatform;
        this.pid = pid;
        this.features = features;
    }

    public BandConfigEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getBandId() {
        return bandId;
    }

    public void setBandId(Integer bandId) {
        this.bandId = bandId;
    }

    public String getBroadcastName() {
        return broadcastName;
    }

    public void setBroadcastName(String broadcastName) {
        this.broadcastName = broadcastName;
    }

    public String getFirmwareType() {
        return firmwareType;
    }

    public void setFirmwareType(String firmwareType) {
        this.firmwareType = firmwareType;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getColors() {
        return colors;
    }

    public void setColors(String colors) {
        this.colors = colors;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getMcu() {
        return mcu;
    }

    public void setMcu(Integer mcu) {
        this.mcu = mcu;
    }

    public String getMcuPlatform() {
        return mcuPlatform;
    }

    public void setMcuPlatform(String mcuPlatform) {
        this.mcuPlatform = mcuPlatform;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public byte[] getFeatures() {
        return features;
    }

    public void setFeatures(byte[] features) {
        this.features = features;
    }
}
