/*
 * Binds the dialog_physiological_reminder layout, a LinearLayout root with a Button and two text
 * views, to typed fields. Callers inflate through either overload or pass an existing root to
 * bind. bind finds the three children in order and throws a NullPointerException naming the first
 * absent one instead of returning a partly filled binding.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

public final class DialogPhysiologicalReminderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final TextView physiologicalDesc;

    @NonNull
    public final TextView physiologicalTitle;

    private DialogPhysiologicalReminderBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
            @NonNull TextView physiologicalDesc, @NonNull TextView physiologicalTitle) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.physiologicalDesc = physiologicalDesc;
        this.physiologicalTitle = physiologicalTitle;
    }

    /**
     * Returns the LinearLayout root. bind casts the view it receives to LinearLayout, so a root of
     * any other type fails there with ClassCastException.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPhysiologicalReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is required when attachToParent is true, since addView is invoked on it
     * without a check.
     */
    @NonNull
    public static DialogPhysiologicalReminderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_physiological_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Search order is btn_ok, physiological_desc, physiological_title; id is updated before each
     * search, so it names whichever check failed first.
     */
    @NonNull
    public static DialogPhysiologicalReminderBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            id = R.id.btn_ok;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.physiological_desc;
            TextView physiologicalDesc = ViewBindings.findChildViewById(rootView, id);
            if (physiologicalDesc == null) {
                break missingId;
            }

            id = R.id.physiological_title;
            TextView physiologicalTitle = ViewBindings.findChildViewById(rootView, id);
            if (physiologicalTitle == null) {
                break missingId;
            }

            // All three lookups returned non-null views, matching the constructor's @NonNull
            // parameters.
            return new DialogPhysiologicalReminderBinding((LinearLayout) rootView, btnOk,
                    physiologicalDesc, physiologicalTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
