package com.dravelio.lib.chartwidgets.gridchart.entry;

/**
 * One stretch of sleep in a ribbon chart: its state (the row it is drawn in), its start and end
 * times as text, and its length in minutes (its width).
 */
public class ColorsRibbonEntry {

    /**
     * Sleep states in the order of the ring's detail types (0 awake, 1 light, 2 restful, 3 REM).
     */
    public enum SleepState {
        AWAKE,
        LIGHT,
        RESTFUL,
        REM
    }

    private SleepState state;
    private String start;
    private String end;
    private int total;

    public ColorsRibbonEntry() {
    }

    public SleepState getType() {
        return state;
    }

    public void setState(SleepState state) {
        this.state = state;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getStartTime() {
        return start;
    }

    public String getEndTime() {
        return end;
    }

    public String getStartLabel() {
        return start;
    }

    public String getEndLabel() {
        return end;
    }

    public int getDuration() {
        return total;
    }

    public int getLength() {
        return total;
    }
}
