/*
 * Inflates the splash layout through its generated binding in the plain application context. It
 * checks that the logo view has a drawable and carries the id from R, and that the app name string
 * resolves. This shows the layouts, bindings and R ids resolve from one resource set.
 */
package com.dravelio.ring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import com.dravelio.ring.databinding.ActivitySplashBinding;
import com.nova.ring.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The resource APK and the app's R work together: a layout of the app inflates through its binding. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void splashLayoutInflatesWithItsLogo() {
        Context context = RuntimeEnvironment.getApplication();
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(LayoutInflater.from(context));
        assertNotNull(binding.ivLogo.getDrawable());
        assertEquals(R.id.iv_logo, binding.ivLogo.getId());
        assertEquals("Nova Ring", context.getString(R.string.app_name));
    }
}
