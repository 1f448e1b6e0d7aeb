/*
 * Backs a two-page tab pager of nutrition history: page 0 shows the details of one selected day,
 * and page 1 lists the stored weeks. setItems2 stores the week list and picks today's entry as the
 * selected day. Each DayViewHolder reads the adapter's shared selectedDay, selectedDate, weeks,
 * expanded and changed fields on every bind. markSelected, refreshToday and setItemFavorite edit
 * that shared state in place and then ask for a rebind of page 0 or 1, while user actions inside a
 * page are passed on to the HistoryCallback.
 */
package de.lorletec.ui.home.blocks.ai

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import de.aiFitness.R
import de.lorletec.core.jobs.ai.AiActivity
import de.lorletec.view.viewpager2.TabLayoutAuto2
import app.util2.TimeFormat
import java.util.Date
import app.paging.RecyclerAdapterHelper
import swipe.SwipeHelper
import swipe.SwipeViewHolder
import search.DayTab
import app.util.removeFirstMatching
import app.util.startOfDay
import app.util.capitalize
import app.util.setVisibleOrGone

/**
 * The two DayTab pages are fixed in init, so position 0 is always the day page and position 1 the
 * week page; each page's onConfigureTab label comes from its DayTab title.
 */
class AiCaloriesHistoryAdapter(context: Context, val primaryColor: Int, val daySelectedCallback: HistoryCallback) : RecyclerAdapterHelper.BaseQuickAdapter<DayTab, RecyclerAdapterHelper.BaseViewHolder>(R.layout.fragment_ai_calories_history_tab), TabLayoutAuto2.TabConfigurationStrategy {

    /**
     * Day whose items page 0 shows; it is null when setItems2 found no entry dated today, and
     * showDetail then receives null.
     */
    private var selectedDay: AiActivity? = null
    /**
     * Dotted date shown in page 0's title; it starts as today and follows selectedDay whenever a
     * new day is picked.
     */
    private var selectedDate: String = TimeFormat.formatDottedDate(Date())
    private var weeks: List<AiActivity?>? = null
    private val kcalLabel: String
    private val gramLabel: String
    private val fiberColor: Int
    private val proteinColor: Int
    /**
     * Read on every bind to show or hide each page's progress view; setExpanded is the only writer
     * after construction.
     */
    private var expanded = true
    /**
     * Set by refreshToday and markSelected; the next bind of page 0 clears it and closes all open
     * swipe rows, so a rebound row is not left slid open.
     */
    private var changed = false

    /**
     * One holder per page, each with its own inner list adapter and RecyclerView, so the day and
     * week pages render independently.
     */
    inner class DayViewHolder(itemView: View) : RecyclerAdapterHelper.GenericViewHolder<DayTab>(itemView) {
        private val title: TextView
        private val list: RecyclerView
        private val progress: View
        private var swipeHelper: SwipeHelper? = null
        private var adapter: AiCaloriesHistoryListAdapter
        private var selectableAdapter: RecyclerAdapterHelper<AiActivity?, RecyclerAdapterHelper.BaseViewHolder>

        init {
            title = itemView.findViewById(R.id.title)!!
            list = itemView.findViewById(R.id.list)!!
            progress = itemView.findViewById(R.id.progress)!!
            adapter = AiCaloriesHistoryListAdapter(itemView.getContext(), kcalLabel, gramLabel, primaryColor, fiberColor, proteinColor)
            selectableAdapter = RecyclerAdapterHelper(list, adapter)
            selectableAdapter.setOnItemChildClickListener { selectedItem, i, view, holder ->
                onDayItemSelected(selectedItem, i, view, holder)
            }
            adapter.onItemClick = { item -> onDayItemClicked(item) }
        }

        /**
         * A primary entry goes straight to the callback; any other entry becomes the new selected
         * day, page 0 is rebound with its date, and the callback receives null.
         */
        private fun onDayItemSelected(selectedItem: AiActivity?, i: Int, view: View?, holder: RecyclerView.ViewHolder?) {
            if (selectedItem!!.primary) {
                daySelectedCallback.onItemSelected(selectedItem)
            } else {
                selectedDay = selectedItem
                selectedDate = TimeFormat.formatDottedDate(selectedDay?.date)
                notifyItemChanged(0)
                daySelectedCallback.onItemSelected(null)
            }
        }

        private fun onDayItemClicked(item: AiActivity) {
            daySelectedCallback.onItemClick(item)
        }

        /**
         * Position decides the content: page 0 shows selectedDay's details and attaches the swipe
         * helper on its first bind, page 1 loads the weeks list.
         */
        public override fun bind(item: DayTab, i: Int) {
            progress.setVisibleOrGone(expanded)
            if (i == 0) {
                adapter.showDetail(selectedDay)
                title.text = itemView.getContext().getString(R.string.nutritions_on, selectedDate)
                if (swipeHelper == null) {
                    // Left swipes only, with a 0.4 threshold; the swiped row is resolved to its
                    // item through the inner adapter, and rows without an item are ignored.
                    swipeHelper = SwipeHelper(0.4f, object : SwipeHelper.SwipeCallback(0, ItemTouchHelper.LEFT) {

                        override fun onItemSwiped(viewHolder: SwipeViewHolder, direction: Int) {
                            val item = adapter.getItem3(viewHolder as RecyclerAdapterHelper.BaseViewHolder)
                            if (item != null) {
                                daySelectedCallback.onItemSwiped(item)
                            }
                        }
                    })
                    swipeHelper!!.attachToRecyclerView(list)
                    changed = false
                } else if (changed) {
                    changed = false
                    swipeHelper?.closeAll()
                }
            } else {
                title.setText(R.string.nutritions_history_week)
                selectableAdapter.setItems(weeks)
            }
        }
    }

