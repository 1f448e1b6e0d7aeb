/*
 * Writes a PlaylistClassItem into an Android Parcel and rebuilds it with the same key-then-fields
 * scheme as the other playlist wrappers. Playlist$$Parcelable calls the static write and read once
 * per entry of class_items and passes its IdentityCollection along. Each video is handed to
 * PlaylistMedia$$Parcelable with that same context, so a video object already written elsewhere in
 * the graph is sent only as its key. read must consume fields in the exact order that write emits
 * them.
 */
package de.lorletec.core.model.playlists;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class PlaylistClassItem$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.core.model.playlists.PlaylistClassItem>
{

    private de.lorletec.core.model.playlists.PlaylistClassItem playlistClassItem;

    public PlaylistClassItem$$Parcelable(de.lorletec.core.model.playlists.PlaylistClassItem playlistClassItem) {
        this.playlistClassItem = playlistClassItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(playlistClassItem, parcel, flags, new IdentityCollection());
    }

    /**
     * After the key, emits livestreamUrl, devices, different_sets, index, videos, title and seats
     * in that order. An item already in context is written as its key alone.
     */
    public static void write(de.lorletec.core.model.playlists.PlaylistClassItem playlistClassItem, Parcel parcel, int flags, IdentityCollection context) {
        int id = context.getKey(playlistClassItem);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(context.put(playlistClassItem));
            parcel.writeString(playlistClassItem.livestreamUrl);
            // A null list becomes -1; otherwise the size is written, followed by each string, and
            // read relies on that count to know how many strings follow.
            if (playlistClassItem.devices == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(playlistClassItem.devices.size());
                for (String device : playlistClassItem.devices) {
                    parcel.writeString(device);
                }
            }
            // Written as a 1 or 0 int, and only 1 reads back as true.
            parcel.writeInt(playlistClassItem.different_sets ? 1 : 0);
            parcel.writeInt(playlistClassItem.index);
            // Videos use the same -1 or size framing, but each element is a nested key-plus-fields
            // record, so an element repeated in the list is stored once and then referenced by
            // key.
            if (playlistClassItem.videos == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(playlistClassItem.videos.size());
                for (de.lorletec.core.model.playlists.PlaylistMedia video : playlistClassItem.videos) {
                    de.lorletec.core.model.playlists.PlaylistMedia$$Parcelable.write(video, parcel, flags, context);
                }
            }
            parcel.writeString(playlistClassItem.title);
            parcel.writeInt(playlistClassItem.seats);
        }
    }

    /**
     * A key already in context returns the existing item, or throws ParcelerRuntimeException if
     * that key is only reserved because the item is still being built. Otherwise a new item is
     * reserved, filled field by field and registered under the parcel's key.
     */
    public static de.lorletec.core.model.playlists.PlaylistClassItem read(Parcel parcel, IdentityCollection context) {
        int id = parcel.readInt();
        if (context.containsKey(id)) {
            if (context.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (de.lorletec.core.model.playlists.PlaylistClassItem) context.get(id);
        }
        int reservedId = context.reserve();
        de.lorletec.core.model.playlists.PlaylistClassItem playlistClassItem;
        playlistClassItem = new de.lorletec.core.model.playlists.PlaylistClassItem();
        context.put(reservedId, playlistClassItem);
        playlistClassItem.livestreamUrl = parcel.readString();
        int deviceCount = parcel.readInt();
        ArrayList<String> devices;
        // A negative count restores null and 0 gives an empty list. For example, a count of 2
        // reads exactly two strings and then different_sets.
        if (deviceCount < 0) {
            devices = null;
        } else {
            devices = new ArrayList<String>(deviceCount);
            for (int index = 0; index < deviceCount; index++) {
                devices.add(parcel.readString());
            }
        }
        playlistClassItem.devices = devices;
        playlistClassItem.different_sets = parcel.readInt() == 1;
        playlistClassItem.index = parcel.readInt();
        int videoCount = parcel.readInt();
        ArrayList<de.lorletec.core.model.playlists.PlaylistMedia> videos;
        if (videoCount < 0) {
            videos = null;
        } else {
            videos = new ArrayList<de.lorletec.core.model.playlists.PlaylistMedia>(videoCount);
            for (int index = 0; index < videoCount; index++) {
                videos.add(de.lorletec.core.model.playlists.PlaylistMedia$$Parcelable.read(parcel, context));
            }
        }
        playlistClassItem.videos = videos;
        playlistClassItem.title = parcel.readString();
        playlistClassItem.seats = parcel.readInt();
        // Registering under the parcel key lets later references to the same item resolve to this
        // object.
        context.put(id, playlistClassItem);
        return playlistClassItem;
    }

    /**
     * Android looks up this CREATOR by name. Each createFromParcel starts a new
     * IdentityCollection, so keys are matched only within one top-level item.
     */
    @SuppressWarnings("UnusedDeclaration")
    public final static Creator<de.lorletec.core.model.playlists.PlaylistClassItem$$Parcelable> CREATOR = new Creator<de.lorletec.core.model.playlists.PlaylistClassItem$$Parcelable>() {


        @Override
        public de.lorletec.core.model.playlists.PlaylistClassItem$$Parcelable createFromParcel(
Parcel parcel            ) {
            return new de.lorletec.core.model.playlists.PlaylistClassItem$$Parcelable(de.lorletec.core.model.playlists.PlaylistClassItem$$Parcelable.read(parcel, new IdentityCollection ()));
        }


        @Override
        public de.lorletec.core.model.playlists.PlaylistClassItem$$Parcelable[] newArray(int size) {
            return new de.lorletec.core.model.playlists.PlaylistClassItem$$Parcelable[size];
        }

    }
    ;

    @Override
    public de.lorletec.core.model.playlists.PlaylistClassItem getParcel() {
        return playlistClassItem;
    }

}
