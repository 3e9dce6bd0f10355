/*
 * Builds a prompt from the stored user profile, yesterday's activity and up to seven nights of
 * sleep with their heart rate and HRV. It sends the prompt through RecoveryRepository, parses the
 * JSON in the reply and stores it as today's RecoveryEntity. tryRequestRecovery drives the flow:
 * buildQuestion and buildSleepMsg gather the data, then toEntity and saveEntity run on an io
 * thread. Every outcome ends in a post to RingApplication.eventViewModel.recoveryEvent. The
 * requesting flag is the state shared between the call and its callbacks: it is set before
 * subscribing and cleared in both the success and the error callback.
 */
package com.dravelio.ring.health.recovery;

import android.annotation.SuppressLint;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.RecoveryEntity;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.UserEntity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.db.DaoSessionHolder;
import app.mapper.ArrayUtils;
import app.mapper.HrvChartData;
import app.repository.ActivityRepository;
import app.repository.RecoveryDao;
import app.repository.SleepDao;
import app.repository.UserRepository;
import app.track.util.LanguageNames;
import app.util2.DateUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import logger.Logger;

/**
 * Asks the recovery backend for today's recovery score from the stored ring data and keeps the
 * answer as today's RecoveryEntity. One request runs at a time; a day that already has a score is
 * not asked again.
 */
public class RecoveryManager {

    /** Sampling temperature of the chat-completion request. */
    private static final float TEMPERATURE = 0.7f;
    /**
     * Passed to SleepDao.getLast7Days as the number of days to read back from today.
     */
    private static final int HISTORY_DAYS = 7;

    /**
     * Created lazily under the class lock in getInstance, so every caller shares one requesting
     * flag.
     */
    private static RecoveryManager instance;

    private final RecoveryRepository repository = new RecoveryRepository();
    /**
     * True from the start of a request until its success or error callback runs; both callbacks
     * run on the main thread.
     */
    private boolean requesting;

    public static synchronized RecoveryManager getInstance() {
        if (instance == null) {
            instance = new RecoveryManager();
        }
        return instance;
    }

    /**
     * The smallest value above zero, as an int; 0 when there is none.
     */
    public int getMinPositiveValue(List<Float> values) {
        int min = 0;
        if (values == null) {
            return min;
        }
        for (Float value : values) {
            // value.intValue() truncates, so for [0, 72.6, 65.2] the zero is skipped and the
            // result is 65.
            if (value != null && value > 0 && (min == 0 || value.intValue() < min)) {
                min = value.intValue();
            }
        }
        return min;
    }

