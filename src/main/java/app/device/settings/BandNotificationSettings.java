/*
 * Keeps a list of integers in preferences as a JSON array under one key: saving serializes the
 * array, reading decodes it back, and clearing removes the key.
 */
package app.device.settings;

import app.data.store.PrefsHelper;
import app.track.util.JsonUtils;

import java.util.List;

public class BandNotificationSettings {

    public static void clearBandNotificationList() {
        PrefsHelper.getInstance().remove("band_notification_list");
    }

    public static List<Integer> getBandNotificationList() {
        String json = PrefsHelper.getInstance().getString("band_notification_list", null);
        return JsonUtils.fromJsonListOrNull(json, Integer[].class);
    }

    public static boolean hasBandNotificationList() {
        // Key presence alone is not enough; a stored value that decodes to null also counts as no
        // list.
        return PrefsHelper.getInstance().contains("band_notification_list") && getBandNotificationList() != null;
    }

    public static void saveBandNotificationList(Integer[] list) {
        String json = JsonUtils.toJson(list);
        PrefsHelper.getInstance().putString("band_notification_list", json);
    }
}
