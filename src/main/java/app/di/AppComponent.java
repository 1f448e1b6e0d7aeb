/*
 * Declares the entry point through which objects the app does not construct itself receive their
 * dependencies: activities, fragments, dialogs, adapters, services, workers, background jobs and
 * the application class. A caller first builds an instance through the nested Factory, passing a
 * Context, a LifecycleOwner and Resources. It then hands an already-constructed object to the
 * matching inject overload, so that object's members are supplied before it uses them. The
 * overloads share no state with one another and differ only in parameter type. Java picks which
 * one runs at compile time from the argument's declared type, not from its runtime class.
 */
package app.di;

import android.content.Context;
import android.content.res.Resources;


import de.cyvifen.ui.CardioCoockpitActivity;
import de.brisarex.work.DownloadDataWorker;
import de.tornevia.CustomTabMainActivity;
import de.lorletec.LorleTecApp;
import de.lorletec.api.job.ActivateCouponQrWorkerJob;
import de.lorletec.api.job.PayWithMobileWorkerJob;
import de.lorletec.api.job.PoiCheckoutWorkerJob;
import de.lorletec.api.job.SendBeaconDataWorkerJob;
import de.lorletec.api.job.SolariumQrWorkerJob;
import de.lorletec.beacons.BleBeaconsService;
import de.lorletec.beacons.ui.SearchHrActivity;
import de.lorletec.core.jobs.activity.GetActivityByIdJob;
import de.lorletec.core.jobs.event.GetMibenixEventListJob;
import de.lorletec.core.jobs.event.GetPhotomissionsJob;
import de.lorletec.core.jobs.news.GetNewsByIdJob;
import de.lorletec.core.jobs.poi.GetPoiListGeneralJob;
import de.lorletec.core.jobs.profile.GetPoiMembersJob;
import de.lorletec.core.jobs.profile.GetProfessionalProfilesListJob;
import de.lorletec.core.jobs.profile.GetUserPhotos;
import de.lorletec.core.notifications.FCMService;
import de.lorletec.core.notifications.NotificationActionsBroadcast;
import de.lorletec.core.notifications.RegisterDeviceForPNsJob;
import de.lorletec.core.service.ImageUploadService;
import de.lorletec.core.service.VideoUploadService;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.ServiceDetailsActivity;
import de.lorletec.ui.ai.ProfessionalProgramsActivity;
import de.lorletec.ui.auth.CompleteProfileActivity;
import de.lorletec.ui.auth.RegisterActivity;
import de.lorletec.ui.base.MapActivity;
import de.lorletec.ui.base.ShareActivity;
import de.lorletec.ui.base.SimpleTextActivity;
import de.lorletec.ui.base.SingleFragmentActivityNew;
import de.lorletec.ui.comments.CommentsActivity;
import de.lorletec.ui.comments.CommentsAdapter;
import de.lorletec.ui.dialog.MultiSelectListDialog;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.gyms.courses.CourseDetailsActivity;
import de.lorletec.ui.gyms.courses.CoursesScheduleActivity;
import de.lorletec.ui.gyms.filter.SearchFilterActivity;
import de.lorletec.ui.home.blocks.ai.AiProgressActivity;
import de.lorletec.ui.home.blocks.ai.AiScanMealActivity;
import de.lorletec.ui.home.bodycheck.BodycheckDetailActivity;
import de.lorletec.ui.image.GalleryActivity;
import de.lorletec.ui.image.MediasActivity;
import de.lorletec.ui.image.PhotosActivity;
import de.lorletec.ui.importData.ImportActivity;
import de.lorletec.ui.importData.work.ImportDataWorker;
import de.lorletec.ui.importData.work.ImportDataWorkerPeriodic;
import de.lorletec.ui.intro.IntroActivity;
import de.lorletec.ui.livestreams.LivestreamDetailActivity;
import de.lorletec.ui.livestreams.LivestreamsFilterActivity;
import de.lorletec.ui.livestreams.LivestreamsListActivity;
import de.lorletec.ui.livestreams.adapters.LivestreamsUsersAdapter;
import de.lorletec.ui.magazine.MagazineDetailsActivity;
import de.lorletec.ui.messages.ChatActivity;
import de.lorletec.ui.messages.VideoChat;
import de.lorletec.ui.messages.adapters.ConversationAdapter;
import de.lorletec.ui.messages.adapters.GroupCreateAdapter;
import de.lorletec.ui.messages.adapters.MemberSelectionAdapter;
import de.lorletec.ui.notifications.NotificationsActivity;
import de.lorletec.ui.notifications.NotificationsAdapter;
import de.lorletec.ui.playlists.PlaylistsDetailsActivity;
import de.lorletec.ui.profile.EditVacationActivity;
import de.lorletec.ui.profile.ExportPersonalDataActivity;
import de.lorletec.ui.profile.ProfileActivitiesAdapter;
import de.lorletec.ui.profile.ProfileActivity;
import de.lorletec.ui.profile.ProfilesActivity;
import de.lorletec.ui.profile.SelectPoiActivity;
import de.lorletec.ui.profile.TrainTogetherActivity;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;
import de.lorletec.ui.profile.multimember.MultimemberActivity;
import de.lorletec.ui.rate.RateDetailActivity;
import de.lorletec.ui.routine.RoutineCategoryDetailActivity;
import de.lorletec.ui.routine.RoutinePostDetailActivity;
import de.lorletec.ui.search.adapters.SearchAdapter;
import de.lorletec.ui.subscriptions.CalculateActivity;
import de.lorletec.ui.subscriptions.FnSubActivity;
import de.lorletec.ui.tags.TagsSearchNewActivity;
import de.lorletec.ui.videos.FullScreenPlayerActivity;
import de.lorletec.ui.videos.VideoActivity;
import de.lorletec.ui.videos.VideoAdapter;
import de.lorletec.ui.view.YouTubeActivity;
import de.lorletec.ui.webview.WebViewActivity;
import de.lorletec.ui.wod.WodsDetailsActivity;
import de.lorletec.ui.workouts.WOActivity;
import de.lorletec.ui.woym.WOYM2Activity;
import de.lorletec.ui.woym.WOYMActivity;
import de.lorletec.ui.woym.WOYMCameraActivity;
import de.lorletec.ui.woym.WOYMDetailActivity;






