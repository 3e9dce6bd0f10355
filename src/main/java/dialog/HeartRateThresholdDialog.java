/*
 * Shows Integer values on a bottom wheel with the bpm unit label, and returns the chosen value
 * rather than its index. The caller sets the items, the starting index and the listener before
 * showing, because initBinding reads all three when the view is built.
 */
package dialog;

import android.app.Activity;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogPeriodSelectBinding;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the heart rate above which the ring warns, from a list of values in bpm. Done hands the
 * chosen value to the listener.
 */
public class HeartRateThresholdDialog extends BaseDialog<DialogPeriodSelectBinding> {
    /**
     * Starts empty; setItems replaces the list rather than adding to it.
     */
    private List<Integer> items = new ArrayList<>();
    private int selectedIndex;
    private Listener listener;

    public interface Listener {
        void onSelected(int heartRate);
    }

    public HeartRateThresholdDialog(Activity activity) {
        super(activity);
    }

    public HeartRateThresholdDialog setItems(List<Integer> items) {
        this.items = items;
        return this;
    }

    /** The index in the items of the value shown first. */
    public HeartRateThresholdDialog setSelectedValue(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        return this;
    }

    public HeartRateThresholdDialog setListener(Listener listener) {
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
        binding.tvDay.setText(R.string.heart_rate_unit);
        binding.wpPeriod.setData(items);
        // An out-of-range index leaves the wheel at its start position. While the list is empty,
        // every index counts as out of range.
        if (selectedIndex >= 0 && selectedIndex < items.size()) {
            binding.wpPeriod.setSelectedItemPosition(selectedIndex);
        }
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvDone.setOnClickListener(v -> {
            int index = binding.wpPeriod.getCurrentItemPosition();
            if (listener != null && index >= 0 && index < items.size()) {
                // The position is turned back into the value. With items 100, 110, 120 and the
                // wheel on position 2, the listener receives 120.
                listener.onSelected(items.get(index));
            }
            dismiss();
        });
    }
}
