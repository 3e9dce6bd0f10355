/*
 * A single-method task that RunIfConnected runs only while a device is connected.
 */
package app.ble.service;

public interface RingTask {
    void call();
}
