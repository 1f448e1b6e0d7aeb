package app.di;

import android.content.Context;

import app.callback.UserSettings2;
import app.feed.PrettyTimeFormatter;
import app.feed.ServiceUrls;
import app.nav.SettingsManager;
import de.lorletec.api.job.SendBeaconDataWorkerJob;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.api.interfaces.CourseApi;
import de.lorletec.core.api.interfaces.IntegrationsApi;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.api.service.HealthService;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.profile.AlbumDetailsJob;
import de.lorletec.core.jobs.profile.GetProfessionalProfilesListJob;
import de.lorletec.core.jobs.profile.GetProfileEventsJob;
import de.lorletec.core.jobs.profile.GetProfileEventsJobInjector;
import de.lorletec.core.jobs.profile.PoiProfileInjector;
import de.lorletec.core.jobs.profile.ProfileApiInjector;
import de.lorletec.core.jobs.profile.ProfileJobInjector;
import de.lorletec.core.jobs.profile.ProfileStreamInjector;
import de.lorletec.core.jobs.profile.PusherEventJob;
import de.lorletec.core.jobs.profile.TrackerInjector;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.ServiceDetailsActivity;
import de.lorletec.ui.base.BaseEventActivityInjector;
import de.lorletec.ui.base.TitleLayoutHelper;
import de.lorletec.ui.messages.VideoChat;
import de.lorletec.ui.profile.ProfileActivity;
import de.lorletec.ui.profile.SelectPoiActivity;
import de.lorletec.ui.videos.VideoActivity;
import de.lorletec.ui.videos.VideoAdapter;

import okhttp3.OkHttpClient;

/**
 * ComponentImpl is a private nested class, so code outside AppComponent2 cannot name it. Outside
 * code can use an instance only as an AppComponent or one of its supertypes.
 */
public final class AppComponent2 {

    // Injects the provided dependencies into activities, fragments, adapters and jobs.
    private static final class ComponentImpl implements AppComponent {
        /**
         * Every provider field below must be assigned before any inject method runs. Each inject
         * method calls get() on several of them. A null field throws NullPointerException partway
         * through, after the earlier injector calls in that method have already run.
         */
        dagger.internal.Provider<app.session.SessionStore> sessionStoreProvider;

        dagger.internal.Provider<app.feed.FeedLoader> feedLoaderProvider;

        dagger.internal.Provider<PoiApi> poiApiProvider;

        dagger.internal.Provider<SettingsManager> settingsManagerProvider;

        dagger.internal.Provider<PoiService> poiServiceProvider;

        dagger.internal.Provider<IntegrationsApi> integrationsApiProvider;

        dagger.internal.Provider<AuthService> authServiceProvider;

        dagger.internal.Provider<CourseApi> courseApiProvider;

        dagger.internal.Provider<xv.c_2> eventBusProvider;

        dagger.internal.Provider<ProfileService> profileServiceProvider;

        dagger.internal.Provider<app.api.ProfileApi2> profileApi2Provider;

        dagger.internal.Provider<app.api.ActivityApi2> activityApi2Provider;

        dagger.internal.Provider<app.image.GlideUtils> glideUtilsProvider;

        dagger.internal.Provider<PrettyTimeFormatter> prettyTimeFormatterProvider;

        dagger.internal.Provider<app.user.UserRepository> userRepositoryProvider;

        dagger.internal.Provider<app.user.UserPreferences> userPreferencesProvider;

        dagger.internal.Provider<ActivityApi> activityApiProvider;

        dagger.internal.Provider<Context> contextProvider;

        dagger.internal.Provider<com.google.gson.Gson> gsonProvider;

        dagger.internal.Provider<ConversationApi> conversationApiProvider;

        dagger.internal.Provider<app.feed.DeviceUuid> deviceUuidProvider;

        dagger.internal.Provider<app.country.CountrySettings> countrySettingsProvider;

        dagger.internal.Provider<app.profile.ProfileStore> profileStoreProvider;

        dagger.internal.Provider<ActivityService> activityServiceProvider;

        dagger.internal.Provider<app.country.ThemeManager> themeManagerProvider;

        dagger.internal.Provider<ConversationService> conversationServiceProvider;

        dagger.internal.Provider<UserSettings2> userSettingsProvider;

        dagger.internal.Provider<OkHttpClient> okHttpClientProvider;

        dagger.internal.Provider<NewsService> newsServiceProvider;

        dagger.internal.Provider<app.api.ServiceFactory> serviceFactoryProvider;

        dagger.internal.Provider<ProfileApi> profileApiProvider;

        dagger.internal.Provider<HealthService> healthServiceProvider;

        dagger.internal.Provider<app.nav.AuthDataStore> authDataStoreProvider;

        dagger.internal.Provider<ServiceUrls> serviceUrlsProvider;

        dagger.internal.Provider<app.ads.AdManager> adManagerProvider;

        dagger.internal.Provider<ProjectApi> projectApiProvider;

        dagger.internal.Provider<app.api.DeviceManager> deviceManagerProvider;

        dagger.internal.Provider<t5.k_2> jobManagerProvider;

