/*
 * Robolectric tests of the daily recovery request. Before each test they store a user, last
 * night's sleep with its half-hour heart-rate and HRV points, and yesterday's activity. Either
 * MainActivity's start-up or RecoveryManager.tryRequestRecovery then triggers the request.
 * AiStandIns.recovery switches the recovery backend up or down, its RECOVERY prompts record each
 * request's text, and await and settle wait for the asynchronous work. The tests check the
 * prompt's figures, the stored RecoveryEntity and the recovery tab's views.
 */
package com.dravelio.ring.health.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.crrepa.ble.conn.bean.CRPSleepInfo;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.RecoveryEntity;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;
import com.dravelio.ring.common.db.entity.UserEntity;
import com.dravelio.ring.health.AiStandIns;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nova.ring.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.GregorianCalendar;

import app.device.events.SleepListener;
import app.repository.ActivityRepository;
import app.repository.RecoveryDao;
import app.repository.SleepDao;
import app.repository.TimingHeartRateRepository;
import app.repository.TimingHrvRepository;
import app.track.util.JsonUtils;
import app.repository.UserRepository;
import app.util2.DateUtils;

/**
 * The Today tab asks the recovery backend for the day's score from the stored
 * night and day, keeps it, and the recovery tab shows it; without the backend nothing is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class RecoveryRequestTest {

    private final Date today = new Date();

    @Before
    public void storeUserNightAndSteps() throws Exception {
        // Every test starts with the backend up; backendDownStoresNothing switches it off itself.
        AiStandIns.recovery(true);
        UserEntity user = new UserEntity();
        user.setGender(1);
        user.setBirthday(new GregorianCalendar(1990, 0, 1).getTime());
        user.setHeightCm(175);
        user.setWeightKg(70);
        new UserRepository().save(user);

        SleepEntity night = new SleepEntity();
        night.setDate(today);
        night.setSleepType(0);
        night.setDeep(90);
        night.setLight(240);
        night.setRem(80);
        night.setAwake(35);
        // 23:05 to 06:30 spans 445 minutes. That equals deep 90 + light 240 + REM 80 + awake 35,
        // the sleep total the prompt must carry.
        night.setFallAsleepTime(23 * 60 + 5);
        night.setWakeUpTime(6 * 60 + 30);
        night.setDetail("{\"detail\":[]}");
        night.setIsGoMore(false);
        SleepDao.getInstance().insert(night);
        // The night's half-hour heart-rate and HRV points: 52 bpm at its lowest, HRV 45.
        Integer[] heartRates = new Integer[48];
        Integer[] hrvs = new Integer[48];
        java.util.Arrays.fill(heartRates, 60);
        java.util.Arrays.fill(hrvs, 45);
        // Among 48 slots of 60, this single 52 makes the minimum 52, while the average stays near
        // 59.8 ((47 × 60 + 52) / 48). A 52 in the prompt therefore shows that the minimum is used.
        heartRates[4] = 52;
        TimingHeartRateEntity heartRate = new TimingHeartRateEntity();
        heartRate.setDate(today);
        heartRate.setHeartRate(JsonUtils.toJson(heartRates));
        new TimingHeartRateRepository().insert(heartRate);
        TimingHrvEntity hrv = new TimingHrvEntity();
        hrv.setDate(today);
        hrv.setHrvStr(JsonUtils.toJson(hrvs));
        new TimingHrvRepository().insert(hrv);

        // The day's row is updated when one is stored already, as the sync does.
        Date yesterday = DateUtils.addDays(today, -1);
        // The steps are filed one day back because the prompt reports yesterday's step count.
        ActivityEntity activity = ActivityRepository.getInstance().findByDate(yesterday);
        if (activity == null) {
            activity = new ActivityEntity();
            activity.setDate(yesterday);
        }
        activity.setSteps(8000);
        activity.setGoalSteps(10000);
        activity.setCalories(300f);
        activity.setTime(40);
        ActivityRepository.getInstance().save(activity);
    }

    @After
    public void backendUp() throws Exception {
        // Restores the backend after each test, so switching it off in one test has no effect on
        // the next.
        AiStandIns.recovery(true);
    }

    @Test
    public void todayRequestsScoreAndRecoveryTabShowsIt() throws Exception {
        // The night before had no sleep: the sync stores it as an empty row.
        new SleepListener().onHistorySleepChange(CRPHistoryDay.getInstance(1), new CRPSleepInfo());
        // The prompt count taken before start-up marks where this test's prompt lands in the
        // shared list, since earlier requests stay recorded.
        int prompts = AiStandIns.RECOVERY.getPrompts().size();
        // setup opens the Today tab, which starts the request. await then polls until today's
        // score row is stored.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AiStandIns.await(() -> new RecoveryDao().findByDate(today) != null));

        String prompt = AiStandIns.RECOVERY.getPrompts().get(prompts);
        assertTrue(prompt, prompt.contains("睡眠时长是:445分钟"));
        // A 0-minute total would mean the empty row stored for the night before had been used
        // instead of last night's.
        assertFalse(prompt, prompt.contains("睡眠时长是:0分钟"));
        assertTrue(prompt, prompt.contains("昨天的步数是8000"));
        assertTrue(prompt, prompt.contains("静息心率是:52") && prompt.contains("睡眠中平均HRV是:45"));
        RecoveryEntity stored = new RecoveryDao().findByDate(today);
        // 60, plus 25 for a 445-minute night, plus 12 for 8000 of 10000 steps.
        assertEquals(97, stored.getScore().intValue());

        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_recovery);
        // Runs the queued navigation so the current destination has switched before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_recovery, Navigation.findNavController(main,
                R.id.nav_host_fragment_activity_main).getCurrentDestination().getId());
        // The score view fills in asynchronously, so the test waits for it to read the stored 97.
        assertTrue(AiStandIns.await(() -> "97".equals(text(main, R.id.tv_recovery_score))));
        assertEquals("Well recovered", text(main, R.id.tv_recovery_title));
        // The score is on the screen as the tab opens, above the day's cards.
        View score = main.findViewById(R.id.tv_recovery_score);
        int[] at = new int[2];
        score.getLocationInWindow(at);
        // The score's bottom edge must lie inside the decor view's height, so it is visible
        // without scrolling.
        assertTrue(at[1] + score.getHeight() <= main.getWindow().getDecorView().getHeight());
        // The night's lowest heart rate, its HRV and its 410 minutes of deep, light and REM sleep.
        assertEquals("52", text(main, R.id.tv_heart_bpm));
        assertEquals("45", text(main, R.id.tv_hrv_bpm));
        // The views show 410 minutes as 6 h 50, split over an hour view and a minute view. The 35
        // awake minutes are left out here, unlike in the prompt's 445.
        assertEquals("6:50", text(main, R.id.tv_sleep_time_hour) + ":" + text(main, R.id.tv_sleep_time_minute));
    }

    @Test
    public void backendDownStoresNothing() throws Exception {
        AiStandIns.recovery(false);
        // Returns true because last night's sleep is stored, so a request starts. settle lets the
        // failing call finish before the table is checked.
        assertTrue(RecoveryManager.getInstance().tryRequestRecovery());
        AiStandIns.settle();
        assertNull(new RecoveryDao().findByDate(today));
        // The failed request has ended, so the next one may start; it fails the same way.
        assertTrue(RecoveryManager.getInstance().tryRequestRecovery());
        AiStandIns.settle();
        assertNull(new RecoveryDao().findByDate(today));
    }

    @Test
    public void noRequestWithoutLastNightsSleep() {
        // With no sleep rows, tryRequestRecovery refuses to start and returns false. The unchanged
        // prompt count shows that no request reached the backend.
        SleepDao.getInstance().reset();
        int prompts = AiStandIns.RECOVERY.getPrompts().size();
        assertFalse(RecoveryManager.getInstance().tryRequestRecovery());
        assertEquals(prompts, AiStandIns.RECOVERY.getPrompts().size());
    }

    private static String text(MainActivity main, int id) {
        TextView view = main.findViewById(id);
        // Returns null while the view is absent from the current layout, so await keeps polling
        // until the recovery tab's view exists.
        return view == null ? null : view.getText().toString();
    }
}
