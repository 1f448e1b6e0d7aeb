package app.di;

import android.content.Context;

import analytics.CountryChangeListener;
import analytics.Tracker;
import api.DownloadApi;
import api.MusicApi;
import app.api.SubscriptionApi;
import billing.BillingDialogInjector;
import de.brisarex.work.DownloadDataWorker;
import de.brisarex.work.DownloadDataWorkerBinder;
import de.lorletec.api.job.SubscriptionVerifyJob;
import de.lorletec.api.job.SubscriptionVerifyJobInjector;
import de.lorletec.api.job.VerifyCalculateSubscriptionJob;
import de.lorletec.api.job.VerifyCalculateSubscriptionMembersInjector;
import de.lorletec.api.job.base.BaseJobInjector;
import de.lorletec.api.job.base.ResultJobInjector;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.CourseApi;
import de.lorletec.core.api.interfaces.DeviceApi;
import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.api.interfaces.IntegrationsApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ShopApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.api.service.CourseService;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.integrations.IntegrationsSourceInjector;
import de.lorletec.core.jobs.AuthenticatedJobInjector;
import de.lorletec.core.jobs.activity.ActivityStartInjector;
import de.lorletec.core.jobs.activity.RateActivityJobInjector;
import de.lorletec.core.jobs.course.WaitingListJobInjector;
import de.lorletec.core.jobs.ds.DsPlaylistInjector;
import de.lorletec.core.jobs.ds.DsPlaylistLeaveJoinInjector;
import de.lorletec.core.jobs.livestreams.LivestreamJobInjector;
import de.lorletec.core.jobs.music.GetPlaylistSongsJobInjector;
import de.lorletec.core.jobs.news.NewsJobInjector;
import de.lorletec.core.jobs.privacy.UserDataExportInjector;
import de.lorletec.core.jobs.profile.AuthServiceInjector;
import de.lorletec.core.jobs.profile.BodycheckSyncJobInjector;
import de.lorletec.core.jobs.profile.DataExportJob2;
import de.lorletec.core.jobs.profile.DataExportServiceInjector;
import de.lorletec.core.jobs.profile.EmptyProfileJob;
import de.lorletec.core.jobs.profile.FollowersJob;
import de.lorletec.core.jobs.profile.FollowersJobInjector;
import de.lorletec.core.jobs.profile.FollowingJob;
import de.lorletec.core.jobs.profile.FollowingJobInjector;
import de.lorletec.core.jobs.profile.MembershipStatusInjector;
import de.lorletec.core.jobs.profile.MembershipStatusJob;
import de.lorletec.core.jobs.profile.QueryAutoSuggestJob;
import de.lorletec.core.jobs.profile.QueryAutoSuggestJobInjector;
import de.lorletec.core.jobs.profile.QueryFriendsJob;
import de.lorletec.core.jobs.profile.QueryFriendsJobInjector;
import de.lorletec.core.jobs.routines.ProfileRoutineInjector;
import de.lorletec.core.jobs.routines.RoutineForPeriodJob;
import de.lorletec.core.jobs.routines.RoutinesJobInjector;
import de.lorletec.core.jobs.vacations.VacationPostsInjector;
import de.lorletec.ui.base.ActivityEventBusSetter;
import de.lorletec.ui.base.ActivityJobManagerSetter;
import de.lorletec.ui.base.ActivityMembersInjector;
import de.lorletec.ui.base.FragmentEventBusSetter;
import de.lorletec.ui.base.FragmentJobManagerSetter;
import de.lorletec.ui.base.WoymActivityEventBusSetter;
import de.lorletec.ui.dialog.MultiSelectListDialog;
import de.lorletec.ui.dialog.MultiSelectListDialogAccessor;
import de.lorletec.ui.gyms.courses.dialogs.BookingsListDialogInjector;
import de.lorletec.ui.livestreams.LivestreamDetailActivity;
import de.lorletec.ui.livestreams.LivestreamDetailInjector;
import de.lorletec.ui.professionals.ProfessionalsViewInjector;
import de.lorletec.ui.profile.ProfilesActivity;
import de.lorletec.ui.profile.ProfilesActivityInjector;
import de.lorletec.ui.profile.edit.SettingsFragmentInjector;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;
import de.lorletec.ui.profile.edit.main.EditProfileActivitySetters;
import de.lorletec.ui.profile.edit.membership.MembershipOwnerSetters;
import de.lorletec.ui.profile.edit.membership.MembershipSuspensionsFragment;
import de.lorletec.ui.rate.RateDetailActivity;
import de.lorletec.ui.rate.RateDetailActivityInjector;
import de.lorletec.ui.subscriptions.CalculateActivity;
import de.lorletec.ui.webview.ContentInjector;
import de.lorletec.ui.webview.WebViewActivity;
import de.lorletec.ui.webview.WebViewActivityInjector;
import de.lorletec.ui.webview.WebViewDialogFragmentInjector;
import de.lorletec.ui.woym.WOYMDetailActivity;
import de.lorletec.ui.woym.WOYMDetailInjector;

