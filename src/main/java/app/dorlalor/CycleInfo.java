/*
 * Holds one cycle's start as year, 1-based month and day, plus its period length and total length
 * in days; fillCycle moves the start forward in place, so the object then describes the next
 * predicted cycle.
 */
package app.dorlalor;

public class CycleInfo {
    private int year;
    private int month;
    private int day;
    private int menstrualDays;
    private int physiologicalDays;

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getMenstrualDays() {
        return menstrualDays;
    }

    public int getYear() {
        return year;
    }

    public int getPhysiologicalDays() {
        return physiologicalDays;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setMenstrualDays(int menstrualDays) {
        this.menstrualDays = menstrualDays;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setPhysiologicalDays(int physiologicalDays) {
        this.physiologicalDays = physiologicalDays;
    }

}
