package com.dravelio.ring.health.dorlalor.event;

/**
 * Posted when the cycle guide is done and the cycle calendar is opened, so the cycle views reload.
 */
public class PhysiologicalToCalenderEvent {
}