import feed.PostalCodeCache;
import app.feed.PrettyTimeFormatter;
import app.feed.ServiceUrls;

import home.MemberAdapterInjector;
import app.home.StreamAdapterBinder;

import image.ImageLoader;

import loader.MemberLoader;

import app.patch.ApiPatchUtils;

import app.nav.AuthDataStore;
import app.callback.Preferences;

import app.profile2.ProfileFeedBinder;
import app.profile2.ProfileFeedController;

import app.callback.UserSettings2;

import shop.ShopProductInjector;

import steps.StepsDetailsFragmentInjector;

import app.profile.ProfileStore;

import app.stream.AdapterInjector;

import woym.WoymRepository;

/**
 * The outer class has no members of its own; all the wiring lives in the nested implementation.
 */
public final class AppComponent2 {

// Component implementation: each inject method fills the members of the instance it is given
// from the providers below and returns that instance.
private static final class ComponentImpl implements AppComponent {
  /**
   * One provider per dependency. Every inject method reads these fields on each call, so each
   * field must be assigned before the first inject call that uses it; a null field throws a
   * NullPointerException at its first get(). The fields are neither private nor final, so they can
   * be reassigned, and later inject calls then read the new provider.
   */
  ki.e_2<ImageLoader> imageLoaderProvider;
  ki.e_2<PostalCodeCache> postalCodeCacheProvider;
  ki.e_2<IntegrationsApi> integrationsApiProvider;
  ki.e_2<HealthApi> healthApiProvider;
  ki.e_2<AuthService> authServiceProvider;
  ki.e_2<CourseApi> courseApiProvider;
  ki.e_2<xv.c_2> eventBusProvider;
  ki.e_2<ProfileService> profileServiceProvider;
  ki.e_2<DownloadApi> downloadApiProvider;
  ki.e_2<MemberLoader> memberLoaderProvider;
  ki.e_2<PrettyTimeFormatter> timeFormatterProvider;
  ki.e_2<WoymRepository> woymRepositoryProvider;
  ki.e_2<ActivityApi> activityApiProvider;
  ki.e_2<Context> contextProvider;
  ki.e_2<com.google.gson.e_2> gsonProvider;
  ki.e_2<Preferences> preferencesProvider;
  ki.e_2<CountryChangeListener> countryChangeListenerProvider;
  ki.e_2<ProfileStore> profileStoreProvider;
  ki.e_2<ActivityService> activityServiceProvider;
  ki.e_2<Tracker> trackerProvider;
  ki.e_2<UserSettings2> userSettingsProvider;
  ki.e_2<NewsService> newsServiceProvider;
  ki.e_2<ProfileApi> profileApiProvider;
  ki.e_2<ApiPatchUtils> apiPatchUtilsProvider;
  ki.e_2<ShopApi> shopApiProvider;
  ki.e_2<MusicApi> musicApiProvider;
  ki.e_2<SubscriptionApi> subscriptionApiProvider;
  ki.e_2<AuthDataStore> authDataStoreProvider;
  ki.e_2<ServiceUrls> serviceUrlsProvider;
  ki.e_2<CourseService> courseServiceProvider;
  ki.e_2<DeviceApi> deviceApiProvider;
  ki.e_2<t5.k_2> jobManagerProvider;

  private final ComponentImpl self = this;

