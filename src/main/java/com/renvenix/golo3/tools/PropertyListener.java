/*
 * Callback that receives events from PropertyObservable, with the sender, the event number and the
 * event's arguments.
 */
package com.renvenix.golo3.tools;

/**
 * PropertyObservable 事件的接收方
 */
public interface PropertyListener {
    void onMessageReceive(Object sender, int eventId, Object... args);
}
