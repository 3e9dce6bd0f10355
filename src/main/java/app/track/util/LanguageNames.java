/*
 * Maps the device's current language, or a given language and country code, to a display name
 * written in Chinese, such as the Simplified or Traditional Chinese label or the Chinese word for
 * another language. getCurrentLanguageName reads the locale from the resources' configuration and
 * passes its language and country codes to resolveLanguageName, which logs them and switches on
 * the language code. Any code not listed falls through to the label for English.
 */
package app.track.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import logger.Logger;

public class LanguageNames {

    public static String getCurrentLanguageName(Context context) {
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        // getLanguage gives the lowercase language code and getCountry the uppercase region code,
        // or an empty string when no region is set.
        Locale locale = config.locale;
        return resolveLanguageName(locale.getLanguage(), locale.getCountry());
    }

    public static String resolveLanguageName(String locale, String country) {
        Logger.log("recoveryLanguageName locale = " + locale + " country = " + country);
        String languageName;
        // A null language code throws NullPointerException at the switch, and country must be
        // non-null when the language is zh.
        switch (locale) { //语言码，值参见[ISO 639]列表
            case "zh":
                // Only Taiwan and Hong Kong select Traditional Chinese; every other region,
                // including no region at all, gets Simplified Chinese.
                if (country.equals("TW") || country.equals("HK")) {
                    languageName = "繁體中文";
                } else {
                    languageName = "简体中文";
                }
                break;
            case "ru":
                languageName = "俄语";
                break;
            case "ms":
                languageName = "马来语";
                break;
            case "nb":
                languageName = "挪威语";
                break;
            case "ps":
                languageName = "普什图语";
                break;
            case "ko":
                languageName = "韩语";
                break;
            case "ja":
                languageName = "日语";
                break;
            case "el":
            // The combined language_region form is accepted as well as the bare code, so callers
            // passing either string reach the same name.
            case "el_GR":
                languageName = "希腊语";
                break;
            case "uk":
                languageName = "乌克兰语";
                break;
            case "tr":
                languageName = "土耳其语";
                break;
            case "pt":
            case "pt_PT":
                languageName = "葡萄牙语";
                break;
            case "pl":
                languageName = "波兰语";
                break;
            case "nl":
                languageName = "荷兰语";
                break;
            case "it":
                languageName = "意大利语";
                break;
            case "id":
            // Java's Locale may report Indonesian under the legacy code in, so both codes are
            // listed.
            case "in":
                languageName = "印尼语";
                break;
            case "sk":
                languageName = "斯洛伐克语";
                break;
            case "sl":
                languageName = "斯洛文尼亚语";
                break;
            case "hi":
                languageName = "印地语";
                break;
            case "fi":
                languageName = "芬兰语";
                break;
            case "es":
                languageName = "西班牙语";
                break;
            case "fr":
                languageName = "法语";
                break;
            case "fa":
                languageName = "波斯语";
                break;
            case "bg":
                languageName = "保加利亚语";
                break;
            case "ar":
                languageName = "阿拉伯语";
                break;
            case "he":
            // Hebrew may likewise appear under the legacy code iw.
            case "iw":
                languageName = "希伯来语";
                break;
            case "hr":
                languageName = "克罗地亚语";
                break;
            case "de":
                languageName = "德语";
                break;
            case "da":
                languageName = "丹麦语";
                break;
            case "cs":
                languageName = "捷克语";
                break;
            case "hu":
                languageName = "匈牙利语";
                break;
            case "ro":
                languageName = "罗马尼亚语";
                break;
            case "sv":
                languageName = "瑞典语";
                break;
            case "th":
                languageName = "泰语";
                break;
            case "vi":
                languageName = "越南语";
                break;
            default:
                // Every code not matched above, whatever the country, ends here.
                languageName = "英语";
                break;

        }
        return languageName;
    }
}
