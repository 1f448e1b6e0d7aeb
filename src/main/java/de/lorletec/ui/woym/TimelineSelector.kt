/*
 * Holds which timelines a post goes to, and offers two pickers over one shared selection list.
 * attach wires a multi-select PopupMenu whose checked items replace the selection when it closes.
 * setupSpinner wires a single-select ListPopupWindow whose pick replaces the selection with one
 * entry. The constructors set the visibility flags from the user settings, resolve labels for the
 * enabled timelines, and seed or trim the selection. buildOptions turns the flags into the ordered
 * option list that both pickers read, and getLabel maps each timeline code to its text.
 */
package de.lorletec.ui.woym

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.appcompat.widget.PopupMenu
import de.aiFitness.R
import androidx.appcompat.content.res.AppCompatResources
import app.callback.UserSettings2
import app.country.ThemeManager
import app.util.setInvisible
import app.util.setVisible

internal class TimelineSelector {
    /**
     * Set by attach; showMenu asserts it non-null with !!, and onMenuItemToggled uses it for the
     * blank action views.
     */
    private var context: Context? = null
    /**
     * Created by setupSpinner, shown by onSpinnerClicked and dismissed by onItemSelected.
     */
    private var spinner: ListPopupWindow? = null
    /**
     * Set by attach; updateLabel writes into it only when it is a TextView.
     */
    private var anchorView: View? = null

    /**
     * Currently selected option of the timeline (negative value if no option is made yet)
     */
    private var selectedTimeline = -1

    /**
     * Currently selected _and_ active timelines
     */
    private val selectedTimelines: MutableList<Int>

    /**
     * Null until buildOptions runs; it is rebuilt from the show flags on every showMenu and in
     * setupSpinner.
     */
    private var timelineOptions: MutableList<Int>? = null
    /**
     * The only label resolved for every user, because timeline 1 is offered to everyone.
     */
    private val profileLabel: String
    private var mainLabel: String? = null
    private var dailiesLabel: String? = null
    private var groupLabel: String? = null
    private var companyLabel: String? = null

    /**
     * Set once by loadSettings in either constructor; all four are false for guests and for users
     * with hasTemp.
     */
    private var showMainTimeline = false
    private var showDailies = false
    private var showTypeTwo = false
    private var showTypeThree = false

    /**
     * Builds a fresh selection of every enabled timeline in the menu order 0, 11, 1, 3, 2. For
     * example, a user with a visible feed and community, but no training or membership, starts
     * with [0, 11, 1]. A guest starts with [1] only.
     */
    constructor(resources: Resources, settings: UserSettings2) {
        selectedTimelines = ArrayList()
        profileLabel = resources.getString(R.string.profile)
        loadSettings(settings)

        // For guests the labels other than the profile stay null, and getLabel falls back through
        // orEmpty for them.
        if (settings.user.isGuest) {
            selectedTimelines.clear()
        } else {
            if (showMainTimeline) {
                mainLabel = "".ifEmpty { resources.getString(R.string.timeline_main_name) }
            }
            if (showDailies) {
                dailiesLabel = settings.getSessionTitle(resources)
            }
            if (showTypeTwo) {
                groupLabel = ThemeManager.getTimelineTitle(settings.style, settings, resources)
            }
            if (showTypeThree) {
                companyLabel = ThemeManager.getAppName(settings.style, resources)
            }
        }
        addIfEnabled(showMainTimeline, 0)
        addIfEnabled(showDailies, 11)
        // The profile timeline 1 is added unconditionally, so this selection is never empty.
        addIfEnabled(true, 1)
        addIfEnabled(showTypeThree, 3)
        addIfEnabled(showTypeTwo, 2)
    }

    /**
     * Adopts the caller's list as the selection itself, so the caller sees every later change,
     * including the clears and trims made here. Example: timelines [3], initialTimeline 3,
     * training enabled, membership off. The list becomes [2], and removing 3 finds nothing, so the
     * result is [2].
     */
    constructor(timelines: MutableList<Int>, initialTimeline: Int, resources: Resources, settings: UserSettings2) {
        this.selectedTimelines = timelines

        loadSettings(settings)

        profileLabel = resources.getString(R.string.profile)
        if (settings.user.isGuest) {
            timelines.clear()
        } else {
            if (showMainTimeline) {
                mainLabel = "".ifEmpty { resources.getString(R.string.timeline_main_name) }
            }
            if (showDailies) {
                dailiesLabel = settings.getSessionTitle(resources)
            }
            if (showTypeTwo) {
                groupLabel = ThemeManager.getTimelineTitle(settings.style, settings, resources)
                // When training is on and the initial timeline is 3, the whole selection is
                // replaced by timeline 2 before trimming.
                if (initialTimeline == 3) {
                    timelines.clear()
                    timelines.add(2)
                }
            }
            if (showTypeThree) {
                companyLabel = ThemeManager.getAppName(settings.style, resources)
            }
        }
        // Drops timelines whose flag is off. Each call removes only the first matching entry, so
        // later duplicates of a code remain.
        removeIfDisabled(showTypeThree, 3)
        removeIfDisabled(showMainTimeline, 0)
        removeIfDisabled(showDailies, 11)
        removeIfDisabled(showTypeTwo, 2)

        // Falls back to the profile timeline, for example for a guest whose list was cleared
        // above.
        if (timelines.isEmpty()) {
            timelines.add(1)
        }
    }

