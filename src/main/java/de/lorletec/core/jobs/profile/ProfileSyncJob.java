/*
 * Loads a user profile through the profile service or the settings manager. Flags on
 * ProfileSyncJobParams decide whether it is returned raw, cut down to the approved-professional
 * state, written into settings, used to refresh related data or given an avatar. The
 * SERVER_PROFILE_UPDATE event takes its own path: it captures settings and store values, reloads
 * settings, compares afterwards and posts a SettingsFlagsRequest instead of the usual result. Jobs
 * are built only through ProfileSyncJobParams.createJob, and the package-visible service fields
 * must be set from outside before compute runs. createEvent reads isVerified and schedule, which
 * compute fills only in approved-only mode.
 */
package de.lorletec.core.jobs.profile;

import android.content.SharedPreferences;

import app.callback.UserSettings2;
import app.message.ResultGuard;
import app.nav.SettingsManager;
import app.profile.ProfileStore;
import app.query.ProfileHoursRequest;
import app.query.SettingsFlagsRequest;
import app.util2.Equality;
import de.lorletec.BaseApp;
import de.lorletec.api.model.ProjectSettingsLoadResult;
import de.lorletec.core.api.ProjectManager;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.Hours;
import de.lorletec.core.model.user.Profile;

public class ProfileSyncJob extends AuthenticatedJob<Profile> {

    UserSettings2 settings;

    ProfileStore prefsDb;

    PoiService poiService;

    SettingsManager settingsManager;

    ProfileService profileService;

    /**
     * Null until an approved-only run copies is_approved_professional here for createEvent.
     */
    private Boolean isVerified;

    private Hours schedule;

    /**
     * Set only for the MAGICLINE_PROFILE_UPDATE event, where it sends a related-data refresh into
     * the lighter updateProfile branch.
     */
    private boolean isMagiclineUpdate;

    // values captured before a server-triggered update, to detect what changed
    private boolean prevIsApproved;
    private String prevPoi;
    private boolean prevIsFnRalveVexEnabled;
    private boolean prevIsGymLivestreamsEnabled;
    private boolean prevIsFnLivestreamsEnabled;
    private boolean prevIsLesMillsBaseEnabled;
    private boolean prevIsLesMillsCycleEnabled;
    private boolean prevIsLesMillsGfEnabled;
    private boolean prevIsLesMillsFullEnabled;
    private boolean prevIsRalveVexEnabled;
    private boolean prevIsVirtualCoachEnabled;
    private boolean prevHasProfessionalsSubscription;
    private int prevProSettings;
    /**
     * Only the hash code of the favorite professionals is kept; a later hash that differs from it
     * counts as a change.
     */
    private int prevProfessionalsPromo;
    private int prevAvailableProfessionals;

    /**
     * Every builder starts with the origin "profession_hours_schedule,pusher_channels", which
     * compute passes to getProfile.
     */
    public static ProfileSyncJobParams create(String eventId) {
        ProfileSyncJobParams p = new ProfileSyncJobParams(eventId);
        p.setOrigin("profession_hours_schedule,pusher_channels");
        return p;
    }

    /**
     * Private, so jobs come only from ProfileSyncJobParams.createJob.
     */
    private ProfileSyncJob(ProfileSyncJobParams jobParams) {
        super(jobParams);
    }

    @Override
    protected ResultGuard<Profile> createEvent() {
        // Outside approved-only mode, isVerified and schedule keep their null defaults when copied
        // here.
        ProfileHoursRequest m = new ProfileHoursRequest(eventId);
        m.flagEnabled = isVerified;
        m.hours = schedule;
        return m;
    }

