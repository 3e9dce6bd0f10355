/*
 * Each test binds and connects a fresh BoundRing. It then drives DisplaySettingsActivity's
 * wheel-picker dialogs and its continuous-display switch, and checks what reaches
 * ring.state.settings under keys 0x129 and 0x12A and what a newly built screen shows. Calling
 * bindAndConnect again makes the ring report its values back, so the second test checks that the
 * picks and the switch state survive that report. The third test drops the link and waits for the
 * covers on both display screens to appear and then lift.
 */
package com.dravelio.ring.user.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.dravelio.ring.common.component.wheelpicker.WheelPicker;
import com.dravelio.ring.user.BoundRing;
import com.nova.ring.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import device.BleConnectionManager;

/** Brightness picked on the display screen reaches the ring and shows again on reopening; the screen is usable again once the ring reconnects. */
@RunWith(RobolectricTestRunner.class)
public class DisplaySettingsTest {
    /**
     * Replaced in setUp before every test, so no ring state carries over.
     */
    private BoundRing ring;

    @Before
    public void setUp() {
        ring = new BoundRing("C0:11:22:33:45:02").bindAndConnect();
    }

    @Test
    public void brightnessReachesTheRingAndShowsOnReopening() {
        DisplaySettingsActivity activity = Robolectric.buildActivity(DisplaySettingsActivity.class).setup().get();
        // Idling lets the screen finish its startup work before the click.
        BoundRing.idle();
        activity.findViewById(R.id.rl_brightness).performClick();
        BoundRing.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelPicker) dialog.findViewById(R.id.wp_period)).setSelectedItemPosition(0);
        dialog.findViewById(R.id.tv_done).performClick();
        BoundRing.waitFor(() -> ring.state.settings.get(0x12A) != null);
        String shown = ((TextView) activity.findViewById(R.id.tv_brightness_value)).getText().toString();

        assertNotNull(ring.state.settings.get(0x12A));
        // Only the first byte of the stored brightness value is checked, and only that it is not
        // 3.
        assertNotEquals(3, ring.state.settings.get(0x12A)[0]);
        DisplaySettingsActivity reopened = Robolectric.buildActivity(DisplaySettingsActivity.class).setup().get();
        // The reopened screen may fill in its text asynchronously, so the test waits for it to
        // match what the first screen showed.
        BoundRing.waitFor(() -> shown.equals(((TextView) reopened.findViewById(R.id.tv_brightness_value)).getText().toString()));
        assertEquals(shown, ((TextView) reopened.findViewById(R.id.tv_brightness_value)).getText().toString());
    }

    /** The ring reports display time and brightness back on each connect; a pick must survive that. */
    @Test
    public void displayTimeBrightnessAndSwitchSurviveReconnecting() {
        DisplaySettingsActivity activity = Robolectric.buildActivity(DisplaySettingsActivity.class).setup().get();
        BoundRing.idle();
        pick(activity, R.id.rl_display_time, 2);
        pick(activity, R.id.rl_brightness, 0);
        // Both picks must reach the ring before it reconnects, or the reconnect report could not
        // show whether they survived.
        BoundRing.waitFor(() -> ring.state.settings.get(0x129) != null && ring.state.settings.get(0x12A) != null);
        String time = ((TextView) activity.findViewById(R.id.tv_display_time)).getText().toString();

        // A second connect makes the ring report display time and brightness again; the screen
        // opened afterwards must still show the picks.
        ring.bindAndConnect();
        BoundRing.idle();
        DisplaySettingsActivity reopened = Robolectric.buildActivity(DisplaySettingsActivity.class).setup().get();
        BoundRing.idle();
        assertEquals(time, ((TextView) reopened.findViewById(R.id.tv_display_time)).getText().toString());
        // Low is the label expected for brightness position 0 after the report.
        assertEquals("Low", ((TextView) reopened.findViewById(R.id.tv_brightness_value)).getText().toString());
        assertEquals(true, ((android.widget.CompoundButton) reopened.findViewById(R.id.iv_display_continue_switch)).isChecked());

        ((android.widget.CompoundButton) reopened.findViewById(R.id.iv_display_continue_switch)).setChecked(false);
        // Turning the switch off has to change the first byte stored under 0x129 away from 15
        // before the next reconnect is tested.
        BoundRing.waitFor(() -> ring.state.settings.get(0x129)[0] != 15);
        ring.bindAndConnect();
        BoundRing.idle();
        DisplaySettingsActivity third = Robolectric.buildActivity(DisplaySettingsActivity.class).setup().get();
        BoundRing.idle();
        // The switch state, too, must come back unchanged after the ring reports on reconnect.
        assertEquals(false, ((android.widget.CompoundButton) third.findViewById(R.id.iv_display_continue_switch)).isChecked());
    }

    /** Both display screens cover their settings while the ring is away and uncover them once it is back. */
    @Test
    public void coversLiftWhenTheRingReconnects() {
        DisplaySettingsActivity settings = Robolectric.buildActivity(DisplaySettingsActivity.class).setup().get();
        DisplayCustomFunctionActivity function = Robolectric.buildActivity(DisplayCustomFunctionActivity.class).setup().get();
        BoundRing.idle();
        // dropLink cuts the connection, and both screens should cover their settings.
        ring.link.dropLink();
        BoundRing.waitFor(() -> settings.findViewById(R.id.view_cover).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, function.findViewById(R.id.view_cover).getVisibility());

        // the link is made again 3 s after it was lost
        BoundRing.waitFor(() -> settings.findViewById(R.id.view_cover).getVisibility() == View.GONE
                && function.findViewById(R.id.view_cover).getVisibility() == View.GONE);
        // The connection manager must see the ring as connected again once the covers have lifted.
        assertEquals(true, BleConnectionManager.getInstance().isDeviceConnected());
        assertEquals(View.GONE, settings.findViewById(R.id.view_cover).getVisibility());
        assertEquals(View.GONE, function.findViewById(R.id.view_cover).getVisibility());
    }

    /**
     * Opens a row's wheel-picker dialog, sets the given position and confirms; the final idle lets
     * the write go out before the caller waits on the ring.
     */
    private static void pick(DisplaySettingsActivity activity, int row, int position) {
        activity.findViewById(row).performClick();
        BoundRing.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelPicker) dialog.findViewById(R.id.wp_period)).setSelectedItemPosition(position);
        dialog.findViewById(R.id.tv_done).performClick();
        BoundRing.idle();
    }
}