  private ProfilesActivity injectProfilesActivity(
      ProfilesActivity instance) {
    // Base-activity members are set first, then this class's own setters. Preferences gets the
    // result of get(). User settings, job manager and auth service are passed as the provider
    // wrapped by ki.a_2.b, so get() is not called on those three providers here.
    ActivityMembersInjector.injectPreferences(instance, preferencesProvider.get());
    ActivityMembersInjector.injectUserSettings(instance, ki.a_2.b(userSettingsProvider));
    ActivityMembersInjector.injectJobManager(instance, ki.a_2.b(jobManagerProvider));
    ActivityMembersInjector.injectAuthService(instance, ki.a_2.b(authServiceProvider));
    // The job manager reaches this activity through two setters: above through ki.a_2.b on the
    // provider, below through a direct get(). Dropping either call leaves the member that setter
    // fills unset.
    ActivityEventBusSetter.setEventBus(instance, eventBusProvider.get());
    ActivityJobManagerSetter.setJobManager(instance, jobManagerProvider.get());
    ProfilesActivityInjector.setTracker(instance, trackerProvider.get());
    return instance;
  }

  private billing.BillingDialog injectBillingDialog(
      billing.BillingDialog instance) {
    // The dialog gets only the job manager and the event bus, with none of the base-activity
    // members.
    BillingDialogInjector.setJobManager(instance, jobManagerProvider.get());
    BillingDialogInjector.setEventBus(instance, eventBusProvider.get());
    return instance;
  }

  private WOYMDetailActivity injectWoymDetailActivity(
      WOYMDetailActivity instance) {
    // This is the same base-activity sequence as ProfilesActivity, but the event bus goes through
    // WoymActivityEventBusSetter instead of ActivityEventBusSetter. ActivityJobManagerSetter is
    // not called, so the job manager arrives only through the ki.a_2.b path.
    ActivityMembersInjector.injectPreferences(instance, preferencesProvider.get());
    ActivityMembersInjector.injectUserSettings(instance, ki.a_2.b(userSettingsProvider));
    ActivityMembersInjector.injectJobManager(instance, ki.a_2.b(jobManagerProvider));
    ActivityMembersInjector.injectAuthService(instance, ki.a_2.b(authServiceProvider));
    WoymActivityEventBusSetter.setEventBus(instance, eventBusProvider.get());
    WOYMDetailInjector.setTimeFormatter(instance, timeFormatterProvider.get());
    WOYMDetailInjector.setRepository(instance, woymRepositoryProvider.get());
    return instance;
  }

  private de.lorletec.core.jobs.profile.BodycheckSyncJob injectBodycheckSyncJob(
      de.lorletec.core.jobs.profile.BodycheckSyncJob instance) {
    // The job chain runs in three layers: the event bus for the base job, then preferences and
    // auth service for the authenticated layer, then this job's own members.
    BaseJobInjector.setEventBus(instance, eventBusProvider.get());
    AuthenticatedJobInjector.injectPrefs(instance, preferencesProvider.get());
    // authServiceProvider.get() is called twice in this method, here and for
    // BodycheckSyncJobInjector below. Each is a separate call, so whether both members hold the
    // same object depends on the provider.
    AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
    BodycheckSyncJobInjector.injectHealthApi(instance, healthApiProvider.get());
    BodycheckSyncJobInjector.injectActivityApi(instance, activityApiProvider.get());
    BodycheckSyncJobInjector.injectAuthService(instance, authServiceProvider.get());
    BodycheckSyncJobInjector.injectSettings(instance, userSettingsProvider.get());
    // Only the API utils go through ki.a_2.b; every other member in this method takes a direct
    // get().
    BodycheckSyncJobInjector.injectApiUtils(instance, ki.a_2.b(apiPatchUtilsProvider));
    return instance;
  }

  private DownloadDataWorker injectDownloadDataWorker(
      DownloadDataWorker instance) {
    // setHttpClient receives the DownloadApi value. No other member of the worker is set here.
    DownloadDataWorkerBinder.setHttpClient(instance, downloadApiProvider.get());
    return instance;
  }

  private FollowersJob injectFollowersJob(
      FollowersJob instance) {
    // This is the same three-layer authenticated-job chain as BodycheckSyncJob, followed by the
    // profile service.
    BaseJobInjector.setEventBus(instance, eventBusProvider.get());
    AuthenticatedJobInjector.injectPrefs(instance, preferencesProvider.get());
    AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
    FollowersJobInjector.setService(instance, profileServiceProvider.get());
    return instance;
  }

