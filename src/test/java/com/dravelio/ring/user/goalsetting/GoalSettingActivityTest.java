/*
 * Tests the goal screen against a connected simulated ring. Goals and training days are sent when
 * the screen is left with a back press. The test reads the bytes the ring stored under numbered
 * setting keys and decodes counts with le. A last test turns the screen off and checks that
 * reaching the goal posts a notification instead of showing a dialog.
 */
package com.dravelio.ring.user.goalsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dravelio.ring.user.BoundRing;
import com.kyleduo.switchbutton.SwitchButton;
import com.nova.ring.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.device.settings.GoalSettings;

/**
 * A raised step goal reaches the ring when leaving the goal screen and shows again on reopening; a
 * weekday ticked as a training day gives that day the training-day goal, and no day once the
 * training day is switched off; a goal reached while the screen is off is told in a notification.
 */
@RunWith(RobolectricTestRunner.class)
public class GoalSettingActivityTest {
    private BoundRing ring;

    @Before
    public void setUp() {
        ring = new BoundRing("C0:11:22:33:45:04").bindAndConnect();
    }

    /**
     * Reads size bytes starting at from as a little-endian unsigned value. It walks from the
     * highest byte down and shifts the total left by 8 each time. For example, {0x10, 0x27, 0, 0}
     * with size 4 gives 0x2710, which is 10000.
     */
    private static int le(byte[] p, int from, int size) {
        int v = 0;
        for (int i = size - 1; i >= 0; i--) {
            v = (v << 8) | (p[from + i] & 0xFF);
        }
        return v;
    }

    @Test
    public void raisedStepGoalReachesTheRing() {
        GoalSettingActivity activity = Robolectric.buildActivity(GoalSettingActivity.class).setup().get();
        BoundRing.idle();
        TextView steps = activity.findViewById(R.id.tv_goal_daily_steps);
        String before = steps.getText().toString();
        // One press of the add button is expected to raise the goal, which is checked below by
        // comparing before and chosen.
        activity.findViewById(R.id.iv_goal_daily_steps_add).performClick();
        String chosen = steps.getText().toString();
        activity.onBackPressed();
        // The connection's own sync may have sent the old goal already: wait for the chosen one.
        BoundRing.waitFor(() -> ring.state.settings.get(0x102) != null
                && le(ring.state.settings.get(0x102), 0, 4) == Integer.parseInt(chosen));

        assertNotNull(ring.state.settings.get(0x102));
        assertEquals(Integer.parseInt(chosen), le(ring.state.settings.get(0x102), 0, 4));
        assertEquals(Integer.parseInt(before) < Integer.parseInt(chosen), true);
        // A fresh activity has to read the stored goal back, which proves the value was kept and
        // not just shown.
        GoalSettingActivity reopened = Robolectric.buildActivity(GoalSettingActivity.class).setup().get();
        assertEquals(chosen, ((TextView) reopened.findViewById(R.id.tv_goal_daily_steps)).getText().toString());
    }

    @Test
    public void todayTickedAsATrainingDayTakesTheTrainingDayGoal() {
        int[] boxes = {R.id.cb_sunday, R.id.cb_monday, R.id.cb_tuesday, R.id.cb_wednesday,
                R.id.cb_thursday, R.id.cb_friday, R.id.cb_saturday};
        // DAY_OF_WEEK is 1 on Sunday, so subtracting one indexes boxes, which starts at Sunday.
        // Wednesday (4) gives 3, which is cb_wednesday.
        int today = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK) - 1;
        GoalSettingActivity activity = Robolectric.buildActivity(GoalSettingActivity.class).setup().get();
        BoundRing.idle();
        ((SwitchButton) activity.findViewById(R.id.sbtn_training_day)).setChecked(true);
        ((CheckBox) activity.findViewById(boxes[today])).setChecked(true);
        // Two presses raise the training-day goal, so it differs from the ordinary goal.
        activity.findViewById(R.id.iv_goal_daily_training_steps_add).performClick();
        activity.findViewById(R.id.iv_goal_daily_training_steps_add).performClick();
        int training = Integer.parseInt(((TextView) activity.findViewById(R.id.tv_goal_daily_training_steps)).getText().toString());
        activity.onBackPressed();
        BoundRing.waitFor(() -> ring.state.settings.get(0x103) != null);

        // Byte 8 of the setting is expected to be a weekday bitmask with only today's bit set. On
        // Wednesday that is 1 << 3, which is 8.
        assertEquals(1 << today, ring.state.settings.get(0x103)[8]);
        // Because today is a training day, the current goal must equal the training goal, while
        // the user's ordinary goal stays different.
        assertEquals(training, GoalSettings.getCurrentGoalSteps());
        assertNotEquals(training, GoalSettings.getUserGoalSteps());
    }

    @Test
    public void trainingDaySwitchedOffReachesTheRing() {
        GoalSettingActivity activity = Robolectric.buildActivity(GoalSettingActivity.class).setup().get();
        BoundRing.idle();
        ((SwitchButton) activity.findViewById(R.id.sbtn_training_day)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.cb_monday)).setChecked(true);
        activity.onBackPressed();
        // Monday is index 1, so its bit alone gives the value 2.
        BoundRing.waitFor(() -> ring.state.settings.get(0x103) != null && ring.state.settings.get(0x103)[8] == 2);

        GoalSettingActivity reopened = Robolectric.buildActivity(GoalSettingActivity.class).setup().get();
        BoundRing.idle();
        ((SwitchButton) reopened.findViewById(R.id.sbtn_training_day)).setChecked(false);
        reopened.onBackPressed();
        // With the training day switched off, the mask must drop to 0 even though Monday is still
        // ticked.
        BoundRing.waitFor(() -> ring.state.settings.get(0x103)[8] == 0);

        assertEquals(0, ring.state.settings.get(0x103)[8]);
    }

    @Test
    public void goalReachedWithTheScreenOffIsANotification() {
        Application app = RuntimeEnvironment.getApplication();
        // The grant lets the app post notifications on platform levels that require this
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Robolectric.buildActivity(GoalSettingActivity.class).setup();
        // Broadcasting that the screen went off puts the app in the state where a reached goal is
        // told by a notification.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        BoundRing.idle();
        // The pushed count is set high enough to reach the goal.
        ring.state.steps = 40000;
        ring.link.getRing().pushSteps();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        BoundRing.waitFor(() -> shadowOf(notifications).getNotification(6) != null);

        assertNotNull(shadowOf(notifications).getNotification(6));
        // No dialog may appear alongside the notification.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
