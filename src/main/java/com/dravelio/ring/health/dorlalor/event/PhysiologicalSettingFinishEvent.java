package com.dravelio.ring.health.dorlalor.event;

/**
 * Posted by the cycle guide pages: whether the cycle settings are complete.
 */
public class PhysiologicalSettingFinishEvent {

    private final boolean finish;

    public PhysiologicalSettingFinishEvent(boolean finish) {
        this.finish = finish;
    }

    public boolean isFinish() {
        return finish;
    }
}
