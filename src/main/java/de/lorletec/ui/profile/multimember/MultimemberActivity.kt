/*
 * Lists the members of the current user's membership and lets the user add, edit or remove them.
 * The screen closes at once when the user has no membershipId. Members are loaded by
 * MembershipMembersJob into MultimemberAdapter. Tapping a member that has files deletes it on the
 * server and then from the list, while tapping any other member opens MultimemberAddFragment to
 * edit its profile. Profiles published through MultimemberViewModel.members are upserted into the
 * adapter.
 */
package de.lorletec.ui.profile.multimember

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import de.aiFitness.R
import de.lorletec.core.api.interfaces.ProfileApi
import de.lorletec.core.db.model.UserProfile
import de.lorletec.core.jobs.profile.MembershipMembersJob
import de.lorletec.databinding.ActivityMultimemberBinding
import de.lorletec.ui.base.BaseBindingActivity2
import app.model4.UserProfile2
import app.intents.IntentLauncher
import app.paging.RecyclerAdapterHelper
import javax.inject.Inject

class MultimemberActivity : BaseBindingActivity2<ActivityMultimemberBinding>() {

    companion object {
        /**
         * When true, successful removals are written to the debug log.
         */
        private const val DEBUG = false

        /**
         * Launches this screen through IntentLauncher, which delivers the result to callback.
         */
        fun startForResult(caller: androidx.activity.result.ActivityResultCaller, callback: androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>) {
            IntentLauncher.startClassForResult(
                caller,
                MultimemberActivity::class.java,
                265,
                callback
            )
        }
    }

    @Inject
    lateinit var profileApi: ProfileApi
    private val viewModel: MultimemberViewModel by viewModels()

    private var adapter: MultimemberAdapter? = null

    /**
     * Assigned only after the null check in onCreate. removeMember relies on it being set.
     */
    private lateinit var membershipId: String

    override fun getScreenName(): String = "Manage members"

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityMultimemberBinding {
        binding = ActivityMultimemberBinding.inflate(layoutInflater)
        toolbar = binding.toolbar
        return binding
    }

    override fun getContentGroup(): ViewGroup {
        return binding.root
    }

    fun isBottomNavVisible(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.manage_members)

        binding.addMember.setOnClickListener(::onAddClick)

        bindEmptyState()

        // Finishing here returns before the adapter is created, which is why every later adapter
        // call uses ?.
        if (settings.get().user.membershipId == null) {
            finish()
            return
        }
        membershipId = settings.get().user.membershipId

        // The list is seeded with the profiles of the settings user, which must be a UserProfile
        // or the cast throws.
        adapter = MultimemberAdapter(
            this,
            settings.get(),
            (settings.get().user as UserProfile).profiles,
            R.layout.view_item_multimember_new,
        )

        // The helper is not kept. It only attaches the adapter and routes child clicks to
        // onItemClick.
        RecyclerAdapterHelper(binding.members, adapter!!)
            .adapter.setOnItemChildClickListener(::onItemClick)

        loadMembers()

        viewModel.members.observe(this, ::onSelectedMemberChanged)
    }

    private fun bindEmptyState() {
        if (getThemeStyle().isThemed()) {
            getThemeStyle().styleMaterialButton(
                binding.addMember,
            )
        }
    }

    private fun loadMembers() {
        MembershipMembersJob(this)
            .loadMembers(::onMembersLoaded)
            .withErrorListener(::onLoadError)
    }

    private fun onMembersLoaded(
        profiles: List<UserProfile2>?,
    ) {
        adapter?.setListIfNotEqual(profiles)
    }

    private fun onLoadError(
        ex: Throwable,
        statusMessage: String,
    ) {
        // Only the status message is shown, and the exception itself is ignored.
        Toast.makeText(this, statusMessage, Toast.LENGTH_LONG).show()
    }

    private fun onAddClick(
        view: View?,
    ) {
        showAddMemberDialog()
    }

    private fun onItemClick(
        item: UserProfile2,
        position: Int,
        view: View?,
        holder: RecyclerView.ViewHolder?,
    ) {
        onMemberClick(item)
    }

    private fun showAddMemberDialog() {
        MultimemberAddFragment.show(supportFragmentManager)
    }

    private fun onMemberClick(
        member: UserProfile2?,
    ) {
        member ?: return

        when {
            // A member with a non-empty files list is removed without confirmation. A member whose
            // files list is null or empty opens the edit dialog.
            !member.files.isNullOrEmpty() -> {
                removeMember(member)
            }

            else -> {
                MultimemberAddFragment.show(supportFragmentManager, member.profile)
            }
        }
    }

    private fun removeMember(
        member: UserProfile2,
    ) {
        // The list changes only after the server confirms. On failure, the member's uploading
        // state is cleared instead and the status message is shown.
        MembershipMembersJob(this)
            .deleteMember(membershipId, member.profile) {
                onRemoveSuccess(member)
            }.withErrorListener { ex, statusMessage ->
                onRemoveError(member, ex, statusMessage)
            }
    }

    private fun onRemoveSuccess(
        member: UserProfile2,
    ) {
        if (DEBUG) {
            Log.d("DBG.MultimemberActivity", "removeMember: $member")
        }
        adapter?.removeProfile(member)
    }

    private fun onRemoveError(
        member: UserProfile2,
        ex: Throwable,
        statusMessage: String,
    ) {
        adapter?.clearProfileUploading(member)
        Toast.makeText(this, statusMessage, Toast.LENGTH_LONG).show()
    }

    private fun onSelectedMemberChanged(
        member: UserProfile2?,
    ) {
        // A null value is ignored, so clearing the LiveData leaves the list unchanged.
        member ?: return
        adapter?.upsertProfile(member)
    }

}
