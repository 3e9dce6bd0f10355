package com.dravelio.ring.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.db.DaoSessionHolder;
import app.device.settings.BandInfo;
import app.device.settings.GoMoreSettings;
import app.device.settings.GoalSettings;
import app.device.settings.MeasureState;
import app.device.settings.MenstrualCycleSettings;
import app.repository.BandConfigRepository;
import app.repository.HeartRateRepository;
import app.repository.UserRepository;
import app.ring.session.SessionController;
import app.util2.DateUtils;

import com.dravelio.ring.MainActivity;
import com.dravelio.ring.common.db.entity.BandConfigEntity;
import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.common.db.entity.RecoveryEntity;
import com.dravelio.ring.common.db.entity.UserEntity;
import com.dravelio.ring.health.activity.ActivityDetailActivity;
import com.dravelio.ring.user.BoundRing;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nova.ring.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ble.service.BandDataManager;
import device.BandFactory;
import device.BleConnectionManager;
import device.OtaStateManager;
import standin.ring.RingGattLink;
import standin.ring.RingState;

/** The Today tab's cards, pull-to-refresh, an on-demand measurement through the wear reminder, the refusal while disconnected, the bedtime window and the day-change rebuild. */
@RunWith(RobolectricTestRunner.class)
public class TodayFragmentTest {
    private static final String ADDRESS = "C0:11:22:33:44:05";

    private final RingState ring = new RingState();
    private RingGattLink link;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The recovery and insight clients keep the backend address they first saw, so the stand-ins are up from the first test.
        AiStandIns.recovery(true);
        AiStandIns.insight(true);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // The profile the first-run guide stores; the ring receives it on connect.
        UserRepository users = new UserRepository();
        if (users.findFirst() == null) {
            UserEntity user = new UserEntity();
            user.setBirthday(new Date(631152000000L));
            user.setGender(1);
            user.setHeightCm(175);
            user.setWeightKg(70);
            user.setStepLengthCm(75);
            users.save(user);
        }
        // The ring's model row, with heart rate, SpO2 and step count among its features.
        BandConfigEntity model = new BandConfigEntity();
        model.setBandId(5);
        model.setBroadcastName("R02");
        model.setFirmwareType("R02");
        model.setMcu(0);
        model.setFeatures(new byte[]{1, 0, 0, 1, 0, 0, 1});
        new BandConfigRepository().save(model);
        BandInfo.setBandInfo("R02", ADDRESS);
        BandInfo.setFirmwareType("R02");
        BandInfo.setVersion("");
        BandInfo.setState(true);
        GoMoreSettings.setGoMoreSupported(false);
        OtaStateManager.getInstance().setCurrentBand(new BandFactory().createDefaultBand());
        MeasureState.setMeasuring(false);
        MeasureState.setCharging(false);
        MeasureState.setMeasureType(0);
        MeasureState.setFirstWearReminder(true);

