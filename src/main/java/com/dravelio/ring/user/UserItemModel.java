/*
 * Holds the data for one user-settings row: the icon and title resource ids, a badge flag, and a
 * SettingType that tells which setting the row stands for. UserSettingAdapter reads it to draw
 * each row.
 */
package com.dravelio.ring.user;

public class UserItemModel {
    private int iconRes;
    private int titleRes;
    /**
     * The badge is hidden until setBadgeShown(true) is called.
     */
    private boolean showBadge = false;
    /**
     * This stays null until setType is called, and getSettingType returns it.
     */
    private SettingType type;


    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public SettingType getSettingType() {
        return type;
    }

    public boolean isBadgeShown() {
        return showBadge;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }


    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    public void setBadgeShown(boolean showBadge) {
        this.showBadge = showBadge;
    }

    public void setType(SettingType type) {
        this.type = type;
    }

    public enum SettingType {
        GOAL,
        PROFILE,
        OTHERS,
        FIRMWARE,
        WECHART_SPORT,
        GOOGLE_HEALTH,
        CUSTOMER_SERVICE,
        FEEDBACK,
        ABOUT,
        INDICATOR_LIGHT,
        STRAVA,
        GESTURE_CAMERA,
        DISPLAY_SETTING
    }
}
