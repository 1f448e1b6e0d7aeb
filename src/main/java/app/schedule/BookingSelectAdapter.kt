/*
 * Shows a dialog's bookings, one row each, from a private copy of the given list. Each bind fills
 * title, date, free and booked seats, shows an availability note or error, and tints the row when
 * mode is 1 and the booking's selected flag is set. selectedBookings, dataCount and firstBooking
 * all read the same items list, so they reflect whatever the base adapter holds at call time.
 */
package app.schedule

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import app.availability.Availability
import app.callback.ThemeStyle
import app.paging.RecyclerAdapterHelper
import app.util.setGone
import app.util.setVisible
import de.aiFitness.R
import de.lorletec.api.modelnoproguard.courses.Booking
import de.lorletec.databinding.ItemBookingSelectBinding
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Rows of the bookings list dialog: a course date with its free seats, where selected rows are
 * marked in the style's primary colour.
 */
class BookingSelectAdapter(
    context: Context?,
    private val style: ThemeStyle?,
    bookings: List<Booking>?,
    private val mode: Int
) : RecyclerAdapterHelper.BaseQuickAdapter<Booking, BookingSelectAdapter.BookingViewHolder>() {

    /**
     * Formats in UTC, so a date stored as UTC shows its UTC clock time rather than the device's
     * local time.
     */
    private val dateTimeFormat = SimpleDateFormat("dd.MM.yyyy - HH:mm", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }

    init {
        // A null list gives an empty, still editable list; copying keeps later changes out of the
        // caller's list.
        items = bookings?.toMutableList() ?: ArrayList()
    }

    /**
     * The selected rows by booking id.
     */
    val selectedBookings: HashMap<String, Booking>
        get() {
            // Built fresh on every read; if two selected bookings share an _id, the later one
            // wins.
            val res = HashMap<String, Booking>()
            items?.forEach { if (it.selected) res[it._id] = it }
            return res
        }

    val dataCount: Int
        get() = items?.size ?: 0

    /**
     * Needs at least one row, since items[0] on an empty list throws.
     */
    val firstBooking: Booking
        get() = items[0]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookingViewHolder {
        val holder = BookingViewHolder(ItemBookingSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        // Click handling is bound once per created holder, not again on every bind.
        bindClickListener(holder)
        return holder
    }

    inner class BookingViewHolder(private val binding: ItemBookingSelectBinding) : RecyclerAdapterHelper.GenericViewHolder<Booking>(binding.getRoot()) {

        override fun bindData(item: Booking) {
            val res = itemView.resources
            binding.title.text = item.title
            binding.date.text = item.dateStr ?: item.date?.let { dateTimeFormat.format(it) }
            binding.seats.text = res.getString(R.string.booking_seats_free, item.availableSeats(), item.total_tickets)
            if (item.seatsBooked > 0) {
                binding.seats2.setVisible()
                binding.seats2.text = res.getString(R.string.booking_seats_booked, item.seatsBooked)
            } else {
                binding.seats2.setGone()
            }
            // Both notes are hidden first because holders are recycled and would otherwise keep
            // the previous row's note.
            binding.info.setGone()
            binding.error.setGone()
            when (item.checkAvailability()) {
                Availability.willBeAvailable -> {
                    binding.info.setVisible()
                    binding.info.text = res.getString(R.string.booking_available_from, dateTimeFormat.format(item.available_from))
                }
                Availability.notAvailable -> {
                    binding.error.setVisible()
                    binding.error.setText(R.string.booking_not_available)
                }
                else -> {}
            }
            // Choosing rows to drop shows no selection; booking marks the chosen rows.
            val selected = mode == 1 && item.selected
            val color = style?.getPrimaryColor() ?: Color.LTGRAY
            // Keeps the colour's RGB and sets alpha to 0x33 (about 20%), so 0xFF2196F3 becomes
            // 0x332196F3.
            binding.root.setBackgroundColor(if (selected) (color and 0x00FFFFFF) or 0x33000000 else Color.TRANSPARENT)
        }
    }
}
