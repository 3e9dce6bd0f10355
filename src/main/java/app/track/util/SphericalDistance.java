/*
 * Computes the great-circle distance in metres between two latitude/longitude points with
 * SphericalUtil from the Maps utility library.
 */
package app.track.util;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

public class SphericalDistance {

    public static double computeDistance(boolean isGoogleMap, double lat1, double lon1, double lat2, double lon2){
        // The isGoogleMap flag does not change the result.
        return computeSphericalDistance(lat1, lon1, lat2, lon2);
    }

    private static double computeSphericalDistance(double lat1, double lon1, double lat2, double lon2){
        return SphericalUtil.computeDistanceBetween(new LatLng(lat1, lon1), new LatLng(lat2, lon2));
    }
}
