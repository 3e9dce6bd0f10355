/*
 * Robolectric tests for the goal page of a ring-only workout. The workout type decides which tabs
 * the page shows, the selected tab decides the goal type and value returned, and the prepare
 * screen forwards that result to the workout session. The page remembers the last goal per workout
 * type in PrefsHelper under getGoalPrefKey. Setup removes the indoor running key so each test
 * starts with no remembered goal.
 */
package com.dravelio.ring.health.workout.goalsetting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.crrepa.ble.conn.type.CRPGoalsType;
import com.dravelio.ring.health.workout.popular.PopularWorkOutPrepareActivity;
import com.dravelio.ring.health.workout.popular.PopularWorkoutActivity;
import com.google.android.material.tabs.TabLayout;
import com.nova.ring.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.store.PrefsHelper;

/** A goal picked for a ring-only workout starts it with that goal and is offered again next time. */
@RunWith(RobolectricTestRunner.class)
public class GpsTrainingGoalActivityTest {
    /**
     * The workout type passed to the prepare and goal screens. The same value builds the
     * preference key that setup clears.
     */
    private static final int INDOOR_RUNNING = 4;

    @Before
    public void forgetLastGoal() {
        PrefsHelper.getInstance().remove(GpsTrainingGoalActivity.getGoalPrefKey(INDOOR_RUNNING));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedGoalStartsTheWorkout() {
        // The goal page is reached through the prepare screen's goal button. Its captured intent
        // is reused to build the goal page, to deliver the result back, and to reopen the page
        // later.
        Activity prepare = Robolectric.buildActivity(PopularWorkOutPrepareActivity.class,
                PopularWorkOutPrepareActivity.createIntent(RuntimeEnvironment.getApplication(), INDOOR_RUNNING))
                .setup().get();
        prepare.findViewById(R.id.btn_goal_setting).performClick();
        Intent goalIntent = shadowOf(prepare).getNextStartedActivity();

        GpsTrainingGoalActivity goal = Robolectric.buildActivity(GpsTrainingGoalActivity.class, goalIntent).setup().get();
        idle();
        TabLayout tabs = goal.findViewById(R.id.tab_goals_bar);
        // Indoor running has four tabs. Tab 3 is calories, and entering without changing it
        // returns 300.
        assertEquals(4, tabs.getTabCount());
        tabs.getTabAt(3).select();
        idle();
        goal.findViewById(R.id.btn_enter).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(goal).getResultCode());
        Intent result = shadowOf(goal).getResultIntent();
        assertEquals(CRPGoalsType.CALORIES, result.getSerializableExtra("training_goal_type"));
        assertEquals(300f, result.getFloatExtra("training_goal_value", 0), 0f);

        // receiveResult hands the goal page's result to the prepare screen as if the page had
        // returned. The prepare screen then starts PopularWorkoutActivity with the same two goal
        // extras.
        shadowOf(prepare).receiveResult(goalIntent, Activity.RESULT_OK, result);
        Intent session = shadowOf(prepare).getNextStartedActivity();
        assertEquals(PopularWorkoutActivity.class.getName(), session.getComponent().getClassName());
        assertEquals(CRPGoalsType.CALORIES, session.getSerializableExtra("training_goal_type"));
        assertEquals(300f, session.getFloatExtra("training_goal_value", 0), 0f);

        // Next time the calories page is shown first.
        GpsTrainingGoalActivity again = Robolectric.buildActivity(GpsTrainingGoalActivity.class, goalIntent).setup().get();
        idle();
        // Reopened with the same intent, the page selects tab 3 again. This depends on the key
        // that was saved when enter was pressed and is cleared in setup.
        assertEquals(3, ((TabLayout) again.findViewById(R.id.tab_goals_bar)).getSelectedTabPosition());
    }

    /** The workout screens read a time goal in minutes (30 minutes is the page's default). */
    @Test
    public void timeGoalIsReturnedInMinutes() {
        // Opened directly through createIntent rather than through the prepare screen, with the
        // same workout type.
        GpsTrainingGoalActivity goal = Robolectric.buildActivity(GpsTrainingGoalActivity.class,
                GpsTrainingGoalActivity.createIntent(RuntimeEnvironment.getApplication(), INDOOR_RUNNING, 2))
                .setup().get();
        idle();
        ((TabLayout) goal.findViewById(R.id.tab_goals_bar)).getTabAt(1).select();
        idle();
        // Tab 1 is the time goal. Entering without moving its picker returns 30f, meaning minutes
        // and not the 1800 that seconds would give.
        goal.findViewById(R.id.btn_enter).performClick();

        Intent result = shadowOf(goal).getResultIntent();
        assertEquals(CRPGoalsType.TIME, result.getSerializableExtra("training_goal_type"));
        assertEquals(30f, result.getFloatExtra("training_goal_value", 0), 0f);
    }

    @Test
    public void workoutWithoutDistanceOffersOnlyTimeAndCalories() {
        // Yoga has no distance goal, so the page keeps two tabs. Calories sits at position 1,
        // where indoor running has it at 3.
        int yoga = 9;
        GpsTrainingGoalActivity goal = Robolectric.buildActivity(GpsTrainingGoalActivity.class,
                GpsTrainingGoalActivity.createIntent(RuntimeEnvironment.getApplication(), yoga, 2))
                .setup().get();
        idle();
        TabLayout tabs = goal.findViewById(R.id.tab_goals_bar);
        assertEquals(2, tabs.getTabCount());
        assertEquals(goal.getString(R.string.gps_training_goal_setting_calories_title), tabs.getTabAt(1).getText().toString());
    }
}
