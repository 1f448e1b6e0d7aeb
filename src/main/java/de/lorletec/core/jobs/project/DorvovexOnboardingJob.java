/*
 * An authenticated job whose run either syncs onboarding progress from the server into shared
 * preferences, reloads the theme logo, or fetches and stores the app project's settings.
 * Dependencies are set through DorvovexOnboardingInjector. Callers configure a run through
 * DorvovexOnboardingJobParams, and completion is reported as a DorvovexOnboardingTask carrying the
 * event id. The sync path gathers all its preference writes in one editor and applies it once. The
 * settings path may post its result later, from a theme callback, after compute has already
 * returned.
 */
package de.lorletec.core.jobs.project;

import android.content.SharedPreferences;

import app.callback.UserSettings2;
import app.config.Project;
import app.country.ThemeManager;
import app.eventindex.BooleanConstants;
import app.message.ResultGuard;
import app.dorvovex.DorvovexHelper;
import app.util2.EmptyChecks;
import app.util2.Equality;
import app.util2.TextHelper;

import de.lorletec.BaseApp;
import de.lorletec.core.api.ProjectManager;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.user.Profile;

import java.util.Iterator;
import java.util.List;

import javax.inject.Provider;

/**
 * compute picks one of three paths: the dorvovex onboarding sync, a generated-logo load, or
 * fetching and storing the project settings.
 */
public class DorvovexOnboardingJob extends AuthenticatedJob<Void> {
    /**
     * apiConvo is resolved with get() inside syncDorvovexOnboarding: once for the profile lookup,
     * then once more for the two conversation calls.
     */
    Provider<ConversationApi> apiConvo;
    Provider<PoiApi> apiPoi;
    PoiService poiService;
    ProjectApi projectApi;
    UserSettings2 settings;

    /**
     * Result event holding only the event id; the job yields no value (Void).
     */
    public static class DorvovexOnboardingTask extends ResultGuard<Void> {
        public DorvovexOnboardingTask(String eventId) {
            super(eventId);
        }
    }

    /**
     * Entry point for callers. The returned builder's createJob constructs the job.
     */
    public static DorvovexOnboardingJobParams create(String eventId) {
        return new DorvovexOnboardingJobParams(eventId);
    }

    public static class DorvovexOnboardingJobParams extends JobParamsBuilder {
        /**
         * When true and the debug flag is off, compute only reloads the theme logo.
         */
        public boolean useGeneratedAvatar;

        public DorvovexOnboardingJobParams(String eventId) {
            super(eventId);
        }

        @Override
        public DorvovexOnboardingJob createJob() {
            DorvovexOnboardingJob dorvovexOnboardingJob = new DorvovexOnboardingJob(this);
            // The job's sticky setting takes the builder's async value.
            dorvovexOnboardingJob.setSticky(this.async);
            return dorvovexOnboardingJob;
        }

        public DorvovexOnboardingJobParams setUseGeneratedAvatar() {
            this.useGeneratedAvatar = true;
            return this;
        }

        /**
         * The job runs as soon as it is queued.
         */
        public DorvovexOnboardingJobParams immediate() {
            delay = 0;
            return this;
        }

        /**
         * Sets the inherited background flag and returns the builder for chaining.
         */
        public DorvovexOnboardingJobParams background() {
            background = true;
            return this;
        }
    }

    @Override
    protected ResultGuard<Void> createEvent() {
        return new DorvovexOnboardingTask(this.eventId);
    }

