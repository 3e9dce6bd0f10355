package com.dravelio.ring.common.event;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * A MutableLiveData channel of EventViewModel. observe, observeForever and observeEvent deliver
 * only the values set after the observer subscribed, so a screen reacts to what happens after it
 * opened; observeInActivity (the cards of a list) also gets the last value at once, unless clear
 * marked it as consumed.
 */
public class EventLiveData<T> extends MutableLiveData<T> {

    /** Counts every value set; postValue reaches setValue on the main thread. */
    private int version = 0;
    /** Values up to this version are not delivered to observers added after clear(). */
    private int clearedVersion = 0;
    private final Map<Observer<? super T>, Observer<T>> wrappers = new HashMap<>();

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    /**
     * Each value posted reaches setValue on the main thread, in the order posted, so an observer
     * counting events gets every one; MutableLiveData's postValue keeps only the last value posted
     * before the main thread runs.
     */
    @Override
    public void postValue(T value) {
        new Handler(Looper.getMainLooper()).post(() -> setValue(value));
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrap(observer, version));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(wrap(observer, version));
    }

    /** Delivers only the values set after this call, while the owner is active. */
    public void observeEvent(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrap(observer, version));
    }

    /** Observes for as long as the activity lives, starting with the last value. */
    public void observeInActivity(@NonNull AppCompatActivity activity, @NonNull Observer<? super T> observer) {
        super.observe(activity, wrap(observer, clearedVersion));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        Observer<T> wrapper = wrappers.remove(observer);
        if (wrapper == null) {
            wrappers.values().remove(observer);
        }
        super.removeObserver(wrapper != null ? wrapper : observer);
    }

    /**
     * The current value is treated as delivered: observeInActivity observers added from now on
     * skip it.
     */
    public void clear() {
        clearedVersion = version;
    }

    private Observer<T> wrap(Observer<? super T> observer, int skipUpTo) {
        Observer<T> wrapper = value -> {
            if (version > skipUpTo) {
                observer.onChanged(value);
            }
        };
        wrappers.put(observer, wrapper);
        return wrapper;
    }
}
