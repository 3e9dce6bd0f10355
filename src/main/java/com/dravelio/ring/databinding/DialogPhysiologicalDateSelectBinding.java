/*
 * Gives typed access to the children of the dialog_physiological_date_select layout: two text
 * views and a WheelDatePicker under a RelativeLayout root. Inflating and binding an existing view
 * both end in bind. bind resolves the three children in order and refuses to build an instance if
 * any of them is missing.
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

import com.dravelio.ring.common.component.wheelpicker.widgets.WheelDatePicker;
import com.nova.ring.R;

public final class DialogPhysiologicalDateSelectBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDone;

    @NonNull
    public final WheelDatePicker wpDate;

    /**
     * Only bind calls this, after it has checked every argument for null.
     */
    private DialogPhysiologicalDateSelectBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvDone, @NonNull WheelDatePicker wpDate) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvDone = tvDone;
        this.wpDate = wpDate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPhysiologicalDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout parameters during inflation; a true attachToParent with a null parent
     * fails at addView.
     */
    @NonNull
    public static DialogPhysiologicalDateSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_physiological_date_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run tv_cancel, tv_done, wp_date. Because id is assigned before each search, a
     * missing tv_done stops the block with id holding R.id.tv_done, and wp_date is not searched.
     */
    @NonNull
    public static DialogPhysiologicalDateSelectBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_done;
            TextView tvDone = ViewBindings.findChildViewById(rootView, id);
            if (tvDone == null) {
                break missingId;
            }

            id = R.id.wp_date;
            WheelDatePicker wpDate = ViewBindings.findChildViewById(rootView, id);
            if (wpDate == null) {
                break missingId;
            }

            return new DialogPhysiologicalDateSelectBinding((RelativeLayout) rootView, tvCancel, tvDone, wpDate);
        }
        // The exception message carries the resource name, for example ending in id/tv_done, which
        // identifies the view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
