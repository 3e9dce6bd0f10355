/*
 * Holds direct references to the six views of the location-request layout, found by id, so an
 * Activity can use them without repeated lookups. Instances come from inflate, which inflates the
 * layout and passes its root to bind, or from bind on a root the caller already has. bind stops at
 * the first required view it cannot find and throws a NullPointerException naming that id.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

public final class ActivityRequestLocationBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnTurnOn;

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final TextView tvLocationContentOne;

    @NonNull
    public final TextView tvLocationTitle;

    @NonNull
    public final TextView tvNoThanks;

    @NonNull
    public final TextView tvRequestBackgroundLocation;

    /**
     * Private, so every instance is built by bind after all six views have been found.
     */
    private ActivityRequestLocationBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnTurnOn, @NonNull ImageView ivLocation,
            @NonNull TextView tvLocationContentOne, @NonNull TextView tvLocationTitle,
            @NonNull TextView tvNoThanks, @NonNull TextView tvRequestBackgroundLocation) {
        this.rootView = rootView;
        this.btnTurnOn = btnTurnOn;
        this.ivLocation = ivLocation;
        this.tvLocationContentOne = tvLocationContentOne;
        this.tvLocationTitle = tvLocationTitle;
        this.tvNoThanks = tvNoThanks;
        this.tvRequestBackgroundLocation = tvRequestBackgroundLocation;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRequestLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRequestLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root by hand, so bind always receives the
        // layout's own root rather than the parent that inflate returns when it attaches.
        View root = inflater.inflate(R.layout.activity_request_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRequestLocationBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the view that
        // was missing.
        missingId: {
            id = R.id.btn_turn_on;
            Button btnTurnOn = ViewBindings.findChildViewById(rootView, id);
            if (btnTurnOn == null) {
                break missingId;
            }

            id = R.id.iv_location;
            ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivLocation == null) {
                break missingId;
            }

            id = R.id.tv_location_content_one;
            TextView tvLocationContentOne = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationContentOne == null) {
                break missingId;
            }

            id = R.id.tv_location_title;
            TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationTitle == null) {
                break missingId;
            }

            id = R.id.tv_no_thanks;
            TextView tvNoThanks = ViewBindings.findChildViewById(rootView, id);
            if (tvNoThanks == null) {
                break missingId;
            }

            id = R.id.tv_request_background_location;
            TextView tvRequestBackgroundLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvRequestBackgroundLocation == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // throws ClassCastException here.
            return new ActivityRequestLocationBinding((RelativeLayout) rootView, btnTurnOn,
                    ivLocation, tvLocationContentOne, tvLocationTitle, tvNoThanks,
                    tvRequestBackgroundLocation);
        }
        // getResourceName turns the numeric id into its resource name so the message says which
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
