/*
 * Stand-in for the support library's ResourcesCompat (com.android.support:support-compat; its
 * resources clash with androidx core's, so it cannot be linked here). material-dialogs 0.9.6 calls
 * getDrawable when it builds a dialog; it hands over to androidx's ResourcesCompat.
 */
package android.support.v4.content.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class ResourcesCompat {

    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
        return androidx.core.content.res.ResourcesCompat.getDrawable(res, id, theme);
    }
}
