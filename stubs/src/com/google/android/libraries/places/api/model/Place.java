// Stand-in for com.google.android.libraries.places.api.model.Place of the Google Places SDK, which Maven Central does not serve.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

/**
 * A fetched place; only the fields asked for are filled.
 */
public final class Place {

    public enum Field {
        NAME, LAT_LNG, ADDRESS_COMPONENTS
    }

    private final String name;
    private final LatLng latLng;
    private final AddressComponents addressComponents;

    public Place(String name, LatLng latLng, AddressComponents addressComponents) {
        this.name = name;
        this.latLng = latLng;
        this.addressComponents = addressComponents;
    }

    public String getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }
}
