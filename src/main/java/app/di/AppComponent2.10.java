package app.di;

import base.SessionStore;
import de.brisarex.work.DownloadDataWorker;
import de.lorletec.api.job.SendBeaconDataWorkerJob;
import de.lorletec.beacons.ui.SearchHrActivity;
import de.lorletec.core.api.interfaces.AdApi;
import de.lorletec.core.api.interfaces.AlbumApi;
import de.lorletec.core.api.interfaces.AuthApi;
import de.lorletec.core.api.interfaces.CategoryApi;
import de.lorletec.core.api.interfaces.DeviceApi;
import de.lorletec.core.api.interfaces.MenuApi;
import de.lorletec.core.api.interfaces.MibenixApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.interfaces.RefreshTokenApi;
import de.lorletec.core.api.interfaces.ShopApi;
import de.lorletec.core.api.service.AuthServiceFitness;
import de.lorletec.core.api.service.CategoryService;
import de.lorletec.core.api.service.CourseService;
import de.lorletec.core.api.service.HealthService;
import de.lorletec.core.api.service.MenuService;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.api.service.ProjectService;
import de.lorletec.core.jobs.news.GetNewsByIdJob;
import de.lorletec.core.jobs.profile.GetPoiMembersJob;
import de.lorletec.core.jobs.profile.GetUserPhotos;
import de.lorletec.core.jobs.profile.CountUserPhotosJob;
import de.lorletec.core.jobs.profile.ChangeProfessionalProjectJob;
import de.lorletec.core.jobs.profile.DataExportJob;
import de.lorletec.core.jobs.profile.UserVideosJob;
import de.lorletec.core.jobs.profile.PusherEventJob;
import de.lorletec.core.jobs.profile.ProfileInviteJob;
import de.lorletec.core.jobs.profile.MediaUploadJob;
import de.lorletec.core.jobs.profile.MemberGroupsSyncJob;
import de.lorletec.core.jobs.profile.DefaultProfileJob;
import de.lorletec.core.jobs.profile.FollowingJob;
import de.lorletec.core.notifications.NotificationActionsBroadcast;
import de.lorletec.core.notifications.RegisterDeviceForPNsJob;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.ai.ProfessionalProgramsActivity;
import de.lorletec.ui.auth.CompleteProfileActivity;
import de.lorletec.ui.base.SingleFragmentActivityNew;
import de.lorletec.ui.comments.CommentsActivity;
import de.lorletec.ui.comments.CommentsAdapter;
import de.lorletec.ui.dialog.MultiSelectListDialog;
import de.lorletec.ui.gyms.filter.SearchFilterActivity;
import de.lorletec.ui.image.MediasActivity;
import de.lorletec.ui.image.PhotosActivity;
import de.lorletec.ui.importData.work.ImportDataWorker;
import de.lorletec.ui.livestreams.LivestreamsFilterActivity;
import de.lorletec.ui.magazine.MagazineDetailsActivity;
import de.lorletec.ui.messages.VideoChat;
import de.lorletec.ui.messages.adapters.GroupCreateAdapter;
import de.lorletec.ui.messages.adapters.MemberSelectionAdapter;
import de.lorletec.ui.playlists.PlaylistsDetailsActivity;
import de.lorletec.ui.professionals.SwitchProfessionalsFragment;
import de.lorletec.ui.profile.ProfileActivity;
import de.lorletec.ui.profile.ProfilesActivity;
import de.lorletec.ui.profile.edit.SettingsFragment;
import de.lorletec.ui.routine.RoutineCategoryDetailActivity;
import de.lorletec.ui.search.adapters.SearchAdapter;
import de.lorletec.ui.subscriptions.CalculateActivity;
import de.lorletec.ui.subscriptions.FnSubActivity;
import de.lorletec.ui.videos.FullScreenPlayerActivity;
import de.lorletec.ui.woym.WOYM2Activity;

import okhttp3.z_2;

import app.feed.ServiceUrls;

import app.profile2.ProfileFeedController;
import app.profile2.TrainTogetherFilterDialog2;

/**
 * Component whose implementation forwards each injection request (jobs, activities,
 * fragments, adapters, workers) to its dedicated injector method.
 */
public final class AppComponent2 {

