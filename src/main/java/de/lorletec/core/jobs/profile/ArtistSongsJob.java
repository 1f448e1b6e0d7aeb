/*
 * Lists, creates, updates or deletes artist songs through ProfileService, chosen by the operation
 * field of its params. Callers build an ArtistSongsJobParams, set operation and, for creation,
 * song, then call createJob; the private constructor leaves the builder as the only way to get a
 * job. Listing returns the page of songs, and the other operations return null.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.user.ArtistSong;
import app.query.ArtistSongsRequest;
import app.util2.EmptyChecks;
import app.message.ResultGuard;

import java.util.List;

public class ArtistSongsJob extends AuthenticatedJob<List<ArtistSong>> {

    public static class ArtistSongsJobParams extends JobParamsBuilder {
        public ArtistSongsJobParams(String eventId) {
            super(eventId);
        }

        @Override
        public ArtistSongsJob createJob() {
            return new ArtistSongsJob(this);
        }

        /**
         * Defaults to 0, so params left unset list songs.
         */
        public int operation = 0;
        public ArtistSong song;
    }

    public static ArtistSongsJobParams newParams(String eventId) {
        return new ArtistSongsJobParams(eventId);
    }

    protected transient ProfileService profileService;

    private ArtistSongsJob(ArtistSongsJobParams params) {
        super(params);
    }

    @Override
    protected ResultGuard<List<ArtistSong>> createEvent() {
        return new ArtistSongsRequest(page, eventId);
    }

    @Override
    protected List<ArtistSong> compute() {
        //0 - get, 1 - create, 2 - update, 3 - delete
        ArtistSongsJobParams params = (ArtistSongsJobParams) jobParams;
        switch (params.operation) {
            case 0: {
                // An empty country value falls back to "me"; otherwise it is passed on as the user
                // id.
                String userId = EmptyChecks.isEmptyString(jobParams.country) ? "me" : jobParams.country;
                return profileService.getArtistSongs(userId, jobParams.page, jobParams.limit);
            }
            case 1:
                profileService.createArtistSong("me", params.song);
                break;
            case 2:
                // Update and delete pass country as the second argument, and update also passes
                // headers, always for "me".
                profileService.updateArtistSong("me", jobParams.country, jobParams.headers);
                break;
            case 3:
                profileService.deleteArtistSong("me", jobParams.country);
                break;
        }
        return null;
    }
}
