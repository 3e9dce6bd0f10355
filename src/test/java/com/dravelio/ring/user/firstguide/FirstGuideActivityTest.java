/*
 * Walks FirstGuideActivity through its steps: a tapped gender, a birth date, then three picks on
 * the shared wheel. It then checks what was stored. next() presses the next button and drains the
 * main looper, so each step is on screen before the test acts on it. The stored values are read
 * back through UserRepository and the height, weight and step-length settings. The guide must also
 * clear the first-open flag and start WelcomeActivity.
 */
package com.dravelio.ring.user.firstguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dravelio.ring.common.component.wheelpicker.WheelPicker;
import com.dravelio.ring.common.component.wheelpicker.widgets.WheelDatePicker;
import com.dravelio.ring.common.db.entity.UserEntity;
import com.nova.ring.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import app.data.store.PrefsHelper;
import app.device.settings.HeightSettings;
import app.device.settings.MeasurementSystem;
import app.device.settings.StepLengthSettings;
import app.device.settings.WeightSettings;
import app.repository.UserRepository;

/** The five guide steps store what the user picked, then the guide hands over to Welcome. */
@RunWith(RobolectricTestRunner.class)
public class FirstGuideActivityTest {

    private FirstGuideActivity guide;

    private void next() {
        guide.findViewById(R.id.tv_next).performClick();
        // Without idling, the step change posted to the main looper would not have run yet, and
        // the next pick would land on the previous step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets a position on the single wheel that several steps share. The value a position stands
     * for depends on the current step and the measurement system.
     */
    private void pick(int position) {
        ((WheelPicker) guide.findViewById(R.id.wp_user_info)).setSelectedItemPosition(position);
    }

    @Test
    public void guideStoresTheProfileItWasGiven() {
        // Removing the flag makes this launch count as the first open.
        PrefsHelper.getInstance().remove("is_first_open");
        guide = Robolectric.buildActivity(FirstGuideActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The system is read once and used to turn wheel positions back into values. For example,
        // position 20 is expected to store getHeightRange(system).get(20).
        int system = MeasurementSystem.getMeasurementSystem();
        // the gender step shows its two choices to tap, and neither wheel
        assertTrue(guide.findViewById(R.id.rl_guide_content_gender_2).getHeight() > 0);
        assertFalse(guide.findViewById(R.id.wp_user_info).isShown() || guide.findViewById(R.id.wp_date).isShown());

        guide.findViewById(R.id.rl_guide_content_gender_2).performClick();
        next();

        WheelDatePicker date = guide.findViewById(R.id.wp_date);
        date.setSelectedYear(1990);
        // The picker's month is one-based: 5 is expected back as Calendar.MAY, whose value is 4.
        date.setSelectedMonth(5);
        date.setSelectedDay(20);
        next();

        pick(20);
        next();
        pick(15);
        next();
        pick(40);
        next();

        UserEntity user = new UserRepository().findFirst();
        // Tapping the second gender choice is expected to store gender 0.
        assertEquals(Integer.valueOf(0), user.getGender());
        Calendar birthday = Calendar.getInstance();
        birthday.setTime(user.getBirthday());
        assertEquals(1990, birthday.get(Calendar.YEAR));
        assertEquals(Calendar.MAY, birthday.get(Calendar.MONTH));
        assertEquals(HeightSettings.getHeightRange(system).get(20).intValue(), HeightSettings.getHeight(system));
        assertEquals(WeightSettings.getWeightRange(system).get(15).intValue(), WeightSettings.getWeight(system));
        assertEquals(StepLengthSettings.getStepLengthRange(system).get(40).intValue(), StepLengthSettings.getStepLength(system));
        // The default here is true, so reading false proves that the guide wrote the flag.
        assertFalse(PrefsHelper.getInstance().getBoolean("is_first_open", true));

        Intent welcome = shadowOf(guide).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
    }
}
