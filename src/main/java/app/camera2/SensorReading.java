package app.camera2;

/**
 * Readings of a workout session as the BLE sensors accumulate them; each implementation says what
 * its getters carry.
 */
public interface SensorReading {
    int getIntValue();

    float getFloatValue();

    Object getObjectValue();

    float getAverage();

    int getPeak();

    float getRate();

    long getTimestamp();

    boolean isEmpty();
}
