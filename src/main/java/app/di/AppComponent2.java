package app.di;

import app.network.ApiServiceProxy;
import app.cache2.ProfileProvider;
import app.profile.CountryListStore;
import de.lorletec.core.jobs.profile.EgymLoginBodycheckJobInjector;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.BusManager;
import inject.InstanceProvider;
import de.lorletec.core.api.gson.DefaultGson;
import de.lorletec.core.api.ProjectManager;
import de.lorletec.core.BuildConfigLibraries;
import de.lorletec.core.api.ApiFactory;
import app.db.store.ProjectSession;
import app.profile.ProfileRepository;
import app.eventindex.BooleanConstants;
import app.di2.OkHttpClientFactory;
import app.di2.ProfileApiFactory;
import app.di2.ProjectApiFactory;
import app.di2.HealthApiFactory;
import app.di2.NewsApiFactory;
import app.di2.PoiApiFactory;
import app.di2.IntegrationsApiFactory;
import app.di2.DeviceApiFactory;
import app.di2.RefreshTokenApiFactory;
import app.di2.StorageServiceFactory;
import app.di2.CoreServiceFactory;
import app.di2.DeviceServiceFactory;
import app.di2.ScreenModelFactory;
import android.content.Context;

import de.lorletec.core.api.service.MenuService;
import app.api.RawRequestApi;
import app.api.SubscriptionApi;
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
import de.lorletec.core.jobs.AuthenticatedJobInjector;
import de.lorletec.core.jobs.activity.RateActivityJobInjector;
import de.lorletec.core.jobs.course.WaitingListJobInjector;
import de.lorletec.core.jobs.ds.DsPlaylistInjector;
import de.lorletec.core.jobs.ds.DsPlaylistLeaveJoinInjector;
import de.lorletec.core.jobs.livestreams.LivestreamJobInjector;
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
import de.lorletec.ui.base.ActivityMembersInjector;
import de.lorletec.ui.dialog.MultiSelectListDialog;
import de.lorletec.ui.dialog.MultiSelectListDialogAccessor;
import de.lorletec.ui.livestreams.LivestreamDetailActivity;
import de.lorletec.ui.livestreams.LivestreamDetailInjector;
import de.lorletec.ui.profile.ProfilesActivity;
import de.lorletec.ui.profile.ProfilesActivityInjector;
import de.lorletec.ui.profile.edit.SettingsFragmentInjector;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;
import de.lorletec.ui.profile.edit.main.EditProfileActivitySetters;
import de.lorletec.ui.profile.edit.membership.MembershipOwnerSetters;
import de.lorletec.ui.profile.edit.membership.MembershipSuspensionsFragment;
import de.lorletec.ui.rate.RateDetailActivity;
import de.lorletec.ui.rate.RateDetailPresenterSetter;
import de.lorletec.ui.subscriptions.CalculateActivity;
import de.lorletec.ui.webview.ContentInjector;
import de.lorletec.ui.webview.WebViewActivity;
import de.lorletec.ui.webview.WebViewActivityInjector;
import de.lorletec.ui.webview.WebViewDialogFragmentInjector;
import de.lorletec.ui.woym.WOYMDetailActivity;
import de.lorletec.ui.woym.WOYMDetailInjector;

import app.feed.PrettyTimeFormatter;
import app.feed.ServiceUrls;

import app.home.MemberAdapterHelper;
import app.home.StreamAdapterBinder;


import app.patch.ApiFactoryProvider;
import app.patch.ApiPatchUtils;
import app.patch.AuthInterceptor;

import app.nav.AuthDataStore;


import app.callback.UserSettings2;

import shop.ShopProductInjector;


import app.profile.ProfileStore;

import app.stream.AdapterInjector;

import app.api.DeviceManager;
import app.auth.AuthRequestJob;
import app.cache2.CacheManager;
import app.chat2.AdapterBinder;
import app.chat2.ConversationAdapter2;
import cynetec.Binder2;
import cynetec.CyneTecFragment;
import com.google.gson.Gson;
import app.country.ThemeManager;
import de.lorletec.api.job.CheckinStatsJob;
import de.lorletec.api.job.PoiCheckinJob;
import de.lorletec.api.job.ShopJobMembersInjector;
import de.lorletec.core.api.interfaces.CategoryApi;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.jobs.auth.RegisterJob2;
import de.lorletec.core.jobs.category.CategoryJob;
import de.lorletec.core.jobs.category.CategoryJobInjector;
import de.lorletec.core.jobs.category.NewsCategoryListJob;
import de.lorletec.core.jobs.category.NewsServicesInjector;
import de.lorletec.core.jobs.conversation.ConversationStatusJob;
import de.lorletec.core.jobs.conversation.ConversationStatusJobInjector;
import de.lorletec.core.jobs.conversation.WebRtcCredsJob;
import de.lorletec.core.jobs.conversation.WebRtcCredsJobInjector;
import de.lorletec.core.jobs.media.GetMediaJob;
import de.lorletec.core.jobs.media.MediaJobInjector;
import de.lorletec.core.jobs.profile.ConversationMessagesJob;
import de.lorletec.core.jobs.profile.ConversationServiceInjector2;
import de.lorletec.core.jobs.profile.CountUserVideosJob;
import de.lorletec.core.jobs.profile.GetMembershipJob;
import de.lorletec.core.jobs.profile.LoadScoringJob;
import de.lorletec.core.jobs.profile.ProfileJobInjector3;
import de.lorletec.core.jobs.profile.ProfileServiceInjector;
import de.lorletec.core.jobs.profile.ProfileServiceInjector2;
import de.lorletec.core.jobs.profile.ProfileSettingsInjector;
import de.lorletec.core.jobs.profile.TrainTogetherInjector;
import de.lorletec.core.jobs.profile.TrainTogetherJob;
import de.lorletec.core.jobs.profile.UserVideosJob;
import de.lorletec.core.jobs.project.CustomerJob;
import de.lorletec.core.jobs.project.ShopJobInjector;
import de.lorletec.core.jobs.routines.ActivityRoutineInjector;
import de.lorletec.core.jobs.routines.ProgramMediaJob;
import de.lorletec.core.jobs.vacations.GetVacationJob;
import de.lorletec.core.jobs.vacations.VacationJobInjector;
import de.lorletec.core.notifications.FCMService;
import de.lorletec.core.notifications.FCMServiceInjector;
import de.lorletec.core.notifications.NotificationActionsBroadcast;
import de.lorletec.core.notifications.NotificationActionsBroadcastInjector;
import de.lorletec.core.notifications.RegisterDeviceForPNsJob;
import de.lorletec.core.notifications.RegisterDeviceForPNsJobInjector;
import de.lorletec.ui.ai.BaseActivityInjector2;
import de.lorletec.ui.ai.TrainingAiFragment;
import de.lorletec.ui.auth.RegisterActivity;
import de.lorletec.ui.auth.RegisterFieldInjector;
import de.lorletec.ui.auth.fragment.FragmentThemeSetter;
import de.lorletec.ui.auth.fragment.LoginFragmentSetter;
import de.lorletec.ui.auth.fragment.RegisterDialogFragment;
import de.lorletec.ui.auth.fragment.RegisterFragment;
import de.lorletec.ui.base.NotificationsActivityFieldSetter;
import de.lorletec.ui.dialog.JobFieldSetter;
import de.lorletec.ui.home.training.AddExerciseDialog;
import de.lorletec.ui.home.training.SessionFieldSetter;
import de.lorletec.ui.messages.ChatActivity;
import de.lorletec.ui.messages.ChatActivityInjector;
import de.lorletec.ui.messages.ChatChooserDialogFragment;
import de.lorletec.ui.messages.ChatChooserInjector;
import de.lorletec.ui.messages.adapters.GroupCreateAdapter;
import de.lorletec.ui.notifications.NotificationsActivity;
import de.lorletec.ui.notifications.NotificationsAdapter;
import de.lorletec.ui.notifications.NotificationsFragment;
import de.lorletec.ui.profile.ExportPersonalDataActivity;
import de.lorletec.ui.profile.ExportPersonalDataActivityInjector;
import de.lorletec.ui.profile.TrainTogetherActivity;
import de.lorletec.ui.profile.TrainTogetherActivityInjector;
import org.greenrobot.eventbus.EventBus;
import app.feed.DeviceUuid;
import app.gyms.FragmentInjector;
import app.gyms.GymLocationsFragment;
import images.GlideUtils;
import inject.MemoizedProvider;
import app.jobcache.JobPresenter;
import app.jobcache.JobStore;
import com.birbit.android.jobqueue.JobManager;
import app.map.GymMapIconTask;
import app.media2.CachingMediaSourceFactory;
import app.adapter.MembersAdapter;
import app.adapter.MembersAdapterHelper;
import notifications.NotificationsAdapterBinder;
import app.player.Player;
import player.PlayerInjector;
import app.nav.PreferenceStore;
import app.pusher.EventHandlerFactory;
import app.pusher.PusherManager;
import app.schedule.TrainerAdapter;
import app.inject.TrainerInjector;
import app.profile2.ReferenceFieldSetter;
import app.profile2.TrainTogetherFilterDialog;
import app.profile2.TrainTogetherFilterDialog2;
import app.profile2.TrainTogetherFilterDialogFieldSetter;

import android.content.res.Resources;
import androidx.lifecycle.LifecycleOwner;
import app.profile.edit.BankEditFragment;
import app.profile.edit.BankEditFragmentInjector;
import dagger.internal.DoubleCheck;
import de.lorletec.api.job.PayWithMobileWorkerJob;
import de.lorletec.core.api.interfaces.AdApi;
import de.lorletec.core.api.interfaces.AuthApi;
import de.lorletec.core.api.interfaces.RefreshTokenApi;
import de.lorletec.core.api.service.AdService;
import de.lorletec.core.api.service.AdService_Factory;
import de.lorletec.core.api.service.AuthServiceFitness;
import de.lorletec.core.api.service.AuthServiceFitness_Factory;
import de.lorletec.core.api.service.AuthService_Factory;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.api.service.PoiService_Factory;
import de.lorletec.core.api.service.ProfileService_Factory;
import de.lorletec.core.jobs.news.GetNewsByIdJob;
import de.lorletec.ui.auth.fragment.RegisterNavigatorSetter;
import de.lorletec.ui.comments.CommentsActivity;
import de.lorletec.ui.comments.CommentsAdapter;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.image.GalleryActivity;
import de.lorletec.ui.subscriptions.FnSubActivity;
import de.lorletec.ui.videos.FullScreenPlayerActivity;
import details.DetailsInjector;
import app.feed.DateFormatter;
import app.gyms.GymDetailsInjector;
import app.gyms.GymLocationsFragment2;
import app.gyms.PoiAdapterInjector;
import app.gyms.PoiTitleAdapter;
import app.di2.ApiModule;

import de.lorletec.api.job.ActivateCouponQrWorkerJob;
import de.lorletec.core.api.interfaces.AlbumApi;
import de.lorletec.core.api.interfaces.MenuApi;
import de.lorletec.core.api.interfaces.MibenixApi;
import de.lorletec.core.api.interfaces.UserApi;
import de.lorletec.core.api.service.ActivityService_Factory;
import de.lorletec.core.api.service.CategoryService;
import de.lorletec.core.api.service.CategoryService_Factory;
import de.lorletec.core.api.service.ConversationService_Factory;
import de.lorletec.core.api.service.CourseService_Factory;
import de.lorletec.core.api.service.HealthService;
import de.lorletec.core.api.service.HealthService_Factory;
import de.lorletec.core.api.service.MenuService_Factory;
import de.lorletec.core.api.service.NewsService_Factory;
import de.lorletec.core.api.service.ProjectService;
import de.lorletec.core.api.service.ProjectService_Factory;
import de.lorletec.core.api.service.UserService;
import de.lorletec.core.api.service.UserService_Factory;
import de.lorletec.core.jobs.activity.GetActivityByIdJob;
import de.lorletec.core.jobs.profile.MibenixJob;
import de.lorletec.core.jobs.profile.DataExportJob;
import de.lorletec.core.jobs.profile.DataExportJobInjector;
import de.lorletec.ui.image.PhotosActivity;
import de.lorletec.ui.profile.edit.CommunitySettingsFragment;
import de.lorletec.ui.routine.RoutineCategoryDetailActivity;
import de.lorletec.ui.routine.RoutinePostDetailActivity;
import app.nav.SettingsManager;
import app.di2.ServiceModule;
import app.feed.ShareTextBuilder;

import app.profile.activity.UserActivitiesJob;
import app.api.ActivityApi2;
import app.api.ProfileApi2;
import app.country.CountrySettings;
import de.lorletec.api.job.PoiCheckoutWorkerJob;
import de.lorletec.core.jobs.event.GetMibenixEventListJob;
import de.lorletec.core.jobs.event.GetPhotomissionsJob;
import de.lorletec.core.jobs.profile.UnblockUserInjector;
import de.lorletec.core.jobs.profile.UnblockUserJob;
import de.lorletec.ui.auth.CompleteProfileActivity;
import de.lorletec.ui.magazine.MagazineDetailsActivity;
import de.lorletec.ui.playlists.PlaylistsDetailsActivity;
import de.lorletec.ui.search.adapters.SearchAdapter;
import inject.ValueProvider;

import de.lorletec.core.jobs.poi.GetPoiListGeneralJob;
import de.lorletec.core.jobs.profile.AvatarJobInjector;
import de.lorletec.core.jobs.profile.ChangeProfessionalProjectJob;
import de.lorletec.core.jobs.profile.ProfileRefreshJobInjector;
import de.lorletec.core.jobs.profile.ProfileSettingsSyncJobInjector;
import de.lorletec.core.jobs.profile.ProfileUpdateJob;
import de.lorletec.core.jobs.profile.ProfileUpdateJob2;
import de.lorletec.core.jobs.profile.SyncJobInjector;
import de.lorletec.core.jobs.profile.UpdateAvatarJob;
import de.lorletec.ui.gyms.courses.CourseDetailsActivity;
import de.lorletec.ui.gyms.filter.SearchFilterActivity;
import de.lorletec.ui.messages.adapters.ConversationAdapter;

import de.lorletec.beacons.ui.SearchHrActivity;
import de.lorletec.core.jobs.profile.GetPoiMembersJob;
import de.lorletec.core.jobs.profile.MediaUploadJob;
import de.lorletec.core.jobs.profile.MediaUploadJobInjector;
import de.lorletec.core.jobs.profile.VideoUploadJob;
import de.lorletec.core.jobs.profile.VideoUploadInjector;
import de.lorletec.core.service.ImageUploadService;
import de.lorletec.ui.ai.ProfessionalProgramsActivity;
import de.lorletec.ui.gyms.courses.CoursesScheduleActivity;
import de.lorletec.ui.home.blocks.ai.AiProgressActivity;
import de.lorletec.ui.home.blocks.ai.AiScanMealActivity;
import de.lorletec.ui.importData.ImportActivity;
import de.lorletec.ui.importData.work.ImportDataWorker;
import de.lorletec.ui.importData.work.ImportDataWorkerPeriodic;
import de.lorletec.ui.profile.ProfileActivitiesAdapter;

import de.lorletec.api.job.SendBeaconDataWorkerJob;
import de.lorletec.core.jobs.profile.GetProfessionalProfilesListJob;
import de.lorletec.core.jobs.profile.GetProfileEventsJob;
import de.lorletec.core.jobs.profile.GetProfileEventsJobInjector;
import de.lorletec.core.jobs.profile.PoiProfileInjector;
import de.lorletec.core.jobs.profile.ProfileApiInjector;
import de.lorletec.core.jobs.profile.ProfileJobInjector;
import de.lorletec.core.jobs.profile.PusherEventJob;
import de.lorletec.core.jobs.profile.TrackerInjector;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.ServiceDetailsActivity;
import de.lorletec.ui.messages.VideoChat;
import de.lorletec.ui.profile.ProfileActivity;
import de.lorletec.ui.profile.SelectPoiActivity;
import de.lorletec.ui.videos.VideoActivity;
import de.lorletec.ui.videos.VideoAdapter;
import okhttp3.OkHttpClient;

import app.selnotor.CurrentDayRoutinesDialog;
import app.selnotor.CurrentDayRoutinesInjector;
import app.deeplink2.DeepLinkHandlerSetters;
import app.deeplink2.MainDeepLinkHandler;
import app.media.BaseImageFragmentInjector;
import app.media.GalleryVideoFragment;
import app.profile.edit.BlockedUsersAdapter;
import app.profile.edit.BlockedUsersAdapterInjector;
import app.search.MediaListAdapter;
import app.search.MediaListAdapterUtil;
import app.ui.shop.ShopScreenFragment;
import app.ui.shop.ShopScreenInjector;
import app.ui.shop.ShopWebFragment;
import checkin.result.VisionResultDialogBinder;
import de.tornevia.CustomTabActivityBinder;
import de.tornevia.CustomTabMainActivity;
import de.lorletec.beacons.BleBeaconsService;
import de.lorletec.beacons.BleBeaconsServiceAccessor;
import de.lorletec.core.integrations.IntegrationsTargetInjector;
import de.lorletec.core.integrations.LoadIntegrationsStatusJob;
import de.lorletec.core.jobs.activity.DeleteActivityJob;
import de.lorletec.core.jobs.activity.DeleteActivityJobInjector;
import de.lorletec.core.jobs.conversation.ConversationInviteJob;
import de.lorletec.core.jobs.conversation.ConversationInviteJobInjector;
import de.lorletec.core.jobs.conversation.ConversationReadJob;
import de.lorletec.core.jobs.conversation.ConversationReadJobInjector;
import de.lorletec.core.jobs.course.CourseScheduleJob;
import de.lorletec.core.jobs.course.CourseScheduleJobInjector;
import de.lorletec.core.jobs.event.NewsEventsJob;
import de.lorletec.core.jobs.event.NewsEventsJobInjector;
import de.lorletec.core.jobs.event.MibenixJobInjector;
import de.lorletec.core.jobs.exercises.CreateWorkoutJob;
import de.lorletec.core.jobs.exercises.ExerciseFieldInjector;
import de.lorletec.core.jobs.poi.GeocodeCountryJob;
import de.lorletec.core.jobs.poi.PoiBaseJob;
import de.lorletec.core.jobs.profile.ActivityProfilesJob;
import de.lorletec.core.jobs.profile.ActivityServiceInjector;
import de.lorletec.core.jobs.profile.BlockUserJob;
import de.lorletec.core.jobs.profile.BlockUserJobInjector;
import de.lorletec.core.jobs.profile.CustomTagsJob;
import de.lorletec.core.jobs.profile.DataExportJobInjector2;
import de.lorletec.core.jobs.profile.LastWorkoutJob;
import de.lorletec.core.jobs.profile.LastWorkoutJobInjector;
import de.lorletec.core.jobs.profile.ProfileApiInjector2;
import de.lorletec.core.jobs.profile.ProfileSearchInjector;
import de.lorletec.core.jobs.profile.ProfileSearchJob;
import de.lorletec.core.jobs.profile.ProfileSearchJob2;
import de.lorletec.core.jobs.profile.ProfileStreamJob2;
import de.lorletec.core.jobs.profile.ProfileStreamJobInjector;
import de.lorletec.core.jobs.project.DorvovexOnboardingInjector;
import de.lorletec.core.jobs.project.DorvovexOnboardingJob;
import de.lorletec.core.jobs.vacations.CreateVacationJob;
import de.lorletec.core.jobs.vacations.CreateVacationJobInjector;
import de.lorletec.core.service.UploadServiceHelper;
import de.lorletec.core.service.VideoUploadService;
import de.lorletec.ui.base.ActivityEventInjector;
import de.lorletec.ui.base.MapActivity;
import de.lorletec.ui.base.MapActivityInjector;
import de.lorletec.ui.base.ShareActivity;
import de.lorletec.ui.base.ShareActivityInjector;
import de.lorletec.ui.base.SimpleTextActivity;
import de.lorletec.ui.base.SimpleTextInjector;
import de.lorletec.ui.image.MediasActivity;
import de.lorletec.ui.image.MediasActivityInjector;
import de.lorletec.ui.intro.IntroActivity;
import de.lorletec.ui.messages.adapters.MemberSelectionAdapter;
import de.lorletec.ui.profile.edit.BaseEditProfileActivity;
import de.lorletec.ui.profile.edit.ShopSettingsFragment;
import de.lorletec.ui.webview.LoaderInjector;
import de.lorletec.ui.workouts.WOActivity;
import de.lorletec.ui.workouts.WOActivityInjector;
import de.lorletec.ui.woym.WOYM2Activity;
import de.lorletec.ui.woym.WOYM2Injector;
import intro.IntroActivityInjector;
import ui.profile.feed.BaseFeedFragment;
import ui.profile.feed.CourseScheduleFragment;
import de.lorletec.ui.home.FeedFieldSetters;
import ui.profile.feed.ProfileFeedFragment;

import de.lorletec.core.jobs.profile.GetUserPhotos;
import de.lorletec.core.jobs.profile.CountUserPhotosJob;
import de.lorletec.core.jobs.profile.ProfileInviteJob;
import de.lorletec.core.jobs.profile.MemberGroupsSyncJob;
import de.lorletec.core.jobs.profile.DefaultProfileJob;
import de.lorletec.ui.base.SingleFragmentActivityNew;
import de.lorletec.ui.livestreams.LivestreamsFilterActivity;
import de.lorletec.ui.professionals.SwitchProfessionalsFragment;
import de.lorletec.ui.profile.edit.SettingsFragment;
import app.injection.AddonsFragment;
import app.injection.GsonInjector;
import de.lorletec.AppInjector;
import de.lorletec.ClientInjector;
import de.lorletec.LorleTecApp;
import de.lorletec.api.job.SolariumQrMembersInjector;
import de.lorletec.api.job.SolariumQrWorkerJob;
import de.lorletec.core.jobs.conversation.ConversationLeaveJob;
import de.lorletec.core.jobs.conversation.ConversationLeaveJobInjector;
import de.lorletec.core.jobs.device.DeviceLogoffJob;
import de.lorletec.core.jobs.device.DeviceLogoffJobInjector;
import de.lorletec.core.jobs.exercises.CompletedExercisesJob;
import de.lorletec.core.jobs.exercises.ExerciseJobInjector;
import de.lorletec.core.jobs.exercises.ExerciseListJob;
import de.lorletec.core.jobs.livestreams.JoinLeaveLivestreamJob;
import de.lorletec.core.jobs.livestreams.JoinLeaveLivestreamJobInjector;
import de.lorletec.core.jobs.poi.FavoritedPoisJob;
import de.lorletec.core.jobs.poi.FavoritedPoisJobInjector;
import de.lorletec.core.jobs.profile.AvatarDeleteJob;
import de.lorletec.core.jobs.profile.BodyMeasurementJob;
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

import de.lorletec.ui.home.bodycheck.BodycheckAiDialog;
import de.lorletec.ui.home.bodycheck.BodycheckDetailActivity;
import de.lorletec.ui.home.bodycheck.BodycheckDetailSetters;
import de.lorletec.ui.home.bodycheck.BodycheckStateSetters;
import de.lorletec.ui.profile.edit.BlockedUsersFragment;
import de.lorletec.ui.profile.edit.ChangeEmailFieldInjector;
import de.lorletec.ui.profile.edit.ProfileFragmentInjector;
import de.lorletec.ui.profile.edit.membership.MembershipCancelFragment;
import de.lorletec.ui.profile.edit.membership.MembershipEntrySetters;
import de.lorletec.ui.profile.edit.membership.MembershipFragment;
import de.lorletec.ui.profile.edit.membership.MembershipHolderSetters;
import de.lorletec.ui.profile.edit.membership.MembershipProFragment;
import de.lorletec.ui.profile.edit.membership.MembershipRecordSetters;
import de.lorletec.ui.woym.WOYMActivity;
import de.lorletec.ui.woym.WOYMActivityInjector;
import de.lorletec.ui.woym.WOYMCameraActivity;
import ui.profile.feed.ServicesFeedFragment;
import ui.profile.feed.WorkoutTab;
import inject.Preconditions;
import app.feed.ActivityActions;
import woym.WoymEditAdapter;
import woym.WoymEditInjector;
import cockpit.CardioCoockpitActivity_MembersInjector;
import de.cyvifen.ui.CardioCoockpitActivity;
import de.lorletec.core.integrations.ActivitySyncJob;
import de.lorletec.core.jobs.conversation.ConversationMembersJob;
import de.lorletec.core.jobs.conversation.ConversationMuteJob;
import de.lorletec.core.jobs.livestreams.GetLivestreamsJob;
import de.lorletec.core.jobs.livestreams.GetLivestreamsJob_MembersInjector;
import de.lorletec.core.jobs.livestreams.SetWatchedJob;
import de.lorletec.core.jobs.livestreams.SetWatchedJob_MembersInjector;
import de.lorletec.core.jobs.poi.PoiListJob;
import de.lorletec.core.jobs.profile.EgymLoginBodycheckJob;
import de.lorletec.core.jobs.profile.GetUserPhotos_MembersInjector;
import de.lorletec.core.jobs.profile.MembershipMembersJob;
import de.lorletec.core.jobs.profile.stream.StreamCommentsJob;
import de.lorletec.core.jobs.profile.stream.StreamLoadJob;
import de.lorletec.core.jobs.routines.RoutineProfileJob;
import de.lorletec.core.jobs.routines.RoutineProfileJob_MembersInjector;
import de.lorletec.ui.auth.fragment.PasswordRecoveryDialog;
import de.lorletec.ui.auth.fragment.RegisterFragmentSetter;
import de.lorletec.ui.livestreams.LivestreamsListActivity;
import de.lorletec.ui.livestreams.adapters.LivestreamsUsersAdapter;
import de.lorletec.ui.magazine.MagazineDetailsFieldSetter;
import de.lorletec.ui.profile.EditVacationActivity;
import de.lorletec.ui.profile.edit.ChangeEmailFragment;
import de.lorletec.ui.profile.edit.ChangePasswordFragment;
import de.lorletec.ui.profile.multimember.MultimemberActivity;
import de.lorletec.ui.profile.multimember.MultimemberAddFragment;
import de.lorletec.ui.tags.TagsSearchNewActivity;
import de.lorletec.ui.tags.TagsSearchNewActivity_MembersInjector;
import de.lorletec.ui.view.YouTubeActivity;
import de.lorletec.ui.webview.WebViewFragment;
import de.lorletec.ui.webview.WebViewFragment_MembersInjector;
import de.lorletec.ui.wod.WodsDetailsActivity;
import de.lorletec.ui.woym.WhatsOnYourMindFragment;
import de.brivilix.ui.TTLockDialog;
import app.details.DetailsActivityInjector;
import de.lorletec.core.jobs.auth.LogoutJob;
import app.rating.CommentAdapter;
import de.lorletec.core.jobs.profile.ProfileInviteJobInjector;
import de.lorletec.core.jobs.profile.UserMediasJob;
import de.lorletec.ui.base.SingleFragmentActivityAccessor;
import app.gyms.GymsMapFragment;
import app.util2.WebEventBridge;

/**
 * The outer class has no members of its own; all the wiring lives in the nested implementation.
 *
 * Only a container: ComponentImpl is private, so code outside this file can reach it only as an
 * AppComponent.
 *
 * Component whose implementation forwards each injection request (jobs, activities,
 * fragments, adapters, workers) to its dedicated injector method.
 */
public final class AppComponent2 {

    /**
     * Returns a new factory on each call. Every create() call on it builds a separate component
     * with fresh ServiceModule and ApiModule instances.
     */
    public static AppComponent.Factory factory() {
        return new AppComponentFactory();
    }

    private static final class AppComponentFactory implements AppComponent.Factory {

