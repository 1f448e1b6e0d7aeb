/*
 * Writes and reads a BookingTicket to and from an Android Parcel as an id from the shared
 * IdentityCollection, followed by seat number and status the first time the ticket is seen.
 * Booking's wrapper calls these static methods per ticket with its own collection, so a ticket
 * seen twice is written once and comes back as one instance. CREATOR and writeToParcel use a new
 * collection for a ticket parceled alone.
 */
package de.lorletec.api.modelnoproguard.courses;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class BookingTicket$$Parcelable implements Parcelable, ParcelWrapper<BookingTicket> {

    private BookingTicket bookingTicket;

    public BookingTicket$$Parcelable(BookingTicket wrapped) {
        bookingTicket = wrapped;
    }

    public static final Parcelable.Creator<BookingTicket$$Parcelable> CREATOR = new Parcelable.Creator<BookingTicket$$Parcelable>() {
        @Override
        public BookingTicket$$Parcelable createFromParcel(Parcel parcel) {
            return new BookingTicket$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public BookingTicket$$Parcelable[] newArray(int size) {
            return new BookingTicket$$Parcelable[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(bookingTicket, parcel, flags, new IdentityCollection());
    }

    /**
     * seat_number and then status must match the order used in write.
     */
    public static BookingTicket read(Parcel parcel, IdentityCollection context) {
        int id = parcel.readInt();
        if (context.containsKey(id)) {
            if (context.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BookingTicket) context.get(id);
        }
        // The empty ticket fills its reserved slot before its fields are read, so the loop check
        // above fires only for an id that was reserved but never filled.
        int reservedId = context.reserve();
        BookingTicket ticket = new BookingTicket();
        context.put(reservedId, ticket);
        ticket.seat_number = parcel.readInt();
        ticket.status = parcel.readString();
        context.put(id, ticket);
        return ticket;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static void write(BookingTicket ticket, Parcel parcel, int flags, IdentityCollection context) {
        // -1 means the ticket is seen for the first time in this pass; put then assigns the id
        // that is written before the fields.
        int id = context.getKey(ticket);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(context.put(ticket));
            parcel.writeInt(ticket.seat_number);
            parcel.writeString(ticket.status);
        }
    }

    @Override
    public BookingTicket getParcel() {
        return bookingTicket;
    }
}
