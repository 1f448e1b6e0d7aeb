/*
 * Loads a group playlist's stations, numbers each class item by its position and, when any item
 * has seats, attaches the matching list of free seats. The free seats come from a second API call
 * that is made only when needed, and they are matched to items by index.
 */
package de.lorletec.core.jobs.ds;

import app.message.ResultGuard;
import de.lorletec.core.api.interfaces.DeviceApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.ds.DsPlaylist;
import de.lorletec.core.model.ds.DsPlaylistClassItem;

import java.util.ArrayList;
import java.util.List;

public class DsPlaylistStationsJob extends AuthenticatedJob<List<DsPlaylistClassItem>> {

    DeviceApi api;

    private String playlistId;

    public DsPlaylistStationsJob(String playlistId, String eventId) {
        super(eventId);
        this.playlistId = playlistId;
    }

    @Override
    protected ResultGuard<List<DsPlaylistClassItem>> createEvent() {
        return new DsPlaylistStationsTask(eventId);
    }

    @Override
    protected List<DsPlaylistClassItem> compute() {

        DsPlaylist playlist = api.getGroupPlaylistStations(playlistId).data;
        // A missing playlist gives a null result rather than an empty list.
        if (playlist == null) return null;

        // The free-seat request is skipped when every item has seats of 0 or less; with seats 0
        // and 2, the loop stops at the second item and the request is made.
        boolean hasFreeSeat = false;
        for(DsPlaylistClassItem item : playlist.class_items) {
            if(item.seats > 0) {
                hasFreeSeat = true;
                break;
            }
        }
        ArrayList<ArrayList<Integer>> freeSeats = null;
        if(hasFreeSeat) {
            freeSeats = api.getFreeSeats(playlistId).data;
        }
        for(int i = 0; i < playlist.class_items.size(); i++) {
            DsPlaylistClassItem item = playlist.class_items.get(i);
            item.index = i;
            if(freeSeats != null) {
                // Items past the end of the free-seat list are not touched; with 3 items and 2
                // lists, item 2 keeps whatever free_seats it had.
                if(i < freeSeats.size()) {
                    item.free_seats = freeSeats.get(i);
                }
            }
        }

        // The same item objects from the playlist are returned, changed in place.
        return playlist.class_items;
    }

    public class DsPlaylistStationsTask extends ResultGuard<List<DsPlaylistClassItem>> {
        public DsPlaylistStationsTask(String eventId) {
            super(eventId);
        }
    }
}
