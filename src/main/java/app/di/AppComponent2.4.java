package app.di;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.r;

import app.api.SubscriptionApi;
import de.lorletec.api.job.ActivateCouponQrWorkerJob;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.AlbumApi;
import de.lorletec.core.api.interfaces.CategoryApi;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.api.interfaces.CourseApi;
import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.api.interfaces.MenuApi;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.interfaces.MibenixApi;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.interfaces.UserApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.api.service.ActivityService_Factory;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.api.service.AuthServiceFitness;
import de.lorletec.core.api.service.CategoryService;
import de.lorletec.core.api.service.CategoryService_Factory;
import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.api.service.ConversationService_Factory;
import de.lorletec.core.api.service.CourseService;
import de.lorletec.core.api.service.CourseService_Factory;
import de.lorletec.core.api.service.HealthService;
import de.lorletec.core.api.service.HealthService_Factory;
import de.lorletec.core.api.service.MenuService;
import de.lorletec.core.api.service.MenuService_Factory;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.api.service.NewsService_Factory;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.api.service.ProjectService;
import de.lorletec.core.api.service.ProjectService_Factory;
import de.lorletec.core.api.service.UserService;
import de.lorletec.core.api.service.UserService_Factory;
import de.lorletec.core.jobs.activity.GetActivityByIdJob;
import de.lorletec.core.jobs.profile.MibenixJob;
import de.lorletec.core.jobs.profile.DataExportJob;
import de.lorletec.core.jobs.profile.DataExportJobInjector;
import de.lorletec.ui.base.BaseFragmentInjector;
import de.lorletec.ui.base.BindingActivityInjector;
import de.lorletec.ui.base.ActivityJobQueueInjector;
import de.lorletec.ui.image.PhotosActivity;
import de.lorletec.ui.profile.edit.CommunitySettingsFragment;
import de.lorletec.ui.routine.RoutineCategoryDetailActivity;
import de.lorletec.ui.routine.RoutinePostDetailActivity;

import app.nav.SettingsManager;

import app.stream.AdapterInjector;

import app.di2.ServiceModule;

import app.callback.UserSettings2;

import app.feed.ShareTextBuilder;
import app.feed.ServiceUrls;
import app.feed.PrettyTimeFormatter;

public final class AppComponent2 {

