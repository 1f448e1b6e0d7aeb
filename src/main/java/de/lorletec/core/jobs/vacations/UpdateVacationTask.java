/*
 * Result event that carries the updated Vacation from UpdateVacationJob, keyed by guard id.
 */
package de.lorletec.core.jobs.vacations;

import de.lorletec.core.model.vacation.Vacation;

import app.message.ResultGuard;

public class UpdateVacationTask extends ResultGuard<Vacation> {

    public UpdateVacationTask(String guardId) {
        super(guardId);
    }

}
