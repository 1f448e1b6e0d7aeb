/*
 * Flattens a Booking into an Android Parcel and rebuilds it. Each object gets an int id from a
 * shared IdentityCollection, and an object that is met again is written as its id alone. Nested
 * tickets and waiting-list entries go through their own wrappers with the same collection, so a
 * ticket that appears twice comes back as one instance. Scalars go in a fixed order: Dates as
 * Serializable, booleans as 1 or 0, and lists as a count followed by their items.
 */
package de.lorletec.api.modelnoproguard.courses;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.base.BaseStatusStrModel;
import de.lorletec.api.modelnoproguard.base.BaseStatusStrModel$$Parcelable;

import java.util.ArrayList;
import java.util.Date;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Booking$$Parcelable implements Parcelable, ParcelWrapper<Booking> {

    private Booking booking;

    public Booking$$Parcelable(Booking wrapped) {
        booking = wrapped;
    }

    public static final Parcelable.Creator<Booking$$Parcelable> CREATOR = new Parcelable.Creator<Booking$$Parcelable>() {
        @Override
        public Booking$$Parcelable createFromParcel(Parcel parcel) {
            return new Booking$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Booking$$Parcelable[] newArray(int size) {
            return new Booking$$Parcelable[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(booking, parcel, flags, new IdentityCollection());
    }

    /**
     * Reads mirror write field for field; adding or moving a field in one method without the other
     * shifts every value after it.
     */
    public static Booking read(Parcel parcel, IdentityCollection context) {
        int id = parcel.readInt();
        if (context.containsKey(id)) {
            if (context.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Booking) context.get(id);
        }
        // The empty Booking fills the reserved slot before nested tickets are read, so a
        // back-reference to this booking resolves to it instead of hitting the loop error.
        int reservedId = context.reserve();
        Booking result = new Booking();
        context.put(reservedId, result);
        result.date = (Date) parcel.readSerializable();
        result.magicline_class_slot_id = parcel.readLong();
        result.total_tickets = parcel.readInt();
        // A count of -1 stands for a null list and gives null here, while 0 gives an empty list; a
        // null tickets list is written as -1, an empty one as 0, and each survives the round trip
        // as it was.
        int ticketCount = parcel.readInt();
        ArrayList<BookingTicket> tickets = null;
        if (ticketCount >= 0) {
            tickets = new ArrayList<BookingTicket>(ticketCount);
            // Items are read one per count, each through the ticket wrapper, which reads its own
            // id first.
            for (int remaining = ticketCount; remaining > 0; --remaining) {
                tickets.add(BookingTicket$$Parcelable.read(parcel, context));
            }
        }
        result.tickets = tickets;
        int waitingListCount = parcel.readInt();
        ArrayList<BaseStatusStrModel> waitingLists = null;
        if (waitingListCount >= 0) {
            waitingLists = new ArrayList<BaseStatusStrModel>(waitingListCount);
            for (int remaining = waitingListCount; remaining > 0; --remaining) {
                waitingLists.add(BaseStatusStrModel$$Parcelable.read(parcel, context));
            }
        }
        result.waiting_lists = waitingLists;
        result.dateStr = parcel.readString();
        result.courseStart = parcel.readString();
        result.available_to = (Date) parcel.readSerializable();
        result.availDateStr = parcel.readString();
        // Booleans travel as ints, and any value other than 1 reads as false.
        result.inWaitingList = parcel.readInt() == 1;
        result.title = parcel.readString();
        result.available_from = (Date) parcel.readSerializable();
        result.seatNumber = parcel.readString();
        result.target = parcel.readString();
        result.waiting_list_count = parcel.readInt();
        result.sub_target = parcel.readString();
        result.reserved_tickets = parcel.readInt();
        result.enableWaitingList = parcel.readInt() == 1;
        result.courseId = parcel.readString();
        result.sold_tickets = parcel.readInt();
        result.courseEnd = parcel.readString();
        result.selected = parcel.readInt() == 1;
        result.seatsBooked = parcel.readInt();
        result._id = parcel.readString();
        // The finished booking is also stored under the id read from the parcel, so later
        // occurrences of that id return it.
        context.put(id, result);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static void write(Booking booking, Parcel parcel, int flags, IdentityCollection context) {
        // An id other than -1 means this booking was already written in this pass, so only its id
        // goes out.
        int id = context.getKey(booking);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(context.put(booking));
            parcel.writeSerializable(booking.date);
            parcel.writeLong(booking.magicline_class_slot_id);
            parcel.writeInt(booking.total_tickets);
            // -1 marks a null list so read can tell it apart from an empty one.
            if (booking.tickets == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(booking.tickets.size());
                for (BookingTicket ticket : booking.tickets) {
                    BookingTicket$$Parcelable.write(ticket, parcel, flags, context);
                }
            }
            if (booking.waiting_lists == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(booking.waiting_lists.size());
                for (BaseStatusStrModel waitingList : booking.waiting_lists) {
                    BaseStatusStrModel$$Parcelable.write(waitingList, parcel, flags, context);
                }
            }
            // From here on the order must match read exactly, including the Serializable dates
            // available_to and available_from.
            parcel.writeString(booking.dateStr);
            parcel.writeString(booking.courseStart);
            parcel.writeSerializable(booking.available_to);
            parcel.writeString(booking.availDateStr);
            parcel.writeInt(booking.inWaitingList ? 1 : 0);
            parcel.writeString(booking.title);
            parcel.writeSerializable(booking.available_from);
            parcel.writeString(booking.seatNumber);
            parcel.writeString(booking.target);
            parcel.writeInt(booking.waiting_list_count);
            parcel.writeString(booking.sub_target);
            parcel.writeInt(booking.reserved_tickets);
            parcel.writeInt(booking.enableWaitingList ? 1 : 0);
            parcel.writeString(booking.courseId);
            parcel.writeInt(booking.sold_tickets);
            parcel.writeString(booking.courseEnd);
            parcel.writeInt(booking.selected ? 1 : 0);
            parcel.writeInt(booking.seatsBooked);
            parcel.writeString(booking._id);
        }
    }

    @Override
    public Booking getParcel() {
        return booking;
    }
}
