/*
 * Loads news for several screens; execute picks one mode from the state set through the fluent
 * setters, which must be called before it runs. Media flags come first, then home mode, then
 * search when no category ids are set, and otherwise per-category counting. Counting reports its
 * result through the callback and returns an empty list. The home and search modes convert API
 * posts with NewsSimple.fromNews.
 */
package de.lorletec.core.jobs.news

import androidx.lifecycle.LifecycleOwner

import de.lorletec.api.job.base.LifecycleJob
import de.lorletec.core.api.RequestParamsNews
import de.lorletec.core.api.interfaces.NewsApi
import de.lorletec.core.db.model.NewsSimple
import de.lorletec.core.model.media.Cloudinary

import kotlinx.coroutines.CoroutineScope

import app.callback.UserSettings2
import app.country.CountrySettings

import content.PostSection

import javax.inject.Inject

/**
 * Job to load news feed
 */
class NewsListJob(lifecycleOwner: LifecycleOwner) : LifecycleJob<List<NewsSimple>?>(lifecycleOwner) {

    companion object

    @Inject
    lateinit var api: NewsApi
    @Inject
    lateinit var settings: UserSettings2
    @Inject
    lateinit var language: CountrySettings
    private var includeVideos: Boolean = false
    private var includeLikes: Boolean = false
    private var homeMode: Boolean = false
    /**
     * Only assigned in loadHomeNews, just before loadProjectNews reads it.
     */
    private lateinit var projectParams: RequestParamsNews
    private var categoryIds: Set<String>? = null
    private var category: String? = null
    private var searchQuery: String?  = null
    /**
     * Receives a map from category id to post count; only the counting mode calls it.
     */
    private var callback: ((HashMap<String, Int>) -> Unit)? = null

    fun setCategoryIds(categoryIds: Set<String>?): NewsListJob {
        this.categoryIds = categoryIds
        return this
    }

    fun setCategory(category: String?): NewsListJob {
        this.category = category
        return this
    }

    fun setCallback(callback:  (HashMap<String, Int>) -> Unit): NewsListJob {
        this.callback = callback
        return this
    }

    fun setHomeMode(): NewsListJob {
        this.homeMode = true
        return this
    }

    fun setSearchQuery(searchQuery: String?): NewsListJob {
        this.searchQuery = searchQuery
        return this
    }

    fun setMediaFlags(includeVideos: Boolean, includeLikes: Boolean): NewsListJob {
        this.includeVideos = includeVideos
        this.includeLikes = includeLikes
        return this
    }

    override suspend fun execute(scope: CoroutineScope): List<NewsSimple>? {
        // This order decides the mode. For example, home mode together with includeLikes still
        // returns only the flag item.
        if (includeVideos || includeLikes) {
            return loadMediaFlags()
        }
        if (homeMode) {
            return loadHomeNews()
        }
        if (categoryIds.isNullOrEmpty()) {
            return loadSearchNews()
        }
        // categoryIds was checked as non-empty just above.
        countByCategory(categoryIds!!)
        // The caller gets an empty list here; the counts arrive through the callback.
        return listOf()
    }

    private fun countByCategory(categories: Set<String>) {
        // All categories are queried in one request as a comma-joined id list.
        val res = api.getNewsInCategory(null, PostSection.article.sectionName,
        categories.joinToString(","), null, null, language.localeCountryOrNull, 1, 0, "1")
        val news = res.data
        // Every requested category starts at 0, so {a, b} with posts in a, a gives {a: 2, b: 0}. A
        // post whose category was not requested is still added, starting at 1.
        val map = HashMap<String, Int>(categories.size)
        for (category in categories) {
            map[category] = 0
        }
        news?.forEach {
            val count = map[it.categoryId]
            if (count == null) {
                map[it.getCategoryId()] = 1
            } else {
                map[it.getCategoryId()] = count + 1
            }
        }
        // The callback is invoked directly from the job, not through runUi. With no callback set,
        // the counts are dropped.
        callback?.invoke(map)
    }

    private fun loadHomeNews():List<NewsSimple> {
        projectParams = RequestParamsNews.newsHome(settings, language)
        return loadProjectNews()
    }

    private fun loadSearchNews():List<NewsSimple> {
        // The locale may be null and is passed twice, in two separate argument positions.
        val locale = language.localeCountryOrNull
        // The search text and the single category are combined with the article section and the
        // fixed field selection.
        return NewsSimple.fromNews(api.get(null, null, null, null, null, null,
                null, null, getMaxAttempts(), getMode(), null, null, "created,title,desc_str,events,event_date_interval," + Cloudinary.toSelect("media.headers"),
                PostSection.article.sectionName, category, null, null, "-order_number", null, null, null, searchQuery,
                null, null, null, null, null, null, null, null,
                locale, locale, "1").data, getImageSize(), false, 0)
    }

    private fun loadProjectNews(): List<NewsSimple> {
        return NewsSimple.fromNews(api.getHomeNews(projectParams.includeVT, projectParams.includeCF,
                projectParams.includeFNVT, projectParams.includeFNCF, projectParams.includeDepartments,
                projectParams.poiId, projectParams.project, projectParams.filterProject, projectParams.category, projectParams.language,
                projectParams.language, "-order_number",
                "created,title,desc_str,events,event_date_interval," + Cloudinary.toSelect("media.headers"),
                getMaxAttempts(), getMode()).data, getImageSize(), false, 0)
    }

    // Only checks whether the given categories contain any post
    private fun loadMediaFlags(): List<NewsSimple> {
        // A single placeholder item carries the flags. Each flag stays false unless its request
        // returns at least one post.
        val item = NewsSimple()
        val locale = language.localeCountryOrNull
        if (includeVideos) {
            // Only "_id" is selected, since the check only needs to know whether the list is
            // non-empty.
            val video = api.get(null, null, null, null, null, null,
                    null, null, null, 1, null,
                    null, "_id", PostSection.article.sectionName, "cat::4833e587-9ad8-4699-89e1-c9500889ceeb",
                    null, null, null, null, null,
                    null, null, null, null, null,
                    null, null, null, null, null,
                    locale, locale, "1").data
            if (!video.isNullOrEmpty()) {
                item.isVideo = true
            }
        }
        if (includeLikes) {
            val liked = api.get(null, null, null, null, null, null,
                    null, null, null, 1, null, null,
                    "_id", PostSection.article.sectionName, "cat::6e275e52-e40a-492e-958d-a2463d190860",
                    null, null, null, null, null,
                    null, null, null, null, null,
                    null, null, null, null, null,
                    locale, locale, "1").data
            if (!liked.isNullOrEmpty()) {
                item.isLiked = true
            }
        }
        return listOf(item)
    }

}
