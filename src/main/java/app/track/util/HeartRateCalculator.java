/*
 * Static fitness formulas: a height-based step factor, BMI, and daily calorie, exercise-minute and
 * step goals chosen from BMI bands, plus heart-rate zones built from an age-based maximum heart
 * rate read from BirthdaySettings.
 */
package app.track.util;

import app.device.settings.BirthdaySettings;

public class HeartRateCalculator {


    /**
     * The product is returned as is, e.g. 175 gives 1.4.
     */
    public static float getStepLengthFactor(int heigthCm) {
        float stepLength = heigthCm * 0.008f; // 步长系数
        return stepLength;
    }

    public static float computeBmi(float height, float weight) {
        // Returns 0 when either input is not positive; height 1.75 and weight 70 give about 22.86,
        // which falls in the 400 calorie, 40 minute and 9000 step bands.
        return height > 0 && weight > 0 ? weight / (height * height) : 0;
    }

    public static int getCalorieGoalForBmi(float bmi) {
        return bmi < 18.5 ? 300
                : bmi < 23.9 ? 400
                : bmi < 26.9 ? 500
                : bmi < 29.9 ? 600
                : 700;
    }

    public static int getExerciseMinutesGoal(float bmi) {
        return bmi < 18.5 ? 30
                : bmi < 23.9 ? 40
                : bmi < 26.9 ? 50
                : 60;
    }

    public static int getStepGoalForBmi(float bmi) {
        return bmi < 18.5 ? 8000
                : bmi < 23.9 ? 9000
                : bmi < 26.9 ? 10000
                : bmi < 29.9 ? 11000
                : 12000;
    }


    public static float[] getHeartRateZones() {
        // With age 30 the maximum is 190, giving zone bounds 114, 133, 152, 171 and 190; each
        // product is truncated to a whole number before being stored as float.
        int maxHR = getMaxHeartRate();
        float[] zones = new float[5];
        zones[0]=(int) (maxHR * 0.6);
        zones[1]=(int) (maxHR * 0.7);
        zones[2]=(int) (maxHR * 0.8f);
        zones[3]=(int) (maxHR * 0.9f);
        zones[4]=maxHR;
        return zones;
    }

    public static int getMaxHeartRate() {
        return 220 - BirthdaySettings.getAge();
    }


}
