package app.di;

import android.content.Context;

import app.selnotor.CurrentDayRoutinesDialog;
import app.selnotor.CurrentDayRoutinesInjector;
import app.deeplink2.DeepLinkHandlerSetters;
import app.deeplink2.MainDeepLinkHandler;
import app.media.BaseImageFragmentInjector;
import app.media.GalleryVideoFragment;
import app.profile.edit.BlockedUsersAdapter;
import app.profile.edit.BlockedUsersAdapterInjector;
import app.search.MediaListAdapter;
import app.search.MediaListAdapterUtil;
import app.ui.shop.ShopScreenFragment;
import app.ui.shop.ShopScreenInjector;
import app.ui.shop.ShopWebFragment;
import app.util2.BeaconCallbacks;
import checkin.result.VisionResultDialogBinder;
import checkin.result.VisionResultInjector;
import com.google.gson.Gson;
import app.country.CountrySettings;
import app.country.ThemeManager;
import de.tornevia.CustomTabActivityBinder;
import de.tornevia.CustomTabMainActivity;
import de.lorletec.api.job.base.BaseJobInjector;
import de.lorletec.api.job.base.ResultJobInjector;
import de.lorletec.beacons.BleBeaconsService;
import de.lorletec.beacons.BleBeaconsServiceAccessor;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.api.interfaces.CourseApi;
import de.lorletec.core.api.interfaces.IntegrationsApi;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.interfaces.MibenixApi;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.integrations.IntegrationsTargetInjector;
import de.lorletec.core.integrations.LoadIntegrationsStatusJob;
import de.lorletec.core.jobs.AuthenticatedJobInjector;
import de.lorletec.core.jobs.activity.DeleteActivityJob;
import de.lorletec.core.jobs.activity.DeleteActivityJobInjector;
import de.lorletec.core.jobs.conversation.ConversationInviteJob;
import de.lorletec.core.jobs.conversation.ConversationInviteJobInjector;
import de.lorletec.core.jobs.conversation.ConversationReadJob;
import de.lorletec.core.jobs.conversation.ConversationReadJobInjector;
import de.lorletec.core.jobs.course.CourseScheduleJob;
import de.lorletec.core.jobs.course.CourseScheduleJobInjector;
import de.lorletec.core.jobs.event.NewsEventsJob;
import de.lorletec.core.jobs.event.NewsEventsJobInjector;
import de.lorletec.core.jobs.event.MibenixJob;
import de.lorletec.core.jobs.event.MibenixJobInjector;
import de.lorletec.core.jobs.exercises.CreateWorkoutJob;
import de.lorletec.core.jobs.exercises.ExerciseFieldInjector;
import de.lorletec.core.jobs.poi.GeocodeCountryJob;
import de.lorletec.core.jobs.poi.PoiBaseJob;
import de.lorletec.core.jobs.poi.ProfileJobInjector;
import de.lorletec.core.jobs.profile.ActivityProfilesJob;
import de.lorletec.core.jobs.profile.ActivityServiceInjector;
import de.lorletec.core.jobs.profile.BlockUserJob;
import de.lorletec.core.jobs.profile.BlockUserJobInjector;
import de.lorletec.core.jobs.profile.CustomTagsJob;
import de.lorletec.core.jobs.profile.DataExportJobInjector2;
import de.lorletec.core.jobs.profile.LastWorkoutJob;
import de.lorletec.core.jobs.profile.LastWorkoutJobInjector;
import de.lorletec.core.jobs.profile.ProfileApiInjector2;
import de.lorletec.core.jobs.profile.ProfileSearchInjector;
import de.lorletec.core.jobs.profile.ProfileSearchJob;
import de.lorletec.core.jobs.profile.ProfileSearchJob2;
import de.lorletec.core.jobs.profile.ProfileStreamJob2;
import de.lorletec.core.jobs.profile.ProfileStreamJobInjector;
import de.lorletec.core.jobs.project.DorvovexOnboardingInjector;
import de.lorletec.core.jobs.project.DorvovexOnboardingJob;
import de.lorletec.core.jobs.vacations.CreateVacationJob;
import de.lorletec.core.jobs.vacations.CreateVacationJobInjector;
import de.lorletec.core.service.UploadServiceHelper;
import de.lorletec.core.service.VideoUploadService;
import de.lorletec.ui.base.ActivityEventInjector;
import de.lorletec.ui.base.BaseActivityInjector;
import de.lorletec.ui.base.BaseActivityJobInjector;
import de.lorletec.ui.base.BaseBindingActivityInjector;
import de.lorletec.ui.base.BaseFragmentInjector;
import de.lorletec.ui.base.MapActivity;
import de.lorletec.ui.base.MapActivityInjector;
import de.lorletec.ui.base.ShareActivity;
import de.lorletec.ui.base.ShareActivityInjector;
import de.lorletec.ui.base.SimpleTextActivity;
import de.lorletec.ui.base.SimpleTextInjector;
import de.lorletec.ui.base.TitleLayoutHelper;
import de.lorletec.ui.image.MediasActivity;
import de.lorletec.ui.image.MediasActivityInjector;
import de.lorletec.ui.intro.IntroActivity;
import de.lorletec.ui.messages.adapters.MemberSelectionAdapter;
import de.lorletec.ui.messages.adapters.MemberSelectionAdapterInjector;
import de.lorletec.ui.profile.edit.BaseEditProfileActivity;
import de.lorletec.ui.profile.edit.SettingsFragmentInjector;
import de.lorletec.ui.profile.edit.ShopSettingsFragment;
import de.lorletec.ui.webview.LoaderInjector;
import de.lorletec.ui.workouts.WOActivity;
import de.lorletec.ui.workouts.WOActivityInjector;
import de.lorletec.ui.woym.WOYM2Activity;
import de.lorletec.ui.woym.WOYM2Injector;
import events.EventDispatcher;
import app.feed.PrettyTimeFormatter;
import app.feed.ServiceUrls;
import imaging.ImageLoader;
import inject.MemoizedProvider;
import inject.ValueProvider;
import intro.IntroActivityInjector;
import jobs.JobRunner;
import app.nav.PreferenceStore;
import session.SessionStore;
import app.nav.SettingsManager;
import storage.FileStore;
import ui.profile.feed.BaseFeedFragment;
import ui.profile.feed.CourseScheduleFragment;
import ui.profile.feed.FeedDetailFragment;
import ui.profile.feed.FeedFieldSetters;
import ui.profile.feed.FeedOptionsFragment;
import ui.profile.feed.ProfileFeedFragment;
import user.UserClock;

