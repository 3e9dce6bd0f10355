/*
 * Lists all stored heart-rate measurements grouped under date headers. loadData reads every record
 * from HeartRateRepository; when there are none it shows the empty view and plays its animation.
 * Otherwise it gathers runs of consecutive records with the same formatted date into
 * HealthGroupInfo groups and hands them to the adapter. onDestroy stops the animation if it is
 * still running.
 */
package com.dravelio.ring.health.heartrate;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.databinding.ActivityRecordsMeasureBinding;
import com.dravelio.ring.health.HealthGroupInfo;
import com.nova.ring.R;

import app.repository.HeartRateRepository;

import java.util.ArrayList;
import java.util.List;

import app.util2.DateUtils;

public class HeartRateMeasureRecordsActivity extends BaseVbActivity<ActivityRecordsMeasureBinding> {

    /**
     * Builds the Intent that starts this screen; it carries no extras.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, HeartRateMeasureRecordsActivity.class);
    }

    private HeartRateMeasureRecordsAdapter adapter;

    @Override
    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.bg_3_gray);
    }

    @Override
    protected void initBinding() {
        adapter = new HeartRateMeasureRecordsAdapter(this);
        binding.bar.toolbar.setNavigationIcon(2131231002);
        binding.bar.toolbar.setNavigationOnClickListener((v) -> onBackPressed());
        binding.bar.tvToolbarTitle.setText(R.string.heart_rate_title);
        adapter = new HeartRateMeasureRecordsAdapter(this);
        binding.rcvRecords.setLayoutManager(new LinearLayoutManager(this));
        binding.rcvRecords.setAdapter(adapter);
    }

    @Override
    protected boolean isStatueBarTranslucent() {
        return true;
    }

    @Override
    protected void loadData() {
        HeartRateRepository heartRateRepository = new HeartRateRepository();
        List<HeartRateEntity> heartRateEntityList = heartRateRepository
                .loadAll();
        if (heartRateEntityList == null || heartRateEntityList.isEmpty()) {
            binding.llNoData.setVisibility(View.VISIBLE);
            binding.ivAnima.playAnimation();
        } else {
            ArrayList<HealthGroupInfo<HeartRateEntity>> list = new ArrayList<>();
            String dateFormat = getString(R.string.global_date_format);
            // group consecutive records that fall on the same day
            for (int i = 0; i < heartRateEntityList.size(); i++) {
                ArrayList<HeartRateEntity> child = new ArrayList<>();
                HeartRateEntity heartRateEntity = heartRateEntityList.get(i);
                String date = DateUtils.format(heartRateEntity.getDate(), dateFormat);
                HealthGroupInfo<HeartRateEntity> groupInfo = new HealthGroupInfo<>();
                groupInfo.setDate(date);
                child.add(heartRateEntity);
                // The inner loop extends the group while the next record's formatted date matches.
                // Same-day records separated by another day's record form separate groups, so the
                // grouping depends on the order the repository returns.
                int j = i + 1;
                for (; j < heartRateEntityList.size(); j++) {
                    HeartRateEntity newHeartRateEntity = heartRateEntityList.get(j);
                    String nextDate = DateUtils.format(newHeartRateEntity.getDate(), dateFormat);
                    if (date.equals(nextDate)) {
                        child.add(newHeartRateEntity);
                    } else {
                        break;
                    }
                }
                // Moves i to the last record taken into the group, so the outer i++ begins the
                // next group. For dates A, A, B this gives j=2 and i=1, and the next group starts
                // at index 2.
                i = j - 1;
                groupInfo.setHealthInfo(child);
                list.add(groupInfo);
            }
            adapter.setRecords(list);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the animation only if it is running, before the activity is torn down.
        if (binding.ivAnima.isAnimating()) {
            binding.ivAnima.cancelAnimation();
        }
        super.onDestroy();
    }
}
