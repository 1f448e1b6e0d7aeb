// Stand-in for Firebase's app options (firebase-common, not served here): the sender id the app checks.
package com.google.firebase;

public final class FirebaseOptions {
    private String gcmSenderId;

    public String getGcmSenderId() {
        return gcmSenderId;
    }
}