/*
 * Component whose helpers inject dependencies into activities, fragments, services and jobs.
 */
public final class AppComponent2 {

    /**
     * Implementation of AppComponent that fills objects which already exist. Every provider field
     * must be assigned before any inject method runs. A null field fails with NullPointerException
     * as soon as that method calls get() on it.
     */
    private static final class ComponentImpl implements AppComponent {
        /**
         * Field names do not follow the types they supply. For example, commentStore yields the
         * ImageLoader, preferences2 the JobRunner, sessionStore2 the SettingsManager and tracker
         * the ThemeManager. Match a dependency by its type argument, not by its name.
         */
        ValueProvider<SessionStore> sessionStore;
        ValueProvider<PoiApi> poiApi;
        ValueProvider<PoiService> poiService;
        ValueProvider<IntegrationsApi> integrationsApi;
        ValueProvider<AuthService> authService;
        ValueProvider<CourseApi> courseApi;
        ValueProvider<NewsApi> newsApi;
        ValueProvider<EventDispatcher> jobQueue;
        ValueProvider<ProfileService> profileService;
        ValueProvider<BeaconCallbacks> authRepository;
        ValueProvider<ImageLoader> commentStore;
        ValueProvider<PrettyTimeFormatter> cacheManager;
        ValueProvider<Context> context;
        ValueProvider<Gson> gson;
        ValueProvider<ConversationApi> conversationApi;
        ValueProvider<PreferenceStore> preferences;
        ValueProvider<CountrySettings> analytics3;
        ValueProvider<FileStore> fileStore;
        ValueProvider<ActivityService> activityService;
        ValueProvider<ThemeManager> tracker;
        ValueProvider<ConversationService> conversationService;
        ValueProvider<SettingsManager> sessionStore2;
        ValueProvider<UserClock> clock;
        ValueProvider<NewsService> newsService;
        ValueProvider<MibenixApi> mibenixApi;
        ValueProvider<ProfileApi> profileApi;
        ValueProvider<ServiceUrls> tracker2;
        ValueProvider<ProjectApi> projectApi;
        ValueProvider<JobRunner> preferences2;
        private final AppComponent2.ComponentImpl componentImpl = this;

