/*
 * Bottom sheet that lists course bookings and reports the user's choice to the host activity
 * through CourseBookingsListener, in one of two modes. The companion factories put the mode and a
 * Parceler-wrapped list into the arguments. readArguments unwraps the list, dismisses when it is
 * empty or the mode is unknown, records the ids preselected in MODE_BOOK and fills each booking's
 * dateStr. onViewCreated builds the BookingSelectAdapter over that same list and a click handler
 * that either records deselected items (choose mode) or toggles `selected` after an availability
 * check (book mode). confirmSelection, run from the ok button, turns the selection into an
 * id-keyed map, passes it to the listener and closes the sheet.
 */
package de.lorletec.ui.gyms.courses.dialogs

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import app.availability.Availability
import app.ui.InjectedBottomSheetFragment
import de.lorletec.api.modelnoproguard.courses.Booking
import de.lorletec.api.modelnoproguard.courses.CourseSchedule
import de.lorletec.databinding.BookingsListDialogBinding
import de.lorletec.ui.gyms.courses.CourseBookingsListener
import de.lorletec.ui.gyms.courses.CoursesFragment
import app.util2.ResourceCache
import app.util2.TextHelper
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import org.parceler.Parcels
import app.paging.RecyclerAdapterHelper
import app.callback.UserSettings2
import app.schedule.BookingSelectAdapter
import app.util.ParcelableExtras
import app.util.ContextDimensions
import app.util.setVisible

class BookingsListDialog : InjectedBottomSheetFragment<BookingsListDialogBinding>() {

    @Inject
    lateinit var settings: UserSettings2

    private var helper: ResourceCache? = null
    private var listener: CourseBookingsListener? = null

    private var recyclerAdapter: RecyclerAdapterHelper<Booking, BookingSelectAdapter.BookingViewHolder>? = null
    private var listAdapter: BookingSelectAdapter? = null

    /**
     * Holds MODE_CHOOSE_AND_REFRESH (0) or MODE_BOOK (1); the field's own default 0 means choose
     * mode.
     */
    private var mode = 0
    /**
     * Filled only in choose mode by item clicks, and read only by buildBookingMap; membership
     * depends on Booking's equality.
     */
    private var excludedBookings: MutableSet<Booking>? = null

    private var bookings: ArrayList<Booking>? = null
    /**
     * Ids of the bookings already selected when a book-mode sheet opened; confirmSelection reports
     * those no longer selected as cancelled.
     */
    private var bookingIds: ArrayList<String>? = null

    private var dateTimeFormat: SimpleDateFormat? = null
    private var dateFormat: SimpleDateFormat? = null
    private var timeFormat: SimpleDateFormat? = null
    private var dayFormat: SimpleDateFormat? = null

    override fun getScreenName(): String = "New Booking"


    /**
     * Keys the kept bookings by _id, so a duplicate id keeps the later booking. Example: A, B, C
     * with B excluded gives {A._id: A, C._id: C}, and B.selected becomes false. A null list gives
     * null.
     */
    private fun buildBookingMap(bookings: ArrayList<Booking>?): HashMap<String, Booking>? {
        if (bookings == null) {
            return null
        }
        val res = HashMap<String, Booking>()
        for (booking in bookings) {
            // if user unselected booking to purchase do not consider it
            if (excludedBookings != null && excludedBookings!!.contains(booking)) {
                booking!!.selected = false
            } else {
                res[booking!!._id] = booking
            }
        }
        return res
    }

    private fun formatDate(booking: Booking) {
        // The safe call leaves dateStr null if initFormatters has not run yet.
        booking.dateStr = dateFormat?.format(booking.date)
    }

