/*
 * Static setters that store a session store and a PusherManager into the fields of any
 * BaseAuthActivity, whatever its binding type B; the class-level B is not used by them.
 */
package de.lorletec.ui.auth;

import androidx.viewbinding.ViewBinding;

import app.nav.AuthDataStore;

import app.pusher.PusherManager;

public final class RegisterFieldInjector<B extends ViewBinding> {
    public static <B extends ViewBinding> void injectSessionStore(BaseAuthActivity<B> baseAuthActivity, AuthDataStore authDataStore) {
        baseAuthActivity.sessionStore = authDataStore;
    }

    public static <B extends ViewBinding> void injectPusherClient(BaseAuthActivity<B> baseAuthActivity, PusherManager pusherManager) {
        baseAuthActivity.pusherClient = pusherManager;
    }
}
