/*
 * Holds an AppBarLayout passed to the constructor in a private final field, exposing nothing else.
 */
package com.dravelio.ring.common.component;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarHolder {
    private final AppBarLayout appBarLayout;

    public AppBarHolder(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }
}
