/*
 * Shows a list of AiActivity rows in two modes: a week overview filled by setItems, and a day
 * detail of single meals filled by showDetail. When the list is not empty, position 0 is a blank
 * header placeholder and the last position is drawn as a total row. getItemViewType maps positions
 * to header, normal or total types, shifted by DAY_TYPE_OFFSET while dayMode is set, and
 * onCreateViewHolder turns those types into week or day layouts. ItemViewHolder binds rows, marks
 * one selected row through the synced flag in week mode, and on favorite clicks hands a copy to
 * onItemClick and toggles the row's comment. TotalViewHolder reuses the item layout for the
 * summary row.
 */
package de.lorletec.ui.home.blocks.ai

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import de.aiFitness.R
import de.lorletec.core.jobs.ai.AiActivity
import de.lorletec.view.TypefaceCache
import app.util2.QuantityFormatter
import app.util2.ViewTints
import app.paging.RecyclerAdapterHelper.BaseQuickAdapter
import app.paging.RecyclerAdapterHelper.BaseViewHolder
import app.paging.RecyclerAdapterHelper.GenericViewHolder
import swipe.SwipeViewHolder
import app.util.setInvisible
import app.util.setVisible
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.abs

/**
 * gStr is appended after each gram value; primaryColor tints the header texts, and positiveColor
 * and negativeColor colour the signed remaining-calories value in the week total row.
 */