/**
 * The javax.inject Singleton scope ties singleton-scoped values to one instance of this component.
 * Two components built through the Factory would each have their own copies. The app therefore has
 * to keep and reuse a single component instance for such a value to be one object across all the
 * targets listed below.
 */
@javax.inject.Singleton
public interface AppComponent {

    /**
     * This is the only way this interface declares for obtaining a component. It has to run before
     * any inject overload is called, because every inject method exists only on a component
     * instance.
     */
    interface Factory {
        /**
         * The three parameters have different types, so swapping arguments fails to compile. The
         * caller still chooses which objects to pass: an application Context and an activity
         * Context, for example, have different lifetimes, and the graph works with whichever one
         * it receives.
         */
        AppComponent create(Context context, androidx.lifecycle.LifecycleOwner lifecycle, Resources resources);
    }


    /**
     * The Android framework creates activities, so they cannot be built by the graph with
     * constructor arguments. The instance is passed here after construction. Call this before the
     * activity reads any injected field, because until then such a field still holds its default
     * value.
     */
    void inject(YouTubeActivity activity);

    void inject(AiScanMealActivity activity);

    /**
     * Jobs follow the same pattern as screens. The caller creates the job object and then asks the
     * component to fill it, so a job constructed without this call runs without the members it
     * expects.
     */
    void inject(de.lorletec.core.jobs.profile.EmptyProfileJob job);

    void inject(de.lorletec.core.jobs.poi.SetPoiFavoriteJob job);

    /**
     * Every activity target needs its own line. An activity type without an overload can only be
     * passed if it extends a listed type, and then the component sees it only as that supertype.
     */
    void inject(SimpleTextActivity activity);

    void inject(de.lorletec.core.jobs.profile.ConversationMessageJob job);

    void inject(de.lorletec.core.jobs.auth.LoginJob job);

    void inject(RateDetailActivity activity);

    void inject(GalleryActivity activity);

    /**
     * Adapters are plain objects rather than Android components, yet they are injected through the
     * component too. Whoever creates the adapter must hold a component reference and call this
     * right after construction, before binding any views.
     */
    void inject(VideoAdapter adapter);

    void inject(de.lorletec.ui.profile.edit.PrivacySettingsFragment target);

    /**
     * Services are instantiated by the platform, so members are supplied through this call instead
     * of a constructor. It needs to run before the service starts handling work.
     */
    void inject(ImageUploadService service);

    void inject(WOActivity activity);

    void inject(NotificationsAdapter adapter);

    /**
     * A fully qualified parameter type behaves exactly like an imported one; the package is
     * spelled out rather than added to the import list. This matters when two targets share a
     * simple name, because only one of them can be imported.
     */
    void inject(app.util2.WebEventBridge target);

    void inject(de.lorletec.core.jobs.poi.PoiListJob job);

    void inject(de.lorletec.core.jobs.livestreams.JoinLeaveLivestreamJob job);

    void inject(de.lorletec.core.jobs.profile.LastWorkoutJob job);

    void inject(de.lorletec.ui.dialog.CookieSettingsDialogFragment dialog);