        ring.firmwareType = "R02";
        ring.firmwareVersion = "MOY-R02-1.0.0";
        ring.battery = 80;
        // Last night's sleep: 23:00 to 06:00.
        RingState.Sleep night = new RingState.Sleep();
        night.total = 420;
        night.deep = 100;
        night.light = 260;
        night.rem = 60;
        night.stretches.add(new int[]{1, 23 * 60, 60});
        night.stretches.add(new int[]{2, 60, 2 * 60 + 40});
        night.stretches.add(new int[]{3, 2 * 60 + 40, 3 * 60 + 40});
        night.stretches.add(new int[]{1, 3 * 60 + 40, 6 * 60});
        ring.sleepByDay.put(0, night);
        link = RingGattLink.install(app, ADDRESS, "R02", ring);
    }

    @After
    public void tearDown() {
        BleConnectionManager.getInstance().disconnect(false);
        idle();
    }

    private void connect() {
        BleConnectionManager manager = BleConnectionManager.getInstance();
        manager.closeGatt();
        manager.establishConnection();
        await(manager::isDeviceConnected, "the ring did not connect");
    }

    private MainActivity startMain() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screens.add(screen);
        MainActivity main = screen.get();
        idle();
        return main;
    }

    private static BandDataAdapter adapter(Activity main) {
        RecyclerView list = main.findViewById(R.id.rcv_band_data);
        // Laid out again after idling: a change posted meanwhile leaves no holders until then.
        for (int pass = 0; pass < 2; pass++) {
            if (pass > 0) {
                idle();
            }
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            list.layout(0, 0, 1080, 40000);
        }
        return (BandDataAdapter) list.getAdapter();
    }

    private static List<Integer> cardTypes(Activity main) {
        List<Integer> types = new ArrayList<>();
        for (ItemTypeKey key : adapter(main).getData()) {
            types.add(key.getType());
        }
        return types;
    }

    /** The card of this type, bound in the Today tab's list. */
    public static View card(Activity main, int type) {
        BandDataAdapter adapter = adapter(main);
        RecyclerView list = main.findViewById(R.id.rcv_band_data);
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getType() == type) {
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i + adapter.getHeaderLayoutCount());
                assertNotNull("card " + type + " is not laid out", holder);
                return holder.itemView;
            }
        }
        fail("no card " + type);
        return null;
    }

    private static String value(View card) {
        return ((TextView) card.findViewById(R.id.tv_data_part_one_value)).getText().toString();
    }

    @Test
    public void cardsFollowTheRingsCapabilities() {
        MainActivity main = startMain();
        // A bound ring: no add-ring card; recovery (SpO2) and daily tags (steps) cards.
        assertEquals(Arrays.asList(2, 15, 17, 3, 12, 19, 8, 9, 6, 11), cardTypes(main).subList(0, 10));
        // No sleep last night, so no recovery score yet: the card shows its blank.
        assertEquals("--", ((TextView) card(main, 15).findViewById(R.id.tv_recovery_score)).getText().toString());

        // The same ring unbound, without SpO2 or step count.
        BandInfo.setState(false);
        BandConfigEntity plain = new BandConfigRepository().findByAddress("R02");
        plain.setFeatures(new byte[]{1});
        new BandConfigRepository().save(plain);
        OtaStateManager.getInstance().setCurrentBand(new BandFactory().createDefaultBand());
        MainActivity again = startMain();
        assertEquals(Arrays.asList(1, 2, 3, 12, 19, 8, 9, 6, 11), cardTypes(again).subList(0, 9));
    }

    @Test
    public void bedtimeWindowRunsFromAnHourBeforeToFourHoursAfter() {
        int hour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY);
        assertTrue(TodayFragment.isNightHour(hour));
        assertFalse(TodayFragment.isNightHour((hour + 6) % 24));
    }

    @Test
    public void goMoreRingsChronotypeShowsTheBedtimeCard() {
        // A GoMore ring (its key held) whose usual bedtime is this hour.
        GoMoreSettings.setGoMoreSupported(true);
        GoMoreSettings.setHasGoMoreKey(true);
        ring.gomoreSupported = true;
        ring.chronotype = 1;
        ring.bedtimeMinutes = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY) * 60;
        RingState.Sleep night = ring.sleepByDay.get(0);
        night.end = System.currentTimeMillis() - 3600_000L;
        night.start = night.end - 7 * 3600_000L;
        ring.sleeps.add(night);
        MainActivity main = startMain();
        connect();

        await(() -> cardTypes(main).contains(14), "no bedtime card at the ring's bedtime");
    }

    @Test
    public void heartRateMeasuredFromItsCardIsStoredAndShown() {
        ring.heartRate = 74;
        MainActivity main = startMain();
        assertEquals(View.GONE, card(main, 8).findViewById(R.id.fl_measure).getVisibility());
        connect();

        // The measure button shows once the ring connects.
        await(() -> card(main, 8).findViewById(R.id.fl_measure).getVisibility() == View.VISIBLE, "no measure button once connected");
        card(main, 8).findViewById(R.id.fl_measure).performClick();
        idle();
        // The first measurement asks to wear the ring first.
        Intent reminder = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(WearReminderActivity.class.getName(), reminder.getComponent().getClassName());
        Activity wear = Robolectric.buildActivity(WearReminderActivity.class, reminder).setup().get();
        wear.findViewById(R.id.btn_ok).performClick();
        assertTrue(wear.isFinishing());
        assertFalse(MeasureState.isFirstWearReminder());
        shadowOf(main).receiveResult(reminder, shadowOf(wear).getResultCode(), null);

        await(() -> {
            HeartRateEntity latest = new HeartRateRepository().getLatest();
            return latest != null && latest.getHeartRate() == 74;
        }, "the measured heart rate was not stored");
        await(() -> "74".equals(value(card(main, 8))), "the heart-rate card did not show the measurement");
    }

    @Test
    public void pullToRefreshShowsTheRingsNewSteps() {
        // The ring holds no sleep for the nights before last night: the sync stores those days without sleep times.
        ring.steps = 4321;
        MainActivity main = startMain();
        connect();
        await(() -> "4321".equals(steps(main)), "the synced steps are not on the activity card");
        // A stress reading synced later (the full sync runs on every connect) shows on its card.
        ring.stressHistory.add(new RingState.Reading(System.currentTimeMillis() - 60_000L, 35));
        BandDataManager.getInstance().syncAllData();
        await(() -> "35".equals(value(card(main, 11))), "the synced stress is not on its card");

        // Each pull fetches again, not only the first.
        SmartRefreshLayout refresh = main.findViewById(R.id.swipe_band_data);
        for (int newSteps : new int[]{5678, 6789, 7890}) {
            ring.steps = newSteps;
            // A person pulls again once the last pull's indicator has closed.
            for (int i = 0; i < 50 && refresh.getState() != RefreshState.None; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            }
            assertTrue("the pull did not start", refresh.autoRefresh());
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            await(() -> String.valueOf(newSteps).equals(steps(main)), "the pull did not bring the ring's new steps " + newSteps);
        }
    }

    private static String steps(Activity main) {
        return ((TextView) card(main, 2).findViewById(R.id.tv_activity_steps)).getText().toString();
    }

    @Test
    public void measureIsRefusedWhileTheRingIsDisconnected() {
        MeasureState.setFirstWearReminder(false);
        MainActivity main = startMain();
        View measure = card(main, 8).findViewById(R.id.fl_measure);

        measure.performClick();
        idle();

        assertEquals(main.getString(R.string.band_setting_send_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(MeasureState.isMeasuring());
        assertEquals(0, ring.measuring);
    }

    /** Today's stored recovery score is on the recovery card when the app opens. */
    @Test
    public void storedRecoveryScoreIsOnTheCard() {
        DaoSessionHolder.getInstance().getSession().getRecoveryEntityDao().insert(new RecoveryEntity(null,
                DateUtils.getStartOfDay(new Date()), 81, "Steady", "Slept well. ", "Walk. ", "Keep on."));
        MainActivity main = startMain();

        View recovery = card(main, 15);
        assertEquals("81", ((TextView) recovery.findViewById(R.id.tv_recovery_score)).getText().toString());
        assertEquals("Steady", ((TextView) recovery.findViewById(R.id.tv_recovery_title)).getText().toString());
    }

    /** A date change rebuilds the cards from the stored settings, the ring away or connected. */
    @Test
    public void dateChangeRebuildsTheCards() {
        MenstrualCycleSettings.setMenstrualCycleEnabled(false);
        MainActivity main = startMain();
        assertFalse(cardTypes(main).contains(13));

        MenstrualCycleSettings.setMenstrualCycleEnabled(true);
        main.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        idle();
        assertTrue(cardTypes(main).contains(13));

        // With the ring connected the cards are rebuilt too.
        connect();
        MenstrualCycleSettings.setMenstrualCycleEnabled(false);
        main.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        idle();
        assertFalse(cardTypes(main).contains(13));
    }

    /** Today's activity card opens the activity screen, which stays while the idle ring reports its training state. */
    @Test
    public void activityCardOpensTheActivityScreenWithAnIdleRing() {
        MainActivity main = startMain();
        card(main, 2).performClick();
        ActivityController<ActivityDetailActivity> detail = Robolectric.buildActivity(ActivityDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        connect();
        idle();
        assertFalse(detail.get().isFinishing());
    }

    /**
     * A ring bound from Today's add-ring card shows its cards at once, and its recovery
     * score, on Today and the recovery tab, once the sync has stored last night and yesterday's
     * activity from the ring, and the day's insight (issues 33, 37); removed on the user tab, the
     * add-ring card is back.
     */
    @Test
    public void bindingAndRemovingTheRingRebuildsTheCards() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        SessionController.logout(app);
        // Yesterday on the ring: 9150 steps, 370 kcal, against a goal of 8000.
        ring.historySteps.put(1, new int[]{9150, 6900, 370});
        GoalSettings.setUserGoals(8000, 300, 60);
        MainActivity main = startMain();
        assertEquals(Arrays.asList(1, 2, 3), cardTypes(main).subList(0, 3));

        card(main, 1).findViewById(R.id.btn_add_band).performClick();
        BoundRing.pickScannedRing(link, shadowOf(main).getNextStartedActivity());
        assertEquals(Arrays.asList(2, 15, 17), cardTypes(main).subList(0, 3));
        // The ring connects and its sync stores last night (7 h: 60 plus 25) and yesterday (plus 15), without a pull.
        connect();
        await(() -> "100".equals(((TextView) card(main, 15).findViewById(R.id.tv_recovery_score)).getText().toString()),
                "no recovery score for last night and yesterday after binding");
        // That first sync's progress events bring the day's insight card, with no pull.
        await(() -> cardTypes(main).contains(20), "no insight card after the first sync");
        List<String> prompts = AiStandIns.RECOVERY.getPrompts();
        assertTrue(prompts.get(prompts.size() - 1).contains("昨天的步数是9150步"));
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_recovery);
        await(() -> {
            TextView score = main.findViewById(R.id.vp_statistics_content).findViewById(R.id.tv_recovery_score);
            return score != null && "100".equals(score.getText().toString());
        }, "no recovery score on the recovery tab");

        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_user);
        idle();
        main.findViewById(R.id.btn_user_remove_device).performClick();
        idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_today);
        await(() -> cardTypes(main).get(0) == 1, "no add-ring card after the ring was removed");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for at most five seconds. */
    private static void await(BooleanSupplier condition, String message) {
        long end = System.currentTimeMillis() + 5000;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail(message);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            idle();
        }
    }
}
