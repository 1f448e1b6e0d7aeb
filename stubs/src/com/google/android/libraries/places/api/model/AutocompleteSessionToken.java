// Stand-in for com.google.android.libraries.places.api.model.AutocompleteSessionToken of the Google Places SDK, which Maven Central does not serve.
package com.google.android.libraries.places.api.model;

import java.util.UUID;

/**
 * Ties the predictions of one search to the place fetched after it.
 */
public final class AutocompleteSessionToken {

    private final String id = UUID.randomUUID().toString();

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken();
    }

    @Override
    public String toString() {
        return id;
    }
}
