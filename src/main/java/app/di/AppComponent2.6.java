package app.di;

import android.content.Context;

import app.cache2.CacheManager;
import content.ContentRepository;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.AuthApi;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.api.interfaces.CourseApi;
import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.api.interfaces.IntegrationsApi;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.interfaces.ShopApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.api.service.CategoryService;
import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.api.service.HealthService;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.api.service.UserService;
import de.lorletec.core.jobs.poi.GetPoiListGeneralJob;
import de.lorletec.core.jobs.profile.AvatarJobInjector;
import de.lorletec.core.jobs.profile.ChangeProfessionalProjectJob;
import de.lorletec.core.jobs.profile.ConversationServiceInjector;
import de.lorletec.core.jobs.profile.ProfileRefreshJobInjector;
import de.lorletec.core.jobs.profile.ProfileSettingsSyncJobInjector;
import de.lorletec.core.jobs.profile.ProfileUpdateJob;
import de.lorletec.core.jobs.profile.ProfileUpdateJob2;
import de.lorletec.core.jobs.profile.SyncJobInjector;
import de.lorletec.core.jobs.profile.UpdateAvatarJob;
import de.lorletec.ui.base.JobActivityInjector;
import de.lorletec.ui.base.TitleLayoutHelper;
import de.lorletec.ui.gyms.courses.CourseDetailsActivity;
import de.lorletec.ui.gyms.filter.SearchFilterActivity;
import de.lorletec.ui.magazine.MagazineListActivity;
import de.lorletec.ui.messages.adapters.ConversationAdapter;

import prefs.LocationStore;

import settings.UserSettings;

/**
 * Only a container: ComponentImpl is private, so code outside this file can reach it only as an
 * AppComponent.
 */
public final class AppComponent2 {

    /**
     * Member injection for jobs, activities, fragments, dialogs and views.
     */
    private static final class ComponentImpl implements AppComponent {
        /**
         * One provider per dependency. These fields are not final and are not assigned in this
         * file, so each must hold a provider before any inject method that reads it runs;
         * otherwise the get() call throws NullPointerException. Every get() is read at injection
         * time, so a target keeps whatever instance it received then.
         */
        ki.e_2<messaging.MessageRepository> messageRepository;
        ki.e_2<LocationStore> locationStore;
        ki.e_2<PoiService> poiService;
        ki.e_2<IntegrationsApi> integrationsApi;
        ki.e_2<HealthApi> healthApi;
        ki.e_2<AuthService> authService;
        ki.e_2<CourseApi> courseApi;
        ki.e_2<NewsApi> newsApi;
        ki.e_2<media.MediaManager> mediaManager;
        ki.e_2<queue.JobQueue> jobQueue;
        ki.e_2<ProfileService> profileService;
        ki.e_2<images.ImageLoader> imageLoader;
        ki.e_2<dates.DateFormatter> dateFormatter;
        ki.e_2<CacheManager> cacheManager;
        ki.e_2<location.LocationTracker> locationTracker;
        ki.e_2<location.LocationHelper> locationHelper;
        ki.e_2<ActivityApi> activityApi;
        ki.e_2<Context> context;
        ki.e_2<com.google.gson.Gson> gson;
        ki.e_2<ConversationApi> conversationApi;
        ki.e_2<prefs.AppPreferences> preferences;
        ki.e_2<appconfig.ConfigRepository> configRepository;
        ki.e_2<connectivity.NetworkMonitor> networkMonitor;
        ki.e_2<ActivityService> activityService;
        ki.e_2<appconfig.ThemeProvider> themeProvider;
        ki.e_2<ConversationService> conversationService;
        ki.e_2<UserSettings> userSettings;
        ki.e_2<UserService> userService;
        ki.e_2<NewsService> newsService;
        ki.e_2<AuthApi> authApi;
        ki.e_2<ProfileApi> profileApi;
        ki.e_2<CategoryService> categoryService;
        ki.e_2<ShopApi> shopApi;
        ki.e_2<music.MusicService> musicService;
        ki.e_2<HealthService> healthService;
        ki.e_2<prefs.AccountStore> accountStore;
        ki.e_2<ContentRepository> contentRepository;
        ki.e_2<ProjectApi> projectApi;
        ki.e_2<tracking.AppTracker> tracker;
        private final AppComponent2.ComponentImpl self = this;