        /**
         * This method fills a PoiPopularTimesJob. The ResultJobInjector pair (device UUID, auth
         * service) comes first, then the PoiJobInjector fields. Each get() runs now, at injection
         * time. If a provider throws, the exception propagates and the lines already run stay in
         * effect. The method returns the same instance it was given.
         */
        private de.lorletec.core.jobs.poi.PoiPopularTimesJob injectPoiJob(de.lorletec.core.jobs.poi.PoiPopularTimesJob poiPopularTimesJob) {
            de.lorletec.api.job.base.ResultJobInjector.injectDeviceUuid(poiPopularTimesJob, this.deviceUuidProvider.get());
            de.lorletec.api.job.base.ResultJobInjector.injectAuthService(poiPopularTimesJob, this.authServiceProvider.get());
            de.lorletec.core.jobs.poi.PoiJobInjector.injectPoiApi(poiPopularTimesJob, this.poiApiProvider.get());
            de.lorletec.core.jobs.poi.PoiJobInjector.injectSettings(poiPopularTimesJob, this.userSettingsProvider.get());
            de.lorletec.core.jobs.poi.PoiJobInjector.injectProfileStore(poiPopularTimesJob, this.profileStoreProvider.get());
            return poiPopularTimesJob;
        }

        /**
         * A SyncViewerDialogFragment receives user settings, the job manager, the device UUID and
         * the eventBusProvider value, all resolved eagerly. The method returns the same fragment.
         */
        private app.dialogs.SyncViewerDialogFragment injectSyncJob(app.dialogs.SyncViewerDialogFragment syncViewerDialogFragment) {
            app.dialogs.SyncViewerDialogFragmentInjector.injectUserSettings(syncViewerDialogFragment, this.userSettingsProvider.get());
            app.dialogs.SyncViewerDialogFragmentInjector.injectJobManager(syncViewerDialogFragment, this.jobManagerProvider.get());
            app.dialogs.SyncViewerDialogFragmentInjector.injectDeviceUuid(syncViewerDialogFragment, this.deviceUuidProvider.get());
            app.dialogs.SyncViewerDialogFragmentInjector.injectEventBus(syncViewerDialogFragment, this.eventBusProvider.get());
            return syncViewerDialogFragment;
        }

        /**
         * A BaseProfileFragment is filled through the shared fragment injectors:
         * BaseFragmentInjector, TitleLayoutHelper, then ProfileEditFragmentInjector.
         * TrainingEditFragment and ProfilePhotoFragment use the same four calls. Keep all three
         * methods in step when a field is added to one of these injectors.
         */
        private app.profiles.BaseProfileFragment injectBaseProfileFragment(app.profiles.BaseProfileFragment baseProfileFragment) {
            de.lorletec.ui.base.BaseFragmentInjector.injectEventBus(baseProfileFragment, this.eventBusProvider.get());
            TitleLayoutHelper.injectJobManager(baseProfileFragment, this.jobManagerProvider.get());
            de.lorletec.ui.profile.edit.ProfileEditFragmentInjector.injectDeviceUuid(baseProfileFragment, this.deviceUuidProvider.get());
            de.lorletec.ui.profile.edit.ProfileEditFragmentInjector.injectUserSettings(baseProfileFragment, this.userSettingsProvider.get());
            return baseProfileFragment;
        }

        /**
         * Injection goes from the most general injector to the most specific:
         * BaseActivityInjector, BaseEventActivityInjector, BaseJobActivityInjector, then
         * ProfileActivityMembersInjector and ProfileScreenInjector.
         */
        private ProfileActivity injectProfileActivity(ProfileActivity profileActivity) {
            de.lorletec.ui.base.BaseActivityInjector.injectDeviceUuid(profileActivity, this.deviceUuidProvider.get());
            // Wrapping the provider in DoubleCheck.lazy means userSettingsProvider.get() does not
            // run during injection. It runs the first time the activity calls get() on the Lazy.
            // After that, the Lazy returns the same cached object on every call, from any thread.
            // The next two lines follow the same rule for the job manager and the auth service.
            de.lorletec.ui.base.BaseActivityInjector.injectUserSettings(profileActivity, dagger.internal.DoubleCheck.lazy(this.userSettingsProvider));
            de.lorletec.ui.base.BaseActivityInjector.injectJobManager(profileActivity, dagger.internal.DoubleCheck.lazy(this.jobManagerProvider));
            de.lorletec.ui.base.BaseActivityInjector.injectAuthService(profileActivity, dagger.internal.DoubleCheck.lazy(this.authServiceProvider));
            BaseEventActivityInjector.injectEventBus(profileActivity, this.eventBusProvider.get());
            // jobManagerProvider.get() runs here, at injection time, unlike the Lazy passed to
            // BaseActivityInjector above. So the job manager is resolved on every ProfileActivity
            // injection, whatever that deferral does. The two job-manager references match only if
            // the binding is scoped.
            de.lorletec.ui.base.BaseJobActivityInjector.injectJobManager(profileActivity, this.jobManagerProvider.get());
            de.lorletec.ui.profile.ProfileActivityMembersInjector.injectPrettyTimeFormatter(profileActivity, this.prettyTimeFormatterProvider.get());
            de.lorletec.ui.profile.ProfileActivityMembersInjector.injectUserPreferences(profileActivity, this.userPreferencesProvider.get());
            // This line passes an eager userSettingsProvider.get(), while the base-class injector
            // above received a Lazy over the same provider. Both references point to one object
            // only if the userSettingsProvider binding is scoped. If it is not scoped, the
            // activity can hold two distinct settings objects.
            de.lorletec.ui.profile.ProfileActivityMembersInjector.injectUserSettings(profileActivity, this.userSettingsProvider.get());
            app.profilescreen.ProfileScreenInjector.injectThemeManager(profileActivity, this.themeManagerProvider.get());
            app.profilescreen.ProfileScreenInjector.injectUserRepository(profileActivity, this.userRepositoryProvider.get());
            app.profilescreen.ProfileScreenInjector.injectServiceUrls(profileActivity, this.serviceUrlsProvider.get());
            return profileActivity;
        }

