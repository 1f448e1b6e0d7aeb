package app.di;

import android.content.Context;

import api.CheckinApi;
import app.api.DeviceManager;
import api.StatsApi;
import app.auth.AuthRequestJob;
import app.cache2.CacheManager;
import app.chat2.AdapterBinder;
import app.chat2.ConversationAdapter2;
import cynetec.Binder2;
import cynetec.CyneTecFragment;
import com.google.gson.Gson;
import country.DeviceHelper;
import app.country.ThemeManager;
import de.lorletec.api.job.CheckinStatsJob;
import de.lorletec.api.job.CheckinStatsJobInjector;
import de.lorletec.api.job.PoiCheckinJob;
import de.lorletec.api.job.ShopJobMembersInjector;
import de.lorletec.api.job.base.BaseJobInjector;
import de.lorletec.api.job.base.ResultJobInjector;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.CategoryApi;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.interfaces.ShopApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.api.service.MenuService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJobInjector;
import de.lorletec.core.jobs.auth.RegisterJob2;
import de.lorletec.core.jobs.category.CategoryJob;
import de.lorletec.core.jobs.category.CategoryJobInjector;
import de.lorletec.core.jobs.category.NewsCategoryListJob;
import de.lorletec.core.jobs.category.NewsServicesInjector;
import de.lorletec.core.jobs.conversation.ConversationSendJob;
import de.lorletec.core.jobs.conversation.ConversationStatusJob;
import de.lorletec.core.jobs.conversation.ConversationStatusJobInjector;
import de.lorletec.core.jobs.conversation.PoiHealthProfileInjector;
import de.lorletec.core.jobs.conversation.WebRtcCredsJob;
import de.lorletec.core.jobs.conversation.WebRtcCredsJobInjector;
import de.lorletec.core.jobs.media.GetMediaJob;
import de.lorletec.core.jobs.media.MediaJobInjector;
import de.lorletec.core.jobs.menu.GetMenusJob;
import de.lorletec.core.jobs.menu.MenuJobInjector;
import de.lorletec.core.jobs.profile.ConversationMessagesJob;
import de.lorletec.core.jobs.profile.ConversationServiceInjector2;
import de.lorletec.core.jobs.profile.CountUserVideosJob;
import de.lorletec.core.jobs.profile.GetMembershipJob;
import de.lorletec.core.jobs.profile.LoadScoringJob;
import de.lorletec.core.jobs.profile.ProfileJobInjector3;
import de.lorletec.core.jobs.profile.ProfileServiceInjector;
import de.lorletec.core.jobs.profile.ProfileServiceInjector2;
import de.lorletec.core.jobs.profile.ProfileSettingsInjector;
import de.lorletec.core.jobs.profile.TrainTogetherInjector;
import de.lorletec.core.jobs.profile.TrainTogetherJob;
import de.lorletec.core.jobs.profile.UserVideosJob;
import de.lorletec.core.jobs.project.CustomerJob;
import de.lorletec.core.jobs.project.ShopJobInjector;
import de.lorletec.core.jobs.routines.ActivityRoutineInjector;
import de.lorletec.core.jobs.routines.ProgramMediaJob;
import de.lorletec.core.jobs.vacations.GetVacationJob;
import de.lorletec.core.jobs.vacations.VacationJobInjector;
import de.lorletec.core.notifications.FCMService;
import de.lorletec.core.notifications.FCMServiceInjector;
import de.lorletec.core.notifications.NotificationActionsBroadcast;
import de.lorletec.core.notifications.NotificationActionsBroadcastInjector;
import de.lorletec.core.notifications.RegisterDeviceForPNsJob;
import de.lorletec.core.notifications.RegisterDeviceForPNsJobInjector;
import de.lorletec.ui.ai.BaseActivityInjector2;
import de.lorletec.ui.ai.TrainingAiFragment;
import de.lorletec.ui.auth.RegisterActivity;
import de.lorletec.ui.auth.RegisterFieldInjector;
import de.lorletec.ui.auth.fragment.FragmentThemeSetter;
import de.lorletec.ui.auth.fragment.LoginFragmentSetter;
import de.lorletec.ui.auth.fragment.RegisterDialogFragment;
import de.lorletec.ui.auth.fragment.RegisterFragment;
import de.lorletec.ui.base.BaseActivityFieldSetter;
import de.lorletec.ui.ai.BaseActivityInjector;
import de.lorletec.ui.base.BaseFragmentFieldSetter;
import de.lorletec.ui.base.BaseFragmentInjector;
import de.lorletec.ui.base.ChatBaseInjector;
import de.lorletec.ui.base.ExportDataInjector;
import de.lorletec.ui.base.NotificationsActivityFieldSetter;
import de.lorletec.ui.base.TrainTogetherActivityFieldSetter;
import de.lorletec.ui.dialog.DialogFieldSetter;
import de.lorletec.ui.dialog.JobDialogFragment;
import de.lorletec.ui.dialog.JobFieldSetter;
import de.lorletec.ui.dialog.MessageDialogFragment;
import de.lorletec.ui.home.training.AddExerciseDialog;
import de.lorletec.ui.home.training.SessionFieldSetter;
import de.lorletec.ui.messages.ChatActivity;
import de.lorletec.ui.messages.ChatActivityInjector;
import de.lorletec.ui.messages.ChatChooserDialogFragment;
import de.lorletec.ui.messages.ChatChooserInjector;
import de.lorletec.ui.messages.adapters.GroupCreateAdapter;
import de.lorletec.ui.messages.adapters.GroupCreateAdapterInjector;
import de.lorletec.ui.notifications.NotificationsActivity;
import de.lorletec.ui.notifications.NotificationsAdapter;
import de.lorletec.ui.notifications.NotificationsFragment;
import de.lorletec.ui.notifications.NotificationsFragmentInjector;
import de.lorletec.ui.profile.ExportPersonalDataActivity;
import de.lorletec.ui.profile.ExportPersonalDataActivityInjector;
import de.lorletec.ui.profile.TrainTogetherActivity;
import de.lorletec.ui.profile.TrainTogetherActivityInjector;
import events.EventBus;
import app.feed.DeviceUuid;
import app.feed.ServiceUrls;
import app.gyms.FragmentInjector;
import app.gyms.GymLocationsFragment;
import gyms.GymLocationsFragmentInjector;
import images.GlideUtils;
import inject.MemoizedProvider;
import inject.Provider;
import app.jobcache.JobPresenter;
import app.jobcache.JobStore;
import jobqueue.JobManager;
import app.map.GymMapIconTask;
import app.media2.CachingMediaSourceFactory;
import app.adapter.MembersAdapter;
import app.adapter.MembersAdapterHelper;
import notifications.NotificationsAdapterBinder;
import app.player.Player;
import player.PlayerInjector;
import app.nav.AuthDataStore;
import app.nav.PreferenceStore;
import app.profile.ProfileStore;
import app.pusher.PusherManager;
import app.schedule.TrainerAdapter;
import app.schedule.TrainerInjector;
import app.callback.UserSettings2;
import app.api.SubscriptionApi;
import sync.SyncJob;
import sync.SyncJobInjector;
import app.profile2.ReferenceFieldSetter;
import app.profile2.TrainTogetherFilterDialog;
import app.profile2.TrainTogetherFilterDialog2;
import app.profile2.TrainTogetherFilterDialogFieldSetter;

