/*
 * Stand-in for the support library's DrawableCompat (com.android.support:support-compat; its
 * resources clash with androidx core's, so it cannot be linked here). material-dialogs 0.9.6 tints
 * its widgets through these two members; they hand over to androidx's DrawableCompat.
 */
package android.support.v4.graphics.drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public class DrawableCompat {

    public static Drawable wrap(Drawable drawable) {
        return androidx.core.graphics.drawable.DrawableCompat.wrap(drawable);
    }

    public static void setTintList(Drawable drawable, ColorStateList tint) {
        androidx.core.graphics.drawable.DrawableCompat.setTintList(drawable, tint);
    }
}
