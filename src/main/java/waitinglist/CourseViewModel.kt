package waitinglist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.callback.ThemeStyle
import de.lorletec.api.modelnoproguard.courses.Booking
import waitlist.CourseEvent

/**
 * Carries one waiting-list request between a course screen, WaitingListDialog and the screen's
 * WaitingListJob: type 1 shows the dialog, 2 joins the list with the entered data, 3 is a dismissed
 * dialog and 4 the joined list.
 */
class CourseViewModel : ViewModel() {

    val events = MutableLiveData<CourseEvent>()

    private var event = CourseEvent()

    fun getEvent(): CourseEvent = event

    fun send(type: Int) = sendEvent(type, event)

    /**
     * A null event sends the current one again under the new type.
     */
    fun sendEvent(type: Int, event: CourseEvent?) {
        val e = event ?: this.event
        e.type = type
        this.event = e
        events.value = e
    }

    /**
     * Starts a request for the booking, prefilled with the user's contact data.
     */
    fun joinWaitingList(booking: Booking, style: ThemeStyle?, firstName: String?, lastName: String?, email: String?, phone: String?) {
        val e = CourseEvent()
        e.booking = booking._id
        e.title = booking.title.orEmpty()
        e.subtitle = booking.dateStr.orEmpty()
        e.style = style
        e.first_name = firstName
        e.last_name = lastName
        e.email = email
        e.phone = phone
        sendEvent(1, e)
    }
}