  private de.lorletec.core.jobs.routines.RoutinesJob injectRoutinesJob(
      de.lorletec.core.jobs.routines.RoutinesJob instance) {
    BaseJobInjector.setEventBus(instance, eventBusProvider.get());
    AuthenticatedJobInjector.injectPrefs(instance, preferencesProvider.get());
    AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
    RoutinesJobInjector.injectProfileApi(instance, profileApiProvider.get());
    return instance;
  }

  private de.lorletec.core.jobs.auth.LinkAccountsJob injectLinkAccountsJob(
      de.lorletec.core.jobs.auth.LinkAccountsJob instance) {
    // The job gets only the shared authenticated-job members; nothing specific to this job is set
    // here.
    BaseJobInjector.setEventBus(instance, eventBusProvider.get());
    AuthenticatedJobInjector.injectPrefs(instance, preferencesProvider.get());
    AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
    return instance;
  }

  private MembershipStatusJob injectMembershipStatusJob(
      MembershipStatusJob instance) {
    BaseJobInjector.setEventBus(instance, eventBusProvider.get());
    AuthenticatedJobInjector.injectPrefs(instance, preferencesProvider.get());
    AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
    MembershipStatusInjector.injectProfileApi(instance, profileApiProvider.get());
    // The API utils come from createApiPatchUtils(), not from apiPatchUtilsProvider as in
    // BodycheckSyncJob. Replacing that provider does not change what this job receives.
    MembershipStatusInjector.injectApiUtils(instance, createApiPatchUtils());
    MembershipStatusInjector.injectSettings(instance, userSettingsProvider.get());
    return instance;
  }

  private app.home.MemberAdapter injectMemberAdapter(
      app.home.MemberAdapter instance) {
    // The adapter receives only the member loader.
    MemberAdapterInjector.setMemberLoader(instance, memberLoaderProvider.get());
    return instance;
  }

  private app.binding.StepsDetailsFragment injectStepsDetailsFragment(
      app.binding.StepsDetailsFragment instance) {
    // The fragment receives only the user settings.
    StepsDetailsFragmentInjector.setUserSettings(instance, userSettingsProvider.get());
    return instance;
  }

  private de.lorletec.core.jobs.course.WaitingListJob injectWaitingListJob(
      de.lorletec.core.jobs.course.WaitingListJob instance) {
    BaseJobInjector.setEventBus(instance, eventBusProvider.get());
    AuthenticatedJobInjector.injectPrefs(instance, preferencesProvider.get());
    AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
    WaitingListJobInjector.injectApi(instance, courseApiProvider.get());
    WaitingListJobInjector.injectSettings(instance, userSettingsProvider.get());
    return instance;
  }

  private de.lorletec.ui.gyms.courses.dialogs.BookingsListDialog injectBookingsListDialog(
      de.lorletec.ui.gyms.courses.dialogs.BookingsListDialog instance) {
    BookingsListDialogInjector.setUserSettings(instance, userSettingsProvider.get());
    return instance;
  }

  private de.lorletec.core.jobs.privacy.UserDataExportJob injectUserDataExportJob(
      de.lorletec.core.jobs.privacy.UserDataExportJob instance) {
    BaseJobInjector.setEventBus(instance, eventBusProvider.get());
    AuthenticatedJobInjector.injectPrefs(instance, preferencesProvider.get());
    AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
    UserDataExportInjector.injectProfileApi(instance, profileApiProvider.get());
    return instance;
  }

  private FollowingJob injectFollowingJob(
      FollowingJob instance) {
    BaseJobInjector.setEventBus(instance, eventBusProvider.get());
    AuthenticatedJobInjector.injectPrefs(instance, preferencesProvider.get());
    AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
    FollowingJobInjector.setService(instance, profileServiceProvider.get());
    return instance;
  }

  private RoutineForPeriodJob injectRoutineForPeriodJob(
      RoutineForPeriodJob instance) {
    // Result jobs take preferences and auth service through ResultJobInjector. Unlike jobs built
    // on BaseJobInjector, they receive no event bus.
    ResultJobInjector.injectPrefs(instance, preferencesProvider.get());
    ResultJobInjector.injectAuthService(instance, authServiceProvider.get());
    ProfileRoutineInjector.setProfileApi(instance, profileApiProvider.get());
    ProfileRoutineInjector.setSettings(instance, userSettingsProvider.get());
    return instance;
  }

