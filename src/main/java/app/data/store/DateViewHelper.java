/*
 * Writes a date into a TextView using one of two string-resource patterns, picking the AM/PM
 * pattern when the user's setting is 12-hour time and the default pattern otherwise.
 */
package app.data.store;

import android.content.Context;
import android.widget.TextView;

import com.nova.ring.R;

import java.util.Date;

import app.device.settings.TimeFormatSettings;

import app.util2.DateUtils;

public class DateViewHelper {
    public static void setDateText(Context context, TextView textView, Date date) {
        String format = context.getString(R.string.home_item_date_format);

        boolean is12Hour = TimeFormatSettings.isTwelveHourFormat(context);
        if (is12Hour) {
            format = context.getString(R.string.home_item_date_a_format);
        }
        String dateStr = DateUtils.format(date, format);
        textView.setText(dateStr);
    }
}
