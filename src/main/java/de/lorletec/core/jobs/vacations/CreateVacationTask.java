/*
 * Result event that carries the Vacation created by CreateVacationJob, keyed by guard id.
 */
package de.lorletec.core.jobs.vacations;

import de.lorletec.core.model.vacation.Vacation;

import app.message.ResultGuard;

public class CreateVacationTask extends ResultGuard<Vacation> {

    public CreateVacationTask(String guardId) {
        super(guardId);
    }

}
