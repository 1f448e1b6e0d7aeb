package app.di;

import android.content.Context;

import de.lorletec.beacons.ui.SearchHrActivity;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.AlbumApi;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.api.service.CategoryService;
import de.lorletec.core.api.service.CourseService;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.api.service.UserService;
import de.lorletec.core.jobs.profile.GetPoiMembersJob;
import de.lorletec.core.jobs.profile.MediaUploadJob;
import de.lorletec.core.jobs.profile.MediaUploadJobInjector;
import de.lorletec.core.jobs.profile.VideoUploadJob;
import de.lorletec.core.jobs.profile.VideoUploadInjector;
import de.lorletec.core.service.ImageUploadService;
import de.lorletec.ui.ai.ProfessionalProgramsActivity;
import de.lorletec.ui.base.ActivityBusInjector;
import de.lorletec.ui.base.TitleLayoutHelper;
import de.lorletec.ui.gyms.courses.CoursesScheduleActivity;
import de.lorletec.ui.home.blocks.ai.AiProgressActivity;
import de.lorletec.ui.home.blocks.ai.AiScanMealActivity;
import de.lorletec.ui.importData.ImportActivity;
import de.lorletec.ui.importData.work.ImportDataWorker;
import de.lorletec.ui.importData.work.ImportDataWorkerPeriodic;
import de.lorletec.ui.profile.ProfileActivitiesAdapter;

import app.callback.UserSettings2;

import app.feed.PrettyTimeFormatter;
import app.feed.ServiceUrls;

import app.api.SubscriptionApi;

/**
 * Holds the component implementation. The enclosing class has no members of its own besides it.
 */
public final class AppComponent2 {
  // Members injection for the app's activities, fragments, jobs, workers and services.
  private static final class ComponentImpl implements AppComponent {
    /**
     * Every field below must be assigned before any inject method reads it. Calling get() on an
     * unset field throws a NullPointerException at the first injection that uses it.
     */
    ki.e_2<app.pusher.PusherManager> pusherManager;

    ki.e_2<PoiApi> poiApi;

    ki.e_2<PoiService> poiService;

    ki.e_2<HealthApi> healthApi;

    ki.e_2<AuthService> authService;

    ki.e_2<NewsApi> newsApi;

    ki.e_2<app.cache2.CacheManager> cacheManager;

    ki.e_2<xv.c_2> eventBus;

    ki.e_2<ProfileService> profileService;

    ki.e_2<app.image.GlideUtils> glideUtils;

    ki.e_2<PrettyTimeFormatter> prettyTimeFormatter;

    ki.e_2<ActivityApi> activityApi;

    ki.e_2<Context> context;

    ki.e_2<com.google.gson.Gson> gson;

    ki.e_2<ConversationApi> conversationApi;

    ki.e_2<app.nav.PreferenceStore> preferenceStore;

    ki.e_2<app.country.CountrySettings> countrySettings;

    ki.e_2<app.profile.ProfileStore> profileStore;

    ki.e_2<ActivityService> activityService;

    ki.e_2<app.country.ThemeManager> themeManager;

    ki.e_2<UserSettings2> userSettings;

    ki.e_2<UserService> userService;

    ki.e_2<ProfileApi> profileApi;

    ki.e_2<CategoryService> categoryService;

    ki.e_2<SubscriptionApi> subscriptionApi;

    ki.e_2<app.nav.AuthDataStore> authDataStore;

    ki.e_2<ServiceUrls> serviceUrls;

    ki.e_2<CourseService> courseService;

    ki.e_2<AlbumApi> albumApi;

    ki.e_2<t5.k_2> screenHelper;

    private final ComponentImpl self = this;

    /**
     * Each inject method sets members on the instance it is given and returns that same instance,
     * so a caller can inject and use the result in one expression. No method here checks instance
     * for null before handing it to the setters.
     */
    private ImageUploadService injectImageUploadService(ImageUploadService instance) {
      de.lorletec.core.service.UploadServiceHelper.setNotifier(instance, eventBus.get());
      return instance;
    }

