package di;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.r;

import ads.AdvertProvider;
import app.injection.AddonsFragment;
import app.injection.GsonInjector;
import app.api.ActivityApi2;
import app.api.DeviceManager;
import app.api.PlaylistApi;
import app.api.ProfileApi2;
import app.api.RawRequestApi;
import app.camera2.SensorSession;
import app.api.ServiceFactory;
import app.api.SubscriptionApi;
import app.cache2.CacheManager;
import com.google.gson.Gson;
import app.country.CountrySettings;
import app.country.ThemeManager;
import de.lorletec.AppInjector;
import de.lorletec.ClientInjector;
import de.lorletec.LorleTecApp;
import de.lorletec.api.job.SolariumQrMembersInjector;
import de.lorletec.api.job.SolariumQrWorkerJob;
import de.lorletec.api.job.base.BaseJobInjector;
import de.lorletec.api.job.base.ResultJobInjector;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.AdApi;
import de.lorletec.core.api.interfaces.AlbumApi;
import de.lorletec.core.api.interfaces.AuthApi;
import de.lorletec.core.api.interfaces.CategoryApi;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.api.interfaces.CourseApi;
import de.lorletec.core.api.interfaces.DeviceApi;
import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.api.interfaces.IntegrationsApi;
import de.lorletec.core.api.interfaces.MenuApi;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.interfaces.MibenixApi;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.interfaces.RefreshTokenApi;
import de.lorletec.core.api.interfaces.ShopApi;
import de.lorletec.core.api.interfaces.UserApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.api.service.AdService;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.api.service.AuthServiceFitness;
import de.lorletec.core.api.service.CategoryService;
import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.api.service.CourseService;
import de.lorletec.core.api.service.HealthService;
import de.lorletec.core.api.service.MenuService;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.api.service.ProjectService;
import de.lorletec.core.api.service.UserService;
import de.lorletec.core.jobs.AuthenticatedJobInjector;
import de.lorletec.core.jobs.conversation.ConversationLeaveJob;
import de.lorletec.core.jobs.conversation.ConversationLeaveJobInjector;
import de.lorletec.core.jobs.device.DeviceLogoffJob;
import de.lorletec.core.jobs.device.DeviceLogoffJobInjector;
import de.lorletec.core.jobs.exercises.CompletedExercisesJob;
import de.lorletec.core.jobs.exercises.ExerciseJobInjector;
import de.lorletec.core.jobs.exercises.ExerciseListJob;
import de.lorletec.core.jobs.exercises.GetExercisesListDataJob;
import de.lorletec.core.jobs.exercises.GetExercisesListDataJobInjector;
import de.lorletec.core.jobs.exercises.ProfileJobInjector;
import de.lorletec.core.jobs.livestreams.JoinLeaveLivestreamJob;
import de.lorletec.core.jobs.livestreams.JoinLeaveLivestreamJobInjector;
import de.lorletec.core.jobs.poi.FavoritedPoisJob;
import de.lorletec.core.jobs.poi.FavoritedPoisJobInjector;
import de.lorletec.core.jobs.profile.AvatarDeleteJob;
import de.lorletec.core.jobs.profile.BodyMeasurementJob;
import de.lorletec.core.jobs.profile.DefaultProfileJob;
import de.lorletec.core.jobs.profile.ProfileCoreInjector;
import de.lorletec.core.jobs.profile.ProfileServiceSettingsInjector;
import de.lorletec.core.jobs.profile.FenbeviaInjector;
import de.lorletec.core.jobs.profile.FenbeviaJob;
import de.lorletec.core.jobs.profile.FenbeviaJobInjector;
import de.lorletec.core.jobs.project.CommonJobInjector;
import de.lorletec.core.jobs.project.ProjectServicesJob;
import de.lorletec.core.jobs.project.ProjectServicesJobInjector;
import de.lorletec.core.jobs.project.ProjectSettingsLoadJob;
import de.lorletec.core.jobs.routines.RoutineProfileApiInjector;
import de.lorletec.core.jobs.routines.RoutineProfileListInjector;
import de.lorletec.core.jobs.routines.RoutineProfileListJob;
import de.lorletec.core.jobs.routines.RoutineProfilesJob;
import de.lorletec.core.jobs.user.DeleteUserJob;
import de.lorletec.core.jobs.user.DeleteUserJobInjector;
import de.lorletec.core.jobs.vacations.DeleteVacationJob;
import de.lorletec.core.jobs.vacations.DeleteVacationJobInjector;
import de.lorletec.ui.auth.fragment.LinkAccountsDialogFragment;
import de.lorletec.ui.auth.fragment.LinkAccountsDialogSetter;
import de.lorletec.ui.base.BaseActivityDependencyInjector;
import de.lorletec.ui.base.BaseActivityJobQueueInjector;
import de.lorletec.ui.base.BaseActivitySettingsInjector;
import de.lorletec.ui.base.BaseFragmentJobQueueInjector;
import de.lorletec.ui.base.BaseFragmentSettingsInjector;
import de.lorletec.ui.home.bodycheck.BodycheckAiDialog;
import de.lorletec.ui.home.bodycheck.BodycheckDetailActivity;
import de.lorletec.ui.home.bodycheck.BodycheckDetailSetters;
import de.lorletec.ui.home.bodycheck.BodycheckStateSetters;
import de.lorletec.ui.profile.edit.BlockedUsersFragment;
import de.lorletec.ui.profile.edit.ChangeEmailFieldInjector;
import de.lorletec.ui.profile.edit.ProfileFragmentInjector;
import de.lorletec.ui.profile.edit.SettingsFragment;
import de.lorletec.ui.profile.edit.SettingsFragmentInjector;
import de.lorletec.ui.profile.edit.membership.MembershipCancelFragment;
import de.lorletec.ui.profile.edit.membership.MembershipEntrySetters;
import de.lorletec.ui.profile.edit.membership.MembershipFragment;
import de.lorletec.ui.profile.edit.membership.MembershipHolderSetters;
import de.lorletec.ui.profile.edit.membership.MembershipProFragment;
import de.lorletec.ui.profile.edit.membership.MembershipRecordSetters;
import de.lorletec.ui.woym.WOYMActivity;
import de.lorletec.ui.woym.WOYMActivityInjector;
import de.lorletec.ui.woym.WOYMCameraActivity;
import events.EventBus;
import ui.profile.feed.FeedFieldSetters;
import ui.profile.feed.ServicesFeedFragment;
import ui.profile.feed.WorkoutTab;
import format.DateFormatter;
import glide.GlideUtils;
import inject.MemoizedProvider;
import inject.Preconditions;
import inject.ValueProvider;
import app.jobcache.HomeJobPresenter;
import app.jobcache.JobPresenter;
import app.jobcache.JobStore;
import jobqueue.JobManager;
import app.media2.CachingMediaSourceFactory;
import app.di2.ApiModule;
import app.di2.ServiceModule;
import app.nav.AuthDataStore;
import app.nav.PreferenceStore;
import app.nav.SettingsManager;
import okhttp3.OkHttpClient;
import patch.ApiPatchManager;
import app.patch.ApiPatchUtils;
import app.profile.ProfileStore;
import app.pusher.PusherManager;
import app.callback.UserSettings2;
import store.EventRouter;
import app.feed.ActivityActions;
import app.feed.DeviceUuid;
import app.feed.PrettyTimeFormatter;
import app.feed.ServiceUrls;
import app.feed.ShareTextBuilder;
import woym.WoymEditAdapter;
import woym.WoymEditInjector;

