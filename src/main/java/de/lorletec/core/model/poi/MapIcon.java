/*
 * Holds a marker image URL and the bitmap descriptors for its normal and selected look. Equality
 * and hashing use only imgUrl, so two icons with the same URL count as one in hash-based
 * collections, whatever their descriptors.
 */
package de.lorletec.core.model.poi;

import com.google.android.gms.maps.model.BitmapDescriptor;

/**
 * MapIcon is used for Markers on the map.
 */
public class MapIcon {
    public String imgUrl;

    public BitmapDescriptor descriptor;
    public BitmapDescriptor descriptorSelected;

    public MapIcon(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MapIcon mapIcon = (MapIcon) o;

        // Two icons with null URLs are equal, which matches hashCode returning 0 for a null URL.
        return imgUrl != null ? imgUrl.equals(mapIcon.imgUrl) : mapIcon.imgUrl == null;

    }

    @Override
    public int hashCode() {
        return imgUrl != null ? imgUrl.hashCode() : 0;
    }
}
