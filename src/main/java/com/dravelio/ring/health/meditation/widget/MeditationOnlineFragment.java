/*
 * Shows the online section as one vertical LinearLayout built in code and filled once the tag list
 * arrives. The fetch starts in onViewCreated on the io scheduler and delivers on the main thread.
 * On success it rebuilds the content as one heading per tag followed by a tappable row per
 * programme; on failure the content is left empty. onDestroyView disposes the subscription and
 * clears content, and both callbacks check content for null, so a late result adds nothing to a
 * destroyed view.
 */
package com.dravelio.ring.health.meditation.widget;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dravelio.ring.health.meditation.base.MeditationRepository;
import com.dravelio.ring.health.meditation.dialog.OnlineDialog;
import com.dravelio.ring.health.meditation.model.MeditationTagResp;
import com.nova.ring.R;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The online classes of the meditation tab: the programme types from the content server, each
 * with its programmes. Tapping a programme opens its class dialog.
 */
public class MeditationOnlineFragment extends Fragment {
    private LinearLayout content;
    private Disposable disposable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return content;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh fetch starts each time the view is created. Any error goes to showEmpty, and the
        // request is not retried.
        disposable = new MeditationRepository().getTagList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showTags, throwable -> showEmpty());
    }

    private void showTags(List<MeditationTagResp> tags) {
        // content is null after onDestroyView. This check drops a result that arrives after the
        // view is gone.
        if (content == null) {
            return;
        }
        // Existing children are cleared first, so a repeated delivery does not duplicate headings
        // or rows.
        content.removeAllViews();
        for (MeditationTagResp tag : tags) {
            TextView tagView = new TextView(requireContext());
            tagView.setText(tag.getName());
            tagView.setTextSize(18);
            tagView.setTextColor(ContextCompat.getColor(requireContext(), R.color.assist_1_white));
            tagView.setPadding(32, 24, 32, 8);
            content.addView(tagView);
            // A tag with no programme list still keeps its heading.
            if (tag.getPrograms() == null) {
                continue;
            }
            for (MeditationTagResp.Program program : tag.getPrograms()) {
                TextView programView = new TextView(requireContext());
                // Example: a programme titled "Calm" with duration 10 shows "Calm · " followed by
                // the meditation_spent_minutes string formatted with 10.
                programView.setText(program.getTitle() + " · "
                        + getString(R.string.meditation_spent_minutes, program.getDuration()));
                programView.setPadding(48, 16, 32, 16);
                programView.setTextColor(ContextCompat.getColor(requireContext(), R.color.assist_6_white_70));
                // Only the programme id is passed to OnlineDialog.launch. Each row's lambda
                // captures its own program.
                programView.setOnClickListener(v -> OnlineDialog.launch(requireActivity(), program.getId()));
                content.addView(programView);
            }
        }
    }

    private void showEmpty() {
        if (content != null) {
            content.removeAllViews();
        }
    }

    @Override
    public void onDestroyView() {
        // Disposing stops both callbacks from reaching this fragment once its view is destroyed.
        if (disposable != null) {
            disposable.dispose();
        }
        content = null;
        super.onDestroyView();
    }
}
