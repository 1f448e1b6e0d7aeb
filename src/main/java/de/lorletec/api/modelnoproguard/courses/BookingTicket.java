package de.lorletec.api.modelnoproguard.courses;

import de.lorletec.api.modelnoproguard.base.BaseStatusStrModel;

import json.JsonName;

import org.parceler.Parcel;

@Parcel
public class BookingTicket extends BaseStatusStrModel {

    /**
     * Carried as an int. Booking.parse joins these into its comma-separated seatNumber.
     */
    @JsonName("seat_number")
    public int seat_number;
}
