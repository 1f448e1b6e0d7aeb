package app.di;

import android.content.Context;
import app.profile.activity.ProfileApiInjector;
import app.profile.activity.UserActivitiesJob;
import app.api.ActivityApi2;
import app.api.ProfileApi2;
import app.ads.AdManager;
import app.cache2.CacheManager;
import app.callback.UserSettings2;
import app.country.CountrySettings;
import app.country.ThemeManager;
import app.feed.PrettyTimeFormatter;
import app.feed.ServiceUrls;
import app.jobcache.HomeJobPresenter;
import app.jobcache.JobPresenter;
import app.jobcache.JobStore;
import app.nav.AuthDataStore;
import app.nav.PreferenceStore;
import app.profile.ProfileStore;
import app.pusher.PusherManager;
import com.google.gson.Gson;
import dates.DateFormatter;
import de.lorletec.api.job.PoiCheckoutWorkerJob;
import de.lorletec.core.api.interfaces.AlbumApi;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.api.interfaces.MibenixApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ShopApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.api.service.AdService;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.event.GetMibenixEventListJob;
import de.lorletec.core.jobs.event.GetPhotomissionsJob;
import de.lorletec.core.jobs.profile.UnblockUserInjector;
import de.lorletec.core.jobs.profile.UnblockUserJob;
import de.lorletec.ui.auth.CompleteProfileActivity;
import de.lorletec.ui.home.FeedFieldSetters;
import de.lorletec.ui.magazine.MagazineDetailsActivity;
import de.lorletec.ui.playlists.PlaylistsDetailsActivity;
import de.lorletec.ui.search.adapters.SearchAdapter;
import events.EventBus;
import images.GlideUtils;
import inject.MemoizedProvider;
import inject.ValueProvider;
import jobqueue.JobManager;

/**
 * Serves only as a namespace for ComponentImpl. It declares no fields or methods of its own, so
 * all the wiring lives in the nested class.
 */
public final class AppComponent2 {

    // Members-injection helpers: each one fills the fields of a target from the component's providers.
    private static final class ComponentImpl implements AppComponent {

        private final ComponentImpl self = this;

        ValueProvider<Context> context;

        /**
         * Supplies the EventBus. Every injectJobQueue call below takes its value from here,
         * whatever the setter name suggests.
         */
        ValueProvider<EventBus> jobQueue;

        /**
         * Supplies the JobManager. BaseBindingInjector.injectPreferences and the
         * injectPreferences2 setters receive this provider, not the PreferenceStore one.
         */
        ValueProvider<JobManager> preferences2;

        /**
         * Supplies the PreferenceStore. The injectPrefs and injectPreferences setters on jobs and
         * activities receive this provider.
         */
        ValueProvider<PreferenceStore> preferences;

        /**
         * Supplies UserSettings2. Most targets get its value at injection time, but activities and
         * GetPhotomissionsJob get the provider wrapped by MemoizedProvider.lazy.
         */
        ValueProvider<UserSettings2> sessionStore2;

        ValueProvider<ServiceUrls> tracker2;

        ValueProvider<AuthDataStore> accountStore;

        ValueProvider<ThemeManager> tracker;

        ValueProvider<HomeJobPresenter> bannerProvider;

        ValueProvider<AdManager> advertProvider;

        ValueProvider<CountrySettings> analytics3;

        ValueProvider<ProfileStore> fileStore;

        /**
         * Read eagerly by jobs. Activities get it wrapped lazily, and some targets take it twice,
         * so two fields can refer to different objects unless the provider returns one shared
         * instance.
         */
        ValueProvider<AuthService> authService;

        ValueProvider<ActivityService> activityService;

        ValueProvider<PoiService> poiService;

        ValueProvider<ProfileService> profileService;

        ValueProvider<Gson> gson;

        ValueProvider<NewsService> newsService;

        ValueProvider<MibenixApi> mibenixApi;

        ValueProvider<ProfileApi> profileApi;

        ValueProvider<PrettyTimeFormatter> cacheManager;

        /**
         * Supplies the PusherManager. This is a separate provider from sessionStore2, despite the
         * similar name.
         */
        ValueProvider<PusherManager> sessionStore;

        ValueProvider<CacheManager> analytics2;

        ValueProvider<ProfileApi2> authRepository;

