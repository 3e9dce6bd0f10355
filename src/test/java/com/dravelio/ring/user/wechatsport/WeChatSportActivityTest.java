/*
 * The test builds WeChatSportActivity and compares the text of its tv_title view with the
 * wechat_sport_title string, reading both through the activity so they come from the same
 * resources.
 */
package com.dravelio.ring.user.wechatsport;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.nova.ring.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The WeChat Sport screen shows only its title, as its code has it. */
@RunWith(RobolectricTestRunner.class)
public class WeChatSportActivityTest {

    @Test
    public void showsItsTitle() {
        WeChatSportActivity activity = Robolectric.buildActivity(WeChatSportActivity.class).setup().get();
        assertEquals(activity.getString(R.string.wechat_sport_title),
                ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }
}
