/*
 * Mutable holder for one account menu row: its action, title, subtitle, icon resource id, badge
 * count and enabled flag. Every field has a setter, but only enabled, badgeCount, iconRes and
 * title have getters, so action and subtitle can be written but not read back through this class.
 */
package com.dravelio.ring.user.account.model;

public class AccountMenuItem {
    private String action;
    private int badgeCount;
    private int iconRes;
    private String title;
    private String subtitle;
    /**
     * Unset fields keep Java defaults: false, 0 or null.
     */
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
