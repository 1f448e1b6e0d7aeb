// Stand-in for com.google.android.libraries.places.api.net.PlacesClient of the Google Places SDK, which Maven Central does not serve.
package com.google.android.libraries.places.api.net;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Suggests and fetches places through the device's Geocoder. The addresses of the latest
 * suggestions are kept under their place ids until the next search.
 */
public class PlacesClient {

    private static final int MAX_RESULTS = 5;

    private final Context context;
    private final Locale locale;
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Map<String, Address> suggested = new ConcurrentHashMap<>();

    public PlacesClient(Context context, Locale locale) {
        this.context = context;
        this.locale = locale;
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        TaskCompletionSource<FindAutocompletePredictionsResponse> source = request.getCancellationToken() == null
                ? new TaskCompletionSource<>() : new TaskCompletionSource<>(request.getCancellationToken());
        executor.execute(() -> {
            try {
                List<String> types = request.getTypesFilter() == null ? Collections.emptyList() : request.getTypesFilter();
                List<AutocompletePrediction> predictions = new ArrayList<>();
                // Clearing here means an id from any earlier search stops resolving in fetchPlace
                // as soon as a new search runs.
                suggested.clear();
                for (Address address : lookup(request.getQuery())) {
                    String primary = primaryText(address, types);
                    if (primary == null) {
                        continue;
                    }
                    // Place ids here are random UUIDs made anew on each search and kept only in
                    // this client, unlike the Places SDK's stable place ids, so the same address
                    // gets a different id every time it is found.
                    String placeId = UUID.randomUUID().toString();
                    suggested.put(placeId, address);
                    predictions.add(new AutocompletePrediction(placeId, primary, secondaryText(address, types)));
                }
                source.trySetResult(new FindAutocompletePredictionsResponse(predictions));
            } catch (IOException e) {
                // Failures arrive as IOException rather than the SDK's ApiException with a status
                // code.
                source.trySetException(e);
            }
        });
        return source.getTask();
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        TaskCompletionSource<FetchPlaceResponse> source = new TaskCompletionSource<>();
        Address address = suggested.get(request.getPlaceId());
        if (address == null) {
            // An id not from the latest search fails here, while the SDK looks any place id up on
            // its servers.
            source.setException(new IllegalArgumentException("Unknown place id " + request.getPlaceId()));
            return source.getTask();
        }
        List<Place.Field> fields = request.getPlaceFields();
        String name = fields.contains(Place.Field.NAME) ? primaryText(address, Collections.emptyList()) : null;
        LatLng latLng = fields.contains(Place.Field.LAT_LNG) && address.hasLatitude() && address.hasLongitude()
                ? new LatLng(address.getLatitude(), address.getLongitude()) : null;
        AddressComponents components = fields.contains(Place.Field.ADDRESS_COMPONENTS) ? components(address) : null;
        source.setResult(new FetchPlaceResponse(new Place(name, latLng, components)));
        return source.getTask();
    }

    private List<Address> lookup(String query) throws IOException {
        if (query == null || query.trim().isEmpty()) {
            return Collections.emptyList();
        }
        if (!Geocoder.isPresent()) {
            throw new IOException("No geocoder on this device");
        }
        List<Address> found = new Geocoder(context, locale).getFromLocationName(query, MAX_RESULTS);
        return found == null ? Collections.emptyList() : found;
    }

    /**
     * The name shown for an address, or null when it is not of the kind asked for.
     */
    private static String primaryText(Address address, List<String> types) {
        if (types.contains("country")) {
            return address.getCountryName();
        }
        if (types.contains("(cities)")) {
            return address.getLocality();
        }
        if (types.contains("address")) {
            return address.getThoroughfare() == null ? null : join(" ", address.getThoroughfare(), address.getSubThoroughfare());
        }
        if (address.getFeatureName() != null) {
            return address.getFeatureName();
        }
        return address.getLocality() != null ? address.getLocality() : address.getCountryName();
    }

    private static String secondaryText(Address address, List<String> types) {
        if (types.contains("country")) {
            return "";
        }
        if (types.contains("address")) {
            return join(", ", join(" ", address.getPostalCode(), address.getLocality()), address.getCountryName());
        }
        return join(", ", address.getAdminArea(), address.getCountryName());
    }

    private static AddressComponents components(Address address) {
        List<AddressComponent> list = new ArrayList<>();
        add(list, address.getLocality(), null, "locality");
        add(list, address.getPostalCode(), null, "postal_code");
        add(list, address.getCountryName(), address.getCountryCode(), "country");
        add(list, address.getThoroughfare(), null, "route");
        add(list, address.getSubThoroughfare(), null, "street_number");
        add(list, address.getSubLocality(), null, "sublocality");
        add(list, address.getAdminArea(), null, "administrative_area_level_1");
        return new AddressComponents(list);
    }

    private static void add(List<AddressComponent> list, String name, String shortName, String type) {
        if (name != null) {
            list.add(new AddressComponent(name, shortName, Collections.singletonList(type)));
        }
    }

    private static String join(String separator, String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part == null || part.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(part);
        }
        return sb.toString();
    }
}
