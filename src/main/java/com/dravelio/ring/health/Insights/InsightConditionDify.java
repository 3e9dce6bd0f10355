/*
 * Gathers the wearer's recent health data from local repositories and the ring's settings, turns
 * it into a JSON request for a remote insight workflow, and stores the workflow's answer as
 * today's insight. getCondition builds the request. It combines a profile from getPersonalInfo,
 * one InsightDayEntity per day from getInsightDayEntity for the three days before the instance was
 * created, a sleep average, a sedentary count and yesterday's mood tags. getDailyTags,
 * getDefaultTags and getTagsClass turn the stored JSON tag selections into text. saveMessage and
 * requestDidyInsight send such a string and save the parsed reply through the shared
 * InsightRepository, which isSaveTime also queries.
 */
package com.dravelio.ring.health.Insights;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.gson.Gson;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.ZenneVikEntity;
import com.dravelio.ring.common.db.entity.InsightEntity;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.TimingStepsEntity;
import com.dravelio.ring.common.db.entity.UserEntity;
import com.dravelio.ring.health.Insights.model.InputEntity;
import com.dravelio.ring.health.Insights.model.InsightDayEntity;
import com.dravelio.ring.health.Insights.model.InsightDifyModel;
import com.dravelio.ring.health.Insights.model.InsightDifyResp;
import com.dravelio.ring.health.Insights.model.InsightRequestEntity;
import com.dravelio.ring.health.Insights.model.InsightUserEntity;
import com.dravelio.ring.health.zennevik.ZenneVikDetailActivity;
import com.dravelio.ring.health.zennevik.ZenneVikType;
import com.dravelio.ring.health.recovery.RecoveryManager;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.mapper.ArrayUtils;
import app.mapper.HrvChartData;

import app.repository.ActivityRepository;
import app.repository.ZenneVikRepository;
import app.repository.InsightRepository;
import app.repository.SleepDao;
import app.repository.TimingStepsRepository;
import app.repository.UserRepository;

import app.data.store.HeartRateUtils;
import app.data.store.StepsUtils;

import app.zennevik.ZenneVikSelection;

import app.device.settings.BirthdaySettings;
import app.device.settings.HeightSettings;
import app.device.settings.StepLengthSettings;
import app.device.settings.WeightSettings;

import app.track.util.JsonUtils;
import app.track.util.LanguageNames;

import app.util2.DateUtils;

import heartrate.HeartRateArrayEntry;

import logger.Logger;

public class InsightConditionDify {

    /**
     * The three target days are fixed when the instance is created, each offset from the clock at
     * that moment. An instance kept past midnight keeps using the old days, while
     * getAverageSleepTime reads the clock on every call.
     */
    private final Date yesterday = DateUtils.addDays(new Date(), -1);//昨天
    private final Date firstday = DateUtils.addDays(new Date(), -2);//前天
    private final Date seconday = DateUtils.addDays(new Date(), -3);//大前天

    /**
     * Used for string-array resources, tag lookups and the current language name, so it must be
     * set before getCondition or any tag method runs.
     */
    Context context;

    public InsightConditionDify(Context mcontext) {
        this.context = mcontext;
    }

    /**
     * Shared by isSaveTime, requestDidyInsight and saveMessage for reading and saving insight
     * entries.
     */
    InsightRepository insightDaoProxy = new InsightRepository();

