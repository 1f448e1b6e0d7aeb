// Stand-in for the Elnoro device library's connection callbacks (see Mds.java).
package com.elnoro.mds;

public interface MdsConnectionListener {
    void onConnect(String address);

    void onConnectionComplete(String address, String serial);

    void onError(MdsException e);

    void onDisconnect(String address);
}
