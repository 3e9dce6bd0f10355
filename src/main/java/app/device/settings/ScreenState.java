/*
 * Persists a screen state string; until one is saved, reads return the user-present intent action.
 */
package app.device.settings;

import android.content.Intent;

import app.data.store.PrefsHelper;

public class ScreenState {

    public static String getScreenState() {
        return PrefsHelper.getInstance().getString("screen_state", Intent.ACTION_USER_PRESENT);
    }

    public static void setScreenState(String state) {
        PrefsHelper.getInstance().putString("screen_state", state);
    }
}