  /**
   * Holds the component's bindings. Each field holds the provider for one binding, and every
   * inject method below fills an instance's members from these fields and returns that same
   * instance.
   */
  private static final class ComponentImpl implements AppComponent {
    /**
     * Field names do not always match the type they provide: commentStore provides GlideUtils,
     * chatClient provides ShareTextBuilder, tracker provides ServiceUrls, audioPlayer provides
     * PlaylistApi and apiClient provides SubscriptionApi. Go by the declared type, not the name.
     */
    ki.e_2<session.SessionCleaner> sessionCleaner;
    ki.e_2<feed.FeedCache> feedCache;
    ki.e_2<PoiApi> poiApi;
    ki.e_2<SettingsManager> settingsManager;
    ki.e_2<HealthApi> healthApi;
    ki.e_2<AuthService> authService;
    ki.e_2<CourseApi> courseApi;
    ki.e_2<NewsApi> newsApi;
    ki.e_2<config.ConfigStore> configStore;
    ki.e_2<xv.c_2> jobQueue;
    ki.e_2<ProfileService> profileService;
    ki.e_2<api.CouponApi> couponApi;
    ki.e_2<images.GlideUtils> commentStore;
    ki.e_2<PrettyTimeFormatter> prettyTimeFormatter;
    ki.e_2<jobcache.HomeJobCache> homeJobCache;
    ki.e_2<ActivityApi> activityApi;
    ki.e_2<Resources> resources;
    ki.e_2<Context> context;
    ki.e_2<app.jobcache.HomeJobPresenter> bannerProvider;
    ki.e_2<com.google.gson.e_2> gson;
    ki.e_2<ConversationApi> conversationApi;
    ki.e_2<app.nav.PreferenceStore> preferences;
    ki.e_2<ShareTextBuilder> chatClient;
    ki.e_2<media.MediaUploader> mediaUploader;
    ki.e_2<app.feed.ActivityActions> navigator;
    ki.e_2<ai.AiRepository> aiRepository;
    ki.e_2<ActivityService> activityService;
    ki.e_2<media.ImageManager> imageManager;
    ki.e_2<ConversationService> conversationService;
    ki.e_2<UserSettings2> sessionStore2;
    ki.e_2<UserApi> userApi;
    ki.e_2<UserService> userService;
    ki.e_2<NewsService> newsService;
    ki.e_2<app.api.ServiceFactory> appConfig;
    ki.e_2<MibenixApi> mibenixApi;
    ki.e_2<CategoryApi> categoryApi;
    ki.e_2<ProfileApi> profileApi;
    ki.e_2<CategoryService> categoryService;
    ki.e_2<account.AccountState> accountState;
    ki.e_2<MenuApi> menuApi;
    ki.e_2<AuthServiceFitness> authServiceFitness;
    ki.e_2<MenuService> menuService;
    ki.e_2<app.api.PlaylistApi> audioPlayer;
    ki.e_2<SubscriptionApi> apiClient;
    ki.e_2<HealthService> healthService;
    ki.e_2<app.nav.AuthDataStore> accountStore;
    ki.e_2<ProjectService> projectService;
    ki.e_2<ServiceUrls> tracker;
    ki.e_2<CourseService> courseService;
    ki.e_2<ads.AdvertProvider> advertProvider;
    ki.e_2<AlbumApi> albumApi;
    ki.e_2<ProjectApi> projectApi;
    ki.e_2<api.SessionApi> sessionApi;
    /**
     * preferences2 is the value every injectJobManager call receives, for fragments, activities
     * and GetActivityByIdJob alike.
     */
    ki.e_2<t5.k_2> preferences2;
    private final ComponentImpl self = this;

