/*
 * Picks the number and unit label for a distance in metres: unit 1 uses miles above 1609 m and
 * yards otherwise, and any other unit uses kilometres above 1000 m and metres otherwise.
 */
package app.track.util;

import com.nova.ring.R;

import util.DistanceConverter;
import util.NumberFormatter;

public class DistanceFormatter {

    public static String formatDistance(int distanceMeters, int unit) {
        double value = distanceMeters;
        if (unit == 1) {
            if (value > 1609) {
                value = DistanceConverter.toMiles(distanceMeters);
            } else {
                value = DistanceConverter.toYards(distanceMeters);
            }
        } else if (value > 1000) {
            // 1500 m becomes 1.5, while exactly 1000 stays in metres, matching the km/m choice in
            // getUnitStringRes.
            value /= 1000;
        }
        return NumberFormatter.format(value);
    }

    public static int getUnitStringRes(float distanceMeters, int unit) {
        if (unit == 1) {
            return distanceMeters > 1609 ? R.string.unit_miles : R.string.unit_yd;
        }
        return distanceMeters > 1000 ? R.string.unit_km : R.string.unit_m;
    }
}
