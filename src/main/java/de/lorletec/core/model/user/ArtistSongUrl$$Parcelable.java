/*
 * Moves an ArtistSongUrl through a Parcel with the same Parceler identity scheme: a key, then
 * url_type, then url. It works on its own through CREATOR and writeToParcel, which start a fresh
 * IdentityCollection. ArtistSong's wrapper calls it with a shared context for each URL.
 */
package de.lorletec.core.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ArtistSongUrl$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.core.model.user.ArtistSongUrl>
{

    private de.lorletec.core.model.user.ArtistSongUrl artistSongUrl;
    public static final Parcelable.Creator<ArtistSongUrl$$Parcelable> CREATOR = new Parcelable.Creator<ArtistSongUrl$$Parcelable>() {


        @Override
        public ArtistSongUrl$$Parcelable createFromParcel(Parcel parcel) {
            return new ArtistSongUrl$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ArtistSongUrl$$Parcelable[] newArray(int size) {
            return new ArtistSongUrl$$Parcelable[size] ;
        }

    }
    ;

    public ArtistSongUrl$$Parcelable(de.lorletec.core.model.user.ArtistSongUrl songUrl) {
        artistSongUrl = songUrl;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(artistSongUrl, parcel, flags, new IdentityCollection());
    }

    public static void write(de.lorletec.core.model.user.ArtistSongUrl songUrl, Parcel parcel, int flags, IdentityCollection parcelContext) {
        // A non-negative key means this URL is already in the parcel, so only the key is written
        // and the fields are skipped.
        int identity = parcelContext.getKey(songUrl);
        if (identity != -1) {
            parcel .writeInt(identity);
            return;
        }
        // The key from put must come first, because read uses it to decide between returning a
        // known instance and building a new one.
        parcel .writeInt(parcelContext.put(songUrl));
        // read takes url_type and then url. Both sides must keep this order.
        parcel .writeString(songUrl .url_type);
        parcel .writeString(songUrl .url);
    }

    public static de.lorletec.core.model.user.ArtistSongUrl read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel .readInt();
        if (parcelContext.containsKey(identity)) {
            // A reserved key points to an instance whose fields are still being read. Returning it
            // would hand out an incomplete object, so an exception is thrown instead.
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((de.lorletec.core.model.user.ArtistSongUrl) parcelContext.get(identity));
        } else {
            de.lorletec.core.model.user.ArtistSongUrl songUrl;
            int reservedIdentity = parcelContext.reserve();
            songUrl = new de.lorletec.core.model.user.ArtistSongUrl();
            // The new instance is placed under a reserved key before its strings are read.
            parcelContext.put(reservedIdentity, songUrl);
            songUrl .url_type = parcel .readString();
            songUrl .url = parcel .readString();
            // The key read from the parcel is what later back-references use, so the finished
            // instance is stored under it too.
            parcelContext.put(identity, songUrl);
            return songUrl;
        }
    }

    @Override
    public de.lorletec.core.model.user.ArtistSongUrl getParcel() {
        return artistSongUrl;
    }

}
