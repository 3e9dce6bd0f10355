/*
 * Ticks the box for the stored region when shown, and keeps exactly one of the four boxes ticked
 * as the user taps. Region always holds the index of the last box ticked through select.
 */
package dialog;

import android.app.Activity;
import android.widget.CheckBox;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogPrivacyTransferBinding;

/**
 * Picks which region's privacy policy to show: 0 United States, 1 Europe, 2 other regions,
 * 3 China. One box is ticked at a time; Agree hands the region to the listener and closes.
 */
public class RegionPickerDialog extends BaseDialog<DialogPrivacyTransferBinding> {
    private OnRegionSelectedListener clickListener;
    /**
     * Defaults to 0, so the first box is ticked on first show.
     */
    private int region;

    public interface OnRegionSelectedListener {
        void onRegionSelected(int region);
    }

    public RegionPickerDialog(Activity activity) {
        super(activity);
    }

    /**
     * Unlike the other dialogs' setters, this one is not chained and returns nothing.
     */
    public void setClickListener(OnRegionSelectedListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected DialogPrivacyTransferBinding getViewBinding() {
        return DialogPrivacyTransferBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initBinding() {
        setShow();
        CheckBox[] boxes = {binding.cbPrivacyUs, binding.cbPrivacyEurope, binding.cbPrivacyCommon, binding.cbPrivacyCn};
        for (int i = 0; i < boxes.length; i++) {
            final int index = i;
            // Tapping a ticked box would normally untick it, but select ticks it again, so a box
            // cannot be cleared by tapping.
            boxes[i].setOnClickListener(v -> select(boxes, index));
        }
        select(boxes, region);
        binding.tvAgree.setOnClickListener(v -> {
            // Agree closes the dialog whether or not a listener is set.
            if (clickListener != null) {
                clickListener.onRegionSelected(region);
            }
            dismiss();
        });
    }

    private void select(CheckBox[] boxes, int index) {
        region = index;
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setChecked(i == index);
        }
    }
}
