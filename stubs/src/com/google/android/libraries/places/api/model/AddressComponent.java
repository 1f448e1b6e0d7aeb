// Stand-in for com.google.android.libraries.places.api.model.AddressComponent of the Google Places SDK, which Maven Central does not serve.
package com.google.android.libraries.places.api.model;

import java.util.List;

/**
 * One part of an address (city, postal code, country ...) with the types it stands for.
 */
public final class AddressComponent {

    private final String name;
    private final String shortName;
    private final List<String> types;

    public AddressComponent(String name, String shortName, List<String> types) {
        this.name = name;
        this.shortName = shortName;
        this.types = types;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public List<String> getTypes() {
        return types;
    }
}
