// Stand-in for the Elnoro device library's Bluetooth manager (see ../../Mds.java).
package com.elnoro.mds.internal.connectivity;

public enum BleManager {
    INSTANCE
}
