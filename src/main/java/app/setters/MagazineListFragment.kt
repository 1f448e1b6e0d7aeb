package app.setters

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.callback.UserSettings2
import app.country.CountrySettings
import app.magazine.CategoryAdapter
import app.magazine.NewsAdapter
import app.paging.RecyclerAdapterHelper
import de.lorletec.core.db.model.CategoryDB
import de.lorletec.core.db.model.NewsSimple
import de.lorletec.core.jobs.BusManager
import de.lorletec.core.jobs.news.NewsListJob
import de.lorletec.databinding.FragmentMagazineListPageBinding
import de.lorletec.ui.magazine.MagazineDetailsActivity
import layout.Dimensions

/**
 * One page of the magazine: the articles of one category, in the page view the CategoryAdapter
 * binds. Pulling down reloads them; a tap opens the article.
 */
class MagazineListFragment private constructor(
    private val activity: AppCompatActivity,
    private val category: CategoryDB,
    private val imageSize: Dimensions?,
    private val listener: CategoryAdapter.CategoryListener?,
    private val showHeaders: Boolean,
) {
    private var binding: FragmentMagazineListPageBinding? = null
    private var adapter: NewsAdapter? = null
    private var started = false
    private var pendingNews: List<NewsSimple>? = null

    /** Filled by WrapperSetters when the component injects the page. */
    @JvmField var busManager: BusManager? = null
    @JvmField var imageLoader: CountrySettings? = null
    @JvmField var settings: UserSettings2? = null

    companion object {
        @JvmStatic
        fun newInstance(activity: AppCompatActivity, category: CategoryDB, imageSize: Dimensions?,
                        listener: CategoryAdapter.CategoryListener?, showHeaders: Boolean): MagazineListFragment {
            return MagazineListFragment(activity, category, imageSize, listener, showHeaders)
        }
    }

    fun onViewCreated(view: View) {
        val b = FragmentMagazineListPageBinding.bind(view)
        binding = b
        val newsAdapter = NewsAdapter(activity)
        adapter = newsAdapter
        RecyclerAdapterHelper(b.rvMain, newsAdapter, false, true).setOnItemChildClickListener { item, _, _, _ ->
            MagazineDetailsActivity.startWithNewsSimple(activity, item)
        }
        b.srlMain.setOnRefreshListener {
            listener?.onPageReloaded()
            loadNews()
        }
        onStart()
        loadNews()
    }

    private fun loadNews() {
        NewsListJob(activity)
            .setCategory(category.id)
            .withOnFinish {
                binding?.srlMain?.isRefreshing = false
                listener?.onPageRemoved()
            }
            .runWithCallback { news -> if (started) adapter?.setItems(news) else pendingNews = news }
    }

    fun onStart() {
        started = true
    }

    fun onStop() {
        started = false
    }

    /** The page has no inner navigation of its own, so a back press is never taken here. */
    fun handleBack(): Boolean = false

    /** Shows the articles that arrived while the page was stopped. */
    fun restorePendingNews() {
        pendingNews?.let { adapter?.setItems(it) }
        pendingNews = null
    }
}
