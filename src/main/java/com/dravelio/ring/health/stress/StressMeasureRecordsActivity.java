/*
 * Screen listing every stored stress record grouped by calendar date. The view setup creates the
 * adapter that loadData fills, so loadData depends on initBinding having run first. With no
 * records, the screen shows an empty-state animation instead, which onDestroy cancels if it is
 * still playing.
 */
package com.dravelio.ring.health.stress;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.common.db.entity.StressEntity;
import com.dravelio.ring.databinding.ActivityRecordsMeasureBinding;
import com.dravelio.ring.health.HealthGroupInfo;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.List;

import app.repository.StressRepository;

import app.util2.DateUtils;

public class StressMeasureRecordsActivity extends BaseVbActivity<ActivityRecordsMeasureBinding> {
    StressMeasureRecordsAdapter adapter = null;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, StressMeasureRecordsActivity.class);
    }

    @Override
    protected boolean isStatueBarTranslucent() {
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.bg_2_blue_dark);
    }

    @Override
    protected void initBinding() {
        initView();
    }

    private void initView() {
        binding.bar.toolbar.setNavigationIcon(R.drawable.icon_red_back);
        binding.bar.tvToolbarTitle.setText(R.string.stress_title);
        binding.bar.toolbar.setNavigationOnClickListener(this::onBackClicked);
        binding.rcvRecords.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StressMeasureRecordsAdapter(this);
        binding.rcvRecords.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        StressRepository stressRepository = new StressRepository();
        List<StressEntity> stressList = stressRepository.getAll();
        if ((null == stressList) || stressList.isEmpty()) {
            binding.llNoData.setVisibility(View.VISIBLE);
            binding.ivAnima.playAnimation();
            return;
        }
        int index = 0;
        ArrayList<StressEntity> itemList;
        StressEntity item;
        ArrayList<HealthGroupInfo<StressEntity>> groups = new ArrayList<>();
        String currentDate;

        String timeFormat = getString(R.string.global_date_format);
        // Groups runs of neighbouring records whose dates format to the same string, keeping
        // repository order. Records for one date that are not adjacent form separate groups: dates
        // A, A, B, A give groups A (2), B (1), A (1).
        while (index < stressList.size()) {
            itemList = new ArrayList<>();
            item = stressList.get(index);
            currentDate = DateUtils.format(item.getDate(), timeFormat);
            HealthGroupInfo<StressEntity> group = new HealthGroupInfo<>();
            group.setDate(currentDate);
            itemList.add(item);

            // The pre-increment leaves index at the first record of the next date, or at the end,
            // which is where the outer loop resumes.
            while (++index < stressList.size()) {
                item = stressList.get(index);
                if (!currentDate.equals(DateUtils.format(item.getDate(), timeFormat))) {
                    break;
                }
                itemList.add(item);
            }

            group.setHealthInfo(itemList);
            groups.add(group);
        }

        adapter.updateGroups(groups);
    }

    @Override
    protected void onDestroy() {
        // Stops the empty-state animation so it is not left running as the screen goes away.
        if (binding.ivAnima.isAnimating()) {
            binding.ivAnima.cancelAnimation();
        }
        super.onDestroy();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

}
