/*
 * Holds one loaded calendar history: a data type code, an anchor date, and a map from each month's
 * start time to that month's day values. getDayValues reduces any date to its month start, so
 * every date in one month returns the same day-number-to-values map. It returns null when no map
 * was set or that month has no entry.
 */
package com.dravelio.ring.health.calendar;

import java.util.Date;
import java.util.List;
import java.util.Map;

import app.util2.DateUtils;

public class CalendarHistoryData {
    /**
     * Wraps one month's map from day of month (1-based) to that day's values.
     */
    public static class DayValues {
        private Map<Integer, List<Float>> values;

        public Map<Integer, List<Float>> getValues() {
            return values;
        }

        public void setValues(Map<Integer, List<Float>> values) {
            this.values = values;
        }
    }

    private int dataType;
    private Date date;
    /**
     * Keyed by DateUtils.getMonthStartTime, so lookups must use the same normalisation.
     */
    private Map<Long, DayValues> dayMap;

    public Map<Integer, List<Float>> getDayValues(Date date) {
        if (this.dayMap == null) {
            return null;
        }
        long time = DateUtils.getMonthStartTime(date);
        DayValues dayValues = this.dayMap.get(time);
        if (dayValues == null) {
            return null;
        }
        return dayValues.getValues();
    }

    public Date getDate() {
        return date;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDayMap(Map<Long, DayValues> map) {
        dayMap = map;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDataType(int type) {
        this.dataType = type;
    }
}
