// Stand-in for the Elnoro device library's subscription callbacks (see Mds.java).
package com.elnoro.mds;

public interface MdsNotificationListener {
    void onNotification(String data);

    void onError(MdsException e);
}
