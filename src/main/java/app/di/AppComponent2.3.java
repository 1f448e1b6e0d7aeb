package app.di;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.r;

import api.BookingApi;
import api.ContentApi;
import api.DeviceRepository;
import api.PaymentApi;
import api.RestClient;
import app.api.SubscriptionApi;
import app.profile.edit.BankEditFragment;
import app.profile.edit.BankEditFragmentInjector;
import bus.MessageBus;
import common.AppInfo_Factory;
import config.LocaleSettings;
import config.LocaleSettings_Factory;
import config.ProjectConfig;
import config.ProjectConfig_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import data.AppSettings;
import data.AppSettings_Factory;
import data.DeviceSettings;
import data.DeviceSettings_Factory;
import data.UserRepository;
import de.lorletec.api.job.PayWithMobileWorkerJob;
import de.lorletec.core.api.interfaces.AdApi;
import de.lorletec.core.api.interfaces.AuthApi;
import de.lorletec.core.api.interfaces.CourseApi;
import de.lorletec.core.api.interfaces.DeviceApi;
import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.api.interfaces.IntegrationsApi;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.interfaces.RefreshTokenApi;
import de.lorletec.core.api.interfaces.ShopApi;
import de.lorletec.core.api.service.AdService;
import de.lorletec.core.api.service.AdService_Factory;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.api.service.AuthServiceFitness;
import de.lorletec.core.api.service.AuthServiceFitness_Factory;
import de.lorletec.core.api.service.AuthService_Factory;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.api.service.PoiService_Factory;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.api.service.ProfileService_Factory;
import de.lorletec.core.jobs.news.GetNewsByIdJob;
import de.lorletec.ui.auth.fragment.RegisterNavigatorSetter;
import de.lorletec.ui.base.JobFragmentInjector;
import de.lorletec.ui.base.MessageBusActivityInjector;
import de.lorletec.ui.comments.CommentsActivity;
import de.lorletec.ui.comments.CommentsAdapter;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.image.GalleryActivity;
import de.lorletec.ui.subscriptions.FnSubActivity;
import de.lorletec.ui.videos.FullScreenPlayerActivity;
import deeplink.LinkHandler;
import deeplink.LinkHandler_Factory;
import deeplink.LinkNavigator;
import deeplink.LinkNavigator_Factory;
import details.DetailsInjector;
import download.Downloader;
import download.Downloader_Factory;
import events.EventRouter;
import events.EventRouter_Factory;
import feed.FeedFragment;
import feed.FeedFragmentInjector;
import format.DateFormatter;
import app.gyms.GymDetailsInjector;
import gyms.GymInfoFragment;
import gyms.GymInfoFragmentInjector;
import app.gyms.GymLocationsFragment2;
import app.gyms.GymLocationsFragmentInjector;
import app.gyms.PoiAdapterInjector;
import app.gyms.PoiTitleAdapter;
import images.ImageUrlResolver;
import images.ImageUrlResolver_Factory;
import imaging.ImageLoader;
import imaging.ImageLoader_Factory;
import app.di2.ApiModule;
import modules.ApiModule_ProvideAdApiFactory;
import modules.ApiModule_ProvideAuthApiFactory;
import modules.ApiModule_ProvideBookingApiFactory;
import modules.ApiModule_ProvideContentApiFactory;
import modules.ApiModule_ProvideCourseApiFactory;
import modules.ApiModule_ProvideDeviceApiFactory;
import modules.ApiModule_ProvideDeviceRepositoryFactory;
import modules.ApiModule_ProvideHealthApiFactory;
import modules.ApiModule_ProvideHttpClientFactory;
import modules.ApiModule_ProvideIntegrationsApiFactory;
import modules.ApiModule_ProvideNewsApiFactory;
import modules.ApiModule_ProvidePaymentApiFactory;
import modules.ApiModule_ProvidePoiApiFactory;
import modules.ApiModule_ProvideProfileApiFactory;
import modules.ApiModule_ProvideProjectApiFactory;
import modules.ApiModule_ProvideRefreshTokenApiFactory;
import modules.ApiModule_ProvideRequestInterceptorFactory;
import modules.ApiModule_ProvideRestClientFactory;
import modules.ApiModule_ProvideShopApiFactory;
import modules.ApiModule_ProvideSubscriptionApiFactory;
import modules.AppModule;
import modules.AppModule_ProvideDateFormatterFactory;
import modules.AppModule_ProvideGsonFactory;
import modules.AppModule_ProvideJobManagerFactory;
import modules.AppModule_ProvideMessageBusFactory;
import modules.AppModule_ProvideRemoteConfigFactory;
import modules.AppModule_ProvideUserRepositoryFactory;
import modules.AppModule_ProvideUserSessionFactory;
import network.RequestInterceptor;
import network.UserCore;
import network.UserCore_Factory;

import okhttp3.z_2;

