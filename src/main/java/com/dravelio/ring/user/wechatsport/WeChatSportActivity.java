/*
 * A screen that shows only a title bar and loads nothing. initBinding installs the toolbar as the
 * action bar with a dark background, then sets the title text and a white back icon.
 */
package com.dravelio.ring.user.wechatsport;

import androidx.core.content.ContextCompat;

import com.dravelio.ring.BaseGrayStatusBarVbActivity;
import com.dravelio.ring.databinding.ActivityWechatSportBinding;
import com.nova.ring.R;

public class WeChatSportActivity extends BaseGrayStatusBarVbActivity<ActivityWechatSportBinding> {

    @Override
    protected void initBinding() {
        // The toolbar is made the action bar first, and then its title and icon are set.
        setActionBar();
        setTitle();

    }

    @Override
    protected void loadData() {

    }

    private void setTitle() {
        binding.barTitle.tvTitle.setText(R.string.wechat_sport_title);
        binding.barTitle.ivTitleBack.setImageResource(R.drawable.ic_back_white);

    }

    @Override
    protected void setActionBar() {
        setSupportActionBar(binding.barTitle.toolbar);
        binding.barTitle.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_1_black));
    }
}