    /**
     * Starts a request when today has no score yet, last night's sleep is stored and no request is
     * running. A stored score is posted again instead. Returns whether a request was started.
     */
    @SuppressLint("CheckResult")
    public synchronized boolean tryRequestRecovery() {
        // The same Date is used for the lookup and is handed to toEntity, which stores it cut to
        // the start of the day.
        Date today = new Date();
        RecoveryEntity stored = new RecoveryDao().findByDate(today);
        // A day that already has a score never starts another request; the stored entity is posted
        // so observers still receive a result.
        if (stored != null) {
            RingApplication.eventViewModel.recoveryEvent.postValue(stored);
            return false;
        }
        if (requesting) {
            return false;
        }
        RecoveryQuestionBean question = buildQuestion(today);
        // Without last night's sleep, observers receive an empty RecoveryEntity instead of a
        // score.
        if (question == null) {
            Logger.log("RecoveryManager no sleep of last night");
            RingApplication.eventViewModel.recoveryEvent.postValue(new RecoveryEntity());
            return false;
        }
        // The current language name goes into the prompt as the answer tag.
        String answerTag = LanguageNames.getCurrentLanguageName(RingApplication.getAppContext());
        String prompt = RecoveryPromptBuilder.buildPrompt(question, answerTag);
        // Set before subscribing, so a second call while this one is pending returns false at the
        // check above.
        requesting = true;
        // subscribeOn puts the request, the parsing and the database insert on an io thread; only
        // the results are delivered on the main thread, where the flag is reset.
        repository.fetchRecovery(prompt, TEMPERATURE)
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    // An exception in toEntity reaches the error callback, so nothing is saved and
                    // the day can be asked again on a later call.
                    RecoveryEntity entity = toEntity(response, today);
                    saveEntity(entity);
                    return entity;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    requesting = false;
                    RingApplication.eventViewModel.recoveryEvent.postValue(entity);
                }, throwable -> {
                    requesting = false;
                    Logger.log("RecoveryManager request failed: " + throwable);
                    // A failed request ends the same way as missing sleep: observers get an empty
                    // entity.
                    RingApplication.eventViewModel.recoveryEvent.postValue(new RecoveryEntity());
                });
        return true;
    }

    /**
     * Reads the reply's content, the JSON the prompt asks for. A reply without a score is an error.
     */
    static RecoveryEntity toEntity(RecoveryResp response, Date date) {
        String content = response.getContent();
        if (content == null) {
            throw new IllegalStateException("recovery reply without content");
        }
        // Taking the text from the first '{' to the last '}' drops any words or code fences around
        // the JSON, e.g. 'Here: {"score":82} ok' yields {"score":82}.
        int start = content.indexOf('{');
        int end = content.lastIndexOf('}');
        if (start < 0 || end < start) {
            throw new IllegalStateException("recovery reply without json: " + content);
        }
        JsonObject json = new Gson().fromJson(content.substring(start, end + 1), JsonObject.class);
        if (json == null || !json.has("score")) {
            throw new IllegalStateException("recovery reply without score: " + content);
        }
        // The id is left null for the insert. getAsInt throws on a score that is not a number,
        // which also ends in the error callback. Missing or null text fields become empty strings
        // through text.
        return new RecoveryEntity(null, DateUtils.getStartOfDay(date), json.get("score").getAsInt(),
                text(json, "title"), text(json, "desc"), text(json, "suggest"), text(json, "encourage"));
    }

    private static String text(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : "";
    }

    /**
     * Inserts rather than updates; this is reached only after findByDate found nothing for today.
     */
    private static void saveEntity(RecoveryEntity entity) {
        DaoSessionHolder.getInstance().getSession().getRecoveryEntityDao().insert(entity);
    }

    /**
     * Null when last night has no sleep; the nights before are added as far as they hold sleep.
     */
    RecoveryQuestionBean buildQuestion(Date today) {
        // Index i of nights is dated i days before today, so index 0 is last night.
        List<List<SleepEntity>> nights = SleepDao.getInstance().getLast7Days(today, HISTORY_DAYS);
        if (nights != null) {
            for (List<SleepEntity> night : nights) {
                // The sync stores a day without sleep as an empty row (00:00 to 00:00): no night.
                if (night != null) {
                    night.removeIf(sleep -> sleep.getFallAsleepTime() == sleep.getWakeUpTime());
                }
            }
        }
        // Only last night decides whether there is a question; older nights may be missing or
        // empty and are simply left out below.
        if (nights == null || nights.isEmpty() || nights.get(0) == null || nights.get(0).isEmpty()) {
            return null;
        }
        RecoveryQuestionBean question = new RecoveryQuestionBean();
        UserEntity user = new UserRepository().findFirst();
        // With no stored user, sex stays null and age, height and weight stay 0.
        if (user != null) {
            // Gender 1 gets the first label; any other value, including null, gets the second.
            question.sex = user.getGender() != null && user.getGender() == 1 ? "男" : "女";
            question.age = user.getBirthday() == null ? 0 : DateUtils.getAge(user.getBirthday());
            question.height = user.getHeightCm() == null ? 0 : user.getHeightCm();
            question.weight = user.getWeightKg() == null ? 0 : user.getWeightKg();
        }
        Date yesterday = DateUtils.addDays(today, -1);
        // Steps, goal, calories and training time come from yesterday's activity row; each missing
        // field stays 0.
        ActivityEntity activity = ActivityRepository.getInstance().findByDate(yesterday);
        if (activity != null) {
            question.yesterdaySteps = activity.getSteps() == null ? 0 : activity.getSteps();
            question.goalSteps = activity.getGoalSteps() == null ? 0 : activity.getGoalSteps();
            question.kcal = activity.getCalories() == null ? 0 : activity.getCalories().intValue();
            question.trainingTime = activity.getTime() == null ? 0 : activity.getTime();
        }
        question.nearly7DaySleepList = new ArrayList<>();
        // Skipping empty nights keeps the dates right, because each entry is dated from its index
        // i, not from its position in the output list.
        for (int i = 0; i < nights.size(); i++) {
            List<SleepEntity> night = nights.get(i);
            if (night == null || night.isEmpty()) {
                continue;
            }
            question.nearly7DaySleepList.add(buildSleepMsg(DateUtils.addDays(today, -i), night));
        }
        return question;
    }

    private RecoveryQuestionBean.SleepMsgBean buildSleepMsg(Date day, List<SleepEntity> night) {
        RecoveryQuestionBean.SleepMsgBean bean = new RecoveryQuestionBean.SleepMsgBean();
        bean.longSleepList = new ArrayList<>();
        bean.napSleepList = new ArrayList<>();
        // fall stays -1 until the first long sleep, which tells whether the night has any long
        // sleep at all.
        int fall = -1;
        int wake = 0;
        for (SleepEntity sleep : night) {
            int start = sleep.getFallAsleepTime();
            int end = sleep.getWakeUpTime();
            // A span past midnight wraps: 23:00 to 07:00 is 1380 to 420, so 420 + 1440 - 1380 =
            // 480 minutes.
            int duration = (end < start ? end + 24 * 60 : end) - start;
            // Type 2 is handled as a nap: only its times and length are kept, and it does not
            // widen the heart-rate and HRV window.
            if (sleep.getSleepType() == 2) {
                RecoveryQuestionBean.NapSleepBean nap = new RecoveryQuestionBean.NapSleepBean();
                nap.startSleepTime = clock(start);
                nap.endSleepTime = clock(end);
                nap.duration = duration;
                bean.napSleepList.add(nap);
                continue;
            }
            RecoveryQuestionBean.LongSleepBean longSleep = new RecoveryQuestionBean.LongSleepBean();
            longSleep.startSleepTime = clock(start);
            longSleep.endSleepTime = clock(end);
            longSleep.duration = duration;
            longSleep.deepSleepTime = value(sleep.getDeep());
            longSleep.lightSleepTime = value(sleep.getLight());
            longSleep.remSleepTime = value(sleep.getRem());
            longSleep.awakeTime = value(sleep.getAwake());
            bean.longSleepList.add(longSleep);
            // The window runs from the first long sleep's start to the last long sleep's end, in
            // list order.
            if (fall < 0) {
                fall = start;
            }
            wake = end;
        }
        // A night of naps only leaves restingHeartRate and sleepAverageHRV at 0.
        if (fall >= 0) {
            bean.restingHeartRate = getMinPositiveValue(ArrayUtils.getHeartRateBetween(day, fall, wake));
            bean.sleepAverageHRV = averagePositive(HrvChartData.getHrvBetween(day, fall, wake));
        }
        return bean;
    }

    /**
     * Ignores null and non-positive values and truncates each value and the mean: [60.9, 70.2, 0]
     * gives (60 + 70) / 2 = 65; with no positive value the result is 0.
     */
    private static int averagePositive(List<Float> values) {
        int sum = 0;
        int count = 0;
        if (values != null) {
            for (Float value : values) {
                if (value != null && value > 0) {
                    sum += value.intValue();
                    count++;
                }
            }
        }
        return count == 0 ? 0 : sum / count;
    }

    private static int value(Integer minutes) {
        return minutes == null ? 0 : minutes;
    }

    /**
     * Reduces the value modulo one day before formatting, so 1500 becomes 60 and prints as 01:00;
     * Locale.US keeps the digits ASCII.
     */
    private static String clock(int minuteOfDay) {
        int minutes = minuteOfDay % (24 * 60);
        return String.format(java.util.Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }
}