    void inject(TrainTogetherActivity activity);

    void inject(de.lorletec.core.jobs.profile.ConversationMessagesJob job);

    void inject(de.lorletec.core.jobs.livestreams.SendLivestreamHrJob job);

    void inject(de.lorletec.core.jobs.profile.UnblockUserJob job);

    void inject(de.lorletec.ui.home.bodycheck.BodycheckAiDialog target);

    void inject(ServiceDetailsActivity activity);

    void inject(de.lorletec.core.jobs.profile.ProfileUpdateJob2 job);

    void inject(SelectPoiActivity activity);

    void inject(ShareActivity activity);

    /**
     * This profile MibenixJob and the event MibenixJob further down share a simple name but are
     * distinct classes, so they are separate overloads. A call binds to one or the other according
     * to which class the argument's declared type is.
     */
    void inject(de.lorletec.core.jobs.profile.MibenixJob job);

    /**
     * The messaging service is created by the platform whenever messages arrive. Its members
     * therefore come from this call, which must come before the service handles a message or a new
     * token.
     */
    void inject(FCMService service);

    void inject(de.lorletec.core.jobs.profile.LoadScoringJob job);

    void inject(de.lorletec.ui.gyms.courses.CoursesFragment target);

    void inject(de.lorletec.core.jobs.category.PoiCategoriesJob job);

    void inject(de.lorletec.ui.profile.edit.training.BodyDataFragment target);

    void inject(de.lorletec.core.jobs.profile.FollowersJob job);

    void inject(de.lorletec.ui.importData.blocks.AddCardioDialog target);

    void inject(de.lorletec.core.jobs.conversation.ConversationListJob job);

    /**
     * WorkManager constructs workers itself and creates a new worker instance for each run. This
     * call has to run inside the periodic worker on every run, not just once when the work is
     * scheduled.
     */
    void inject(ImportDataWorkerPeriodic worker);

    void inject(de.lorletec.core.jobs.privacy.UserDataExportJob job);

    void inject(de.lorletec.core.jobs.profile.UserMediasJob job);

    void inject(de.lorletec.core.jobs.profile.ProfileSearchJob job);

    void inject(de.lorletec.core.jobs.profile.MembershipStatusJob job);

    void inject(de.lorletec.core.jobs.profile.ProfileLoadJob job);

    void inject(app.profile2.TrainTogetherFilterDialog target);

    void inject(de.lorletec.ui.webview.WebViewFragment target);

    /**
     * Passing a reference declared as a broader type, such as Fragment or a shared base listed
     * here, selects a different overload or fails to compile. Declare or cast the argument as this
     * concrete dialog type so that this overload is the one chosen.
     */
    void inject(de.lorletec.ui.auth.fragment.RegisterDialogFragment fragment);

    void inject(WodsDetailsActivity activity);

    void inject(AiProgressActivity activity);

    void inject(VideoUploadService service);

    void inject(de.lorletec.ui.woym.WhatsOnYourMindFragment target);

    void inject(ImportActivity activity);

    void inject(de.lorletec.core.jobs.conversation.ConversationReadJob job);

    void inject(de.lorletec.core.jobs.profile.DataExportJob2 job);

    void inject(de.lorletec.ui.profile.edit.training.TrainingHistoryFragment target);

    void inject(ActivateCouponQrWorkerJob worker);

    void inject(de.lorletec.core.jobs.profile.FenbeviaJob job);

    void inject(de.lorletec.core.jobs.profile.QueryAutoSuggestJob job);

    void inject(de.lorletec.core.jobs.profile.ProfileSyncJob job);

    /**
     * The application object is also a members-injection target. If the application class is
     * itself what builds the component through the Factory, it must finish create before calling
     * this on itself.
     */
    void inject(LorleTecApp app);

    void inject(de.lorletec.core.jobs.vacations.GetVacationPostsJob job);

    void inject(de.lorletec.core.jobs.profile.MembershipMembersJob job);

    void inject(de.lorletec.core.jobs.profile.ProfileUpdateJob job);

    void inject(VideoActivity activity);

    void inject(SolariumQrWorkerJob worker);

    void inject(de.lorletec.ui.profile.edit.training.BeforeAfterPhotosFragment target);

    void inject(app.gyms.GymsMapFragment target);

    void inject(de.lorletec.core.jobs.profile.CountUserVideosJob job);

    void inject(GetPhotomissionsJob job);

    void inject(de.lorletec.ui.profile.edit.CommunitySettingsFragment target);

    /**
     * Overloads are resolved by the argument's static type. A registration fragment that extends
     * this base but has no overload of its own binds here, and the component then sees it only as
     * a BaseRegisterFragment.
     */
    void inject(de.lorletec.ui.auth.fragment.BaseRegisterFragment fragment);

