/*
 * Request object handing a page number and an id to its superclass, typed for a list of Album.
 */
package api.request;

import app.message.ResultGuard;
import de.lorletec.core.model.media.Album;

import java.util.List;

public class AlbumListRequest extends ResultGuard <List<Album>>{

    public AlbumListRequest(int page,String albumId) {
        super(page, albumId);
    }

}
