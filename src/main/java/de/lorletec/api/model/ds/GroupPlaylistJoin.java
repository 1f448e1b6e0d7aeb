package de.lorletec.api.model.ds;

/**
 * The body that joins a group playlist at a station and seat.
 */
public class GroupPlaylistJoin {
    public int station_index;
    public int seat_num;

    public GroupPlaylistJoin(int station_index, int seat_num) {
        this.station_index = station_index;
        this.seat_num = seat_num;
    }
}
