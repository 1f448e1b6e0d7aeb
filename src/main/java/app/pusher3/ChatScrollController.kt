/*
 * Loads one conversation's messages and shows them in a RecyclerView, then scrolls to the newest
 * one. loadConversation starts a ConversationMessagesJob, and its callback hands the list to
 * onMessagesLoaded. That method puts the list into a ChatAdapter, which a RecyclerAdapterHelper
 * binds to the RecyclerView. It then posts a delayed scroll to the last position on the main
 * thread. The message view passed to the constructor is hidden as soon as the controller is
 * created.
 */
package app.pusher3

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat2.ChatAdapter
import app.paging.RecyclerAdapterHelper
import app.util.contextFromOwner
import app.util.setGone
import de.lorletec.core.jobs.conversation.ConversationMessagesJob
import de.lorletec.core.model.conversation.ConversationMessage

/**
 * manages the chat (conversation) view
 * scrolling and loading data
 *
 * for now does NOT handle any chat logic like sending or other chat
 * specific actions
 */
class ChatScrollController(private val lifecycleOwner: LifecycleOwner,
                           private val chatRecyclerView: RecyclerView,
                           message: View, private val chatType: Int) {


    /**
     * Bound to the main looper so the posted scroll runs on the UI thread, whatever thread the job
     * callback uses.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val messageStore = ChatAdapter(lifecycleOwner.contextFromOwner(), null, false)

    init {
        setGone(message)
    }

    private var messageAdapter: RecyclerAdapterHelper<ConversationMessage, RecyclerAdapterHelper.BaseViewHolder> = RecyclerAdapterHelper(chatRecyclerView, messageStore, false)

    /**
     * load conversation messages
     */
    fun loadConversation(id: String) {
        // The second argument is true only when chatType equals 3.
        ConversationMessagesJob(lifecycleOwner)
                .withConversation(id, chatType == 3) { onMessagesLoaded(it) }
                .run()
    }

    private fun onMessagesLoaded(messagesFromServer: List<ConversationMessage>?) {
        // A null or empty result leaves the adapter's current items in place and schedules no
        // scroll.
        if (!messagesFromServer.isNullOrEmpty()) {
            messageStore.setItems(messagesFromServer)
            scrollToEndDelayed()
        }
    }


    private fun scrollToEndDelayed() {
        // TODO: do we really need the delay?!
        if (messageStore.itemCount > 0) {
            handler.postDelayed({ scrollToLastItem() }, 150)
        }
    }

    private fun scrollToLastItem() {
        try {
            // The cast throws if the layout manager is missing or is not a LinearLayoutManager.
            // The catch below swallows that, so no scroll happens.
            val layoutManager = chatRecyclerView.layoutManager as LinearLayoutManager
            // Switches stackFromEnd on once the list holds more than four items, for example five,
            // and never switches it off. With four or fewer items the layout keeps its current
            // anchoring.
            if (messageStore.itemCount > 4 && !layoutManager.stackFromEnd) {
                layoutManager.stackFromEnd = true
            }
            chatRecyclerView.smoothScrollToPosition(messageStore.itemCount - 1)
        } catch (ignored: Exception) {
        }

    }

    companion object
}
