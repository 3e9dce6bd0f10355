package com.dravelio.ring.health.workout;

/**
 * Which data a workout type records besides time, heart rate and calories: steps, pace and
 * distance (ALL), steps and distance (NO_PACE), steps only (NO_PACE_AND_DISTANCE) or none of
 * the three (NO_STEPS_PACE_DISTANCE).
 */
public enum WorkOutDataType {
    ALL,
    NO_PACE,
    NO_PACE_AND_DISTANCE,
    NO_STEPS_PACE_DISTANCE
}
