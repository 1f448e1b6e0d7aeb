/*
 * ResultGuard for lists of ProfileEvent. limit and msgId go to the superclass constructor, while
 * offset is assigned afterwards.
 */
package app.query;

import de.lorletec.core.model.user.ProfileEvent;

import java.util.List;

import app.message.ResultGuard;

public class ProfileEventsRequest extends ResultGuard<List<ProfileEvent>> {
    public int offset;

    public ProfileEventsRequest(final int limit, final String msgId) {
        super(limit, msgId);
    }
}
