/*
 * Shows news categories as tabs above a pager, with an ad banner. onCreate reads an optional
 * category id and title from the arguments and starts a NewsCategoryListJob. onViewCreated builds
 * the adapter and binds the tabs to the pager. Both paths end in updateTabLayout, which acts only
 * once the adapter, the category list and the ready flag are all set, so whichever finishes last
 * pushes the list into the adapter. The category id picks the initial tab, and the title replaces
 * that category's title.
 */
package app.setters

import app.ads.AdManager
import app.banner.Section
import app.callback.UserSettings2
import app.country.CountrySettings
import app.country.ThemeManager
import app.intents.LocaleHelper
import app.jobcache.JobPresenter
import app.magazine.CategoryAdapter
import app.nav.PreferenceStore
import app.util.screenWidthContext
import app.util.showLongToast
import app.util2.AppUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import content.ContentCategory
import content.PostSection
import de.aiFitness.R
import de.lorletec.core.db.model.CategoryDB
import de.lorletec.core.jobs.category.NewsCategoryListJob
import de.lorletec.databinding.FragmentMagazineBinding
import de.lorletec.ui.base.BaseBindingFragment
import de.lorletec.view.Selectable
import de.lorletec.view.viewpager2.TabSelectedListener
import layout.Dimensions
import java.util.Locale
import javax.inject.Inject

class MagazineFragment : BaseBindingFragment<FragmentMagazineBinding>(), Selectable {

    companion object {
        private const val EXTRA_CATEGORY_ID = "EXTRA_CATEGORY_ID"
        private const val EXTRA_CATEGORY_TITLE = "EXTRA_CATEGORY_TITLE"
    }

    @Inject
    lateinit var userSettings: UserSettings2
    @Inject
    lateinit var dataProvider: JobPresenter
    @Inject
    lateinit var configuration: ThemeManager
    @Inject
    lateinit var preferences: PreferenceStore
    @Inject
    lateinit var adUtils: AdManager
    @Inject
    lateinit var language: CountrySettings

    private var adapter: CategoryAdapter? = null
    /**
     * Set to true only at the end of setupViewPager, after the mediator is attached, so
     * updateTabLayout cannot touch tabs that are not wired yet.
     */
    private var ready: Boolean = false
    /**
     * Holds the last list received and stays null until the first result. Each new result is
     * compared against it so that an unchanged list is skipped.
     */
    private var categories: List<CategoryDB?>? = null

    private var categoryId: String? = null
    private var categoryTitle: String? = null
    private var flexibleSpace: Dimensions? = null
    /**
     * Screen width in pixels, taken in onCreate. A measured tab width at or below it allows fixed
     * tabs.
     */
    private var maxTabsWidth: Int = 0

    override fun onContentLoaded() {
        setLoadMoreEnabled(false)
    }

    override fun hasTabs(): Boolean {
        return true
    }

    override fun isSelected(): Boolean {
        // Returns false while no adapter exists, that is, before setupViewPager has run.
        return adapter?.let { it.isPageReady(binding.categoriesPager.currentItem) } ?: false
    }

    override fun onCreate(icicle: Bundle?) {
        // Set before super.onCreate. Loading is started by hand at the end of this method, once
        // the arguments have been read.
        autoLoadData = false
        super.onCreate(icicle)
        maxTabsWidth = screenWidthContext(context)
        // Width zero, height from the flexible space image dimension in pixels. It is handed to
        // the adapter in setupViewPager.
        flexibleSpace = Dimensions(0, AppUtils.getPixelDimension(resources, R.dimen.flexible_space_image_height))
        setHasOptionsMenu(false)
        arguments?.let {
            categoryId = it.getString(EXTRA_CATEGORY_ID)
            categoryTitle = it.getString(EXTRA_CATEGORY_TITLE)
        }
        // the categories' load, once the category id is read
        loadData()
    }

    override fun onDestroy() {
        dataProvider.clearCallbacks()
        adapter?.resumeAllViews()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //ad
        adUtils.bindAds(this@MagazineFragment, binding.adBanner, Section.Magazin, null)

        setupViewPager()
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?) {
        binding = FragmentMagazineBinding.inflate(inflater, parent, false)
    }

    override fun applyTheme() {
        if (configuration.isThemed()) {
            configuration.applyBaseTint(binding.categoriesTabs)
        }
    }

