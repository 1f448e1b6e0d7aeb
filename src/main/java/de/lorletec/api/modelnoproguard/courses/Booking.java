/*
 * Holds one bookable date of a course with its ticket counts, tickets and waiting lists, plus
 * fields filled on the client. checkAvailability compares the current or a given local time with
 * the available_from and available_to window. parse copies course data from a CourseSchedule and
 * counts booked seats. update copies another booking's values onto this one, so an existing
 * instance can be refreshed in place.
 */
package de.lorletec.api.modelnoproguard.courses;

import app.availability.Availability;

import de.lorletec.api.modelnoproguard.base.BaseIdModel;
import de.lorletec.api.modelnoproguard.base.BaseStatusStrModel;

import java.util.Date;
import java.util.HashSet;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import app.util2.EmptyChecks;
import app.util2.TextHelper;
import app.util2.TimeFormat;

@Parcel
public class Booking extends BaseIdModel {

    @SerializedName("date")
    public Date date;
    @SerializedName("magicline_class_slot_id")
    public long magicline_class_slot_id;
    @SerializedName("total_tickets")
    public int total_tickets;
    @SerializedName("reserved_tickets")
    public int reserved_tickets;
    @SerializedName("sold_tickets")
    public int sold_tickets;
    @SerializedName("tickets")
    public List<BookingTicket> tickets;
    @SerializedName("waiting_lists")
    public List<BaseStatusStrModel> waiting_lists;
    @SerializedName("waiting_list_count")
    public int waiting_list_count;
    @SerializedName("available_from")
    public Date available_from;
    @SerializedName("available_to")
    public Date available_to;

    @SerializedName("target")
    public String target;
    @SerializedName("sub_target")
    public String sub_target;

    public String dateStr;
    public String seatNumber;
    /** Set when one of the waiting lists has status "open" */
    public boolean inWaitingList;
    public String courseId;
    public String title;
    public boolean enableWaitingList;
    public boolean selected;
    public String availDateStr;
    public String courseStart;
    public String courseEnd;

    public int seatsBooked;

    public Availability checkAvailability() {
        return checkAvailability(TimeFormat.getLocalNow());
    }

    /**
     * When isNullOrEpoch holds for both bounds, the booking counts as available at any time;
     * otherwise the bounded cases are checked.
     */
    public Availability checkAvailability(Date localNow) {
        if (EmptyChecks.isNullOrEpoch(available_from) && EmptyChecks.isNullOrEpoch(available_to)) {
            return Availability.available;
        }
        return checkAvailabilityInt(localNow);
    }

    /**
     * Date.after is strict, so a time equal to a bound counts as before it: with from 10:00 and to
     * 12:00, 10:00 gives willBeAvailable, 12:00 gives available and 12:01 gives notAvailable.
     * Reach this only with at least one bound set, since each open-ended branch uses the other
     * bound directly.
     */
    private Availability checkAvailabilityInt(Date localNow) {

        if (EmptyChecks.isNullOrEpoch(available_to)) {
            // in range from date to infinity
            if (localNow.after(available_from)) {
                return Availability.available;
            }
            return Availability.willBeAvailable;
        }

        if (EmptyChecks.isNullOrEpoch(available_from)) {
            // in range from start to date
            if (localNow.after(available_to)) {
                return Availability.notAvailable;
            }
            return Availability.available;
        }

        // already finished
        if (localNow.after(available_to)) {
            return Availability.notAvailable;
        }

        // in range
        if (localNow.after(available_from)) {
            return Availability.available;
        }
        return Availability.willBeAvailable;
    }

    /**
     * A non-empty courseId marks the booking as parsed, so later calls return early. When the
     * schedule has a parent, the parent supplies the course values instead of the schedule itself.
     */
    public void parse(CourseSchedule schedule) {
        if (!EmptyChecks.isEmptyString(courseId)) {
            // value of courseId is already set, so there is no need to parse again
            return;
        }


        if (schedule.parent != null) {
            // use the parent schedule if there is one
            schedule = schedule.parent;
        }
        enableWaitingList = schedule.enable_waiting_list;
        courseId = schedule.courseId;
        title = schedule.title;
        // seatsBooked is reset before counting, but here inWaitingList is only ever set to true,
        // and seatNumber is replaced only when booked seats are found.
        seatsBooked = 0;

        if (!EmptyChecks.isEmptyCollection(waiting_lists)) {
            for (BaseStatusStrModel waitingList : waiting_lists) {
                if ("open".equals(waitingList.status)) {
                    inWaitingList = true;
                    // no need to search further
                    break;
                }
            }
        }

        // count the sold or reserved tickets and collect their seat numbers
        if (!EmptyChecks.isEmptyCollection(tickets)) {
            // Tickets with status sold or reserved count as booked, and their seat numbers go into
            // a set so repeats are joined once: sold seat 3, reserved seat 3 and another status on
            // seat 4 give seatsBooked 2 and seatNumber "3". The set's order is not fixed, so the
            // joined order may vary.
            HashSet<String> seatNumbers = null;

            for (BookingTicket ticket : tickets) {
                if ("sold".equals(ticket.status) || "reserved".equals(ticket.status)) {
                    seatsBooked++;
                    if (seatNumbers == null) {
                        seatNumbers = new HashSet<>();
                    }
                    seatNumbers.add(String.valueOf(ticket.seat_number));
                }
            }
            if (!EmptyChecks.isEmptyCollection(seatNumbers)) {
                seatNumber = TextHelper.joinChar(',', seatNumbers);
            }
        }
    }

    /**
     * Goes below zero when the counts exceed the total: 10 total, 4 reserved and 7 sold give -1.
     */
    public int availableSeats() {
        return total_tickets - reserved_tickets - sold_tickets;
    }

    /**
     * True once reserved plus sold reach the total, so the example above with -1 free seats is
     * fully booked.
     */
    public boolean fullyBooked() {
        return reserved_tickets + sold_tickets >= total_tickets;
    }

    /**
     * The lists are taken by reference, so this booking then shares them with b. courseStart and
     * courseEnd are copied only when isExact is true; otherwise the current values stay.
     */
    public void update(Booking b, boolean isExact) {
        date = b.date;
        total_tickets = b.total_tickets;
        reserved_tickets = b.reserved_tickets;
        sold_tickets = b.sold_tickets;
        waiting_list_count = b.waiting_list_count;
        tickets = b.tickets;
        waiting_lists = b.waiting_lists;
        target = b.target;
        sub_target = b.sub_target;
        available_from = b.available_from;
        available_to = b.available_to;
        dateStr = b.dateStr;
        if (isExact) {
            courseStart = b.courseStart;
            courseEnd = b.courseEnd;
        }
        availDateStr = b.availDateStr;

        title = b.title;
        courseId = b.courseId;
        enableWaitingList = b.enableWaitingList;
        selected = b.selected;
        inWaitingList = b.inWaitingList;
        seatsBooked = b.seatsBooked;
        seatNumber = b.seatNumber;
    }
}