  private DataExportJob2 injectDataExportJob(
      DataExportJob2 instance) {
    BaseJobInjector.setEventBus(instance, eventBusProvider.get());
    AuthenticatedJobInjector.injectPrefs(instance, preferencesProvider.get());
    AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
    DataExportServiceInjector.setService(instance, profileServiceProvider.get());
    return instance;
  }

  private MembershipSuspensionsFragment injectMembershipSuspensionsFragment(
      MembershipSuspensionsFragment instance) {
    // These are the fragment counterparts of the activity setters. The event bus and job manager
    // come first, then the settings-fragment members, then the service URLs for the membership
    // screen.
    FragmentEventBusSetter.setEventBus(instance, eventBusProvider.get());
    FragmentJobManagerSetter.setJobManager(instance, jobManagerProvider.get());
    SettingsFragmentInjector.injectPreferences(instance, preferencesProvider.get());
    SettingsFragmentInjector.injectUserSettings(instance, userSettingsProvider.get());
    MembershipOwnerSetters.setServiceUrls(instance, serviceUrlsProvider.get());
    return instance;
  }

  private QueryAutoSuggestJob injectQueryAutoSuggestJob(
      QueryAutoSuggestJob instance) {
    BaseJobInjector.setEventBus(instance, eventBusProvider.get());
    AuthenticatedJobInjector.injectPrefs(instance, preferencesProvider.get());
    AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
    QueryAutoSuggestJobInjector.injectProfileService(instance, profileServiceProvider.get());
    return instance;
  }

  private de.lorletec.core.integrations.StepsLoadJob injectStepsLoadJob(
      de.lorletec.core.integrations.StepsLoadJob instance) {
    // Only the result-job base members are set; nothing specific to this job is set here.
    ResultJobInjector.injectPrefs(instance, preferencesProvider.get());
    ResultJobInjector.injectAuthService(instance, authServiceProvider.get());
    return instance;
  }

  private WebViewActivity injectWebViewActivity(
      WebViewActivity instance) {
    ActivityMembersInjector.injectPreferences(instance, preferencesProvider.get());
    // Unlike ProfilesActivity, ActivityJobManagerSetter is not called here. The postal code cache
    // goes in through ki.a_2.b on its provider, while gson, URLs and the listener take a direct
    // get().
    ActivityMembersInjector.injectUserSettings(instance, ki.a_2.b(userSettingsProvider));
    ActivityMembersInjector.injectJobManager(instance, ki.a_2.b(jobManagerProvider));
    ActivityMembersInjector.injectAuthService(instance, ki.a_2.b(authServiceProvider));
    ActivityEventBusSetter.setEventBus(instance, eventBusProvider.get());
    WebViewActivityInjector.setGson(instance, gsonProvider.get());
    WebViewActivityInjector.setServiceUrls(instance, serviceUrlsProvider.get());
    WebViewActivityInjector.setListener(instance, countryChangeListenerProvider.get());
    WebViewActivityInjector.setDataProvider(instance, ki.a_2.b(postalCodeCacheProvider));
    return instance;
  }

  private de.lorletec.ui.professionals.BuyProSubscriptionDialog injectBuyProSubscriptionDialog(
      de.lorletec.ui.professionals.BuyProSubscriptionDialog instance) {
    // No event bus, job manager or preferences are set, only the URLs, user settings and profile
    // store.
    ProfessionalsViewInjector.setServiceUrls(instance, serviceUrlsProvider.get());
    ProfessionalsViewInjector.setUserSettings(instance, userSettingsProvider.get());
    ProfessionalsViewInjector.setProfileStore(instance, profileStoreProvider.get());
    return instance;
  }

  private de.lorletec.core.jobs.ds.DsPlaylistStationsJob injectDsPlaylistStationsJob(
      de.lorletec.core.jobs.ds.DsPlaylistStationsJob instance) {
    BaseJobInjector.setEventBus(instance, eventBusProvider.get());
    AuthenticatedJobInjector.injectPrefs(instance, preferencesProvider.get());
    AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
    DsPlaylistInjector.injectDeviceApi(instance, deviceApiProvider.get());
    return instance;
  }

