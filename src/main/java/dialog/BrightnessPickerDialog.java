/*
 * Shows a string array on a bottom wheel and reports the pick. Callers chain setSelectedIndex and
 * setListener before showing, because initBinding reads both when the view is built. The label
 * beside the wheel is hidden, since these entries carry no unit.
 */
package dialog;

import android.app.Activity;
import android.view.View;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogPeriodSelectBinding;

import java.util.Arrays;

/**
 * Picks one entry of a list of labels (brightness levels, unit systems) on a wheel. Done hands
 * the label and its index to the listener.
 */
public class BrightnessPickerDialog extends BaseDialog<DialogPeriodSelectBinding> {
    /**
     * Kept in the given order, so the index handed to the listener points into this same array.
     */
    private final String[] values;
    private int selectedIndex;
    private Listener listener;

    public interface Listener {
        void onSelected(String value, int index);
    }

    public BrightnessPickerDialog(Activity activity, String[] values) {
        super(activity);
        this.values = values;
    }

    public BrightnessPickerDialog setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        return this;
    }

    public BrightnessPickerDialog setListener(Listener listener) {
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
        binding.tvDay.setVisibility(View.GONE);
        binding.wpPeriod.setData(Arrays.asList(values));
        // An index outside the array is ignored and the wheel keeps its own start position. The
        // default 0 selects the first entry.
        if (selectedIndex >= 0 && selectedIndex < values.length) {
            binding.wpPeriod.setSelectedItemPosition(selectedIndex);
        }
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvDone.setOnClickListener(v -> {
            int index = binding.wpPeriod.getCurrentItemPosition();
            // The position is checked before indexing, so an empty array or a position past the
            // end never throws. The dialog closes either way.
            if (listener != null && index >= 0 && index < values.length) {
                listener.onSelected(values[index], index);
            }
            dismiss();
        });
    }
}
