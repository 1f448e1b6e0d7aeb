/*
 * Sends a prebuilt request body to ProfileService.updateVacation for one vacation id, then merges
 * the caller's VacationPost into the returned Vacation.
 */
package de.lorletec.core.jobs.vacations;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.vacation.Vacation;
import de.lorletec.core.model.vacation.VacationPost;

import app.message.ResultGuard;

import okhttp3.RequestBody;

public class UpdateVacationJob extends AuthenticatedJob<Vacation> {

    protected transient ProfileService profileService;

    /**
     * typedInput is sent as is. vacation is only used locally after the call, to fill the result
     * through updateFromSource.
     */
    private RequestBody typedInput;
    private String vacationId;
    private VacationPost vacation;

    public UpdateVacationJob(String vacationId, RequestBody typedInput, VacationPost vacation, String eventId) {
        super(eventId);
        this.vacationId = vacationId;
        this.typedInput = typedInput;
        this.vacation = vacation;
    }

    @Override
    protected ResultGuard<Vacation> createEvent() {
        return new UpdateVacationTask(eventId);
    }

    @Override
    protected Vacation compute() {
        Vacation result = profileService.updateVacation(vacationId, typedInput);
        // A null result is returned without merging. vacation may itself be null and is passed
        // through unchanged.
        if (result != null) {
            result.updateFromSource(vacation);
        }
        return result;
    }
}
