/*
 * Builds MainActivity, finds its NavController and bottom bar, and checks that selecting bar items
 * moves the controller's current destination. It also checks that back from a second tab returns
 * to today with the second tab's fragment gone. Every change is followed by idling the main
 * looper, because the asserts read what the navigation and fragment transactions have committed.
 */
package com.dravelio.ring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nova.ring.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen opens on the today tab, switches tabs from the bottom bar and goes back from them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void bottomBarSwitchesTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the host finish its first navigation before the start destination is read.
        shadowOf(Looper.getMainLooper()).idle();
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment_activity_main);
        BottomNavigationView bar = main.findViewById(R.id.nav_view);
        assertEquals(R.id.navigation_today, nav.getCurrentDestination().getId());

        bar.setSelectedItemId(R.id.navigation_sleep);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_sleep, nav.getCurrentDestination().getId());
        // The bar's own selection is checked as well, so the controller and the bar must agree.
        assertEquals(R.id.navigation_sleep, bar.getSelectedItemId());

        bar.setSelectedItemId(R.id.navigation_user);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_user, nav.getCurrentDestination().getId());
    }

    @Test
    public void backFromASecondTabShowsTheTodayTabAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment_activity_main);
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_sleep);
        shadowOf(Looper.getMainLooper()).idle();

        // Back goes through the dispatcher, the path the system back key takes, so the callbacks
        // registered there handle it.
        main.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.navigation_today, nav.getCurrentDestination().getId());
        // The tab fragments are looked up in the nav host's child manager, by the destination id
        // as a string, e.g. String.valueOf(R.id.navigation_sleep).
        FragmentManager tabs = main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main).getChildFragmentManager();
        assertTrue(tabs.findFragmentByTag(String.valueOf(R.id.navigation_today)).isVisible());
        // Null means the sleep fragment is no longer in the manager at all, not merely hidden.
        assertNull(tabs.findFragmentByTag(String.valueOf(R.id.navigation_sleep)));
    }
}