        /**
         * Each inject method sets fields on the object it is given through static injector
         * helpers, then returns that same object. A caller can therefore inject and keep using the
         * instance in one expression.
         */
        private CreateVacationJob injectVacationsJob(CreateVacationJob instance) {
            // Jobs built on BaseJobInjector and AuthenticatedJobInjector always get the event bus,
            // prefs and auth service first, then their own services. A new job of this kind needs
            // the same three lines.
            BaseJobInjector.injectEventBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            CreateVacationJobInjector.injectProfileService(instance, profileService.get());
            return instance;
        }

        private GeocodeCountryJob injectPoiJob(GeocodeCountryJob instance) {
            BaseJobInjector.injectEventBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            return instance;
        }

        /**
         * Besides the common job set, the stream job gets formatter, settings, country settings
         * and the job runner, each resolved at injection.
         */
        private ProfileStreamJob2 injectProfileJob(ProfileStreamJob2 instance) {
            BaseJobInjector.injectEventBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            ProfileStreamJobInjector.setProfileService(instance, profileService.get());
            ProfileStreamJobInjector.setStreamDateFormatter(instance, cacheManager.get());
            ProfileStreamJobInjector.setSettings(instance, sessionStore2.get());
            ProfileStreamJobInjector.setLanguage(instance, analytics3.get());
            ProfileStreamJobInjector.setJobManager(instance, preferences2.get());
            return instance;
        }

        /**
         * Integration status job: besides prefs and auth, it is given the file store, the
         * integrations API and settings.
         */
        private LoadIntegrationsStatusJob injectIntegrationJob(LoadIntegrationsStatusJob instance) {
            // Jobs wired through ResultJobInjector receive prefs and auth service but no event bus
            // from this component.
            ResultJobInjector.injectPrefs(instance, preferences.get());
            ResultJobInjector.injectAuthService(instance, authService.get());
            IntegrationsTargetInjector.setBackend(instance, fileStore.get());
            IntegrationsTargetInjector.setIntegrationsApi(instance, integrationsApi.get());
            IntegrationsTargetInjector.setSettings(instance, sessionStore2.get());
            return instance;
        }

        /**
         * The exercise job receives the news API and the user clock through ExerciseFieldInjector.
         */
        private CreateWorkoutJob injectExerciseJob(CreateWorkoutJob instance) {
            ResultJobInjector.injectPrefs(instance, preferences.get());
            ResultJobInjector.injectAuthService(instance, authService.get());
            ExerciseFieldInjector.setApi(instance, newsApi.get());
            ExerciseFieldInjector.setPreferences(instance, clock.get());
            return instance;
        }

        private BaseFeedFragment injectBaseFeedFragment(BaseFeedFragment instance) {
            // The same five FeedFieldSetters calls wire BaseFeedFragment, ProfileFeedFragment,
            // FeedDetailFragment, CourseScheduleFragment and FeedOptionsFragment. A new shared
            // feed field has to be added to all five methods.
            FeedFieldSetters.setSession(instance, sessionStore2.get());
            FeedFieldSetters.setConfig(instance, preferences.get());
            FeedFieldSetters.setFormatter(instance, cacheManager.get());
            FeedFieldSetters.setEventBus(instance, jobQueue.get());
            FeedFieldSetters.setJobDispatcher(instance, preferences2.get());
            return instance;
        }

        private ShareActivity injectShareActivity(ShareActivity instance) {
            BaseActivityInjector.injectPreferences(instance, preferences.get());
            // Settings, job manager and auth service reach the base activity wrapped by
            // MemoizedProvider.lazy, so their get() is not called during injection. Only
            // preferences and the event bus are resolved at this point.
            BaseActivityInjector.injectSettings(instance, MemoizedProvider.lazy(sessionStore2));
            BaseActivityInjector.injectJobManager(instance, MemoizedProvider.lazy(preferences2));
            BaseActivityInjector.injectAuthService(instance, MemoizedProvider.lazy(authService));
            ActivityEventInjector.injectEventBus(instance, jobQueue.get());
            // The JobRunner provider is handed over twice: wrapped above for the base activity
            // layer, and resolved here for the job-activity layer.
            BaseActivityJobInjector.injectJobManager(instance, preferences2.get());
            ShareActivityInjector.injectThemeManager(instance, tracker.get());
            ShareActivityInjector.injectSettings(instance, sessionStore2.get());
            return instance;
        }

