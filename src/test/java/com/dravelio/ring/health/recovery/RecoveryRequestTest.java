package com.dravelio.ring.health.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.RecoveryEntity;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.UserEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;
import java.util.GregorianCalendar;

import app.db.DatabaseInitializer;
import app.repository.ActivityRepository;
import app.repository.SleepDao;
import app.repository.UserRepository;
import app.util2.DateUtils;
import standin.ai.RecoveryChatServer;

/** The recovery prompt is built from the stored night and day, and the backend's score is read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecoveryRequestTest {

    @Before
    public void openDatabase() {
        new DatabaseInitializer().initDatabase(RuntimeEnvironment.getApplication());
    }

    @Test
    public void scoreComesFromStoredSleepAndStepsAndFailsWithoutBackend() throws Exception {
        RecoveryChatServer server = new RecoveryChatServer();
        System.setProperty("ring.recovery.url", server.start());
        Date today = new Date();
        // Without last night's sleep there is nothing to score.
        assertEquals(null, RecoveryManager.getInstance().buildQuestion(today));

        UserEntity user = new UserEntity();
        user.setGender(1);
        user.setBirthday(new GregorianCalendar(1990, 0, 1).getTime());
        user.setHeightCm(175);
        user.setWeightKg(70);
        new UserRepository().save(user);

        SleepEntity night = new SleepEntity();
        night.setDate(today);
        night.setSleepType(0);
        night.setDeep(90);
        night.setLight(240);
        night.setRem(80);
        night.setAwake(35);
        night.setFallAsleepTime(23 * 60 + 5);
        night.setWakeUpTime(6 * 60 + 30);
        SleepDao.getInstance().insert(night);

        ActivityEntity yesterday = new ActivityEntity();
        yesterday.setDate(DateUtils.addDays(today, -1));
        yesterday.setSteps(8000);
        yesterday.setGoalSteps(10000);
        yesterday.setCalories(300f);
        yesterday.setTime(40);
        ActivityRepository.getInstance().save(yesterday);

        try {
            RecoveryQuestionBean question = RecoveryManager.getInstance().buildQuestion(today);
            assertNotNull(question);
            assertEquals(1, question.nearly7DaySleepList.size());
            assertEquals(8000, question.yesterdaySteps);
            String prompt = RecoveryPromptBuilder.buildPrompt(question, "English");

            RecoveryResp response = new RecoveryRepository().fetchRecovery(prompt, 0.7f).blockingFirst();
            RecoveryEntity entity = RecoveryManager.toEntity(response, today);

            assertTrue(server.getPrompts().get(0).contains("睡眠时长是:445分钟"));
            // 60, plus 25 for a 445-minute night, plus 12 for 8000 of 10000 steps.
            assertEquals(97, entity.getScore().intValue());
            assertEquals("Well recovered", entity.getTitle());
        } finally {
            server.stop();
        }

        try {
            new RecoveryRepository().fetchRecovery("no backend", 0.7f).blockingFirst();
            fail("a request without the backend must fail");
        } catch (RuntimeException expected) {
            // Nothing is stored on this path: the manager only saves what the backend answered.
        }
    }
}