    /**
     * Guests and users with hasTemp get no optional timelines; for everyone else, each flag
     * follows one settings check.
     */
    private fun loadSettings(settings: UserSettings2) {
        if (settings.user.isGuest || settings.user.hasTemp()) {
            showMainTimeline = false
            showDailies = false
            showTypeTwo = false
            showTypeThree = false
        } else {
            showTypeTwo = settings.hasTraining()
            showTypeThree = settings.hasMembership()
            showMainTimeline = settings.style.isFeedVisible
            showDailies = settings.hasCommunity()
        }
    }

    private fun addIfEnabled(enabled: Boolean, timeline: Int) {
        if (!enabled) return
        selectedTimelines.add(timeline)
    }

    /**
     * Uses the timeline code as the item id, which onMenuItemToggled and onMenuDismissed read
     * back; the check state mirrors the current selection.
     */
    private fun addMenuItem(menu: Menu, timeline: Int) {
        val item = menu.add(
            1,
            timeline,
            0,
            getLabel(timeline)
        )
        item.setCheckable(true)
        item.setChecked(selectedTimelines.contains(timeline))
    }

    private fun removeIfDisabled(enabled: Boolean, timeline: Int) {
        if (!enabled) {
            for (i in selectedTimelines.indices) {
                if (selectedTimelines[i] == timeline) {
                    selectedTimelines.removeAt(i)
                    break
                }
            }
        }
    }

    private fun createInflater(context: Context): LayoutInflater {
        return LayoutInflater.from(context)
    }

    /**
     * The listener opens the multi-select menu, so the context given here must be non-null by the
     * time the target is clicked.
     */
    fun attach(target: View, wp: Context?) {
        target.setOnClickListener { v: View -> showMenu(this, v) }
        this.context = wp
        this.anchorView = target
    }

