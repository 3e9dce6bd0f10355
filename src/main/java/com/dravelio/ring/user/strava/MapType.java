package com.dravelio.ring.user.strava;

/**
 * The map service a GPS workout is drawn on.
 */
public enum MapType {
    GOOGLE,
    AMAP
}
