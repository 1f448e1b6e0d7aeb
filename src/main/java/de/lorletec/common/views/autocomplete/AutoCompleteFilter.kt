/*
 * A Filter that bypasses Android's result passing. performFiltering launches a coroutine search on
 * a background scope, sends the list straight to a main-thread callback, and returns null. Each
 * new call cancels the previous job. cancelSearch also tells the api to cancel. cancelScope ends
 * the background scope for good.
 */
package de.lorletec.common.views.autocomplete

import android.widget.Filter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AutoCompleteFilter<T>(
    private val api: AutoCompleteApi<T>,
    private val uiResultCallback: (res: List<T>?) -> Unit
) : Filter() {
    private var searchJob: Job? = null
    private val backgroundScope: CoroutineScope = CoroutineScope(Dispatchers.Default)
    private val uiScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    fun getApi(): AutoCompleteApi<T> {
        return api
    }

    fun cancelSearch() {
        // The api is cancelled whenever a job was ever launched, even if that job has already
        // finished.
        searchJob?.let {
            it.cancel()
            api.cancel()
        }
    }

    fun cancelScope() {
        backgroundScope.cancel()
    }

    override fun performFiltering(text: CharSequence?): FilterResults? {
        searchJob?.cancel()
        // Text under three characters, such as "ab", clears the list by sending null instead of
        // searching.
        if (text == null || text.isEmpty() || text.length < 3) {
            uiScope.launch { uiResultCallback(null) }
        } else {
            searchJob = backgroundScope.launch {
                val query = text.toString().trim()
                val exList = api.search(query)
                // Results from a job cancelled while search was running are dropped, so they
                // cannot replace a newer query's list.
                if (isActive) {
                    uiScope.launch {
                        uiResultCallback(exList)
                    }
                }
            }
        }
        return null
    }

    /**
     * This is left empty because results reach the UI through uiResultCallback.
     */
    override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {

    }

}
