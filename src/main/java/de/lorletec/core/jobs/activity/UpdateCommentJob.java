/*
 * Sends ActivityApi.ActivityPatchBody.patchComment(value) for the stored id and returns whatever
 * activityService.updateActivity reports. The result event is a BooleanRequest tagged with
 * eventId.
 */
package de.lorletec.core.jobs.activity;

import app.message.ResultGuard;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.AuthenticatedJob;
import useractivity.request.BooleanRequest;

import javax.inject.Inject;

/**
 * Update comment content by calling the Activity endpoint.
 */
public class UpdateCommentJob extends AuthenticatedJob<Boolean> {
	private String id;
	@Inject
	protected transient ActivityService activityService;
	private String value;

	public UpdateCommentJob(String id, String value, String eventId) {
		super(eventId);
		this.id = id;
		this.value = value;
	}

	@Override
	protected ResultGuard<Boolean> createEvent() {
		return new BooleanRequest(eventId);
	}

	@Override
	protected Boolean compute() {
		return activityService.updateActivity(id, ActivityApi.ActivityPatchBody.patchComment(value));
	}
}
