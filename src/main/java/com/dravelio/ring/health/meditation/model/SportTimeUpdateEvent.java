package com.dravelio.ring.health.meditation.model;

/**
 * Posted when a meditation session is saved, so screens showing the time spent can refresh.
 */
public class SportTimeUpdateEvent {
}
