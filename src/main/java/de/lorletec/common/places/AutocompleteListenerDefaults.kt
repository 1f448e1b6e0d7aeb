/*
 * Holds static no-op bodies for four hooks that each take a PlacesAutocomplete.PlacesCallback.
 * Every method ignores all its arguments and returns at once, so calling any of them has no
 * effect.
 */
package de.lorletec.common.places

object AutocompleteListenerDefaults {
    @JvmStatic
    fun onItemSelected(callback: PlacesAutocomplete.PlacesCallback, item: PlaceItem?) {
    }

    @JvmStatic
    fun onPredictionPicked(
        callback: PlacesAutocomplete.PlacesCallback,
        primaryText: String,
        fullText: String,
        secondaryText: String
    ) {
    }

    @JvmStatic
    fun hideProgress(callback: PlacesAutocomplete.PlacesCallback) {}

    @JvmStatic
    fun showPredictions(callback: PlacesAutocomplete.PlacesCallback, getPredictions: List<PlaceItem>?) {}
}
