/*
 * Shows a platform DatePicker in an AlertDialog and hands the confirmed day to the listener as a
 * Date at local midnight. The start day comes from setDate, or else from the moment this helper
 * was built.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.nova.ring.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks a day up to today (the cycle guide's last period date).
 */
public class DateSelectDialog {

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);
    }

    private final Context context;
    private Date date = new Date();
    private OnDateSelectedListener listener;

    public DateSelectDialog(Context context) {
        this.context = context;
    }

    public DateSelectDialog setDate(Date date) {
        // A null date is ignored, so the previous date is kept.
        if (date != null) {
            this.date = date;
        }
        return this;
    }

    public DateSelectDialog setListener(OnDateSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        DatePicker picker = new DatePicker(context);
        // Days after the current moment cannot be picked.
        picker.setMaxDate(System.currentTimeMillis());
        picker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        new AlertDialog.Builder(context)
                .setView(picker)
                .setNegativeButton(R.string.dialog_cancel, null)
                .setPositiveButton(R.string.dialog_confirm, (dialog, which) -> {
                    // With no listener, Confirm just closes the dialog.
                    if (listener != null) {
                        Calendar picked = Calendar.getInstance();
                        // Clearing zeroes the hour, minute, second and millisecond. So picking 5
                        // March gives 00:00:00.000 on that day, instead of carrying over the
                        // current time of day.
                        picked.clear();
                        picked.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                        listener.onDateSelected(picked.getTime());
                    }
                })
                .show();
    }
}