    /**
     * This is a result-style job. The base level gets only prefs and the auth service, and no
     * event bus is set, unlike the jobs that go through BaseJobInjector. The club-level members
     * are set after the base ones.
     */
    private app.inject.MagiclineSyncErrorsJob injectMagiclineSyncErrorsJob(app.inject.MagiclineSyncErrorsJob instance) {
      de.lorletec.api.job.base.ResultJobInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.api.job.base.ResultJobInjector.injectAuthService(instance, authService.get());
      app.inject.ClubInjector.injectProfileApi(instance, profileApi.get());
      app.inject.ClubInjector.injectUserSettings(instance, userSettings.get());
      return instance;
    }

    /**
     * This is the settings-fragment chain: event bus and screen helper for the base fragment, then
     * prefs and user settings for the settings level. Among the settings fragments here, only this
     * one also receives the auth service.
     */
    private de.lorletec.ui.profile.edit.PrivacySettingsFragment injectPrivacySettingsFragment(
        de.lorletec.ui.profile.edit.PrivacySettingsFragment instance) {
      de.lorletec.ui.base.BaseFragmentInjector.injectEventBus(instance, eventBus.get());
      TitleLayoutHelper.injectScreenHelper(instance, screenHelper.get());
      de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectUserSettings(instance, userSettings.get());
      de.lorletec.ui.profile.edit.AuthServiceInjector.injectAuthService(instance, authService.get());
      return instance;
    }

    private SearchHrActivity injectSearchHrActivity(SearchHrActivity instance) {
      de.lorletec.beacons.ui.SearchHrActivityInjector.setUserSettings(instance, userSettings.get());
      return instance;
    }