/**
 * Builds the application graph. Instances come only through factory(); each ComponentImpl keeps
 * its own provider fields, so two components never share bindings.
 */
public final class DaggerAppComponent {

    /**
     * Returns a new factory on each call. Every create() call on it builds a separate component
     * with fresh ServiceModule and ApiModule instances.
     */
    public static AppComponent.Factory factory() {
        return new AppComponentFactory();
    }

    private static final class AppComponentFactory implements AppComponent.Factory {

        @Override
        public AppComponent create(Context contextArg, r lifecycleArg,
                Resources resourcesArg) {
            // All three arguments are checked before anything is built. A null argument fails here
            // instead of surfacing later when a binding first reads it.
            Preconditions.requireNonNull(contextArg);
            Preconditions.requireNonNull(lifecycleArg);
            Preconditions.requireNonNull(resourcesArg);
            // The modules are created here rather than passed in, so a caller cannot supply its
            // own ServiceModule or ApiModule.
            return new ComponentImpl(new ServiceModule(), new ApiModule(), contextArg, lifecycleArg, resourcesArg);
        }
    }

    // Provider fields are filled by the binding initialisers called from the constructor.
    private static final class ComponentImpl implements AppComponent {
        /**
         * Field names do not follow their types: analytics holds a PusherManager, jobQueue an
         * EventBus, preferences2 a JobManager, eventBus a SettingsManager, clock an
         * ApiPatchManager. Match a setter to a field by its generic type, not by its name.
         */
        ValueProvider<PusherManager> analytics;
        ValueProvider<DeviceUuid> sessionStore;
        ValueProvider<PoiApi> poiApi;
        ValueProvider<r> lifecycle;
        ValueProvider<SettingsManager> eventBus;
        ValueProvider<PoiService> poiService;
        ValueProvider<IntegrationsApi> integrationsApi;
        ValueProvider<HealthApi> healthApi;
        ValueProvider<AuthService> authService;
        ValueProvider<CourseApi> courseApi;
        ValueProvider<NewsApi> newsApi;
        ValueProvider<EventRouter> eventRouter;
        ValueProvider<CacheManager> analytics2;
        ValueProvider<EventBus> jobQueue;
        ValueProvider<ProfileService> profileService;
        ValueProvider<RawRequestApi> cacheRepository;
        ValueProvider<ProfileApi2> authRepository;
        ValueProvider<ActivityApi2> activityApi2;
        ValueProvider<SensorSession> sessionManager;
        ValueProvider<CachingMediaSourceFactory> cacheProvider;
        ValueProvider<GlideUtils> commentStore;
        ValueProvider<DateFormatter> locationProvider;
        ValueProvider<PrettyTimeFormatter> cacheManager;
        ValueProvider<JobStore> feedProvider;
        ValueProvider<JobPresenter> adProvider;
        ValueProvider<ActivityApi> activityApi;
        ValueProvider<Resources> resources;
        ValueProvider<HomeJobPresenter> bannerProvider;
        ValueProvider<ConversationApi> conversationApi;
        ValueProvider<ShareTextBuilder> chatClient;
        ValueProvider<ActivityActions> navigator;
        ValueProvider<ActivityService> activityService;
        ValueProvider<ConversationService> conversationService;
        ValueProvider<UserApi> userApi;
        ValueProvider<UserService> userService;
        ValueProvider<NewsService> newsService;
        ValueProvider<MibenixApi> mibenixApi;
        ValueProvider<CategoryApi> categoryApi;
        ValueProvider<CategoryService> categoryService;
        ValueProvider<MenuApi> menuApi;
        ValueProvider<MenuService> menuService;
        ValueProvider<PlaylistApi> audioPlayer;
        ValueProvider<SubscriptionApi> apiClient;
        ValueProvider<HealthService> healthService;
        ValueProvider<ProjectService> projectService;
        ValueProvider<CourseService> courseService;
        ValueProvider<AlbumApi> albumApi;
        ValueProvider<ProjectApi> projectApi;
        ValueProvider<RefreshTokenApi> refreshTokenApi;
        ValueProvider<DeviceApi> deviceApi;
        ValueProvider<DeviceManager> deviceInfo;
        ValueProvider<JobManager> preferences2;
        ValueProvider<Context> context;
        ValueProvider<Gson> gson;
        ValueProvider<PreferenceStore> preferences;
        ValueProvider<CountrySettings> analytics3;
        ValueProvider<ProfileStore> fileStore;
        ValueProvider<ThemeManager> tracker;
        ValueProvider<UserSettings2> sessionStore2;
        ValueProvider<ApiPatchManager> clock;
        ValueProvider<OkHttpClient> okHttpClient;
        ValueProvider<ServiceFactory> appConfig;
        ValueProvider<AuthApi> authApi;
        ValueProvider<ProfileApi> profileApi;
        ValueProvider<ApiPatchUtils> clockFactory;
        ValueProvider<AuthServiceFitness> authServiceFitness;
        ValueProvider<ShopApi> shopApi;
        ValueProvider<AdApi> adApi;
        ValueProvider<AdService> adService;
        ValueProvider<AuthDataStore> accountStore;
        ValueProvider<ServiceUrls> tracker2;
        ValueProvider<AdvertProvider> advertProvider;
        private final ComponentImpl self = this;

