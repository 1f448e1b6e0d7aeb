package de.lorletec.ui.base;

import androidx.annotation.NonNull;

import de.lorletec.core.api.service.AuthService;

import app.nav.PreferenceStore;

import app.callback.UserSettings2;

/**
 * Each setter writes exactly the field it assigns. Values wrapped in ji.a_2 are stored as given,
 * without being unwrapped.
 */
public final class BaseActivityAccessor<B extends androidx.viewbinding.ViewBinding> {
    public static <B extends androidx.viewbinding.ViewBinding> void setAuthService(@NonNull BaseActivity<B> object, ji.a_2<AuthService> value) {
        object.authService = value;
    }
    public static <B extends androidx.viewbinding.ViewBinding> void setSettings(@NonNull BaseActivity<B> object, ji.a_2<t5.k_2> value) {
        object.jobManager = value;
    }
    public static <B extends androidx.viewbinding.ViewBinding> void setEventBus(@NonNull BaseActivity<B> object, PreferenceStore value) {
        object.prefs = value;
    }
    public static <B extends androidx.viewbinding.ViewBinding> void setUserProvider(@NonNull BaseActivity<B> object, ji.a_2<UserSettings2> value) {
        object.userSettings = value;
    }
}