    /**
     * Sets up the popup window with options to select the timeline
     */
    fun setupSpinner(timelineType: TextView, wp: Context?, initialTimeline: Int) {
        // Without a context nothing is set up, and selectedTimeline keeps its earlier value.
        val context = wp ?: return
        this.selectedTimeline = initialTimeline

        buildOptions()

        timelineType.setOnClickListener { view: View -> onSpinnerClicked(this, view) }

        spinner = ListPopupWindow(context)
        spinner?.anchorView = timelineType
        // A tapped row dismisses the popup and becomes the sole selection through selectPosition.
        spinner?.setOnItemClickListener { parent, view, position, id ->
            onItemSelected(
                this@TimelineSelector,
                timelineType,
                parent,
                view,
                position,
                id
            )
        }

        spinner?.setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.shape_black_65_rounded_16))
        spinner?.setAdapter(object : BaseAdapter() {
            override fun getCount(): Int = this@TimelineSelector.timelineOptions?.size ?: 0
            override fun getItem(position: Int): Int = timelineOptions?.get(position) ?: 1
            override fun getItemId(position: Int): Long = position.toLong()

            override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
                // Reuses the recycled row only when it is a ViewGroup; otherwise inflates a new
                // row without attaching it to the parent.
                val itemView = (view?.takeIf { it is ViewGroup }
                    ?: createInflater(context)
                        .inflate(
                            R.layout.view_woym2_timeline_spinner_dropdown_text_item,
                            parent,
                            false
                        ))

                val textView = itemView.findViewById<TextView>(R.id.text)!!
                val divider = itemView.findViewById<View>(R.id.divider)

                textView.text = getLabel(getItem(position))

                // no divider below the last option
                val lastIndex = (this@TimelineSelector.timelineOptions?.size ?: 0) - 1
                // With three options lastIndex is 2, so rows 0 and 1 show a divider and row 2
                // hides it.
                if (position < lastIndex) {
                    divider.setVisible()
                } else {
                    divider.setInvisible()
                }

                return itemView
            }
        })
        // Sizes the popup to the widest label; this relies on buildOptions having run above.
        spinner?.width = measureMaxWidth(context)

        timelineType.text = getLabel(this.selectedTimeline)
    }

    /**
     * Maps a timeline code to its text; unresolved labels, unknown codes and null all yield an
     * empty label.
     */
    fun getLabel(mode: Int?): String {
        return when (mode) {
            1 -> profileLabel
            0 -> mainLabel.orEmpty()
            11 -> dailiesLabel.orEmpty()
            2 -> groupLabel.orEmpty()
            3 -> companyLabel.orEmpty()
            else -> ""
        }
    }

    /**
     * This order is the display order in both pickers and, through onMenuDismissed, the order of
     * the selection after the menu closes; timeline 1 is always included.
     */
    private fun buildOptions() {
        timelineOptions = ArrayList()
        if (showMainTimeline) timelineOptions?.add(0)
        if (showDailies) timelineOptions?.add(11)
        timelineOptions?.add(1)
        if (showTypeThree) timelineOptions?.add(3)
        if (showTypeTwo) timelineOptions?.add(2)
    }


    /**
     * Inflates a detached row only to borrow its text paint and horizontal padding. Example:
     * labels measuring 90 and 140 px, with 16 px padding on each side, give 172. Returns -1 when
     * there are no options.
     */
    private fun measureMaxWidth(wp: Context): Int {
        val temp = createInflater(wp)
            .inflate(R.layout.view_woym2_timeline_spinner_dropdown_text_item, null)

        val textView = temp.findViewById<TextView>(R.id.text)!!

        val p = textView.paint
        val padding = textView.paddingStart + textView.paddingEnd
        var maxWidth = -1

        timelineOptions?.forEach { timeline ->
            val label = getLabel(timeline)
            val width = p.measureText(label).toInt() + padding

            if (width > maxWidth) {
                maxWidth = width
            }
        }

        return maxWidth
    }

    private fun selectPosition(textView: TextView, position: Int) {
        // Falls back to the profile timeline if the options were never built.
        selectedTimeline = timelineOptions?.get(position) ?: 1

        // A spinner pick replaces any multi-selection with exactly one timeline.
        selectedTimelines.clear()
        selectedTimelines.add(selectedTimeline)

        textView.text = getLabel(selectedTimeline)
    }

    /**
     * Exposes the live backing list rather than a snapshot, so it reflects later picks.
     */
    val selected: List<Int>
        get() = selectedTimelines

    /**
     * Example: a selection of [0, 1] shows the multichannel string, [11] shows the dailies label,
     * and an empty selection shows "-".
     */
    fun updateLabel() {
        val view = anchorView as? TextView ?: return
        if (selectedTimelines.isNotEmpty()) {
            if (selectedTimelines.size > 1) {
                view.setText(R.string.multichannel)
            } else {
                view.text = getLabel(selectedTimelines[0])
            }
        } else {
            view.text = "-"
        }
    }

    companion object {
        private fun showMenu(self: TimelineSelector, v: View) {
            // Builds a fresh menu on every click, so the check states reflect the selection at
            // that moment.
            val popup = PopupMenu(self.context!!, v)

            val menu = popup.menu

            self.buildOptions()

            self.timelineOptions?.forEach { timeline ->
                self.addMenuItem(menu, timeline)
            }

            popup.setOnMenuItemClickListener { item -> onMenuItemToggled(self, item) }
            popup.setOnDismissListener { onMenuDismissed(self, it) }
            popup.show()
        }

        /**
         * Edits the selection immediately, and onMenuDismissed later rebuilds it from the check
         * states. Example: with selection [1], clicking the checked profile item returns true and
         * changes nothing, so the last timeline cannot be unchecked. With [1, 0], the same click
         * leaves [0].
         */
        private fun onMenuItemToggled(self: TimelineSelector, item: MenuItem): Boolean {
            val wasChecked = item.isChecked

            if (wasChecked) {
                // toggle to unchecked if there's at least one more timeline present
                if (self.selectedTimelines.size == 1 && self.selectedTimelines[0] == item.itemId) {
                    // use this result to cancel the toggle behavior on prompt
                    return true
                }
                self.selectedTimelines.remove(item.itemId)
            } else {
                // toggle to on
                self.selectedTimelines.add(item.itemId)
            }
            // update menu item
            item.setChecked(!wasChecked)
            // After each toggle, the item gets never-as-action plus collapsible-action-view flags,
            // a blank action view, and a listener that refuses both expanding and collapsing.
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
            item.actionView = View(self.context)
            item.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                    return false
                }

                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                    return false
                }
            })
            // Returning false leaves the click unconsumed by this listener.
            return false
        }

        private fun onMenuDismissed(self: TimelineSelector, m: PopupMenu) {
            val menu = m.menu

            // Rebuilds from the menu's check states, so the result follows menu order. For
            // example, checking 3 and then 0 on top of [1] yields [0, 1, 3].
            self.selectedTimelines.clear()

            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                if (item.isChecked) {
                    self.selectedTimelines.add(item.itemId)
                }
            }

            self.updateLabel()
        }

        private fun onSpinnerClicked(self: TimelineSelector, v: View) {
            self.spinner?.show()
        }

        /**
         * Dismisses first, then applies the pick to the anchor text view.
         */
        private fun onItemSelected(self: TimelineSelector, textName: TextView, parent: AdapterView<*>, view: View, position: Int, id: Long) {
            self.spinner?.dismiss()
            self.selectPosition(textName, position)
        }
    }
}
