package util;

import java.util.Locale;

/**
 * The language code the servers are told (account, meditation content): the device's, e.g. "en".
 */
public class LanguageUtil {
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getCurrentLanguage() {
        return getLanguage();
    }
}
