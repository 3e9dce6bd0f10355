/*
 * Shows the sleep heart-rate patterns page: it sets the title, makes back close the activity,
 * hides the expanded title and date row, and loads no data.
 */
package com.dravelio.ring.health.sleep;

import android.view.View;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.databinding.ActivitySleepHeartRatePatternsBinding;
import com.nova.ring.R;

public class SleepHRPatternsActivity extends BaseVbActivity<ActivitySleepHeartRatePatternsBinding> {

    @Override
    protected void initBinding() {
        binding.barTitle.tvTitle.setText(R.string.sleep_heart_rate_patterns);
        binding.barTitle.ivTitleBack.setOnClickListener(view -> finish());
        binding.barTitle.tvExpandedTitle.setVisibility(View.GONE);
        binding.barTitle.llTitleDate.setVisibility(View.GONE);
    }

    @Override
    protected boolean isStatueBarTranslucent() {
        return true;
    }

    @Override
    protected void loadData() {

    }
}
