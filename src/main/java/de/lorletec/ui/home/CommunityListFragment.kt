/*
 * Shows profile search results as a paged three-column grid. readArguments stores the filter and
 * the viewer's profile id. onViewCreated builds the pager, opens a profile when an item child is
 * tapped, triggers loadCommunity for further pages, and loads page 1. Each page runs a
 * ProfileSearchJob built from the filter's gender, city and profession, and its results are pushed
 * into the pager.
 */
package de.lorletec.ui.home

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.lorletec.core.jobs.profile.ProfileSearchJob
import de.lorletec.core.model.user.Profile
import de.lorletec.databinding.FragmentHomeCommunityListBinding
import de.lorletec.ui.profile.ProfileActivity
import de.lorletec.ui.search.FilterModel
import de.lorletec.ui.search.SearchResultModel
import de.lorletec.ui.search.adapters.SearchAdapter
import app.ui.BindingFragment
import app.feed.ListLoadAdapter
import android.os.Parcelable
import app.util.getParcelableArgument
import org.parceler.Parcels
import app.util.setVisibleOrGone

class CommunityListFragment: BindingFragment<FragmentHomeCommunityListBinding>() {
    /**
     * Null until onViewCreated builds it; loadCommunity does nothing while it is null.
     */
    private var pager: ListLoadAdapter<SearchResultModel, SearchAdapter.ViewHolder>? = null

    private var filter: FilterModel? = null
    private var myProfileId: String? = null

    override fun getScreenName() = "Community List"

    override fun onViewCreated(v: View, b: Bundle?) {
        super.onViewCreated(v, b)

        val adapter = SearchAdapter(this, 12)

        pager = ListLoadAdapter(
            binding.list,
            adapter,
            false, true,
            GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
        )

        pager?.ensureLinearDivider()
        // Needs EXTRA_MY_PROFILE in the arguments, because the id is force-unwrapped when a
        // profile is opened.
        pager?.setOnItemChildClickListener { item, _, _, _ ->
            ProfileActivity.start(
                requireContext(),
                Profile.fromSearchResultModel(item),
                myProfileId!!)
        }
        pager?.setupDefaultLoadMore {
            loadCommunity(it)
        }

        loadCommunity()
    }

    override fun readArguments(b: Bundle) {
        filter = Parcels.unwrap<FilterModel>(b.getParcelableArgument<Parcelable>("EXTRA_FILTER"))
        myProfileId = b.getString("EXTRA_MY_PROFILE")
    }

    fun loadCommunity(page: Int = 1) {
        // A local copy keeps the null check valid for the calls that follow.
        val pager = pager ?: return
        // If the pager rejects the page number, no request is sent.
        if (!pager.updatePage(page)) {
            return
        }
        ProfileSearchJob(this)
            .setFilter(filter?.gender)
            .setQuery(filter?.city)
            .setSort(filter?.profession)
            .withSelectKey("username,first_name,last_name,media.thumb.cloudinary_name,media.thumb.cloudinary_id,media.thumb.width,media.thumb.height")
            .withMaxAttempts(page)
            .withMode(20)
            .runWithIndex { result, i ->

                this.pager?.setNewData(result, i)

                // On page 1 the emptiness check looks at the new result. On later pages it looks
                // at the pager object instead. For example, an empty first page hides the list,
                // and a null pager counts as empty.
                val current: Any? = if (page == 1) result else this.pager
                val empty = when (current) {
                    null -> true
                    is CharSequence -> current.length == 0
                    is Collection<*> -> current.isEmpty()
                    else -> false
                }
                binding.list.setVisibleOrGone(!empty)
            }
    }

    companion object
}