        @Override
        public AppComponent create(Context contextArg, LifecycleOwner lifecycleArg,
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

// Component implementation: each inject method fills the members of the instance it is given
// from the providers below and returns that instance.
/**
 * Holds one provider per binding. The fields stay null until initCoreBindings and then
 * initializeServices have both run, and the inject methods call get() on them. Any injection
 * before that point would throw NullPointerException.
 */
private static final class ComponentImpl implements AppComponent {
  /**
   * One provider per dependency. Every inject method reads these fields on each call, so each
   * field must be assigned before the first inject call that uses it; a null field throws a
   * NullPointerException at its first get(). The fields are neither private nor final, so they can
   * be reassigned, and later inject calls then read the new provider.
   */
  ValueProvider<PusherManager> imageLoaderProvider;
  ValueProvider<HealthApi> healthApiProvider;
  ValueProvider<AuthService> authServiceProvider;
  ValueProvider<CourseApi> courseApiProvider;
  ValueProvider<org.greenrobot.eventbus.EventBus> eventBusProvider;
  ValueProvider<ProfileService> profileServiceProvider;
  ValueProvider<GlideUtils> memberLoaderProvider;
  ValueProvider<PrettyTimeFormatter> timeFormatterProvider;
  ValueProvider<JobStore> woymRepositoryProvider;
  ValueProvider<ActivityApi> activityApiProvider;
  ValueProvider<com.google.gson.Gson> gsonProvider;
  ValueProvider<PreferenceStore> preferencesProvider;
  ValueProvider<ProfileStore> profileStoreProvider;
  ValueProvider<ThemeManager> trackerProvider;
  ValueProvider<UserSettings2> userSettingsProvider;
  ValueProvider<NewsService> newsServiceProvider;
  ValueProvider<ProfileApi> profileApiProvider;
  ValueProvider<ApiPatchUtils> apiPatchUtilsProvider;
  ValueProvider<ShopApi> shopApiProvider;
  ValueProvider<SubscriptionApi> subscriptionApiProvider;
  ValueProvider<AuthDataStore> authDataStoreProvider;
  ValueProvider<ServiceUrls> serviceUrlsProvider;
  ValueProvider<CourseService> courseServiceProvider;
  ValueProvider<DeviceApi> deviceApiProvider;
  ValueProvider<com.birbit.android.jobqueue.JobManager> jobManagerProvider;

  private final ComponentImpl self = this;
        /**
         * Every provider field must be assigned before any inject method runs. The methods call
         * get() on these fields directly, so a field that is still null throws a
         * NullPointerException during injection. When adding a setter call, pick the provider by
         * its type argument, because several names differ from the type they hold: jobQueue holds
         * EventBus and preferences2 holds JobManager.
         */
        ValueProvider<PusherManager> sessionStore3;
        ValueProvider<DeviceUuid> analytics;
        ValueProvider<PoiApi> poiApi;
        ValueProvider<HealthApi> healthApi;
        /**
         * Read eagerly by jobs. Activities get it wrapped lazily, and some targets take it twice,
         * so two fields can refer to different objects unless the provider returns one shared
         * instance.
         */
        ValueProvider<AuthService> authService;
        ValueProvider<NewsApi> newsApi;
        /**
         * Supplies the EventBus. Every injectJobQueue call below takes its value from here,
         * whatever the setter name suggests.
         */
        ValueProvider<EventBus> jobQueue;
        ValueProvider<ProfileService> profileService;
        ValueProvider<ProfileApi2> checkinApi;
        ValueProvider<ActivityApi2> statsApi;
        ValueProvider<CachingMediaSourceFactory> cacheProvider;
        ValueProvider<GlideUtils> commentStore;
        ValueProvider<JobStore> feedProvider;
        ValueProvider<JobPresenter> jobPresenter;
        ValueProvider<ActivityApi> activityApi;
        ValueProvider<Context> context;
        ValueProvider<Gson> gson;
        ValueProvider<ConversationApi> conversationApi;
        /**
         * Supplies the PreferenceStore. The injectPrefs and injectPreferences setters on jobs and
         * activities receive this provider.
         */
        ValueProvider<PreferenceStore> preferences;
        ValueProvider<CountrySettings> analytics4;
        ValueProvider<ProfileStore> fileStore;
        ValueProvider<ActivityService> activityService;
        ValueProvider<ThemeManager> tracker3;
        ValueProvider<ConversationService> conversationService;
        /**
         * Supplies UserSettings2. Most targets get its value at injection time, but activities and
         * GetPhotomissionsJob get the provider wrapped by MemoizedProvider.lazy.
         */
        ValueProvider<UserSettings2> sessionStore2;
        ValueProvider<CategoryApi> categoryApi;
        ValueProvider<ProfileApi> profileApi;
        ValueProvider<ShopApi> shopApi;
        ValueProvider<AuthDataStore> accountStore;
        ValueProvider<ServiceUrls> tracker2;
        ValueProvider<app.ads.AdManager> advertProvider;
        ValueProvider<ProjectApi> projectApi;
        ValueProvider<DeviceManager> deviceInfo;
    /**
     * preferences2 is the value every injectJobManager call receives, for fragments, activities
     * and GetActivityByIdJob alike.
     */
        /**
         * Supplies the JobManager. BaseBindingInjector.injectPreferences and the
         * injectPreferences2 setters receive this provider, not the PreferenceStore one.
         */
        ValueProvider<JobManager> preferences2;
        ValueProvider<PoiApi> poiApiProvider;
        ValueProvider<NewsApi> newsApiProvider;
        ValueProvider<EventBus> messageBusProvider;
        ValueProvider<ActivityApi2> paymentApiProvider;
        ValueProvider<DateFormatter> dateFormatterProvider;
        ValueProvider<PreferenceStore> appSettingsProvider;
        ValueProvider<CountrySettings> localeSettingsProvider;
        ValueProvider<PusherManager> remoteConfigProvider;
        ValueProvider<ThemeManager> projectConfigProvider;
        ValueProvider<UserSettings2> userSessionProvider;
        ValueProvider<RefreshTokenApi> refreshTokenApiProvider;
        private final AppComponent2.ComponentImpl componentImpl = this;
    /**
     * Field names do not always match the type they provide: commentStore provides GlideUtils,
     * chatClient provides ShareTextBuilder, tracker provides ServiceUrls, audioPlayer provides
     * PlaylistApi and apiClient provides SubscriptionApi. Go by the declared type, not the name.
     */
    ValueProvider<SettingsManager> settingsManager;
    ValueProvider<CourseApi> courseApi;
    ValueProvider<ActivityApi2> couponApi;
    ValueProvider<PrettyTimeFormatter> prettyTimeFormatter;
    ValueProvider<Resources> resources;
    ValueProvider<app.jobcache.HomeJobPresenter> bannerProvider;
    ValueProvider<ShareTextBuilder> chatClient;
    ValueProvider<CountrySettings> mediaUploader;
    ValueProvider<app.feed.ActivityActions> navigator;
    ValueProvider<ThemeManager> imageManager;
    ValueProvider<UserApi> userApi;
    ValueProvider<UserService> userService;
    ValueProvider<NewsService> newsService;
    ValueProvider<app.api.ServiceFactory> appConfig;
    ValueProvider<MibenixApi> mibenixApi;
    ValueProvider<CategoryService> categoryService;
    ValueProvider<MenuApi> menuApi;
    ValueProvider<AuthServiceFitness> authServiceFitness;
    ValueProvider<app.api.PlaylistApi> audioPlayer;
    ValueProvider<SubscriptionApi> apiClient;
    ValueProvider<HealthService> healthService;
    ValueProvider<ProjectService> projectService;
    ValueProvider<CourseService> courseService;

        ValueProvider<ThemeManager> tracker;

        ValueProvider<CountrySettings> analytics3;

        ValueProvider<PoiService> poiService;

        /**
         * Supplies the PusherManager. This is a separate provider from sessionStore2, despite the
         * similar name.
         */
        ValueProvider<PusherManager> sessionStore;

        ValueProvider<CacheManager> analytics2;

        ValueProvider<ProfileApi2> authRepository;

        ValueProvider<DateFormatter> locationProvider;

        ValueProvider<AdService> adService;
        /**
         * One provider per dependency. These fields are not final and are not assigned in this
         * file, so each must hold a provider before any inject method that reads it runs;
         * otherwise the get() call throws NullPointerException. Every get() is read at injection
         * time, so a target keeps whatever instance it received then.
         */
        ValueProvider<CountrySettings> locationStore;
        ValueProvider<IntegrationsApi> integrationsApi;
        ValueProvider<CacheManager> mediaManager;
        ValueProvider<DateFormatter> dateFormatter;
        ValueProvider<CacheManager> cacheManager;
        ValueProvider<SettingsManager> configRepository;
        ValueProvider<AuthApi> authApi;
        ValueProvider<ServiceUrls> contentRepository;
    /**
     * Every field below must be assigned before any inject method reads it. Calling get() on an
     * unset field throws a NullPointerException at the first injection that uses it.
     */
    ValueProvider<app.pusher.PusherManager> pusherManager;

    ValueProvider<org.greenrobot.eventbus.EventBus> eventBus;

    ValueProvider<GlideUtils> glideUtils;

    ValueProvider<app.nav.PreferenceStore> preferenceStore;

    ValueProvider<app.country.CountrySettings> countrySettings;

    ValueProvider<app.profile.ProfileStore> profileStore;

    ValueProvider<app.country.ThemeManager> themeManager;

    ValueProvider<UserSettings2> userSettings;

    ValueProvider<SubscriptionApi> subscriptionApi;

    ValueProvider<app.nav.AuthDataStore> authDataStore;

    ValueProvider<ServiceUrls> serviceUrls;

    ValueProvider<com.birbit.android.jobqueue.JobManager> screenHelper;
        /**
         * Every provider field below must be assigned before any inject method runs. Each inject
         * method calls get() on several of them. A null field throws NullPointerException partway
         * through, after the earlier injector calls in that method have already run.
         */



        ValueProvider<app.api.ProfileApi2> profileApi2Provider;


        ValueProvider<GlideUtils> glideUtilsProvider;



        ValueProvider<ConversationApi> conversationApiProvider;

        ValueProvider<app.feed.DeviceUuid> deviceUuidProvider;







        ValueProvider<app.ads.AdManager> adManagerProvider;

        /**
         * Field names do not follow the types they supply. For example, commentStore yields the
         * ImageLoader, preferences2 the JobRunner, sessionStore2 the SettingsManager and tracker
         * the ThemeManager. Match a dependency by its type argument, not by its name.
         */
        ValueProvider<AuthInterceptor> clock;
        /**
         * These provider fields are package-private and not final. Any class in app.di may
         * therefore assign or replace them after the component is created, so this class does not
         * own their values exclusively.
         */

  private ProfilesActivity injectProfilesActivity(
      ProfilesActivity instance) {
    // Base-activity members are set first, then this class's own setters. Preferences gets the
    // result of get(). User settings, job manager and auth service are passed as the provider
    // wrapped by dagger.internal.DoubleCheck.b, so get() is not called on those three providers here.
    ActivityMembersInjector.injectPreferences(instance, preferencesProvider.get());
    ActivityMembersInjector.injectUserSettings(instance, dagger.internal.DoubleCheck.lazy(userSettingsProvider));
    ActivityMembersInjector.injectJobManager(instance, dagger.internal.DoubleCheck.lazy(jobManagerProvider));
    ActivityMembersInjector.injectAuthService(instance, dagger.internal.DoubleCheck.lazy(authServiceProvider));
    // The job manager reaches this activity through two setters: above through dagger.internal.DoubleCheck.b on the
    // provider, below through a direct get(). Dropping either call leaves the member that setter
    // fills unset.
    ActivityEventInjector.injectEventBus(instance, eventBusProvider.get());
    de.lorletec.ui.base.JobQueueActivityInjector.setJobManager(instance, jobManagerProvider.get());
    ProfilesActivityInjector.setModel(instance, trackerProvider.get());
    return instance;
  }

  private WOYMDetailActivity injectWoymDetailActivity(
      WOYMDetailActivity instance) {
    // This is the same base-activity sequence as ProfilesActivity, but the event bus goes through
    // WoymActivityEventBusSetter instead of ActivityEventBusSetter. ActivityJobManagerSetter is
    // not called, so the job manager arrives only through the dagger.internal.DoubleCheck.b path.
    ActivityMembersInjector.injectPreferences(instance, preferencesProvider.get());
    ActivityMembersInjector.injectUserSettings(instance, dagger.internal.DoubleCheck.lazy(userSettingsProvider));
    ActivityMembersInjector.injectJobManager(instance, dagger.internal.DoubleCheck.lazy(jobManagerProvider));
    ActivityMembersInjector.injectAuthService(instance, dagger.internal.DoubleCheck.lazy(authServiceProvider));
    de.lorletec.ui.base.ToolbarActivityInjector.setEventBus(instance, eventBusProvider.get());
    WOYMDetailInjector.setDetailData(instance, timeFormatterProvider.get());
    WOYMDetailInjector.setDetailRepo(instance, woymRepositoryProvider.get());
    return instance;
  }

  private de.lorletec.core.jobs.profile.BodycheckSyncJob injectBodycheckSyncJob(
      de.lorletec.core.jobs.profile.BodycheckSyncJob instance) {
    // The job chain runs in three layers: the event bus for the base job, then preferences and
    // auth service for the authenticated layer, then this job's own members.
    BaseJobInjector.setBus(instance, eventBusProvider.get());
    AuthenticatedJobInjector.injectPrefs(instance, preferencesProvider.get());
    // authServiceProvider.get() is called twice in this method, here and for
    // BodycheckSyncJobInjector below. Each is a separate call, so whether both members hold the
    // same object depends on the provider.
    AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
    BodycheckSyncJobInjector.injectApi(instance, healthApiProvider.get());
    BodycheckSyncJobInjector.injectActivityApi(instance, activityApiProvider.get());
    BodycheckSyncJobInjector.injectAuthService(instance, authServiceProvider.get());
    BodycheckSyncJobInjector.injectSettings(instance, userSettingsProvider.get());
    // Only the API utils go through dagger.internal.DoubleCheck.b; every other member in this method takes a direct
    // get().
    BodycheckSyncJobInjector.injectApiUtils(instance, apiPatchUtilsProvider);
    return instance;
  }

  private DownloadDataWorker injectDownloadDataWorker(
      DownloadDataWorker instance) {
    // setHttpClient receives the DownloadApi value. No other member of the worker is set here.
    DownloadDataWorkerBinder.setHttpClient(instance, cacheRepository.get());
    return instance;
  }

  private FollowersJob injectFollowersJob(
      FollowersJob instance) {
    // This is the same three-layer authenticated-job chain as BodycheckSyncJob, followed by the
    // profile service.
    BaseJobInjector.setBus(instance, eventBusProvider.get());
    AuthenticatedJobInjector.injectPrefs(instance, preferencesProvider.get());
    AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
    FollowersJobInjector.setApi(instance, profileServiceProvider.get());
    return instance;
  }

  private de.lorletec.core.jobs.routines.RoutinesJob injectRoutinesJob(
      de.lorletec.core.jobs.routines.RoutinesJob instance) {
    BaseJobInjector.setBus(instance, eventBusProvider.get());
    AuthenticatedJobInjector.injectPrefs(instance, preferencesProvider.get());
    AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
    RoutinesJobInjector.injectProfileApi(instance, profileApiProvider.get());
    return instance;
  }

  private de.lorletec.core.jobs.auth.LinkAccountsJob injectLinkAccountsJob(
      de.lorletec.core.jobs.auth.LinkAccountsJob instance) {
    // The job gets only the shared authenticated-job members; nothing specific to this job is set
    // here.
    BaseJobInjector.setBus(instance, eventBusProvider.get());
    AuthenticatedJobInjector.injectPrefs(instance, preferencesProvider.get());
    AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
    return instance;
  }

  private de.lorletec.core.jobs.auth.QrLoginJob injectQrLoginJob(
      de.lorletec.core.jobs.auth.QrLoginJob instance) {
    BaseJobInjector.setBus(instance, eventBusProvider.get());
    AuthenticatedJobInjector.injectPrefs(instance, preferencesProvider.get());
    AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
    de.lorletec.core.jobs.auth.QrLoginJobInjector.injectApi(instance, authApi.get());
    return instance;
  }

  private MembershipStatusJob injectMembershipStatusJob(
      MembershipStatusJob instance) {
    BaseJobInjector.setBus(instance, eventBusProvider.get());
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
    MemberAdapterHelper.setLoader(instance, memberLoaderProvider.get());
    return instance;
  }

  private app.binding.StepsDetailsFragment injectStepsDetailsFragment(
      app.binding.StepsDetailsFragment instance) {
    // The fragment receives only the user settings.
    app.binding.BindingUtils.bindHandler(instance, userSettingsProvider.get());
    return instance;
  }

  private de.lorletec.core.jobs.course.WaitingListJob injectWaitingListJob(
      de.lorletec.core.jobs.course.WaitingListJob instance) {
    BaseJobInjector.setBus(instance, eventBusProvider.get());
    AuthenticatedJobInjector.injectPrefs(instance, preferencesProvider.get());
    AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
    WaitingListJobInjector.injectApi(instance, courseApiProvider.get());
    WaitingListJobInjector.injectSettings(instance, userSettingsProvider.get());
    return instance;
  }

  private de.lorletec.ui.gyms.courses.dialogs.BookingsListDialog injectBookingsListDialog(
      de.lorletec.ui.gyms.courses.dialogs.BookingsListDialog instance) {
    de.lorletec.ui.gyms.courses.dialogs.CourseDialogFieldSetter.setSelectedItem(instance, userSettingsProvider.get());
    return instance;
  }

  private de.lorletec.core.jobs.privacy.UserDataExportJob injectUserDataExportJob(
      de.lorletec.core.jobs.privacy.UserDataExportJob instance) {
    BaseJobInjector.setBus(instance, eventBusProvider.get());
    AuthenticatedJobInjector.injectPrefs(instance, preferencesProvider.get());
    AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
    UserDataExportInjector.injectProfileApi(instance, profileApiProvider.get());
    return instance;
  }

  private FollowingJob injectFollowingJob(
      FollowingJob instance) {
    BaseJobInjector.setBus(instance, eventBusProvider.get());
    AuthenticatedJobInjector.injectPrefs(instance, preferencesProvider.get());
    AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
    FollowingJobInjector.setService(instance, profileServiceProvider.get());
    return instance;
  }

  private RoutineForPeriodJob injectRoutineForPeriodJob(
      RoutineForPeriodJob instance) {
    // Result jobs take preferences and auth service through ResultJobInjector. Unlike jobs built
    // on BaseJobInjector, they receive no event bus.
    ResultJobInjector.setPrefs(instance, preferencesProvider.get());
    ResultJobInjector.setAuth(instance, authServiceProvider.get());
    ProfileRoutineInjector.setProfileApi(instance, profileApiProvider.get());
    ProfileRoutineInjector.setSettings(instance, userSettingsProvider.get());
    return instance;
  }

  private DataExportJob2 injectDataExportJob(
      DataExportJob2 instance) {
    BaseJobInjector.setBus(instance, eventBusProvider.get());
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
    de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(instance, eventBusProvider.get());
    de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, jobManagerProvider.get());
    SettingsFragmentInjector.injectUserSession(instance, preferencesProvider.get());
    SettingsFragmentInjector.injectUserRepository(instance, userSettingsProvider.get());
    MembershipOwnerSetters.setWebUtils(instance, serviceUrlsProvider.get());
    return instance;
  }

  private QueryAutoSuggestJob injectQueryAutoSuggestJob(
      QueryAutoSuggestJob instance) {
    BaseJobInjector.setBus(instance, eventBusProvider.get());
    AuthenticatedJobInjector.injectPrefs(instance, preferencesProvider.get());
    AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
    QueryAutoSuggestJobInjector.injectProfileService(instance, profileServiceProvider.get());
    return instance;
  }

  private de.lorletec.core.integrations.StepsLoadJob injectStepsLoadJob(
      de.lorletec.core.integrations.StepsLoadJob instance) {
    // Only the result-job base members are set; nothing specific to this job is set here.
    ResultJobInjector.setPrefs(instance, preferencesProvider.get());
    ResultJobInjector.setAuth(instance, authServiceProvider.get());
    return instance;
  }

  private WebViewActivity injectWebViewActivity(
      WebViewActivity instance) {
    ActivityMembersInjector.injectPreferences(instance, preferencesProvider.get());
    // Unlike ProfilesActivity, ActivityJobManagerSetter is not called here. The postal code cache
    // goes in through dagger.internal.DoubleCheck.b on its provider, while gson, URLs and the listener take a direct
    // get().
    ActivityMembersInjector.injectUserSettings(instance, dagger.internal.DoubleCheck.lazy(userSettingsProvider));
    ActivityMembersInjector.injectJobManager(instance, dagger.internal.DoubleCheck.lazy(jobManagerProvider));
    ActivityMembersInjector.injectAuthService(instance, dagger.internal.DoubleCheck.lazy(authServiceProvider));
    ActivityEventInjector.injectEventBus(instance, eventBusProvider.get());
    WebViewActivityInjector.setGson(instance, gsonProvider.get());
    WebViewActivityInjector.setHelper(instance, serviceUrlsProvider.get());
    WebViewActivityInjector.setListener(instance, countrySettingsProvider.get());
    WebViewActivityInjector.setDataProvider(instance, deviceUuidProvider);
    return instance;
  }

  private de.lorletec.ui.professionals.BuyProSubscriptionDialog injectBuyProSubscriptionDialog(
      de.lorletec.ui.professionals.BuyProSubscriptionDialog instance) {
    // No event bus, job manager or preferences are set, only the URLs, user settings and profile
    // store.
    de.lorletec.ui.professionals.ProfessionalsFieldSetters.setSource(instance, serviceUrlsProvider.get());
    de.lorletec.ui.professionals.ProfessionalsFieldSetters.setListener(instance, userSettingsProvider.get());
    de.lorletec.ui.professionals.ProfessionalsFieldSetters.setBinder(instance, profileStoreProvider.get());
    return instance;
  }

  private de.lorletec.core.jobs.ds.DsPlaylistStationsJob injectDsPlaylistStationsJob(
      de.lorletec.core.jobs.ds.DsPlaylistStationsJob instance) {
    BaseJobInjector.setBus(instance, eventBusProvider.get());
    AuthenticatedJobInjector.injectPrefs(instance, preferencesProvider.get());
    AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
    DsPlaylistInjector.injectDeviceApi(instance, deviceApiProvider.get());
    return instance;
  }

  private de.lorletec.core.jobs.vacations.GetVacationPostsJob injectGetVacationPostsJob(
      de.lorletec.core.jobs.vacations.GetVacationPostsJob instance) {
    BaseJobInjector.setBus(instance, eventBusProvider.get());
    AuthenticatedJobInjector.injectPrefs(instance, preferencesProvider.get());
    AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
    VacationPostsInjector.injectProfileService(instance, profileServiceProvider.get());
    return instance;
  }

  private EmptyProfileJob injectEmptyProfileJob(
      EmptyProfileJob instance) {
    // The auth service is set twice, once for the result-job base and once through
    // AuthServiceInjector, each with its own get() call.
    ResultJobInjector.setPrefs(instance, preferencesProvider.get());
    ResultJobInjector.setAuth(instance, authServiceProvider.get());
    AuthServiceInjector.setAuthService(instance, authServiceProvider.get());
    return instance;
  }

  private AuthenticatedJob<?> injectIoJob(AuthenticatedJob<?> instance) {
    // The job carries just the authenticated-job members.
    BaseJobInjector.setBus(instance, eventBusProvider.get());
    AuthenticatedJobInjector.injectPrefs(instance, preferencesProvider.get());
    AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
    return instance;
  }

  private QueryFriendsJob injectQueryFriendsJob(
      QueryFriendsJob instance) {
    BaseJobInjector.setBus(instance, eventBusProvider.get());
    AuthenticatedJobInjector.injectPrefs(instance, preferencesProvider.get());
    AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
    QueryFriendsJobInjector.injectProfileService(instance, profileApiProvider.get());
    return instance;
  }

  private app.home.StreamAdapter injectStreamAdapter(
      app.home.StreamAdapter instance) {
    // The shared adapter members come first through AdapterInjector, then the user settings and
    // tracker through StreamAdapterBinder.
    AdapterInjector.setBinder(instance, memberLoaderProvider.get());
    AdapterInjector.setLoader(instance, jobManagerProvider.get());
    AdapterInjector.setMenuBinder(instance, eventBusProvider.get());
    AdapterInjector.setCallbacks(instance, serviceUrlsProvider.get());
    StreamAdapterBinder.setUserManager(instance, userSettingsProvider.get());
    StreamAdapterBinder.setThemeProvider(instance, trackerProvider.get());
    return instance;
  }

  private app.stream.StreamAdapter injectStreamAdapterMembers(app.stream.StreamAdapter instance) {
    // The shared adapter members, for stream adapters that need no binder of their own.
    AdapterInjector.setBinder(instance, memberLoaderProvider.get());
    AdapterInjector.setLoader(instance, jobManagerProvider.get());
    AdapterInjector.setMenuBinder(instance, eventBusProvider.get());
    AdapterInjector.setCallbacks(instance, serviceUrlsProvider.get());
    return instance;
  }

  private app.profile.adapter.HomeStreamAdapter injectHomeStreamAdapter(app.profile.adapter.HomeStreamAdapter instance) {
    app.profile.adapter.StreamBinder.bindSettings(instance, trackerProvider.get());
    app.profile.adapter.StreamImageLoaderBinder.setImageLoader(instance,
        new app.util2.AvatarLoader(context.get(), com.bumptech.glide.request.RequestOptions.circleCropTransform()));
    return instance;
  }

  private de.lorletec.ui.webview.WebViewBottomDialogFragment injectWebViewBottomDialogFragment(
      de.lorletec.ui.webview.WebViewBottomDialogFragment instance) {
    // Gson and the image loader are passed as providers wrapped by dagger.internal.DoubleCheck.b. The tracker is
    // fetched here with get().
    ContentInjector.setGsonProvider(instance, gsonProvider);
    ContentInjector.setImageLoaderProvider(instance, pusherManager);
    ContentInjector.setClientHandler(instance, trackerProvider.get());
    return instance;
  }

  private CalculateActivity injectCalculateActivity(
      CalculateActivity instance) {
    // This is the full base-activity sequence plus the event bus and job manager setters. No
    // setter specific to this class is called.
    ActivityMembersInjector.injectPreferences(instance, preferencesProvider.get());
    ActivityMembersInjector.injectUserSettings(instance, dagger.internal.DoubleCheck.lazy(userSettingsProvider));
    ActivityMembersInjector.injectJobManager(instance, dagger.internal.DoubleCheck.lazy(jobManagerProvider));
    ActivityMembersInjector.injectAuthService(instance, dagger.internal.DoubleCheck.lazy(authServiceProvider));
    ActivityEventInjector.injectEventBus(instance, eventBusProvider.get());
    de.lorletec.ui.base.JobQueueActivityInjector.setJobManager(instance, jobManagerProvider.get());
    return instance;
  }

  private de.lorletec.core.jobs.ds.DsPlaylistLeaveJoinJob injectDsPlaylistLeaveJoinJob(
      de.lorletec.core.jobs.ds.DsPlaylistLeaveJoinJob instance) {
    BaseJobInjector.setBus(instance, eventBusProvider.get());
    AuthenticatedJobInjector.injectPrefs(instance, preferencesProvider.get());
    AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
    DsPlaylistLeaveJoinInjector.injectDeviceApi(instance, deviceApiProvider.get());
    return instance;
  }

  private shop.ShopProductLoader injectShopProductLoader(
      shop.ShopProductLoader instance) {
    ResultJobInjector.setPrefs(instance, preferencesProvider.get());
    ResultJobInjector.setAuth(instance, authServiceProvider.get());
    ShopProductInjector.injectShopApi(instance, shopApiProvider.get());
    ShopProductInjector.injectUserSettings(instance, userSettingsProvider.get());
    return instance;
  }

  private LivestreamDetailActivity injectLivestreamDetailActivity(
      LivestreamDetailActivity instance) {
    // No event bus setter is called for this activity; the bus manager comes from
    // createBusManager() instead. Unlike WebViewDialogFragment, the image loader is fetched
    // directly rather than through dagger.internal.DoubleCheck.b.
    ActivityMembersInjector.injectPreferences(instance, preferencesProvider.get());
    ActivityMembersInjector.injectUserSettings(instance, dagger.internal.DoubleCheck.lazy(userSettingsProvider));
    ActivityMembersInjector.injectJobManager(instance, dagger.internal.DoubleCheck.lazy(jobManagerProvider));
    ActivityMembersInjector.injectAuthService(instance, dagger.internal.DoubleCheck.lazy(authServiceProvider));
    LivestreamDetailInjector.setPresenter(instance, imageLoaderProvider.get());
    LivestreamDetailInjector.setJobs(instance, createBusManager());
    LivestreamDetailInjector.setLoader(instance, serviceUrlsProvider.get());
    return instance;
  }

  private de.lorletec.core.jobs.activity.RateActivityJob injectRateActivityJob(
      de.lorletec.core.jobs.activity.RateActivityJob instance) {
    BaseJobInjector.setBus(instance, eventBusProvider.get());
    AuthenticatedJobInjector.injectPrefs(instance, preferencesProvider.get());
    AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
    RateActivityJobInjector.injectApi(instance, activityApiProvider.get());
    return instance;
  }

  private SubscriptionVerifyJob injectSubscriptionVerifyJob(
      SubscriptionVerifyJob instance) {
    // Subscription jobs get the event bus but skip AuthenticatedJobInjector, so no preferences or
    // auth service are set here.
    BaseJobInjector.setBus(instance, eventBusProvider.get());
    SubscriptionVerifyJobInjector.setApi(instance, subscriptionApiProvider.get());
    return instance;
  }

  private de.lorletec.ui.webview.WebViewDialogFragment injectWebViewDialogFragment(
      de.lorletec.ui.webview.WebViewDialogFragment instance) {
    // Both members go through dagger.internal.DoubleCheck.b; get() is not called in this method.
    WebViewDialogFragmentInjector.setGsonProvider(instance, dagger.internal.DoubleCheck.lazy(gsonProvider));
    WebViewDialogFragmentInjector.setImageLoaderProvider(instance, dagger.internal.DoubleCheck.lazy(imageLoaderProvider));
    return instance;
  }

  private VerifyCalculateSubscriptionJob injectVerifyCalculateSubscriptionJob(
      VerifyCalculateSubscriptionJob instance) {
    // As with SubscriptionVerifyJob, the job gets the event bus and the subscription API, with no
    // authenticated-job members.
    BaseJobInjector.setBus(instance, eventBusProvider.get());
    VerifyCalculateSubscriptionMembersInjector.setApi(instance, subscriptionApiProvider.get());
    return instance;
  }

  private EditProfileActivity injectEditProfileActivity(
      EditProfileActivity instance) {
    ActivityMembersInjector.injectPreferences(instance, preferencesProvider.get());
    ActivityMembersInjector.injectUserSettings(instance, dagger.internal.DoubleCheck.lazy(userSettingsProvider));
    ActivityMembersInjector.injectJobManager(instance, dagger.internal.DoubleCheck.lazy(jobManagerProvider));
    ActivityMembersInjector.injectAuthService(instance, dagger.internal.DoubleCheck.lazy(authServiceProvider));
    ActivityEventInjector.injectEventBus(instance, eventBusProvider.get());
    de.lorletec.ui.base.JobQueueActivityInjector.setJobManager(instance, jobManagerProvider.get());
    // After the usual activity members, EditProfileActivitySetters adds the service URLs and the
    // auth data store.
    EditProfileActivitySetters.setWebUtils(instance, serviceUrlsProvider.get());
    EditProfileActivitySetters.setAuthDataStore(instance, authDataStoreProvider.get());
    return instance;
  }

  private de.lorletec.core.jobs.livestreams.SendLivestreamHrJob injectSendLivestreamHrJob(
      de.lorletec.core.jobs.livestreams.SendLivestreamHrJob instance) {
    BaseJobInjector.setBus(instance, eventBusProvider.get());
    AuthenticatedJobInjector.injectPrefs(instance, preferencesProvider.get());
    AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
    LivestreamJobInjector.injectCourseService(instance, courseServiceProvider.get());
    return instance;
  }

  private MultiSelectListDialog injectMultiSelectDialog(
      MultiSelectListDialog instance) {
    // The dialog receives only its theme.
    MultiSelectListDialogAccessor.setSelectionListener(instance, themeManagerProvider.get());
    return instance;
  }

  private RateDetailActivity injectRateDetailActivity(
      RateDetailActivity instance) {
    // This is the same sequence as ProfilesActivity, ending with the theme set through
    // RateDetailPresenterSetter.
    ActivityMembersInjector.injectPreferences(instance, preferencesProvider.get());
    ActivityMembersInjector.injectUserSettings(instance, dagger.internal.DoubleCheck.lazy(userSettingsProvider));
    ActivityMembersInjector.injectJobManager(instance, dagger.internal.DoubleCheck.lazy(jobManagerProvider));
    ActivityMembersInjector.injectAuthService(instance, dagger.internal.DoubleCheck.lazy(authServiceProvider));
    ActivityEventInjector.injectEventBus(instance, eventBusProvider.get());
    de.lorletec.ui.base.JobQueueActivityInjector.setJobManager(instance, jobManagerProvider.get());
    RateDetailPresenterSetter.setPresenter(instance, themeManagerProvider.get());
    return instance;
  }

        /**
         * This is the authenticated-job block: BaseJobInjector gets the jobQueue value, then
         * AuthenticatedJobInjector gets preferences and authService. Every job method that uses
         * BaseJobInjector starts with these same three calls before adding its own service, so
         * keep them in step when one changes.
         */
        private AuthRequestJob injectBaseJob(AuthRequestJob instance) {
            BaseJobInjector.setBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            return instance;
        }

        /**
         * Activity methods share four BaseActivityInjector calls; keep that block identical across
         * them so every activity's base fields are filled the same way. This activity sets its job
         * manager through TrainTogetherActivityFieldSetter, not BaseActivityFieldSetter.
         */
        private TrainTogetherActivity injectTrainTogetherActivity(TrainTogetherActivity instance) {
            ActivityMembersInjector.injectPreferences(instance, preferences.get());
            // sessionStore2, preferences2 and authService are passed as providers wrapped by
            // MemoizedProvider.lazy, so their get() is not called here. Only preferences is
            // resolved at injection time. Changing one of these to a direct get() moves its
            // resolution to the moment the activity is injected.
            ActivityMembersInjector.injectUserSettings(instance, MemoizedProvider.lazy(sessionStore2));
            ActivityMembersInjector.injectJobManager(instance, MemoizedProvider.lazy(preferences2));
            ActivityMembersInjector.injectAuthService(instance, MemoizedProvider.lazy(authService));
            de.lorletec.ui.base.ToolbarActivityInjector.setEventBus(instance, jobQueue.get());
            TrainTogetherActivityInjector.setTrainer(instance, feedProvider.get());
            return instance;
        }

        /**
         * Authenticated-job block plus the ConversationService.
         */
        private ConversationStatusJob injectConversationJob(ConversationStatusJob instance) {
            BaseJobInjector.setBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            ConversationStatusJobInjector.injectConversationService(instance, conversationService.get());
            return instance;
        }

        /**
         * Result-job block: ResultJobInjector sets preferences and authService but no job manager.
         * None of the ResultJobInjector methods in this class pass the jobQueue value to
         * BaseJobInjector.
         */
        private ProgramMediaJob injectRoutineJob(ProgramMediaJob instance) {
            ResultJobInjector.setPrefs(instance, preferences.get());
            ResultJobInjector.setAuth(instance, authService.get());
            ActivityRoutineInjector.setActivityApi(instance, activityApi.get());
            ActivityRoutineInjector.setSettings(instance, sessionStore2.get());
            return instance;
        }

        private CountUserVideosJob injectProfileSyncJob(CountUserVideosJob instance) {
            BaseJobInjector.setBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            ProfileServiceInjector.injectProfileService(instance, profileService.get());
            return instance;
        }

        /**
         * Result-job block plus the StatsApi.
         */
        private CheckinStatsJob injectApiJob(CheckinStatsJob instance) {
            ResultJobInjector.setPrefs(instance, preferences.get());
            ResultJobInjector.setAuth(instance, authService.get());
            de.lorletec.api.job.SolariumQrMembersInjectorOne.setApi(instance, statsApi.get());
            return instance;
        }

        private AddExerciseDialog injectTrainingFragment(AddExerciseDialog instance) {
            SessionFieldSetter.setSession(instance, sessionStore2.get());
            return instance;
        }

        /**
         * This activity gets the base block and the job manager, then an AuthDataStore and a
         * PusherManager through RegisterFieldInjector.
         */
        private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
            ActivityMembersInjector.injectPreferences(instance, preferences.get());
            ActivityMembersInjector.injectUserSettings(instance, MemoizedProvider.lazy(sessionStore2));
            ActivityMembersInjector.injectJobManager(instance, MemoizedProvider.lazy(preferences2));
            ActivityMembersInjector.injectAuthService(instance, MemoizedProvider.lazy(authService));
            RegisterFieldInjector.injectSessionStore(instance, accountStore.get());
            RegisterFieldInjector.injectPusherClient(instance, sessionStore3.get());
            return instance;
        }

        private TrainTogetherFilterDialog injectSupportTask(TrainTogetherFilterDialog instance) {
            ReferenceFieldSetter.setValue(instance, sessionStore2.get());
            return instance;
        }

        /**
         * After the base block, sessionStore2 and preferences2 reach this activity twice: lazily
         * through BaseActivityInjector, and as resolved instances through ChatActivityInjector.
         * Unless those providers hand out a shared instance, the two fields need not refer to the
         * same object.
         */
        private ChatActivity injectChatActivity(ChatActivity instance) {
            ActivityMembersInjector.injectPreferences(instance, preferences.get());
            ActivityMembersInjector.injectUserSettings(instance, MemoizedProvider.lazy(sessionStore2));
            ActivityMembersInjector.injectJobManager(instance, MemoizedProvider.lazy(preferences2));
            ActivityMembersInjector.injectAuthService(instance, MemoizedProvider.lazy(authService));
            ChatActivityInjector.setRealtimeService(instance, sessionStore3.get());
            ChatActivityInjector.setJobManager(instance, preferences2.get());
            ChatActivityInjector.setUploadConfig(instance, tracker3.get());
            ChatActivityInjector.setSession(instance, sessionStore2.get());
            ChatActivityInjector.setAnalytics(instance, countrySettingsProvider.get());
            return instance;
        }

        private GetMediaJob injectMediaJob(GetMediaJob instance) {
            BaseJobInjector.setBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            MediaJobInjector.setActivityApi(instance, activityApi.get());
            return instance;
        }

        private UserVideosJob injectProfileUpdateJob(UserVideosJob instance) {
            BaseJobInjector.setBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            ProfileServiceInjector2.injectProfileService(instance, profileService.get());
            return instance;
        }

        /**
         * Only the authenticated-job block is set here; the task gets no service of its own.
         */
        private GymMapIconTask injectGymMapIconTask(GymMapIconTask instance) {
            BaseJobInjector.setBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            return instance;
        }

        /**
         * The receiver gets only the JobManager from preferences2.
         */
        private NotificationActionsBroadcast injectNotificationActionsReceiver(
                NotificationActionsBroadcast instance) {
            NotificationActionsBroadcastInjector.injectJobManager(instance, preferences2.get());
            return instance;
        }

        /**
         * This job skips both job blocks. It receives only a DeviceManager, a DeviceUuid and the
         * PreferenceStore.
         */
        private RegisterDeviceForPNsJob injectRegisterPushJob(RegisterDeviceForPNsJob instance) {
            RegisterDeviceForPNsJobInjector.injectDeviceRepository(instance, deviceInfo.get());
            RegisterDeviceForPNsJobInjector.injectPushTokenProvider(instance, analytics.get());
            RegisterDeviceForPNsJobInjector.injectUserSession(instance, preferences.get());
            return instance;
        }

        private TrainTogetherFilterDialog2 injectAuthTask(TrainTogetherFilterDialog2 instance) {
            TrainTogetherFilterDialogFieldSetter.setPresenter(instance, tracker3.get());
            return instance;
        }

        private ConversationAdapter2 injectConversationAdapter(ConversationAdapter2 instance) {
            AdapterBinder.bind(instance, commentStore.get());
            return instance;
        }

        private Player injectCacheBinder(Player instance) {
            PlayerInjector.setCacheProvider(instance, cacheProvider.get());
            return instance;
        }

        private GetMembershipJob injectProfileDataJob(GetMembershipJob instance) {
            ResultJobInjector.setPrefs(instance, preferences.get());
            ResultJobInjector.setAuth(instance, authService.get());
            ProfileJobInjector3.injectProfileApi(instance, profileApi.get());
            ProfileJobInjector3.injectProjectApi(instance, projectApi.get());
            // authService.get() runs twice for this job, once for ResultJobInjector and once here.
            // With a binding that returns a new object per call, the job ends up holding two
            // different AuthService instances; with a shared binding, both fields hold the same
            // one.
            ProfileJobInjector3.injectAuthService(instance, authService.get());
            ProfileJobInjector3.injectSettings(instance, sessionStore2.get());
            ProfileJobInjector3.injectGson(instance, gson.get());
            ProfileJobInjector3.injectTracker(instance, countrySettingsProvider.get());
            return instance;
        }

        private GetVacationJob injectVacationJob(GetVacationJob instance) {
            BaseJobInjector.setBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            VacationJobInjector.injectProfileService(instance, profileService.get());
            return instance;
        }

        private NotificationsActivity injectNotificationsActivity(NotificationsActivity instance) {
            ActivityMembersInjector.injectPreferences(instance, preferences.get());
            ActivityMembersInjector.injectUserSettings(instance, MemoizedProvider.lazy(sessionStore2));
            ActivityMembersInjector.injectJobManager(instance, MemoizedProvider.lazy(preferences2));
            ActivityMembersInjector.injectAuthService(instance, MemoizedProvider.lazy(authService));
            NotificationsActivityFieldSetter.setTracker(instance, tracker3.get());
            return instance;
        }

        private RegisterFragment injectAuthFragment(RegisterFragment instance) {
            LoginFragmentSetter.setNavigator(instance, sessionStore2.get());
            LoginFragmentSetter.setEventBus(instance, jobQueue.get());
            return instance;
        }

        private TrainTogetherJob injectProfileSettingsJob(TrainTogetherJob instance) {
            BaseJobInjector.setBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            TrainTogetherInjector.injectProfileApi(instance, profileApi.get());
            TrainTogetherInjector.injectSettings(instance, sessionStore2.get());
            return instance;
        }

        /**
         * The JobManager reaches this activity twice: lazily through the base block, and resolved
         * through ExportDataInjector.
         */
        private ExportPersonalDataActivity injectExportDataActivity(
                ExportPersonalDataActivity instance) {
            ActivityMembersInjector.injectPreferences(instance, preferences.get());
            ActivityMembersInjector.injectUserSettings(instance, MemoizedProvider.lazy(sessionStore2));
            ActivityMembersInjector.injectJobManager(instance, MemoizedProvider.lazy(preferences2));
            ActivityMembersInjector.injectAuthService(instance, MemoizedProvider.lazy(authService));
            ActivityEventInjector.injectEventBus(instance, jobQueue.get());
            de.lorletec.ui.base.JobQueueActivityInjector.setJobManager(instance, preferences2.get());
            ExportPersonalDataActivityInjector.setProfileApi(instance, tracker3.get());
            return instance;
        }

        /**
         * Authenticated-job block plus the ConversationApi.
         */
        private WebRtcCredsJob injectConversationReadJob(WebRtcCredsJob instance) {
            BaseJobInjector.setBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            WebRtcCredsJobInjector.injectApi(instance, conversationApi.get());
            return instance;
        }

        /**
         * ProfileSettingsInjector.setApi receives the ProfileService, not a raw API interface.
         */
        private LoadScoringJob injectProfileFetchJob(LoadScoringJob instance) {
            BaseJobInjector.setBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            ProfileSettingsInjector.setApi(instance, profileService.get());
            ProfileSettingsInjector.setSettings(instance, sessionStore2.get());
            return instance;
        }

        private NotificationsAdapter injectNotificationsAdapter(NotificationsAdapter instance) {
            NotificationsAdapterBinder.bindAdapterCallback(instance, commentStore.get());
            return instance;
        }

        private RegisterDialogFragment injectAuthStepFragment(RegisterDialogFragment instance) {
            FragmentThemeSetter.setTheme(instance, sessionStore2.get());
            return instance;
        }

        private TrainerAdapter injectTrainerAdapter(TrainerAdapter instance) {
            TrainerInjector.injectImageLoader(instance, commentStore.get());
            return instance;
        }

        /**
         * This dialog fills its base fields through ChatBaseInjector rather than
         * BaseFragmentInjector. It also takes the PreferenceStore as its helper.
         */
        private ChatChooserDialogFragment injectMessagesView(ChatChooserDialogFragment instance) {
            de.lorletec.ui.base.EventBusFragmentInjector.setEventBus(instance, jobQueue.get());
            de.lorletec.ui.base.EventBusFragmentInjector.setJobManager(instance, preferences2.get());
            ChatChooserInjector.setConfig(instance, tracker3.get());
            ChatChooserInjector.setPrefs(instance, preferences.get());
            return instance;
        }

        /**
         * The JobManager and the ActivityService are both resolved when the service itself is
         * injected, not later when they are first used.
         */
        private FCMService injectFcmService(FCMService instance) {
            FCMServiceInjector.injectJobManager(instance, preferences2.get());
            FCMServiceInjector.injectActivityService(instance, activityService.get());
            return instance;
        }

        private ConversationMessagesJob injectGroupSyncJob(ConversationMessagesJob instance) {
            BaseJobInjector.setBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            ConversationServiceInjector2.injectConversationService(instance, conversationService.get());
            return instance;
        }

        private GroupCreateAdapter injectGroupCreateAdapter(GroupCreateAdapter instance) {
            de.lorletec.ui.messages.adapters.GroupCreateAdapterFieldSetter.injectImageLoader(instance, commentStore.get());
            return instance;
        }

        private CustomerJob injectProjectJob(CustomerJob instance) {
            ResultJobInjector.setPrefs(instance, preferences.get());
            ResultJobInjector.setAuth(instance, authService.get());
            ShopJobInjector.setShopApi(instance, shopApi.get());
            ShopJobInjector.setSettings(instance, sessionStore2.get());
            return instance;
        }

        /**
         * Fragment block: BaseFragmentInjector gets the jobQueue value, then
         * BaseFragmentFieldSetter gets the JobManager. Fragment methods that use the block put
         * these two calls first.
         */
        private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
            de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(instance, jobQueue.get());
            de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
            de.lorletec.ui.notifications.NotificationsFragmentFieldSetter.injectSession(instance, preferences.get());
            de.lorletec.ui.notifications.NotificationsFragmentFieldSetter.injectUserService(instance, sessionStore2.get());
            return instance;
        }

