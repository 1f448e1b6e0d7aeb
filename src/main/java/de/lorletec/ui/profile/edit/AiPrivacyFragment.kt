/*
 * Lets the user browse and delete stored AI-related data in one list, switching the screen between
 * that list, a progress indicator and an inline chat view. A click on an item branches on its
 * numeric type. Types 1, 4, 5 and 6 run an AiPrivacyJob that fills the adapter with that
 * category's entries and sets the matching adapter mode. Types 2 and 3 open the conversation in
 * place through ChatScrollController. Removal asks for confirmation only in adapter mode 0;
 * otherwise it deletes one activity or conversation by key, while header text and a busy flag are
 * pushed to the activity-scoped ProfileEditViewModel.
 */
package de.lorletec.ui.profile.edit

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.health.ProfileField
import app.paging.RecyclerAdapterHelper
import app.pusher3.ChatScrollController
import app.profile.edit.PrivacyAdapter
import app.ui.LoggedBindingFragment
import app.util.setGone
import app.util.setInvisible
import app.util.setVisible
import app.util.showLongToast
import de.aiFitness.R
import de.lorletec.core.jobs.privacy.AiPrivacyJob
import de.lorletec.databinding.ActivityEditProfileBasicBinding
import de.lorletec.databinding.FragmentFoodplanChatBinding
import de.lorletec.ui.dialog.ConfirmationDialogFragment
import de.lorletec.ui.profile.edit.main.ProfileEditViewModel
import de.lorletec.view.Selectable

/**
 * Fragment for managing privacy-related data for user.
 */
class AiPrivacyFragment : LoggedBindingFragment<ActivityEditProfileBasicBinding>(), Selectable, PrivacyAdapter.PrivacyListener {

    override fun getScreenName(): String = "AI profiling privacy"

    /**
     * Binds mainList to the adapter; it is assigned in onViewCreated and throws if read before the
     * view exists.
     */
    private lateinit var listBinder: RecyclerAdapterHelper<PrivacyAdapter.PrivacyItem, PrivacyAdapter.PrivacyViewHolder>

    /**
     * Null until onViewCreated, so the safe calls on it before then do nothing, and handleBack
     * then reports false.
     */
    private var adapter: PrivacyAdapter? = null

    /**
     * Scoped to the host activity, so header commands sent here reach whatever else in that
     * activity observes the same view model.
     */
    private val viewModel by activityViewModels<ProfileEditViewModel>()

    override fun isSelected(): Boolean {
        var handled = false
        // Modes 2 and 3 are set only by onItemClick when a chat opens, so this branch consumes the
        // step back by returning to mode 1 and swapping the chat container for the list.
        if (adapter?.mode == 3 || adapter?.mode == 2) {
            // We are in chat, should go back to list of chats
            handled = true
            adapter?.setModeAndRefresh(1)
            viewModel.sendCommand(ProfileField.header, false, getString(R.string.conversations))
            binding?.let {
                setVisible(it.mainList)
                setGone(it.content)
            }
        } else {
            // Outside a chat the adapter decides; a null adapter counts as not handled, so the
            // header is left unchanged.
            handled = adapter?.handleBack() ?: false
            if (handled) {
                viewModel.sendCommand(ProfileField.header, false, getString(R.string.ai_privacy_dashboard))
            }
        }
        return handled
    }

    /**
     * Dispatches on item.type: 1 loads summaries, 2 and 3 open a chat, 4, 5 and 6 load their
     * category lists, and any other type is ignored.
     */
    override fun onItemClick(item: PrivacyAdapter.PrivacyItem) {
        when (item.type) {
            1 -> {
                viewModel.sendCommand(ProfileField.header, false, getString(R.string.conversations))
                showProgress()
                // The callback replaces the adapter items and sets mode 1 in one call; showList in
                // withOnFinish then hides the progress started just above.
                AiPrivacyJob(this)
                    .setSummariesCallback { adapter?.setModeWithItems(1, it.toMutableList()) }
                    .withOnFinish {
                        showList()
                    }
                    .withErrorListener { _, message ->
                        showLongToast(context, message)
                    }
                    .run()
            }

            2, 3 -> {
                viewModel.sendCommand(ProfileField.header, false, getString(R.string.chat))
                // Recording 2 or 3 here is what lets isSelected recognise that a chat is open.
                adapter?.mode = item.type
                showChat(item)
            }

            4 -> {
                viewModel.sendCommand(ProfileField.header, false, getString(R.string.foodplans))
                showProgress()
                AiPrivacyJob(this)
                    .setNutritionCallback { adapter?.setModeWithItems(4, it.toMutableList()) }
                    .withOnFinish {
                        showList()
                    }
                    .withErrorListener { _, message ->
                        showLongToast(context, message)
                    }
                    .run()
            }

            5 -> {
                viewModel.sendCommand(ProfileField.header, false, getString(R.string.meals))
                showProgress()
                AiPrivacyJob(this)
                    .setBodyCallback { adapter?.setModeWithItems(5, it.toMutableList()) }
                    .withOnFinish {
                        showList()
                    }
                    .withErrorListener { _, message ->
                        showLongToast(context, message)
                    }
                    .run()
            }

            6 -> {
                viewModel.sendCommand(ProfileField.header, false, getString(R.string.likes_dislikes))
                showProgress()
                AiPrivacyJob(this)
                    .setFeedbackCallback { adapter?.setModeWithItems(6, it.toMutableList()) }
                    .withOnFinish {
                        showList()
                    }
                    .withErrorListener { _, message ->
                        showLongToast(context, message)
                    }
                    .run()
            }
            else -> {
            }
        }
    }

