/*
 * Binds each account row in item_social_accounts: the logo from getBadgeCount, the name from the
 * string resource in getIconRes, and a status badge chosen by isEnabled. Bound rows show the
 * ll_bind_continue group with a success-coloured bound label. Unbound rows show ll_unbind_continue
 * with a warning-coloured unbound label.
 */
package com.dravelio.ring.user.account.bindSocialAccount;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.user.account.model.AccountMenuItem;
import com.nova.ring.R;

import app.util2.AppContext;

public class SocialAccountsAdapter  extends BaseQuickAdapter<AccountMenuItem, BaseViewHolder> {

    public SocialAccountsAdapter() {
        super(R.layout.item_social_accounts);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, AccountMenuItem socialAccountBean) {
        baseViewHolder.setImageResource(R.id.iv_logo,socialAccountBean.getBadgeCount());
        baseViewHolder.setText(R.id.tv_name,socialAccountBean.getIconRes());
        // Both branches set every view they touch, so a recycled holder never keeps the previous
        // row's state.
        if (socialAccountBean.isEnabled()){
            baseViewHolder.setVisible(R.id.ll_bind_continue,true);
            baseViewHolder.setVisible(R.id.ll_unbind_continue,false);
            baseViewHolder.setText(R.id.tv_bind_state, AppContext.getContext().getString(R.string.account_manager_social_accounts_status_bound));
            baseViewHolder.setTextColor(R.id.tv_bind_state, ContextCompat.getColor(AppContext.getContext(),R.color.assist_21_success));
            baseViewHolder.setBackgroundResource(R.id.tv_bind_state,R.drawable.shape_social_item_bind_bg_2);
        }else {
            baseViewHolder.setVisible(R.id.ll_bind_continue,false);
            baseViewHolder.setVisible(R.id.ll_unbind_continue,true);
            baseViewHolder.setText(R.id.tv_bind_state, AppContext.getContext().getString(R.string.account_manager_social_accounts_status_unbound));
            baseViewHolder.setTextColor(R.id.tv_bind_state, ContextCompat.getColor(AppContext.getContext(),R.color.assist_14_warn));
            baseViewHolder.setBackgroundResource(R.id.tv_bind_state,R.drawable.shape_social_item_unbind_bg_2);

        }
    }
}
