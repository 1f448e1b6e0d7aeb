package de.lorletec.core.model.ds;

import android.content.Context;

import java.util.List;

import de.lorletec.api.model.TitleValue;

/**
 * A station of a group playlist: its title, its number of seats and the numbers of the seats
 * still free. index is its position in the playlist, and the value it is chosen by.
 */
public class DsPlaylistClassItem implements TitleValue {
    public String title;
    public int seats;
    public List<Integer> free_seats;
    public int index;

    public DsPlaylistClassItem() {
    }

    public DsPlaylistClassItem(String title, int index) {
        this.title = title;
        this.index = index;
    }

    @Override
    public String getTitle(Context context) {
        return title;
    }

    @Override
    public int getValue() {
        return index;
    }

    /** The text a list of options (ItemListDialogFragment) shows. */
    @Override
    public String toString() {
        return title;
    }
}
