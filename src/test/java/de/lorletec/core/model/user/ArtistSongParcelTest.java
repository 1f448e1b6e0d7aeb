/*
 * Round-trips an ArtistSong through Parceler and an Android Parcel under Robolectric. Its id, name
 * and links must survive, and a link listed twice must come back as one shared instance.
 */
package de.lorletec.core.model.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArtistSongParcelTest {

    @Test
    public void roundTripKeepsTheFieldsAndOneInstanceForARepeatedLink() {
        ArtistSongUrl link = new ArtistSongUrl();
        link.url = "https://music.example/track/1";
        link.url_type = "spotify";
        ArtistSong song = new ArtistSong();
        song.id = "song-1";
        song.name = "First song";
        // The same link object is added twice, so the list read back can be checked for a single
        // shared instance rather than two copies.
        song.urls = new ArrayList<>(Arrays.asList(link, link));

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(Parcels.wrap(song), 0);
        // Rewinds to the start so that the read sees the data just written.
        parcel.setDataPosition(0);
        // The test's class loader is passed so the wrapped Parcelable class can be found on
        // reading.
        ArtistSong back = Parcels.unwrap(parcel.readParcelable(getClass().getClassLoader()));
        parcel.recycle();

        assertEquals("song-1", back.id);
        assertEquals("First song", back.name);
        // url was never set, so it must stay null after the round trip.
        assertNull(back.url);
        assertEquals(2, back.urls.size());
        assertSame(back.urls.get(0), back.urls.get(1));
        assertEquals("https://music.example/track/1", back.urls.get(0).url);
        assertEquals("spotify", back.urls.get(0).url_type);
    }
}
