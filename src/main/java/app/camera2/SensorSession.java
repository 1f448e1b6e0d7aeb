package app.camera2;

/**
 * The pub/sub session sensors publish their readings through: channels are bound per sensor, and
 * the session's member type tells others which kind of sensor is sending.
 */
public interface SensorSession {
    boolean bindSensor(String channelName, LivestreamListener listener);

    boolean bindSensors(String channelName, LivestreamListener listener, String... events);

    void unbindSensor(String channelName);

    void bindAddress(String address);

    void updateType(int type);

    void setDefaultType(int type);

    void saveState(String channel, String eventName, String data);
}
