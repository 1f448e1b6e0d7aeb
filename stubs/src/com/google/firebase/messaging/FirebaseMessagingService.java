// Stand-in for Firebase Cloud Messaging's service base class (firebase-messaging, not served here): a plain
// Service whose callbacks the app overrides; with no push service, nothing calls them.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
