/*
 * Small Android helpers: reading an installed app's display label, reading this app's own version
 * name, and turning off long-press behaviour on a TabLayout's tabs. Lookup failures are swallowed
 * and become an empty string.
 */
package app.track.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.material.tabs.TabLayout;

public class AppUtils {

    public static String getAppLabel(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo appInfo;
        String appLabel = "";
        try {
            // A package that is not installed throws NameNotFoundException, so the label stays as
            // the empty string.
            appInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            appLabel = pm.getApplicationLabel(appInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {
        }
        return appLabel;
    }


    public static String getVersionName(Context context) {
        String version = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            version = packageInfo.versionName;
            return version;
        } catch (Exception e) {
            // Any failure is only logged, and the empty version string is returned.
            e.printStackTrace();
        }
        return version;
    }

    public static void disableTabLongClick(TabLayout mTabLayout) {
        // Only tabs present when this runs are changed; tabs added later keep their default
        // long-press and tooltip behaviour.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.view.setLongClickable(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Tooltips exist from API 26; clearing the text stops a long press from
                    // showing the tab's tooltip.
                    tab.view.setTooltipText(null);
                }
            }
        }
    }
}
