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

import booking.BookingRepository;
import cache.MediaCache;
import cache.UserCache;
import cockpit.CardioCoockpitActivity_MembersInjector;
import config.RemoteConfig;
import courses.CourseListFragment;
import courses.CourseListFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import de.cyvifen.ui.CardioCoockpitActivity;
import de.lorletec.api.job.SyncJob;
import de.lorletec.api.job.SyncJob_MembersInjector;
import de.lorletec.api.job.base.ApiJob_MembersInjector;
import de.lorletec.api.job.base.BaseJob_MembersInjector;
import de.lorletec.core.integrations.ActivitySyncJob;
import de.lorletec.core.integrations.ActivitySyncJob_MembersInjector;
import de.lorletec.core.jobs.AuthJob_MembersInjector;
import de.lorletec.core.jobs.activity.ActivityLoadJob;
import de.lorletec.core.jobs.activity.ActivityLoadJob_MembersInjector;
import de.lorletec.core.jobs.conversation.ConversationLeaveJob_MembersInjector;
import de.lorletec.core.jobs.conversation.ConversationMembersJob;
import de.lorletec.core.jobs.conversation.ConversationMembersJob_MembersInjector;
import de.lorletec.core.jobs.conversation.ConversationMuteJob;
import de.lorletec.core.jobs.conversation.ConversationMuteJob_MembersInjector;
import de.lorletec.core.jobs.livestreams.GetLivestreamsJob;
import de.lorletec.core.jobs.livestreams.GetLivestreamsJob_MembersInjector;
import de.lorletec.core.jobs.livestreams.SetWatchedJob;
import de.lorletec.core.jobs.livestreams.SetWatchedJob_MembersInjector;
import de.lorletec.core.jobs.poi.PoiListJob;
import de.lorletec.core.jobs.poi.PoiListJob_MembersInjector;
import de.lorletec.core.jobs.profile.CountUserPhotosJob;
import de.lorletec.core.jobs.profile.CountUserPhotosJob_MembersInjector;
import de.lorletec.core.jobs.profile.EgymLoginBodycheckJob;
import de.lorletec.core.jobs.profile.EgymLoginBodycheckJob_MembersInjector;
import de.lorletec.core.jobs.profile.FollowersJob;
import de.lorletec.core.jobs.profile.FollowersJob_MembersInjector;
import de.lorletec.core.jobs.profile.GetUserPhotos;
import de.lorletec.core.jobs.profile.GetUserPhotos_MembersInjector;
import de.lorletec.core.jobs.profile.MembershipMembersJob;
import de.lorletec.core.jobs.profile.MembershipMembersJob_MembersInjector;
import de.lorletec.core.jobs.profile.ProfileUpdateJob;
import de.lorletec.core.jobs.profile.ProfileUpdateJob_MembersInjector;
import de.lorletec.core.jobs.profile.stream.StreamCommentsJob;
import de.lorletec.core.jobs.profile.stream.StreamCommentsJob_MembersInjector;
import de.lorletec.core.jobs.profile.stream.StreamLoadJob;
import de.lorletec.core.jobs.profile.stream.StreamLoadJob_MembersInjector;
import de.lorletec.core.jobs.routines.RoutineProfileJob;
import de.lorletec.core.jobs.routines.RoutineProfileJob_MembersInjector;
import de.lorletec.ui.auth.fragment.PasswordRecoveryDialog;
import de.lorletec.ui.auth.fragment.PasswordRecoveryDialog_MembersInjector;
import de.lorletec.ui.base.BaseActivity_MembersInjector;
import de.lorletec.ui.base.BaseBusActivity_MembersInjector;
import de.lorletec.ui.base.BaseFragment_MembersInjector;
import de.lorletec.ui.base.BaseJobFragment_MembersInjector;
import de.lorletec.ui.base.BaseListActivity_MembersInjector;
import de.lorletec.ui.base.BaseQueueActivity_MembersInjector;
import de.lorletec.ui.base.BaseTrackedActivity_MembersInjector;
import de.lorletec.ui.home.community.CommunityFragment;
import de.lorletec.ui.home.community.CommunityFragment_MembersInjector;
import de.lorletec.ui.livestreams.LivestreamsFilterActivity;
import de.lorletec.ui.livestreams.LivestreamsFilterActivity_MembersInjector;
import de.lorletec.ui.livestreams.LivestreamsListActivity;
import de.lorletec.ui.livestreams.adapters.LivestreamsUsersAdapter;
import de.lorletec.ui.livestreams.adapters.LivestreamsUsersAdapter_MembersInjector;
import de.lorletec.ui.magazine.MagazineDetailsActivity_MembersInjector;
import de.lorletec.ui.professionals.ProfessionalsListFragment;
import de.lorletec.ui.professionals.ProfessionalsListFragment_MembersInjector;
import de.lorletec.ui.profile.EditVacationActivity;
import de.lorletec.ui.profile.EditVacationActivity_MembersInjector;
import de.lorletec.ui.profile.edit.BaseEditFragment_MembersInjector;
import de.lorletec.ui.profile.edit.ChangeEmailFragment;
import de.lorletec.ui.profile.edit.ChangeEmailFragment_MembersInjector;
import de.lorletec.ui.profile.edit.ChangePasswordFragment;
import de.lorletec.ui.profile.edit.ChangePasswordFragment_MembersInjector;
import de.lorletec.ui.profile.edit.main.EditProfileMainFragment;
import de.lorletec.ui.profile.edit.main.EditProfileMainFragment_MembersInjector;
import de.lorletec.ui.profile.multimember.MultimemberActivity;
import de.lorletec.ui.profile.multimember.MultimemberActivity_MembersInjector;
import de.lorletec.ui.profile.multimember.MultimemberAddFragment;
import de.lorletec.ui.profile.multimember.MultimemberAddFragment_MembersInjector;
import de.lorletec.ui.tags.TagsSearchNewActivity;
import de.lorletec.ui.tags.TagsSearchNewActivity_MembersInjector;
import de.lorletec.ui.view.YouTubeActivity;
import de.lorletec.ui.webview.WebViewFragment;
import de.lorletec.ui.webview.WebViewFragment_MembersInjector;
import de.lorletec.ui.wod.WodsDetailsActivity;
import de.lorletec.ui.woym.WhatsOnYourMindFragment;
import de.lorletec.ui.woym.WhatsOnYourMindFragment_MembersInjector;
import de.brivilix.ui.TTLockDialog;
import details.BaseDetailsActivity_MembersInjector;
import events.EventHub;
import feed.BaseFeedAdapter_MembersInjector;
import locks.TTLockDialog_MembersInjector;
import login.LogoutJob;
import login.LogoutJob_MembersInjector;
import news.NewsFeedAdapter;
import parsing.JsonListConverter;
import parsing.JsonListConverter_MembersInjector;
import queue.JobRunner;
import app.rating.CommentAdapter;
import rating.CommentAdapter_MembersInjector;
import session.AccountSettings;
import session.SessionManager;
import settings.AppSettings;
import sync.SyncClient;
import sync.SyncStore;
import tracking.ActivityTracker;
import tracking.AnalyticsTracker;
import upload.UploadJob;
import upload.UploadJob_MembersInjector;
import workouts.WorkoutFeedAdapter;

import de.lorletec.api.job.ActivateCouponQrWorkerJob;
import de.lorletec.core.jobs.event.GetPhotomissionsJob;
import de.lorletec.core.jobs.exercises.GetExerciseJob;
import de.lorletec.core.jobs.profile.ConversationMessagesJob;
import de.lorletec.core.jobs.profile.CountUserVideosJob;
import de.lorletec.core.jobs.profile.DataExportJob2;
import de.lorletec.core.jobs.profile.EmptyProfileJob;
import de.lorletec.core.jobs.profile.LastWorkoutJob;
import de.lorletec.core.jobs.profile.LoadScoringJob;
import de.lorletec.core.jobs.profile.MembershipStatusJob;
import de.lorletec.core.jobs.profile.MibenixJob;
import de.lorletec.core.jobs.profile.ProfileInviteJob;
import de.lorletec.core.jobs.profile.ProfileInviteJobInjector;
import de.lorletec.core.jobs.profile.ProfileUpdateJob2;
import de.lorletec.core.jobs.profile.QueryAutoSuggestJob;
import de.lorletec.core.jobs.profile.UnblockUserJob;
import de.lorletec.core.jobs.profile.UserMediasJob;
import de.lorletec.core.notifications.FCMService;
import de.lorletec.core.service.ImageUploadService;
import de.lorletec.core.service.VideoUploadService;
import de.lorletec.ui.ServiceDetailsActivity;
import de.lorletec.ui.auth.fragment.RegisterDialogFragment;
import de.lorletec.ui.base.ShareActivity;
import de.lorletec.ui.base.SimpleTextActivity;
import de.lorletec.ui.base.SingleFragmentActivityNew;
import de.lorletec.ui.base.SingleFragmentActivityNewInjector;
import de.lorletec.ui.home.blocks.ai.AiProgressActivity;
import de.lorletec.ui.home.blocks.ai.AiScanMealActivity;
import de.lorletec.ui.image.GalleryActivity;
import de.lorletec.ui.importData.ImportActivity;
import de.lorletec.ui.importData.work.ImportDataWorkerPeriodic;
import de.lorletec.ui.notifications.NotificationsAdapter;
import de.lorletec.ui.profile.SelectPoiActivity;
import de.lorletec.ui.profile.TrainTogetherActivity;
import de.lorletec.ui.profile.edit.CommunitySettingsFragment;
import de.lorletec.ui.rate.RateDetailActivity;
import de.lorletec.ui.videos.VideoActivity;
import de.lorletec.ui.videos.VideoAdapter;
import de.lorletec.ui.workouts.WOActivity;
import app.gyms.GymsMapFragment;
import app.profile2.TrainTogetherFilterDialog;
import store.LocalStore;
import app.util2.WebEventBridge;

import de.tornevia.CustomTabMainActivity;
import de.lorletec.api.job.PayWithMobileWorkerJob;
import de.lorletec.api.job.PoiCheckoutWorkerJob;
import de.lorletec.beacons.BleBeaconsService;
import de.lorletec.core.jobs.activity.GetActivityByIdJob;
import de.lorletec.core.jobs.event.GetMibenixEventListJob;
import de.lorletec.core.jobs.poi.GetPoiListGeneralJob;
import de.lorletec.core.jobs.profile.GetProfessionalProfilesListJob;
import de.lorletec.core.jobs.profile.GetProfileEventsJob;
import de.lorletec.core.jobs.profile.QueryFriendsJob;
import de.lorletec.core.jobs.profile.TrainTogetherJob;
import de.lorletec.core.jobs.profile.UpdateAvatarJob;
import de.lorletec.core.jobs.profile.VideoUploadJob;
import de.lorletec.core.jobs.routines.Popup;
import de.lorletec.ui.auth.RegisterActivity;
import de.lorletec.ui.base.MapActivity;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.gyms.courses.CourseDetailsActivity;
import de.lorletec.ui.gyms.courses.CoursesScheduleActivity;
import de.lorletec.ui.intro.IntroActivity;
import de.lorletec.ui.livestreams.LivestreamDetailActivity;
import de.lorletec.ui.magazine.MagazineListActivity;
import de.lorletec.ui.messages.ChatActivity;
import de.lorletec.ui.messages.adapters.ConversationAdapter;
import de.lorletec.ui.notifications.NotificationsActivity;
import de.lorletec.ui.profile.ExportPersonalDataActivity;
import de.lorletec.ui.profile.ProfileActivitiesAdapter;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;
import de.lorletec.ui.profile.edit.membership.MembershipSuspensionsFragment;
import de.lorletec.ui.routine.RoutinePostDetailActivity;
import de.lorletec.ui.webview.WebViewActivity;
import de.lorletec.ui.woym.WOYMDetailActivity;
import net.HttpClientFactory;
import session.SessionCache;
import user.UserSettings;

