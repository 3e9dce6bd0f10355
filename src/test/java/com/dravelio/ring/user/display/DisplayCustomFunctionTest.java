/*
 * Binds and connects a BoundRing, opens DisplaySettingsActivity and follows its custom-function
 * row to DisplayCustomFunctionActivity. The button there opens a popup, and the test clicks its
 * steps item, then waits until the ring's settings map holds an entry under 0x12C. It checks those
 * bytes, then builds the screen again with no intent and expects the steps label on its button.
 */
package com.dravelio.ring.user.display;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.PopupWindow;

import com.crrepa.ble.conn.type.CRPDisplayFeature;
import com.dravelio.ring.user.BoundRing;
import com.nova.ring.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The custom display function picked on its screen reaches the ring and shows again on reopening. */
@RunWith(RobolectricTestRunner.class)
public class DisplayCustomFunctionTest {

    @Test
    public void pickedFunctionReachesTheRing() {
        BoundRing ring = new BoundRing("C0:11:22:33:45:03").bindAndConnect();
        DisplaySettingsActivity settings = Robolectric.buildActivity(DisplaySettingsActivity.class).setup().get();
        BoundRing.idle();
        settings.findViewById(R.id.rl_custom_display_function).performClick();
        DisplayCustomFunctionActivity activity = Robolectric.buildActivity(DisplayCustomFunctionActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        activity.findViewById(R.id.btn_display_custom_function).performClick();
        // The popup is not a view of the activity, so it is read from the application's latest
        // popup window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_step_item).performClick();
        BoundRing.waitFor(() -> ring.state.settings.get(0x12C) != null);

        // The ring must hold three bytes: 2, then the time feature value, then the steps feature
        // value.
        assertArrayEquals(new byte[]{2, CRPDisplayFeature.FEATURE_TIME.getValue(), CRPDisplayFeature.FEATURE_STEPS.getValue()},
                ring.state.settings.get(0x12C));
        // Built without an intent, the reopened screen can only show the steps label from what was
        // saved after the pick.
        DisplayCustomFunctionActivity reopened = Robolectric.buildActivity(DisplayCustomFunctionActivity.class).setup().get();
        assertEquals(activity.getString(R.string.activity_steps),
                ((Button) reopened.findViewById(R.id.btn_display_custom_function)).getText().toString());
    }
}
