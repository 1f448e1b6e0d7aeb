/*
 * Writes a PlaylistMediaContainer into an Android Parcel and rebuilds it, delegating thumb and
 * audio to PlaylistMedia$$Parcelable with the same IdentityCollection. Playlist$$Parcelable calls
 * the static write and read for its media field. On its own, the wrapper enters through
 * writeToParcel and CREATOR, each with a fresh context. The record is the container's key, then
 * the thumb record, then the audio record.
 */
package de.lorletec.core.model.playlists;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class PlaylistMediaContainer$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.core.model.playlists.PlaylistMediaContainer>
{

    private de.lorletec.core.model.playlists.PlaylistMediaContainer playlistMediaContainer;

    public PlaylistMediaContainer$$Parcelable(de.lorletec.core.model.playlists.PlaylistMediaContainer playlistMediaContainer) {
        this.playlistMediaContainer = playlistMediaContainer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(playlistMediaContainer, parcel, flags, new IdentityCollection());
    }

    /**
     * A container already written contributes only its key. Otherwise its key is registered before
     * the nested media, so they can refer back to it.
     */
    public static void write(de.lorletec.core.model.playlists.PlaylistMediaContainer playlistMediaContainer, Parcel parcel, int flags, IdentityCollection context) {
        int id = context.getKey(playlistMediaContainer);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(context.put(playlistMediaContainer));
            // thumb must come before audio here and in read, because the reader takes the two
            // media records in arrival order. If thumb and audio are one object, the second write
            // is only its key, and read returns that same instance for both.
            de.lorletec.core.model.playlists.PlaylistMedia$$Parcelable.write(playlistMediaContainer.thumb, parcel, flags, context);
            de.lorletec.core.model.playlists.PlaylistMedia$$Parcelable.write(playlistMediaContainer.audio, parcel, flags, context);
        }
    }

    /**
     * Resolves a known key to the stored container, and throws ParcelerRuntimeException while the
     * key is still reserved. Otherwise it builds a new container from the two nested media
     * records.
     */
    public static de.lorletec.core.model.playlists.PlaylistMediaContainer read(Parcel parcel, IdentityCollection context) {
        int id = parcel.readInt();
        if (context.containsKey(id)) {
            if (context.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (de.lorletec.core.model.playlists.PlaylistMediaContainer) context.get(id);
        }
        int reservedId = context.reserve();
        de.lorletec.core.model.playlists.PlaylistMediaContainer playlistMediaContainer;
        playlistMediaContainer = new de.lorletec.core.model.playlists.PlaylistMediaContainer();
        context.put(reservedId, playlistMediaContainer);
        playlistMediaContainer.thumb = de.lorletec.core.model.playlists.PlaylistMedia$$Parcelable.read(parcel, context);
        playlistMediaContainer.audio = de.lorletec.core.model.playlists.PlaylistMedia$$Parcelable.read(parcel, context);
        // Registering under the parcel key makes later references to this container resolve to
        // this instance.
        context.put(id, playlistMediaContainer);
        return playlistMediaContainer;
    }

    @SuppressWarnings("UnusedDeclaration")
    public final static Creator<de.lorletec.core.model.playlists.PlaylistMediaContainer$$Parcelable> CREATOR = new Creator<de.lorletec.core.model.playlists.PlaylistMediaContainer$$Parcelable>() {


        @Override
        public de.lorletec.core.model.playlists.PlaylistMediaContainer$$Parcelable createFromParcel(
Parcel parcel            ) {
            return new de.lorletec.core.model.playlists.PlaylistMediaContainer$$Parcelable(de.lorletec.core.model.playlists.PlaylistMediaContainer$$Parcelable.read(parcel, new IdentityCollection ()));
        }


        @Override
        public de.lorletec.core.model.playlists.PlaylistMediaContainer$$Parcelable[] newArray(int size) {
            return new de.lorletec.core.model.playlists.PlaylistMediaContainer$$Parcelable[size];
        }

    }
    ;

    @Override
    public de.lorletec.core.model.playlists.PlaylistMediaContainer getParcel() {
        return playlistMediaContainer;
    }

}