    /**
     * Checks the two completion keys first, so a server call is skipped once its step is already
     * recorded locally. A single editor is created lazily and shared by every write. It is applied
     * once at the end, only if something was written.
     */
    private void syncDorvovexOnboarding() {
        Media avatar;
        boolean isQuizDone = this.prefs.hasKey("DORVOVEX_QUIZ_COMPLETED");
        boolean isAvatarDone = this.prefs.hasKey("DORVOVEX_AVATAR_COMPLETED");
        SharedPreferences.Editor editor = null;
        // Quiz step: reads the profile's dorvovex settings from the server and records the quiz as
        // done when the profile reports onboarding completed. A null profile leaves the quiz
        // pending.
        if (!isQuizDone) {
            Profile profile = this.apiConvo.get().getProfileDorvovexSettings(this.prefs.getProfileId()).data;
            if (profile != null && profile.isSoulmaiteOnboardingCompleted()) {
                isQuizDone = true;
                editor = this.prefs.edit().putBoolean("DORVOVEX_QUIZ_COMPLETED", true);
            }
        }
        // The avatar step runs only once the quiz is done, including a quiz confirmed just above
        // in the same run.
        if (isQuizDone && !isAvatarDone) {
            ConversationApi apiC = this.apiConvo.get();
            Conversation c = apiC.getOrCreateDorvovexConversation().data;
            if (c != null) {
                String myProfileId = this.prefs.getProfileId();
                // Re-fetches the conversation by id, requesting member media and names plus the
                // avatar_completed and avatar_failed fields that the member loop reads.
                Conversation c2 = apiC.getById(c.getId(), null, "members.media,members.username,members.first_name,members.last_name,avatar_completed,avatar_failed", "members", true).data;
                if (c2 != null) {
                    List<Profile> members = c2.getMembers();
                    if (!EmptyChecks.isEmptyCollection(members)) {
                        Iterator<Profile> it = members.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            Profile p = it.next();
                            // Only the first member other than the current user is checked
                            if (!Equality.equalNonEmpty(myProfileId, p._id)) {
                                // A member with a thumb or header image saves their full name and
                                // that image as the bot avatar. Without an image, the step counts
                                // as done only if avatar_completed or avatar_failed is set, and
                                // the name is saved with no image. Otherwise the step stays
                                // pending for a later run.
                                avatar = p.getThumbOrHeader();
                                if (avatar != null) {
                                    if (editor == null) {
                                        editor = this.prefs.edit();
                                    }
                                    DorvovexHelper.saveBotAvatarPrefs(editor, p.getFullName(), avatar);
                                    isAvatarDone = true;
                                } else if (p.avatar_completed || p.avatar_failed) {
                                    if (editor == null) {
                                        editor = this.prefs.edit();
                                    }
                                    DorvovexHelper.saveBotAvatarPrefs(editor, p.getFullName(), null);
                                    isAvatarDone = true;
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Example: the quiz key is already present and an avatar image is found now. The same
        // editor then holds the avatar prefs and DORVOVEX_ONBOARDING_COMPLETED, and both are
        // applied together.
        if (isQuizDone && isAvatarDone) {
            if (editor == null) {
                editor = this.prefs.edit();
            }
            editor.putBoolean("DORVOVEX_ONBOARDING_COMPLETED", true);
        }
        // editor stays null when no step changed anything, so nothing is applied.
        if (editor != null) {
            editor.apply();
        }
    }

    @Override
    protected Void compute() {
        // The debug flag is checked before useGeneratedAvatar, so with the flag on, only the
        // onboarding sync runs.
        if (BaseApp.getDebugFlag()) {
            syncDorvovexOnboarding();
            return null;
        } else if (((DorvovexOnboardingJobParams) this.jobParams).useGeneratedAvatar) {
            ((ThemeManager) this.settings.getThemeManager()).loadLogo(getApplicationContext(), null);
            return null;
        } else {
            // Remote config is requested when flag05 is set or health sync is enabled. flag05
            // alone also enables the POI writes below.
            boolean poi = BooleanConstants.flag05;
            boolean remoteConfig = poi || BaseApp.isHealthSyncEnabled();
            // The requested field list depends on remoteConfig and is built by
            // TextHelper.joinWithCommaIf from the two given lists.
            Project config = this.projectApi.getProjectData(ProjectManager.APP_PROJECT, TextHelper.joinWithCommaIf(remoteConfig, "settings.enableBarmerLoginCodes,settings.enableMembershipManagement,settings.enableMagicline,settings.enableSMSActivation,settings.enableSMSActivationMbs", "application_settings,settings.enableLuci")).data;
            // fillBarmerData returns an editor built from the config. INTRO_SHOWN and the POI
            // count are added to it before a single apply.
            SharedPreferences.Editor sp = this.prefs.fillBarmerData(null, config);
            sp.putBoolean("INTRO_SHOWN", true);
            if (poi) {
                // FLEX_POI_COUNT becomes 1 when isSingleGym reports a single gym for the config's
                // application settings, otherwise 0.
                sp.putInt("FLEX_POI_COUNT", this.poiService.isSingleGym(config.application_settings).booleanValue() ? 1 : 0);
                PoiService.copyLuciSettings(config);
            }
            sp.apply();
            // The project data is handed to settings after the preferences have been applied.
            this.settings.setProjectData(config);
            // With remote config on, the theme manager applies it and posts a null result once the
            // logo is saved. compute still returns null immediately, before that callback runs.
            if (remoteConfig) {
                ((ThemeManager) this.settings.getThemeManager()).applyRemoteConfig(config.application_settings, getApplicationContext(), new ThemeManager.ThemeCallback() {
                    @Override
                    public void onLogoSaved() {
                        DorvovexOnboardingJob.this.postResult(null);
                    }
                });
            }
            return null;
        }
    }

    /**
     * Private, so jobs are only created through DorvovexOnboardingJobParams.createJob.
     */
    private DorvovexOnboardingJob(JobParamsBuilder builder) {
        super(builder);
    }
}
