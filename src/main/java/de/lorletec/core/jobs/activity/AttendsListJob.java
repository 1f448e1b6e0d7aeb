/*
 * Counts activities of one type on one target. The target type, activity type and target id are
 * fixed at construction, and compute asks ActivityService.getCount for them. createEvent wraps the
 * count in an IntegerRequest under the event id.
 */
package de.lorletec.core.jobs.activity;

import app.message.ResultGuard;
import content.ContentType;
import content.ItemType;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.AuthenticatedJob;
import useractivity.request.IntegerRequest;

/**
 * Counts the activities of one type (e.g. the attends of an event) on a target.
 */
public class AttendsListJob extends AuthenticatedJob<Integer> {

    /**
     * Package-private so that AttendsListJobInjector can set it; it is null until then, and
     * compute needs it.
     */
    ActivityService activityService;

    private final ContentType targetType;
    private final ItemType activityType;
    private final String targetId;

    public AttendsListJob(ContentType targetType, ItemType activityType, String targetId, String eventId) {
        super(eventId);
        this.targetType = targetType;
        this.activityType = activityType;
        this.targetId = targetId;
    }

    @Override
    protected ResultGuard<Integer> createEvent() {
        return new IntegerRequest(eventId);
    }

    @Override
    protected Integer compute() {
        return activityService.getCount(targetType, activityType, targetId);
    }
}
