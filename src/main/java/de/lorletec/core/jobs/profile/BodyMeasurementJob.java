/*
 * Handles a user's body measurements and before/after body photos in one job, with an operation
 * code in the params choosing the action. compute lists, creates, updates or deletes measurements,
 * or uploads or removes a photo. After each measurement write it refreshes the session's summary
 * counters and re-syncs the locally stored weight. When the body check feature is on, scale
 * readings from the health API join listings and can override the server weight. Static builders
 * create ready-made jobs for a changed measurement or a changed height.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.job.base.JobParams;
import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import app.message.ResultGuard;
import app.model3.BodyMeasures;
import app.model3.BodyScale;
import app.model3.Measurement;
import app.patch.ApiPatchUtils;
import app.callback.UserSettings2;
import app.query.UserListRequest;
import app.db.store.ProjectSession;
import app.util2.Equality;
import app.util2.EmptyChecks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * JOB to get or modify body measurements of user.
 */
public class BodyMeasurementJob extends AuthenticatedJob<List<Measurement>> {

    /**
     * These collaborators are package-private and never assigned in this class. compute
     * dereferences them directly, so they must be set before it runs.
     */
    ProfileService api;
    HealthApi healthApi;
    UserSettings2 settings;
    ApiPatchUtils apiUtils;

    public static class BodyMeasurementJobParams extends JobParamsBuilder<BodyMeasurementJob> {

        /**
         * Chooses the compute branch: 0 list, 1 create, 2 update, 3 delete. 4 and 5 upload the
         * after and before photo, and 6 and 7 remove them.
         */
        public int operation;
        public Measurement measurement;
        public Media media;
        public String userId2;
        public String measurementType;

        public BodyMeasurementJobParams(String tag) {
            super(tag);
        }

        @Override
        public BodyMeasurementJob createJob() {
            return new BodyMeasurementJob(this);
        }

        public BodyMeasurementJobParams setOperation(int operation) {
            this.operation = operation;
            return this;
        }

        public BodyMeasurementJobParams setMeasurement(Measurement measurement) {
            this.measurement = measurement;
            return this;
        }

        /**
         * Replaces any earlier media with a new Media holding the given id, width and height.
         * Operations 4 and 5 send it.
         */
        public BodyMeasurementJobParams setPhotoMedia(String id, int width, int height) {

            this.media = new Media();

            media.setCloudinaryId(id);
            media.setWidth(width);
            media.setHeight(height);

            return this;
        }

        public BodyMeasurementJobParams setUserId(String userId) {
            userId2 = userId;
            return  this;
        }

        public BodyMeasurementJobParams setMeasurementType(String type) {
            measurementType = type;
            return  this;
        }
    }

    public static BodyMeasurementJobParams newParams(String tag) {
        return new BodyMeasurementJobParams(tag);
    }

    /**
     * Asks ApiPatchUtils.getPatchModels for patch models of the date and value fields of the two
     * measurements and wraps them in an update job (operation 2). Returns null when no models come
     * back, so callers must handle a null job.
     */
    public static BodyMeasurementJob buildChangeJob(Measurement oldM, Measurement newM, String userId, String tag) {
        ArrayList recipients = ApiPatchUtils.getPatchModels("", oldM, newM, "date", "value");

        if (EmptyChecks.isEmptyCollection(recipients)) return null;

        return (BodyMeasurementJob) newParams(tag).setOperation(2).setUserId(userId)
                .setTag(oldM.id)
                .setRecipients(recipients)
                .createJob();
    }

    /**
     * Returns a create job only when the height changed, otherwise null. Both profiles need a
     * cachedProfile, whose muscleMass holds the measured height (body_measurement's height) that
     * the body data page edits.
     */
    public static BodyMeasurementJob buildHeightChangeJob(UserProfile oldUP, UserProfile newUP, String tag) {
        if (!Equality.equalValues(oldUP.cachedProfile.muscleMass, newUP.cachedProfile.muscleMass)) {
            // A create job (operation 1) holding a new "height" measurement stamped with the
            // current time.
            return newParams(tag)
                    .setUserId(newUP.profileId)
                    .setOperation(1)
                    .setMeasurement(new Measurement("height", new Date(), newUP.cachedProfile.muscleMass))
                    .createJob();
        }

        return null;
    }

    private BodyMeasurementJob(BodyMeasurementJobParams params) {
        super(params);
    }

    /**
     * Uses an exact float comparison, so setWeightAndUpdate runs only when the value differs.
     */
    private void updateWeight(float weight) {
        if (settings.getUser().getBodyProfile().weight() != weight) {
            settings.getUser().getBodyProfile().setWeightAndUpdate(weight);
        }
    }

