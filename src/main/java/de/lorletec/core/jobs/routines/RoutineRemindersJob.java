/*
 * Authenticated job that performs one reminder operation, selected by the int action in its
 * params. The params' id (country) names the routine or reminder. Results are reported through a
 * RoutineRemindersTask that copies the action, that id and the sequence from the params.
 */
package de.lorletec.core.jobs.routines;

import de.lorletec.api.modelnoproguard.routine.RoutineReminder;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;

import app.message.ResultGuard;

import java.util.ArrayList;
import java.util.List;

public class RoutineRemindersJob extends AuthenticatedJob<List<RoutineReminder>> {

    ProfileApi api;

    public static class RoutineRemindersTask extends ResultGuard<List<RoutineReminder>> {
        /**
         * Copied from the params in createEvent, so the event reports which operation and which
         * routine it belongs to.
         */
        public int action;
        public String routineId;
        public int sequence;

        public RoutineRemindersTask(Integer page, String eventId) {
            super(page, eventId);
        }
    }

    public static class RoutineRemindersJobParams extends JobParamsBuilder {
        public int action;
        public Integer sequence;
        public String sortField;
        public String sortOrder5;

        public RoutineRemindersJobParams(String eventId) {
            super(eventId);
            // Defaults to 3, the listing action, so a builder that never calls setAction fetches
            // reminders.
            this.action = 3;
        }

        @Override
        public RoutineRemindersJob createJob() {
            return new RoutineRemindersJob(this);
        }

        public RoutineRemindersJobParams setSequence(Integer sequence) {
            this.sequence = sequence;
            return this;
        }

        public RoutineRemindersJobParams setAction(int action) {
            this.action = action;
            return this;
        }
    }

    public static RoutineRemindersJobParams createParams(String eventId) {
        return new RoutineRemindersJobParams(eventId);
    }

    public RoutineRemindersJob(RoutineRemindersJobParams params) {
        super(params);
    }

    @Override
    protected ResultGuard<List<RoutineReminder>> createEvent() {
        RoutineRemindersTask task = new RoutineRemindersTask(this.page, this.eventId);
        RoutineRemindersJobParams param = (RoutineRemindersJobParams) this.jobParams;
        task.action = param.action;
        task.routineId = param.country;
        // Actions that name no day (adding or reading reminders) report day 0.
        task.sequence = param.sequence == null ? 0 : param.sequence;
        return task;
    }

    @Override
    protected List<RoutineReminder> compute() {
        RoutineRemindersJobParams raw = (RoutineRemindersJobParams) this.jobParams;
        // 1 marks the routine done for the sequence, 2 fetches one reminder, 3 lists reminders, 4
        // adds reminders and 5 deletes one. Any other value calls nothing and returns null.
        switch (raw.action) {
            case 1:
                // sequence is an Integer and is passed as is, so it is null here unless
                // setSequence was called.
                this.api.doneRoutine(raw.country, raw.sequence);
                return null;
            case 2:
                RoutineReminder routineReminder = this.api.getReminder(raw.country).data;
                // Wraps the single reminder in a one-element list. A null reminder still yields a
                // list holding one null.
                List<RoutineReminder> list = new ArrayList<>(1);
                list.add(routineReminder);
                return list;
            case 3:
                // Listing forwards every filter field from the builder, plus page and limit, to
                // getReminders.
                return this.api.getReminders(raw.country, raw.sequence, raw.sortField, raw.sortOrder5, raw.password, raw.groupId, raw.projectId, raw.notify, raw.page, raw.limit).data;
            case 4:
                this.api.addReminders(raw.country);
                return null;
            case 5:
                // publishResult is cleared before the delete call; no other action changes it.
                this.publishResult = false;
                this.api.deleteReminder(raw.country);
                return null;
            default:
                return null;
        }
    }
}