    /**
     * Fills an ActivityApiJob. The job queue, preferences and auth service go through the shared
     * BaseJobInjector and AuthenticatedJobInjector, followed by the injectors specific to this
     * job. Every other AuthenticatedJob method below starts with the same three calls.
     */
    private de.lorletec.core.jobs.activity.ActivityApiJob injectActivityApiJob(de.lorletec.core.jobs.activity.ActivityApiJob job) {
      de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(job, jobQueue.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPreferences(job, preferences.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authService.get());
      de.lorletec.core.jobs.activity.ActivityApiJobInjector.injectUserSettings(job, sessionStore2.get());
      de.lorletec.core.jobs.activity.ActivityApiJobInjector.injectActivityApi(job, activityApi.get());
      return job;
    }

    private de.lorletec.ui.profile.edit.training.TrainingPlanFragment injectTrainingPlanFragment(de.lorletec.ui.profile.edit.training.TrainingPlanFragment fragment) {
      de.lorletec.ui.base.FragmentJobQueueInjector.injectJobQueue(fragment, jobQueue.get());
      // Fragments receive preferences2 through BaseFragmentInjector.injectJobManager. This happens
      // right after the job queue, before the fragment's own injector runs.
      BaseFragmentInjector.injectJobManager(fragment, preferences2.get());
      de.lorletec.ui.profile.edit.training.TrainingPlanFragmentInjector.injectPreferences(fragment, preferences.get());
      de.lorletec.ui.profile.edit.training.TrainingPlanFragmentInjector.injectImageManager(fragment, imageManager.get());
      return fragment;
    }

    /**
     * Each create call receives the current value of the fields passed to it, not a live link to
     * the field. Any field a factory reads must therefore already hold its provider when that
     * factory is built. appConfig, preferences, preferences2, jobQueue, sessionStore2,
     * advertProvider, accountStore, context, newsApi, healthApi, projectApi and courseApi are read
     * here but assigned outside this method, so they must be set before it runs. Swapping two
     * lines here so that a consumer comes before the provider it reads would hand that consumer a
     * null provider.
     */
    private void initializeServices(ServiceModule serviceModule, app.di2.ApiModule apiModule, Context context, r lifecycle, Resources resources) {
      // activityApi must come before activityService, which is built from it.
      this.activityApi = ki.a_2.c(app.di2.ActivityApiProvider.create(apiModule, this.appConfig));
      // resources must be assigned before bannerProvider, because HomeJobPresenterFactory.create
      // takes this.resources.
      this.resources = ki.c_2.a(resources);
      this.bannerProvider = ki.a_2.c(app.jobcache.HomeJobPresenterFactory.create(this.preferences2, this.preferences, this.jobQueue, this.resources, this.advertProvider, this.sessionStore2));
      this.conversationApi = ki.a_2.c(app.di2.ConversationApiProvider.create(apiModule, this.appConfig));
      // One factory instance serves two purposes. It is stored as the chatClient provider, and it
      // is handed straight to ActivityActionsFactory, so navigator and chatClient share the same
      // ShareTextBuilder source.
      app.feed.ShareTextBuilderFactory shareTextBuilderFactory = app.feed.ShareTextBuilderFactory.create(this.context, this.preferences);
      this.chatClient = shareTextBuilderFactory;
      this.navigator = ki.a_2.c(feed.ActivityActionsFactory.create(this.preferences2, shareTextBuilderFactory));
      // Depends on activityApi, assigned above.
      this.activityService = ki.a_2.c(ActivityService_Factory.create(this.activityApi));
      // Depends on conversationApi, assigned above.
      this.conversationService = ki.a_2.c(ConversationService_Factory.create(this.conversationApi));
      this.userApi = ki.a_2.c(app.di2.UserApiProvider.create(apiModule, this.appConfig));
      // Depends on userApi, assigned on the line above, plus preferences and accountStore.
      this.userService = ki.a_2.c(UserService_Factory.create(this.userApi, this.preferences, this.accountStore));
      this.newsService = ki.a_2.c(NewsService_Factory.create(this.newsApi));
      this.mibenixApi = ki.a_2.c(app.di2.MibenixApiFactory.create(apiModule, this.appConfig));
      this.categoryApi = ki.a_2.c(app.di2.CategoryApiProvider.create(apiModule, this.appConfig));
      // Depends on categoryApi, assigned on the line above.
      this.categoryService = ki.a_2.c(CategoryService_Factory.create(this.categoryApi));
      this.menuApi = ki.a_2.c(app.di2.MenuApiFactory.create(apiModule, this.appConfig));
      // Depends on menuApi, assigned on the line above.
      this.menuService = ki.a_2.c(MenuService_Factory.create(this.menuApi));
      this.audioPlayer = ki.a_2.c(app.di2.ConfigServiceFactory.create(apiModule, this.appConfig));
      this.apiClient = ki.a_2.c(app.di2.IApiProvider.create(apiModule, this.appConfig));
      this.healthService = ki.a_2.c(HealthService_Factory.create(this.healthApi));
      this.projectService = ki.a_2.c(ProjectService_Factory.create(this.projectApi));
      this.courseService = ki.a_2.c(CourseService_Factory.create(this.courseApi));
      this.albumApi = ki.a_2.c(app.di2.AlbumApiProvider.create(apiModule, this.appConfig));
    }

    /**
     * The only binder here that receives a job queue. The other binders get settings, services or
     * a job launcher, but no queue.
     */
    private stream.QuickLinksBinder injectQuickLinksBinder(stream.QuickLinksBinder quickLinksBinder) {
      AdapterInjector.injectGlideUtils(quickLinksBinder, commentStore.get());
      AdapterInjector.injectJobManager(quickLinksBinder, preferences2.get());
      AdapterInjector.injectJobQueue(quickLinksBinder, jobQueue.get());
      AdapterInjector.injectServiceUrls(quickLinksBinder, tracker.get());
      return quickLinksBinder;
    }

    /**
     * CourseJob takes preferences and the auth service through ResultJobInjector rather than
     * AuthenticatedJobInjector. Unlike the AuthenticatedJob methods, no job queue is injected.
     * AuthProfileJob and AuthCleanupJob follow the same pattern.
     */
    private de.lorletec.core.jobs.course.CourseJob injectCourseJob(de.lorletec.core.jobs.course.CourseJob job) {
      de.lorletec.api.job.base.ResultJobInjector.injectPreferences(job, preferences.get());
      de.lorletec.api.job.base.ResultJobInjector.injectAuthService(job, authService.get());
      de.lorletec.core.jobs.course.CourseJobInjector.injectCourseApi(job, courseApi.get());
      de.lorletec.core.jobs.course.CourseJobInjector.injectUserSettings(job, sessionStore2.get());
      return job;
    }

    private de.lorletec.core.jobs.activity.ActivityProfileJob injectActivityProfileJob(de.lorletec.core.jobs.activity.ActivityProfileJob job) {
      de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(job, jobQueue.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPreferences(job, preferences.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authService.get());
      de.lorletec.core.jobs.activity.ActivityProfileJobInjector.injectProfileService(job, profileService.get());
      de.lorletec.core.jobs.activity.ActivityProfileJobInjector.injectUserSettings(job, sessionStore2.get());
      return job;
    }

    private de.lorletec.core.jobs.activity.ActivityServiceJob injectActivityServiceJob(de.lorletec.core.jobs.activity.ActivityServiceJob job) {
      de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(job, jobQueue.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPreferences(job, preferences.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authService.get());
      de.lorletec.core.jobs.activity.ActivityServiceJobInjector.injectActivityService(job, activityService.get());
      return job;
    }

    /**
     * AuthJob and AuthCheckJob receive only the three common members and nothing job-specific.
     */
    private de.lorletec.core.jobs.auth.AuthJob injectAuthJob(de.lorletec.core.jobs.auth.AuthJob job) {
      de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(job, jobQueue.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPreferences(job, preferences.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authService.get());
      return job;
    }

    private posts.PostFragment injectPostFragment(posts.PostFragment fragment) {
      de.lorletec.ui.base.FragmentJobQueueInjector.injectJobQueue(fragment, jobQueue.get());
      BaseFragmentInjector.injectJobManager(fragment, preferences2.get());
      posts.PostFragmentInjector.injectImageManager(fragment, imageManager.get());
      posts.PostFragmentInjector.injectUserSettings(fragment, sessionStore2.get());
      return fragment;
    }

    private DataExportJob injectDataExportJob(DataExportJob dataExportJob) {
      de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(dataExportJob, jobQueue.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPreferences(dataExportJob, preferences.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(dataExportJob, authService.get());
      DataExportJobInjector.injectProfileService(dataExportJob, profileService.get());
      return dataExportJob;
    }

    private de.lorletec.ui.profile.edit.training.TrainingDetailFragment injectTrainingDetailFragment(de.lorletec.ui.profile.edit.training.TrainingDetailFragment fragment) {
      de.lorletec.ui.base.FragmentJobQueueInjector.injectJobQueue(fragment, jobQueue.get());
      BaseFragmentInjector.injectJobManager(fragment, preferences2.get());
      de.lorletec.ui.profile.edit.training.TrainingDetailFragmentInjector.injectPreferences(fragment, preferences.get());
      de.lorletec.ui.profile.edit.training.TrainingDetailFragmentInjector.injectUserSettings(fragment, sessionStore2.get());
      return fragment;
    }

    private de.lorletec.core.jobs.profile.ProfileJob injectProfileJob(de.lorletec.core.jobs.profile.ProfileJob job) {
      de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(job, jobQueue.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPreferences(job, preferences.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authService.get());
      de.lorletec.core.jobs.profile.ProfileJobInjector.injectProfileService(job, profileService.get());
      de.lorletec.core.jobs.profile.ProfileJobInjector.injectUserSettings(job, sessionStore2.get());
      // The account state comes from the accountState() method here. injectAuthProfileJob instead
      // passes the accountState field itself through ki.a_2.b. Keep each call site as it is when
      // editing either one.
      de.lorletec.core.jobs.profile.ProfileJobInjector.injectAccountState(job, accountState());
      return job;
    }

    private de.lorletec.ui.home.community.CommunityHomeItemBinder injectCommunityHomeItemBinder(de.lorletec.ui.home.community.CommunityHomeItemBinder binder) {
      de.lorletec.ui.home.community.CommunityHomeItemBinderInjector.injectUserSettings(binder, sessionStore2.get());
      return binder;
    }

    private de.lorletec.core.jobs.activity.ActivityListJob injectActivityListJob(de.lorletec.core.jobs.activity.ActivityListJob job) {
      de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(job, jobQueue.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPreferences(job, preferences.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authService.get());
      de.lorletec.core.jobs.activity.ActivityListJobInjector.injectActivityService(job, activityService.get());
      return job;
    }

    private de.lorletec.core.jobs.activity.ActivityUploadJob injectActivityUploadJob(de.lorletec.core.jobs.activity.ActivityUploadJob job) {
      de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(job, jobQueue.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPreferences(job, preferences.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authService.get());
      de.lorletec.core.jobs.activity.ActivityUploadJobInjector.injectProfileService(job, profileService.get());
      de.lorletec.core.jobs.activity.ActivityUploadJobInjector.injectGson(job, gson.get());
      // Same accountState() source as ProfileJob.
      de.lorletec.core.jobs.activity.ActivityUploadJobInjector.injectAccountState(job, accountState());
      return job;
    }

    private de.lorletec.ui.home.blocks.ai.AiBlockBinder injectAiBlockBinder(de.lorletec.ui.home.blocks.ai.AiBlockBinder binder) {
      de.lorletec.ui.home.blocks.ai.AiBlockBinderInjector.injectServiceUrls(binder, tracker.get());
      de.lorletec.ui.home.blocks.ai.AiBlockBinderInjector.injectUserSettings(binder, sessionStore2.get());
      de.lorletec.ui.home.blocks.ai.AiBlockBinderInjector.injectAiRepository(binder, aiRepository.get());
      return binder;
    }

    /**
     * Holds the largest set of members in this component. Only the fields listed here are filled,
     * so a new member must have its own line added.
     */
    private de.lorletec.core.jobs.auth.AuthProfileJob injectAuthProfileJob(de.lorletec.core.jobs.auth.AuthProfileJob job) {
      de.lorletec.api.job.base.ResultJobInjector.injectPreferences(job, preferences.get());
      de.lorletec.api.job.base.ResultJobInjector.injectAuthService(job, authService.get());
      de.lorletec.core.jobs.auth.AuthProfileJobInjector.injectUserSettings(job, sessionStore2.get());
      de.lorletec.core.jobs.auth.AuthProfileJobInjector.injectConfigStore(job, configStore.get());
      de.lorletec.core.jobs.auth.AuthProfileJobInjector.injectProfileApi(job, profileApi.get());
      de.lorletec.core.jobs.auth.AuthProfileJobInjector.injectPoiApi(job, poiApi.get());
      de.lorletec.core.jobs.auth.AuthProfileJobInjector.injectProjectApi(job, projectApi.get());
      // The auth service is injected a second time through the job's own injector. Both this call
      // and the ResultJobInjector call draw from the same authService provider.
      de.lorletec.core.jobs.auth.AuthProfileJobInjector.injectAuthService(job, authService.get());
      de.lorletec.core.jobs.auth.AuthProfileJobInjector.injectAuthServiceFitness(job, authServiceFitness.get());
      de.lorletec.core.jobs.auth.AuthProfileJobInjector.injectAuthDataStore(job, accountStore.get());
      // The field itself is passed through ki.a_2.b instead of calling get() on it.
      de.lorletec.core.jobs.auth.AuthProfileJobInjector.injectAccountState(job, ki.a_2.b(accountState));
      de.lorletec.core.jobs.auth.AuthProfileJobInjector.injectSettingsManager(job, settingsManager.get());
      return job;
    }

    private posts.PostListFragment injectPostListFragment(posts.PostListFragment fragment) {
      de.lorletec.ui.base.FragmentJobQueueInjector.injectJobQueue(fragment, jobQueue.get());
      BaseFragmentInjector.injectJobManager(fragment, preferences2.get());
      posts.PostListFragmentInjector.injectPreferences(fragment, preferences.get());
      posts.PostListFragmentInjector.injectImageManager(fragment, imageManager.get());
      posts.PostListFragmentInjector.injectUserSettings(fragment, sessionStore2.get());
      posts.PostListFragmentInjector.injectPrettyTimeFormatter(fragment, prettyTimeFormatter.get());
      posts.PostListFragmentInjector.injectHomeJobCache(fragment, homeJobCache.get());
      return fragment;
    }

    /**
     * For activities, the BaseActivityInjector calls pass sessionStore2, preferences2 and
     * authService through ki.a_2.b, while preferences and the job queue use get(). The routine
     * activities set their job queue through ActivityJobQueueInjector.
     */
    private RoutineCategoryDetailActivity injectRoutineCategoryDetailActivity(RoutineCategoryDetailActivity activity) {
      de.lorletec.ui.base.BaseActivityInjector.injectPreferences(activity, preferences.get());
      de.lorletec.ui.base.BaseActivityInjector.injectUserSettings(activity, ki.a_2.b(sessionStore2));
      de.lorletec.ui.base.BaseActivityInjector.injectJobManager(activity, ki.a_2.b(preferences2));
      de.lorletec.ui.base.BaseActivityInjector.injectAuthService(activity, ki.a_2.b(authService));
      ActivityJobQueueInjector.injectJobQueue(activity, jobQueue.get());
      return activity;
    }

    /**
     * TrainingSettingsFragment, CommunitySettingsFragment and TrainingOptionsFragment are filled
     * identically. All three use SettingsFragmentInjector for preferences and user settings, so a
     * change to one usually applies to all three.
     */
    private de.lorletec.ui.profile.edit.training.TrainingSettingsFragment injectTrainingSettingsFragment(de.lorletec.ui.profile.edit.training.TrainingSettingsFragment fragment) {
      de.lorletec.ui.base.FragmentJobQueueInjector.injectJobQueue(fragment, jobQueue.get());
      BaseFragmentInjector.injectJobManager(fragment, preferences2.get());
      de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectPreferences(fragment, preferences.get());
      de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectUserSettings(fragment, sessionStore2.get());
      return fragment;
    }

    /**
     * This worker job receives only the coupon API. It gets no job queue, preferences or auth
     * service.
     */
    private ActivateCouponQrWorkerJob injectActivateCouponQrWorkerJob(ActivateCouponQrWorkerJob activateCouponQrWorkerJob) {
      de.lorletec.api.job.ActivateCouponQrMembersInjector.injectCouponApi(activateCouponQrWorkerJob, couponApi.get());
      return activateCouponQrWorkerJob;
    }

    private CommunitySettingsFragment injectCommunitySettingsFragment(CommunitySettingsFragment fragment) {
      de.lorletec.ui.base.FragmentJobQueueInjector.injectJobQueue(fragment, jobQueue.get());
      BaseFragmentInjector.injectJobManager(fragment, preferences2.get());
      de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectPreferences(fragment, preferences.get());
      de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectUserSettings(fragment, sessionStore2.get());
      return fragment;
    }

    private GetActivityByIdJob injectGetActivityByIdJob(GetActivityByIdJob job) {
      de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(job, jobQueue.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPreferences(job, preferences.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authService.get());
      de.lorletec.core.jobs.activity.GetActivityByIdJobInjector.injectActivityService(job, activityService.get());
      // Besides the common members, this job also receives preferences2 through its own
      // injectJobManager.
      de.lorletec.core.jobs.activity.GetActivityByIdJobInjector.injectJobManager(job, preferences2.get());
      return job;
    }

    private de.lorletec.core.jobs.offers.OffersJob injectOffersJob(de.lorletec.core.jobs.offers.OffersJob job) {
      de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(job, jobQueue.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPreferences(job, preferences.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authService.get());
      de.lorletec.core.jobs.offers.OffersJobInjector.injectNewsService(job, newsService.get());
      return job;
    }

    private de.lorletec.ui.home.training.TrainingHomeBinder injectTrainingHomeBinder(de.lorletec.ui.home.training.TrainingHomeBinder binder) {
      // jobLauncher() is called on every injection, unlike the field-backed members.
      // WorkoutBlockBinder uses the same source.
      de.lorletec.ui.home.training.TrainingHomeBinderInjector.injectJobLauncher(binder, jobLauncher());
      return binder;
    }

    private de.lorletec.core.jobs.auth.AuthCheckJob injectAuthCheckJob(de.lorletec.core.jobs.auth.AuthCheckJob job) {
      de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(job, jobQueue.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPreferences(job, preferences.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authService.get());
      return job;
    }

    /**
     * PhotosActivity sets its job queue through BindingActivityInjector, not
     * ActivityJobQueueInjector as the routine activities do. Keep each activity on the injector
     * that matches its own base class.
     */
    private PhotosActivity injectPhotosActivity(PhotosActivity activity) {
      de.lorletec.ui.base.BaseActivityInjector.injectPreferences(activity, preferences.get());
      de.lorletec.ui.base.BaseActivityInjector.injectUserSettings(activity, ki.a_2.b(sessionStore2));
      de.lorletec.ui.base.BaseActivityInjector.injectJobManager(activity, ki.a_2.b(preferences2));
      de.lorletec.ui.base.BaseActivityInjector.injectAuthService(activity, ki.a_2.b(authService));
      BindingActivityInjector.injectJobQueue(activity, jobQueue.get());
      de.lorletec.ui.image.PhotosActivityInjector.injectImageManager(activity, imageManager.get());
      return activity;
    }

    private RoutinePostDetailActivity injectRoutinePostDetailActivity(RoutinePostDetailActivity activity) {
      de.lorletec.ui.base.BaseActivityInjector.injectPreferences(activity, preferences.get());
      de.lorletec.ui.base.BaseActivityInjector.injectUserSettings(activity, ki.a_2.b(sessionStore2));
      de.lorletec.ui.base.BaseActivityInjector.injectJobManager(activity, ki.a_2.b(preferences2));
      de.lorletec.ui.base.BaseActivityInjector.injectAuthService(activity, ki.a_2.b(authService));
      ActivityJobQueueInjector.injectJobQueue(activity, jobQueue.get());
      // Receives the GlideUtils provider, which is held in the field named commentStore.
      de.lorletec.ui.routine.RoutinePostDetailActivityInjector.injectGlideUtils(activity, commentStore.get());
      return activity;
    }

    private de.lorletec.ui.profile.edit.training.TrainingOptionsFragment injectTrainingOptionsFragment(de.lorletec.ui.profile.edit.training.TrainingOptionsFragment fragment) {
      de.lorletec.ui.base.FragmentJobQueueInjector.injectJobQueue(fragment, jobQueue.get());
      BaseFragmentInjector.injectJobManager(fragment, preferences2.get());
      de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectPreferences(fragment, preferences.get());
      de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectUserSettings(fragment, sessionStore2.get());
      return fragment;
    }

    private de.lorletec.ui.importData.blocks.ImportDataBlock injectImportDataBlock(de.lorletec.ui.importData.blocks.ImportDataBlock block) {
      de.lorletec.ui.importData.blocks.ImportDataBlockInjector.injectUserSettings(block, sessionStore2.get());
      return block;
    }

    private photos.PhotoUploadFragment injectPhotoUploadFragment(photos.PhotoUploadFragment fragment) {
      de.lorletec.ui.base.FragmentJobQueueInjector.injectJobQueue(fragment, jobQueue.get());
      BaseFragmentInjector.injectJobManager(fragment, preferences2.get());
      photos.PhotoUploadFragmentInjector.injectPreferences(fragment, preferences.get());
      photos.PhotoUploadFragmentInjector.injectUserSettings(fragment, sessionStore2.get());
      photos.PhotoUploadFragmentInjector.injectMediaUploader(fragment, mediaUploader.get());
      return fragment;
    }

    private de.lorletec.core.jobs.activity.ActivityItemJob injectActivityItemJob(de.lorletec.core.jobs.activity.ActivityItemJob job) {
      de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(job, jobQueue.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPreferences(job, preferences.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authService.get());
      de.lorletec.core.jobs.activity.ActivityItemJobInjector.injectActivityService(job, activityService.get());
      return job;
    }

    /**
     * Receives newsApi directly, alongside mibenixApi and mediaUploader.
     */
    private MibenixJob injectMibenixJob(MibenixJob mibenixJob) {
      de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(mibenixJob, jobQueue.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPreferences(mibenixJob, preferences.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(mibenixJob, authService.get());
      de.lorletec.core.jobs.profile.MibenixJobInjector.injectMibenixApi(mibenixJob, mibenixApi.get());
      de.lorletec.core.jobs.profile.MibenixJobInjector.injectNewsApi(mibenixJob, newsApi.get());
      de.lorletec.core.jobs.profile.MibenixJobInjector.injectUserSettings(mibenixJob, sessionStore2.get());
      de.lorletec.core.jobs.profile.MibenixJobInjector.injectMediaUploader(mibenixJob, mediaUploader.get());
      return mibenixJob;
    }

    private workouts.WorkoutBlockBinder injectWorkoutBlockBinder(workouts.WorkoutBlockBinder binder) {
      workouts.WorkoutBlockBinderInjector.injectJobLauncher(binder, jobLauncher());
      return binder;
    }

    /**
     * sessionApi, feedCache and conversationService are passed as fields through ki.a_2.b.
     * sessionCleaner and authService use get(). As in injectAuthProfileJob, the auth service is
     * set both through ResultJobInjector and through the job's own injector, from the same
     * provider.
     */
    private de.lorletec.core.jobs.auth.AuthCleanupJob injectAuthCleanupJob(de.lorletec.core.jobs.auth.AuthCleanupJob job) {
      de.lorletec.api.job.base.ResultJobInjector.injectPreferences(job, preferences.get());
      de.lorletec.api.job.base.ResultJobInjector.injectAuthService(job, authService.get());
      de.lorletec.core.jobs.auth.AuthCleanupJobInjector.injectSessionApi(job, ki.a_2.b(sessionApi));
      de.lorletec.core.jobs.auth.AuthCleanupJobInjector.injectFeedCache(job, ki.a_2.b(feedCache));
      de.lorletec.core.jobs.auth.AuthCleanupJobInjector.injectConversationService(job, ki.a_2.b(conversationService));
      de.lorletec.core.jobs.auth.AuthCleanupJobInjector.injectSessionCleaner(job, sessionCleaner.get());
      de.lorletec.core.jobs.auth.AuthCleanupJobInjector.injectAuthService(job, authService.get());
      return job;
    }
  }
}
