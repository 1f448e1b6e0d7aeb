/*
 * Static setters that write two a_2-wrapped dependencies into fields of a WebViewDialogFragment by
 * plain assignment.
 */
package de.lorletec.ui.webview;

import com.google.gson.Gson;

import ji.a_2;

import app.pusher.PusherManager;

public final class SessionInjector {
    public static void setConfigProvider(WebViewDialogFragment instance, a_2<Gson> configProvider) {
        instance.configProvider = configProvider;
    }

    public static void setLoaderProvider(WebViewDialogFragment instance, a_2<PusherManager> loaderProvider) {
        instance.loaderProvider = loaderProvider;
    }
}
