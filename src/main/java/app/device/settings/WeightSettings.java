/*
 * Manages the user's weight in kilograms and pounds on the first user record, in the same way as
 * HeightSettings. System 0 uses kilograms and any other value uses pounds. Every write stores both
 * units, and reads fall back to a default when either column is null.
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

public class WeightSettings {
    /**
     * Uses the "user_weight" preference if present; otherwise it returns 65 for gender value 1 and
     * 50 for anything else. getWeight treats the result as kilograms.
     */
    public static int getDefaultWeight() { 
        int storedWeight = PrefsHelper.getInstance().getInt("user_weight", -1);
        if (storedWeight == -1) {
            int gender = GenderSettings.decodeGender();
            storedWeight = gender == 1 ? 65 : 50;  // Male: 65kg, Female: 50kg
        }
        return storedWeight;
    }

    public static int decodeWeight() {
        return getWeight(MeasurementSystem.getMeasurementSystem());
    }

    public static int getWeight(int system) {
        UserRepository userRepository = new UserRepository();
        UserEntity user = userRepository.findFirst();
        if (user == null || user.getWeightKg() == null || user.getWeightLbs() == null) {
            int defaultWeight = getDefaultWeight();
            return system == 1 ? DistanceConverter.kgToLbs(defaultWeight) : defaultWeight;
        }
        return system == 1 ? user.getWeightLbs() : user.getWeightKg();
    }

    /**
     * In pounds mode the result is lbsToKg of the stored pounds rather than the kilogram column.
     */
    public static int getWeightKg() {
        if (MeasurementSystem.getMeasurementSystem() == 1) {
            int weightLbs = getWeight(1);
            return DistanceConverter.lbsToKg(weightLbs);
        }
        return getWeight(0);
    }

    /**
     * Kilograms run from 10 to 150 and pounds from 22 to 330; these minimums are the offsets used
     * by getWeightIndex and setWeight.
     */
    public static List<Integer> getWeightRange(int system) {
        List<Integer> weights = new ArrayList<>();
        int minWeight, maxWeight;
        if (system == 0) {
            minWeight = 10;
            maxWeight = 150;
        } else {
            minWeight = 22;
            maxWeight = 330;
        }
        for (int weight = minWeight; weight <= maxWeight; weight++) {
            weights.add(weight);
        }
        return weights;
    }

    public static int getWeightIndex(int system) {
        int currentWeight = getWeight(system);
        if (system == 0) {
            return currentWeight - 10;
        } else {
            return currentWeight - 22;
        }
    }

    public static String getWeightUnit(Context context, int system) {
        return system == 0 ? context.getString(R.string.weight_unit_kg) : context.getString(R.string.weight_unit_lb);
    }

    /**
     * weight is a picker index. In pounds mode, index 100 stores 122 lb plus its kilogram
     * conversion.
     */
    public static void setWeight(int system, int weight) {
        UserRepository userRepository = new UserRepository();
        UserEntity user = userRepository.findFirst();
        if (user == null) {
            user = new UserEntity();
        }
        if (system == 1) {
            int weightLbs = weight + 22;
            user.setWeightLbs(weightLbs);
            user.setWeightKg(DistanceConverter.lbsToKg(weightLbs));
        } else {
            int weightKg = weight + 10;
            user.setWeightKg(weightKg);
            user.setWeightLbs(DistanceConverter.kgToLbs(weightKg));
        }
        userRepository.save(user);
    }
}
