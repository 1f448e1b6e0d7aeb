// Stand-in for the Elnoro device library's subscription handle (see Mds.java).
package com.elnoro.mds;

public class MdsSubscription {
    public void unsubscribe() {
    }
}