class AiCaloriesHistoryListAdapter(
    private val context: Context,
    private val kcalStr: String,
    val gStr: String,
    val primaryColor: Int,
    val positiveColor: Int,
    val negativeColor: Int
) : BaseQuickAdapter<AiActivity, BaseViewHolder>(-1) {

    /**
     * Shared by every holder: dayFormat fills the date column of non-primary rows and timeFormat
     * fills the time column of primary rows.
     */
    private val dayFormat = SimpleDateFormat("dd.MM", Locale.getDefault())
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    /**
     * These single ColorStateList instances are reused on every bind for the favorite icon, red
     * when the row has a comment and grey otherwise.
     */
    private val redTint: ColorStateList = ColorStateList.valueOf(Color.RED)
    private val greyTint: ColorStateList = ColorStateList.valueOf(Color.LTGRAY)
    /**
     * Once showDetail sets this, every view type gains DAY_TYPE_OFFSET and the day layouts are
     * used; no shown code sets it back.
     */
    private var dayMode = false
    /**
     * Receives a new AiActivity built from the row on each favorite tap, never the list item
     * itself.
     */
    var onItemClick: ((AiActivity) -> Unit)? = null

    /**
     * Until setItems or showDetail runs, the list holds only this header row, so getItemViewType
     * returns the header type for position 0.
     */
    init {
        // The first item is a placeholder for the header row.
        items = listOf(AiActivity())
    }

    /**
     * The view type comes from the row's position and from dayMode, and the layout from dayMode.
     * Holders made in one mode are not reused in the other.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder =
        when(if (dayMode) viewType - DAY_TYPE_OFFSET else viewType) {
            ITEM_HEADER -> {
                if (dayMode) {
                    HeaderViewHolder(viewGroup, R.layout.view_ai_calories_history_list_header_day)
                } else {
                    HeaderViewHolder(viewGroup, R.layout.view_ai_calories_history_list_header_week)
                }
            }
            ITEM_TOTAL -> {
                if (dayMode) {
                    TotalViewHolder(viewGroup, R.layout.view_ai_calories_history_list_item_day)
                } else {
                    TotalViewHolder(viewGroup, R.layout.view_ai_calories_history_list_item_week)
                }
            }
            else -> {
                if (dayMode) {
                    ItemViewHolder(viewGroup, R.layout.view_ai_calories_history_list_item_day)
                } else {
                    ItemViewHolder(viewGroup, R.layout.view_ai_calories_history_list_item_week)
                }
            }
        }


    /**
     * A null or empty list gives no rows at all, not even the header. Otherwise the dummy goes
     * first, so the last supplied element lands in the last position and is drawn by
     * TotalViewHolder. For example, 8 entries give 9 rows: header, 7 normal rows and the eighth
     * entry as total.
     */
    override fun setItems(list: List<AiActivity>?) {
        if (list.isNullOrEmpty()) {
            super.setItems(emptyList())
            return
        }
        // We need a dummy item to be the heading item
        items = ArrayList<AiActivity>(list.size + 1)
            .also { it.add(AiActivity()) }
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The header check comes first, so a single-row list is a header only. For example, in day
     * mode with 5 rows, position 4 returns 1001 + 10 = 1011, which onCreateViewHolder maps back to
     * 1001 and a day-layout TotalViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val offset = if (dayMode) DAY_TYPE_OFFSET else 0
        if (position == 0) {
            return ITEM_HEADER + offset
        }
        if (position == itemCount - 1) {
            return ITEM_TOTAL + offset
        }
        return ITEM_NORMAL + offset
    }

    /**
     * Changes the display to a day view, showing individual meals instead of totals.
     * Adds a summary line at the bottom for the day's total.
     */
    fun showDetail(item: AiActivity?) {
        dayMode = true
        if (item == null) {
            clearItems()
            return
        }

        val list = item.items
        if (list.isNullOrEmpty()) {
            clearItems()
            return
        }

        // A dummy line will serve as the header, matching the setItems(...) behavior.
        // Also, the totals are added as a day summary for the selected day.
        val total = AiActivity().also { t ->
            t.flagged = true
            t.protein = item.protein
            t.fat = item.fat
            t.carbs = item.carbs
            t.calories = item.calories
            t.exerciseCalories = item.exerciseCalories
        }
        // Rows are header, then the meals, then the flagged total, so capacity is list.size + 2
        // and the total always lands in the last position, where getItemViewType gives it the
        // total type.
        items = ArrayList<AiActivity>(list.size + 2)
            .also { it.add(AiActivity()) }
        items.addAll(list)
        items.add(total)
        notifyDataSetChanged()
    }

    inner class HeaderViewHolder @Keep constructor(group: ViewGroup, layout: Int) :
        GenericViewHolder<AiActivity>(group, layout) {

        /**
         * findViewById returns null for ids missing from the given layout, so these four stay
         * optional; calories and training are required and !! throws if a layout lacks them.
         */
        private val dateView: TextView? = itemView.findViewById(R.id.date)
        private val timeView: TextView? = itemView.findViewById(R.id.time)
        private val mealView: TextView? = itemView.findViewById(R.id.meal)
        private val plusMinusView: TextView? = itemView.findViewById(R.id.plusminus)
        private val kcalView: TextView = itemView.findViewById(R.id.calories)!!
        private val trainingView: TextView = itemView.findViewById(R.id.training)!!

        init {
            ViewTints.setTextColors(primaryColor, dateView, timeView, mealView, kcalView, plusMinusView, trainingView)
        }
    }

    open inner class ItemViewHolder @Keep constructor(group: ViewGroup, layout: Int) :
        GenericViewHolder<AiActivity>(group, layout), SwipeViewHolder {

        val dateView: TextView? = itemView.findViewById(R.id.date)
        val timeView: TextView? = itemView.findViewById(R.id.time)
        val mealView: TextView? = itemView.findViewById(R.id.meal)
        val kcalView: TextView = itemView.findViewById(R.id.calories)!!
        val trainingView: TextView = itemView.findViewById(R.id.training)!!
        val plusMinusView: TextView? = itemView.findViewById(R.id.plusminus)
        val carbsView: TextView = itemView.findViewById(R.id.carbohydrates)!!
        val fatView: TextView = itemView.findViewById(R.id.fat)!!
        val proteinView: TextView = itemView.findViewById(R.id.protein)!!
        val rootView: View? = itemView.findViewById(R.id.root)
        val favoriteView: ImageView? = itemView.findViewById(R.id.favorite)

        init {
            // bindingAdapterPosition is read at click time, not at bind time, so the position
            // stays current after inserts or removals.
            rootView?.setOnClickListener { view: View ->
                val position = bindingAdapterPosition
                val item = getItemFor(this, position)
                if (item != null) {
                    if (dayMode) {
                        // If showing a day's individual meals, we select the clicked item, but it does not get highlighted.
                        itemChildClickListener?.onItemChildClick(item, position, view, this)
                    } else {
                        // In this mode, we select the clicked item and highlight it (bold text).
                        // To show a single highlighted line, we update all lines.
                        var index = -1
                        // Every row that was marked is cleared and redrawn, so at most one row
                        // keeps the medium typeface after the click.
                        for (row in items) {
                            ++index
                            if (row.synced) {
                                row.synced = false
                                notifyItemChanged(index)
                            }
                        }
                        item.synced = true
                        notifyItemChanged(position)
                        itemChildClickListener?.onItemChildClick(item, position, view, this)
                    }
                }
            }

            favoriteView?.setOnClickListener {
                val position = bindingAdapterPosition
                val item = getItemFor(this, position) ?: return@setOnClickListener
                // The copy is built before the toggle below, so the callback sees the row as it
                // was before the tap. A row with a comment sends only its comment as label;
                // otherwise the name and nutrition values are copied.
                val copy = AiActivity()
                copy.sourceId = item.sourceId
                copy.comment = item.comment
                if (item.hasComment()) {
                    copy.label = item.comment
                } else {
                    copy.name = item.name
                    copy.calories = item.calories
                    copy.carbs = item.carbs
                    copy.fat = item.fat
                    copy.protein = item.protein
                    copy.fiber = item.fiber
                }
                this@AiCaloriesHistoryListAdapter.onItemClick?.invoke(copy)

                // The redraw runs bindData again, which switches the icon tint between redTint and
                // greyTint according to hasComment.
                if (item.hasComment()) {
                    // Clear "favorite" state
                    item.clearComment()
                } else {
                    // Set "favorite" state
                    item.comment = "pending"
                }
                // Update the relevant item to display the new state
                notifyItemChanged(position)
            }
        }

        /**
         * Only primary rows that are not archived can be swiped; a null item, such as one at a
         * stale position, blocks the swipe.
         */
        override fun canSwipe(): Boolean {
            val item = getItem3(this)
            return item != null && item.primary && !item.archived
        }

        override fun getSwipeView(): View {
            // Throws if the layout has no root view.
            return rootView!!
        }

        override fun contentView(): View {
            return itemView
        }

        override fun bindData(item: AiActivity) {
            // Both branches set every view, because recycled holders keep the typeface from the
            // row they showed before.
            if (item.synced) {
                timeView?.typeface = TypefaceCache.SANS_SERIF_MEDIUM
                mealView?.typeface = TypefaceCache.SANS_SERIF_MEDIUM
                dateView?.typeface = TypefaceCache.SANS_SERIF_MEDIUM
                kcalView.typeface = TypefaceCache.SANS_SERIF_MEDIUM
                trainingView.typeface = TypefaceCache.SANS_SERIF_MEDIUM
                plusMinusView?.typeface = TypefaceCache.SANS_SERIF_MEDIUM
                carbsView.typeface = TypefaceCache.SANS_SERIF_MEDIUM
                fatView.typeface = TypefaceCache.SANS_SERIF_MEDIUM
                proteinView.typeface = TypefaceCache.SANS_SERIF_MEDIUM
            } else {
                timeView?.typeface = Typeface.DEFAULT
                mealView?.typeface = Typeface.DEFAULT
                dateView?.typeface = Typeface.DEFAULT
                kcalView.typeface = Typeface.DEFAULT
                trainingView.typeface = Typeface.DEFAULT
                plusMinusView?.typeface = Typeface.DEFAULT
                carbsView.typeface = Typeface.DEFAULT
                fatView.typeface = Typeface.DEFAULT
                proteinView.typeface = Typeface.DEFAULT
            }
            // Primary rows fill time, meal name and the favorite icon; other rows fill date and
            // the signed remaining value instead.
            if (item.primary) {
                timeView?.text =
                    if (item.date == null) "" else timeFormat.format(item.date)
                mealView?.text = item.name
                kcalView.text = item.calories.toString()
                trainingView.text = item.exerciseCalories.toString()

                if (item.visible) {
                    setVisible(favoriteView)
                    favoriteView?.imageTintList = if (item.hasComment()) redTint else greyTint
                } else {
                    setInvisible(favoriteView)
                }
            } else {
                dateView?.text = if (item.date == null) "" else dayFormat.format(item.date)
                kcalView.text = item.calories.toString()
                trainingView.text = item.exerciseCalories.toString()
                val remaining = item.remainingCalories
                // A negative remainder is shown as a surplus with a plus: -150 gives "+150", while
                // 200 gives "-200" and 0 gives "-0".
                plusMinusView?.text = if (remaining < 0) "+" + abs(remaining) else "-$remaining"
            }
            // The macro values are written for every row kind, each followed by gStr.
            carbsView.text = item.carbs.toString() + " " + gStr
            fatView.text = item.fat.toString() + " " + gStr
            proteinView.text = item.protein.toString() + " " + gStr
        }
    }

    inner class TotalViewHolder @Keep constructor(group: ViewGroup, layout: Int) :
        ItemViewHolder(group, layout) {

        init {
            // The parent init has already attached the click listener to rootView; this runs after
            // it and turns clicking off again, so the total row does not react to taps.
            rootView?.isClickable = false
        }

        /**
         * Same sign rule as ItemViewHolder, with colour added: -150 shows "+150" in negativeColor,
         * and 200 shows "-200" in positiveColor.
         */
        private fun bindSignedValue(view: TextView, value: Int) {
            if (value < 0) {
                view.text = "+" + abs(value)
                view.setTextColor(negativeColor)
            } else {
                view.setTextColor(positiveColor)
                view.text = "-$value"
            }
        }

        override fun bindData(item: AiActivity) {
            // The background and medium typefaces are set on every bind; these holders are created
            // only for the total view type.
            rootView?.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.grey_200))

            dateView?.typeface = TypefaceCache.SANS_SERIF_MEDIUM
            val mediumTypeface = TypefaceCache.SANS_SERIF_MEDIUM
            kcalView.typeface = mediumTypeface
            plusMinusView?.typeface = mediumTypeface
            trainingView.typeface = mediumTypeface
            carbsView.typeface = mediumTypeface
            fatView.typeface = mediumTypeface
            proteinView.typeface = mediumTypeface

            // do not count the header and the total line
            val itemCount = itemCountValue - 2
            // In day mode the meal column shows how many meals there are: 3 meals give 5 rows and
            // a count of 3. In week mode the count goes through QuantityFormatter as a number of
            // days, and the kcal column is left empty.
            if (dayMode) {
                mealView?.text = itemCount.toString()
                kcalView.text = item.calories.toString()
                trainingView.text = item.exerciseCalories.toString()
                carbsView.text = item.carbs.toString()
                proteinView.text = item.protein.toString()
                fatView.text = item.fat.toString()
                setInvisible(favoriteView)
            } else {
                dateView?.text = QuantityFormatter.formatQuantity("day", itemCount, itemView.resources)
                kcalView.text = ""
                trainingView.text = item.exerciseCalories.toString()
                carbsView.text = item.carbs.toString() + " " + gStr
                fatView.text = item.fat.toString() + " " + gStr
                proteinView.text = item.protein.toString() + " " + gStr
                // Only the week total shows the coloured signed remainder; day totals leave
                // plusMinusView untouched.
                plusMinusView?.let { bindSignedValue(it, item.remainingCalories) }
            }
        }
    }

    companion object {
        /**
         * The base types are 1000 to 1002, and the offset of 10 moves day mode to 1010 to 1012, so
         * week and day holders never share a view type and are never reused across modes.
         */
        private const val ITEM_NORMAL = 1002
        private const val ITEM_HEADER = 1000
        private const val ITEM_TOTAL = 1001
        private const val DAY_TYPE_OFFSET = 10
    }
}
