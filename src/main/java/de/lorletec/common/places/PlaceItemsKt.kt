/*
 * Converts a Places SDK Place into a PlaceItem. It walks the address components, copies each
 * recognised type into the matching field, and then copies the coordinates. The result has no
 * place id or display texts, so its toString falls back to the address parts.
 */
package de.lorletec.common.places

import com.google.android.libraries.places.api.model.Place

fun Place.toPlaceItem(): PlaceItem {
    val item = PlaceItem()
    addressComponents?.asList()?.forEach { cmp ->
        val types = cmp.types
        if (types.contains("locality")) {
            item.city = cmp.name
        } else if (types.contains("postal_code")) {
            item.postalCode = cmp.name
        } else if (types.contains("country")) {
            item.country = cmp.name
            item.countryCode = cmp.shortName ?: cmp.name
        } else if (types.contains("route")) {
            item.route = cmp.name
        } else if (types.contains("street_number")) {
            item.streetNumber = cmp.name
        } else if (types.contains("sublocality") && item.city.isEmpty()) {
            item.city = cmp.name
        } else if (types.contains("administrative_area_level_1") && item.city.isEmpty()) {
            item.city = cmp.name
        }
    }
    item.latLng = latLng
    return item
}
