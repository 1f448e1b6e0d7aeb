/*
 * Shows notification cards in a list, with an optional update header that is kept at index 0 of
 * the item list. The methods that mark items read, remove the header or update a status change
 * items in place, then send the narrowest refresh they can. An item's read state sets both the
 * card colour and what its two action buttons do. The view holder turns each click into a bound
 * position and passes it to ActionListener, and the click handlers route by read state in the same
 * way bindData labels the buttons.
 */
package de.lorletec.ui.notifications

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.makeramen.roundedimageview.RoundedImageView
import de.aiFitness.R
import app.di.Injector
import androidx.appcompat.content.res.AppCompatResources
import app.feed.NotificationStore
import images.GlideUtils
import notifications.NotificationModel
import app.paging.RecyclerAdapterHelper
import swipe.SwipeViewHolder
import app.util.setGone
import app.util.setTopDrawable
import app.util.setVisible
import app.util.setVisibleOrGone

class NotificationsAdapter(context: Context, private val listener: ActionListener?) : RecyclerAdapterHelper.BaseQuickAdapter<NotificationModel, NotificationsAdapter.NotificationsViewHolder>(R.layout.view_notification_item) {

    /**
     * Set by Injector.inject in the init block below; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var glideUtils: GlideUtils

    /**
     * Kotlin runs initializers in declaration order, so injection happens before the properties
     * below are built.
     */
    init {
        Injector.inject(this, context)
    }

