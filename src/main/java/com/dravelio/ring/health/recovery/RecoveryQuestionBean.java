package com.dravelio.ring.health.recovery;

import java.util.List;

/**
 * What RecoveryPromptBuilder puts into the recovery prompt; filled by RecoveryManager.
 */
public class RecoveryQuestionBean {

    public String sex;
    public int age;
    public int height;
    public int weight;
    public int yesterdaySteps;
    public int goalSteps;
    public int kcal;
    /** Stationary minutes in the day; negative when unknown. */
    public int staticTime = -1;
    public int trainingTime;
    /** Index 0 is last night, then the nights before. */
    public List<SleepMsgBean> nearly7DaySleepList;

    public static class SleepMsgBean {
        public int restingHeartRate;
        public int sleepAverageHRV;
        public List<LongSleepBean> longSleepList;
        public List<NapSleepBean> napSleepList;
    }

    public static class LongSleepBean {
        public String startSleepTime;
        public String endSleepTime;
        public int duration;
        public int remSleepTime;
        public int lightSleepTime;
        public int deepSleepTime;
        public int awakeTime;
    }

    public static class NapSleepBean {
        public String startSleepTime;
        public String endSleepTime;
        public int duration;
    }
}
