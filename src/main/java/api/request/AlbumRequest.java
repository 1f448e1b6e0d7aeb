/*
 * Request object handing one album id to its superclass, typed for an Album result.
 */
package api.request;

import app.message.ResultGuard;
import de.lorletec.core.model.media.Album;

public class AlbumRequest extends ResultGuard<Album> {
    public AlbumRequest(String id) {
        super(id);
    }
}
