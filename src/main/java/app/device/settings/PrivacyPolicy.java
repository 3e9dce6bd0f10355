/*
 * Records acceptance of the privacy policy by setting its preference flag to true.
 */
package app.device.settings;

import app.data.store.PrefsHelper;

public class PrivacyPolicy {

    public static void acceptPrivacyPolicy() {
        PrefsHelper.getInstance().putBoolean("privacy_policy", true);
    }
}
