package de.lorletec.core.jobs.event;

import app.message.ResultGuard;

/**
 * Event without a result and without an event id.
 */
public class NullResultTask extends ResultGuard<Void> {
    /**
     * The only state this sets is a null event id.
     */
    public NullResultTask() {
        super(null);
    }
}
