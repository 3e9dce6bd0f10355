/*
 * Lazily inflates the page_loading_view overlay into the host view and toggles its visibility. On
 * its first call, show inflates and attaches the overlay, but only when the host is a ViewGroup.
 * Until then, hide does nothing.
 */
package com.dravelio.ring.health.meditation.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nova.ring.R;

public class LoadingViewHelper {
    private final View hostView;
    private View loadingView;

    public LoadingViewHelper(View hostView) {
        this.hostView = hostView;
    }

    public void hide() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public void show() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            return;
        }
        if (hostView instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) hostView;
            loadingView = LayoutInflater.from(hostView.getContext()).inflate(R.layout.page_loading_view, vg, false);
            vg.addView(loadingView);
            // A clickable overlay consumes touches, so taps do not reach the views beneath it
            // while it is visible.
            loadingView.setClickable(true);
        }
    }

}