    private void syncWeight(Measurement returnedM) {
        // A measurement of another type leaves the weight alone. A null measurement continues, so
        // the weight can still come from the scale or fall to 0.
        if (returnedM != null && !"weight".equals(returnedM.measurement_type)) return;

        // Starts at 0, so without a value and without a usable scale reading the stored weight
        // becomes 0.
        float weight = 0f;
        if (returnedM != null && returnedM.value != null) {
            weight = returnedM.value;
        }

        if (settings.getAppConfig().enableBodycheck()) {
            List<BodyScale> list = (List) healthApi.getBodycheckLastItem("_id,created,weight").data;

            if (!EmptyChecks.isEmptyCollection(list)) {
                BodyScale bodyScale = list.get(0);

                // The latest scale reading wins when there is no server measurement or the reading
                // is newer. For example, server 80 at 09:00 and scale 79 at 10:00 the same day
                // gives 79.
                if (returnedM == null || bodyScale.created.after(returnedM.date)) {

                    weight = bodyScale.weight;
                }
            }
        }

        updateWeight(weight);
    }

    @Override
    protected ResultGuard<List<Measurement>> createEvent() {
        // The request's page field is overwritten with the operation code, and its query with the
        // params' country value.
        UserListRequest result = new UserListRequest(page, eventId);
        result.page = ((BodyMeasurementJobParams) jobParams).operation;
        result.query = ((BodyMeasurementJobParams) jobParams).country;
        return result;
    }

    @Override
    protected List<Measurement> compute() {
        JobParams p = jobParams;
        // p and up are the same params object. The base type gives page, limit, country and
        // recipients, and the subtype gives its own fields.
        BodyMeasurementJobParams up = (BodyMeasurementJobParams) jobParams;
        List<Measurement> result;
        Measurement m;
        switch (up.operation) {
            case 0:
                result = api.getBodyMeasurement(up.userId2, up.measurementType, p.page, p.limit);

                if (settings.getAppConfig().enableBodycheck()) {
                    List<BodyScale> list = (List) healthApi.getBodycheckList(null, "_id,created,weight").data;
                    if (!EmptyChecks.isEmptyCollection(list)) {
                        if (result == null) {
                            result = new ArrayList<>();
                        }

                        // Scale readings are converted, appended and the whole list re-sorted with
                        // later dates first. A null server result becomes a list only when
                        // readings exist, and without readings the server order is kept.
                        for (BodyScale b : list) result.add(new Measurement(b));

                        Collections.sort(result, (o1, o2) -> o2.date.compareTo(o1.date));
                    }
                }
                // The local weight follows the newest entry of the first page when that is a weight
                // with a value.
                if (p.page == 1 && !EmptyChecks.isEmptyCollection(result) && "weight".equals(result.get(0).measurement_type)
                        && result.get(0).value != null) {
                    updateWeight(result.get(0).value);
                }
                return result;

            case 1:
                m = api.createBodyMeasurement(up.userId2, up.measurement);
                // The created measurement is returned as a one-element list.
                result = new ArrayList<>();
                result.add(m);
                // measurement_summary
                BodyMeasures summary = api.getBodyMeasurementSummary(up.userId2);
                ((ProjectSession) settings).updateCounters(summary);
                // The summary counters are refreshed first, which needs settings to be a
                // ProjectSession at runtime. syncWeight then changes the local weight only for a
                // weight measurement.
                syncWeight(m);
                return result;

            case 2:
                // Sends country as the first argument and the recipients, converted by
                // requestFromObject, as the body. The updated measurement is only used for the
                // weight sync.
                m = api.updateBodyMeasurement(p.country, apiUtils.requestFromObject(p.recipients));
                // measurement_summary
                summary = api.getBodyMeasurementSummary(up.userId2);
                ((ProjectSession) settings).updateCounters(summary);
                syncWeight(m);
                break;

            case 3:
                // measurement delete
                api.deleteBodyMeasurement(p.country);
                // measurement_summary
                summary = api.getBodyMeasurementSummary(up.userId2);
                ((ProjectSession) settings).updateCounters(summary);
                // Re-reads the newest weight of settings.getUserId() (page 1, limit 1). An empty
                // result syncs with null, leaving the scale or 0 to decide.
                result = api.getBodyMeasurement(settings.getUserId(), "weight", 1, 1);
                syncWeight(!EmptyChecks.isEmptyCollection(result) ? result.get(0) : null);
                break;

            case 4:
                // The session media is updated only when the service returns a container. true
                // marks the after photo and false the before photo.
                MediaContainer c = api.updatePhotoBodyAfter(up.media);
                if (c != null) {
                    ((ProjectSession) settings).updateMedia(c, true);
                }
                break;

            case 5:
                c = api.updatePhotoBodyBefore(up.media);
                if (c != null) {
                    ((ProjectSession) settings).updateMedia(c, false);
                }
                break;

            case 6:
                // Patches the media/body_after path away, then clears the local after photo with
                // null. Case 7 does the same for the before photo.
                api.updateProfile(up.userId2, apiUtils.requestRemoval("media/body_after"), true, false);
                ((ProjectSession) settings).updateMedia(null, true);
                break;

            case 7:
                api.updateProfile(up.userId2, apiUtils.requestRemoval("media/body_before"), true, false);
                ((ProjectSession) settings).updateMedia(null, false);
                break;

        }

        // Reached by cases 2 to 7 and by any unknown operation code.
        return null;

    }
}
