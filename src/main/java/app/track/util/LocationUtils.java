/*
 * Answers location questions for the app: which map provider to use, whether GPS and the system
 * location mode are on, and whether location features are offered at all, which needs Google Play
 * services outside China. It can also open the system location settings screen.
 */
package app.track.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.dravelio.ring.user.strava.MapType;

import app.data.store.GoogleServiceHelper;
import util.ChinaRegionHelper;
import app.util2.AppContext;

public class LocationUtils {

    public static MapType getMapType(Context context) {
        // The check uses the app-wide context from AppContext rather than the context argument;
        // without Play services the AMAP type is returned.
        if (GoogleServiceHelper.isPlayServicesAvailable(AppContext.getContext())) {
            return MapType.GOOGLE;
        }
        return MapType.AMAP;
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean isLocationAvailable(Context context) {
        return !ChinaRegionHelper.isInChina() && GoogleServiceHelper.isPlayServicesAvailable(context);
    }
    public static boolean isLocationModeOn(Context context) {
        try {
            int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } catch (Settings.SettingNotFoundException e) {
            // If the setting cannot be read, location mode is reported as off.
            e.printStackTrace();
            return false;
        }
    }
    public static void openLocationSettings(Activity context, int requestCode) {
        // The result comes back to this activity's onActivityResult with the given request code.
        context.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
    }
}
