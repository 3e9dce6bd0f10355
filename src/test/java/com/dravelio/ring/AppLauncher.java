/*
 * Drives a whole first launch in Robolectric. The splash is built, the hand-driven RxJava clock is
 * pushed past its delay, and each started activity is opened from the intent the previous screen
 * fired. Each screen is tapped through according to its class name and printed as the visible
 * texts of its window. The walk ends after the main screen's tabs are visited, at an unknown
 * screen, when nothing further starts, or after ten hops. The clock and the servers are fields
 * that tearDown undoes.
 */
package com.dravelio.ring;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nova.ring.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import standin.StandInServers;

/**
 * The start command (README): runs the app in Robolectric from its launcher as a first-time user
 * and follows the route SplashActivity takes: login (skip) → first-run guide (the five steps
 * with the values the wheels offer) → welcome → main, then visits each tab. Every screen is
 * printed: activity, tab and the texts it shows. The server stand-ins run on 127.0.0.1 meanwhile. The RxJava computation clock is driven by hand,
 * so the splash's 800 ms pass at once. Run: mvn test -Dtest=AppLauncher
 * (surefire's default includes skip this class in the ordinary test run).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    /**
     * Once installed in launch, this replaces the computation scheduler, so delays on it run only
     * when advanceTimeBy moves this clock.
     */
    private final TestScheduler clock = new TestScheduler();
    private final StandInServers servers = new StandInServers();

    @After
    public void tearDown() {
        // The scheduler hook is reset first, so later tests in the JVM get real schedulers again
        // even if launch failed.
        RxJavaPlugins.reset();
        servers.stopAll();
    }

    @Test
    public void launch() throws Exception {
        servers.startAll();
        // This must be installed before the splash is built, or its delay would be scheduled on a
        // real scheduler that this clock cannot advance.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(screen, null);
        clock.advanceTimeBy(800, TimeUnit.MILLISECONDS);
        // Ten hops bound the walk, so a chain of screens that keep starting one another cannot
        // loop forever; login, guide, welcome, main takes four.
        for (int hop = 0; hop < 10; hop++) {
            // Each hop reads the intent the current screen started, which after a tap is the
            // screen that tap leads to.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                System.out.println("[app] no further screen from " + screen.getClass().getSimpleName());
                return;
            }
            screen = open(next);
            String name = screen.getClass().getSimpleName();
            if (name.equals("LoginActivity")) {
                print(screen, null);
                tap(screen, R.id.tv_skip, "skip");
            } else if (name.equals("FirstGuideActivity")) {
                // The guide stays one activity across its five steps, so the same screen is
                // printed and advanced five times; the next hop then looks for what the last tap
                // started.
                for (int step = 1; step <= 5; step++) {
                    print(screen, "step " + step + "/5");
                    tap(screen, R.id.tv_next, "next");
                }
            } else if (name.equals("WelcomeActivity")) {
                print(screen, null);
                tap(screen, R.id.tv_next, "next");
            } else if (name.equals("MainActivity")) {
                visitTabs(screen);
                return;
            } else {
                print(screen, null);
                return;
            }
        }
    }

    /**
     * Builds the activity named by the intent's component and hands it the intent, so extras such
     * as the login entry type reach the new screen. Idling afterwards runs what its start posted
     * before it is printed.
     */
    private Activity open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            // A component class that cannot be loaded ends the run as an unchecked error.
            throw new IllegalStateException(e);
        }
    }

    private void visitTabs(Activity main) {
        BottomNavigationView bar = main.findViewById(R.id.nav_view);
        int[] tabs = {R.id.navigation_today, R.id.navigation_recovery, R.id.navigation_sleep,
                R.id.navigation_meditation, R.id.navigation_user};
        for (int tab : tabs) {
            // Selecting by id goes through the bar's listener as a tap would. The printed name is
            // read back from the bar, so a tab that refused the switch is printed under the
            // previous tab's name.
            bar.setSelectedItemId(tab);
            idle();
            print(main, main.getResources().getResourceEntryName(bar.getSelectedItemId()));
        }
    }

    private void tap(Activity activity, int id, String what) {
        System.out.println("[app]   tap \"" + what + "\"");
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Runs every task queued on the main looper now, so clicks and fragment changes have finished
     * before the next read.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(Activity activity, String tab) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("[app] screen " + activity.getClass().getSimpleName()
                + (tab == null ? "" : "  tab " + tab));
        for (String text : texts) {
            System.out.println("[app]   | " + text);
        }
    }

    private static void collectTexts(View view, List<String> out) {
        // isShown is false for a gone or invisible view or one under a hidden parent, so a whole
        // hidden branch is skipped at its root.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are dropped, and multi-line texts are flattened to one printed line:
            // "Sleep\nScore " prints as "Sleep Score".
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are walked in order and depth first, so texts print in view-tree order,
            // which need not match their order on screen.
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
