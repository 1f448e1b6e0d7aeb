package de.lorletec.core.model.user;

import org.parceler.Parcel;

import java.util.List;

/**
 * A song of an artist profile, with its links.
 */
@Parcel
public class ArtistSong {
    public String id;
    public String name;
    public String url;
    public List<ArtistSongUrl> urls;
}
