/*
 * Drives the meditation tab and the local and online class screens under Robolectric against a
 * content server started for each test. The server's address reaches the app through the
 * ring.meditation.url system property. The local class test plays a one-minute class in real time
 * with a pause, while the online test downloads a program and advances the main looper's clock to
 * play it. Both build the done screen from the intent the player started and check the newest
 * history row. The await, findText and drag helpers poll the looper, search view trees for labels
 * and scroll the wheel.
 */
package com.dravelio.ring.health.meditation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.ring.common.component.wheelpicker.WheelPicker;
import com.dravelio.ring.common.db.entity.ClassesHistoryEntity;
import com.dravelio.ring.health.meditation.activity.LocalClassDoneActivity;
import com.dravelio.ring.health.meditation.activity.LocalClassPlayActivity;
import com.dravelio.ring.health.meditation.activity.MeditationHistoryActivity;
import com.dravelio.ring.health.meditation.activity.OnlineClassDoneActivity;
import com.dravelio.ring.health.meditation.activity.OnlineClassPlayActivity;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.nova.ring.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;
import java.util.List;
import java.util.function.Supplier;

import app.repository.ClassesHistoryRepository;
import standin.meditation.MeditationContentServer;

/** The meditation tab and its class screens, started as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class MeditationScreensTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own server.
     */
    private final MeditationContentServer server = new MeditationContentServer();
    private int programId;

    @Before
    public void setUp() throws Exception {
        // Set before any screen is built so the app reads this server's address; tearDown clears
        // it again.
        System.setProperty("ring.meditation.url", server.start());
        // Adds one program whose labels Sleep and Body scan are looked for on the tab. Its length
        // of 10 later shows as the 10:00 total on the online player clock.
        programId = server.addProgram("Sleep", "Body scan", "<p>Lie down and relax.</p>", "Breathe slowly", 10);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("ring.meditation.url");
    }

    @Test
    public void tabShowsLocalAndOnlineClasses() {
        FragmentActivity main = openMeditationTab();
        // The online list loads asynchronously, so the label is polled for up to 10 seconds.
        TextView program = await(() -> findText(main.getWindow().getDecorView(), "Body scan"), 10);
        assertNotNull(program);
        assertNotNull(findText(main.getWindow().getDecorView(), "Sleep"));

        // The stress card starts the local player with extra streed set to 0.
        main.findViewById(R.id.stress_cv).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(LocalClassPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(0, play.getIntExtra("streed", -1));
    }

    @Test
    public void oneMinuteLocalClassRunsToItsEndAndIsSaved() throws InterruptedException {
        // A count taken first, because the history table is not cleared between tests.
        int before = ClassesHistoryRepository.getInstance().loadAll().size();
        Intent intent = new Intent().putExtra("streed", 1);
        LocalClassPlayActivity play = Robolectric.buildActivity(LocalClassPlayActivity.class, intent).setup().get();
        // The drag below takes one row to be a fifth of the picker's height minus its padding.
        // With an inner height of 500 px, two rows are 2 × 100 = 200 px.
        WheelPicker picker = play.findViewById(R.id.wheel_picker);
        // Two rows down from the default three minutes is one minute.
        drag(picker, 2 * (picker.getHeight() - picker.getPaddingTop() - picker.getPaddingBottom()) / 5f);
        assertEquals(Integer.valueOf(1), picker.getData().get(picker.getCurrentItemPosition()));

        // Start brings up the count-down, and ending its animation must hide that view.
        play.findViewById(R.id.ll_start).performClick();
        // Lottie's frames do not run under Robolectric: the count-down is run to its end and the
        // breath animation is set to points of one breath.
        LottieAnimationView countDown = play.findViewById(R.id.anim_count_down);
        // Compositions load asynchronously, so each animation is awaited before it is driven.
        await(() -> countDown.getComposition(), 10);
        ((LottieDrawable) countDown.getDrawable()).endAnimation();
        assertEquals(View.GONE, play.findViewById(R.id.ll_count_down).getVisibility());
        LottieAnimationView breath = play.findViewById(R.id.anim_breath);
        await(() -> breath.getComposition(), 10);
        // With 19 s per breath, inhale covers progress up to 4/19 ≈ 0.21 and hold covers up to
        // 11/19 ≈ 0.58. Progress 0.1, 0.4 and 0.9 therefore land in inhale, hold and exhale.
        TextView status = play.findViewById(R.id.tv_breath_status);
        // Asleep: inhale 4 s, hold 7 s, exhale 8 s of a 19 s breath.
        breath.setProgress(0.1f);
        assertEquals(play.getString(R.string.meditation_action_inhale), status.getText().toString());
        breath.setProgress(0.4f);
        assertEquals(play.getString(R.string.meditation_action_hold), status.getText().toString());
        breath.setProgress(0.9f);
        assertEquals(play.getString(R.string.meditation_action_exhale), status.getText().toString());

        // The class counts real seconds on its own timer thread; a pause in the middle keeps the
        // time played before it, and the time paused is not counted.
        Thread.sleep(25_000);
        // About 25 real seconds have passed when pause is tapped, and 5 more pass while paused.
        // After continue, about 35 of the 60 seconds remain.
        play.findViewById(R.id.tv_pause).performClick();
        Thread.sleep(5_000);
        play.findViewById(R.id.tv_continue).performClick();
        // Waits up to 50 s for the player to finish the minute and start the done screen, which
        // covers the remaining 35 s.
        Intent done = await(() -> shadowOf(play).getNextStartedActivity(), 50);
        assertEquals(LocalClassDoneActivity.class.getName(), done.getComponent().getClassName());
        // The player finishes itself once it has started the done screen.
        assertTrue(play.isFinishing());
        Robolectric.buildActivity(LocalClassDoneActivity.class, done).setup();
        List<ClassesHistoryEntity> history = ClassesHistoryRepository.getInstance().loadAll();
        assertEquals(before + 1, history.size());
        assertEquals(1, newest(history).getSpentTime());
    }

    @Test
    public void onlineClassIsDownloadedPlayedAndListedFirst() {
        FragmentActivity main = openMeditationTab();
        TextView program = await(() -> findText(main.getWindow().getDecorView(), "Body scan"), 10);
        program.performClick();
        // Waits for the program dialog titled Body scan and returns its decor view, so any dialog
        // without that title is ignored.
        View dialog = await(() -> {
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            TextView title = d == null ? null : d.findViewById(R.id.tv_title);
            return title != null && "Body scan".contentEquals(title.getText()) ? d.getWindow().getDecorView() : null;
        }, 10);
        // Robolectric binds no service by itself: hand the downloader its service's binder.
        Intent bind = new Intent(main, FileDownloadService.SeparateProcessService.class);
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind)
                .create().get().onBind(bind);
        // Ties the downloader service's component to that binder, so the downloader's bind call
        // reaches the service in-process.
        shadowOf(main.getApplication()).setComponentNameAndServiceForBindService(bind.getComponent(), binder);
        // The downloader checks the room for the file, whose length the server gives.
        ShadowStatFs.registerStats("/", 100000, 100000, 100000);
        // The download button starts the transfer, and the player intent is polled for up to 15 s.
        dialog.findViewById(R.id.tv_download).performClick();
        Intent playIntent = await(() -> shadowOf(main).getNextStartedActivity(), 15);
        assertEquals(OnlineClassPlayActivity.class.getName(), playIntent.getComponent().getClassName());

        OnlineClassPlayActivity play = Robolectric.buildActivity(OnlineClassPlayActivity.class, playIntent).setup().get();
        // Moves the main looper's clock on by 95 s without waiting in real time. The clock then
        // reads 01:35 of the 10-minute program, so the online player counts on the main looper,
        // unlike the local class.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(95));
        assertEquals("01:35 / 10:00", ((TextView) play.findViewById(R.id.tv_clock)).getText().toString());
        // The end-of-class label is found by its string and tapped to start the done screen.
        findText(play.getWindow().getDecorView(), play.getString(R.string.meditation_class_end)).performClick();
        Intent done = shadowOf(play).getNextStartedActivity();
        assertEquals(OnlineClassDoneActivity.class.getName(), done.getComponent().getClassName());
        Robolectric.buildActivity(OnlineClassDoneActivity.class, done).setup();

        ClassesHistoryEntity saved = newest(ClassesHistoryRepository.getInstance().loadAll());
        assertEquals("Body scan", saved.getClassesTitle());
        // The 1 min 35 s played is stored as 2, so a partial minute is not dropped.
        assertEquals(2, saved.getSpentTime());

        MeditationHistoryActivity history = Robolectric.buildActivity(MeditationHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.rv_recently);
        // Laid out by hand so the list creates its rows, and the first row must hold the online
        // class just played.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertNotNull(findText(list.getChildAt(0), "Body scan"));
    }

    private FragmentActivity openMeditationTab() {
        // The main screen opens on the today tab, which needs the asset ani_loading.json that the
        // build does not hold yet; the meditation tab's fragment is hosted on its own meanwhile.
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        main.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MeditationFragment()).commitNow();
        // Lets the fragment's posted work run before callers search its views.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Sends down, move and up events 10 ms apart at x 10, moving the finger dy pixels down as one
     * scroll gesture.
     */
    private static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 10 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 10 + dy, 0));
    }

    /**
     * Returns the entry with the latest completion date. Because the check uses !before, a tie
     * goes to the later entry in list order. get(0) throws on an empty list.
     */
    private static ClassesHistoryEntity newest(List<ClassesHistoryEntity> history) {
        ClassesHistoryEntity newest = history.get(0);
        for (ClassesHistoryEntity entity : history) {
            if (!entity.getCompleteDate().before(newest.getCompleteDate())) {
                newest = entity;
            }
        }
        return newest;
    }

    /**
     * Depth-first search for the first TextView whose text equals text, or begins with text
     * followed by a space. So "Sleep" matches "Sleep" and "Sleep 10 min" but not "Sleeping".
     * Returns null if there is no match.
     */
    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || view instanceof TextView && ((TextView) view).getText().toString().startsWith(text + " ")) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Idles the main looper until the supplier gives a value, for at most the given seconds. */
    static <T> T await(Supplier<T> value, int seconds) {
        // The deadline is in real time, so work on other threads, such as the local class timer,
        // can progress between rounds. Each round idles 50 ms of looper time and then sleeps 50
        // ms.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T result = value.get();
            if (result != null) {
                return result;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Restores the interrupt flag, and the loop keeps polling until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        // fail throws AssertionError, so the return after it is never reached and callers never
        // receive null.
        fail("timed out");
        return null;
    }
}
