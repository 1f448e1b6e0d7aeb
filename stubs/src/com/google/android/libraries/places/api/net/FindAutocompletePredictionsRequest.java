// Stand-in for com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest of the Google Places SDK, which Maven Central does not serve.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;

import java.util.List;

/**
 * A typed query and the kinds of places ("(cities)", "address", "country") to suggest for it.
 */
public final class FindAutocompletePredictionsRequest {

    private String query;
    private List<String> typesFilter;
    private CancellationToken cancellationToken;

    private FindAutocompletePredictionsRequest() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getQuery() {
        return query;
    }

    public List<String> getTypesFilter() {
        return typesFilter;
    }

    public CancellationToken getCancellationToken() {
        return cancellationToken;
    }

    public static final class Builder {
        private final FindAutocompletePredictionsRequest request = new FindAutocompletePredictionsRequest();

        public Builder setQuery(String query) {
            request.query = query;
            return this;
        }

        public Builder setTypesFilter(List<String> typesFilter) {
            request.typesFilter = typesFilter;
            return this;
        }

        public Builder setSessionToken(AutocompleteSessionToken token) {
            // The token is dropped in this stub, unlike the Places SDK, whose request keeps it and
            // returns it from getSessionToken.
            return this;
        }

        public Builder setCancellationToken(CancellationToken token) {
            request.cancellationToken = token;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return request;
        }
    }
}
