package com.dravelio.ring.health.sleep;

import com.dravelio.ring.common.db.entity.SleepEntity;

import java.util.Collections;
import java.util.List;

/**
 * Sleep quality score, 0 to 100, of one night: its length (40 points for 7 to 9 hours asleep),
 * deep share (25 points from 20%), REM share (20 points from 20%) and little time awake (15
 * points). daysWithData is the number of the last seven days that have sleep; with none there is
 * no score.
 */
public class SleepQualityCalculator {

    public static int getSleepQuality(int daysWithData, SleepEntity sleep) {
        return getSleepQuality(daysWithData, sleep == null ? Collections.emptyList() : Collections.singletonList(sleep));
    }

    public static int getSleepQuality(int daysWithData, List<SleepEntity> sleeps) {
        if (daysWithData <= 0 || sleeps == null || sleeps.isEmpty()) {
            return 0;
        }
        int deep = 0;
        int light = 0;
        int rem = 0;
        int awake = 0;
        for (SleepEntity sleep : sleeps) {
            if (sleep == null) {
                continue;
            }
            deep += sleep.getDeep() == null ? 0 : sleep.getDeep();
            light += sleep.getLight() == null ? 0 : sleep.getLight();
            rem += sleep.getRem() == null ? 0 : sleep.getRem();
            awake += sleep.getAwake() == null ? 0 : sleep.getAwake();
        }
        int asleep = deep + light + rem;
        if (asleep <= 0) {
            return 0;
        }
        float durationScore;
        if (asleep < 7 * 60) {
            durationScore = 40f * asleep / (7 * 60);
        } else if (asleep <= 9 * 60) {
            durationScore = 40f;
        } else {
            durationScore = Math.max(0f, 40f - (asleep - 9 * 60) / 6f);
        }
        float deepScore = 25f * Math.min(1f, deep / (asleep * 0.2f));
        float remScore = 20f * Math.min(1f, rem / (asleep * 0.2f));
        float awakeRatio = awake / (float) (asleep + awake);
        float awakeScore = 15f * (1f - Math.min(1f, awakeRatio / 0.2f));
        int score = Math.round(durationScore + deepScore + remScore + awakeScore);
        return Math.max(0, Math.min(100, score));
    }
}
