/*
 * Shows a help screen opened from the empty scan view; its toolbar title is binding_help, and
 * tapping the toolbar's navigation icon goes back.
 */
package com.dravelio.ring.user.device;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.databinding.ActivityScanHelpBinding;
import com.nova.ring.R;

public class ScanHelpActivity  extends BaseVbActivity<ActivityScanHelpBinding> {
    @Override
    protected void initBinding() {
        binding.bar.toolbar.setNavigationIcon(2131231002);
        binding.bar.tvToolbarTitle.setText(R.string.binding_help);
        binding.bar.toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @Override
    protected void loadData() {

    }
}
