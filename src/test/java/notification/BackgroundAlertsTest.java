/*
 * Drives a bound, connected ring through three alerts after an SOSActivity has been set up, paused
 * and stopped, and checks that each alert posts a notification with the expected title while no
 * dialog is shown. setUp grants the notification permission, keeps the NotificationManager and
 * binds the ring. Each test then changes the ring's state or replies through its link, waits until
 * posted finds a notification under the id the test expects, and compares that notification's
 * title with a string resource.
 */
package notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;

import com.dravelio.ring.user.BoundRing;
import com.dravelio.ring.user.sos.SOSActivity;
import com.nova.ring.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Alerts from the ring while the app is in the background: a notification instead of a dialog. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundAlertsTest {
    private BoundRing ring;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any alert, so that posting a notification is not held back by a missing
        // runtime permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        notifications = app.getSystemService(NotificationManager.class);
        ring = new BoundRing("C0:11:22:33:45:06").bindAndConnect();
        // a screen opened, then the user leaves the app
        Robolectric.buildActivity(SOSActivity.class).setup().pause().stop();
        BoundRing.idle();
    }

    /**
     * Returns the content title of the notification posted under id, or null while none is posted,
     * so the waits can use a non-null result as their condition.
     */
    private String posted(int id) {
        Notification notification = shadowOf(notifications).getNotification(id);
        return notification == null ? null : shadowOf(notification).getContentTitle().toString();
    }

    @Test
    public void batteryUnderFivePercentPostsTheLowBatteryNotification() {
        // The test reports a level of 4 and expects the low-battery title under notification id 3.
        ring.state.battery = 4;
        ring.link.getRing().pushBattery();
        BoundRing.waitFor(() -> posted(3) != null);

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dialog_low_battery_title), posted(3));
        // No shown dialogs is what sets this path apart from the foreground one that
        // RingAlertsTest checks.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void sedentaryReminderPostsItsNotification() {
        // Sends this reply with an empty payload through the ring's link; the matching
        // notification is expected under id 5.
        ring.link.getRing().reply(3, 0x0a, new byte[0]);
        BoundRing.waitFor(() -> posted(5) != null);

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dialog_sedentary_reminder_title), posted(5));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void reachedStepGoalPostsTheGoalNotification() {
        // Steps, distance and calories are all set before pushSteps, so the pushed reading carries
        // all three; the goal notification is expected under id 6.
        ring.state.steps = 40000;
        ring.state.distance = 30000;
        ring.state.calories = 2000;
        ring.link.getRing().pushSteps();
        BoundRing.waitFor(() -> posted(6) != null);

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dialog_daily_goals_title), posted(6));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }
}
