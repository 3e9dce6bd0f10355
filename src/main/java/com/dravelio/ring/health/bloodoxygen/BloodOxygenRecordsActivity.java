/*
 * Shows today's blood oxygen readings as a grouped list. Each header is a formatted date and each
 * child is one reading. loadData fetches the readings, folds consecutive readings with the same
 * formatted date into HealthGroupInfo groups, and hands the groups to BloodOxygenRecordsAdapter.
 * When there are no readings, it shows the no-data view and its animation instead.
 */
package com.dravelio.ring.health.bloodoxygen;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.databinding.ActivityRecordsMeasureBinding;
import com.dravelio.ring.health.HealthGroupInfo;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.List;

import app.repository.BloodOxygenRepository;

import app.util2.DateUtils;

public class BloodOxygenRecordsActivity extends BaseVbActivity<ActivityRecordsMeasureBinding> {

    private BloodOxygenRecordsAdapter adapter;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, BloodOxygenRecordsActivity.class);
    }

    @Override
    protected int getStatusBarColor() {
        return ContextCompat.getColor(this,R.color.bg_2_blue_dark);
    }

    @Override
    protected void initBinding() {
        adapter = new BloodOxygenRecordsAdapter(this);
        binding.bar.toolbar.setNavigationIcon(R.drawable.ic_to_back);
        binding.bar.tvToolbarTitle.setText(R.string.blood_oxygen_title);
        binding.bar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.rcvRecords.setLayoutManager(new LinearLayoutManager(this));
        // This second adapter is the one attached to the list and later filled by loadData.
        adapter = new BloodOxygenRecordsAdapter(this);
        binding.rcvRecords.setAdapter(adapter);
    }

    @Override
    protected boolean isStatueBarTranslucent() {
        return true;
    }

    @Override
    protected void loadData() {
        BloodOxygenRepository repository = new BloodOxygenRepository();
        List<BloodOxygenEntity> entityList = repository.loadToday();
        // A null or empty result shows the placeholder and stops, so the adapter keeps no groups
        // and the list stays empty.
        if (entityList == null || entityList.isEmpty()) {
            binding.llNoData.setVisibility(View.VISIBLE);
            binding.ivAnima.playAnimation();
            return;
        }
        int len = entityList.size();
        ArrayList<HealthGroupInfo<BloodOxygenEntity>> groupInfoList = new ArrayList<>();
        String format = getString(R.string.global_date_format);
        // records are grouped by formatted date; the inner loop leaves i at the first record of the next group
        for (int i = 0; i < len; ) {
            ArrayList<BloodOxygenEntity> child = new ArrayList<>();
            BloodOxygenEntity parent = entityList.get(i);
            // The group key is the date text in the global date format, so readings match when
            // they format to the same text, not when they share an exact timestamp.
            String parentDate = DateUtils.format(parent.getDate(), format);
            HealthGroupInfo<BloodOxygenEntity> healthGroupInfo = new HealthGroupInfo<>();
            healthGroupInfo.setDate(parentDate);
            child.add(parent);
            while (true) {
                i++;
                if (i >= len) {
                    break;
                }
                BloodOxygenEntity childEntity = entityList.get(i);
                String nexDate = DateUtils.format(childEntity.getDate(), format);
                // Only neighbouring readings are compared. Dates A, A, B, A give three groups: [A,
                // A], [B], [A].
                if (parentDate.equals(nexDate)) {
                    child.add(childEntity);
                } else {
                    break;
                }
            }
            healthGroupInfo.setHealthInfo(child);
            groupInfoList.add(healthGroupInfo);
        }
        adapter.setGroupInfos(groupInfoList);
    }
}