    @Override
    protected Profile compute() {
        ProfileSyncJobParams jp = (ProfileSyncJobParams) jobParams;

        // Direct fetch skips every other step: no cache flag, no settings write, no related
        // refresh, no avatar and no flag event, and a null profile is returned as it is.
        if (ProfileSyncJobParams.isDirectFetch(jp)) {
            return profileService.getProfile(jp.profileId, null, jp.password, jp.projectId, jp.origin, jp.notify);
        }

        Profile profile;
        // Stays null unless settings are persisted below, in which case updateProfile gets null.
        SharedPreferences.Editor editor = null;

        // For the server event, refreshRelated is forced on in the params object itself, so the
        // change stays on it. The current values are captured before loadSettings so the
        // comparisons below can tell what it altered.
        if ("SERVER_PROFILE_UPDATE".equals(eventId)) {
            jp.refreshRelated = true;
            // store the initial values
            prevIsApproved = settings.getUser().isApproved();
            prevPoi = settings.getPoiId();
            prevIsFnRalveVexEnabled = settings.isFnRalveVexEnabled();
            prevIsGymLivestreamsEnabled = settings.isLivestreamEnabled();
            prevIsFnLivestreamsEnabled = settings.isAgreed();
            prevIsLesMillsBaseEnabled = settings.isLesMillsBaseEnabled();
            prevIsLesMillsCycleEnabled = settings.isLesMillsCycleEnabled();
            prevIsLesMillsGfEnabled = settings.isLesMillsGfEnabled();
            prevIsLesMillsFullEnabled = settings.isLesMillsFullEnabled();
            prevIsRalveVexEnabled = settings.isRalveVexEnabled();
            prevIsVirtualCoachEnabled = settings.isVirtualCoachAvailable();
            prevHasProfessionalsSubscription = settings.hasProfessionalsSubscription();
            prevProSettings = prefsDb.getCount();
            prevProfessionalsPromo = prefsDb.getFavoriteProfessionals().hashCode();
            prevAvailableProfessionals = prefsDb.getSavedProfileIds().hashCode();

            String userId = settings.getProfileId();
            // Loads with the signed-in profile id and three true flags and takes the profile from
            // the loaded settings; profileService.getProfile is not called on this path.
            profile = settingsManager.loadSettings(null, userId, true, true, true).getProfile();
        } else {
            if ("MAGICLINE_PROFILE_UPDATE".equals(eventId)) {
                isMagiclineUpdate = true;
            }
            // In beta builds, unless approved-only, ",favorites.pois" is appended to the password
            // string on the params, so "a,b" becomes "a,b,favorites.pois"; a null value is left
            // alone.
            if (!ProfileSyncJobParams.isApprovedOnly(jp) && BaseApp.isBetaBuild() && jp.password != null) {
                jp.password += ",favorites.pois";
            }
            // Reads as (not approved-only and same id) ? TRUE : null, since && binds tighter than
            // ?:. Example: signed-in id "42" with jp.profileId "42" gives TRUE, and any other id
            // gives null.
            Boolean skipCache = !ProfileSyncJobParams.isApprovedOnly(jp) && settings.getProfileId().equals(jp.profileId) ? Boolean.TRUE : null;
            profile = profileService.getProfile(jp.profileId, skipCache, jp.password, jp.projectId, jp.origin, jp.notify);
            if (ProfileSyncJobParams.isPersistSettings(jp)) {
                // The third argument is true only when no related refresh was requested, and the
                // returned editor goes to updateProfile below.
                editor = settingsManager.applyOnboarding(profile, null, !jp.refreshRelated);
            }
        }

        // A null profile ends the job here, so the server path then posts no flag event.
        if (profile == null)
            return null;

        // Approved-only runs stop here after keeping the two values createEvent publishes; no
        // related data, avatar or flag event follows.
        if (ProfileSyncJobParams.isApprovedOnly(jp)) {
            isVerified = profile.is_approved_professional;
            schedule = profile.schedule;
            return profile;
        }

        if (jp.refreshRelated) {
            // The full refresh loads related data, updates the profile and reloads the body check.
            // With skipRelatedData or a Magicline update, only updateProfile runs, with its two
            // boolean flags swapped.
            if (!ProfileSyncJobParams.isSkipRelatedData(jp) && !isMagiclineUpdate) {
                authService.loadProfileRelatedData(settings, profile, profile.poi, true);
                authService.updateProfile(profile, true, false, editor);
                authService.loadBodycheck(profile.getId(), true, true, null, false);
            } else {
                authService.updateProfile(profile, false, true, editor);
            }
        }

        // Reached on every path except direct fetch and approved-only, including the server event.
        if (jp.showAvatar) {
            profile.setAvatar();
        }

        if ("SERVER_PROFILE_UPDATE".equals(eventId)) {
            // A pending sticky flags event is reused. Flags here are only ever set to true, so any
            // flag it already carried stays set.
            SettingsFlagsRequest request = bus.getStickyEvent(SettingsFlagsRequest.class);
            if (request == null) {
                request = new SettingsFlagsRequest();
            }

            // flags mark what differs from the values captured before loading
            boolean isApproved = profile.is_approved;
            // The new value comes from the loaded profile, while the captured one came from
            // settings.getUser().
            if (isApproved != prevIsApproved) {
                request.approvalChanged = true;
            }
            // The gym id is read back from settings after loadSettings, not from the profile.
            String poi = settings.getPoiId();
            if (!Equality.equalStrings(poi, prevPoi)) {
                request.poiChanged = true;
                // the gym changed, so its project settings are loaded again
                poiService.loadProjectSettings(poi, ProjectManager.getAppProject(prefs), authService.getProjectApi(),
                        authService.getAuthDataStore(), settings, authService.getIntegrationsApi(), prefs, prefsDb,
                        new ProjectSettingsLoadResult(), false, null);
            } else {
                settingsManager.updateProfessionals(null);
            }
            // A difference in any of these seven flags sets livestreamsChanged;
            // isFnRalveVexEnabled also feeds fnRalveVexChanged below.
            if (prevIsFnRalveVexEnabled != settings.isFnRalveVexEnabled() ||
                    prevIsGymLivestreamsEnabled != settings.isLivestreamEnabled() ||
                    prevIsFnLivestreamsEnabled != settings.isAgreed() ||
                    prevIsLesMillsBaseEnabled != settings.isLesMillsBaseEnabled() ||
                    prevIsLesMillsCycleEnabled != settings.isLesMillsCycleEnabled() ||
                    prevIsLesMillsGfEnabled != settings.isLesMillsGfEnabled() ||
                    prevIsLesMillsFullEnabled != settings.isLesMillsFullEnabled()
                    ) {
                request.livestreamsChanged = true;
            }

            if (settings.isRalveVexEnabled() != prevIsRalveVexEnabled) {
                request.ralveVexChanged = true;
            }
            if (settings.isFnRalveVexEnabled() != prevIsFnRalveVexEnabled) {
                request.fnRalveVexChanged = true;
            }
            if (settings.isVirtualCoachAvailable() != prevIsVirtualCoachEnabled) {
                request.virtualCoachChanged = true;
            }

            if (settings.hasProfessionalsSubscription() != prevHasProfessionalsSubscription) {
                request.professionalsSubscriptionChanged = true;
            }
            // The count is compared as a plain number, and the two collections below by hash code.
            if (prevProSettings != prefsDb.getCount()) {
                request.proSettingsChanged = true;
            }
            if (prevProfessionalsPromo != prefsDb.getFavoriteProfessionals().hashCode()) {
                request.professionalsPromoChanged = true;
            }
            if (prevAvailableProfessionals != prefsDb.getSavedProfileIds().hashCode()) {
                request.availableProfessionalsChanged = true;
            }

            // Posted whenever this path is reached, even when no flag changed.
            postEvent(request);
            // the flags event takes the place of the usual result event
            publishResult = false;
        }

        return profile;
    }

