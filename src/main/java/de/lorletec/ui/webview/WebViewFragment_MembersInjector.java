/*
 * Static setter that stores the given Gson in WebViewFragment's gson field; the class cannot be
 * instantiated.
 */
package de.lorletec.ui.webview;

import com.google.gson.Gson;

/**
 * Sets WebViewFragment's injected fields.
 */
public final class WebViewFragment_MembersInjector {

    private WebViewFragment_MembersInjector() {
    }

    public static void injectJson(WebViewFragment instance, Gson value) {
        instance.gson = value;
    }
}
