/*
 * Converts a Playlist to and from an Android Parcel so it can be passed in Intents and Bundles.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and hand it to the static write
 * and read. Those pass the same collection on to MediaContainerSimple$$Parcelable, so a shared
 * object is written once and later referenced by its id. read must consume values in exactly the
 * order write emits them: identity, music_cnt, media, desc, title, _id.
 */
package de.lorletec.api.modelnoproguard.music;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.media.MediaContainerSimple$$Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Playlist$$Parcelable
    implements Parcelable, ParcelWrapper<Playlist>
{

    public Playlist$$Parcelable(Playlist playlist)
    {
        playlist$$0 = playlist;
    }

    public static Playlist read(Parcel parcel, IdentityCollection parcelcontext)
    {
        // Every record starts with an identity int. A known identity means this Playlist was
        // already rebuilt earlier in the same parcel, so the cached instance is returned without
        // reading any fields.
        int i = parcel.readInt();
        if (parcelcontext.containsKey(i))
        {
            if (parcelcontext.isReserved(i))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (Playlist)parcelcontext.get(i);
            }
        } else
        {
            int j = parcelcontext.reserve();
            Playlist playlist = new Playlist();
            parcelcontext.put(j, playlist);
            playlist.music_cnt = parcel.readInt();
            playlist.media = MediaContainerSimple$$Parcelable.read(parcel, parcelcontext);
            playlist.desc = parcel.readString();
            playlist.title = parcel.readString();
            playlist._id = parcel.readString();
            // The instance is stored under the identity from the parcel only after all fields are
            // set, so later records carrying that identity get this same object.
            parcelcontext.put(i, playlist);
            return playlist;
        }
    }

    public static void write(Playlist playlist, Parcel parcel, int i, IdentityCollection parcelcontext)
    {
        int j = parcelcontext.getKey(playlist);
        // -1 means the object has not been written into this parcel yet. Otherwise only its
        // identity goes out, and read maps it back to the instance it already rebuilt.
        if (j != -1)
        {
            parcel.writeInt(j);
            return;
        } else
        {
            parcel.writeInt(parcelcontext.put(playlist));
            // Only these five values are written. The transient songs, isPlaying and the cached
            // thumbnail URL are not, so a rebuilt Playlist has null, false and null there.
            parcel.writeInt(playlist.music_cnt);
            MediaContainerSimple$$Parcelable.write(playlist.media, parcel, i, parcelcontext);
            parcel.writeString(playlist.desc);
            parcel.writeString(playlist.title);
            parcel.writeString(playlist._id);
            return;
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public Playlist getParcel()
    {
        return playlist$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // A new collection per top-level call keeps identities scoped to this one parcel.
        write(playlist$$0, parcel, i, new IdentityCollection());
    }

    public static final Parcelable.Creator<Playlist$$Parcelable> CREATOR = new Parcelable.Creator<Playlist$$Parcelable>() {

        public Playlist$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Playlist$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Playlist$$Parcelable[] newArray(int i)
        {
            return new Playlist$$Parcelable[i];
        }

    }
;
    private Playlist playlist$$0;

}
