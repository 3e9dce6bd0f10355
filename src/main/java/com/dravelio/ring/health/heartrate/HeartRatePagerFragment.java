/*
 * Supplies the paging start and the date broadcast shared by the week and month heart-rate pagers.
 * The range starts at the date of the first stored record, or at now when there are none.
 * setCurrentPager publishes a date to the app-wide selectedDate.
 */
package com.dravelio.ring.health.heartrate;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.health.PagerFragment;

import java.util.Date;
import java.util.List;

import app.repository.TimingHeartRateRepository;

public abstract class HeartRatePagerFragment extends PagerFragment {
  @Override
  protected Date getStartDate() {
    List<TimingHeartRateEntity> list = TimingHeartRateRepository.getInstance().queryAll();
    if (list.isEmpty()) {
      return new Date();
    }

    return list.get(0).getDate();
  }

  @Override
  protected void setCurrentPager(Date date) {
    RingApplication.eventViewModel.selectedDate.setValue(date);
  }
}
