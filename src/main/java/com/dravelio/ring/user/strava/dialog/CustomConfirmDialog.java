/*
 * Confirmation dialog that reuses the base dialog's layout and only sets its OK and Cancel labels.
 */
package com.dravelio.ring.user.strava.dialog;

import android.content.Context;

import com.dravelio.ring.user.strava.BaseCustomConfirmDialog;
import com.dravelio.ring.databinding.DialogCustomConfirmBinding;
import com.nova.ring.R;

public class CustomConfirmDialog extends BaseCustomConfirmDialog {

    public CustomConfirmDialog(Context context) {
        super(context);
        ((DialogCustomConfirmBinding) binding).tvOk.setText(R.string.btn_ok);
        ((DialogCustomConfirmBinding) binding).tvCancel.setText(R.string.btn_cancel);
    }
}
