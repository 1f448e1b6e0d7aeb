/*
 * Feeds a list of routine days into a recycler adapter and draws each day as a card with a title,
 * a short description, an image and a done button. Whenever the list is replaced or a day is
 * marked done, a single pass sets one highlight flag per routine and redraws the whole list. The
 * view holders read the adapter's items, theme and spacing, and pass clicks on a card or on its
 * button to the adapter's child-click listener. Done days are drawn faded and with an inactive
 * button.
 */
package de.lorletec.ui.home.adapters

import android.graphics.ColorMatrix
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import de.aiFitness.R
import app.util.setGone
import app.util.setVisible
import app.image.GlideImageLoader
import layout.Dimensions
import app.paging.RecyclerAdapterHelper
import app.routine.RoutineDay
import app.callback.ThemeStyle
import app.util2.AppUtils
import app.util2.ViewOutlineHelper
import app.util2.ViewTints

class RoutinesHomeAdapter(
    private val fragment: Fragment,
    private val configuration: ThemeStyle
) : RecyclerAdapterHelper.BaseQuickAdapter<RoutineDay, RoutinesHomeAdapter.ViewHolder>(R.layout.view_item_home_screen_routines) {

    /**
     * One loader is shared by all holders, and the pixel sizes below are worked out once from the
     * fragment's resources, so the fragment must be attached when the adapter is built.
     */
    private val imageLoader: GlideImageLoader = GlideImageLoader(fragment.requireContext(), true, false)
    private val gapSmall = AppUtils.dpToPixels(fragment.resources, 2)
    private val gapMedium = AppUtils.dpToPixels(fragment.resources, 4)
    private val gapLarge = AppUtils.dpToPixels(fragment.resources, 8).toFloat()
    /**
     * Put in front of the day number, so a card shows the label on one line and the number on the
     * next.
     */
    private val dayLabel = fragment.getString(R.string.day) + "\n"
    private val imageSize: Dimensions = AppUtils.getPixelSize(fragment.resources, 150, R.dimen.home_screen_news_height)

    init {
        val cm = ColorMatrix()
        cm.setSaturation(0f)

        // Starts with an empty list, so code that reads items before setItems is called finds a
        // list rather than null.
        items = ArrayList()
    }

    // Highlights the first day of each routine that is not done yet.
    private fun refreshDoneState() {
        if (!items.isNullOrEmpty()) {
            var id: String? = null

            var foundToMarkNext = false

            // Days of one routine must sit next to each other, because the flag only resets when
            // the id changes. For example, with A1 done, A2 pending and A3 pending, only A2 is
            // highlighted, and if a later A4 comes after B1, A4 is highlighted as well.
            for (item in items) {
                if (id != item?.id) {
                    foundToMarkNext = false
                    id = item?.id
                }
                if (item.is_done || foundToMarkNext) {
                    item.isPrepared = false
                } else {
                    foundToMarkNext = true
                    item.isPrepared = true
                }
            }
            notifyDataSetChanged()
        }
    }

    override fun setItems(newItems: List<RoutineDay>?) {
        items = newItems
        refreshDoneState()
    }

    /**
     * Each holder reaches into the outer adapter for items, the listener, the image loader and the
     * sizes.
     */
    inner class ViewHolder @Keep constructor(itemView: View) : RecyclerAdapterHelper.GenericViewHolder<RoutineDay>(itemView) {

        private val doneButton: MaterialButton = itemView.findViewById(R.id.done)!!
        private val doneIcon: ImageView = itemView.findViewById(R.id.is_done)!!
        private val dayView: TextView = itemView.findViewById(R.id.day)!!
        private val descrView: TextView = itemView.findViewById(R.id.descr)!!
        private val titleView: TextView = itemView.findViewById(R.id.title)!!
        private val imageView: ImageFilterView = itemView.findViewById(R.id.image)!!

        init {
            ViewOutlineHelper.applyOutlineWithAlpha(doneIcon, gapSmall, gapMedium, gapSmall, gapSmall, gapLarge)
            ViewOutlineHelper.applyOutlineWithAlpha(dayView, gapSmall, gapMedium, gapSmall, gapSmall, gapLarge)

            // Tints are applied only when the theme asks for them, and only once per holder rather
            // than on each bind.
            if (getConfiguration().isThemed) {
                ViewTints.setBackgroundColorTint(getConfiguration().primaryColor, doneIcon, dayView)
                ViewTints.setButtonTint(getConfiguration().primaryColor, doneButton)
            }

            // A click on the card passes -1 as the position. The done button below passes its real
            // adapter position.
            itemView.setOnClickListener { view ->
                if (itemChildClickListener != null) {
                    val item = getItem3(this)
                    if (item != null) {
                        itemChildClickListener?.onItemChildClick(item, -1, view, this)
                    }
                }
            }
            doneButton.setOnClickListener { view ->
                itemChildClickListener?.let {
                    val curr = items
                    if (!curr.isNullOrEmpty()) {
                        val pos = bindingAdapterPosition
                        // Checks the position against the current list, since a holder can fire
                        // while its position is unset (-1) or after the list has shrunk.
                        if (pos >= 0 && pos <= items.size - 1) {
                            val item = items[pos]
                            if (item != null) {
                                it.onItemChildClick(item, pos, view, this)
                            }
                        }
                    }
                }
            }
        }

        /**
         * Holders are reused, so both branches must set every visibility, alpha, text and enabled
         * state. A property left out of one branch would keep the value from the last item shown.
         */
        override fun bindData(item: RoutineDay) {

            doneButton.setVisible()

            titleView.text = item.title
            descrView.text = item.shortDesc

            imageLoader.display(item.getImageUrl(imageSize), imageView)

            // Saves the done flag and highlight flag on the view, so other code can read them from
            // the view itself.
            itemView.setTag(R.id.tag_routine_is_done, item.is_done)
            itemView.setTag(R.id.tag_routine_highlight, item.isPrepared)

            if (item.is_done) {
                dayView.setGone()
                doneIcon.setVisible()
                imageView.saturation = 0f
                doneIcon.alpha = 0.85f
                doneButton.alpha = 0.8f
                imageView.alpha = 0.6f
                titleView.alpha = 0.6f
                descrView.alpha = 0.6f
                doneButton.setText(R.string.done_notranslate)
                // The button is inactive for done days, so its click listener only fires for days
                // still pending.
                doneButton.isEnabled = false
            } else {
                doneIcon.setGone()
                dayView.setVisible()
                dayView.text = dayLabel + item.day
                imageView.saturation = 1f
                doneIcon.alpha = 1f
                imageView.alpha = 1f
                titleView.alpha = 1f
                descrView.alpha = 1f
                doneButton.alpha = 1f
                doneButton.setText(R.string.lets_do_it)
                doneButton.isEnabled = true
            }
        }
    }

    fun getConfiguration(): ThemeStyle {
        return configuration
    }

    /**
     * Only the first item with both the same id and the same day is changed. An empty id, an empty
     * list or no match leaves everything as it was.
     */
    fun markDone(id: String?, day: Int) {
        if (id.isNullOrEmpty() || isItemsEmpty) return

        var pos = -1

        for (num in items.withIndex()) {
            val item = num.value
            if (item?.id == id && item.day == day) {
                pos = num.index
                break
            }
        }
        if (pos >= 0) {
            val item = items[pos]
            if (item != null) {
                item.is_done = true
            }
            // Runs the highlight pass again, so the next pending day of the same routine becomes
            // the highlighted one and the list redraws.
            refreshDoneState()
        }
    }
}