        private GalleryVideoFragment injectGalleryVideoFragment(GalleryVideoFragment instance) {
            // Gson and the SettingsManager go in wrapped, so their providers are not queried here.
            // The event bus, preferences and job runner are resolved immediately.
            BaseFragmentInjector.injectEventBus(instance, jobQueue.get());
            BaseImageFragmentInjector.setEventTracker(instance, preferences.get());
            BaseImageFragmentInjector.setJobQueue(instance, preferences2.get());
            BaseImageFragmentInjector.setGsonProvider(instance, MemoizedProvider.lazy(gson));
            BaseImageFragmentInjector.setUserProvider(instance, MemoizedProvider.lazy(sessionStore2));
            return instance;
        }

        private MediaListAdapter injectMediaListAdapter(MediaListAdapter instance) {
            // Adapters receive only their display helpers, resolved at injection; no event bus or
            // session is set here.
            MediaListAdapterUtil.bind(instance, commentStore.get());
            return instance;
        }

        private CurrentDayRoutinesDialog injectCurrentDayRoutinesDialog(CurrentDayRoutinesDialog instance) {
            CurrentDayRoutinesInjector.injectSettings(instance, sessionStore2.get());
            return instance;
        }

        private CourseScheduleJob injectCourseJob(CourseScheduleJob instance) {
            BaseJobInjector.injectEventBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            CourseScheduleJobInjector.injectSettings(instance, sessionStore2.get());
            CourseScheduleJobInjector.injectCourseService(instance, courseApi.get());
            return instance;
        }

        private LastWorkoutJob injectRoutineJob(LastWorkoutJob instance) {
            BaseJobInjector.injectEventBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            LastWorkoutJobInjector.setApi(instance, profileApi.get());
            LastWorkoutJobInjector.setSettings(instance, sessionStore2.get());
            return instance;
        }

        /**
         * The intro activity's own dependencies, service URLs and country settings, are both
         * passed wrapped, like the base activity set.
         */
        private IntroActivity injectIntroActivity2(IntroActivity instance) {
            BaseActivityInjector.injectPreferences(instance, preferences.get());
            BaseActivityInjector.injectSettings(instance, MemoizedProvider.lazy(sessionStore2));
            BaseActivityInjector.injectJobManager(instance, MemoizedProvider.lazy(preferences2));
            BaseActivityInjector.injectAuthService(instance, MemoizedProvider.lazy(authService));
            ActivityEventInjector.injectEventBus(instance, jobQueue.get());
            IntroActivityInjector.injectServiceUrls(instance, MemoizedProvider.lazy(tracker2));
            IntroActivityInjector.injectCountrySettings(instance, MemoizedProvider.lazy(analytics3));
            return instance;
        }

        private MapActivity injectMapActivity2(MapActivity instance) {
            BaseActivityInjector.injectPreferences(instance, preferences.get());
            BaseActivityInjector.injectSettings(instance, MemoizedProvider.lazy(sessionStore2));
            BaseActivityInjector.injectJobManager(instance, MemoizedProvider.lazy(preferences2));
            BaseActivityInjector.injectAuthService(instance, MemoizedProvider.lazy(authService));
            ActivityEventInjector.injectEventBus(instance, jobQueue.get());
            MapActivityInjector.injectThemeManager(instance, tracker.get());
            return instance;
        }

        private ProfileFeedFragment injectProfileFeedFragment(ProfileFeedFragment instance) {
            FeedFieldSetters.setSession(instance, sessionStore2.get());
            FeedFieldSetters.setConfig(instance, preferences.get());
            FeedFieldSetters.setFormatter(instance, cacheManager.get());
            FeedFieldSetters.setEventBus(instance, jobQueue.get());
            FeedFieldSetters.setJobDispatcher(instance, preferences2.get());
            return instance;
        }

