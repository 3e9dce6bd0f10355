/*
 * Stand-in for the support library's ContextCompat (com.android.support:support-compat; its
 * resources clash with androidx core's, so it cannot be linked here). material-dialogs 0.9.6,
 * which the app's dialogs extend, calls these two members when it builds a dialog; they hand over
 * to androidx's ContextCompat.
 */
package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextCompat {

    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return androidx.core.content.ContextCompat.getDrawable(context, id);
    }
}
