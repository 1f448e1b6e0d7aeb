package di;

import android.content.Context;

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
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.api.interfaces.CourseApi;
import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.api.service.CourseService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.integrations.ActivitySyncJob;
import de.lorletec.core.integrations.ActivitySyncJob_MembersInjector;
import de.lorletec.core.jobs.AuthJob_MembersInjector;
import de.lorletec.core.jobs.activity.ActivityLoadJob;
import de.lorletec.core.jobs.activity.ActivityLoadJob_MembersInjector;
import de.lorletec.core.jobs.conversation.ConversationLeaveJob;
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

import formatting.DateFormatter;

import images.GlideUtils;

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

// Generated dependency-injection component; these helpers hand the shared
// dependencies to jobs, activities, fragments and adapters.
public final class DaggerAppComponent {

    private static final class AppComponentImpl implements AppComponent {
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
        Provider<GlideUtils> glideUtilsProvider;
        Provider<DateFormatter> dateFormatterProvider;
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
        Provider<AnalyticsTracker> analyticsTrackerProvider;
        Provider<AppSettings> appSettingsProvider;
        Provider<SyncClient> syncClientProvider;
        Provider<ProfileApi> profileApiProvider;
        Provider<AccountSettings> accountSettingsProvider;
        Provider<UserCache> userCacheProvider;
        Provider<CourseService> courseServiceProvider;
        Provider<JobRunner> jobRunnerProvider;
        private final DaggerAppComponent.AppComponentImpl appComponentImpl = this;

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
    }
}
