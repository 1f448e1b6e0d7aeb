/*
 * Has the same result type as MediaItemRequest, a single Media, built from a msgId.
 */
package app.query;

import de.lorletec.core.model.media.Media;

import app.message.ResultGuard;

public class MediaRequest2 extends ResultGuard<Media> {
    public MediaRequest2(String msgId) {
        super(msgId);
    }
}
