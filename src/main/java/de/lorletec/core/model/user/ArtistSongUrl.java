package de.lorletec.core.model.user;

import org.parceler.Parcel;

/**
 * One link of a song, by the kind of page it leads to.
 */
@Parcel
public class ArtistSongUrl {
    public String url;
    public String url_type;
}
