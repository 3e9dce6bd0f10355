package com.dravelio.ring.user.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.device.settings.SmartTouchSettings;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.crrepa.ble.conn.type.CRPRemoteControlType;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.user.BoundRing;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nova.ring.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The smart-touch type picked on the user tab reaches the ring and shows again on reopening. */
@RunWith(RobolectricTestRunner.class)
public class SmartTouchTest {

    private static MainActivity openUserTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BoundRing.idle();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_user);
        BoundRing.idle();
        return main;
    }

    /** Taps the header where the target view is drawn, as a finger would. */
    private static void tap(View header, View target) {
        int[] at = new int[2];
        int[] origin = new int[2];
        target.getLocationInWindow(at);
        header.getLocationInWindow(origin);
        float x = at[0] - origin[0] + target.getWidth() / 2f;
        float y = at[1] - origin[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        header.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        header.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        BoundRing.idle();
    }

    @Test
    public void pickedTypeReachesTheRing() {
        MainActivity main = openUserTab();
        BoundRing ring = new BoundRing("C0:11:22:33:44:55").bindAndConnect();
        // with smart touch off there is no type row; turning it on shows it
        assertFalse(main.findViewById(R.id.rl_home_user_touch_type).isShown());
        main.findViewById(R.id.sbtn_smart_touch).performClick();
        BoundRing.idle();

        // a tap where the type is shown opens the picker
        tap((View) main.findViewById(R.id.sbtn_smart_touch).getParent(), main.findViewById(R.id.tv_home_user_touch_type));
        SmartTouchSelectDialog dialog = (SmartTouchSelectDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rcv_smart_touch_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        int player = -1;
        for (int i = 0; i < dialog.smartTouchAdapter.getData().size(); i++) {
            if (dialog.smartTouchAdapter.getData().get(i).getTouchType() == CRPRemoteControlType.PLAYER) {
                player = i;
            }
        }
        list.findViewHolderForAdapterPosition(player).itemView.findViewById(R.id.rl_touch_common).performClick();
        dialog.findViewById(R.id.btn_ok).performClick();
        BoundRing.waitFor(() -> ring.state.settings.get(0x110) != null);

        assertEquals(CRPRemoteControlType.PLAYER.getValue(), ring.state.settings.get(0x110)[0]);
        assertEquals(main.getString(R.string.touch_control_music),
                ((TextView) main.findViewById(R.id.tv_home_user_touch_type)).getText().toString());
    }

    @Test
    public void removingARingWhoseSmartTouchWasSwitchedOffUnbindsItAsSmartTouch() {
        MainActivity main = openUserTab();
        BoundRing ring = new BoundRing("C0:11:22:33:44:56");
        // the ring has remote control on (as the app last set it): the switch shows on once connected
        ring.state.settings.put(0x10F, new byte[]{1});
        ring.bindAndConnect();
        CompoundButton smartTouch = main.findViewById(R.id.sbtn_smart_touch);
        assertTrue(BoundRing.waitFor(smartTouch::isChecked));
        smartTouch.performClick();
        BoundRing.waitFor(() -> ring.state.settings.get(0x10F) != null && ring.state.settings.get(0x10F)[0] == 0);

        main.findViewById(R.id.btn_user_remove_device).performClick();
        BoundRing.idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // a smart-touch ring is unbound as such, whether its switch was on or off: its bond and
        // its touch choice go, so a ring bound later is not given that choice
        assertTrue(BoundRing.waitFor(() -> SmartTouchSettings.getSmartTouchModel().isEmpty()));
    }
}
