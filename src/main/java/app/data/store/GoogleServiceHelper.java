/*
 * Reports whether Google Play services can be used for fused location: true only when the
 * availability check returns SUCCESS and a fused location client is obtained.
 */
package app.data.store;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import logger.Logger;

public class GoogleServiceHelper {
    public static boolean isPlayServicesAvailable(Context context) {
        // Any exception from these checks is printed and treated as unavailable, so callers get
        // false rather than a crash.
        try {
            int resultCode = GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(context);
            Logger.debug("GoogleApiHelper isGooglePlayServicesAvailable: " + resultCode);
            if (resultCode != ConnectionResult.SUCCESS) {
                return false;
            }
            FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(context);
            if (client != null) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
