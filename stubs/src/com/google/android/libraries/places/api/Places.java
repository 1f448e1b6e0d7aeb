// Stand-in for com.google.android.libraries.places.api.Places of the Google Places SDK, which Maven Central does not serve.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.Locale;

/**
 * Holds the process-wide setup; the clients look places up with the device's Geocoder in the
 * locale given here.
 */
public final class Places {

    private static Locale locale;

    private Places() {
    }

    public static void initialize(Context context, String apiKey, Locale locale) {
        Places.locale = locale == null ? Locale.getDefault() : locale;
    }

    public static boolean isInitialized() {
        return locale != null;
    }

    public static void deinitialize() {
        locale = null;
    }

    public static PlacesClient createClient(Context context) {
        if (locale == null) {
            throw new IllegalStateException("Places must be initialized first");
        }
        return new PlacesClient(context.getApplicationContext(), locale);
    }
}