    private fun initFormatters(appContext: Context?) {
        // Every formatter uses UTC, so the day and time shown do not shift with the device's time
        // zone.
        dateFormat = SimpleDateFormat("dd.MM.yy", Locale.getDefault()).apply { setTimeZone(TimeZone.getTimeZone("UTC")) }
        dateTimeFormat = SimpleDateFormat("dd.MM.yyyy - HH:mm", Locale.getDefault()).apply { setTimeZone(TimeZone.getTimeZone("UTC")) }
        timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault()).apply { setTimeZone(TimeZone.getTimeZone("UTC")) }
        dayFormat = SimpleDateFormat("EEE dd.MM.yyyy", Locale.getDefault()).apply { setTimeZone(TimeZone.getTimeZone("UTC")) }
        helper = ResourceCache(appContext)
    }

    /**
     * In book mode this reports the selection plus the cancelled ids and always dismisses, even
     * with no listener. In choose mode it hands over the map built without the excluded bookings.
     */
    private fun confirmSelection() {
        if (mode == MODE_BOOK) {
            if (listener != null) {
                val canceledBookingIds = ArrayList<String>()
                var selectedBookings = listAdapter!!.selectedBookings

                // if the user doesn't select any, but there is just 1, take the first one (override selectedBookings)
                if ((selectedBookings == null || selectedBookings.isEmpty())
                    && listAdapter != null && listAdapter!!.dataCount == 1
                ) {
                    // Shortcut for a single row with nothing selected. The booking is selected
                    // here only when the listener reports it as booked; otherwise the empty
                    // selection is passed on unchanged.
                    val booking = listAdapter!!.firstBooking
                    val am = booking.checkAvailability()
                    if (am === Availability.notAvailable) {
                        // if not available, remove it
                        listAdapter?.removeItemAt(0, true)
                    } else if (am === Availability.willBeAvailable) {
                        // show info
                        CoursesFragment.showAvailableFromDialog(activity, booking.available_from)
                    } else {
                        // check if bookable
                        if (listener?.isBooked(booking) == true) {
                            // already booked by the user while seats are left: ask before booking again
                            if (booking.seatsBooked > 0 && booking.availableSeats() > 0) {
                                // Returning keeps the sheet open. "Yes" marks row 0 selected, and
                                // the user must press ok again.
                                showAlreadyBookedDialog(booking, 0)
                                return
                            } else {
                                // book it
                                booking.selected = true

                                // Replaces the adapter's empty selection with a one-entry map
                                // holding just this booking.
                                selectedBookings = HashMap()
                                selectedBookings[booking._id] = booking
                            }
                        }
                        // no need to dismiss, we cancel already below
                    }
                }

                // dig out the deselected bookings from available ones. We might have a confirm booking id that is deselected now
                if (bookingIds != null) {
                    // Example: bookingIds [a, b] with selection {a} gives canceledBookingIds [b].
                    for (confirmedId in bookingIds!!) {
                        if (!selectedBookings.containsKey(confirmedId)) {
                            canceledBookingIds.add(confirmedId)
                        }
                    }
                }
                listener?.onBookingsCancelled(selectedBookings, canceledBookingIds)
            }
            dismissDialog()
        } else if (mode == MODE_CHOOSE_AND_REFRESH) {
            val map = buildBookingMap(bookings)
            // The feature flag only picks submitBookings. Either way the listener receives the
            // map, which may be null or empty, and the sheet closes.
            if (map != null && !map.isEmpty() && settings.features.enableMagicline()) {
                submitBookings(map)
            } else {
                listener?.onBookingsLoaded(map)
                dismissDialog()
            }
        }
    }

    /**
     * "Yes" marks the booking selected and redraws the row at position. Cancel only closes the
     * alert and leaves the booking unselected.
     */
    private fun showAlreadyBookedDialog(booking: Booking, position: Int) {
        AlertDialog.Builder(
            requireActivity(),
            de.aiFitness.R.style.DefaultAlertDialogTheme
        ).setMessage(getString(de.aiFitness.R.string.already_booked_confirm)).setPositiveButton(
            de.aiFitness.R.string.yes
        ) { dialog: DialogInterface?, which: Int ->
            booking.selected = true
            if (listAdapter != null) listAdapter!!.notifyItemChanged(position)
        }.setNegativeButton(
            de.aiFitness.R.string.cancel
        ) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
            .show()
    }

    private fun submitBookings(bookings: HashMap<String, Booking>?) {
        listener?.onBookingsLoaded(bookings)
        dismissDialog()
    }

    /**
     * In choose mode, the "more" link sends the filtered map through onBookingsRefreshed instead
     * of onBookingsLoaded, and the ok button is relabelled.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = BookingsListDialogBinding.inflate(inflater, container, false)
        binding.ok.setOnClickListener { confirmSelection() }
        if (mode == MODE_CHOOSE_AND_REFRESH) {
            setVisible(binding.more)
            TextHelper.makeClickableDefault(binding.more) {
                listener?.onBookingsRefreshed(buildBookingMap(bookings))
                dismissDialog()
            }
            binding.ok.setText(de.aiFitness.R.string.continue_text)
        }
    }

    /**
     * Expects the bookings to show in EXTRA_AVAILABLE_ITEMS; dismisses the dialog if there are none
     * or the mode is unknown.
     *
     * @param arguments
     */
    override fun readArguments(arguments: Bundle) {
        // A missing mode reads as MODE_CHOOSE_AND_REFRESH, so only values other than 0 and 1 reach
        // the no-mode branch.
        mode = arguments.getInt("EXTRA_MODE", MODE_CHOOSE_AND_REFRESH)
        if (mode == MODE_BOOK) {
            if (arguments.containsKey("EXTRA_AVAILABLE_ITEMS")) {
                // The same list instance is later handed to the adapter, so changes to `selected`
                // made here and in the click handler show up in the rows.
                bookings = Parcels.unwrap(ParcelableExtras.getParcelableArgument<Parcelable>(arguments, "EXTRA_AVAILABLE_ITEMS"))

                // no items
                if (bookings == null || bookings!!.isEmpty()) {
                    dismissDialog()
                    return
                }

                // remember the ids of the bookings that are already selected
                bookingIds = ArrayList()
                // Remembers which bookings arrived preselected, so confirmSelection can detect
                // deselections.
                if (bookings != null) {
                    for (booking in bookings!!) {
                        if (booking!!.selected) {
                            bookingIds?.add(booking._id)
                        }
                    }
                }
            } else {
                // no bookings
                dismissDialog()
                return
            }
        } else if (mode == MODE_CHOOSE_AND_REFRESH) {
            bookings = Parcels.unwrap(ParcelableExtras.getParcelableArgument<Parcelable>(arguments, "EXTRA_AVAILABLE_ITEMS"))

            // no bookings
            if (bookings == null || bookings!!.isEmpty()) {
                // There is no return here. With an empty list, the date conversion below is
                // skipped anyway.
                dismissDialog()
            }
        } else {
            // no mode
            dismissDialog()
            return
        }

        // convert dates
        if (bookings != null && !bookings!!.isEmpty()) {
            // Formatters are created only when there is something to format.
            initFormatters(context)
            for (booking in bookings!!) {
                formatDate(booking)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host activity implements the interface. Without it,
        // item clicks do nothing and confirmations make no callbacks.
        if (context is CourseBookingsListener) {
            listener = context
        }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        val accent = settings.style.isAccentEnabled
        if (accent) {
            settings.style.applyAccent(binding.ok)
        }

        listAdapter = BookingSelectAdapter(context, settings.style, bookings, mode)

        // In choose mode the helper is built with cacheRemove set to true.
        val cacheRemove = mode == MODE_CHOOSE_AND_REFRESH
        recyclerAdapter = RecyclerAdapterHelper(binding.list, listAdapter, cacheRemove).also {
            // In choose mode, every click adds the item to excludedBookings. In book mode,
            // unavailable items are removed, future ones show their start date, and other items
            // toggle selection.
            it.setOnItemChildClickListener { item, position, view, holder ->
                if (listener == null) {
                    return@setOnItemChildClickListener
                }
                if (mode == MODE_CHOOSE_AND_REFRESH) {
                    // store the items that the user deselected
                    if (excludedBookings == null) {
                        excludedBookings = HashSet()
                    }
                    excludedBookings?.add(item)
                } else {
                    val am = item.checkAvailability()
                    if (am === Availability.notAvailable) {
                        if (listAdapter != null) {
                            listAdapter!!.removeItemAt(position, true)
                        }
                    } else if (am === Availability.willBeAvailable) {
                        // show info
                        CoursesFragment.showAvailableFromDialog(activity, item.available_from)
                    } else {
                        if (item.selected) {
                            // DESELECT
                            item.selected = false
                        } else {
                            // SELECT
                            if (listener?.isBooked(item) == true) {
                                // Same rule as the single-row shortcut: a booking the user already
                                // has, with seats left, needs confirmation first.
                                if (item.seatsBooked > 0 && item.availableSeats() > 0) {
                                    // warn the user that he has already booked
                                    showAlreadyBookedDialog(item, position)
                                    return@setOnItemChildClickListener
                                } else {
                                    item.selected = true
                                    if (listAdapter != null && listAdapter!!.dataCount == 1) {
                                        // With only one row, selecting it confirms at once.
                                        confirmSelection()
                                    }
                                }
                            } else {
                                // Selecting a booking the listener does not report as booked
                                // closes the sheet without any callback.
                                dismissDialog()
                            }
                        }
                        // Redraws the row so the toggled `selected` state is shown.
                        listAdapter?.notifyItemChanged(position)
                    }
                }
            }
        }

        // fix height...
        val plm = binding.list.layoutParams as ConstraintLayout.LayoutParams

        // limit height to 70% of screen
        plm.matchConstraintMaxHeight = (ContextDimensions.screenHeightFragment(this) * 0.7f).toInt()
        // Re-assigning the params applies the new maximum. Example: a fragment screen height of
        // 2000 px caps the list at 1400 px.
        binding.list.layoutParams = plm
    }

    companion object {

        const val MODE_BOOK = 1
        const val MODE_CHOOSE_AND_REFRESH = 0

        /**
         * Opens the sheet in choose mode. A null or empty list is still wrapped, and readArguments
         * then dismisses the sheet.
         */
        fun showBookingList(fm: FragmentManager, bookings: List<Booking?>?) {
            val f: BookingsListDialog = BookingsListDialog()
            val b = Bundle()
            b.putInt("EXTRA_MODE", MODE_CHOOSE_AND_REFRESH)
            b.putParcelable("EXTRA_AVAILABLE_ITEMS", Parcels.wrap(bookings))
            f.arguments = b
            f.show(fm, BookingsListDialog::class.java.simpleName)
        }

        @JvmStatic
        fun showCourseBookings(fm: FragmentManager, course: CourseSchedule, bookings: List<Booking>?) {
            // The course's bookings are sorted, and each passed booking is parsed against the
            // course, before being wrapped.
            course.sortBookings()
            val f: BookingsListDialog = BookingsListDialog()
            val b = Bundle()
            b.putInt("EXTRA_MODE", MODE_BOOK)
            // For a null or empty list the key is left out, and readArguments then dismisses the
            // book-mode sheet.
            if (bookings != null && !bookings.isEmpty()) {
                for (booking in bookings) {
                    booking.parse(course)
                }
                b.putParcelable("EXTRA_AVAILABLE_ITEMS", Parcels.wrap(bookings))
            }
            f.arguments = b
            f.show(fm, BookingsListDialog::class.java.simpleName)
        }
    }
}
