/*
 * Maps device sleep data to stored sleep records and turns stored chronotype codes into display
 * text. Main sleep records get stage totals, a start-to-end distribution as JSON and a completion
 * ratio. For GoMore sleep a short span is marked as a nap; for other sleep the span must cover the
 * reported total time or the record is dropped. Chronotypes are stored as codes 0, 1 and 2, which
 * toChronotypeInfo turns back into localized type and description strings.
 */
package app.mapper;

import com.crrepa.ble.conn.bean.CRPSleepChronotypeInfo;
import com.crrepa.ble.conn.bean.CRPSleepDetailsInfo;
import com.crrepa.ble.conn.bean.CRPSleepInfo;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.SleepChronotypeEntity;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.health.sleep.SleepChronotypeInfo;
import com.dravelio.ring.health.sleep.SleepTimeDistributionBean;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.repository.SleepDao;

import app.device.settings.HeartRateLevels;

import app.track.util.JsonUtils;

import logger.Logger;

import app.util2.DateUtils;

public class SleepMapper {

    /**
     * Returns null for null input, or when a non-GoMore record's span is shorter than its total
     * time; both dates start as fetchSleepDate.
     */
    public static SleepEntity toSleepEntity(CRPSleepInfo sleepInfo, boolean isGoMoreSleep, Date fetchSleepDate, long fetchSleepTime) {
        if (sleepInfo == null) {
            return null;
        }

        SleepEntity sleepEntity = new SleepEntity();
        sleepEntity.setDate(fetchSleepDate);
        sleepEntity.setUpdateDate(fetchSleepDate);
        sleepEntity.setIsGoMore(isGoMoreSleep);
        if (isGoMoreSleep) {
            sleepEntity.setGomoreTimestamp(fetchSleepTime);
        }

        int totalSleepTime = sleepInfo.getTotalTime();
        List<CRPSleepInfo.DetailBean> sleepTimeDistributionList = sleepInfo.getDetails();
        if (sleepTimeDistributionList != null && !sleepTimeDistributionList.isEmpty()) {
            sleepEntity.setDetail(JsonUtils.toJson(buildDistribution(sleepTimeDistributionList)));

            // Times are minutes of the day: falling asleep comes from the first segment's start
            // and waking up from the last segment's end.
            int fallAsleepTime = sleepTimeDistributionList.get(0).getStartTime();
            int wakeUpTime = sleepTimeDistributionList.get(sleepTimeDistributionList.size() - 1).getEndTime();

            sleepEntity.setFallAsleepTime(fallAsleepTime);
            sleepEntity.setWakeUpTime(wakeUpTime);

            // A wake time before the fall-asleep time means sleep crossed midnight, so a day is
            // added: 1380 (23:00) to 420 (07:00) becomes 1860 - 1380 = 480 minutes.
            wakeUpTime = wakeUpTime < fallAsleepTime ? wakeUpTime + 24 * 60 : wakeUpTime;
            int duration = wakeUpTime - fallAsleepTime;
            sleepEntity.setSleepType(0);

            if (isGoMoreSleep) {
                // GoMore spans of at most 180 minutes become naps of type 2 with the span as nap
                // time; longer ones keep type 0.
                if (duration <= 3 * 60) {
                    sleepEntity.setSleepType(2);
                    sleepEntity.setNapTime(duration);
                }
            } else {
                // For other sleep the date is replaced by the current moment, moved to the next
                // midnight from 20:00 on. The date stays fetchSleepDate when there are no
                // segments.
                if (duration >= totalSleepTime) {
                    sleepEntity.setDate(adjustedNowDate());
                } else {
                    Logger.e("totalTime more than the maxSleepTime！");
                    return null;
                }
            }
        }

        sleepEntity.setDeep(sleepInfo.getDeepTime());
        sleepEntity.setLight(sleepInfo.getLightTime());
        sleepEntity.setRem(sleepInfo.getRemTime());
        sleepEntity.setAwake(sleepInfo.getAwakeTime());
        // Completion divides total minutes by the HeartRateLevels value times 60. The float cast
        // makes the division fractional, and the result is not capped at 1.
        sleepEntity.setCompletion((float) totalSleepTime / (HeartRateLevels.getHeartRateLevel() * 60));
        return sleepEntity;
    }

    /**
     * Builds a GoMore nap record of type 2 from start and end dates. The record date moves a day
     * forward when DateUtils.isNightTime holds for the end. Nap time is the minutes between start
     * and end, and both times are stored as minutes of the day.
     */
    public static SleepEntity toGoMoreEntity(CRPSleepDetailsInfo detailsInfo, long fetchSleepTime) {
        SleepEntity entity = new SleepEntity();
        entity.setIsGoMore(Boolean.TRUE);
        Date endDate = detailsInfo.getEndDate();
        entity.setDate(DateUtils.isNightTime(detailsInfo.getEndDate()) ? DateUtils.addDays(detailsInfo.getEndDate(), 1) : endDate);
        entity.setUpdateDate(detailsInfo.getEndDate());
        entity.setSleepType(2);
        entity.setNapTime(DateUtils.minutesBetween(detailsInfo.getStartDate(), detailsInfo.getEndDate()));

        int fallAsleepTime = DateUtils.minuteOfDay(detailsInfo.getStartDate());
        int wakeUpTime = DateUtils.minuteOfDay(detailsInfo.getEndDate());

        entity.setFallAsleepTime(fallAsleepTime);
        entity.setWakeUpTime(wakeUpTime);
        entity.setGomoreTimestamp(fetchSleepTime);
        return entity;
    }

