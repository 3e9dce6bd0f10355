/*
 * Binds each AccountItemModel into an item_account_management row, showing only the item's name
 * text.
 */
package com.dravelio.ring.user.account.accountManagement;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.user.account.model.AccountItemModel;
import com.nova.ring.R;

public class AccountManagementAdapter extends BaseQuickAdapter<AccountItemModel, BaseViewHolder> {
    public AccountManagementAdapter() {
        super(R.layout.item_account_management);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AccountItemModel itemModel) {
        // The int from getSortOrder goes to setText(viewId, strId), which resolves it as a string
        // resource id.
        holder.setText(R.id.tv_account_item_name, itemModel.getSortOrder());
    }
}