        /**
         * Settings and service URLs are resolved before the bus manager is created.
         */
        private ShopScreenFragment injectShopScreenFragment(ShopScreenFragment instance) {
            ShopScreenInjector.injectSettings(instance, sessionStore2.get());
            ShopScreenInjector.injectServiceUrls(instance, tracker2.get());
            // The bus manager comes from createJobsCore() on every call, not from one of the
            // provider fields.
            ShopScreenInjector.injectBusManager(instance, createJobsCore());
            return instance;
        }

        private VideoUploadService injectVideoUploadService(VideoUploadService instance) {
            UploadServiceHelper.setNotifier(instance, jobQueue.get());
            return instance;
        }

        /**
         * Same base and job-activity wiring as ShareActivity, without the theme manager and
         * settings.
         */
        private BaseEditProfileActivity injectProfileEditFragment(BaseEditProfileActivity instance) {
            BaseActivityInjector.injectPreferences(instance, preferences.get());
            BaseActivityInjector.injectSettings(instance, MemoizedProvider.lazy(sessionStore2));
            BaseActivityInjector.injectJobManager(instance, MemoizedProvider.lazy(preferences2));
            BaseActivityInjector.injectAuthService(instance, MemoizedProvider.lazy(authService));
            ActivityEventInjector.injectEventBus(instance, jobQueue.get());
            BaseActivityJobInjector.injectJobManager(instance, preferences2.get());
            return instance;
        }

        private CustomTabMainActivity injectCustomTabActivity2(CustomTabMainActivity instance) {
            CustomTabActivityBinder.setSettings(instance, sessionStore2.get());
            return instance;
        }

        private CustomTagsJob injectProfilePhotoJob(CustomTagsJob instance) {
            BaseJobInjector.injectEventBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            DataExportJobInjector2.setApi(instance, profileService.get());
            return instance;
        }

        private ActivityProfilesJob injectActivityJob(ActivityProfilesJob instance) {
            BaseJobInjector.injectEventBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            ActivityServiceInjector.injectActivityService(instance, activityService.get());
            return instance;
        }

        private DorvovexOnboardingJob injectProjectJob(DorvovexOnboardingJob instance) {
            BaseJobInjector.injectEventBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            // Conversation and POI APIs are passed wrapped, so get() is not called on their
            // providers during injection. The project API, POI service and settings are resolved
            // now.
            DorvovexOnboardingInjector.setApiConvo(instance, MemoizedProvider.lazy(conversationApi));
            DorvovexOnboardingInjector.setApiPoi(instance, MemoizedProvider.lazy(poiApi));
            DorvovexOnboardingInjector.setProjectApi(instance, projectApi.get());
            DorvovexOnboardingInjector.setPoiService(instance, poiService.get());
            DorvovexOnboardingInjector.setSettings(instance, sessionStore2.get());
            return instance;
        }

        private ConversationReadJob injectConversationJob(ConversationReadJob instance) {
            BaseJobInjector.injectEventBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            ConversationReadJobInjector.injectConversationApi(instance, conversationApi.get());
            return instance;
        }

        private FeedDetailFragment injectFeedDetailFragment(FeedDetailFragment instance) {
            FeedFieldSetters.setSession(instance, sessionStore2.get());
            FeedFieldSetters.setConfig(instance, preferences.get());
            FeedFieldSetters.setFormatter(instance, cacheManager.get());
            FeedFieldSetters.setEventBus(instance, jobQueue.get());
            FeedFieldSetters.setJobDispatcher(instance, preferences2.get());
            return instance;
        }

        /**
         * The settings fragment gets the event bus via BaseFragmentInjector and the job runner via
         * TitleLayoutHelper, then preferences and settings.
         */
        private ShopSettingsFragment injectProfileEditPage(ShopSettingsFragment instance) {
            BaseFragmentInjector.injectEventBus(instance, jobQueue.get());
            TitleLayoutHelper.injectJobManager(instance, preferences2.get());
            SettingsFragmentInjector.injectPreferences(instance, preferences.get());
            SettingsFragmentInjector.injectSettings(instance, sessionStore2.get());
            return instance;
        }

        private VisionResultDialogBinder injectVisionResultDialog(VisionResultDialogBinder instance) {
            VisionResultInjector.injectSettings(instance, sessionStore2.get());
            VisionResultInjector.injectPreferences(instance, preferences.get());
            VisionResultInjector.injectServiceUrls(instance, tracker2.get());
            return instance;
        }