    private val glide: RequestManager = Glide.with(context)
    private val whiteTint = ColorStateList.valueOf(Color.WHITE)
    private val greyTint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_200))
    /**
     * Loaded once per adapter and reused by every holder in bindData.
     */
    private val doneIcon = AppCompatResources.getDrawable(context, R.drawable.ic_done)
    private val deleteIcon = AppCompatResources.getDrawable(context, R.drawable.ic_delete)
    private val reportIcon = AppCompatResources.getDrawable(context, R.drawable.ic_report)
    private val moreIcon = AppCompatResources.getDrawable(context, R.drawable.ic_three_dots)
    /**
     * Non-null while the update item should stay at position 0; setItemsInternal, removeHeader and
     * canSwipe all read it.
     */
    private var header: NotificationModel? = null

    interface ActionListener {
        fun onRemoveClick(item: NotificationModel?, adapterPosition: Int)
        fun onReportClick(item: NotificationModel?, adapterPosition: Int)
        fun onItemLongClick(view: View, item: NotificationModel?, adapterPosition: Int)
        fun onMoreClick(view: View, item: NotificationModel?, adapterPosition: Int)
        fun onItemClick(item: NotificationModel?)
        fun onMarkAsReadClick(item: NotificationModel?, adapterPosition: Int)
    }

    /**
     * With a header, the base call runs without notifying, the header is put back at index 0, and
     * then one notifyDataSetChanged runs. For example, 3 new items become 4 rows with the header
     * first, so observers never see the list without it.
     */
    override fun setItemsInternal(list: MutableList<NotificationModel>?, notify: Boolean) {
        if (header != null) {
            super.setItemsInternal(list, false)
            items!!.add(0, header)
            if (notify) {
                notifyDataSetChanged()
            }
        } else {
            super.setItemsInternal(list, notify)
        }
    }

    override fun getItemId(position: Int): Long {
        val list = items
        if (list.isNullOrEmpty()) {
            return -1L
        }
        // Ids come from the hash of the activity id; rows with no activity, such as the header,
        // all get 1, and an empty list gives -1.
        return list[position]?.activity?.id?.hashCode()?.toLong() ?: 1L
    }

    /**
     * How many message the user didn't see
     */
    fun getUnreadCount(): Int {
        val list = items
        if (list.isNullOrEmpty()) {
            return 0
        }
        // Null entries and entries whose isRead is not true both count as unread.
        return list.count { it?.isRead != true }
    }

    /**
     * Mark all items as read
     */
    fun markAllAsRead() {
        val list = items
        if (list.isNullOrEmpty()) {
            return
        }
        var hasChanged = false
        // Flags every unread item, but sends one full refresh only if at least one item changed.
        list.forEach {
            if (it?.isRead != true) {
                hasChanged = true
                it?.isRead = true
            }
        }
        if (hasChanged) {
            notifyDataSetChanged()
        }
    }

    fun markActivityAsRead(activityId: String) {
        val list = items
        if (list.isNullOrEmpty()) {
            return
        }
        var skipped = -1
        // Matches on settings.activityId and stops at the first hit, so later items with the same
        // id stay unread.
        for (i in list.indices) {
            val item = list[i]
            if (item?.settings?.activityId == activityId) {
                skipped = i
                break
            }
        }
        if (skipped >= 0) {
            list[skipped]!!.isRead = true
            notifyItemChanged(skipped)
        }
    }

    fun removeHeader() {
        if (header != null) {
            header = null
            val list = items
            // Removes row 0 only if it is marked isUpdate, so if a list swap has already dropped
            // the header, no real item is removed; header is cleared either way.
            if (!list.isNullOrEmpty() && list[0]?.isUpdate == true) {
                list.removeAt(0)
                notifyItemRemoved(0)
            }
        }
    }

    /**
     * Adds the update notification as the first element
     */
    fun addHeader(res: Resources) {
        // Nothing is notified here, so the caller has to refresh the list after adding the header.
        header = NotificationModel.createUpdateNotification(res)
        if (items == null) {
            items = ArrayList()
        }
        items!!.add(0, header)
    }

    /**
     * Matches on activity.id, unlike markActivityAsRead, which uses settings.activityId. The new
     * status is set on the model, saved through NotificationStore, and then only that row is
     * refreshed.
     */
    fun updateStatus(context: Context, activityId: String, status: String) {
        val items = items
        if (items.isNullOrEmpty()) {
            return
        }
        var changed = -1
        for (i in items.indices) {
            // Items without an activity, such as the header, are skipped by the continue below.
            val item = items[i]!!
            // search for the updated activity
            val activity = item.activity ?: continue
            if (activityId == activity.id) {
                changed = i
                // we found our item! now update the status
                activity.status = status
                // ... and persist it
                NotificationStore.updateStatus(context, item, status)
                break
            }
        }
        if (changed >= 0) {
            notifyItemChanged(changed)
        }
    }

    inner class NotificationsViewHolder @Keep constructor(itemView: View) :
            RecyclerAdapterHelper.GenericViewHolder<NotificationModel>(itemView), SwipeViewHolder {
        private val descriptionView: TextView = itemView.findViewById(R.id.description)!!
        private val dateView: TextView = itemView.findViewById(R.id.date)!!
        private val mediaView: RoundedImageView = itemView.findViewById(R.id.media)!!
        private val avatarView: RoundedImageView = itemView.findViewById(R.id.avatar)!!
        private val contentView: TextView = itemView.findViewById(R.id.content)!!
        private val reportView: ImageView = itemView.findViewById(R.id.report)!!
        private val cardView: CardView = itemView.findViewById(R.id.root)!!
        private val moreView: TextView = itemView.findViewById(R.id.more)!!
        private val markAsReadView: TextView = itemView.findViewById(R.id.mark_as_read)!!

        init {
            // Handlers are attached only when a listener exists; without one the card and its
            // buttons do nothing on click.
            listener?.also { actionListener ->
                cardView.setOnClickListener { onItemClick(this, actionListener, it) }
                cardView.setOnLongClickListener { onItemLongClick(this, actionListener, it) }
                reportView.setOnClickListener { onReportClick(this, actionListener, it) }
                moreView.setOnClickListener { onMoreClick(this, actionListener, it) }
                markAsReadView.setOnClickListener { onMarkAsReadClick(this, actionListener, it) }
            }
        }

        /**
         * Swiping moves the card, while itemView stays as the fixed content container.
         */
        override fun getSwipeView(): View = cardView

        override fun contentView(): View = itemView

        override fun bindData(item: NotificationModel) {
            reportView.setVisibleOrGone(item.activity != null)

            descriptionView.text = item.title
            // Read items show remove and report in place of mark-as-read and more, which matches
            // the routing in onMarkAsReadClick and onMoreClick.
            if (item.isRead) {
                markAsReadView.setTopDrawable(deleteIcon)
                markAsReadView.setText(R.string.remove)
                moreView.setTopDrawable(reportIcon)
                moreView.setText(R.string.report)
                cardView.setCardBackgroundColor(greyTint)
            } else {
                markAsReadView.setTopDrawable(doneIcon)
                markAsReadView.setText(R.string.mark_as_read)
                moreView.setTopDrawable(moreIcon)
                moreView.setText(R.string.more)
                cardView.setCardBackgroundColor(whiteTint)
            }
            bindText(contentView, item.versionText)
            // Cancels any pending avatar load on a recycled view, so an old request cannot
            // overwrite the icon set by the branches below.
            glide.clear(avatarView)

            // The update header returns early: no date, no media, and the launcher icon as its
            // avatar.
            if (item.isUpdate) {
                dateView.setGone()
                mediaView.setGone()
                avatarView.setImageResource(R.mipmap.ic_launcher)
                return
            }

            dateView.setVisible()
            dateView.text = item.date

            // load media
            val mediaUrl = item.imageUrl
            if (!mediaUrl.isNullOrEmpty()) {
                mediaView.setVisible()
                glide.load(mediaUrl).into(mediaView)
            } else {
                mediaView.setGone()
            }

            // load avatar
            when {
                item.isChatBotMessage -> {
                    avatarView.setImageResource(R.drawable.assets_chatbot)
                }
                // notificationType is used as a drawable resource id, and 0 means none, so the
                // avatar falls through to a URL load.
                item.notificationType != 0 -> {
                    avatarView.setImageResource(item.notificationType)
                }
                else -> {
                    glideUtils.loadImage(glide, item.avatarUrl, avatarView)
                }
            }
        }

        private fun onMarkAsReadClick(holder: NotificationsViewHolder, listener: ActionListener, view: View) {
            // bindingAdapterPosition is negative while the holder is not bound to a position, so
            // the click is ignored.
            val pos = holder.bindingAdapterPosition
            if (pos >= 0) {
                if (items.isNullOrEmpty()) {
                    return
                }
                val item = getItemAt(pos)
                // A read item's button reads remove, so the click goes to onRemoveClick; otherwise
                // it goes to onMarkAsReadClick.
                if (item?.isRead == true) {
                    listener.onRemoveClick(item, pos)
                } else {
                    listener.onMarkAsReadClick(item, pos)
                }
            }
        }

        private fun onItemClick(holder: NotificationsViewHolder, listener: ActionListener, view: View) {
            val pos = holder.bindingAdapterPosition
            if (pos >= 0) {
                if (items.isNullOrEmpty()) {
                    return
                }
                listener.onItemClick(getItemAt(pos))
            }
        }

        /**
         * Always returns true so the long press is consumed, even when it is ignored.
         */
        private fun onItemLongClick(holder: NotificationsViewHolder, listener: ActionListener, view: View): Boolean {
            val pos = holder.bindingAdapterPosition
            if (pos >= 0) {
                if (items.isNullOrEmpty()) {
                    return true
                }
                listener.onItemLongClick(view, getItemAt(pos), pos)
            }
            return true
        }

        private fun onReportClick(holder: NotificationsViewHolder, listener: ActionListener, view: View) {
            val pos = holder.bindingAdapterPosition
            if (pos >= 0) {
                if (items.isNullOrEmpty()) {
                    return
                }
                listener.onReportClick(getItemAt(pos), pos)
            }
        }

        private fun onMoreClick(holder: NotificationsViewHolder, listener: ActionListener, view: View) {
            val pos = holder.bindingAdapterPosition
            if (pos >= 0) {
                if (items.isNullOrEmpty()) {
                    return
                }
                val item = getItemAt(pos)
                // For read items this button is labelled report, so the click goes to
                // onReportClick instead of onMoreClick.
                if (item?.isRead == true) {
                    listener.onReportClick(item, pos)
                } else {
                    listener.onMoreClick(view, item, pos)
                }
            }
        }

        /**
         * Only the header row at position 0 is locked; with no header, every row can be swiped.
         */
        override fun canSwipe(): Boolean = header == null || bindingAdapterPosition != 0
    }
}
