/*
 * Binds UserItemModel entries to item_user_setting rows. Each row gets the item's title, icon and
 * badge visibility. The row's background and divider are then chosen by its position in the list.
 */
package com.dravelio.ring.user;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nova.ring.R;

public class UserSettingAdapter extends BaseQuickAdapter<UserItemModel, BaseViewHolder> {

    public UserSettingAdapter() {
        super(R.layout.item_user_setting);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UserItemModel userItemModel) {
        holder.setText(R.id.tv_item_name, userItemModel.getTitleRes());
        holder.setImageResource(R.id.iv_item_icon, userItemModel.getIconRes());
        holder.setVisible(R.id.iv_item_badge, userItemModel.isBadgeShown());

        // The last-item test comes first, so a single-item list gets the last background and no
        // border even though its position is also 0. With three items, position 0 gets the first
        // background, 1 the middle one, and 2 the last.
        if (getItemPosition(userItemModel) == getData().size() - 1) {
            holder.setBackgroundResource(R.id.rl_user_setting, R.drawable.selector_item_bg_last);
            // Only the final row hides its border.
            holder.setVisible(R.id.border, false);
        } else if (getItemPosition(userItemModel) == 0) {
            holder.setBackgroundResource(R.id.rl_user_setting, R.drawable.selector_item_bg_first);
            holder.setVisible(R.id.border, true);
        } else {
            holder.setBackgroundResource(R.id.rl_user_setting, R.drawable.selector_user_item_bg);
            holder.setVisible(R.id.border, true);
        }

    }
}