        /**
         * SelectPoiActivity receives the base-activity set and the eventBusProvider value. It gets
         * no BaseJobActivityInjector call and no screen-specific fields.
         */
        private SelectPoiActivity injectSelectPoiActivity(SelectPoiActivity selectPoiActivity) {
            de.lorletec.ui.base.BaseActivityInjector.injectDeviceUuid(selectPoiActivity, this.deviceUuidProvider.get());
            de.lorletec.ui.base.BaseActivityInjector.injectUserSettings(selectPoiActivity, dagger.internal.DoubleCheck.lazy(this.userSettingsProvider));
            de.lorletec.ui.base.BaseActivityInjector.injectJobManager(selectPoiActivity, dagger.internal.DoubleCheck.lazy(this.jobManagerProvider));
            de.lorletec.ui.base.BaseActivityInjector.injectAuthService(selectPoiActivity, dagger.internal.DoubleCheck.lazy(this.authServiceProvider));
            BaseEventActivityInjector.injectEventBus(selectPoiActivity, this.eventBusProvider.get());
            return selectPoiActivity;
        }

        /**
         * In this document, the "authenticated-job sequence" means BaseJobInjector's
         * eventBusProvider value, followed by AuthenticatedJobInjector's device UUID and auth
         * service. VacationInvitationJob receives that sequence, then its own user settings and
         * profile API.
         */
        private de.lorletec.core.jobs.vacations.VacationInvitationJob injectVacationJob(de.lorletec.core.jobs.vacations.VacationInvitationJob vacationInvitationJob) {
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(vacationInvitationJob, this.eventBusProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectDeviceUuid(vacationInvitationJob, this.deviceUuidProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(vacationInvitationJob, this.authServiceProvider.get());
            de.lorletec.core.jobs.vacations.VacationInvitationJobInjector.injectUserSettings(vacationInvitationJob, this.userSettingsProvider.get());
            de.lorletec.core.jobs.vacations.VacationInvitationJobInjector.injectProfileApi(vacationInvitationJob, this.profileApiProvider.get());
            return vacationInvitationJob;
        }

        /**
         * AiTrainingNutritionAdjustJob receives the ResultJobInjector pair and an ActivityApi. No
         * eventBusProvider value is passed to it.
         */
        private de.lorletec.core.jobs.ai.AiTrainingNutritionAdjustJob injectAiJob(de.lorletec.core.jobs.ai.AiTrainingNutritionAdjustJob aiTrainingNutritionAdjustJob) {
            de.lorletec.api.job.base.ResultJobInjector.injectDeviceUuid(aiTrainingNutritionAdjustJob, this.deviceUuidProvider.get());
            de.lorletec.api.job.base.ResultJobInjector.injectAuthService(aiTrainingNutritionAdjustJob, this.authServiceProvider.get());
            de.lorletec.core.jobs.ai.ActivityTaskInjector.injectActivityApi(aiTrainingNutritionAdjustJob, this.activityApiProvider.get());
            return aiTrainingNutritionAdjustJob;
        }

        /**
         * ConversationStartJob receives the authenticated-job sequence, then the conversation API
         * and user settings through ConversationInjector.
         */
        private de.lorletec.core.jobs.profile.ConversationStartJob injectProfileJob(de.lorletec.core.jobs.profile.ConversationStartJob conversationStartJob) {
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(conversationStartJob, this.eventBusProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectDeviceUuid(conversationStartJob, this.deviceUuidProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(conversationStartJob, this.authServiceProvider.get());
            de.lorletec.core.jobs.profile.ConversationInjector.injectConversationApi(conversationStartJob, this.conversationApiProvider.get());
            de.lorletec.core.jobs.profile.ConversationInjector.injectUserSettings(conversationStartJob, this.userSettingsProvider.get());
            return conversationStartJob;
        }

        /**
         * GetContactDataJob receives the ResultJobInjector pair, then the profile API and user
         * settings through ProfileApiInjector.
         */
        private de.lorletec.core.jobs.profile.GetContactDataJob injectProfileUpdateJob(de.lorletec.core.jobs.profile.GetContactDataJob getContactDataJob) {
            de.lorletec.api.job.base.ResultJobInjector.injectDeviceUuid(getContactDataJob, this.deviceUuidProvider.get());
            de.lorletec.api.job.base.ResultJobInjector.injectAuthService(getContactDataJob, this.authServiceProvider.get());
            ProfileApiInjector.injectProfileApi(getContactDataJob, this.profileApiProvider.get());
            ProfileApiInjector.injectUserSettings(getContactDataJob, this.userSettingsProvider.get());
            return getContactDataJob;
        }

        /**
         * GetProfessionalProfilesListJob receives the authenticated-job sequence and the profile
         * API.
         */
        private GetProfessionalProfilesListJob injectProfessionalProfilesJob(GetProfessionalProfilesListJob getProfessionalProfilesListJob) {
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(getProfessionalProfilesListJob, this.eventBusProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectDeviceUuid(getProfessionalProfilesListJob, this.deviceUuidProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(getProfessionalProfilesListJob, this.authServiceProvider.get());
            de.lorletec.core.jobs.profile.GetProfessionalProfilesListJobInjector.injectProfileApi(getProfessionalProfilesListJob, this.profileApiProvider.get());
            return getProfessionalProfilesListJob;
        }

        /**
         * CourseDialogFragment receives only a device UUID and the theme manager.
         */
        private app.dialogs.CourseDialogFragment injectDqStatusJob(app.dialogs.CourseDialogFragment courseDialogFragment) {
            app.dialogs.CourseDialogFragmentInjector.injectDeviceUuid(courseDialogFragment, this.deviceUuidProvider.get());
            app.dialogs.CourseDialogFragmentInjector.injectThemeManager(courseDialogFragment, this.themeManagerProvider.get());
            return courseDialogFragment;
        }

        /**
         * NotificationsJob receives the ResultJobInjector pair, then a profile API through
         * TrainerInjector.
         */
        private app.notifications.NotificationsJob injectNotificationJob(app.notifications.NotificationsJob notificationsJob) {
            de.lorletec.api.job.base.ResultJobInjector.injectDeviceUuid(notificationsJob, this.deviceUuidProvider.get());
            de.lorletec.api.job.base.ResultJobInjector.injectAuthService(notificationsJob, this.authServiceProvider.get());
            app.inject.TrainerInjector.injectProfileApi(notificationsJob, this.profileApiProvider.get());
            return notificationsJob;
        }

        /**
         * GetProfileEventsJob reads both profileServiceProvider and newsServiceProvider, in
         * addition to the authenticated-job sequence.
         */
        private GetProfileEventsJob injectFollowJob(GetProfileEventsJob getProfileEventsJob) {
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(getProfileEventsJob, this.eventBusProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectDeviceUuid(getProfileEventsJob, this.deviceUuidProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(getProfileEventsJob, this.authServiceProvider.get());
            GetProfileEventsJobInjector.injectProfileService(getProfileEventsJob, this.profileServiceProvider.get());
            GetProfileEventsJobInjector.injectNewsService(getProfileEventsJob, this.newsServiceProvider.get());
            return getProfileEventsJob;
        }

        /**
         * SendBeaconDataWorkerJob gets no device UUID or auth service from this method. It
         * receives the profileApi2Provider value, the device manager, user settings and a user
         * core.
         */
        private SendBeaconDataWorkerJob injectSendBeaconDataWorkerJob(SendBeaconDataWorkerJob sendBeaconDataWorkerJob) {
            de.lorletec.api.job.SendBeaconDataWorkerJobInjector.injectProfileApi2(sendBeaconDataWorkerJob, this.profileApi2Provider.get());
            de.lorletec.api.job.SendBeaconDataWorkerJobInjector.injectDeviceManager(sendBeaconDataWorkerJob, this.deviceManagerProvider.get());
            de.lorletec.api.job.SendBeaconDataWorkerJobInjector.injectUserSettings(sendBeaconDataWorkerJob, this.userSettingsProvider.get());
            // The user-core value comes from a createUserCore() call on each injection, not from a
            // provider field. Each worker instance therefore receives the result of its own call.
            de.lorletec.api.job.SendBeaconDataWorkerJobInjector.injectUserCore(sendBeaconDataWorkerJob, createUserCore());
            return sendBeaconDataWorkerJob;
        }

        /**
         * WorkoutFragment receives only GlideUtils.
         */
        private app.workouts.WorkoutFragment injectWorkoutFragment(app.workouts.WorkoutFragment fragment) {
            app.workouts.WorkoutFragmentInjector.injectGlideUtils(fragment, this.glideUtilsProvider.get());
            return fragment;
        }

        /**
         * MealSuggestJob receives the ResultJobInjector pair, then the activityApi2Provider,
         * OkHttpClient and ServiceFactory values.
         */
        private app.ai.MealSuggestJob injectAiChatJob(app.ai.MealSuggestJob mealSuggestJob) {
            de.lorletec.api.job.base.ResultJobInjector.injectDeviceUuid(mealSuggestJob, this.deviceUuidProvider.get());
            de.lorletec.api.job.base.ResultJobInjector.injectAuthService(mealSuggestJob, this.authServiceProvider.get());
            app.ai.MealSuggestJobInjector.injectActivityApi2(mealSuggestJob, this.activityApi2Provider.get());
            app.ai.MealSuggestJobInjector.injectOkHttpClient(mealSuggestJob, this.okHttpClientProvider.get());
            app.ai.MealSuggestJobInjector.injectServiceFactory(mealSuggestJob, this.serviceFactoryProvider.get());
            return mealSuggestJob;
        }

        /**
         * ProfileActivityJob receives the authenticated-job sequence and the profile service.
         */
        private de.lorletec.core.jobs.profile.ProfileActivityJob injectProfileSearchJob(de.lorletec.core.jobs.profile.ProfileActivityJob profileActivityJob) {
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(profileActivityJob, this.eventBusProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectDeviceUuid(profileActivityJob, this.deviceUuidProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(profileActivityJob, this.authServiceProvider.get());
            de.lorletec.core.jobs.profile.ProfileActivityInjector.injectProfileService(profileActivityJob, this.profileServiceProvider.get());
            return profileActivityJob;
        }

        /**
         * ConversationLoadJob receives the authenticated-job sequence and the conversation API.
         */
        private de.lorletec.core.jobs.conversation.ConversationLoadJob injectConversationJob(de.lorletec.core.jobs.conversation.ConversationLoadJob conversationLoadJob) {
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(conversationLoadJob, this.eventBusProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectDeviceUuid(conversationLoadJob, this.deviceUuidProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(conversationLoadJob, this.authServiceProvider.get());
            de.lorletec.core.jobs.conversation.ConversationLoadJobInjector.injectConversationApi(conversationLoadJob, this.conversationApiProvider.get());
            return conversationLoadJob;
        }

        /**
         * GetUserActivitiesJob receives the authenticated-job sequence, the profile service and
         * user settings.
         */
        private de.lorletec.core.jobs.profile.GetUserActivitiesJob injectProfileEditJob(de.lorletec.core.jobs.profile.GetUserActivitiesJob getUserActivitiesJob) {
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(getUserActivitiesJob, this.eventBusProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectDeviceUuid(getUserActivitiesJob, this.deviceUuidProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(getUserActivitiesJob, this.authServiceProvider.get());
            de.lorletec.core.jobs.profile.GetUserActivitiesJobInjector.injectProfileService(getUserActivitiesJob, this.profileServiceProvider.get());
            de.lorletec.core.jobs.profile.GetUserActivitiesJobInjector.injectUserSettings(getUserActivitiesJob, this.userSettingsProvider.get());
            return getUserActivitiesJob;
        }

        /**
         * EditDialogFragment receives only user settings.
         */
        private app.dialogs.EditDialogFragment injectCalendarJob(app.dialogs.EditDialogFragment editFragment) {
            app.dialogs.EditDialogFragmentInjector.injectUserSettings(editFragment, this.userSettingsProvider.get());
            return editFragment;
        }

        /**
         * YearInReviewFragment receives only a device UUID, through HomeStateUtil.
         */
        private de.lorletec.ui.home.YearInReviewFragment injectHomeFragment(de.lorletec.ui.home.YearInReviewFragment homeYearInReviewFragment) {
            de.lorletec.ui.home.HomeStateUtil.injectDeviceUuid(homeYearInReviewFragment, this.deviceUuidProvider.get());
            return homeYearInReviewFragment;
        }

        /**
         * ProfileView receives GlideUtils, a device UUID and user settings.
         */
        private de.lorletec.ui.profile.ProfileView injectProfileFragment(de.lorletec.ui.profile.ProfileView profileView) {
            de.lorletec.ui.profile.ProfileViewInjector.injectGlideUtils(profileView, this.glideUtilsProvider.get());
            de.lorletec.ui.profile.ProfileViewInjector.injectDeviceUuid(profileView, this.deviceUuidProvider.get());
            de.lorletec.ui.profile.ProfileViewInjector.injectUserSettings(profileView, this.userSettingsProvider.get());
            return profileView;
        }

        /**
         * PusherEventJob receives the ResultJobInjector pair, then the session store through
         * TrackerInjector.
         */
        private PusherEventJob injectCoachJob(PusherEventJob pusherEventJob) {
            de.lorletec.api.job.base.ResultJobInjector.injectDeviceUuid(pusherEventJob, this.deviceUuidProvider.get());
            de.lorletec.api.job.base.ResultJobInjector.injectAuthService(pusherEventJob, this.authServiceProvider.get());
            TrackerInjector.injectSessionStore(pusherEventJob, this.sessionStoreProvider.get());
            return pusherEventJob;
        }

        /**
         * VideoActivity goes through the base-activity, event and job-activity injectors, then
         * receives the theme manager through VideoActivityAccessor.
         */
        private VideoActivity injectVideoActivity(VideoActivity videoActivity) {
            de.lorletec.ui.base.BaseActivityInjector.injectDeviceUuid(videoActivity, this.deviceUuidProvider.get());
            de.lorletec.ui.base.BaseActivityInjector.injectUserSettings(videoActivity, dagger.internal.DoubleCheck.lazy(this.userSettingsProvider));
            de.lorletec.ui.base.BaseActivityInjector.injectJobManager(videoActivity, dagger.internal.DoubleCheck.lazy(this.jobManagerProvider));
            de.lorletec.ui.base.BaseActivityInjector.injectAuthService(videoActivity, dagger.internal.DoubleCheck.lazy(this.authServiceProvider));
            BaseEventActivityInjector.injectEventBus(videoActivity, this.eventBusProvider.get());
            // This is the same eager jobManagerProvider.get() next to the Lazy from
            // BaseActivityInjector, as described in injectProfileActivity.
            de.lorletec.ui.base.BaseJobActivityInjector.injectJobManager(videoActivity, this.jobManagerProvider.get());
            de.lorletec.ui.videos.VideoActivityAccessor.injectThemeManager(videoActivity, this.themeManagerProvider.get());
            return videoActivity;
        }

        /**
         * TrainingEditFragment receives the same four calls as injectBaseProfileFragment.
         */
        private de.lorletec.ui.profile.edit.TrainingEditFragment injectEditProfileFragment(de.lorletec.ui.profile.edit.TrainingEditFragment editFragment) {
            de.lorletec.ui.base.BaseFragmentInjector.injectEventBus(editFragment, this.eventBusProvider.get());
            TitleLayoutHelper.injectJobManager(editFragment, this.jobManagerProvider.get());
            de.lorletec.ui.profile.edit.ProfileEditFragmentInjector.injectDeviceUuid(editFragment, this.deviceUuidProvider.get());
            de.lorletec.ui.profile.edit.ProfileEditFragmentInjector.injectUserSettings(editFragment, this.userSettingsProvider.get());
            return editFragment;
        }

        /**
         * CreateStatusJob receives the authenticated-job sequence and the profile service.
         */
        private de.lorletec.core.jobs.profile.stream.CreateStatusJob injectStreamJob(de.lorletec.core.jobs.profile.stream.CreateStatusJob createStatusJob) {
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(createStatusJob, this.eventBusProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectDeviceUuid(createStatusJob, this.deviceUuidProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(createStatusJob, this.authServiceProvider.get());
            de.lorletec.core.jobs.profile.stream.CreateStatusJobInjector.injectProfileService(createStatusJob, this.profileServiceProvider.get());
            return createStatusJob;
        }

        /**
         * ConversationListJob receives the authenticated-job sequence, then the conversation API,
         * profile store and user settings.
         */
        private de.lorletec.core.jobs.conversation.ConversationListJob injectConversationMessageJob(de.lorletec.core.jobs.conversation.ConversationListJob conversationListJob) {
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(conversationListJob, this.eventBusProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectDeviceUuid(conversationListJob, this.deviceUuidProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(conversationListJob, this.authServiceProvider.get());
            de.lorletec.core.jobs.conversation.ConversationListJobInjector.injectConversationApi(conversationListJob, this.conversationApiProvider.get());
            de.lorletec.core.jobs.conversation.ConversationListJobInjector.injectProfileStore(conversationListJob, this.profileStoreProvider.get());
            de.lorletec.core.jobs.conversation.ConversationListJobInjector.injectUserSettings(conversationListJob, this.userSettingsProvider.get());
            return conversationListJob;
        }

        /**
         * ProfileLoadJob takes the widest set of any job here: the ResultJobInjector pair plus
         * nine ProfileJobInjector values. That makes eleven provider calls, all resolved while the
         * job is injected.
         */
        private de.lorletec.core.jobs.profile.ProfileLoadJob injectProfileTabJob(de.lorletec.core.jobs.profile.ProfileLoadJob profileLoadJob) {
            de.lorletec.api.job.base.ResultJobInjector.injectDeviceUuid(profileLoadJob, this.deviceUuidProvider.get());
            de.lorletec.api.job.base.ResultJobInjector.injectAuthService(profileLoadJob, this.authServiceProvider.get());
            ProfileJobInjector.injectProfileApi(profileLoadJob, this.profileApiProvider.get());
            ProfileJobInjector.injectPoiService(profileLoadJob, this.poiServiceProvider.get());
            ProfileJobInjector.injectProjectApi(profileLoadJob, this.projectApiProvider.get());
            // authServiceProvider.get() is called a second time for this job; the first call goes
            // through ResultJobInjector above. These are two different injector methods, so
            // removing either line drops a different target. Both calls return one instance only
            // if the binding is scoped.
            ProfileJobInjector.injectAuthService(profileLoadJob, this.authServiceProvider.get());
            ProfileJobInjector.injectHealthService(profileLoadJob, this.healthServiceProvider.get());
            ProfileJobInjector.injectUserSettings(profileLoadJob, this.userSettingsProvider.get());
            ProfileJobInjector.injectIntegrationsApi(profileLoadJob, this.integrationsApiProvider.get());
            ProfileJobInjector.injectAuthDataStore(profileLoadJob, this.authDataStoreProvider.get());
            ProfileJobInjector.injectProfileStore(profileLoadJob, this.profileStoreProvider.get());
            return profileLoadJob;
        }

        /**
         * NewTrainingEditViewPagerAdapter receives only the profile store.
         */
        private app.training.NewTrainingEditViewPagerAdapter injectRecipeJob(app.training.NewTrainingEditViewPagerAdapter newTrainingEditViewPagerAdapter) {
            app.training.NewTrainingEditViewPagerAdapterInjector.injectProfileStore(newTrainingEditViewPagerAdapter, this.profileStoreProvider.get());
            return newTrainingEditViewPagerAdapter;
        }

        /**
         * After the base, event and job-activity injectors, MainActivityBaseInjector and
         * MainActivityInjector add country settings, the session store, the ad manager, service
         * URLs, Gson, a Lazy feed loader and the profile store.
         */
        private MainActivity injectMainActivity(MainActivity mainActivity) {
            de.lorletec.ui.base.BaseActivityInjector.injectDeviceUuid(mainActivity, this.deviceUuidProvider.get());
            de.lorletec.ui.base.BaseActivityInjector.injectUserSettings(mainActivity, dagger.internal.DoubleCheck.lazy(this.userSettingsProvider));
            de.lorletec.ui.base.BaseActivityInjector.injectJobManager(mainActivity, dagger.internal.DoubleCheck.lazy(this.jobManagerProvider));
            de.lorletec.ui.base.BaseActivityInjector.injectAuthService(mainActivity, dagger.internal.DoubleCheck.lazy(this.authServiceProvider));
            BaseEventActivityInjector.injectEventBus(mainActivity, this.eventBusProvider.get());
            // This is the same eager jobManagerProvider.get() next to the Lazy job manager, as
            // described in injectProfileActivity.
            de.lorletec.ui.base.BaseJobActivityInjector.injectJobManager(mainActivity, this.jobManagerProvider.get());
            app.main.MainActivityBaseInjector.injectCountrySettings(mainActivity, this.countrySettingsProvider.get());
            app.main.MainActivityBaseInjector.injectSessionStore(mainActivity, this.sessionStoreProvider.get());
            app.main.MainActivityBaseInjector.injectAdManager(mainActivity, this.adManagerProvider.get());
            app.main.MainActivityBaseInjector.injectServiceUrls(mainActivity, this.serviceUrlsProvider.get());
            de.lorletec.ui.MainActivityInjector.injectGson(mainActivity, this.gsonProvider.get());
            // The feed loader is passed as a Lazy, so feedLoaderProvider.get() does not run while
            // MainActivity is being injected. It runs on the first get() of the Lazy, and the
            // result is kept for later calls.
            de.lorletec.ui.MainActivityInjector.injectFeedLoader(mainActivity, dagger.internal.DoubleCheck.lazy(this.feedLoaderProvider));
            de.lorletec.ui.MainActivityInjector.injectProfileStore(mainActivity, this.profileStoreProvider.get());
            return mainActivity;
        }

        /**
         * SecondListConverter receives only Gson.
         */
        private app.typeconverters.SecondListConverter injectDialogFragment(app.typeconverters.SecondListConverter secondListConverter) {
            // Gson reaches the converter only through a Lazy, so gsonProvider is not touched until
            // the converter first asks for it.
            app.typeconverters.ListModelConverterInjector.injectGson(secondListConverter, dagger.internal.DoubleCheck.lazy(this.gsonProvider));
            return secondListConverter;
        }

        /**
         * ServiceDetailsActivity receives only the BaseActivityInjector set. It gets no
         * eventBusProvider value and no eager job manager, so its user settings, job manager and
         * auth service all stay behind a Lazy.
         */
        private ServiceDetailsActivity injectServiceDetailsActivity(ServiceDetailsActivity serviceDetailsActivity) {
            de.lorletec.ui.base.BaseActivityInjector.injectDeviceUuid(serviceDetailsActivity, this.deviceUuidProvider.get());
            de.lorletec.ui.base.BaseActivityInjector.injectUserSettings(serviceDetailsActivity, dagger.internal.DoubleCheck.lazy(this.userSettingsProvider));
            de.lorletec.ui.base.BaseActivityInjector.injectJobManager(serviceDetailsActivity, dagger.internal.DoubleCheck.lazy(this.jobManagerProvider));
            de.lorletec.ui.base.BaseActivityInjector.injectAuthService(serviceDetailsActivity, dagger.internal.DoubleCheck.lazy(this.authServiceProvider));
            return serviceDetailsActivity;
        }

        /**
         * VideoAdapter receives only the job manager, resolved eagerly.
         */
        private VideoAdapter injectVideoAdapter(VideoAdapter videoAdapter) {
            de.lorletec.ui.videos.VideoAdapterAccessor.injectJobManager(videoAdapter, this.jobManagerProvider.get());
            return videoAdapter;
        }

        /**
         * VacationAppointmentsJob receives the authenticated-job sequence and the course API.
         */
        private de.lorletec.core.jobs.vacations.VacationAppointmentsJob injectVacationsJob(de.lorletec.core.jobs.vacations.VacationAppointmentsJob vacationAppointmentsJob) {
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(vacationAppointmentsJob, this.eventBusProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectDeviceUuid(vacationAppointmentsJob, this.deviceUuidProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(vacationAppointmentsJob, this.authServiceProvider.get());
            de.lorletec.core.jobs.vacations.VacationAppointmentsJobInjector.injectCourseApi(vacationAppointmentsJob, this.courseApiProvider.get());
            return vacationAppointmentsJob;
        }

        /**
         * ConversationMessageJob receives the authenticated-job sequence and the conversation
         * service.
         */
        private de.lorletec.core.jobs.profile.ConversationMessageJob injectProfileStatusJob(de.lorletec.core.jobs.profile.ConversationMessageJob conversationMessageJob) {
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(conversationMessageJob, this.eventBusProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectDeviceUuid(conversationMessageJob, this.deviceUuidProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(conversationMessageJob, this.authServiceProvider.get());
            de.lorletec.core.jobs.profile.ConversationMessageJobInjector.injectConversationService(conversationMessageJob, this.conversationServiceProvider.get());
            return conversationMessageJob;
        }

        /**
         * AttendsListJob receives the authenticated-job sequence and the activity service.
         */
        private de.lorletec.core.jobs.activity.AttendsListJob injectActivityJob(de.lorletec.core.jobs.activity.AttendsListJob attendsListJob) {
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(attendsListJob, this.eventBusProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectDeviceUuid(attendsListJob, this.deviceUuidProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(attendsListJob, this.authServiceProvider.get());
            de.lorletec.core.jobs.activity.AttendsListJobInjector.injectActivityService(attendsListJob, this.activityServiceProvider.get());
            return attendsListJob;
        }

        /**
         * ProfileSyncJob receives the authenticated-job sequence, then five PoiProfileInjector
         * fields, including both the profile and POI services.
         */
        private de.lorletec.core.jobs.profile.ProfileSyncJob injectProfileCountJob(de.lorletec.core.jobs.profile.ProfileSyncJob profileSyncJob) {
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(profileSyncJob, this.eventBusProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectDeviceUuid(profileSyncJob, this.deviceUuidProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(profileSyncJob, this.authServiceProvider.get());
            PoiProfileInjector.injectProfileService(profileSyncJob, this.profileServiceProvider.get());
            PoiProfileInjector.injectPoiService(profileSyncJob, this.poiServiceProvider.get());
            PoiProfileInjector.injectUserSettings(profileSyncJob, this.userSettingsProvider.get());
            PoiProfileInjector.injectSettingsManager(profileSyncJob, this.settingsManagerProvider.get());
            PoiProfileInjector.injectProfileStore(profileSyncJob, this.profileStoreProvider.get());
            return profileSyncJob;
        }

        /**
         * ProfilePhotoFragment receives the shared profile-edit fragment calls, then the auth data
         * store and profile store.
         */
        private de.lorletec.ui.profile.edit.ProfilePhotoFragment injectProfilePhotoFragment(de.lorletec.ui.profile.edit.ProfilePhotoFragment photoFragment) {
            de.lorletec.ui.base.BaseFragmentInjector.injectEventBus(photoFragment, this.eventBusProvider.get());
            TitleLayoutHelper.injectJobManager(photoFragment, this.jobManagerProvider.get());
            de.lorletec.ui.profile.edit.ProfileEditFragmentInjector.injectDeviceUuid(photoFragment, this.deviceUuidProvider.get());
            de.lorletec.ui.profile.edit.ProfileEditFragmentInjector.injectUserSettings(photoFragment, this.userSettingsProvider.get());
            de.lorletec.ui.profile.edit.ProfilePhotoFragmentInjector.injectAuthDataStore(photoFragment, this.authDataStoreProvider.get());
            de.lorletec.ui.profile.edit.ProfilePhotoFragmentInjector.injectProfileStore(photoFragment, this.profileStoreProvider.get());
            return photoFragment;
        }

        /**
         * WorkoutDetailsFragment receives GlideUtils through WorkoutBaseFragmentInjector first,
         * then the theme manager.
         */
        private app.workouts.WorkoutDetailsFragment injectWorkoutDetailsFragment(app.workouts.WorkoutDetailsFragment fragment) {
            app.workouts.WorkoutBaseFragmentInjector.injectGlideUtils(fragment, this.glideUtilsProvider.get());
            app.workouts.WorkoutDetailsFragmentInjector.injectThemeManager(fragment, this.themeManagerProvider.get());
            return fragment;
        }

        /**
         * BonusPointsFragment receives five values through BonusFragmentInjector, then service
         * URLs through BonusPointsFragmentInjector.
         */
        private app.bonus.BonusPointsFragment injectCheckInFragment(app.bonus.BonusPointsFragment bonusPointsFragment) {
            app.bonus.BonusFragmentInjector.injectUserSettings(bonusPointsFragment, this.userSettingsProvider.get());
            app.bonus.BonusFragmentInjector.injectDeviceUuid(bonusPointsFragment, this.deviceUuidProvider.get());
            app.bonus.BonusFragmentInjector.injectPrettyTimeFormatter(bonusPointsFragment, this.prettyTimeFormatterProvider.get());
            app.bonus.BonusFragmentInjector.injectEventBus(bonusPointsFragment, this.eventBusProvider.get());
            app.bonus.BonusFragmentInjector.injectJobManager(bonusPointsFragment, this.jobManagerProvider.get());
            app.bonus.BonusPointsFragmentInjector.injectServiceUrls(bonusPointsFragment, this.serviceUrlsProvider.get());
            return bonusPointsFragment;
        }

        /**
         * AlbumDetailsJob receives the ResultJobInjector pair, then the profile API, user settings
         * and settings manager through ProfileStreamInjector.
         */
        private AlbumDetailsJob injectAlbumJob(AlbumDetailsJob albumDetailsJob) {
            de.lorletec.api.job.base.ResultJobInjector.injectDeviceUuid(albumDetailsJob, this.deviceUuidProvider.get());
            de.lorletec.api.job.base.ResultJobInjector.injectAuthService(albumDetailsJob, this.authServiceProvider.get());
            ProfileStreamInjector.injectProfileApi(albumDetailsJob, this.profileApiProvider.get());
            ProfileStreamInjector.injectUserSettings(albumDetailsJob, this.userSettingsProvider.get());
            ProfileStreamInjector.injectSettingsManager(albumDetailsJob, this.settingsManagerProvider.get());
            return albumDetailsJob;
        }

        /**
         * VideoChat receives all six of its values eagerly through VideoChatInjector, with no
         * base-activity injector calls.
         */
        private VideoChat injectVideoChatActivity(VideoChat videoChat) {
            de.lorletec.ui.messages.VideoChatInjector.injectJobManager(videoChat, this.jobManagerProvider.get());
            de.lorletec.ui.messages.VideoChatInjector.injectEventBus(videoChat, this.eventBusProvider.get());
            de.lorletec.ui.messages.VideoChatInjector.injectSessionStore(videoChat, this.sessionStoreProvider.get());
            de.lorletec.ui.messages.VideoChatInjector.injectUserSettings(videoChat, this.userSettingsProvider.get());
            de.lorletec.ui.messages.VideoChatInjector.injectGson(videoChat, this.gsonProvider.get());
            de.lorletec.ui.messages.VideoChatInjector.injectDeviceUuid(videoChat, this.deviceUuidProvider.get());
            return videoChat;
        }

        /**
         * ProfileDetailJob receives the authenticated-job sequence and the profile service.
         */
        private de.lorletec.core.jobs.profile.ProfileDetailJob injectProfileDetailJob(de.lorletec.core.jobs.profile.ProfileDetailJob profileDetailJob) {
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(profileDetailJob, this.eventBusProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectDeviceUuid(profileDetailJob, this.deviceUuidProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(profileDetailJob, this.authServiceProvider.get());
            de.lorletec.core.jobs.profile.ProfileDetailJobInjector.injectProfileService(profileDetailJob, this.profileServiceProvider.get());
            return profileDetailJob;
        }
    }
}
