/*
 * ResultGuard for a list of StreamItem, handing page and msgId to the superclass constructor.
 */
package app.query;

import de.lorletec.ui.home.model.StreamItem;

import java.util.List;

import app.message.ResultGuard;

public class StreamItemsRequest extends ResultGuard<List<StreamItem>> {
    public StreamItemsRequest(int page, String msgId) {
        super(page, msgId);
    }
}