    //获取平均睡眠时长
    private int getAverageSleepTime() {
        // Averages the sleep minutes of today, one day ago and two days ago, counting only days
        // with a nonzero value. Despite the local names, the first query uses today's date. In
        // each list the last entry with a nonzero total wins. Example: 420, 0 and 481 minutes give
        // a count of 2 and (420+0+481)/2 = 450 after integer division. With no data on any day the
        // result is 0.
        int avgsleep = 0;//平均睡眠时长
        int yesterdaySleepMinute = 0;//昨日睡眠时长
        int firstdaySleepMinute = 0;//前天睡眠时长
        int seconddaySleepMinute = 0;//大前天睡眠时长
        List<SleepEntity> sleepEntity = SleepDao.getInstance().findAllByDate(DateUtils.addDays(new Date(), 0));
        List<SleepEntity> sleepEntityyesterday = SleepDao.getInstance().findAllByDate(DateUtils.addDays(new Date(), -1));
        List<SleepEntity> sleepEntityfirstday = SleepDao.getInstance().findAllByDate(DateUtils.addDays(new Date(), -2));
        if (sleepEntity == null || sleepEntity.isEmpty()) {
        } else {
            for (int i = 0; i < sleepEntity.size(); i++) {
                SleepEntity YsleepEntity = sleepEntity.get(i);
                Logger.debug("InsightConditionDify yesterdaySleep " + YsleepEntity.toString());
                if (YsleepEntity.getTotalTime() != 0) {
                    yesterdaySleepMinute = YsleepEntity.getTotalTime();
                }
            }
        }
        // essd counts how many of the three days supplied a value, so days without data don't pull
        // the average down.
        int essd = 0;
        if (yesterdaySleepMinute != 0) {
            essd = essd + 1;
        }
        if (sleepEntityyesterday == null || sleepEntityyesterday.isEmpty()) {
        } else {
            for (int i = 0; i < sleepEntityyesterday.size(); i++) {
                SleepEntity FsleepEntity = sleepEntityyesterday.get(i);
                Logger.debug("InsightConditionDify firstdaySleep： " + FsleepEntity.toString());

                if (FsleepEntity.getTotalTime() != 0) {
                    firstdaySleepMinute = FsleepEntity.getTotalTime();
                }
            }
        }
        if (firstdaySleepMinute != 0) {
            essd = essd + 1;
        }
        if (sleepEntityfirstday == null || sleepEntityfirstday.isEmpty()) {
        } else {
            for (int i = 0; i < sleepEntityfirstday.size(); i++) {
                SleepEntity SSsleepEntity = sleepEntityfirstday.get(i);
                Logger.debug("InsightConditionDify seconddaySleep： " + SSsleepEntity.toString());

                if (SSsleepEntity.getTotalTime() != 0) {
                    seconddaySleepMinute = SSsleepEntity.getTotalTime();
                }
            }
        }
        if (seconddaySleepMinute != 0) {
            essd = essd + 1;
        }
        Logger.info("InsightConditionDify getAverageSleepTime day: " + essd);

        if (essd == 0) {
            avgsleep = 0;
        } else {
            avgsleep = (yesterdaySleepMinute + firstdaySleepMinute + seconddaySleepMinute) / essd;
        }


        return avgsleep;
    }

    /**
     * Builds the profile sent as the request's user field from the first stored user plus the
     * height, step length and weight settings. Returns null when no user row exists, and
     * getCondition passes that null on to JsonUtils.toJson.
     */
    private InsightUserEntity getPersonalInfo() {

        InsightUserEntity insightUserEntity = new InsightUserEntity();

        UserEntity userEntity = new UserRepository().findFirst();

        if (userEntity == null) {
            return null;
        }
        Date birthDays = userEntity.getBirthday();
        // The birth year setting is only a fallback, used when the stored user has no birthday
        // date.
        int year = BirthdaySettings.getBirthYear();
        if (birthDays != null) {
            year = DateUtils.getYear(birthDays);
        }
        insightUserEntity.setBirthYear(year);//生日年
        // Gender code 1 maps to the male label; any other value maps to the female label.
        insightUserEntity.setGender(userEntity.getGender() == 1 ? "男" : "女");
        insightUserEntity.setHeightCm(HeightSettings.getHeightCm());//身高

        // The centimetre and kilogram fields come from dedicated getters, while the inch and pound
        // fields take each setting's getter called with 1.
        insightUserEntity.setHeightIn(HeightSettings.getHeight(1));
        insightUserEntity.setId(1);
        insightUserEntity.setStepLengthCm(StepLengthSettings.getStepLengthCm());
        insightUserEntity.setStepLengthIn(StepLengthSettings.getStepLength(1));

        insightUserEntity.setWeightKg(WeightSettings.getWeightKg());
        insightUserEntity.setWeightLbs(WeightSettings.getWeight(1));

        return insightUserEntity;
    }