import posts.PostView;
import posts.PostViewInjector;
import queue.JobQueueManager;
import remoteconfig.RemoteConfig;
import reviews.EventStarViewModel;
import reviews.EventStarViewModelInjector;
import session.UserSession;
import store.LocalStore;
import store.LocalStore_Factory;
import sync.ProfileSynchronizer;
import sync.ProfileSynchronizer_Factory;
import util.DeviceInfo;
import util.DeviceInfo_Factory;
import util.Playlist;
import util.RelativeTimeFormatter;
import util.RelativeTimeFormatter_Factory;
import app.feed.ServiceUrls;
import util.ServiceUrls_Factory;

public final class AppComponent2 {

    /**
     * Holds one provider per binding. The fields stay null until initializeCore and then
     * initializeServices have both run, and the inject methods call get() on them. Any injection
     * before that point would throw NullPointerException.
     */
    private static final class ComponentImpl implements AppComponent {
        Provider<LocalStore> localStoreProvider;
        Provider<DeviceInfo> deviceInfoProvider;
        Provider<PoiApi> poiApiProvider;
        Provider<r> lifecycleOwnerProvider;
        Provider<UserRepository> userRepositoryProvider;
        Provider<PoiService> poiServiceProvider;
        Provider<IntegrationsApi> integrationsApiProvider;
        Provider<HealthApi> healthApiProvider;
        Provider<AuthService> authServiceProvider;
        Provider<CourseApi> courseApiProvider;
        Provider<NewsApi> newsApiProvider;
        Provider<EventRouter> eventRouterProvider;
        Provider<ProfileSynchronizer> profileSynchronizerProvider;
        Provider<MessageBus> messageBusProvider;
        Provider<ProfileService> profileServiceProvider;
        Provider<ContentApi> contentApiProvider;
        Provider<BookingApi> bookingApiProvider;
        Provider<PaymentApi> paymentApiProvider;
        Provider<SubscriptionApi> subscriptionApiProvider;
        Provider<Downloader> downloaderProvider;
        Provider<ImageLoader> imageLoaderProvider;
        Provider<DateFormatter> dateFormatterProvider;
        Provider<RelativeTimeFormatter> relativeTimeFormatterProvider;
        Provider<LinkHandler> linkHandlerProvider;
        Provider<LinkNavigator> linkNavigatorProvider;
        Provider<Context> contextProvider;
        Provider<com.google.gson.e_2> gsonProvider;
        Provider<AppSettings> appSettingsProvider;
        Provider<LocaleSettings> localeSettingsProvider;
        Provider<Playlist> playlistProvider;
        Provider<RemoteConfig> remoteConfigProvider;
        Provider<ProjectConfig> projectConfigProvider;
        Provider<UserSession> userSessionProvider;
        Provider<RequestInterceptor> requestInterceptorProvider;
        Provider<z_2> httpClientProvider;
        Provider<NewsService> newsServiceProvider;
        Provider<RestClient> restClientProvider;
        Provider<AuthApi> authApiProvider;
        Provider<ProfileApi> profileApiProvider;
        Provider<UserCore> userCoreProvider;
        Provider<AuthServiceFitness> authServiceFitnessProvider;
        Provider<ShopApi> shopApiProvider;
        Provider<AdApi> adApiProvider;
        Provider<AdService> adServiceProvider;
        Provider<DeviceSettings> deviceSettingsProvider;
        Provider<ServiceUrls> serviceUrlsProvider;
        Provider<ImageUrlResolver> imageUrlResolverProvider;
        Provider<ProjectApi> projectApiProvider;
        Provider<RefreshTokenApi> refreshTokenApiProvider;
        Provider<DeviceApi> deviceApiProvider;
        Provider<DeviceRepository> deviceRepositoryProvider;
        Provider<JobQueueManager> jobManagerProvider;
        private final AppComponent2.ComponentImpl componentImpl = this;

        /**
         * Fills the fields RegisterJob inherits for results, then the login-task auth service.
         */
        private de.lorletec.core.jobs.auth.RegisterJob injectRegisterJob(de.lorletec.core.jobs.auth.RegisterJob job) {
            de.lorletec.api.job.base.ResultJobInjector.injectAppSettings(job, appSettingsProvider.get());
            de.lorletec.api.job.base.ResultJobInjector.injectAuthService(job, authServiceProvider.get());
            de.lorletec.core.jobs.auth.LoginTaskInjector.setAuthService(job, authServiceProvider.get());
            return job;
        }

        /**
         * Base fragment members, the message bus and job manager, are set before the
         * settings-fragment members. All four values come from DoubleCheck providers, so they are
         * component-wide instances.
         */
        private de.lorletec.ui.profile.edit.training.BodyData2Fragment injectBodyData2Fragment(de.lorletec.ui.profile.edit.training.BodyData2Fragment fragment) {
            de.lorletec.ui.base.BaseFragmentInjector.injectMessageBus(fragment, messageBusProvider.get());
            JobFragmentInjector.injectJobManager(fragment, jobManagerProvider.get());
            de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectAppSettings(fragment, appSettingsProvider.get());
            de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectUserSession(fragment, userSessionProvider.get());
            return fragment;
        }