    override fun onItemRemove(position: Int, item: PrivacyAdapter.PrivacyItem) {
        // In mode 0 the removal targets a whole category: setAction receives item.type, and
        // nothing is deleted until the user confirms.
        if (adapter?.mode == 0) {
            ConfirmationDialogFragment.showConfirmDialog(context,
                0,
                R.string.delete_data_are_you_sure,
                object : ConfirmationDialogFragment.ConfirmationCallback {
                    override fun onNegative() {
                        // just reset the item again if user decided not to delete
                        adapter?.notifyItemChanged(position)
                    }

                    override fun onPositive() {
                        // Turns the small header busy state on; withOnFinish turns it off again.
                        viewModel.sendCommand(ProfileField.header_mini, true)
                        AiPrivacyJob(this@AiPrivacyFragment)
                            .setAction(item.type) {
                                if (DEBUG) {
                                    Log.d("DBG", "onRemoveClicked: removed all")
                                }
                                adapter?.notifyDataSetChanged()
                            }
                            .withOnFinish {
                                viewModel.sendCommand(ProfileField.header_mini, false)
                            }
                            .withErrorListener { _, message ->
                                showLongToast(context, message)
                                // Redraws the rows after a failure, so a row the user tried to
                                // remove is bound again from the adapter's data.
                                adapter?.notifyDataSetChanged()
                            }
                            .run()
                    }
                }
            )
        } else if (item.type == 5 || item.type == 4 || item.type == 6) {
            viewModel.sendCommand(ProfileField.header_mini, true)
            // Items of types 4, 5 and 6 must carry a key, or this throws a NullPointerException
            // before any job starts.
            val key = item.key!!
            AiPrivacyJob(this)
                .setDeleteActivity(key) {
                    // After deletion the adapter scrolls by the deleted item's key.
                    adapter?.scrollToKey(item.key)
                }
                .withOnFinish {
                    viewModel.sendCommand(ProfileField.header_mini, false)
                }
                .withErrorListener { _, message ->
                    showLongToast(context, message)
                    adapter?.notifyDataSetChanged()
                }
                .run()
        } else if (item.type == 3 || item.type == 2) {
            viewModel.sendCommand(ProfileField.header_mini, true)
            // Conversation items must also carry a key; the deletion goes through
            // setDeleteConversation rather than setDeleteActivity.
            val key = item.key!!
            AiPrivacyJob(this)
                .setDeleteConversation(key) {
                    adapter?.scrollToKey(item.key)
                }
                .withOnFinish {
                    viewModel.sendCommand(ProfileField.header_mini, false)
                }
                .withErrorListener { _, message ->
                    showLongToast(context, message)
                    adapter?.notifyDataSetChanged()
                }
                .run()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = PrivacyAdapter(this)
        // The binding must already exist when the view is created, or the !! throws.
        listBinder = RecyclerAdapterHelper(binding!!.mainList, adapter!!)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = ActivityEditProfileBasicBinding.inflate(inflater, container, false)
    }

    private fun showChat(item: PrivacyAdapter.PrivacyItem) {

        // Stops before touching any views, so the list stays visible when there is no key.
        if (item.key == null) {
            showLongToast(context, "No chat id")
            return
        }

        binding?.let {
            setGone(it.mainList)
            setVisible(it.content)
        }

        // Clears any previous chat, so opening chats one after another never stacks several chat
        // layouts in the container.
        binding?.content?.removeAllViews()
        // Passing true attaches the inflated chat layout straight to content.
        val chatBinding = FragmentFoodplanChatBinding.inflate(layoutInflater, binding?.content, true)

        // Type 2 uses the item's primaryText as the title and hides the subtitle; type 3 keeps the
        // layout as inflated.
        if (item.type == 2) {
            chatBinding.botUsername.text = item.primaryText
            setGone(chatBinding.botUsernameSubtitle)
        }
        // The key is non-null here because of the guard above, and the item type is passed on to
        // the controller.
        ChatScrollController(this, chatBinding.chatList, chatBinding.messageInput, item.type)
            .loadConversation(item.key!!)
    }

    private fun showProgress() {
        binding?.let {
            setVisible(it.progress)
            // Invisible rather than gone, so mainList keeps its layout space while the progress
            // indicator shows.
            setInvisible(it.mainList)
        }
    }

    private fun showList() {
        binding?.let {
            setGone(it.progress)
            setVisible(it.mainList)
        }
    }

    companion object {

        /**
         * Constant false, so the debug log in onPositive is never written unless this value
         * changes.
         */
        private val DEBUG = false
    }
}
