/*
 * Before each test, a finished workout of training type 4 is inserted through
 * WorkOutRecordsRepository, and its generated id is kept. openDetails() opens
 * PopularWorkOutDetailsActivity for that record, taps the share icon and checks that a
 * PopTrainingPathShareDialog appeared. Each test then taps one dialog option, found by its text.
 * One test follows the chooser intent down to a readable content URI, and the other checks the
 * toast and the gallery row that saving leaves.
 */
package com.dravelio.ring.user.strava.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.health.workout.popular.PopularWorkOutDetailsActivity;
import com.nova.ring.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

import app.repository.WorkOutRecordsRepository;

/** A finished ring-only workout's details are shared as a picture through the share chooser. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutShareTest {
    private long recordId;

    @Before
    public void storeAFinishedWorkout() {
        WorkOutRecordsRepository records = new WorkOutRecordsRepository();
        WorkOutRecordsEntity workout = new WorkOutRecordsEntity();
        long end = System.currentTimeMillis();
        // The 20-minute span matches the 1200 training seconds set below.
        workout.setStartDate(new Date(end - 20 * 60000));
        workout.setEndDate(new Date(end));
        // Type 4 matches the 4 passed to newIntent in openDetails().
        workout.setTrainingType(4);
        workout.setStep(2400);
        workout.setDistance(1800);
        workout.setCalories(95f);
        workout.setTrainingSeconds(1200);
        workout.setHrList("[118,126,131]");
        workout.setMinHr(118);
        workout.setMaxHr(131);
        workout.setHeartRate(125);
        // The zone minutes, 5 + 10 + 5 + 0 + 0, add up to the workout's 20 minutes.
        workout.setLightMinutes(5);
        workout.setWeightMinutes(10);
        workout.setAerobicMinutes(5);
        workout.setAnaerobicMinutes(0);
        workout.setMaxMinutes(0);
        workout.setTrainingState(0);
        workout.setGoalType(0);
        records.insert(workout);
        // The id is read after insert, which fills it in; newIntent later takes it as an int.
        recordId = workout.getId();
    }

    private Activity openDetails() {
        Activity details = Robolectric.buildActivity(PopularWorkOutDetailsActivity.class,
                PopularWorkOutDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), (int) recordId, 4, 12, true))
                .setup().get();
        // The activity's posted work finishes before the share icon is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        details.findViewById(R.id.iv_share_workout_pop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PopTrainingPathShareDialog);
        return details;
    }

    @Test
    public void shareOpensTheChooserWithThePicture() throws IOException {
        Activity details = openDetails();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The option is found by its displayed string, not by a view id.
        findText(dialog.getWindow().getDecorView(), details.getString(R.string.workout_share_title)).performClick();

        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT, and that intent carries the
        // picture's type and URI.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", picture.getScheme());
        // Without the read-grant flag, the app receiving the share could not open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = details.getContentResolver().openInputStream(picture)) {
            // Reading one byte shows that the URI leads to real content, not just a well-formed
            // address.
            assertTrue(in.read() != -1);
        }
    }

    @Test
    public void savePutsThePictureInTheGallery() {
        Activity details = openDetails();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), details.getString(R.string.workout_share_save)).performClick();
        assertEquals(details.getString(R.string.workout_share_success), ShadowToast.getTextOfLatestToast());
        try (Cursor gallery = details.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            // After one save, exactly one image is expected in the gallery.
            assertEquals(1, gallery.getCount());
        }
    }

    /**
     * The search goes depth-first through the view tree and returns the first TextView whose text
     * equals the given string. It returns null if nothing matches, so a missing option fails with
     * a NullPointerException at performClick.
     */
    private static View findText(View view, String text) {
        // contentEquals compares characters against the CharSequence, so styled text still
        // matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
