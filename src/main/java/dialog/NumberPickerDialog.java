/*
 * Shows a platform NumberPicker over a list of integers in an AlertDialog and hands the confirmed
 * number to the listener. The picker counts positions 0 to n-1 and shows the numbers as text
 * labels. So show maps the selected value to a position, and Confirm maps the position back to a
 * value.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.NumberPicker;

import com.nova.ring.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one value from a list of numbers (the cycle guide's cycle and period lengths).
 */
public class NumberPickerDialog {

    public interface OnValueSelectedListener {
        void onValueSelected(int value);
    }

    private final Context context;
    private final boolean cancelable;
    private List<Integer> values = new ArrayList<>();
    private int selected;
    private OnValueSelectedListener listener;

    public NumberPickerDialog(Context context, boolean cancelable) {
        this.context = context;
        this.cancelable = cancelable;
    }

    public NumberPickerDialog setValues(List<Integer> values) {
        this.values = values;
        return this;
    }

    /** The value shown first; the first value when it is not in the list. */
    public NumberPickerDialog setSelected(int value) {
        this.selected = value;
        return this;
    }

    public NumberPickerDialog setListener(OnValueSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        // For a null or empty list nothing is shown, so the listener is never called.
        if (values == null || values.isEmpty()) {
            return;
        }
        String[] labels = new String[values.size()];
        for (int i = 0; i < values.size(); i++) {
            labels[i] = String.valueOf(values.get(i));
        }
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        // Stops scrolling past the last value round to the first.
        picker.setWrapSelectorWheel(false);
        // indexOf gives the first matching position, or -1. With values 21 to 35 and 28 selected,
        // the picker opens on position 7. A value not in the list opens it on position 0.
        picker.setValue(Math.max(0, values.indexOf(selected)));
        new AlertDialog.Builder(context)
                .setView(picker)
                .setCancelable(cancelable)
                .setNegativeButton(R.string.dialog_cancel, null)
                .setPositiveButton(R.string.dialog_confirm, (dialog, which) -> {
                    if (listener != null) {
                        // The picker position indexes the same list the labels were built from, so
                        // the listener gets the number itself.
                        listener.onValueSelected(values.get(picker.getValue()));
                    }
                })
                .show();
    }
}
