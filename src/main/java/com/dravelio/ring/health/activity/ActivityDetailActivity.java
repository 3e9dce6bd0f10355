/*
 * Hosts the activity detail screen. It reads the date, band data type, id and history flag from
 * the intent, publishes the date to the shared selectedDate, and inflates the statistics
 * navigation graph with those values as start arguments. onNewIntent reruns the same setup, and
 * back navigation depends on the band data type and history flag.
 */
package com.dravelio.ring.health.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.Navigation;

import com.dravelio.frame.base.BaseDbActivity;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.ActivityDetailActivityBinding;
import com.nova.ring.R;

import java.util.Date;

import logger.Logger;
import util.StatusBarHelper;

public class ActivityDetailActivity extends BaseDbActivity<ActivityDetailActivityBinding> {


    private Date date;
    /**
     * Stays -1 when the intent carries no extra_id; createIntent does not put one.
     */
    private int id = -1;
    private int bandDataType;
    private boolean fromHistory;

    /**
     * The extra keys written here must match the ones read in readExtras.
     */
    public static Intent createIntent(Context context, Date date, int type, boolean fromHistory) {
        Intent intent = new Intent(context, ActivityDetailActivity.class);
        intent.putExtra("extra_date", date);
        intent.putExtra("extra_band_data_type", type);
        intent.putExtra("extra_data_from_history", fromHistory);
        return intent;
    }

    @Override
    protected void setActionBar() {
        // Together with the translucent status bar, these flags let the layout draw behind the
        // status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        StatusBarHelper.setTranslucent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_activity;
    }

    @Override
    protected void initBinding() {
        // Extras must be read before the graph is built, because setupNavGraph passes them on as
        // start arguments.
        readExtras(getIntent());
        setupNavGraph();
    }

    private void readExtras(Intent intent) {
        this.date = (Date) intent.getSerializableExtra("extra_date");
        // A missing date falls back to the current time.
        if (date == null) {
            this.date = new Date();
        }
        id = intent.getIntExtra("extra_id", -1);
        bandDataType = intent.getIntExtra("extra_band_data_type", 0x00);
        fromHistory = intent.getBooleanExtra("extra_data_from_history", false);
        Logger.log("getExtra data :" + date);
        Logger.log("getExtra id :" + id);
        Logger.log("getExtra type :" + bandDataType);
        Logger.log("getExtra isFromHistory :" + fromHistory);
    }

    @Override
    protected void loadData() {
        // Keeps date in step with the date chosen through the shared selectedDate, such as by the
        // pagers.
        RingApplication.eventViewModel.selectedDate.observe(this, date -> setDate(date));
    }

    private void setDate(Date date) {
        this.date = date;
    }

    @Override
    public void onBackPressed() {
        // For band data type 12 not opened from history, back starts MainActivity and closes this
        // screen instead of popping normally.
        if (bandDataType == 12) {
            if (!fromHistory) {
                startActivity(MainActivity.getCallingIntent(this));
                finish();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance re-reads the new extras and rebuilds the graph so it shows the newly
        // requested date.
        readExtras(intent);
        setupNavGraph();
    }

    private void setupNavGraph() {
        // 加载当前date 数据
        RingApplication.eventViewModel.selectedDate.postValue(date);
        NavController navController = Navigation.findNavController(this, R.id.nav_host_band_data);
        NavInflater graphInflater = navController.getNavInflater();
        NavGraph navGraph = graphInflater.inflate(R.navigation.navigation_health_statistics);
        // Create a bundle with the intent extras
        Bundle startExtras = new Bundle();

        // Set the start destination
        setStartDestination(navGraph, R.id.navigation_activity_detail_fragment, R.string.activity_title, R.drawable.ic_band_data_activity, false);
        startExtras.putSerializable("extra_date", date);
        startExtras.putInt("extra_band_data_type", bandDataType);
        startExtras.putBoolean("extra_data_from_history", fromHistory);
        startExtras.putInt("extra_id", id);
        // Passing the bundle to setGraph hands the four values to the start destination as its
        // arguments.
        navController.setGraph(navGraph, startExtras);
    }

    /**
     * Only the destination id is applied to the graph.
     */
    private void setStartDestination(NavGraph navGraph, @IdRes int activityDetailFragment, @StringRes int title, @DrawableRes int icon, boolean dbResource) {
        navGraph.setStartDestination(activityDetailFragment);
    }

}