        private BleBeaconsService injectBleBeaconsService(BleBeaconsService instance) {
            // The callback provider is wrapped rather than resolved, so injecting the service does
            // not call get() on it.
            BleBeaconsServiceAccessor.setCallback(instance, MemoizedProvider.lazy(authRepository));
            return instance;
        }

        private MainDeepLinkHandler injectMainDeepLinkHandler(MainDeepLinkHandler instance) {
            DeepLinkHandlerSetters.setJobQueue(instance, preferences2.get());
            return instance;
        }

        private MibenixJob injectEventJob(MibenixJob instance) {
            BaseJobInjector.injectEventBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            MibenixJobInjector.injectMibenixService(instance, mibenixApi.get());
            return instance;
        }

        private ProfileSearchJob injectProfileSyncJob(ProfileSearchJob instance) {
            ResultJobInjector.injectPrefs(instance, preferences.get());
            ResultJobInjector.injectAuthService(instance, authService.get());
            ProfileApiInjector2.injectProfileApi(instance, profileApi.get());
            return instance;
        }

        private PoiBaseJob injectPoiSyncJob(PoiBaseJob instance) {
            ResultJobInjector.injectPrefs(instance, preferences.get());
            ResultJobInjector.injectAuthService(instance, authService.get());
            // The user core comes from createUserCore() on every call, not from a provider field.
            // It is set before settings and profile API.
            ProfileJobInjector.injectUserCore(instance, createUserCore());
            ProfileJobInjector.injectSettings(instance, sessionStore2.get());
            ProfileJobInjector.injectProfileApi(instance, profileApi.get());
            return instance;
        }

        /**
         * The media activity receives the JobRunner both wrapped for the base layer and resolved
         * for its own injector.
         */
        private MediasActivity injectMediasActivity2(MediasActivity instance) {
            BaseActivityInjector.injectPreferences(instance, preferences.get());
            BaseActivityInjector.injectSettings(instance, MemoizedProvider.lazy(sessionStore2));
            BaseActivityInjector.injectJobManager(instance, MemoizedProvider.lazy(preferences2));
            BaseActivityInjector.injectAuthService(instance, MemoizedProvider.lazy(authService));
            ActivityEventInjector.injectEventBus(instance, jobQueue.get());
            MediasActivityInjector.injectJobManager(instance, preferences2.get());
            MediasActivityInjector.injectRepository(instance, tracker.get());
            return instance;
        }

        private CourseScheduleFragment injectCourseScheduleFragment(CourseScheduleFragment instance) {
            FeedFieldSetters.setSession(instance, sessionStore2.get());
            FeedFieldSetters.setConfig(instance, preferences.get());
            FeedFieldSetters.setFormatter(instance, cacheManager.get());
            FeedFieldSetters.setEventBus(instance, jobQueue.get());
            FeedFieldSetters.setJobDispatcher(instance, preferences2.get());
            return instance;
        }

        private ShopWebFragment injectWebViewFragment(ShopWebFragment instance) {
            LoaderInjector.setHelper(instance, tracker2.get());
            LoaderInjector.setGson(instance, gson.get());
            LoaderInjector.setPresenterProvider(instance, MemoizedProvider.lazy(sessionStore2));
            // Three of the loader dependencies are passed as wrappers and two as resolved values.
            // Only the service URLs and Gson are fetched during injection.
            LoaderInjector.setSessionProvider(instance, MemoizedProvider.lazy(preferences));
            LoaderInjector.setImageLoaderProvider(instance, MemoizedProvider.lazy(sessionStore));
            return instance;
        }

        /**
         * Gson, the SessionStore, service URLs and the file store are resolved for the workout
         * activity after the base set.
         */
        private WOActivity injectWorkoutActivity(WOActivity instance) {
            BaseActivityInjector.injectPreferences(instance, preferences.get());
            BaseActivityInjector.injectSettings(instance, MemoizedProvider.lazy(sessionStore2));
            BaseActivityInjector.injectJobManager(instance, MemoizedProvider.lazy(preferences2));
            BaseActivityInjector.injectAuthService(instance, MemoizedProvider.lazy(authService));
            // This activity takes its event bus through BaseBindingActivityInjector instead of
            // ActivityEventInjector, unlike the other activities here.
            BaseBindingActivityInjector.injectEventBus(instance, jobQueue.get());
            WOActivityInjector.setGson(instance, gson.get());
            WOActivityInjector.setRoutine(instance, sessionStore.get());
            WOActivityInjector.setVisibility(instance, tracker2.get());
            WOActivityInjector.setWorkoutData(instance, fileStore.get());
            return instance;
        }