    void inject(IntroActivity activity);

    void inject(de.lorletec.api.job.CheckinStatsJob job);

    void inject(de.lorletec.core.jobs.profile.VideoUploadJob job);

    void inject(app.poi.PoiPopularTimesDialog target);

    void inject(de.lorletec.api.job.VerifyCalculateSubscriptionJob job);

    void inject(de.lorletec.core.jobs.conversation.ConversationMembersJob job);

    /**
     * A player is an ordinary object, not a framework component. Code that creates one therefore
     * needs access to the component and must call this before the player is used.
     */
    void inject(app.player.Player target);

    void inject(de.lorletec.core.jobs.auth.RegisterJob job);

    void inject(de.lorletec.core.integrations.ActivitySyncJob target);

    void inject(de.lorletec.ui.profile.ProfileView target);

    /**
     * This and ProfileFeedFragment2 further down are separate types with separate overloads. If
     * one extends the other, an argument declared as the subclass selects the subclass overload,
     * because Java prefers the most specific applicable parameter type.
     */
    void inject(ui.profile.feed.ProfileFeedFragment target);

    void inject(de.lorletec.core.jobs.profile.UpdateAvatarJob job);

    void inject(de.lorletec.core.jobs.profile.TrainTogetherJob job);

    void inject(de.lorletec.ui.profile.edit.BlockedUsersFragment target);

    void inject(de.lorletec.core.jobs.activity.ActivityJob job);

    void inject(livestreams.ui.LivestreamsFragment target);

    void inject(PayWithMobileWorkerJob worker);

    void inject(app.gyms.GymLocationsFragment2 target);

    void inject(de.lorletec.ui.profile.edit.training.BodyCompositionFragment target);

    void inject(de.lorletec.core.jobs.user.ChangeEmailJob job);

    void inject(de.lorletec.core.jobs.auth.LinkAccountsJob job);

    void inject(de.lorletec.core.jobs.routines.RoutinesResetJob job);

    void inject(app.typeconverters.FirstListConverter target);

    void inject(WOYMActivity activity);

    void inject(de.lorletec.core.jobs.event.NewsEventsJob job);

    void inject(de.lorletec.core.jobs.profile.EditProfileJob job);

    void inject(de.lorletec.core.jobs.profile.GetContactDataJob job);

    void inject(WebViewActivity activity);

    void inject(WOYMCameraActivity activity);

    void inject(app.plans.PlanCasesJob target);

    void inject(TagsSearchNewActivity activity);

    void inject(app.profile.edit.IntegrationsAdapter target);

    void inject(cynetec.CyneTecFragment target);

    void inject(CoursesScheduleActivity activity);

    void inject(ui.profile.feed.ProfileInfoFragment target);

    void inject(de.lorletec.core.jobs.conversation.ConversationLeaveJob job);

    void inject(de.lorletec.core.jobs.project.ProjectServicesJob job);

    void inject(app.importui.ImportSelectDataFragment target);

    void inject(app.profile.adapter.HomeStreamAdapter target);

    void inject(CardioCoockpitActivity activity);

    void inject(LivestreamDetailActivity activity);

    void inject(de.lorletec.ui.auth.fragment.RegisterLucyFragment fragment);

    void inject(de.lorletec.ui.home.training.ExerciseHistoryController target);

    void inject(de.lorletec.ui.auth.fragment.LoginDialogFragment fragment);

    /**
     * If other job types extend this one without their own overload, calls with them still compile
     * and bind here. The component then sees them only as a DefaultApiJob, whatever their real
     * class.
     */
    void inject(app.jobs.DefaultApiJob target);

    void inject(app.profile.magicline.AccountBalanceFragment target);

    void inject(de.lorletec.core.jobs.course.WaitingListJob job);

    void inject(de.lorletec.core.jobs.activity.StreamJob job);

    void inject(ExportPersonalDataActivity activity);

    void inject(de.lorletec.core.jobs.project.CoursesExistJob job);

    void inject(de.lorletec.core.jobs.profile.GetMembershipJob job);

    void inject(EditVacationActivity activity);

    void inject(de.lorletec.core.jobs.profile.GetProfileEventsJob job);

    void inject(NotificationsActivity activity);

    void inject(app.stream.StreamPresenter target);

    void inject(ui.profile.feed.ServicesFeedFragment target);

    void inject(de.lorletec.core.jobs.profile.ProfileSearchJob2 job);

    void inject(de.lorletec.ui.home.community.CommunityTimelineDialog target);

