/*
 * Posts a new status activity to the global stream and delivers the created UserActivity through a
 * UserActivityEvent keyed by the event id. Two construction routes feed compute. The builder route
 * stores a CreateStatusParams in jobParams. The deprecated constructors instead fill private
 * fields, optionally with an uploaded image or video. compute uses the builder data when jobParams
 * is non-null and otherwise builds the body from the legacy fields.
 */
package de.lorletec.core.jobs.profile.stream;

import de.lorletec.api.modelnoproguard.activity.ShowTargetObject;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.media.UploadServiceParams;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.ArrayList;

import app.media3.MediaType;
import app.message.ResultGuard;
import app.vision.UploadResult;

@SuppressWarnings("deprecation")
public class CreateStatusJob extends AuthenticatedJob<UserActivity> {

    /**
     * Not assigned in this class; it has to be set before compute runs, since both branches call
     * it.
     */
    ProfileService profileService;

    @Deprecated
    private String comment;
    @Deprecated
    private boolean isVideo;
    @Deprecated
    private String profileId;
    @Deprecated
    private ArrayList<AutoSuggest> tags;
    @Deprecated
    private UploadResult cloudinaryEvent;
    @Deprecated
    private UploadServiceParams uploadServiceParams;

    @Deprecated
    public CreateStatusJob(UploadServiceParams params, UploadResult cloudinaryEvent, boolean isVideo) {
        // Chains to the four-argument constructor, mapping the upload's id to profileId and its
        // description to the comment, then adds the media-specific fields.
        this(params.id, params.description, params.tags, params.eventId);

        this.isVideo = isVideo;
        this.uploadServiceParams = params;
        this.cloudinaryEvent = cloudinaryEvent;
    }

    @Deprecated
    public CreateStatusJob(String profileId, String comment, ArrayList<AutoSuggest> tags, String eventId) {
        super(eventId);
        this.profileId = profileId;
        this.comment = comment;
        this.tags = tags;
    }

    public CreateStatusJob(JobParamsBuilder builder) {
        super(builder);
    }

    public static CreateStatusParams createParams(String eventId) {
        return new CreateStatusParams(eventId);
    }

    @Override
    protected ResultGuard<UserActivity> createEvent() {
        return new UserActivityEvent(eventId);
    }

    @Override
    protected UserActivity compute() {
        ActivityApi.ActivityPostBody body;
        // Builder route: comment, tags, media container, target object and sub type all come from
        // the params, and the inherited country and silent2 values are passed where the legacy
        // route passes profileId and null.
        if (jobParams != null) {
            CreateStatusParams p = (CreateStatusParams) jobParams;
            body = new ActivityApi.ActivityPostBody(p.comment, p.tags, p.mediaUploadContainer, p.targetObject);
            body.sub_type = p.subType;

            return profileService.createGlobalStatus(body, p.country, p.silent2);
        }

        // Legacy route: without an upload result the body carries only the comment; with one, an
        // attend body is built whose media type is VIDEO when isVideo is true and IMAGE otherwise.
        if (cloudinaryEvent == null) {
            body = new ActivityApi.ActivityPostBody(comment);
        } else {
            body = new ActivityApi.AttendPostBody(comment, isVideo ? MediaType.VIDEO : MediaType.IMAGE, null, cloudinaryEvent, uploadServiceParams);
        }
        // On the legacy route tags reach the body as relations, whereas the builder route hands
        // them to the body constructor.
        body.relations = AutoSuggest.toRelations(tags);
        return profileService.createGlobalStatus(body, profileId, null);
    }

    /**
     * Fluent builder: each setter returns this so calls chain, and createJob wraps the collected
     * values in a CreateStatusJob.
     */
    public static class CreateStatusParams extends JobParamsBuilder {
        public String comment;
        public String subType;
        public ArrayList<AutoSuggest> tags;
        public ShowTargetObject targetObject;


        public CreateStatusParams(String eventId) {
            super(eventId);
        }

        @Override
        public CreateStatusJob createJob() {
            return new CreateStatusJob(this);
        }

        public CreateStatusParams setComment(String comment) {
            this.comment = comment;
            return this;
        }

        public CreateStatusParams setTargetObject(ShowTargetObject targetObject) {
            this.targetObject = targetObject;
            return this;
        }

        public CreateStatusParams setSubType(String subType) {
            this.subType = subType;
            return this;
        }

        public CreateStatusParams setTags(ArrayList<AutoSuggest> tags) {
            this.tags = tags;
            return this;
        }
    }
}
