/*
 * search suspends until it has results, and cancel aborts a search in flight.
 */
package de.lorletec.common.views.autocomplete

interface AutoCompleteApi<T> {
    suspend fun search(query: String): List<T>?
    fun cancel()
}