    /**
     * Jobs are filled in three levels, in a fixed order: base job (event bus), authenticated job
     * (prefs, auth service), then the job's own members. Every job below that uses BaseJobInjector
     * follows this order, so keep it when adding one.
     */
    private de.lorletec.core.jobs.user.ChangeEmailJob injectChangeEmailJob(
        de.lorletec.core.jobs.user.ChangeEmailJob instance) {
      de.lorletec.api.job.base.BaseJobInjector.injectEventBus(instance, eventBus.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      de.lorletec.core.jobs.user.ChangeEmailJobInjector.setUserService(instance, userService.get());
      de.lorletec.core.jobs.user.ChangeEmailJobInjector.setSettings(instance, userSettings.get());
      de.lorletec.core.jobs.user.ChangeEmailJobInjector.setAuthDataStore(instance, authDataStore.get());
      // createUserCore() is called on every injection, and its result is not kept on this
      // component. Each job gets whatever that call returns at that moment.
      de.lorletec.core.jobs.user.ChangeEmailJobInjector.setApiUtils(instance, createUserCore());
      return instance;
    }

    private app.profile.edit.PrivacyAdapter injectPrivacyAdapter(app.profile.edit.PrivacyAdapter instance) {
      app.profile.edit.SettingsInjector.injectSettings(instance, userSettings.get());
      return instance;
    }

    private app.schedule.CourseScheduleAdapter injectCourseScheduleAdapter(app.schedule.CourseScheduleAdapter instance) {
      app.schedule.CourseScheduleInjector.injectImageLoader(instance, glideUtils.get());
      return instance;
    }

    private de.lorletec.core.jobs.course.BookingJob injectCourseJob(de.lorletec.core.jobs.course.BookingJob instance) {
      de.lorletec.api.job.base.BaseJobInjector.injectEventBus(instance, eventBus.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      de.lorletec.core.jobs.course.BookingJobInjector.injectService(instance, courseService.get());
      return instance;
    }

    private GetPoiMembersJob injectPoiMembersJob(GetPoiMembersJob instance) {
      de.lorletec.api.job.base.BaseJobInjector.injectEventBus(instance, eventBus.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      de.lorletec.core.jobs.profile.GetPoiMembersJobInjector.injectProfileService(instance, profileService.get());
      return instance;
    }

    /**
     * This is the activity chain. The base-activity setters receive ki.a_2.b(...) of the user
     * settings, screen helper and auth service fields rather than a value from get(). Prefs and
     * the event bus are read with get() here. Keep each setter paired with the form it takes.
     */
    private ImportActivity injectImportActivity(ImportActivity instance) {
      de.lorletec.ui.base.BaseActivityInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.ui.base.BaseActivityInjector.injectUserSettings(instance, ki.a_2.b(userSettings));
      de.lorletec.ui.base.BaseActivityInjector.injectScreenHelper(instance, ki.a_2.b(screenHelper));
      de.lorletec.ui.base.BaseActivityInjector.injectAuthService(instance, ki.a_2.b(authService));
      ActivityBusInjector.injectEventBus(instance, eventBus.get());
      // screenHelper is set a second time, through the binding-activity level and with get(), so
      // both levels receive it.
      de.lorletec.ui.base.BaseBindingActivityInjector.injectScreenHelper(instance, screenHelper.get());
      app.importui.ImportActivityAccessor.injectThemeManager(instance, themeManager.get());
      return instance;
    }

    private app.profile.magicline.PendingChangesFragment injectPendingChangesFragment(
        app.profile.magicline.PendingChangesFragment instance) {
      de.lorletec.ui.base.BaseFragmentInjector.injectEventBus(instance, eventBus.get());
      TitleLayoutHelper.injectScreenHelper(instance, screenHelper.get());
      de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectUserSettings(instance, userSettings.get());
      return instance;
    }

    private de.lorletec.ui.profile.edit.ProfessionalSettingsFragment injectProfessionalSettingsFragment(
        de.lorletec.ui.profile.edit.ProfessionalSettingsFragment instance) {
      de.lorletec.ui.base.BaseFragmentInjector.injectEventBus(instance, eventBus.get());
      TitleLayoutHelper.injectScreenHelper(instance, screenHelper.get());
      de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectUserSettings(instance, userSettings.get());
      return instance;
    }

    private de.lorletec.core.jobs.poi.SearchPoisJob injectPoiJob(de.lorletec.core.jobs.poi.SearchPoisJob instance) {
      de.lorletec.api.job.base.BaseJobInjector.injectEventBus(instance, eventBus.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      de.lorletec.core.jobs.poi.SearchPoisJobInjector.injectPoiService(instance, poiService.get());
      de.lorletec.core.jobs.poi.SearchPoisJobInjector.injectProfileService(instance, profileService.get());
      // themeManager is the value that fills this job's configuration slot.
      de.lorletec.core.jobs.poi.SearchPoisJobInjector.injectConfiguration(instance, themeManager.get());
      return instance;
    }

    private de.lorletec.core.jobs.vacations.UpdateVacationJob injectVacationsJob(
        de.lorletec.core.jobs.vacations.UpdateVacationJob instance) {
      de.lorletec.api.job.base.BaseJobInjector.injectEventBus(instance, eventBus.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      de.lorletec.core.jobs.vacations.UpdateVacationJobInjector.setProfileService(instance, profileService.get());
      return instance;
    }

    /**
     * This is a result-style job like the sync-errors job, so no event bus is set. The export
     * setters receive the conversation and activity APIs.
     */
    private de.lorletec.core.jobs.privacy.AiPrivacyJob injectPrivacyJob(
        de.lorletec.core.jobs.privacy.AiPrivacyJob instance) {
      de.lorletec.api.job.base.ResultJobInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.api.job.base.ResultJobInjector.injectAuthService(instance, authService.get());
      de.lorletec.core.jobs.privacy.ExportJobApiInjector.setConversationApi(instance, conversationApi.get());
      de.lorletec.core.jobs.privacy.ExportJobApiInjector.setActivityApi(instance, activityApi.get());
      return instance;
    }

    /**
     * Only the four listed members are set here. Unlike the settings fragments, this fragment gets
     * no event bus or screen helper. createJobsCore() runs on every injection, and its result is
     * not held by this component.
     */
    private de.lorletec.ui.gyms.courses.CoursesFragment injectCoursesFragment(
        de.lorletec.ui.gyms.courses.CoursesFragment instance) {
      de.lorletec.ui.gyms.courses.CoursesFragmentInjector.setJobManager(instance, createJobsCore());
      de.lorletec.ui.gyms.courses.CoursesFragmentInjector.setPreferenceStore(instance, preferenceStore.get());
      de.lorletec.ui.gyms.courses.CoursesFragmentInjector.setUserSettings(instance, userSettings.get());
      de.lorletec.ui.gyms.courses.CoursesFragmentInjector.setServiceUrls(instance, serviceUrls.get());
      return instance;
    }

    /**
     * This job skips the authenticated level. It gets the event bus from the base job level, then
     * its prefs through its own setter rather than AuthenticatedJobInjector, and it receives no
     * auth service.
     */
    private de.lorletec.api.job.GetCalculateLinkJob injectApiJob(
        de.lorletec.api.job.GetCalculateLinkJob instance) {
      de.lorletec.api.job.base.BaseJobInjector.injectEventBus(instance, eventBus.get());
      de.lorletec.api.job.GetCalculateLinkMembersInjector.setApi(instance, subscriptionApi.get());
      de.lorletec.api.job.GetCalculateLinkMembersInjector.setPrefs(instance, preferenceStore.get());
      return instance;
    }

    private de.lorletec.core.jobs.poi.NewsListJob injectPoiSyncJob(de.lorletec.core.jobs.poi.NewsListJob instance) {
      de.lorletec.api.job.base.BaseJobInjector.injectEventBus(instance, eventBus.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      de.lorletec.core.jobs.poi.NewsListJobInjector.injectNewsApi(instance, newsApi.get());
      return instance;
    }

    /**
     * All five members come through this fragment's own setters, and no base-fragment injector is
     * called.
     */
    private app.importui.ImportAuthFragment injectImportAuthFragment(app.importui.ImportAuthFragment instance) {
      app.importui.ImportAuthFragmentInjector.setSettings(instance, userSettings.get());
      app.importui.ImportAuthFragmentInjector.setServiceUrls(instance, serviceUrls.get());
      app.importui.ImportAuthFragmentInjector.setScreenHelper(instance, screenHelper.get());
      app.importui.ImportAuthFragmentInjector.setEventBus(instance, eventBus.get());
      app.importui.ImportAuthFragmentInjector.setPreferenceStore(instance, preferenceStore.get());
      return instance;
    }

    /**
     * This has the same result-job shape as the sync-errors job, with the coach-level setters in
     * place of the club-level ones. Both receive profileApi and userSettings.
     */
    private app.inject.PendingChangesJob injectPendingChangesJob(app.inject.PendingChangesJob instance) {
      de.lorletec.api.job.base.ResultJobInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.api.job.base.ResultJobInjector.injectAuthService(instance, authService.get());
      app.inject.CoachInjector.injectProfileApi(instance, profileApi.get());
      app.inject.CoachInjector.injectUserSettings(instance, userSettings.get());
      return instance;
    }

    /**
     * Only the four base-activity members are set; this screen receives nothing of its own here.
     */
    private ProfessionalProgramsActivity injectProfessionalProgramsActivity(ProfessionalProgramsActivity instance) {
      de.lorletec.ui.base.BaseActivityInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.ui.base.BaseActivityInjector.injectUserSettings(instance, ki.a_2.b(userSettings));
      de.lorletec.ui.base.BaseActivityInjector.injectScreenHelper(instance, ki.a_2.b(screenHelper));
      de.lorletec.ui.base.BaseActivityInjector.injectAuthService(instance, ki.a_2.b(authService));
      return instance;
    }

    private de.lorletec.core.jobs.poi.SearchPoiTitlesJob injectPoiLoadJob(
        de.lorletec.core.jobs.poi.SearchPoiTitlesJob instance) {
      de.lorletec.api.job.base.BaseJobInjector.injectEventBus(instance, eventBus.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      de.lorletec.core.jobs.poi.SearchPoiTitlesJobInjector.injectPoiService(instance, poiService.get());
      // As in the POI search job, themeManager fills the configuration slot.
      de.lorletec.core.jobs.poi.SearchPoiTitlesJobInjector.injectConfiguration(instance, themeManager.get());
      return instance;
    }

    private MediaUploadJob injectProfileJob(MediaUploadJob instance) {
      de.lorletec.api.job.base.BaseJobInjector.injectEventBus(instance, eventBus.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      MediaUploadJobInjector.injectProfileService(instance, profileService.get());
      return instance;
    }

    /**
     * The base-activity members come first, then this screen's own: the profile store, the pusher
     * manager and gson.
     */
    private AiProgressActivity injectAiProgressActivity(AiProgressActivity instance) {
      de.lorletec.ui.base.BaseActivityInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.ui.base.BaseActivityInjector.injectUserSettings(instance, ki.a_2.b(userSettings));
      de.lorletec.ui.base.BaseActivityInjector.injectScreenHelper(instance, ki.a_2.b(screenHelper));
      de.lorletec.ui.base.BaseActivityInjector.injectAuthService(instance, ki.a_2.b(authService));
      de.lorletec.ui.home.blocks.ai.AiProgressSetters.setProfileStore(instance, profileStore.get());
      de.lorletec.ui.home.blocks.ai.AiProgressSetters.setPusherManager(instance, pusherManager.get());
      de.lorletec.ui.home.blocks.ai.AiProgressSetters.setGson(instance, gson.get());
      return instance;
    }

    /**
     * The base-activity members come first, then this screen's own: the theme manager, service
     * URLs and a job manager. The job manager comes from createJobsCore(), which is called again
     * for each activity injected.
     */
    private CoursesScheduleActivity injectCoursesScheduleActivity(CoursesScheduleActivity instance) {
      de.lorletec.ui.base.BaseActivityInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.ui.base.BaseActivityInjector.injectUserSettings(instance, ki.a_2.b(userSettings));
      de.lorletec.ui.base.BaseActivityInjector.injectScreenHelper(instance, ki.a_2.b(screenHelper));
      de.lorletec.ui.base.BaseActivityInjector.injectAuthService(instance, ki.a_2.b(authService));
      de.lorletec.ui.gyms.courses.CoursesScheduleActivityInjector.setThemeManager(instance, themeManager.get());
      de.lorletec.ui.gyms.courses.CoursesScheduleActivityInjector.setServiceUrls(instance, serviceUrls.get());
      de.lorletec.ui.gyms.courses.CoursesScheduleActivityInjector.setJobManager(instance, createJobsCore());
      return instance;
    }

    private de.lorletec.core.jobs.category.CategorySectionsJob injectCategoryJob(
        de.lorletec.core.jobs.category.CategorySectionsJob instance) {
      de.lorletec.api.job.base.BaseJobInjector.injectEventBus(instance, eventBus.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      de.lorletec.core.jobs.category.CategorySectionsJobInjector.injectCategoryService(instance, categoryService.get());
      return instance;
    }

    private de.lorletec.core.jobs.poi.PoiPhotoListJob injectPoiRefreshJob(
        de.lorletec.core.jobs.poi.PoiPhotoListJob instance) {
      de.lorletec.api.job.base.BaseJobInjector.injectEventBus(instance, eventBus.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      de.lorletec.core.jobs.poi.PoiPhotoListJobInjector.injectPoiService(instance, poiService.get());
      return instance;
    }

    /**
     * The worker's members all come through its own setters. gson alone is passed through
     * ki.a_2.b, and the others through get(). createUserCore() is called here too, once per worker
     * injection.
     */
    private ImportDataWorker injectImportDataWorker(ImportDataWorker instance) {
      de.lorletec.ui.importData.work.ImportDataWorkerInjector.setActivityApi(instance, activityApi.get());
      de.lorletec.ui.importData.work.ImportDataWorkerInjector.setUserSettings(instance, userSettings.get());
      de.lorletec.ui.importData.work.ImportDataWorkerInjector.setPreferenceStore(instance, preferenceStore.get());
      de.lorletec.ui.importData.work.ImportDataWorkerInjector.setApiUtils(instance, createUserCore());
      de.lorletec.ui.importData.work.ImportDataWorkerInjector.setGson(instance, ki.a_2.b(gson));
      return instance;
    }

    private de.lorletec.ui.dialog.MagiclineReferralFragment injectDialogFragment(
        de.lorletec.ui.dialog.MagiclineReferralFragment instance) {
      de.lorletec.ui.dialog.OwnerFieldSetter.setUserSettings(instance, userSettings.get());
      return instance;
    }

    private app.partners.ProfessionalsFilterDialog injectProfessionalsFilterDialog(app.partners.ProfessionalsFilterDialog instance) {
      app.partners.RecyclerInjector.injectThemeManager(instance, themeManager.get());
      return instance;
    }

    private de.lorletec.core.jobs.tags.TagStreamJob injectTagsJob(de.lorletec.core.jobs.tags.TagStreamJob instance) {
      de.lorletec.api.job.base.BaseJobInjector.injectEventBus(instance, eventBus.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      // The tag stream job's API slot is filled with poiApi.
      de.lorletec.core.jobs.tags.TagStreamJobInjector.setApi(instance, poiApi.get());
      de.lorletec.core.jobs.tags.TagStreamJobInjector.setPrettyTime(instance, prettyTimeFormatter.get());
      return instance;
    }

    private VideoUploadJob injectProfileSyncJob(VideoUploadJob instance) {
      de.lorletec.api.job.base.BaseJobInjector.injectEventBus(instance, eventBus.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      VideoUploadInjector.setService(instance, profileService.get());
      return instance;
    }

    private AiScanMealActivity injectAiScanMealActivity(AiScanMealActivity instance) {
      de.lorletec.ui.home.blocks.ai.AiScanMealSetters.setServiceUrls(instance, serviceUrls.get());
      return instance;
    }

    private de.lorletec.core.jobs.activity.ActivityJob injectActivityJob(
        de.lorletec.core.jobs.activity.ActivityJob instance) {
      de.lorletec.api.job.base.BaseJobInjector.injectEventBus(instance, eventBus.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      de.lorletec.core.jobs.activity.ActivityJobInjector.injectActivityService(instance, activityService.get());
      de.lorletec.core.jobs.activity.ActivityJobInjector.injectApiUtils(instance, createUserCore());
      return instance;
    }

    /**
     * This job takes the most members of any here, all set after the base and authenticated levels
     * in the usual order.
     */
    private de.lorletec.core.jobs.category.CategoriesJob injectCategoryRefreshJob(
        de.lorletec.core.jobs.category.CategoriesJob instance) {
      de.lorletec.api.job.base.BaseJobInjector.injectEventBus(instance, eventBus.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      de.lorletec.core.jobs.category.CategoriesJobInjector.injectCategoryService(instance, categoryService.get());
      de.lorletec.core.jobs.category.CategoriesJobInjector.injectNewsApi(instance, newsApi.get());
      de.lorletec.core.jobs.category.CategoriesJobInjector.injectUserSettings(instance, userSettings.get());
      de.lorletec.core.jobs.category.CategoriesJobInjector.injectCountrySettings(instance, countrySettings.get());
      de.lorletec.core.jobs.category.CategoriesJobInjector.injectProfileService(instance, profileService.get());
      return instance;
    }

    private de.lorletec.core.jobs.poi.PoiActivityPhotosJob injectPoiUpdateJob(
        de.lorletec.core.jobs.poi.PoiActivityPhotosJob instance) {
      de.lorletec.api.job.base.BaseJobInjector.injectEventBus(instance, eventBus.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      de.lorletec.core.jobs.poi.PoiActivityPhotosJobInjector.injectPoiService(instance, poiService.get());
      return instance;
    }

    /**
     * Only the preference store is set for the periodic worker.
     */
    private ImportDataWorkerPeriodic injectImportDataWorkerPeriodic(ImportDataWorkerPeriodic instance) {
      de.lorletec.ui.importData.work.PeriodicWorkerInjector.setPreferenceStore(instance, preferenceStore.get());
      return instance;
    }

    /**
     * This is the same four-member settings chain as the pending-changes and professional settings
     * fragments, without the auth service.
     */
    private app.profile.magicline.SyncErrorsFragment injectSyncErrorsFragment(
        app.profile.magicline.SyncErrorsFragment instance) {
      de.lorletec.ui.base.BaseFragmentInjector.injectEventBus(instance, eventBus.get());
      TitleLayoutHelper.injectScreenHelper(instance, screenHelper.get());
      de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectUserSettings(instance, userSettings.get());
      return instance;
    }

    private ProfileActivitiesAdapter injectProfileActivitiesAdapter(ProfileActivitiesAdapter instance) {
      de.lorletec.ui.profile.ProfileActivitiesAdapterInjector.setPreferenceStore(instance, preferenceStore.get());
      de.lorletec.ui.profile.ProfileActivitiesAdapterInjector.setGlideUtils(instance, glideUtils.get());
      return instance;
    }

    /**
     * This fragment's screen helper goes through BaseBindingFragment2Injector, not
     * TitleLayoutHelper as the settings fragments use. Service URLs and country settings are
     * passed through ki.a_2.b, and the rest use get(). createJobsCore() is called once for each
     * injection.
     */
    private de.lorletec.ui.auth.fragment.RegisterSelectFragment2 injectAuthFragment(
        de.lorletec.ui.auth.fragment.RegisterSelectFragment2 instance) {
      de.lorletec.ui.base.BaseFragmentInjector.injectEventBus(instance, eventBus.get());
      de.lorletec.ui.base.BaseBindingFragment2Injector.injectScreenHelper(instance, screenHelper.get());
      de.lorletec.ui.auth.fragment.AuthFragmentFieldSetters.setJobManager(instance, createJobsCore());
      de.lorletec.ui.auth.fragment.AuthFragmentFieldSetters.setGson(instance, gson.get());
      de.lorletec.ui.auth.fragment.AuthFragmentFieldSetters.setUserSettings(instance, userSettings.get());
      de.lorletec.ui.auth.fragment.AuthFragmentFieldSetters.setPreferenceStore(instance, preferenceStore.get());
      de.lorletec.ui.auth.fragment.AuthFragmentFieldSetters.setServiceUrls(instance, ki.a_2.b(serviceUrls));
      de.lorletec.ui.auth.fragment.AuthFragmentFieldSetters.setCountrySettings(instance, ki.a_2.b(countrySettings));
      return instance;
    }

    private de.lorletec.core.jobs.vacations.VacationActionJob injectVacationActionJob(
        de.lorletec.core.jobs.vacations.VacationActionJob instance) {
      de.lorletec.api.job.base.BaseJobInjector.injectEventBus(instance, eventBus.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      de.lorletec.core.jobs.vacations.VacationActionJobInjector.injectProfileApi(instance, profileApi.get());
      return instance;
    }

    /**
     * This is a result-style job: base prefs and auth service, no event bus, then the four
     * health-level members.
     */
    private de.lorletec.core.jobs.ai.AiTrainingJob injectAiJob(de.lorletec.core.jobs.ai.AiTrainingJob instance) {
      de.lorletec.api.job.base.ResultJobInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.api.job.base.ResultJobInjector.injectAuthService(instance, authService.get());
      de.lorletec.core.jobs.ai.HealthJobInjector.injectUserSettings(instance, userSettings.get());
      de.lorletec.core.jobs.ai.HealthJobInjector.injectHealthApi(instance, healthApi.get());
      de.lorletec.core.jobs.ai.HealthJobInjector.injectProfileApi(instance, profileApi.get());
      de.lorletec.core.jobs.ai.HealthJobInjector.injectCacheManager(instance, cacheManager.get());
      return instance;
    }

    private de.lorletec.core.jobs.media.CreateAlbumJob injectCreateAlbumJob(de.lorletec.core.jobs.media.CreateAlbumJob instance) {
      de.lorletec.api.job.base.BaseJobInjector.injectEventBus(instance, eventBus.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      de.lorletec.core.jobs.media.CreateAlbumJobInjector.injectAlbumApi(instance, albumApi.get());
      return instance;
    }

    private de.lorletec.core.jobs.category.SubCategoriesJob injectSubCategoriesJob(
        de.lorletec.core.jobs.category.SubCategoriesJob instance) {
      de.lorletec.api.job.base.BaseJobInjector.injectEventBus(instance, eventBus.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      de.lorletec.core.jobs.category.SubCategoriesJobInjector.injectCategoryService(instance, categoryService.get());
      de.lorletec.core.jobs.category.SubCategoriesJobInjector.injectCountrySettings(instance, countrySettings.get());
      de.lorletec.core.jobs.category.SubCategoriesJobInjector.injectUserSettings(instance, userSettings.get());
      return instance;
    }

  }
}
