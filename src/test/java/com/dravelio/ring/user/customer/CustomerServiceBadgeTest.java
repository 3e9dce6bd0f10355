/*
 * Starts all servers, sets the device's ANDROID_ID and queues an agent reply for that id on the
 * customer-service server. It then opens MainActivity, switches to the user tab and waits until
 * the customer-service row in the settings list shows its badge. Rows are found by their title
 * text, because the RecyclerView only has the rows it has laid out.
 */
package com.dravelio.ring.user.customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.ring.MainActivity;
import com.dravelio.ring.user.BoundRing;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nova.ring.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServers;

/** An agent's unread reply shows the badge on the user tab's customer-service row. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceBadgeTest {
    private final StandInServers servers = new StandInServers();

    @After
    public void stopServers() {
        // Stopping in @After shuts the servers even when the test fails midway.
        servers.stopAll();
    }

    @Test
    public void unreadReplyShowsTheBadge() throws Exception {
        servers.startAll();
        // The reply is queued under this same id, so the app's ANDROID_ID and the server's record
        // must match for the badge to appear.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        servers.customerService.addReply("a1b2c3d4");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_user);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = main.findViewById(R.id.rcv_user_setting);
        String title = main.getString(R.string.customer_service_title);
        // Scrolling makes the RecyclerView create the last row, which row() can only find once it
        // exists as a child.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1); // the row is the last one
        BoundRing.waitFor(() -> row(rows, title) != null
                && row(rows, title).findViewById(R.id.iv_item_badge).getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, row(rows, title).findViewById(R.id.iv_item_badge).getVisibility());
    }

    /**
     * Scans the currently created children and returns the one whose name text equals title, or
     * null if none matches yet.
     */
    private static View row(RecyclerView rows, String title) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tv_item_name);
            if (name != null && title.contentEquals(name.getText())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }
}
