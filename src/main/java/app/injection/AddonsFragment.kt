/*
 * Shows the membership addons screen. createAdapter builds an AddonAdapter tinted with the
 * secondary text colour. Each load runs GetMembershipJob, passing its list to setItems3 and
 * showing progress until the job finishes.
 */
package app.injection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.google.gson.Gson

import de.aiFitness.R
import de.lorletec.core.jobs.profile.GetMembershipJob
import de.lorletec.databinding.ActivityEditProfileSwipeableBinding
import de.lorletec.ui.profile.edit.ActivityFormatter

import javax.inject.Inject

import app.health.ProfileItem
import app.paging.RecyclerAdapterHelper

class AddonsFragment
    : ActivityFormatter() {

    @Inject
    lateinit var gson: Gson

    // This is assigned only in createAdapter. The load callback reads it, so createAdapter must
    // have run before results arrive, or the access throws.
    private lateinit var mAdapter: AddonAdapter

    override fun getScreenName() = "Membership Addons"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
    }

    override fun inflateBinding(layoutInflater: LayoutInflater, container: ViewGroup?) {
        binding = ActivityEditProfileSwipeableBinding.inflate(layoutInflater, container, false)
    }

    override fun createAdapter(): RecyclerAdapterHelper.BaseQuickAdapter<ProfileItem<Any>, RecyclerAdapterHelper.BaseViewHolder> {
        // requireContext throws if the fragment is not attached at the time the adapter is
        // created.
        val textColor = ContextCompat.getColor(requireContext(), R.color.secondary_text)
        mAdapter = AddonAdapter(this, gson, textColor, settings.themeStyle, prefs, settings.user)
        return mAdapter
    }

    override fun loadData(force: Boolean) {
        showProgress(true)
        // force is passed through to the job, and the progress indicator is hidden in the finish
        // callback.
        GetMembershipJob(this).setProfileListUi({ mAdapter.setItems3(it) }, force)
            .withOnFinish { showProgress(false) }.run()
    }
}
