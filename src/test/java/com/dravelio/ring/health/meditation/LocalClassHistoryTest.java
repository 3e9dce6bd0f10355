/*
 * Checks that a finished local breathing class writes one history row, and that the row reaches
 * both the recent-classes list and the history screen. It also checks that opening the done screen
 * again for a saved class adds no row. Each test lets LocalClassDoneActivity.start record the
 * intent it would launch, then builds that activity from the intent, since creating the done
 * screen is where saving is checked. Tables are not cleared, so counts are compared with the
 * number of rows present first.
 */
package com.dravelio.ring.health.meditation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.ring.common.db.entity.ClassesHistoryEntity;
import com.dravelio.ring.health.meditation.activity.LocalClassDoneActivity;
import com.dravelio.ring.health.meditation.activity.MeditationHistoryActivity;
import com.dravelio.ring.health.meditation.completed.recently.ClassesRecentBean;
import com.dravelio.ring.health.meditation.model.LocalClassBean;
import com.dravelio.ring.health.meditation.model.MeditationLocalModel;
import com.nova.ring.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.db.DatabaseInitializer;
import app.repository.ClassesHistoryRepository;
import recent.RecentClassesHelper;

import static org.robolectric.Shadows.shadowOf;

/** A finished breathing class is saved once, shows in the history and leads the recent list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalClassHistoryTest {

    @Before
    public void openDatabase() {
        // Only opens the database and keeps existing rows, which is why the tests take a count
        // before acting.
        new DatabaseInitializer().initDatabase(RuntimeEnvironment.getApplication());
    }

    /**
     * Captures through the application shadow the intent that start launches, without running
     * anything. The minutes argument becomes the time spent the done screen stores, as the 4
     * asserted below shows.
     */
    private Intent doneIntentFromPlayer(LocalClassBean bean, int minutes) {
        Application app = RuntimeEnvironment.getApplication();
        LocalClassDoneActivity.start(app, bean, 2, 5, minutes);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void finishedClassIsSavedAndListed() {
        int before = ClassesHistoryRepository.getInstance().loadAll().size();
        LocalClassBean stressed = MeditationLocalModel.getLocalClassById(RuntimeEnvironment.getApplication(), 0);
        // Creating the done activity through setup is what writes the history row.
        Robolectric.buildActivity(LocalClassDoneActivity.class, doneIntentFromPlayer(stressed, 4)).setup();

        List<ClassesHistoryEntity> history = ClassesHistoryRepository.getInstance().loadAll();
        assertEquals(before + 1, history.size());
        ClassesHistoryEntity newest = newest(history);
        assertEquals(4, newest.getSpentTime());
        // The local class is stored with its id as the title, so class 0 gives "0".
        assertEquals("0", newest.getClassesTitle());

        List<ClassesRecentBean> recent = RecentClassesHelper.getRecentClasses();
        // The new class leads the recent list, and a local class carries no thumbnail URL.
        assertEquals(0, recent.get(0).getClassId());
        assertNull(recent.get(0).getThumbUrl());

        MeditationHistoryActivity historyScreen = Robolectric.buildActivity(MeditationHistoryActivity.class).setup().get();
        RecyclerView list = historyScreen.findViewById(R.id.rv_recently);
        assertEquals(before + 1, list.getAdapter().getItemCount());
    }

    /**
     * Picks the entry with the latest completion date. Because the check uses after, a tie keeps
     * the earlier entry in list order. get(0) throws on an empty list.
     */
    private static ClassesHistoryEntity newest(List<ClassesHistoryEntity> history) {
        ClassesHistoryEntity newest = history.get(0);
        for (ClassesHistoryEntity entity : history) {
            if (entity.getCompleteDate().after(newest.getCompleteDate())) {
                newest = entity;
            }
        }
        return newest;
    }

    @Test
    public void reopeningFromHistorySavesNothing() {
        LocalClassBean asleep = MeditationLocalModel.getLocalClassById(RuntimeEnvironment.getApplication(), 1);
        Robolectric.buildActivity(LocalClassDoneActivity.class, doneIntentFromPlayer(asleep, 3)).setup();
        List<ClassesHistoryEntity> history = ClassesHistoryRepository.getInstance().loadAll();
        ClassesHistoryEntity saved = newest(history);

        Application app = RuntimeEnvironment.getApplication();
        // Starts the done screen again with values taken from the saved record, including its
        // completion time in milliseconds.
        LocalClassDoneActivity.start(app, asleep, saved.getSpentTime(), saved.getClassesType(),
                saved.getCompleteDate().getTime());
        Robolectric.buildActivity(LocalClassDoneActivity.class, shadowOf(app).getNextStartedActivity()).setup();

        // The row count must stay the same, so a second creation of the done screen for an already
        // saved class writes nothing.
        assertEquals(history.size(), ClassesHistoryRepository.getInstance().loadAll().size());
    }
}