    /**
     * Params for {@link ProfileSyncJob}
     */
    public static class ProfileSyncJobParams extends JobParamsBuilder {

        public ProfileSyncJobParams(String eventId) {
            super(eventId);
        }

        /**
         * Only fetches the profile, without further processing
         */
        private boolean directFetch;

        /**
         * Only loads the approved professional state
         */
        private boolean approvedOnly;
        /**
         * Applies the loaded profile to the settings.
         */
        private boolean persistSettings;
        /**
         * Skips loading the related data
         */
        private boolean skipRelatedData;

        /**
         * Will refresh the related data
         */
        public boolean refreshRelated;
        /**
         * Sets the avatar of the loaded profile
         */
        public boolean showAvatar;

        /**
         * Target profile for getProfile; when it equals the signed-in id, skipCache becomes TRUE.
         */
        public String profileId;

        public ProfileSyncJobParams withProfileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        /**
         * Static readers that compute uses for the private flags; outside this file those flags
         * are set only through the fluent methods.
         */
        static boolean isDirectFetch(ProfileSyncJobParams p) {
            return p.directFetch;
        }

        static boolean isApprovedOnly(ProfileSyncJobParams p) {
            return p.approvedOnly;
        }

        static boolean isPersistSettings(ProfileSyncJobParams p) {
            return p.persistSettings;
        }

        static boolean isSkipRelatedData(ProfileSyncJobParams p) {
            return p.skipRelatedData;
        }

        @Override
        public ProfileSyncJob createJob() {
            return new ProfileSyncJob(this);
        }

        public ProfileSyncJobParams markDirectFetch() {
            directFetch = true;
            return this;
        }

        /**
         * @param fetchSchedule if to also fetch the schedule
         */
        public ProfileSyncJobParams withApprovedOnly(boolean fetchSchedule) {
            approvedOnly = true;
            // Replaces any earlier password value: fetchSchedule true gives
            // "is_approved_professional,profession_hours_schedule", and false gives
            // "is_approved_professional".
            password = "is_approved_professional" + (fetchSchedule ? ",profession_hours_schedule" : "");
            return this;
        }

        /**
         * Takes effect only on the normal path, not for direct fetch or the server event.
         */
        public ProfileSyncJobParams withPersistSettings() {
            persistSettings = true;
            return this;
        }

        /**
         * The job runs this many milliseconds after it is queued.
         */
        public ProfileSyncJobParams delay(long delayMs) {
            delay = delayMs;
            return this;
        }

        /**
         * No success event is posted; errors still are.
         */
        public ProfileSyncJobParams silent() {
            silent = true;
            return this;
        }

        public ProfileSyncJobParams background() {
            background = true;
            return this;
        }

        /**
         * Replaces the default origin; null clears it.
         */
        public ProfileSyncJobParams withChannel(String origin) {
            this.origin = origin;
            return this;
        }

        /**
         * Takes effect only when refreshRelated is on, and the job then calls updateProfile alone.
         */
        public ProfileSyncJobParams withSkipRelatedData() {
            skipRelatedData = true;
            return this;
        }

        public ProfileSyncJobParams withRefreshRelated(boolean refreshRelated) {
            // The server event turns this on whatever value is given here.
            this.refreshRelated = refreshRelated;
            return this;
        }
    }
}
