/*
 * Writes a PlaylistMedia into an Android Parcel and reads it back. It works on its own through
 * writeToParcel and CREATOR, or nested inside the Playlist, PlaylistClassItem and
 * PlaylistMediaContainer wrappers, which pass in their IdentityCollection. Each record is the
 * media's identity key, followed on first appearance by its scalar fields. read restores them in
 * the same order, so the two field lists must change together.
 */
package de.lorletec.core.model.playlists;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class PlaylistMedia$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.core.model.playlists.PlaylistMedia>
{

    private de.lorletec.core.model.playlists.PlaylistMedia playlistMedia;

    public PlaylistMedia$$Parcelable(de.lorletec.core.model.playlists.PlaylistMedia playlistMedia) {
        this.playlistMedia = playlistMedia;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(playlistMedia, parcel, flags, new IdentityCollection());
    }

    /**
     * If getKey finds this media already written in the current context, only its key is written.
     * The same object used as both thumb and audio, or in several video lists, is therefore stored
     * once.
     */
    public static void write(de.lorletec.core.model.playlists.PlaylistMedia playlistMedia, Parcel parcel, int flags, IdentityCollection context) {
        int id = context.getKey(playlistMedia);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(context.put(playlistMedia));
            // Ten fields follow in this fixed order: duration, cloudinary_name, width, attention,
            // id, source, training_tips, title, cloudinary_id, height.
            parcel.writeFloat(playlistMedia.duration);
            parcel.writeString(playlistMedia.cloudinary_name);
            parcel.writeInt(playlistMedia.width);
            parcel.writeString(playlistMedia.attention);
            parcel.writeString(playlistMedia.id);
            parcel.writeString(playlistMedia.source);
            parcel.writeString(playlistMedia.training_tips);
            parcel.writeString(playlistMedia.title);
            parcel.writeString(playlistMedia.cloudinary_id);
            parcel.writeInt(playlistMedia.height);
        }
    }

    /**
     * Returns the instance already rebuilt for a known key, and a known but only reserved key
     * raises ParcelerRuntimeException. A new key reserves a slot, creates the bare object and
     * reads the fields in write's order.
     */
    public static de.lorletec.core.model.playlists.PlaylistMedia read(Parcel parcel, IdentityCollection context) {
        int id = parcel.readInt();
        if (context.containsKey(id)) {
            if (context.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (de.lorletec.core.model.playlists.PlaylistMedia) context.get(id);
        }
        int reservedId = context.reserve();
        de.lorletec.core.model.playlists.PlaylistMedia playlistMedia;
        // The bare object is registered before its fields are read and again under the parcel key
        // at the end.
        playlistMedia = new de.lorletec.core.model.playlists.PlaylistMedia();
        context.put(reservedId, playlistMedia);
        playlistMedia.duration = parcel.readFloat();
        playlistMedia.cloudinary_name = parcel.readString();
        playlistMedia.width = parcel.readInt();
        playlistMedia.attention = parcel.readString();
        playlistMedia.id = parcel.readString();
        playlistMedia.source = parcel.readString();
        playlistMedia.training_tips = parcel.readString();
        playlistMedia.title = parcel.readString();
        playlistMedia.cloudinary_id = parcel.readString();
        playlistMedia.height = parcel.readInt();
        context.put(id, playlistMedia);
        return playlistMedia;
    }

    /**
     * Android finds this entry point by name when a PlaylistMedia$$Parcelable is unparceled on its
     * own, with a fresh IdentityCollection each time.
     */
    @SuppressWarnings("UnusedDeclaration")
    public final static Creator<de.lorletec.core.model.playlists.PlaylistMedia$$Parcelable> CREATOR = new Creator<de.lorletec.core.model.playlists.PlaylistMedia$$Parcelable>() {


        @Override
        public de.lorletec.core.model.playlists.PlaylistMedia$$Parcelable createFromParcel(
Parcel parcel            ) {
            return new de.lorletec.core.model.playlists.PlaylistMedia$$Parcelable(de.lorletec.core.model.playlists.PlaylistMedia$$Parcelable.read(parcel, new IdentityCollection ()));
        }


        @Override
        public de.lorletec.core.model.playlists.PlaylistMedia$$Parcelable[] newArray(int size) {
            return new de.lorletec.core.model.playlists.PlaylistMedia$$Parcelable[size];
        }

    }
    ;

    @Override
    public de.lorletec.core.model.playlists.PlaylistMedia getParcel() {
        return playlistMedia;
    }

}
