/*
 * Declares a source whose values can be delivered to an RxJava Observer.
 */
package app.observe;

import io.reactivex.Observer;

public interface Subscribable<T> {
    void subscribe(Observer<? super T> observer);
}
