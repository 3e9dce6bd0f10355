/*
 * Maps age to a level from 12 (age 2 or under) down to 7 (over 64).
 */
package app.device.settings;

public class HeartRateLevels {
    public static int getHeartRateLevel() {
        int age = BirthdaySettings.getAge();
        return age <= 2 ? 12 : (age <= 5) ? 11 : (age <= 13) ? 10 : (age <= 17) ? 9 : (age <= 64) ? 8 : 7;
    }
}
