/*
 * Stores a list of training type codes as a JSON string under one preference key and logs the JSON
 * on save. Reading decodes the string into a new ArrayList, so callers may change the result
 * without altering the stored string.
 */
package app.device.settings;

import app.data.store.PrefsHelper;
import app.track.util.JsonUtils;
import logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class TrainingTypeStore {
    public static void saveTrainingTypes(List<Integer> trainingTypes) {
        String json = JsonUtils.toJson(trainingTypes);
        Logger.log("saveTrainingTypeList json:" + json);
        setTrainingTypesJson(json);
    }

    public static void clearTrainingTypes() {
        PrefsHelper.getInstance().remove("training_type_list");
    }

    public static List<Integer> getTrainingTypes() {
        return new ArrayList<>(JsonUtils.fromJsonList(getTrainingTypesJson(), Integer[].class));
    }

    public static boolean hasTrainingTypes() {
        // Checks only that the key exists, without decoding it.
        return PrefsHelper.getInstance().contains("training_type_list");
    }

    public static String getTrainingTypesJson() {
        return PrefsHelper.getInstance().getString("training_type_list", null);
    }

    public static void setTrainingTypesJson(String json) {
        PrefsHelper.getInstance().putString("training_type_list", json);
    }
}
