/*
 * Holds one date label together with the list of health records for it, with getters, setters and
 * a readable toString. @Keep stops code shrinking from removing or renaming the class.
 */
package com.dravelio.ring.health;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class HealthGroupInfo<T> {
    private String date;
    private ArrayList<T> healthInfo;

    /**
     * Leaves both fields null until the setters fill them.
     */
    public HealthGroupInfo(){}
    public HealthGroupInfo(String date, ArrayList<T> healthInfo){
        this.date = date;
        this.healthInfo = healthInfo;
    }

    public String getDate() {
        return date;
    }

    public ArrayList<T> getHealthInfo() {
        return healthInfo;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHealthInfo(ArrayList<T> healthInfo) {
        this.healthInfo = healthInfo;
    }

    @Override
    public String toString() {
        return "HealthGroupInfo{" +
                "date='" + date + '\'' +
                ", healthInfo=" + healthInfo +
                '}';
    }
}