    public static SleepChronotypeEntity toChronotypeEntity(CRPSleepChronotypeInfo chronotypeInfo) {
        SleepChronotypeEntity entity = new SleepChronotypeEntity();
        mapChronotype(entity, chronotypeInfo);

        int bedtime = chronotypeInfo.getBedtime();
        // Bedtime hours of 24 or more wrap into the same day, e.g. 25 becomes 1.
        entity.setBedtime(bedtime >= 24 ? bedtime - 24 : bedtime);
        entity.setHighConfidence(chronotypeInfo.isHighConfidence());
        entity.setSaveDate(new Date());
        return entity;
    }

    /**
     * Returns an empty info for null input, a missing chronotype or a code other than 0, 1 or 2.
     * Each code picks one of two type and description pairs, depending on whether the current time
     * falls in the range passed to SleepDao.isInTimeRange.
     */
    public static SleepChronotypeInfo toChronotypeInfo(SleepEntity sleepEntity) {
        SleepChronotypeInfo sleepChronotypeInfo = new SleepChronotypeInfo();
        if (sleepEntity == null || sleepEntity.getSleepChronotype() == null) {
            return sleepChronotypeInfo;
        }
        Date nowDate = new Date();
        switch (sleepEntity.getSleepChronotype()) {
            case 0:
                if (SleepDao.getInstance().isInTimeRange(nowDate, 22, 4)) {
                    sleepChronotypeInfo.setType(RingApplication.getAppContext().getString(R.string.sleep_early_morning_type));
                    sleepChronotypeInfo.setDescription(RingApplication.getAppContext().getString(R.string.sleep_early_morning_type_desc));
                } else {
                    sleepChronotypeInfo.setType(RingApplication.getAppContext().getString(R.string.sleep_morning_type));
                    sleepChronotypeInfo.setDescription(RingApplication.getAppContext().getString(R.string.sleep_morning_type_desc));
                }
                break;

            case 1:
                if (SleepDao.getInstance().isInTimeRange(nowDate, 0, 4)) {
                    sleepChronotypeInfo.setType(RingApplication.getAppContext().getString(R.string.sleep_late_morning_type));
                    sleepChronotypeInfo.setDescription(RingApplication.getAppContext().getString(R.string.sleep_late_morning_type_desc));
                } else {
                    sleepChronotypeInfo.setType(RingApplication.getAppContext().getString(R.string.sleep_early_evening_type));
                    sleepChronotypeInfo.setDescription(RingApplication.getAppContext().getString(R.string.sleep_early_evening_type_desc));
                }
                break;

            case 2:
                if (SleepDao.getInstance().isInTimeRange(nowDate, 2, 4)) {
                    sleepChronotypeInfo.setType(RingApplication.getAppContext().getString(R.string.sleep_evening_type));
                    sleepChronotypeInfo.setDescription(RingApplication.getAppContext().getString(R.string.sleep_evening_type_desc));
                } else {
                    sleepChronotypeInfo.setType(RingApplication.getAppContext().getString(R.string.sleep_late_evening_type));
                    sleepChronotypeInfo.setDescription(RingApplication.getAppContext().getString(R.string.sleep_late_evening_type_desc));
                }
                break;
        }
        return sleepChronotypeInfo;
    }

    /**
     * 20:00以后，算第2天睡眠
     */
    private static Date adjustedNowDate() {
        Date now = new Date();
        return isLateNight(now) ? DateUtils.startOfDay(DateUtils.addDays(now, 1)) : now;
    }

    private static SleepTimeDistributionBean buildDistribution(List<CRPSleepInfo.DetailBean> sleepTimeDistributionList) {
        SleepTimeDistributionBean distributionBean =  new SleepTimeDistributionBean();
        List<SleepTimeDistributionBean.DetailBean> list = new ArrayList<>();
        for (CRPSleepInfo.DetailBean detailBean : sleepTimeDistributionList) {
            SleepTimeDistributionBean.DetailBean detail = new SleepTimeDistributionBean.DetailBean();
            detail.setStart(formatMinutes(detailBean.getStartTime()));
            detail.setEnd(formatMinutes(detailBean.getEndTime()));
            detail.setTotal(detailBean.getTotalTime());
            detail.setType(detailBean.getType());
            list.add(detail);
        }
        distributionBean.setDetail(list);
        return distributionBean;
    }

    /**
     * Formats minutes as zero-padded hours and minutes without wrapping: 425 gives "07:05" and
     * 1500 gives "25:00".
     */
    private static String formatMinutes(int minutes) {
        StringBuilder builder = new StringBuilder();
        int hour = minutes / 60;
        int minute = minutes % 60;
        if (hour < 10) {
            builder.append(0);
        }
        builder.append(hour);
        builder.append(":");
        if (minute < 10) {
            builder.append(0);
        }
        builder.append(minute);
        return builder.toString();
    }

    /**
     * 是否晚上， 20:00以后为晚上
     */
    private static boolean isLateNight(Date now) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        return 20 <= calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * A chronotype value not matched here means the entity's code is never set.
     */
    private static void mapChronotype(SleepChronotypeEntity entity, CRPSleepChronotypeInfo chronotypeInfo) {
        switch (chronotypeInfo.getSleepChronotype()) {
            case OWL:
                entity.setSleepChronotype(2);
                break;

            case HUMMINGBIRD:
                entity.setSleepChronotype(1);
                break;

            case LARK:
                entity.setSleepChronotype(0);
                break;
        }
    }
}