        /**
         * Only the authenticated-job block is set here; this job gets no service of its own.
         */
        private RegisterJob2 injectAuthJob(RegisterJob2 instance) {
            BaseJobInjector.setBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            return instance;
        }

        /**
         * This fragment has no base-fragment calls. All five values come through
         * BaseActivityInjector2 and are resolved at injection.
         */
        private TrainingAiFragment injectAiView(TrainingAiFragment instance) {
            BaseActivityInjector2.setListener(instance, sessionStore2.get());
            BaseActivityInjector2.setConfig(instance, fileStore.get());
            BaseActivityInjector2.setDispatcher(instance, tracker2.get());
            BaseActivityInjector2.setRepository(instance, sessionStore3.get());
            BaseActivityInjector2.setRouter(instance, preferences2.get());
            de.lorletec.ui.ai.BaseActivityInjector.setRouter(instance, analytics3.get());
            return instance;
        }

        private CyneTecFragment injectCyneTecFragment(CyneTecFragment instance) {
            Binder2.setSettings(instance, sessionStore2.get());
            return instance;
        }

        private CategoryJob injectCategoryJob(CategoryJob instance) {
            BaseJobInjector.setBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            CategoryJobInjector.setApi(instance, categoryApi.get());
            CategoryJobInjector.setSettings(instance, sessionStore2.get());
            return instance;
        }

        private NewsCategoryListJob injectCategorySyncJob(NewsCategoryListJob instance) {
            ResultJobInjector.setPrefs(instance, preferences.get());
            ResultJobInjector.setAuth(instance, authService.get());
            NewsServicesInjector.setApi(instance, newsApi.get());
            NewsServicesInjector.setSettings(instance, sessionStore2.get());
            NewsServicesInjector.setLanguage(instance, countrySettingsProvider.get());
            return instance;
        }

        private MembersAdapter injectMembersAdapter(MembersAdapter instance) {
            MembersAdapterHelper.setup(instance, commentStore.get());
            return instance;
        }

        /**
         * This method resolves nine values per injection, the most in this class, so any of nine
         * providers can abort it partway. It uses the fragment block, then FragmentInjector, then
         * GymLocationsFragmentInjector.
         */
        private GymLocationsFragment injectPaymentFragment(GymLocationsFragment instance) {
            de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(instance, jobQueue.get());
            de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
            FragmentInjector.setSubscriptionState(instance, jobPresenter.get());
            app.gyms.DependencyInjector.setSecondaryHandler(instance, preferences.get());
            FragmentInjector.setResultsProvider(instance, tracker3.get());
            FragmentInjector.setUserSession(instance, sessionStore2.get());
            app.gyms.DependencyInjector.setPrimaryHandler(instance, adManagerProvider.get());
            FragmentInjector.setUrlBuilder(instance, tracker2.get());
            FragmentInjector.setGuestPassConfig(instance, analytics3.get());
            return instance;
        }

        private PoiCheckinJob injectUploadJob(PoiCheckinJob instance) {
            ResultJobInjector.setPrefs(instance, preferences.get());
            ResultJobInjector.setAuth(instance, authService.get());
            ShopJobMembersInjector.setShopApi(instance, checkinApi.get());
            // The tracker comes from createApiPatchUtils(), which is invoked once per injected job,
            // rather than from a provider field.
            ShopJobMembersInjector.setTracker(instance, createApiPatchUtils());
            ShopJobMembersInjector.setStore(instance, fileStore.get());
            ShopJobMembersInjector.setSession(instance, sessionStore2.get());
            return instance;
        }

        /**
         * Fills the fields RegisterJob inherits for results, then the login-task auth service.
         */
        private de.lorletec.core.jobs.auth.RegisterJob injectRegisterJob(de.lorletec.core.jobs.auth.RegisterJob job) {
            de.lorletec.api.job.base.ResultJobInjector.setPrefs(job, appSettingsProvider.get());
            de.lorletec.api.job.base.ResultJobInjector.setAuth(job, authServiceProvider.get());
            de.lorletec.core.jobs.auth.LoginTaskInjector.setAuthService(job, authServiceProvider.get());
            return job;
        }

        private CommentsActivity injectCommentsActivity(CommentsActivity activity) {
            ActivityMembersInjector.injectPreferences(activity, appSettingsProvider.get());
            // These Lazy wrappers defer building UserSession, JobManager and AuthService until the
            // activity calls get(). Each Lazy memoizes its value, and the providers behind them
            // are DoubleCheck-wrapped. So the value is the same component-wide instance that eager
            // injections receive.
            ActivityMembersInjector.injectUserSettings(activity, DoubleCheck.lazy(userSessionProvider));
            ActivityMembersInjector.injectJobManager(activity, DoubleCheck.lazy(jobManagerProvider));
            ActivityMembersInjector.injectAuthService(activity, DoubleCheck.lazy(authServiceProvider));
            ActivityEventInjector.injectEventBus(activity, messageBusProvider.get());
            // jobManagerProvider is DoubleCheck-wrapped, so this is the same JobManager the Lazy
            // from 217 will return. Because this call is eager, the job manager is built during
            // injection for this activity anyway.
            de.lorletec.ui.comments.CommentsActivityInjector.injectJobManager(activity, jobManagerProvider.get());
            de.lorletec.ui.comments.CommentsActivityInjector.injectThemeManager(activity, themeManagerProvider.get());
            return activity;
        }

        /**
         * Same base activity injection as the other activities. The only extra member is the eager
         * job manager, which again resolves the instance behind the lazy one.
         */
        private FnSubActivity injectFnSubActivity(FnSubActivity activity) {
            ActivityMembersInjector.injectPreferences(activity, appSettingsProvider.get());
            ActivityMembersInjector.injectUserSettings(activity, DoubleCheck.lazy(userSessionProvider));
            ActivityMembersInjector.injectJobManager(activity, DoubleCheck.lazy(jobManagerProvider));
            ActivityMembersInjector.injectAuthService(activity, DoubleCheck.lazy(authServiceProvider));
            ActivityEventInjector.injectEventBus(activity, messageBusProvider.get());
            de.lorletec.ui.base.JobQueueActivityInjector.setJobManager(activity, jobManagerProvider.get());
            return activity;
        }

        private de.lorletec.core.jobs.news.NewsListJob injectNewsListJob(de.lorletec.core.jobs.news.NewsListJob job) {
            de.lorletec.api.job.base.ResultJobInjector.setPrefs(job, appSettingsProvider.get());
            de.lorletec.api.job.base.ResultJobInjector.setAuth(job, authServiceProvider.get());
            de.lorletec.core.jobs.news.NewsJobInjector.setApi(job, newsApiProvider.get());
            de.lorletec.core.jobs.news.NewsJobInjector.setSession(job, userSessionProvider.get());
            de.lorletec.core.jobs.news.NewsJobInjector.setLanguage(job, localeSettingsProvider.get());
            return job;
        }

        private GymDetailsActivity injectGymDetailsActivity(GymDetailsActivity activity) {
            ActivityMembersInjector.injectPreferences(activity, appSettingsProvider.get());
            ActivityMembersInjector.injectUserSettings(activity, DoubleCheck.lazy(userSessionProvider));
            ActivityMembersInjector.injectJobManager(activity, DoubleCheck.lazy(jobManagerProvider));
            ActivityMembersInjector.injectAuthService(activity, DoubleCheck.lazy(authServiceProvider));
            DetailsInjector.setJobsCore(activity, createBusManager());
            GymDetailsInjector.setPresenter(activity, adManagerProvider.get());
            GymDetailsInjector.setImageLoader(activity, authDataStoreProvider.get());
            GymDetailsInjector.setUrlBuilder(activity, serviceUrlsProvider.get());
            GymDetailsInjector.setGuestPassConfig(activity, countrySettingsProvider.get());
            return activity;
        }

        private GymLocationsFragment2 injectGymLocationsFragment(GymLocationsFragment2 fragment) {
            de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(fragment, messageBusProvider.get());
            de.lorletec.ui.base.BaseBindingInjector.injectPreferences(fragment, jobManagerProvider.get());
            app.gyms.GymLocationsFragmentInjector.setConfiguration(fragment, projectConfigProvider.get());
            app.gyms.GymLocationsFragmentInjector.setUserSession(fragment, userSessionProvider.get());
            app.gyms.GymLocationsFragmentInjector.setAppSettings(fragment, appSettingsProvider.get());
            app.gyms.GymLocationsFragmentInjector.setUrlBuilder(fragment, serviceUrlsProvider.get());
            app.gyms.GymLocationsFragmentInjector.setGuestPassConfig(fragment, localeSettingsProvider.get());
            return fragment;
        }

        private PayWithMobileWorkerJob injectPayWithMobileWorkerJob(PayWithMobileWorkerJob job) {
            de.lorletec.api.job.PayWithMobileMembersInjector.setApi(job, paymentApiProvider.get());
            // Gson is passed as its provider and built only when the job first calls get(). The payment
            // API, by contrast, is resolved eagerly during injection.
            de.lorletec.api.job.PayWithMobileMembersInjector.setGson(job, gsonProvider);
            return job;
        }

        private de.lorletec.ui.auth.fragment.RegisterMagiclineFragment injectRegisterMagiclineFragment(de.lorletec.ui.auth.fragment.RegisterMagiclineFragment fragment) {
            RegisterNavigatorSetter.setNavigator(fragment, userSessionProvider.get());
            return fragment;
        }

        private CommentsAdapter injectCommentsAdapter(CommentsAdapter adapter) {
            de.lorletec.ui.comments.CommentsAdapterInjector.injectSession(adapter, appSettingsProvider.get());
            de.lorletec.ui.comments.CommentsAdapterInjector.injectImageLoader(adapter, glideUtilsProvider.get());
            de.lorletec.ui.comments.CommentsAdapterInjector.injectDateFormatter(adapter, prettyTimeFormatterProvider.get());
            return adapter;
        }

        private de.lorletec.ui.ai.FoodplanFragment injectFoodplanFragment(de.lorletec.ui.ai.FoodplanFragment fragment) {
            de.lorletec.ui.ai.BaseActivityInjector.setDispatcher(fragment, userSessionProvider.get());
            de.lorletec.ui.ai.BaseActivityInjector.setConfig(fragment, pusherManager.get());
            de.lorletec.ui.ai.BaseActivityInjector.setListener(fragment, profileStoreProvider.get());
            de.lorletec.ui.ai.BaseActivityInjector.setRepository(fragment, jobManagerProvider.get());
            de.lorletec.ui.ai.BaseActivityInjector.setRouter(fragment, countrySettingsProvider.get());
            de.lorletec.ui.ai.BaseActivityInjector.setTracker(fragment, serviceUrlsProvider.get());
            return fragment;
        }