        /**
         * Every inject method below calls get() on these fields. All three initialisers must have
         * run first; any field they leave unassigned stays null, and get() on it throws a
         * NullPointerException.
         */
        ComponentImpl(ServiceModule serviceModuleParam, ApiModule apiModuleParam,
                Context contextParam, r lifecycleParam, Resources resourcesParam) {

            // All three initialisers receive the same module and argument instances, so every
            // binding is built from one ServiceModule and one ApiModule.
            initCoreBindings(serviceModuleParam, apiModuleParam, contextParam, lifecycleParam, resourcesParam);
            initServiceBindings(serviceModuleParam, apiModuleParam, contextParam, lifecycleParam, resourcesParam);
            initProviders(serviceModuleParam, apiModuleParam, contextParam, lifecycleParam, resourcesParam);
        }

        /**
         * Base-fragment fields come first, then the SettingsFragmentInjector fields.
         * MembershipCancelFragment, MembershipFragment, SettingsFragment and MembershipProFragment
         * use the same first four setters; keep them in step.
         */
        private BlockedUsersFragment injectProfileEditActivity(
                BlockedUsersFragment instance) {
            BaseFragmentJobQueueInjector.setJobQueue(instance, jobQueue.get());
            // Despite the setter name, this passes preferences2, the JobManager, while the next
            // line passes preferences, the PreferenceStore.
            BaseFragmentSettingsInjector.setSettings(instance, preferences2.get());
            SettingsFragmentInjector.setPreferences(instance, preferences.get());
            SettingsFragmentInjector.setUserSettings(instance, sessionStore2.get());
            return instance;
        }

