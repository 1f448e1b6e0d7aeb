/*
 * Deletes a vacation on the server through ProfileService, then removes the same id from the local
 * DbRepository, and returns null.
 */
package de.lorletec.core.jobs.vacations;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;

import app.message.ResultGuard;

import app.db.store.DbRepository;

public class DeleteVacationJob extends AuthenticatedJob<Void> {

    protected transient ProfileService profileService;

    private String vacationId;

    public DeleteVacationJob(String vacationId, String eventId) {
        super(eventId);
        this.vacationId = vacationId;
    }

    @Override
    protected ResultGuard<Void> createEvent() {
        return new DeleteVacationTask(eventId);
    }

    @Override
    protected Void compute() {
        profileService.deleteVacation(vacationId);
        // The local row is removed only after the server call returns. If that call throws, local
        // data stays as it was.
        DbRepository.deleteVacation(vacationId);
        return null;
    }
}
