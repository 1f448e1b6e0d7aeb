/*
 * Result guard type for AdJob that only passes the event id on to ResultGuard.
 */
package de.lorletec.core.jobs.advert;

import app.message.ResultGuard;
import de.lorletec.api.model.AdResult;

public class AdJobRequest extends ResultGuard<AdResult> {
    public AdJobRequest(String eventId) {
        super(eventId);
    }
}