    private static final class ComponentImpl implements AppComponent {
        /**
         * These provider fields are package-private and not final. Any class in app.di may
         * therefore assign or replace them after the component is created, so this class does not
         * own their values exclusively.
         */
        inject.DependencyProvider<z_2> httpClientProvider;
        inject.DependencyProvider<NewsService> newsServiceProvider;
        inject.DependencyProvider<base.ApiClient> apiClientProvider;
        inject.DependencyProvider<MibenixApi> mibenixApiProvider;
        inject.DependencyProvider<AuthApi> authApiProvider;
        inject.DependencyProvider<CategoryApi> categoryApiProvider;
        inject.DependencyProvider<ProfileApi> profileApiProvider;
        inject.DependencyProvider<CategoryService> categoryServiceProvider;
        inject.DependencyProvider<account.AccountService> accountServiceProvider;
        inject.DependencyProvider<MenuApi> menuApiProvider;
        inject.DependencyProvider<AuthServiceFitness> authServiceFitnessProvider;
        inject.DependencyProvider<MenuService> menuServiceProvider;
        inject.DependencyProvider<ShopApi> shopApiProvider;
        inject.DependencyProvider<base.ContentStore> contentStoreProvider;
        inject.DependencyProvider<AdApi> adApiProvider;
        inject.DependencyProvider<SessionStore> sessionStoreProvider;
        inject.DependencyProvider<HealthService> healthServiceProvider;
        inject.DependencyProvider<nav.NavigationManager> navigationManagerProvider;
        inject.DependencyProvider<ProjectService> projectServiceProvider;
        inject.DependencyProvider<ServiceUrls> serviceUrlsProvider;
        inject.DependencyProvider<CourseService> courseServiceProvider;
        inject.DependencyProvider<storage.FileStorage> fileStorageProvider;
        inject.DependencyProvider<AlbumApi> albumApiProvider;
        inject.DependencyProvider<ProjectApi> projectApiProvider;
        inject.DependencyProvider<RefreshTokenApi> refreshTokenApiProvider;
        inject.DependencyProvider<DeviceApi> deviceApiProvider;
        inject.DependencyProvider<base.AppConfig> appConfigProvider;
        inject.DependencyProvider<cache.CacheStore> cacheStoreProvider;

        /** Request to inject members into a {@link NotificationActionsBroadcast}. */
        @Override
        public void inject(NotificationActionsBroadcast injected) {
            // Java picks an overload at compile time from the argument's declared type, not its
            // runtime class. A caller that holds an object typed as one of these parameter types
            // lands in that type's overload, even if the object is a subclass. A bare null literal
            // does not compile here, because every overload would accept it.
            injectNotificationActionsReceiver(injected);
        }

