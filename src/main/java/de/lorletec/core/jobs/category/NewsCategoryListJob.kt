/*
 * Loads news categories for the UI, either as a full list (database rows plus an API refresh) or
 * as one category looked up by query. Callers set it up with the with* builders and then run it,
 * and execute picks the path from query. The full-list path first fills projectParams, which the
 * parsing and POI helpers read. It may publish database rows with sync=false, then calls the API,
 * replaces the stored categories and publishes the sorted result with sync=true.
 */
package de.lorletec.core.jobs.category

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import content.ContentCategory
import content.PostSection
import app.country.CountrySettings
import app.db.store.DbRepository
import de.lorletec.api.job.base.LifecycleJob
import de.lorletec.core.api.RequestParamsNews
import de.lorletec.core.api.interfaces.NewsApi
import de.lorletec.core.db.model.CategoryDB
import de.lorletec.core.model.Category
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import app.callback.UserSettings2

/**
 * Provides list of categories ([CategoryDB] / [Category])
 */
class NewsCategoryListJob(lifecycleOwner: LifecycleOwner) : LifecycleJob<Unit>(lifecycleOwner) {

    /**
     * Receives (sync, categories): false marks a result read from the database, true one fetched
     * from the API; when it is null, results are computed but never delivered.
     */
    private var uiCallback: ((sync: Boolean, List<CategoryDB>?) -> Unit)? = null
    private var query: String? = null
    /**
     * Set only by withHomeCallback; it makes loadCategories build home request params instead of
     * the plain category ones.
     */
    private var homeMode = false

    @Inject lateinit var api: NewsApi
    @Inject lateinit var settings: UserSettings2
    @Inject lateinit var language: CountrySettings

    /**
     * Assigned only in loadCategories, so parseCategories and addPoiCategoryIfNeeded must run
     * after it; reading it on the single-category path would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var projectParams: RequestParamsNews

    fun withHomeCallback(uiCallback: (sync: Boolean, List<CategoryDB>?) -> Unit): NewsCategoryListJob {
        this.uiCallback = uiCallback
        homeMode = true
        return this
    }

    fun withCallback(uiCallback: (sync: Boolean, List<CategoryDB>?) -> Unit): NewsCategoryListJob {
        this.uiCallback = uiCallback
        return this
    }

    fun withQuery(query: String?) : NewsCategoryListJob {
        this.query = query
        return this
    }

    override suspend fun execute(scope: CoroutineScope) {
        // A null or empty query selects the full list; any other value is sent as the lookup key
        // of a single category.
        if (query.isNullOrEmpty()) {
            loadCategories()
        } else {
            loadSingleCategory()
        }
    }

    /**
     * Process remote call"
     * 1. parse result from API
     * 2. store new values in db
     * 3. return sorted parent categories
     *
     * @param apiResult remote result
     */
    private fun parseCategories(apiResult: List<Category>?): List<CategoryDB> {
        // A missing response yields an empty list and skips the database write.
        if (apiResult == null) {
            if (DBG) Log.d("DBG.GetNewNewsListJob", "parseResult: apiResult == null")
            return emptyList()
        }

        val childs = ArrayList<Category>()
        // childs is handed to extractChilds and the returned list is treated as the parents; both
        // are converted and written in one replaceCategories call.
        val parents = Category.extractChilds(apiResult, childs)

        val section = PostSection.article
        // Convert received list to DB
        val categories = CategoryDB.fromList(parents, ContentCategory.news, false, section.sectionName)
        DbRepository.replaceCategories(ContentCategory.news, section, categories,
                CategoryDB.fromList(childs, ContentCategory.news, false, section.sectionName))

        if (DBG) Log.d("DBG.GetNewNewsListJob", "parseResult: DB.saveCategoriesAsync")

        // The POI entry is appended after the database call, to the list handed back to the UI.
        if (!projectParams.poiId.isNullOrEmpty()) {
            if (DBG) Log.d("DBG.GetNewNewsListJob", "parseResult: add POI cat")
            categories.add(CategoryDB.poiCategory(getContext().resources))
        }

        sortCategories(categories)

        if (DBG) Log.d("DBG.GetNewNewsListJob", "parseResult: parentsCats = $categories")
        return categories
    }

