package de.lorletec.core.jobs.activity;

import java.util.List;

import app.feed.NotificationStore;
import app.message.ResultGuard;
import app.payload.SortOption;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.useractivity.UserActivity;
import notifications.NotificationModel;

/**
 * The notification inbox's requests, by type: 0 loads a page of the user's notifications as list
 * rows, 1 marks one read, 2 deletes one, 3 marks every notification up to a time read.
 */
public class GetNotificationsJob extends AuthenticatedJob<List<NotificationModel>> {

    ProfileService profileService;

    public final int type;

    public GetNotificationsJob(Params params) {
        super(params);
        this.type = params.type;
    }

    public static Params builder(String eventId) {
        return new Params(eventId);
    }

    /**
     * id is the user's id for types 0 and 3 and the notification's activity id for 1 and 2;
     * timestamp is the last read time for type 0 and the new one for type 3.
     */
    public static class Params extends JobParamsBuilder<GetNotificationsJob> {
        int type;
        long timestamp;
        NotificationStore store;
        String id;

        public Params(String eventId) {
            super(eventId);
        }

        public Params type(int type) {
            this.type = type;
            return this;
        }

        public Params timestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Params params(NotificationStore store) {
            this.store = store;
            return this;
        }

        public Params id(String id) {
            this.id = id;
            return this;
        }

        public Params page(int page) {
            this.page = page;
            return this;
        }

        @Override
        public GetNotificationsJob createJob() {
            return new GetNotificationsJob(this);
        }
    }

    /** The result, with the job that asked (its type) and the page it answers. */
    public static class Event extends ResultGuard<List<NotificationModel>> {
        public final GetNotificationsJob job;
        public final int page;

        public Event(GetNotificationsJob job, String eventId) {
            super(eventId);
            this.job = job;
            this.page = job.page == null ? 0 : job.page;
        }
    }

    @Override
    protected ResultGuard<List<NotificationModel>> createEvent() {
        return new Event(this, eventId);
    }

    @Override
    protected List<NotificationModel> compute() {
        Params params = (Params) jobParams;
        switch (type) {
            case 0:
                int pageSize = limit == null ? 20 : limit;
                // The service hands its count and skip on as the page and page size.
                List<UserActivity> activities = profileService.getNotificationsAfterTime(params.id, null,
                        page == null ? 1 : page, pageSize, SortOption.CREATED_DESC);
                return params.store.toModels(activities, params.timestamp);
            case 1:
                profileService.markNotificationAsRead(params.id);
                return null;
            case 2:
                profileService.deleteNotification(params.id);
                return null;
            case 3:
                profileService.markNotificationsReadUntil(params.id, params.timestamp);
                return null;
            default:
                return null;
        }
    }
}
