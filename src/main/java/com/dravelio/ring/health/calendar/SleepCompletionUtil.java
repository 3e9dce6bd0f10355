/*
 * Gives a sleep record's completion as a fraction: its stored value if present, otherwise its
 * light, deep and REM counts summed and divided by an age-based divisor. A null record yields 0.
 * The divisor steps down with age: 12 up to age 2, then 11, 10, 9 and 8, and 7 above 64. Example:
 * counts 4, 2 and 1 at age 30 give 7 / 8 = 0.875.
 */
package com.dravelio.ring.health.calendar;

import com.dravelio.ring.common.db.entity.SleepEntity;

import app.device.settings.BirthdaySettings;

public class SleepCompletionUtil {

    public static Float getSleepCompletion(SleepEntity sleep) {
        if (sleep == null) {
            return 0f;
        }
        Float completion = sleep.getCompletion();
        if (completion == null) {
            int lightSleepCount = sleep.getLight() == null ? 0 : sleep.getLight();
            int deepSleepCount = sleep.getDeep() == null ? 0 : sleep.getDeep();
            int remSleepCount = sleep.getRem() == null ? 0 : sleep.getRem();
            // The cast to float comes before the division, so the fraction is kept rather than
            // truncated to an integer.
            completion = (float) (lightSleepCount + deepSleepCount + remSleepCount) / getDivisor();
        }
        return completion;
    }

    public static int getDivisor() {
        int age = BirthdaySettings.getAge();
        if (age <= 2) {
            return 12;
        } else if (age <= 5) {
            return 11;
        } else if (age <= 13) {
            return 10;
        } else if (age <= 17) {
            return 9;
        } else if (age <= 64) {
            return 8;
        } else {
            return 7;
        }
    }
}
