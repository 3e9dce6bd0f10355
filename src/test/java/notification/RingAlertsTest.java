/*
 * Binds and connects a ring, keeps an SOSActivity set up in front, and checks that a low battery
 * reading, a particular reply from the ring and a step reading each bring up their own dialog.
 * Each test changes the ring's state or replies through its link, waits until shown finds the
 * dialog, then asserts it.
 */
package notification;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.dravelio.ring.user.BoundRing;
import com.dravelio.ring.user.sos.SOSActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.GoalsDialog;
import dialog.ActivityReminderDialog;
import dialog.LowBatteryDialog;

/** Alerts from the ring shown over the screen in front: low battery, a sedentary reminder and a reached step goal. */
@RunWith(RobolectricTestRunner.class)
public class RingAlertsTest {
    private BoundRing ring;

    @Before
    public void setUp() {
        ring = new BoundRing("C0:11:22:33:45:05").bindAndConnect();
        // Unlike in BackgroundAlertsTest, the activity stays resumed, so the alerts are expected
        // as dialogs rather than notifications.
        Robolectric.buildActivity(SOSActivity.class).setup();
        BoundRing.idle();
    }

    /**
     * True only when a dialog that Robolectric recorded as shown is of the given type and is still
     * showing; a dialog that was shown and then dismissed does not count.
     */
    private static boolean shown(Class<? extends Dialog> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void batteryUnderFivePercentShowsTheLowBatteryDialog() {
        ring.state.battery = 4;
        ring.link.getRing().pushBattery();
        BoundRing.waitFor(() -> shown(LowBatteryDialog.class));

        // Repeats the wait's condition, so a wait that returns without the dialog still fails the
        // test.
        assertTrue(shown(LowBatteryDialog.class));
    }

    @Test
    public void sedentaryReminderShowsItsDialog() {
        ring.link.getRing().reply(3, 0x0a, new byte[0]);
        BoundRing.waitFor(() -> shown(ActivityReminderDialog.class));

        assertTrue(shown(ActivityReminderDialog.class));
    }

    @Test
    public void reachedStepGoalShowsTheGoalsDialog() {
        ring.state.steps = 40000;
        ring.state.distance = 30000;
        ring.state.calories = 2000;
        ring.link.getRing().pushSteps();
        BoundRing.waitFor(() -> shown(GoalsDialog.class));

        assertTrue(shown(GoalsDialog.class));
    }
}
