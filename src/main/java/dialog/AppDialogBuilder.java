package dialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

/**
 * The app's MaterialDialog builder: the dark theme of the app's screens on every prompt.
 */
public class AppDialogBuilder extends MaterialDialog.Builder {

    public AppDialogBuilder(Context context) {
        super(context);
        theme(Theme.DARK);
    }
}
