package di;

import android.content.Context;
import android.content.res.Resources;

import de.cyvifen.ui.CardioCoockpitActivity;
import de.tornevia.CustomTabMainActivity;
import de.lorletec.api.job.PayWithMobileWorkerJob;
import de.lorletec.api.job.PoiCheckoutWorkerJob;
import de.lorletec.beacons.BleBeaconsService;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.api.interfaces.UserApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.api.service.UserService;
import de.lorletec.core.jobs.activity.GetActivityByIdJob;
import de.lorletec.core.jobs.conversation.ConversationLeaveJob;
import de.lorletec.core.jobs.event.GetMibenixEventListJob;
import de.lorletec.core.jobs.exercises.GetExerciseJob;
import de.lorletec.core.jobs.poi.GetPoiListGeneralJob;
import de.lorletec.core.jobs.profile.GetProfessionalProfilesListJob;
import de.lorletec.core.jobs.profile.GetProfileEventsJob;
import de.lorletec.core.jobs.profile.QueryFriendsJob;
import de.lorletec.core.jobs.profile.TrainTogetherJob;
import de.lorletec.core.jobs.profile.UpdateAvatarJob;
import de.lorletec.core.jobs.profile.VideoUploadJob;
import de.lorletec.core.jobs.routines.Popup;
import de.lorletec.ui.auth.RegisterActivity;
import de.lorletec.ui.auth.fragment.PasswordRecoveryDialog;
import de.lorletec.ui.base.MapActivity;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.gyms.courses.CourseDetailsActivity;
import de.lorletec.ui.gyms.courses.CoursesScheduleActivity;
import de.lorletec.ui.home.bodycheck.BodycheckDetailActivity;
import de.lorletec.ui.intro.IntroActivity;
import de.lorletec.ui.livestreams.LivestreamDetailActivity;
import de.lorletec.ui.livestreams.LivestreamsListActivity;
import de.lorletec.ui.livestreams.adapters.LivestreamsUsersAdapter;
import de.lorletec.ui.magazine.MagazineListActivity;
import de.lorletec.ui.messages.ChatActivity;
import de.lorletec.ui.messages.adapters.ConversationAdapter;
import de.lorletec.ui.notifications.NotificationsActivity;
import de.lorletec.ui.profile.EditVacationActivity;
import de.lorletec.ui.profile.ExportPersonalDataActivity;
import de.lorletec.ui.profile.ProfileActivitiesAdapter;
import de.lorletec.ui.profile.edit.BlockedUsersFragment;
import de.lorletec.ui.profile.edit.ChangeEmailFragment;
import de.lorletec.ui.profile.edit.ChangePasswordFragment;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;
import de.lorletec.ui.profile.edit.membership.MembershipSuspensionsFragment;
import de.lorletec.ui.profile.multimember.MultimemberActivity;
import de.lorletec.ui.routine.RoutinePostDetailActivity;
import de.lorletec.ui.tags.TagsSearchNewActivity;
import de.lorletec.ui.webview.WebViewActivity;
import de.lorletec.ui.woym.WOYMActivity;
import de.lorletec.ui.woym.WOYMCameraActivity;
import de.lorletec.ui.woym.WOYMDetailActivity;

import net.HttpClientFactory;
import app.feed.ServiceUrls;

import session.SessionCache;

import user.UserSettings;

/**
 * Generated dependency graph. The component implementation forwards each injection
 * request to the member injector of the matching type.
 */
public final class DaggerAppComponent {

    /**
     * Implements every inject overload of AppComponent by handing the instance to one private
     * member-injection helper per target type. Java picks the overload from the argument's
     * declared type at compile time, not its runtime class. A caller holding a subtype through a
     * supertype reference therefore reaches the supertype's overload and its helper.
     */
    private static final class AppComponentImpl implements AppComponent {
        /**
         * These providers are read through get() each time a factory method below runs. A provider
         * field has to be assigned before any method that reads it is called, or that call fails
         * with a NullPointerException.
         */
        inject.ValueProvider<events.EventBus> eventBusProvider;
        inject.ValueProvider<session.SessionStore> sessionStoreProvider;
        inject.ValueProvider<session.SessionManager> sessionManagerProvider;
        inject.ValueProvider<SessionCache> sessionCacheProvider;
        inject.ValueProvider<analytics.AnalyticsTracker> analyticsTrackerProvider;
        inject.ValueProvider<images.GlideUtils> glideUtilsProvider;
        inject.ValueProvider<time.DateFormatter> dateFormatterProvider;
        inject.ValueProvider<ServiceUrls> serviceUrlsProvider;
        inject.ValueProvider<config.ConfigPreferences> configPreferencesProvider;
        inject.ValueProvider<config.ConfigStore> configStoreProvider;
        inject.ValueProvider<ActivityApi> activityApiProvider;
        inject.ValueProvider<Resources> resourcesProvider;
        inject.ValueProvider<Context> contextProvider;
        inject.ValueProvider<config.ConfigManager> configManagerProvider;
        inject.ValueProvider<com.google.gson.e_2> gsonProvider;
        inject.ValueProvider<ConversationApi> conversationApiProvider;
        inject.ValueProvider<app.nav.SettingsManager> settingsManagerProvider;
        inject.ValueProvider<HttpClientFactory> httpClientFactoryProvider;
        inject.ValueProvider<account.AccountManager> accountManagerProvider;
        inject.ValueProvider<net.RetrofitFactory> retrofitFactoryProvider;
        inject.ValueProvider<prefs.PreferencesHelper> preferencesHelperProvider;
        inject.ValueProvider<ActivityService> activityServiceProvider;
        inject.ValueProvider<account.AccountStore> accountStoreProvider;
        inject.ValueProvider<ConversationService> conversationServiceProvider;
        inject.ValueProvider<UserSettings> userSettingsProvider;
        inject.ValueProvider<UserApi> userApiProvider;
        inject.ValueProvider<json.JsonMapper> jsonMapperProvider;
        inject.ValueProvider<UserService> userServiceProvider;
        inject.ValueProvider<jobqueue.JobManager> jobManagerProvider;
        // Self reference handed to the subcomponents built from this graph.
        private final DaggerAppComponent.AppComponentImpl appComponentImpl = this;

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
        public void inject(de.lorletec.core.jobs.poi.PoiListJob job) {
            // PoiListJob and FavoritedPoisJob both go through injectPoiJob. Both types receive the
            // same set of members.
            injectPoiJob(job);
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
        public void inject(de.lorletec.core.jobs.profile.FollowersJob job) {
            injectFollowersJob(job);
        }

        @Override
        public void inject(WOYMDetailActivity activity) {
            injectWoymDetailActivity(activity);
        }

        @Override
        public void inject(de.lorletec.core.jobs.conversation.ConversationListJob job) {
            injectConversationListJob(job);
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
