/*
 * Pairs a ColorInfo with an OtherConfigInfo so both reach the page as one JSON object, the second
 * argument of initCustomerData.
 */
package com.dravelio.ring.user.customer.model;

import androidx.annotation.Keep;

import theme.ColorInfo;

@Keep
public class Config {

    private ColorInfo colorInfo;
    private OtherConfigInfo configInfo;

    public ColorInfo getColorInfo() {
        return colorInfo;
    }

    public OtherConfigInfo getConfigInfo() {
        return configInfo;
    }

    public void setColorInfo(ColorInfo colorInfo) {
        this.colorInfo = colorInfo;
    }

    public void setConfigInfo(OtherConfigInfo configInfo) {
        this.configInfo = configInfo;
    }
}
