/*
 * Pages stay matched to categories through stable ids. Each distinct category id gets a Long the
 * first time it is seen, so a reorder or reload keeps each category's page. For example, [A, B]
 * gives ids 0 and 1; a later [C, A] gives C id 2 and A keeps 0.
 */
package app.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.setters.MagazineFragment
import de.lorletec.core.db.model.CategoryDB
import de.lorletec.view.viewpager2.TabLayoutAuto2

/**
 * The news pages of the compact home: one magazine page per news category, the tabs titled with
 * the categories' titles.
 */
class HomeNewsTabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment), TabLayoutAuto2.TabConfigurationStrategy {

    private var categories: List<CategoryDB> = emptyList()

    private val itemIds = mutableMapOf<String?, Long>()

    /**
     * Ids are handed out in first-seen order and never removed. Categories with a null id share
     * one entry.
     */
    private fun idOf(category: CategoryDB): Long = itemIds.getOrPut(category.id) { itemIds.size.toLong() }

    fun setCategories(categories: List<CategoryDB>) {
        this.categories = categories
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = categories.size

    override fun getItemId(position: Int): Long = idOf(categories[position])

    /**
     * Matches only the current list, so pages of categories no longer shown are dropped.
     */
    override fun containsItem(itemId: Long): Boolean = categories.any { idOf(it) == itemId }

    override fun createFragment(position: Int): Fragment {
        val category = categories[position]
        return MagazineFragment().apply {
            arguments = android.os.Bundle().apply {
                putString("EXTRA_CATEGORY_ID", category.id)
                putString("analytics_screen", "News (${category.title})")
            }
        }
    }

    override fun onConfigureTab(tab: TabLayoutAuto2.Tab, position: Int) {
        tab.setText(categories[position].title)
    }
}
