package com.dravelio.ring.health.workout.detected;

/**
 * One editable row of a detected workout: its kind, title and value. Time rows hold the
 * formatted "hour:minute" text; the workout row holds the string resource id of the type name.
 */
public class DetectedProfileBean {
    public enum InfoType {
        StartTime,
        EndTime,
        Workout
    }

    private InfoType type;
    private int titleRes;
    private Object value;

    public InfoType getType() {
        return type;
    }

    public void setType(InfoType type) {
        this.type = type;
    }

    public InfoType getInfoType() {
        return type;
    }

    public int getTitle() {
        return titleRes;
    }

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Object getInfo() {
        return value;
    }

    @Override
    public String toString() {
        return "DetectedProfileBean{type=" + type + ", value=" + value + "}";
    }
}
