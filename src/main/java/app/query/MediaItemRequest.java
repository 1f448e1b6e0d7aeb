/*
 * ResultGuard typed to a single Media, built from a msgId only.
 */
package app.query;

import de.lorletec.core.model.media.Media;

import app.message.ResultGuard;

public class MediaItemRequest extends ResultGuard<Media> {

    public MediaItemRequest(String msgId) {
        super(msgId);
    }
}
