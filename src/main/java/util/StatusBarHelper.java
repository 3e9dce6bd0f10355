package util;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.nova.ring.R;

/**
 * Status and navigation bar styling. The app's screens are dark, so the bar icons are light
 * (white) unless a light bar colour asks for dark icons. Style 0 means light icons, 1 dark icons.
 */
public class StatusBarHelper {

    /** A transparent status bar with the content drawn behind it. */
    public static void setStatusBar(Activity activity) {
        setStatusBar(activity, Color.TRANSPARENT);
    }

    public static void setStatusBar(Activity activity, int color) {
        setStatusBarColor(activity, color, 0);
    }

    /** Colours the status bar; a transparent colour also lays the content out behind it. */
    public static void setStatusBarColor(Activity activity, int color, int style) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (color == Color.TRANSPARENT) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
        }
        setStyle(activity, style);
    }

    public static void setStyle(Activity activity, int style) {
        Window window = activity.getWindow();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(style == 1);
    }

    public static void setTransparentStatusBar(Activity activity) {
        setStatusBar(activity);
    }

    public static void setStatusBarTransparent(Activity activity) {
        setStatusBar(activity);
    }

    public static void setTranslucent(Activity activity) {
        setStatusBar(activity);
    }

    public static void setup(Activity activity) {
        setStatusBar(activity);
    }

    public static void setupStatusBar(Activity activity) {
        setStatusBar(activity);
    }

    public static void setupSplashStatusBar(Activity activity) {
        setStatusBar(activity);
    }

    /** The splash draws under a transparent navigation bar as well. */
    public static void setupSplashNavigationBar(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(Color.TRANSPARENT);
        WindowCompat.setDecorFitsSystemWindows(window, false);
    }

    /** The light gray bar (main_bg_f7) of the settings-style screens, with dark icons. */
    public static void setupGrayStatusBar(Activity activity) {
        setStatusBarColor(activity, ContextCompat.getColor(activity, R.color.main_bg_f7), 1);
    }

    /** Full screen: the status bar is hidden while the screen shows. */
    public static void hideStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowCompat.getInsetsController(window, window.getDecorView()).hide(WindowInsetsCompat.Type.statusBars());
    }
}
