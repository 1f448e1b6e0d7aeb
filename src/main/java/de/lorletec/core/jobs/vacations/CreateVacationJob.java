/*
 * Creates a vacation on the server from a CreateVacationParams builder and returns the resulting
 * Vacation. createJob first builds the params' vacation from destination, dates, description and
 * tags. compute then stamps the app project onto vacationPost and passes the whole params object
 * to ProfileService.createVacation. It finally merges vacationPost into the returned Vacation.
 */
package de.lorletec.core.jobs.vacations;

import de.lorletec.core.api.ProjectManager;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.vacation.Vacation;
import de.lorletec.core.model.vacation.VacationPost;

import app.message.ResultGuard;

import java.util.ArrayList;
import java.util.Date;

public class CreateVacationJob extends AuthenticatedJob<Vacation> {

    protected transient ProfileService profileService;

    public CreateVacationJob(CreateVacationParams p) {
        super(p);
    }

    @Override
    protected ResultGuard<Vacation> createEvent() {
        return new CreateVacationTask(eventId);
    }

    @Override
    protected Vacation compute() {
        CreateVacationParams p = (CreateVacationParams) jobParams;
        if (p.vacationPost != null) {
            p.vacationPost.project = ProjectManager.getAppProject(prefs);
        }
        // When vacationPost is null, the project step is skipped and updateFromSource still
        // receives null.
        Vacation result = profileService.createVacation(p);
        if (result != null) {
            result.updateFromSource(p.vacationPost);
        }
        return result;
    }

    public static class CreateVacationParams extends JobParamsBuilder {
        public String destination;
        public Date startDate;
        public Date endDate;
        public String description;
        public ArrayList<String> tags;
        public Vacation vacation;
        public VacationPost vacationPost;

        @Override
        public CreateVacationJob createJob() {
            // vacation is built here, so the plain fields must be set before createJob is called.
            // Edits to those fields after this point do not reach vacation.
            vacation = new Vacation(destination, startDate, endDate, description, tags);
            return new CreateVacationJob(this);
        }
    }
}
