/*
 * Converts a Song to and from an Android Parcel for Intents and Bundles, in the same shape as the
 * Playlist wrapper. writeToParcel and CREATOR each open a fresh IdentityCollection and hand it to
 * the static write and read. Those share it with MediaContainerSimple$$Parcelable, so a repeated
 * object is written once and afterwards only referenced by its identity int.
 */
package de.lorletec.api.modelnoproguard.music;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.media.MediaContainerSimple$$Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Song$$Parcelable
    implements Parcelable, ParcelWrapper<Song>
{

    public Song$$Parcelable(Song song)
    {
        song$$0 = song;
    }

    public static Song read(Parcel parcel, IdentityCollection parcelcontext)
    {
        int i = parcel.readInt();
        if (parcelcontext.containsKey(i))
        {
            if (parcelcontext.isReserved(i))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (Song)parcelcontext.get(i);
            }
        } else
        {
            int j = parcelcontext.reserve();
            Song song = new Song();
            parcelcontext.put(j, song);
            // The order must mirror write exactly: duration, artist, media, desc, title, _id. A
            // mismatch would shift every later read onto the wrong value.
            song.duration = parcel.readFloat();
            song.artist = parcel.readString();
            song.media = MediaContainerSimple$$Parcelable.read(parcel, parcelcontext);
            song.desc = parcel.readString();
            song.title = parcel.readString();
            song._id = parcel.readString();
            // Registered under the parcel's identity only once fully populated, so later
            // references in this parcel resolve to this instance.
            parcelcontext.put(i, song);
            return song;
        }
    }

    public static void write(Song song, Parcel parcel, int i, IdentityCollection parcelcontext)
    {
        int j = parcelcontext.getKey(song);
        // On a repeat the record is just the identity int, which read turns back into the instance
        // it built earlier.
        if (j != -1)
        {
            parcel.writeInt(j);
            return;
        } else
        {
            parcel.writeInt(parcelcontext.put(song));
            // isPlaying, thumbUrl and index are transient and not written, so a rebuilt Song
            // starts with false, null and 0.
            parcel.writeFloat(song.duration);
            parcel.writeString(song.artist);
            MediaContainerSimple$$Parcelable.write(song.media, parcel, i, parcelcontext);
            parcel.writeString(song.desc);
            parcel.writeString(song.title);
            parcel.writeString(song._id);
            return;
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public Song getParcel()
    {
        return song$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(song$$0, parcel, i, new IdentityCollection());
    }

    public static final Parcelable.Creator<Song$$Parcelable> CREATOR = new Parcelable.Creator<Song$$Parcelable>() {

        public Song$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Song$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Song$$Parcelable[] newArray(int i)
        {
            return new Song$$Parcelable[i];
        }

    }
;
    private Song song$$0;

}
