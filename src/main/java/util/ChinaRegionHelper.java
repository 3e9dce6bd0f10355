package util;

import java.util.Locale;

/**
 * Region and language of the device's locale: mainland China (country CN) gets the Chinese
 * documents, map provider and markers; Chinese language (zh) gets the Chinese texts.
 */
public class ChinaRegionHelper {
    public static boolean isChina() {
        return "CN".equalsIgnoreCase(Locale.getDefault().getCountry());
    }

    public static boolean isChinaRegion() {
        return isChina();
    }

    public static boolean isInChina() {
        return isChina();
    }

    public static boolean isChinese() {
        return "zh".equalsIgnoreCase(Locale.getDefault().getLanguage());
    }

    public static boolean isChineseLanguage() {
        return isChinese();
    }

    /** The device's language code, e.g. "zh" or "en". */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** The United States, Liberia and Myanmar measure in miles, feet and pounds. */
    public static boolean usesImperialUnits() {
        String country = Locale.getDefault().getCountry().toUpperCase(Locale.ROOT);
        return country.equals("US") || country.equals("LR") || country.equals("MM");
    }
}
