/*
 * Lists privacy categories and switches between three kinds of display through the mode field.
 * Mode 0 shows four fixed categories. Mode 1 is a search display. Other modes show a
 * caller-supplied list with optional descriptions. Row and remove taps are turned into a position
 * and an item, then passed to PrivacyListener. setModeAndRefresh, setModeWithItems and handleBack
 * move between the modes and reload items when the mode returns to 0.
 */
package app.profile.edit

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.callback.UserSettings2
import app.di.Injector
import app.paging.RecyclerAdapterHelper.BaseQuickAdapter
import app.paging.RecyclerAdapterHelper.GenericViewHolder
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleOrGone
import de.aiFitness.R

class PrivacyAdapter(val listener: PrivacyListener) : BaseQuickAdapter<PrivacyAdapter.PrivacyItem, PrivacyAdapter.PrivacyViewHolder>(R.layout.activity_edit_profile_privacy_list_item) {

    /**
     * 0 is the category list, 1 is search, and any other value is a detail list. bindData and the
     * mode setters all branch on it.
     */
    var mode: Int = 0

    /**
     * Must be assigned before the first view holder is created, because the holder's init reads
     * it; otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var settings: UserSettings2

    interface PrivacyListener {
        fun onItemClick(item: PrivacyItem)
        fun onItemRemove(position: Int, item: PrivacyItem)
    }

    /**
     * A row gets its label from either a string resource or plain detail text. The detail
     * constructor leaves labelResId at 0, and bindData reads that 0 as the signal to show detail
     * instead. scrollToKey matches on key.
     */
    class PrivacyItem {
        var type = 0
        var labelResId: Int = 0
            private set
        var detail: String? = null
            private set
        var key: String? = null
        var primaryText: String? = null
        var secondaryText: String? = null

        constructor(newResId: Int) {
            this.labelResId = newResId
        }

        constructor(detail: String?) : this(0) {
            this.detail = detail
        }

        companion object
    }

    inner class PrivacyViewHolder(view: View?) : GenericViewHolder<PrivacyItem>(view) {

        private val labelView = view?.findViewById<TextView>(R.id.label)
        private val descriptionView = view?.findViewById<TextView>(R.id.description)
        private val removeView = view?.findViewById<TextView>(R.id.remove)
        private val rootView = view?.findViewById<View>(R.id.root)
        private val summaryView = view?.findViewById<TextView>(R.id.summary_title)

        init {
            bindClickListener(this)
            rootView?.setOnClickListener { onRootClick(this, this@PrivacyAdapter, it) }
            settings.style.applyPrimaryTint(removeView)
            removeView?.setOnClickListener { onRemoveClick(this, this@PrivacyAdapter, it) }
        }

        /**
         * The mode decides which fields fill the label and description. For example, in mode 1 an
         * item with secondaryText "A", primaryText "B" and detail "C" shows label "A" and
         * description "B\nC". In mode 2 it shows its label, and "B" only if primaryText is
         * non-empty.
         */
        override fun bindData(data: PrivacyItem) {
            val searchMode = mode == 1
            rootView?.isClickable = mode == 0 || searchMode
            removeView?.setText(if (mode == 0) R.string.remove_all else R.string.remove)

            // onRemoveClick disables this button. Holders are recycled, so each bind must
            // re-enable it.
            removeView?.isClickable = true

            // This sets the default visibility for search mode; the branch below then overrides it
            // depending on secondaryText.
            summaryView?.setVisibleOrGone(searchMode)
            if (searchMode) {
                descriptionView?.setVisible()
                if (data.secondaryText.isNullOrEmpty()) {
                    summaryView?.setGone()
                    labelView?.text = data.primaryText
                    descriptionView?.text = data.detail
                } else {
                    summaryView?.setVisible()
                    labelView?.text = data.secondaryText
                    descriptionView?.text = "${data.primaryText}\n${data.detail}"
                }
                return
            }
            if (data.labelResId != 0) {
                labelView?.setText(data.labelResId)
            } else {
                labelView?.text = data.detail
            }
            if (mode != 0 && data.primaryText.isNullOrEmpty().not()) {
                descriptionView?.setVisible()
                descriptionView?.text = data.primaryText
            } else {
                descriptionView?.setGone()
            }
        }

        /**
         * bindingAdapterPosition is negative while the holder has no adapter position, for example
         * during removal. The guards skip the tap in that case instead of looking up a missing
         * item.
         */
        private fun onRootClick(holder: PrivacyViewHolder, adapter: PrivacyAdapter, v: View?) {
            val index = holder.bindingAdapterPosition
            if (index >= 0) {
                if (!adapter.getItems2().isNullOrEmpty()) {
                    val item = adapter.getItemFor(null, index)
                    if (item != null) {
                        adapter.listener.onItemClick(item)
                    }
                }
            }
        }

        private fun onRemoveClick(holder: PrivacyViewHolder, adapter: PrivacyAdapter, v: View?) {
            val index = holder.bindingAdapterPosition
            if (index < 0) return

            if (!adapter.getItems2().isNullOrEmpty()) {
                val item = adapter.getItemFor(null, index)
                if (item != null) {
                    // The button is disabled before calling the listener so a second tap on the
                    // same row cannot fire a duplicate removal; the next bind re-enables it.
                    holder.removeView?.isClickable = false
                    adapter.listener.onItemRemove(index, item)
                }
            }
        }
    }

    /**
     * Items are filled before injection. Casting listener to Fragment throws ClassCastException if
     * the listener is not a Fragment.
     */
    init {
        populateItems()
        Injector.inject(this, listener as Fragment)
    }

    /**
     * Replaces any current items with the four fixed categories, whose type values are 1, 4, 5 and
     * 6.
     */
    private fun populateItems() {
        items = ArrayList()
        var item: PrivacyItem = PrivacyItem(R.string.conversations).apply {
            type = 1
        }
        items.add(item)

        item = PrivacyItem(R.string.foodplans).apply {
            type = 4
        }
        items.add(item)

        item = PrivacyItem(R.string.meals).apply {
            type = 5
        }
        items.add(item)

        item = PrivacyItem(R.string.likes_dislikes).apply {
            type = 6
        }
        items.add(item)
    }

    /**
     * Removes the first item whose key equals the given key. A null key or no match leaves the
     * list unchanged.
     */
    fun scrollToKey(key: String?) {
        if (key == null) return

        val index = getItems2().indexOfFirst { it.key == key }

        if (index < 0) {
            return
        }
        removeItem(index)
    }


    /**
     * Only mode 0 rebuilds and redraws the list. Other modes change just the field, and the caller
     * must supply items, as setModeWithItems does.
     */
    fun setModeAndRefresh(mode: Int) {
        this.mode = mode
        if (mode == 0) {
            populateItems()
            notifyDataSetChanged()
        }
    }

    /**
     * With mode 0, the fixed categories are rebuilt first and then replaced by list, so list is
     * what ends up shown.
     */
    fun setModeWithItems(mode: Int, list: MutableList<PrivacyItem>) {
        setModeAndRefresh(mode)
        setItems(list)
    }

    /**
     * Returns true when it consumed the back press by leaving a non-zero mode. From mode 1, for
     * example, it returns to the four categories and reports true; in mode 0 it returns false.
     */
    fun handleBack(): Boolean {
        if (mode != 0) {
            setModeAndRefresh(0)
            return true
        }
        return false
    }

    override fun createViewHolderWithView(itemView: View, viewType: Int): PrivacyViewHolder {
        return PrivacyViewHolder(itemView)
    }
}
