/*
 * Result event with no payload for DeleteVacationJob, keyed by guard id.
 */
package de.lorletec.core.jobs.vacations;

import app.message.ResultGuard;

public class DeleteVacationTask extends ResultGuard<Void> {

    public DeleteVacationTask(String guardId) {
        super(guardId);
    }

}
