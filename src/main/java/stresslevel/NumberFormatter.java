package stresslevel;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.nova.ring.R;

/**
 * The four stress levels: relaxed up to 30, normal up to 60, medium up to 80, high above; their
 * names, the bounds of the stress bar's segments and the segments' colours.
 */
public class NumberFormatter {

    private static final float[] BOUNDS = {0f, 30f, 60f, 80f};

    /** The level name of a stress value. */
    public static String getUnit(Context context, int stress) {
        if (stress <= 30) {
            return context.getString(R.string.stress_level_relaxed);
        } else if (stress <= 60) {
            return context.getString(R.string.stress_level_normal);
        } else if (stress <= 80) {
            return context.getString(R.string.stress_level_medium);
        }
        return context.getString(R.string.stress_level_high);
    }

    /** The lower bound of each segment; the last segment runs to 100. */
    public static float[] getSliderBounds() {
        return BOUNDS.clone();
    }

    public static int[] getSliderColors(FragmentActivity activity) {
        return new int[]{
                ContextCompat.getColor(activity, R.color.stress_1_relaxed_0),
                ContextCompat.getColor(activity, R.color.stress_2_normal),
                ContextCompat.getColor(activity, R.color.stress_3_medium),
                ContextCompat.getColor(activity, R.color.stress_4_high)
        };
    }
}
