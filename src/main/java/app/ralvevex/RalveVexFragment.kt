/*
 * Shows the magazine row of the company fitness screen. onViewCreated hides every other section
 * and the magazine item list, wires "see all" and starts loading categories. NewsCategoryListJob
 * fetches the categories under the company fitness category, which are translated to the supported
 * language and shown in a horizontal list. Every tap reaches MainActivity through openNews.
 */
package app.ralvevex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.intents.LocaleHelper
import app.util.setGone
import app.util.setVisible
import de.aiFitness.R
import de.lorletec.core.db.model.CategoryDB
import de.lorletec.core.jobs.category.NewsCategoryListJob
import de.lorletec.core.model.Category
import de.lorletec.databinding.FragmentRalveVexBinding
import de.lorletec.ui.MainActivity
import de.lorletec.ui.base.BaseBindingFragment
import de.lorletec.ui.ralvevex.adapters.CategoriesAdapter

/**
 * Company fitness screen of members enabled for it (MainActivity.openRalveVex). The magazine
 * section lists the company fitness news categories; a category or "see all" opens the magazine
 * at that category. The other sections have no company fitness source in the app and stay hidden.
 */
class RalveVexFragment : BaseBindingFragment<FragmentRalveVexBinding>() {

    companion object {
        /** The company fitness news category, as MainActivity opens it for members not enabled. */
        private const val COMPANY_FITNESS_CATEGORY = "cat::41c65cc5-b636-45c9-9aa3-4461b04a9f54"
    }

    override fun getScreenName(): String = "Company fitness"

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = FragmentRalveVexBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These are hidden in code, so the layout's own visibility for these sections does not
        // matter.
        binding.exercisesWrapper.setGone()
        binding.livestreamsWrapper.setGone()
        binding.ondemandWrapper.setGone()
        binding.videosWrapper.setGone()
        // Only the category row of the magazine is shown; its item list stays hidden.
        binding.magazineItems.setGone()

        binding.magazineTitle.setText(R.string.magazine)
        binding.magazineSeeAll.setOnClickListener { openNews(COMPANY_FITNESS_CATEGORY) }
        // The categories scroll sideways in a single row.
        binding.magazineCategories.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        loadMagazineCategories()
    }

    private fun loadMagazineCategories() {
        // The finish callback hides the spinner only while the view exists, because the job may
        // finish after the view is destroyed.
        binding.magazineProgress.setVisible()
        NewsCategoryListJob(this)
            .withQuery(COMPANY_FITNESS_CATEGORY)
            .withCallback { _, list -> showMagazineCategories(list) }
            .withOnFinish { if (view != null) binding.magazineProgress.setGone() }
            .run()
    }

    private fun showMagazineCategories(list: List<CategoryDB>?) {
        // Results that arrive after the view is gone are dropped, since the binding would no
        // longer be usable.
        if (view == null) return
        CategoryDB.translateCategories(list, LocaleHelper.getSupportedLanguage())
        // A null list gives an empty adapter; only the id and title are carried over into each
        // Category.
        val categories = list.orEmpty().map { db ->
            Category().apply {
                id = db.id
                title = db.title
            }
        }
        val adapter = CategoriesAdapter(ArrayList(categories))
        // Each category opens the magazine at its own id.
        adapter.setOnItemChildClickListener { category, _, _, _ -> openNews(category.id) }
        binding.magazineCategories.adapter = adapter
    }

    /**
     * Does nothing when the fragment is hosted by an activity other than MainActivity.
     */
    private fun openNews(categoryId: String?) {
        (activity as? MainActivity)?.openNews(categoryId)
    }
}
