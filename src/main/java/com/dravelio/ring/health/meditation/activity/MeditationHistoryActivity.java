/*
 * Lists every stored class-history record from the repository in a vertical list. A field adapter
 * built with false is attached in initBinding. Each onResume replaces it with a new adapter built
 * with true and reloads the records, so the list is refreshed whenever the screen comes back.
 */
package com.dravelio.ring.health.meditation.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.common.db.entity.ClassesHistoryEntity;
import com.dravelio.ring.databinding.ActivityMeditationHistoryBinding;
import com.dravelio.ring.health.meditation.adapter.RecentlyCompleteAdapter;

import app.repository.ClassesHistoryRepository;

import java.util.ArrayList;
import java.util.List;

public class MeditationHistoryActivity extends BaseVbActivity<ActivityMeditationHistoryBinding> {
    RecentlyCompleteAdapter adapter = new RecentlyCompleteAdapter(this, false);

    private void loadHistory() {

        List<ClassesHistoryEntity> list = new ArrayList<>();
        // The repository result is copied into a new list before it is handed to the adapter.
        list.addAll(ClassesHistoryRepository.getInstance().loadAll());
        adapter.setNewData(list);
    }

    @Override
    protected void initBinding() {
        binding.bar.ivTitleBack.setOnClickListener(v -> finish());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvRecently.setLayoutManager(linearLayoutManager);
        binding.rvRecently.setHasFixedSize(true);
        binding.rvRecently.setAdapter(adapter);
    }

    @Override
    protected boolean isStatueBarTranslucent() {
        return true;
    }


    @Override
    protected void loadData() {
        loadHistory();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The new adapter must be attached before loadHistory, because loadHistory fills whatever
        // the field holds.
        adapter = new RecentlyCompleteAdapter(this, true);
        binding.rvRecently.setAdapter(adapter);
        loadHistory();
    }
}
