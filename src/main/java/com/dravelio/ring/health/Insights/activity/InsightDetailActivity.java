/*
 * Shows today's insight with a daily reminder time, and lets the user pick that time in a wheel
 * dialog and save it. The calendar permission check runs on every start through
 * InsightDetailActivityPermissionsDispatcher, which calls back into syncCalendar,
 * showRationaleForCalendar, onPermissionDenied or onNeverAskAgain. Picking a time flows from
 * onClickSet to showReminderDialog to saveReminder. saveReminder stores the time through
 * InsightRepository, updates the reminder row and replaces the calendar event. The entity field
 * loaded by loadData supplies the event title.
 */
package com.dravelio.ring.health.Insights.activity;

import permissions.dispatcher.PermissionRequest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.repository.InsightRepository;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.InsightEntity;
import com.dravelio.ring.databinding.ActivityInsightsBinding;
import com.dravelio.ring.health.Insights.InsightCalendarReminderUtils;
import com.dravelio.ring.health.Insights.dialog.InsightTipsDialog;
import com.dravelio.ring.health.Insights.dialog.TimeSelectDialog;
import com.nova.ring.R;

import java.util.Calendar;
import java.util.Date;

import logger.Logger;

import app.util2.DateUtils;

public class InsightDetailActivity extends BaseVbActivity<ActivityInsightsBinding> {
    /**
     * Today's insight as loaded by loadData; saveReminder reads its title for the calendar event
     * and falls back to an empty string while it is null.
     */
    InsightEntity entity=new InsightEntity();
    InsightRepository insightDaoProxy = new InsightRepository();


    public static Intent getCallingIntent(Context context) {
        return new Intent(context, InsightDetailActivity.class);
    }

    @SuppressLint({"IntentReset", "CheckResult"})
    void syncCalendar() {
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, so permissions revoked while the screen was in the background are
        // requested again on return.
        InsightDetailActivityPermissionsDispatcher.syncCalendarWithPermissionCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can match its own request code and route the
        // outcome.
        InsightDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Reached when the user denies but the system would still show a rationale; the screen closes
     * instead of running without calendar access.
     */
    void onPermissionDenied() {
        Logger.log("onPermissionDenied");
        finish();
    }

    void showRationaleForCalendar(final PermissionRequest callback) {
        Logger.log("showRationaleForCalendar");
        // Goes straight to the system permission request without any explanation UI of its own.
        callback.proceed();
    }

    void onNeverAskAgain() {
        Logger.log("onNeverAskAgain");
    }

    @Override
    protected void initBinding() {
        binding.tvInsightActivityDismiss.setOnClickListener(v -> binding.cvBottomTip.setVisibility(View.GONE));
        binding.tvInsightActivitySet.setOnClickListener(v -> onClickSet());
        binding.ivClose.setOnClickListener(v -> finish());
        binding.ivInsightTips.setOnClickListener(v -> InsightTipsDialog.show(this));
        // Today's record decides which row is shown: with a stored set time, the saved reminder
        // replaces the set-reminder prompt; with no record or no set time, the prompt stays.
        InsightEntity entity = insightDaoProxy.findByDate(new Date());
        if(entity!=null&&entity.getSetTime()!=null){
            binding.llSetReminder.setVisibility(View.GONE);
            binding.clInsightsReminder.setVisibility(View.VISIBLE);
            binding.tvInsightReminderTime.setText(DateUtils.format(new Date(entity.getSetTime()), getResources().getString(R.string.hour_minute_format)));
        }
    }

    /**
     * Seeds the picker with the current time by formatting now and splitting on a colon, so the
     * hour_minute_format resource must put the hour before a colon. For example, "14:05" gives
     * hour 14 and minute 5.
     */
    private void onClickSet() {
        Date date = new Date();
        String time = DateUtils.format(date, getResources().getString(R.string.hour_minute_format));
        String[] splitString = time.split(":");
        int hour = Integer.parseInt(splitString[0].trim());
        int minute = Integer.parseInt(splitString[1].trim());

        showReminderDialog(hour, minute);
    }

    private void showReminderDialog(int hour,int minute) {
        new TimeSelectDialog(this)
				.setSelectedTimePosition(hour, minute)
				.setOnDoneClickListener(this::saveReminder)
				.show();
    }

    /**
     * Builds today's date at the chosen hour and minute with seconds cleared. The resulting
     * instant is both stored and used for the calendar event, so the two always agree.
     */
    private void saveReminder(Long hour, Long minute) {

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour.intValue());
        calendar.set(Calendar.MINUTE, minute.intValue());
        calendar.set(Calendar.SECOND, 0);

        long millis= calendar.getTimeInMillis();
        Date date = calendar.getTime();
        binding.llSetReminder.setVisibility(View.GONE);
        binding.clInsightsReminder.setVisibility(View.VISIBLE);
        binding.tvInsightReminderTime.setText(DateUtils.format(date, getResources().getString(R.string.hour_minute_format)));
        insightDaoProxy.updateSetTime(date,millis);
        // Publishes the app-wide flag that a reminder now exists.
        RingApplication.eventViewModel.insightReminderSet.setValue(true);

        // The existing "Insight" event is deleted before the new one is added at the same millis
        // that were stored.
        InsightCalendarReminderUtils.deleteInsightSelectEvent(this,"Insight");
        InsightCalendarReminderUtils.addCalendarEvent(this, getString(R.string.app_name) + " " + getString(R.string.insight_calender_title), entity != null ? entity.getTitle() : "",millis);

    }
    @Override
    protected boolean isStatueBarTranslucent() {
        return true;
    }
    @Override
    protected void loadData() {
        entity = insightDaoProxy.findByDate(new Date());
        // A missing record or a suggest value of 0 both show the "--" placeholders instead of a
        // title and content.
        if (entity == null||entity.getSuggest()==0) {
            binding.svTvInsightTitle.setText("--");
            binding.svTvInsightContent.setText("--");
        } else {
            binding.svTvInsightTitle.setText(entity.getTitle());
            binding.svTvInsightContent.setText(entity.getContent());
        }
    }

}
