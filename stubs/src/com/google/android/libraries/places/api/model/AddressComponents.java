// Stand-in for com.google.android.libraries.places.api.model.AddressComponents of the Google Places SDK, which Maven Central does not serve.
package com.google.android.libraries.places.api.model;

import java.util.List;

/**
 * The parts of a place's address.
 */
public final class AddressComponents {

    private final List<AddressComponent> components;

    public AddressComponents(List<AddressComponent> components) {
        this.components = components;
    }

    public List<AddressComponent> asList() {
        return components;
    }
}
