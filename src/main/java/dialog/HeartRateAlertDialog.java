/*
 * Shows a one-button notice whose message is built from the heart rate passed in; OK only closes
 * it.
 */
package dialog;

import android.app.Activity;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogHrReminderBinding;
import com.nova.ring.R;

/**
 * Warns during a workout that the heart rate has gone over the alert threshold the user set.
 */
public class HeartRateAlertDialog extends BaseDialog<DialogHrReminderBinding> {
    private final int heartRate;

    public HeartRateAlertDialog(Activity activity, int heartRate) {
        super(activity);
        this.heartRate = heartRate;
    }

    @Override
    protected DialogHrReminderBinding getViewBinding() {
        return DialogHrReminderBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initBinding() {
        setShow();
        binding.tvEdittextTitle.setText(R.string.heart_rate_title);
        // The int fills the placeholder of the format string, so 152 yields that message with 152
        // in it. The value is shown as given and is not checked against any threshold here.
        binding.tvReminderContent.setText(getContext().getString(R.string.device_heart_rate_remind_message, heartRate));
        binding.tvOk.setOnClickListener(v -> dismiss());
    }
}
