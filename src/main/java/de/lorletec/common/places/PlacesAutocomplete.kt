/*
 * Connects a Places autocomplete filter to either a plain EditText or an AutoCompleteTextView and
 * reports results through PlacesCallback. With an EditText, typed text goes through a debounced
 * filter, and the results arrive in onSuggestions. With an AutoCompleteTextView, an adapter over
 * the same filter fills the dropdown. A click reports the chosen texts and, once a detail filter
 * is set, also the fetched place. One filter instance serves both paths and the public methods
 * that change language, fields or fetch details.
 */
package de.lorletec.common.places

import android.content.Context
import android.widget.AutoCompleteTextView
import android.widget.EditText
import com.google.android.libraries.places.api.model.Place
import app.config2.ColorRes
import app.config2.DefaultsConfig
import app.config2.ThemeAttrs
import de.lorletec.common.views.autocomplete.AutoCompleteAdapter
import de.lorletec.common.views.autocomplete.DebouncedAutoCompleteFilter
import app.util2.AppUtils
import app.util.toStringOrEmpty
import widgets.DrawableEditText

/**
 * The primary constructor attaches no view, so suggestions and clicks are only wired through the
 * secondary constructors.
 */
class PlacesAutocomplete(
    private val context: Context,
    placesApiKey: String,
    language: String,
    private val callback: PlacesCallback,
) {

    /**
     * This one instance is shared by the adapter, the debounced filter and every public method, so
     * changing the language or field set affects all of them.
     */
    private var filter = PlacesAutocompleteFilter(context, placesApiKey, language)
    private var editText: EditText? = null
    private var autoCompleteView: AutoCompleteTextView? = null

    /**
     * Only assigned on the EditText path; it stays null for an AutoCompleteTextView.
     */
    private var suggestions: DebouncedAutoCompleteFilter<PlaceItem>? = null

    private var adapter: AutoCompleteAdapter<PlaceItem>? = null

    /**
     * Every method has an empty default body, so implementers override only the events they use.
     */
    interface PlacesCallback {
        fun onQueryStarted() {}
        fun onPlaceSelected(place: PlaceItem?) {}
        fun onLocationChosen(text: String, primaryText: String, secondaryText: String) {}
        fun onSuggestions(suggestions: List<PlaceItem>) {}
    }

    /**
     * The EditText path wires only the debounced text watcher and installs no adapter or click
     * handling.
     */
    constructor(
        context: Context,
        placesApiKey: String,
        language: String,
        editText: EditText,
        callback: PlacesCallback,
    ) : this(context, placesApiKey, language, callback) {
        setEditText(editText)
    }

    /**
     * Resolves the API key from a string resource. Any non-empty initial text is set before the
     * adapter is attached.
     */
    constructor(
        context: Context,
        placesApiKeyId: Int,
        language: String,
        autoCompleteTextView: AutoCompleteTextView,
        initialText: String?,
        callback: PlacesCallback,
    ) : this(context, context.getString(placesApiKeyId), language, callback) {
        if (!initialText.isNullOrEmpty()) {
            autoCompleteTextView.setText(initialText)
        }
        setAutoCompleteView(autoCompleteTextView)
    }

    private fun setupAdapter() {
        // The dropdown uses the configured layout and the shared filter as its data source.
        adapter = PlacesAdapter(DefaultsConfig.dropdownLayout, filter)
        attachAdapter()
    }

    private fun setupTextWatcher() {
        // A null result is forwarded as an empty list, so onSuggestions never receives null.
        suggestions = DebouncedAutoCompleteFilter(filter) { result ->
            callback.onSuggestions(result.orEmpty())
        }
        // On every text change, onQueryStarted fires before the text is handed to the debounced
        // filter.
        DrawableEditText(editText, 0, ThemeAttrs.clearIcon, ColorRes.firstColorId).setTextListener { text ->
            callback.onQueryStarted()
            suggestions?.filter(text)
        }
    }

    private fun setAutoCompleteView(auto: AutoCompleteTextView?) {
        autoCompleteView = auto
        setupAdapter()
    }

    private fun setEditText(edit: EditText?) {
        editText = edit
        setupTextWatcher()
    }

    private fun attachAdapter() {
        // This does nothing when no AutoCompleteTextView was given.
        autoCompleteView?.let {
            it.setAdapter(adapter)
            it.setOnItemClickListener { parent, _, position, _ ->
                val selected = parent.getItemAtPosition(position) as PlaceItem
                // The three texts are passed in the order primary, full and secondary.
                callback.onLocationChosen(selected.getPrimaryText().toStringOrEmpty(), selected.getFullText().toStringOrEmpty(), selected.getSecondaryText().toStringOrEmpty())
                // Details are fetched only after a detail filter has been set, for example by
                // fetchLatLng. The place then arrives later through the async callback.
                if (filter.hasPlaceDetailFilter()) {
                    filter.fetchPlaceDetails(selected) { place ->
                        callback.onPlaceSelected(place?.toPlaceItem())
                    }
                }
                // The keyboard is hidden on every selection, without waiting for the detail fetch.
                AppUtils.hideSoftInput(context, autoCompleteView)
            }
        }
    }

    fun getPlacesClient() = filter

    /**
     * This always requests only the NAME field, whatever detail filter is currently set.
     */
    fun fetchPlaceDetails(place: PlaceItem, onComplete: (place: Place?) -> Unit) = filter.fetchPlaceDetailsWithFields(place, listOf(Place.Field.NAME), onComplete)

    /**
     * The filter and editText are kept. The adapter is released, the debounce scope is cancelled
     * and the view reference is dropped.
     */
    fun reset() {
        adapter?.release()
        adapter = null
        suggestions?.cancelScope()
        autoCompleteView = null
    }

    fun close() {
        filter.setAddressFilter()
    }

    fun fetchLatLng() {
        // After this call, each dropdown click also fetches LAT_LNG details and reports them via
        // onPlaceSelected.
        filter.setPlaceDetailFilter(listOf(Place.Field.LAT_LNG))
    }

    fun setLanguage(language: String) {
        filter.setLanguage(language)
    }

}
