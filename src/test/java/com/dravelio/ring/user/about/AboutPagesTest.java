/*
 * Checks pages reached from the about area. The privacy row starts WebActivity, which must load a
 * page under the privacy-policy prefix. The about screen's version text must start with v1.0.0-.
 * CustomerWebActivity built through its newIntent must load the address it was given. Each loaded
 * URL is read from the first WebView found in the activity's view tree after idling the main
 * looper.
 */
package com.dravelio.ring.user.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dravelio.ring.user.BoundRing;
import com.dravelio.ring.user.customer.CustomerWebActivity;
import com.nova.ring.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** About opens the privacy page in the web screen; the customer-service page opens at its address. */
@RunWith(RobolectricTestRunner.class)
public class AboutPagesTest {

    /**
     * Depth-first search of the view tree that returns the first WebView met, or null when none
     * exists, so loadedUrl can assert one was found.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String loadedUrl(Activity activity) {
        // Idles first so a load posted during setup has been requested before the URL is read.
        BoundRing.idle();
        WebView webView = findWebView(activity.getWindow().getDecorView());
        assertNotNull(webView);
        // Robolectric's WebView shadow records the last URL given to loadUrl instead of fetching
        // the page.
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void privacyPolicyOpensInTheWebScreen() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.rl_privacy_policy).performClick();
        // The click only records the start request; its target is checked, then WebActivity is
        // built from the same intent so its extras reach it.
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());

        WebActivity web = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        assertTrue(loadedUrl(web).startsWith("https://cdn.vendor.example/HTML/app_privacy_policy_"));
    }

    @Test
    public void aboutShowsTheAppVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String version = ((TextView) about.findViewById(R.id.tv_app_verison)).getText().toString();
        // The version text doubles as the assertion message, so a failure shows what was actually
        // displayed.
        assertTrue(version, version.startsWith("v1.0.0-"));
    }

    @Test
    public void customerServiceOpensItsPage() {
        Intent intent = CustomerWebActivity.newIntent(RuntimeEnvironment.getApplication(), "Customer service",
                "https://customer-service.example/");
        CustomerWebActivity page = Robolectric.buildActivity(CustomerWebActivity.class, intent).setup().get();
        assertTrue(loadedUrl(page).startsWith("https://customer-service.example/"));
    }
}
