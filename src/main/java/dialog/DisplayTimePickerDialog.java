/*
 * Uses the same wheel layout and flow as a plain list picker, but the label beside the wheel shows
 * the unit passed in. Setters must run before showing, because initBinding reads selectedIndex and
 * listener at that point.
 */
package dialog;

import android.app.Activity;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogPeriodSelectBinding;

import java.util.Arrays;

/**
 * Picks a length of time (display time, measuring interval) on a wheel, with its unit shown
 * beside it. Done hands the value and its index to the listener.
 */
public class DisplayTimePickerDialog extends BaseDialog<DialogPeriodSelectBinding> {
    private final String[] values;
    /**
     * Set as text, so whatever string is passed appears unchanged next to the wheel.
     */
    private final String unit;
    private int selectedIndex;
    private Listener listener;

    public interface Listener {
        void onSelected(String value, int index);
    }

    public DisplayTimePickerDialog(Activity activity, String[] values, String unit) {
        super(activity);
        this.values = values;
        this.unit = unit;
    }

    public DisplayTimePickerDialog setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        return this;
    }

    public DisplayTimePickerDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected DialogPeriodSelectBinding getViewBinding() {
        return DialogPeriodSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initBinding() {
        setShowBottom();
        binding.tvDay.setText(unit);
        binding.wpPeriod.setData(Arrays.asList(values));
        // An out-of-range index leaves the wheel where it starts. With the default 0 and values
        // {"5","10","15"}, the wheel opens on "5".
        if (selectedIndex >= 0 && selectedIndex < values.length) {
            binding.wpPeriod.setSelectedItemPosition(selectedIndex);
        }
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvDone.setOnClickListener(v -> {
            int index = binding.wpPeriod.getCurrentItemPosition();
            // The wheel position is checked against the array before lookup, so an empty array
            // reports nothing. Done dismisses in every case.
            if (listener != null && index >= 0 && index < values.length) {
                listener.onSelected(values[index], index);
            }
            dismiss();
        });
    }
}
