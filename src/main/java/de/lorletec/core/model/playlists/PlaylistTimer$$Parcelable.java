/*
 * Writes a PlaylistTimer into an Android Parcel as an identity key plus seven ints and reads it
 * back. It runs standalone through writeToParcel and CREATOR, or inside a Playlist record through
 * the static write and read with a shared IdentityCollection. A timer already written in the same
 * context appears as its key only.
 */
package de.lorletec.core.model.playlists;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class PlaylistTimer$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.core.model.playlists.PlaylistTimer>
{

    private de.lorletec.core.model.playlists.PlaylistTimer playlistTimer;

    public PlaylistTimer$$Parcelable(de.lorletec.core.model.playlists.PlaylistTimer playlistTimer) {
        this.playlistTimer = playlistTimer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(playlistTimer, parcel, flags, new IdentityCollection());
    }

    /**
     * The order rest, intervals, sets, work, intro, breakBetweenRounds, rounds is part of the
     * format. read assigns ints by position, so swapping two lines in only one method silently
     * swaps those values, for example rest and work, with no error.
     */
    public static void write(de.lorletec.core.model.playlists.PlaylistTimer playlistTimer, Parcel parcel, int flags, IdentityCollection context) {
        int id = context.getKey(playlistTimer);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(context.put(playlistTimer));
            parcel.writeInt(playlistTimer.rest);
            parcel.writeInt(playlistTimer.intervals);
            parcel.writeInt(playlistTimer.sets);
            parcel.writeInt(playlistTimer.work);
            parcel.writeInt(playlistTimer.intro);
            parcel.writeInt(playlistTimer.breakBetweenRounds);
            parcel.writeInt(playlistTimer.rounds);
        }
    }

    /**
     * A reserved but unfinished key throws ParcelerRuntimeException. A finished known key returns
     * the timer already rebuilt, so two references to one timer in the same graph come back as one
     * object.
     */
    public static de.lorletec.core.model.playlists.PlaylistTimer read(Parcel parcel, IdentityCollection context) {
        int id = parcel.readInt();
        if (context.containsKey(id)) {
            if (context.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (de.lorletec.core.model.playlists.PlaylistTimer) context.get(id);
        }
        int reservedId = context.reserve();
        de.lorletec.core.model.playlists.PlaylistTimer playlistTimer;
        playlistTimer = new de.lorletec.core.model.playlists.PlaylistTimer();
        // The empty timer is registered before its ints are read, as in the other wrappers. A
        // timer holds only ints, so nothing nested inside it can refer back to it.
        context.put(reservedId, playlistTimer);
        playlistTimer.rest = parcel.readInt();
        playlistTimer.intervals = parcel.readInt();
        playlistTimer.sets = parcel.readInt();
        playlistTimer.work = parcel.readInt();
        playlistTimer.intro = parcel.readInt();
        playlistTimer.breakBetweenRounds = parcel.readInt();
        playlistTimer.rounds = parcel.readInt();
        context.put(id, playlistTimer);
        return playlistTimer;
    }

    @SuppressWarnings("UnusedDeclaration")
    public final static Creator<de.lorletec.core.model.playlists.PlaylistTimer$$Parcelable> CREATOR = new Creator<de.lorletec.core.model.playlists.PlaylistTimer$$Parcelable>() {


        @Override
        public de.lorletec.core.model.playlists.PlaylistTimer$$Parcelable createFromParcel(
Parcel parcel            ) {
            return new de.lorletec.core.model.playlists.PlaylistTimer$$Parcelable(de.lorletec.core.model.playlists.PlaylistTimer$$Parcelable.read(parcel, new IdentityCollection ()));
        }


        @Override
        public de.lorletec.core.model.playlists.PlaylistTimer$$Parcelable[] newArray(int size) {
            return new de.lorletec.core.model.playlists.PlaylistTimer$$Parcelable[size];
        }

    }
    ;

    @Override
    public de.lorletec.core.model.playlists.PlaylistTimer getParcel() {
        return playlistTimer;
    }

}
