/*
 * Drives the home screen's news section. It switches the news title, list, shimmer, root and more
 * button between a filled and an empty state, builds a paging list adapter when first needed, and
 * wires the magazine, training and nutrition buttons to the activity. loadNews chooses the state
 * from BooleanConstants flags and from user or request filter data, and creates the adapter only
 * once. Paging goes through loadMoreNews, which the adapter calls with a page number and which
 * loads each page into that adapter with NewsListJob. updateButtons runs its own news request to
 * decide which category buttons show, and applyButtonStyles themes the three buttons.
 */
package de.lorletec.ui.home.blocks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.callback.UserSettings2
import app.country.CountrySettings
import app.eventindex.BooleanConstants
import app.feed.ListLoadAdapter
import app.home.NewsAdapter
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleOrGone
import app.util.showToastOnUiThread
import app.util2.AppUtils
import com.google.android.material.button.MaterialButton
import de.aiFitness.R
import de.lorletec.core.api.RequestParamsNews
import de.lorletec.core.db.model.NewsSimple
import de.lorletec.core.jobs.news.NewsListJob
import de.lorletec.ui.MainActivity
import de.lorletec.ui.magazine.MagazineDetailsActivity
import layout.Dimensions

class NewsBlock(
    private val activity: MainActivity,
    private val isGuest: Boolean,
    private val settings: UserSettings2,
    private val language: CountrySettings,
    private val buttonMagazine: MaterialButton,
    private val buttonTraining: MaterialButton,
    private val buttonNutrition: MaterialButton,
    private val newsTitle: View,
    private val newsList: RecyclerView,
    private val newsShimmer: View,
    private val moreButton: View?,
    private val newsRoot: View
) {
    /**
     * Null until loadNews reaches a branch that shows the list. loadMoreNews does nothing while it
     * is null, and the null checks in loadNews keep a single adapter across repeated calls.
     */
    private var newsAdapter: ListLoadAdapter<NewsSimple, NewsAdapter.NewsViewHolder>? = null
    /**
     * Width 0, with the height taken from the home news height resource; every page request uses
     * it as the image size.
     */
    private val dimensions = Dimensions(0, AppUtils.getPixelDimension(activity.resources, R.dimen.home_screen_news_height))


    init {
        buttonMagazine.setOnClickListener { openMagazine() }
        buttonTraining.setOnClickListener { openTraining() }
        buttonNutrition.setOnClickListener { openNutrition() }

        // The optional more button opens the same magazine screen as buttonMagazine.
        moreButton?.setOnClickListener { openMagazine() }
    }

    fun loadNews() {
        // With flag05 and flag26 both true, the user's news setting decides. With flag05 true and
        // flag26 false, the block always falls back to the empty state with the magazine button
        // shown. With flag05 false, the home request filters decide.
        if (BooleanConstants.flag05) {
            if (BooleanConstants.flag26) {
                val m = settings.user
                val isAllowed = m.isNewsEnabled
                val showButton = m.hasMoreNews()
                // When news is off, the magazine button and root stay only if the user has more
                // news. For example, isNewsEnabled false and hasMoreNews true leave the root and
                // button visible but the list hidden.
                if (!isAllowed) {
                    applyEmptyState(showButton)
                } else {
                    moreButton.setVisibleOrGone(showButton)
                    buttonMagazine.setVisibleOrGone(showButton)
                    newsTitle.setVisible()
                    newsRoot.setVisible()
                    newsList.setVisible()
                    if (newsAdapter == null) {
                        val adapter = ListLoadAdapter(newsList, NewsAdapter(activity, true), false, false)
                        newsAdapter = adapter
                        adapter.setOnItemChildClickListener { s, _, _, _ ->
                            MagazineDetailsActivity.startWithNewsSimple(activity, s)
                        }
                        adapter.setSnapHelper(true)
                        // The shimmer is shown only when the adapter is first built.
                        // hideNewsShimmer clears it on the first page response or error.
                        newsShimmer.setVisible()
                        // Paging starts at page 1, and every page the adapter asks for is
                        // requested through loadMoreNews.
                        adapter.enableLoadMore(1) { page ->
                            loadMoreNews(page)
                        }
                    }
                }
            } else {
                applyEmptyState(true)
            }
        } else {
            val params = RequestParamsNews.newsHome(settings, language)
            // A filter counts when at least one of poiId, project, subProject or subSubProject is
            // non-empty. If all four are null or empty, the section collapses to the empty state.
            val hasFilter = (!params.poiId.isNullOrEmpty()
                    || !params.project.isNullOrEmpty()
                    || !params.subProject.isNullOrEmpty()
                    || !params.subSubProject.isNullOrEmpty())
            if (!hasFilter) {
                applyEmptyState(true)
            } else {
                moreButton.setVisible()
                newsTitle.setVisible()
                newsList.setVisible()
                if (newsAdapter == null) {
                    val adapter = ListLoadAdapter(newsList, NewsAdapter(activity, true), false, false)
                    newsAdapter = adapter
                    adapter.setOnItemChildClickListener { s, _, _, _ ->
                        MagazineDetailsActivity.startWithNewsSimple(activity, s)
                    }
                    adapter.setSnapHelper(true)
                }
            }
        }
    }

    fun updateButtons() {
        // A button is hidden only when flag05 is set and the user lacks that access. With flag05
        // false, both buttons stay visible whatever the user's access.
        val trainingVisible = !(BooleanConstants.flag05 && !settings.user.hasTrainingAccess())
        val nutritionVisible = !(BooleanConstants.flag05 && !settings.user.hasNutritionAccess())
        setCategoryLabels(trainingVisible, nutritionVisible)

        // No request is made when both buttons are hidden. Otherwise the fetched result can reset
        // the visibility chosen above.
        if(trainingVisible || nutritionVisible) {
            fetchNews(trainingVisible, nutritionVisible)
        }
    }

    /**
     * Shows or hides the training and nutrition buttons and sets their labels
     */
    private fun setCategoryLabels(params: Boolean, mode: Boolean) {
        buttonTraining.setVisibleOrGone(params)
        buttonNutrition.setVisibleOrGone(mode)

        if (params) {
            if (BooleanConstants.flag42) {
                // A non-empty custom category title replaces both the text and the icon. Otherwise
                // the default string is set and the icon is left as it was.
                if (settings.categories.trainingCatTitle()?.isNotEmpty() == true) {
                    buttonTraining.text = settings.categories.trainingCatTitle()
                    buttonTraining.icon = null
                } else {
                    buttonTraining.setText(R.string.training)
                }
            } else {
                buttonTraining.setText(R.string.training)
            }
        }

        if (mode) {
            if (BooleanConstants.flag42) {
                if (settings.categories.nutritionCatTitle()?.isNotEmpty() == true) {
                    buttonNutrition.text = settings.categories.nutritionCatTitle()
                    buttonNutrition.icon = null
                    // Returning here skips the default string, which is only used when flag42 is
                    // off or the custom title is null or empty.
                    return
                }
            }
            buttonNutrition.setText(R.string.nutrition)
        }
    }

    fun applyButtonStyles() {
        // Styling applies only to themed settings and a non-guest user; guests keep the default
        // button look.
        if (settings.themeStyle.isThemed) {
            if (!isGuest) {
                settings.themeStyle.styleButton(buttonMagazine, buttonTraining, buttonNutrition)
            }
        }
    }

    private fun applyEmptyState(showButton: Boolean) {
        buttonMagazine.setVisibleOrGone(showButton)
        newsShimmer.setGone()
        newsTitle.setGone()
        moreButton.setGone()
        newsList.setGone()
        // The root stays visible only when the magazine button is, so that button remains
        // reachable while the title, list, shimmer and more button are hidden.
        if (!showButton) {
            newsRoot.setGone()
        } else {
            newsRoot.setVisible()
        }
    }

    private fun openMagazine() {
        activity.openNews(null)
    }

    private fun openTraining() {
        activity.refreshTrainingCategory()
    }

    private fun openNutrition() {
        activity.refreshNutritionCategory()
    }

    private fun hideNewsShimmer() {
        newsShimmer.setGone()
    }

    private fun fetchNews(params: Boolean, mode: Boolean) {
        // The request carries the two visibility flags. On error both category buttons are hidden
        // and the message is shown as a toast.
        NewsListJob(activity)
            .setMediaFlags(params, mode)
            .withErrorListener { _, message ->
                setCategoryLabels(false, false)
                showToastOnUiThread(activity, message)
            }
            .runWithIndex { newsList, status ->
                val firstNews = newsList?.firstOrNull() ?: return@runWithIndex
                // Only the first returned item decides the buttons. A null or empty result returns
                // early and leaves the labels set by updateButtons.
                setCategoryLabels(firstNews.isVideo, firstNews.isLiked)
            }
    }

    fun loadMoreNews(mode: Int = 1) {
        // Nothing is loaded unless flag26 is set.
        if (!BooleanConstants.flag26) return
        // Proceeds only when the adapter exists and accepts the page number, and only while the
        // news title is visible. An empty state or an empty first page therefore stops further
        // requests.
        if (newsAdapter?.updatePage(mode) == true) {
            if (newsTitle.visibility == View.VISIBLE) {

                if (BooleanConstants.flag05) {
                    // Under flag05 the user's news setting is checked again on every page request,
                    // not only in loadNews.
                    if (!settings.user.isNewsEnabled) return
                }
                NewsListJob(activity)
                    .setHomeMode()
                    .withImageSize(dimensions)
                    .withMaxAttempts(mode)
                    .withMode(5)
                    .withErrorListener { _, message ->
                        hideNewsShimmer()
                        showToastOnUiThread(activity, message)
                    }.runWithIndex { aFeed, filter ->
                        hideNewsShimmer()
                        // An empty first page (filter 1 with a null or empty list) hides the title
                        // and more button. This also makes later calls stop at the visibility
                        // check above.
                        if (filter == 1 && aFeed.isNullOrEmpty()) {
                            newsTitle.setGone()
                            moreButton.setGone()
                        }
                        // The list is passed to the adapter even when it is empty, together with
                        // the filter value from the job.
                        newsAdapter?.updateList(aFeed, newsList, filter, 5)
                    }
            }
        }
    }
}
