/*
 * Binds the dialog_period_select layout, a RelativeLayout root holding three text views and a
 * WheelPicker, to typed fields. Both inflate overloads inflate the layout and hand the root to
 * bind. bind looks up the four children in order and throws if one is absent, so a constructed
 * binding has no null field.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.common.component.wheelpicker.WheelPicker;
import com.nova.ring.R;

/**
 * Fields are final and assigned once by the private constructor, which can be reached only through
 * bind.
 */
public final class DialogPeriodSelectBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvDone;

    @NonNull
    public final WheelPicker wpPeriod;

    private DialogPeriodSelectBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvDay, @NonNull TextView tvDone, @NonNull WheelPicker wpPeriod) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvDay = tvDay;
        this.tvDone = tvDone;
        this.wpPeriod = wpPeriod;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPeriodSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null; inflation itself never attaches, and
     * the view is added to parent before bind runs.
     */
    @NonNull
    public static DialogPeriodSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_period_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is set before each lookup, so a failed check leaves it naming the first missing child in
     * the order tv_cancel, tv_day, tv_done, wp_period. For example, if tv_done is absent,
     * wp_period is never searched.
     */
    @NonNull
    public static DialogPeriodSelectBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_day;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tv_done;
            TextView tvDone = ViewBindings.findChildViewById(rootView, id);
            if (tvDone == null) {
                break missingId;
            }

            id = R.id.wp_period;
            WheelPicker wpPeriod = ViewBindings.findChildViewById(rootView, id);
            if (wpPeriod == null) {
                break missingId;
            }

            // The cast of the root throws ClassCastException if the layout's top view is not a
            // RelativeLayout.
            return new DialogPeriodSelectBinding((RelativeLayout) rootView, tvCancel, tvDay, tvDone, wpPeriod);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
