/*
 * Each test binds and connects a ring through BoundRing and builds OtherSettingActivity with
 * Robolectric. BoundRing.idle() then runs the screen's pending work before the test changes one
 * switch. Each test then checks the ring's recorded settings, the app's stored settings, or the
 * dialogs and notifications shown. Writes to the ring happen asynchronously, so each assertion
 * follows a BoundRing.waitFor on the same condition. Building the activity a second time stands
 * for reopening the screen and shows whether the switch is restored from what was stored.
 */
package com.dravelio.ring.user.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;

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

import app.device.settings.BandBatterySettings;
import app.device.settings.BloodOxygenSettings;

/** The other settings: the sedentary reminder reaches the ring and shows again on reopening; the low-battery reminder can be turned off; opening keeps the timed blood-oxygen interval. */
@RunWith(RobolectricTestRunner.class)
public class OtherSettingActivityTest {
    private BoundRing ring;

    @Before
    public void setUp() {
        // Binding and connecting before each test gives every test a connected ring of its own.
        ring = new BoundRing("C0:11:22:33:45:06").bindAndConnect();
    }

    @Test
    public void sedentaryReminderReachesTheRing() {
        OtherSettingActivity activity = Robolectric.buildActivity(OtherSettingActivity.class).setup().get();
        // The screen's pending startup work runs first, so the switch change below is the last
        // thing applied to the switch.
        BoundRing.idle();
        ((SwitchButton) activity.findViewById(R.id.sbtn_reminder_to_move)).setChecked(true);
        // The null check comes first because entry 0x104 is absent until the app writes it;
        // waitFor then polls until its first byte is 1.
        BoundRing.waitFor(() -> ring.state.settings.get(0x104) != null && ring.state.settings.get(0x104)[0] == 1);

        assertNotNull(ring.state.settings.get(0x104));
        assertEquals(1, ring.state.settings.get(0x104)[0]);
        OtherSettingActivity reopened = Robolectric.buildActivity(OtherSettingActivity.class).setup().get();
        // The reopened screen may fill its switches asynchronously, so the test waits for the
        // switch before asserting.
        BoundRing.waitFor(() -> ((SwitchButton) reopened.findViewById(R.id.sbtn_reminder_to_move)).isChecked());
        assertTrue(((SwitchButton) reopened.findViewById(R.id.sbtn_reminder_to_move)).isChecked());
    }

    @Test
    public void lowBatteryReminderSwitchedOffWarnsNoMore() {
        OtherSettingActivity activity = Robolectric.buildActivity(OtherSettingActivity.class).setup().get();
        BoundRing.idle();
        ((SwitchButton) activity.findViewById(R.id.sbtn_low_battery_remider)).setChecked(false);
        // A battery level of 4 is pushed to the app, and the wait confirms the app stored it; the
        // dialog and notification checks therefore run after the low reading was handled, not
        // before it arrived.
        ring.state.battery = 4;
        ring.link.getRing().pushBattery();
        BoundRing.waitFor(() -> BandBatterySettings.getBandElectricity() == 4);
        BoundRing.idle();

        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // No notification may be posted under id 3 while the reminder switch is off.
        assertNull(shadowOf(notifications).getNotification(3));
    }

    @Test
    public void openingKeepsTheStoredTimedBloodOxygenInterval() {
        // The value 30 is stored before the screen opens; the assertions check that the timed
        // switch shows on and that opening did not rewrite the value.
        BloodOxygenSettings.setTimingBloodOxygenInterval(30);
        OtherSettingActivity activity = Robolectric.buildActivity(OtherSettingActivity.class).setup().get();
        BoundRing.idle();

        assertTrue(((SwitchButton) activity.findViewById(R.id.sbtn_blood_oxygen_sleep)).isChecked());
        assertEquals(30, BloodOxygenSettings.getTimingBloodOxygenInterval());
    }
}