        ValueProvider<ActivityApi2> activityApi;

        ValueProvider<GlideUtils> commentStore;

        ValueProvider<DateFormatter> locationProvider;

        ValueProvider<JobStore> feedProvider;

        ValueProvider<JobPresenter> jobPresenter;

        ValueProvider<ConversationApi> conversationApi;

        ValueProvider<ShopApi> shopApi;

        ValueProvider<AdService> adService;

        ValueProvider<AlbumApi> albumApi;

    
        /**
         * Fills a PhotosFragment: base fragment fields (EventBus, JobManager) first, then the
         * photo-specific ones. Every get() here runs during this call, so each provider must be
         * able to produce its value before the fragment is injected. Like every method below, it
         * returns the same instance it was given.
         */
        private app.photos.PhotosFragment injectBaseFragment(app.photos.PhotosFragment instance) {
          de.lorletec.ui.base.BaseMembersInjector.injectJobQueue(instance, jobQueue.get());
          de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
          // Setters are matched by type, not name: injectImageLoader takes the ThemeManager,
          // injectUserApi takes UserSettings2 and injectSessionManager takes the PreferenceStore.
          app.photos.PhotosInjector.injectImageLoader(instance, tracker.get());
          app.photos.PhotosInjector.injectUserApi(instance, sessionStore2.get());
          app.photos.PhotosInjector.injectSessionManager(instance, preferences.get());
          app.photos.PhotosInjector.injectProfileSettings(instance, commentStore.get());
          app.photos.PhotosInjector.injectDateFormatter(instance, locationProvider.get());
          return instance;
        }

    
        /**
         * Result-type jobs receive only the PreferenceStore and the auth service at the base
         * level. Unlike the BaseJobInjector jobs, they get no EventBus.
         */
        private de.lorletec.core.jobs.routines.RoutineJob injectRoutineJob(
            de.lorletec.core.jobs.routines.RoutineJob instance) {
          de.lorletec.api.job.base.ResultJobInjector.injectPreferences(instance, preferences.get());
          de.lorletec.api.job.base.ResultJobInjector.injectAuthService(instance, authService.get());
          de.lorletec.core.jobs.routines.RoutineInjector.setProfileApi(instance, profileApi.get());
          de.lorletec.core.jobs.routines.RoutineInjector.setSettings(instance, sessionStore2.get());
          return instance;
        }

    
        /**
         * Uses the same settings-fragment wiring as ContactDataFragment, minus the analytics
         * field.
         */
        private de.lorletec.ui.profile.edit.training.EssentialsFragment injectTrainingFragment(
            de.lorletec.ui.profile.edit.training.EssentialsFragment instance) {
          de.lorletec.ui.base.BaseMembersInjector.injectJobQueue(instance, jobQueue.get());
          de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
          de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectPreferences(instance, preferences.get());
          de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectSettings(instance, sessionStore2.get());
          return instance;
        }

    
        /**
         * This is the pattern shared by most jobs below: EventBus, preferences and auth service
         * through the shared injectors, then one job-specific API or service. A new field on the
         * shared job base has to be added to every method that follows this pattern.
         */
        private de.lorletec.core.jobs.event.NewsPhotoUploadJob injectEventJob(
            de.lorletec.core.jobs.event.NewsPhotoUploadJob instance) {
          de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(instance, jobQueue.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
          de.lorletec.core.jobs.event.NewsPhotoUploadJobInjector.injectNewsService(instance, newsService.get());
          return instance;
        }

    
        /**
         * The base activity fields come partly as lazy wrappers and partly as values. The
         * screen-specific fields after them are all read at injection.
         */
        private CompleteProfileActivity injectCompleteProfileActivity(CompleteProfileActivity instance) {
          de.lorletec.ui.base.BaseActivityInjector.injectPreferences(instance, preferences.get());
          // The provider itself is passed, not a value, so this method does not call get() on
          // sessionStore2 for this field.
          de.lorletec.ui.base.BaseActivityInjector.injectSessionStore(instance, MemoizedProvider.lazy(sessionStore2));
          de.lorletec.ui.base.BaseActivityInjector.injectPreferences2(instance, MemoizedProvider.lazy(preferences2));
          // The same authService provider is read eagerly further down as well. The activity
          // therefore holds two references that are one object only if the provider returns a
          // shared instance.
          de.lorletec.ui.base.BaseActivityInjector.injectAuthService(instance, MemoizedProvider.lazy(authService));
          de.lorletec.ui.base.BaseActivityJobInjector.injectJobQueue(instance, jobQueue.get());
          // preferences2 was handed over as a lazy wrapper just above and is now read eagerly too,
          // so its get() still runs during this injection.
          de.lorletec.ui.base.BaseActivityPrefsInjector.injectPreferences2(instance, preferences2.get());
          // This is the PusherManager from sessionStore, not the UserSettings2 from sessionStore2
          // that the base injector received.
          de.lorletec.ui.auth.CompleteProfileActivityInjector.injectSessionStore(instance, sessionStore.get());
          de.lorletec.ui.auth.CompleteProfileActivityInjector.injectCommentStore(instance, commentStore.get());
          de.lorletec.ui.auth.CompleteProfileActivityInjector.injectTracker(instance, tracker2.get());
          de.lorletec.ui.auth.CompleteProfileActivityInjector.injectAuthService(instance, authService.get());
          // analytics2 supplies the CacheManager.
          de.lorletec.ui.auth.CompleteProfileActivityInjector.injectAnalytics(instance, analytics2.get());
          return instance;
        }

    
        /**
         * On top of the authenticated-job base, AdJob takes the AdService, the AdManager and
         * UserSettings2.
         */
        private de.lorletec.core.jobs.advert.AdJob injectAdvertJob(de.lorletec.core.jobs.advert.AdJob instance) {
          de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(instance, jobQueue.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
          de.lorletec.core.jobs.advert.AdJobInjector.setAdService(instance, adService.get());
          de.lorletec.core.jobs.advert.AdJobInjector.setAdUtils(instance, advertProvider.get());
          de.lorletec.core.jobs.advert.AdJobInjector.setSettings(instance, sessionStore2.get());
          return instance;
        }

    
        private GetMibenixEventListJob injectMibenixEventListJob(GetMibenixEventListJob instance) {
          de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(instance, jobQueue.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
          de.lorletec.core.jobs.event.MibenixEventListJobInjector.injectMibenixApi(instance, mibenixApi.get());
          return instance;
        }

    
        /**
         * Fragment base fields are set first, then five home-screen fields. JobStore comes from
         * feedProvider and CountrySettings from analytics3.
         */
        private de.lorletec.ui.home.HomeCommunityFragment injectHomeFragment(
            de.lorletec.ui.home.HomeCommunityFragment instance) {
          de.lorletec.ui.base.BaseMembersInjector.injectJobQueue(instance, jobQueue.get());
          de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
          de.lorletec.ui.home.ProfileFieldSetters.setSessionStore(instance, sessionStore2.get());
          de.lorletec.ui.home.ProfileFieldSetters.setPreferences(instance, preferences.get());
          de.lorletec.ui.home.ProfileFieldSetters.setFeedProvider(instance, feedProvider.get());
          de.lorletec.ui.home.ProfileFieldSetters.setAdvertProvider(instance, advertProvider.get());
          de.lorletec.ui.home.ProfileFieldSetters.setAnalytics(instance, analytics3.get());
          return instance;
        }

    
        /**
         * Registration step fragments get only the base fragment fields plus two values.
         */
        private de.lorletec.ui.auth.fragment.RegistrationStepFragment injectAuthFragment(
            de.lorletec.ui.auth.fragment.RegistrationStepFragment instance) {
          de.lorletec.ui.base.BaseMembersInjector.injectJobQueue(instance, jobQueue.get());
          de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
          // Setters are matched by type: setAuthConfig takes the ThemeManager and setPresenter
          // takes the PreferenceStore.
          de.lorletec.ui.auth.fragment.RegistrationStepFragmentSetter.setAuthConfig(instance, tracker.get());
          de.lorletec.ui.auth.fragment.RegistrationStepFragmentSetter.setPresenter(instance, preferences.get());
          return instance;
        }

    
        private de.lorletec.core.jobs.conversation.ConversationInvitationJob injectConversationJob(
            de.lorletec.core.jobs.conversation.ConversationInvitationJob instance) {
          de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(instance, jobQueue.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
          de.lorletec.core.jobs.conversation.ConversationInvitationJobInjector.injectConversationApi(instance, conversationApi.get());
          return instance;
        }

    
        /**
         * Goes through RoutineStubInjector rather than RoutineInjector, but with the same two
         * providers as RoutineJob.
         */
        private de.lorletec.core.jobs.routines.RoutinesResetJob injectRoutineTaskJob(
            de.lorletec.core.jobs.routines.RoutinesResetJob instance) {
          de.lorletec.api.job.base.ResultJobInjector.injectPreferences(instance, preferences.get());
          de.lorletec.api.job.base.ResultJobInjector.injectAuthService(instance, authService.get());
          de.lorletec.core.jobs.routines.RoutineStubInjector.setProfileApi(instance, profileApi.get());
          de.lorletec.core.jobs.routines.RoutineStubInjector.setSettings(instance, sessionStore2.get());
          return instance;
        }

    
        /**
         * UnblockUserJob takes ProfileService and UserSettings2 on top of the authenticated-job
         * base.
         */
        private UnblockUserJob injectProfileJob(UnblockUserJob instance) {
          de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(instance, jobQueue.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
          UnblockUserInjector.injectProfileService(instance, profileService.get());
          UnblockUserInjector.injectSettings(instance, sessionStore2.get());
          return instance;
        }

    
        private de.lorletec.core.jobs.poi.AddPoiPhotoJob injectPoiJob(
            de.lorletec.core.jobs.poi.AddPoiPhotoJob instance) {
          de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(instance, jobQueue.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
          de.lorletec.core.jobs.poi.AddPoiPhotoJobInjector.injectPoiService(instance, poiService.get());
          return instance;
        }

    
        /**
         * Like BankAccountSyncJob, but without the second auth service field.
         */
        private de.lorletec.core.jobs.profile.CompleteProfileJob injectProfileUpdateJob(
            de.lorletec.core.jobs.profile.CompleteProfileJob instance) {
          de.lorletec.api.job.base.ResultJobInjector.injectPreferences(instance, preferences.get());
          de.lorletec.api.job.base.ResultJobInjector.injectAuthService(instance, authService.get());
          de.lorletec.core.jobs.profile.ProfileJobInjector2.setProfileService(instance, profileService.get());
          de.lorletec.core.jobs.profile.ProfileJobInjector2.setShopApi(instance, shopApi.get());
          de.lorletec.core.jobs.profile.ProfileJobInjector2.setSettings(instance, sessionStore2.get());
          // This value comes from createUserCore() rather than from a provider field.
          de.lorletec.core.jobs.profile.ProfileJobInjector2.setSession(instance, createUserCore());
          return instance;
        }

    
        private de.lorletec.core.jobs.media.GetAlbumJob injectMediaJob(
            de.lorletec.core.jobs.media.GetAlbumJob instance) {
          de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(instance, jobQueue.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
          de.lorletec.core.jobs.media.GetAlbumJobInjector.injectAlbumApi(instance, albumApi.get());
          return instance;
        }

    
        private GetPhotomissionsJob injectPhotomissionsJob(GetPhotomissionsJob instance) {
          de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(instance, jobQueue.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
          de.lorletec.core.jobs.event.PhotomissionsJobInjector.injectApi(instance, mibenixApi.get());
          de.lorletec.core.jobs.event.PhotomissionsJobInjector.injectLanguage(instance, analytics3.get());
          // Only this job gets the settings as a lazy wrapper. Its other fields are read during
          // injection.
          de.lorletec.core.jobs.event.PhotomissionsJobInjector.injectSettings(instance, MemoizedProvider.lazy(sessionStore2));
          return instance;
        }

    
        /**
         * HomeFragment takes the widest set of providers in this class, and every get() runs
         * during this call.
         */
        private de.lorletec.ui.home.HomeFragment injectHomeDetailFragment(
            de.lorletec.ui.home.HomeFragment instance) {
          de.lorletec.ui.base.BaseMembersInjector.injectJobQueue(instance, jobQueue.get());
          de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
          de.lorletec.ui.home.HomeFieldSetters.setAnalytics(instance, analytics3.get());
          // tracker2 supplies the ServiceUrls, accountStore the AuthDataStore, bannerProvider the
          // HomeJobPresenter and fileStore the ProfileStore.
          de.lorletec.ui.home.HomeFieldSetters.setTracker(instance, tracker2.get());
          de.lorletec.ui.home.HomeFieldSetters.setAccountStore(instance, accountStore.get());
          de.lorletec.ui.home.HomeFieldSetters.setBannerProvider(instance, bannerProvider.get());
          de.lorletec.ui.home.HomeFieldSetters.setAdvertProvider(instance, advertProvider.get());
          de.lorletec.ui.home.HomeFieldSetters.setPreferences(instance, preferences.get());
          de.lorletec.ui.home.HomeFieldSetters.setFileStore(instance, fileStore.get());
          de.lorletec.ui.home.HomeFieldSetters.setSessionStore(instance, sessionStore2.get());
          return instance;
        }

    
        /**
         * Despite living in the poi package, this job's job-specific field is the ProfileApi.
         */
        private de.lorletec.core.jobs.poi.PoiAuthJob injectPoiDetailJob(
            de.lorletec.core.jobs.poi.PoiAuthJob instance) {
          de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(instance, jobQueue.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
          de.lorletec.core.jobs.poi.ProfileApiJobInjector.injectApi(instance, profileApi.get());
          return instance;
        }

    
        /**
         * Detail activities follow one pattern: base activity fields, then a value from
         * createJobsCore() through DetailsActivityInjector, then one screen-specific field.
         */
        private PlaylistsDetailsActivity injectPlaylistsDetailsActivity(PlaylistsDetailsActivity instance) {
          de.lorletec.ui.base.BaseActivityInjector.injectPreferences(instance, preferences.get());
          de.lorletec.ui.base.BaseActivityInjector.injectSessionStore(instance, MemoizedProvider.lazy(sessionStore2));
          de.lorletec.ui.base.BaseActivityInjector.injectPreferences2(instance, MemoizedProvider.lazy(preferences2));
          de.lorletec.ui.base.BaseActivityInjector.injectAuthService(instance, MemoizedProvider.lazy(authService));
          // This value is built by createJobsCore() rather than read from a provider field.
          app.details.DetailsActivityInjector.setBusManager(instance, createJobsCore());
          de.lorletec.ui.playlists.PlaylistsDetailsFieldSetter.injectPusher(instance, sessionStore.get());
          return instance;
        }

    
        /**
         * A result-type job that takes the ActivityApi2, plus a value from createUserCore() passed
         * to setTracker.
         */
        private de.lorletec.api.job.SportActivityJob injectApiJob(
            de.lorletec.api.job.SportActivityJob instance) {
          de.lorletec.api.job.base.ResultJobInjector.injectPreferences(instance, preferences.get());
          de.lorletec.api.job.base.ResultJobInjector.injectAuthService(instance, authService.get());
          de.lorletec.api.job.CheckinJobMembersInjector.setApi(instance, activityApi.get());
          de.lorletec.api.job.CheckinJobMembersInjector.setTracker(instance, createUserCore());
          return instance;
        }

    
        private de.lorletec.core.jobs.news.UpdateRsvpJob injectNewsJob(
            de.lorletec.core.jobs.news.UpdateRsvpJob instance) {
          de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(instance, jobQueue.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
          de.lorletec.core.jobs.news.UpdateRsvpJobInjector.injectActivityService(instance, activityService.get());
          return instance;
        }

    
        private de.lorletec.core.jobs.activity.AddShoutoutsImageJob injectActivityJob(
            de.lorletec.core.jobs.activity.AddShoutoutsImageJob instance) {
          de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(instance, jobQueue.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
          de.lorletec.core.jobs.activity.AddShoutoutsImageJobInjector.injectActivityService(instance, activityService.get());
          return instance;
        }

    
        /**
         * Besides the result-job base, it takes ProfileService, ShopApi, UserSettings2 and a
         * createUserCore() value.
         */
        private de.lorletec.core.jobs.profile.BankAccountSyncJob injectProfileSyncJob(
            de.lorletec.core.jobs.profile.BankAccountSyncJob instance) {
          de.lorletec.api.job.base.ResultJobInjector.injectPreferences(instance, preferences.get());
          de.lorletec.api.job.base.ResultJobInjector.injectAuthService(instance, authService.get());
          de.lorletec.core.jobs.profile.ProfileStreamJobsInjector.setProfileService(instance, profileService.get());
          de.lorletec.core.jobs.profile.ProfileStreamJobsInjector.setShopApi(instance, shopApi.get());
          de.lorletec.core.jobs.profile.ProfileStreamJobsInjector.setSettings(instance, sessionStore2.get());
          de.lorletec.core.jobs.profile.ProfileStreamJobsInjector.setSession(instance, createUserCore());
          // authService.get() runs a second time here, after ResultJobInjector already took a
          // value. The two fields share one object only if the provider returns the same instance.
          de.lorletec.core.jobs.profile.ProfileStreamJobsInjector.setAuthService(instance, authService.get());
          return instance;
        }

    
        private de.lorletec.core.jobs.media.GetAlbumMediaJob injectMediaUploadJob(
            de.lorletec.core.jobs.media.GetAlbumMediaJob instance) {
          de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(instance, jobQueue.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
          de.lorletec.core.jobs.media.GetAlbumMediaJobInjector.injectAlbumApi(instance, albumApi.get());
          return instance;
        }

    
        private UserActivitiesJob injectUserActivitiesJob(UserActivitiesJob instance) {
          de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(instance, jobQueue.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
          ProfileApiInjector.injectProfileApi(instance, profileApi.get());
          return instance;
        }

    
        private de.lorletec.ui.home.HomeStreamFragment injectHomeSubFragment(
            de.lorletec.ui.home.HomeStreamFragment instance) {
          de.lorletec.ui.base.BaseMembersInjector.injectJobQueue(instance, jobQueue.get());
          de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
          de.lorletec.ui.home.StreamFieldSetters.setTracker(instance, tracker2.get());
          de.lorletec.ui.home.StreamFieldSetters.setAccountStore(instance, accountStore.get());
          de.lorletec.ui.home.StreamFieldSetters.setPreferences(instance, preferences.get());
          de.lorletec.ui.home.StreamFieldSetters.setGson(instance, gson.get());
          de.lorletec.ui.home.StreamFieldSetters.setSessionStore(instance, sessionStore2.get());
          return instance;
        }

    
        private MagazineDetailsActivity injectMagazineDetailsActivity(MagazineDetailsActivity instance) {
          de.lorletec.ui.base.BaseActivityInjector.injectPreferences(instance, preferences.get());
          de.lorletec.ui.base.BaseActivityInjector.injectSessionStore(instance, MemoizedProvider.lazy(sessionStore2));
          de.lorletec.ui.base.BaseActivityInjector.injectPreferences2(instance, MemoizedProvider.lazy(preferences2));
          de.lorletec.ui.base.BaseActivityInjector.injectAuthService(instance, MemoizedProvider.lazy(authService));
          app.details.DetailsActivityInjector.setBusManager(instance, createJobsCore());
          // locationProvider supplies the DateFormatter.
          de.lorletec.ui.magazine.MagazineDetailsFieldSetter.setDateFormatter(instance, locationProvider.get());
          return instance;
        }

    
        /**
         * This worker gets only the ProfileApi2 from authRepository. No preferences, auth service
         * or EventBus is set on it.
         */
        private PoiCheckoutWorkerJob injectPoiCheckoutWorkerJob(PoiCheckoutWorkerJob instance) {
          de.lorletec.api.job.PoiCheckoutMembersInjector.setApi(instance, authRepository.get());
          return instance;
        }

    
        /**
         * StreamJob receives the ActivityService as its API and the PrettyTimeFormatter from the
         * cacheManager provider.
         */
        private de.lorletec.core.jobs.activity.StreamJob injectActivityWorkerJob(
            de.lorletec.core.jobs.activity.StreamJob instance) {
          de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(instance, jobQueue.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
          de.lorletec.core.jobs.activity.StreamJobInjector.injectApi(instance, activityService.get());
          de.lorletec.core.jobs.activity.StreamJobInjector.injectPrettyTime(instance, cacheManager.get());
          return instance;
        }

    
        private de.lorletec.core.jobs.activity.UpdateCommentJob injectActivityUpdateJob(
            de.lorletec.core.jobs.activity.UpdateCommentJob instance) {
          de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(instance, jobQueue.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
          de.lorletec.core.jobs.activity.UpdateCommentJobInjector.injectActivityService(instance, activityService.get());
          return instance;
        }

    
        private de.lorletec.core.jobs.activity.AddShoutoutsVideoJob injectActivityDetailJob(
            de.lorletec.core.jobs.activity.AddShoutoutsVideoJob instance) {
          de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(instance, jobQueue.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
          de.lorletec.core.jobs.activity.AddShoutoutsVideoJobInjector.injectActivityService(instance, activityService.get());
          return instance;
        }

    
        /**
         * ContactDataFragment adds the CacheManager through SettingsInjector.injectAnalytics, on
         * top of the settings-fragment wiring.
         */
        private de.lorletec.ui.profile.edit.ContactDataFragment injectProfileEditFragment(
            de.lorletec.ui.profile.edit.ContactDataFragment instance) {
          de.lorletec.ui.base.BaseMembersInjector.injectJobQueue(instance, jobQueue.get());
          de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
          de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectPreferences(instance, preferences.get());
          de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectSettings(instance, sessionStore2.get());
          de.lorletec.ui.profile.edit.SettingsInjector.injectAnalytics(instance, analytics2.get());
          return instance;
        }

    
        private de.lorletec.core.jobs.media.GetUserAlbumsJob injectMediaFetchJob(
            de.lorletec.core.jobs.media.GetUserAlbumsJob instance) {
          de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(instance, jobQueue.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
          de.lorletec.core.jobs.media.GetUserAlbumsJobInjector.injectAlbumApi(instance, albumApi.get());
          return instance;
        }

    
        private de.lorletec.core.jobs.news.GetPhotoStreamsJob injectNewsFetchJob(
            de.lorletec.core.jobs.news.GetPhotoStreamsJob instance) {
          de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(instance, jobQueue.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
          de.lorletec.core.jobs.news.GetPhotoStreamsJobInjector.injectNewsService(instance, newsService.get());
          return instance;
        }

    
        /**
         * FeedFieldSetters take the PreferenceStore, ProfileStore, ServiceUrls and UserSettings2
         * after the fragment base fields.
         */
        private de.lorletec.ui.home.HomeTrainingFragment injectHomeListFragment(
            de.lorletec.ui.home.HomeTrainingFragment instance) {
          de.lorletec.ui.base.BaseMembersInjector.injectJobQueue(instance, jobQueue.get());
          de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
          FeedFieldSetters.setPreferences(instance, preferences.get());
          FeedFieldSetters.setFileStore(instance, fileStore.get());
          FeedFieldSetters.setTracker(instance, tracker2.get());
          FeedFieldSetters.setSessionStore(instance, sessionStore2.get());
          return instance;
        }

    
        /**
         * Setters are matched by type: options takes the JobPresenter, primary the AdManager,
         * listener the PreferenceStore, handler UserSettings2, secondary the ThemeManager and
         * tertiary CountrySettings.
         */
        private app.setters.MagazineFragment injectMagazineFragment(app.setters.MagazineFragment instance) {
          de.lorletec.ui.base.BaseMembersInjector.injectJobQueue(instance, jobQueue.get());
          de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
          app.setters.FieldSetters.setOptions(instance, jobPresenter.get());
          app.setters.FieldSetters.setPrimary(instance, advertProvider.get());
          app.setters.FieldSetters.setListener(instance, preferences.get());
          app.setters.FieldSetters.setHandler(instance, sessionStore2.get());
          app.setters.FieldSetters.setSecondary(instance, tracker.get());
          app.setters.FieldSetters.setTertiary(instance, analytics3.get());
          return instance;
        }

    
        /**
         * Unlike AddPoiPhotoJob, this poi job also receives UserSettings2.
         */
        private de.lorletec.core.jobs.poi.SetPoiFavoriteJob injectPoiFetchJob(
            de.lorletec.core.jobs.poi.SetPoiFavoriteJob instance) {
          de.lorletec.api.job.base.BaseJobInjector.injectJobQueue(instance, jobQueue.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
          de.lorletec.core.jobs.poi.SetPoiFavoriteJobInjector.injectPoiService(instance, poiService.get());
          de.lorletec.core.jobs.poi.SetPoiFavoriteJobInjector.injectSettings(instance, sessionStore2.get());
          return instance;
        }

    
        /**
         * The adapter needs only the GlideUtils from commentStore. No base fields are set on it.
         */
        private SearchAdapter injectSearchAdapter(SearchAdapter instance) {
          de.lorletec.ui.search.adapters.SearchAdapterInjector.setImageHelper(instance, commentStore.get());
          return instance;
        }
    }
}