        private CommentsActivity injectCommentsActivity(CommentsActivity activity) {
            de.lorletec.ui.base.ActivityInjector.injectAppSettings(activity, appSettingsProvider.get());
            // These Lazy wrappers defer building UserSession, JobManager and AuthService until the
            // activity calls get(). Each Lazy memoizes its value, and the providers behind them
            // are DoubleCheck-wrapped. So the value is the same component-wide instance that eager
            // injections receive.
            de.lorletec.ui.base.ActivityInjector.injectUserSession(activity, DoubleCheck.lazy(userSessionProvider));
            de.lorletec.ui.base.ActivityInjector.injectJobManager(activity, DoubleCheck.lazy(jobManagerProvider));
            de.lorletec.ui.base.ActivityInjector.injectAuthService(activity, DoubleCheck.lazy(authServiceProvider));
            MessageBusActivityInjector.injectMessageBus(activity, messageBusProvider.get());
            // jobManagerProvider is DoubleCheck-wrapped, so this is the same JobManager the Lazy
            // from 217 will return. Because this call is eager, the job manager is built during
            // injection for this activity anyway.
            de.lorletec.ui.comments.CommentsActivityInjector.injectJobManager(activity, jobManagerProvider.get());
            de.lorletec.ui.comments.CommentsActivityInjector.injectProjectConfig(activity, projectConfigProvider.get());
            return activity;
        }

        /**
         * Same base activity injection as the other activities. The only extra member is the eager
         * job manager, which again resolves the instance behind the lazy one.
         */
        private FnSubActivity injectFnSubActivity(FnSubActivity activity) {
            de.lorletec.ui.base.ActivityInjector.injectAppSettings(activity, appSettingsProvider.get());
            de.lorletec.ui.base.ActivityInjector.injectUserSession(activity, DoubleCheck.lazy(userSessionProvider));
            de.lorletec.ui.base.ActivityInjector.injectJobManager(activity, DoubleCheck.lazy(jobManagerProvider));
            de.lorletec.ui.base.ActivityInjector.injectAuthService(activity, DoubleCheck.lazy(authServiceProvider));
            MessageBusActivityInjector.injectMessageBus(activity, messageBusProvider.get());
            de.lorletec.ui.base.JobActivityInjector.injectJobManager(activity, jobManagerProvider.get());
            return activity;
        }

        private de.lorletec.core.jobs.news.NewsListJob injectNewsListJob(de.lorletec.core.jobs.news.NewsListJob job) {
            de.lorletec.api.job.base.ResultJobInjector.injectAppSettings(job, appSettingsProvider.get());
            de.lorletec.api.job.base.ResultJobInjector.injectAuthService(job, authServiceProvider.get());
            de.lorletec.core.jobs.news.NewsJobInjector.setNewsApi(job, newsApiProvider.get());
            de.lorletec.core.jobs.news.NewsJobInjector.setSession(job, userSessionProvider.get());
            de.lorletec.core.jobs.news.NewsJobInjector.setLanguage(job, localeSettingsProvider.get());
            return job;
        }

        private GymDetailsActivity injectGymDetailsActivity(GymDetailsActivity activity) {
            de.lorletec.ui.base.ActivityInjector.injectAppSettings(activity, appSettingsProvider.get());
            de.lorletec.ui.base.ActivityInjector.injectUserSession(activity, DoubleCheck.lazy(userSessionProvider));
            de.lorletec.ui.base.ActivityInjector.injectJobManager(activity, DoubleCheck.lazy(jobManagerProvider));
            de.lorletec.ui.base.ActivityInjector.injectAuthService(activity, DoubleCheck.lazy(authServiceProvider));
            DetailsInjector.setJobsCore(activity, createJobsCore());
            GymDetailsInjector.setPresenter(activity, imageUrlResolverProvider.get());
            GymDetailsInjector.setImageLoader(activity, deviceSettingsProvider.get());
            GymDetailsInjector.setUrlBuilder(activity, serviceUrlsProvider.get());
            GymDetailsInjector.setGuestPassConfig(activity, localeSettingsProvider.get());
            return activity;
        }

        private GymLocationsFragment2 injectGymLocationsFragment(GymLocationsFragment2 fragment) {
            de.lorletec.ui.base.BaseFragmentInjector.injectMessageBus(fragment, messageBusProvider.get());
            JobFragmentInjector.injectJobManager(fragment, jobManagerProvider.get());
            GymLocationsFragmentInjector.injectProjectConfig(fragment, projectConfigProvider.get());
            GymLocationsFragmentInjector.injectUserSession(fragment, userSessionProvider.get());
            GymLocationsFragmentInjector.injectAppSettings(fragment, appSettingsProvider.get());
            GymLocationsFragmentInjector.injectServiceUrls(fragment, serviceUrlsProvider.get());
            GymLocationsFragmentInjector.injectLocaleSettings(fragment, localeSettingsProvider.get());
            return fragment;
        }

        private PayWithMobileWorkerJob injectPayWithMobileWorkerJob(PayWithMobileWorkerJob job) {
            de.lorletec.api.job.PayWithMobileWorkerJobInjector.injectPaymentApi(job, paymentApiProvider.get());
            // Gson is passed as a Lazy and built only when the job first calls get(). The payment
            // API, by contrast, is resolved eagerly during injection.
            de.lorletec.api.job.PayWithMobileWorkerJobInjector.injectGson(job, DoubleCheck.lazy(gsonProvider));
            return job;
        }

