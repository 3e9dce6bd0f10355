/*
 * Maps the dialog_physiological_period_select layout, a RelativeLayout with cancel, day and done
 * text views and a WheelPicker, onto typed fields. It uses the same four IDs and field types as
 * DialogPeriodSelectBinding but inflates a different layout resource. Both inflate overloads
 * finish in bind, which checks each child in order and throws on the first one missing.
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

public final class DialogPhysiologicalPeriodSelectBinding implements ViewBinding {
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

    /**
     * Private, so only bind can create an instance, and it does so only after verifying all four
     * views.
     */
    private DialogPhysiologicalPeriodSelectBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvCancel, @NonNull TextView tvDay, @NonNull TextView tvDone,
            @NonNull WheelPicker wpPeriod) {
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

    /**
     * Delegates with a null parent and no attaching, which leaves the caller to place getRoot in a
     * container.
     */
    @NonNull
    public static DialogPhysiologicalPeriodSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPhysiologicalPeriodSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's root, which bind needs;
        // attaching follows as a separate step.
        View root = inflater.inflate(R.layout.dialog_physiological_period_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPhysiologicalPeriodSelectBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block so its ID can be reported.
        int id;
        // Example: with tv_cancel and tv_day present but tv_done missing, the third check breaks
        // out and id is R.id.tv_done, so wp_period is never looked up.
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

            return new DialogPhysiologicalPeriodSelectBinding((RelativeLayout) rootView, tvCancel,
                    tvDay, tvDone, wpPeriod);
        }
        // getResourceName turns the int ID back into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