    /**
     * The platform creates the beacon scanning service. Its injected members are only available
     * after this call, so it belongs at the start of the service's lifecycle, ahead of any
     * scanning work.
     */
    void inject(BleBeaconsService service);

    void inject(de.lorletec.core.jobs.event.WodPhotoUploadJob job);

    void inject(GetMibenixEventListJob job);

    void inject(de.lorletec.core.jobs.conversation.AiConversationJob job);

    void inject(MultimemberActivity activity);

    void inject(de.lorletec.core.jobs.profile.QueryFriendsJob job);

    /**
     * Targets outside the main package hierarchy are accepted the same way. The interface must be
     * able to see each parameter type at compile time, so a target class here has to be public or
     * live in package app.di.
     */
    void inject(de.brivilix.ui.TTLockDialog target);

    void inject(app.deeplink2.MainDeepLinkHandler target);

    void inject(de.lorletec.ui.webview.WebViewDialogFragment target);

    void inject(app.profile.magicline.PendingChangesFragment target);

    void inject(de.lorletec.ui.profile.edit.membership.MembershipSuspensionsFragment target);

    void inject(CustomTabMainActivity activity);

    void inject(de.lorletec.ui.home.YearInReviewFragment target);

    void inject(ConversationAdapter adapter);

    void inject(MapActivity activity);

    void inject(de.lorletec.ui.webview.WebViewBottomDialogFragment target);

    void inject(ui.profile.feed.WebTabPage target);

    void inject(ui.profile.feed.BaseFeedFragment target);

    void inject(de.lorletec.ui.auth.fragment.RegisterSelectFragment2 fragment);

    void inject(de.lorletec.ui.profile.edit.ShopSettingsFragment target);

    void inject(de.lorletec.ui.profile.edit.membership.MembershipProFragment target);

    void inject(app.setters.MagazineFragment target);

    void inject(de.lorletec.ui.dialog.AskEmailDialogFragment dialog);

    /**
     * LoginJob2 is a separate type from LoginJob above, and each has its own line. If one of these
     * lines were removed, calls with that type would bind to a listed supertype or stop compiling.
     */
    void inject(de.lorletec.core.jobs.auth.LoginJob2 job);

    void inject(de.lorletec.core.jobs.ai.AiMealJob job);

    void inject(LivestreamsUsersAdapter adapter);

    void inject(search.SearchFragment target);

    void inject(de.lorletec.ui.profile.edit.main.ProfileSettingsAdapter target);

    void inject(de.lorletec.core.jobs.routines.RoutineRemindersJob job);

    void inject(de.lorletec.core.jobs.auth.FacebookLoginJob job);

    void inject(de.lorletec.core.jobs.profile.BlockUserJob job);

    void inject(de.lorletec.core.jobs.media.GetMediaJob job);

    void inject(app.player3.RecyclerExoPlayer target);

    void inject(de.lorletec.ui.profile.edit.training.EssentialsFragment target);

    void inject(ProfileActivitiesAdapter adapter);

    void inject(de.lorletec.core.jobs.profile.BankDataSyncJob job);

    void inject(de.lorletec.ui.dialog.InformationDialogFragment dialog);

    void inject(woym.WoymEditAdapter target);

    void inject(de.lorletec.ui.home.community.CommunityFilterDialog target);

    void inject(de.lorletec.ui.profile.edit.ChangePasswordFragment target);

    void inject(ChatActivity activity);

    void inject(de.lorletec.ui.auth.fragment.PasswordRecoveryDialog fragment);

    void inject(de.lorletec.core.integrations.PolarJob target);

    void inject(de.lorletec.core.jobs.ai.AiTrainingNutritionAdjustJob job);

    void inject(app.auth.AuthRequestJob target);

    void inject(de.lorletec.core.jobs.poi.PoiPopularTimesJob job);

    void inject(de.lorletec.core.jobs.poi.PoiDetailJob job);
    void inject(de.lorletec.core.jobs.poi.LucyAuthJob job);

    void inject(de.lorletec.core.jobs.category.CategorySectionsJob job);

    void inject(app.binding.StepsDetailsFragment target);

    void inject(GymDetailsActivity activity);

    void inject(de.lorletec.core.integrations.StepsLoadJob target);

    void inject(app.photos.OwnPhotosFragment target);

    void inject(app.ralvevex.RalveVexFragment target);

    void inject(app.search.SearchFilterFragment target);

    void inject(app.stream.LikeAction target);

    /**
     * The fragment and the ChangeEmailJob it may run are different objects with their own
     * overloads. Injecting the fragment does not inject any job it creates, so that job needs its
     * own call.
     */
    void inject(de.lorletec.ui.profile.edit.ChangeEmailFragment target);

    void inject(EditProfileActivity activity);

