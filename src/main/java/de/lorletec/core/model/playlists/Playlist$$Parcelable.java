/*
 * Flattens a Playlist into an Android Parcel and rebuilds it for the Parceler ParcelWrapper
 * contract. writeToParcel and CREATOR each start a new IdentityCollection. They pass it to the
 * static write and read, which hand it on to the PlaylistTimer, PlaylistMedia,
 * PlaylistMediaContainer and PlaylistClassItem wrappers. As a result, an object reached twice is
 * written once and rebuilt as one instance. read must consume values in exactly the order write
 * emits them, so adding, dropping or reordering a field in one method without the other shifts
 * every later value.
 */
package de.lorletec.core.model.playlists;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Playlist$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.core.model.playlists.Playlist>
{

    /**
     * The wrapped model, serialized by writeToParcel and returned as the same reference by
     * getParcel.
     */
    private de.lorletec.core.model.playlists.Playlist playlist;

    public Playlist$$Parcelable(de.lorletec.core.model.playlists.Playlist playlist) {
        this.playlist = playlist;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each call starts a fresh IdentityCollection, so shared instances are only deduplicated within
        // this one write.
        write(playlist, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes an identity key, then the fields, but the fields only on the object's first
     * appearance. When getKey finds the playlist already in context, only its key goes out.
     */
    public static void write(de.lorletec.core.model.playlists.Playlist playlist, Parcel parcel, int flags, IdentityCollection context) {
        int id = context.getKey(playlist);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            // put registers the playlist before any child is written, so a child that leads back
            // to it writes only this key.
            parcel.writeInt(context.put(playlist));
            de.lorletec.core.model.playlists.PlaylistTimer$$Parcelable.write(playlist.class_timer, parcel, flags, context);
            parcel.writeFloat(playlist.class_duration);
            // Date has no Parcel primitive, so it travels through Java serialization and read
            // casts it back.
            parcel.writeSerializable(playlist.created);
            de.lorletec.core.model.playlists.PlaylistMedia$$Parcelable.write(playlist.class_presentation_video, parcel, flags, context);
            parcel.writeString(playlist.desc_str);
            de.lorletec.core.model.playlists.PlaylistMediaContainer$$Parcelable.write(playlist.media, parcel, flags, context);
            // A null list is marked with -1 and an empty one with 0, so read can restore the two
            // cases separately.
            if (playlist.class_items == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(playlist.class_items.size());
                for (de.lorletec.core.model.playlists.PlaylistClassItem classItem : playlist.class_items) {
                    de.lorletec.core.model.playlists.PlaylistClassItem$$Parcelable.write(classItem, parcel, flags, context);
                }
            }
            parcel.writeInt(playlist.enable_livestream ? 1 : 0);
            // Enums travel by constant name, with null kept as a null string. read maps the name
            // back with Enum.valueOf, which throws IllegalArgumentException for a name that is not
            // in the enum.
            if (playlist.class_type == null) {
                parcel.writeString(null);
            } else {
                parcel.writeString(playlist.class_type.name());
            }
            parcel.writeString(playlist.name);
            parcel.writeString(playlist._id);
            parcel.writeString(playlist.thumbUrl);
            if (playlist.leaderboard_settings == null) {
                parcel.writeString(null);
            } else {
                parcel.writeString(playlist.leaderboard_settings.name());
            }
            parcel.writeString(playlist.class_livestream);
            parcel.writeInt(playlist.enable_HR ? 1 : 0);
        }
    }

    /**
     * When the leading key is already known to context, returns the playlist already rebuilt. A
     * known key that is still only reserved means the object is needed while it is itself being
     * built, so ParcelerRuntimeException is thrown.
     */
    public static de.lorletec.core.model.playlists.Playlist read(Parcel parcel, IdentityCollection context) {
        int id = parcel.readInt();
        if (context.containsKey(id)) {
            if (context.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (de.lorletec.core.model.playlists.Playlist) context.get(id);
        }
        int reservedId = context.reserve();
        de.lorletec.core.model.playlists.Playlist playlist;
        ArrayList<de.lorletec.core.model.playlists.PlaylistClassItem> classItems;
        de.lorletec.core.model.playlists.PlaylistClassType classType;
        de.lorletec.core.model.playlists.HrSettings hrSettings;
        // The bare instance is registered before any nested object is read, so nested reads can
        // resolve a key that points back to it.
        playlist = new de.lorletec.core.model.playlists.Playlist();
        context.put(reservedId, playlist);
        playlist.class_timer = de.lorletec.core.model.playlists.PlaylistTimer$$Parcelable.read(parcel, context);
        playlist.class_duration = parcel.readFloat();
        playlist.created = (Date) parcel.readSerializable();
        playlist.class_presentation_video = de.lorletec.core.model.playlists.PlaylistMedia$$Parcelable.read(parcel, context);
        playlist.desc_str = parcel.readString();
        playlist.media = de.lorletec.core.model.playlists.PlaylistMediaContainer$$Parcelable.read(parcel, context);
        // Any negative count, such as the -1 written for null, restores null, and 0 gives an empty
        // list. The count also presizes the ArrayList; for example, 3 reads exactly three item
        // records before enable_livestream.
        int classItemCount = parcel.readInt();
        if (classItemCount < 0) {
            classItems = null;
        } else {
            classItems = new ArrayList<de.lorletec.core.model.playlists.PlaylistClassItem>(classItemCount);
            for (int index = 0; index < classItemCount; index++) {
                classItems.add(de.lorletec.core.model.playlists.PlaylistClassItem$$Parcelable.read(parcel, context));
            }
        }
        playlist.class_items = classItems;
        // Only 1 reads as true, matching the 1 or 0 that write emits.
        playlist.enable_livestream = parcel.readInt() == 1;
        String classTypeName = parcel.readString();
        if (classTypeName == null) {
            classType = null;
        } else {
            classType = Enum.valueOf(de.lorletec.core.model.playlists.PlaylistClassType.class, classTypeName);
        }
        playlist.class_type = classType;
        playlist.name = parcel.readString();
        playlist._id = parcel.readString();
        playlist.thumbUrl = parcel.readString();
        String hrSettingsName = parcel.readString();
        if (hrSettingsName == null) {
            hrSettings = null;
        } else {
            hrSettings = Enum.valueOf(de.lorletec.core.model.playlists.HrSettings.class, hrSettingsName);
        }
        playlist.leaderboard_settings = hrSettings;
        playlist.class_livestream = parcel.readString();
        playlist.enable_HR = parcel.readInt() == 1;
        // Registers the finished playlist under the key from the parcel, so later references
        // written as that bare key return this instance.
        context.put(id, playlist);
        return playlist;
    }

    /**
     * Android finds this static CREATOR field by name to rebuild the wrapper. Each rebuild reads
     * with a new IdentityCollection.
     */
    @SuppressWarnings("UnusedDeclaration")
    public final static Creator<de.lorletec.core.model.playlists.Playlist$$Parcelable> CREATOR = new Creator<de.lorletec.core.model.playlists.Playlist$$Parcelable>() {


        @Override
        public de.lorletec.core.model.playlists.Playlist$$Parcelable createFromParcel(
Parcel parcel            ) {
            // read consumes the whole Playlist graph before wrapping it, so callers unwrap the
            // result with getParcel.
            return new de.lorletec.core.model.playlists.Playlist$$Parcelable(de.lorletec.core.model.playlists.Playlist$$Parcelable.read(parcel, new IdentityCollection ()));
        }


        @Override
        public de.lorletec.core.model.playlists.Playlist$$Parcelable[] newArray(int size) {
            return new de.lorletec.core.model.playlists.Playlist$$Parcelable[size];
        }

    }
    ;

    @Override
    public de.lorletec.core.model.playlists.Playlist getParcel() {
        return playlist;
    }

}