public final class AppComponent2 {

    // Member injection: each method hands the target its dependencies from the providers below.
    private static final class ComponentImpl implements AppComponent {
        /**
         * Every provider field must be assigned before any inject method runs. The methods call
         * get() on these fields directly, so a field that is still null throws a
         * NullPointerException during injection. When adding a setter call, pick the provider by
         * its type argument, because several names differ from the type they hold: jobQueue holds
         * EventBus and preferences2 holds JobManager.
         */
        Provider<PusherManager> sessionStore3;
        Provider<DeviceUuid> analytics;
        Provider<PoiApi> poiApi;
        Provider<HealthApi> healthApi;
        Provider<AuthService> authService;
        Provider<NewsApi> newsApi;
        Provider<CacheManager> analytics3;
        Provider<EventBus> jobQueue;
        Provider<ProfileService> profileService;
        Provider<CheckinApi> checkinApi;
        Provider<StatsApi> statsApi;
        Provider<CachingMediaSourceFactory> cacheProvider;
        Provider<GlideUtils> commentStore;
        Provider<JobStore> feedProvider;
        Provider<JobPresenter> jobPresenter;
        Provider<ActivityApi> activityApi;
        Provider<Context> context;
        Provider<Gson> gson;
        Provider<ConversationApi> conversationApi;
        Provider<PreferenceStore> preferences;
        Provider<DeviceHelper> analytics4;
        Provider<ProfileStore> fileStore;
        Provider<ActivityService> activityService;
        Provider<ThemeManager> tracker3;
        Provider<ConversationService> conversationService;
        Provider<UserSettings2> sessionStore2;
        Provider<CategoryApi> categoryApi;
        Provider<ProfileApi> profileApi;
        Provider<MenuService> menuService;
        Provider<ShopApi> shopApi;
        Provider<AuthDataStore> accountStore;
        Provider<ServiceUrls> tracker2;
        Provider<SubscriptionApi> advertProvider;
        Provider<ProjectApi> projectApi;
        Provider<DeviceManager> deviceInfo;
        Provider<JobManager> preferences2;
        private final AppComponent2.ComponentImpl self = this;

