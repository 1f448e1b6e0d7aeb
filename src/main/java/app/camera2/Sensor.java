package app.camera2;

/**
 * A consumer of heart rate readings from the BLE service; getType tells the kinds apart (2 the
 * presence channel, 3 the on-screen display).
 */
public interface Sensor {
    int getType();

    boolean isEnabled();

    void enable();

    void onHrUpdate(float hrBpm);

    void release();
}
