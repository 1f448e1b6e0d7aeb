/*
 * Concrete application that keeps a static device id and, once BaseApp setup is done, starts the
 * Bluetooth state manager. It passes that manager the injected HTTP client provider and the shared
 * preferences. attachBaseContext fills the device id before the locale-wrapped context is
 * attached.
 */
package de.lorletec;

import app.country.CountrySettings;

import android.content.Context;

import app.bluetooth2.BluetoothStateManager;

import app.eventindex.BooleanConstants;

import de.lorletec.ui.auth.RegisterActivity;

import app.intents.LocaleHelper;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public class LorleTecApp extends BaseApp {

    protected Provider<OkHttpClient> clientProvider;

    private static String deviceId;

    /**
     * Returns null while the flag is off, whatever value is stored. Not named getDeviceId, which
     * Context declares since API 34.
     */
    public static String getAppDeviceId() {
        if (!BooleanConstants.deviceIdEnabled) {
            return null;
        }
        return deviceId;
    }

    public static void setDeviceId(String deviceId) {

        LorleTecApp.deviceId = deviceId;
    }

    @Override
    protected void attachBaseContext(Context base) {

        // Read from the unwrapped base context before the locale is applied. The value comes from
        // CountrySettings.getStoredCountry.
        deviceId = CountrySettings.getStoredCountry(base);
        base = LocaleHelper.applySupportedLocale(base);
        super.attachBaseContext(base);

    }

    @Override
    public void onCreate() {
        // super.onCreate runs first, so all BaseApp setup is complete before Bluetooth starts.
        super.onCreate();
        BluetoothStateManager.initWith(this, clientProvider, preferences.getSharedPreferences());
    }

    public static void startRegistration(Context context) {
        RegisterActivity.start(context);
    }
}
