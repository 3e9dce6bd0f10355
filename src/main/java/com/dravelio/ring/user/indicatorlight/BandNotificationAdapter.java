/*
 * Binds each NotificationItem to a row showing an icon, a label and a switch. Toggling a switch
 * writes the new state into the item and reports the item's position, type and state to one
 * registered listener. The divider is hidden only on the last row.
 */
package com.dravelio.ring.user.indicatorlight;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kyleduo.switchbutton.SwitchButton;
import com.nova.ring.R;

import app.notify.NotificationItem;

public class BandNotificationAdapter extends BaseQuickAdapter<NotificationItem, BaseViewHolder> {

    public interface ItemCheckedChangeListener {
        void onItemCheckedChanged(int pos, int type, boolean checked);
    }

    private ItemCheckedChangeListener checkedChangeListener;

    public BandNotificationAdapter() {
        super(R.layout.item_notification);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NotificationItem notificationItem) {
         baseViewHolder.setImageResource(R.id.iv_message_icon, notificationItem.getImageRes());
         baseViewHolder.setText(R.id.tv_message_name, notificationItem.getTextRes());

        SwitchButton switchButton = baseViewHolder.getView(R.id.sbtn_message);
        // The no-event setter matters because a recycled row still carries the listener of the
        // item it showed before, which would otherwise fire and change that other item.
        switchButton.setCheckedNoEvent(notificationItem.isEnabled());
        switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            notificationItem.setEnabled(isChecked);
            // The position is looked up when the switch is toggled rather than at bind time,
            // because positions shift when items are inserted or removed.
            int itemPosition = getItemPosition(notificationItem);
            // The listener is called without a null check, so setOnItemCheckedChangeListener must
            // run before the user can toggle any switch.
            checkedChangeListener.onItemCheckedChanged(itemPosition, notificationItem.getType(), isChecked);
        });

        // the last item has no divider
        if (getItemPosition(notificationItem) == getData().size() - 1) {
            baseViewHolder.setVisible(R.id.border, false);
        } else {
            baseViewHolder.setVisible(R.id.border, true);
        }
    }

    public void setOnItemCheckedChangeListener(ItemCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }
}
