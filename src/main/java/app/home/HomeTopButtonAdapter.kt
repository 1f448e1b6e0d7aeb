package app.home

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import app.autosize.AutoSizeText
import app.callback.UserSettings2
import app.eventindex.BooleanConstants
import app.paging.RecyclerAdapterHelper
import app.util.ContextDimensions
import app.util.setVisible
import app.util.setVisibleOrGone
import app.util2.TextHelper
import app.util2.ViewTints
import de.aiFitness.R
import de.lorletec.view.TypefaceCache

class HomeTopButtonAdapter(
    val activity: Context,
    val settings: UserSettings2,
    private val mDefaultList: ArrayList<TabItem>,
    val isNewStyle: Boolean,
    layoutRes: Int
) : RecyclerAdapterHelper.BaseQuickAdapter<TabItem, HomeTopButtonAdapter.ButtonViewHolder>(layoutRes) {

    /**
     * Filled once by the first holder created and shared by all holders; the key is the item
     * title, so a title missing at that moment never gets a size.
     */
    private var textMaxSizes: Map<String, Float>? = null
    private var spaceBetween: Int = ContextDimensions.dpToPxIntContext(activity, 2)
    private val factor: Float = activity.resources.displayMetrics.density

    /**
     * Tint colors for enabled, disabled and checked states
     */
    private val iconColorEnabled = ColorStateList.valueOf(settings.styler.primaryColor)
    private val iconColorDisabled = ColorStateList.valueOf(Color.WHITE)
    private val checkedColor = ContextCompat.getColor(activity, R.color.red)
    private val iconColorChecked = ColorStateList.valueOf(checkedColor)

    init {
        // Copies only the list, not the TabItem objects, so visibility changes made through items
        // also show in mDefaultList, which refreshItems rebuilds from.
        items = mDefaultList.toMutableList()
    }


    override fun createViewHolderWithView(itemView: View, viewType: Int) = ButtonViewHolder(itemView)

    override fun getItemViewType(position: Int): Int {
        val item = getItemAt(position)

        // The bookings item gets its own view type so it can use the tickets layout with two
        // labelled counters.
        if (item != null && item.iconRes == R.string.bookings) {
            return 1
        }

        return 0
    }

    override fun getLayoutResId(viewType: Int): Int {
        return when (viewType) {
            1 -> if (isNewStyle) R.layout.fragment_home_top_button_item_tickets_new else R.layout.fragment_home_top_button_item_tickets
            else -> super.getLayoutResId(viewType);
        }
    }

    inner class ButtonViewHolder(itemView: View) : RecyclerAdapterHelper.GenericViewHolder<TabItem>(itemView) {

        private val button: MaterialButton = itemView.findViewById(R.id.button)!!
        /**
         * Nullable because only some layouts contain these views.
         */
        private val bookings: TextView? = itemView.findViewById(R.id.bookings)
        private val tencards: TextView? = itemView.findViewById(R.id.tencards)
        private val count: AppCompatTextView? = itemView.findViewById(R.id.count)
        private val count2: TextView? = itemView.findViewById(R.id.count2)
        private val centerDivider: View? = itemView.findViewById(R.id.center_div)
        private val title: TextView? = itemView.findViewById(R.id.title)


        init {
            if (isNewStyle) {
                title?.setTextColor(iconColorDisabled)
            }

            // we calculate max size once (for all)
            if (textMaxSizes == null) {
                // A null items2 gives an empty list, and then no title gets a computed size.
                val list = items2?.map { it.title } ?: listOf()
                if (isNewStyle) {

                    // The new-style layout must contain a title view, or the title!! below throws.
                    // For example, with factor 2 and spaceBetween 4, desired = 2 * (86 - 8) = 156.
                    val desired = factor * (86 - spaceBetween * 2)
                    textMaxSizes = AutoSizeText().computeSizesPerString(title!!, list, activity, desired)
                }
                else {
                    // Compound padding includes the icon, so only the width left for the text is
                    // passed. For example, with factor 2, spaceBetween 4 and 40 px of padding on
                    // each side, 2 * 88 - 80 = 96.
                    val desiredText = factor * (92 - spaceBetween) - button.compoundPaddingStart - button.compoundPaddingEnd
                    textMaxSizes = AutoSizeText().computeSizesPerString(button, list, activity, desiredText)
                }
            }

            if (settings.homeConfig().tintCounters()) {
                bookings?.backgroundTintList = iconColorEnabled
                tencards?.backgroundTintList = iconColorEnabled
                ViewTints.adjustTextContrast(bookings, tencards)
            }

            // The eight radii are x/y pairs in the order top-left, top-right, bottom-right,
            // bottom-left. The tencards label rounds only its top-left corner and bookings only
            // its top-right. Backgrounds that are not a GradientDrawable keep their shape.
            if (BooleanConstants.flag34) {
                val radius = ContextDimensions.dpToPxFloatContextInt(activity, 14)
                button.cornerRadius = ContextDimensions.dpToPxIntContext(activity, 18)
                button.typeface = TypefaceCache.SANS_SERIF_MEDIUM
                (tencards?.background as? GradientDrawable)?.cornerRadii = floatArrayOf(radius, radius, 0f, 0f, 0f, 0f, 0f, 0f)
                (bookings?.background as? GradientDrawable)?.cornerRadii = floatArrayOf(0f, 0f, radius, radius, 0f, 0f, 0f, 0f)
            }
        }

        override fun bind(item: TabItem, position: Int) {

            if (isNewStyle) {
                title?.text = item.title
                val size = textMaxSizes?.get(item.title)
                // A null size means the title was not measured at creation, so the layout's text
                // size stays.
                if (size != null) {
                    // set the size in order to make automatisch "wrap content" work
                    title?.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
                    // we have to refresh layout (to allow auto resize of button)
                    itemView.requestLayout()
                }
            }
            else {
                button.text = item.title
                val size = textMaxSizes?.get(item.title)
                if (size != null) {
                    // set the size as master
                    button.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
                }
            }


            button.setIconResource(item.labelRes)
            button.setOnClickListener(item.onClickListener)

            // Holders are recycled, so each branch sets the visibility of its own counters on
            // every bind.
            if (item.iconRes == R.string.bookings) {
                bookings?.setVisible()
                bookings?.text = buildCountLabel(itemView.resources, R.string.bookings, item.count)
                tencards?.setVisible()
                tencards?.text = buildCountLabel(itemView.resources, R.string.tencards, item.count2)
                centerDivider?.setVisible()
                tencards?.let { a ->
                    AutoSizeText.applyAutoSize(a, bookings)
                }
            }
            else {
                // Zero or negative counts hide the badge.
                count?.setVisibleOrGone(item.count > 0)
                if (item.count > 0) {
                    // Checked items get the red tint. Contrast is adjusted after every tint change
                    // so the text stays readable.
                    count?.backgroundTintList = if (item.isChecked) iconColorChecked else iconColorEnabled
                    ViewTints.adjustTextContrast(count)
                    // Enabled items show "!" in place of the number.
                    if (item.isEnabled) {
                        count?.text = "!"
                    } else {
                        count?.text = item.count.toString()
                    }
                }

                count2?.setVisibleOrGone(item.count2 > 0)
                if (item.count2 > 0) {
                    count2?.backgroundTintList = iconColorEnabled
                    ViewTints.adjustTextContrast(count2)
                    count2?.text = item.count2.toString()
                }
            }
        }
    }

    private fun buildCountLabel(resources: Resources, labelResId: Int, value: Int): CharSequence {
        // Negative values are shown as 0. For example, -3 gives "<label>: 0".
        val safeValue = if (value < 0) 0 else value
        return SpannableStringBuilder(resources.getString(labelResId) + ": ")
            .append(TextHelper.coloredText(safeValue.toString(), checkedColor))
    }

    /**
     * Finds the first item in items with iconRes == specified iconRes
     * and changes and refreshes it; an item that is no longer visible gets removed.
     *
     * @param iconRes resource of item
     * @param badge set item visibility if different (null means do not change)
     * @param title change title if different (null means do not change)
     * @param badgeCount change badge count if different (any value < 0 means do not change)
     * @param dotCount change dotCount if different (any value < 0 means do not change)
     * @param notify if true the adapter gets notified of changes
     * @param labelRes if not null labelRes must be the same of item to be matched
     * @return true if found item
     */
    private fun updateItem(iconRes: Int, badge: Boolean?, title: String?,
                           badgeCount: Int, dotCount: Int,
                           notify: Boolean, labelRes: Int?) : Boolean {

        for ((index, it) in items.withIndex()) {
            if (it.iconRes == iconRes) {

                // A labelRes mismatch keeps searching, so a later item with the same iconRes can
                // still match.
                if (labelRes != null && labelRes != it.labelRes)
                    continue

                var changed = false
                if (badge != null && it.isVisible != badge) {
                    it.isVisible = badge
                    changed = true
                }
                // A hidden item is removed even if badge is null, and title and count changes are
                // not applied to it. Returning right after removeAt keeps the loop from going on
                // over the shortened list. The false flag stays on the shared object, so a rebuild
                // in refreshItems skips the item.
                if (!it.isVisible) {
                    items.removeAt(index)
                    if (notify) {
                        notifyItemRemoved(index)
                    }
                    return true
                }

                if (title != null && it.title != title) {
                    it.title = title
                    changed = true
                }
                if (badgeCount >= 0 && it.count != badgeCount) {
                    it.count = badgeCount
                    changed = true
                }
                if (dotCount >= 0 && it.count2 != dotCount) {
                    it.count2 = dotCount
                    changed = true
                }

                // notify
                if (notify && changed) {
                    notifyItemChanged(index)
                }

                return true
            }
        }

        return false
    }

    /**
     * update list with updateItem and notify
     *
     * @param iconRes resource of item
     * @param badgeVisibility set item visibility if its different (null means do nothing)
     * @param badgeCount change badge count if different (any value < 0 means do not change)
     * @param dotCount change dotCount if different (any value < 0 means do not change)
     * @param title change title if different (null means do not change)
     * @param labelOnly if true the adapter gets notified of changes
     * @param labelRes if not null labelRes must be the same of item to be matched
     */
    fun refreshItems(iconRes: Int, badgeVisibility: Boolean? = null,
                     badgeCount: Int, dotCount: Int, title: String?, labelOnly:Boolean, labelRes: Int? = null ) {

        // nothing found
        if (!updateItem(iconRes, badgeVisibility, title, badgeCount, dotCount, labelOnly, labelRes)) {

            // item not found - is visibility turned on?
            if (badgeVisibility == true) {

                // but is in not visible so add it in correct order to items
                val newItems = ArrayList<TabItem>()
                mDefaultList.forEach {
                    // The matched default is forced visible. Every other default keeps its current
                    // flag, so the rebuilt list keeps the default order with only visible items.
                    // If nothing matches, the list is still replaced with the visible defaults.
                    val nowVisible = (it.iconRes == iconRes && (labelRes == null || labelRes == it.labelRes)).let { matched ->
                        if (matched) {
                            it.isVisible = true
                            true
                        } else {
                            it.isVisible
                        }
                    }

                    if (nowVisible) {
                        newItems.add(it)
                    }
                }

                // now replace all items with the new list
                items = newItems
                // The list was replaced wholesale, so per-item notifications would be meaningless.
                // Title and counts are applied silently, and labelOnly only decides the full
                // refresh below.
                updateItem(iconRes, badgeVisibility, title, badgeCount, dotCount, false, labelRes)

                if (labelOnly) {
                    notifyDataSetChanged()
                }
            }
        }
    }

    companion object
}