        private BlockUserJob injectProfileJobBase(BlockUserJob instance) {
            BaseJobInjector.injectEventBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            BlockUserJobInjector.injectProfileService(instance, profileService.get());
            BlockUserJobInjector.injectSettings(instance, sessionStore2.get());
            return instance;
        }

        private DeleteActivityJob injectActivityTrackJob(DeleteActivityJob instance) {
            BaseJobInjector.injectEventBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            DeleteActivityJobInjector.injectActivityService(instance, activityService.get());
            return instance;
        }

        private NewsEventsJob injectEventListJob(NewsEventsJob instance) {
            BaseJobInjector.injectEventBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            NewsEventsJobInjector.injectNewsService(instance, newsService.get());
            return instance;
        }

        private ProfileSearchJob2 injectProfileFollowJob(ProfileSearchJob2 instance) {
            BaseJobInjector.injectEventBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            ProfileSearchInjector.injectProfileService(instance, profileService.get());
            return instance;
        }

        private ConversationInviteJob injectConversationListJob(ConversationInviteJob instance) {
            BaseJobInjector.injectEventBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            ConversationInviteJobInjector.injectConversationService(instance, conversationService.get());
            return instance;
        }

        /**
         * The image loader is set before the list style; BlockedUsersAdapter receives the same two
         * values in the opposite order.
         */
        private MemberSelectionAdapter injectMemberSelectionAdapter2(MemberSelectionAdapter instance) {
            MemberSelectionAdapterInjector.injectImageLoader(instance, commentStore.get());
            MemberSelectionAdapterInjector.injectListStyle(instance, tracker.get());
            return instance;
        }

        private FeedOptionsFragment injectFeedOptionsFragment(FeedOptionsFragment instance) {
            FeedFieldSetters.setSession(instance, sessionStore2.get());
            FeedFieldSetters.setConfig(instance, preferences.get());
            FeedFieldSetters.setFormatter(instance, cacheManager.get());
            FeedFieldSetters.setEventBus(instance, jobQueue.get());
            FeedFieldSetters.setJobDispatcher(instance, preferences2.get());
            return instance;
        }

        /**
         * Base activity set plus the theme manager; the base dependencies stay wrapped as in the
         * other activities.
         */
        private SimpleTextActivity injectSimpleTextActivity(SimpleTextActivity instance) {
            BaseActivityInjector.injectPreferences(instance, preferences.get());
            BaseActivityInjector.injectSettings(instance, MemoizedProvider.lazy(sessionStore2));
            BaseActivityInjector.injectJobManager(instance, MemoizedProvider.lazy(preferences2));
            BaseActivityInjector.injectAuthService(instance, MemoizedProvider.lazy(authService));
            SimpleTextInjector.injectThemeManager(instance, tracker.get());
            return instance;
        }

        /**
         * Base set, event bus and job runner as in ShareActivity, followed by the profile service.
         */
        private WOYM2Activity injectWoym2Activity(WOYM2Activity instance) {
            BaseActivityInjector.injectPreferences(instance, preferences.get());
            BaseActivityInjector.injectSettings(instance, MemoizedProvider.lazy(sessionStore2));
            BaseActivityInjector.injectJobManager(instance, MemoizedProvider.lazy(preferences2));
            BaseActivityInjector.injectAuthService(instance, MemoizedProvider.lazy(authService));
            ActivityEventInjector.injectEventBus(instance, jobQueue.get());
            BaseActivityJobInjector.injectJobManager(instance, preferences2.get());
            WOYM2Injector.setProfileService(instance, profileService.get());
            return instance;
        }

        private BlockedUsersAdapter injectBlockedUsersAdapter(BlockedUsersAdapter instance) {
            BlockedUsersAdapterInjector.injectListStyle(instance, tracker.get());
            BlockedUsersAdapterInjector.injectImageLoader(instance, commentStore.get());
            return instance;
        }
    }
}