        private de.lorletec.ui.auth.fragment.RegisterMagiclineFragment injectRegisterMagiclineFragment(de.lorletec.ui.auth.fragment.RegisterMagiclineFragment fragment) {
            RegisterNavigatorSetter.setNavigator(fragment, userSessionProvider.get());
            return fragment;
        }

        private de.lorletec.ui.profile.edit.training.BodyDataEditFragment injectBodyDataEditFragment(de.lorletec.ui.profile.edit.training.BodyDataEditFragment fragment) {
            de.lorletec.ui.base.BaseFragmentInjector.injectMessageBus(fragment, messageBusProvider.get());
            JobFragmentInjector.injectJobManager(fragment, jobManagerProvider.get());
            de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectAppSettings(fragment, appSettingsProvider.get());
            de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectUserSession(fragment, userSessionProvider.get());
            return fragment;
        }

        private CommentsAdapter injectCommentsAdapter(CommentsAdapter adapter) {
            de.lorletec.ui.comments.CommentsAdapterInjector.injectSession(adapter, appSettingsProvider.get());
            de.lorletec.ui.comments.CommentsAdapterInjector.injectImageLoader(adapter, imageLoaderProvider.get());
            de.lorletec.ui.comments.CommentsAdapterInjector.injectDateFormatter(adapter, dateFormatterProvider.get());
            return adapter;
        }

        private de.lorletec.ui.ai.FoodplanFragment injectFoodplanFragment(de.lorletec.ui.ai.FoodplanFragment fragment) {
            de.lorletec.ui.ai.BaseActivityInjector.setListener(fragment, userSessionProvider.get());
            de.lorletec.ui.ai.BaseActivityInjector.setConfig(fragment, remoteConfigProvider.get());
            de.lorletec.ui.ai.BaseActivityInjector.setDispatcher(fragment, serviceUrlsProvider.get());
            de.lorletec.ui.ai.BaseActivityInjector.setRepository(fragment, localStoreProvider.get());
            de.lorletec.ui.ai.BaseActivityInjector.setRouter(fragment, jobManagerProvider.get());
            de.lorletec.ui.ai.BaseActivityInjector.setTracker(fragment, localeSettingsProvider.get());
            return fragment;
        }

