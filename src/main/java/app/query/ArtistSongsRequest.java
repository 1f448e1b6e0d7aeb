/*
 * ResultGuard for a list of ArtistSong, passing page and msgId to the two-argument superclass
 * constructor.
 */
package app.query;

import de.lorletec.core.model.user.ArtistSong;

import java.util.List;

import app.message.ResultGuard;

public class ArtistSongsRequest extends ResultGuard<List<ArtistSong>> {
    public ArtistSongsRequest(final int page, final String msgId) {
        super(page, msgId);
    }
}
