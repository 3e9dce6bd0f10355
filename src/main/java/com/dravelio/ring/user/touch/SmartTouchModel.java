/*
 * Holds one smart-touch row's display and selection state for SmartTouchAdapter. Name, active text
 * and icon are Android resource ids passed straight to setText and setImageResource. The checked
 * flag drives the checkboxes, and readBookMode matters only when touchType is READER.
 */
package com.dravelio.ring.user.touch;

import com.crrepa.ble.conn.type.CRPReadBookMode;
import com.crrepa.ble.conn.type.CRPRemoteControlType;

public class SmartTouchModel {
    /**
     * A string resource id, not literal text.
     */
    private int name;
    private int active;
    private boolean isChecked;
    private int icon;
    /**
     * Null until set; the adapter treats null like any non-PAGE_UP_DOWN mode.
     */
    private CRPReadBookMode readBookMode;
    /**
     * Compared with == against READER, so a null type binds as a common row.
     */
    private CRPRemoteControlType touchType;

    public int getActive() {
        return active;
    }

    public int getIcon() {
        return icon;
    }

    public int getName() {
        return name;
    }

    public CRPReadBookMode getReadBookMode() {
        return readBookMode;
    }

    public CRPRemoteControlType getTouchType() {
        return touchType;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setName(int name) {
        this.name = name;
    }

    public void setReadBookMode(CRPReadBookMode readBookMode) {
        this.readBookMode = readBookMode;
    }

    public void setTouchType(CRPRemoteControlType touchType) {
        this.touchType = touchType;
    }
}
