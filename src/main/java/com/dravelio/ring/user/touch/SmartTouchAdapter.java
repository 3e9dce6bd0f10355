/*
 * Binds SmartTouchModel rows into one item layout that holds two alternative sections. READER rows
 * use a reading section with two mode checkboxes; every other type uses a common section with a
 * single checkbox. convert shows one section and hides the other, fills icon and text from
 * resource ids, and wires click areas to the adapter's own listener. Checkboxes only mirror model
 * state, so a tap changes nothing on screen until the row is rebound.
 */
package com.dravelio.ring.user.touch;

import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.crrepa.ble.conn.type.CRPReadBookMode;
import com.crrepa.ble.conn.type.CRPRemoteControlType;
import com.nova.ring.R;

public class SmartTouchAdapter extends BaseQuickAdapter<SmartTouchModel, BaseViewHolder> {

    /**
     * When null, every click area does nothing, including the read-mode update.
     */
    private OnItemClickListener onItemClickListener;

    public SmartTouchAdapter() {
        super(R.layout.item_smart_touch);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SmartTouchModel item) {
        // setGone(id, true) hides a view, so this shows the reading section and hides the common
        // one.
        if (item.getTouchType() == CRPRemoteControlType.READER) {
            helper.setGone(R.id.rl_touch_common, true);
            helper.setGone(R.id.ll_touch_read, false);
            CheckBox cbUp = helper.getView(R.id.cb_touch_read_type_up);
            CheckBox cbLeft = helper.getView(R.id.cb_touch_read_type_left);
            helper.setImageResource(R.id.iv_smart_touch_read, item.getIcon());
            helper.setText(R.id.tv_smart_touch_type_read, item.getName());
            // An unchecked row clears both boxes whatever mode is stored. A checked row ticks
            // exactly one: PAGE_UP_DOWN ticks up, and any other mode, null included, ticks left.
            if (item.isChecked()) {
                if (item.getReadBookMode() == CRPReadBookMode.PAGE_UP_DOWN) {
                    cbUp.setChecked(true);
                    cbLeft.setChecked(false);
                } else {
                    cbUp.setChecked(false);
                    cbLeft.setChecked(true);
                }
            }else {
                cbUp.setChecked(false);
                cbLeft.setChecked(false);
            }

            helper.getView(R.id.rl_read_up).setOnClickListener(view -> {
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick(item);
                    // The listener runs before the mode is stored, so inside onItemClick the model
                    // still holds the previous mode.
                    item.setReadBookMode(CRPReadBookMode.PAGE_UP_DOWN);
                }
            });

            helper.getView(R.id.rl_read_left).setOnClickListener(view -> {
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick(item);
                    item.setReadBookMode(CRPReadBookMode.OTHER);
                }
            });

        } else {
            // Common rows only notify the listener; their checked state comes solely from the
            // model.
            helper.getView(R.id.rl_touch_common).setOnClickListener(view -> {
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick(item);
                }
            });
            helper.setGone(R.id.rl_touch_common, false);
            helper.setGone(R.id.ll_touch_read, true);
            CheckBox checkBox = helper.getView(R.id.cb_touch_type);
            helper.setImageResource(R.id.iv_smart_touch, item.getIcon());
            helper.setText(R.id.tv_smart_touch_type, item.getName());
            helper.setText(R.id.tv_smart_touch_active, item.getActive());
            checkBox.setChecked(item.isChecked());
        }
    }

    /**
     * Receives the model behind the tapped area.
     */
    interface OnItemClickListener {
        void onItemClick(SmartTouchModel smartTouchModel);
    }
}