    override fun loadData() {
        showLoading()
        NewsCategoryListJob(this)
                .withQuery(categoryId)
                .withCallback { refresh, list ->
                    if (CategoryDB.equalsIgnoreCount(categories, list)) {
                        return@withCallback
                    }
                    // On a refresh, the adapter's old items are dropped before the new list is
                    // stored.
                    if (refresh) {
                        adapter?.clearItems()
                    }

                    //update
                    categories = list
                    if (!list.isNullOrEmpty()) {
                        // Translation runs before the title override, so a title passed in the
                        // arguments takes priority over the translated one.
                        CategoryDB.translateCategories(categories, LocaleHelper.getSupportedLanguage())

                        val title = categoryTitle
                        if (!title.isNullOrEmpty()) {
                            // Only the first category whose id matches is renamed. If no id
                            // matches, the list stays as it is.
                            categories?.firstOrNull { it?.id == categoryId }?.title = title
                        }
                    }
                    onContentLoaded()
                    // If the pager is not set up yet, this call does nothing. setupViewPager calls
                    // updateTabLayout again once it is ready.
                    updateTabLayout()
                }
                .withErrorListener { _, detail ->
                    showLongToast(context, detail)
                }
                .run()
    }

    private fun setupViewPager() {
        val activity = requireActivity() as AppCompatActivity
        val hasCategoryId = !categoryId.isNullOrEmpty()
        val listener = object : CategoryAdapter.CategoryListener {
            override fun onPageSelected() {
                // Reloads the categories for the same id and replaces the list directly. This path
                // has no equality check and no title override.
                dataProvider.loadCategories(ContentCategory.news, PostSection.article, false, categoryId, object : JobPresenter.JobCallback<List<CategoryDB?>>() {
                    override fun onResult(list: List<CategoryDB?>?, id: Int, from: Boolean) {
                        categories = list
                        CategoryDB.translateCategories(categories, LocaleHelper.getSupportedLanguage())
                        updateTabLayout()
                    }
                })
            }

            override fun onPageReloaded() {
                startRefreshing()
            }

            override fun onPageRemoved() {
                stopRefreshing()
            }
        }

        adapter = CategoryAdapter(activity, hasCategoryId, flexibleSpace, listener).apply {
            binding.categoriesPager.adapter = this
        }
        binding.categoriesPager.offscreenPageLimit = 3
        binding.categoriesTabs.addOnTabSelectedListener(object : TabSelectedListener() {
            override fun onTabSelected(tab: TabLayout.Tab) {
                adapter?.pauseViews()
            }
        })

        // The adapter was just assigned above, so the non-null assertion holds here.
        TabLayoutMediator(binding.categoriesTabs, binding.categoriesPager, true, adapter!!).attach()
        ready = true
        // Applies any list that arrived before the view was ready.
        updateTabLayout()
    }

    /**
     * Estimates the tab strip width. All titles are joined, uppercased and measured with the paint
     * of the tab text layout. Then 8dp per category and 36dp once are added. Example: with three
     * categories, 24dp plus 36dp, converted to pixels, is added to the text width. The method
     * needs a non-null list with non-null entries.
     */
    private fun measureTabsWidth(): Int {
        val stringBuilder = StringBuilder()
        categories!!.forEach { stringBuilder.append(it!!.title) }

        val s = stringBuilder.toString().uppercase(Locale.getDefault())
        val textPaint = (layoutInflater.inflate(R.layout.design_layout_tab_text, null) as TextView).paint
        val textWidth = textPaint.measureText(s)
        val paddingWidth = AppUtils.dpToPixelsFromContext(context, 8) * categories!!.size
        val tabExtraWidth = AppUtils.dpToPixelsFromContext(context, 36)
        return (textWidth + paddingWidth + tabExtraWidth).toInt()
    }

    private fun updateTabLayout() {
        val a = adapter
        val c = categories
        if (a != null && c != null && ready) {
            var index = binding.categoriesPager.currentItem
            // Positioning and tab mode change only when setCategories returns true.
            if (a.setCategories(c)) {
                if (!categoryId.isNullOrEmpty()) {
                    // When a category id was given, its index replaces the pager's current item.
                    index = a.indexOfCategory(categoryId)
                }

                // Index 0 is never posted. The post lets the pager handle the new data before the
                // page changes.
                if (index > 0) {
                    binding.categoriesPager.post { binding.categoriesPager.currentItem = index }
                }

                // Fixed tabs only when there are few categories and their titles fit the screen width
                if (c.size <= 3 && measureTabsWidth() <= maxTabsWidth) {
                    binding.categoriesTabs.tabMode = TabLayout.MODE_FIXED
                    binding.categoriesTabs.tabGravity = TabLayout.GRAVITY_FILL
                } else {
                    binding.categoriesTabs.tabMode = TabLayout.MODE_SCROLLABLE
                    binding.categoriesTabs.tabGravity = TabLayout.GRAVITY_CENTER
                }
            }
        }
    }
}
