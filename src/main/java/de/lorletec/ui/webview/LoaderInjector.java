/*
 * Static setters that each assign one dependency to a field of a WebViewFragment; the helper and
 * the Gson go in as instances, the rest as providers that are stored without being called, and no
 * value is checked.
 */
package de.lorletec.ui.webview;

import com.google.gson.Gson;

import javax.inject.Provider;

import app.callback.UserSettings2;
import app.feed.ServiceUrls;
import app.nav.PreferenceStore;
import app.pusher.PusherManager;

public final class LoaderInjector {
    public static void setHelper(WebViewFragment instance, ServiceUrls helper) {
        instance.webUtils = helper;
    }

    public static void setImageLoaderProvider(WebViewFragment instance, Provider<PusherManager> imageLoaderProvider) {
        instance.pusherClient = imageLoaderProvider;
    }

    /**
     * The provider given here is stored in the settings field.
     */
    public static void setPresenterProvider(WebViewFragment instance, Provider<UserSettings2> presenterProvider) {
        instance.settings = presenterProvider;
    }

    public static void setGson(WebViewFragment instance, Gson gson) {
        instance.gson = gson;
    }

    /**
     * The provider given here is stored in the clientProvider field.
     */
    public static void setSessionProvider(WebViewFragment instance, Provider<PreferenceStore> sessionProvider) {
        instance.clientProvider = sessionProvider;
    }
}