        /**
         * Job injection sets base-job fields first (job queue), then authentication fields (prefs,
         * auth service), then the job's own fields. Most job methods below follow this order.
         */
        private de.lorletec.core.jobs.profile.AvatarDeleteJob injectProfileJob(
                AvatarDeleteJob instance) {
            BaseJobInjector.setJobQueue(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            ProfileServiceSettingsInjector.setProfileService(instance, profileService.get());
            ProfileServiceSettingsInjector.setSettings(instance, sessionStore2.get());
            return instance;
        }

        /**
         * This starts with ResultJobInjector setters instead of BaseJobInjector, so jobQueue is
         * not read here. DefaultProfileJob follows the same pattern.
         */
        private de.lorletec.core.jobs.exercises.ExerciseListJob injectExercisesJob(
                ExerciseListJob instance) {
            ResultJobInjector.setPreferences(instance, preferences.get());
            ResultJobInjector.setAuthService(instance, authService.get());
            // The exercise API slot receives newsApi, a NewsApi. GetExercisesListDataJob is given
            // the same provider.
            ExerciseJobInjector.setApi(instance, newsApi.get());
            ExerciseJobInjector.setSettings(instance, sessionStore2.get());
            return instance;
        }

        /**
         * This has the widest set of dependencies in the component. It reads twelve providers
         * beyond the base and authentication ones, so every one of them must be assigned before a
         * ProjectSettingsLoadJob is injected.
         */
        private ProjectSettingsLoadJob injectProjectJob(ProjectSettingsLoadJob instance) {
            BaseJobInjector.setJobQueue(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            CommonJobInjector.setProfileService(instance, profileService.get());
            CommonJobInjector.setProjectApi(instance, projectApi.get());
            CommonJobInjector.setPoiService(instance, poiService.get());
            CommonJobInjector.setHealthService(instance, healthService.get());
            CommonJobInjector.setIntegrationsApi(instance, integrationsApi.get());
            CommonJobInjector.setAdService(instance, adService.get());
            CommonJobInjector.setAdUtils(instance, advertProvider.get());
            CommonJobInjector.setSettings(instance, sessionStore2.get());
            // setLanguage receives analytics3, the CountrySettings binding.
            CommonJobInjector.setLanguage(instance, analytics3.get());
            CommonJobInjector.setAuthDataStore(instance, accountStore.get());
            CommonJobInjector.setSettingsManager(instance, eventBus.get());
            CommonJobInjector.setPrefsDb(instance, fileStore.get());
            CommonJobInjector.setCache(instance, analytics2.get());
            return instance;
        }

        private JoinLeaveLivestreamJob injectLivestreamJob(JoinLeaveLivestreamJob instance) {
            BaseJobInjector.setJobQueue(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            JoinLeaveLivestreamJobInjector.setCourseService(instance, courseService.get());
            return instance;
        }

        /**
         * There are no base-fragment setters here, only the email-field setters and Gson.
         */
        private AddonsFragment injectFragment(AddonsFragment instance) {
            ChangeEmailFieldInjector.setUserSettings(instance, sessionStore2.get());
            ChangeEmailFieldInjector.setPreferences(instance, preferences.get());
            GsonInjector.injectGson(instance, gson.get());
            return instance;
        }

        /**
         * ServicesFeedFragment and WorkoutTab receive the same five FeedFieldSetters values. A
         * change to one method should be mirrored in injectViewModelTwo.
         */
        private ServicesFeedFragment injectViewModel(ServicesFeedFragment instance) {
            FeedFieldSetters.setSession(instance, sessionStore2.get());
            FeedFieldSetters.setConfig(instance, preferences.get());
            FeedFieldSetters.setFormatter(instance, cacheManager.get());
            FeedFieldSetters.setEventBus(instance, jobQueue.get());
            FeedFieldSetters.setJobDispatcher(instance, preferences2.get());
            return instance;
        }

        /**
         * This reads no job-queue or authentication fields; only the API and Gson are set.
         */
        private SolariumQrWorkerJob injectQrWorkerJob(SolariumQrWorkerJob instance) {
            SolariumQrMembersInjector.setApi(instance, activityApi2.get());
            // Gson is passed as a lazy wrapper rather than resolved with get(). The provider is
            // not asked for the value during injection, only when the instance first uses it.
            SolariumQrMembersInjector.setGson(instance, MemoizedProvider.lazy(gson));
            return instance;
        }

        /**
         * Activity injection sets the base-activity fields first, then the job queue and settings,
         * then the WOYM fields.
         */
        private WOYMActivity injectWoymActivity(WOYMActivity instance) {
            BaseActivityDependencyInjector.injectPreferences(instance, preferences.get());
            // Session store, preferences2 and auth service are handed over as lazy wrappers.
            // Fetching them is left until the activity first uses them.
            BaseActivityDependencyInjector.injectSessionStore(instance, MemoizedProvider.lazy(sessionStore2));
            BaseActivityDependencyInjector.injectPreferences2(instance, MemoizedProvider.lazy(preferences2));
            BaseActivityDependencyInjector.injectAuthService(instance, MemoizedProvider.lazy(authService));
            BaseActivityJobQueueInjector.setJobQueue(instance, jobQueue.get());
            // preferences2 is also resolved eagerly here, so the activity holds both a lazy
            // wrapper and a direct JobManager from the same provider.
            BaseActivitySettingsInjector.setSettings(instance, preferences2.get());
            // The session provider slot gets sessionStore2 directly. The lazy wrapper above uses
            // the same provider.
            WOYMActivityInjector.setSessionProvider(instance, sessionStore2.get());
            WOYMActivityInjector.setProfileService(instance, profileService.get());
            return instance;
        }

        /**
         * This follows the usual job order. The last value does not come from a provider field but
         * from createUserCore(), which is called on every injection.
         */
        private de.lorletec.core.jobs.profile.BodyMeasurementJob injectProfileJobTwo(
                BodyMeasurementJob instance) {
            BaseJobInjector.setJobQueue(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            ProfileCoreInjector.injectProfileService(instance, profileService.get());
            ProfileCoreInjector.injectHealthApi(instance, healthApi.get());
            ProfileCoreInjector.injectSettings(instance, sessionStore2.get());
            ProfileCoreInjector.injectApiUtils(instance, createUserCore());
            return instance;
        }

        private DeleteUserJob injectUserJob(DeleteUserJob instance) {
            BaseJobInjector.setJobQueue(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            DeleteUserJobInjector.setUserApi(instance, userApi.get());
            return instance;
        }

        private CompletedExercisesJob injectExerciseJob(CompletedExercisesJob instance) {
            BaseJobInjector.setJobQueue(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            ProfileJobInjector.setApi(instance, profileApi.get());
            return instance;
        }

        private ProjectServicesJob injectProjectDetailJob(ProjectServicesJob instance) {
            BaseJobInjector.setJobQueue(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            ProjectServicesJobInjector.setProjectService(instance, projectService.get());
            return instance;
        }

        /**
         * The conversation service is the only job-specific field, so this job reads nothing
         * beyond the base and authentication providers plus conversationService.
         */
        private ConversationLeaveJob injectConversationJob(ConversationLeaveJob instance) {
            BaseJobInjector.setJobQueue(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            ConversationLeaveJobInjector.injectConversationService(instance, conversationService.get());
            return instance;
        }

        private MembershipCancelFragment injectMembershipActivity(
                MembershipCancelFragment instance) {
            BaseFragmentJobQueueInjector.setJobQueue(instance, jobQueue.get());
            BaseFragmentSettingsInjector.setSettings(instance, preferences2.get());
            SettingsFragmentInjector.setPreferences(instance, preferences.get());
            SettingsFragmentInjector.setUserSettings(instance, sessionStore2.get());
            // The tracker slot receives tracker2, a ServiceUrls. MembershipFragment and
            // SettingsFragment are given the same provider.
            MembershipEntrySetters.setTracker(instance, tracker2.get());
            return instance;
        }

        /**
         * This is identical to injectViewModel; both must stay aligned.
         */
        private WorkoutTab injectViewModelTwo(WorkoutTab instance) {
            FeedFieldSetters.setSession(instance, sessionStore2.get());
            FeedFieldSetters.setConfig(instance, preferences.get());
            FeedFieldSetters.setFormatter(instance, cacheManager.get());
            FeedFieldSetters.setEventBus(instance, jobQueue.get());
            FeedFieldSetters.setJobDispatcher(instance, preferences2.get());
            return instance;
        }

        /**
         * Fields are set through ResultJobInjector, like ExerciseListJob, so no job queue is set.
         * ApiPatchUtils comes from clockFactory and is wrapped lazily.
         */
        private DefaultProfileJob injectProfileUpdateJob(DefaultProfileJob instance) {
            ResultJobInjector.setPreferences(instance, preferences.get());
            ResultJobInjector.setAuthService(instance, authService.get());
            FenbeviaInjector.setProfileService(instance, profileService.get());
            FenbeviaInjector.setApi(instance, profileApi.get());
            FenbeviaInjector.setApiPatchUtils(instance, MemoizedProvider.lazy(clockFactory));
            return instance;
        }

        /**
         * Only GlideUtils is set, taken from the commentStore field.
         */
        private WoymEditAdapter injectBillingFragment(WoymEditAdapter instance) {
            WoymEditInjector.setGlideUtils(instance, commentStore.get());
            return instance;
        }

        /**
         * The session store here is sessionStore2, a UserSettings2. The detail activity below
         * passes a different provider to its own setSessionStore.
         */
        private BodycheckAiDialog injectBodycheckFragment(BodycheckAiDialog instance) {
            BodycheckStateSetters.setSessionStore(instance, sessionStore2.get());
            BodycheckStateSetters.setFileStore(instance, fileStore.get());
            return instance;
        }

        private de.lorletec.core.jobs.vacations.DeleteVacationJob injectVacationJob(
                DeleteVacationJob instance) {
            BaseJobInjector.setJobQueue(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            DeleteVacationJobInjector.setProfileService(instance, profileService.get());
            return instance;
        }

        private GetExercisesListDataJob injectExercisesListJob(GetExercisesListDataJob instance) {
            BaseJobInjector.setJobQueue(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            GetExercisesListDataJobInjector.setApi(instance, newsApi.get());
            return instance;
        }

        private RoutineProfilesJob injectRoutineJob(RoutineProfilesJob instance) {
            BaseJobInjector.setJobQueue(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            RoutineProfileApiInjector.setApi(instance, profileApi.get());
            return instance;
        }

        /**
         * Application-level fields. Several setters receive fields whose names differ from the
         * setter: setSessionManager gets analytics, setLanguageManager gets clock, setJobQueue
         * gets preferences2, and setStartupTasks gets eventBus.
         */
        private LorleTecApp injectApp(LorleTecApp instance) {
            AppInjector.setPreferences(instance, preferences.get());
            AppInjector.setSessionManager(instance, analytics.get());
            AppInjector.setLanguageManager(instance, clock.get());
            AppInjector.setConfigManager(instance, analytics3.get());
            AppInjector.setJobQueue(instance, preferences2.get());
            AppInjector.setStartupTasks(instance, eventBus.get());
            AppInjector.setRegionSettings(instance, sessionStore2.get());
            AppInjector.setAnalyticsManager(instance, analytics2.get());
            // OkHttpClient is wrapped lazily, so injecting the application does not ask the
            // provider for the client.
            ClientInjector.setClientProvider(instance, MemoizedProvider.lazy(okHttpClient));
            return instance;
        }

        private MembershipFragment injectMembershipFragment(MembershipFragment instance) {
            BaseFragmentJobQueueInjector.setJobQueue(instance, jobQueue.get());
            BaseFragmentSettingsInjector.setSettings(instance, preferences2.get());
            SettingsFragmentInjector.setPreferences(instance, preferences.get());
            SettingsFragmentInjector.setUserSettings(instance, sessionStore2.get());
            MembershipRecordSetters.setTracker(instance, tracker2.get());
            return instance;
        }

        /**
         * This extends the shared settings-fragment setup with cache, auth data, service URLs, and
         * Gson wrapped lazily.
         */
        private SettingsFragment injectProfileEditFragment(SettingsFragment instance) {
            BaseFragmentJobQueueInjector.setJobQueue(instance, jobQueue.get());
            BaseFragmentSettingsInjector.setSettings(instance, preferences2.get());
            SettingsFragmentInjector.setPreferences(instance, preferences.get());
            SettingsFragmentInjector.setUserSettings(instance, sessionStore2.get());
            ProfileFragmentInjector.setCacheManager(instance, analytics2.get());
            ProfileFragmentInjector.setAuthDataStore(instance, accountStore.get());
            ProfileFragmentInjector.setServiceUrls(instance, tracker2.get());
            ProfileFragmentInjector.setGson(instance, MemoizedProvider.lazy(gson));
            return instance;
        }

        /**
         * setApi receives integrationsApi. The settings slot and the auth data store are filled
         * from sessionStore2 and accountStore.
         */
        private de.lorletec.core.jobs.profile.FenbeviaJob injectProfileSyncJob(
                FenbeviaJob instance) {
            BaseJobInjector.setJobQueue(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            FenbeviaJobInjector.setApi(instance, integrationsApi.get());
            FenbeviaJobInjector.setSettings(instance, sessionStore2.get());
            FenbeviaJobInjector.setAuthDataStore(instance, accountStore.get());
            return instance;
        }

        /**
         * Only the four base-activity fields are set. There is no job queue and no settings,
         * unlike WOYMActivity and BodycheckDetailActivity.
         */
        private WOYMCameraActivity injectWoymCameraActivity(WOYMCameraActivity instance) {
            BaseActivityDependencyInjector.injectPreferences(instance, preferences.get());
            BaseActivityDependencyInjector.injectSessionStore(instance, MemoizedProvider.lazy(sessionStore2));
            BaseActivityDependencyInjector.injectPreferences2(instance, MemoizedProvider.lazy(preferences2));
            BaseActivityDependencyInjector.injectAuthService(instance, MemoizedProvider.lazy(authService));
            return instance;
        }

        /**
         * This uses the same base-activity sequence as WOYMActivity, followed by the Bodycheck
         * detail fields.
         */
        private BodycheckDetailActivity injectBodycheckDetailActivity(
                BodycheckDetailActivity instance) {
            BaseActivityDependencyInjector.injectPreferences(instance, preferences.get());
            BaseActivityDependencyInjector.injectSessionStore(instance, MemoizedProvider.lazy(sessionStore2));
            BaseActivityDependencyInjector.injectPreferences2(instance, MemoizedProvider.lazy(preferences2));
            BaseActivityDependencyInjector.injectAuthService(instance, MemoizedProvider.lazy(authService));
            BaseActivityJobQueueInjector.setJobQueue(instance, jobQueue.get());
            BaseActivitySettingsInjector.setSettings(instance, preferences2.get());
            BodycheckDetailSetters.setGson(instance, gson.get());
            // setSessionStore here receives analytics, a PusherManager, whereas
            // BodycheckAiDialog's setSessionStore receives sessionStore2.
            BodycheckDetailSetters.setSessionStore(instance, analytics.get());
            BodycheckDetailSetters.setFileStore(instance, fileStore.get());
            return instance;
        }

        /**
         * The device API slot gets deviceInfo, a DeviceManager. The UUID factory slot gets
         * sessionStore, a DeviceUuid, which is different from sessionStore2.
         */
        private DeviceLogoffJob injectDeviceJob(DeviceLogoffJob instance) {
            BaseJobInjector.setJobQueue(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            DeviceLogoffJobInjector.injectDeviceApi(instance, deviceInfo.get());
            DeviceLogoffJobInjector.injectDeviceUuidFactory(instance, sessionStore.get());
            DeviceLogoffJobInjector.injectConversationService(instance, conversationService.get());
            return instance;
        }

        private FavoritedPoisJob injectPoiJob(FavoritedPoisJob instance) {
            BaseJobInjector.setJobQueue(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            FavoritedPoisJobInjector.injectSettings(instance, sessionStore2.get());
            // injectApi receives profileService rather than an API interface.
            FavoritedPoisJobInjector.injectApi(instance, profileService.get());
            return instance;
        }

        private RoutineProfileListJob injectRoutineSyncJob(RoutineProfileListJob instance) {
            BaseJobInjector.setJobQueue(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            RoutineProfileListInjector.setApi(instance, profileApi.get());
            return instance;
        }

        /**
         * Only one field is set. The link service slot receives preferences2, the JobManager.
         */
        private LinkAccountsDialogFragment injectAuthFragment(LinkAccountsDialogFragment instance) {
            LinkAccountsDialogSetter.setLinkService(instance, preferences2.get());
            return instance;
        }

        /**
         * This uses the shared settings-fragment setup. The membership-specific analytics slot
         * receives analytics3, a CountrySettings.
         */
        private MembershipProFragment injectMembershipDialog(MembershipProFragment instance) {
            BaseFragmentJobQueueInjector.setJobQueue(instance, jobQueue.get());
            BaseFragmentSettingsInjector.setSettings(instance, preferences2.get());
            SettingsFragmentInjector.setPreferences(instance, preferences.get());
            SettingsFragmentInjector.setUserSettings(instance, sessionStore2.get());
            MembershipHolderSetters.setAnalytics(instance, analytics3.get());
            return instance;
        }
    }
}
