/*
 * Checks that the app holds both calendar permissions, read and write. When it lacks them, it
 * shows a dialog whose confirm button opens this app's page in the system settings, where the user
 * grants them by hand.
 */
package cycle;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nova.ring.R;

/**
 * The cycle reminders live in the system calendar: checks the calendar permissions and, when they
 * are missing, asks the user to grant them in the app's settings.
 */
public class PermissionDialogHelper {

    private static final String[] CALENDAR_PERMISSIONS = {
            Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR
    };

    public static boolean isPermissionGranted(Context context) {
        for (String permission : CALENDAR_PERMISSIONS) {
            // Returns false at the first permission not granted, so holding only one of the two
            // still counts as not granted.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static MaterialDialog showPermissionDialog(Activity activity) {
        return new MaterialDialog.Builder(activity)
                .content(R.string.physiological_calendar_permission_content)
                .positiveText(R.string.dialog_confirm)
                .negativeText(R.string.dialog_cancel)
                .onPositive((dialog, which) -> {
                    // The package URI built from this app's own name makes the settings screen
                    // open this app's details page; nothing here waits for the user to come back
                    // or checks the permissions again.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .show();
    }
}
