/*
 * Fills a health-dashboard card with a recovery score. bindViewHolder subscribes to a recovery
 * event on the application-wide view model, and each entity posted there goes to bindEntity. An
 * entity with no date leaves the card blank. Any other entity fills the progress ring, score,
 * rating label, title and combined text, then reports recovery progress to the shared
 * today-progress helper. The card keeps no state of its own beyond the inherited holder and
 * context.
 */
package com.dravelio.ring.health.recovery;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.lib.chartwidgets.progresschart.CirclesProgressChart;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.RecoveryEntity;
import com.dravelio.ring.common.helper.TodayProgressBarHelper;
import com.dravelio.ring.health.BaseHealthViewHolder;
import com.nova.ring.R;

public class RecoveryCardHolder extends BaseHealthViewHolder {

    public RecoveryCardHolder(Context context, BaseViewHolder holder) {
        super(context, holder);
    }

    private void bindEntity(RecoveryEntity entity) {
        // A null date is treated as no data, so the card goes blank and today's progress is not
        // updated.
        if (entity.getDate() == null) {
            showBlank();
        } else {
            showData(entity);
            TodayProgressBarHelper instance = TodayProgressBarHelper.getInstance();
            instance.updateProgress(TodayProgressBarHelper.InfoType.RECOVERY);
        }
    }

    private void showBlank() {
        CirclesProgressChart progressChart = holder.getView(R.id.recovery_progress_chart);
        progressChart.setBar1Progress(0f);
        holder.setText(R.id.tv_recovery_score, R.string.data_blank);
        holder.setText(R.id.tv_recovery_value, R.string.data_blank);
        // The title is only made invisible and keeps its space, while the description is taken out
        // of the layout entirely.
        holder.setVisible(R.id.tv_recovery_title, false);
        holder.setGone(R.id.tv_recovery_desc, true);
    }

    private void showData(RecoveryEntity entity) {
        CirclesProgressChart progressChart = holder.getView(R.id.recovery_progress_chart);
        progressChart.setBar1Progress(entity.getScore());
        holder.setText(R.id.tv_recovery_score, entity.getScore().toString());
        int score = entity.getScore();
        // The bands are 90 and above excellent, 75 to 89 good, 60 to 74 medium, and anything lower
        // poor, including negatives. For example, 74 fails the first two tests and lands on
        // medium.
        if (score >= 90 ) {
            holder.setText(R.id.tv_recovery_value, R.string.recovery_excellent);
        } else if (75 <= score && score < 90){
            holder.setText(R.id.tv_recovery_value, R.string.recovery_good);
        } else if (60 <= score && score < 75){
            holder.setText(R.id.tv_recovery_value, R.string.recovery_mediun);
        } else {
            holder.setText(R.id.tv_recovery_value, R.string.recovery_poor);
        }

        holder.setText(R.id.tv_recovery_title, entity.getTitle());
        holder.setVisible(R.id.tv_recovery_title, true);

        // The three parts are joined with no separator between them, so each part must carry its
        // own punctuation.
        holder.setText(R.id.tv_recovery_desc, entity.getDesc() + entity.getSuggest() + entity.getEncourage());
        holder.setVisible(R.id.tv_recovery_desc, true);
    }

    @Override
    public void bindViewHolder() {
        // The context must be an AppCompatActivity because of the cast. The observer is tied to
        // that activity's lifecycle and also gets the score posted before the card was bound.
        RingApplication.eventViewModel.recoveryEvent.observeInActivity(
                (AppCompatActivity) context, this::bindEntity
        );
    }

    @Override
    public void destroy() {

    }
}