        private GetNewsByIdJob injectGetNewsByIdJob(GetNewsByIdJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectMessageBus(job, messageBusProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(job, appSettingsProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            de.lorletec.core.jobs.news.GetNewsByIdJobInjector.setNewsService(job, newsServiceProvider.get());
            de.lorletec.core.jobs.news.GetNewsByIdJobInjector.setLanguage(job, localeSettingsProvider.get());
            de.lorletec.core.jobs.news.GetNewsByIdJobInjector.setJobManager(job, jobManagerProvider.get());
            return job;
        }

        /**
         * Only the user session is shared here. The handler comes from createJobsCore(), which is
         * called once per injection.
         */
        private de.lorletec.ui.gyms.tabs.CourseScheduleTab injectCourseScheduleTab(de.lorletec.ui.gyms.tabs.CourseScheduleTab tab) {
            de.lorletec.ui.gyms.tabs.TabSetters.setUser(tab, userSessionProvider.get());
            de.lorletec.ui.gyms.tabs.TabSetters.setHandler(tab, createJobsCore());
            return tab;
        }

        /**
         * Message bus and job manager come first, then app settings and user session. Each is a
         * single component-wide instance.
         */
        private GymInfoFragment injectGymInfoFragment(GymInfoFragment fragment) {
            de.lorletec.ui.base.BaseFragmentInjector.injectMessageBus(fragment, messageBusProvider.get());
            JobFragmentInjector.injectJobManager(fragment, jobManagerProvider.get());
            GymInfoFragmentInjector.injectAppSettings(fragment, appSettingsProvider.get());
            GymInfoFragmentInjector.injectUserSession(fragment, userSessionProvider.get());
            return fragment;
        }

        private BankEditFragment injectBankEditFragment(BankEditFragment fragment) {
            BankEditFragmentInjector.injectProfileRepository(fragment, deviceSettingsProvider.get());
            BankEditFragmentInjector.injectBankDataSource(fragment, profileServiceProvider.get());
            BankEditFragmentInjector.injectSettingsProvider(fragment, userSessionProvider.get());
            BankEditFragmentInjector.injectUrlProvider(fragment, serviceUrlsProvider.get());
            return fragment;
        }

        /**
         * This job receives only the base members: message bus, preferences and auth service.
         * There are no job-specific setters.
         */
        private de.lorletec.core.jobs.auth.CheckEmailJob injectCheckEmailJob(de.lorletec.core.jobs.auth.CheckEmailJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectMessageBus(job, messageBusProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(job, appSettingsProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            return job;
        }

        /**
         * The profile API and user session are shared instances. The cache comes from
         * createUserCore() on each injection.
         */
        private de.lorletec.core.jobs.ai.TrainOnboardingJob injectTrainOnboardingJob(de.lorletec.core.jobs.ai.TrainOnboardingJob job) {
            de.lorletec.api.job.base.ResultJobInjector.injectAppSettings(job, appSettingsProvider.get());
            de.lorletec.api.job.base.ResultJobInjector.injectAuthService(job, authServiceProvider.get());
            de.lorletec.core.jobs.ai.ProfileJobInjector.setProfileApi(job, profileApiProvider.get());
            de.lorletec.core.jobs.ai.ProfileJobInjector.setCache(job, createUserCore());
            de.lorletec.core.jobs.ai.ProfileJobInjector.setSettings(job, userSessionProvider.get());
            return job;
        }

        // Builds the first group of scoped providers; the second group depends on these.
        private void initializeCore(AppModule appModule, ApiModule apiModule, Context context, r lifecycleOwner, Resources resources) {
            // InstanceFactory.create rejects a null instance, so a null context fails here rather
            // than at first use. Every factory below stores the provider object it is given at
            // create time, not a reference to the field. A field must therefore be assigned before
            // the line that passes it on. Moving a line above the one that assigns its input would
            // hand that factory a null provider.
            contextProvider = InstanceFactory.create(context);
            // Gson is held by DoubleCheck, so AppSettings, RemoteConfig, UserSession,
            // DeviceSettings, RestClient and LocalStore all share one instance. The raw-typed
            // local holds the same provider as the field.
            Provider gson = gsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(appModule));
            // appSettingsProvider is assigned inside this expression, and LocaleSettings depends
            // only on it. ProjectConfig on 358 and most later providers read the field, so it must
            // be set here first.
            localeSettingsProvider = DoubleCheck.provider(LocaleSettings_Factory.create(appSettingsProvider = DoubleCheck.provider(AppSettings_Factory.create(contextProvider, gson))));
            remoteConfigProvider = DoubleCheck.provider(AppModule_ProvideRemoteConfigFactory.create(appModule, contextProvider, gsonProvider));
            Provider projectConfig = projectConfigProvider = DoubleCheck.provider(ProjectConfig_Factory.create(contextProvider, appSettingsProvider));
            // UserSession takes the remoteConfig and projectConfig providers assigned on the two
            // lines above. The request interceptor on 360 takes this provider, so the order of 357
            // to 360 is fixed.
            Provider userSession = userSessionProvider = DoubleCheck.provider(AppModule_ProvideUserSessionFactory.create(appModule, contextProvider, appSettingsProvider, remoteConfigProvider, projectConfig, gsonProvider));
            requestInterceptorProvider = DoubleCheck.provider(ApiModule_ProvideRequestInterceptorFactory.create(apiModule, appSettingsProvider, localeSettingsProvider, userSession));
            // The client is held by DoubleCheck and needs only the module. The Downloader in
            // initializeServices takes this same provider, so REST calls and downloads use one
            // client instance.
            Provider httpClient = httpClientProvider = DoubleCheck.provider(ApiModule_ProvideHttpClientFactory.create(apiModule));
            // restClientProvider is assigned inside this expression. Every Api provider below
            // reads that field, so this line must stay ahead of them. RestClient takes the request
            // interceptor, so 360 must come first, and 360 in turn needs the userSession provider
            // from 359.
            authApiProvider = DoubleCheck.provider(ApiModule_ProvideAuthApiFactory.create(apiModule, restClientProvider = DoubleCheck.provider(ApiModule_ProvideRestClientFactory.create(apiModule, contextProvider, requestInterceptorProvider, httpClient, gsonProvider))));
            profileApiProvider = DoubleCheck.provider(ApiModule_ProvideProfileApiFactory.create(apiModule, restClientProvider));
            // Unlike its neighbours, this is the bare factory and is not wrapped in DoubleCheck.
            // Every get() on userCoreProvider therefore builds a new UserCore instead of sharing
            // one. The cast succeeds only while UserCore_Factory.create returns that type.
            UserCore_Factory userCoreFactory = (UserCore_Factory) (userCoreProvider = UserCore_Factory.create(gsonProvider));
            authServiceFitnessProvider = DoubleCheck.provider(AuthServiceFitness_Factory.create(authApiProvider, profileApiProvider, userSessionProvider, userCoreFactory));
            shopApiProvider = DoubleCheck.provider(ApiModule_ProvideShopApiFactory.create(apiModule, restClientProvider));
            // adApiProvider is assigned inline and is read only by AdService. AdService also needs
            // the userSession provider from 359.
            adServiceProvider = DoubleCheck.provider(AdService_Factory.create(adApiProvider = DoubleCheck.provider(ApiModule_ProvideAdApiFactory.create(apiModule, restClientProvider)), userSessionProvider));
            deviceSettingsProvider = DoubleCheck.provider(DeviceSettings_Factory.create(contextProvider, gsonProvider));
            // ServiceUrls takes deviceSettingsProvider, assigned on the line above.
            // ImageUrlResolver on 370 takes this provider, so the three lines must stay in this
            // order.
            Provider serviceUrls = serviceUrlsProvider = DoubleCheck.provider(ServiceUrls_Factory.create(AppInfo_Factory.create(), deviceSettingsProvider, appSettingsProvider, userSessionProvider));
            imageUrlResolverProvider = DoubleCheck.provider(ImageUrlResolver_Factory.create(appSettingsProvider, serviceUrls));
            projectApiProvider = DoubleCheck.provider(ApiModule_ProvideProjectApiFactory.create(apiModule, restClientProvider));
            refreshTokenApiProvider = DoubleCheck.provider(ApiModule_ProvideRefreshTokenApiFactory.create(apiModule, restClientProvider));
            // deviceApiProvider is assigned inline and is consumed only by DeviceRepository.
            // AuthService on 451 needs deviceRepositoryProvider.
            deviceRepositoryProvider = DoubleCheck.provider(ApiModule_ProvideDeviceRepositoryFactory.create(apiModule, deviceApiProvider = DoubleCheck.provider(ApiModule_ProvideDeviceApiFactory.create(apiModule, restClientProvider)), appSettingsProvider));
            // The job manager is assigned last and nothing in this method reads it.
            // initializeServices does read it, for LocalStore and LinkNavigator, so initializeCore
            // must run before initializeServices.
            jobManagerProvider = DoubleCheck.provider(AppModule_ProvideJobManagerFactory.create(appModule, contextProvider));
        }

        /**
         * Both members come from providers assigned in initializeServices. The date formatter is
         * the same one RelativeTimeFormatter wraps.
         */
        private PostView injectPostView(PostView view) {
            PostViewInjector.injectDateFormatter(view, dateFormatterProvider.get());
            PostViewInjector.injectImageLoader(view, imageLoaderProvider.get());
            return view;
        }

        private FullScreenPlayerActivity injectFullScreenPlayerActivity(FullScreenPlayerActivity activity) {
            de.lorletec.ui.base.ActivityInjector.injectAppSettings(activity, appSettingsProvider.get());
            de.lorletec.ui.base.ActivityInjector.injectUserSession(activity, DoubleCheck.lazy(userSessionProvider));
            de.lorletec.ui.base.ActivityInjector.injectJobManager(activity, DoubleCheck.lazy(jobManagerProvider));
            de.lorletec.ui.base.ActivityInjector.injectAuthService(activity, DoubleCheck.lazy(authServiceProvider));
            MessageBusActivityInjector.injectMessageBus(activity, messageBusProvider.get());
            de.lorletec.ui.videos.FullScreenPlayerAccessor.setPlayer(activity, jobManagerProvider.get());
            de.lorletec.ui.videos.FullScreenPlayerAccessor.setPlaylist(activity, playlistProvider.get());
            return activity;
        }

        private de.lorletec.core.jobs.news.GetNewsCitiesJob injectGetNewsCitiesJob(de.lorletec.core.jobs.news.GetNewsCitiesJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectMessageBus(job, messageBusProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(job, appSettingsProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            de.lorletec.core.jobs.news.GetNewsCitiesJobInjector.setNewsService(job, newsServiceProvider.get());
            return job;
        }

        /**
         * All three members are component-wide instances from DoubleCheck providers.
         */
        private PoiTitleAdapter injectPoiTitleAdapter(PoiTitleAdapter adapter) {
            PoiAdapterInjector.setEventBus(adapter, messageBusProvider.get());
            PoiAdapterInjector.setSearchService(adapter, jobManagerProvider.get());
            PoiAdapterInjector.setAppSettings(adapter, appSettingsProvider.get());
            return adapter;
        }

        private de.lorletec.ui.auth.fragment.RegisterFragment injectRegisterFragment(de.lorletec.ui.auth.fragment.RegisterFragment fragment) {
            de.lorletec.ui.base.BaseFragmentInjector.injectMessageBus(fragment, messageBusProvider.get());
            JobFragmentInjector.injectJobManager(fragment, jobManagerProvider.get());
            de.lorletec.ui.auth.fragment.RegisterFragmentInjector.injectProjectConfig(fragment, projectConfigProvider.get());
            de.lorletec.ui.auth.fragment.RegisterFragmentInjector.injectGson(fragment, gsonProvider.get());
            return fragment;
        }

        private de.lorletec.ui.profile.edit.BankDataFragment injectBankDataFragment(de.lorletec.ui.profile.edit.BankDataFragment fragment) {
            de.lorletec.ui.base.BaseFragmentInjector.injectMessageBus(fragment, messageBusProvider.get());
            JobFragmentInjector.injectJobManager(fragment, jobManagerProvider.get());
            de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectAppSettings(fragment, appSettingsProvider.get());
            de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectUserSession(fragment, userSessionProvider.get());
            return fragment;
        }

        /**
         * Base authenticated-job members come first, then the profile API built on the shared
         * RestClient.
         */
        private de.lorletec.core.jobs.routines.LoadRoutinesJob injectLoadRoutinesJob(de.lorletec.core.jobs.routines.LoadRoutinesJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectMessageBus(job, messageBusProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(job, appSettingsProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            de.lorletec.core.jobs.routines.LoadRoutinesJobInjector.setProfileApi(job, profileApiProvider.get());
            return job;
        }

        private de.lorletec.ui.profile.edit.training.MuscleDistributionFragment injectMuscleDistributionFragment(de.lorletec.ui.profile.edit.training.MuscleDistributionFragment fragment) {
            de.lorletec.ui.base.BaseFragmentInjector.injectMessageBus(fragment, messageBusProvider.get());
            JobFragmentInjector.injectJobManager(fragment, jobManagerProvider.get());
            de.lorletec.ui.profile.edit.training.MuscleDistributionFragmentInjector.injectAppSettings(fragment, appSettingsProvider.get());
            de.lorletec.ui.profile.edit.training.MuscleDistributionFragmentInjector.injectProjectConfig(fragment, projectConfigProvider.get());
            de.lorletec.ui.profile.edit.training.MuscleDistributionFragmentInjector.injectUserSession(fragment, userSessionProvider.get());
            return fragment;
        }

        // Builds the second group of scoped providers on top of those from initializeCore.
        private void initializeServices(AppModule appModule, ApiModule apiModule, Context context, r lifecycleOwner, Resources resources) {
            // Reads the appSettings, remoteConfig, jobManager and gson providers that
            // initializeCore assigned. Calling this method first would pass null providers to
            // LocalStore.
            localStoreProvider = DoubleCheck.provider(LocalStore_Factory.create(appSettingsProvider, remoteConfigProvider, jobManagerProvider, gsonProvider));
            deviceInfoProvider = DoubleCheck.provider(DeviceInfo_Factory.create(contextProvider));
            poiApiProvider = DoubleCheck.provider(ApiModule_ProvidePoiApiFactory.create(apiModule, restClientProvider));
            // lifecycleOwnerProvider is created inside this argument list, and UserRepository is
            // its only consumer here. UserRepository is DoubleCheck-wrapped, so it is built at
            // most once, from the lifecycleOwner given to this method. The (Provider) cast changes
            // only the static type, not the instance.
            Provider userRepository = userRepositoryProvider = DoubleCheck.provider(AppModule_ProvideUserRepositoryFactory.create(appModule, lifecycleOwnerProvider = InstanceFactory.create(lifecycleOwner), userSessionProvider, (Provider) appSettingsProvider, remoteConfigProvider, userCoreProvider, projectApiProvider, profileApiProvider, localStoreProvider, requestInterceptorProvider));
            poiServiceProvider = DoubleCheck.provider(PoiService_Factory.create(poiApiProvider, userRepository, localeSettingsProvider));
            integrationsApiProvider = DoubleCheck.provider(ApiModule_ProvideIntegrationsApiFactory.create(apiModule, restClientProvider));
            Provider healthApi = healthApiProvider = DoubleCheck.provider(ApiModule_ProvideHealthApiFactory.create(apiModule, restClientProvider));
            // AuthService takes 22 providers, and each one must already be assigned. This is why
            // localStore, deviceInfo, poiService, integrationsApi and healthApi are set on the
            // lines above. ProfileService on 458 takes authServiceProvider in turn, so it must
            // stay below this line.
            authServiceProvider = DoubleCheck.provider(AuthService_Factory.create(contextProvider, authApiProvider, authServiceFitnessProvider, shopApiProvider, adServiceProvider, imageUrlResolverProvider, projectApiProvider, refreshTokenApiProvider, profileApiProvider, deviceRepositoryProvider, localStoreProvider, deviceSettingsProvider, requestInterceptorProvider, appSettingsProvider, remoteConfigProvider, userCoreProvider, localeSettingsProvider, deviceInfoProvider, userSessionProvider, poiServiceProvider, integrationsApiProvider,
                    healthApi));
            courseApiProvider = DoubleCheck.provider(ApiModule_ProvideCourseApiFactory.create(apiModule, restClientProvider));
            newsApiProvider = DoubleCheck.provider(ApiModule_ProvideNewsApiFactory.create(apiModule, restClientProvider));
            Provider eventRouter = eventRouterProvider = DoubleCheck.provider(EventRouter_Factory.create());
            // ProfileSynchronizer takes the EventRouter provider from 455, which has no inputs of
            // its own. The (Provider) casts change only the static type.
            profileSynchronizerProvider = DoubleCheck.provider(ProfileSynchronizer_Factory.create((Provider) profileApiProvider, userSessionProvider, remoteConfigProvider, eventRouter, (Provider) appSettingsProvider));
            // MessageBus is set here, before LinkNavigator on 467, which takes it. Most inject
            // methods also read it, so no member injection may happen before initializeServices
            // completes.
            messageBusProvider = DoubleCheck.provider(AppModule_ProvideMessageBusFactory.create(appModule));
            // ProfileService needs both authServiceProvider and userRepositoryProvider, so it has
            // to come after 447 and 451.
            profileServiceProvider = DoubleCheck.provider(ProfileService_Factory.create(profileApiProvider, localStoreProvider, userCoreProvider, integrationsApiProvider, poiServiceProvider, projectApiProvider, deviceSettingsProvider, appSettingsProvider, remoteConfigProvider, localeSettingsProvider, authServiceProvider, userRepositoryProvider));
            contentApiProvider = DoubleCheck.provider(ApiModule_ProvideContentApiFactory.create(apiModule, restClientProvider));
            bookingApiProvider = DoubleCheck.provider(ApiModule_ProvideBookingApiFactory.create(apiModule, restClientProvider));
            paymentApiProvider = DoubleCheck.provider(ApiModule_ProvidePaymentApiFactory.create(apiModule, restClientProvider));
            subscriptionApiProvider = DoubleCheck.provider(ApiModule_ProvideSubscriptionApiFactory.create(apiModule, restClientProvider));
            downloaderProvider = DoubleCheck.provider(Downloader_Factory.create(contextProvider, httpClientProvider));
            imageLoaderProvider = DoubleCheck.provider(ImageLoader_Factory.create(contextProvider));
            // dateFormatterProvider is assigned inside the argument. As a result,
            // RelativeTimeFormatter and every direct DateFormatter consumer, such as PostView and
            // CommentsAdapter, share one formatter.
            relativeTimeFormatterProvider = DoubleCheck.provider(RelativeTimeFormatter_Factory.create(dateFormatterProvider = DoubleCheck.provider(AppModule_ProvideDateFormatterFactory.create(appModule))));
            linkHandlerProvider = DoubleCheck.provider(LinkHandler_Factory.create());
            // LinkNavigator reads the jobManager provider from initializeCore and the messageBus
            // provider from 457.
            linkNavigatorProvider = DoubleCheck.provider(LinkNavigator_Factory.create(jobManagerProvider, appSettingsProvider, messageBusProvider));
        }

        /**
         * Every member except the user core comes from a DoubleCheck provider. The user core is
         * produced by createUserCore() for each fragment injected.
         */
        private FeedFragment injectFeedFragment(FeedFragment fragment) {
            FeedFragmentInjector.injectTimeFormatter(fragment, relativeTimeFormatterProvider.get());
            FeedFragmentInjector.injectJobManager(fragment, jobManagerProvider.get());
            FeedFragmentInjector.injectMessageBus(fragment, messageBusProvider.get());
            FeedFragmentInjector.injectAppSettings(fragment, appSettingsProvider.get());
            FeedFragmentInjector.injectUserSession(fragment, userSessionProvider.get());
            FeedFragmentInjector.injectLinkHandler(fragment, linkHandlerProvider.get());
            FeedFragmentInjector.injectUserCore(fragment, createUserCore());
            return fragment;
        }

        /**
         * Base activity members come first. The gallery then receives the job manager, image URL
         * resolver, user session and image loader eagerly. As a result, the lazily injected job
         * manager and session are already built by the time injection returns.
         */
        private GalleryActivity injectGalleryActivity(GalleryActivity activity) {
            de.lorletec.ui.base.ActivityInjector.injectAppSettings(activity, appSettingsProvider.get());
            de.lorletec.ui.base.ActivityInjector.injectUserSession(activity, DoubleCheck.lazy(userSessionProvider));
            de.lorletec.ui.base.ActivityInjector.injectJobManager(activity, DoubleCheck.lazy(jobManagerProvider));
            de.lorletec.ui.base.ActivityInjector.injectAuthService(activity, DoubleCheck.lazy(authServiceProvider));
            MessageBusActivityInjector.injectMessageBus(activity, messageBusProvider.get());
            de.lorletec.ui.image.GalleryActivityInjector.injectJobManager(activity, jobManagerProvider.get());
            de.lorletec.ui.image.GalleryActivityInjector.injectImageUrlResolver(activity, imageUrlResolverProvider.get());
            de.lorletec.ui.image.GalleryActivityInjector.injectUserSession(activity, userSessionProvider.get());
            de.lorletec.ui.image.GalleryActivityInjector.injectImageLoader(activity, imageLoaderProvider.get());
            return activity;
        }

        private de.lorletec.core.jobs.news.GetNewsPollJob injectGetNewsPollJob(de.lorletec.core.jobs.news.GetNewsPollJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectMessageBus(job, messageBusProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(job, appSettingsProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            de.lorletec.core.jobs.news.GetNewsPollJobInjector.setNewsService(job, newsServiceProvider.get());
            return job;
        }

        private de.lorletec.ui.profile.edit.training.BodyDataFragment injectBodyDataFragment(de.lorletec.ui.profile.edit.training.BodyDataFragment fragment) {
            de.lorletec.ui.base.BaseFragmentInjector.injectMessageBus(fragment, messageBusProvider.get());
            JobFragmentInjector.injectJobManager(fragment, jobManagerProvider.get());
            de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectAppSettings(fragment, appSettingsProvider.get());
            de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectUserSession(fragment, userSessionProvider.get());
            return fragment;
        }

        private de.lorletec.ui.auth.fragment.RegisterCodeFragment injectRegisterCodeFragment(de.lorletec.ui.auth.fragment.RegisterCodeFragment fragment) {
            de.lorletec.ui.auth.fragment.FragmentThemeSetterAlt.setTheme(fragment, userSessionProvider.get());
            return fragment;
        }

        /**
         * The view model receives only the shared image loader, which is built from the context
         * alone.
         */
        private EventStarViewModel injectEventStarViewModel(EventStarViewModel viewModel) {
            EventStarViewModelInjector.setImageLoader(viewModel, imageLoaderProvider.get());
            return viewModel;
        }
    }
}