        /**
         * This is the authenticated-job block: BaseJobInjector gets the jobQueue value, then
         * AuthenticatedJobInjector gets preferences and authService. Every job method that uses
         * BaseJobInjector starts with these same three calls before adding its own service, so
         * keep them in step when one changes.
         */
        private AuthRequestJob injectBaseJob(AuthRequestJob instance) {
            BaseJobInjector.setJobManager(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            return instance;
        }

        /**
         * Activity methods share four BaseActivityInjector calls; keep that block identical across
         * them so every activity's base fields are filled the same way. This activity sets its job
         * manager through TrainTogetherActivityFieldSetter, not BaseActivityFieldSetter.
         */
        private TrainTogetherActivity injectTrainTogetherActivity(TrainTogetherActivity instance) {
            BaseActivityInjector.setPreferences(instance, preferences.get());
            // sessionStore2, preferences2 and authService are passed as providers wrapped by
            // MemoizedProvider.lazy, so their get() is not called here. Only preferences is
            // resolved at injection time. Changing one of these to a direct get() moves its
            // resolution to the moment the activity is injected.
            BaseActivityInjector.setSessionStore(instance, MemoizedProvider.lazy(sessionStore2));
            BaseActivityInjector.setPreferences2(instance, MemoizedProvider.lazy(preferences2));
            BaseActivityInjector.setAuthService(instance, MemoizedProvider.lazy(authService));
            TrainTogetherActivityFieldSetter.setJobManager(instance, jobQueue.get());
            TrainTogetherActivityInjector.setTrainer(instance, feedProvider.get());
            return instance;
        }

        /**
         * Authenticated-job block plus the ConversationService.
         */
        private ConversationStatusJob injectConversationJob(ConversationStatusJob instance) {
            BaseJobInjector.setJobManager(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            ConversationStatusJobInjector.injectConversationService(instance, conversationService.get());
            return instance;
        }

        /**
         * This dialog goes through no base injector. It receives the JobManager, the EventBus and
         * the ThemeManager through DialogFieldSetter only.
         */
        private MessageDialogFragment injectMessageDialog(MessageDialogFragment instance) {
            DialogFieldSetter.setClient(instance, preferences2.get());
            DialogFieldSetter.setConfig(instance, jobQueue.get());
            DialogFieldSetter.setCallback(instance, tracker3.get());
            return instance;
        }

        /**
         * Result-job block: ResultJobInjector sets preferences and authService but no job manager.
         * None of the ResultJobInjector methods in this class pass the jobQueue value to
         * BaseJobInjector.
         */
        private ProgramMediaJob injectRoutineJob(ProgramMediaJob instance) {
            ResultJobInjector.injectPrefs(instance, preferences.get());
            ResultJobInjector.injectAuthService(instance, authService.get());
            ActivityRoutineInjector.setActivityApi(instance, activityApi.get());
            ActivityRoutineInjector.setSettings(instance, sessionStore2.get());
            return instance;
        }

        private CountUserVideosJob injectProfileSyncJob(CountUserVideosJob instance) {
            BaseJobInjector.setJobManager(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            ProfileServiceInjector.injectProfileService(instance, profileService.get());
            return instance;
        }

        /**
         * Result-job block plus the StatsApi.
         */
        private CheckinStatsJob injectApiJob(CheckinStatsJob instance) {
            ResultJobInjector.injectPrefs(instance, preferences.get());
            ResultJobInjector.injectAuthService(instance, authService.get());
            CheckinStatsJobInjector.setApi(instance, statsApi.get());
            return instance;
        }

        private AddExerciseDialog injectTrainingFragment(AddExerciseDialog instance) {
            SessionFieldSetter.setSession(instance, sessionStore2.get());
            return instance;
        }

        /**
         * This activity gets the base block and the job manager, then an AuthDataStore and a
         * PusherManager through RegisterFieldInjector.
         */
        private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
            BaseActivityInjector.setPreferences(instance, preferences.get());
            BaseActivityInjector.setSessionStore(instance, MemoizedProvider.lazy(sessionStore2));
            BaseActivityInjector.setPreferences2(instance, MemoizedProvider.lazy(preferences2));
            BaseActivityInjector.setAuthService(instance, MemoizedProvider.lazy(authService));
            BaseActivityFieldSetter.setJobManager(instance, jobQueue.get());
            RegisterFieldInjector.setAccountStore(instance, accountStore.get());
            RegisterFieldInjector.setSessionStore(instance, sessionStore3.get());
            return instance;
        }

        private TrainTogetherFilterDialog injectSupportTask(TrainTogetherFilterDialog instance) {
            ReferenceFieldSetter.setValue(instance, sessionStore2.get());
            return instance;
        }

        /**
         * After the base block, sessionStore2 and preferences2 reach this activity twice: lazily
         * through BaseActivityInjector, and as resolved instances through ChatActivityInjector.
         * Unless those providers hand out a shared instance, the two fields need not refer to the
         * same object.
         */
        private ChatActivity injectChatActivity(ChatActivity instance) {
            BaseActivityInjector.setPreferences(instance, preferences.get());
            BaseActivityInjector.setSessionStore(instance, MemoizedProvider.lazy(sessionStore2));
            BaseActivityInjector.setPreferences2(instance, MemoizedProvider.lazy(preferences2));
            BaseActivityInjector.setAuthService(instance, MemoizedProvider.lazy(authService));
            BaseActivityFieldSetter.setJobManager(instance, jobQueue.get());
            ChatActivityInjector.setSessionStore(instance, sessionStore3.get());
            ChatActivityInjector.setPreferences2(instance, preferences2.get());
            ChatActivityInjector.setTracker(instance, tracker3.get());
            ChatActivityInjector.setSettings(instance, sessionStore2.get());
            ChatActivityInjector.setAnalytics(instance, analytics4.get());
            return instance;
        }

        private JobDialogFragment injectDialogView(JobDialogFragment instance) {
            // The job comes from jobLauncher() rather than from a provider field. jobLauncher() is
            // invoked once for each dialog injected.
            JobFieldSetter.setJob(instance, jobLauncher());
            JobFieldSetter.setOwner(instance, sessionStore2.get());
            return instance;
        }

        private GetMediaJob injectMediaJob(GetMediaJob instance) {
            BaseJobInjector.setJobManager(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            MediaJobInjector.setActivityApi(instance, activityApi.get());
            return instance;
        }

        private UserVideosJob injectProfileUpdateJob(UserVideosJob instance) {
            BaseJobInjector.setJobManager(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            ProfileServiceInjector2.injectProfileService(instance, profileService.get());
            return instance;
        }

        /**
         * Only the authenticated-job block is set here; the task gets no service of its own.
         */
        private GymMapIconTask injectGymMapIconTask(GymMapIconTask instance) {
            BaseJobInjector.setJobManager(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            return instance;
        }

        /**
         * The receiver gets only the JobManager from preferences2.
         */
        private NotificationActionsBroadcast injectNotificationActionsReceiver(
                NotificationActionsBroadcast instance) {
            NotificationActionsBroadcastInjector.injectJobManager(instance, preferences2.get());
            return instance;
        }

        /**
         * This job skips both job blocks. It receives only a DeviceManager, a DeviceUuid and the
         * PreferenceStore.
         */
        private RegisterDeviceForPNsJob injectRegisterPushJob(RegisterDeviceForPNsJob instance) {
            RegisterDeviceForPNsJobInjector.injectDeviceRepository(instance, deviceInfo.get());
            RegisterDeviceForPNsJobInjector.injectPushTokenProvider(instance, analytics.get());
            RegisterDeviceForPNsJobInjector.injectUserSession(instance, preferences.get());
            return instance;
        }

        private TrainTogetherFilterDialog2 injectAuthTask(TrainTogetherFilterDialog2 instance) {
            TrainTogetherFilterDialogFieldSetter.setPresenter(instance, tracker3.get());
            return instance;
        }

        private ConversationAdapter2 injectConversationAdapter(ConversationAdapter2 instance) {
            AdapterBinder.bind(instance, commentStore.get());
            return instance;
        }

        private Player injectCacheBinder(Player instance) {
            PlayerInjector.setCacheProvider(instance, cacheProvider.get());
            return instance;
        }

        private GetMembershipJob injectProfileDataJob(GetMembershipJob instance) {
            ResultJobInjector.injectPrefs(instance, preferences.get());
            ResultJobInjector.injectAuthService(instance, authService.get());
            ProfileJobInjector3.injectProfileApi(instance, profileApi.get());
            ProfileJobInjector3.injectProjectApi(instance, projectApi.get());
            // authService.get() runs twice for this job, once for ResultJobInjector and once here.
            // With a binding that returns a new object per call, the job ends up holding two
            // different AuthService instances; with a shared binding, both fields hold the same
            // one.
            ProfileJobInjector3.injectAuthService(instance, authService.get());
            ProfileJobInjector3.injectSettings(instance, sessionStore2.get());
            ProfileJobInjector3.injectGson(instance, gson.get());
            ProfileJobInjector3.injectTracker(instance, analytics4.get());
            return instance;
        }

        private GetVacationJob injectVacationJob(GetVacationJob instance) {
            BaseJobInjector.setJobManager(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            VacationJobInjector.injectProfileService(instance, profileService.get());
            return instance;
        }

        /**
         * Result-job block plus UserSettings2 and the CacheManager held in analytics3.
         */
        private SyncJob injectSyncJob(SyncJob instance) {
            ResultJobInjector.injectPrefs(instance, preferences.get());
            ResultJobInjector.injectAuthService(instance, authService.get());
            SyncJobInjector.setSettings(instance, sessionStore2.get());
            SyncJobInjector.setCacheManager(instance, analytics3.get());
            return instance;
        }

        private NotificationsActivity injectNotificationsActivity(NotificationsActivity instance) {
            BaseActivityInjector.setPreferences(instance, preferences.get());
            BaseActivityInjector.setSessionStore(instance, MemoizedProvider.lazy(sessionStore2));
            BaseActivityInjector.setPreferences2(instance, MemoizedProvider.lazy(preferences2));
            BaseActivityInjector.setAuthService(instance, MemoizedProvider.lazy(authService));
            NotificationsActivityFieldSetter.setTracker(instance, tracker3.get());
            return instance;
        }

        private RegisterFragment injectAuthFragment(RegisterFragment instance) {
            LoginFragmentSetter.setNavigator(instance, sessionStore2.get());
            LoginFragmentSetter.setEventBus(instance, jobQueue.get());
            return instance;
        }

        private TrainTogetherJob injectProfileSettingsJob(TrainTogetherJob instance) {
            BaseJobInjector.setJobManager(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            TrainTogetherInjector.injectProfileApi(instance, profileApi.get());
            TrainTogetherInjector.injectSettings(instance, sessionStore2.get());
            return instance;
        }

        /**
         * All five dependencies are resolved as soon as the job is injected. Every provider listed
         * must therefore be able to produce its value at that point, even if a given run of the
         * job uses only some of them.
         */
        private ConversationSendJob injectConversationSendJob(
                ConversationSendJob instance) {
            ResultJobInjector.injectPrefs(instance, preferences.get());
            ResultJobInjector.injectAuthService(instance, authService.get());
            PoiHealthProfileInjector.injectConversationApi(instance, conversationApi.get());
            PoiHealthProfileInjector.injectPoiApi(instance, poiApi.get());
            PoiHealthProfileInjector.injectProfileApi(instance, profileApi.get());
            PoiHealthProfileInjector.injectHealthApi(instance, healthApi.get());
            PoiHealthProfileInjector.injectSettings(instance, sessionStore2.get());
            return instance;
        }

        /**
         * The JobManager reaches this activity twice: lazily through the base block, and resolved
         * through ExportDataInjector.
         */
        private ExportPersonalDataActivity injectExportDataActivity(
                ExportPersonalDataActivity instance) {
            BaseActivityInjector.setPreferences(instance, preferences.get());
            BaseActivityInjector.setSessionStore(instance, MemoizedProvider.lazy(sessionStore2));
            BaseActivityInjector.setPreferences2(instance, MemoizedProvider.lazy(preferences2));
            BaseActivityInjector.setAuthService(instance, MemoizedProvider.lazy(authService));
            BaseActivityFieldSetter.setJobManager(instance, jobQueue.get());
            ExportDataInjector.setPreferences2(instance, preferences2.get());
            ExportPersonalDataActivityInjector.setProfileApi(instance, tracker3.get());
            return instance;
        }

        private GetMenusJob injectMenuJob(GetMenusJob instance) {
            BaseJobInjector.setJobManager(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            MenuJobInjector.setMenuService(instance, menuService.get());
            return instance;
        }

        /**
         * Authenticated-job block plus the ConversationApi.
         */
        private WebRtcCredsJob injectConversationReadJob(WebRtcCredsJob instance) {
            BaseJobInjector.setJobManager(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            WebRtcCredsJobInjector.injectConversationApi(instance, conversationApi.get());
            return instance;
        }

        /**
         * ProfileSettingsInjector.setApi receives the ProfileService, not a raw API interface.
         */
        private LoadScoringJob injectProfileFetchJob(LoadScoringJob instance) {
            BaseJobInjector.setJobManager(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            ProfileSettingsInjector.setApi(instance, profileService.get());
            ProfileSettingsInjector.setSettings(instance, sessionStore2.get());
            return instance;
        }

        private NotificationsAdapter injectNotificationsAdapter(NotificationsAdapter instance) {
            NotificationsAdapterBinder.bindAdapterCallback(instance, commentStore.get());
            return instance;
        }

        private RegisterDialogFragment injectAuthStepFragment(RegisterDialogFragment instance) {
            FragmentThemeSetter.setTheme(instance, sessionStore2.get());
            return instance;
        }

        private TrainerAdapter injectTrainerAdapter(TrainerAdapter instance) {
            TrainerInjector.injectImageLoader(instance, commentStore.get());
            return instance;
        }

        /**
         * This dialog fills its base fields through ChatBaseInjector rather than
         * BaseFragmentInjector. It also takes the PreferenceStore as its helper.
         */
        private ChatChooserDialogFragment injectMessagesView(ChatChooserDialogFragment instance) {
            ChatBaseInjector.setJobManager(instance, jobQueue.get());
            ChatBaseInjector.setPreferences2(instance, preferences2.get());
            ChatChooserInjector.setConfig(instance, tracker3.get());
            ChatChooserInjector.setHelper(instance, preferences.get());
            return instance;
        }

        /**
         * The JobManager and the ActivityService are both resolved when the service itself is
         * injected, not later when they are first used.
         */
        private FCMService injectFcmService(FCMService instance) {
            FCMServiceInjector.injectJobManager(instance, preferences2.get());
            FCMServiceInjector.injectActivityService(instance, activityService.get());
            return instance;
        }

        private ConversationMessagesJob injectGroupSyncJob(ConversationMessagesJob instance) {
            BaseJobInjector.setJobManager(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            ConversationServiceInjector2.injectConversationService(instance, conversationService.get());
            return instance;
        }

        private GroupCreateAdapter injectGroupCreateAdapter(GroupCreateAdapter instance) {
            GroupCreateAdapterInjector.setCommentStore(instance, commentStore.get());
            return instance;
        }

        private CustomerJob injectProjectJob(CustomerJob instance) {
            ResultJobInjector.injectPrefs(instance, preferences.get());
            ResultJobInjector.injectAuthService(instance, authService.get());
            ShopJobInjector.setShopApi(instance, shopApi.get());
            ShopJobInjector.setSettings(instance, sessionStore2.get());
            return instance;
        }

        /**
         * Fragment block: BaseFragmentInjector gets the jobQueue value, then
         * BaseFragmentFieldSetter gets the JobManager. Fragment methods that use the block put
         * these two calls first.
         */
        private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
            BaseFragmentInjector.setJobManager(instance, jobQueue.get());
            BaseFragmentFieldSetter.setPreferences2(instance, preferences2.get());
            NotificationsFragmentInjector.setPreferences(instance, preferences.get());
            NotificationsFragmentInjector.setSettings(instance, sessionStore2.get());
            return instance;
        }

        /**
         * Only the authenticated-job block is set here; this job gets no service of its own.
         */
        private RegisterJob2 injectAuthJob(RegisterJob2 instance) {
            BaseJobInjector.setJobManager(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            return instance;
        }

        /**
         * This fragment has no base-fragment calls. All six values come through
         * BaseActivityInjector2 and are resolved at injection.
         */
        private TrainingAiFragment injectAiView(TrainingAiFragment instance) {
            BaseActivityInjector2.setListener(instance, sessionStore2.get());
            BaseActivityInjector2.setConfig(instance, fileStore.get());
            BaseActivityInjector2.setDispatcher(instance, tracker2.get());
            BaseActivityInjector2.setRepository(instance, sessionStore3.get());
            BaseActivityInjector2.setRouter(instance, preferences2.get());
            BaseActivityInjector2.setTracker(instance, analytics4.get());
            return instance;
        }

        private CyneTecFragment injectCyneTecFragment(CyneTecFragment instance) {
            Binder2.setSettings(instance, sessionStore2.get());
            return instance;
        }

        private CategoryJob injectCategoryJob(CategoryJob instance) {
            BaseJobInjector.setJobManager(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            CategoryJobInjector.setApi(instance, categoryApi.get());
            CategoryJobInjector.setSettings(instance, sessionStore2.get());
            return instance;
        }

        private NewsCategoryListJob injectCategorySyncJob(NewsCategoryListJob instance) {
            ResultJobInjector.injectPrefs(instance, preferences.get());
            ResultJobInjector.injectAuthService(instance, authService.get());
            NewsServicesInjector.setNewsApi(instance, newsApi.get());
            NewsServicesInjector.setSettings(instance, sessionStore2.get());
            NewsServicesInjector.setAnalytics(instance, analytics4.get());
            return instance;
        }

        private MembersAdapter injectMembersAdapter(MembersAdapter instance) {
            MembersAdapterHelper.setup(instance, commentStore.get());
            return instance;
        }

        /**
         * This method resolves nine values per injection, the most in this class, so any of nine
         * providers can abort it partway. It uses the fragment block, then FragmentInjector, then
         * GymLocationsFragmentInjector.
         */
        private GymLocationsFragment injectPaymentFragment(GymLocationsFragment instance) {
            BaseFragmentInjector.setJobManager(instance, jobQueue.get());
            BaseFragmentFieldSetter.setPreferences2(instance, preferences2.get());
            FragmentInjector.setSubscriptionState(instance, advertProvider.get());
            FragmentInjector.setPreferences(instance, preferences.get());
            GymLocationsFragmentInjector.setTheme(instance, tracker3.get());
            GymLocationsFragmentInjector.setUserSession(instance, sessionStore2.get());
            GymLocationsFragmentInjector.setJobPresenter(instance, jobPresenter.get());
            GymLocationsFragmentInjector.setUrlBuilder(instance, tracker2.get());
            GymLocationsFragmentInjector.setGuestPassConfig(instance, analytics4.get());
            return instance;
        }

        private PoiCheckinJob injectUploadJob(PoiCheckinJob instance) {
            ResultJobInjector.injectPrefs(instance, preferences.get());
            ResultJobInjector.injectAuthService(instance, authService.get());
            ShopJobMembersInjector.setCheckinApi(instance, checkinApi.get());
            // The tracker comes from createUserCore(), which is invoked once per injected job,
            // rather than from a provider field.
            ShopJobMembersInjector.setTracker(instance, createUserCore());
            ShopJobMembersInjector.setStore(instance, fileStore.get());
            ShopJobMembersInjector.setSession(instance, sessionStore2.get());
            return instance;
        }
    }
}