        /** Request to inject members into a {@link FullScreenPlayerActivity}. */
        @Override
        public void inject(FullScreenPlayerActivity injected) {
            injectFullScreenPlayerActivity(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.poi.PoiDetailJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.poi.PoiDetailJob injected) {
            injectPoiDetailJob(injected);
        }

        /** Request to inject members into a {@link RegisterDeviceForPNsJob}. */
        @Override
        public void inject(RegisterDeviceForPNsJob injected) {
            injectRegisterPushJob(injected);
        }

        /** Request to inject members into a {@link GetPoiMembersJob}. */
        @Override
        public void inject(GetPoiMembersJob injected) {
            injectPoiMembersJob(injected);
        }

        /** Request to inject members into a {@link ProfilesActivity}. */
        @Override
        public void inject(ProfilesActivity injected) {
            injectProfilesActivity(injected);
        }

        /** Request to inject members into a {@link LivestreamsFilterActivity}. */
        @Override
        public void inject(LivestreamsFilterActivity injected) {
            injectLivestreamsFilterActivity(injected);
        }

        /** Request to inject members into a {@link MagazineDetailsActivity}. */
        @Override
        public void inject(MagazineDetailsActivity injected) {
            injectMagazineDetailsActivity(injected);
        }

        /** Request to inject members into a {@link app.profile.edit.BlockedUsersAdapter}. */
        @Override
        public void inject(app.profile.edit.BlockedUsersAdapter injected) {
            injectBlockedUsersAdapter(injected);
        }

        /** Request to inject members into a {@link de.lorletec.ui.dialog.MagiclineReferralFragment}. */
        @Override
        public void inject(de.lorletec.ui.dialog.MagiclineReferralFragment injected) {
            // The forward is chosen on this line, not by name matching. MagiclineReferralFragment
            // goes to injectDialogFragment, so searching for the class name alone will not find
            // the injector it uses.
            injectDialogFragment(injected);
        }

        /** Request to inject members into a {@link de.lorletec.ui.home.HomeTrainingFragment}. */
        @Override
        public void inject(de.lorletec.ui.home.HomeTrainingFragment injected) {
            injectHomeListFragment(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.advert.AdJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.advert.AdJob injected) {
            injectAdvertJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.course.TicketsCountJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.course.TicketsCountJob injected) {
            injectCourseJob(injected);
        }

        /** Request to inject members into a {@link DataExportJob}. */
        @Override
        public void inject(DataExportJob injected) {
            injectDataExportJob(injected);
        }

        /** Request to inject members into a {@link app.profile.magicline.SyncErrorsFragment}. */
        @Override
        public void inject(app.profile.magicline.SyncErrorsFragment injected) {
            injectSyncErrorsFragment(injected);
        }

        /** Request to inject members into a {@link de.lorletec.ui.profile.edit.training.MuscleDistributionFragment}. */
        @Override
        public void inject(de.lorletec.ui.profile.edit.training.MuscleDistributionFragment injected) {
            // MuscleDistributionFragment is paired with injectTrainingAddView. To move it to
            // another injector, change this call; nothing else selects it.
            injectTrainingAddView(injected);
        }

        /** Request to inject members into a {@link de.lorletec.ui.profile.edit.HrSensorSearchFragment}. */
        @Override
        public void inject(de.lorletec.ui.profile.edit.HrSensorSearchFragment injected) {
            injectProfileEditFragment(injected);
        }

        /** Request to inject members into a {@link app.profile.edit.PrivacyAdapter}. */
        @Override
        public void inject(app.profile.edit.PrivacyAdapter injected) {
            injectPrivacyAdapter(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.conversation.ConversationInviteJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.conversation.ConversationInviteJob injected) {
            // ConversationInviteJob forwards to injectConversationListJob.
            // ConversationInvitationJob, a similarly named type, uses injectConversationJob
            // further down. Do not swap the two when editing either.
            injectConversationListJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.ui.professionals.BuyProSubscriptionDialog}. */
        @Override
        public void inject(de.lorletec.ui.professionals.BuyProSubscriptionDialog injected) {
            injectProfessionalsView(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.activity.ActivityListJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.activity.ActivityListJob injected) {
            injectActivityListJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.ui.profile.multimember.MultimemberAddFragment}. */
        @Override
        public void inject(de.lorletec.ui.profile.multimember.MultimemberAddFragment injected) {
            injectMultimemberFragment(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.activity.ActivityLoadJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.activity.ActivityLoadJob injected) {
            injectActivityLoadJob(injected);
        }

        /** Request to inject members into a {@link FollowingJob}. */
        @Override
        public void inject(FollowingJob injected) {
            // FollowingJob is served by injectProfileSettingsJob. ProfileSettingsUpdateJob has its
            // own overload, which forwards to injectProfileSettingsUpdateJob.
            injectProfileSettingsJob(injected);
        }

        /** Request to inject members into a {@link MediaUploadJob}. */
        @Override
        public void inject(MediaUploadJob injected) {
            // MediaUploadJob goes to injectProfileJob, not to injectMediaUploadJob. The overload
            // for GetAlbumMediaJob is the one that calls injectMediaUploadJob.
            injectProfileJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.conversation.ConversationInvitationJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.conversation.ConversationInvitationJob injected) {
            injectConversationJob(injected);
        }

        /** Request to inject members into a {@link MemberSelectionAdapter}. */
        @Override
        public void inject(MemberSelectionAdapter injected) {
            injectMemberSelectionAdapter2(injected);
        }

        /** Request to inject members into a {@link de.lorletec.ui.dialog.EgymWellpassFragment}. */
        @Override
        public void inject(de.lorletec.ui.dialog.EgymWellpassFragment injected) {
            injectDialogView(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.activity.AttendsListJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.activity.AttendsListJob injected) {
            injectActivityJob(injected);
        }

        /** Request to inject members into a {@link ProfileActivity}. */
        @Override
        public void inject(ProfileActivity injected) {
            injectProfileActivity2(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.poi.GeocodeCountryJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.poi.GeocodeCountryJob injected) {
            injectPoiJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.vacations.VacationActionJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.vacations.VacationActionJob injected) {
            injectVacationActionJob(injected);
        }

        /** Request to inject members into a {@link RoutineCategoryDetailActivity}. */
        @Override
        public void inject(RoutineCategoryDetailActivity injected) {
            injectRoutineCategoryActivity(injected);
        }

        /** Request to inject members into a {@link de.lorletec.ui.home.HomeSubFragment}. */
        @Override
        public void inject(de.lorletec.ui.home.HomeSubFragment injected) {
            injectHomeSubFragment(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.activity.RateActivityJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.activity.RateActivityJob injected) {
            injectRateActivityJob(injected);
        }

        /** Request to inject members into a {@link ui.profile.feed.ProfileFeedFragment2}. */
        @Override
        public void inject(ui.profile.feed.ProfileFeedFragment2 injected) {
            // ProfileFeedFragment2 forwards to injectSyncJob. This line alone decides which
            // injector a fragment of this type gets.
            injectSyncJob(injected);
        }

        /** Request to inject members into a {@link PhotosActivity}. */
        @Override
        public void inject(PhotosActivity injected) {
            injectPhotosActivity(injected);
        }

        /** Request to inject members into a {@link app.ui.shop.ShopScreenFragment}. */
        @Override
        public void inject(app.ui.shop.ShopScreenFragment injected) {
            injectShopScreenFragment(injected);
        }

        /** Request to inject members into a {@link ProfileInviteJob}. */
        @Override
        public void inject(ProfileInviteJob injected) {
            injectMemberJob(injected);
        }

        /** Request to inject members into a {@link MediasActivity}. */
        @Override
        public void inject(MediasActivity injected) {
            injectMediasActivity2(injected);
        }

        /** Request to inject members into a {@link MultiSelectListDialog}. */
        @Override
        public void inject(MultiSelectListDialog injected) {
            injectMultiSelectDialog(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.media.GetAlbumJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.media.GetAlbumJob injected) {
            injectMediaJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.conversation.ConversationMuteJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.conversation.ConversationMuteJob injected) {
            injectConversationWriteJob(injected);
        }

        /** Request to inject members into a {@link app.ui.shop.ShopWebFragment}. */
        @Override
        public void inject(app.ui.shop.ShopWebFragment injected) {
            injectWebViewFragment(injected);
        }

        /** Request to inject members into a {@link PlaylistsDetailsActivity}. */
        @Override
        public void inject(PlaylistsDetailsActivity injected) {
            injectPlaylistsDetailsActivity(injected);
        }

        /** Request to inject members into a {@link VideoChat}. */
        @Override
        public void inject(VideoChat injected) {
            injectVideoChatActivity(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.media.GetAlbumMediaJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.media.GetAlbumMediaJob injected) {
            // This GetAlbumMediaJob overload is the one that calls injectMediaUploadJob.
            // MediaUploadJob itself is routed to injectProfileJob.
            injectMediaUploadJob(injected);
        }

        /** Request to inject members into a {@link SendBeaconDataWorkerJob}. */
        @Override
        public void inject(SendBeaconDataWorkerJob injected) {
            injectSendBeaconDataWorkerJob2(injected);
        }

        /** Request to inject members into a {@link MemberGroupsSyncJob}. */
        @Override
        public void inject(MemberGroupsSyncJob injected) {
            // MemberGroupsSyncJob is paired with injectAlbumJob. GetAlbumJob, by contrast,
            // forwards to injectMediaJob.
            injectAlbumJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.ai.TrainOnboardingJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.ai.TrainOnboardingJob injected) {
            injectAiJob(injected);
        }

        /** Request to inject members into a {@link SwitchProfessionalsFragment}. */
        @Override
        public void inject(SwitchProfessionalsFragment injected) {
            injectProfessionalsFragment(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.conversation.ConversationLoadJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.conversation.ConversationLoadJob injected) {
            injectConversationLoadJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.ds.DsPlaylistLeaveJoinJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.ds.DsPlaylistLeaveJoinJob injected) {
            injectDsSyncJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.ui.profile.edit.BankDataFragment}. */
        @Override
        public void inject(de.lorletec.ui.profile.edit.BankDataFragment injected) {
            injectProfileEditView(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.integrations.MilonJob}. */
        @Override
        public void inject(de.lorletec.core.integrations.MilonJob injected) {
            injectIntegrationJob(injected);
        }

        /** Request to inject members into a {@link app.partners.ProfessionalsFilterDialog}. */
        @Override
        public void inject(app.partners.ProfessionalsFilterDialog injected) {
            injectProfessionalsFilterDialog(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.profile.stream.CreateStatusJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.profile.stream.CreateStatusJob injected) {
            injectStreamJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.conversation.ConversationStatusJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.conversation.ConversationStatusJob injected) {
            injectConversationStatusJob(injected);
        }

        /** Request to inject members into a {@link CalculateActivity}. */
        @Override
        public void inject(CalculateActivity injected) {
            injectCalculateActivity(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.vacations.DeleteVacationJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.vacations.DeleteVacationJob injected) {
            injectVacationJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.activity.DeleteActivityJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.activity.DeleteActivityJob injected) {
            injectActivityTrackJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.profile.ProfileStreamJob2}. */
        @Override
        public void inject(de.lorletec.core.jobs.profile.ProfileStreamJob2 injected) {
            injectProfileStreamJob2(injected);
        }

        /** Request to inject members into a {@link GetNewsByIdJob}. */
        @Override
        public void inject(GetNewsByIdJob injected) {
            injectGetNewsByIdJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.profile.stream.StreamCommentsJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.profile.stream.StreamCommentsJob injected) {
            injectProfileStreamJob(injected);
        }

        /** Request to inject members into a {@link MainActivity}. */
        @Override
        public void inject(MainActivity injected) {
            injectMainActivity2(injected);
        }

        /** Request to inject members into a {@link app.mibenix.MibenixPageFragment}. */
        @Override
        public void inject(app.mibenix.MibenixPageFragment injected) {
            injectMibenixPageFragment(injected);
        }

        /** Request to inject members into a {@link de.lorletec.ui.messages.SupportMessengerFragment}. */
        @Override
        public void inject(de.lorletec.ui.messages.SupportMessengerFragment injected) {
            injectMessagesRecipientFragment(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.profile.GetBlockedUsersJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.profile.GetBlockedUsersJob injected) {
            injectProfileFetchJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.device.DeviceCounterCallback}. */
        @Override
        public void inject(de.lorletec.core.jobs.device.DeviceCounterCallback injected) {}

        /** Request to inject members into a {@link io.IoTask}. */
        @Override
        public void inject(io.IoTask injected) {
            injectIoTask(injected);
        }

        /** Request to inject members into a {@link CountUserPhotosJob}. */
        @Override
        public void inject(CountUserPhotosJob injected) {
            injectCountUserPhotosJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.poi.PoiPhotoListJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.poi.PoiPhotoListJob injected) {
            injectPoiRefreshJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.profile.AvatarDeleteJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.profile.AvatarDeleteJob injected) {
            injectAvatarDeleteJob(injected);
        }

        /** Request to inject members into a {@link SearchAdapter}. */
        @Override
        public void inject(SearchAdapter injected) {
            injectSearchAdapter(injected);
        }

        /** Request to inject members into a {@link app.mibenix.AvatarListAdapter}. */
        @Override
        public void inject(app.mibenix.AvatarListAdapter injected) {
            injectAvatarListAdapter(injected);
        }

        /** Request to inject members into a {@link app.inject.PendingChangesJob}. */
        @Override
        public void inject(app.inject.PendingChangesJob injected) {
            injectPendingChangesJob(injected);
        }

        /** Request to inject members into a {@link ProfileFeedController}. */
        @Override
        public void inject(ProfileFeedController injected) {
            // ProfileFeedController goes to injectSyncWorker. The worker classes in this file,
            // ImportDataWorker and DownloadDataWorker, use their own injectors.
            injectSyncWorker(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.profile.BodyMeasurementJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.profile.BodyMeasurementJob injected) {
            injectProfileJobTwo(injected);
        }

        /** Request to inject members into a {@link ChangeProfessionalProjectJob}. */
        @Override
        public void inject(ChangeProfessionalProjectJob injected) {
            injectProfileUpdateJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.poi.SearchPoiTitlesJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.poi.SearchPoiTitlesJob injected) {
            injectPoiLoadJob(injected);
        }

        /** Request to inject members into a {@link DefaultProfileJob}. */
        @Override
        public void inject(DefaultProfileJob injected) {
            injectDefaultProfileJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.ui.auth.fragment.LinkAccountsDialogFragment}. */
        @Override
        public void inject(de.lorletec.ui.auth.fragment.LinkAccountsDialogFragment injected) {
            injectAuthFragment(injected);
        }

        /** Request to inject members into a {@link FnSubActivity}. */
        @Override
        public void inject(FnSubActivity injected) {
            injectFnSubActivity(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.vacations.VacationAppointmentsJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.vacations.VacationAppointmentsJob injected) {
            injectVacationsJob(injected);
        }

        /** Request to inject members into a {@link membership.MembershipAdapter}. */
        @Override
        public void inject(membership.MembershipAdapter injected) {
            // MembershipAdapter is served by injectDataJob. Change the pairing here if the adapter
            // needs a different injector.
            injectDataJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.ui.home.HomeCommunityFragment}. */
        @Override
        public void inject(de.lorletec.ui.home.HomeCommunityFragment injected) {
            injectHomeFragment(injected);
        }

        /** Request to inject members into a {@link ImportDataWorker}. */
        @Override
        public void inject(ImportDataWorker injected) {
            injectImportDataWorker(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.category.CategoryJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.category.CategoryJob injected) {
            injectCategoryJob(injected);
        }

        /** Request to inject members into a {@link DownloadDataWorker}. */
        @Override
        public void inject(DownloadDataWorker injected) {
            injectDownloadDataWorker(injected);
        }

        /** Request to inject members into a {@link SearchFilterActivity}. */
        @Override
        public void inject(SearchFilterActivity injected) {
            injectSearchFilterActivity(injected);
        }

        /** Request to inject members into a {@link app.importui.ImportAuthFragment}. */
        @Override
        public void inject(app.importui.ImportAuthFragment injected) {
            // ImportAuthFragment forwards to injectMediaFragmentJob. ImportListFragment, in
            // contrast, has its own injectImportListFragment.
            injectMediaFragmentJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.ui.ai.TrainingAiFragment}. */
        @Override
        public void inject(de.lorletec.ui.ai.TrainingAiFragment injected) {
            injectAiView(injected);
        }

        /** Request to inject members into a {@link de.lorletec.ui.profile.edit.training.NutritionStyleFragment}. */
        @Override
        public void inject(de.lorletec.ui.profile.edit.training.NutritionStyleFragment injected) {
            injectProfileEditTrainingView(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.routines.RoutineProfileListJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.routines.RoutineProfileListJob injected) {
            injectRoutineSyncJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.profile.ProfileLoadJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.profile.ProfileLoadJob injected) {
            injectProfileLoadJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.auth.LoginJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.auth.LoginJob injected) {
            // LoginJob goes to injectAuthJob. injectLoginJob is used by FacebookRegisterJob, so a
            // change meant for LoginJob belongs in injectAuthJob.
            injectAuthJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.ui.auth.fragment.RegisterMagiclineFragment}. */
        @Override
        public void inject(de.lorletec.ui.auth.fragment.RegisterMagiclineFragment injected) {
            injectRegisterMagiclineFragment(injected);
        }

        /** Request to inject members into a {@link GroupCreateAdapter}. */
        @Override
        public void inject(GroupCreateAdapter injected) {
            injectGroupCreateAdapter(injected);
        }

        /** Request to inject members into a {@link CompleteProfileActivity}. */
        @Override
        public void inject(CompleteProfileActivity injected) {
            injectCompleteProfileActivity(injected);
        }

        /** Request to inject members into a {@link app.profile.adapter.VacationProfileAdapter}. */
        @Override
        public void inject(app.profile.adapter.VacationProfileAdapter injected) {
            // VacationProfileAdapter is paired with injectWorkoutFragment. This call is the only
            // place that links them.
            injectWorkoutFragment(injected);
        }

        /** Request to inject members into a {@link de.lorletec.api.job.LockSyncJob}. */
        @Override
        public void inject(de.lorletec.api.job.LockSyncJob injected) {
            injectApiJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.poi.ProfessionalPoiJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.poi.ProfessionalPoiJob injected) {
            injectProfessionalPoiJob(injected);
        }

        /** Request to inject members into a {@link app.setters.MagazineListFragment}. */
        @Override
        public void inject(app.setters.MagazineListFragment injected) {
            injectMagazineListFragment(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.routines.RoutineJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.routines.RoutineJob injected) {
            injectRoutineJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.profile.BankAccountSyncJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.profile.BankAccountSyncJob injected) {
            injectProfileSyncJob(injected);
        }

        /** Request to inject members into a {@link GetUserPhotos}. */
        @Override
        public void inject(GetUserPhotos injected) {
            injectUserPhotosJob(injected);
        }

        /** Request to inject members into a {@link UserVideosJob}. */
        @Override
        public void inject(UserVideosJob injected) {
            injectUserVideosJob(injected);
        }

        /** Request to inject members into a {@link PusherEventJob}. */
        @Override
        public void inject(PusherEventJob injected) {
            // PusherEventJob forwards to injectCoachJob. It is declared in the same package as the
            // other profile jobs listed here, but it does not use a profile-named injector.
            injectCoachJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.profile.ProfileActivityJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.profile.ProfileActivityJob injected) {
            injectProfileSearchJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.ui.profile.edit.membership.MembershipCancelFragment}. */
        @Override
        public void inject(de.lorletec.ui.profile.edit.membership.MembershipCancelFragment injected) {
            // MembershipCancelFragment goes to injectMembershipActivity. MembershipFragment, from
            // the same package, uses injectMembershipFragment instead.
            injectMembershipActivity(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.routines.RoutinesJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.routines.RoutinesJob injected) {
            injectRoutinesJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.integrations.LoadIntegrationsStatusJob}. */
        @Override
        public void inject(de.lorletec.core.integrations.LoadIntegrationsStatusJob injected) {
            injectLoadIntegrationsStatusJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.profile.ArtistSongsJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.profile.ArtistSongsJob injected) {
            injectProfileDetailJob(injected);
        }

        /** Request to inject members into a {@link ProfessionalProgramsActivity}. */
        @Override
        public void inject(ProfessionalProgramsActivity injected) {
            injectProfessionalProgramsActivity(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.profile.stream.StreamLoadJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.profile.stream.StreamLoadJob injected) {
            injectStreamLoadJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.ui.gyms.courses.dialogs.BookingsListDialog}. */
        @Override
        public void inject(de.lorletec.ui.gyms.courses.dialogs.BookingsListDialog injected) {
            injectCourseFilterDialog(injected);
        }

        /** Request to inject members into a {@link de.lorletec.ui.home.blocks.ai.AiCaloriesHistoryFragment}. */
        @Override
        public void inject(de.lorletec.ui.home.blocks.ai.AiCaloriesHistoryFragment injected) {
            injectAiBlockView(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.user.DeleteUserJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.user.DeleteUserJob injected) {
            injectUserJob(injected);
        }

        /** Request to inject members into a {@link app.map.GymMapIconTask}. */
        @Override
        public void inject(app.map.GymMapIconTask injected) {
            injectGymMapIconTask(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.ai.AiRequestJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.ai.AiRequestJob injected) {
            injectAiRequestJob(injected);
        }

        /** Request to inject members into a {@link TrainTogetherFilterDialog2}. */
        @Override
        public void inject(TrainTogetherFilterDialog2 injected) {
            // TrainTogetherFilterDialog2 is served by injectAuthTask. ProfessionalsFilterDialog
            // uses injectProfessionalsFilterDialog, so the two filter dialogs do not share an
            // injector.
            injectAuthTask(injected);
        }

        /** Request to inject members into a {@link de.lorletec.ui.home.training.AddExerciseDialog}. */
        @Override
        public void inject(de.lorletec.ui.home.training.AddExerciseDialog injected) {
            injectTrainingFragment(injected);
        }

        /** Request to inject members into a {@link de.lorletec.ui.gyms.tabs.CourseScheduleTab}. */
        @Override
        public void inject(de.lorletec.ui.gyms.tabs.CourseScheduleTab injected) {
            injectGymTabsFragment(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.vacations.VacationListJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.vacations.VacationListJob injected) {
            injectVacationListJob(injected);
        }

        /** Request to inject members into a {@link CommentsAdapter}. */
        @Override
        public void inject(CommentsAdapter injected) {
            injectCommentsAdapter(injected);
        }

        /** Request to inject members into a {@link de.lorletec.ui.profile.edit.membership.MembershipFragment}. */
        @Override
        public void inject(de.lorletec.ui.profile.edit.membership.MembershipFragment injected) {
            injectMembershipFragment(injected);
        }

        /** Request to inject members into a {@link SettingsFragment}. */
        @Override
        public void inject(SettingsFragment injected) {
            injectSettingsFragment(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.exercises.ExerciseListJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.exercises.ExerciseListJob injected) {
            injectExercisesJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.project.DorvovexOnboardingJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.project.DorvovexOnboardingJob injected) {
            injectProjectJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.category.SubCategoriesJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.category.SubCategoriesJob injected) {
            injectSubCategoriesJob(injected);
        }

        /** Request to inject members into a {@link SearchHrActivity}. */
        @Override
        public void inject(SearchHrActivity injected) {
            injectSearchHrActivity(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.course.CourseDetailsJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.course.CourseDetailsJob injected) {
            injectCourseDetailsJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.profile.ActivityProfilesJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.profile.ActivityProfilesJob injected) {
            injectActivityProfilesJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.ui.ai.FoodplanFragment}. */
        @Override
        public void inject(de.lorletec.ui.ai.FoodplanFragment injected) {
            injectAiFragment(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.news.GetHomepageGalleriesJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.news.GetHomepageGalleriesJob injected) {
            injectNewsJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.vacations.VacationDetailsJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.vacations.VacationDetailsJob injected) {
            injectVacationDetailsJob(injected);
        }

        /** Request to inject members into a {@link aichat.AiChatJob}. */
        @Override
        public void inject(aichat.AiChatJob injected) {
            injectAiChatJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.activity.AddShoutoutsVideoJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.activity.AddShoutoutsVideoJob injected) {
            injectActivityDetailJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.activity.ActivityCommentsJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.activity.ActivityCommentsJob injected) {
            injectActivityCommentsJob(injected);
        }

        /** Request to inject members into a {@link app.profile.activity.UserActivitiesJob}. */
        @Override
        public void inject(app.profile.activity.UserActivitiesJob injected) {
            injectUserActivitiesJob(injected);
        }

        /** Request to inject members into a {@link CommentsActivity}. */
        @Override
        public void inject(CommentsActivity injected) {
            injectCommentsActivity(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.auth.FacebookRegisterJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.auth.FacebookRegisterJob injected) {
            // FacebookRegisterJob forwards to injectLoginJob. RegisterJob uses injectRegisterJob,
            // and LoginJob uses injectAuthJob.
            injectLoginJob(injected);
        }

        /** Request to inject members into a {@link app.profile.magicline.SyncFragment}. */
        @Override
        public void inject(app.profile.magicline.SyncFragment injected) {
            injectBaseProfileFragment(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.ds.DsPlaylistStationsJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.ds.DsPlaylistStationsJob injected) {
            injectDsJob(injected);
        }

        /** Request to inject members into a {@link image.adapter.UserActivityAdapter}. */
        @Override
        public void inject(image.adapter.UserActivityAdapter injected) {
            // UserActivityAdapter is paired with injectStoryView. The adapter's name does not lead
            // to this injector.
            injectStoryView(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.activity.ActivitySyncJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.activity.ActivitySyncJob injected) {
            injectActivitySyncJob(injected);
        }

        /** Request to inject members into a {@link receiver.StatusReceiver}. */
        @Override
        public void inject(receiver.StatusReceiver injected) {}

        /** Request to inject members into a {@link de.lorletec.core.jobs.event.NewsPhotoUploadJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.event.NewsPhotoUploadJob injected) {
            injectEventJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.auth.RegisterJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.auth.RegisterJob injected) {
            injectRegisterJob(injected);
        }

        /** Request to inject members into a {@link SingleFragmentActivityNew}. */
        @Override
        public void inject(SingleFragmentActivityNew injected) {
            // Any subclass of SingleFragmentActivityNew that passes itself as its own type is
            // routed here when no more specific overload exists for it. In that case, only
            // injectSingleFragment runs for it.
            injectSingleFragment(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.device.DeviceLogoffJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.device.DeviceLogoffJob injected) {
            injectDeviceJob(injected);
        }

        /** Request to inject members into a {@link imports.ImportListFragment}. */
        @Override
        public void inject(imports.ImportListFragment injected) {
            injectImportListFragment(injected);
        }

        /** Request to inject members into a {@link WOYM2Activity}. */
        @Override
        public void inject(WOYM2Activity injected) {
            injectWoym2Activity(injected);
        }

        /** Request to inject members into a {@link de.lorletec.api.job.PoiCheckinJob}. */
        @Override
        public void inject(de.lorletec.api.job.PoiCheckinJob injected) {
            // PoiCheckinJob goes to injectUploadJob. PoiCheckinJob and LockSyncJob share the
            // api.job package but use different injectors, since LockSyncJob forwards to
            // injectApiJob.
            injectUploadJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.profile.PostMediaMessageJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.profile.PostMediaMessageJob injected) {
            injectPostMediaMessageJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.profile.ProfileSettingsUpdateJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.profile.ProfileSettingsUpdateJob injected) {
            injectProfileSettingsUpdateJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.category.CategoriesJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.category.CategoriesJob injected) {
            // CategoriesJob forwards to injectCategoryRefreshJob. CategoryJob and SubCategoriesJob
            // each call their own injectors, so a change for one of the three does not reach the
            // others.
            injectCategoryRefreshJob(injected);
        }
    }
}
