/*
 * Holds the calendar screen state. showMonth and showMonthData wrap their arguments in a
 * CalendarState through the Factory and post it to one private ObservableEvent. Observers attach
 * through observeState, with a lifecycle owner.
 */
package app.workout3

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.livedata.ChangeObserver
import app.livedata.ObservableEvent
import java.util.Date

class CalendarViewModel : ViewModel() {

    /**
     * type tags what data holds: ofMonth uses 0 with a Date, and ofMonthData uses 2 with an
     * android.util.Pair of the month and the possibly null list.
     */
    class CalendarState(val type: Int, val data: Any) {

        companion object Factory {
            fun ofMonth(currentMonth: Date): CalendarState = CalendarState(0, currentMonth)

            fun ofMonthData(month: Date, list: List<ActivitySummary>?):
                CalendarState = CalendarState(2, android.util.Pair(month, list))
        }
    }

    private val state = ObservableEvent<CalendarState>()

    private fun postState(value: CalendarState) {
        state.postValue(value)
    }

    fun showMonth(currentMonth: Date) {
        postState(CalendarState.Factory.ofMonth(currentMonth))
    }

    fun observeState(lifecycleOwner: LifecycleOwner, observer: ChangeObserver<CalendarState>) {
        state.observeOnce(lifecycleOwner, observer)
    }

    fun showMonthData(month: Date, list: List<ActivitySummary>?) {
        postState(CalendarState.Factory.ofMonthData(month, list))
    }
}
