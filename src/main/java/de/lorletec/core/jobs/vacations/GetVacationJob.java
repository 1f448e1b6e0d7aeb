/*
 * Fetches one vacation by id using the given select and include strings, and wraps the returned
 * VacationPost in a Vacation.
 */
package de.lorletec.core.jobs.vacations;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.vacation.Vacation;
import de.lorletec.core.model.vacation.VacationPost;

import app.message.ResultGuard;

public class GetVacationJob extends AuthenticatedJob<Vacation> {
    protected transient ProfileService profileService;

    private String id;
    private String select;
    private String include;

    public GetVacationJob(String id, String select, String include, String eventId) {
        super(eventId);
        this.id = id;
        this.select = select;
        this.include = include;
    }

    @Override
    protected ResultGuard<Vacation> createEvent() {
        return new GetVacationTask(eventId);
    }

    @Override
    protected Vacation compute() {
        VacationPost post = profileService.getVacation(id, select, include);
        // A null post is not wrapped. The job clears publishResult and returns null instead of
        // building a Vacation.
        if (post == null) {
            publishResult = false;
            return null;
        }
        return new Vacation(post);
    }
}
