/*
 * Helpers that prepare sleep records for display. Records with no date or zero total time are
 * dropped, the day's longest main sleep is picked, and each record becomes a stacked bar on a
 * 24-hour axis that starts at 20:00. getColorsBarSleepList drives the bar chart: it calls
 * getColorsBarEntry for each record, which uses getStartSleepTimeForColorsBar for the vertical
 * offset. Smaller helpers flatten nested lists or maps, test for records flagged by getIsGoMore,
 * parse a record's JSON detail and build label lists. No state is kept between calls.
 */
package com.dravelio.ring.health.sleep.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravelio.ring.common.component.segmentedbar.formatter.SleepTimeDistributionModel;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.track.util.JsonUtils;

import chartdata.BarSegmentList;
import chartdata.EntryGroup;

public class SleepDataUtil {

    /**
     * 判断是否是无效数据
     */
    public static boolean isUselessSleepData(SleepEntity data) {
        if (data == null) {
            return true;
        }
        // A record counts as invalid when it has no date, an epoch-zero date or a total time of
        // zero; a null record is invalid as well.
        return data.getDate() == null || data.getDate().getTime() == 0 || data.getTotalTime() == 0;
    }

    /**
     * 过滤无效的数据
     *
     * @param list 待过滤的数据
     * @return 返回有效数据
     */
    public static List<SleepEntity> filterUselessSleep(List<SleepEntity> list) {
        // Always returns a new list in the input's order, empty for null input.
        List<SleepEntity> resultList = new ArrayList<>();
        if (list == null) {
            return resultList;
        }
        for (SleepEntity item : list) {
            if (!isUselessSleepData(item)) {
                resultList.add(item);
            }
        }
        return resultList;
    }

