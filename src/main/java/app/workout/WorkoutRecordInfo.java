/*
 * Carries one workout record's display fields, with Lombok getters and setters for each field
 * except category. Category has neither, so outside code cannot read or change it, and only
 * toString reports it.
 */
package app.workout;

import java.util.Date;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class WorkoutRecordInfo {

    private String name;//运动名字

    private int resources;//资源

    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private int category;//运动种类

    private int duration;//运动时长

    private int calories;//卡路里

    private int heartRate;//心率数值

    private Date date;

    private int id;

    private int trainingType;

    private int mapType;

    private boolean detected;

    /**
     * The labels here differ from the field names, for example "worOutResources" for resources and
     * "isDetected" for detected. Anything that matches this text must use these labels.
     */
    @Override
    public String toString() {
        return "WorkOutRecordsInfo{workOutName='" + name + "', worOutResources=" + resources + ", workOutCategory=" + category
                + ", workOutDuration=" + duration + ", workOutCalories=" + calories + ", workOutHeartRate=" + heartRate + ", date=" + date
                + ", id=" + id + ", trainingType=" + trainingType + ", mapType=" + mapType + ", isDetected=" + detected + "}";
    }
}