    //某一天的活动、睡眠与标签数据
    private InsightDayEntity getInsightDayEntity(Date date) {
        // Fills one InsightDayEntity for the given day. Every value is stored as a string and set
        // only when its source is present and nonzero, so absent fields keep the entity's
        // defaults. Sleep is read with findNextDay on the following date, and heart rate and HRV
        // are taken from that following date between the night's fall-asleep and wake-up times.
        // When the sleep query returns null, the whole entity comes back empty, activity fields
        // included.
        InsightDayEntity insightDayEntity = new InsightDayEntity();
        List<SleepEntity> sleepEntity = SleepDao.getInstance().findNextDay(DateUtils.addDays(date, 1));
        ActivityEntity activityEntity = ActivityRepository.getInstance().findByDate(date);
        Logger.info("InsightConditionDify getCondition ActivityEntity: " + JsonUtils.toJson(activityEntity));
        TimingStepsEntity timingStepsEntity = new TimingStepsRepository().findByDate(date);

        if (sleepEntity == null) {

        } else {
            // Steps are reported only when a timing-steps row also exists for the day, though that
            // row's values are not read.
            if (activityEntity != null && timingStepsEntity != null) {
                if (activityEntity.getSteps() != null) {
                    insightDayEntity.setSteps(activityEntity.getSteps().toString());

                }
            }
            if (activityEntity != null && activityEntity.getCalories() != null) {
                insightDayEntity.setCalories(activityEntity.getCalories().toString());
            }
            if (activityEntity != null && activityEntity.getGoalSteps() != 0) {
                insightDayEntity.setGoalSteps(String.valueOf(activityEntity.getGoalSteps()));
            }

            // getSilentPeriodHour returns a count of low-step pairs, and it is scaled by 60 here,
            // the same factor getCondition uses for silentPeriod.
            insightDayEntity.setSedentary(String.valueOf(60 * getSilentPeriodHour(date)));
            if (activityEntity != null && activityEntity.getTime() != null) {
                insightDayEntity.setWorkoutTime(activityEntity.getTime().toString());

            }
            // 睡眠
            for (int i = 0; i < sleepEntity.size(); i++) {
                // The last entry with a nonzero total sets both the sleep length and the period
                // text (fall-asleep time, a dash, wake-up time). Earlier entries are overwritten.
                SleepEntity todaysleepEntity = sleepEntity.get(i);
                if (todaysleepEntity.getTotalTime() != 0) {
                    insightDayEntity.setSleep(String.valueOf(todaysleepEntity.getTotalTime()));
                    String e = todaysleepEntity.getFallAsleepTimeFormat();
                    String e1 = todaysleepEntity.getWakeUpTimeFormat();
                    insightDayEntity.setSleepPeriod(e + "-" + e1);
                }

            }

            //深度睡眠
            for (int i = 0; i < sleepEntity.size(); i++) {
                // Deep sleep likewise keeps the last nonzero entry instead of a sum, unlike light,
                // REM and awake below.
                SleepEntity todaysleepEntity = sleepEntity.get(i);
                if (todaysleepEntity.getDeep() != 0) {
                    insightDayEntity.setSleepDeep(todaysleepEntity.getDeep().toString());
                }

            }

            //浅睡
            int sleepLight = 0;
            //快速眼动睡眠
            int sleepRem = 0;
            //清醒
            int sleepAwake = 0;
            // Light, REM and awake are summed over all entries. fall comes from the first entry
            // and wake from the last, and together they bound the heart-rate and HRV window of the
            // same night (the one ending the following day). With an empty list both stay 0.
            int fall = 0;
            int wake = 0;
            for (int i = 0; i < sleepEntity.size(); i++) {
                SleepEntity todaysleepEntity = sleepEntity.get(i);
                sleepLight = sleepLight + todaysleepEntity.getLight();
                sleepRem = sleepRem + todaysleepEntity.getRem();
                sleepAwake = sleepAwake + todaysleepEntity.getAwake();
                if (i == 0) {
                    fall = sleepEntity.get(i).getFallAsleepTime();
                }
                if (i == sleepEntity.size() - 1) {
                    wake = sleepEntity.get(i).getWakeUpTime();
                }
            }

            // Zero sums are left unset rather than sent as "0".
            if (sleepLight != 0) {
                insightDayEntity.setSleepLight(String.valueOf(sleepLight));
            }
            if (sleepRem != 0) {
                insightDayEntity.setRem(String.valueOf(sleepRem));

            }
            if (sleepAwake != 0) {
                insightDayEntity.setSleepAwake(String.valueOf(sleepAwake));

            }

            // Heart-rate samples come from the day after date, matching the sleep query, limited
            // to the fall-to-wake window.
            List<Float> hr = ArrayUtils.getHeartRateBetween(DateUtils.addDays(date, 1), fall, wake);

            // The lowest positive heart rate in the window becomes the minimum sleep heart rate. A
            // result of 0 leaves the field unset.
            int minh = RecoveryManager.getInstance().getMinPositiveValue(hr);

            if (minh != 0) {
                insightDayEntity.setMinSleepHeartRate(String.valueOf(minh));
            }

            List<Float> hrv1 = HrvChartData.getHrvBetween(DateUtils.addDays(date, 1), fall, wake);
            // Only positive HRV values count, each truncated to an int first. Example: samples 40,
            // 0, 55 and -1 give 95 over 2 values, so the average is 47. With no positive sample
            // the field stays unset.
            int hrvCount1 = 0;//有效的hrv score个数
            int hrv1All = 0;
            for (int i = 0; i < hrv1.size(); i++) {
                int hrv = hrv1.get(i).intValue();
                if (hrv > 0) {
                    hrv1All = hrv1All + hrv;
                    hrvCount1 = hrvCount1 + 1;
                }
            }
            int ahrv = 0;
            if (hrvCount1 != 0) {
                ahrv = hrv1All / hrvCount1;//hrv平均
            }
            if (ahrv != 0) {
                insightDayEntity.setHrv(String.valueOf(ahrv));
            }

            // This tag string keeps each tag's trailing comma, unlike the request-level tags built
            // by getTags.
            if (!getTagsAllClass(date).equals("")){
                insightDayEntity.setTag(getTagsAllClass(date));

            }



        }
        return insightDayEntity;
    }


