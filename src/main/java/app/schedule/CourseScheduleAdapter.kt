/*
 * Lists one day's course slots and keeps their bookings up to date. The list starts as a copy of
 * the given schedules. updateSchedulesWithBookings merges a whole map of bookings into every
 * course, while updateBookings refreshes only the courses starting at one minute of the day and
 * redraws just those rows. Bind reads the merged bookings to decide whether the book button shows,
 * and reads the expanded flag stored on each item to show or hide the room and trainer line.
 */
package app.schedule

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.availability.Availability
import app.callback.ThemeStyle
import app.di.Injector
import app.paging.RecyclerAdapterHelper
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleOrGone
import com.bumptech.glide.Glide
import de.lorletec.api.modelnoproguard.courses.Booking
import de.lorletec.api.modelnoproguard.courses.CourseSchedule
import de.lorletec.databinding.AdapterCourseScheduleBinding
import images.GlideUtils

/**
 * The courses of one day: title, time, room and trainer, with a book button while one of the
 * course's dates can be booked. A tap on the row opens the course, the book button its dates.
 */
class CourseScheduleAdapter(
    private val activity: FragmentActivity,
    private val style: ThemeStyle?,
    private val listener: OnScheduleClickListener,
    schedules: List<CourseSchedule>?,
    private val bookable: Boolean
) : RecyclerAdapterHelper.BaseQuickAdapter<CourseSchedule, CourseScheduleAdapter.CourseScheduleViewHolder>() {

    /**
     * Injected in init; while it is null, bind loads thumbnails with Glide directly.
     */
    @JvmField
    var imageLoader: GlideUtils? = null

    interface OnScheduleClickListener {
        fun onInfoClick(courseSchedule: CourseSchedule)
        fun onItemClick(position: Int, item: CourseSchedule)
    }

    init {
        items = schedules?.toMutableList() ?: ArrayList()
        Injector.inject(this, activity)
    }

    /**
     * Gives each course the bookings of its slot (booking target = course id, sub target = slot
     * uid); update merges them into the bookings it has by id.
     */
    fun updateSchedulesWithBookings(bookingsByKey: Map<String, List<Booking>>?, update: Boolean, animate: Boolean) {
        // Without a map nothing changes and no redraw is requested.
        if (bookingsByKey == null) return
        items?.forEach { course ->
            val slotBookings = bookingsByKey[course.getCourseId()]?.filter { course.uid == null || it.sub_target == course.uid }
            if (!slotBookings.isNullOrEmpty()) {
                course.addUpdateBookings(slotBookings, update)
            }
        }
        // With animate the rows are kept and each animates its change; otherwise the whole list is
        // rebound.
        if (animate) notifyItemRangeChanged(0, itemCount) else notifyDataSetChanged()
    }

    /**
     * Refreshes the bookings of the courses that start at the given minute of the day.
     */
    fun updateBookings(startMinute: Int, bookings: List<Booking>?) {
        if (bookings.isNullOrEmpty()) return
        items?.forEachIndexed { position, course ->
            if (minuteOfDay(course.start) == startMinute) {
                val slotBookings = bookings.filter { course.uid == null || it.sub_target == course.uid }
                if (slotBookings.isNotEmpty()) {
                    course.addUpdateBookings(slotBookings, true)
                    // Only rows that received bookings are redrawn.
                    notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * '09:30' gives 9*60+30 = 570. '9' and '09:3x' both give 540, because missing or unreadable
     * minutes count as 0. Null or an unreadable hour gives -1, and anything after a second colon
     * is ignored.
     */
    private fun minuteOfDay(time: String?): Int {
        val parts = time?.split(":") ?: return -1
        val h = parts.getOrNull(0)?.trim()?.toIntOrNull() ?: return -1
        val m = parts.getOrNull(1)?.trim()?.toIntOrNull() ?: 0
        return h * 60 + m
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseScheduleViewHolder =
        CourseScheduleViewHolder(AdapterCourseScheduleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class CourseScheduleViewHolder(private val binding: AdapterCourseScheduleBinding) :
        RecyclerAdapterHelper.GenericViewHolder<CourseSchedule>(binding.root) {

        override fun bind(item: CourseSchedule, position: Int) {
            binding.scheduleTitle.text = item.parent?.title ?: item.title
            binding.scheduleTime.text = listOfNotNull(item.start, item.stop).joinToString(" - ")
            val info = listOfNotNull(item.location, item.instructorName).filter { it.isNotEmpty() }.joinToString(" · ")
            binding.description.text = info
            // The description shows only when expanded and non-empty, and the arrow hides when
            // there is nothing to expand.
            binding.description.setVisibleOrGone(item.listItemExpanded && info.isNotEmpty())
            binding.dropdown.setVisibleOrGone(info.isNotEmpty())
            binding.dropdown.rotation = if (item.listItemExpanded) 180f else 0f
            binding.dropdown.setOnClickListener {
                // The flag lives on the item, so it survives recycling and the rebind picks it up.
                item.listItemExpanded = !item.listItemExpanded
                notifyItemChanged(bindingAdapterPosition)
            }

            val thumb = item.thumb?.thumbUrl
            if (thumb.isNullOrEmpty()) {
                binding.header.setGone()
            } else {
                binding.header.setVisible()
                imageLoader?.loadImage(Glide.with(activity), thumb, binding.header)
                    ?: Glide.with(activity).load(thumb).into(binding.header)
            }

            // The button needs the adapter's bookable flag, at least one merged booking, and some
            // date whose availability is not notAvailable.
            val canBook = bookable && !item.bookings.isNullOrEmpty() && item.getMaxAvailability() != Availability.notAvailable
            binding.bookNow.setVisibleOrGone(canBook)
            if (canBook && style?.isThemed() == true) {
                style.applyAccent(binding.bookNow)
            }
            // bindingAdapterPosition is read at click time, so it stays correct after rows move.
            binding.bookNow.setOnClickListener { listener.onItemClick(bindingAdapterPosition, item) }
            binding.rlContainer.setOnClickListener { listener.onInfoClick(item) }
        }
    }
}
