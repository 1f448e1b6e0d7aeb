/*
 * Static setters that store a method reference to each Lazy's get in WebViewDialogFragment's gson
 * and pusherClient fields, so nothing is taken from a Lazy until the fragment calls the field.
 */
package de.lorletec.ui.webview;

import com.google.gson.Gson;
import dagger.Lazy;
import app.pusher.PusherManager;

/**
 * Sets WebViewDialogFragment's injected fields.
 */
public final class WebViewDialogFragmentInjector {

    private WebViewDialogFragmentInjector() {
    }

    public static void setGsonProvider(WebViewDialogFragment instance, Lazy<Gson> value) {
        instance.gson = value::get;
    }

    public static void setImageLoaderProvider(WebViewDialogFragment instance, Lazy<PusherManager> value) {
        instance.pusherClient = value::get;
    }
}
