/*
 * Hosts navigation with FixFragmentNavigator in place of the standard fragment navigator, giving
 * it the child fragment manager and a container id that falls back to the navigation library's
 * default container.
 */
package com.dravelio.frame.dependency.navigation;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.fragment.R;

public class FixNavHostFragment extends NavHostFragment {

    @NonNull
    @Override
    protected Navigator<? extends FragmentNavigator.Destination> createFragmentNavigator() {
        return new FixFragmentNavigator(requireContext(), getChildFragmentManager(), getContainerId());
    }

    public int getContainerId() {
        int id = getId();
        // Without an assigned id, getId() returns 0 or View.NO_ID.
        if (id == 0 || id == View.NO_ID) {
            return R.id.nav_host_fragment_container;
        } else {
            return id;
        }
    }
}