    /**
     * Joins the selected tags of the day's mood record in a fixed order: feelings, eat,
     * entertainment, exercise, symptoms. Each category contributes comma-terminated entries, so
     * two selected tags A and B give "A,B,". Returns an empty string when there is no record or no
     * mood value, and getInsightDayEntity relies on that to skip the tag field.
     */
    private String getTagsAllClass(Date date) {

        ZenneVikEntity zenneVikEntity = ZenneVikRepository.getInstance().findByDate(date);

        if (zenneVikEntity == null || zenneVikEntity.getMoodValue() == null) {
            return "";
        }
        int moodValue = zenneVikEntity.getMoodValue();
        // The mood value is passed along because getFeelingTags and getTagsForType both take it as
        // an argument.
        List<ZenneVikSelection> feelingsSelected =
                getDailyTags(zenneVikEntity.getSelectedDefaultFeelingTags(), zenneVikEntity.getSelectedCustomFeelingTags(),
                        zenneVikEntity.getCustomFeelingTags(), ZenneVikType.FEELINGS, moodValue);

        List<ZenneVikSelection> eatSelected =
                getDailyTags(zenneVikEntity.getSelectedDefaultEatTags(), zenneVikEntity.getSelectedCustomEatTags(),
                        zenneVikEntity.getCustomEatTags(), ZenneVikType.EAT, moodValue);

        List<ZenneVikSelection> entertainmentSelected =
                getDailyTags(zenneVikEntity.getSelectedDefaultEntertainmentTags(), zenneVikEntity.getSelectedCustomEntertainmentTags(),
                        zenneVikEntity.getCustomEntertainmentTags(), ZenneVikType.ENTERTAINMENT, moodValue);

        List<ZenneVikSelection> exerciseSelected =
                getDailyTags(zenneVikEntity.getSelectedDefaultExerciseTags(), zenneVikEntity.getSelectedCustomExerciseTags(),
                        zenneVikEntity.getCustomExerciseTags(), ZenneVikType.EXERCISE, moodValue);

        List<ZenneVikSelection> symptomsSelected =
                getDailyTags(zenneVikEntity.getSelectedDefaultSymptomsTags(), zenneVikEntity.getSelectedCustomSymptomsTags(),
                        zenneVikEntity.getCustomSymptomsTags(), ZenneVikType.SYMPTOMS, moodValue);

        String feelings = getTagsClass(feelingsSelected, ZenneVikType.FEELINGS, zenneVikEntity.getMoodValue());

        String eats = getTagsClass(eatSelected, ZenneVikType.EAT, zenneVikEntity.getMoodValue());

        String entertainment = getTagsClass(entertainmentSelected, ZenneVikType.ENTERTAINMENT, zenneVikEntity.getMoodValue());
        String exercise = getTagsClass(exerciseSelected, ZenneVikType.EXERCISE, zenneVikEntity.getMoodValue());
        String symptoms = getTagsClass(symptomsSelected, ZenneVikType.SYMPTOMS, zenneVikEntity.getMoodValue());

        return feelings + eats + entertainment + exercise + symptoms;
    }