    void inject(de.lorletec.core.jobs.vacations.GetVacationJob job);

    void inject(app.gyms.GymLocationsFragment target);

    void inject(de.lorletec.core.jobs.offers.GetOffersJob job);

    void inject(GetActivityByIdJob job);

    void inject(de.lorletec.core.jobs.user.ChangePasswordJob job);

    void inject(app.chat2.ConversationAdapter2 target);

    void inject(LivestreamsListActivity activity);

    void inject(de.lorletec.ui.home.HomeFragment target);

    /**
     * Worker jobs from the api job package are injected like the core jobs. The parameter name
     * differs from other lines, but only the parameter type takes part in overload selection, so
     * the name has no effect.
     */
    void inject(PoiCheckoutWorkerJob worker);

    void inject(de.lorletec.api.job.SportActivityJob job);

    void inject(de.lorletec.ui.home.blocks.ai.AiComingSoonBlock target);

    void inject(de.lorletec.core.jobs.news.NewsListJob job);

    void inject(de.lorletec.core.jobs.livestreams.GetLivestreamsJob job);

    void inject(BodycheckDetailActivity activity);

    void inject(de.lorletec.core.jobs.auth.RegisterJob2 job);

    void inject(de.lorletec.core.jobs.project.ProjectUnitJob job);

    void inject(de.lorletec.core.jobs.news.GetNewsJob job);

    void inject(de.lorletec.core.jobs.poi.FavoritedPoisJob job);

    void inject(de.lorletec.core.jobs.course.BookingJob job);

    void inject(CourseDetailsActivity activity);

    void inject(de.lorletec.core.jobs.profile.EgymLoginBodycheckJob job);

    void inject(WOYMDetailActivity activity);

    void inject(de.lorletec.ui.messages.MessengerFragment target);

    void inject(de.lorletec.core.jobs.activity.UpdateCommentJob job);

    void inject(de.lorletec.core.jobs.exercises.CompletedExercisesJob job);

    void inject(de.lorletec.core.jobs.vacations.UpdateVacationJob job);

    void inject(RoutinePostDetailActivity activity);

    void inject(RegisterActivity activity);

    void inject(GetProfessionalProfilesListJob job);

    void inject(ui.profile.feed.EventsFeedFragment target);

    void inject(shop.ShopProductLoader target);

    void inject(de.lorletec.ui.notifications.NotificationsFragment target);

    void inject(de.lorletec.core.jobs.playlists.GetPlaylistsJob job);

    void inject(GetPoiListGeneralJob job);

    /**
     * When an argument's static type fits several overloads through inheritance, Java picks the
     * most specific one. If two matching parameter types are unrelated, the call is ambiguous and
     * does not compile, so a cast to one of them is needed.
     */
    void inject(de.lorletec.core.jobs.poi.PoiBaseJob job);

    void inject(app.adapter.MembersAdapter target);

    void inject(de.lorletec.core.jobs.event.MibenixJob job);

    /**
     * The system can create a fresh receiver instance for a broadcast, such as when the receiver
     * is registered in the manifest. In that case the call has to repeat inside each delivery,
     * before the receiver uses any injected member.
     */
    void inject(NotificationActionsBroadcast receiver);

    void inject(FullScreenPlayerActivity activity);

    void inject(RegisterDeviceForPNsJob job);

    void inject(GetPoiMembersJob job);

    void inject(ProfilesActivity activity);

    void inject(LivestreamsFilterActivity activity);

    void inject(MagazineDetailsActivity activity);

    void inject(app.profile.edit.BlockedUsersAdapter target);

    void inject(de.lorletec.ui.dialog.MagiclineReferralFragment dialog);

    void inject(de.lorletec.ui.home.HomeTrainingFragment target);

    void inject(de.lorletec.core.jobs.advert.AdJob job);

    void inject(de.lorletec.core.jobs.course.TicketsCountJob job);

    void inject(de.lorletec.core.jobs.profile.DataExportJob job);

    void inject(app.profile.magicline.SyncErrorsFragment target);

    void inject(de.lorletec.ui.profile.edit.training.MuscleDistributionFragment target);

    void inject(de.lorletec.ui.profile.edit.HrSensorSearchFragment target);

    void inject(app.profile.edit.PrivacyAdapter target);

    void inject(de.lorletec.core.jobs.conversation.ConversationInviteJob job);

    void inject(de.lorletec.ui.professionals.BuyProSubscriptionDialog target);

    void inject(de.lorletec.ui.profile.multimember.MultimemberAddFragment target);

    void inject(de.lorletec.core.jobs.profile.FollowingJob job);

    void inject(de.lorletec.core.jobs.profile.MediaUploadJob job);

