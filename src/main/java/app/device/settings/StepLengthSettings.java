/*
 * Handles the user's step length in centimetres and inches on the first user record, the same way
 * HeightSettings handles height. Picker positions are offsets from a per-system minimum, every
 * write stores both units, and reads use a default when data is missing. Defaults come from
 * estimateStepLength applied to HeightSettings.getDefaultHeight, which is the stored or
 * gender-based height rather than the record's height. setStepLengthFromHeight stores an estimate
 * from a given height instead of a picked value.
 */
package app.device.settings;

import android.content.Context;

import app.data.store.PrefsHelper;
import app.repository.UserRepository;
import com.dravelio.ring.common.db.entity.UserEntity;
import com.nova.ring.R;
import util.DistanceConverter;

import java.util.ArrayList;
import java.util.List;

public class StepLengthSettings {
    public static int getDefaultStepLength() {
        int defaultHeight = HeightSettings.getDefaultHeight();
        return estimateStepLength(defaultHeight);
    }

    // Derives a step length in cm from the height in cm.
    public static int estimateStepLength(int height) {
        // Subtracts 8, 12 or 16 from the height depending on its band, halves the result, scales
        // it by 0.85 and rounds to the nearest integer. Example: 170 falls in the 157 to 174 band,
        // so 170 - 12 = 158, and 158 / 2 * 0.85 = 67.15, which gives 67.
        int stepLength = (height >= 175) ? height - 8 : (height > 156) ? height - 12 : height - 16;
        return Math.round(stepLength / 2.0f * 0.85f);
    }

    /**
     * Metric covers 30 to 155 cm and other systems 12 to 60 in; getStepLengthIndex and
     * setStepLength use these minimums as offsets.
     */
    public static List<Integer> getStepLengthRange(int system) {
        List<Integer> stepLengths = new ArrayList<>();
        int minStepLength, maxStepLength;
        if (system == 0) {
            minStepLength = 30;
            maxStepLength = 155;
        } else {
            minStepLength = 12;
            maxStepLength = 60;
        }
        for (int step = minStepLength; step <= maxStepLength; step++) {
            stepLengths.add(step);
        }
        return stepLengths;
    }

    public static int getStepLengthIndex(int system) {
        int currentStepLength = getStepLength(system);
        if (system == 0) {
            return currentStepLength - 30;
        } else {
            return currentStepLength - 12;
        }
    }

    public static String getStepLengthUnit(Context context, int system) {
        return system == 0 ? context.getString(R.string.length_unit_cm) : context.getString(R.string.length_unit_in);
    }

    public static int getEstimatedStepLength(int system, int height) {
        int stepLength = estimateStepLength(height);
        return 1 == system ? DistanceConverter.cmToInches(stepLength) : stepLength;
    }

    public static int decodeStepLength() {
        return getStepLength(MeasurementSystem.getMeasurementSystem());
    }

    public static int getStepLength(int system) {
        UserRepository userRepository = new UserRepository();
        UserEntity user = userRepository.findFirst();
        // Both columns must be non-null, as in HeightSettings.getHeight. Otherwise the default is
        // returned, converted to inches for system 1.
        if (user == null || user.getStepLengthCm() == null || user.getStepLengthIn() == null) {
            if (system == 1) {
                return DistanceConverter.cmToInches(getDefaultStepLength());
            }
            return getDefaultStepLength();
        }
        return system == 1 ? user.getStepLengthIn() : user.getStepLengthCm();
    }

    /**
     * Differs from getStepLength: it checks only the column for the active system, and in imperial
     * mode it converts the stored inches to centimetres. Any missing value gives the centimetre
     * default.
     */
    public static int getStepLengthCm() {
        UserRepository userRepository = new UserRepository();
        UserEntity user = userRepository.findFirst();
        if (user == null) {
            return getDefaultStepLength();
        }
        if (MeasurementSystem.isImperial()) {
            Integer stepLengthIn = user.getStepLengthIn();
            return stepLengthIn == null ? getDefaultStepLength() :
                    DistanceConverter.inchesToCm(stepLengthIn);
        } else {
            Integer stepLengthCm = user.getStepLengthCm();
            return stepLengthCm == null ? getDefaultStepLength() : stepLengthCm;
        }
    }

    public static String getRecommendedStepLength() {
        return PrefsHelper.getInstance().getString("recommend_step_length", "");
    }

    public static void setRecommendedStepLength(String recommendedStepLength) {
        PrefsHelper.getInstance().putString("recommend_step_length", recommendedStepLength);
    }

    /**
     * stepLength is a picker index. In metric, index 40 stores 70 cm plus its inch conversion.
     */
    public static void setStepLength(int system, int stepLength) {
        UserRepository userRepository = new UserRepository();
        UserEntity user = userRepository.findFirst();
        if (user == null) {
            user = new UserEntity();
        }
        if (system == 1) {
            int stepLengthIn = stepLength + 12;
            user.setStepLengthIn(stepLengthIn);
            user.setStepLengthCm(DistanceConverter.inchesToCm(stepLengthIn));
        } else {
            int stepLengthCm = stepLength + 30;
            user.setStepLengthCm(stepLengthCm);
            user.setStepLengthIn(DistanceConverter.cmToInches(stepLengthCm));
        }
        userRepository.save(user);
    }

    /**
     * height is taken as centimetres. In imperial mode the estimate is converted to inches first,
     * and the centimetre column is filled from those inches rather than from the raw estimate.
     */
    public static void setStepLengthFromHeight(int system, int height) {
        UserRepository userRepository = new UserRepository();
        UserEntity user = userRepository.findFirst();
        if (user == null) {
            user = new UserEntity();
        }
        int estimatedStepLength = estimateStepLength(height);
        if (1 == system) {
            int stepLengthIn = DistanceConverter.cmToInches(estimatedStepLength);
            user.setStepLengthIn(stepLengthIn);
            user.setStepLengthCm(DistanceConverter.inchesToCm(stepLengthIn));
        } else {
            user.setStepLengthCm(estimatedStepLength);
            user.setStepLengthIn(DistanceConverter.cmToInches(estimatedStepLength));
        }
        userRepository.save(user);
    }
}
