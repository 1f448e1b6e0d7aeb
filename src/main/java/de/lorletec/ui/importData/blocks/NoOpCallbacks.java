/*
 * Holds empty bodies for the Callbacks default methods onCalendar and onMessage, so those events
 * have no effect unless they are overridden.
 */
package de.lorletec.ui.importData.blocks;

import app.camera2.SensorReading;

/** Empty handlers for TimerContentBase.Callbacks. */
public final class NoOpCallbacks {
    public static void ignoreCallbacks(TimerContentBase.Callbacks sink) {
    }

    public static void ignoreCallbacksWith(TimerContentBase.Callbacks sink, String message, int code, SensorReading device) {
    }
}
