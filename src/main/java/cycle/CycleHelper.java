package cycle;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.nova.ring.R;

import java.util.Date;
import java.util.List;
import java.util.Map;


/**
 * Helpers shared by the cycle calendar and the Today cycle card.
 */
public class CycleHelper {

    /**
     * The index of the entry for the given day in a date-sorted list; the first entry when the day
     * is before the list, the last when it is after it.
     */
    public static int findTodayIndex(Date today, List<Map.Entry<String, Calendar>> entries) {
        if (entries == null || entries.isEmpty()) {
            return 0;
        }
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTime(today);
        int year = day.get(java.util.Calendar.YEAR);
        int month = day.get(java.util.Calendar.MONTH) + 1;
        int dayOfMonth = day.get(java.util.Calendar.DAY_OF_MONTH);
        long todayKey = year * 10000L + month * 100L + dayOfMonth;
        for (int i = 0; i < entries.size(); i++) {
            Calendar calendar = entries.get(i).getValue();
            long key = calendar.getYear() * 10000L + calendar.getMonth() * 100L + calendar.getDay();
            if (key >= todayKey) {
                return i;
            }
        }
        return entries.size() - 1;
    }

    /**
     * The day's icon on the Today strip, by the colour the cycle calendar gave the day.
     */
    public static int getCycleIcon(Context context, Calendar calendar) {
        int color = calendar.getSchemeColor();
        if (color == ContextCompat.getColor(context, R.color.cycle_1_main)) {
            return R.drawable.ic_cycle_period;
        } else if (color == ContextCompat.getColor(context, R.color.cycle_4_predict)) {
            return R.drawable.ic_cycle_predict;
        } else if (color == ContextCompat.getColor(context, R.color.cycle_2_ovulation)) {
            return R.drawable.ic_cycle_ovulation;
        } else if (color == ContextCompat.getColor(context, R.color.cycle_3_fertile)) {
            return R.drawable.ic_cycle_fertile;
        }
        return R.drawable.ic_cycle_normal;
    }

    /**
     * The description with its numbers in bold and in the given colour.
     */
    public static SpannableString formatDescription(int color, String description) {
        SpannableString spannable = new SpannableString(description);
        int i = 0;
        while (i < description.length()) {
            if (Character.isDigit(description.charAt(i))) {
                int start = i;
                while (i < description.length() && Character.isDigit(description.charAt(i))) {
                    i++;
                }
                spannable.setSpan(new ForegroundColorSpan(color), start, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new StyleSpan(Typeface.BOLD), start, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                i++;
            }
        }
        return spannable;
    }
}
