/*
 * One row of the indicator-light list: a type id that saveItems maps to a stored switch, image and
 * text resources, and the enabled flag, the only field that can change after construction.
 */
package app.notify;

public class NotificationItem {
    private int type;
    private int imageRes;
    private int textRes;
    private boolean enabled;

    public NotificationItem(int type, int imageRes, int textRes, boolean enabled) {
        this.type = type;
        this.imageRes = imageRes;
        this.textRes = textRes;
        this.enabled = enabled;
    }

    public int getImageRes() {
        return imageRes;
    }

    public int getTextRes() {
        return textRes;
    }

    public int getType() {
        return type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
