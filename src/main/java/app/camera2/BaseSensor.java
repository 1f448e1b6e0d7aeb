package app.camera2;

import app.util2.EmptyChecks;

/**
 * A sensor that publishes a profile's readings to a channel of its session; start binds the
 * channel, clear and release drop it.
 */
public abstract class BaseSensor implements Sensor {
    /**
     * The profile the readings belong to.
     */
    protected final String name;
    protected SensorSession session;
    protected LivestreamListener listener;
    /**
     * The bound channel, empty while none is bound.
     */
    protected String address;
    protected boolean enabled;

    protected BaseSensor(String profileId, SensorSession session) {
        this.name = profileId;
        this.session = session;
    }

    public abstract void start(String deviceId, LivestreamListener listener, Object... args);

    protected abstract void unbind();

    /**
     * Active while enabled and bound to a channel.
     */
    public boolean isActive() {
        return enabled && !EmptyChecks.isEmptyString(address);
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
    }

    /**
     * Unbinds the channel, if any, and forgets it and the listener.
     */
    public void clear() {
        if (session != null && !EmptyChecks.isEmptyString(address)) {
            unbind();
        }
        address = null;
        listener = null;
        enabled = false;
    }

    @Override
    public void release() {
        clear();
        session = null;
    }
}
