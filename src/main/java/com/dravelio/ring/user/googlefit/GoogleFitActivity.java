/*
 * Hosts a navigation graph in this screen and ties the binding's navView to its NavController, so
 * picking an item switches destinations; it loads no data.
 */
package com.dravelio.ring.user.googlefit;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.databinding.ActivityMainBinding;
import com.nova.ring.R;

public class GoogleFitActivity extends BaseVbActivity<ActivityMainBinding> {

    @Override
    protected void loadData() {
    }

    @Override
    protected void initBinding() {
        // findNavController throws if no view with this id holds a NavController, so the inflated
        // layout must contain the nav host fragment.
        final NavController navController =
                Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        NavigationUI.setupWithNavController(
                binding.navView,
                navController
        );
    }


}
