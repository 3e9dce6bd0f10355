/*
 * Each test clears the two preference keys the splash reads, swaps the RxJava computation
 * scheduler for a hand-driven clock, builds SplashActivity and advances exactly 800 ms. The intent
 * the splash then started shows the route. With no stored login, a first open goes to login with
 * the first-login type; with a stored login, it goes to the guide; with is_first_open set to
 * false, it goes to main. Destroying the splash before the clock moves must start nothing.
 */
package com.dravelio.ring;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravelio.ring.user.account.login.LoginActivity;
import com.dravelio.ring.user.account.model.UserLoginInfoEntity;
import com.dravelio.ring.user.account.util.AccountUtil;
import com.dravelio.ring.user.firstguide.FirstGuideActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import app.data.store.PrefsHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The launcher waits 800 ms, then opens login, the guide or the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        // The app's preferences outlive one test in the same process: start each as a fresh install.
        PrefsHelper.getInstance().remove("is_first_open");
        PrefsHelper.getInstance().remove("user_login_info");
        // Installed in each test before any splash is built, so its delay waits on this clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private Intent routeAfterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing may start before the clock moves, which shows the route waits on the computation
        // scheduler rather than running at once.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        clock.advanceTimeBy(800, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The splash is expected to finish itself once it has routed.
        assertEquals(true, splash.isFinishing());
        return next;
    }

    @Test
    public void firstOpenWithoutAccountGoesToFirstLogin() {
        Intent next = routeAfterSplash();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(AccountUtil.LoginEnterType.FIRST_LOGIN.getValue(), next.getStringExtra("user_login_enter_type"));
    }

    @Test
    public void firstOpenWithAccountGoesToGuide() {
        UserLoginInfoEntity info = new UserLoginInfoEntity();
        info.setEmail("user@example.com");
        AccountUtil.saveLoginInfo(info);
        Intent next = routeAfterSplash();
        assertEquals(FirstGuideActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void leavingBeforeTheDelayOpensNothing() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash goes through pause, stop and destroy before the 800 ms pass; the pending
        // route must not fire afterwards.
        splash.pause().stop().destroy();
        clock.advanceTimeBy(800, TimeUnit.MILLISECONDS);
        assertEquals(null, shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void laterOpenGoesToMain() {
        // False marks a later launch; with the key removed, as in setUp, the splash treats the
        // launch as a first open.
        PrefsHelper.getInstance().putBoolean("is_first_open", false);
        Intent next = routeAfterSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
