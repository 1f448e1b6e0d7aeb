/*
 * Runs one waiting-list call chosen by mode: 0 copies the settings' profile id onto data, creates
 * the entry and returns data; 1 accepts and 2 rejects the entry with the given id, and both return
 * null.
 */
package de.lorletec.core.jobs.course;

import de.lorletec.core.api.interfaces.CourseApi;
import de.lorletec.core.jobs.AuthenticatedJob;

import app.callback.UserSettings2;
import app.message.ResultGuard;
import waitlist.CourseEvent;

public class WaitingListJob extends AuthenticatedJob<CourseEvent> {

    private int mode;
    private String id;
    private CourseEvent data;

    CourseApi api;

    UserSettings2 settings;

    /**
     * For mode 0, which reads data; id stays null.
     */
    public WaitingListJob(int mode, CourseEvent data, String evtId) {
        super(evtId);
        this.mode = mode;
        this.data = data;
    }

    /**
     * For modes 1 and 2, which read id; data stays null.
     */
    public WaitingListJob(int mode, String id, String evtId) {
        super(evtId);
        this.mode = mode;
        this.id = id;
    }

    @Override
    protected ResultGuard<CourseEvent> createEvent() {
        return new WaitingListSetupJob(eventId);
    }

    @Override
    protected CourseEvent compute() {
        // Any other mode makes no call and yields null.
        switch (mode) {
            case 0:
                data.profile = settings.getProfileId();
                api.createWaitingList(data);
                return data;
            case 1:
                api.acceptWaitingList(id);
                break;
            case 2:
                api.rejectWaitingList(id);
                break;
        }
        return null;
    }

    public static class WaitingListSetupJob extends ResultGuard<CourseEvent> {

        WaitingListSetupJob(String evtId) {
            super(evtId);
        }
    }
}
