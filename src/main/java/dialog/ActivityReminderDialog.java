package dialog;

import android.app.Activity;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogSedentaryReminderBinding;
import com.nova.ring.R;

/**
 * The ring's sedentary reminder, shown when the app is in front: time to get up and move.
 */
public class ActivityReminderDialog extends BaseDialog<DialogSedentaryReminderBinding> {

    public ActivityReminderDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected DialogSedentaryReminderBinding getViewBinding() {
        return DialogSedentaryReminderBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initBinding() {
        setShow();
        binding.tvEdittextTitle.setText(R.string.dialog_sedentary_reminder_title);
        binding.tvReminderContent.setText(R.string.dialog_sedentary_reminder_content);
        binding.tvOk.setOnClickListener(v -> dismiss());
    }
}