        /**
         * Authenticated-job pattern: the job queue comes from BaseJobInjector, then preferences
         * and the auth service from AuthenticatedJobInjector, then the job's own dependencies.
         * Every job filled through AuthenticatedJobInjector opens with these same three calls, so
         * change them together. The argument is returned after filling, so callers can use the
         * result in its place.
         */
        private de.lorletec.core.jobs.user.ChangePasswordJob injectUserJob(de.lorletec.core.jobs.user.ChangePasswordJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(job, jobQueue.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(job, preferences.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authService.get());
            de.lorletec.core.jobs.user.ChangePasswordJobInjector.setUserService(job, userService.get());
            return job;
        }

        private de.lorletec.core.jobs.event.WodPhotoUploadJob injectEventJob(de.lorletec.core.jobs.event.WodPhotoUploadJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(job, jobQueue.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(job, preferences.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authService.get());
            de.lorletec.core.jobs.event.WodPhotoUploadJobInjector.injectNewsService(job, newsService.get());
            return job;
        }

        private ConversationAdapter injectConversationAdapter(ConversationAdapter adapter) {
            de.lorletec.ui.messages.adapters.ConversationAdapterInjector.injectDateFormatter(adapter, dateFormatter.get());
            de.lorletec.ui.messages.adapters.ConversationAdapterInjector.injectImageLoader(adapter, imageLoader.get());
            de.lorletec.ui.messages.adapters.ConversationAdapterInjector.injectThemeProvider(adapter, themeProvider.get());
            de.lorletec.ui.messages.adapters.ConversationAdapterInjector.injectNetworkMonitor(adapter, networkMonitor.get());
            return adapter;
        }

        /**
         * Api-job pattern: preferences and the auth service come from ApiJobInjector, and no job
         * queue is injected. The same opening is used for IntegrationSyncJob, AiChatJob,
         * GetProfileJob, ChangeProfessionalProjectJob, CreateConversationJob, ProfileActionJob and
         * GetProjectJob. Keep jobs in this family apart from the BaseJobInjector ones when adding
         * a step.
         */
        private de.lorletec.core.jobs.poi.GetPoiJob injectPoiJob(de.lorletec.core.jobs.poi.GetPoiJob job) {
            de.lorletec.api.job.base.ApiJobInjector.injectPrefs(job, preferences.get());
            de.lorletec.api.job.base.ApiJobInjector.injectAuthService(job, authService.get());
            de.lorletec.core.jobs.poi.GetPoiJobInjector.injectLocationStore(job, locationStore.get());
            return job;
        }

        private de.lorletec.core.jobs.music.GetMusicJob injectMusicJob(de.lorletec.core.jobs.music.GetMusicJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(job, jobQueue.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(job, preferences.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authService.get());
            de.lorletec.core.jobs.music.GetMusicJobInjector.injectMusicService(job, musicService.get());
            return job;
        }

        private de.lorletec.core.jobs.auth.AuthJob injectAuthJob(de.lorletec.core.jobs.auth.AuthJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(job, jobQueue.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(job, preferences.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authService.get());
            de.lorletec.core.jobs.auth.AuthJobInjector.injectAuthApi(job, authApi.get());
            return job;
        }

        /**
         * Base-activity steps. These are repeated verbatim in injectSearchFilterActivity, and
         * without the job-queue and tracked-activity steps in injectCourseDetailsActivity. None of
         * these methods calls a shared helper, so a new base dependency must be added to all
         * three. User settings, the tracker and the auth service are passed through ki.a_2.b
         * rather than get(), and each setter's parameter type is matched to that form, so keep it
         * when editing.
         */
        private MagazineListActivity injectMagazineListActivity(MagazineListActivity activity) {
            de.lorletec.ui.base.BaseActivityInjector.injectPreferences(activity, preferences.get());
            de.lorletec.ui.base.BaseActivityInjector.injectUserSettings(activity, ki.a_2.b(userSettings));
            de.lorletec.ui.base.BaseActivityInjector.injectTracker(activity, ki.a_2.b(tracker));
            de.lorletec.ui.base.BaseActivityInjector.injectAuthService(activity, ki.a_2.b(authService));
            JobActivityInjector.injectJobQueue(activity, jobQueue.get());
            // The tracker is set a second time, here from get() and into TrackedActivityInjector's
            // slot. The two slots are filled by separate reads of the same provider.
            de.lorletec.ui.base.TrackedActivityInjector.injectTracker(activity, tracker.get());
            de.lorletec.ui.magazine.MagazineListActivityInjector.injectThemeProvider(activity, themeProvider.get());
            return activity;
        }

        private account.AccountSettingsView injectAccountSettingsView(account.AccountSettingsView view) {
            account.AccountSettingsViewInjector.injectUserSettings(view, userSettings.get());
            return view;
        }

        private SearchFilterActivity injectSearchFilterActivity(SearchFilterActivity activity) {
            de.lorletec.ui.base.BaseActivityInjector.injectPreferences(activity, preferences.get());
            de.lorletec.ui.base.BaseActivityInjector.injectUserSettings(activity, ki.a_2.b(userSettings));
            de.lorletec.ui.base.BaseActivityInjector.injectTracker(activity, ki.a_2.b(tracker));
            de.lorletec.ui.base.BaseActivityInjector.injectAuthService(activity, ki.a_2.b(authService));
            JobActivityInjector.injectJobQueue(activity, jobQueue.get());
            de.lorletec.ui.base.TrackedActivityInjector.injectTracker(activity, tracker.get());
            de.lorletec.ui.gyms.filter.SearchFilterActivityFields.setServiceLoader(activity, locationHelper.get());
            de.lorletec.ui.gyms.filter.SearchFilterActivityFields.setAdsController(activity, themeProvider.get());
            return activity;
        }

        private UpdateAvatarJob injectUpdateAvatarJob(UpdateAvatarJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(job, jobQueue.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(job, preferences.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authService.get());
            AvatarJobInjector.injectProfileService(job, profileService.get());
            AvatarJobInjector.injectUserSettings(job, userSettings.get());
            return job;
        }

        private de.lorletec.ui.home.blocks.ai.AiChatBlock injectAiChatBlock(de.lorletec.ui.home.blocks.ai.AiChatBlock block) {
            de.lorletec.ui.home.blocks.ai.AiChatBlockInjector.injectContentRepository(block, contentRepository.get());
            de.lorletec.ui.home.blocks.ai.AiChatBlockInjector.injectUserSettings(block, userSettings.get());
            return block;
        }

        /**
         * Fragment base steps: the job queue goes through BaseFragmentInjector and the tracker
         * through TitleLayoutHelper. The three message steps after them are duplicated in
         * injectConversationFragment rather than shared, so a dependency added here must be added
         * there too.
         */
        private de.lorletec.ui.messages.BaseMessagesFragment injectBaseMessagesFragment(de.lorletec.ui.messages.BaseMessagesFragment fragment) {
            de.lorletec.ui.base.BaseFragmentInjector.injectJobQueue(fragment, jobQueue.get());
            TitleLayoutHelper.injectTracker(fragment, tracker.get());
            de.lorletec.ui.messages.BaseMessagesFragmentInjector.injectUserSettings(fragment, userSettings.get());
            de.lorletec.ui.messages.BaseMessagesFragmentInjector.injectPreferences(fragment, preferences.get());
            de.lorletec.ui.messages.BaseMessagesFragmentInjector.injectMessageRepository(fragment, messageRepository.get());
            return fragment;
        }

        private de.lorletec.core.jobs.activity.ActivityJob injectActivityJob(de.lorletec.core.jobs.activity.ActivityJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(job, jobQueue.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(job, preferences.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authService.get());
            de.lorletec.core.jobs.ai.ActivityJobInjector.injectActivityService(job, activityService.get());
            return job;
        }

        private de.lorletec.core.jobs.playlists.GetPlaylistsJob injectPlaylistsJob(de.lorletec.core.jobs.playlists.GetPlaylistsJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(job, jobQueue.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(job, preferences.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authService.get());
            de.lorletec.core.jobs.music.GetPlaylistsJobInjector.injectNewsService(job, newsService.get());
            de.lorletec.core.jobs.music.GetPlaylistsJobInjector.injectContentRepository(job, contentRepository.get());
            return job;
        }

        private de.lorletec.ui.profile.edit.ProfileEditView injectProfileEditView(de.lorletec.ui.profile.edit.ProfileEditView view) {
            de.lorletec.ui.profile.edit.ProfileEditViewInjector.injectUserSettings(view, userSettings.get());
            return view;
        }

        /**
         * The jobs core is not read from a provider field. createJobsCore() is called once for
         * each injected view.
         */
        private feed.FeedView injectFeedView(feed.FeedView view) {
            feed.FeedViewInjector.injectUserSettings(view, userSettings.get());
            feed.FeedViewInjector.injectConfigRepository(view, configRepository.get());
            feed.FeedViewInjector.injectJobsCore(view, createJobsCore());
            return view;
        }

        private de.lorletec.core.integrations.IntegrationSyncJob injectIntegrationSyncJob(de.lorletec.core.integrations.IntegrationSyncJob job) {
            de.lorletec.api.job.base.ApiJobInjector.injectPrefs(job, preferences.get());
            de.lorletec.api.job.base.ApiJobInjector.injectAuthService(job, authService.get());
            de.lorletec.core.integrations.IntegrationSyncJobInjector.injectNetworkMonitor(job, networkMonitor.get());
            de.lorletec.core.integrations.IntegrationSyncJobInjector.injectIntegrationsApi(job, integrationsApi.get());
            return job;
        }

        /**
         * Dialog base steps: the job queue and tracker both go through BaseDialogInjector.
         * injectImageUploadDialog opens with the same two calls.
         */
        private gymfilter.FilterDialog injectFilterDialog(gymfilter.FilterDialog dialog) {
            de.lorletec.ui.base.BaseDialogInjector.injectJobQueue(dialog, jobQueue.get());
            de.lorletec.ui.base.BaseDialogInjector.injectTracker(dialog, tracker.get());
            gymfilter.FilterDialogInjector.injectLocationHelper(dialog, locationHelper.get());
            gymfilter.FilterDialogInjector.injectThemeProvider(dialog, themeProvider.get());
            return dialog;
        }

        /**
         * ProfileUpdateJob is filled through ProfileRefreshJobInjector, while ProfileUpdateJob2
         * goes through SyncJobInjector. The two take different dependency sets, so neither method
         * can stand in for the other.
         */
        private ProfileUpdateJob injectProfileUpdateJob(ProfileUpdateJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(job, jobQueue.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(job, preferences.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authService.get());
            ProfileRefreshJobInjector.injectProjectApi(job, projectApi.get());
            ProfileRefreshJobInjector.injectProfileService(job, profileService.get());
            ProfileRefreshJobInjector.injectUserSettings(job, userSettings.get());
            ProfileRefreshJobInjector.injectLocationStore(job, locationStore.get());
            // The sync helper comes from profileSyncHelper() on each call, not from a provider
            // field. injectChangeProfessionalProjectJob obtains its helper the same way.
            ProfileRefreshJobInjector.injectProfileSyncHelper(job, profileSyncHelper());
            ProfileRefreshJobInjector.injectAccountStore(job, accountStore.get());
            ProfileRefreshJobInjector.injectMediaManager(job, mediaManager.get());
            ProfileRefreshJobInjector.injectConfigRepository(job, configRepository.get());
            return job;
        }

        private de.lorletec.core.jobs.ai.AiChatJob injectAiChatJob(de.lorletec.core.jobs.ai.AiChatJob job) {
            de.lorletec.api.job.base.ApiJobInjector.injectPrefs(job, preferences.get());
            de.lorletec.api.job.base.ApiJobInjector.injectAuthService(job, authService.get());
            de.lorletec.core.jobs.ai.AiChatJobInjector.injectUserSettings(job, userSettings.get());
            de.lorletec.core.jobs.ai.AiChatJobInjector.injectActivityApi(job, activityApi.get());
            // Gson is passed through ki.a_2.b here and in injectImageUploadFragment, but through
            // get() in injectProfileUpdateJob2. Each call's form matches its injector's parameter
            // type.
            de.lorletec.core.jobs.ai.AiChatJobInjector.injectGson(job, ki.a_2.b(gson));
            return job;
        }

        /**
         * This does not call injectBaseMessagesFragment. It repeats that method's five steps
         * itself and then adds the theme provider, so keep those first five steps identical to it.
         */
        private de.lorletec.ui.messages.ConversationFragment injectConversationFragment(de.lorletec.ui.messages.ConversationFragment fragment) {
            de.lorletec.ui.base.BaseFragmentInjector.injectJobQueue(fragment, jobQueue.get());
            TitleLayoutHelper.injectTracker(fragment, tracker.get());
            de.lorletec.ui.messages.BaseMessagesFragmentInjector.injectUserSettings(fragment, userSettings.get());
            de.lorletec.ui.messages.BaseMessagesFragmentInjector.injectPreferences(fragment, preferences.get());
            de.lorletec.ui.messages.BaseMessagesFragmentInjector.injectMessageRepository(fragment, messageRepository.get());
            de.lorletec.ui.messages.ConversationFragmentInjector.injectThemeProvider(fragment, themeProvider.get());
            return fragment;
        }

        /**
         * Api-job family, so no job queue is injected.
         */
        private de.lorletec.core.jobs.profile.GetProfileJob injectGetProfileJob(de.lorletec.core.jobs.profile.GetProfileJob job) {
            de.lorletec.api.job.base.ApiJobInjector.injectPrefs(job, preferences.get());
            de.lorletec.api.job.base.ApiJobInjector.injectAuthService(job, authService.get());
            de.lorletec.core.jobs.profile.GetProfileJobInjector.injectProfileApi(job, profileApi.get());
            de.lorletec.core.jobs.profile.GetProfileJobInjector.injectProjectApi(job, projectApi.get());
            de.lorletec.core.jobs.profile.GetProfileJobInjector.injectUserSettings(job, userSettings.get());
            de.lorletec.core.jobs.profile.GetProfileJobInjector.injectAccountStore(job, accountStore.get());
            // The auth service is set a second time, into GetProfileJobInjector's own slot, from a
            // separate get() than the ApiJobInjector call above. Whether both slots hold the same
            // instance depends on how that provider is scoped.
            de.lorletec.core.jobs.profile.GetProfileJobInjector.injectAuthService(job, authService.get());
            return job;
        }

        /**
         * Authenticated-job family, unlike the single-POI GetPoiJob, which gets no job queue.
         * GetPoiListGeneralJob takes the same opening but no user settings.
         */
        private de.lorletec.core.jobs.poi.GetPoiListJob injectPoiListJob(de.lorletec.core.jobs.poi.GetPoiListJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(job, jobQueue.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(job, preferences.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authService.get());
            de.lorletec.core.jobs.poi.GetPoiListJobInjector.injectPoiService(job, poiService.get());
            de.lorletec.core.jobs.poi.GetPoiListJobInjector.injectUserSettings(job, userSettings.get());
            return job;
        }

        /**
         * Unlike the other fragments, the tracker is set through ImageUploadFragmentInjector
         * rather than TitleLayoutHelper. Gson and user settings go through ki.a_2.b, while
         * preferences and the tracker use get().
         */
        private upload.ImageUploadFragment injectImageUploadFragment(upload.ImageUploadFragment fragment) {
            de.lorletec.ui.base.BaseFragmentInjector.injectJobQueue(fragment, jobQueue.get());
            upload.ImageUploadFragmentInjector.injectPreferences(fragment, preferences.get());
            upload.ImageUploadFragmentInjector.injectTracker(fragment, tracker.get());
            upload.ImageUploadFragmentInjector.injectGson(fragment, ki.a_2.b(gson));
            upload.ImageUploadFragmentInjector.injectUserSettings(fragment, ki.a_2.b(userSettings));
            return fragment;
        }

        private profileedit.ProfileDetailsFragment injectProfileDetailsFragment(profileedit.ProfileDetailsFragment fragment) {
            de.lorletec.ui.base.BaseFragmentInjector.injectJobQueue(fragment, jobQueue.get());
            TitleLayoutHelper.injectTracker(fragment, tracker.get());
            de.lorletec.ui.profile.edit.ProfileDetailsFragmentInjector.injectPreferences(fragment, preferences.get());
            de.lorletec.ui.profile.edit.ProfileDetailsFragmentInjector.injectUserSettings(fragment, userSettings.get());
            return fragment;
        }

        private de.lorletec.core.jobs.profile.ProfileConversationJob injectProfileConversationJob(de.lorletec.core.jobs.profile.ProfileConversationJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(job, jobQueue.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(job, preferences.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authService.get());
            ConversationServiceInjector.injectConversationService(job, conversationService.get());
            return job;
        }

        /**
         * Api-job family, so no job queue is injected. This is the only other injection that takes
         * a helper from profileSyncHelper().
         */
        private ChangeProfessionalProjectJob injectChangeProfessionalProjectJob(ChangeProfessionalProjectJob job) {
            de.lorletec.api.job.base.ApiJobInjector.injectPrefs(job, preferences.get());
            de.lorletec.api.job.base.ApiJobInjector.injectAuthService(job, authService.get());
            ProfileSettingsSyncJobInjector.injectProfileService(job, profileService.get());
            ProfileSettingsSyncJobInjector.injectUserSettings(job, userSettings.get());
            ProfileSettingsSyncJobInjector.injectProfileSyncHelper(job, profileSyncHelper());
            return job;
        }

        private de.lorletec.core.jobs.conversation.CreateConversationJob injectCreateConversationJob(de.lorletec.core.jobs.conversation.CreateConversationJob job) {
            de.lorletec.api.job.base.ApiJobInjector.injectPrefs(job, preferences.get());
            de.lorletec.api.job.base.ApiJobInjector.injectAuthService(job, authService.get());
            de.lorletec.core.jobs.conversation.CreateConversationJobInjector.injectConversationApi(job, conversationApi.get());
            de.lorletec.core.jobs.conversation.CreateConversationJobInjector.injectProfileApi(job, profileApi.get());
            de.lorletec.core.jobs.conversation.CreateConversationJobInjector.injectHealthApi(job, healthApi.get());
            de.lorletec.core.jobs.conversation.CreateConversationJobInjector.injectUserSettings(job, userSettings.get());
            return job;
        }

        private de.lorletec.ui.dialog.ThemedDialog injectThemedDialog(de.lorletec.ui.dialog.ThemedDialog dialog) {
            de.lorletec.ui.dialog.ThemedDialogInjector.injectThemeProvider(dialog, themeProvider.get());
            return dialog;
        }

        private de.lorletec.core.jobs.profile.GetProfileDetailsJob injectProfileDetailsJob(de.lorletec.core.jobs.profile.GetProfileDetailsJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(job, jobQueue.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(job, preferences.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authService.get());
            de.lorletec.core.jobs.profile.GetProfileDetailsJobInjector.injectProfileService(job, profileService.get());
            return job;
        }

        private de.lorletec.core.jobs.category.GetCategoriesJob injectCategoriesJob(de.lorletec.core.jobs.category.GetCategoriesJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(job, jobQueue.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(job, preferences.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authService.get());
            de.lorletec.core.jobs.category.GetCategoriesJobInjector.injectCategoryService(job, categoryService.get());
            de.lorletec.core.jobs.category.GetCategoriesJobInjector.injectProfileService(job, profileService.get());
            de.lorletec.core.jobs.category.GetCategoriesJobInjector.injectUserSettings(job, userSettings.get());
            de.lorletec.core.jobs.category.GetCategoriesJobInjector.injectConfigRepository(job, configRepository.get());
            return job;
        }

        private upload.ImageUploadDialog injectImageUploadDialog(upload.ImageUploadDialog dialog) {
            de.lorletec.ui.base.BaseDialogInjector.injectJobQueue(dialog, jobQueue.get());
            de.lorletec.ui.base.BaseDialogInjector.injectTracker(dialog, tracker.get());
            app.media.ImageUploadDialogInjector.injectThemeProvider(dialog, themeProvider.get());
            return dialog;
        }

        private social.ProfileActionJob injectProfileActionJob(social.ProfileActionJob job) {
            de.lorletec.api.job.base.ApiJobInjector.injectPrefs(job, preferences.get());
            de.lorletec.api.job.base.ApiJobInjector.injectAuthService(job, authService.get());
            social.ProfileActionJobInjector.injectProfileApi(job, profileApi.get());
            social.ProfileActionJobInjector.injectUserSettings(job, userSettings.get());
            return job;
        }

        /**
         * This job takes the widest set of dependencies in this class: seven API or repository
         * handles plus user settings and the account store.
         */
        private de.lorletec.core.jobs.project.GetProjectJob injectProjectJob(de.lorletec.core.jobs.project.GetProjectJob job) {
            de.lorletec.api.job.base.ApiJobInjector.injectPrefs(job, preferences.get());
            de.lorletec.api.job.base.ApiJobInjector.injectAuthService(job, authService.get());
            de.lorletec.core.jobs.project.GetProjectJobInjector.injectUserSettings(job, userSettings.get());
            de.lorletec.core.jobs.project.GetProjectJobInjector.injectAccountStore(job, accountStore.get());
            de.lorletec.core.jobs.project.GetProjectJobInjector.injectContentRepository(job, contentRepository.get());
            de.lorletec.core.jobs.project.GetProjectJobInjector.injectCourseApi(job, courseApi.get());
            de.lorletec.core.jobs.project.GetProjectJobInjector.injectShopApi(job, shopApi.get());
            de.lorletec.core.jobs.project.GetProjectJobInjector.injectNewsApi(job, newsApi.get());
            de.lorletec.core.jobs.project.GetProjectJobInjector.injectProfileApi(job, profileApi.get());
            // Only this call passes the config repository through ki.a_2.b. injectFeedView,
            // injectProfileUpdateJob, injectCategoriesJob and injectDashboardFragment all use
            // get().
            de.lorletec.core.jobs.project.GetProjectJobInjector.injectConfigRepository(job, ki.a_2.b(configRepository));
            return job;
        }

        private dashboard.DashboardFragment injectDashboardFragment(dashboard.DashboardFragment fragment) {
            de.lorletec.ui.base.BaseFragmentInjector.injectJobQueue(fragment, jobQueue.get());
            TitleLayoutHelper.injectTracker(fragment, tracker.get());
            dashboard.DashboardFragmentInjector.injectPreferences(fragment, preferences.get());
            dashboard.DashboardFragmentInjector.injectDateFormatter(fragment, dateFormatter.get());
            dashboard.DashboardFragmentInjector.injectUserSettings(fragment, userSettings.get());
            dashboard.DashboardFragmentInjector.injectConfigRepository(fragment, configRepository.get());
            dashboard.DashboardFragmentInjector.injectThemeProvider(fragment, themeProvider.get());
            dashboard.DashboardFragmentInjector.injectLocationTracker(fragment, locationTracker.get());
            return fragment;
        }

        /**
         * Authenticated-job pattern followed by SyncJobInjector. Gson is read with get() here,
         * unlike the ki.a_2.b form used in injectAiChatJob.
         */
        private ProfileUpdateJob2 injectProfileUpdateJob2(ProfileUpdateJob2 job) {
            de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(job, jobQueue.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(job, preferences.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authService.get());
            SyncJobInjector.injectProfileService(job, profileService.get());
            SyncJobInjector.injectGson(job, gson.get());
            SyncJobInjector.injectUserSettings(job, userSettings.get());
            SyncJobInjector.injectTracker(job, tracker.get());
            return job;
        }

        private de.lorletec.ui.home.blocks.ai.AiSuggestionBlock injectAiSuggestionBlock(de.lorletec.ui.home.blocks.ai.AiSuggestionBlock block) {
            de.lorletec.ui.home.blocks.ai.AiSuggestionBlockInjector.injectContentRepository(block, contentRepository.get());
            return block;
        }

        /**
         * Takes the base-activity steps but no JobActivityInjector or TrackedActivityInjector
         * call. Its jobs core comes from createJobsCore() through BookingActivityInjector instead,
         * so it holds no job queue from this method.
         */
        private CourseDetailsActivity injectCourseDetailsActivity(CourseDetailsActivity activity) {
            de.lorletec.ui.base.BaseActivityInjector.injectPreferences(activity, preferences.get());
            de.lorletec.ui.base.BaseActivityInjector.injectUserSettings(activity, ki.a_2.b(userSettings));
            de.lorletec.ui.base.BaseActivityInjector.injectTracker(activity, ki.a_2.b(tracker));
            de.lorletec.ui.base.BaseActivityInjector.injectAuthService(activity, ki.a_2.b(authService));
            booking.BookingActivityInjector.injectJobsCore(activity, createJobsCore());
            de.lorletec.ui.gyms.courses.CourseDetailsActivityInjector.injectCacheManager(activity, cacheManager.get());
            de.lorletec.ui.gyms.courses.CourseDetailsActivityInjector.injectContentRepository(activity, contentRepository.get());
            return activity;
        }

        private de.lorletec.core.jobs.profile.GetHealthDataJob injectHealthDataJob(de.lorletec.core.jobs.profile.GetHealthDataJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(job, jobQueue.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(job, preferences.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authService.get());
            de.lorletec.core.jobs.profile.GetHealthDataJobInjector.injectHealthService(job, healthService.get());
            return job;
        }

        private GetPoiListGeneralJob injectPoiListGeneralJob(GetPoiListGeneralJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(job, jobQueue.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(job, preferences.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authService.get());
            de.lorletec.core.jobs.poi.GetPoiListGeneralJobInjector.injectPoiService(job, poiService.get());
            return job;
        }
    }
}
