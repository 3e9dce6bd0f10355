/*
 * Loads heart-rate data for one day and exposes it through two LiveData holders: one for the day's
 * stored record and one for statistics derived from the day's readings. Callers invoke loadEntity
 * or loadStatistics with a date and observe getEntity or getStatistics for the results. Both loads
 * use setValue, so they must run on the main thread.
 */
package com.dravelio.ring.health.heartrate;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;

import java.util.Date;

import app.repository.TimingHeartRateRepository;

import app.data.store.HeartRateUtils;

import heartrate.HeartRateArrayEntry;
import heartrate.HeartRateBounds;

public class HeartRateViewModel extends ViewModel {

  private final MutableLiveData<TimingHeartRateEntity> entityLiveData;
  private final MutableLiveData<HeartRateBounds> statisticsLiveData;

  public HeartRateViewModel() {
    this.entityLiveData = new MutableLiveData<>();
    this.statisticsLiveData = new MutableLiveData<>();
  }

  public static int intOrZero(Integer value) {
    // Maps a null count to 0 so unboxing never fails.
    return value != null ? value : 0;
  }

  private void postEntity(TimingHeartRateEntity entity) {
    entityLiveData.setValue(entity);
  }

  public void loadEntity(Date date) {
    TimingHeartRateRepository entityHelper = new TimingHeartRateRepository();

    TimingHeartRateEntity entity = entityHelper.queryDay(date);
    // A day with no record still yields an entity carrying the date, so observers always receive a
    // non-null value.
    if (entity == null) {
      entity = new TimingHeartRateEntity();
      entity.setDate(date);
    }

    // Counters may be null on a new or partial record; zeroing them lets observers read them
    // without null checks.
    entity.setLightCount(intOrZero(entity.getLightCount()));
    entity.setWeightCount(intOrZero(entity.getWeightCount()));
    entity.setAnaerobicCount(intOrZero(entity.getAnaerobicCount()));
    entity.setAerobicCount(intOrZero(entity.getAerobicCount()));
    entity.setMaxCount(intOrZero(entity.getMaxCount()));

    postEntity(entity);
  }

  public void loadStatistics(Date date) {
    HeartRateArrayEntry dayArrayData = HeartRateUtils.getHeartRateConditionData(date);
    HeartRateBounds stats = HeartRateUtils.toStats(dayArrayData);
    // Derives bounds from the day's readings and publishes them in one step.
    statisticsLiveData.setValue(stats);
  }

  public MutableLiveData<HeartRateBounds> getStatistics() {
    return statisticsLiveData;
  }

  public MutableLiveData<TimingHeartRateEntity> getEntity() {
    return entityLiveData;
  }
}
