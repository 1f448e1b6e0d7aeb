// Stand-in for the Elnoro sensors' device library (com.elnoro.mds), which no public registry
// serves. The sensor is a device, not rebuilt: this stand-in plays the sensors the app connects to,
// one per well-formed Bluetooth address, with that address without its colons as serial. A connect
// completes and is announced to the subscribers of MDS/ConnectedDevices, a disconnect ends it and is
// announced without a connection; another address fails with an MdsException, as does a request
// (no sensor answers one). A subscription to "<serial>/<resource>" of a connected sensor receives
// what the sensor measures there, which a run hands in through measure. Answers arrive on the main
// thread.
package com.elnoro.mds;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.AbstractMap.SimpleEntry;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Mds {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /** The connected sensors' connection listeners by address. */
    private static final Map<String, MdsConnectionListener> connections = new ConcurrentHashMap<>();
    /** Each subscription's listener under the resource it follows. */
    private static final List<Map.Entry<String, MdsNotificationListener>> subscriptions = new CopyOnWriteArrayList<>();

    private Mds() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The sensor at address measures: data, its notification, goes to each subscription to the
     * resource (such as "/Meas/Acc") of that sensor while it is connected, whatever its rate.
     */
    public static void measure(String address, String resource, String data) {
        handler.post(() -> {
            for (Map.Entry<String, MdsNotificationListener> subscription : subscriptions) {
                if (connections.containsKey(address) && subscription.getKey().startsWith(serial(address) + resource)) {
                    subscription.getValue().onNotification(data);
                }
            }
        });
    }

    public void connect(String address, MdsConnectionListener listener) {
        handler.post(() -> {
            if (!BluetoothAdapter.checkBluetoothAddress(address)) {
                listener.onError(new MdsException("No sensor reachable at " + address));
                return;
            }
            connections.put(address, listener);
            listener.onConnect(address);
            listener.onConnectionComplete(address, serial(address));
            announce(address, "{}");
        });
    }

    public void disconnect(String address) {
        handler.post(() -> {
            MdsConnectionListener listener = connections.remove(address);
            if (listener != null) {
                listener.onDisconnect(address);
                announce(address, "null");
            }
        });
    }

    public void get(String uri, String contract, MdsResponseListener listener) {
        handler.post(() -> listener.onError(new MdsException("No sensor answers " + uri)));
    }

    public MdsSubscription subscribe(String uri, String contract, MdsNotificationListener listener) {
        Map.Entry<String, MdsNotificationListener> subscription;
        try {
            subscription = new SimpleEntry<>(new JSONObject(contract).getString("Uri"), listener);
        } catch (JSONException e) {
            handler.post(() -> listener.onError(new MdsException("No resource in " + contract)));
            return new MdsSubscription(() -> { });
        }
        subscriptions.add(subscription);
        return new MdsSubscription(() -> subscriptions.remove(subscription));
    }

    private static String serial(String address) {
        return address.replace(":", "");
    }

    /** Tells the subscribers of the connected devices of the sensor's connection (null once it ended). */
    private static void announce(String address, String connection) {
        String data = "{\"Body\":{\"deviceInfo\":{\"mac\":\"" + address + "\",\"serial\":\"" + serial(address)
                + "\"},\"connection\":" + connection + "}}";
        for (Map.Entry<String, MdsNotificationListener> subscription : subscriptions) {
            if (subscription.getKey().endsWith("MDS/ConnectedDevices")) {
                subscription.getValue().onNotification(data);
            }
        }
    }

    public static class Builder {
        private Builder() {
        }

        public Builder logLevel(Logger.LogLevel level) {
            return this;
        }

        public Mds build(Context context) {
            return new Mds();
        }
    }
}
