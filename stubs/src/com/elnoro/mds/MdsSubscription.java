// Stand-in for the Elnoro device library's subscription handle (see Mds.java).
package com.elnoro.mds;

public class MdsSubscription {
    private final Runnable cancel;

    MdsSubscription(Runnable cancel) {
        this.cancel = cancel;
    }

    public void unsubscribe() {
        cancel.run();
    }
}
