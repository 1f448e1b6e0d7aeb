package de.lorletec.ui.webview;

import com.google.gson.Gson;

import javax.inject.Provider;

import app.country.CountrySettings;
import app.feed.DeviceUuid;
import app.feed.ServiceUrls;

/**
 * Static setters that each assign one dependency to a field of a WebViewActivity; only the
 * DeviceUuid goes in as a provider, and no value is checked.
 */
public final class WebViewActivityInjector {
    public static void setDataProvider(WebViewActivity instance, Provider<DeviceUuid> dataProvider) {
        instance.deviceUuidFactory = dataProvider;
    }

    public static void setHelper(WebViewActivity instance, ServiceUrls helper) {
        instance.webUtils = helper;
    }

    public static void setGson(WebViewActivity instance, Gson gson) {
        instance.gson = gson;
    }

    /**
     * The CountrySettings passed here lands in the countrySettings field.
     */
    public static void setListener(WebViewActivity instance, CountrySettings listener) {
        instance.countrySettings = listener;
    }
}
