/*
 * Runs a profile search whose sort, gender filter and text query are set beforehand through
 * chained setters, all of which may stay null. execute passes the sort's enum name, the filter's
 * settingsValue and the query, together with the base job's select key, attempt limit and mode, to
 * getProfilesList. Each returned item is wrapped in a SearchResultModel.
 */
package de.lorletec.core.jobs.profile

import androidx.lifecycle.LifecycleOwner
import app.model3.Gender
import de.lorletec.api.job.base.LifecycleJob
import de.lorletec.core.api.interfaces.ProfileApi
import de.lorletec.ui.search.SearchResultModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import profile.option.ProfileType

class ProfileSearchJob(owner: LifecycleOwner) : LifecycleJob<List<SearchResultModel>?>(owner) {

    @Inject
    lateinit var api: ProfileApi

    private var filter: Gender? = null
    private var query: String? = null
    private var sort: ProfileType? = null

    fun setQuery(query: String?): ProfileSearchJob {
        this.query = query
        return this
    }

    fun setFilter(filter: Gender?): ProfileSearchJob {
        this.filter = filter
        return this
    }

    fun setSort(sort: ProfileType?): ProfileSearchJob {
        this.sort = sort
        return this
    }

    override suspend fun execute(scope: CoroutineScope): List<SearchResultModel>? {
        // Null response data yields null rather than an empty list.
        return api.getProfilesList(
            sort?.name, filter?.settingsValue, query,
            getSelectKey(), getMaxAttempts(), getMode()
        ).data?.map { SearchResultModel(it) }
    }

    companion object
}
