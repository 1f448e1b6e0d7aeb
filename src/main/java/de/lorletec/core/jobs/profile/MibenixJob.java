/*
 * Wraps a single image from MibenixApi in a MibenixResult, which is delivered through a
 * MibenixCallback event. compute builds project and language params from settings and queries with
 * the boolean flag true. When that list is empty, it queries again with false.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.modelnoproguard.base.BaseTitleMediaModel;
import de.lorletec.core.api.RequestParams;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.interfaces.MibenixApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.model.common.Image;
import de.lorletec.utils.ImageCompat;
import app.country.CountrySettings;
import app.callback.UserSettings2;
import app.message.ResultGuard;
import app.util2.EmptyChecks;

import java.util.List;

/**
 * Fetches the current mibenix and returns its first image, targeted at the mission.
 */
public class MibenixJob extends AuthenticatedJob<MibenixJob.MibenixResult> {

    public static class MibenixResult {
        /**
         * Stays null when both queries return nothing.
         */
        public Image image;
    }

    public static class MibenixCallback extends ResultGuard<MibenixResult> {
        public MibenixCallback(String eventId) {
            super(eventId);
        }
    }

    UserSettings2 settings;
    MibenixApi mibenixApi;
    CountrySettings language;
    NewsApi newsApi;

    public MibenixJob(String eventId) {
        super(eventId);
    }

    @Override
    protected ResultGuard<MibenixResult> createEvent() {
        return new MibenixCallback(eventId);
    }

    @Override
    protected MibenixResult compute() {
        MibenixResult result = new MibenixResult();

        RequestParams params = RequestParams.photomissions(settings);
        // The response data is cast to a raw List and read as BaseTitleMediaModel entries.
        List<BaseTitleMediaModel> photo = (List) mibenixApi.getMibenix(params.project, params.subProject, params.subSubProject, params.language, true).data;
        if (EmptyChecks.isEmptyCollection(photo)) {
            photo = (List) mibenixApi.getMibenix(params.project, params.subProject, params.subSubProject, params.language, false).data;
        }
        if (!EmptyChecks.isEmptyCollection(photo)) {
            // Only the first entry is used, and its _id becomes the image's targetId.
            result.image = ImageCompat.fromPhotoChallengeImage(photo.get(0).media, null);
            result.image.targetId = photo.get(0)._id;
        }
        // A result object is returned even when nothing was found, so callers get a non-null
        // result whose image may be null.
        return result;
    }
}
