/*
 * Shows a chat conversation in a RecyclerView, giving each message one of three row layouts by its
 * author: sender rows show an avatar and can show a typing indicator, command rows can be clicked,
 * and every other message is plain text. The constructor may add a typing placeholder row, and it
 * prepares either a fallback drawable or a Glide request manager with circle-crop options,
 * depending on whether a bot name was given. Avatar rows read that shared state when they are
 * bound. Clicking a command row reports it to the child-click listener and then removes it from
 * the list.
 */
package app.chat2

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.paging.RecyclerAdapterHelper
import app.res.DrawableLoader
import app.streammessage.MessageAuthor
import app.util.dimenFromRes
import app.util.setGone
import app.util.setVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.makeramen.roundedimageview.RoundedImageView
import de.aiFitness.R
import de.lorletec.core.model.conversation.ConversationMessage
import de.lorletec.view.TypingIndicatorView
import java.util.Date
import com.bumptech.glide.request.RequestOptions

/**
 * Each row's layout is picked in onCreateViewHolder from the view type, not from the layout
 * argument passed to the base adapter.
 */
class ChatAdapter(
    context: Context,
    private val botName: String?,
    private val typingEnabled: Boolean
) : RecyclerAdapterHelper.BaseQuickAdapter<ConversationMessage, RecyclerAdapterHelper.BaseViewHolder>(-1) {

    /**
     * Both when-expressions send any type other than left or command to the right-hand row, so the
     * value 2 is never matched directly.
     */
    private val viewTypeLeft = 1
    private val viewTypeRight = 2
    private val viewTypeCommand = 3

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerAdapterHelper.BaseViewHolder =
        when(viewType) {
            viewTypeLeft -> AvatarViewHolder(viewGroup, R.layout.view_chat_simple_item_left)
            viewTypeCommand -> CommandViewHolder(viewGroup, R.layout.view_chat_simple_item_command)
            else -> RightViewHolder(viewGroup, R.layout.view_chat_simple_item_right)
        }

    override fun setItems(list: List<ConversationMessage>) {
        // typing is displayed for sender
        if (typingEnabled) {
            // Typing rows are only ever added when typing is enabled, so this guard matches the
            // one in init.
            items.removeAll { it.isTyping }
        }
        setItemsInternal(list, true)
    }

    /**
     * For example, a COMMAND message at position 3 returns 3 and gets the command layout.
     */
    override fun getItemViewType(position: Int): Int = when(items[position].type) {
        MessageAuthor.SENDER -> viewTypeLeft
        MessageAuthor.COMMAND -> viewTypeCommand
        else -> viewTypeRight
    }

    /**
     * fallbackAvatar is set only when botName is null, and requestManager and roundingOptions only
     * when it is not; AvatarViewHolder relies on this split.
     */
    private var fallbackAvatar: Drawable? = null

    private var requestManager: RequestManager? = null
    private var roundingOptions: RequestOptions? = null

    init {
        items = ArrayList()
        if (typingEnabled) {
            // add typing indicator for bot message
            val m = ConversationMessage(MessageAuthor.SENDER, null, Date())
            m.isTyping = true
            items.add(m)
        }

        if (botName == null) {
            fallbackAvatar = DrawableLoader.getDrawable(context, R.drawable.assets_chatbot)
        } else {
            val placeholder = DrawableLoader.getDrawable(context, R.drawable.ic_person_24_12)
            // The same placeholder is shown while loading and on error, and the image is sized to
            // the avatar dimension.
            roundingOptions =
                RequestOptions()
                    .error(placeholder)
                    .placeholder(placeholder)
                    .circleCrop()
                    .override(context.dimenFromRes(R.dimen.avatar_medium_small_size))
            requestManager =  Glide.with(context)
        }
    }

    open inner class TextViewHolder(group: ViewGroup, layoutResInt: Int) : RecyclerAdapterHelper.GenericViewHolder<ConversationMessage>(group, layoutResInt) {
        /**
         * Every layout used here must contain R.id.message, or the !! throws when the holder is
         * created.
         */
        protected val messageText: TextView = itemView.findViewById<TextView>(R.id.message)!!

        override fun bindData(item: ConversationMessage) {
            messageText.text = item.text
        }
    }

    inner class AvatarViewHolder(group: ViewGroup, layoutResInt: Int) : TextViewHolder(group, layoutResInt) {
        private val avatarView: RoundedImageView = itemView.findViewById<RoundedImageView>(R.id.avatar)!!
        private val typingView: TypingIndicatorView = itemView.findViewById<TypingIndicatorView>(R.id.typing)!!

        override fun bindData(item: ConversationMessage) {
            super.bindData(item)
            if (botName != null) {
                // roundingOptions is non-null here because init sets it in the same branch as
                // requestManager.
                requestManager?.load(botName)?.apply(roundingOptions!!)?.into(avatarView)
            } else {
                avatarView.setImageDrawable(fallbackAvatar)
            }

            // Both views are set in each branch because holders are recycled between typing and
            // normal messages.
            if (item.isTyping) {
                setVisible(typingView)
                setGone(messageText)
            } else {
                setGone(typingView)
                setVisible(messageText)
            }
        }
    }

    inner class RightViewHolder(group: ViewGroup, layoutResInt: Int) : TextViewHolder(group, layoutResInt)

    inner class CommandViewHolder(group: ViewGroup, layoutResInt: Int) : TextViewHolder(group, layoutResInt) {
        init {
            itemView.findViewById<View>(R.id.message)!!.setOnClickListener { v -> onMessageClick(this@ChatAdapter, this@CommandViewHolder, v) }
        }

        private fun onMessageClick(adapter: ChatAdapter, holder: CommandViewHolder, view: View) {
            // Without a listener, the click does nothing; a null item means the holder has no
            // valid position.
            if (itemChildClickListener != null) {
                val position = holder.bindingAdapterPosition
                val item = adapter.getItemFor(holder, position)
                if (item != null) {
                    itemChildClickListener?.onItemChildClick(item, position, view, holder)
                    // The row is removed only after the listener runs, so the listener still sees
                    // the item at its old position.
                    removeItem(position)
                }
            }
        }
    }

    companion object
}
