// Stand-in for the Elnoro device library's request callbacks (see Mds.java).
package com.elnoro.mds;

public interface MdsResponseListener {
    default void onSuccess(String data) {
        onSuccess(data, null);
    }

    void onSuccess(String data, MdsHeader header);

    void onError(MdsException e);
}
