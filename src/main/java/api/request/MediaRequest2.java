/*
 * Request object handing one media id to its superclass, typed for a Media result.
 */
package api.request;

import app.message.ResultGuard;
import de.lorletec.core.model.media.Media;

public class MediaRequest2 extends ResultGuard<Media> {

    public MediaRequest2(String mediaId) {
        super(mediaId);
    }
}