  private de.lorletec.core.jobs.vacations.GetVacationPostsJob injectGetVacationPostsJob(
      de.lorletec.core.jobs.vacations.GetVacationPostsJob instance) {
    BaseJobInjector.setEventBus(instance, eventBusProvider.get());
    AuthenticatedJobInjector.injectPrefs(instance, preferencesProvider.get());
    AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
    VacationPostsInjector.injectProfileService(instance, profileServiceProvider.get());
    return instance;
  }

  private EmptyProfileJob injectEmptyProfileJob(
      EmptyProfileJob instance) {
    // The auth service is set twice, once for the result-job base and once through
    // AuthServiceInjector, each with its own get() call.
    ResultJobInjector.injectPrefs(instance, preferencesProvider.get());
    ResultJobInjector.injectAuthService(instance, authServiceProvider.get());
    AuthServiceInjector.setAuthService(instance, authServiceProvider.get());
    return instance;
  }

  private ProfileFeedController injectProfileFeedController(
      ProfileFeedController instance) {
    // The controller gets only the job manager and the event bus.
    ProfileFeedBinder.setJobManager(instance, jobManagerProvider.get());
    ProfileFeedBinder.setEventBus(instance, eventBusProvider.get());
    return instance;
  }

  private io.IoJob injectIoJob(io.IoJob instance) {
    // The job carries just the authenticated-job members.
    BaseJobInjector.setEventBus(instance, eventBusProvider.get());
    AuthenticatedJobInjector.injectPrefs(instance, preferencesProvider.get());
    AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
    return instance;
  }

  private QueryFriendsJob injectQueryFriendsJob(
      QueryFriendsJob instance) {
    BaseJobInjector.setEventBus(instance, eventBusProvider.get());
    AuthenticatedJobInjector.injectPrefs(instance, preferencesProvider.get());
    AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
    QueryFriendsJobInjector.injectProfileApi(instance, profileApiProvider.get());
    return instance;
  }

  private home.StreamAdapter injectStreamAdapter(
      home.StreamAdapter instance) {
    // The shared adapter members come first through AdapterInjector, then the user settings and
    // tracker through StreamAdapterBinder.
    AdapterInjector.setMemberLoader(instance, memberLoaderProvider.get());
    AdapterInjector.setJobManager(instance, jobManagerProvider.get());
    AdapterInjector.setEventBus(instance, eventBusProvider.get());
    AdapterInjector.setServiceUrls(instance, serviceUrlsProvider.get());
    StreamAdapterBinder.setUserSettings(instance, userSettingsProvider.get());
    StreamAdapterBinder.setTracker(instance, trackerProvider.get());
    return instance;
  }

  private de.lorletec.ui.webview.WebViewBottomDialogFragment injectWebViewBottomDialogFragment(
      de.lorletec.ui.webview.WebViewBottomDialogFragment instance) {
    // Gson and the image loader are passed as providers wrapped by ki.a_2.b. The tracker is
    // fetched here with get().
    ContentInjector.setGsonProvider(instance, ki.a_2.b(gsonProvider));
    ContentInjector.setImageLoaderProvider(instance, ki.a_2.b(imageLoaderProvider));
    ContentInjector.setTracker(instance, trackerProvider.get());
    return instance;
  }

  private CalculateActivity injectCalculateActivity(
      CalculateActivity instance) {
    // This is the full base-activity sequence plus the event bus and job manager setters. No
    // setter specific to this class is called.
    ActivityMembersInjector.injectPreferences(instance, preferencesProvider.get());
    ActivityMembersInjector.injectUserSettings(instance, ki.a_2.b(userSettingsProvider));
    ActivityMembersInjector.injectJobManager(instance, ki.a_2.b(jobManagerProvider));
    ActivityMembersInjector.injectAuthService(instance, ki.a_2.b(authServiceProvider));
    ActivityEventBusSetter.setEventBus(instance, eventBusProvider.get());
    ActivityJobManagerSetter.setJobManager(instance, jobManagerProvider.get());
    return instance;
  }