    /**
     * With sync true the tree is read on the calling thread; otherwise DbRepository.loadCategories
     * hands rows to a callback, so publication happens later. Both branches publish with
     * sync=false.
     */
    private fun loadCachedCategories(sync : Boolean) {
        if (sync) {
            val categories = DbRepository.queryCategoryTree(ContentCategory.news, PostSection.article, null)
            if (DBG) Log.d("DBG.GetNewNewsListJob", "publishCachedResult: sync = $categories")

            val list = addPoiCategoryIfNeeded(categories)
            sortCategories(list)
            runUi { uiCallback?.invoke(false, list) }
        } else {
            DbRepository.loadCategories(ContentCategory.news, PostSection.article) { list ->
                if (DBG) Log.d("DBG.GetNewNewsListJob", "publishCachedResult: async = $list")
                val newList = addPoiCategoryIfNeeded(list)
                sortCategories(newList)
                runUi { uiCallback?.invoke(false, newList) }
            }
        }
    }

    /**
     * Sorts in place by descending order, the parents and then each parent's direct children; for
     * example orders 1, 5, 3 become 5, 3, 1. Null or empty lists are left as they are.
     */
    private fun sortCategories(categories: MutableList<CategoryDB>?) {
        // currently we support only one level nesting of children
        if (!categories.isNullOrEmpty()) {
            categories.forEach {
                it.childs?.let {
                    i ->
                    if (!i.isEmpty()) {
                        i.sortWith { o1: CategoryDB, o2: CategoryDB -> -o1.order.compareTo(o2.order) }
                    }
                }
            }
            categories.sortWith { o1: CategoryDB, o2: CategoryDB -> -o1.order.compareTo(o2.order) }
        }
    }

    private fun addPoiCategoryIfNeeded(categories: MutableList<CategoryDB>?): MutableList<CategoryDB>? {
        if (!projectParams.poiId.isNullOrEmpty()) {
            if (DBG) Log.d("DBG.GetNewNewsListJob", "addPoiIfNeed: add")
            categories?.add(CategoryDB.poiCategory(getContext().resources))
        }
        return categories
    }

    /**
     * Will load categories from db and sync with api
     */
    private fun loadCategories() {
        projectParams = if (homeMode)
            RequestParamsNews.categoriesHome(settings, language)
        else
            RequestParamsNews.categories(settings, language)

        // check if cache is valid (10 minutes)

        val cacheValid = prefs.putTimestamp("CATEGORIES_NEWS", 600000L)
        if (DBG) Log.d("DBG.GetNewNewsListJob", "loadCategoriesList: cacheValid = $cacheValid")

        // cacheValid is the Boolean returned by prefs.putTimestamp for key CATEGORIES_NEWS with a
        // 600000 ms (10 minute) window. With caching enabled, valid rows are published and the API
        // is still called; otherwise loadCachedCategories publishes rows and the API is skipped
        // only when cacheValid is true.
        if (isCacheEnabled()) {

            // cache is valid, publish db result first

            if (cacheValid) {
                val categories = DbRepository.queryCategoryTree(ContentCategory.news, PostSection.article, null)
                if (DBG) Log.d("DBG.GetNewNewsListJob", "publishCachedResult: sync = $categories")

                val list = addPoiCategoryIfNeeded(categories)
                sortCategories(list)
                runUi { uiCallback?.invoke(false, list) }
            }
        } else {

            // when cache is valid we return db result and will not proceed to API

            loadCachedCategories(cacheValid)

            if (cacheValid) return
        }

        // go for the API
        val items = api.getHomeNewsCategories(
            projectParams.includeVT,
            projectParams.includeCF,
            projectParams.includeFNVT,
            projectParams.includeFNCF,
            projectParams.includeDepartments,
            projectParams.poiId,
            projectParams.project,
            projectParams.filterProject,
            projectParams.language,
            projectParams.language,
            null,
            "title,desc,media,order_number,parent,project,sub_project,sub_sub_project,poi_departments",
            getMaxAttempts(),
            getMode()).data

        // refresh cache timestamp
        prefs.putString2("CATEGORIES_NEWS")

        // Runs after putString2 for CATEGORIES_NEWS; the parsed and sorted parents are published
        // with sync=true.
        val parentsCats = parseCategories(items)
        runUi { uiCallback?.invoke(true, parentsCats) }
    }

    /**
     * Sends query, the field list and the locale country; the response is wrapped as one
     * CategoryDB and published with sync=true, without touching the database or projectParams.
     */
    private fun loadSingleCategory() {
        val data = api.get(
            query,
            "title,desc,media,order_number,parent,project,sub_project,sub_sub_project,poi_departments",
            language.localeCountryOrNull
        ).data

        val mutableListOf = listOf(CategoryDB(data))
        runUi { uiCallback?.invoke(true, mutableListOf) }
    }

    companion object {
        /**
         * Compile-time false, so every DBG-guarded Log.d call is skipped.
         */
        private const val DBG = false
    }
}
