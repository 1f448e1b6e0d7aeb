/*
 * Wraps an ArtistSong so Parceler can move it through an Android Parcel, with an
 * IdentityCollection that writes each instance once and refers back to it by key after that. The
 * static write and read methods use one fixed layout: the identity key, then the url list size (or
 * -1 for null), then each ArtistSongUrl through its own wrapper, then name, id and url. CREATOR
 * and writeToParcel each start a fresh IdentityCollection. The static methods take a shared one,
 * so nested objects keep their identities within one parcel.
 */
package de.lorletec.core.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ArtistSong$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.core.model.user.ArtistSong>
{

    private de.lorletec.core.model.user.ArtistSong artistSong;
    public static final Parcelable.Creator<ArtistSong$$Parcelable> CREATOR = new Parcelable.Creator<ArtistSong$$Parcelable>() {


        @Override
        public ArtistSong$$Parcelable createFromParcel(Parcel parcel) {
            return new ArtistSong$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ArtistSong$$Parcelable[] newArray(int size) {
            return new ArtistSong$$Parcelable[size] ;
        }

    }
    ;

    public ArtistSong$$Parcelable(de.lorletec.core.model.user.ArtistSong song) {
        artistSong = song;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(artistSong, parcel, flags, new IdentityCollection());
    }

    public static void write(de.lorletec.core.model.user.ArtistSong song, Parcel parcel, int flags, IdentityCollection parcelContext) {
        // getKey returns -1 for a song not yet written in this context. Any other key means only
        // that int is written, so a repeated song reads back as the same object.
        int identity = parcelContext.getKey(song);
        if (identity != -1) {
            parcel .writeInt(identity);
            return;
        }
        // put registers the song and returns its new key. The key comes before the fields so read
        // can tell a first occurrence from a back-reference.
        parcel .writeInt(parcelContext.put(song));
        if (song .urls == null) {
            // -1 marks a null list and 0 an empty one. read turns any negative size back into
            // null.
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(song .urls.size());
            for (de.lorletec.core.model.user.ArtistSongUrl songUrl : song .urls) {
                // Passing the same parcelContext on means a URL shared by several songs is written
                // once.
                ArtistSongUrl$$Parcelable.write(songUrl, parcel, flags, parcelContext);
            }
        }
        // read consumes these three strings in this exact order. Changing the order on only one
        // side swaps the field values.
        parcel .writeString(song .name);
        parcel .writeString(song .id);
        parcel .writeString(song .url);
    }

    public static de.lorletec.core.model.user.ArtistSong read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel .readInt();
        if (parcelContext.containsKey(identity)) {
            // A key that is only reserved belongs to a song still being built, so an exception is
            // thrown instead of returning a half-filled instance.
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((de.lorletec.core.model.user.ArtistSong) parcelContext.get(identity));
        } else {
            de.lorletec.core.model.user.ArtistSong song;
            int reservedIdentity = parcelContext.reserve();
            song = new de.lorletec.core.model.user.ArtistSong();
            // The empty song is registered before its fields are read, so nested reads see its key
            // as taken.
            parcelContext.put(reservedIdentity, song);
            int size = parcel .readInt();
            ArrayList<de.lorletec.core.model.user.ArtistSongUrl> list;
            if (size < 0) {
                list = null;
            } else {
                list = new ArrayList<de.lorletec.core.model.user.ArtistSongUrl>(size);
                for (int count = 0; count < size; count++) {
                    list .add(ArtistSongUrl$$Parcelable.read(parcel, parcelContext));
                }
            }
            song .urls = list;
            song .name = parcel .readString();
            song .id = parcel .readString();
            song .url = parcel .readString();
            // Storing the song under the key from the parcel lets later back-references with that
            // key return this instance.
            parcelContext.put(identity, song);
            return song;
        }
    }

    @Override
    public de.lorletec.core.model.user.ArtistSong getParcel() {
        return artistSong;
    }

}