  private de.lorletec.core.jobs.ds.DsPlaylistLeaveJoinJob injectDsPlaylistLeaveJoinJob(
      de.lorletec.core.jobs.ds.DsPlaylistLeaveJoinJob instance) {
    BaseJobInjector.setEventBus(instance, eventBusProvider.get());
    AuthenticatedJobInjector.injectPrefs(instance, preferencesProvider.get());
    AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
    DsPlaylistLeaveJoinInjector.injectDeviceApi(instance, deviceApiProvider.get());
    return instance;
  }

  private de.lorletec.core.jobs.news.GetHomepageGalleriesJob injectGetHomepageGalleriesJob(
      de.lorletec.core.jobs.news.GetHomepageGalleriesJob instance) {
    BaseJobInjector.setEventBus(instance, eventBusProvider.get());
    AuthenticatedJobInjector.injectPrefs(instance, preferencesProvider.get());
    AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
    NewsJobInjector.injectNewsService(instance, newsServiceProvider.get());
    return instance;
  }

  private shop.ShopProductLoader injectShopProductLoader(
      shop.ShopProductLoader instance) {
    ResultJobInjector.injectPrefs(instance, preferencesProvider.get());
    ResultJobInjector.injectAuthService(instance, authServiceProvider.get());
    ShopProductInjector.injectShopApi(instance, shopApiProvider.get());
    ShopProductInjector.injectUserSettings(instance, userSettingsProvider.get());
    return instance;
  }

  private LivestreamDetailActivity injectLivestreamDetailActivity(
      LivestreamDetailActivity instance) {
    // No event bus setter is called for this activity; the bus manager comes from
    // createBusManager() instead. Unlike WebViewDialogFragment, the image loader is fetched
    // directly rather than through ki.a_2.b.
    ActivityMembersInjector.injectPreferences(instance, preferencesProvider.get());
    ActivityMembersInjector.injectUserSettings(instance, ki.a_2.b(userSettingsProvider));
    ActivityMembersInjector.injectJobManager(instance, ki.a_2.b(jobManagerProvider));
    ActivityMembersInjector.injectAuthService(instance, ki.a_2.b(authServiceProvider));
    LivestreamDetailInjector.setImageLoader(instance, imageLoaderProvider.get());
    LivestreamDetailInjector.setBusManager(instance, createBusManager());
    LivestreamDetailInjector.setServiceUrls(instance, serviceUrlsProvider.get());
    return instance;
  }

  private de.lorletec.core.integrations.IntegrationSyncJob injectIntegrationSyncJob(
      de.lorletec.core.integrations.IntegrationSyncJob instance) {
    // After the result-job base members, the integration sync job takes the settings, profile
    // store and integrations API.
    ResultJobInjector.injectPrefs(instance, preferencesProvider.get());
    ResultJobInjector.injectAuthService(instance, authServiceProvider.get());
    IntegrationsSourceInjector.setSettings(instance, userSettingsProvider.get());
    IntegrationsSourceInjector.setProfileStore(instance, profileStoreProvider.get());
    IntegrationsSourceInjector.setIntegrationsApi(instance, integrationsApiProvider.get());
    return instance;
  }

  private de.lorletec.core.jobs.activity.RateActivityJob injectRateActivityJob(
      de.lorletec.core.jobs.activity.RateActivityJob instance) {
    BaseJobInjector.setEventBus(instance, eventBusProvider.get());
    AuthenticatedJobInjector.injectPrefs(instance, preferencesProvider.get());
    AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
    RateActivityJobInjector.injectApi(instance, activityApiProvider.get());
    return instance;
  }

  private SubscriptionVerifyJob injectSubscriptionVerifyJob(
      SubscriptionVerifyJob instance) {
    // Subscription jobs get the event bus but skip AuthenticatedJobInjector, so no preferences or
    // auth service are set here.
    BaseJobInjector.setEventBus(instance, eventBusProvider.get());
    SubscriptionVerifyJobInjector.injectSubscriptionApi(instance, subscriptionApiProvider.get());
    return instance;
  }

