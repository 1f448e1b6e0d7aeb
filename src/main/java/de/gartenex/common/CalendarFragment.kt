/*
 * Shows a calendar view inside a fragment and links it to an activity-scoped CalendarViewModel.
 * onCreate reads an optional accent colour and a maximum heart rate from the arguments.
 * onCreateView then inflates the layout and subscribes to the model's state. It passes type 2
 * states, a date plus an activity list, to the calendar view. A date picked in the view goes back
 * to the model through showMonth.
 */
package de.gartenex.common

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.livedata.ChangeObserver
import calendarres.ViewIds
import calendarres.LayoutIds
import app.workout3.CalendarViewModel
import de.gartenex.common.calendarview.BasicCalendarView
import app.workout3.ActivitySummary as ImportedActivity
import java.util.Date

class CalendarFragment : Fragment() {
    private val viewModel by activityViewModels<CalendarViewModel>()

    private var calendarView: BasicCalendarView? = null

    private var accentColor: ColorStateList? = null
    /**
     * Passed to the calendar view's setup, so it must be read in onCreate before onCreateView
     * runs.
     */
    private var maxHeartRate = 190

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            if (args.containsKey("KEY_SELECTED_DAY_ACCENT_COLOR")) {
                accentColor = ColorStateList.valueOf(args.getInt("KEY_SELECTED_DAY_ACCENT_COLOR"))
            }
            // Falls back to 190 when the arguments lack KEY_MAX_HR.
            maxHeartRate = args.getInt("KEY_MAX_HR", 190)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(LayoutIds.calendarFragment, container, false)

        viewModel.observeState(viewLifecycleOwner, object : ChangeObserver<CalendarViewModel.CalendarState> {
            override fun onChanged(value: CalendarViewModel.CalendarState): Boolean {
                // Returns true only when a type 2 state was passed to the view, and false for
                // every other type.
                when (value.type) {
                    2 -> {
                        val state: Pair<Date, List<ImportedActivity>?> =
                            value.data as? Pair<Date, List<ImportedActivity>?> ?: return false
                        calendarView?.setEvents(state.first, state.second)
                    }
                    else -> return false
                }
                return true
            }
        })

        calendarView = v.findViewById(ViewIds.calendarView)
        calendarView?.setup(inflater.context,
                            maxHeartRate,
                            { date -> onDateSelected(date!!) })

        // The view keeps its own colour unless the arguments supplied one.
        accentColor?.let { calendarView?.setAccentColor(it) }
        return v
    }

    private fun onDateSelected(date: Date) {
        viewModel.showMonth(date)
    }

    companion object
}
