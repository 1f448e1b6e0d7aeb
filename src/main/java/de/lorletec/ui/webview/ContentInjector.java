/*
 * Static setters that each write one dependency straight into a field of a
 * WebViewBottomDialogFragment; providers are stored without being called, and no value is checked
 * for null.
 */
package de.lorletec.ui.webview;

import com.google.gson.Gson;

import javax.inject.Provider;

import app.country.ThemeManager;
import app.pusher.PusherManager;

public final class ContentInjector {
    /**
     * The ThemeManager passed here lands in the configuration field, whatever the parameter name
     * says.
     */
    public static void setClientHandler(WebViewBottomDialogFragment instance, ThemeManager clientHandler) {
        instance.configuration = clientHandler;
    }

    public static void setGsonProvider(WebViewBottomDialogFragment instance, Provider<Gson> gsonProvider) {
        instance.gson = gsonProvider;
    }

    public static void setImageLoaderProvider(WebViewBottomDialogFragment instance, Provider<PusherManager> imageLoaderProvider) {
        instance.pusherClient = imageLoaderProvider;
    }
}
