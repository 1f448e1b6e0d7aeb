/*
 * Leaves or joins a group playlist through DeviceApi, and the choice is fixed by which constructor
 * built the job. The two-argument constructor sets leave; the four-argument one leaves it false
 * and stores the station index and seat number that go into the join body.
 */
package de.lorletec.core.jobs.ds;

import app.message.ResultGuard;
import de.lorletec.api.model.ds.GroupPlaylistJoin;
import de.lorletec.core.api.interfaces.DeviceApi;
import de.lorletec.core.jobs.AuthenticatedJob;

public class DsPlaylistLeaveJoinJob extends AuthenticatedJob<Void> {

    /**
     * Package-private and never assigned in this class, so it must be set before compute() runs.
     */
    DeviceApi api;

    private String playlistId;
    private boolean leave;
    private int seatNum;
    private int stationIndex;

    public DsPlaylistLeaveJoinJob(String playlistId, String eventId) {
        super(eventId);
        this.playlistId = playlistId;
        this.leave = true;
    }

    public DsPlaylistLeaveJoinJob(String playlistId, int stationIndex, int seatNum, String eventId) {
        super(eventId);
        this.playlistId = playlistId;
        this.seatNum = seatNum;
        this.stationIndex = stationIndex;
    }

    @Override
    protected ResultGuard<Void> createEvent() {
        return new DsPlaylistJoinTask(eventId);
    }

    @Override
    protected Void compute() {
        // leave is false unless the two-argument constructor ran, so the join branch only ever
        // sees station and seat values from the four-argument constructor.
        if(leave) {
            api.leaveGroupPlaylist(playlistId);
        } else {
            api.joinGroupPlaylist(playlistId, new GroupPlaylistJoin(stationIndex, seatNum));
        }
        return null;
    }

    public class DsPlaylistJoinTask extends ResultGuard<Void> {
        public DsPlaylistJoinTask(String eventId) {
            super(eventId);
        }
    }
}
