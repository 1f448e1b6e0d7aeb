// Stand-in for the Elnoro sensors' device library (com.elnoro.mds), which no public registry
// serves. The sensor is a device: this stand-in reaches none, so a connect or a request fails with
// an MdsException, and a subscription is accepted but never notified.
package com.elnoro.mds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Mds {
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Mds() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public void connect(String address, MdsConnectionListener listener) {
        handler.post(() -> listener.onError(new MdsException("No sensor reachable at " + address)));
    }

    public void disconnect(String address) {
    }

    public void get(String uri, String contract, MdsResponseListener listener) {
        handler.post(() -> listener.onError(new MdsException("No sensor answers " + uri)));
    }

    public MdsSubscription subscribe(String uri, String contract, MdsNotificationListener listener) {
        return new MdsSubscription();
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
