package com.dravelio.ring.health.calendar;

import androidx.lifecycle.ViewModel;

import com.dravelio.ring.common.event.EventLiveData;

/**
 * Base class for the per-type history models. Subclasses publish loaded data through events, which
 * the activity observes.
 */
public abstract class CalendarHistoryViewModel extends ViewModel {
    protected EventLiveData<CalendarHistoryData> events = new EventLiveData<>();

    protected CalendarHistoryViewModel() {
    }

    public abstract void loadData();
}
