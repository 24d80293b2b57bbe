/*
 * Callback with a single method that receives each delivered Event.
 */
package com.renvenix.golo3.message;

/**
 * Event 的接收方
 */
public interface EventListener {
    void onEvent(Event event);
}
