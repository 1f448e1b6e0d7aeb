/*
 * Converts bookings into a membership list, hourly time slots into one popularity value per hour,
 * and nutrition activities into selectable options; the object holds no state and its functions
 * are independent of each other.
 */
package app.catalog

import android.content.Context
import app.booking.TimeSlot
import app.model4.Membership
import app.model4.MembershipList
import app.rate.Booking2
import app.selectable.ItemPermissions
import app.selectable.SelectableOption
import app.util.addIfNotNull
import app.util2.TimeFormat
import de.lorletec.api.modelnoproguard.activity.NutritionActivity

object CatalogMapper {

    /**
     * Cancellation fields are set only when the booking reports a cancellation; the booking id
     * then also serves as the cancellation request.
     */
    private fun toSubscription(b: Booking2): Membership {
        val o = Membership()
        o._id = b.id
        o.title = b.rateName
        o.startDate = b.startDate
        o.endDate = b.endDate
        o.suspensions = b.idleRequests
        o.setMembershipFee(b.price)
        if (b.hasCancelation()) {
            o.cancellation_date = b.cancelationDate
            o.cancellation_request = b.id
        }
        return o
    }

    @JvmStatic
    fun toSubscriptionList(list: List<Booking2?>?): MembershipList? {
        // Null and empty input both give null, not an empty list, and null bookings are dropped.
        return if (list == null || list.isEmpty()) {
            null
        } else MembershipList(list.mapNotNull { b -> b?.let { toSubscription(it) } })
    }

    private class ByHourComparator : Comparator<TimeSlot> {
        override fun compare(o1: TimeSlot, o2: TimeSlot): Int {
            return o1.index.compareTo(o2.index)
        }
    }

    /**
     * Changes the caller's list: each slot's index is reparsed from start_time and a slot is
     * appended for every missing hour, so slots at 9 and 17 give 24 values with theirs at
     * positions 9 and 17.
     */
    fun popularityByHour(popularTimes: MutableList<TimeSlot>): List<Float> {
        popularTimes.forEach {
            it.index = TimeFormat.parseHours(it.start_time)
        }
        (0..23).forEach { hour ->
            if (popularTimes.firstOrNull { it.index == hour } == null) {
                popularTimes.add(TimeSlot().apply {
                    index = hour
                })
            }
        }

        return popularTimes.sortedWith(ByHourComparator()).map { it.percentage }
    }

    fun toSelectableActivities(list: List<NutritionActivity?>?): List<SelectableOption<NutritionActivity>> {
        if (list == null || list.isEmpty()) {
            return emptyList()
        }

        val result = ArrayList<SelectableOption<NutritionActivity>>()
        for (o in list) {
            if (o != null) {
                result.addIfNotNull(object : SelectableOption<NutritionActivity> {
                    override fun getValue(): NutritionActivity = o

                    override fun getTitle(context: Context?): String
                            = o.title

                    // Deletion is allowed only while the activity is not dirty.
                    override fun allowDelete() = !o.dirty

                    override fun available() = ItemPermissions.isDeletable(this)
                })
            }
        }
        return result
    }
}
