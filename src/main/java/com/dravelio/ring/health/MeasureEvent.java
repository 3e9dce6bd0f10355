/*
 * Carries a measurement type and an enabled flag; MeasureViewHolder posts one with enabled false
 * when a measurement starts.
 */
package com.dravelio.ring.health;

public class MeasureEvent {
    private int type;
    private boolean enabled;

    public MeasureEvent(int type, boolean enabled) {
        this.type = type;
        this.enabled = enabled;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public MeasureEvent() {
    }
}
