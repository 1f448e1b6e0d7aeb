/*
 * Serves Places SDK autocomplete as an AutoCompleteApi of PlaceItem. search turns a query into
 * PlaceItems built from predictions, and the fetch and lookup methods run follow-up requests that
 * report through callbacks. All requests share one session token, which is replaced only after a
 * successful place-details fetch, so a run of searches plus the details fetch for the picked item
 * form one session. Construction and setLanguage both reinitialise the process-wide Places SDK and
 * create a new client. setAddressFilter switches both the search types and the details fields.
 */
package de.lorletec.common.places

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import de.lorletec.common.views.autocomplete.AutoCompleteApi
import app.util2.AppUtils
import app.util2.Base64Util
import app.intents.LocaleHelper
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext
import java.util.concurrent.TimeoutException

/**
 * Access point to the Places API for autocomplete.
 */
class PlacesAutocompleteFilter(
        private val context: Context,
        private val placesApiKey: String,
        private val language: String
) : AutoCompleteApi<PlaceItem> {

    private var client: PlacesClient
    /**
     * Stays null until setPlaceDetailFilter or setAddressFilter runs, and while it is null,
     * fetchPlaceDetails answers null without sending a request.
     */
    private var placeDetailFilter: List<Place.Field>? = null
    private var typesFilter: List<String> = listOf("(cities)")

    private var sessionToken: AutocompleteSessionToken
    private var lastQuery: String? = null
    /**
     * Holds the token of the search in flight and is cleared once its response arrives, so cancel
     * reaches only a pending request.
     */
    private var cancellationToken: CancellationTokenSource? = null

    init {
        // Throws IllegalStateException when no application can be derived from the given context.
        val ctx = AppUtils.getApplicationFromContext(context) ?: throw IllegalStateException("Places must be initialized with a valid application context")
        initializePlaces(ctx, language)
        this.client = Places.createClient(ctx)
        this.sessionToken = AutocompleteSessionToken.newInstance()
    }

    private fun initializePlaces(ctx: Context, language: String) {
        // The SDK is global, so it is deinitialised first to let a new key or locale take effect.
        // The stored key is passed through Base64Util.decodeDoubleBase64 before use.
        if (Places.isInitialized()) {
            Places.deinitialize()
        }

        Places.initialize(ctx, Base64Util.decodeDoubleBase64(placesApiKey), LocaleHelper.parseLocale(language))
    }

    override fun cancel() {
        cancellationToken?.cancel()
    }

    /**
     * Returns PlaceItems that carry an id and texts but no address fields. It gives an empty list
     * when nothing matches and null on any failure. Each call replaces the cancellation source, so
     * cancel targets the newest request.
     */
    override suspend fun search(query: String): List<PlaceItem>? {

        lastQuery = query

        if (DEBUG) {
            Log.d(TAG, "performFiltering: $query")
        }

        try {
            cancellationToken = CancellationTokenSource()

            val request = FindAutocompletePredictionsRequest.builder()
                    .setTypesFilter(typesFilter)
                    .setSessionToken(sessionToken)
                    .setCancellationToken(cancellationToken?.token)
                    .setQuery(query)
                    .build()


            if (DEBUG) {
                Log.d(TAG, "performFiltering: request start: $query")
            }
            // This only starts the request. await suspends until it completes, and throws into the
            // catch if the request failed or was cancelled.
            val task = client.findAutocompletePredictions(request)
            if (DEBUG) {
                Log.d(TAG, "performFiltering: request end: $query")
            }
            val response = task.await()
            cancellationToken = null

            val predictions = response.autocompletePredictions
            if (predictions?.isNotEmpty() == true) {
                val places = ArrayList<PlaceItem>()
                for (prediction in predictions) {
                    if (prediction != null) {
                        places.add(
                            PlaceItem(
                                    placeId = prediction.placeId,
                                    primaryText = prediction.getPrimaryText(null),
                                    secondaryText = prediction.getSecondaryText(null),
                                    fullText = prediction.getFullText(null)
                            )
                        )
                    }
                }
                return places
            } else {
                return listOf()
            }
        } catch (e: Exception) {
            // ensureActive rethrows when the calling coroutine was cancelled, so cancellation
            // propagates instead of becoming a null result. Other errors return null, and timeouts
            // are kept out of the debug log.
            coroutineContext.ensureActive()
            if (e !is TimeoutException && DEBUG)
                Log.e(TAG, "performFiltering: ", e)
            return null
        }
    }

    fun fetchPlaceDetailsWithFields(place: PlaceItem, fields: List<Place.Field>?, callback: (Place?)->Unit) {
        val placeId = place.placeId
        // A missing place id, or a null or empty field list, answers null at once without a
        // request.
        if (placeId == null || fields.isNullOrEmpty()) {
            callback(null)
            return
        }


        if (DEBUG) {
            Log.d(TAG, "getPlaceDetails: ${place.placeId} ${place.getFullText()}")
        }

        val placeRequest = FetchPlaceRequest.builder(placeId, fields)
                .setSessionToken(this.sessionToken)
                .build()

        client.fetchPlace(placeRequest).addOnCompleteListener {
            onPlaceFetched(callback, this, it)
        }
    }

    /**
     * Uses the field list from setPlaceDetailFilter or setAddressFilter; before either has run,
     * the callback gets null.
     */
    fun fetchPlaceDetails(place: PlaceItem, callback: (Place?)->Unit) {
        fetchPlaceDetailsWithFields(place, this.placeDetailFilter, callback)
    }

    /**
     * Resolves a code to a country name by taking the primary text of the first country-type
     * prediction for that query. An empty code, a failed request or no predictions all give null.
     */
    fun lookupCountryName(countryCode: String, callback: (String?) -> Unit) {
        if (countryCode.isEmpty()) {
            callback(null)
            return
        }

        val request = FindAutocompletePredictionsRequest.builder()
                .setSessionToken(sessionToken)
                .setTypesFilter(listOf("country"))
                .setQuery(countryCode)
                .build()

        client.findAutocompletePredictions(request).addOnCompleteListener {
            onFirstPredictionFetched(callback, it)
        }
    }

    fun hasPlaceDetailFilter(): Boolean {
        return placeDetailFilter != null
    }


    /**
     * Reinitialises the SDK and replaces the client. The types filter, details fields and session
     * token are kept.
     */
    fun setLanguage(language: String) {
        val ctx = AppUtils.getApplicationFromContext(context) ?: throw IllegalStateException("Places must be initialized with a valid application context")
        initializePlaces(ctx, language)
        this.client = Places.createClient(ctx)
    }

    fun setPlaceDetailFilter(placeDetailFilter: List<Place.Field>) {
        this.placeDetailFilter = placeDetailFilter
    }


    /**
     * Switches searches from cities to addresses, and makes details fetches request only address
     * components.
     */
    fun setAddressFilter() {
        this.typesFilter = listOf("address")
        this.placeDetailFilter = listOf(Place.Field.ADDRESS_COMPONENTS)
    }

    companion object {
        private const val TAG = "DBG.PlacesApi"
        private const val DEBUG = false

        /**
         * A failed fetch reports null and keeps the session. A successful one hands the place over
         * first and then starts a new session for the next searches.
         */
        private fun onPlaceFetched(callback: (Place?)->Unit, api: PlacesAutocompleteFilter, task: Task<FetchPlaceResponse>) {
            if (!task.isSuccessful) {
                callback(null)
                return
            }
            callback(task.result.place)
            //Reset token after successful call
            api.sessionToken = AutocompleteSessionToken.newInstance()
        }

        private fun onFirstPredictionFetched(callback: (String?) -> Unit, task: Task<FindAutocompletePredictionsResponse>) {
            // task.result is read only after success, because reading it on a failed task throws.
            val r = if (task.isSuccessful) task.result else null
            val predictions: List<AutocompletePrediction>? = r?.autocompletePredictions
            val country: String? = predictions?.firstOrNull()?.getPrimaryText(null)?.toString()
            callback(country)
        }
    }
}
