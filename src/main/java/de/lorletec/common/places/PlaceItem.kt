/*
 * Holds one place suggestion. The place id and three optional display texts are fixed at
 * construction, and the address fields are mutable and filled in afterwards. toString picks the
 * best text available.
 */
package de.lorletec.common.places

import com.google.android.gms.maps.model.LatLng

class PlaceItem(
    val placeId: String? = null,
    private val primaryText: CharSequence? = null,
    private val secondaryText: CharSequence? = null,
    private val fullText: CharSequence? = null
) {
    var latLng: LatLng? = null
    var country: String = ""
    var countryCode: String = ""
    var city: String = ""
    var postalCode: String = ""
    var route: String = ""
    var streetNumber: String = ""

    /**
     * Joins route and street number with a space and skips empty parts, so route "A" with number
     * "12" gives "A 12", and route "A" with no number gives "A".
     */
    val streetAddress: String
        get() = listOf(route, streetNumber).filter { it.isNotEmpty() }.joinToString(" ")

    fun getFullText(): CharSequence? {
        return fullText
    }

    fun getSecondaryText(): CharSequence? {
        return secondaryText
    }

    fun getPrimaryText(): CharSequence? {
        return primaryText
    }

    /**
     * Prefers full, then secondary, then primary text. Only when all three are null or empty does
     * it build text from the address: streetAddress "A 12", empty postal code, city "B" and code
     * "C" give "A 12, B, C".
     */
    override fun toString(): String {
        if (!fullText.isNullOrEmpty()) return fullText.toString()
        if (!secondaryText.isNullOrEmpty()) return secondaryText.toString()
        if (!primaryText.isNullOrEmpty()) return primaryText.toString()

        return listOf(streetAddress, postalCode, city, countryCode)
            .filter { it.isNotEmpty() }.joinToString(", ")
    }
}
