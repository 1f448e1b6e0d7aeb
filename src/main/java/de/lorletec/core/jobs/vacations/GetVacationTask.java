/*
 * Result event that carries the Vacation loaded by GetVacationJob, keyed by guard id.
 */
package de.lorletec.core.jobs.vacations;

import de.lorletec.core.model.vacation.Vacation;

import app.message.ResultGuard;

public class GetVacationTask extends ResultGuard<Vacation> {

    public GetVacationTask(String guardId) {
        super(guardId);
    }

}