    void inject(de.lorletec.core.jobs.conversation.ConversationInvitationJob job);

    void inject(MemberSelectionAdapter adapter);

    void inject(de.lorletec.ui.dialog.EgymWellpassFragment dialog);

    void inject(de.lorletec.ui.dialog.EgymLoginDialogFragment dialog);

    void inject(de.lorletec.core.jobs.activity.AttendsListJob job);

    void inject(ProfileActivity activity);

    void inject(de.lorletec.core.jobs.poi.GeocodeCountryJob job);

    void inject(de.lorletec.core.jobs.vacations.VacationActionJob job);

    void inject(RoutineCategoryDetailActivity activity);

    void inject(de.lorletec.core.jobs.activity.RateActivityJob job);

    /**
     * A second feed fragment type. It gets its own overload so that its own declared type, rather
     * than only a shared base, is what the component receives.
     */
    void inject(ui.profile.feed.ProfileFeedFragment2 target);

    void inject(PhotosActivity activity);

    void inject(app.ui.shop.ShopScreenFragment target);

    void inject(de.lorletec.core.jobs.profile.ProfileInviteJob job);

    void inject(MediasActivity activity);

    /**
     * A dialog restored by the fragment manager after a configuration change or process recreation
     * is a new instance. Injection therefore has to run in the dialog's own lifecycle, not only at
     * the place where it was first shown.
     */
    void inject(MultiSelectListDialog dialog);

    void inject(de.lorletec.core.jobs.conversation.ConversationMuteJob job);

    void inject(app.ui.shop.ShopWebFragment target);

    void inject(PlaylistsDetailsActivity activity);

    void inject(VideoChat videoChat);

    void inject(SendBeaconDataWorkerJob worker);

    void inject(de.lorletec.core.jobs.profile.MemberGroupsSyncJob job);

    void inject(de.lorletec.core.jobs.ai.TrainOnboardingJob job);

    void inject(de.lorletec.ui.professionals.SwitchProfessionalsFragment target);

    void inject(de.lorletec.core.jobs.conversation.ConversationLoadJob job);

    void inject(de.lorletec.core.jobs.ds.DsPlaylistLeaveJoinJob job);

    void inject(de.lorletec.ui.profile.edit.BankDataFragment target);

    void inject(de.lorletec.core.integrations.MilonJob target);

    void inject(app.partners.ProfessionalsFilterDialog target);

    void inject(de.lorletec.core.jobs.profile.stream.CreateStatusJob job);

    void inject(de.lorletec.core.jobs.conversation.ConversationStatusJob job);

    void inject(CalculateActivity activity);

    void inject(de.lorletec.core.jobs.vacations.DeleteVacationJob job);

    void inject(de.lorletec.core.jobs.activity.DeleteActivityJob job);

    void inject(de.lorletec.core.jobs.profile.ProfileStreamJob2 job);

    void inject(GetNewsByIdJob job);

    void inject(de.lorletec.core.jobs.profile.stream.StreamCommentsJob job);

    /**
     * As with the other activities, call inject before reading injected members. An activity
     * recreated after a rotation is a new object and needs the call again.
     */
    void inject(MainActivity activity);

    void inject(app.mibenix.MibenixPageFragment target);

    void inject(de.lorletec.ui.messages.SupportMessengerFragment target);

    void inject(de.lorletec.core.jobs.profile.GetBlockedUsersJob job);

    void inject(de.lorletec.core.jobs.profile.CountUserPhotosJob job);

    void inject(de.lorletec.core.jobs.poi.PoiPhotoListJob job);

    void inject(de.lorletec.core.jobs.profile.AvatarDeleteJob job);

    void inject(SearchAdapter adapter);

    void inject(app.mibenix.AvatarListAdapter target);

    void inject(app.inject.PendingChangesJob target);

    void inject(de.lorletec.core.jobs.profile.BodyMeasurementJob job);

    void inject(de.lorletec.core.jobs.profile.ChangeProfessionalProjectJob job);

    void inject(de.lorletec.core.jobs.poi.SearchPoiTitlesJob job);

    void inject(de.lorletec.core.jobs.profile.DefaultProfileJob job);

    void inject(de.lorletec.ui.auth.fragment.LinkAccountsDialogFragment fragment);

    void inject(FnSubActivity activity);

    void inject(de.lorletec.core.jobs.vacations.VacationAppointmentsJob job);

    void inject(membership.MembershipAdapter target);

    void inject(de.lorletec.ui.home.HomeCommunityFragment target);

    /**
     * The one-off import worker is a distinct type from the periodic one above. A worker must call
     * the overload for its own type, and injecting one kind does nothing for the other.
     */
    void inject(ImportDataWorker worker);

