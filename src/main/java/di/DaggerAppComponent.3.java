package di;

import android.content.Context;

import androidx.lifecycle.r;

import app.callback.UserSettings2;
import de.lorletec.LorleTecApp;
import de.lorletec.api.job.ActivateCouponQrWorkerJob;
import de.lorletec.api.job.SolariumQrWorkerJob;
import de.lorletec.core.api.interfaces.CourseApi;
import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.api.interfaces.IntegrationsApi;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.event.GetPhotomissionsJob;
import de.lorletec.core.jobs.exercises.GetExerciseJob;
import de.lorletec.core.jobs.exercises.GetExercisesListDataJob;
import de.lorletec.core.jobs.profile.ConversationMessagesJob;
import de.lorletec.core.jobs.profile.CountUserVideosJob;
import de.lorletec.core.jobs.profile.DataExportJob2;
import de.lorletec.core.jobs.profile.EmptyProfileJob;
import de.lorletec.core.jobs.profile.FollowersJob;
import de.lorletec.core.jobs.profile.LastWorkoutJob;
import de.lorletec.core.jobs.profile.LoadScoringJob;
import de.lorletec.core.jobs.profile.MembershipMembersJob;
import de.lorletec.core.jobs.profile.MembershipStatusJob;
import de.lorletec.core.jobs.profile.MibenixJob;
import de.lorletec.core.jobs.profile.ProfileInviteJob;
import de.lorletec.core.jobs.profile.ProfileInviteJobInjector;
import de.lorletec.core.jobs.profile.ProfileUpdateJob;
import de.lorletec.core.jobs.profile.ProfileUpdateJob2;
import de.lorletec.core.jobs.profile.QueryAutoSuggestJob;
import de.lorletec.core.jobs.profile.FenbeviaJob;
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
import de.lorletec.ui.view.YouTubeActivity;
import de.lorletec.ui.wod.WodsDetailsActivity;
import de.lorletec.ui.workouts.WOActivity;
import de.lorletec.ui.woym.WhatsOnYourMindFragment;

import app.feed.PrettyTimeFormatter;
import app.feed.ServiceUrls;

import app.gyms.GymsMapFragment;

import app.nav.SettingsManager;

import app.profile2.TrainTogetherFilterDialog;

import store.LocalStore;

import app.util2.WebEventBridge;

/**
 * Holds the AppComponent implementation. The outer class is final and the implementation is a
 * private nested class, so code outside this file reaches the graph only through the AppComponent
 * interface.
 */
public final class DaggerAppComponent {

    /**
     * Every public inject overload hands off to a private helper that fills the target's members
     * through static Injector methods. Each helper returns the same object it was given, so calls
     * can be chained; the public overloads ignore that return value.
     */
    private static final class AppComponentImpl implements AppComponent {
        /**
         * These provider fields are read at each injection without a null check. A field still
         * unset when an inject call runs throws NullPointerException at its get(), and the target
         * is left partly filled. Whether repeated get() calls return one shared instance or a new
         * one is decided by the provider, not here.
         */
        dagger.internal.Provider<location.LocationRepository> locationRepositoryProvider;
        dagger.internal.Provider<feed.FeedRepository> feedRepositoryProvider;
        dagger.internal.Provider<PoiApi> poiApiProvider;
        /**
         * The type name r is used as imported from androidx.lifecycle.
         */
        dagger.internal.Provider<r> lifecycleComponentProvider;
        dagger.internal.Provider<SettingsManager> settingsManagerProvider;
        dagger.internal.Provider<PoiService> poiServiceProvider;
        dagger.internal.Provider<IntegrationsApi> integrationsApiProvider;
        dagger.internal.Provider<HealthApi> healthApiProvider;
        dagger.internal.Provider<AuthService> authServiceProvider;
        dagger.internal.Provider<CourseApi> courseApiProvider;
        dagger.internal.Provider<NewsApi> newsApiProvider;
        dagger.internal.Provider<LocalStore> localStoreProvider;
        dagger.internal.Provider<app.cache2.CacheManager> cacheManagerProvider;
        dagger.internal.Provider<events.EventBus> eventBusProvider;
        dagger.internal.Provider<ProfileService> profileServiceProvider;
        dagger.internal.Provider<billing.BillingManager> billingManagerProvider;
        dagger.internal.Provider<PrettyTimeFormatter> prettyTimeFormatterProvider;
        dagger.internal.Provider<Context> contextProvider;
        dagger.internal.Provider<nav.AppPreferences> appPreferencesProvider;
        dagger.internal.Provider<config.FeatureConfig> featureConfigProvider;
        dagger.internal.Provider<config.ThemeConfig> themeConfigProvider;
        dagger.internal.Provider<UserSettings2> userSettingsProvider;
        dagger.internal.Provider<ServiceUrls> serviceUrlsProvider;
        dagger.internal.Provider<analytics.AnalyticsTracker> analyticsTrackerProvider;
        private final DaggerAppComponent.AppComponentImpl appComponentImpl = this;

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

        // Nothing to inject.
        @Override
        public void inject(de.lorletec.ui.profile.edit.ChangePasswordFragment fragment) {}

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
    }
}