    override fun onConfigureTab(tab: TabLayoutAuto2.Tab, i: Int) {
        // A position that yields no DayTab keeps the tab's existing text.
        val day = getItemFor(null, i)
        if (day != null) {
            tab.setText(day.title)
        }
    }

    fun refreshToday() {
        changed = true
        notifyItemChanged(0)
    }

    public override fun createViewHolderWithView(itemView: View, i: Int): RecyclerAdapterHelper.BaseViewHolder {
        return DayViewHolder(itemView)
    }

    /**
     * Drops the first entry of the selected day with the same sourceId as item, and flags changed
     * so the rebind of page 0 also closes open swipe rows.
     */
    fun markSelected(item: AiActivity) {
        changed = true
        selectedDay?.items.removeFirstMatching { isSameItem(item, it) }
        notifyItemChanged(0)
    }

    private fun isSameItem(item: AiActivity, candidate: AiActivity): Boolean {
        return candidate.sourceId == item.sourceId
    }

    /**
     * Keyed on item.label: with a label, every entry in the selected day and in all weeks whose
     * comment equals it is cleared, including item's own entry. A page is rebound only if an entry
     * with a different sourceId lost it. Example: label "A" held by entries 1 and 2, item sourceId
     * 1, so both are cleared and entry 2 triggers a rebind of page 0. Without a label,
     * item.comment is copied onto the matching entries, with no rebind.
     */
    fun setItemFavorite(item: AiActivity) {
        // a labelled item clears that label from the other stored items
        if (!item.label.isNullOrEmpty()) {
            var change = false
            if (selectedDay != null && selectedDay!!.items != null) {
                for (dayItem in selectedDay!!.items) {
                    if (dayItem.comment == item.label) {
                        dayItem.comment = null
                        if (dayItem.sourceId != item.sourceId) {
                            if (isDebug) Log.d("DBG.HistoryTabsAdapter", "setItemFavorite: REMOVE other items in day changed: " + dayItem.sourceId)
                            change = true
                        }
                    }
                }
            }
            if (change) {
                notifyItemChanged(0)
            }
            // Reset so that the week pass rebinds page 1 only for changes it finds itself.
            change = false
            if (weeks != null) {
                for (day in weeks!!) {
                    if (day!!.items != null) {
                        for (dayItem in day.items) {
                            if (dayItem.comment == item.label) {
                                dayItem.comment = null
                                if (dayItem.sourceId != item.sourceId) {
                                    if (isDebug) Log.d("DBG.HistoryTabsAdapter", "setItemFavorite: REMOVE other items in week changed: " + day.date + " dayItem: " + dayItem.sourceId)
                                    change = true
                                }
                            }
                        }
                    }
                }
            }
            if (change) {
                notifyItemChanged(1)
            }
        } else {
            if (selectedDay != null && selectedDay!!.items != null) {
                // Only the first entry with that sourceId in each list is updated.
                val dayItem = selectedDay!!.items?.firstOrNull { stage -> stage.sourceId == item.sourceId }
                if (dayItem != null) {
                    dayItem.comment = item.comment
                }
            }
            if (weeks != null) {
                for (day in weeks!!) {
                    if (day!!.items != null) {
                        val dayItem = day.items?.firstOrNull { stage -> stage.sourceId == item.sourceId }
                        if (dayItem != null) {
                            dayItem.comment = item.comment
                        }
                    }
                }
            }
        }
    }

    /**
     * Today is found by exact equality with the start of today, so only midnight-dated entries
     * match. With no match, selectedDay is null and the title still shows today's date. The chosen
     * day is marked synced before a full rebind.
     */
    fun setItems2(weeks: List<AiActivity?>?) {
        this.weeks = weeks
        val today = Date().startOfDay()
        selectedDay = this.weeks?.firstOrNull { item -> item!!.date == today }
        selectedDate = selectedDay?.let { TimeFormat.formatDottedDate(it.date) } ?: TimeFormat.formatDottedDate(today)
        selectedDay?.synced = true
        notifyDataSetChanged()
    }

    /**
     * Returns early when the value is unchanged, which avoids a needless full rebind.
     */
    fun setExpanded(expanded: Boolean) {
        if (this.expanded == expanded) {
            return
        }
        this.expanded = expanded
        notifyDataSetChanged()
    }

    /**
     * onItemSelected gets null when the user switched days; onItemSwiped and onItemClick always
     * carry an item.
     */
    interface HistoryCallback {
        fun onItemSelected(data: AiActivity?)
        fun onItemSwiped(data: AiActivity)
        fun onItemClick(data: AiActivity)
    }

    companion object {
        /**
         * Debug logging is off; the DBG.* log calls run only when DEBUG is true.
         */
        private const val DEBUG = false
        private val isDebug: Boolean
            get() = DEBUG
    }

    /**
     * Assigns the label and colour vals that DayViewHolder passes to each inner adapter, and fixes
     * the two tab pages.
     */
    init {
        items = listOf(DayTab(context.getString(R.string.day)), DayTab(capitalize(context.getString(R.string.week))))
        fiberColor = ContextCompat.getColor(context, R.color.fiber_green)
        proteinColor = ContextCompat.getColor(context, R.color.proteine_red)
        kcalLabel = context.getString(R.string.kcal_no_capital)
        gramLabel = context.getString(R.string.gram_short)
    }
}
