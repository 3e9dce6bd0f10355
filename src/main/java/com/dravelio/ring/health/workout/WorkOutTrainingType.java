package com.dravelio.ring.health.workout;

/**
 * The workout types the ring knows. The value is the ring's type id and also the position in
 * the training_names128 and training_icons128 arrays, so the constants stay in value order.
 */
public enum WorkOutTrainingType {
    GPS_RUNNING(0, WorkOutDataType.ALL, true),
    GPS_WALKING(1, WorkOutDataType.ALL, true),
    GPS_CYCLING(2, WorkOutDataType.NO_STEPS_PACE_DISTANCE, true),
    GPS_HIKING(3, WorkOutDataType.ALL, true),
    INDOOR_RUNNING(4, WorkOutDataType.ALL, false),
    INDOOR_WALKING(5, WorkOutDataType.ALL, false),
    INDOOR_CYCLING(6, WorkOutDataType.NO_STEPS_PACE_DISTANCE, false),
    ELLIPTICAL(7, WorkOutDataType.NO_PACE_AND_DISTANCE, false),
    ROWING(8, WorkOutDataType.NO_STEPS_PACE_DISTANCE, false),
    YOGA(9, WorkOutDataType.NO_STEPS_PACE_DISTANCE, false),
    PILATES(10, WorkOutDataType.NO_STEPS_PACE_DISTANCE, false),
    STRENGTH_TRAINING(11, WorkOutDataType.NO_STEPS_PACE_DISTANCE, false),
    HIIT(12, WorkOutDataType.NO_PACE_AND_DISTANCE, false),
    BASKETBALL(13, WorkOutDataType.NO_PACE_AND_DISTANCE, false),
    FOOTBALL(14, WorkOutDataType.NO_PACE_AND_DISTANCE, false),
    BADMINTON(15, WorkOutDataType.NO_PACE_AND_DISTANCE, false),
    TENNIS(16, WorkOutDataType.NO_PACE_AND_DISTANCE, false),
    SWIMMING(17, WorkOutDataType.NO_STEPS_PACE_DISTANCE, false),
    CLIMBING(18, WorkOutDataType.NO_PACE_AND_DISTANCE, false),
    DANCE(19, WorkOutDataType.NO_PACE_AND_DISTANCE, false),
    FREE_TRAINING(20, WorkOutDataType.NO_PACE_AND_DISTANCE, false);

    private final int value;
    private final WorkOutDataType dataType;
    private final boolean gps;

    WorkOutTrainingType(int value, WorkOutDataType dataType, boolean gps) {
        this.value = value;
        this.dataType = dataType;
        this.gps = gps;
    }

    public int getValue() {
        return value;
    }

    private static WorkOutTrainingType of(int value) {
        for (WorkOutTrainingType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }

    /** GPS workouts run on the map screen; the others on the popular-workout screen. */
    public static boolean isGpsWorkOut(int value) {
        WorkOutTrainingType type = of(value);
        return type != null && type.gps;
    }

    /** Unknown types record the least: no steps, pace or distance. */
    public static WorkOutDataType getWorkOutDataType(int value) {
        WorkOutTrainingType type = of(value);
        return type == null ? WorkOutDataType.NO_STEPS_PACE_DISTANCE : type.dataType;
    }

    /** GPS workouts measure distance by location; the others only where the ring counts it. */
    public static boolean hasDistanceData(int value) {
        WorkOutDataType dataType = getWorkOutDataType(value);
        return isGpsWorkOut(value) || dataType == WorkOutDataType.ALL || dataType == WorkOutDataType.NO_PACE;
    }

    /** Pace goals go with distance goals (the goal screen shows both or neither). */
    public static boolean hasPaceData(int value) {
        return hasDistanceData(value);
    }
}