    /**
     * 获取最长睡眠时间 比如一天会睡多次时
     */
    public static SleepEntity getLongestSleepInDay(List<SleepEntity> list) {
        if (list == null || list.size() == 0) {
            return null;
        }
        // Only main-sleep records (sleep type 0) compete, scored by the sum of the four stage
        // durations, with missing stages counted as 0. Because maxTime starts at 0 and the test is
        // strict, a record summing to 0 is never chosen and ties keep the earliest record. If
        // nothing qualifies, the result is null.
        int maxTime = 0;
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            SleepEntity sleepEntity = list.get(i);
            if (sleepEntity.getSleepType() != 0) {
                continue;
            }
            int temp = (sleepEntity.getDeep() == null ? 0 : sleepEntity.getDeep())
                    + (sleepEntity.getAwake() == null ? 0 : sleepEntity.getAwake())
                    + (sleepEntity.getRem() == null ? 0 : sleepEntity.getRem())
                    + (sleepEntity.getLight() == null ? 0 : sleepEntity.getLight());
            if (maxTime < temp) {
                maxTime = temp;
                index = i;
            }
        }
        if (index == -1) {
            return null;
        }
        return list.get(index);
    }

    //region sleep区间条 数据
    public static @NonNull
    List<String> getSleepColorsBarYLabelList() {
        // Five labels at six-hour steps, matching positions 0, 360, 720, 1080 and 1440 on the axis
        // from getSleepColorsBarMaxValue.
        List<String> list = new ArrayList<>();
        list.add("20:00");
        list.add("02:00");
        list.add("08:00");
        list.add("14:00");
        list.add("20:00");
        return list;
    }

    /**
     * 24小时 = 1440分钟
     *
     * @return 获取y轴最大值
     */
    public static int getSleepColorsBarMaxValue() {
        return 24 * 60;
    }

    /**
     * Flattens every group's segment lists and adds their totals. For main sleep this excludes
     * awake minutes, since getColorsBarEntry leaves them out of each total.
     */
    public static int getTotalSleepTimeForColorsBar(List<EntryGroup<BarSegmentList>> barEntryLists) {
        int sum = 0;
        List<BarSegmentList> barSegmentLists = new ArrayList<>();
        for (EntryGroup<BarSegmentList> barEntryList : barEntryLists) {
            barSegmentLists.addAll(barEntryList.getItems());
        }
        for (BarSegmentList entry : barSegmentLists) {
            sum += entry.getTotal();
        }
        return sum;
    }

    public static int getStartSleepTimeForColorsBar(SleepEntity sleepEntity) {
        if (sleepEntity == null) {
            return 0;
        }
        int time = sleepEntity.getFallAsleepTime();
        // Values from 1200 upward are shifted. Exactly 20:00 maps to 0, the bottom of the
        // axis.
        if (time >= 1200) { // 20:00 之后入睡，按前一天计算
            time -= 1440;
        }
        // Adding four hours turns the time into minutes since 20:00. For example, 22:00 (1320)
        // becomes -120 and then 120, while 01:00 (60) becomes 300, so a night crossing midnight
        // keeps a continuous position.
        time += 4 * 60;
        return time;
    }

    /**
     * A null record yields an empty entry with total 0, so callers still get a slot.
     */
    public static BarSegmentList getColorsBarEntry(SleepEntity sleepEntity) {
        List<BarSegmentList.BarSegment> floats = new ArrayList<>();
        if (sleepEntity == null) {
            return new BarSegmentList("", floats, 0);
        }
        int start = getStartSleepTimeForColorsBar(sleepEntity);
        int total;
        if (sleepEntity.getSleepType() == 0) {
            int awake = sleepEntity.getAwake() == null ? 0 : sleepEntity.getAwake();
            int deep = sleepEntity.getDeep() == null ? 0 : sleepEntity.getDeep();
            int light = sleepEntity.getLight() == null ? 0 : sleepEntity.getLight();
            int rem = sleepEntity.getRem() == null ? 0 : sleepEntity.getRem();
            // Stages are stacked from the start offset in the fixed order awake, REM, light, deep.
            // Example: start 120 with awake 10, REM 60, light 200 and deep 90 gives segments at
            // 120, 130, 190 and 390, and a total of 350.
            int startTime = start;
            if (awake > 0) {
                floats.add(new BarSegmentList.BarSegment(startTime, awake, R.color.sleep_2_assist_awake, R.color.sleep_2_assist_awake));
            }
            startTime += awake;
            if (rem > 0) {
                floats.add(new BarSegmentList.BarSegment(startTime, rem, R.color.sleep_3_assist_rem, R.color.sleep_3_assist_rem));
            }
            startTime += rem;
            if (light > 0) {
                floats.add(new BarSegmentList.BarSegment(startTime, light, R.color.sleep_4_assist_light, R.color.sleep_4_assist_light));
            }
            startTime += light;
            if (deep > 0) {
                floats.add(new BarSegmentList.BarSegment(startTime, deep, R.color.sleep_5_assist_restful, R.color.sleep_5_assist_restful));
            }
            // 总时长不含清醒时间
            total = rem + light + deep;
        } else {
            // Any type other than 0 is drawn as one nap segment; a null nap time gives no segment
            // and total 0.
            int napTime = sleepEntity.getNapTime() == null ? 0 : sleepEntity.getNapTime();
            if (napTime > 0) {
                floats.add(new BarSegmentList.BarSegment(start, napTime, R.color.sleep_6_assist_nap, R.color.sleep_6_assist_nap));
            }
            total = napTime;
        }
        return new BarSegmentList("", floats, total);
    }

    /**
     * Produces one group list per day in input order, with each record in its own EntryGroup
     * holding a single bar entry.
     */
    public static List<List<EntryGroup<BarSegmentList>>> getColorsBarSleepList(List<List<SleepEntity>> dataList) {
        List<List<EntryGroup<BarSegmentList>>> data = new ArrayList<>();
        if (dataList == null || dataList.isEmpty()) {
            return data;
        }
        List<SleepEntity> waitForAddList = new ArrayList<>();
        for (List<SleepEntity> list : dataList) {
            List<EntryGroup<BarSegmentList>> groupItems = new ArrayList<>();
            // A null day still gets one empty EntryGroup so it keeps its position. Because it
            // skips ahead before the pending records are handled, records held back from the
            // previous day wait for the next non-null day.
            if (list == null) {
                groupItems.add(new EntryGroup<>(new ArrayList<>()));
                data.add(groupItems);
                continue;
            }
            for (SleepEntity sleepEntity : waitForAddList) { // 上一组中 20:00 之后开始的睡眠归入当前组
                BarSegmentList segmentList = getColorsBarEntry(sleepEntity);
                List<BarSegmentList> items = new ArrayList<>();
                items.add(segmentList);
                groupItems.add(new EntryGroup<>(items));
            }
            waitForAddList.clear();
            for (SleepEntity itemData : list) {
                // Type 2 records starting strictly after 20:00 (1200 minutes) are held back and
                // placed at the front of the next day's groups. Any held back from the final day
                // do not appear in the result.
                if (itemData != null && itemData.getSleepType() == 2 && itemData.getFallAsleepTime() > 20 * 60) {
                    waitForAddList.add(itemData);
                } else {
                    BarSegmentList segmentList = getColorsBarEntry(itemData);
                    List<BarSegmentList> items = new ArrayList<>();
                    items.add(segmentList);
                    groupItems.add(new EntryGroup<>(items));
                }
            }
            data.add(groupItems);
        }
        return data;
    }
    //endregion

    public static <T> List<T> resolveList(List<List<T>> mapList) {
        // Flattens in order, skipping null inner lists.
        List<T> resultList = new ArrayList<>();
        if (mapList == null || mapList.isEmpty()) {
            return resultList;
        }
        for (List<T> itemList : mapList) {
            if (itemList == null) {
                continue;
            }
            resultList.addAll(itemList);
        }
        return resultList;
    }

    /**
     * True as soon as one record reports getIsGoMore; false for null or empty input.
     */
    public static boolean havaGomoreData(List<SleepEntity> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return false;
        }
        for (SleepEntity itemData : dataList) {
            if (itemData.getIsGoMore()) {
                return true;
            }
        }
        return false;
    }

    public static boolean havaGomoreListData(List<List<SleepEntity>> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return false;
        }
        return havaGomoreData(resolveList(dataList));
    }

    public static <T> List<List<T>> mapConvert2List(Map<Integer, List<T>> originMap) {
        List<List<T>> mapList = new ArrayList<>();
        if (originMap == null || originMap.isEmpty()) {
            return mapList;
        }
        // Output order follows the map's key iteration order and keys mapped to null are left out,
        // so list positions need not match the keys.
        for (Integer key : originMap.keySet()) {
            List<T> listValue = originMap.get(key);
            if (listValue == null) {
                continue;
            }
            mapList.add(listValue);
        }
        return mapList;
    }

    /**
     * SleepDetail json 数据 转 对应model 对象
     */
    @Nullable
    public static List<SleepTimeDistributionModel.DetailBean> getSleepDetailBeanList(SleepEntity sleepEntity) {
        // Returns null, never an empty list, when the record or its detail is absent, the JSON
        // does not parse into a model, or the parsed detail list is empty.
        if (sleepEntity == null || TextUtils.isEmpty(sleepEntity.getDetail())) {
            return null;
        }
        SleepTimeDistributionModel timeDistributionModel = JsonUtils.fromJson(sleepEntity.getDetail(), SleepTimeDistributionModel.class);
        if (timeDistributionModel == null) {
            return null;
        }
        List<SleepTimeDistributionModel.DetailBean> data = timeDistributionModel.getDetail();
        if (data == null || data.isEmpty()) {
            return null;
        }
        return data;
    }

    /**
     * 获取睡眠质量描述
     */
    public static String getSleepQualityDescription(Context context, int quality) {
        // Bands are: below 60 poor, 60 to 74 medium, 75 to 89 good, 90 and above excellent. For
        // example, 75 gives good.
        if (quality < 60) {
            return context.getString(R.string.sleep_poor);
        } else if (quality < 75) {
            return context.getString(R.string.sleep_medium);
        } else if (quality < 90) {
            return context.getString(R.string.sleep_good);
        } else {
            return context.getString(R.string.sleep_excellent);
        }
    }

    public static @NonNull
    List<String> getSleepSevenTrendsXLabelList(Date today) {
        List<String> weekLabelList = new ArrayList<>();
        Calendar weekCalendar = Calendar.getInstance();
        weekCalendar.setTime(today);
        // Stepping back seven days and then forward one day per label gives the seven days ending
        // with today, oldest first. Calendar carries month changes: a today of the 3rd after a
        // 30-day month yields 27, 28, 29, 30, 1, 2, 3.
        weekCalendar.add(Calendar.DATE, -7);
        for (int i = 1; i <= 7; i++) {
            weekCalendar.add(Calendar.DATE, 1);
            weekLabelList.add(String.valueOf(weekCalendar.get(Calendar.DAY_OF_MONTH)));
        }
        return weekLabelList;
    }

    public static List<String> getWeekLabelList(Context context) {
        // Labels come from seven string resources, returned in array order starting with
        // unit_week_abbr_1.
        int[] weekNames = new int[]{
                R.string.unit_week_abbr_1,
                R.string.unit_week_abbr_2,
                R.string.unit_week_abbr_3,
                R.string.unit_week_abbr_4,
                R.string.unit_week_abbr_5,
                R.string.unit_week_abbr_6,
                R.string.unit_week_abbr_7,
        };

        List<String> weekLabelList = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            weekLabelList.add(context.getString(weekNames[i]));
        }
        return weekLabelList;
    }
}
