package dialog;

import android.app.Activity;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogHrReminderBinding;
import com.nova.ring.R;

/**
 * Tells the user the ring's battery is nearly empty (shown when the app is in front; the
 * notification takes its place otherwise).
 */
public class LowBatteryDialog extends BaseDialog<DialogHrReminderBinding> {

    public LowBatteryDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected DialogHrReminderBinding getViewBinding() {
        return DialogHrReminderBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initBinding() {
        setShow();
        binding.tvEdittextTitle.setText(R.string.dialog_low_battery_title);
        // Same text as the low-battery notification.
        binding.tvReminderContent.setText(getContext().getString(R.string.dialog_low_battery_content, "5%"));
        binding.tvOk.setOnClickListener(v -> dismiss());
    }
}