  private de.lorletec.ui.webview.WebViewDialogFragment injectWebViewDialogFragment(
      de.lorletec.ui.webview.WebViewDialogFragment instance) {
    // Both members go through ki.a_2.b; get() is not called in this method.
    WebViewDialogFragmentInjector.setGsonProvider(instance, ki.a_2.b(gsonProvider));
    WebViewDialogFragmentInjector.setImageLoaderProvider(instance, ki.a_2.b(imageLoaderProvider));
    return instance;
  }

  private VerifyCalculateSubscriptionJob injectVerifyCalculateSubscriptionJob(
      VerifyCalculateSubscriptionJob instance) {
    // As with SubscriptionVerifyJob, the job gets the event bus and the subscription API, with no
    // authenticated-job members.
    BaseJobInjector.setEventBus(instance, eventBusProvider.get());
    VerifyCalculateSubscriptionMembersInjector.injectSubscriptionApi(instance, subscriptionApiProvider.get());
    return instance;
  }

  private EditProfileActivity injectEditProfileActivity(
      EditProfileActivity instance) {
    ActivityMembersInjector.injectPreferences(instance, preferencesProvider.get());
    ActivityMembersInjector.injectUserSettings(instance, ki.a_2.b(userSettingsProvider));
    ActivityMembersInjector.injectJobManager(instance, ki.a_2.b(jobManagerProvider));
    ActivityMembersInjector.injectAuthService(instance, ki.a_2.b(authServiceProvider));
    ActivityEventBusSetter.setEventBus(instance, eventBusProvider.get());
    ActivityJobManagerSetter.setJobManager(instance, jobManagerProvider.get());
    // After the usual activity members, EditProfileActivitySetters adds the service URLs and the
    // auth data store.
    EditProfileActivitySetters.setServiceUrls(instance, serviceUrlsProvider.get());
    EditProfileActivitySetters.setAuthDataStore(instance, authDataStoreProvider.get());
    return instance;
  }

  private de.lorletec.core.jobs.activity.ActivityStartJob injectActivityStartJob(
      de.lorletec.core.jobs.activity.ActivityStartJob instance) {
    BaseJobInjector.setEventBus(instance, eventBusProvider.get());
    AuthenticatedJobInjector.injectPrefs(instance, preferencesProvider.get());
    AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
    ActivityStartInjector.injectActivityService(instance, activityServiceProvider.get());
    return instance;
  }

  private de.lorletec.core.jobs.music.GetPlaylistSongsJob injectGetPlaylistSongsJob(
      de.lorletec.core.jobs.music.GetPlaylistSongsJob instance) {
    BaseJobInjector.setEventBus(instance, eventBusProvider.get());
    AuthenticatedJobInjector.injectPrefs(instance, preferencesProvider.get());
    AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
    GetPlaylistSongsJobInjector.setApi(instance, musicApiProvider.get());
    return instance;
  }

  private de.lorletec.core.jobs.livestreams.SendLivestreamHrJob injectSendLivestreamHrJob(
      de.lorletec.core.jobs.livestreams.SendLivestreamHrJob instance) {
    BaseJobInjector.setEventBus(instance, eventBusProvider.get());
    AuthenticatedJobInjector.injectPrefs(instance, preferencesProvider.get());
    AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
    LivestreamJobInjector.injectCourseService(instance, courseServiceProvider.get());
    return instance;
  }

  private MultiSelectListDialog injectMultiSelectDialog(
      MultiSelectListDialog instance) {
    // The dialog receives only the tracker.
    MultiSelectListDialogAccessor.setTracker(instance, trackerProvider.get());
    return instance;
  }

  private RateDetailActivity injectRateDetailActivity(
      RateDetailActivity instance) {
    // This is the same sequence as ProfilesActivity, ending with the tracker set through
    // RateDetailActivityInjector.
    ActivityMembersInjector.injectPreferences(instance, preferencesProvider.get());
    ActivityMembersInjector.injectUserSettings(instance, ki.a_2.b(userSettingsProvider));
    ActivityMembersInjector.injectJobManager(instance, ki.a_2.b(jobManagerProvider));
    ActivityMembersInjector.injectAuthService(instance, ki.a_2.b(authServiceProvider));
    ActivityEventBusSetter.setEventBus(instance, eventBusProvider.get());
    ActivityJobManagerSetter.setJobManager(instance, jobManagerProvider.get());
    RateDetailActivityInjector.setTracker(instance, trackerProvider.get());
    return instance;
  }
}

}
