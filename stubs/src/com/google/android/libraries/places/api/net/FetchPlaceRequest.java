// Stand-in for com.google.android.libraries.places.api.net.FetchPlaceRequest of the Google Places SDK, which Maven Central does not serve.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;

import java.util.List;

/**
 * Asks for the given fields of one suggested place.
 */
public final class FetchPlaceRequest {

    private final String placeId;
    private final List<Place.Field> fields;

    private FetchPlaceRequest(String placeId, List<Place.Field> fields) {
        this.placeId = placeId;
        this.fields = fields;
    }

    public static Builder builder(String placeId, List<Place.Field> fields) {
        return new Builder(new FetchPlaceRequest(placeId, fields));
    }

    public String getPlaceId() {
        return placeId;
    }

    public List<Place.Field> getPlaceFields() {
        return fields;
    }

    public static final class Builder {
        private final FetchPlaceRequest request;

        Builder(FetchPlaceRequest request) {
            this.request = request;
        }

        public Builder setSessionToken(AutocompleteSessionToken token) {
            // The token is ignored in this stub, unlike the Places SDK, whose request keeps it and
            // returns it from getSessionToken.
            return this;
        }

        public FetchPlaceRequest build() {
            return request;
        }
    }
}
