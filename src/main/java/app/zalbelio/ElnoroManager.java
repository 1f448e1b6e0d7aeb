/*
 * Process-wide wrapper around the Mds sensor library: init builds the Mds instance once, and
 * connect, disconnect, get and subscribe forward to it, so they need init first while mMds is null
 * before it. Sensor subscriptions post a JSON {"Uri": serial+path} body to the EventListener
 * resource, and the shared Gson is handed to typed JSON listeners before subscribing.
 * Connected-device changes come out as an RxJava Observable fed by ConnectedDevicesListener, which
 * parses with this manager's gson. observeConnectedDevices keeps at most one subscription alive,
 * disposing the old one before creating the next.
 */
package app.zalbelio;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elnoro.mds.Logger;
import com.elnoro.mds.Mds;
import com.elnoro.mds.MdsConnectionListener;
import com.elnoro.mds.MdsNotificationListener;
import com.elnoro.mds.MdsResponseListener;
import com.elnoro.mds.MdsSubscription;
import com.elnoro.mds.internal.connectivity.BleManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import app.callback.ValueCallback2;

import de.lorletec.elnoro.model.Acceleration;
import de.lorletec.elnoro.model.AngularVelocity;
import de.lorletec.elnoro.model.BatteryInfo;
import de.lorletec.elnoro.model.HRData;
import de.lorletec.elnoro.model.MagneticField;
import de.lorletec.elnoro.model.MdsConnectedDevice;
import de.lorletec.elnoro.model.MdsUri;

import debug.DebugLog;

import com.polidea.rxandroidble2.LogOptions;
import com.polidea.rxandroidble2.RxBleClient;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A single-constant enum makes one instance, so the fields below are shared by every caller.
 */
public enum ElnoroManager {

    Instance;

    //########################################################################
    //#
    //# PROPERTIES
    //#
    //########################################################################

    private boolean isInit;
    /**
     * Null until init runs; isReady reports exactly this.
     */
    private Mds mMds;
    /**
     * Created here and recreated in init; subscribe methods give listeners this reference, and
     * ConnectedDevicesListener reads it on each notification.
     */
    public Gson gson = new GsonBuilder().create();
    private Context context;
    private BleManager bleManager;
    /**
     * The one live connected-devices subscription, or null when none is active.
     */
    private CompositeDisposable mConnectionChangesSubscription;

    //########################################################################
    //#
    //# CONNECTED DEVICES
    //#
    //########################################################################

    private void subscribeConnectedDevices(ObservableEmitter<MdsConnectedDevice> subscriber) {
        // Registers for the ConnectedDevices resource through the EventListener path;
        // ConnectedDevicesListener parses each notification and pushes it to this emitter.
        MdsSubscription connectedDevicesSubscription = mMds.subscribe("suunto://MDS/EventListener",
                gson.toJson(
                        new MdsUri("suunto://MDS/ConnectedDevices")),
                new ConnectedDevicesListener(this, subscriber));
        // Disposing the Rx subscription runs this cancellable, so it also ends the MDS
        // subscription.
        subscriber.setCancellable(connectedDevicesSubscription::unsubscribe);
    }

    /**
     * refValue is the JSON body posted to path, e.g. the output of buildSubscriptionUri.
     */
    public MdsSubscription subscribe(String path, String refValue,
            MdsNotificationListener listener) {
        return mMds.subscribe(path, refValue, listener);
    }

    //########################################################################
    //#
    //# SUBSCRIPTIONS
    //#
    //########################################################################

    public MdsSubscription subscribeAcceleration(String serial, int sampleRate,
            JsonNotificationListener<Acceleration> listener) {
        // The listener parses each notification with this Gson and reports an error instead when
        // gson is unset.
        listener.gson = gson;
        // E.g. serial "ABC" and sampleRate 52 give the body {"Uri": "ABC/Meas/Acc/52"}.
        String uri = buildSubscriptionUri(serial, "/Meas/Acc/" + sampleRate);
        return subscribe("suunto://MDS/EventListener", uri, listener);
    }

    /**
     * Takes a plain listener, so notifications arrive as raw JSON strings with no Gson attached;
     * subscribeAngularVelocity subscribes to the same Gyro path with typed parsing.
     */
    public MdsSubscription subscribeGyroscope(String serial, int sampleRate,
            MdsNotificationListener listener) {
        String uri = buildSubscriptionUri(serial, "/Meas/Gyro/" + sampleRate);
        return subscribe("suunto://MDS/EventListener", uri, listener);
    }

