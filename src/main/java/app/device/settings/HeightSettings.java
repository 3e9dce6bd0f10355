/*
 * Converts the user's height between picker positions, centimetres and inches, and stores both
 * units on the first user record from UserRepository. System 0 is metric and any other value is
 * inches. setHeight writes both columns so that getHeight can serve either system. Reads fall back
 * to a stored or gender-based default when either column is missing.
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

public class HeightSettings {
    /**
     * Metric covers 100 to 220 cm and other systems 39 to 86 in; getHeightIndex and setHeight use
     * these lower bounds as offsets.
     */
    public static List<Integer> getHeightRange(int system) {
        List<Integer> heights = new ArrayList<>();
        int minHeight, maxHeight;
        if (system == 0) {
            minHeight = 100;
            maxHeight = 220;
        } else {
            minHeight = 39;
            maxHeight = 86;
        }
        for (int height = minHeight; height <= maxHeight; height++) {
            heights.add(height);
        }
        return heights;
    }

    public static int getHeightIndex(int system) {
        int currentHeight = getHeight(system);
        if (system == 0) {
            return currentHeight - 100;
        } else {
            return currentHeight - 39;
        }
    }

    public static String getHeightUnit(Context context, int system) {
        return system == 0 ? context.getString(R.string.length_unit_cm) : context.getString(R.string.length_unit_in);
    }

    /**
     * Uses the "user_height" preference if present; otherwise it returns 170 for gender value 1
     * and 160 for anything else. getHeight treats the result as centimetres.
     */
    public static int getDefaultHeight() {
        int storedHeight = PrefsHelper.getInstance().getInt("user_height", -1);
        if (storedHeight == -1) {
            int gender = GenderSettings.decodeGender();
            storedHeight = gender == 1 ? 170 : 160;  // Male: 170cm, Female: 160cm
        }
        return storedHeight;
    }

    public static int decodeHeight() {
        return getHeight(MeasurementSystem.getMeasurementSystem());
    }

    public static int getHeight(int system) {
        UserRepository userRepository = new UserRepository();
        UserEntity user = userRepository.findFirst();
        // Both columns must be present for the record to be used; a half-filled record is treated
        // as missing.
        if (user == null || user.getHeightCm() == null || user.getHeightIn() == null) {
            int defaultHeight = getDefaultHeight();
            return system == 1 ? DistanceConverter.cmToInches(defaultHeight) : defaultHeight;
        }
        return system == 1 ? user.getHeightIn() : user.getHeightCm();
    }

    /**
     * In imperial mode the result is inchesToCm of the stored inches, not the stored centimetre
     * column.
     */
    public static int getHeightCm() {
        if (MeasurementSystem.getMeasurementSystem() == 1) {
            int heightInches = getHeight(1);
            return DistanceConverter.inchesToCm(heightInches);
        }
        return getHeight(0);
    }

    /**
     * height is a picker index, not a measurement. In metric, index 70 stores 170 cm plus its inch
     * conversion.
     */
    public static void setHeight(int system, int height) {
        UserRepository userRepository = new UserRepository();
        UserEntity user = userRepository.findFirst();
        if (user == null) {
            user = new UserEntity();
        }
        if (system == 1) {
            int heightInches = height + 39;
            user.setHeightIn(heightInches);
            user.setHeightCm(DistanceConverter.inchesToCm(heightInches));
        } else {
            int heightCm = height + 100;
            user.setHeightCm(heightCm);
            user.setHeightIn(DistanceConverter.cmToInches(heightCm));
        }
        userRepository.save(user);
    }
}
