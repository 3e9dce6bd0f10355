/*
 * One-shot dialog that shows a reminder message under a title chosen by a numeric type.
 * showReminder builds and shows it in one call, and the OK button only dismisses it.
 */
package com.dravelio.ring.health.dorlalor;

import android.content.Context;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogPhysiologicalReminderBinding;
import com.nova.ring.R;

public class PhysiologicalReminderDialog extends BaseDialog<DialogPhysiologicalReminderBinding> {

    public static void showReminder(Context context, String reminder, int type) {
        new PhysiologicalReminderDialog(context, reminder,type).show();
    }

    public PhysiologicalReminderDialog(Context context, String reminder, int type) {
        super(context);
        // Type 0 selects the menstrual period title, 1 ovulation, 2 ovulation peak and 3 ovulation
        // end. Any other value leaves the title as the layout defines it, while the message is
        // still set.
        switch (type){
            case 0:
                binding.physiologicalTitle.setText(context.getString(R.string.physiological_menstrual_Period_reminder_title));
                break;
            case 1:
                binding.physiologicalTitle.setText(context.getString(R.string.physiological_menstrual_ovulation_reminder_title));
                break;
            case 2:
                binding.physiologicalTitle.setText(context.getString(R.string.physiological_menstrual_ovulation_peak_reminder_title));
                break;
            case 3:
                binding.physiologicalTitle.setText(context.getString(R.string.physiological_menstrual_ovulation_end_reminder_title));
                break;
        }
        binding.physiologicalDesc.setText(reminder);
    }

    @Override
    protected DialogPhysiologicalReminderBinding getViewBinding() {
        return DialogPhysiologicalReminderBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initBinding() {
        // Dismissing is the OK button's only action; no result is reported back to the caller.
        binding.btnOk.setOnClickListener(v -> dismiss());
    }
}
