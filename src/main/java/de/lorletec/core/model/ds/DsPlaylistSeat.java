package de.lorletec.core.model.ds;

import android.content.Context;

import de.lorletec.api.model.TitleValue;

/**
 * A free seat of a group playlist station, shown and chosen by its number.
 */
public class DsPlaylistSeat implements TitleValue {
    public int seat;

    public DsPlaylistSeat(int seat) {
        this.seat = seat;
    }

    @Override
    public String getTitle(Context context) {
        return String.valueOf(seat);
    }

    @Override
    public int getValue() {
        return seat;
    }

    /** The text a list of options (ItemListDialogFragment) shows. */
    @Override
    public String toString() {
        return String.valueOf(seat);
    }
}