        private GetNewsByIdJob injectGetNewsByIdJob(GetNewsByIdJob job) {
            de.lorletec.api.job.base.BaseJobInjector.setBus(job, messageBusProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(job, appSettingsProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            de.lorletec.core.jobs.news.GetNewsByIdJobInjector.setNewsService(job, newsServiceProvider.get());
            de.lorletec.core.jobs.news.GetNewsByIdJobInjector.setJobManager(job, jobManagerProvider.get());
            return job;
        }

        /**
         * Only the user session is shared here. The handler comes from createBusManager(), which is
         * called once per injection.
         */
        private de.lorletec.ui.gyms.tabs.CourseScheduleTab injectCourseScheduleTab(de.lorletec.ui.gyms.tabs.CourseScheduleTab tab) {
            de.lorletec.ui.gyms.tabs.TabSetters.setUser(tab, userSessionProvider.get());
            de.lorletec.ui.gyms.tabs.TabSetters.setHandler(tab, createBusManager());
            return tab;
        }

        private BankEditFragment injectBankEditFragment(BankEditFragment fragment) {
            BankEditFragmentInjector.injectProfileRepository(fragment, authDataStoreProvider.get());
            BankEditFragmentInjector.injectBankDataSource(fragment, profileServiceProvider.get());
            BankEditFragmentInjector.injectSettingsProvider(fragment, userSessionProvider.get());
            BankEditFragmentInjector.injectUrlProvider(fragment, serviceUrlsProvider.get());
            return fragment;
        }

        /**
         * The profile API and user session are shared instances. The cache comes from
         * createApiPatchUtils() on each injection.
         */
        private de.lorletec.core.jobs.ai.TrainOnboardingJob injectTrainOnboardingJob(de.lorletec.core.jobs.ai.TrainOnboardingJob job) {
            de.lorletec.api.job.base.ResultJobInjector.setPrefs(job, appSettingsProvider.get());
            de.lorletec.api.job.base.ResultJobInjector.setAuth(job, authServiceProvider.get());
            de.lorletec.core.jobs.ai.ProfileJobInjector.setProfileApi(job, profileApiProvider.get());
            de.lorletec.core.jobs.ai.ProfileJobInjector.setCache(job, createApiPatchUtils());
            de.lorletec.core.jobs.ai.ProfileJobInjector.setSettings(job, userSessionProvider.get());
            return job;
        }

        private FullScreenPlayerActivity injectFullScreenPlayerActivity(FullScreenPlayerActivity activity) {
            ActivityMembersInjector.injectPreferences(activity, appSettingsProvider.get());
            ActivityMembersInjector.injectUserSettings(activity, DoubleCheck.lazy(userSessionProvider));
            ActivityMembersInjector.injectJobManager(activity, DoubleCheck.lazy(jobManagerProvider));
            ActivityMembersInjector.injectAuthService(activity, DoubleCheck.lazy(authServiceProvider));
            ActivityEventInjector.injectEventBus(activity, messageBusProvider.get());
            de.lorletec.ui.videos.FullScreenPlayerAccessor.setPlayer(activity, jobManagerProvider.get());
            de.lorletec.ui.videos.FullScreenPlayerAccessor.setPlaylist(activity, navigator.get());
            return activity;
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
            LoginFragmentSetter.setEventBus(fragment, messageBusProvider.get());
            LoginFragmentSetter.setNavigator(fragment, userSettingsProvider.get());
            return fragment;
        }

        private de.lorletec.ui.profile.edit.BankDataFragment injectBankDataFragment(de.lorletec.ui.profile.edit.BankDataFragment fragment) {
            de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(fragment, messageBusProvider.get());
            de.lorletec.ui.base.BaseBindingInjector.injectPreferences(fragment, jobManagerProvider.get());
            de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectUserSession(fragment, appSettingsProvider.get());
            de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectUserRepository(fragment, userSessionProvider.get());
            return fragment;
        }

        private de.lorletec.ui.profile.edit.training.MuscleDistributionFragment injectMuscleDistributionFragment(de.lorletec.ui.profile.edit.training.MuscleDistributionFragment fragment) {
            de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(fragment, messageBusProvider.get());
            de.lorletec.ui.base.BaseBindingInjector.injectPreferences(fragment, jobManagerProvider.get());
            SettingsFragmentInjector.injectUserSession(fragment, appSettingsProvider.get());
            SettingsFragmentInjector.injectUserRepository(fragment, userSessionProvider.get());
            return fragment;
        }

        /**
         * Base activity members come first. The gallery then receives the job manager, ad manager,
         * user session and Glide helper eagerly. As a result, the lazily injected job
         * manager and session are already built by the time injection returns.
         */
        private GalleryActivity injectGalleryActivity(GalleryActivity activity) {
            ActivityMembersInjector.injectPreferences(activity, appSettingsProvider.get());
            ActivityMembersInjector.injectUserSettings(activity, DoubleCheck.lazy(userSessionProvider));
            ActivityMembersInjector.injectJobManager(activity, DoubleCheck.lazy(jobManagerProvider));
            ActivityMembersInjector.injectAuthService(activity, DoubleCheck.lazy(authServiceProvider));
            ActivityEventInjector.injectEventBus(activity, messageBusProvider.get());
            de.lorletec.ui.image.GalleryActivityInjector.injectJobManager(activity, jobManagerProvider.get());
            de.lorletec.ui.image.GalleryActivityInjector.injectFeedLoader(activity, adManagerProvider.get());
            de.lorletec.ui.image.GalleryActivityInjector.injectSocialHelper(activity, userSessionProvider.get());
            de.lorletec.ui.image.GalleryActivityInjector.injectAdLoader(activity, glideUtilsProvider.get());
            return activity;
        }

        private de.lorletec.ui.profile.edit.training.BodyDataFragment injectBodyDataFragment(de.lorletec.ui.profile.edit.training.BodyDataFragment fragment) {
            de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(fragment, messageBusProvider.get());
            de.lorletec.ui.base.BaseBindingInjector.injectPreferences(fragment, jobManagerProvider.get());
            de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectUserSession(fragment, appSettingsProvider.get());
            de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectUserRepository(fragment, userSessionProvider.get());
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
    private void initializeServices(ServiceModule serviceModule, app.di2.ApiModule apiModule, Context context, LifecycleOwner lifecycle, Resources resources) {
      // activityApi must come before activityService, which is built from it.
      this.activityApi = MemoizedProvider.provider(() -> this.appConfig.get().create(ActivityApi.class));
      // resources must be assigned before bannerProvider, because HomeJobPresenterFactory.create
      // takes this.resources.
      this.resources = InstanceProvider.of(resources);
      this.bannerProvider = MemoizedProvider.provider(app.jobcache.HomeJobPresenterFactory.create(this.preferences2, this.preferences, this.jobQueue, this.resources, this.adManagerProvider, this.sessionStore2)::get);
      this.conversationApi = MemoizedProvider.provider(() -> this.appConfig.get().create(ConversationApi.class));
      // One factory instance serves two purposes. It is stored as the chatClient provider, and it
      // is handed straight to ActivityActionsFactory, so navigator and chatClient share the same
      // ShareTextBuilder source.
      app.feed.ShareTextBuilderFactory shareTextBuilderFactory = app.feed.ShareTextBuilderFactory.create(this.context, this.preferences);
      this.chatClient = shareTextBuilderFactory;
      this.navigator = MemoizedProvider.provider(() -> new ActivityActions(this.preferences2.get(), shareTextBuilderFactory.get()));
      // Depends on activityApi, assigned above.
      this.activityService = MemoizedProvider.provider(ActivityService_Factory.create(this.activityApi));
      // Depends on conversationApi, assigned above.
      this.conversationService = MemoizedProvider.provider(ConversationService_Factory.create(this.conversationApi));
      this.userApi = MemoizedProvider.provider(() -> this.appConfig.get().create(UserApi.class));
      // Depends on userApi, assigned on the line above, plus preferences and accountStore.
      this.userService = MemoizedProvider.provider(UserService_Factory.create(this.userApi, this.preferences, this.accountStore));
      this.newsService = MemoizedProvider.provider(NewsService_Factory.create(this.newsApi));
      this.mibenixApi = MemoizedProvider.provider(app.di2.MibenixApiFactory.create(apiModule, this.appConfig));
      this.categoryApi = MemoizedProvider.provider(() -> this.appConfig.get().create(CategoryApi.class));
      // Depends on categoryApi, assigned on the line above.
      this.categoryService = MemoizedProvider.provider(CategoryService_Factory.create(this.categoryApi));
      this.menuApi = MemoizedProvider.provider(app.di2.MenuApiFactory.create(apiModule, this.appConfig));
      // Depends on menuApi, assigned on the line above.
      this.menuService = MemoizedProvider.provider(MenuService_Factory.create(this.menuApi));
      this.audioPlayer = MemoizedProvider.provider(app.di2.ConfigServiceFactory.create(apiModule, this.appConfig));
      this.apiClient = MemoizedProvider.provider(() -> this.appConfig.get().create(SubscriptionApi.class));
      this.healthService = MemoizedProvider.provider(HealthService_Factory.create(this.healthApi));
      this.projectService = MemoizedProvider.provider(ProjectService_Factory.create(this.projectApi));
      this.courseService = MemoizedProvider.provider(CourseService_Factory.create(this.courseApi));
      this.albumApi = MemoizedProvider.provider(() -> this.appConfig.get().create(AlbumApi.class));
    }

    private DataExportJob injectDataExportJob(DataExportJob dataExportJob) {
      de.lorletec.api.job.base.BaseJobInjector.setBus(dataExportJob, jobQueue.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(dataExportJob, preferences.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(dataExportJob, authService.get());
      DataExportJobInjector.injectProfileService(dataExportJob, profileService.get());
      return dataExportJob;
    }

    /**
     * For activities, the BaseActivityInjector calls pass sessionStore2, preferences2 and
     * authService through dagger.internal.DoubleCheck.b, while preferences and the job queue use get(). The routine
     * activities set their job queue through ActivityJobQueueInjector.
     */
    private RoutineCategoryDetailActivity injectRoutineCategoryDetailActivity(RoutineCategoryDetailActivity activity) {
      ActivityMembersInjector.injectPreferences(activity, preferences.get());
      ActivityMembersInjector.injectUserSettings(activity, dagger.internal.DoubleCheck.lazy(sessionStore2));
      ActivityMembersInjector.injectJobManager(activity, dagger.internal.DoubleCheck.lazy(preferences2));
      ActivityMembersInjector.injectAuthService(activity, dagger.internal.DoubleCheck.lazy(authService));
      de.lorletec.ui.base.ToolbarActivityInjector.setEventBus(activity, jobQueue.get());
      return activity;
    }

    /**
     * This worker job receives only the coupon API. It gets no job queue, preferences or auth
     * service.
     */
    private ActivateCouponQrWorkerJob injectActivateCouponQrWorkerJob(ActivateCouponQrWorkerJob activateCouponQrWorkerJob) {
      de.lorletec.api.job.ActivateCouponQrMembersInjector.setApi(activateCouponQrWorkerJob, couponApi.get());
      return activateCouponQrWorkerJob;
    }

    private CommunitySettingsFragment injectCommunitySettingsFragment(CommunitySettingsFragment fragment) {
      de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(fragment, jobQueue.get());
      de.lorletec.ui.base.BaseBindingInjector.injectPreferences(fragment, preferences2.get());
      de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectUserSession(fragment, preferences.get());
      de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectUserRepository(fragment, sessionStore2.get());
      return fragment;
    }

    private GetActivityByIdJob injectGetActivityByIdJob(GetActivityByIdJob job) {
      de.lorletec.api.job.base.BaseJobInjector.setBus(job, jobQueue.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(job, preferences.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authService.get());
      de.lorletec.core.jobs.activity.GetActivityByIdJobInjector.injectActivityService(job, activityService.get());
      // Besides the common members, this job also receives preferences2 through its own
      // injectJobManager.
      de.lorletec.core.jobs.activity.GetActivityByIdJobInjector.injectJobManager(job, preferences2.get());
      return job;
    }

    /**
     * PhotosActivity sets its job queue through BindingActivityInjector, not
     * ActivityJobQueueInjector as the routine activities do. Keep each activity on the injector
     * that matches its own base class.
     */
    private PhotosActivity injectPhotosActivity(PhotosActivity activity) {
      ActivityMembersInjector.injectPreferences(activity, preferences.get());
      ActivityMembersInjector.injectUserSettings(activity, dagger.internal.DoubleCheck.lazy(sessionStore2));
      ActivityMembersInjector.injectJobManager(activity, dagger.internal.DoubleCheck.lazy(preferences2));
      ActivityMembersInjector.injectAuthService(activity, dagger.internal.DoubleCheck.lazy(authService));
      ActivityEventInjector.injectEventBus(activity, jobQueue.get());
      de.lorletec.ui.image.PhotosActivityInjector.injectRepository(activity, imageManager.get());
      return activity;
    }

    private RoutinePostDetailActivity injectRoutinePostDetailActivity(RoutinePostDetailActivity activity) {
      ActivityMembersInjector.injectPreferences(activity, preferences.get());
      ActivityMembersInjector.injectUserSettings(activity, dagger.internal.DoubleCheck.lazy(sessionStore2));
      ActivityMembersInjector.injectJobManager(activity, dagger.internal.DoubleCheck.lazy(preferences2));
      ActivityMembersInjector.injectAuthService(activity, dagger.internal.DoubleCheck.lazy(authService));
      de.lorletec.ui.base.ToolbarActivityInjector.setEventBus(activity, jobQueue.get());
      // Receives the GlideUtils provider, which is held in the field named commentStore.
      de.lorletec.ui.routine.RoutinePostDetailBinder.bind(activity, commentStore.get());
      return activity;
    }

    /**
     * Receives newsApi directly, alongside mibenixApi and mediaUploader.
     */
    private MibenixJob injectMibenixJob(MibenixJob mibenixJob) {
      de.lorletec.api.job.base.BaseJobInjector.setBus(mibenixJob, jobQueue.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(mibenixJob, preferences.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(mibenixJob, authService.get());
      de.lorletec.core.jobs.profile.MibenixJobInjector.setMibenixApi(mibenixJob, mibenixApi.get());
      de.lorletec.core.jobs.profile.MibenixJobInjector.setNewsApi(mibenixJob, newsApi.get());
      de.lorletec.core.jobs.profile.MibenixJobInjector.setSettings(mibenixJob, sessionStore2.get());
      de.lorletec.core.jobs.profile.MibenixJobInjector.setLanguage(mibenixJob, mediaUploader.get());
      return mibenixJob;
    }

        /**
         * Result-type jobs receive only the PreferenceStore and the auth service at the base
         * level. Unlike the BaseJobInjector jobs, they get no EventBus.
         */
        private de.lorletec.core.jobs.routines.RoutineJob injectRoutineJob(
            de.lorletec.core.jobs.routines.RoutineJob instance) {
          de.lorletec.api.job.base.ResultJobInjector.setPrefs(instance, preferences.get());
          de.lorletec.api.job.base.ResultJobInjector.setAuth(instance, authService.get());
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
          de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(instance, jobQueue.get());
          de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
          de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectUserSession(instance, preferences.get());
          de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectUserRepository(instance, sessionStore2.get());
          return instance;
        }

        /**
         * This is the pattern shared by most jobs below: EventBus, preferences and auth service
         * through the shared injectors, then one job-specific API or service. A new field on the
         * shared job base has to be added to every method that follows this pattern.
         */
        private de.lorletec.core.jobs.event.NewsPhotoUploadJob injectEventJob(
            de.lorletec.core.jobs.event.NewsPhotoUploadJob instance) {
          de.lorletec.api.job.base.BaseJobInjector.setBus(instance, jobQueue.get());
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
          ActivityMembersInjector.injectPreferences(instance, preferences.get());
          // The provider itself is passed, not a value, so this method does not call get() on
          // sessionStore2 for this field.
          ActivityMembersInjector.injectUserSettings(instance, MemoizedProvider.lazy(sessionStore2));
          ActivityMembersInjector.injectJobManager(instance, MemoizedProvider.lazy(preferences2));
          // The same authService provider is read eagerly further down as well. The activity
          // therefore holds two references that are one object only if the provider returns a
          // shared instance.
          ActivityMembersInjector.injectAuthService(instance, MemoizedProvider.lazy(authService));
          ActivityEventInjector.injectEventBus(instance, jobQueue.get());
          // preferences2 was handed over as a lazy wrapper just above and is now read eagerly too,
          // so its get() still runs during this injection.
          de.lorletec.ui.base.JobQueueActivityInjector.setJobManager(instance, preferences2.get());
          // This is the PusherManager from sessionStore, not the UserSettings2 from sessionStore2
          // that the base injector received.
          de.lorletec.ui.auth.CompleteProfileActivityInjector.injectPusherClient(instance, sessionStore.get());
          de.lorletec.ui.auth.CompleteProfileActivityInjector.injectGlideUtils(instance, commentStore.get());
          de.lorletec.ui.auth.CompleteProfileActivityInjector.injectWebUtils(instance, tracker2.get());
          de.lorletec.ui.auth.CompleteProfileActivityInjector.injectAuthService(instance, authService.get());
          // analytics2 supplies the CacheManager.
          de.lorletec.ui.auth.CompleteProfileActivityInjector.injectCache(instance, analytics2.get());
          return instance;
        }

        /**
         * On top of the authenticated-job base, AdJob takes the AdService, the AdManager and
         * UserSettings2.
         */
        private de.lorletec.core.jobs.advert.AdJob injectAdvertJob(de.lorletec.core.jobs.advert.AdJob instance) {
          de.lorletec.api.job.base.BaseJobInjector.setBus(instance, jobQueue.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
          de.lorletec.core.jobs.advert.AdJobInjector.setAdService(instance, adService.get());
          de.lorletec.core.jobs.advert.AdJobInjector.setAdUtils(instance, adManagerProvider.get());
          de.lorletec.core.jobs.advert.AdJobInjector.setSettings(instance, sessionStore2.get());
          return instance;
        }

        private GetMibenixEventListJob injectMibenixEventListJob(GetMibenixEventListJob instance) {
          de.lorletec.api.job.base.BaseJobInjector.setBus(instance, jobQueue.get());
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
          de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(instance, jobQueue.get());
          de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
          de.lorletec.ui.home.ProfileFieldSetters.setSettings(instance, sessionStore2.get());
          de.lorletec.ui.home.ProfileFieldSetters.setPrefs(instance, preferences.get());
          de.lorletec.ui.home.ProfileFieldSetters.setSharedStorage(instance, feedProvider.get());
          de.lorletec.ui.home.ProfileFieldSetters.setAdManager(instance, advertProvider.get());
          de.lorletec.ui.home.ProfileFieldSetters.setLanguage(instance, analytics3.get());
          return instance;
        }

        private de.lorletec.core.jobs.conversation.ConversationInvitationJob injectConversationJob(
            de.lorletec.core.jobs.conversation.ConversationInvitationJob instance) {
          de.lorletec.api.job.base.BaseJobInjector.setBus(instance, jobQueue.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
          de.lorletec.core.jobs.conversation.ConversationInvitationJobInjector.injectApi(instance, conversationApi.get());
          return instance;
        }

        /**
         * Goes through RoutineStubInjector rather than RoutineInjector, but with the same two
         * providers as RoutineJob.
         */
        private de.lorletec.core.jobs.routines.RoutinesResetJob injectRoutineTaskJob(
            de.lorletec.core.jobs.routines.RoutinesResetJob instance) {
          de.lorletec.api.job.base.ResultJobInjector.setPrefs(instance, preferences.get());
          de.lorletec.api.job.base.ResultJobInjector.setAuth(instance, authService.get());
          de.lorletec.core.jobs.routines.RoutineStubInjector.setProfileApi(instance, profileApi.get());
          de.lorletec.core.jobs.routines.RoutineStubInjector.setSettings(instance, sessionStore2.get());
          return instance;
        }

        /**
         * UnblockUserJob takes ProfileService and UserSettings2 on top of the authenticated-job
         * base.
         */
        private UnblockUserJob injectProfileJob(UnblockUserJob instance) {
          de.lorletec.api.job.base.BaseJobInjector.setBus(instance, jobQueue.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
          UnblockUserInjector.injectProfileService(instance, profileService.get());
          UnblockUserInjector.injectSettings(instance, sessionStore2.get());
          return instance;
        }

        private de.lorletec.core.jobs.poi.AddPoiPhotoJob injectPoiJob(
            de.lorletec.core.jobs.poi.AddPoiPhotoJob instance) {
          de.lorletec.api.job.base.BaseJobInjector.setBus(instance, jobQueue.get());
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
          de.lorletec.api.job.base.ResultJobInjector.setPrefs(instance, preferences.get());
          de.lorletec.api.job.base.ResultJobInjector.setAuth(instance, authService.get());
          de.lorletec.core.jobs.profile.ProfileJobInjector2.setProfileService(instance, profileService.get());
          de.lorletec.core.jobs.profile.ProfileJobInjector2.setShopApi(instance, shopApi.get());
          de.lorletec.core.jobs.profile.ProfileJobInjector2.setSettings(instance, sessionStore2.get());
          // This value comes from createApiPatchUtils() rather than from a provider field.
          de.lorletec.core.jobs.profile.ProfileJobInjector2.setSession(instance, createApiPatchUtils());
          return instance;
        }

        private GetPhotomissionsJob injectPhotomissionsJob(GetPhotomissionsJob instance) {
          de.lorletec.api.job.base.BaseJobInjector.setBus(instance, jobQueue.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
          de.lorletec.core.jobs.event.PhotomissionsJobInjector.injectApi(instance, mibenixApi.get());
          de.lorletec.core.jobs.event.PhotomissionsJobInjector.injectLanguage(instance, analytics3.get());
          // Only this job gets the settings as a lazy wrapper. Its other fields are read during
          // injection.
          de.lorletec.core.jobs.event.PhotomissionsJobInjector.injectSettings(instance, sessionStore2);
          return instance;
        }

        /**
         * HomeFragment takes the widest set of providers in this class, and every get() runs
         * during this call.
         */
        private de.lorletec.ui.home.HomeFragment injectHomeDetailFragment(
            de.lorletec.ui.home.HomeFragment instance) {
          de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(instance, jobQueue.get());
          de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
          de.lorletec.ui.home.HomeFieldSetters.setLanguage(instance, analytics3.get());
          // tracker2 supplies the ServiceUrls, accountStore the AuthDataStore, bannerProvider the
          // HomeJobPresenter and fileStore the ProfileStore.
          de.lorletec.ui.home.HomeFieldSetters.setWebUtils(instance, tracker2.get());
          de.lorletec.ui.home.HomeFieldSetters.setAuthDataStore(instance, accountStore.get());
          de.lorletec.ui.home.HomeFieldSetters.setJobPresenter(instance, bannerProvider.get());
          de.lorletec.ui.home.HomeFieldSetters.setAdManager(instance, advertProvider.get());
          de.lorletec.ui.home.HomeFieldSetters.setPrefs(instance, preferences.get());
          de.lorletec.ui.home.HomeFieldSetters.setPrefsDb(instance, fileStore.get());
          de.lorletec.ui.home.HomeFieldSetters.setSettings(instance, sessionStore2.get());
          return instance;
        }

        /**
         * Detail activities follow one pattern: base activity fields, then a value from
         * createBusManager() through DetailsActivityInjector, then one screen-specific field.
         */
        private PlaylistsDetailsActivity injectPlaylistsDetailsActivity(PlaylistsDetailsActivity instance) {
          ActivityMembersInjector.injectPreferences(instance, preferences.get());
          ActivityMembersInjector.injectUserSettings(instance, MemoizedProvider.lazy(sessionStore2));
          ActivityMembersInjector.injectJobManager(instance, MemoizedProvider.lazy(preferences2));
          ActivityMembersInjector.injectAuthService(instance, MemoizedProvider.lazy(authService));
          // This value is built by createBusManager() rather than read from a provider field.
          app.details.DetailsActivityInjector.setBusManager(instance, createBusManager());
          de.lorletec.ui.playlists.PlaylistsDetailsActivitySetters.setTarget(instance, sessionStore.get());
          return instance;
        }

        /**
         * A result-type job that takes the ActivityApi2, plus a value from createApiPatchUtils() passed
         * to setTracker.
         */
        private de.lorletec.api.job.SportActivityJob injectApiJob(
            de.lorletec.api.job.SportActivityJob instance) {
          de.lorletec.api.job.base.ResultJobInjector.setPrefs(instance, preferences.get());
          de.lorletec.api.job.base.ResultJobInjector.setAuth(instance, authService.get());
          de.lorletec.api.job.CheckinJobMembersInjector.setApi(instance, activityApi2.get());
          de.lorletec.api.job.CheckinJobMembersInjector.setTracker(instance, createApiPatchUtils());
          de.lorletec.api.job.CheckinJobMembersInjector.setSession(instance, sessionStore2.get());
          return instance;
        }

        private de.lorletec.core.jobs.activity.AddShoutoutsImageJob injectActivityJob(
            de.lorletec.core.jobs.activity.AddShoutoutsImageJob instance) {
          de.lorletec.api.job.base.BaseJobInjector.setBus(instance, jobQueue.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
          de.lorletec.core.jobs.activity.AddShoutoutsImageJobInjector.injectActivityService(instance, activityService.get());
          return instance;
        }

        /**
         * Besides the result-job base, it takes ProfileService, ShopApi, UserSettings2 and a
         * createApiPatchUtils() value.
         */
        private de.lorletec.core.jobs.profile.BankAccountSyncJob injectProfileSyncJob(
            de.lorletec.core.jobs.profile.BankAccountSyncJob instance) {
          de.lorletec.api.job.base.ResultJobInjector.setPrefs(instance, preferences.get());
          de.lorletec.api.job.base.ResultJobInjector.setAuth(instance, authService.get());
          de.lorletec.core.jobs.profile.ProfileStreamJobsInjector.setProfileService(instance, profileService.get());
          de.lorletec.core.jobs.profile.ProfileStreamJobsInjector.setShopApi(instance, shopApi.get());
          de.lorletec.core.jobs.profile.ProfileStreamJobsInjector.setSettings(instance, sessionStore2.get());
          de.lorletec.core.jobs.profile.ProfileStreamJobsInjector.setSession(instance, createApiPatchUtils());
          // authService.get() runs a second time here, after ResultJobInjector already took a
          // value. The two fields share one object only if the provider returns the same instance.
          de.lorletec.core.jobs.profile.ProfileStreamJobsInjector.setAuthService(instance, authService.get());
          return instance;
        }

        private UserActivitiesJob injectUserActivitiesJob(UserActivitiesJob instance) {
          de.lorletec.api.job.base.BaseJobInjector.setBus(instance, jobQueue.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
          app.profile.activity.ProfileApiInjector.injectProfileApi(instance, profileApi.get());
          return instance;
        }

        private MagazineDetailsActivity injectMagazineDetailsActivity(MagazineDetailsActivity instance) {
          ActivityMembersInjector.injectPreferences(instance, preferences.get());
          ActivityMembersInjector.injectUserSettings(instance, MemoizedProvider.lazy(sessionStore2));
          ActivityMembersInjector.injectJobManager(instance, MemoizedProvider.lazy(preferences2));
          ActivityMembersInjector.injectAuthService(instance, MemoizedProvider.lazy(authService));
          app.details.DetailsActivityInjector.setBusManager(instance, createBusManager());
          // prettyTimeFormatterProvider supplies the DateFormatter.
          de.lorletec.ui.magazine.MagazineDetailsFieldSetter.setDateFormatter(instance, prettyTimeFormatterProvider.get());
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
          de.lorletec.api.job.base.BaseJobInjector.setBus(instance, jobQueue.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
          de.lorletec.core.jobs.activity.StreamJobInjector.injectApi(instance, activityService.get());
          de.lorletec.core.jobs.activity.StreamJobInjector.injectPrettyTime(instance, prettyTimeFormatter.get());
          return instance;
        }

        private de.lorletec.core.jobs.activity.UpdateCommentJob injectActivityUpdateJob(
            de.lorletec.core.jobs.activity.UpdateCommentJob instance) {
          de.lorletec.api.job.base.BaseJobInjector.setBus(instance, jobQueue.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
          de.lorletec.core.jobs.activity.UpdateCommentJobInjector.injectActivityService(instance, activityService.get());
          return instance;
        }

        private de.lorletec.core.jobs.activity.AddShoutoutsVideoJob injectActivityDetailJob(
            de.lorletec.core.jobs.activity.AddShoutoutsVideoJob instance) {
          de.lorletec.api.job.base.BaseJobInjector.setBus(instance, jobQueue.get());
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
          de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(instance, jobQueue.get());
          de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
          de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectUserSession(instance, preferences.get());
          de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectUserRepository(instance, sessionStore2.get());
          de.lorletec.ui.profile.edit.SettingsInjector.injectCache(instance, analytics2.get());
          return instance;
        }

        /**
         * FeedFieldSetters take the PreferenceStore, ProfileStore, ServiceUrls and UserSettings2
         * after the fragment base fields.
         */
        private de.lorletec.ui.home.HomeTrainingFragment injectHomeListFragment(
            de.lorletec.ui.home.HomeTrainingFragment instance) {
          de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(instance, jobQueue.get());
          de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
          de.lorletec.ui.home.FeedFieldSetters.setPrefs(instance, preferences.get());
          de.lorletec.ui.home.FeedFieldSetters.setPrefsDb(instance, fileStore.get());
          de.lorletec.ui.home.FeedFieldSetters.setWebUtils(instance, tracker2.get());
          de.lorletec.ui.home.FeedFieldSetters.setSettings(instance, sessionStore2.get());
          return instance;
        }

        /**
         * Setters are matched by type: options takes the JobPresenter, primary the AdManager,
         * listener the PreferenceStore, handler UserSettings2, secondary the ThemeManager and
         * tertiary CountrySettings.
         */
        private app.ralvevex.RalveVexFragment injectRalveVexFragment(app.ralvevex.RalveVexFragment instance) {
          de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(instance, jobQueue.get());
          de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
          return instance;
        }

        private app.setters.MagazineFragment injectMagazineFragment(app.setters.MagazineFragment instance) {
          de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(instance, jobQueue.get());
          de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
          app.setters.FieldSetters.setOptions(instance, analytics3.get());
          app.setters.FieldSetters.setPrimary(instance, advertProvider.get());
          app.setters.FieldSetters.setListener(instance, preferences.get());
          app.setters.FieldSetters.setHandler(instance, sessionStore2.get());
          app.setters.FieldSetters.setSecondary(instance, tracker.get());
          app.setters.FieldSetters.setTertiary(instance, jobPresenter.get());
          return instance;
        }

        /**
         * Unlike AddPoiPhotoJob, this poi job also receives UserSettings2.
         */
        private de.lorletec.core.jobs.poi.SetPoiFavoriteJob injectPoiFetchJob(
            de.lorletec.core.jobs.poi.SetPoiFavoriteJob instance) {
          de.lorletec.api.job.base.BaseJobInjector.setBus(instance, jobQueue.get());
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

        /**
         * Authenticated-job pattern: the job queue comes from BaseJobInjector, then preferences
         * and the auth service from AuthenticatedJobInjector, then the job's own dependencies.
         * Every job filled through AuthenticatedJobInjector opens with these same three calls, so
         * change them together. The argument is returned after filling, so callers can use the
         * result in its place.
         */
        private de.lorletec.core.jobs.user.ChangePasswordJob injectUserJob(de.lorletec.core.jobs.user.ChangePasswordJob job) {
            de.lorletec.api.job.base.BaseJobInjector.setBus(job, jobQueue.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(job, preferences.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authService.get());
            de.lorletec.core.jobs.user.ChangePasswordJobInjector.setUserService(job, userService.get());
            return job;
        }

        private de.lorletec.core.jobs.event.WodPhotoUploadJob injectEventJob(de.lorletec.core.jobs.event.WodPhotoUploadJob job) {
            de.lorletec.api.job.base.BaseJobInjector.setBus(job, jobQueue.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(job, preferences.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authService.get());
            de.lorletec.core.jobs.event.WodPhotoUploadJobInjector.injectNewsService(job, newsService.get());
            return job;
        }

        private ConversationAdapter injectConversationAdapter(ConversationAdapter adapter) {
            de.lorletec.ui.messages.adapters.ConversationAdapterFieldSetter.injectSession(adapter, prettyTimeFormatterProvider.get());
            de.lorletec.ui.messages.adapters.ConversationAdapterFieldSetter.injectImageLoader(adapter, glideUtilsProvider.get());
            de.lorletec.ui.messages.adapters.ConversationAdapterFieldSetter.injectStyler(adapter, themeManagerProvider.get());
            de.lorletec.ui.messages.adapters.ConversationAdapterFieldSetter.injectSettings(adapter, fileStore.get());
            return adapter;
        }

        private SearchFilterActivity injectSearchFilterActivity(SearchFilterActivity activity) {
            ActivityMembersInjector.injectPreferences(activity, preferences.get());
            ActivityMembersInjector.injectUserSettings(activity, dagger.internal.DoubleCheck.lazy(userSettings));
            ActivityMembersInjector.injectJobManager(activity, dagger.internal.DoubleCheck.lazy(jobManagerProvider));
            ActivityMembersInjector.injectAuthService(activity, dagger.internal.DoubleCheck.lazy(authService));
            ActivityEventInjector.injectEventBus(activity, jobQueue.get());
            de.lorletec.ui.base.JobQueueActivityInjector.setJobManager(activity, preferences2.get());
            de.lorletec.ui.gyms.filter.SearchFilterActivityFields.setAdsController(activity, tracker.get());
            de.lorletec.ui.gyms.filter.SearchFilterActivityFields.setServiceLoader(activity, jobPresenter.get());
            de.lorletec.ui.gyms.filter.SearchFilterActivityFields.setAdsController(activity, themeManagerProvider.get());
            return activity;
        }

        private UpdateAvatarJob injectUpdateAvatarJob(UpdateAvatarJob job) {
            de.lorletec.api.job.base.BaseJobInjector.setBus(job, jobQueue.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(job, preferences.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authService.get());
            AvatarJobInjector.setProfileService(job, profileService.get());
            AvatarJobInjector.setSettings(job, userSettings.get());
            return job;
        }

        private de.lorletec.core.jobs.playlists.GetPlaylistsJob injectPlaylistsJob(de.lorletec.core.jobs.playlists.GetPlaylistsJob job) {
            de.lorletec.api.job.base.BaseJobInjector.setBus(job, jobQueue.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(job, preferences.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authService.get());
            de.lorletec.core.jobs.playlists.PlaylistsJobInjector.injectNewsService(job, newsService.get());
            de.lorletec.core.jobs.playlists.PlaylistsJobInjector.injectWebUtils(job, contentRepository.get());
            return job;
        }

        /**
         * ProfileUpdateJob is filled through ProfileRefreshJobInjector, while ProfileUpdateJob2
         * goes through SyncJobInjector. The two take different dependency sets, so neither method
         * can stand in for the other.
         */
        private ProfileUpdateJob injectProfileUpdateJob(ProfileUpdateJob job) {
            de.lorletec.api.job.base.BaseJobInjector.setBus(job, jobQueue.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(job, preferences.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authService.get());
            ProfileRefreshJobInjector.injectProjectApi(job, projectApi.get());
            ProfileRefreshJobInjector.injectProfileService(job, profileService.get());
            ProfileRefreshJobInjector.injectSettings(job, userSettings.get());
            ProfileRefreshJobInjector.injectLanguage(job, locationStore.get());
            // The sync helper comes from createApiPatchUtils() on each call, not from a provider
            // field. injectChangeProfessionalProjectJob obtains its helper the same way.
            ProfileRefreshJobInjector.injectApiUtils(job, createApiPatchUtils());
            ProfileRefreshJobInjector.injectAuthDataStore(job, accountStore.get());
            ProfileRefreshJobInjector.injectCacheManager(job, mediaManager.get());
            ProfileRefreshJobInjector.injectSettingsManager(job, configRepository.get());
            return job;
        }

        /**
         * Api-job family, so no job queue is injected. This is the only other injection that takes
         * a helper from createApiPatchUtils().
         */
        private ChangeProfessionalProjectJob injectChangeProfessionalProjectJob(ChangeProfessionalProjectJob job) {
            ResultJobInjector.setPrefs(job, preferences.get());
            ResultJobInjector.setAuth(job, authService.get());
            ProfileSettingsSyncJobInjector.injectProfileService(job, profileService.get());
            ProfileSettingsSyncJobInjector.injectSettings(job, userSettings.get());
            ProfileSettingsSyncJobInjector.injectApiUtils(job, createApiPatchUtils());
            return job;
        }

        /**
         * Authenticated-job pattern followed by SyncJobInjector. Gson is read with get() here,
         * unlike the dagger.internal.DoubleCheck.b form used in injectAiChatJob.
         */
        private ProfileUpdateJob2 injectProfileUpdateJob2(ProfileUpdateJob2 job) {
            de.lorletec.api.job.base.BaseJobInjector.setBus(job, jobQueue.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(job, preferences.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authService.get());
            SyncJobInjector.injectProfileService(job, profileService.get());
            SyncJobInjector.injectGson(job, gson.get());
            SyncJobInjector.injectSettings(job, userSettings.get());
            SyncJobInjector.injectJobManager(job, preferences2.get());
            return job;
        }

        /**
         * Takes the base-activity steps but no JobActivityInjector or TrackedActivityInjector
         * call. Its jobs core comes from createBusManager() through BookingActivityInjector instead,
         * so it holds no job queue from this method.
         */
        private CourseDetailsActivity injectCourseDetailsActivity(CourseDetailsActivity activity) {
            ActivityMembersInjector.injectPreferences(activity, preferences.get());
            ActivityMembersInjector.injectUserSettings(activity, dagger.internal.DoubleCheck.lazy(userSettings));
            ActivityMembersInjector.injectJobManager(activity, dagger.internal.DoubleCheck.lazy(jobManagerProvider));
            ActivityMembersInjector.injectAuthService(activity, dagger.internal.DoubleCheck.lazy(authService));
            DetailsActivityInjector.setBusManager(activity, createBusManager());
            de.lorletec.ui.gyms.courses.CourseDetailsActivityInjector.setDetailsPresenter(activity, prettyTimeFormatter.get());
            de.lorletec.ui.gyms.courses.CourseDetailsActivityInjector.setDetailsRouter(activity, contentRepository.get());
            return activity;
        }

        private GetPoiListGeneralJob injectPoiListGeneralJob(GetPoiListGeneralJob job) {
            de.lorletec.api.job.base.BaseJobInjector.setBus(job, jobQueue.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(job, preferences.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authService.get());
            de.lorletec.core.jobs.poi.GetPoiListGeneralJobInjector.injectPoiService(job, poiService.get());
            return job;
        }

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
      de.lorletec.api.job.base.ResultJobInjector.setPrefs(instance, preferenceStore.get());
      de.lorletec.api.job.base.ResultJobInjector.setAuth(instance, authService.get());
      app.inject.ClubInjector.injectProfileApi(instance, profileApi.get());
      app.inject.ClubInjector.injectUserApi(instance, userSettings.get());
      return instance;
    }

    /**
     * This is the settings-fragment chain: event bus and screen helper for the base fragment, then
     * prefs and user settings for the settings level. Among the settings fragments here, only this
     * one also receives the auth service.
     */
    private de.lorletec.ui.profile.edit.PrivacySettingsFragment injectPrivacySettingsFragment(
        de.lorletec.ui.profile.edit.PrivacySettingsFragment instance) {
      de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(instance, eventBus.get());
      de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, screenHelper.get());
      de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectUserSession(instance, preferenceStore.get());
      de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectUserRepository(instance, userSettings.get());
      de.lorletec.ui.profile.edit.AuthServiceInjector.injectAuthService(instance, authService.get());
      return instance;
    }

    private SearchHrActivity injectSearchHrActivity(SearchHrActivity instance) {
      de.lorletec.beacons.ui.SearchHrActivityInjector.setScanController(instance, userSettings.get());
      return instance;
    }

    /**
     * Jobs are filled in three levels, in a fixed order: base job (event bus), authenticated job
     * (prefs, auth service), then the job's own members. Every job below that uses BaseJobInjector
     * follows this order, so keep it when adding one.
     */
    private de.lorletec.core.jobs.user.ChangeEmailJob injectChangeEmailJob(
        de.lorletec.core.jobs.user.ChangeEmailJob instance) {
      de.lorletec.api.job.base.BaseJobInjector.setBus(instance, eventBus.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      de.lorletec.core.jobs.user.ChangeEmailJobInjector.setUserService(instance, userService.get());
      de.lorletec.core.jobs.user.ChangeEmailJobInjector.setSettings(instance, userSettings.get());
      de.lorletec.core.jobs.user.ChangeEmailJobInjector.setAuthDataStore(instance, authDataStore.get());
      // createApiPatchUtils() is called on every injection, and its result is not kept on this
      // component. Each job gets whatever that call returns at that moment.
      de.lorletec.core.jobs.user.ChangeEmailJobInjector.setApiUtils(instance, createApiPatchUtils());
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
      de.lorletec.api.job.base.BaseJobInjector.setBus(instance, eventBus.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      de.lorletec.core.jobs.course.BookingJobInjector.injectService(instance, courseService.get());
      return instance;
    }

    private GetPoiMembersJob injectPoiMembersJob(GetPoiMembersJob instance) {
      de.lorletec.api.job.base.BaseJobInjector.setBus(instance, eventBus.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      de.lorletec.core.jobs.profile.GetPoiMembersJobInjector.injectProfileService(instance, profileService.get());
      return instance;
    }

    /**
     * This is the activity chain. The base-activity setters receive dagger.internal.DoubleCheck.lazy(...) of the user
     * settings, screen helper and auth service fields rather than a value from get(). Prefs and
     * the event bus are read with get() here. Keep each setter paired with the form it takes.
     */
    private ImportActivity injectImportActivity(ImportActivity instance) {
      ActivityMembersInjector.injectPreferences(instance, preferenceStore.get());
      ActivityMembersInjector.injectUserSettings(instance, dagger.internal.DoubleCheck.lazy(userSettings));
      ActivityMembersInjector.injectJobManager(instance, dagger.internal.DoubleCheck.lazy(screenHelper));
      ActivityMembersInjector.injectAuthService(instance, dagger.internal.DoubleCheck.lazy(authService));
      ActivityEventInjector.injectEventBus(instance, eventBus.get());
      // screenHelper is set a second time, through the binding-activity level and with get(), so
      // both levels receive it.
      de.lorletec.ui.base.JobQueueActivityInjector.setJobManager(instance, screenHelper.get());
      app.importui.ImportActivityAccessor.setImportSession(instance, themeManager.get());
      return instance;
    }

    private app.profile.magicline.PendingChangesFragment injectPendingChangesFragment(
        app.profile.magicline.PendingChangesFragment instance) {
      de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(instance, eventBus.get());
      de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, screenHelper.get());
      de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectUserSession(instance, preferenceStore.get());
      de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectUserRepository(instance, userSettings.get());
      return instance;
    }

    private de.lorletec.ui.profile.edit.ProfessionalSettingsFragment injectProfessionalSettingsFragment(
        de.lorletec.ui.profile.edit.ProfessionalSettingsFragment instance) {
      de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(instance, eventBus.get());
      de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, screenHelper.get());
      de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectUserSession(instance, preferenceStore.get());
      de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectUserRepository(instance, userSettings.get());
      return instance;
    }

    private de.lorletec.core.jobs.poi.SearchPoisJob injectPoiJob(de.lorletec.core.jobs.poi.SearchPoisJob instance) {
      de.lorletec.api.job.base.BaseJobInjector.setBus(instance, eventBus.get());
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
      de.lorletec.api.job.base.BaseJobInjector.setBus(instance, eventBus.get());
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
      de.lorletec.api.job.base.ResultJobInjector.setPrefs(instance, preferenceStore.get());
      de.lorletec.api.job.base.ResultJobInjector.setAuth(instance, authService.get());
      de.lorletec.core.jobs.privacy.ExportJobApiInjector.setConversationApi(instance, conversationApi.get());
      de.lorletec.core.jobs.privacy.ExportJobApiInjector.setActivityApi(instance, activityApi.get());
      return instance;
    }

    /**
     * Only the four listed members are set here. Unlike the settings fragments, this fragment gets
     * no event bus or screen helper. createBusManager() runs on every injection, and its result is
     * not held by this component.
     */
    private de.lorletec.ui.gyms.courses.CoursesFragment injectCoursesFragment(
        de.lorletec.ui.gyms.courses.CoursesFragment instance) {
      de.lorletec.ui.gyms.courses.CoursesFragmentInjector.setJobManager(instance, createBusManager());
      de.lorletec.ui.gyms.courses.CoursesFragmentInjector.setDataSource(instance, preferenceStore.get());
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
      de.lorletec.api.job.base.BaseJobInjector.setBus(instance, eventBus.get());
      de.lorletec.api.job.GetCalculateLinkMembersInjector.setApi(instance, subscriptionApi.get());
      de.lorletec.api.job.GetCalculateLinkMembersInjector.setPrefs(instance, preferenceStore.get());
      return instance;
    }

    private de.lorletec.core.jobs.poi.NewsListJob injectPoiSyncJob(de.lorletec.core.jobs.poi.NewsListJob instance) {
      de.lorletec.api.job.base.BaseJobInjector.setBus(instance, eventBus.get());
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
      app.importui.ImportAuthFragmentInjector.setHealthConnectRepo(instance, serviceUrls.get());
      app.importui.ImportAuthFragmentInjector.setImportRepo(instance, screenHelper.get());
      app.importui.ImportAuthFragmentInjector.setImportService(instance, eventBus.get());
      app.importui.ImportAuthFragmentInjector.setUserRepo(instance, preferenceStore.get());
      return instance;
    }

    /**
     * This has the same result-job shape as the sync-errors job, with the coach-level setters in
     * place of the club-level ones. Both receive profileApi and userSettings.
     */
    private app.inject.PendingChangesJob injectPendingChangesJob(app.inject.PendingChangesJob instance) {
      de.lorletec.api.job.base.ResultJobInjector.setPrefs(instance, preferenceStore.get());
      de.lorletec.api.job.base.ResultJobInjector.setAuth(instance, authService.get());
      app.inject.CoachInjector.injectProfileApi(instance, profileApi.get());
      app.inject.CoachInjector.injectUserApi(instance, userSettings.get());
      return instance;
    }

    /**
     * Only the four base-activity members are set; this screen receives nothing of its own here.
     */
    private ProfessionalProgramsActivity injectProfessionalProgramsActivity(ProfessionalProgramsActivity instance) {
      ActivityMembersInjector.injectPreferences(instance, preferenceStore.get());
      ActivityMembersInjector.injectUserSettings(instance, dagger.internal.DoubleCheck.lazy(userSettings));
      ActivityMembersInjector.injectJobManager(instance, dagger.internal.DoubleCheck.lazy(screenHelper));
      ActivityMembersInjector.injectAuthService(instance, dagger.internal.DoubleCheck.lazy(authService));
      return instance;
    }

    private de.lorletec.core.jobs.poi.SearchPoiTitlesJob injectPoiLoadJob(
        de.lorletec.core.jobs.poi.SearchPoiTitlesJob instance) {
      de.lorletec.api.job.base.BaseJobInjector.setBus(instance, eventBus.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      de.lorletec.core.jobs.poi.SearchPoiTitlesJobInjector.injectPoiService(instance, poiService.get());
      // As in the POI search job, themeManager fills the configuration slot.
      de.lorletec.core.jobs.poi.SearchPoiTitlesJobInjector.injectConfiguration(instance, themeManager.get());
      return instance;
    }

    private MediaUploadJob injectProfileJob(MediaUploadJob instance) {
      de.lorletec.api.job.base.BaseJobInjector.setBus(instance, eventBus.get());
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
      ActivityMembersInjector.injectPreferences(instance, preferenceStore.get());
      ActivityMembersInjector.injectUserSettings(instance, dagger.internal.DoubleCheck.lazy(userSettings));
      ActivityMembersInjector.injectJobManager(instance, dagger.internal.DoubleCheck.lazy(screenHelper));
      ActivityMembersInjector.injectAuthService(instance, dagger.internal.DoubleCheck.lazy(authService));
      de.lorletec.ui.home.blocks.ai.AiProgressSetters.setPrefsDb(instance, profileStore.get());
      de.lorletec.ui.home.blocks.ai.AiProgressSetters.setPusherClient(instance, pusherManager.get());
      de.lorletec.ui.home.blocks.ai.AiProgressSetters.setGson(instance, gson.get());
      return instance;
    }

    /**
     * The base-activity members come first, then this screen's own: the theme manager, service
     * URLs and a job manager. The job manager comes from createBusManager(), which is called again
     * for each activity injected.
     */
    private CoursesScheduleActivity injectCoursesScheduleActivity(CoursesScheduleActivity instance) {
      ActivityMembersInjector.injectPreferences(instance, preferenceStore.get());
      ActivityMembersInjector.injectUserSettings(instance, dagger.internal.DoubleCheck.lazy(userSettings));
      ActivityMembersInjector.injectJobManager(instance, dagger.internal.DoubleCheck.lazy(screenHelper));
      ActivityMembersInjector.injectAuthService(instance, dagger.internal.DoubleCheck.lazy(authService));
      de.lorletec.ui.gyms.courses.CoursesScheduleActivityInjector.setScheduleHelper(instance, themeManager.get());
      de.lorletec.ui.gyms.courses.CoursesScheduleActivityInjector.setPreferences(instance, serviceUrls.get());
      de.lorletec.ui.gyms.courses.CoursesScheduleActivityInjector.setJobManager(instance, createBusManager());
      return instance;
    }

    private de.lorletec.core.jobs.category.CategorySectionsJob injectCategoryJob(
        de.lorletec.core.jobs.category.CategorySectionsJob instance) {
      de.lorletec.api.job.base.BaseJobInjector.setBus(instance, eventBus.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      de.lorletec.core.jobs.category.CategorySectionsJobInjector.injectCategoryService(instance, categoryService.get());
      return instance;
    }

    private de.lorletec.core.jobs.poi.PoiPhotoListJob injectPoiRefreshJob(
        de.lorletec.core.jobs.poi.PoiPhotoListJob instance) {
      de.lorletec.api.job.base.BaseJobInjector.setBus(instance, eventBus.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      de.lorletec.core.jobs.poi.PoiPhotoListJobInjector.injectPoiService(instance, poiService.get());
      return instance;
    }

    /**
     * The worker's members all come through its own setters. gson alone is passed through
     * dagger.internal.DoubleCheck.b, and the others through get(). createApiPatchUtils() is called here too, once per worker
     * injection.
     */
    private ImportDataWorker injectImportDataWorker(ImportDataWorker instance) {
      de.lorletec.ui.importData.work.ImportDataWorkerInjector.setActivityApi(instance, activityApi.get());
      de.lorletec.ui.importData.work.ImportDataWorkerInjector.setAccount(instance, userSettings.get());
      de.lorletec.ui.importData.work.ImportDataWorkerInjector.setSessionField(instance, preferenceStore.get());
      de.lorletec.ui.importData.work.ImportDataWorkerInjector.setTracker(instance, createApiPatchUtils());
      de.lorletec.ui.importData.work.ImportDataWorkerInjector.setJsonCallback(instance, gson);
      return instance;
    }

    private de.lorletec.ui.dialog.MagiclineReferralFragment injectDialogFragment(
        de.lorletec.ui.dialog.MagiclineReferralFragment instance) {
      de.lorletec.ui.dialog.OwnerFieldSetter.setOwner(instance, userSettings.get());
      return instance;
    }

    private app.partners.ProfessionalsFilterDialog injectProfessionalsFilterDialog(app.partners.ProfessionalsFilterDialog instance) {
      app.partners.RecyclerInjector.injectConfiguration(instance, themeManager.get());
      return instance;
    }

    private de.lorletec.core.jobs.tags.TagStreamJob injectTagsJob(de.lorletec.core.jobs.tags.TagStreamJob instance) {
      de.lorletec.api.job.base.BaseJobInjector.setBus(instance, eventBus.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      // The tag stream job's API slot is filled with poiApi.
      de.lorletec.core.jobs.tags.TagStreamJobInjector.setApi(instance, poiApi.get());
      de.lorletec.core.jobs.tags.TagStreamJobInjector.setPrettyTime(instance, prettyTimeFormatter.get());
      return instance;
    }

    private VideoUploadJob injectProfileSyncJob(VideoUploadJob instance) {
      de.lorletec.api.job.base.BaseJobInjector.setBus(instance, eventBus.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      VideoUploadInjector.setService(instance, profileService.get());
      return instance;
    }

    private AiScanMealActivity injectAiScanMealActivity(AiScanMealActivity instance) {
      de.lorletec.ui.home.blocks.ai.AiScanMealSetters.setWebUtils(instance, serviceUrls.get());
      return instance;
    }

    private de.lorletec.core.jobs.activity.ActivityJob injectActivityJob(
        de.lorletec.core.jobs.activity.ActivityJob instance) {
      de.lorletec.api.job.base.BaseJobInjector.setBus(instance, eventBus.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      de.lorletec.core.jobs.activity.ActivityJobInjector.injectActivityService(instance, activityService.get());
      de.lorletec.core.jobs.activity.ActivityJobInjector.injectApiUtils(instance, createApiPatchUtils());
      return instance;
    }

    /**
     * This job takes the most members of any here, all set after the base and authenticated levels
     * in the usual order.
     */
    private de.lorletec.core.jobs.category.CategoriesJob injectCategoryRefreshJob(
        de.lorletec.core.jobs.category.CategoriesJob instance) {
      de.lorletec.api.job.base.BaseJobInjector.setBus(instance, eventBus.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      de.lorletec.core.jobs.category.CategoriesJobInjector.setCategoryService(instance, categoryService.get());
      de.lorletec.core.jobs.category.CategoriesJobInjector.setNewsService(instance, newsApi.get());
      de.lorletec.core.jobs.category.CategoriesJobInjector.setSettings(instance, userSettings.get());
      de.lorletec.core.jobs.category.CategoriesJobInjector.setLanguage(instance, countrySettings.get());
      de.lorletec.core.jobs.category.CategoriesJobInjector.setProfileService(instance, profileService.get());
      return instance;
    }

    private de.lorletec.core.jobs.poi.PoiActivityPhotosJob injectPoiUpdateJob(
        de.lorletec.core.jobs.poi.PoiActivityPhotosJob instance) {
      de.lorletec.api.job.base.BaseJobInjector.setBus(instance, eventBus.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      de.lorletec.core.jobs.poi.PoiActivityPhotosJobInjector.injectPoiService(instance, poiService.get());
      return instance;
    }

    /**
     * Only the preference store is set for the periodic worker.
     */
    private ImportDataWorkerPeriodic injectImportDataWorkerPeriodic(ImportDataWorkerPeriodic instance) {
      de.lorletec.ui.importData.work.PeriodicWorkerInjector.setSession(instance, preferenceStore.get());
      return instance;
    }

    /**
     * This is the same four-member settings chain as the pending-changes and professional settings
     * fragments, without the auth service.
     */
    private app.profile.magicline.SyncErrorsFragment injectSyncErrorsFragment(
        app.profile.magicline.SyncErrorsFragment instance) {
      de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(instance, eventBus.get());
      de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, screenHelper.get());
      de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectUserSession(instance, preferenceStore.get());
      de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectUserRepository(instance, userSettings.get());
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
     * passed through dagger.internal.DoubleCheck.b, and the rest use get(). createBusManager() is called once for each
     * injection.
     */
    private de.lorletec.ui.auth.fragment.RegisterSelectFragment2 injectAuthFragment(
        de.lorletec.ui.auth.fragment.RegisterSelectFragment2 instance) {
      de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(instance, eventBus.get());
      de.lorletec.ui.base.JobEventFragmentInjector.setJobManager(instance, screenHelper.get());
      de.lorletec.ui.auth.fragment.AuthFragmentFieldSetters.setJobManager(instance, createBusManager());
      de.lorletec.ui.auth.fragment.AuthFragmentFieldSetters.setGson(instance, gson.get());
      de.lorletec.ui.auth.fragment.AuthFragmentFieldSetters.setConfig(instance, userSettings.get());
      de.lorletec.ui.auth.fragment.AuthFragmentFieldSetters.setTracker(instance, preferenceStore.get());
      de.lorletec.ui.auth.fragment.AuthFragmentFieldSetters.setServiceUrls(instance, dagger.internal.DoubleCheck.lazy(serviceUrls));
      de.lorletec.ui.auth.fragment.AuthFragmentFieldSetters.setCountrySettings(instance, dagger.internal.DoubleCheck.lazy(countrySettings));
      return instance;
    }

    private de.lorletec.core.jobs.vacations.VacationActionJob injectVacationActionJob(
        de.lorletec.core.jobs.vacations.VacationActionJob instance) {
      de.lorletec.api.job.base.BaseJobInjector.setBus(instance, eventBus.get());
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
      de.lorletec.api.job.base.ResultJobInjector.setPrefs(instance, preferenceStore.get());
      de.lorletec.api.job.base.ResultJobInjector.setAuth(instance, authService.get());
      de.lorletec.core.jobs.ai.HealthJobInjector.setSettings(instance, userSettings.get());
      de.lorletec.core.jobs.ai.HealthJobInjector.setHealthApi(instance, healthApi.get());
      de.lorletec.core.jobs.ai.HealthJobInjector.setProfileApi(instance, profileApi.get());
      de.lorletec.core.jobs.ai.HealthJobInjector.setTracker(instance, cacheManager.get());
      return instance;
    }

    private de.lorletec.core.jobs.category.SubCategoriesJob injectSubCategoriesJob(
        de.lorletec.core.jobs.category.SubCategoriesJob instance) {
      de.lorletec.api.job.base.BaseJobInjector.setBus(instance, eventBus.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferenceStore.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      de.lorletec.core.jobs.category.SubCategoriesJobInjector.setApi(instance, categoryService.get());
      de.lorletec.core.jobs.category.SubCategoriesJobInjector.setLanguage(instance, countrySettings.get());
      de.lorletec.core.jobs.category.SubCategoriesJobInjector.setSettings(instance, userSettings.get());
      return instance;
    }

        /**
         * This method fills a PoiPopularTimesJob. The ResultJobInjector pair (device UUID, auth
         * service) comes first, then the PoiJobInjector fields. Each get() runs now, at injection
         * time. If a provider throws, the exception propagates and the lines already run stay in
         * effect. The method returns the same instance it was given.
         */
        private de.lorletec.core.jobs.poi.PoiPopularTimesJob injectPoiJob(de.lorletec.core.jobs.poi.PoiPopularTimesJob poiPopularTimesJob) {
            de.lorletec.api.job.base.ResultJobInjector.setPrefs(poiPopularTimesJob, this.preferences.get());
            de.lorletec.api.job.base.ResultJobInjector.setAuth(poiPopularTimesJob, this.authServiceProvider.get());
            de.lorletec.core.jobs.poi.PoiJobInjector.injectPoiApi(poiPopularTimesJob, this.poiApiProvider.get());
            de.lorletec.core.jobs.poi.PoiJobInjector.injectSettings(poiPopularTimesJob, this.userSettingsProvider.get());
            de.lorletec.core.jobs.poi.PoiJobInjector.injectProfileStore(poiPopularTimesJob, this.profileStoreProvider.get());
            return poiPopularTimesJob;
        }

        /**
         * Injection goes from the most general injector to the most specific:
         * BaseActivityInjector, BaseEventActivityInjector, BaseJobActivityInjector, then
         * ProfileActivityMembersInjector and ProfileScreenInjector.
         */
        private ProfileActivity injectProfileActivity(ProfileActivity profileActivity) {
            ActivityMembersInjector.injectPreferences(profileActivity, this.preferences.get());
            // Wrapping the provider in DoubleCheck.lazy means userSettingsProvider.get() does not
            // run during injection. It runs the first time the activity calls get() on the Lazy.
            // After that, the Lazy returns the same cached object on every call, from any thread.
            // The next two lines follow the same rule for the job manager and the auth service.
            ActivityMembersInjector.injectUserSettings(profileActivity, dagger.internal.DoubleCheck.lazy(this.userSettingsProvider));
            ActivityMembersInjector.injectJobManager(profileActivity, dagger.internal.DoubleCheck.lazy(this.jobManagerProvider));
            ActivityMembersInjector.injectAuthService(profileActivity, dagger.internal.DoubleCheck.lazy(this.authServiceProvider));
            ActivityEventInjector.injectEventBus(profileActivity, this.eventBusProvider.get());
            // jobManagerProvider.get() runs here, at injection time, unlike the Lazy passed to
            // BaseActivityInjector above. So the job manager is resolved on every ProfileActivity
            // injection, whatever that deferral does. The two job-manager references match only if
            // the binding is scoped.
            de.lorletec.ui.base.JobQueueActivityInjector.setJobManager(profileActivity, this.jobManagerProvider.get());
            de.lorletec.ui.profile.ProfileActivityMembersInjector.injectPrettyTimeFormatter(profileActivity, this.prettyTimeFormatterProvider.get());
            de.lorletec.ui.profile.BaseProfileActivityInjector.setJobPresenter(profileActivity, this.userPreferencesProvider.get());
            // This line passes an eager userSettingsProvider.get(), while the base-class injector
            // above received a Lazy over the same provider. Both references point to one object
            // only if the userSettingsProvider binding is scoped. If it is not scoped, the
            // activity can hold two distinct settings objects.
            de.lorletec.ui.profile.ProfileActivityMembersInjector.injectUserSettings(profileActivity, this.userSettingsProvider.get());
            app.profilescreen.ProfileScreenInjector.injectThemeManager(profileActivity, this.themeManagerProvider.get());
            app.profilescreen.ProfileScreenInjector.injectUserRepository(profileActivity, this.userRepositoryProvider.get());
            app.profilescreen.ProfileScreenInjector.injectServiceUrls(profileActivity, this.serviceUrlsProvider.get());
            return profileActivity;
        }

        /**
         * SelectPoiActivity receives the base-activity set and the eventBusProvider value. It gets
         * no BaseJobActivityInjector call and no screen-specific fields.
         */
        private SelectPoiActivity injectSelectPoiActivity(SelectPoiActivity selectPoiActivity) {
            ActivityMembersInjector.injectPreferences(selectPoiActivity, this.preferences.get());
            ActivityMembersInjector.injectUserSettings(selectPoiActivity, dagger.internal.DoubleCheck.lazy(this.userSettingsProvider));
            ActivityMembersInjector.injectJobManager(selectPoiActivity, dagger.internal.DoubleCheck.lazy(this.jobManagerProvider));
            ActivityMembersInjector.injectAuthService(selectPoiActivity, dagger.internal.DoubleCheck.lazy(this.authServiceProvider));
            ActivityEventInjector.injectEventBus(selectPoiActivity, this.eventBusProvider.get());
            return selectPoiActivity;
        }

        /**
         * In this document, the "authenticated-job sequence" means BaseJobInjector's
         * eventBusProvider value, followed by AuthenticatedJobInjector's device UUID and auth
         * service. VacationInvitationJob receives that sequence, then its own user settings and
         * profile API.
         */
        private de.lorletec.core.jobs.vacations.VacationInvitationJob injectVacationJob(de.lorletec.core.jobs.vacations.VacationInvitationJob vacationInvitationJob) {
            de.lorletec.api.job.base.BaseJobInjector.setBus(vacationInvitationJob, this.eventBusProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(vacationInvitationJob, this.preferences.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(vacationInvitationJob, this.authServiceProvider.get());
            de.lorletec.core.jobs.vacations.VacationInvitationJobInjector.setSettings(vacationInvitationJob, this.userSettingsProvider.get());
            de.lorletec.core.jobs.vacations.VacationInvitationJobInjector.setApi(vacationInvitationJob, this.profileApiProvider.get());
            return vacationInvitationJob;
        }

        /**
         * AiTrainingNutritionAdjustJob receives the ResultJobInjector pair and an ActivityApi. No
         * eventBusProvider value is passed to it.
         */
        private de.lorletec.core.jobs.ai.AiTrainingNutritionAdjustJob injectAiJob(de.lorletec.core.jobs.ai.AiTrainingNutritionAdjustJob aiTrainingNutritionAdjustJob) {
            de.lorletec.api.job.base.ResultJobInjector.setPrefs(aiTrainingNutritionAdjustJob, this.preferences.get());
            de.lorletec.api.job.base.ResultJobInjector.setAuth(aiTrainingNutritionAdjustJob, this.authServiceProvider.get());
            de.lorletec.core.jobs.ai.ActivityTaskInjector.setActivityApi(aiTrainingNutritionAdjustJob, this.activityApiProvider.get());
            return aiTrainingNutritionAdjustJob;
        }

        /**
         * ConversationStartJob receives the authenticated-job sequence, then the conversation API
         * and user settings through ConversationInjector.
         */
        private de.lorletec.core.jobs.profile.ConversationStartJob injectProfileJob(de.lorletec.core.jobs.profile.ConversationStartJob conversationStartJob) {
            de.lorletec.api.job.base.BaseJobInjector.setBus(conversationStartJob, this.eventBusProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(conversationStartJob, this.preferences.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(conversationStartJob, this.authServiceProvider.get());
            de.lorletec.core.jobs.profile.ConversationInjector.setApi(conversationStartJob, this.conversationApiProvider.get());
            de.lorletec.core.jobs.profile.ConversationInjector.setSettings(conversationStartJob, this.userSettingsProvider.get());
            return conversationStartJob;
        }

        /**
         * GetContactDataJob receives the ResultJobInjector pair, then the profile API and user
         * settings through ProfileApiInjector.
         */
        private de.lorletec.core.jobs.profile.GetContactDataJob injectProfileUpdateJob(de.lorletec.core.jobs.profile.GetContactDataJob getContactDataJob) {
            de.lorletec.api.job.base.ResultJobInjector.setPrefs(getContactDataJob, this.preferences.get());
            de.lorletec.api.job.base.ResultJobInjector.setAuth(getContactDataJob, this.authServiceProvider.get());
            ProfileApiInjector.injectProfileApi(getContactDataJob, this.profileApiProvider.get());
            ProfileApiInjector.injectSettings(getContactDataJob, this.userSettingsProvider.get());
            return getContactDataJob;
        }

        /**
         * GetProfessionalProfilesListJob receives the authenticated-job sequence and the profile
         * API.
         */
        private GetProfessionalProfilesListJob injectProfessionalProfilesJob(GetProfessionalProfilesListJob getProfessionalProfilesListJob) {
            de.lorletec.api.job.base.BaseJobInjector.setBus(getProfessionalProfilesListJob, this.eventBusProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(getProfessionalProfilesListJob, this.preferences.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(getProfessionalProfilesListJob, this.authServiceProvider.get());
            de.lorletec.core.jobs.profile.GetProfessionalProfilesListJobInjector.injectProfileService(getProfessionalProfilesListJob, this.profileApiProvider.get());
            return getProfessionalProfilesListJob;
        }

        /**
         * GetProfileEventsJob reads both profileServiceProvider and newsServiceProvider, in
         * addition to the authenticated-job sequence.
         */
        private GetProfileEventsJob injectFollowJob(GetProfileEventsJob getProfileEventsJob) {
            de.lorletec.api.job.base.BaseJobInjector.setBus(getProfileEventsJob, this.eventBusProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(getProfileEventsJob, this.preferences.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(getProfileEventsJob, this.authServiceProvider.get());
            GetProfileEventsJobInjector.injectApi(getProfileEventsJob, this.profileServiceProvider.get());
            GetProfileEventsJobInjector.injectNewsService(getProfileEventsJob, this.newsServiceProvider.get());
            return getProfileEventsJob;
        }

        /**
         * SendBeaconDataWorkerJob gets no device UUID or auth service from this method. It
         * receives the profileApi2Provider value, the device manager, user settings and a user
         * core.
         */
        private SendBeaconDataWorkerJob injectSendBeaconDataWorkerJob(SendBeaconDataWorkerJob sendBeaconDataWorkerJob) {
            de.lorletec.api.job.SendBeaconDataMembersInjector.setApi(sendBeaconDataWorkerJob, this.profileApi2Provider.get());
            de.lorletec.api.job.SendBeaconDataMembersInjector.setBeaconApi(sendBeaconDataWorkerJob, this.deviceManagerProvider.get());
            de.lorletec.api.job.SendBeaconDataMembersInjector.setSession(sendBeaconDataWorkerJob, this.userSettingsProvider.get());
            // The user-core value comes from a createApiPatchUtils() call on each injection, not from a
            // provider field. Each worker instance therefore receives the result of its own call.
            de.lorletec.api.job.SendBeaconDataMembersInjector.setTracker(sendBeaconDataWorkerJob, createApiPatchUtils());
            return sendBeaconDataWorkerJob;
        }

        /**
         * ProfileActivityJob receives the authenticated-job sequence and the profile service.
         */
        private de.lorletec.core.jobs.profile.ProfileActivityJob injectProfileSearchJob(de.lorletec.core.jobs.profile.ProfileActivityJob profileActivityJob) {
            de.lorletec.api.job.base.BaseJobInjector.setBus(profileActivityJob, this.eventBusProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(profileActivityJob, this.preferences.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(profileActivityJob, this.authServiceProvider.get());
            de.lorletec.core.jobs.profile.ProfileActivityInjector.injectProfileService(profileActivityJob, this.profileServiceProvider.get());
            return profileActivityJob;
        }

        /**
         * ConversationLoadJob receives the authenticated-job sequence and the conversation API.
         */
        private de.lorletec.core.jobs.conversation.ConversationLoadJob injectConversationJob(de.lorletec.core.jobs.conversation.ConversationLoadJob conversationLoadJob) {
            de.lorletec.api.job.base.BaseJobInjector.setBus(conversationLoadJob, this.eventBusProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(conversationLoadJob, this.preferences.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(conversationLoadJob, this.authServiceProvider.get());
            de.lorletec.core.jobs.conversation.ConversationLoadJobInjector.injectApi(conversationLoadJob, this.conversationApiProvider.get());
            return conversationLoadJob;
        }

        /**
         * GetUserActivitiesJob receives the authenticated-job sequence, the profile service and
         * user settings.
         */
        private de.lorletec.core.jobs.profile.GetUserActivitiesJob injectProfileEditJob(de.lorletec.core.jobs.profile.GetUserActivitiesJob getUserActivitiesJob) {
            de.lorletec.api.job.base.BaseJobInjector.setBus(getUserActivitiesJob, this.eventBusProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(getUserActivitiesJob, this.preferences.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(getUserActivitiesJob, this.authServiceProvider.get());
            de.lorletec.core.jobs.profile.GetUserActivitiesJobInjector.injectProfileService(getUserActivitiesJob, this.profileServiceProvider.get());
            de.lorletec.core.jobs.profile.GetUserActivitiesJobInjector.injectSettings(getUserActivitiesJob, this.userSettingsProvider.get());
            return getUserActivitiesJob;
        }

        /**
         * YearInReviewFragment receives only a device UUID, through HomeStateUtil.
         */
        private de.lorletec.ui.home.YearInReviewFragment injectHomeFragment(de.lorletec.ui.home.YearInReviewFragment homeYearInReviewFragment) {
            de.lorletec.ui.home.HomeStateUtil.setPayload(homeYearInReviewFragment, this.preferences.get());
            return homeYearInReviewFragment;
        }

        /**
         * ProfileView receives GlideUtils, a device UUID and user settings.
         */
        private de.lorletec.ui.profile.ProfileView injectProfileFragment(de.lorletec.ui.profile.ProfileView profileView) {
            de.lorletec.ui.profile.ProfileViewInjector.setGlideUtils(profileView, this.glideUtilsProvider.get());
            de.lorletec.ui.profile.ProfileViewInjector.setPrefs(profileView, this.preferences.get());
            de.lorletec.ui.profile.ProfileViewInjector.setSession(profileView, this.userSettingsProvider.get());
            return profileView;
        }

        /**
         * PusherEventJob receives the ResultJobInjector pair, then the session store through
         * TrackerInjector.
         */
        private PusherEventJob injectCoachJob(PusherEventJob pusherEventJob) {
            de.lorletec.api.job.base.ResultJobInjector.setPrefs(pusherEventJob, this.preferences.get());
            de.lorletec.api.job.base.ResultJobInjector.setAuth(pusherEventJob, this.authServiceProvider.get());
            TrackerInjector.injectTracker(pusherEventJob, this.sessionStoreProvider.get());
            return pusherEventJob;
        }

        /**
         * VideoActivity goes through the base-activity, event and job-activity injectors, then
         * receives the theme manager through VideoActivityAccessor.
         */
        private VideoActivity injectVideoActivity(VideoActivity videoActivity) {
            ActivityMembersInjector.injectPreferences(videoActivity, this.preferences.get());
            ActivityMembersInjector.injectUserSettings(videoActivity, dagger.internal.DoubleCheck.lazy(this.userSettingsProvider));
            ActivityMembersInjector.injectJobManager(videoActivity, dagger.internal.DoubleCheck.lazy(this.jobManagerProvider));
            ActivityMembersInjector.injectAuthService(videoActivity, dagger.internal.DoubleCheck.lazy(this.authServiceProvider));
            ActivityEventInjector.injectEventBus(videoActivity, this.eventBusProvider.get());
            // This is the same eager jobManagerProvider.get() next to the Lazy from
            // BaseActivityInjector, as described in injectProfileActivity.
            de.lorletec.ui.base.BaseJobActivityInjector.injectJobManager(videoActivity, this.jobManagerProvider.get());
            de.lorletec.ui.videos.VideoActivityAccessor.setUploadConfig(videoActivity, this.themeManagerProvider.get());
            return videoActivity;
        }

        /**
         * TrainingEditFragment receives the same four calls as injectBaseProfileFragment.
         */
        private de.lorletec.ui.profile.edit.TrainingEditFragment injectEditProfileFragment(de.lorletec.ui.profile.edit.TrainingEditFragment editFragment) {
            de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(editFragment, this.eventBusProvider.get());
            de.lorletec.ui.base.BaseBindingInjector.injectPreferences(editFragment, this.jobManagerProvider.get());
            SettingsFragmentInjector.injectUserSession(editFragment, this.preferences.get());
            SettingsFragmentInjector.injectUserRepository(editFragment, this.userSettingsProvider.get());
            return editFragment;
        }

        /**
         * CreateStatusJob receives the authenticated-job sequence and the profile service.
         */
        private de.lorletec.core.jobs.profile.stream.CreateStatusJob injectStreamJob(de.lorletec.core.jobs.profile.stream.CreateStatusJob createStatusJob) {
            de.lorletec.api.job.base.BaseJobInjector.setBus(createStatusJob, this.eventBusProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(createStatusJob, this.preferences.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(createStatusJob, this.authServiceProvider.get());
            de.lorletec.core.jobs.profile.stream.CreateStatusJobInjector.injectProfileService(createStatusJob, this.profileServiceProvider.get());
            return createStatusJob;
        }

        /**
         * ConversationListJob receives the authenticated-job sequence, then the conversation API,
         * profile store and user settings.
         */
        private de.lorletec.core.jobs.conversation.ConversationListJob injectConversationMessageJob(de.lorletec.core.jobs.conversation.ConversationListJob conversationListJob) {
            de.lorletec.api.job.base.BaseJobInjector.setBus(conversationListJob, this.eventBusProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(conversationListJob, this.preferences.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(conversationListJob, this.authServiceProvider.get());
            de.lorletec.core.jobs.conversation.ConversationListJobInjector.injectApi(conversationListJob, this.conversationApiProvider.get());
            de.lorletec.core.jobs.conversation.ConversationListJobInjector.injectPrefsDB(conversationListJob, this.profileStoreProvider.get());
            de.lorletec.core.jobs.conversation.ConversationListJobInjector.injectSettings(conversationListJob, this.userSettingsProvider.get());
            return conversationListJob;
        }

        /**
         * ProfileLoadJob takes the widest set of any job here: the ResultJobInjector pair plus
         * nine ProfileJobInjector values. That makes eleven provider calls, all resolved while the
         * job is injected.
         */
        private de.lorletec.core.jobs.profile.ProfileLoadJob injectProfileTabJob(de.lorletec.core.jobs.profile.ProfileLoadJob profileLoadJob) {
            de.lorletec.api.job.base.ResultJobInjector.setPrefs(profileLoadJob, this.preferences.get());
            de.lorletec.api.job.base.ResultJobInjector.setAuth(profileLoadJob, this.authServiceProvider.get());
            ProfileJobInjector.injectProfileApi(profileLoadJob, this.profileApiProvider.get());
            ProfileJobInjector.injectPoiService(profileLoadJob, this.poiServiceProvider.get());
            ProfileJobInjector.injectProjectApi(profileLoadJob, this.projectApiProvider.get());
            // authServiceProvider.get() is called a second time for this job; the first call goes
            // through ResultJobInjector above. These are two different injector methods, so
            // removing either line drops a different target. Both calls return one instance only
            // if the binding is scoped.
            ProfileJobInjector.injectAuthService(profileLoadJob, this.authServiceProvider.get());
            ProfileJobInjector.injectHealthService(profileLoadJob, this.healthServiceProvider.get());
            ProfileJobInjector.injectSettings(profileLoadJob, this.userSettingsProvider.get());
            ProfileJobInjector.injectIntegrationsApi(profileLoadJob, this.integrationsApiProvider.get());
            ProfileJobInjector.injectProjectStore(profileLoadJob, this.authDataStoreProvider.get());
            ProfileJobInjector.injectPrefsDb(profileLoadJob, this.profileStoreProvider.get());
            return profileLoadJob;
        }

        /**
         * After the base-activity members, MainActivityBaseInjector and MainActivityInjector add
         * the event bus, country settings, the session store (the preferences), the ad manager,
         * service URLs, Gson, the device id factory and the profile store.
         */
        private MainActivity injectMainActivity(MainActivity mainActivity) {
            ActivityMembersInjector.injectPreferences(mainActivity, this.preferences.get());
            ActivityMembersInjector.injectUserSettings(mainActivity, dagger.internal.DoubleCheck.lazy(this.userSettingsProvider));
            ActivityMembersInjector.injectJobManager(mainActivity, dagger.internal.DoubleCheck.lazy(this.jobManagerProvider));
            ActivityMembersInjector.injectAuthService(mainActivity, dagger.internal.DoubleCheck.lazy(this.authServiceProvider));
            app.main.MainActivityBaseInjector.injectBus(mainActivity, this.eventBusProvider.get());
            app.main.MainActivityBaseInjector.injectCountrySettings(mainActivity, this.countrySettingsProvider.get());
            app.main.MainActivityBaseInjector.injectSessionStore(mainActivity, this.preferences.get());
            app.main.MainActivityBaseInjector.injectAdManager(mainActivity, this.adManagerProvider.get());
            app.main.MainActivityBaseInjector.injectServiceUrls(mainActivity, this.serviceUrlsProvider.get());
            de.lorletec.ui.MainActivityInjector.setGson(mainActivity, this.gsonProvider.get());
            // The device id factory is handed over as a provider of the one shared DeviceUuid.
            de.lorletec.ui.MainActivityInjector.setFragmentHolder(mainActivity, (InstanceProvider<DeviceUuid>) InstanceProvider.of(this.deviceUuidProvider.get()));
            de.lorletec.ui.MainActivityInjector.setSessionStore(mainActivity, this.profileStoreProvider.get());
            return mainActivity;
        }

        /**
         * SecondListConverter receives only Gson.
         */
        private app.typeconverters.SecondListConverter injectDialogFragment(app.typeconverters.SecondListConverter secondListConverter) {
            // Gson reaches the converter through its provider, so gsonProvider is not touched until
            // the converter first asks for it.
            app.typeconverters.ListModelConverterInjector.injectGson(secondListConverter, this.gsonProvider);
            return secondListConverter;
        }

        /**
         * ServiceDetailsActivity receives only the BaseActivityInjector set. It gets no
         * eventBusProvider value and no eager job manager, so its user settings, job manager and
         * auth service all stay behind a Lazy.
         */
        private ServiceDetailsActivity injectServiceDetailsActivity(ServiceDetailsActivity serviceDetailsActivity) {
            ActivityMembersInjector.injectPreferences(serviceDetailsActivity, this.preferences.get());
            ActivityMembersInjector.injectUserSettings(serviceDetailsActivity, dagger.internal.DoubleCheck.lazy(this.userSettingsProvider));
            ActivityMembersInjector.injectJobManager(serviceDetailsActivity, dagger.internal.DoubleCheck.lazy(this.jobManagerProvider));
            ActivityMembersInjector.injectAuthService(serviceDetailsActivity, dagger.internal.DoubleCheck.lazy(this.authServiceProvider));
            return serviceDetailsActivity;
        }

        /**
         * VideoAdapter receives only the job manager, resolved eagerly.
         */
        private VideoAdapter injectVideoAdapter(VideoAdapter videoAdapter) {
            de.lorletec.ui.videos.VideoAdapterAccessor.setJobManager(videoAdapter, this.jobManagerProvider.get());
            return videoAdapter;
        }

        /**
         * VacationAppointmentsJob receives the authenticated-job sequence and the course API.
         */
        private de.lorletec.core.jobs.vacations.VacationAppointmentsJob injectVacationsJob(de.lorletec.core.jobs.vacations.VacationAppointmentsJob vacationAppointmentsJob) {
            de.lorletec.api.job.base.BaseJobInjector.setBus(vacationAppointmentsJob, this.eventBusProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(vacationAppointmentsJob, this.preferences.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(vacationAppointmentsJob, this.authServiceProvider.get());
            de.lorletec.core.jobs.vacations.VacationAppointmentsJobInjector.injectCourseApi(vacationAppointmentsJob, this.courseApiProvider.get());
            return vacationAppointmentsJob;
        }

        /**
         * ConversationMessageJob receives the authenticated-job sequence and the conversation
         * service.
         */
        private de.lorletec.core.jobs.profile.ConversationMessageJob injectProfileStatusJob(de.lorletec.core.jobs.profile.ConversationMessageJob conversationMessageJob) {
            de.lorletec.api.job.base.BaseJobInjector.setBus(conversationMessageJob, this.eventBusProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(conversationMessageJob, this.preferences.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(conversationMessageJob, this.authServiceProvider.get());
            de.lorletec.core.jobs.profile.ConversationMessageJobInjector.injectConversationService(conversationMessageJob, this.conversationServiceProvider.get());
            return conversationMessageJob;
        }

        /**
         * AttendsListJob receives the authenticated-job sequence and the activity service.
         */
        private de.lorletec.core.jobs.activity.AttendsListJob injectActivityJob(de.lorletec.core.jobs.activity.AttendsListJob attendsListJob) {
            de.lorletec.api.job.base.BaseJobInjector.setBus(attendsListJob, this.eventBusProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(attendsListJob, this.preferences.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(attendsListJob, this.authServiceProvider.get());
            de.lorletec.core.jobs.activity.AttendsListJobInjector.injectActivityService(attendsListJob, this.activityServiceProvider.get());
            return attendsListJob;
        }

        /**
         * ProfileSyncJob receives the authenticated-job sequence, then five PoiProfileInjector
         * fields, including both the profile and POI services.
         */
        private de.lorletec.core.jobs.profile.ProfileSyncJob injectProfileCountJob(de.lorletec.core.jobs.profile.ProfileSyncJob profileSyncJob) {
            de.lorletec.api.job.base.BaseJobInjector.setBus(profileSyncJob, this.eventBusProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(profileSyncJob, this.preferences.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(profileSyncJob, this.authServiceProvider.get());
            PoiProfileInjector.injectProfileService(profileSyncJob, this.profileServiceProvider.get());
            PoiProfileInjector.injectPoiService(profileSyncJob, this.poiServiceProvider.get());
            PoiProfileInjector.injectSettings(profileSyncJob, this.userSettingsProvider.get());
            PoiProfileInjector.injectSettingsManager(profileSyncJob, this.settingsManagerProvider.get());
            PoiProfileInjector.injectPrefsDb(profileSyncJob, this.profileStoreProvider.get());
            return profileSyncJob;
        }

        /**
         * VideoChat receives all six of its values eagerly through VideoChatInjector, with no
         * base-activity injector calls.
         */
        private VideoChat injectVideoChatActivity(VideoChat videoChat) {
            de.lorletec.ui.messages.VideoChatInjector.setDataHolder(videoChat, this.jobManagerProvider.get());
            de.lorletec.ui.messages.VideoChatInjector.setProfileSetter(videoChat, this.eventBusProvider.get());
            de.lorletec.ui.messages.VideoChatInjector.setSessionStore(videoChat, this.preferencesProvider.get());
            de.lorletec.ui.messages.VideoChatInjector.setUserService(videoChat, this.userSettingsProvider.get());
            de.lorletec.ui.messages.VideoChatInjector.setGson(videoChat, this.gsonProvider.get());
            de.lorletec.ui.messages.VideoChatInjector.setConversationEventBus(videoChat, this.pusherManager.get());
            return videoChat;
        }

        /**
         * Each inject method sets fields on the object it is given through static injector
         * helpers, then returns that same object. A caller can therefore inject and keep using the
         * instance in one expression.
         */
        private CreateVacationJob injectVacationsJob(CreateVacationJob instance) {
            // Jobs built on BaseJobInjector and AuthenticatedJobInjector always get the event bus,
            // prefs and auth service first, then their own services. A new job of this kind needs
            // the same three lines.
            BaseJobInjector.setBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            CreateVacationJobInjector.injectProfileService(instance, profileService.get());
            return instance;
        }

        private GeocodeCountryJob injectPoiJob(GeocodeCountryJob instance) {
            BaseJobInjector.setBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            return instance;
        }

        /**
         * Besides the common job set, the stream job gets formatter, settings, country settings
         * and the job runner, each resolved at injection.
         */
        private ProfileStreamJob2 injectProfileJob(ProfileStreamJob2 instance) {
            BaseJobInjector.setBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            ProfileStreamJobInjector.setProfileService(instance, profileService.get());
            ProfileStreamJobInjector.setStreamDateFormatter(instance, prettyTimeFormatter.get());
            ProfileStreamJobInjector.setSettings(instance, sessionStore2.get());
            ProfileStreamJobInjector.setLanguage(instance, analytics3.get());
            ProfileStreamJobInjector.setJobManager(instance, preferences2.get());
            return instance;
        }

        private de.lorletec.core.jobs.profile.ProfileStreamJob injectProfileStreamJob(de.lorletec.core.jobs.profile.ProfileStreamJob instance) {
            BaseJobInjector.setBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            ProfileStreamJobInjector.setProfileService(instance, profileService.get());
            return instance;
        }

        /**
         * Integration status job: besides prefs and auth, it is given the file store, the
         * integrations API and settings.
         */
        private LoadIntegrationsStatusJob injectIntegrationJob(LoadIntegrationsStatusJob instance) {
            // Jobs wired through ResultJobInjector receive prefs and auth service but no event bus
            // from this component.
            ResultJobInjector.setPrefs(instance, preferences.get());
            ResultJobInjector.setAuth(instance, authService.get());
            IntegrationsTargetInjector.setBackend(instance, fileStore.get());
            IntegrationsTargetInjector.setIntegrationsApi(instance, integrationsApi.get());
            IntegrationsTargetInjector.setSettings(instance, sessionStore2.get());
            return instance;
        }

        /**
         * The exercise job receives the news API and the user clock through ExerciseFieldInjector.
         */
        private CreateWorkoutJob injectExerciseJob(CreateWorkoutJob instance) {
            ResultJobInjector.setPrefs(instance, preferences.get());
            ResultJobInjector.setAuth(instance, authService.get());
            ExerciseFieldInjector.setApi(instance, newsApi.get());
            ExerciseFieldInjector.setPreferences(instance, clock.get());
            return instance;
        }

        private BaseFeedFragment injectBaseFeedFragment(BaseFeedFragment instance) {
            // The same four FeedFieldSetters calls wire BaseFeedFragment, ProfileFeedFragment,
            // FeedDetailFragment, CourseScheduleFragment and FeedOptionsFragment. A new shared
            // feed field has to be added to all five methods.
            FeedFieldSetters.setSession(instance, sessionStore2.get());
            FeedFieldSetters.setFormatter(instance, prettyTimeFormatter.get());
            FeedFieldSetters.setEventBus(instance, jobQueue.get());
            FeedFieldSetters.setJobDispatcher(instance, preferences2.get());
            de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
            return instance;
        }

        private ShareActivity injectShareActivity(ShareActivity instance) {
            ActivityMembersInjector.injectPreferences(instance, preferences.get());
            // Settings, job manager and auth service reach the base activity wrapped by
            // MemoizedProvider.lazy, so their get() is not called during injection. Only
            // preferences and the event bus are resolved at this point.
            ActivityMembersInjector.injectUserSettings(instance, MemoizedProvider.lazy(sessionStore2));
            ActivityMembersInjector.injectJobManager(instance, MemoizedProvider.lazy(preferences2));
            ActivityMembersInjector.injectAuthService(instance, MemoizedProvider.lazy(authService));
            ActivityEventInjector.injectEventBus(instance, jobQueue.get());
            // The JobRunner provider is handed over twice: wrapped above for the base activity
            // layer, and resolved here for the job-activity layer.
            de.lorletec.ui.base.JobQueueActivityInjector.setJobManager(instance, preferences2.get());
            ShareActivityInjector.injectThemeManager(instance, tracker.get());
            ShareActivityInjector.injectSettings(instance, sessionStore2.get());
            return instance;
        }

        private GalleryVideoFragment injectGalleryVideoFragment(GalleryVideoFragment instance) {
            // Gson and the SettingsManager go in wrapped, so their providers are not queried here.
            // The event bus, preferences and job runner are resolved immediately.
            de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(instance, jobQueue.get());
            BaseImageFragmentInjector.setPrefs(instance, preferences.get());
            BaseImageFragmentInjector.setJobQueue(instance, preferences2.get());
            BaseImageFragmentInjector.setGsonProvider(instance, gson);
            BaseImageFragmentInjector.setUserProvider(instance, sessionStore2);
            return instance;
        }

        private app.auth.PasswordResetJob injectPasswordResetJob(app.auth.PasswordResetJob job) {
            ResultJobInjector.setPrefs(job, preferences.get());
            ResultJobInjector.setAuth(job, authService.get());
            app.auth.AuthServiceInjector.injectAuthService(job, authService.get());
            return job;
        }

        private app.inject.MagiclineSyncJob injectMagiclineSyncJob(app.inject.MagiclineSyncJob job) {
            ResultJobInjector.setPrefs(job, preferences.get());
            ResultJobInjector.setAuth(job, authService.get());
            TrainerInjector.injectProfileApi(job, profileApi.get());
            return job;
        }

        private app.inject.MagiclineLoadJob injectMagiclineLoadJob(app.inject.MagiclineLoadJob job) {
            ResultJobInjector.setPrefs(job, preferences.get());
            ResultJobInjector.setAuth(job, authService.get());
            app.inject.ActivityInjector.injectProfileApi(job, profileApi.get());
            app.inject.ActivityInjector.injectUserApi(job, sessionStore2.get());
            return job;
        }

        private de.lorletec.ui.home.blocks.ai.ManualEnterMealFragment injectManualEnterMealFragment(de.lorletec.ui.home.blocks.ai.ManualEnterMealFragment fragment) {
            de.lorletec.ui.home.blocks.ai.AiCardSetters.setWebUtils(fragment, tracker2.get());
            return fragment;
        }

        private de.lorletec.ui.home.HomeFragmentFf injectHomeFragmentFf(de.lorletec.ui.home.HomeFragmentFf fragment) {
            de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(fragment, jobQueue.get());
            de.lorletec.ui.base.BaseBindingInjector.injectPreferences(fragment, preferences2.get());
            de.lorletec.ui.home.StreamFieldSetters.setPrefs(fragment, preferences.get());
            de.lorletec.ui.home.StreamFieldSetters.setWebUtils(fragment, tracker2.get());
            de.lorletec.ui.home.StreamFieldSetters.setGson(fragment, gson.get());
            de.lorletec.ui.home.StreamFieldSetters.setSettings(fragment, sessionStore2.get());
            de.lorletec.ui.home.StreamFieldSetters.setAuthDataStore(fragment, accountStore.get());
            return fragment;
        }

        private app.importui.ImportProcessFragment injectImportProcessFragment(app.importui.ImportProcessFragment instance) {
            app.importui.ImportProcessFragmentInjector.setImportService(instance, jobQueue.get());
            app.importui.ImportProcessFragmentInjector.setImportRepo(instance, preferences2.get());
            app.importui.ImportProcessFragmentInjector.setUserRepo(instance, preferences.get());
            app.importui.ImportProcessFragmentInjector.setSettings(instance, sessionStore2.get());
            return instance;
        }

        private app.importui.ImportShareWorkoutsDialog injectImportShareWorkoutsDialog(app.importui.ImportShareWorkoutsDialog instance) {
            app.importui.ImportShareDialogInjector.injectSession(instance, sessionStore2.get());
            return instance;
        }

        private app.media.ImageUploadDialogFragment injectImageUploadDialogFragment(app.media.ImageUploadDialogFragment instance) {
            de.lorletec.ui.base.EventBusFragmentInjector.setEventBus(instance, jobQueue.get());
            de.lorletec.ui.base.EventBusFragmentInjector.setJobManager(instance, preferences2.get());
            app.media.ImageUploadDialogInjector.setUploadHelper(instance, tracker.get());
            return instance;
        }

        private app.mibenix.MibenixFragment injectMibenixFragment(app.mibenix.MibenixFragment instance) {
            de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(instance, jobQueue.get());
            de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
            app.mibenix.MibenixFragmentInjector.setPermissions(instance, tracker.get());
            app.mibenix.MibenixFragmentInjector.setSession(instance, sessionStore2.get());
            return instance;
        }

        private de.lorletec.core.jobs.activity.ActivityJobs injectActivityJobs(de.lorletec.core.jobs.activity.ActivityJobs job) {
            BaseJobInjector.setBus(job, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(job, preferences.get());
            AuthenticatedJobInjector.injectAuthService(job, authService.get());
            de.lorletec.core.jobs.activity.ActivityJobsInjector.injectActivityService(job, activityService.get());
            return job;
        }

        private de.lorletec.core.jobs.activity.ReportJob injectReportJob(de.lorletec.core.jobs.activity.ReportJob job) {
            BaseJobInjector.setBus(job, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(job, preferences.get());
            AuthenticatedJobInjector.injectAuthService(job, authService.get());
            de.lorletec.core.jobs.activity.ActivitySettingsInjector.injectActivityService(job, activityApi.get());
            de.lorletec.core.jobs.activity.ActivitySettingsInjector.injectSettings(job, sessionStore2.get());
            return job;
        }

        private de.lorletec.core.jobs.profile.AccessIdJob injectAccessIdJob(de.lorletec.core.jobs.profile.AccessIdJob job) {
            BaseJobInjector.setBus(job, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(job, preferences.get());
            AuthenticatedJobInjector.injectAuthService(job, authService.get());
            de.lorletec.core.jobs.profile.AccessIdJobInjector.setApiUtils(job, createApiPatchUtils());
            de.lorletec.core.jobs.profile.AccessIdJobInjector.setProfileService(job, profileService.get());
            de.lorletec.core.jobs.profile.AccessIdJobInjector.setSettings(job, sessionStore2.get());
            return job;
        }

        private de.lorletec.core.jobs.conversation.ConversationMessagesJob injectChatMessagesJob(de.lorletec.core.jobs.conversation.ConversationMessagesJob job) {
            ResultJobInjector.setPrefs(job, preferences.get());
            ResultJobInjector.setAuth(job, authService.get());
            de.lorletec.core.jobs.conversation.PoiHealthProfileInjector.injectApi(job, conversationApi.get());
            de.lorletec.core.jobs.conversation.PoiHealthProfileInjector.injectHealthApi(job, healthApi.get());
            de.lorletec.core.jobs.conversation.PoiHealthProfileInjector.injectPoiApi(job, poiApi.get());
            de.lorletec.core.jobs.conversation.PoiHealthProfileInjector.injectProfileApi(job, profileApi.get());
            de.lorletec.core.jobs.conversation.PoiHealthProfileInjector.injectSettings(job, sessionStore2.get());
            return job;
        }

        private de.lorletec.ui.profile.edit.IntegrationsFragment injectIntegrationsFragment(de.lorletec.ui.profile.edit.IntegrationsFragment instance) {
            de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(instance, jobQueue.get());
            de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
            SettingsFragmentInjector.injectUserSession(instance, preferences.get());
            SettingsFragmentInjector.injectUserRepository(instance, sessionStore2.get());
            de.lorletec.ui.profile.edit.ActivityLogInjector.injectAuthDataStore(instance, accountStore.get());
            de.lorletec.ui.profile.edit.ActivityLogInjector.injectPrefsDB(instance, fileStore.get());
            return instance;
        }

        private de.lorletec.ui.profile.edit.training.HistoricItemFragment injectHistoricItemFragment(de.lorletec.ui.profile.edit.training.HistoricItemFragment instance) {
            de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(instance, jobQueue.get());
            de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
            de.lorletec.ui.profile.edit.training.HistoricItemSetters.setProfileRepository(instance, preferences.get());
            de.lorletec.ui.profile.edit.training.HistoricItemSetters.setProfileStore(instance, sessionStore2.get());
            return instance;
        }

        private de.lorletec.ui.woym.WoymCameraFragment injectWoymCameraFragment(de.lorletec.ui.woym.WoymCameraFragment instance) {
            de.lorletec.ui.woym.WoymServiceInjector.injectService(instance, sessionStore2.get());
            return instance;
        }

        private app.media.ImageFragment injectImageFragment(app.media.ImageFragment instance) {
            de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(instance, jobQueue.get());
            BaseImageFragmentInjector.setPrefs(instance, preferences.get());
            BaseImageFragmentInjector.setJobQueue(instance, preferences2.get());
            BaseImageFragmentInjector.setGsonProvider(instance, gson);
            BaseImageFragmentInjector.setUserProvider(instance, sessionStore2);
            return instance;
        }

        private de.lorletec.core.jobs.activity.GetNotificationsJob injectGetNotificationsJob(de.lorletec.core.jobs.activity.GetNotificationsJob job) {
            BaseJobInjector.setBus(job, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(job, preferences.get());
            AuthenticatedJobInjector.injectAuthService(job, authService.get());
            de.lorletec.core.jobs.activity.GetNotificationsJobInjector.injectProfileService(job, profileService.get());
            return job;
        }

        private MediaListAdapter injectMediaListAdapter(MediaListAdapter instance) {
            // Adapters receive only their display helpers, resolved at injection; no event bus or
            // session is set here.
            MediaListAdapterUtil.bind(instance, commentStore.get());
            return instance;
        }

        private CurrentDayRoutinesDialog injectCurrentDayRoutinesDialog(CurrentDayRoutinesDialog instance) {
            CurrentDayRoutinesInjector.injectSettings(instance, sessionStore2.get());
            return instance;
        }

        private CourseScheduleJob injectCourseJob(CourseScheduleJob instance) {
            BaseJobInjector.setBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            CourseScheduleJobInjector.injectSettings(instance, sessionStore2.get());
            CourseScheduleJobInjector.injectCourseService(instance, courseApi.get());
            return instance;
        }

        private LastWorkoutJob injectRoutineJob(LastWorkoutJob instance) {
            BaseJobInjector.setBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            LastWorkoutJobInjector.setApi(instance, profileApi.get());
            LastWorkoutJobInjector.setSettings(instance, sessionStore2.get());
            return instance;
        }

        /**
         * The intro activity's own dependencies, service URLs and country settings, are both
         * passed wrapped, like the base activity set.
         */
        private IntroActivity injectIntroActivity2(IntroActivity instance) {
            ActivityMembersInjector.injectPreferences(instance, preferences.get());
            ActivityMembersInjector.injectUserSettings(instance, MemoizedProvider.lazy(sessionStore2));
            ActivityMembersInjector.injectJobManager(instance, MemoizedProvider.lazy(preferences2));
            ActivityMembersInjector.injectAuthService(instance, MemoizedProvider.lazy(authService));
            ActivityEventInjector.injectEventBus(instance, jobQueue.get());
            IntroActivityInjector.injectServiceUrls(instance, MemoizedProvider.lazy(tracker2));
            IntroActivityInjector.injectCountrySettings(instance, MemoizedProvider.lazy(analytics3));
            return instance;
        }

        private MapActivity injectMapActivity2(MapActivity instance) {
            ActivityMembersInjector.injectPreferences(instance, preferences.get());
            ActivityMembersInjector.injectUserSettings(instance, MemoizedProvider.lazy(sessionStore2));
            ActivityMembersInjector.injectJobManager(instance, MemoizedProvider.lazy(preferences2));
            ActivityMembersInjector.injectAuthService(instance, MemoizedProvider.lazy(authService));
            ActivityEventInjector.injectEventBus(instance, jobQueue.get());
            MapActivityInjector.injectThemeManager(instance, tracker.get());
            return instance;
        }

        private ProfileFeedFragment injectProfileFeedFragment(ProfileFeedFragment instance) {
            FeedFieldSetters.setSession(instance, sessionStore2.get());
            FeedFieldSetters.setFormatter(instance, prettyTimeFormatter.get());
            FeedFieldSetters.setEventBus(instance, jobQueue.get());
            FeedFieldSetters.setJobDispatcher(instance, preferences2.get());
            de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
            return instance;
        }

        /**
         * Settings and service URLs are resolved before the bus manager is created.
         */
        private ShopScreenFragment injectShopScreenFragment(ShopScreenFragment instance) {
            ShopScreenInjector.injectSettings(instance, sessionStore2.get());
            ShopScreenInjector.injectServiceUrls(instance, tracker2.get());
            // The bus manager comes from createBusManager() on every call, not from one of the
            // provider fields.
            ShopScreenInjector.injectBusManager(instance, createBusManager());
            return instance;
        }

        private VideoUploadService injectVideoUploadService(VideoUploadService instance) {
            UploadServiceHelper.setNotifier(instance, jobQueue.get());
            return instance;
        }

        /**
         * Same base and job-activity wiring as ShareActivity, without the theme manager and
         * settings.
         */
        private BaseEditProfileActivity injectProfileEditFragment(BaseEditProfileActivity instance) {
            ActivityMembersInjector.injectPreferences(instance, preferences.get());
            ActivityMembersInjector.injectUserSettings(instance, MemoizedProvider.lazy(sessionStore2));
            ActivityMembersInjector.injectJobManager(instance, MemoizedProvider.lazy(preferences2));
            ActivityMembersInjector.injectAuthService(instance, MemoizedProvider.lazy(authService));
            ActivityEventInjector.injectEventBus(instance, jobQueue.get());
            de.lorletec.ui.base.JobQueueActivityInjector.setJobManager(instance, preferences2.get());
            return instance;
        }

        private CustomTabMainActivity injectCustomTabActivity2(CustomTabMainActivity instance) {
            CustomTabActivityBinder.setSettings(instance, sessionStore2.get());
            return instance;
        }

        private CustomTagsJob injectProfilePhotoJob(CustomTagsJob instance) {
            BaseJobInjector.setBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            DataExportJobInjector2.setApi(instance, profileService.get());
            return instance;
        }

        private ActivityProfilesJob injectActivityJob(ActivityProfilesJob instance) {
            BaseJobInjector.setBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            ActivityServiceInjector.injectActivityService(instance, activityService.get());
            return instance;
        }

        private DorvovexOnboardingJob injectProjectJob(DorvovexOnboardingJob instance) {
            BaseJobInjector.setBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            // Conversation and POI APIs are passed wrapped, so get() is not called on their
            // providers during injection. The project API, POI service and settings are resolved
            // now.
            DorvovexOnboardingInjector.setApiConvo(instance, conversationApi);
            DorvovexOnboardingInjector.setApiPoi(instance, poiApi);
            DorvovexOnboardingInjector.setProjectApi(instance, projectApi.get());
            DorvovexOnboardingInjector.setPoiService(instance, poiService.get());
            DorvovexOnboardingInjector.setSettings(instance, sessionStore2.get());
            return instance;
        }

        private ConversationReadJob injectConversationJob(ConversationReadJob instance) {
            BaseJobInjector.setBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            ConversationReadJobInjector.injectConversationApi(instance, conversationApi.get());
            return instance;
        }

        /**
         * The settings fragment gets the event bus via BaseFragmentInjector and the job runner via
         * TitleLayoutHelper, then preferences and settings.
         */
        private ShopSettingsFragment injectProfileEditPage(ShopSettingsFragment instance) {
            de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(instance, jobQueue.get());
            de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
            SettingsFragmentInjector.injectUserSession(instance, preferences.get());
            SettingsFragmentInjector.injectUserRepository(instance, sessionStore2.get());
            return instance;
        }

        private checkin.result.VisionResultDialog injectVisionResultDialog(checkin.result.VisionResultDialog instance) {
            VisionResultDialogBinder.setThemeProvider(instance, sessionStore2.get());
            VisionResultDialogBinder.setPresenter(instance, preferences.get());
            VisionResultDialogBinder.setTracker(instance, tracker2.get());
            return instance;
        }

        private BleBeaconsService injectBleBeaconsService(BleBeaconsService instance) {
            // The callback provider is wrapped rather than resolved, so injecting the service does
            // not call get() on it.
            BleBeaconsServiceAccessor.setCallback(instance, authRepository);
            return instance;
        }

        private MainDeepLinkHandler injectMainDeepLinkHandler(MainDeepLinkHandler instance) {
            DeepLinkHandlerSetters.setJobQueue(instance, preferences2.get());
            return instance;
        }

        private de.lorletec.core.jobs.event.MibenixJob injectEventJob(de.lorletec.core.jobs.event.MibenixJob instance) {
            BaseJobInjector.setBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            MibenixJobInjector.injectMibenixService(instance, mibenixApi.get());
            return instance;
        }

        private ProfileSearchJob injectProfileSyncJob(ProfileSearchJob instance) {
            ResultJobInjector.setPrefs(instance, preferences.get());
            ResultJobInjector.setAuth(instance, authService.get());
            ProfileApiInjector2.injectProfileApi(instance, profileApi.get());
            return instance;
        }

        private PoiBaseJob injectPoiSyncJob(PoiBaseJob instance) {
            ResultJobInjector.setPrefs(instance, preferences.get());
            ResultJobInjector.setAuth(instance, authService.get());
            // The user core comes from createApiPatchUtils() on every call, not from a provider field.
            // It is set before settings and profile API.
            de.lorletec.core.jobs.poi.ProfileJobInjector.injectPatchUtils(instance, createApiPatchUtils());
            de.lorletec.core.jobs.poi.ProfileJobInjector.injectSettings(instance, sessionStore2.get());
            de.lorletec.core.jobs.poi.ProfileJobInjector.injectProfileApi(instance, profileApi.get());
            return instance;
        }

        /**
         * The media activity receives the JobRunner both wrapped for the base layer and resolved
         * for its own injector.
         */
        private MediasActivity injectMediasActivity2(MediasActivity instance) {
            ActivityMembersInjector.injectPreferences(instance, preferences.get());
            ActivityMembersInjector.injectUserSettings(instance, MemoizedProvider.lazy(sessionStore2));
            ActivityMembersInjector.injectJobManager(instance, MemoizedProvider.lazy(preferences2));
            ActivityMembersInjector.injectAuthService(instance, MemoizedProvider.lazy(authService));
            ActivityEventInjector.injectEventBus(instance, jobQueue.get());
            MediasActivityInjector.injectJobManager(instance, preferences2.get());
            MediasActivityInjector.injectRepository(instance, tracker.get());
            return instance;
        }

        private CourseScheduleFragment injectCourseScheduleFragment(CourseScheduleFragment instance) {
            FeedFieldSetters.setSession(instance, sessionStore2.get());
            FeedFieldSetters.setFormatter(instance, prettyTimeFormatter.get());
            FeedFieldSetters.setEventBus(instance, jobQueue.get());
            FeedFieldSetters.setJobDispatcher(instance, preferences2.get());
            de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
            return instance;
        }

        private ShopWebFragment injectWebViewFragment(ShopWebFragment instance) {
            LoaderInjector.setHelper(instance, tracker2.get());
            LoaderInjector.setGson(instance, gson.get());
            LoaderInjector.setPresenterProvider(instance, sessionStore2);
            // Three of the loader dependencies are passed as wrappers and two as resolved values.
            // Only the service URLs and Gson are fetched during injection.
            LoaderInjector.setSessionProvider(instance, preferences);
            LoaderInjector.setImageLoaderProvider(instance, sessionStore);
            return instance;
        }

        /**
         * Gson, the SessionStore, service URLs and the file store are resolved for the workout
         * activity after the base set.
         */
        private WOActivity injectWorkoutActivity(WOActivity instance) {
            ActivityMembersInjector.injectPreferences(instance, preferences.get());
            ActivityMembersInjector.injectUserSettings(instance, MemoizedProvider.lazy(sessionStore2));
            ActivityMembersInjector.injectJobManager(instance, MemoizedProvider.lazy(preferences2));
            ActivityMembersInjector.injectAuthService(instance, MemoizedProvider.lazy(authService));
            // This activity takes its event bus through BaseBindingActivityInjector instead of
            // ActivityEventInjector, unlike the other activities here.
            de.lorletec.ui.base.ToolbarActivityInjector.setEventBus(instance, jobQueue.get());
            WOActivityInjector.setGson(instance, gson.get());
            WOActivityInjector.setRoutine(instance, sessionStore.get());
            WOActivityInjector.setVisibility(instance, tracker2.get());
            WOActivityInjector.setWorkoutData(instance, fileStore.get());
            return instance;
        }

        private BlockUserJob injectProfileJobBase(BlockUserJob instance) {
            BaseJobInjector.setBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            BlockUserJobInjector.injectProfileService(instance, profileService.get());
            BlockUserJobInjector.injectSettings(instance, sessionStore2.get());
            return instance;
        }

        private DeleteActivityJob injectActivityTrackJob(DeleteActivityJob instance) {
            BaseJobInjector.setBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            DeleteActivityJobInjector.injectActivityService(instance, activityService.get());
            return instance;
        }

        private NewsEventsJob injectEventListJob(NewsEventsJob instance) {
            BaseJobInjector.setBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            NewsEventsJobInjector.injectNewsService(instance, newsService.get());
            return instance;
        }

        private ProfileSearchJob2 injectProfileFollowJob(ProfileSearchJob2 instance) {
            BaseJobInjector.setBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            ProfileSearchInjector.injectProfileService(instance, profileService.get());
            return instance;
        }

        private ConversationInviteJob injectConversationListJob(ConversationInviteJob instance) {
            BaseJobInjector.setBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            ConversationInviteJobInjector.injectConversationService(instance, conversationService.get());
            return instance;
        }

        /**
         * The image loader is set before the list style; BlockedUsersAdapter receives the same two
         * values in the opposite order.
         */
        private MemberSelectionAdapter injectMemberSelectionAdapter2(MemberSelectionAdapter instance) {
            de.lorletec.ui.messages.adapters.MemberSelectionAdapterFieldSetter.injectImageLoader(instance, commentStore.get());
            de.lorletec.ui.messages.adapters.MemberSelectionAdapterFieldSetter.injectStyler(instance, tracker.get());
            return instance;
        }

        /**
         * Base activity set plus the theme manager; the base dependencies stay wrapped as in the
         * other activities.
         */
        private SimpleTextActivity injectSimpleTextActivity(SimpleTextActivity instance) {
            ActivityMembersInjector.injectPreferences(instance, preferences.get());
            ActivityMembersInjector.injectUserSettings(instance, MemoizedProvider.lazy(sessionStore2));
            ActivityMembersInjector.injectJobManager(instance, MemoizedProvider.lazy(preferences2));
            ActivityMembersInjector.injectAuthService(instance, MemoizedProvider.lazy(authService));
            SimpleTextInjector.injectThemeManager(instance, tracker.get());
            return instance;
        }

        /**
         * Base set, event bus and job runner as in ShareActivity, followed by the profile service.
         */
        private WOYM2Activity injectWoym2Activity(WOYM2Activity instance) {
            ActivityMembersInjector.injectPreferences(instance, preferences.get());
            ActivityMembersInjector.injectUserSettings(instance, MemoizedProvider.lazy(sessionStore2));
            ActivityMembersInjector.injectJobManager(instance, MemoizedProvider.lazy(preferences2));
            ActivityMembersInjector.injectAuthService(instance, MemoizedProvider.lazy(authService));
            ActivityEventInjector.injectEventBus(instance, jobQueue.get());
            de.lorletec.ui.base.JobQueueActivityInjector.setJobManager(instance, preferences2.get());
            WOYM2Injector.setProfileService(instance, profileService.get());
            return instance;
        }

        private BlockedUsersAdapter injectBlockedUsersAdapter(BlockedUsersAdapter instance) {
            BlockedUsersAdapterInjector.injectListStyle(instance, tracker.get());
            BlockedUsersAdapterInjector.injectImageLoader(instance, commentStore.get());
            return instance;
        }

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

        /** Request to inject members into a {@link de.lorletec.core.jobs.poi.LucyAuthJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.poi.LucyAuthJob injected) {
            de.lorletec.api.job.base.BaseJobInjector.setBus(injected, jobQueue.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(injected, preferences.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(injected, authService.get());
            de.lorletec.core.jobs.poi.ProfileApiJobInjector.injectApi(injected, profileApiProvider.get());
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
            injectTicketsCountJob(injected);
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
            injectMuscleDistributionFragment(injected);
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
            injectBuyProSubscriptionDialog(injected);
        }

        /** Request to inject members into a {@link de.lorletec.ui.profile.multimember.MultimemberAddFragment}. */
        @Override
        public void inject(de.lorletec.ui.profile.multimember.MultimemberAddFragment injected) {
            injectMultimemberAddFragment(injected);
        }

        /** Request to inject members into a {@link FollowingJob}. */
        @Override
        public void inject(FollowingJob injected) {
            injectFollowingJob(injected);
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

        /** Request to inject members into a {@link de.lorletec.ui.dialog.EgymLoginDialogFragment}. */
        @Override
        public void inject(de.lorletec.ui.dialog.EgymLoginDialogFragment injected) {
            de.lorletec.ui.dialog.DialogFieldSetter.setBus(injected, jobQueue.get());
            de.lorletec.ui.dialog.DialogFieldSetter.setConfiguration(injected, tracker.get());
            de.lorletec.ui.dialog.DialogFieldSetter.setJobManager(injected, preferences2.get());
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.activity.AttendsListJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.activity.AttendsListJob injected) {
            injectActivityJob(injected);
        }

        /** Request to inject members into a {@link ProfileActivity}. */
        @Override
        public void inject(ProfileActivity injected) {
            injectProfileActivity(injected);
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
            injectRoutineCategoryDetailActivity(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.activity.RateActivityJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.activity.RateActivityJob injected) {
            injectRateActivityJob(injected);
        }

        /** Request to inject members into a {@link ui.profile.feed.ProfileFeedFragment2}. */
        @Override
        public void inject(ui.profile.feed.ProfileFeedFragment2 injected) {
            // ProfileFeedFragment2 is a feed page and gets BaseFeedFragment's members.
            injectBaseFeedFragment(injected);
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
            injectProfileInviteJob(injected);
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

        /** Request to inject members into a {@link de.lorletec.core.jobs.conversation.ConversationMuteJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.conversation.ConversationMuteJob injected) {
            injectConversationMuteJob(injected);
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

        /** Request to inject members into a {@link SendBeaconDataWorkerJob}. */
        @Override
        public void inject(SendBeaconDataWorkerJob injected) {
            injectSendBeaconDataWorkerJob(injected);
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
            injectTrainOnboardingJob(injected);
        }

        /** Request to inject members into a {@link SwitchProfessionalsFragment}. */
        @Override
        public void inject(SwitchProfessionalsFragment injected) {
            injectProfessionalsFragment(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.conversation.ConversationLoadJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.conversation.ConversationLoadJob injected) {
            injectConversationJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.ds.DsPlaylistLeaveJoinJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.ds.DsPlaylistLeaveJoinJob injected) {
            injectDsPlaylistLeaveJoinJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.ui.profile.edit.BankDataFragment}. */
        @Override
        public void inject(de.lorletec.ui.profile.edit.BankDataFragment injected) {
            injectBankDataFragment(injected);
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
            injectConversationJob(injected);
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
            injectProfileJob(injected);
        }

        /** Request to inject members into a {@link GetNewsByIdJob}. */
        @Override
        public void inject(GetNewsByIdJob injected) {
            injectGetNewsByIdJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.profile.stream.StreamCommentsJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.profile.stream.StreamCommentsJob injected) {
            injectStreamCommentsJob(injected);
        }

        /** Request to inject members into a {@link MainActivity}. */
        @Override
        public void inject(MainActivity injected) {
            injectMainActivity(injected);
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
            injectProfileJob(injected);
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

        /** Request to inject members into a {@link de.lorletec.core.jobs.profile.BodyMeasurementJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.profile.BodyMeasurementJob injected) {
            injectProfileJobTwo(injected);
        }

        /** Request to inject members into a {@link ChangeProfessionalProjectJob}. */
        @Override
        public void inject(ChangeProfessionalProjectJob injected) {
            injectChangeProfessionalProjectJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.poi.SearchPoiTitlesJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.poi.SearchPoiTitlesJob injected) {
            injectPoiLoadJob(injected);
        }

        /** Request to inject members into a {@link DefaultProfileJob}. */
        @Override
        public void inject(DefaultProfileJob injected) {
            injectProfileUpdateJob(injected);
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
            injectImportAuthFragment(injected);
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
            injectProfileTabJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.auth.LoginJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.auth.LoginJob injected) {
            // LoginJob carries only the authenticated-job members.
            injectIoJob(injected);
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

        private de.lorletec.api.job.LockSyncJob injectApiJob(de.lorletec.api.job.LockSyncJob instance) {
            ResultJobInjector.setPrefs(instance, preferences.get());
            ResultJobInjector.setAuth(instance, authService.get());
            de.lorletec.api.job.JobFieldsInjector.setSettings(instance, sessionStore2.get());
            de.lorletec.api.job.JobFieldsInjector.setApi(instance, appConfig.get().create(app.api.TtLockApi.class));
            return instance;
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
            injectGetUserPhotos(injected);
        }

        /** Request to inject members into a {@link UserVideosJob}. */
        @Override
        public void inject(UserVideosJob injected) {
            injectProfileUpdateJob(injected);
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

        /** Request to inject members into a {@link de.lorletec.core.jobs.profile.ProfileRequestDeleteJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.profile.ProfileRequestDeleteJob injected) {
            de.lorletec.api.job.base.BaseJobInjector.setBus(injected, this.eventBusProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(injected, this.preferences.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(injected, this.authServiceProvider.get());
            de.lorletec.core.jobs.profile.ProfileActivityInjector.injectProfileService(injected, this.profileServiceProvider.get());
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
            injectIntegrationJob(injected);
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
            injectBookingsListDialog(injected);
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
            injectCourseScheduleTab(injected);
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
            injectProfileEditFragment(injected);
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

        /** Request to inject members into a {@link de.lorletec.core.jobs.profile.ActivityProfilesJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.profile.ActivityProfilesJob injected) {
            injectActivityJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.ui.ai.FoodplanFragment}. */
        @Override
        public void inject(de.lorletec.ui.ai.FoodplanFragment injected) {
            injectFoodplanFragment(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.activity.AddShoutoutsVideoJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.activity.AddShoutoutsVideoJob injected) {
            injectActivityDetailJob(injected);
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
            // FacebookRegisterJob carries only the authenticated-job members.
            injectIoJob(injected);
        }

        /** Request to inject members into a {@link app.profile.magicline.SyncFragment}. */
        @Override
        public void inject(app.profile.magicline.SyncFragment injected) {
            injectBaseProfileFragment(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.ds.DsPlaylistStationsJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.ds.DsPlaylistStationsJob injected) {
            injectDsPlaylistStationsJob(injected);
        }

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
            injectSingleFragmentActivityNew(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.device.DeviceLogoffJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.device.DeviceLogoffJob injected) {
            injectDeviceJob(injected);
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
            injectIoJob(injected);
        }

        /** Request to inject members into a {@link de.lorletec.core.jobs.category.CategoriesJob}. */
        @Override
        public void inject(de.lorletec.core.jobs.category.CategoriesJob injected) {
            // CategoriesJob forwards to injectCategoryRefreshJob. CategoryJob and SubCategoriesJob
            // each call their own injectors, so a change for one of the three does not reach the
            // others.
            injectCategoryRefreshJob(injected);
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
        /**
         * Field names do not follow their types: pusherManager holds a PusherManager, jobQueue an
         * EventBus, preferences2 a JobManager, settingsManager a SettingsManager, authInterceptor an
         * AuthInterceptor. Match a setter to a field by its generic type, not by its name.
         */
        ValueProvider<LifecycleOwner> lifecycle;
        ValueProvider<ActivityApi2> activityApi2;
        ValueProvider<AuthInterceptor> authInterceptor;
        ValueProvider<OkHttpClient> okHttpClient;
        ValueProvider<ApiPatchUtils> clockFactory;
        ValueProvider<AdApi> adApi;
        /**
         * Every provider field below must be assigned before any inject method runs. An eager
         * get() on a field that is still null throws NullPointerException partway through
         * injection, which leaves the target with only some of its fields set.
         */
        ValueProvider<EventBus> eventHubProvider;
        ValueProvider<PrettyTimeFormatter> mediaCacheProvider;
        /**
         * The json instance is handed eagerly to UploadJob, WebViewFragment, CommentAdapter and
         * ConversationMuteJob, and as a Lazy to JsonListConverter.
         */
        ValueProvider<Gson> jsonProvider;
        ValueProvider<PreferenceStore> sessionManagerProvider;
        ValueProvider<AuthDataStore> accountSettingsProvider;
        ValueProvider<ServiceUrls> userCacheProvider;
        ValueProvider<JobManager> jobRunnerProvider;
        /**
         * These provider fields are read at each injection without a null check. A field still
         * unset when an inject call runs throws NullPointerException at its get(), and the target
         * is left partly filled. Whether repeated get() calls return one shared instance or a new
         * one is decided by the provider, not here.
         */
        /**
         * The type name r is used as imported from androidx.lifecycle.
         */
        ValueProvider<PreferenceStore> appPreferencesProvider;
        ValueProvider<ThemeManager> analyticsTrackerProvider;
        /**
         * These providers are read through get() each time a factory method below runs. A provider
         * field has to be assigned before any method that reads it is called, or that call fails
         * with a NullPointerException.
         */

        /**
         * Every inject method below calls get() on these fields. All three initialisers must have
         * run first; any field they leave unassigned stays null, and get() on it throws a
         * NullPointerException.
         */
        ComponentImpl(ServiceModule serviceModuleParam, ApiModule apiModuleParam,
                Context contextParam, LifecycleOwner lifecycleParam, Resources resourcesParam) {

            // All three initialisers receive the same module and argument instances, so every
            // binding is built from one ServiceModule and one ApiModule.
            initCoreBindings(serviceModuleParam, apiModuleParam, contextParam, lifecycleParam, resourcesParam);
            initializeServices(serviceModuleParam, apiModuleParam, contextParam, lifecycleParam, resourcesParam);
            initProviders();
        }

  ValueProvider<IntegrationsApi> integrationsApiProvider;
  ValueProvider<ActivityService> activityServiceProvider;
        ValueProvider<MenuService> menuService;
        ValueProvider<JobStore> userRepositoryProvider;
        ValueProvider<PoiService> poiServiceProvider;
        ValueProvider<ProjectApi> projectApiProvider;
    ValueProvider<AlbumApi> albumApi;
        ValueProvider<PusherManager> sessionStoreProvider;
        ValueProvider<SettingsManager> settingsManagerProvider;
        ValueProvider<PrettyTimeFormatter> prettyTimeFormatterProvider;
        ValueProvider<JobPresenter> userPreferencesProvider;
        ValueProvider<app.country.CountrySettings> countrySettingsProvider;
        ValueProvider<app.country.ThemeManager> themeManagerProvider;
        ValueProvider<ConversationService> conversationServiceProvider;
        ValueProvider<HealthService> healthServiceProvider;
        ValueProvider<app.api.DeviceManager> deviceManagerProvider;
        ValueProvider<RawRequestApi> cacheRepository;
        ValueProvider<PusherManager> sessionManager;
        /**
         * Fields that hold the same binding under another name share one provider, so every target
         * gets the same instance.
         */
        private void initProviders() {
            this.healthApiProvider = this.healthApi;
            this.authServiceProvider = this.authService;
            this.courseApiProvider = this.courseApi;
            this.eventBusProvider = this.jobQueue;
            this.messageBusProvider = this.jobQueue;
            this.eventBus = this.jobQueue;
            this.eventHubProvider = this.jobQueue;
            this.profileServiceProvider = this.profileService;
            this.timeFormatterProvider = this.prettyTimeFormatter;
            this.prettyTimeFormatterProvider = this.prettyTimeFormatter;
            this.activityApiProvider = this.activityApi;
            this.gsonProvider = this.gson;
            this.jsonProvider = this.gson;
            this.preferencesProvider = this.preferences;
            this.appSettingsProvider = this.preferences;
            this.preferenceStore = this.preferences;
            this.sessionManagerProvider = this.preferences;
            this.profileStoreProvider = this.fileStore;
            this.profileStore = this.fileStore;
            this.userSettingsProvider = this.sessionStore2;
            this.userSessionProvider = this.sessionStore2;
            this.userSettings = this.sessionStore2;
            this.newsServiceProvider = this.newsService;
            this.profileApiProvider = this.profileApi;
            this.apiPatchUtilsProvider = this.clockFactory;
            this.shopApiProvider = this.shopApi;
            this.subscriptionApiProvider = this.apiClient;
            this.subscriptionApi = this.apiClient;
            this.authDataStoreProvider = this.accountStore;
            this.authDataStore = this.accountStore;
            this.serviceUrlsProvider = this.tracker2;
            this.serviceUrls = this.tracker2;
            this.courseServiceProvider = this.courseService;
            this.jobManagerProvider = this.preferences2;
            this.screenHelper = this.preferences2;
            this.jobRunnerProvider = this.preferences2;
            this.sessionStore3 = this.pusherManager;
            this.sessionStore = this.pusherManager;
            this.analytics = this.deviceUuidProvider;
            this.poiApiProvider = this.poiApi;
            this.newsApiProvider = this.newsApi;
            this.glideUtils = this.commentStore;
            this.glideUtilsProvider = this.commentStore;
            this.conversationApiProvider = this.conversationApi;
            this.activityServiceProvider = this.activityService;
            this.tracker3 = this.tracker;
            this.themeManager = this.tracker;
            this.themeManagerProvider = this.tracker;
            this.conversationServiceProvider = this.conversationService;
            this.advertProvider = this.adManagerProvider;
            this.projectApiProvider = this.projectApi;
            this.deviceManagerProvider = this.deviceInfo;
            this.settingsManagerProvider = this.settingsManager;
            this.healthServiceProvider = this.healthService;
            this.countrySettings = this.analytics3;
            this.countrySettingsProvider = this.analytics3;
            this.poiServiceProvider = this.poiService;
            this.analytics2 = this.cacheManager;
            this.profileApi2Provider = this.authRepository;
            this.integrationsApiProvider = this.integrationsApi;
            this.trackerProvider = this.tracker;
            this.projectConfigProvider = this.tracker;
            this.imageManager = this.tracker;
            this.analyticsTrackerProvider = this.tracker;
            this.memberLoaderProvider = this.commentStore;
            this.woymRepositoryProvider = this.feedProvider;
            this.userRepositoryProvider = this.feedProvider;
            this.userPreferencesProvider = this.jobPresenter;
            this.imageLoaderProvider = this.pusherManager;
            this.remoteConfigProvider = this.pusherManager;
            this.sessionStoreProvider = this.pusherManager;
            this.checkinApi = this.authRepository;
            this.statsApi = this.activityApi2;
            this.paymentApiProvider = this.activityApi2;
            this.couponApi = this.activityApi2;
            this.localeSettingsProvider = this.analytics3;
            this.mediaUploader = this.analytics3;
            this.locationStore = this.analytics3;
            this.contentRepository = this.tracker2;
            this.userCacheProvider = this.tracker2;
            this.mediaManager = this.cacheManager;
            this.configRepository = this.settingsManager;
            this.clock = this.authInterceptor;
            this.mediaCacheProvider = this.prettyTimeFormatter;
            this.accountSettingsProvider = this.accountStore;
            this.appPreferencesProvider = this.preferences;
            this.dateFormatterProvider = this.prettyTimeFormatter::get;
            this.dateFormatter = this.prettyTimeFormatter::get;
            this.locationProvider = this.prettyTimeFormatter::get;
            this.analytics4 = this.analytics3;
        }

        /** A new ApiPatchUtils for each target; it is not shared. */
        private ApiPatchUtils createApiPatchUtils() {
            return new ApiPatchUtils(gson.get());
        }

        /** A new BusManager for each target, on the shared event bus and job queue. */
        private BusManager createBusManager() {
            return new BusManager(jobQueue.get(), preferences2.get());
        }

        /**
         * The application-wide objects, each built once on its first get(): storage, the event bus,
         * the job queue, the member session, and the backend's HTTP client and Retrofit interfaces.
         */
        private void initCoreBindings(ServiceModule serviceModule, ApiModule apiModule, Context context,
                LifecycleOwner lifecycleOwner, Resources resources) {
            this.context = InstanceProvider.of(context);
            this.lifecycle = InstanceProvider.of(lifecycleOwner);
            this.gson = MemoizedProvider.provider(DefaultGson::build);
            this.jobQueue = MemoizedProvider.provider(EventBus::getDefault);
            this.preferences = MemoizedProvider.provider(() -> new PreferenceStore(context, gson.get()));
            this.preferences2 = MemoizedProvider.provider(() -> new JobManager(
                    new com.birbit.android.jobqueue.config.Configuration.Builder(context)
                            .injector(job -> Injector.inject(job, context))
                            .build()));
            this.analytics3 = MemoizedProvider.provider(() -> new CountrySettings(preferences.get()));
            this.tracker = MemoizedProvider.provider(() -> new ThemeManager(context, preferences.get()));
            this.fileStore = MemoizedProvider.provider(() -> new ProfileRepository(context, gson.get(), 353254400, ProjectManager.APP_PROJECT));
            this.sessionStore2 = MemoizedProvider.provider(() -> new ProjectSession(context, preferences.get(), fileStore.get(), tracker.get(), gson.get()));
            this.deviceUuidProvider = MemoizedProvider.provider(() -> new DeviceUuid(context));
            this.clockFactory = MemoizedProvider.provider(ApiFactoryProvider.create(gson));
            this.authInterceptor = MemoizedProvider.provider(() -> new AuthInterceptor(preferences.get().getSessionId(),
                    preferences.get().getCountryProject(), ProjectManager.APP_PROJECT,
                    BooleanConstants.useCurrentProject, analytics3.get().localeCountry));
            this.okHttpClient = MemoizedProvider.provider(OkHttpClientFactory.create(apiModule));
            this.appConfig = MemoizedProvider.provider(() -> new ApiFactory(context, System.getProperty("backend.url", BuildConfigLibraries.BASE_URL),
                    okHttpClient.get(), authInterceptor.get(), gson.get()));
            this.pusherManager = MemoizedProvider.provider(EventHandlerFactory.create(preferences, fileStore, preferences2, gson));
            this.cacheProvider = MemoizedProvider.provider(() -> new CachingMediaSourceFactory(context, okHttpClient.get()));
            this.commentStore = MemoizedProvider.provider(GlideUtils::new);
            this.cacheManager = MemoizedProvider.provider(() -> ProfileProvider.createProfile(profileApi.get(), sessionStore2.get(),
                    fileStore.get(), new CountryListStore(context, gson.get()), preferences.get()));
            this.prettyTimeFormatter = MemoizedProvider.provider(PrettyTimeFormatter::new);
            this.accountStore = MemoizedProvider.provider(() -> new AuthDataStore(context));
            this.tracker2 = MemoizedProvider.provider(() -> new ServiceUrls(MemoizedProvider.lazy(ApiServiceProxy::new),
                    accountStore.get(), preferences.get(), sessionStore2.get()));
            this.adManagerProvider = MemoizedProvider.provider(app.ads.AdManager::new);
            this.feedProvider = MemoizedProvider.provider(JobStore::new);
            this.jobPresenter = MemoizedProvider.provider(() -> new JobPresenter(preferences2.get(), preferences.get(), jobQueue.get(), this.resources.get()));
            this.sessionManager = MemoizedProvider.provider(() -> pusherManager.get());
            this.profileApi = MemoizedProvider.provider(ProfileApiFactory.create(apiModule, appConfig));
            this.projectApi = MemoizedProvider.provider(ProjectApiFactory.create(apiModule, appConfig));
            this.healthApi = MemoizedProvider.provider(HealthApiFactory.create(apiModule, appConfig));
            this.newsApi = MemoizedProvider.provider(NewsApiFactory.create(apiModule, appConfig));
            this.poiApi = MemoizedProvider.provider(PoiApiFactory.create(apiModule, appConfig));
            this.integrationsApi = MemoizedProvider.provider(IntegrationsApiFactory.create(apiModule, appConfig));
            this.deviceApiProvider = MemoizedProvider.provider(DeviceApiFactory.create(apiModule, appConfig));
            this.refreshTokenApiProvider = MemoizedProvider.provider(RefreshTokenApiFactory.create(apiModule, appConfig));
            this.activityApi2 = MemoizedProvider.provider(StorageServiceFactory.create(apiModule, appConfig));
            this.cacheRepository = MemoizedProvider.provider(CoreServiceFactory.create(apiModule, appConfig));
            this.courseApi = MemoizedProvider.provider(() -> appConfig.get().create(CourseApi.class));
            this.shopApi = MemoizedProvider.provider(() -> appConfig.get().create(ShopApi.class));
            this.authApi = MemoizedProvider.provider(() -> appConfig.get().create(AuthApi.class));
            this.adApi = MemoizedProvider.provider(() -> appConfig.get().create(AdApi.class));
            this.authRepository = MemoizedProvider.provider(() -> appConfig.get().create(ProfileApi2.class));
            this.deviceInfo = MemoizedProvider.provider(DeviceServiceFactory.create(apiModule, deviceApiProvider, preferences));
            this.settingsManager = MemoizedProvider.provider(ScreenModelFactory.create(serviceModule, lifecycle, sessionStore2,
                    () -> preferences.get(), fileStore, clockFactory, projectApi, profileApi,
                    pusherManager, authInterceptor));
            this.poiService = MemoizedProvider.provider(PoiService_Factory.create(poiApi, settingsManager, analytics3));
            this.authServiceFitness = MemoizedProvider.provider(AuthServiceFitness_Factory.create(authApi, profileApi, sessionStore2, clockFactory));
            this.adService = MemoizedProvider.provider(AdService_Factory.create(adApi, sessionStore2));
            this.authService = MemoizedProvider.provider(AuthService_Factory.create(this.context, authApi, authServiceFitness, shopApi, adService,
                    adManagerProvider, projectApi, refreshTokenApiProvider, profileApi, deviceInfo, pusherManager, accountStore,
                    authInterceptor, preferences, fileStore, clockFactory, analytics3, deviceUuidProvider, sessionStore2, poiService,
                    integrationsApi, healthApi));
            this.profileService = MemoizedProvider.provider(ProfileService_Factory.create(profileApi, pusherManager, clockFactory,
                    integrationsApi, poiService, projectApi, accountStore, preferences, fileStore, analytics3, authService,
                    settingsManager));
        }

        /**
         * Base-fragment fields come first, then the SettingsFragmentInjector fields.
         * MembershipCancelFragment, MembershipFragment, SettingsFragment and MembershipProFragment
         * use the same first four setters; keep them in step.
         */
        private BlockedUsersFragment injectProfileEditActivity(
                BlockedUsersFragment instance) {
            de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(instance, jobQueue.get());
            // Despite the setter name, this passes preferences2, the JobManager, while the next
            // line passes preferences, the PreferenceStore.
            de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
            SettingsFragmentInjector.injectUserSession(instance, preferences.get());
            SettingsFragmentInjector.injectUserRepository(instance, sessionStore2.get());
            return instance;
        }

        /**
         * Job injection sets base-job fields first (job queue), then authentication fields (prefs,
         * auth service), then the job's own fields. Most job methods below follow this order.
         */
        private de.lorletec.core.jobs.profile.AvatarDeleteJob injectProfileJob(
                AvatarDeleteJob instance) {
            BaseJobInjector.setBus(instance, jobQueue.get());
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
            ResultJobInjector.setPrefs(instance, preferences.get());
            ResultJobInjector.setAuth(instance, authService.get());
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
            BaseJobInjector.setBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            CommonJobInjector.setProfileService(instance, profileService.get());
            CommonJobInjector.setProjectApi(instance, projectApi.get());
            CommonJobInjector.setPoiService(instance, poiService.get());
            CommonJobInjector.setHealthService(instance, healthService.get());
            CommonJobInjector.setIntegrationsApi(instance, integrationsApi.get());
            CommonJobInjector.setAdService(instance, adService.get());
            CommonJobInjector.setAdUtils(instance, adManagerProvider.get());
            CommonJobInjector.setSettings(instance, sessionStore2.get());
            // setLanguage receives analytics3, the CountrySettings binding.
            CommonJobInjector.setLanguage(instance, analytics3.get());
            CommonJobInjector.setAuthDataStore(instance, accountStore.get());
            CommonJobInjector.setSettingsManager(instance, settingsManager.get());
            CommonJobInjector.setPrefsDb(instance, fileStore.get());
            CommonJobInjector.setCache(instance, analytics2.get());
            return instance;
        }

        private JoinLeaveLivestreamJob injectLivestreamJob(JoinLeaveLivestreamJob instance) {
            BaseJobInjector.setBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            JoinLeaveLivestreamJobInjector.setCourseService(instance, courseService.get());
            return instance;
        }

        /**
         * There are no base-fragment setters here, only the email-field setters and Gson.
         */
        private AddonsFragment injectFragment(AddonsFragment instance) {
            ChangeEmailFieldInjector.injectUserSettings(instance, sessionStore2.get());
            ChangeEmailFieldInjector.injectPreferenceStore(instance, preferences.get());
            GsonInjector.injectGson(instance, gson.get());
            return instance;
        }

        /**
         * ServicesFeedFragment and WorkoutTab receive the same four FeedFieldSetters values. A
         * change to one method should be mirrored in injectViewModelTwo.
         */
        private ServicesFeedFragment injectViewModel(ServicesFeedFragment instance) {
            FeedFieldSetters.setSession(instance, sessionStore2.get());
            FeedFieldSetters.setFormatter(instance, prettyTimeFormatter.get());
            FeedFieldSetters.setEventBus(instance, jobQueue.get());
            FeedFieldSetters.setJobDispatcher(instance, preferences2.get());
            de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
            return instance;
        }

        /**
         * This reads no job-queue or authentication fields; only the API and Gson are set.
         */
        private SolariumQrWorkerJob injectQrWorkerJob(SolariumQrWorkerJob instance) {
            SolariumQrMembersInjector.setApi(instance, activityApi2.get());
            // Gson is passed as a lazy wrapper rather than resolved with get(). The provider is
            // not asked for the value during injection, only when the instance first uses it.
            SolariumQrMembersInjector.setGson(instance, gson);
            return instance;
        }

        /**
         * Activity injection sets the base-activity fields first, then the job queue and settings,
         * then the WOYM fields.
         */
        private WOYMActivity injectWoymActivity(WOYMActivity instance) {
            ActivityMembersInjector.injectPreferences(instance, preferences.get());
            // Session store, preferences2 and auth service are handed over as lazy wrappers.
            // Fetching them is left until the activity first uses them.
            ActivityMembersInjector.injectUserSettings(instance, MemoizedProvider.lazy(sessionStore2));
            ActivityMembersInjector.injectJobManager(instance, MemoizedProvider.lazy(preferences2));
            ActivityMembersInjector.injectAuthService(instance, MemoizedProvider.lazy(authService));
            ActivityEventInjector.injectEventBus(instance, jobQueue.get());
            // preferences2 is also resolved eagerly here, so the activity holds both a lazy
            // wrapper and a direct JobManager from the same provider.
            de.lorletec.ui.base.JobQueueActivityInjector.setJobManager(instance, preferences2.get());
            // The session provider slot gets sessionStore2 directly. The lazy wrapper above uses
            // the same provider.
            WOYMActivityInjector.setSessionProvider(instance, sessionStore2.get());
            WOYMActivityInjector.setProfileService(instance, profileService.get());
            return instance;
        }

        /**
         * This follows the usual job order. The last value does not come from a provider field but
         * from createApiPatchUtils(), which is called on every injection.
         */
        private de.lorletec.core.jobs.profile.BodyMeasurementJob injectProfileJobTwo(
                BodyMeasurementJob instance) {
            BaseJobInjector.setBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            ProfileCoreInjector.injectProfileService(instance, profileService.get());
            ProfileCoreInjector.injectHealthApi(instance, healthApi.get());
            ProfileCoreInjector.injectSettings(instance, sessionStore2.get());
            ProfileCoreInjector.injectApiUtils(instance, createApiPatchUtils());
            return instance;
        }

        private DeleteUserJob injectUserJob(DeleteUserJob instance) {
            BaseJobInjector.setBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            DeleteUserJobInjector.setUserApi(instance, userApi.get());
            return instance;
        }

        private CompletedExercisesJob injectExerciseJob(CompletedExercisesJob instance) {
            BaseJobInjector.setBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            de.lorletec.core.jobs.exercises.ProfileJobInjector.setApi(instance, profileApi.get());
            return instance;
        }

        private ProjectServicesJob injectProjectDetailJob(ProjectServicesJob instance) {
            BaseJobInjector.setBus(instance, jobQueue.get());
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
            BaseJobInjector.setBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            ConversationLeaveJobInjector.injectConversationService(instance, conversationService.get());
            return instance;
        }

        private MembershipCancelFragment injectMembershipActivity(
                MembershipCancelFragment instance) {
            de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(instance, jobQueue.get());
            de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
            SettingsFragmentInjector.injectUserSession(instance, preferences.get());
            SettingsFragmentInjector.injectUserRepository(instance, sessionStore2.get());
            // The tracker slot receives tracker2, a ServiceUrls. MembershipFragment and
            // SettingsFragment are given the same provider.
            MembershipEntrySetters.setWebUtils(instance, tracker2.get());
            return instance;
        }

        /**
         * This is identical to injectViewModel; both must stay aligned.
         */
        private WorkoutTab injectViewModelTwo(WorkoutTab instance) {
            FeedFieldSetters.setSession(instance, sessionStore2.get());
            FeedFieldSetters.setFormatter(instance, prettyTimeFormatter.get());
            FeedFieldSetters.setEventBus(instance, jobQueue.get());
            FeedFieldSetters.setJobDispatcher(instance, preferences2.get());
            de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
            return instance;
        }

        /**
         * Fields are set through ResultJobInjector, like ExerciseListJob, so no job queue is set.
         * ApiPatchUtils comes from clockFactory and is wrapped lazily.
         */
        private DefaultProfileJob injectProfileUpdateJob(DefaultProfileJob instance) {
            ResultJobInjector.setPrefs(instance, preferences.get());
            ResultJobInjector.setAuth(instance, authService.get());
            FenbeviaInjector.setService(instance, profileService.get());
            FenbeviaInjector.setApi(instance, profileApi.get());
            FenbeviaInjector.setProfileProvider(instance, clockFactory);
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
            BodycheckStateSetters.setSettings(instance, sessionStore2.get());
            BodycheckStateSetters.setPrefsDb(instance, fileStore.get());
            return instance;
        }

        private de.lorletec.core.jobs.vacations.DeleteVacationJob injectVacationJob(
                DeleteVacationJob instance) {
            BaseJobInjector.setBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            DeleteVacationJobInjector.setProfileService(instance, profileService.get());
            return instance;
        }

        private RoutineProfilesJob injectRoutineJob(RoutineProfilesJob instance) {
            BaseJobInjector.setBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            RoutineProfileApiInjector.setApi(instance, profileApi.get());
            return instance;
        }

        /**
         * Application-level fields. Several setters receive fields whose names differ from the
         * setter: setSessionManager gets pusherManager, setLanguageManager gets authInterceptor, setJobQueue
         * gets preferences2, and setStartupTasks gets settingsManager.
         */
        private LorleTecApp injectApp(LorleTecApp instance) {
            AppInjector.setPreferences(instance, preferences.get());
            AppInjector.setSessionManager(instance, pusherManager.get());
            AppInjector.setLanguageManager(instance, authInterceptor.get());
            AppInjector.setConfigManager(instance, analytics3.get());
            AppInjector.setJobQueue(instance, preferences2.get());
            AppInjector.setStartupTasks(instance, settingsManager.get());
            AppInjector.setRegionSettings(instance, sessionStore2.get());
            AppInjector.setAnalyticsManager(instance, analytics2.get());
            // OkHttpClient is handed over as its provider, so injecting the application does not
            // ask the provider for the client.
            ClientInjector.setClientProvider(instance, okHttpClient);
            return instance;
        }

        private MembershipFragment injectMembershipFragment(MembershipFragment instance) {
            de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(instance, jobQueue.get());
            de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
            SettingsFragmentInjector.injectUserSession(instance, preferences.get());
            SettingsFragmentInjector.injectUserRepository(instance, sessionStore2.get());
            MembershipRecordSetters.setWebUtils(instance, tracker2.get());
            return instance;
        }

        /**
         * This extends the shared settings-fragment setup with cache, auth data, service URLs, and
         * Gson wrapped lazily.
         */
        private SettingsFragment injectProfileEditFragment(SettingsFragment instance) {
            de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(instance, jobQueue.get());
            de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
            SettingsFragmentInjector.injectUserSession(instance, preferences.get());
            SettingsFragmentInjector.injectUserRepository(instance, sessionStore2.get());
            ProfileFragmentInjector.injectCacheManager(instance, analytics2.get());
            ProfileFragmentInjector.injectAuthDataStore(instance, accountStore.get());
            ProfileFragmentInjector.injectServiceUrls(instance, tracker2.get());
            ProfileFragmentInjector.setGson(instance, gson);
            return instance;
        }

        /**
         * setApi receives integrationsApi. The settings slot and the auth data store are filled
         * from sessionStore2 and accountStore.
         */
        private de.lorletec.core.jobs.profile.FenbeviaJob injectProfileSyncJob(
                FenbeviaJob instance) {
            BaseJobInjector.setBus(instance, jobQueue.get());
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
            ActivityMembersInjector.injectPreferences(instance, preferences.get());
            ActivityMembersInjector.injectUserSettings(instance, MemoizedProvider.lazy(sessionStore2));
            ActivityMembersInjector.injectJobManager(instance, MemoizedProvider.lazy(preferences2));
            ActivityMembersInjector.injectAuthService(instance, MemoizedProvider.lazy(authService));
            return instance;
        }

        /**
         * This uses the same base-activity sequence as WOYMActivity, followed by the Bodycheck
         * detail fields.
         */
        private BodycheckDetailActivity injectBodycheckDetailActivity(
                BodycheckDetailActivity instance) {
            ActivityMembersInjector.injectPreferences(instance, preferences.get());
            ActivityMembersInjector.injectUserSettings(instance, MemoizedProvider.lazy(sessionStore2));
            ActivityMembersInjector.injectJobManager(instance, MemoizedProvider.lazy(preferences2));
            ActivityMembersInjector.injectAuthService(instance, MemoizedProvider.lazy(authService));
            ActivityEventInjector.injectEventBus(instance, jobQueue.get());
            de.lorletec.ui.base.JobQueueActivityInjector.setJobManager(instance, preferences2.get());
            BodycheckDetailSetters.setGson(instance, gson.get());
            // setSessionStore here receives pusherManager, a PusherManager, whereas
            // BodycheckAiDialog's setSessionStore receives sessionStore2.
            BodycheckDetailSetters.setPusherClient(instance, pusherManager.get());
            BodycheckDetailSetters.setPrefsDb(instance, fileStore.get());
            return instance;
        }

        /**
         * The device API slot gets deviceInfo, a DeviceManager. The UUID factory slot gets
         * deviceUuidProvider, a DeviceUuid, which is different from sessionStore2.
         */
        private DeviceLogoffJob injectDeviceJob(DeviceLogoffJob instance) {
            BaseJobInjector.setBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            DeviceLogoffJobInjector.injectDeviceApi(instance, deviceInfo.get());
            DeviceLogoffJobInjector.injectDeviceUuidFactory(instance, deviceUuidProvider.get());
            DeviceLogoffJobInjector.injectConversationService(instance, conversationService.get());
            return instance;
        }

        private FavoritedPoisJob injectPoiJob(FavoritedPoisJob instance) {
            BaseJobInjector.setBus(instance, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            FavoritedPoisJobInjector.injectSettings(instance, sessionStore2.get());
            // injectApi receives profileService rather than an API interface.
            FavoritedPoisJobInjector.injectApi(instance, profileService.get());
            return instance;
        }

        private RoutineProfileListJob injectRoutineSyncJob(RoutineProfileListJob instance) {
            BaseJobInjector.setBus(instance, jobQueue.get());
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
            de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(instance, jobQueue.get());
            de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
            SettingsFragmentInjector.injectUserSession(instance, preferences.get());
            SettingsFragmentInjector.injectUserRepository(instance, sessionStore2.get());
            MembershipHolderSetters.setLanguage(instance, analytics3.get());
            return instance;
        }

        private WebViewFragment injectWebViewFragment(WebViewFragment fragment) {
            LoaderInjector.setHelper(fragment, userCacheProvider.get());
            WebViewFragment_MembersInjector.injectJson(fragment, jsonProvider.get());
            // DoubleCheck.lazy does not resolve the provider now. The dependency is created when
            // the fragment first calls get() on the Lazy, and that value is returned on every
            // later call. A fresh Lazy is built on each injection, so the cached value belongs to
            // this fragment alone. The user cache and json above are resolved eagerly during
            // injection instead.
            LoaderInjector.setSessionProvider(fragment, appSettingsProvider);
            LoaderInjector.setPresenterProvider(fragment, userSessionProvider);
            LoaderInjector.setImageLoaderProvider(fragment, remoteConfigProvider);
            return fragment;
        }

        private CardioCoockpitActivity injectCardioCoockpitActivity(CardioCoockpitActivity activity) {
            CardioCoockpitActivity_MembersInjector.injectAppSettings(activity, userSessionProvider.get());
            return activity;
        }

        private PoiListJob injectPoiListJob(PoiListJob job) {
            // The order is EventHub through BaseJob, then session and auth through AuthJob, then
            // the job's own fields last. The other AuthJob-based jobs below repeat this prefix.
            BaseJobInjector.setBus(job, eventHubProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, sessionManagerProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            de.lorletec.core.jobs.poi.PoiListJobInjector.injectPoiApi(job, poiApiProvider.get());
            de.lorletec.core.jobs.poi.PoiListJobInjector.injectSettings(job, userSessionProvider.get());
            return job;
        }

        private StreamLoadJob injectStreamLoadJob(StreamLoadJob job) {
            BaseJobInjector.setBus(job, eventHubProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, sessionManagerProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            de.lorletec.core.jobs.profile.stream.StreamLoadInjector.setProfileService(job, profileServiceProvider.get());
            de.lorletec.core.jobs.profile.stream.StreamLoadInjector.setPrettyTime(job, mediaCacheProvider.get());
            de.lorletec.core.jobs.profile.stream.StreamLoadInjector.setJobManager(job, jobRunnerProvider.get());
            de.lorletec.core.jobs.profile.stream.StreamLoadInjector.setSettings(job, userSessionProvider.get());
            return job;
        }

        private GetLivestreamsJob injectGetLivestreamsJob(GetLivestreamsJob job) {
            BaseJobInjector.setBus(job, eventHubProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, sessionManagerProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            GetLivestreamsJob_MembersInjector.injectCourseApi(job, courseApiProvider.get());
            return job;
        }

        private MultimemberActivity injectMultimemberActivity(MultimemberActivity activity) {
            ActivityMembersInjector.injectPreferences(activity, sessionManagerProvider.get());
            // BaseActivity receives its settings, job runner and auth service as Lazy wrappers,
            // and only the session manager eagerly. The same four calls open every BaseActivity
            // subclass in this class. If BaseActivity's fields change, every one of those blocks
            // must change with it.
            ActivityMembersInjector.injectUserSettings(activity, DoubleCheck.lazy(userSessionProvider));
            ActivityMembersInjector.injectJobManager(activity, DoubleCheck.lazy(jobRunnerProvider));
            ActivityMembersInjector.injectAuthService(activity, DoubleCheck.lazy(authServiceProvider));
            // This activity gets its event hub through BaseListActivity. The filter and vacation
            // activities get theirs through BaseBusActivity.
            de.lorletec.ui.base.ToolbarActivityInjector.setEventBus(activity, eventHubProvider.get());
            de.lorletec.ui.profile.multimember.MultimemberProfileApiSetter.setProfileApi(activity, profileApiProvider.get());
            return activity;
        }

        /**
         * Every field is resolved eagerly. Unlike the BaseActivity subclasses, nothing here is
         * wrapped in a Lazy.
         */
        private WhatsOnYourMindFragment injectWhatsOnYourMindFragment(WhatsOnYourMindFragment fragment) {
            de.lorletec.ui.woym.WoymFieldInjector.setBus(fragment, jobRunnerProvider.get());
            de.lorletec.ui.woym.WoymFieldInjector.setUserSession(fragment, sessionManagerProvider.get());
            de.lorletec.ui.woym.WoymFieldInjector.setEventBus(fragment, eventHubProvider.get());
            de.lorletec.ui.woym.WoymFieldInjector.setMediaHelper(fragment, analyticsTrackerProvider.get());
            de.lorletec.ui.woym.WoymFieldInjector.setProfileService(fragment, userSessionProvider.get());
            de.lorletec.ui.woym.WoymFieldInjector.setAvatarLoader(fragment, glideUtilsProvider.get());
            return fragment;
        }

        private ActivitySyncJob injectActivitySyncJob(ActivitySyncJob job) {
            BaseJobInjector.setBus(job, eventHubProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, sessionManagerProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            de.lorletec.core.integrations.ActivitySyncJobInjector.setApi(job, activityApiProvider.get());
            de.lorletec.core.integrations.ActivitySyncJobInjector.setProfileApi(job, profileApiProvider.get());
            de.lorletec.core.integrations.ActivitySyncJobInjector.setSettings(job, userSessionProvider.get());
            return job;
        }

        /**
         * The job runner is injected into a job here, so this job holds a runner of its own beside
         * the event hub.
         */
        private StreamCommentsJob injectStreamCommentsJob(StreamCommentsJob job) {
            BaseJobInjector.setBus(job, eventHubProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, sessionManagerProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            de.lorletec.core.jobs.profile.stream.StreamCommentsInjector.setProfileService(job, profileServiceProvider.get());
            de.lorletec.core.jobs.profile.stream.StreamCommentsInjector.setPrettyTime(job, mediaCacheProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, appSettingsProvider.get());
            return job;
        }

        private LivestreamsFilterActivity injectLivestreamsFilterActivity(LivestreamsFilterActivity activity) {
            ActivityMembersInjector.injectPreferences(activity, sessionManagerProvider.get());
            ActivityMembersInjector.injectUserSettings(activity, DoubleCheck.lazy(userSessionProvider));
            ActivityMembersInjector.injectJobManager(activity, DoubleCheck.lazy(jobRunnerProvider));
            ActivityMembersInjector.injectAuthService(activity, DoubleCheck.lazy(authServiceProvider));
            ActivityEventInjector.injectEventBus(activity, eventHubProvider.get());
            // BaseQueueActivity takes its own queue.JobRunner from a separate eager get(). It does not
            // share the Lazy handed to BaseActivity above, and for an unscoped binding the two can
            // be different instances.
            de.lorletec.ui.base.JobQueueActivityInjector.setJobManager(activity, jobRunnerProvider.get());
            // This activity also receives an eager session of its own (its account), alongside the Lazy one
            // held by BaseActivity.
            de.lorletec.ui.livestreams.LivestreamsFilterInjector.setAccount(activity, userSessionProvider.get());
            return activity;
        }

        private MultimemberAddFragment injectMultimemberAddFragment(MultimemberAddFragment fragment) {
            de.lorletec.ui.profile.multimember.MultimemberProfileSetter.setProfile(fragment, userSessionProvider.get());
            return fragment;
        }

        private TTLockDialog injectTTLockDialog(TTLockDialog dialog) {
            ttlock.binding.LockBindings.setPrimaryConfig(dialog, appSettingsProvider.get());
            ttlock.binding.LockBindings.setSecondaryConfig(dialog, userSessionProvider.get());
            return dialog;
        }

        /**
         * The fields set here come through the BaseActivity, BaseDetailsActivity and
         * MagazineDetailsActivity injectors. None belongs to WodsDetailsActivity's own injector.
         */
        private WodsDetailsActivity injectWodsDetailsActivity(WodsDetailsActivity activity) {
            ActivityMembersInjector.injectPreferences(activity, sessionManagerProvider.get());
            ActivityMembersInjector.injectUserSettings(activity, DoubleCheck.lazy(userSessionProvider));
            ActivityMembersInjector.injectJobManager(activity, DoubleCheck.lazy(jobRunnerProvider));
            ActivityMembersInjector.injectAuthService(activity, DoubleCheck.lazy(authServiceProvider));
            // createBusManager() is called once per injection, like createApiPatchUtils(), and no provider
            // field holds its result.
            DetailsActivityInjector.setBusManager(activity, createBusManager());
            MagazineDetailsFieldSetter.setDateFormatter(activity, prettyTimeFormatterProvider.get());
            return activity;
        }

        /**
         * Fragment bases run in the order BaseFragment, BaseJobFragment, BaseEditFragment, and the
         * fragment's own account settings come last. ChangePasswordFragment uses the same
         * sequence.
         */
        private ChangeEmailFragment injectChangeEmailFragment(ChangeEmailFragment fragment) {
            de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(fragment, eventHubProvider.get());
            de.lorletec.ui.base.BaseBindingInjector.injectPreferences(fragment, jobRunnerProvider.get());
            SettingsFragmentInjector.injectUserSession(fragment, sessionManagerProvider.get());
            SettingsFragmentInjector.injectUserRepository(fragment, userSessionProvider.get());
            de.lorletec.ui.profile.edit.ChangeEmailInjector.injectUserService(fragment, accountSettingsProvider.get());
            return fragment;
        }

        private RoutineProfileJob injectRoutineProfileJob(RoutineProfileJob job) {
            BaseJobInjector.setBus(job, eventHubProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, sessionManagerProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            RoutineProfileJob_MembersInjector.injectProfileApi(job, profileApiProvider.get());
            return job;
        }

        private CountUserPhotosJob injectCountUserPhotosJob(CountUserPhotosJob job) {
            BaseJobInjector.setBus(job, eventHubProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, sessionManagerProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            de.lorletec.core.jobs.profile.CountUserPhotosJobInjector.injectProfileService(job, profileServiceProvider.get());
            return job;
        }

        private LogoutJob injectLogoutJob(LogoutJob job) {
            ResultJobInjector.setPrefs(job, sessionManagerProvider.get());
            ResultJobInjector.setAuth(job, authServiceProvider.get());
            // The auth service is injected twice. ApiJob's field is set first, then LogoutJob's
            // own field, each from a separate get(). For an unscoped binding the job therefore
            // holds two instances.
            de.lorletec.core.jobs.auth.ServiceJobInjector.setAuthService(job, authServiceProvider.get());
            de.lorletec.core.jobs.auth.ServiceJobInjector.setStore(job, pusherManager.get());
            de.lorletec.core.jobs.auth.ServiceJobInjector.setConversationServiceProvider(job, conversationServiceProvider);
            de.lorletec.core.jobs.auth.ServiceJobInjector.setSecondProvider(job, deviceManagerProvider);
            de.lorletec.core.jobs.auth.ServiceJobInjector.setThirdProvider(job, deviceUuidProvider);
            return job;
        }

        /**
         * Only BaseActivity's four fields are injected. No injector of YouTubeActivity's own runs.
         */
        private YouTubeActivity injectYouTubeActivity(YouTubeActivity activity) {
            ActivityMembersInjector.injectPreferences(activity, sessionManagerProvider.get());
            ActivityMembersInjector.injectUserSettings(activity, DoubleCheck.lazy(userSessionProvider));
            ActivityMembersInjector.injectJobManager(activity, DoubleCheck.lazy(jobRunnerProvider));
            ActivityMembersInjector.injectAuthService(activity, DoubleCheck.lazy(authServiceProvider));
            return activity;
        }

        private ConversationLeaveJob injectConversationLeaveJob(ConversationLeaveJob job) {
            BaseJobInjector.setBus(job, eventHubProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, sessionManagerProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            de.lorletec.core.jobs.conversation.ConversationLeaveJobInjector.injectConversationService(job, conversationServiceProvider.get());
            return job;
        }

        private EditVacationActivity injectEditVacationActivity(EditVacationActivity activity) {
            ActivityMembersInjector.injectPreferences(activity, sessionManagerProvider.get());
            ActivityMembersInjector.injectUserSettings(activity, DoubleCheck.lazy(userSessionProvider));
            ActivityMembersInjector.injectJobManager(activity, DoubleCheck.lazy(jobRunnerProvider));
            ActivityMembersInjector.injectAuthService(activity, DoubleCheck.lazy(authServiceProvider));
            ActivityEventInjector.injectEventBus(activity, eventHubProvider.get());
            // As in the filter activity, BaseQueueActivity's runner here is eager and separate
            // from BaseActivity's Lazy one.
            de.lorletec.ui.base.JobQueueActivityInjector.setJobManager(activity, jobRunnerProvider.get());
            de.lorletec.ui.profile.EditVacationActivityInjector.setProfileApi(activity, profileApiProvider.get());
            de.lorletec.ui.profile.EditVacationActivityInjector.setUserSettings(activity, analyticsTrackerProvider.get());
            return activity;
        }

        private ConversationMembersJob injectConversationMembersJob(ConversationMembersJob job) {
            BaseJobInjector.setBus(job, eventHubProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, sessionManagerProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            de.lorletec.core.jobs.conversation.ConversationMembersJobInjector.injectApi(job, conversationApiProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, appSettingsProvider.get());
            return job;
        }

        /**
         * The analytics tracker arrives through BaseTrackedActivity, not through an injector of
         * this activity's own.
         */
        private LivestreamsListActivity injectLivestreamsListActivity(LivestreamsListActivity activity) {
            ActivityMembersInjector.injectPreferences(activity, sessionManagerProvider.get());
            ActivityMembersInjector.injectUserSettings(activity, DoubleCheck.lazy(userSessionProvider));
            ActivityMembersInjector.injectJobManager(activity, DoubleCheck.lazy(jobRunnerProvider));
            ActivityMembersInjector.injectAuthService(activity, DoubleCheck.lazy(authServiceProvider));
            de.lorletec.ui.base.NotificationsActivityFieldSetter.setTracker(activity, analyticsTrackerProvider.get());
            return activity;
        }

        /**
         * This is injected through ApiJob like ProfileUpdateJob, not through the BaseJob and
         * AuthJob pair used by most jobs here.
         */
        private MembershipMembersJob injectMembershipMembersJob(MembershipMembersJob job) {
            ResultJobInjector.setPrefs(job, sessionManagerProvider.get());
            ResultJobInjector.setAuth(job, authServiceProvider.get());
            de.lorletec.core.jobs.profile.ProfileApiSettingsInjector.setProfileApi(job, profileApiProvider.get());
            de.lorletec.core.jobs.profile.ProfileApiSettingsInjector.setSettings(job, userSessionProvider.get());
            return job;
        }

        private PasswordRecoveryDialog injectPasswordRecoveryDialog(PasswordRecoveryDialog dialog) {
            RegisterFragmentSetter.setAuthConfig(dialog, themeManagerProvider.get());
            return dialog;
        }

        private TagsSearchNewActivity injectTagsSearchNewActivity(TagsSearchNewActivity activity) {
            ActivityMembersInjector.injectPreferences(activity, sessionManagerProvider.get());
            ActivityMembersInjector.injectUserSettings(activity, DoubleCheck.lazy(userSessionProvider));
            ActivityMembersInjector.injectJobManager(activity, DoubleCheck.lazy(jobRunnerProvider));
            ActivityMembersInjector.injectAuthService(activity, DoubleCheck.lazy(authServiceProvider));
            // The launcher again comes from a fresh createBusManager() call, not from a shared field.
            TagsSearchNewActivity_MembersInjector.injectJobLauncher(activity, createBusManager());
            return activity;
        }

        private CommentAdapter injectCommentAdapter(CommentAdapter adapter) {
            injectStreamAdapterMembers(adapter);
            return adapter;
        }

        private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment fragment) {
            de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(fragment, eventHubProvider.get());
            de.lorletec.ui.base.BaseBindingInjector.injectPreferences(fragment, jobRunnerProvider.get());
            SettingsFragmentInjector.injectUserSession(fragment, sessionManagerProvider.get());
            SettingsFragmentInjector.injectUserRepository(fragment, userSessionProvider.get());
            de.lorletec.ui.profile.edit.ChangePasswordInjector.injectAccountService(fragment, accountSettingsProvider.get());
            return fragment;
        }

        private EgymLoginBodycheckJob injectEgymLoginBodycheckJob(EgymLoginBodycheckJob job) {
            BaseJobInjector.setBus(job, eventHubProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, sessionManagerProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            EgymLoginBodycheckJobInjector.injectHealthApi(job, healthApiProvider.get());
            // As with LogoutJob, the job's own auth service field is filled from a get() call
            // separate from the one given to AuthJob.
            EgymLoginBodycheckJobInjector.injectAuthService(job, authServiceProvider.get());
            EgymLoginBodycheckJobInjector.injectSettings(job, sessionStore2.get());
            EgymLoginBodycheckJobInjector.injectApiUtils(job, createApiPatchUtils());
            return job;
        }

        private SetWatchedJob injectSetWatchedJob(SetWatchedJob job) {
            BaseJobInjector.setBus(job, eventHubProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, sessionManagerProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            SetWatchedJob_MembersInjector.injectCourseService(job, courseServiceProvider.get());
            SetWatchedJob_MembersInjector.injectAppSettings(job, appSettingsProvider.get());
            return job;
        }

        /**
         * GetUserPhotos gets the BaseJob and AuthJob fields like the other jobs, plus its own
         * profile service, media cache and job runner.
         */
        private GetUserPhotos injectGetUserPhotos(GetUserPhotos photos) {
            BaseJobInjector.setBus(photos, eventHubProvider.get());
            AuthenticatedJobInjector.injectPrefs(photos, sessionManagerProvider.get());
            AuthenticatedJobInjector.injectAuthService(photos, authServiceProvider.get());
            de.lorletec.core.jobs.profile.GetUserPhotosInjector.injectProfileService(photos, profileServiceProvider.get());
            de.lorletec.core.jobs.profile.GetUserPhotosInjector.injectPrettyTime(photos, mediaCacheProvider.get());
            GetUserPhotos_MembersInjector.injectJobRunner(photos, jobRunnerProvider.get());
            return photos;
        }

        private LivestreamsUsersAdapter injectLivestreamsUsersAdapter(LivestreamsUsersAdapter adapter) {
            de.lorletec.ui.livestreams.adapters.LivestreamsUsersAdapterInjector.injectImageLoader(adapter, glideUtilsProvider.get());
            return adapter;
        }

        /**
         * Besides the shared job fields, this takes eager json and a per-injection
         * createApiPatchUtils() result.
         */
        private ConversationMuteJob injectConversationMuteJob(ConversationMuteJob job) {
            BaseJobInjector.setBus(job, eventHubProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, sessionManagerProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            de.lorletec.core.jobs.conversation.ConversationMuteJobInjector.injectApi(job, conversationApiProvider.get());
            de.lorletec.core.jobs.conversation.ConversationMuteJobInjector.injectGson(job, jsonProvider.get());
            de.lorletec.core.jobs.conversation.ConversationMuteJobInjector.injectApiUtils(job, createApiPatchUtils());
            return job;
        }

        /**
         * Same prefix as the other profile jobs. Only the last step differs, because the profile
         * service is set through ProfileInviteJobInjector.
         */
        private ProfileInviteJob injectProfileInviteJob(ProfileInviteJob job) {
            de.lorletec.api.job.base.BaseJobInjector.setBus(job, eventBusProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, appPreferencesProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            ProfileInviteJobInjector.injectProfileService(job, profileServiceProvider.get());
            return job;
        }

        /**
         * The base activity fields are set before the subclass theme config. Preferences are
         * resolved at once, but user settings, the job manager and auth are handed over wrapped in Lazy.
         */
        private SingleFragmentActivityNew injectSingleFragmentActivityNew(SingleFragmentActivityNew activity) {
            de.lorletec.ui.base.ActivityMembersInjector.injectPreferences(activity, preferencesProvider.get());
            // DoubleCheck.lazy defers userSettingsProvider.get() until the activity first calls
            // get() on the Lazy. After that call, the same Lazy keeps returning the cached result.
            // Each injection builds a fresh Lazy, so two activity instances do not share that
            // cache.
            de.lorletec.ui.base.ActivityMembersInjector.injectUserSettings(activity, dagger.internal.DoubleCheck.lazy(userSettingsProvider));
            // Deferred like user settings above. The job manager is not created just by injecting
            // the activity.
            de.lorletec.ui.base.ActivityMembersInjector.injectJobManager(activity, dagger.internal.DoubleCheck.lazy(jobManagerProvider));
            // Also deferred. An activity that never touches auth never triggers
            // authServiceProvider.get().
            de.lorletec.ui.base.ActivityMembersInjector.injectAuthService(activity, dagger.internal.DoubleCheck.lazy(authServiceProvider));
            // Resolved eagerly, unlike the three wrapped members above. A failure in
            // themeManagerProvider surfaces during injection, not on first use.
            SingleFragmentActivityAccessor.setThemeController(activity, themeManagerProvider.get());
            return activity;
        }

        @Override
        public void inject(YouTubeActivity activity) {
            injectYouTubeActivity(activity);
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
        public void inject(de.lorletec.core.jobs.poi.SetPoiFavoriteJob job) {
            injectPoiFetchJob(job);
        }

        @Override
        public void inject(SimpleTextActivity activity) {
            injectSimpleTextActivity(activity);
        }

        @Override
        public void inject(de.lorletec.core.jobs.profile.ConversationMessageJob job) {
            injectProfileStatusJob(job);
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
        public void inject(ImageUploadService service) {
            injectImageUploadService(service);
        }

        @Override
        public void inject(WOActivity activity) {
            injectWorkoutActivity(activity);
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
        public void inject(de.lorletec.core.jobs.poi.PoiListJob job) {
            injectPoiListJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.livestreams.JoinLeaveLivestreamJob job) {
            injectLivestreamJob(job);
        }

        @Override
        public void inject(LastWorkoutJob job) {
            injectRoutineJob(job);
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
        public void inject(ConversationMessagesJob job) {
            injectGroupSyncJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.livestreams.SendLivestreamHrJob job) {
            injectSendLivestreamHrJob(job);
        }

        @Override
        public void inject(UnblockUserJob job) {
            injectProfileJob(job);
        }

        @Override
        public void inject(de.lorletec.ui.home.bodycheck.BodycheckAiDialog dialog) {
            injectBodycheckFragment(dialog);
        }

        @Override
        public void inject(ServiceDetailsActivity activity) {
            injectServiceDetailsActivity(activity);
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
        public void inject(ShareActivity activity) {
            injectShareActivity(activity);
        }

        @Override
        public void inject(MibenixJob job) {
            injectMibenixJob(job);
        }

        @Override
        public void inject(FCMService service) {
            injectFcmService(service);
        }

        @Override
        public void inject(LoadScoringJob job) {
            injectProfileFetchJob(job);
        }

        @Override
        public void inject(de.lorletec.ui.gyms.courses.CoursesFragment fragment) {
            injectCoursesFragment(fragment);
        }

        @Override
        public void inject(de.lorletec.core.jobs.category.PoiCategoriesJob job) {
            injectIoJob(job);
            de.lorletec.core.jobs.category.PoiCategoriesJobInjector.setCategoryService(job, categoryService.get());
            de.lorletec.core.jobs.category.PoiCategoriesJobInjector.setLanguage(job, countrySettings.get());
            de.lorletec.core.jobs.category.PoiCategoriesJobInjector.setProfileService(job, profileService.get());
            de.lorletec.core.jobs.category.PoiCategoriesJobInjector.setSettings(job, userSettings.get());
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
        public void inject(de.lorletec.ui.importData.blocks.AddCardioDialog dialog) {
            injectAddCardioDialog(dialog);
        }

        @Override
        public void inject(de.lorletec.core.jobs.conversation.ConversationListJob job) {
            injectConversationMessageJob(job);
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
        public void inject(de.lorletec.core.jobs.privacy.UserDataExportJob job) {
            injectUserDataExportJob(job);
        }

        @Override
        public void inject(UserMediasJob job) {
            injectIoJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.profile.ProfileSearchJob job) {
            injectProfileSyncJob(job);
        }

        @Override
        public void inject(MembershipStatusJob job) {
            injectMembershipStatusJob(job);
        }

        @Override
        public void inject(TrainTogetherFilterDialog dialog) {
            injectSupportTask(dialog);
        }

        @Override
        public void inject(de.lorletec.ui.webview.WebViewFragment fragment) {
            injectWebViewFragment(fragment);
        }

        @Override
        public void inject(RegisterDialogFragment fragment) {
            injectAuthStepFragment(fragment);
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
        public void inject(VideoUploadService service) {
            injectVideoUploadService(service);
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
            injectConversationJob(job);
        }

        @Override
        public void inject(DataExportJob2 job) {
            injectDataExportJob(job);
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
        public void inject(FenbeviaJob job) {
            injectProfileSyncJob(job);
        }

        @Override
        public void inject(QueryAutoSuggestJob job) {
            injectQueryAutoSuggestJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.profile.ProfileSyncJob job) {
            injectProfileCountJob(job);
        }

        /**
         * Injects the application object, so the app's members are only available after this call
         * returns.
         */
        @Override
        public void inject(LorleTecApp app) {
            injectApp(app);
        }

        @Override
        public void inject(de.lorletec.core.jobs.vacations.GetVacationPostsJob job) {
            injectGetVacationPostsJob(job);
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
        public void inject(VideoActivity activity) {
            injectVideoActivity(activity);
        }

        @Override
        public void inject(SolariumQrWorkerJob job) {
            injectQrWorkerJob(job);
        }

        @Override
        public void inject(de.lorletec.ui.profile.edit.training.BeforeAfterPhotosFragment fragment) {
            injectBeforeAfterPhotosFragment(fragment);
        }

        @Override
        public void inject(GymsMapFragment fragment) {
            injectGymsMapFragment(fragment);
        }

        @Override
        public void inject(CountUserVideosJob job) {
            injectProfileSyncJob(job);
        }

        @Override
        public void inject(GetPhotomissionsJob job) {
            injectPhotomissionsJob(job);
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
            injectIntroActivity2(activity);
        }

        @Override
        public void inject(de.lorletec.api.job.CheckinStatsJob job) {
            // CheckinStatsJob and SportActivityJob both go through injectApiJob. Changing what
            // that helper sets changes both jobs.
            injectApiJob(job);
        }

        @Override
        public void inject(VideoUploadJob job) {
            injectProfileSyncJob(job);
        }

        @Override
        public void inject(app.poi.PoiPopularTimesDialog dialog) {
            injectPoiPopularTimesDialog(dialog);
        }

        @Override
        public void inject(de.lorletec.api.job.VerifyCalculateSubscriptionJob job) {
            injectVerifyCalculateSubscriptionJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.conversation.ConversationMembersJob job) {
            injectConversationMembersJob(job);
        }

        /**
         * The player's only injection path is injectCacheBinder.
         */
        @Override
        public void inject(app.player.Player player) {
            injectCacheBinder(player);
        }

        @Override
        public void inject(de.lorletec.core.integrations.ActivitySyncJob job) {
            injectActivitySyncJob(job);
        }

        @Override
        public void inject(de.lorletec.ui.profile.ProfileView view) {
            injectProfileFragment(view);
        }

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
            injectGymLocationsFragment(fragment);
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
            injectLinkAccountsJob(job);
        }

        public void inject(de.lorletec.core.jobs.auth.QrLoginJob job) {
            injectQrLoginJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.routines.RoutinesResetJob job) {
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
            injectEventListJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.profile.EditProfileJob job) {
            injectProfileJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.profile.GetContactDataJob job) {
            injectProfileUpdateJob(job);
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
            injectTagsSearchNewActivity(activity);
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
            injectBaseFeedFragment(fragment);
        }

        @Override
        public void inject(ConversationLeaveJob job) {
            // Second user of injectConversationJob, alongside ConversationMembersJob.
            injectConversationJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.project.ProjectServicesJob job) {
            injectProjectDetailJob(job);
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
            injectCardioCoockpitActivity(activity);
        }

        @Override
        public void inject(LivestreamDetailActivity activity) {
            injectLivestreamDetailActivity(activity);
        }

        @Override
        public void inject(de.lorletec.ui.auth.fragment.RegisterLucyFragment fragment) {
            injectAuthFragment(fragment);
        }

        private de.lorletec.ui.auth.fragment.RegisterLucyFragment injectAuthFragment(de.lorletec.ui.auth.fragment.RegisterLucyFragment fragment) {
            de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(fragment, jobQueue.get());
            de.lorletec.ui.base.BaseBindingInjector.injectPreferences(fragment, preferences2.get());
            de.lorletec.ui.auth.fragment.RegisterLucyFragmentSetter.setAuthConfig(fragment, tracker.get());
            de.lorletec.ui.auth.fragment.RegisterLucyFragmentSetter.setPresenter(fragment, preferences.get());
            return fragment;
        }

        @Override
        public void inject(de.lorletec.ui.home.training.ExerciseHistoryController controller) {
            injectTrainingHomeFragment(controller);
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
            injectWaitingListJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.activity.StreamJob job) {
            injectActivityWorkerJob(job);
        }

        @Override
        public void inject(ExportPersonalDataActivity activity) {
            injectExportDataActivity(activity);
        }

        @Override
        public void inject(de.lorletec.core.jobs.project.CoursesExistJob job) {
            injectIoJob(job);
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
            injectFollowJob(job);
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
            injectProfileFollowJob(job);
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
            injectEventJob(job);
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
            injectQueryFriendsJob(job);
        }

        @Override
        public void inject(de.brivilix.ui.TTLockDialog dialog) {
            injectTTLockDialog(dialog);
        }

        @Override
        public void inject(app.deeplink2.MainDeepLinkHandler handler) {
            injectMainDeepLinkHandler(handler);
        }

        @Override
        public void inject(de.lorletec.ui.webview.WebViewDialogFragment fragment) {
            injectWebViewDialogFragment(fragment);
        }

        @Override
        public void inject(app.profile.magicline.PendingChangesFragment fragment) {
            injectPendingChangesFragment(fragment);
        }

        @Override
        public void inject(MembershipSuspensionsFragment fragment) {
            injectMembershipSuspensionsFragment(fragment);
        }

        @Override
        public void inject(CustomTabMainActivity activity) {
            injectCustomTabActivity2(activity);
        }

        @Override
        public void inject(de.lorletec.ui.home.YearInReviewFragment fragment) {
            injectHomeFragment(fragment);
        }

        @Override
        public void inject(ConversationAdapter adapter) {
            injectConversationAdapter(adapter);
        }

        @Override
        public void inject(MapActivity activity) {
            injectMapActivity2(activity);
        }

        @Override
        public void inject(de.lorletec.ui.webview.WebViewBottomDialogFragment fragment) {
            injectWebViewBottomDialogFragment(fragment);
        }

        @Override
        public void inject(ui.profile.feed.WebTabPage page) {
            injectBaseFeedFragment(page);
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
        public void inject(de.lorletec.ui.auth.fragment.RegisterSelectFragment2 fragment) {
            injectAuthFragment(fragment);
        }

        @Override
        public void inject(de.lorletec.ui.profile.edit.ShopSettingsFragment fragment) {
            injectProfileEditPage(fragment);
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
            injectIoJob(job);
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

        private de.lorletec.core.jobs.routines.RoutineRemindersJob injectRoutineJob(de.lorletec.core.jobs.routines.RoutineRemindersJob job) {
            BaseJobInjector.setBus(job, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(job, preferences.get());
            AuthenticatedJobInjector.injectAuthService(job, authService.get());
            de.lorletec.core.jobs.routines.RoutineRemindersInjector.setProfileApi(job, profileApi.get());
            return job;
        }

        @Override
        public void inject(de.lorletec.core.jobs.auth.FacebookLoginJob job) {
            injectIoJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.profile.BlockUserJob job) {
            injectProfileJobBase(job);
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
        public void inject(ChangePasswordFragment fragment) {
            injectChangePasswordFragment(fragment);
        }

        @Override
        public void inject(ChatActivity activity) {
            injectChatActivity(activity);
        }

        @Override
        public void inject(PasswordRecoveryDialog dialog) {
            injectPasswordRecoveryDialog(dialog);
        }

        @Override
        public void inject(de.lorletec.core.integrations.PolarJob job) {
            injectPolarJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.ai.AiTrainingNutritionAdjustJob job) {
            injectAiJob(job);
        }

        @Override
        public void inject(app.auth.AuthRequestJob job) {
            injectBaseJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.poi.PoiPopularTimesJob job) {
            injectPoiJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.category.CategorySectionsJob job) {
            injectCategoryJob(job);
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
            injectStepsLoadJob(job);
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
        public void inject(ChangeEmailFragment fragment) {
            injectChangeEmailFragment(fragment);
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
            injectGetActivityByIdJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.user.ChangePasswordJob job) {
            injectUserJob(job);
        }

        /**
         * ConversationAdapter2 uses its own helper, separate from ConversationAdapter's
         * injectConversationAdapter.
         */
        @Override
        public void inject(app.chat2.ConversationAdapter2 adapter) {
            injectConversationAdapter(adapter);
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
            injectNewsListJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.livestreams.GetLivestreamsJob job) {
            injectGetLivestreamsJob(job);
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

        private de.lorletec.core.jobs.news.GetNewsJob injectNewsLikeJob(de.lorletec.core.jobs.news.GetNewsJob job) {
            BaseJobInjector.setBus(job, jobQueue.get());
            AuthenticatedJobInjector.injectPrefs(job, preferences.get());
            AuthenticatedJobInjector.injectAuthService(job, authService.get());
            de.lorletec.core.jobs.news.GetNewsJobInjector.injectNewsService(job, newsService.get());
            return job;
        }

        private app.profile.adapter.VacationProfileAdapter injectWorkoutFragment(app.profile.adapter.VacationProfileAdapter instance) {
            app.profile.adapter.VacationProfileAdapterUtils.setImageLoader(instance, commentStore.get());
            return instance;
        }

        @Override
        public void inject(de.lorletec.core.jobs.poi.FavoritedPoisJob job) {
            // Second user of injectPoiJob, alongside PoiListJob.
            injectPoiJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.course.BookingJob job) {
            injectCourseJob(job);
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
            injectActivityUpdateJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.exercises.CompletedExercisesJob job) {
            injectExerciseJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.vacations.UpdateVacationJob job) {
            injectVacationsJob(job);
        }

        @Override
        public void inject(RoutinePostDetailActivity activity) {
            injectRoutinePostDetailActivity(activity);
        }

        @Override
        public void inject(RegisterActivity activity) {
            injectRegisterActivity(activity);
        }

        @Override
        public void inject(GetProfessionalProfilesListJob job) {
            injectProfessionalProfilesJob(job);
        }

        @Override
        public void inject(ui.profile.feed.EventsFeedFragment fragment) {
            injectBaseFeedFragment(fragment);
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
        public void inject(de.lorletec.core.jobs.playlists.GetPlaylistsJob job) {
            injectPlaylistsJob(job);
        }

        @Override
        public void inject(GetPoiListGeneralJob job) {
            injectPoiListGeneralJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.poi.PoiBaseJob job) {
            // Selected when the caller's reference is typed as PoiBaseJob. The overloads for
            // specific POI jobs run their own helpers instead.
            injectPoiSyncJob(job);
        }

        @Override
        public void inject(app.adapter.MembersAdapter adapter) {
            injectMembersAdapter(adapter);
        }

        @Override
        public void inject(de.lorletec.core.jobs.event.MibenixJob job) {
            injectEventJob(job);
        }

        @Override
        public void inject(EgymLoginBodycheckJob job) {
            injectEgymLoginBodycheckJob(job);
        }

        private de.lorletec.core.jobs.poi.PoiDetailJob injectPoiDetailJob(de.lorletec.core.jobs.poi.PoiDetailJob instance) {
          de.lorletec.api.job.base.BaseJobInjector.setBus(instance, jobQueue.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
          de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(instance, authService.get());
          de.lorletec.core.jobs.poi.PoiDetailJobInjector.injectPoiService(instance, poiService.get());
          de.lorletec.core.jobs.poi.PoiDetailJobInjector.injectSettings(instance, sessionStore2.get());
          return instance;
        }

        private de.lorletec.ui.dialog.EgymWellpassFragment injectDialogView(de.lorletec.ui.dialog.EgymWellpassFragment instance) {
            // The job comes from createBusManager() rather than from a provider field. createBusManager() is
            // invoked once for each dialog injected.
            JobFieldSetter.setJob(instance, createBusManager());
            JobFieldSetter.setOwner(instance, sessionStore2.get());
            return instance;
        }

        private app.fenbevia.FenbeviaSettingsDialog injectFenbeviaSettingsDialog(app.fenbevia.FenbeviaSettingsDialog instance) {
            instance.busManager = createBusManager();
            return instance;
        }

        /**
         * ProfileDetailJob receives the authenticated-job sequence and the profile service.
         */
        private de.lorletec.core.jobs.profile.ArtistSongsJob injectProfileDetailJob(de.lorletec.core.jobs.profile.ArtistSongsJob profileDetailJob) {
            de.lorletec.api.job.base.BaseJobInjector.setBus(profileDetailJob, this.eventBusProvider.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(profileDetailJob, this.preferences.get());
            de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(profileDetailJob, this.authServiceProvider.get());
            de.lorletec.core.jobs.profile.ProfileDetailJobInjector.injectProfileService(profileDetailJob, this.profileServiceProvider.get());
            return profileDetailJob;
        }

        /**
         * A BaseProfileFragment is filled through the shared fragment injectors:
         * BaseFragmentInjector, TitleLayoutHelper, then ProfileEditFragmentInjector.
         * TrainingEditFragment and ProfilePhotoFragment use the same four calls. Keep all three
         * methods in step when a field is added to one of these injectors.
         */
        private app.profile.magicline.SyncFragment injectBaseProfileFragment(app.profile.magicline.SyncFragment baseProfileFragment) {
            de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(baseProfileFragment, this.eventBusProvider.get());
            de.lorletec.ui.base.BaseBindingInjector.injectPreferences(baseProfileFragment, this.jobManagerProvider.get());
            SettingsFragmentInjector.injectUserSession(baseProfileFragment, this.preferences.get());
            SettingsFragmentInjector.injectUserRepository(baseProfileFragment, this.userSettingsProvider.get());
            return baseProfileFragment;
        }

        /**
         * Fills a PhotosFragment: base fragment fields (EventBus, JobManager) first, then the
         * photo-specific ones. Every get() here runs during this call, so each provider must be
         * able to produce its value before the fragment is injected. Like every method below, it
         * returns the same instance it was given.
         */
        private app.photos.OwnPhotosFragment injectBaseFragment(app.photos.OwnPhotosFragment instance) {
          de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(instance, jobQueue.get());
          de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
          // Setters are matched by type, not name: injectUserApi takes UserSettings2,
          // injectSessionManager the PreferenceStore and injectProfileSettings the date formatter.
          app.photos.PhotosInjector.injectThemeManager(instance, tracker.get());
          app.photos.PhotosInjector.injectUserApi(instance, sessionStore2.get());
          app.photos.PhotosInjector.injectSessionManager(instance, preferences.get());
          app.photos.PhotosInjector.injectImageLoader(instance, commentStore.get());
          app.photos.PhotosInjector.injectProfileSettings(instance, prettyTimeFormatter.get());
          return instance;
        }

    private de.lorletec.core.jobs.offers.GetOffersJob injectOffersJob(de.lorletec.core.jobs.offers.GetOffersJob job) {
      de.lorletec.api.job.base.BaseJobInjector.setBus(job, jobQueue.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectPrefs(job, preferences.get());
      de.lorletec.core.jobs.AuthenticatedJobInjector.injectAuthService(job, authService.get());
      de.lorletec.core.jobs.offers.OffersJobInjector.injectNewsService(job, newsService.get());
      return job;
    }

    private de.lorletec.core.jobs.course.TicketsCountJob injectTicketsCountJob(de.lorletec.core.jobs.course.TicketsCountJob job) {
      de.lorletec.api.job.base.ResultJobInjector.setPrefs(job, preferences.get());
      de.lorletec.api.job.base.ResultJobInjector.setAuth(job, authService.get());
      de.lorletec.core.jobs.course.BookingSetupInjector.injectApi(job, courseApi.get());
      de.lorletec.core.jobs.course.BookingSetupInjector.injectSettings(job, sessionStore2.get());
      return job;
    }

    private app.typeconverters.FirstListConverter injectFirstListConverter(app.typeconverters.FirstListConverter converter) {
      app.typeconverters.ListModelConverterInjector.injectGson(converter, this.gsonProvider);
      return converter;
    }

    private MemberGroupsSyncJob injectAlbumJob(MemberGroupsSyncJob instance) {
      de.lorletec.core.jobs.profile.ProfileStreamInjector.setApi(instance, profileApi.get());
      de.lorletec.core.jobs.profile.ProfileStreamInjector.setSettings(instance, sessionStore2.get());
      de.lorletec.core.jobs.profile.ProfileStreamInjector.setStore(instance, settingsManager.get());
      ResultJobInjector.setAuth(instance, authService.get());
      ResultJobInjector.setPrefs(instance, preferences.get());
      return instance;
    }

    private SwitchProfessionalsFragment injectProfessionalsFragment(SwitchProfessionalsFragment instance) {
      de.lorletec.ui.professionals.PresenterFieldSetters.setListener(instance, sessionStore2.get());
      de.lorletec.ui.professionals.PresenterFieldSetters.setBinder(instance, fileStore.get());
      return instance;
    }

    private app.mibenix.MibenixPageFragment injectMibenixPageFragment(app.mibenix.MibenixPageFragment instance) {
      de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
      app.mibenix.MibenixFieldSetter.setConfiguration(instance, tracker.get());
      app.mibenix.MibenixFieldSetter.setPrefs(instance, preferences.get());
      app.mibenix.MibenixFieldSetter.setPrettyTime(instance, prettyTimeFormatter.get());
      app.mibenix.MibenixFieldSetter.setUserSession(instance, sessionStore2.get());
      app.mibenix.MibenixFieldSetter.setStore(instance, feedProvider.get());
      de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(instance, jobQueue.get());
      return instance;
    }

    private de.lorletec.ui.messages.SupportMessengerFragment injectMessagesRecipientFragment(de.lorletec.ui.messages.SupportMessengerFragment instance) {
      de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
      de.lorletec.ui.messages.SupportFragmentInjector.setConfiguration(instance, tracker.get());
      de.lorletec.ui.messages.MessengerFragmentInjector.setSessionStore(instance, preferences.get());
      de.lorletec.ui.messages.MessengerFragmentInjector.setConversationEventBus(instance, pusherManager.get());
      de.lorletec.ui.messages.MessengerFragmentInjector.setUserService(instance, sessionStore2.get());
      de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(instance, jobQueue.get());
      return instance;
    }

    private app.mibenix.AvatarListAdapter injectAvatarListAdapter(app.mibenix.AvatarListAdapter instance) {
      app.mibenix.AvatarListAdapterInjector.setImageLoader(instance, commentStore.get());
      return instance;
    }

    private membership.MembershipAdapter injectDataJob(membership.MembershipAdapter instance) {
      membership.MembershipAdapterInjector.setDateConfig(instance, analytics3.get());
      membership.MembershipAdapterInjector.setAppSettings(instance, sessionStore2.get());
      membership.MembershipAdapterInjector.setMembershipHelper(instance, tracker2.get());
      return instance;
    }

    private de.lorletec.ui.profile.edit.training.NutritionStyleFragment injectProfileEditTrainingView(de.lorletec.ui.profile.edit.training.NutritionStyleFragment instance) {
      de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
      SettingsFragmentInjector.injectUserSession(instance, preferences.get());
      SettingsFragmentInjector.injectUserRepository(instance, sessionStore2.get());
      de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(instance, jobQueue.get());
      return instance;
    }

    private de.lorletec.core.jobs.poi.ProfessionalPoiJob injectProfessionalPoiJob(de.lorletec.core.jobs.poi.ProfessionalPoiJob instance) {
      de.lorletec.core.jobs.poi.UserContextJobInjector.injectUserContext(instance, settingsManager.get());
      ResultJobInjector.setAuth(instance, authService.get());
      ResultJobInjector.setPrefs(instance, preferences.get());
      return instance;
    }

    private app.setters.MagazineListFragment injectMagazineListFragment(app.setters.MagazineListFragment instance) {
      app.setters.WrapperSetters.setCallback(instance, createBusManager());
      app.setters.WrapperSetters.setTarget(instance, analytics3.get());
      app.setters.WrapperSetters.setSource(instance, sessionStore2.get());
      return instance;
    }

    private de.lorletec.ui.home.blocks.ai.AiCaloriesHistoryFragment injectAiBlockView(de.lorletec.ui.home.blocks.ai.AiCaloriesHistoryFragment instance) {
      de.lorletec.ui.home.blocks.ai.AiNutritionSetters.setWebUtils(instance, tracker2.get());
      de.lorletec.ui.home.blocks.ai.AiNutritionSetters.setSettings(instance, sessionStore2.get());
      return instance;
    }

    private WebEventBridge injectWebEventBridge(WebEventBridge instance) {
      app.util2.GsonInjector.setGson(instance, gson.get());
      return instance;
    }

    private de.lorletec.ui.dialog.CookieSettingsDialogFragment injectCookieSettingsDialogFragment(de.lorletec.ui.dialog.CookieSettingsDialogFragment instance) {
      de.lorletec.ui.dialog.CookieSettingsAccessor.setSettings(instance, tracker.get());
      return instance;
    }

    private de.lorletec.ui.profile.edit.training.TrainingHistoryFragment injectTrainingHistoryFragment(de.lorletec.ui.profile.edit.training.TrainingHistoryFragment instance) {
      de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
      de.lorletec.ui.profile.edit.training.TrainingSecondarySetters.setConfiguration(instance, tracker.get());
      de.lorletec.ui.profile.edit.training.TrainingSecondarySetters.setPrefs(instance, preferences.get());
      de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(instance, jobQueue.get());
      return instance;
    }

    private de.lorletec.ui.profile.edit.training.BeforeAfterPhotosFragment injectBeforeAfterPhotosFragment(de.lorletec.ui.profile.edit.training.BeforeAfterPhotosFragment instance) {
      de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
      de.lorletec.ui.profile.edit.training.BeforeAfterPhotosSetters.setProfileSettings(instance, tracker.get());
      de.lorletec.ui.profile.edit.training.BeforeAfterPhotosSetters.setProfileService(instance, preferences.get());
      de.lorletec.ui.profile.edit.training.BeforeAfterPhotosSetters.setProfileHost(instance, sessionStore2.get());
      de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(instance, jobQueue.get());
      return instance;
    }

    private GymsMapFragment injectGymsMapFragment(GymsMapFragment instance) {
      de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
      app.gyms.SessionInjector.setAppSettings(instance, preferences.get());
      app.gyms.SessionInjector.setUserSession(instance, sessionStore2.get());
      de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(instance, jobQueue.get());
      return instance;
    }

    private de.lorletec.ui.auth.fragment.BaseRegisterFragment injectAuthScreen(de.lorletec.ui.auth.fragment.BaseRegisterFragment instance) {
      de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
      de.lorletec.ui.auth.fragment.LoginFragmentInjector.injectThemeManager(instance, tracker.get());
      de.lorletec.ui.auth.fragment.LoginFragmentInjector.injectGson(instance, gson.get());
      de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(instance, jobQueue.get());
      return instance;
    }

    private livestreams.ui.LivestreamsFragment injectCoverFragment(livestreams.ui.LivestreamsFragment instance) {
      de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
      livestreams.ui.LivestreamsFragmentInjector.setPrefs(instance, tracker3.get());
      livestreams.ui.LivestreamsFragmentInjector.setSession(instance, sessionStore2.get());
      de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(instance, jobQueue.get());
      return instance;
    }

    private de.lorletec.ui.profile.edit.training.BodyCompositionFragment injectTrainingEditView(de.lorletec.ui.profile.edit.training.BodyCompositionFragment instance) {
      de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
      SettingsFragmentInjector.injectUserSession(instance, preferences.get());
      SettingsFragmentInjector.injectUserRepository(instance, sessionStore2.get());
      de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(instance, jobQueue.get());
      return instance;
    }

    private app.plans.PlanCasesJob injectPlanCasesJob(app.plans.PlanCasesJob instance) {
      ResultJobInjector.setAuth(instance, authService.get());
      ResultJobInjector.setPrefs(instance, preferences.get());
      instance.settings = userSettings.get();
      instance.cacheManager = cacheManager.get();
      return instance;
    }

    private app.importui.ImportSelectDataFragment injectImportSelectDataFragment(app.importui.ImportSelectDataFragment instance) {
      app.importui.ImportSelectDataFragmentInjector.setImportSession(instance, tracker.get());
      app.importui.ImportSelectDataFragmentInjector.setUserRepo(instance, preferences.get());
      return instance;
    }

    private de.lorletec.ui.home.training.ExerciseHistoryController injectTrainingHomeFragment(de.lorletec.ui.home.training.ExerciseHistoryController instance) {
      de.lorletec.ui.home.training.ExerciseFieldSetter.setJob(instance, createBusManager());
      return instance;
    }

    private de.lorletec.ui.auth.fragment.LoginDialogFragment injectVerifyView(de.lorletec.ui.auth.fragment.LoginDialogFragment instance) {
      de.lorletec.ui.auth.fragment.FragmentThemeSetterAlt.setTheme(instance, sessionStore2.get());
      return instance;
    }

    private app.profile.magicline.AccountBalanceFragment injectAccountBalanceFragment(app.profile.magicline.AccountBalanceFragment instance) {
      de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
      SettingsFragmentInjector.injectUserSession(instance, preferences.get());
      SettingsFragmentInjector.injectUserRepository(instance, sessionStore2.get());
      de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(instance, jobQueue.get());
      return instance;
    }

    private de.lorletec.ui.home.community.CommunityTimelineDialog injectCommunityFragment(de.lorletec.ui.home.community.CommunityTimelineDialog instance) {
      de.lorletec.ui.home.community.CommunityFeedSetters.setSettings(instance, sessionStore2.get());
      return instance;
    }

    private de.lorletec.core.jobs.conversation.AiConversationJob injectAiConversationJob(de.lorletec.core.jobs.conversation.AiConversationJob instance) {
      de.lorletec.core.jobs.conversation.ConversationHealthProfileInjector.injectApi(instance, conversationApi.get());
      de.lorletec.core.jobs.conversation.ConversationHealthProfileInjector.injectHealthApi(instance, healthApiProvider.get());
      de.lorletec.core.jobs.conversation.ConversationHealthProfileInjector.injectProfileApi(instance, profileApi.get());
      de.lorletec.core.jobs.conversation.ConversationHealthProfileInjector.injectSettings(instance, sessionStore2.get());
      ResultJobInjector.setAuth(instance, authService.get());
      ResultJobInjector.setPrefs(instance, preferences.get());
      return instance;
    }

    private search.SearchFragment injectSearchFragment(search.SearchFragment instance) {
      de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
      search.SearchFragmentInjector.setProfileManager(instance, preferences.get());
      search.SearchFragmentInjector.setMediaHelper(instance, dateFormatterProvider.get());
      search.SearchFragmentInjector.setUserSession(instance, sessionStore2.get());
      search.SearchFragmentInjector.setAppConfig(instance, analytics4.get());
      search.SearchFragmentInjector.setAdsHelper(instance, tracker3.get());
      search.SearchFragmentInjector.setItemCache(instance, feedProvider.get());
      de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(instance, jobQueue.get());
      return instance;
    }

    private de.lorletec.ui.profile.edit.main.ProfileSettingsAdapter injectEditMainFragment(de.lorletec.ui.profile.edit.main.ProfileSettingsAdapter instance) {
      de.lorletec.ui.profile.edit.main.EditProfileMainSetters.setSettings(instance, sessionStore2.get());
      de.lorletec.ui.profile.edit.main.EditProfileMainSetters.setPrefs(instance, preferences.get());
      de.lorletec.ui.profile.edit.main.EditProfileMainSetters.setAuthDataStore(instance, accountStore.get());
      return instance;
    }

    private de.lorletec.core.jobs.profile.BankDataSyncJob injectBankDataSyncJob(de.lorletec.core.jobs.profile.BankDataSyncJob instance) {
      ResultJobInjector.setAuth(instance, authService.get());
      ResultJobInjector.setPrefs(instance, preferences.get());
      de.lorletec.core.jobs.profile.BankDataSyncJobInjector.setProfileApi(instance, profileApi.get());
      de.lorletec.core.jobs.profile.BankDataSyncJobInjector.setProjectApi(instance, projectApi.get());
      de.lorletec.core.jobs.profile.BankDataSyncJobInjector.setSettings(instance, sessionStore2.get());
      de.lorletec.core.jobs.profile.BankDataSyncJobInjector.setAuthDataStore(instance, accountStore.get());
      de.lorletec.core.jobs.profile.BankDataSyncJobInjector.setAuthService(instance, authService.get());
      return instance;
    }

    private de.lorletec.ui.home.community.CommunityFilterDialog injectCommunityFragment(de.lorletec.ui.home.community.CommunityFilterDialog instance) {
      de.lorletec.ui.home.community.CommunityListSetters.setSettings(instance, sessionStore2.get());
      return instance;
    }

    private de.lorletec.core.integrations.PolarJob injectPolarJob(de.lorletec.core.integrations.PolarJob instance) {
      de.lorletec.core.integrations.IntegrationsBasicInjector.setIntegrationsApi(instance, integrationsApi.get());
      de.lorletec.core.integrations.IntegrationsBasicInjector.setBackend(instance, fileStore.get());
      ResultJobInjector.setAuth(instance, authService.get());
      ResultJobInjector.setPrefs(instance, preferences.get());
      return instance;
    }

    private app.search.SearchFilterFragment injectSearchFilterFragment(app.search.SearchFilterFragment instance) {
      app.search.SearchFilterFragmentBinder.setEventHandler(instance, jobPresenter.get());
      app.search.SearchFilterFragmentBinder.setPremiumHelper(instance, tracker.get());
      de.lorletec.ui.base.EventBusFragmentInjector.setEventBus(instance, jobQueue.get());
      de.lorletec.ui.base.EventBusFragmentInjector.setJobManager(instance, preferences2.get());
      return instance;
    }

    private de.lorletec.ui.home.blocks.ai.AiComingSoonBlock injectAiBlock(de.lorletec.ui.home.blocks.ai.AiComingSoonBlock instance) {
      de.lorletec.ui.home.blocks.ai.AiAnalysisSetters.setPrefsDb(instance, fileStore.get());
      de.lorletec.ui.home.blocks.ai.AiAnalysisSetters.setSettings(instance, sessionStore2.get());
      de.lorletec.ui.home.blocks.ai.AiAnalysisSetters.setWebUtils(instance, tracker2.get());
      return instance;
    }

    private de.lorletec.ui.messages.MessengerFragment injectMessengerFragment(de.lorletec.ui.messages.MessengerFragment instance) {
      de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
      de.lorletec.ui.messages.MessengerFragmentInjector.setSessionStore(instance, preferences.get());
      de.lorletec.ui.messages.MessengerFragmentInjector.setConversationEventBus(instance, pusherManager.get());
      de.lorletec.ui.messages.MessengerFragmentInjector.setUserService(instance, sessionStore2.get());
      de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(instance, jobQueue.get());
      return instance;
    }

    private de.lorletec.ui.importData.blocks.AddCardioDialog injectAddCardioDialog(de.lorletec.ui.importData.blocks.AddCardioDialog instance) {
      de.lorletec.ui.importData.blocks.HomeFieldBinder.bindTarget(instance, sessionStore2.get());
      return instance;
    }

    private app.poi.PoiPopularTimesDialog injectPoiPopularTimesDialog(app.poi.PoiPopularTimesDialog instance) {
      app.poi.FieldAssigner.setValue(instance, sessionStore2.get());
      return instance;
    }

    private de.lorletec.ui.profile.edit.HrSensorSearchFragment injectProfileEditFragment(de.lorletec.ui.profile.edit.HrSensorSearchFragment instance) {
      de.lorletec.ui.profile.edit.ProfileFieldSetter.setSettings(instance, sessionStore2.get());
      return instance;
    }

    private app.profile.edit.IntegrationsAdapter injectIntegrationsAdapter(app.profile.edit.IntegrationsAdapter instance) {
      app.profile.edit.ProfileFieldSetter.assign(instance, fileStore.get());
      return instance;
    }

    private app.stream.LikeAction injectLikeAction(app.stream.LikeAction instance) {
      injectStreamAdapterMembers(instance);
      return instance;
    }

    private app.stream.StreamPresenter injectPlayerView(app.stream.StreamPresenter instance) {
      app.stream.StreamInjector.setTracker(instance, createApiPatchUtils());
      app.stream.StreamInjector.setPreferences(instance, jobQueue.get());
      app.stream.StreamInjector.setDatabase(instance, preferences2.get());
      app.stream.StreamInjector.setSettings(instance, preferences.get());
      app.stream.StreamInjector.setSyncState(instance, sessionStore2.get());
      app.stream.StreamInjector.setLogger(instance, feedProvider.get());
      app.stream.StreamInjector.setSession(instance, prettyTimeFormatter.get());
      return instance;
    }

    private de.lorletec.core.jobs.profile.GetBlockedUsersJob injectProfileFetchJob(de.lorletec.core.jobs.profile.GetBlockedUsersJob instance) {
      BaseJobInjector.setBus(instance, jobQueue.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
      AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      de.lorletec.core.jobs.profile.GetBlockedUsersJobInjector.injectProfileService(instance, profileService.get());
      return instance;
    }

    private de.lorletec.core.integrations.MilonJob injectIntegrationJob(de.lorletec.core.integrations.MilonJob instance) {
      ResultJobInjector.setPrefs(instance, preferences.get());
      ResultJobInjector.setAuth(instance, authService.get());
      de.lorletec.core.integrations.IntegrationsSourceInjector.setBackend(instance, fileStore.get());
      de.lorletec.core.integrations.IntegrationsSourceInjector.setIntegrationsApi(instance, integrationsApi.get());
      de.lorletec.core.integrations.IntegrationsSourceInjector.setSettings(instance, sessionStore2.get());
      return instance;
    }

    private de.lorletec.core.jobs.auth.LoginJob2 injectIoJob(de.lorletec.core.jobs.auth.LoginJob2 instance) {
      ResultJobInjector.setPrefs(instance, preferences.get());
      ResultJobInjector.setAuth(instance, authService.get());
      de.lorletec.core.jobs.auth.AuthJobInjector.setProvider(instance, clockFactory);
      de.lorletec.core.jobs.auth.AuthJobInjector.setHandler(instance, accountStore.get());
      de.lorletec.core.jobs.auth.AuthJobInjector.setAuthServiceFitness(instance, authServiceFitness.get());
      de.lorletec.core.jobs.auth.AuthJobInjector.setAuthService(instance, authService.get());
      de.lorletec.core.jobs.auth.AuthJobInjector.setTracker(instance, cacheManager.get());
      de.lorletec.core.jobs.auth.AuthJobInjector.setPoiApi(instance, poiApi.get());
      de.lorletec.core.jobs.auth.AuthJobInjector.setProfileApi(instance, profileApi.get());
      de.lorletec.core.jobs.auth.AuthJobInjector.setProjectApi(instance, projectApi.get());
      de.lorletec.core.jobs.auth.AuthJobInjector.setSettings(instance, sessionStore2.get());
      de.lorletec.core.jobs.auth.AuthJobInjector.setListener(instance, settingsManager.get());
      return instance;
    }

    private de.lorletec.core.jobs.profile.EditProfileJob injectProfileJob(de.lorletec.core.jobs.profile.EditProfileJob instance) {
      ResultJobInjector.setPrefs(instance, preferences.get());
      ResultJobInjector.setAuth(instance, authService.get());
      de.lorletec.core.jobs.profile.ProfileApiUtilsSettingsInjector.setProfileApi(instance, profileApi.get());
      de.lorletec.core.jobs.profile.ProfileApiUtilsSettingsInjector.setApiUtils(instance, createApiPatchUtils());
      de.lorletec.core.jobs.profile.ProfileApiUtilsSettingsInjector.setSettings(instance, sessionStore2.get());
      return instance;
    }

    private de.lorletec.core.jobs.ai.AiMealJob injectAiMealJob(de.lorletec.core.jobs.ai.AiMealJob instance) {
      ResultJobInjector.setPrefs(instance, preferences.get());
      ResultJobInjector.setAuth(instance, authService.get());
      de.lorletec.core.jobs.ai.ActivityJobInjector.setActivityApi(instance, activityApi.get());
      de.lorletec.core.jobs.ai.ActivityJobInjector.setProvider(instance, gson);
      de.lorletec.core.jobs.ai.ActivityJobInjector.setSettings(instance, sessionStore2.get());
      return instance;
    }

    // These two jobs declare no members of their own; only the base job's prefs and auth are set.
    private app.jobs.DefaultApiJob injectDefaultApiJob(app.jobs.DefaultApiJob instance) {
      ResultJobInjector.setPrefs(instance, preferences.get());
      ResultJobInjector.setAuth(instance, authService.get());
      return instance;
    }

    private de.lorletec.core.jobs.project.ProjectUnitJob injectProjectUnitJob(de.lorletec.core.jobs.project.ProjectUnitJob instance) {
      ResultJobInjector.setPrefs(instance, preferences.get());
      ResultJobInjector.setAuth(instance, authService.get());
      return instance;
    }

    // RecyclerExoPlayer declares no injected members.
    private app.player3.RecyclerExoPlayer injectRecyclerExoPlayer(app.player3.RecyclerExoPlayer instance) {
      return instance;
    }

    // The classes below inject themselves and had no handler of their own.
    private de.lorletec.ui.profile.edit.training.TrainingTrainingFragment injectTrainingFragment(de.lorletec.ui.profile.edit.training.TrainingTrainingFragment instance) {
      de.lorletec.ui.base.EventBusViewFragmentInjector.setEventBus(instance, jobQueue.get());
      de.lorletec.ui.base.BaseBindingInjector.injectPreferences(instance, preferences2.get());
      de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectUserSession(instance, preferences.get());
      de.lorletec.ui.profile.edit.SettingsFragmentInjector.injectUserRepository(instance, sessionStore2.get());
      return instance;
    }

    private app.profile.adapter.ProfileRatingsAdapter injectProfileRatingsAdapter(app.profile.adapter.ProfileRatingsAdapter instance) {
      injectStreamAdapterMembers(instance);
      return instance;
    }

    private app.vacation.ui.PartnersSection injectPartnersSection(app.vacation.ui.PartnersSection instance) {
      app.vacation.ui.VacationBindings.assignHandler(instance, createBusManager());
      return instance;
    }
}

}
