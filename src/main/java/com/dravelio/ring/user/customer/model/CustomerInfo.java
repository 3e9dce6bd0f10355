/*
 * Holds the four strings that pushCustomerData serializes as the first JSON argument of
 * initCustomerData; @Keep stops code shrinking from removing or renaming the class and its
 * members.
 */
package com.dravelio.ring.user.customer.model;

import androidx.annotation.Keep;

@Keep
public class CustomerInfo {

    private String firmware;
    private String app_name;
    private String device_id;
    /**
     * Filled from BandInfo.getDeviceName().
     */
    private String broadcast;

    public String getApp_name() {
        return app_name;
    }

    public String getBroadcast() {
        return broadcast;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getFirmware() {
        return firmware;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setBroadcast(String broadcast) {
        this.broadcast = broadcast;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }
}
