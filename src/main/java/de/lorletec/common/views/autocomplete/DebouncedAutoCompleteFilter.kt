/*
 * The same search-and-callback flow as AutoCompleteFilter, but built on ThreadedFilter with the
 * argument 300 and its performFiltering2 hook. It has no cancelSearch, so only a new query or
 * cancelScope stops a running job, and the api is never told to cancel.
 */
package de.lorletec.common.views.autocomplete

import app.util2.ThreadedFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class DebouncedAutoCompleteFilter<T>(
    private val api: AutoCompleteApi<T>,
    private val uiResultCallback: (res: List<T>?) -> Unit
) : ThreadedFilter<T>(300) {

    private var searchJob: Job? = null
    private val backgroundScope: CoroutineScope = CoroutineScope(Dispatchers.Default)
    private val uiScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    fun getApi(): AutoCompleteApi<T> {
        return api
    }

    fun cancelScope() {
        backgroundScope.cancel()
    }

    override fun performFiltering2(text: CharSequence?): FilterResults<T>? {
        searchJob?.cancel()
        // Null, empty, or text under three characters sends null to the callback, which clears the
        // list.
        if (text.isNullOrEmpty() || text.length < 3) {
            uiScope.launch { uiResultCallback(null) }
        } else {
            searchJob = backgroundScope.launch {
                val query = text.toString().trim()
                val exList = api.search(query)
                // A job cancelled during search posts nothing.
                if (isActive) {
                    uiScope.launch {
                        uiResultCallback(exList)
                    }
                }
            }
        }
        // This returns null and publishFiltering stays empty, because the callback delivers the
        // results.
        return null
    }

    override fun publishFiltering(constraint: CharSequence?, results: FilterResults<T>?) {

    }

}