// Generated dependency-injection component; these helpers hand the shared
// dependencies to jobs, activities, fragments and adapters.
/**
 * Builds the application graph. Instances come only through factory(); each ComponentImpl keeps
 * its own provider fields, so two components never share bindings.
 *
 * Holds the AppComponent implementation. The outer class is final and the implementation is a
 * private nested class, so code outside this file reaches the graph only through the AppComponent
 * interface.
 *
 * Generated dependency graph. The component implementation forwards each injection
 * request to the member injector of the matching type.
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
    /**
     * Every public inject overload hands off to a private helper that fills the target's members
     * through static Injector methods. Each helper returns the same object it was given, so calls
     * can be chained; the public overloads ignore that return value.
     *
     * Implements every inject overload of AppComponent by handing the instance to one private
     * member-injection helper per target type. Java picks the overload from the argument's
     * declared type at compile time, not its runtime class. A caller holding a subtype through a
     * supertype reference therefore reaches the supertype's overload and its helper.
     */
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
         * Every provider field below must be assigned before any inject method runs. An eager
         * get() on a field that is still null throws NullPointerException partway through
         * injection, which leaves the target with only some of its fields set.
         */
        Provider<RemoteConfig> remoteConfigProvider;
        Provider<PoiApi> poiApiProvider;
        Provider<HealthApi> healthApiProvider;
        Provider<AuthService> authServiceProvider;
        Provider<CourseApi> courseApiProvider;
        Provider<EventHub> eventHubProvider;
        Provider<ProfileService> profileServiceProvider;
        Provider<SyncStore> syncStoreProvider;
        Provider<images.GlideUtils> glideUtilsProvider;
        Provider<formatting.DateFormatter> dateFormatterProvider;
        Provider<MediaCache> mediaCacheProvider;
        Provider<ActivityApi> activityApiProvider;
        Provider<Context> contextProvider;
        /**
         * The json instance is handed eagerly to UploadJob, WebViewFragment, CommentAdapter and
         * ConversationMuteJob, and as a Lazy to JsonListConverter.
         */
        Provider<com.google.gson.e_2> jsonProvider;
        Provider<ConversationApi> conversationApiProvider;
        Provider<SessionManager> sessionManagerProvider;
        Provider<ActivityTracker> activityTrackerProvider;
        Provider<BookingRepository> bookingRepositoryProvider;
        Provider<ActivityService> activityServiceProvider;
        Provider<AppSettings> appSettingsProvider;
        Provider<SyncClient> syncClientProvider;
        Provider<ProfileApi> profileApiProvider;
        Provider<AccountSettings> accountSettingsProvider;
        Provider<UserCache> userCacheProvider;
        Provider<CourseService> courseServiceProvider;
        Provider<JobRunner> jobRunnerProvider;
        // Self reference handed to the subcomponents built from this graph.
        private final DaggerAppComponent.ComponentImpl appComponentImpl = this;
        /**
         * These provider fields are read at each injection without a null check. A field still
         * unset when an inject call runs throws NullPointerException at its get(), and the target
         * is left partly filled. Whether repeated get() calls return one shared instance or a new
         * one is decided by the provider, not here.
         */
        dagger.internal.Provider<location.LocationRepository> locationRepositoryProvider;
        dagger.internal.Provider<feed.FeedRepository> feedRepositoryProvider;
        /**
         * The type name r is used as imported from androidx.lifecycle.
         */
        dagger.internal.Provider<r> lifecycleComponentProvider;
        dagger.internal.Provider<SettingsManager> settingsManagerProvider;
        dagger.internal.Provider<PoiService> poiServiceProvider;
        dagger.internal.Provider<IntegrationsApi> integrationsApiProvider;
        dagger.internal.Provider<NewsApi> newsApiProvider;
        dagger.internal.Provider<LocalStore> localStoreProvider;
        dagger.internal.Provider<app.cache2.CacheManager> cacheManagerProvider;
        dagger.internal.Provider<events.EventBus> eventBusProvider;
        dagger.internal.Provider<billing.BillingManager> billingManagerProvider;
        dagger.internal.Provider<PrettyTimeFormatter> prettyTimeFormatterProvider;
        dagger.internal.Provider<nav.AppPreferences> appPreferencesProvider;
        dagger.internal.Provider<config.FeatureConfig> featureConfigProvider;
        dagger.internal.Provider<config.ThemeConfig> themeConfigProvider;
        dagger.internal.Provider<UserSettings2> userSettingsProvider;
        dagger.internal.Provider<ServiceUrls> serviceUrlsProvider;
        dagger.internal.Provider<analytics.AnalyticsTracker> analyticsTrackerProvider;
        /**
         * These providers are read through get() each time a factory method below runs. A provider
         * field has to be assigned before any method that reads it is called, or that call fails
         * with a NullPointerException.
         */
        inject.ValueProvider<session.SessionStore> sessionStoreProvider;
        inject.ValueProvider<SessionCache> sessionCacheProvider;
        inject.ValueProvider<config.ConfigPreferences> configPreferencesProvider;
        inject.ValueProvider<config.ConfigStore> configStoreProvider;
        inject.ValueProvider<Resources> resourcesProvider;
        inject.ValueProvider<config.ConfigManager> configManagerProvider;
        inject.ValueProvider<com.google.gson.e_2> gsonProvider;
        inject.ValueProvider<HttpClientFactory> httpClientFactoryProvider;
        inject.ValueProvider<account.AccountManager> accountManagerProvider;
        inject.ValueProvider<net.RetrofitFactory> retrofitFactoryProvider;
        inject.ValueProvider<prefs.PreferencesHelper> preferencesHelperProvider;
        inject.ValueProvider<account.AccountStore> accountStoreProvider;
        inject.ValueProvider<ConversationService> conversationServiceProvider;
        inject.ValueProvider<UserApi> userApiProvider;
        inject.ValueProvider<json.JsonMapper> jsonMapperProvider;
        inject.ValueProvider<UserService> userServiceProvider;
        inject.ValueProvider<jobqueue.JobManager> jobManagerProvider;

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

        /**
         * Each inject method fills fields on the object it is given and returns that same object,
         * so callers can inject and use the result in one expression. Supertype injectors (Base*,
         * ApiJob, AuthJob) always run before the type's own injector, matching the supertype-first
         * order of member injection. Keep that order when adding calls so that an injected method
         * on a subtype finds the base fields already set.
         */
        private ProfessionalsListFragment injectProfessionalsListFragment(ProfessionalsListFragment fragment) {
            ProfessionalsListFragment_MembersInjector.injectBookingRepository(fragment, bookingRepositoryProvider.get());
            ProfessionalsListFragment_MembersInjector.injectAppSettings(fragment, appSettingsProvider.get());
            return fragment;
        }

        private WebViewFragment injectWebViewFragment(WebViewFragment fragment) {
            WebViewFragment_MembersInjector.injectUserCache(fragment, userCacheProvider.get());
            WebViewFragment_MembersInjector.injectJson(fragment, jsonProvider.get());
            // DoubleCheck.lazy does not resolve the provider now. The dependency is created when
            // the fragment first calls get() on the Lazy, and that value is returned on every
            // later call. A fresh Lazy is built on each injection, so the cached value belongs to
            // this fragment alone. The user cache and json above are resolved eagerly during
            // injection instead.
            WebViewFragment_MembersInjector.injectAppSettings(fragment, DoubleCheck.lazy(appSettingsProvider));
            WebViewFragment_MembersInjector.injectSessionManager(fragment, DoubleCheck.lazy(sessionManagerProvider));
            WebViewFragment_MembersInjector.injectRemoteConfig(fragment, DoubleCheck.lazy(remoteConfigProvider));
            return fragment;
        }

        private CardioCoockpitActivity injectCardioCoockpitActivity(CardioCoockpitActivity activity) {
            CardioCoockpitActivity_MembersInjector.injectAppSettings(activity, appSettingsProvider.get());
            return activity;
        }

        /**
         * This job is injected through ApiJob's injector and receives no EventHub. The jobs
         * injected through BaseJob and AuthJob get the event hub first. If a job's base injectors
         * change, its inject method has to change to match.
         */
        private ProfileUpdateJob injectProfileUpdateJob(ProfileUpdateJob job) {
            ApiJob_MembersInjector.injectSessionManager(job, sessionManagerProvider.get());
            ApiJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            ProfileUpdateJob_MembersInjector.injectProfileApi(job, profileApiProvider.get());
            // currentUserStore() is called again for every injection instead of being read from a
            // provider field. Whatever it returns is obtained per job, and it is never cached on
            // this component by the shown code.
            ProfileUpdateJob_MembersInjector.injectCurrentUserStore(job, currentUserStore());
            ProfileUpdateJob_MembersInjector.injectAppSettings(job, appSettingsProvider.get());
            return job;
        }

        private PoiListJob injectPoiListJob(PoiListJob job) {
            // The order is EventHub through BaseJob, then session and auth through AuthJob, then
            // the job's own fields last. The other AuthJob-based jobs below repeat this prefix.
            BaseJob_MembersInjector.injectEventHub(job, eventHubProvider.get());
            AuthJob_MembersInjector.injectSessionManager(job, sessionManagerProvider.get());
            AuthJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            PoiListJob_MembersInjector.injectPoiApi(job, poiApiProvider.get());
            PoiListJob_MembersInjector.injectAppSettings(job, appSettingsProvider.get());
            return job;
        }

        private StreamLoadJob injectStreamLoadJob(StreamLoadJob job) {
            BaseJob_MembersInjector.injectEventHub(job, eventHubProvider.get());
            AuthJob_MembersInjector.injectSessionManager(job, sessionManagerProvider.get());
            AuthJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            StreamLoadJob_MembersInjector.injectProfileService(job, profileServiceProvider.get());
            StreamLoadJob_MembersInjector.injectMediaCache(job, mediaCacheProvider.get());
            return job;
        }

        private GetLivestreamsJob injectGetLivestreamsJob(GetLivestreamsJob job) {
            BaseJob_MembersInjector.injectEventHub(job, eventHubProvider.get());
            AuthJob_MembersInjector.injectSessionManager(job, sessionManagerProvider.get());
            AuthJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            GetLivestreamsJob_MembersInjector.injectCourseApi(job, courseApiProvider.get());
            return job;
        }

        private MultimemberActivity injectMultimemberActivity(MultimemberActivity activity) {
            BaseActivity_MembersInjector.injectSessionManager(activity, sessionManagerProvider.get());
            // BaseActivity receives its settings, job runner and auth service as Lazy wrappers,
            // and only the session manager eagerly. The same four calls open every BaseActivity
            // subclass in this class. If BaseActivity's fields change, every one of those blocks
            // must change with it.
            BaseActivity_MembersInjector.injectAppSettings(activity, DoubleCheck.lazy(appSettingsProvider));
            BaseActivity_MembersInjector.injectJobRunner(activity, DoubleCheck.lazy(jobRunnerProvider));
            BaseActivity_MembersInjector.injectAuthService(activity, DoubleCheck.lazy(authServiceProvider));
            // This activity gets its event hub through BaseListActivity. The filter and vacation
            // activities get theirs through BaseBusActivity.
            BaseListActivity_MembersInjector.injectEventHub(activity, eventHubProvider.get());
            MultimemberActivity_MembersInjector.injectProfileApi(activity, profileApiProvider.get());
            return activity;
        }

        private NewsFeedAdapter injectNewsFeedAdapter(NewsFeedAdapter adapter) {
            // Both feed adapters receive exactly these four base fields through BaseFeedAdapter. A
            // field added there must be injected in injectNewsFeedAdapter and
            // injectWorkoutFeedAdapter together.
            BaseFeedAdapter_MembersInjector.injectGlideUtils(adapter, glideUtilsProvider.get());
            BaseFeedAdapter_MembersInjector.injectJobRunner(adapter, jobRunnerProvider.get());
            BaseFeedAdapter_MembersInjector.injectEventHub(adapter, eventHubProvider.get());
            BaseFeedAdapter_MembersInjector.injectUserCache(adapter, userCacheProvider.get());
            return adapter;
        }

        /**
         * UploadJob follows the ApiJob pattern: session and auth come first, then its sync client
         * and json.
         */
        private UploadJob injectUploadJob(UploadJob job) {
            ApiJob_MembersInjector.injectSessionManager(job, sessionManagerProvider.get());
            ApiJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            UploadJob_MembersInjector.injectSyncClient(job, syncClientProvider.get());
            UploadJob_MembersInjector.injectJson(job, jsonProvider.get());
            return job;
        }

        /**
         * Every field is resolved eagerly. Unlike the BaseActivity subclasses, nothing here is
         * wrapped in a Lazy.
         */
        private WhatsOnYourMindFragment injectWhatsOnYourMindFragment(WhatsOnYourMindFragment fragment) {
            WhatsOnYourMindFragment_MembersInjector.injectJobRunner(fragment, jobRunnerProvider.get());
            WhatsOnYourMindFragment_MembersInjector.injectSessionManager(fragment, sessionManagerProvider.get());
            WhatsOnYourMindFragment_MembersInjector.injectEventHub(fragment, eventHubProvider.get());
            WhatsOnYourMindFragment_MembersInjector.injectAnalyticsTracker(fragment, analyticsTrackerProvider.get());
            WhatsOnYourMindFragment_MembersInjector.injectAppSettings(fragment, appSettingsProvider.get());
            WhatsOnYourMindFragment_MembersInjector.injectGlideUtils(fragment, glideUtilsProvider.get());
            return fragment;
        }

        private CommunityFragment injectCommunityFragment(CommunityFragment fragment) {
            CommunityFragment_MembersInjector.injectAppSettings(fragment, appSettingsProvider.get());
            return fragment;
        }

        private EditProfileMainFragment injectEditProfileMainFragment(EditProfileMainFragment fragment) {
            EditProfileMainFragment_MembersInjector.injectAppSettings(fragment, appSettingsProvider.get());
            EditProfileMainFragment_MembersInjector.injectSessionManager(fragment, sessionManagerProvider.get());
            EditProfileMainFragment_MembersInjector.injectAccountSettings(fragment, accountSettingsProvider.get());
            return fragment;
        }

        private ActivitySyncJob injectActivitySyncJob(ActivitySyncJob job) {
            BaseJob_MembersInjector.injectEventHub(job, eventHubProvider.get());
            AuthJob_MembersInjector.injectSessionManager(job, sessionManagerProvider.get());
            AuthJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            ActivitySyncJob_MembersInjector.injectActivityApi(job, activityApiProvider.get());
            ActivitySyncJob_MembersInjector.injectProfileApi(job, profileApiProvider.get());
            ActivitySyncJob_MembersInjector.injectAppSettings(job, appSettingsProvider.get());
            return job;
        }

        /**
         * The job runner is injected into a job here, so this job holds a runner of its own beside
         * the event hub.
         */
        private StreamCommentsJob injectStreamCommentsJob(StreamCommentsJob job) {
            BaseJob_MembersInjector.injectEventHub(job, eventHubProvider.get());
            AuthJob_MembersInjector.injectSessionManager(job, sessionManagerProvider.get());
            AuthJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            StreamCommentsJob_MembersInjector.injectProfileService(job, profileServiceProvider.get());
            StreamCommentsJob_MembersInjector.injectMediaCache(job, mediaCacheProvider.get());
            StreamCommentsJob_MembersInjector.injectJobRunner(job, jobRunnerProvider.get());
            StreamCommentsJob_MembersInjector.injectAppSettings(job, appSettingsProvider.get());
            return job;
        }

        private LivestreamsFilterActivity injectLivestreamsFilterActivity(LivestreamsFilterActivity activity) {
            BaseActivity_MembersInjector.injectSessionManager(activity, sessionManagerProvider.get());
            BaseActivity_MembersInjector.injectAppSettings(activity, DoubleCheck.lazy(appSettingsProvider));
            BaseActivity_MembersInjector.injectJobRunner(activity, DoubleCheck.lazy(jobRunnerProvider));
            BaseActivity_MembersInjector.injectAuthService(activity, DoubleCheck.lazy(authServiceProvider));
            BaseBusActivity_MembersInjector.injectEventHub(activity, eventHubProvider.get());
            // BaseQueueActivity takes its own JobRunner from a separate eager get(). It does not
            // share the Lazy handed to BaseActivity above, and for an unscoped binding the two can
            // be different instances.
            BaseQueueActivity_MembersInjector.injectJobRunner(activity, jobRunnerProvider.get());
            // This activity also receives an eager AppSettings of its own, alongside the Lazy one
            // held by BaseActivity.
            LivestreamsFilterActivity_MembersInjector.injectAppSettings(activity, appSettingsProvider.get());
            return activity;
        }

        private MultimemberAddFragment injectMultimemberAddFragment(MultimemberAddFragment fragment) {
            MultimemberAddFragment_MembersInjector.injectAppSettings(fragment, appSettingsProvider.get());
            return fragment;
        }

        private WorkoutFeedAdapter injectWorkoutFeedAdapter(WorkoutFeedAdapter adapter) {
            BaseFeedAdapter_MembersInjector.injectGlideUtils(adapter, glideUtilsProvider.get());
            BaseFeedAdapter_MembersInjector.injectJobRunner(adapter, jobRunnerProvider.get());
            BaseFeedAdapter_MembersInjector.injectEventHub(adapter, eventHubProvider.get());
            BaseFeedAdapter_MembersInjector.injectUserCache(adapter, userCacheProvider.get());
            return adapter;
        }

        private TTLockDialog injectTTLockDialog(TTLockDialog dialog) {
            TTLockDialog_MembersInjector.injectAppSettings(dialog, appSettingsProvider.get());
            TTLockDialog_MembersInjector.injectSessionManager(dialog, sessionManagerProvider.get());
            return dialog;
        }

        /**
         * The fields set here come through the BaseActivity, BaseDetailsActivity and
         * MagazineDetailsActivity injectors. None belongs to WodsDetailsActivity's own injector.
         */
        private WodsDetailsActivity injectWodsDetailsActivity(WodsDetailsActivity activity) {
            BaseActivity_MembersInjector.injectSessionManager(activity, sessionManagerProvider.get());
            BaseActivity_MembersInjector.injectAppSettings(activity, DoubleCheck.lazy(appSettingsProvider));
            BaseActivity_MembersInjector.injectJobRunner(activity, DoubleCheck.lazy(jobRunnerProvider));
            BaseActivity_MembersInjector.injectAuthService(activity, DoubleCheck.lazy(authServiceProvider));
            // jobLauncher() is called once per injection, like currentUserStore(), and no provider
            // field holds its result.
            BaseDetailsActivity_MembersInjector.injectJobLauncher(activity, jobLauncher());
            MagazineDetailsActivity_MembersInjector.injectDateFormatter(activity, dateFormatterProvider.get());
            return activity;
        }

        /**
         * Fragment bases run in the order BaseFragment, BaseJobFragment, BaseEditFragment, and the
         * fragment's own account settings come last. ChangePasswordFragment uses the same
         * sequence.
         */
        private ChangeEmailFragment injectChangeEmailFragment(ChangeEmailFragment fragment) {
            BaseFragment_MembersInjector.injectEventHub(fragment, eventHubProvider.get());
            BaseJobFragment_MembersInjector.injectJobRunner(fragment, jobRunnerProvider.get());
            BaseEditFragment_MembersInjector.injectSessionManager(fragment, sessionManagerProvider.get());
            BaseEditFragment_MembersInjector.injectAppSettings(fragment, appSettingsProvider.get());
            ChangeEmailFragment_MembersInjector.injectAccountSettings(fragment, accountSettingsProvider.get());
            return fragment;
        }

        private RoutineProfileJob injectRoutineProfileJob(RoutineProfileJob job) {
            BaseJob_MembersInjector.injectEventHub(job, eventHubProvider.get());
            AuthJob_MembersInjector.injectSessionManager(job, sessionManagerProvider.get());
            AuthJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            RoutineProfileJob_MembersInjector.injectProfileApi(job, profileApiProvider.get());
            return job;
        }

        private ActivityLoadJob injectActivityLoadJob(ActivityLoadJob job) {
            BaseJob_MembersInjector.injectEventHub(job, eventHubProvider.get());
            AuthJob_MembersInjector.injectSessionManager(job, sessionManagerProvider.get());
            AuthJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            ActivityLoadJob_MembersInjector.injectActivityService(job, activityServiceProvider.get());
            ActivityLoadJob_MembersInjector.injectActivityTracker(job, activityTrackerProvider.get());
            return job;
        }

        private CountUserPhotosJob injectCountUserPhotosJob(CountUserPhotosJob job) {
            BaseJob_MembersInjector.injectEventHub(job, eventHubProvider.get());
            AuthJob_MembersInjector.injectSessionManager(job, sessionManagerProvider.get());
            AuthJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            CountUserPhotosJob_MembersInjector.injectProfileService(job, profileServiceProvider.get());
            return job;
        }

        /**
         * The event hub and runner come through the same BaseFragment and BaseJobFragment prefix
         * as the edit fragments, without the BaseEditFragment step.
         */
        private CourseListFragment injectCourseListFragment(CourseListFragment fragment) {
            BaseFragment_MembersInjector.injectEventHub(fragment, eventHubProvider.get());
            BaseJobFragment_MembersInjector.injectJobRunner(fragment, jobRunnerProvider.get());
            CourseListFragment_MembersInjector.injectAnalyticsTracker(fragment, analyticsTrackerProvider.get());
            CourseListFragment_MembersInjector.injectAppSettings(fragment, appSettingsProvider.get());
            return fragment;
        }

        /**
         * The converter holds only a Lazy json, so constructing it does not create the json
         * instance. That instance appears on the converter's first get() and is then reused by
         * this converter.
         */
        private JsonListConverter injectJsonListConverter(JsonListConverter converter) {
            JsonListConverter_MembersInjector.injectJson(converter, DoubleCheck.lazy(jsonProvider));
            return converter;
        }

        private LogoutJob injectLogoutJob(LogoutJob job) {
            ApiJob_MembersInjector.injectSessionManager(job, sessionManagerProvider.get());
            ApiJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            // The auth service is injected twice. ApiJob's field is set first, then LogoutJob's
            // own field, each from a separate get(). For an unscoped binding the job therefore
            // holds two instances.
            LogoutJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            return job;
        }

        /**
         * SyncJob is another ApiJob-based job, so it gets no event hub. Its own fields are
         * settings and the sync store.
         */
        private SyncJob injectSyncJob(SyncJob job) {
            ApiJob_MembersInjector.injectSessionManager(job, sessionManagerProvider.get());
            ApiJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            SyncJob_MembersInjector.injectAppSettings(job, appSettingsProvider.get());
            SyncJob_MembersInjector.injectSyncStore(job, syncStoreProvider.get());
            return job;
        }

        /**
         * Only BaseActivity's four fields are injected. No injector of YouTubeActivity's own runs.
         */
        private YouTubeActivity injectYouTubeActivity(YouTubeActivity activity) {
            BaseActivity_MembersInjector.injectSessionManager(activity, sessionManagerProvider.get());
            BaseActivity_MembersInjector.injectAppSettings(activity, DoubleCheck.lazy(appSettingsProvider));
            BaseActivity_MembersInjector.injectJobRunner(activity, DoubleCheck.lazy(jobRunnerProvider));
            BaseActivity_MembersInjector.injectAuthService(activity, DoubleCheck.lazy(authServiceProvider));
            return activity;
        }

        private ConversationLeaveJob injectConversationLeaveJob(ConversationLeaveJob job) {
            BaseJob_MembersInjector.injectEventHub(job, eventHubProvider.get());
            AuthJob_MembersInjector.injectSessionManager(job, sessionManagerProvider.get());
            AuthJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            ConversationLeaveJob_MembersInjector.injectConversationApi(job, conversationApiProvider.get());
            return job;
        }

        private EditVacationActivity injectEditVacationActivity(EditVacationActivity activity) {
            BaseActivity_MembersInjector.injectSessionManager(activity, sessionManagerProvider.get());
            BaseActivity_MembersInjector.injectAppSettings(activity, DoubleCheck.lazy(appSettingsProvider));
            BaseActivity_MembersInjector.injectJobRunner(activity, DoubleCheck.lazy(jobRunnerProvider));
            BaseActivity_MembersInjector.injectAuthService(activity, DoubleCheck.lazy(authServiceProvider));
            BaseBusActivity_MembersInjector.injectEventHub(activity, eventHubProvider.get());
            // As in the filter activity, BaseQueueActivity's runner here is eager and separate
            // from BaseActivity's Lazy one.
            BaseQueueActivity_MembersInjector.injectJobRunner(activity, jobRunnerProvider.get());
            EditVacationActivity_MembersInjector.injectProfileApi(activity, profileApiProvider.get());
            EditVacationActivity_MembersInjector.injectAnalyticsTracker(activity, analyticsTrackerProvider.get());
            return activity;
        }

        private ConversationMembersJob injectConversationMembersJob(ConversationMembersJob job) {
            BaseJob_MembersInjector.injectEventHub(job, eventHubProvider.get());
            AuthJob_MembersInjector.injectSessionManager(job, sessionManagerProvider.get());
            AuthJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            ConversationMembersJob_MembersInjector.injectConversationApi(job, conversationApiProvider.get());
            ConversationMembersJob_MembersInjector.injectAppSettings(job, appSettingsProvider.get());
            return job;
        }

        private FollowersJob injectFollowersJob(FollowersJob job) {
            BaseJob_MembersInjector.injectEventHub(job, eventHubProvider.get());
            AuthJob_MembersInjector.injectSessionManager(job, sessionManagerProvider.get());
            AuthJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            FollowersJob_MembersInjector.injectProfileService(job, profileServiceProvider.get());
            return job;
        }

        /**
         * The analytics tracker arrives through BaseTrackedActivity, not through an injector of
         * this activity's own.
         */
        private LivestreamsListActivity injectLivestreamsListActivity(LivestreamsListActivity activity) {
            BaseActivity_MembersInjector.injectSessionManager(activity, sessionManagerProvider.get());
            BaseActivity_MembersInjector.injectAppSettings(activity, DoubleCheck.lazy(appSettingsProvider));
            BaseActivity_MembersInjector.injectJobRunner(activity, DoubleCheck.lazy(jobRunnerProvider));
            BaseActivity_MembersInjector.injectAuthService(activity, DoubleCheck.lazy(authServiceProvider));
            BaseTrackedActivity_MembersInjector.injectAnalyticsTracker(activity, analyticsTrackerProvider.get());
            return activity;
        }

        /**
         * This is injected through ApiJob like ProfileUpdateJob, not through the BaseJob and
         * AuthJob pair used by most jobs here.
         */
        private MembershipMembersJob injectMembershipMembersJob(MembershipMembersJob job) {
            ApiJob_MembersInjector.injectSessionManager(job, sessionManagerProvider.get());
            ApiJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            MembershipMembersJob_MembersInjector.injectProfileApi(job, profileApiProvider.get());
            MembershipMembersJob_MembersInjector.injectAppSettings(job, appSettingsProvider.get());
            return job;
        }

        private PasswordRecoveryDialog injectPasswordRecoveryDialog(PasswordRecoveryDialog dialog) {
            PasswordRecoveryDialog_MembersInjector.injectAnalyticsTracker(dialog, analyticsTrackerProvider.get());
            return dialog;
        }

        private TagsSearchNewActivity injectTagsSearchNewActivity(TagsSearchNewActivity activity) {
            BaseActivity_MembersInjector.injectSessionManager(activity, sessionManagerProvider.get());
            BaseActivity_MembersInjector.injectAppSettings(activity, DoubleCheck.lazy(appSettingsProvider));
            BaseActivity_MembersInjector.injectJobRunner(activity, DoubleCheck.lazy(jobRunnerProvider));
            BaseActivity_MembersInjector.injectAuthService(activity, DoubleCheck.lazy(authServiceProvider));
            // The launcher again comes from a fresh jobLauncher() call, not from a shared field.
            TagsSearchNewActivity_MembersInjector.injectJobLauncher(activity, jobLauncher());
            return activity;
        }

        private CommentAdapter injectCommentAdapter(CommentAdapter adapter) {
            CommentAdapter_MembersInjector.injectJson(adapter, jsonProvider.get());
            return adapter;
        }

        private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment fragment) {
            BaseFragment_MembersInjector.injectEventHub(fragment, eventHubProvider.get());
            BaseJobFragment_MembersInjector.injectJobRunner(fragment, jobRunnerProvider.get());
            BaseEditFragment_MembersInjector.injectSessionManager(fragment, sessionManagerProvider.get());
            BaseEditFragment_MembersInjector.injectAppSettings(fragment, appSettingsProvider.get());
            ChangePasswordFragment_MembersInjector.injectAccountSettings(fragment, accountSettingsProvider.get());
            return fragment;
        }

        private EgymLoginBodycheckJob injectEgymLoginBodycheckJob(EgymLoginBodycheckJob job) {
            BaseJob_MembersInjector.injectEventHub(job, eventHubProvider.get());
            AuthJob_MembersInjector.injectSessionManager(job, sessionManagerProvider.get());
            AuthJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            EgymLoginBodycheckJob_MembersInjector.injectHealthApi(job, healthApiProvider.get());
            // As with LogoutJob, the job's own auth service field is filled from a get() call
            // separate from the one given to AuthJob.
            EgymLoginBodycheckJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            EgymLoginBodycheckJob_MembersInjector.injectAppSettings(job, appSettingsProvider.get());
            EgymLoginBodycheckJob_MembersInjector.injectCurrentUserStore(job, currentUserStore());
            return job;
        }

        private SetWatchedJob injectSetWatchedJob(SetWatchedJob job) {
            BaseJob_MembersInjector.injectEventHub(job, eventHubProvider.get());
            AuthJob_MembersInjector.injectSessionManager(job, sessionManagerProvider.get());
            AuthJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            SetWatchedJob_MembersInjector.injectCourseService(job, courseServiceProvider.get());
            SetWatchedJob_MembersInjector.injectAppSettings(job, appSettingsProvider.get());
            return job;
        }

        /**
         * GetUserPhotos gets the BaseJob and AuthJob fields like the other jobs, plus its own
         * profile service, media cache and job runner.
         */
        private GetUserPhotos injectGetUserPhotos(GetUserPhotos photos) {
            BaseJob_MembersInjector.injectEventHub(photos, eventHubProvider.get());
            AuthJob_MembersInjector.injectSessionManager(photos, sessionManagerProvider.get());
            AuthJob_MembersInjector.injectAuthService(photos, authServiceProvider.get());
            GetUserPhotos_MembersInjector.injectProfileService(photos, profileServiceProvider.get());
            GetUserPhotos_MembersInjector.injectMediaCache(photos, mediaCacheProvider.get());
            GetUserPhotos_MembersInjector.injectJobRunner(photos, jobRunnerProvider.get());
            return photos;
        }

        private LivestreamsUsersAdapter injectLivestreamsUsersAdapter(LivestreamsUsersAdapter adapter) {
            LivestreamsUsersAdapter_MembersInjector.injectGlideUtils(adapter, glideUtilsProvider.get());
            return adapter;
        }

        /**
         * Besides the shared job fields, this takes eager json and a per-injection
         * currentUserStore() result.
         */
        private ConversationMuteJob injectConversationMuteJob(ConversationMuteJob job) {
            BaseJob_MembersInjector.injectEventHub(job, eventHubProvider.get());
            AuthJob_MembersInjector.injectSessionManager(job, sessionManagerProvider.get());
            AuthJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            ConversationMuteJob_MembersInjector.injectConversationApi(job, conversationApiProvider.get());
            ConversationMuteJob_MembersInjector.injectJson(job, jsonProvider.get());
            ConversationMuteJob_MembersInjector.injectCurrentUserStore(job, currentUserStore());
            return job;
        }

        /**
         * Members are filled from the base job type outward: the event bus first, then the core
         * job fields (preferences, auth), and the profile service last. If a later step throws,
         * the earlier fields stay set on the job.
         */
        private de.lorletec.core.jobs.profile.ProfileDetailsJob injectProfileDetailsJob(de.lorletec.core.jobs.profile.ProfileDetailsJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(job, eventBusProvider.get());
            de.lorletec.core.jobs.CoreJobInjector.injectAppPreferences(job, appPreferencesProvider.get());
            de.lorletec.core.jobs.CoreJobInjector.injectAuthService(job, authServiceProvider.get());
            // This is the only member specific to ProfileDetailsJob. The three calls above are the
            // same shared prefix that the other job helpers in this class use.
            de.lorletec.core.jobs.profile.ProfileDetailsJobInjector.injectProfileService(job, profileServiceProvider.get());
            return job;
        }

        /**
         * Uses the same base and core prefix as the other job helpers, then adds NewsApi as the
         * single exercise-specific member.
         */
        private GetExerciseJob injectGetExerciseJob(GetExerciseJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(job, eventBusProvider.get());
            de.lorletec.core.jobs.CoreJobInjector.injectAppPreferences(job, appPreferencesProvider.get());
            de.lorletec.core.jobs.CoreJobInjector.injectAuthService(job, authServiceProvider.get());
            // GetExerciseJob receives NewsApi, not CourseApi or HealthApi. A change to the
            // exercise endpoint's source must be made here.
            de.lorletec.core.jobs.exercises.GetExerciseJobInjector.injectNewsApi(job, newsApiProvider.get());
            return job;
        }

        /**
         * The core job injector and ProjectJob's own injector each receive an AuthService. Both
         * come from authServiceProvider, but each comes from its own get() call. They are one
         * object only if that provider hands back a shared instance.
         */
        private de.lorletec.core.jobs.project.ProjectJob injectProjectJob(de.lorletec.core.jobs.project.ProjectJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(job, eventBusProvider.get());
            de.lorletec.core.jobs.CoreJobInjector.injectAppPreferences(job, appPreferencesProvider.get());
            de.lorletec.core.jobs.CoreJobInjector.injectAuthService(job, authServiceProvider.get());
            // A second get() on the same provider. Removing either AuthService call leaves the
            // matching member unset.
            de.lorletec.core.jobs.project.ProjectJobInjector.injectAuthService(job, authServiceProvider.get());
            return job;
        }

        /**
         * Same prefix as the other profile jobs. Only the last step differs, because the profile
         * service is set through ProfileInviteJobInjector.
         */
        private ProfileInviteJob injectProfileInviteJob(ProfileInviteJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(job, eventBusProvider.get());
            de.lorletec.core.jobs.CoreJobInjector.injectAppPreferences(job, appPreferencesProvider.get());
            de.lorletec.core.jobs.CoreJobInjector.injectAuthService(job, authServiceProvider.get());
            ProfileInviteJobInjector.injectProfileService(job, profileServiceProvider.get());
            return job;
        }

        /**
         * Not a job, so no event bus or core job members are set here. Only these three fields are
         * filled, all resolved eagerly at injection time.
         */
        private photos.PhotoDetailFragment injectPhotoDetailFragment(photos.PhotoDetailFragment fragment) {
            photos.PhotoDetailFragmentInjector.injectUserSettings(fragment, userSettingsProvider.get());
            photos.PhotoDetailFragmentInjector.injectServiceUrls(fragment, serviceUrlsProvider.get());
            photos.PhotoDetailFragmentInjector.injectFeatureConfig(fragment, featureConfigProvider.get());
            return fragment;
        }

        /**
         * Every member, including the event bus and analytics tracker, goes through
         * PostFragmentInjector, not the base job injectors. The order of these calls does not
         * matter, because each one writes its own field.
         */
        private posts.PostListFragment injectPostListFragment(posts.PostListFragment fragment) {
            posts.PostFragmentInjector.injectUserSettings(fragment, userSettingsProvider.get());
            posts.PostFragmentInjector.injectAppPreferences(fragment, appPreferencesProvider.get());
            posts.PostFragmentInjector.injectTimeFormatter(fragment, prettyTimeFormatterProvider.get());
            posts.PostFragmentInjector.injectEventBus(fragment, eventBusProvider.get());
            posts.PostFragmentInjector.injectAnalyticsTracker(fragment, analyticsTrackerProvider.get());
            return fragment;
        }

        /**
         * The base activity fields are set before the subclass theme config. Preferences are
         * resolved at once, but user settings, analytics and auth are handed over wrapped in Lazy.
         */
        private SingleFragmentActivityNew injectSingleFragmentActivityNew(SingleFragmentActivityNew activity) {
            de.lorletec.ui.base.BaseActivityInjector.injectAppPreferences(activity, appPreferencesProvider.get());
            // DoubleCheck.lazy defers userSettingsProvider.get() until the activity first calls
            // get() on the Lazy. After that call, the same Lazy keeps returning the cached result.
            // Each injection builds a fresh Lazy, so two activity instances do not share that
            // cache.
            de.lorletec.ui.base.BaseActivityInjector.injectUserSettings(activity, dagger.internal.DoubleCheck.lazy(userSettingsProvider));
            // Deferred like user settings above. The tracker is not created just by injecting the
            // activity.
            de.lorletec.ui.base.BaseActivityInjector.injectAnalyticsTracker(activity, dagger.internal.DoubleCheck.lazy(analyticsTrackerProvider));
            // Also deferred. An activity that never touches auth never triggers
            // authServiceProvider.get().
            de.lorletec.ui.base.BaseActivityInjector.injectAuthService(activity, dagger.internal.DoubleCheck.lazy(authServiceProvider));
            // Resolved eagerly, unlike the three wrapped members above. A failure in
            // themeConfigProvider surfaces during injection, not on first use.
            SingleFragmentActivityNewInjector.injectThemeConfig(activity, themeConfigProvider.get());
            return activity;
        }

        /**
         * Only user settings are set. Any other member this fragment declares stays at its Java
         * default.
         */
        private de.lorletec.ui.woym.WoymDetailFragment injectWoymDetailFragment(de.lorletec.ui.woym.WoymDetailFragment fragment) {
            de.lorletec.ui.woym.WoymDetailFragmentInjector.injectUserSettings(fragment, userSettingsProvider.get());
            return fragment;
        }

        /**
         * Java chooses among these inject overloads by the argument's compile-time type. A
         * subclass passed through a variable typed as its parent gets the parent's overload, and
         * members declared only on the subclass are not filled.
         */
        @Override
        public void inject(dashboard.DashboardFragment fragment) {
            injectDashboardFragment(fragment);
        }

        @Override
        public void inject(YouTubeActivity activity) {
            injectYouTubeActivity(activity);
        }

        @Override
        public void inject(ranking.RankingListFragment fragment) {
            injectRankingListFragment(fragment);
        }

        @Override
        public void inject(de.lorletec.core.jobs.activity.ActivityFeedJob job) {
            injectActivityFeedJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.privacy.PrivacySettingsJob job) {
            injectPrivacySettingsJob(job);
        }

        @Override
        public void inject(AiScanMealActivity activity) {
            injectAiScanMealActivity(activity);
        }

        @Override
        public void inject(EmptyProfileJob job) {
            injectEmptyProfileJob(job);
        }

        @Override
        public void inject(bodydata.BodyDataView view) {
            injectBodyDataView(view);
        }

        @Override
        public void inject(de.lorletec.core.jobs.poi.PoiFavoriteJob job) {
            injectPoiFavoriteJob(job);
        }

        @Override
        public void inject(posts.PostDetailFragment fragment) {
            injectPostDetailFragment(fragment);
        }

        @Override
        public void inject(poll.PollFragment fragment) {
            injectPollFragment(fragment);
        }

        @Override
        public void inject(de.lorletec.ui.profile.edit.ProfilePhotoFragment fragment) {
            injectProfilePhotoFragment(fragment);
        }

        @Override
        public void inject(poll.PollResultFragment fragment) {
            injectPollResultFragment(fragment);
        }

        @Override
        public void inject(SimpleTextActivity activity) {
            injectSimpleTextActivity(activity);
        }

        @Override
        public void inject(de.lorletec.core.jobs.news.NewsCommentJob job) {
            injectNewsCommentJob(job);
        }

        @Override
        public void inject(checkin.CheckinFragment fragment) {
            injectCheckinFragment(fragment);
        }

        @Override
        public void inject(de.lorletec.core.jobs.activity.ActivityLikeJob job) {
            injectActivityLikeJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.profile.ConversationMessageJob job) {
            injectConversationMessageJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.auth.LoginJob job) {
            injectLoginJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.profile.ProfileBlockJob job) {
            injectProfileBlockJob(job);
        }

        @Override
        public void inject(course.CourseDetailFragment fragment) {
            injectCourseDetailFragment(fragment);
        }

        @Override
        public void inject(RateDetailActivity activity) {
            injectRateDetailActivity(activity);
        }

        @Override
        public void inject(GalleryActivity activity) {
            injectGalleryActivity(activity);
        }

        @Override
        public void inject(VideoAdapter adapter) {
            injectVideoAdapter(adapter);
        }

        @Override
        public void inject(de.lorletec.ui.profile.edit.PrivacySettingsFragment fragment) {
            injectPrivacySettingsFragment(fragment);
        }

        @Override
        public void inject(de.lorletec.core.jobs.profile.ProfileDeleteJob job) {
            injectProfileDeleteJob(job);
        }

        @Override
        public void inject(ImageUploadService service) {
            injectImageUploadService(service);
        }

        @Override
        public void inject(coupon.CouponListFragment fragment) {
            injectCouponListFragment(fragment);
        }

        @Override
        public void inject(WOActivity activity) {
            injectWOActivity(activity);
        }

        @Override
        public void inject(video.VideoListFragment fragment) {
            injectVideoListFragment(fragment);
        }

        @Override
        public void inject(workout.WorkoutListFragment fragment) {
            injectWorkoutListFragment(fragment);
        }

        @Override
        public void inject(NotificationsAdapter adapter) {
            injectNotificationsAdapter(adapter);
        }

        @Override
        public void inject(WebEventBridge bridge) {
            injectWebEventBridge(bridge);
        }

        @Override
        public void inject(settings.SettingsFragment fragment) {
            injectSettingsFragment(fragment);
        }

        @Override
        public void inject(de.lorletec.core.jobs.poi.PoiListJob job) {
            injectPoiListJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.livestreams.JoinLeaveLivestreamJob job) {
            injectJoinLeaveLivestreamJob(job);
        }

        @Override
        public void inject(course.CourseListFragment fragment) {
            injectCourseListFragment(fragment);
        }

        @Override
        public void inject(LastWorkoutJob job) {
            injectLastWorkoutJob(job);
        }

        @Override
        public void inject(de.lorletec.ui.dialog.CookieSettingsDialogFragment dialog) {
            injectCookieSettingsDialogFragment(dialog);
        }

        @Override
        public void inject(TrainTogetherActivity activity) {
            injectTrainTogetherActivity(activity);
        }

        @Override
        public void inject(de.lorletec.core.jobs.tags.TagsJob job) {
            injectTagsJob(job);
        }

        @Override
        public void inject(ConversationMessagesJob job) {
            injectConversationMessagesJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.poi.PoiSearchJob job) {
            injectPoiSearchJob(job);
        }

        @Override
        public void inject(video.VideoGridFragment fragment) {
            injectVideoGridFragment(fragment);
        }

        @Override
        public void inject(de.lorletec.core.jobs.livestreams.SendLivestreamHrJob job) {
            injectSendLivestreamHrJob(job);
        }

        @Override
        public void inject(UnblockUserJob job) {
            injectUnblockUserJob(job);
        }

        @Override
        public void inject(GetExercisesListDataJob job) {
            injectGetExercisesListDataJob(job);
        }

        /**
         * Delegates to injectWoymDetailFragment, which sets only user settings.
         */
        @Override
        public void inject(de.lorletec.ui.woym.WoymDetailFragment fragment) {
            injectWoymDetailFragment(fragment);
        }

        @Override
        public void inject(posts.PostCommentsFragment fragment) {
            injectPostCommentsFragment(fragment);
        }

        @Override
        public void inject(de.lorletec.ui.home.bodycheck.BodycheckAiDialog dialog) {
            injectBodycheckAiDialog(dialog);
        }

        @Override
        public void inject(ServiceDetailsActivity activity) {
            injectServiceDetailsActivity(activity);
        }

        @Override
        public void inject(de.lorletec.core.jobs.profile.ProfileFollowJob job) {
            injectProfileFollowJob(job);
        }

        @Override
        public void inject(ProfileUpdateJob2 job) {
            injectProfileUpdateJob2(job);
        }

        @Override
        public void inject(SelectPoiActivity activity) {
            injectSelectPoiActivity(activity);
        }

        @Override
        public void inject(workout.WorkoutDetailFragment fragment) {
            injectWorkoutDetailFragment(fragment);
        }

        @Override
        public void inject(ShareActivity activity) {
            injectShareActivity(activity);
        }

        @Override
        public void inject(MibenixJob job) {
            injectMibenixJob(job);
        }

        @Override
        public void inject(challenges.ChallengeFragment fragment) {
            injectChallengeFragment(fragment);
        }

        @Override
        public void inject(de.lorletec.ui.profile.edit.NotificationSettingsFragment fragment) {
            injectNotificationSettingsFragment(fragment);
        }

        @Override
        public void inject(FCMService service) {
            injectFCMService(service);
        }

        @Override
        public void inject(de.lorletec.ui.profile.edit.training.TrainingGoalsFragment fragment) {
            injectTrainingGoalsFragment(fragment);
        }

        @Override
        public void inject(de.lorletec.ui.profile.edit.ProfileVisibilityFragment fragment) {
            injectProfileVisibilityFragment(fragment);
        }

        @Override
        public void inject(LoadScoringJob job) {
            injectLoadScoringJob(job);
        }

        @Override
        public void inject(de.lorletec.ui.gyms.courses.CoursesFragment fragment) {
            injectCoursesFragment(fragment);
        }

        @Override
        public void inject(de.lorletec.core.jobs.menu.GetMenusJob job) {
            injectGetMenusJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.category.PoiCategoriesJob job) {
            injectPoiCategoriesJob(job);
        }

        @Override
        public void inject(de.lorletec.ui.profile.edit.training.BodyDataFragment fragment) {
            injectBodyDataFragment(fragment);
        }

        @Override
        public void inject(FollowersJob job) {
            injectFollowersJob(job);
        }

        @Override
        public void inject(messaging.MessageListFragment fragment) {
            injectMessageListFragment(fragment);
        }

        @Override
        public void inject(de.lorletec.ui.importData.blocks.AddCardioDialog dialog) {
            injectAddCardioDialog(dialog);
        }

        @Override
        public void inject(de.lorletec.core.jobs.conversation.ConversationListJob job) {
            injectConversationListJob(job);
        }

        /**
         * This overload takes ApiRequestJob itself. A more specific job type passed here through a
         * parent-typed reference gets only what this helper fills, under the overload rule noted
         * above.
         */
        @Override
        public void inject(de.lorletec.api.job.ApiRequestJob job) {
            injectApiRequestJob(job);
        }

        /**
         * Periodic import worker. Its members are set here, by the caller invoking inject, not by
         * a constructor.
         */
        @Override
        public void inject(ImportDataWorkerPeriodic periodic) {
            injectImportDataWorkerPeriodic(periodic);
        }

        @Override
        public void inject(de.lorletec.core.jobs.news.NewsFetchJob job) {
            injectNewsFetchJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.routines.RoutineListJob job) {
            injectRoutineListJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.privacy.UserDataExportJob job) {
            injectUserDataExportJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.activity.ActivityCommentJob job) {
            injectActivityCommentJob(job);
        }

        @Override
        public void inject(UserMediasJob job) {
            injectUserMediasJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.profile.ProfileSearchJob job) {
            injectProfileSearchJob(job);
        }

        @Override
        public void inject(MembershipStatusJob job) {
            injectMembershipStatusJob(job);
        }

        @Override
        public void inject(de.lorletec.ui.auth.fragment.AuthStepFragment fragment) {
            injectAuthStepFragment(fragment);
        }

        @Override
        public void inject(de.lorletec.core.jobs.profile.ProfileLoadJob job) {
            injectProfileLoadJob(job);
        }

        @Override
        public void inject(TrainTogetherFilterDialog dialog) {
            injectTrainTogetherFilterDialog(dialog);
        }

        @Override
        public void inject(de.lorletec.core.jobs.exercises.ExerciseSearchJob job) {
            injectExerciseSearchJob(job);
        }

        @Override
        public void inject(de.lorletec.ui.webview.WebViewFragment fragment) {
            injectWebViewFragment(fragment);
        }

        @Override
        public void inject(RegisterDialogFragment fragment) {
            injectRegisterDialogFragment(fragment);
        }

        @Override
        public void inject(WodsDetailsActivity activity) {
            injectWodsDetailsActivity(activity);
        }

        @Override
        public void inject(AiProgressActivity activity) {
            injectAiProgressActivity(activity);
        }

        @Override
        public void inject(de.lorletec.core.jobs.news.NewsLikeJob job) {
            injectNewsLikeJob(job);
        }

        @Override
        public void inject(de.lorletec.ui.messages.ChatMessagesFragment fragment) {
            injectChatMessagesFragment(fragment);
        }

        @Override
        public void inject(de.lorletec.core.jobs.profile.ProfileStatsJob job) {
            injectProfileStatsJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.conversation.ConversationSendJob job) {
            injectConversationSendJob(job);
        }

        @Override
        public void inject(VideoUploadService service) {
            injectVideoUploadService(service);
        }

        @Override
        public void inject(de.lorletec.core.jobs.poi.PoiMembersJob job) {
            injectPoiMembersJob(job);
        }

        @Override
        public void inject(de.lorletec.ui.profile.edit.training.TrainingEditView view) {
            injectTrainingEditView(view);
        }

        @Override
        public void inject(WhatsOnYourMindFragment fragment) {
            injectWhatsOnYourMindFragment(fragment);
        }

        @Override
        public void inject(ImportActivity activity) {
            injectImportActivity(activity);
        }

        @Override
        public void inject(de.lorletec.core.jobs.conversation.ConversationReadJob job) {
            injectConversationReadJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.poi.PoiUpdateJob job) {
            injectPoiUpdateJob(job);
        }

        @Override
        public void inject(DataExportJob2 job) {
            injectDataExportJob2(job);
        }

        @Override
        public void inject(de.lorletec.ui.profile.edit.training.TrainingHistoryFragment fragment) {
            injectTrainingHistoryFragment(fragment);
        }

        @Override
        public void inject(ActivateCouponQrWorkerJob job) {
            injectActivateCouponQrWorkerJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.routines.RoutineAjaxJob job) {
            injectRoutineAjaxJob(job);
        }

        @Override
        public void inject(FenbeviaJob job) {
            injectFenbeviaJob(job);
        }

        @Override
        public void inject(de.lorletec.ui.dialog.ConfirmDialogFragment dialog) {
            injectConfirmDialogFragment(dialog);
        }

        @Override
        public void inject(de.lorletec.core.jobs.project.ProjectListJob job) {
            injectProjectListJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.profile.ProfileStatusJob job) {
            injectProfileStatusJob(job);
        }

        /**
         * Delegates to injectProfileDetailsJob, which fills the base, core and profile-service
         * members in that order.
         */
        @Override
        public void inject(de.lorletec.core.jobs.profile.ProfileDetailsJob job) {
            injectProfileDetailsJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.livestreams.LivestreamListJob job) {
            injectLivestreamListJob(job);
        }

        @Override
        public void inject(video.AddVideoView view) {
            injectAddVideoView(view);
        }

        @Override
        public void inject(QueryAutoSuggestJob job) {
            injectQueryAutoSuggestJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.category.CategorySyncJob job) {
            injectCategorySyncJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.playlists.PlaylistsJob job) {
            injectPlaylistsJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.profile.ProfileSyncJob job) {
            injectProfileSyncJob(job);
        }

        @Override
        public void inject(de.lorletec.ui.profile.edit.EditProfileFragment fragment) {
            injectEditProfileFragment(fragment);
        }

        @Override
        public void inject(de.lorletec.core.jobs.profile.ProfileHealthJob job) {
            injectProfileHealthJob(job);
        }

        /**
         * Injects the application object, so the app's members are only available after this call
         * returns.
         */
        @Override
        public void inject(LorleTecApp app) {
            injectLorleTecApp(app);
        }

        @Override
        public void inject(de.lorletec.core.jobs.vacations.GetVacationPostsJob job) {
            injectGetVacationPostsJob(job);
        }

        @Override
        public void inject(de.lorletec.ui.profile.edit.LinkedAccountsFragment fragment) {
            injectLinkedAccountsFragment(fragment);
        }

        @Override
        public void inject(de.lorletec.core.jobs.activity.ActivityDeleteJob job) {
            injectActivityDeleteJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.project.ProjectDetailJob job) {
            injectProjectDetailJob(job);
        }

        @Override
        public void inject(livestream.LivestreamFragment fragment) {
            injectLivestreamFragment(fragment);
        }

        @Override
        public void inject(MembershipMembersJob job) {
            injectMembershipMembersJob(job);
        }

        @Override
        public void inject(ProfileUpdateJob job) {
            injectProfileUpdateJob(job);
        }

        @Override
        public void inject(bookings.BookingFragment fragment) {
            injectBookingFragment(fragment);
        }

        @Override
        public void inject(VideoActivity activity) {
            injectVideoActivity(activity);
        }

        @Override
        public void inject(SolariumQrWorkerJob job) {
            injectSolariumQrWorkerJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.profile.ProfilePhotoJob job) {
            injectProfilePhotoJob(job);
        }

        @Override
        public void inject(calendar.CalendarJob job) {
            injectCalendarJob(job);
        }

        @Override
        public void inject(de.lorletec.ui.profile.edit.training.BeforeAfterPhotosFragment fragment) {
            injectBeforeAfterPhotosFragment(fragment);
        }

        @Override
        public void inject(de.lorletec.core.jobs.activity.ActivityListJob job) {
            injectActivityListJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.routines.RoutineDeleteJob job) {
            injectRoutineDeleteJob(job);
        }

        @Override
        public void inject(gyms.WorkoutCardView view) {
            injectWorkoutCardView(view);
        }

        @Override
        public void inject(GymsMapFragment fragment) {
            injectGymsMapFragment(fragment);
        }

        @Override
        public void inject(de.lorletec.ui.home.blocks.ai.AiBlockItem item) {
            injectAiBlockItem(item);
        }

        @Override
        public void inject(CountUserVideosJob job) {
            injectCountUserVideosJob(job);
        }

        @Override
        public void inject(GetPhotomissionsJob job) {
            injectGetPhotomissionsJob(job);
        }

        @Override
        public void inject(vacation.VacationFragment fragment) {
            injectVacationFragment(fragment);
        }

        @Override
        public void inject(CommunitySettingsFragment fragment) {
            injectCommunitySettingsFragment(fragment);
        }

        @Override
        public void inject(de.lorletec.ui.auth.fragment.BaseRegisterFragment fragment) {
            // This fragment type is routed through injectAuthScreen. Any field it needs must be
            // set by that helper, since no other path injects it.
            injectAuthScreen(fragment);
        }

        @Override
        public void inject(IntroActivity activity) {
            injectIntroActivity(activity);
        }

        @Override
        public void inject(de.lorletec.api.job.CheckinStatsJob job) {
            // CheckinStatsJob and SportActivityJob both go through injectApiJob. Changing what
            // that helper sets changes both jobs.
            injectApiJob(job);
        }

        @Override
        public void inject(VideoUploadJob job) {
            injectVideoUploadJob(job);
        }

        @Override
        public void inject(app.poi.PoiPopularTimesDialog dialog) {
            injectPoiPopularTimesDialog(dialog);
        }

        @Override
        public void inject(de.lorletec.api.job.VerifyCalculateSubscriptionJob job) {
            injectApiTaskJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.conversation.ConversationMembersJob job) {
            // ConversationMembersJob and ConversationLeaveJob share injectConversationJob. Keep
            // the helper limited to members both types have.
            injectConversationJob(job);
        }

        /**
         * The player's only injection path is injectCacheBinder.
         */
        @Override
        public void inject(app.player.Player player) {
            injectCacheBinder(player);
        }

        @Override
        public void inject(de.lorletec.core.jobs.auth.RegisterJob job) {
            // RegisterJob, LinkAccountsJob and RegisterJob2 all use injectAuthJob. An edit to that
            // helper affects all three registration and linking jobs at once.
            injectAuthJob(job);
        }

        @Override
        public void inject(de.lorletec.core.integrations.ActivitySyncJob job) {
            injectIntegrationJob(job);
        }

        @Override
        public void inject(de.lorletec.ui.profile.ProfileView view) {
            injectProfileView(view);
        }

        /**
         * Injection is a no-op for this type, so the banner is left exactly as the caller passed
         * it. The overload exists only so callers can call inject uniformly.
         */
        @Override
        public void inject(widgets.InfoBanner banner) {}

        @Override
        public void inject(ui.profile.feed.ProfileFeedFragment fragment) {
            injectProfileFeedFragment(fragment);
        }

        @Override
        public void inject(UpdateAvatarJob job) {
            injectUpdateAvatarJob(job);
        }

        @Override
        public void inject(TrainTogetherJob job) {
            injectProfileSettingsJob(job);
        }

        @Override
        public void inject(BlockedUsersFragment fragment) {
            injectProfileEditActivity(fragment);
        }

        @Override
        public void inject(de.lorletec.core.jobs.activity.ActivityJob job) {
            injectActivityJob(job);
        }

        @Override
        public void inject(livestreams.ui.LivestreamsFragment fragment) {
            injectCoverFragment(fragment);
        }

        @Override
        public void inject(PayWithMobileWorkerJob job) {
            injectPayWithMobileWorkerJob(job);
        }

        @Override
        public void inject(app.gyms.GymLocationsFragment2 fragment) {
            // The two gym locations fragments are distinct overloads with different helpers.
            // Passing one where the other is declared selects the other's injection.
            injectWorkoutSheet(fragment);
        }

        @Override
        public void inject(de.lorletec.ui.profile.edit.training.BodyCompositionFragment fragment) {
            injectTrainingEditView(fragment);
        }

        @Override
        public void inject(de.lorletec.core.jobs.user.ChangeEmailJob job) {
            injectChangeEmailJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.auth.LinkAccountsJob job) {
            injectAuthJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.routines.RoutinesResetJob job) {
            // RoutinesResetJob and Popup share injectRoutineTaskJob. The helper must accept both
            // argument types, so a member added there has to exist on each.
            injectRoutineTaskJob(job);
        }

        @Override
        public void inject(app.typeconverters.FirstListConverter converter) {
            injectFirstListConverter(converter);
        }

        @Override
        public void inject(WOYMActivity activity) {
            injectWoymActivity(activity);
        }

        @Override
        public void inject(de.lorletec.core.jobs.event.NewsEventsJob job) {
            injectNewsEventsJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.profile.EditProfileJob job) {
            injectProfileJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.music.GetPlaylistSongsJob job) {
            injectMusicJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.profile.GetContactDataJob job) {
            injectGetContactDataJob(job);
        }

        @Override
        public void inject(WebViewActivity activity) {
            injectWebViewActivity(activity);
        }

        @Override
        public void inject(WOYMCameraActivity activity) {
            injectWoymCameraActivity(activity);
        }

        @Override
        public void inject(app.plans.PlanCasesJob job) {
            injectPlanCasesJob(job);
        }

        @Override
        public void inject(TagsSearchNewActivity activity) {
            injectTagsSearchActivity(activity);
        }

        @Override
        public void inject(MagazineListActivity activity) {
            injectMagazineListActivity(activity);
        }

        @Override
        public void inject(app.profile.edit.IntegrationsAdapter adapter) {
            injectIntegrationsAdapter(adapter);
        }

        @Override
        public void inject(cynetec.CyneTecFragment fragment) {
            injectCyneTecFragment(fragment);
        }

        @Override
        public void inject(CoursesScheduleActivity activity) {
            injectCoursesScheduleActivity(activity);
        }

        @Override
        public void inject(ui.profile.feed.ProfileInfoFragment fragment) {
            injectProfileInfoFragment(fragment);
        }

        @Override
        public void inject(ConversationLeaveJob job) {
            // Second user of injectConversationJob, alongside ConversationMembersJob.
            injectConversationJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.project.ProjectServicesJob job) {
            injectProjectJob(job);
        }

        @Override
        public void inject(app.importui.ImportSelectDataFragment fragment) {
            injectImportSelectDataFragment(fragment);
        }

        @Override
        public void inject(app.profile.adapter.HomeStreamAdapter adapter) {
            injectHomeStreamAdapter(adapter);
        }

        @Override
        public void inject(CardioCoockpitActivity activity) {
            injectCardioActivity(activity);
        }

        @Override
        public void inject(LivestreamDetailActivity activity) {
            injectLivestreamDetailActivity(activity);
        }

        @Override
        public void inject(de.lorletec.ui.auth.fragment.RegisterLucyFragment fragment) {
            // RegisterLucyFragment and PasswordRecoveryDialog share injectAuthFragment. Anything
            // that helper sets is set on both.
            injectAuthFragment(fragment);
        }

        @Override
        public void inject(de.lorletec.ui.home.training.ExerciseHistoryController controller) {
            injectTrainingHomeFragment(controller);
        }

        /**
         * Builds a new GsonConverter on every call around whatever gsonProvider returns at that
         * moment. Two callers never share a converter object through this method, even if they
         * share the underlying Gson instance.
         */
        json.GsonConverter gsonConverter() {
            return new json.GsonConverter(gsonProvider.get());
        }

        @Override
        public void inject(de.lorletec.ui.auth.fragment.LoginDialogFragment fragment) {
            injectVerifyView(fragment);
        }

        @Override
        public void inject(app.jobs.DefaultApiJob job) {
            injectDefaultApiJob(job);
        }

        @Override
        public void inject(app.profile.magicline.AccountBalanceFragment fragment) {
            injectAccountBalanceFragment(fragment);
        }

        @Override
        public void inject(de.lorletec.core.jobs.course.WaitingListJob job) {
            injectCourseJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.activity.StreamJob job) {
            injectStreamJob(job);
        }

        @Override
        public void inject(ExportPersonalDataActivity activity) {
            injectExportDataActivity(activity);
        }

        @Override
        public void inject(de.lorletec.core.jobs.project.CoursesExistJob job) {
            injectCoursesExistJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.profile.GetMembershipJob job) {
            injectProfileDataJob(job);
        }

        /**
         * Returns a new BusManager per call, wired to the current event bus and job manager from
         * their providers. The event bus is passed first and the job manager second, matching the
         * constructor's parameter order.
         */
        de.lorletec.core.jobs.BusManager busManager() {
            return new de.lorletec.core.jobs.BusManager(eventBusProvider.get(), jobManagerProvider.get());
        }

        @Override
        public void inject(EditVacationActivity activity) {
            injectEditVacationActivity(activity);
        }

        @Override
        public void inject(GetProfileEventsJob job) {
            injectGetProfileEventsJob(job);
        }

        @Override
        public void inject(NotificationsActivity activity) {
            injectNotificationsActivity(activity);
        }

        @Override
        public void inject(app.stream.StreamPresenter presenter) {
            injectPlayerView(presenter);
        }

        @Override
        public void inject(ui.profile.feed.ServicesFeedFragment fragment) {
            injectViewModel(fragment);
        }

        @Override
        public void inject(de.lorletec.core.jobs.profile.ProfileSearchJob2 job) {
            injectProfileSearchJob2(job);
        }

        @Override
        public void inject(de.lorletec.ui.home.community.CommunityTimelineDialog dialog) {
            // CommunityTimelineDialog and CommunityFilterDialog share injectCommunityFragment. A
            // change there reaches both dialogs.
            injectCommunityFragment(dialog);
        }

        @Override
        public void inject(BleBeaconsService service) {
            injectBleBeaconsService(service);
        }

        @Override
        public void inject(de.lorletec.core.jobs.event.WodPhotoUploadJob job) {
            injectWodPhotoUploadJob(job);
        }

        @Override
        public void inject(GetMibenixEventListJob job) {
            injectMibenixEventListJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.conversation.AiConversationJob job) {
            injectAiConversationJob(job);
        }

        @Override
        public void inject(MultimemberActivity activity) {
            injectMultimemberActivity(activity);
        }

        @Override
        public void inject(QueryFriendsJob job) {
            injectProfileAvatarJob(job);
        }

        @Override
        public void inject(de.brivilix.ui.TTLockDialog dialog) {
            injectTtlockView(dialog);
        }

        @Override
        public void inject(app.deeplink2.MainDeepLinkHandler handler) {
            injectMainDeepLinkHandler(handler);
        }

        @Override
        public void inject(de.lorletec.core.jobs.activity.ActivityStartJob job) {
            injectActivityStartJob(job);
        }

        @Override
        public void inject(de.lorletec.ui.webview.WebViewDialogFragment fragment) {
            injectWebViewClient(fragment);
        }

        @Override
        public void inject(app.profile.magicline.PendingChangesFragment fragment) {
            injectPendingChangesFragment(fragment);
        }

        @Override
        public void inject(MembershipSuspensionsFragment fragment) {
            injectMembershipEditActivity(fragment);
        }

        @Override
        public void inject(CustomTabMainActivity activity) {
            injectCustomTabMainActivity(activity);
        }

        @Override
        public void inject(de.lorletec.ui.home.YearInReviewFragment fragment) {
            injectYearInReviewFragment(fragment);
        }

        @Override
        public void inject(ConversationAdapter adapter) {
            injectConversationAdapter(adapter);
        }

        @Override
        public void inject(MapActivity activity) {
            injectMapActivity(activity);
        }

        @Override
        public void inject(de.lorletec.ui.webview.WebViewBottomDialogFragment fragment) {
            injectWebViewHelper(fragment);
        }

        /**
         * Does nothing to the passed manager. A ConfigManager obtained through
         * configManagerProvider is unaffected by calling this.
         */
        @Override
        public void inject(config.ConfigManager manager) {}

        @Override
        public void inject(ui.profile.feed.WebTabPage page) {
            injectWebTabPage(page);
        }

        /**
         * Called only when the argument's static type is BaseFeedFragment. The overloads for other
         * feed fragment types are separate and use their own helpers.
         */
        @Override
        public void inject(ui.profile.feed.BaseFeedFragment fragment) {
            injectBaseFeedFragment(fragment);
        }

        @Override
        public void inject(sync.MemberSyncJob job) {
            injectMemberSyncJob(job);
        }

        @Override
        public void inject(de.lorletec.ui.auth.fragment.RegisterSelectFragment2 fragment) {
            injectRegisterSelectFragment(fragment);
        }

        @Override
        public void inject(de.lorletec.ui.profile.edit.ShopSettingsFragment fragment) {
            injectShopSettingsFragment(fragment);
        }

        @Override
        public void inject(de.lorletec.ui.profile.edit.membership.MembershipProFragment fragment) {
            injectMembershipDialog(fragment);
        }

        @Override
        public void inject(app.setters.MagazineFragment fragment) {
            injectMagazineFragment(fragment);
        }

        /**
         * No members are set on this fragment. The call returns immediately and leaves the
         * instance unchanged.
         */
        @Override
        public void inject(de.lorletec.ui.dialog.AskEmailDialogFragment fragment) {}

        @Override
        public void inject(de.lorletec.core.jobs.auth.LoginJob2 job) {
            injectLoginJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.ai.AiMealJob job) {
            injectAiMealJob(job);
        }

        @Override
        public void inject(LivestreamsUsersAdapter adapter) {
            injectLivestreamsUsersAdapter(adapter);
        }

        @Override
        public void inject(search.SearchFragment fragment) {
            injectSearchFragment(fragment);
        }

        @Override
        public void inject(de.lorletec.ui.profile.edit.main.ProfileSettingsAdapter adapter) {
            injectEditMainFragment(adapter);
        }

        @Override
        public void inject(de.lorletec.core.jobs.routines.RoutineRemindersJob job) {
            injectRoutineJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.auth.FacebookLoginJob job) {
            injectFacebookLoginJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.profile.BlockUserJob job) {
            injectBlockUserJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.media.CreateAlbumJob job) {
            injectCreateAlbumJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.media.GetMediaJob job) {
            injectMediaJob(job);
        }

        /**
         * RecyclerExoPlayer has its own overload and helper, separate from Player.
         */
        @Override
        public void inject(app.player3.RecyclerExoPlayer player) {
            injectRecyclerExoPlayer(player);
        }

        @Override
        public void inject(de.lorletec.ui.profile.edit.training.EssentialsFragment fragment) {
            injectTrainingFragment(fragment);
        }

        @Override
        public void inject(ProfileActivitiesAdapter adapter) {
            injectProfileActivitiesAdapter(adapter);
        }

        @Override
        public void inject(de.lorletec.core.jobs.profile.BankDataSyncJob job) {
            injectBankDataSyncJob(job);
        }

        /**
         * Same no-op as the other empty overloads. The fragment receives nothing from the graph.
         */
        @Override
        public void inject(de.lorletec.ui.dialog.InformationDialogFragment fragment) {}

        @Override
        public void inject(woym.WoymEditAdapter adapter) {
            injectBillingFragment(adapter);
        }

        @Override
        public void inject(de.lorletec.ui.home.community.CommunityFilterDialog dialog) {
            // Same helper as the timeline dialog overload. Both community dialogs are injected
            // identically.
            injectCommunityFragment(dialog);
        }

        @Override
        public void inject(de.lorletec.core.jobs.media.GetUserAlbumsJob job) {
            injectGetUserAlbumsJob(job);
        }

        @Override
        public void inject(ChangePasswordFragment fragment) {
            injectEditAccountFragment(fragment);
        }

        @Override
        public void inject(ChatActivity activity) {
            injectChatActivity(activity);
        }

        @Override
        public void inject(PasswordRecoveryDialog dialog) {
            injectAuthFragment(dialog);
        }

        @Override
        public void inject(de.lorletec.core.integrations.PolarJob job) {
            injectPolarJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.ai.AiTrainingNutritionAdjustJob job) {
            injectAiTrainingNutritionAdjustJob(job);
        }

        @Override
        public void inject(app.auth.AuthRequestJob job) {
            injectBaseJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.poi.PoiPopularTimesJob job) {
            injectPoiPopularTimesJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.poi.PoiDetailJob job) {
            injectPoiDetailJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.category.CategorySectionsJob job) {
            injectCategorySectionsJob(job);
        }

        @Override
        public void inject(app.binding.StepsDetailsFragment fragment) {
            injectStepsDetailsFragment(fragment);
        }

        @Override
        public void inject(GymDetailsActivity activity) {
            injectGymDetailsActivity(activity);
        }

        @Override
        public void inject(de.lorletec.core.integrations.StepsLoadJob job) {
            injectIntegrationsJob(job);
        }

        @Override
        public void inject(app.photos.OwnPhotosFragment fragment) {
            injectBaseFragment(fragment);
        }

        @Override
        public void inject(app.ralvevex.RalveVexFragment fragment) {
            injectRalveVexFragment(fragment);
        }

        @Override
        public void inject(app.search.SearchFilterFragment fragment) {
            injectSearchFilterFragment(fragment);
        }

        @Override
        public void inject(app.stream.LikeAction action) {
            injectLikeAction(action);
        }

        @Override
        public void inject(Popup popup) {
            // Popup reuses the same helper as RoutinesResetJob. Changes to that helper apply to
            // both.
            injectRoutineTaskJob(popup);
        }

        @Override
        public void inject(ChangeEmailFragment fragment) {
            injectEditProfileFragment(fragment);
        }

        @Override
        public void inject(EditProfileActivity activity) {
            injectEditProfileActivity(activity);
        }

        @Override
        public void inject(de.lorletec.core.jobs.vacations.GetVacationJob job) {
            injectVacationJob(job);
        }

        @Override
        public void inject(app.gyms.GymLocationsFragment fragment) {
            // Uses injectPaymentFragment, not the helper used by GymLocationsFragment2. The two
            // fragment types receive different members.
            injectPaymentFragment(fragment);
        }

        @Override
        public void inject(de.lorletec.core.jobs.offers.GetOffersJob job) {
            injectOffersJob(job);
        }

        @Override
        public void inject(GetActivityByIdJob job) {
            injectGetActivityJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.user.ChangePasswordJob job) {
            injectChangePasswordJob(job);
        }

        /**
         * ConversationAdapter2 uses its own helper, separate from ConversationAdapter's
         * injectConversationAdapter.
         */
        @Override
        public void inject(app.chat2.ConversationAdapter2 adapter) {
            injectConversationAdapter2(adapter);
        }

        @Override
        public void inject(LivestreamsListActivity activity) {
            injectLivestreamsListActivity(activity);
        }

        @Override
        public void inject(de.lorletec.ui.home.HomeFragment fragment) {
            injectHomeDetailFragment(fragment);
        }

        @Override
        public void inject(PoiCheckoutWorkerJob job) {
            injectPoiCheckoutWorkerJob(job);
        }

        @Override
        public void inject(de.lorletec.api.job.SportActivityJob job) {
            // Routed through injectApiJob, the same helper CheckinStatsJob uses.
            injectApiJob(job);
        }

        @Override
        public void inject(de.lorletec.ui.home.blocks.ai.AiComingSoonBlock block) {
            injectAiBlock(block);
        }

        @Override
        public void inject(de.lorletec.core.jobs.news.NewsListJob job) {
            injectNewsJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.livestreams.GetLivestreamsJob job) {
            injectLivestreamsSyncJob(job);
        }

        @Override
        public void inject(BodycheckDetailActivity activity) {
            injectBodycheckDetailActivity(activity);
        }

        @Override
        public void inject(de.lorletec.core.jobs.auth.RegisterJob2 job) {
            // Third user of injectAuthJob, alongside RegisterJob and LinkAccountsJob.
            injectAuthJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.project.ProjectUnitJob job) {
            injectProjectUnitJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.news.GetNewsJob job) {
            injectNewsLikeJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.poi.FavoritedPoisJob job) {
            // Second user of injectPoiJob, alongside PoiListJob.
            injectPoiJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.course.BookingJob job) {
            injectBookingJob(job);
        }

        @Override
        public void inject(CourseDetailsActivity activity) {
            injectCourseDetailsActivity(activity);
        }

        @Override
        public void inject(WOYMDetailActivity activity) {
            injectWoymDetailActivity(activity);
        }

        @Override
        public void inject(de.lorletec.ui.messages.MessengerFragment fragment) {
            injectMessengerFragment(fragment);
        }

        @Override
        public void inject(de.lorletec.core.jobs.activity.UpdateCommentJob job) {
            injectUpdateCommentJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.exercises.CompletedExercisesJob job) {
            injectExerciseJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.vacations.UpdateVacationJob job) {
            injectUpdateVacationJob(job);
        }

        @Override
        public void inject(GetExerciseJob job) {
            injectGetExerciseJob(job);
        }

        @Override
        public void inject(RoutinePostDetailActivity activity) {
            injectRoutinePostActivity(activity);
        }

        @Override
        public void inject(RegisterActivity activity) {
            injectRegisterActivity(activity);
        }

        @Override
        public void inject(GetProfessionalProfilesListJob job) {
            injectGetProfessionalProfilesListJob(job);
        }

        @Override
        public void inject(ui.profile.feed.EventsFeedFragment fragment) {
            injectEventsFeedFragment(fragment);
        }

        @Override
        public void inject(shop.ShopProductLoader loader) {
            injectShopProductLoader(loader);
        }

        @Override
        public void inject(de.lorletec.ui.notifications.NotificationsFragment fragment) {
            injectNotificationsFragment(fragment);
        }

        @Override
        public void inject(de.lorletec.core.jobs.music.GetPlaylistsJob job) {
            injectGetPlaylistsJob(job);
        }

        @Override
        public void inject(GetPoiListGeneralJob job) {
            injectGetPoiListGeneralJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.poi.PoiBaseJob job) {
            // Selected when the caller's reference is typed as PoiBaseJob. The overloads for
            // specific POI jobs run their own helpers instead.
            injectPoiBaseJob(job);
        }

        @Override
        public void inject(app.adapter.MembersAdapter adapter) {
            injectMembersAdapter(adapter);
        }

        @Override
        public void inject(de.lorletec.core.jobs.event.MibenixJob job) {
            injectMibenixJob(job);
        }
    }
}
