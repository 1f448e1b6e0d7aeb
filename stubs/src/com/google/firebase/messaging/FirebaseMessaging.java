// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, not served here): the push
// service is not rebuilt; it hands this installation one registration token, made once per run, as the
// service hands a device its token. No message is ever delivered through it.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final String token = "fcm-" + UUID.randomUUID();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
