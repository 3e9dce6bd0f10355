/*
 * Lists today's stored HRV measurements grouped under date headers. loadData reads the records and
 * shows an animated empty view when there are none. Otherwise it turns them into HealthGroupInfo
 * groups for HrvMeasureRecordsAdapter, which initBinding must have created first. onDestroy stops
 * the empty-view animation if it is still running.
 */
package com.dravelio.ring.health.hrv;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.common.db.entity.HrvEntity;
import com.dravelio.ring.databinding.ActivityRecordsMeasureBinding;
import com.dravelio.ring.health.HealthGroupInfo;
import com.nova.ring.R;

import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.List;

import app.repository.HrvRepository;

public class HrvMeasureRecordsActivity extends BaseVbActivity<ActivityRecordsMeasureBinding> {

    HrvMeasureRecordsAdapter adapter = null;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context,HrvMeasureRecordsActivity.class);
    }

    @Override
    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.bg_2_blue_dark);
    }

    @Override
    protected boolean isStatueBarTranslucent() {
        return true;
    }

    @Override
    protected void initBinding() {
        adapter = new HrvMeasureRecordsAdapter(this);
        binding.bar.toolbar.setNavigationIcon(R.drawable.selector_back);
        binding.bar.tvToolbarTitle.setText(R.string.hrv_title);
        binding.bar.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        binding.rcvRecords.setLayoutManager(new LinearLayoutManager(this));
        binding.rcvRecords.setAdapter(adapter);
    }


    @Override
    protected void loadData() {
        List<HrvEntity> records = new HrvRepository().loadToday();
        if (records == null || records.isEmpty()) {
            // The empty view and its animation are shown, and the adapter never receives groups.
            binding.llNoData.setVisibility(View.VISIBLE);
            binding.ivAnima.playAnimation();
            return;
        }
        ArrayList<HealthGroupInfo<HrvEntity>> groups = new ArrayList<>();
        String dateFormat = getString(R.string.global_date_format);
        // Only neighboring records merge, so dates A, A, B, A give three groups: [A, A], [B] and
        // [A].
        for (int i = 0; i < records.size(); i++) {
            ArrayList<HrvEntity> days = new ArrayList<>();

            HrvEntity record = records.get(i);
            // Grouping follows whatever fields global_date_format prints, so two records share a
            // group exactly when their formatted strings are equal.
            String recordDate = DateUtils.formatDate(record.getDate(), dateFormat);

            HealthGroupInfo<HrvEntity> dateGroup = new HealthGroupInfo<>();
            dateGroup.setDate(recordDate);

            days.add(record);

            for (int j = i+ 1; j < records.size(); j++) {
                HrvEntity nextRecord = records.get(j);
                String nextDate = DateUtils.formatDate(nextRecord.getDate(), dateFormat);
                if (recordDate.equals(nextDate)) {
                    days.add(nextRecord);
                    // Moving i to the last merged index lets the outer i++ resume at the first
                    // record of the next date; without it, merged records would also start groups
                    // of their own.
                    i = j;
                } else {
                    break;
                }
            }
            dateGroup.setHealthInfo(days);
            groups.add(dateGroup);
        }
        adapter.setGroups(groups);
    }


    @Override
    protected void onDestroy() {
        if (binding.ivAnima.isAnimating()) {
            binding.ivAnima.cancelAnimation();
        }
        super.onDestroy();
    }
}
