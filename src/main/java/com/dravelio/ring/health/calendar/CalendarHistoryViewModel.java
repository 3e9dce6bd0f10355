/*
 * Base for the calendar history view models: subclasses publish a CalendarHistoryData through
 * events and add their subscriptions to loadDisposables, which onCleared clears so pending loads
 * stop.
 */
package com.dravelio.ring.health.calendar;

import androidx.lifecycle.ViewModel;

import com.dravelio.ring.common.event.EventLiveData;

import io.reactivex.disposables.CompositeDisposable;

public abstract class CalendarHistoryViewModel extends ViewModel {
    protected EventLiveData<CalendarHistoryData> events = new EventLiveData<>();
    protected final CompositeDisposable loadDisposables = new CompositeDisposable();

    protected CalendarHistoryViewModel() {
    }

    public abstract void loadData();

    @Override
    protected void onCleared() {
        loadDisposables.clear();
        super.onCleared();
    }
}