    void inject(de.lorletec.core.jobs.category.CategoryJob job);

    /**
     * This worker comes from a different package root than the other workers, but it follows the
     * same rule. WorkManager builds it, and this call must run before the worker does its work.
     */
    void inject(DownloadDataWorker worker);

    void inject(SearchFilterActivity activity);

    void inject(app.importui.ImportAuthFragment target);

    void inject(de.lorletec.ui.ai.TrainingAiFragment target);

    void inject(de.lorletec.ui.profile.edit.training.NutritionStyleFragment target);

    void inject(de.lorletec.core.jobs.routines.RoutineProfileListJob job);

    void inject(de.lorletec.ui.auth.fragment.RegisterMagiclineFragment fragment);

    void inject(GroupCreateAdapter adapter);

    void inject(CompleteProfileActivity activity);

    void inject(app.profile.adapter.VacationProfileAdapter target);

    void inject(de.lorletec.api.job.LockSyncJob job);

    void inject(de.lorletec.core.jobs.poi.ProfessionalPoiJob job);

    void inject(app.setters.MagazineListFragment target);

    void inject(de.lorletec.core.jobs.routines.RoutineJob job);

    void inject(de.lorletec.core.jobs.profile.BankAccountSyncJob job);

    /**
     * This parameter type has no Job suffix but is passed here like the other jobs. Its overload
     * is chosen purely by its type, like every other line.
     */
    void inject(GetUserPhotos job);

    void inject(de.lorletec.core.jobs.profile.UserVideosJob job);

    void inject(de.lorletec.core.jobs.profile.PusherEventJob job);

    void inject(de.lorletec.core.jobs.profile.ProfileActivityJob job);

    void inject(de.lorletec.core.jobs.profile.ProfileRequestDeleteJob job);

    void inject(de.lorletec.ui.profile.edit.membership.MembershipCancelFragment target);

    void inject(de.lorletec.core.jobs.routines.RoutinesJob job);

    void inject(de.lorletec.core.integrations.LoadIntegrationsStatusJob target);

    void inject(de.lorletec.core.jobs.profile.ArtistSongsJob job);

    void inject(ProfessionalProgramsActivity activity);

    void inject(de.lorletec.core.jobs.profile.stream.StreamLoadJob job);

    void inject(de.lorletec.ui.gyms.courses.dialogs.BookingsListDialog dialog);

    void inject(de.lorletec.ui.home.blocks.ai.AiCaloriesHistoryFragment target);

    void inject(de.lorletec.core.jobs.user.DeleteUserJob job);

    void inject(app.map.GymMapIconTask target);

    void inject(app.profile2.TrainTogetherFilterDialog2 target);

    void inject(de.lorletec.ui.home.training.AddExerciseDialog target);

    void inject(de.lorletec.ui.gyms.tabs.CourseScheduleTab target);

    void inject(CommentsAdapter adapter);

    void inject(de.lorletec.ui.profile.edit.membership.MembershipFragment target);

    void inject(de.lorletec.ui.profile.edit.SettingsFragment target);

    void inject(de.lorletec.core.jobs.exercises.ExerciseListJob job);

    void inject(de.lorletec.core.jobs.project.DorvovexOnboardingJob job);

    void inject(de.lorletec.core.jobs.category.SubCategoriesJob job);

    void inject(SearchHrActivity activity);

    void inject(de.lorletec.core.jobs.profile.ActivityProfilesJob job);

    void inject(de.lorletec.ui.ai.FoodplanFragment target);

    void inject(de.lorletec.core.jobs.activity.AddShoutoutsVideoJob job);

    void inject(app.profile.activity.UserActivitiesJob target);

    void inject(CommentsActivity activity);

    void inject(de.lorletec.core.jobs.auth.FacebookRegisterJob job);

    void inject(app.profile.magicline.SyncFragment target);

    void inject(de.lorletec.core.jobs.ds.DsPlaylistStationsJob job);

    void inject(de.lorletec.core.jobs.event.NewsPhotoUploadJob job);

    /**
     * A generic host activity. The fragments it shows are separate objects with their own
     * overloads, so injecting this activity does not inject them.
     */
    void inject(SingleFragmentActivityNew activity);

    void inject(de.lorletec.core.jobs.device.DeviceLogoffJob job);

    void inject(WOYM2Activity activity);

    void inject(de.lorletec.api.job.PoiCheckinJob job);

    void inject(de.lorletec.core.jobs.profile.PostMediaMessageJob job);

    /**
     * CategoriesJob and CategoryJob further up are different types. A call with either one binds
     * to its own overload, and renaming one of these classes means updating its line here.
     */
    void inject(de.lorletec.core.jobs.category.CategoriesJob job);
}