    public MdsSubscription subscribeAngularVelocity(String serial, int sampleRate,
            JsonNotificationListener<AngularVelocity> listener) {
        listener.gson = gson;
        String uri = buildSubscriptionUri(serial, "/Meas/Gyro/" + sampleRate);
        return subscribe("suunto://MDS/EventListener", uri, listener);
    }

    public MdsSubscription subscribeHeartRate(String serial, JsonNotificationListener<HRData> listener) {
        listener.gson = gson;
        // The heart-rate path has no sample-rate segment, unlike the other measurements.
        String uri = buildSubscriptionUri(serial, "/Meas/Hr");
        return subscribe("suunto://MDS/EventListener", uri, listener);
    }

    public MdsSubscription subscribeMagneticField(String serial, int sampleRate,
            JsonNotificationListener<MagneticField> listener) {
        listener.gson = gson;
        String uri = buildSubscriptionUri(serial, "/Meas/Magn/" + sampleRate);
        return subscribe("suunto://MDS/EventListener", uri, listener);
    }

    /**
     * Each call disposes the previous mConnectionChangesSubscription before replacing it;
     * unsubscribeConnectedDevices disposes the current one.
     */
    public void observeConnectedDevices(ValueCallback2<MdsConnectedDevice> listener) {
        unsubscribeConnectedDevices();
        mConnectionChangesSubscription = new CompositeDisposable();
        Observable<MdsConnectedDevice> connectedObserver =
                Instance.connectedDevices();
        // Errors are only printed; after one, Rx ends the stream and no further devices arrive
        // until observeConnectedDevices is called again.
        mConnectionChangesSubscription.add(connectedObserver.subscribe(listener::onSuccess,
                Throwable::printStackTrace));
    }

    public void unsubscribeConnectedDevices() {
        if (mConnectionChangesSubscription != null) {
            mConnectionChangesSubscription.dispose();
            mConnectionChangesSubscription = null;
        }
    }

    /**
     * Cold Observable: each subscriber opens its own MDS subscription when it subscribes.
     */
    public Observable<MdsConnectedDevice> connectedDevices() {
        return Observable.<MdsConnectedDevice>create(subscriber
                -> subscribeConnectedDevices(subscriber))
                .filter(deviceInfo -> deviceInfo != null);
    }

    //########################################################################
    //#
    //# MDS-METHODS
    //#
    //########################################################################

    public void connect(String address, MdsConnectionListener listener) {
        // Needs init first, since mMds is null before it; the same holds for disconnect and get.
        mMds.connect(address, listener);
    }

    public void disconnect(String address) {
        mMds.disconnect(address);
    }

    /**
     * serial and path are inserted unescaped, so they must hold no quotes or backslashes; e.g.
     * "ABC" and "/Meas/Hr" give {"Uri": "ABC/Meas/Hr"}.
     */
    public String buildSubscriptionUri(String serial, String path) {
        return "{\"Uri\": \"" + serial + path + "\"}";
    }

    public void get(String serial, String path, String paramJson, MdsResponseListener listener) {
        mMds.get("suunto://" + serial + path, paramJson, listener);
    }

    public void getBatteryInfo(String serial, JsonResponseListener<BatteryInfo> listener) {
        // The listener needs this Gson to turn the response body into BatteryInfo in
        // onSuccess(String, MdsHeader).
        listener.gson = gson;
        get(serial, "/System/Energy/Level", null, listener);
    }

    //########################################################################
    //#
    //# METHODS
    //#
    //########################################################################

    public void init(Context context) {

        // Later calls return here, so the first context is kept and later ones are ignored.
        if (isInit) {
            return;
        }
        isInit = true;
        this.context = context;

        DebugLog.enabled = false;
        RxBleClient.updateLogOptions(new LogOptions.Builder().setLogLevel(Integer.MAX_VALUE).build());
        // The Mds logger is set to ERROR and then kept off the OS log by the next lines.
        mMds = Mds.builder().logLevel(Logger.LogLevel.ERROR).build(context);
        Logger.setPipeToOSLoggingEnabled(false);
        bleManager = BleManager.INSTANCE;
        gson = new GsonBuilder().create();
    }


    /**
     * True once init has built mMds; calls that forward to it need this.
     */
    public boolean isReady() {
        return mMds != null;
    }
}