    /**
     * Renders the selected entries of one category as text, each followed by a comma. Entries with
     * a non-negative source index are default tags whose text is looked up in getTagsForType for
     * the same type and mood value, so that list must have the order getDefaultTags counted from.
     * Other entries carry their own tag string.
     */
    private String getTagsClass(List<ZenneVikSelection> selections, ZenneVikType zenneVikType, int value) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < selections.size(); i++) {
            if (!selections.get(i).isSelected()) {
                continue;
            }
            String tagClass = "";
            if (selections.get(i).getSourceArrayIndex() >= 0) {
                int index = selections.get(i).getSourceArrayIndex();
                // The tag list is fetched again for each selected default tag, and an index
                // outside it throws from List.get.
                tagClass = ZenneVikDetailActivity.getTagsForType(context, zenneVikType, value).get(index);
                stringBuilder.append(tagClass + ",");
            } else {
                stringBuilder.append(selections.get(i).getTagStr() + ",");

            }
        }
        return stringBuilder.toString();
    }


    /**
     * Merges one category's stored state into a selection list: first one entry per default tag,
     * then one per custom tag. defaultTagsJson is a JSON array of indexes into the defaults, and
     * selectedCustomTagsJson is a JSON array of the chosen custom strings. Example: with four
     * defaults, "[0,2]" selects entries 0 and 2. Custom tags ["x","y"] with selected ["y"] then
     * append two entries, giving six with y selected.
     */
    private List<ZenneVikSelection> getDailyTags(String defaultTagsJson,
                                                 String selectedCustomTagsJson,
                                                 String customTagsJson,
                                                 ZenneVikType zenneVikType, int value) {
        List<ZenneVikSelection> zenneVikSelections = new ArrayList(getDefaultTags(zenneVikType, value));

        if (defaultTagsJson != null && !defaultTagsJson.isEmpty()) {
            Logger.debug("InsightConditionDify getDailyTags:" + zenneVikSelections);
            List<Integer> sourceIndex = JsonUtils.fromJsonList(defaultTagsJson, Integer[].class);
            for (int i = 0; i < sourceIndex.size(); i++) {
                // Indexes are ignored when there are no default tags. Otherwise each index must
                // lie within the default list, and a repeated index just selects the same entry
                // again.
                if (zenneVikSelections.isEmpty()) {

                } else {
                    zenneVikSelections.get(sourceIndex.get(i)).setSelected(true);
                }
            }

        }

        if (customTagsJson != null && !customTagsJson.isEmpty()) {
            List<String> customTags = JsonUtils.fromJsonList(customTagsJson, String[].class);
            List<String> customTagsSelected = new ArrayList();

            // Without a selection list, every custom tag is added unselected.
            if (selectedCustomTagsJson != null && !selectedCustomTagsJson.isEmpty()) {
                customTagsSelected = JsonUtils.fromJsonList(selectedCustomTagsJson, String[].class);
            }
            for (int i = 0; i < customTags.size(); i++) {
                ZenneVikSelection zenneVikSelection = new ZenneVikSelection();
                zenneVikSelection.setTagStr(customTags.get(i));
                zenneVikSelection.setType(zenneVikType);
                // Selection is matched by string equality, so identical custom strings are either
                // all selected or all unselected.
                if (customTagsSelected.contains(customTags.get(i))) {
                    zenneVikSelection.setSelected(true);
                }
                zenneVikSelections.add(zenneVikSelection);
            }
        }
        return zenneVikSelections;
    }


    /**
     * Creates one unselected entry per default tag of the type, storing only its position and
     * type; getTagsClass resolves the text later. Feelings come from getFeelingTags, which depends
     * on the mood value. The other four types read fixed string-array resources, and any other
     * type yields an empty list.
     */
    private List<ZenneVikSelection> getDefaultTags(ZenneVikType type, int value) {
        List<ZenneVikSelection> tagSelections = new ArrayList<>();
        List<String> tags = new ArrayList();

        switch (type) {
            case FEELINGS:
                tags.addAll(ZenneVikDetailActivity.getFeelingTags(context, value));
                break;
            case EAT:
                List<String> tags2 = Arrays.asList(context.getResources().getStringArray(R.array.daily_tag_eat_tags));
                tags.addAll(tags2);
                break;
            case EXERCISE:
                List<String> tags3 = Arrays.asList(context.getResources().getStringArray(R.array.daily_tag_exercise_tags));
                tags.addAll(tags3);

                break;
            case SYMPTOMS:
                List<String> tags4 = Arrays.asList(context.getResources().getStringArray(R.array.daily_tag_symptoms_tags));
                tags.addAll(tags4);

                break;
            case ENTERTAINMENT:
                List<String> tags5 = Arrays.asList(context.getResources().getStringArray(R.array.daily_tag_entertainment_tags));
                tags.addAll(tags5);

                break;
            default:
                break;
        }
        for (int i = 0; i < tags.size(); i++) {
            ZenneVikSelection zenneVikSelection = new ZenneVikSelection();
            zenneVikSelection.setSourceArrayIndex(i);
            zenneVikSelection.setType(type);

            tagSelections.add(zenneVikSelection);
        }

        return tagSelections;
    }


    /**
     * Counts low-movement intervals for the day from its step and heart-rate arrays.
     * StepsUtils.filterByPositiveMask combines the arrays, and the result is scanned in pairs
     * starting at index 1: (1,2), (3,4) and so on, with each pair summing below 50 counted once.
     * Example: [10, 20, 15, 30, 40] checks 20+15=35, which counts, and 30+40=70, which doesn't,
     * giving 1. Returns 0 when either array or the activity row is missing, or when the row has no
     * steps.
     */
    private int getSilentPeriodHour(Date date) {
        int duration = 0;
        ActivityEntity activityEntity = ActivityRepository.getInstance().findByDate(date);
        HeartRateArrayEntry stepArrayEntry = StepsUtils.getStepsAndSleepData(date);
        Logger.debug("InsightConditionDify request stepArrayEntry: " + JsonUtils.toJson(stepArrayEntry));

        HeartRateArrayEntry heartRateArrayEntry = HeartRateUtils.getHeartRateConditionData(date);
        Logger.debug("InsightConditionDify request heartRateArrayEntry: " + JsonUtils.toJson(heartRateArrayEntry));

        if (stepArrayEntry != null && heartRateArrayEntry != null) {
            List<Float> stepList = new ArrayList<>();
            float[] stepSource = stepArrayEntry.getDay();
            for (float value : stepSource) {
                stepList.add(value);
            }

            List<Float> hrList = new ArrayList<>();
            float[] heartSource = heartRateArrayEntry.getDay();
            for (float value : heartSource) {
                hrList.add(value);
            }

            List<Float> heartRateArrayEntryData = StepsUtils.filterByPositiveMask(stepList, hrList);
            Logger.debug("InsightConditionDify request HeartRateArrayEntry: " + JsonUtils.toJson(heartRateArrayEntryData));

            if (activityEntity != null) {
                int countSedentary = 0;

                if (activityEntity.getSteps() != null) {
                    for (int i = 0; i < heartRateArrayEntryData.size(); i++) {
                        //index为奇数的
                        if (i % 2 != 0 && i < heartRateArrayEntryData.size() - 1) {
                            if (heartRateArrayEntryData.get(i) + heartRateArrayEntryData.get(i + 1) < 50) {
                                countSedentary = 1 + countSedentary;
                            } else {

                            }

                        }
                    }
                    duration = countSedentary;

                }


            }
        }

        return duration;
    }

    /**
     * Like getTagsAllClass, but drops the trailing comma and returns null instead of "" when
     * there is no record or mood value.
     */
    private String getTags(Date date) {

        StringBuilder stringBuilder = new StringBuilder();

        ZenneVikEntity zenneVikEntity = ZenneVikRepository.getInstance().findByDate(date);

        if (zenneVikEntity == null || zenneVikEntity.getMoodValue() == null) {
            return null;
        }
        int moodValue = zenneVikEntity.getMoodValue();
        List<ZenneVikSelection> feelingsSelected =
                getDailyTags(zenneVikEntity.getSelectedDefaultFeelingTags(), zenneVikEntity.getSelectedCustomFeelingTags(),
                        zenneVikEntity.getCustomFeelingTags(), ZenneVikType.FEELINGS, moodValue);

        List<ZenneVikSelection> eatSelected =
                getDailyTags(zenneVikEntity.getSelectedDefaultEatTags(), zenneVikEntity.getSelectedCustomEatTags(),
                        zenneVikEntity.getCustomEatTags(), ZenneVikType.EAT, moodValue);

        List<ZenneVikSelection> entertainmentSelected =
                getDailyTags(zenneVikEntity.getSelectedDefaultEntertainmentTags(), zenneVikEntity.getSelectedCustomEntertainmentTags(),
                        zenneVikEntity.getCustomEntertainmentTags(), ZenneVikType.ENTERTAINMENT, moodValue);

        List<ZenneVikSelection> exerciseSelected =
                getDailyTags(zenneVikEntity.getSelectedDefaultExerciseTags(), zenneVikEntity.getSelectedCustomExerciseTags(),
                        zenneVikEntity.getCustomExerciseTags(), ZenneVikType.EXERCISE, moodValue);

        List<ZenneVikSelection> symptomsSelected =
                getDailyTags(zenneVikEntity.getSelectedDefaultSymptomsTags(), zenneVikEntity.getSelectedCustomSymptomsTags(),
                        zenneVikEntity.getCustomSymptomsTags(), ZenneVikType.SYMPTOMS, moodValue);
        stringBuilder.append(getTagsClass(feelingsSelected, ZenneVikType.FEELINGS, moodValue));
        stringBuilder.append(getTagsClass(eatSelected, ZenneVikType.EAT, moodValue));
        stringBuilder.append(getTagsClass(entertainmentSelected, ZenneVikType.ENTERTAINMENT, moodValue));

        stringBuilder.append(getTagsClass(exerciseSelected, ZenneVikType.EXERCISE, moodValue));
        stringBuilder.append(getTagsClass(symptomsSelected, ZenneVikType.SYMPTOMS, moodValue));

        String result = stringBuilder.toString();

        // Only the final comma is removed, so "A,B," becomes "A,B"; an empty result stays empty
        // rather than becoming null.
        result = result.isEmpty() ? result : stringBuilder.substring(0, result.length() - 1);

        return result;

    }

    //构建洞察请求参数
    public String getCondition() {
        // Builds the request JSON from the profile, three day entities, the sleep average, and
        // yesterday's silent period, tags and wear time. The day list is ordered newest first:
        // yesterday, two days ago, three days ago. The day list and the profile are turned into
        // JSON text before being placed in the inputs, so they travel as strings inside the outer
        // JSON.
        InsightDayEntity insightDayEntity;
        InsightDayEntity insightDayEntity1;
        InsightDayEntity insightDayEntity2;

        InsightUserEntity insightUserEntity = getPersonalInfo();

        insightDayEntity = getInsightDayEntity(yesterday);
        insightDayEntity1 = getInsightDayEntity(firstday);
        insightDayEntity2 = getInsightDayEntity(seconday);

        InputEntity inputEntity = new InputEntity();
        inputEntity.setAverageSleepTime(getAverageSleepTime());

        List<InsightDayEntity> insightDayEntityList = new ArrayList<>();
        insightDayEntityList.add(insightDayEntity);
        insightDayEntityList.add(insightDayEntity1);
        insightDayEntityList.add(insightDayEntity2);

        inputEntity.setData(JsonUtils.toJson(insightDayEntityList));

        Logger.info("InsightConditionDify getCondition recoveryLanguageName  getLanguage: " + LanguageNames.getCurrentLanguageName(context));
        inputEntity.setLang(LanguageNames.getCurrentLanguageName(context));
        // Uses the same factor of 60 as the day entities' sedentary field, computed for yesterday
        // only.
        inputEntity.setSilentPeriod(60 * getSilentPeriodHour(yesterday));

        // getTags returns null when yesterday has no mood record, and that null is passed on
        // unchanged.
        String tags = getTags(yesterday);

        inputEntity.setTags(tags);

        inputEntity.setUser(JsonUtils.toJson(insightUserEntity));

        List<Float> hr = HeartRateUtils.getHeartRateList(yesterday);

        // Wear time is the number of heart-rate entries times 60, so 600 entries give 36000. With
        // no entries the field stays unset.
        if (hr != null && hr.size() > 0) {
            inputEntity.setWearTime(hr.size() * 60);

        }


        InsightRequestEntity insightRequestEntity = new InsightRequestEntity();

        insightRequestEntity.setInputs(inputEntity);
        // The response mode is the fixed string "blocking", and the user field is a fixed
        // identifier not taken from the stored profile.
        insightRequestEntity.setResponseMode("blocking");
        insightRequestEntity.setUser("xxx@qq.com");

        Logger.info("InsightConditionDify getCondition InsightRequestEntity: " + JsonUtils.toJson(insightRequestEntity));

        return JsonUtils.toJson(insightRequestEntity);
    }


    /**
     * True when the repository already holds an insight entry for the current date.
     */
    public boolean isSaveTime( ) {
        if (insightDaoProxy.hasEntryForDate(new Date())) {
            return true;
        }
        return false;
    }


    /**
     * Posts the request body and stores the reply as today's insight. The call runs on the IO
     * scheduler, and the result is handled on the main thread, where the save and the
     * insightUpdated update happen. The reply's outputs text must itself be JSON for InsightResp.
     * A missing data, outputs, parsed object, title or suggestion ends handling without saving.
     * The Disposable is not kept, so the request can't be cancelled from here, and failures are
     * only logged.
     */
    @SuppressLint("CheckResult")
    public void requestDidyInsight(String data){
        InsightDifyModel model = new InsightDifyModel();
        model.requestInsight(data)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            Logger.debug("InsightConditionDify response: " + JsonUtils.toJson(response));
                            InsightDifyResp.DataEntity data1 = response.getData();

                            if (data1 == null) {
                                return;
                            }

                            InsightDifyResp.DataEntity.OutputsEntity outputsEntity = data1.getOutputs();
                            if (outputsEntity == null) {
                                return ;
                            }

                            String responese = outputsEntity.getText();
                            // A fresh Gson parses the text; a null or empty text yields null and
                            // returns below.
                            InsightResp insightResp = new Gson().fromJson(responese, InsightResp.class);
                            if (insightResp == null) {
                                return;
                            }
                            Logger.debug("InsightConditionDify response InsightResp: " + insightResp.toString());

                            if (insightResp.getTitle() == null || insightResp.getSuggest() == null) {
                                return;
                            }

                            InsightEntity insightEntity = new InsightEntity();
                            insightEntity.setSaveTime(new Date());
                            insightEntity.setTitle(insightResp.getTitle());
                            // The suggestion text becomes the entry's content. suggest is set to
                            // 1, which InsightsViewHolder requires before showing title and
                            // content.
                            insightEntity.setContent(insightResp.getSuggest());
                            insightEntity.setSuggest(1);
                            insightEntity.setState(1);
                            Logger.debug("InsightConditionDify insightDaoProxy.insert: "+insightEntity);

                            insightDaoProxy.save(insightEntity);
                            // Posting 1 to insightUpdated after the save tells observers to
                            // refresh. It runs on the main thread because of observeOn.
                            RingApplication.eventViewModel.insightUpdated.setValue(1);

                        },
                        throwable -> Logger.debug("InsightConditionDify request error: " + throwable));

    }
    //保存 建议数据
    public void saveMessage(String mess) {
        // An empty message stores a placeholder with suggest 0 and no title or content. Any other
        // message is sent as the request body. mess must not be null, because isEmpty is called on
        // it directly.
        Logger.debug("InsightConditionDify saveMessage:"+mess);
        if (mess.isEmpty()){
            InsightEntity insightEntity=new InsightEntity();
            insightEntity.setSaveTime(new Date());
            insightEntity.setSuggest(0);
            insightDaoProxy.save(insightEntity);
        }else{
            requestDidyInsight(mess);
        }
    }


}
