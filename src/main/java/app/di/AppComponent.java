package app.di;

import android.content.Context;
import android.content.res.Resources;

import app.profile.adapter.b0_2;

import de.cyvifen.ui.CardioCoockpitActivity;
import de.brisarex.work.DownloadDataWorker;
import de.tornevia.CustomTabMainActivity;
import de.lorletec.LorleTecApp;
import de.lorletec.api.job.ActivateCouponQrWorkerJob;
import de.lorletec.api.job.PayWithMobileWorkerJob;
import de.lorletec.api.job.PoiCheckoutWorkerJob;
import de.lorletec.api.job.SendBeaconDataWorkerJob;
import de.lorletec.api.job.SolariumQrWorkerJob;
import de.lorletec.api.job.q_2;
import de.lorletec.beacons.BleBeaconsService;
import de.lorletec.beacons.ui.SearchHrActivity;
import de.lorletec.core.jobs.activity.GetActivityByIdJob;
import de.lorletec.core.jobs.activity.e0_2;
import de.lorletec.core.jobs.activity.g0_2;
import de.lorletec.core.jobs.activity.l_2;
import de.lorletec.core.jobs.conversation.m_2;
import de.lorletec.core.jobs.conversation.u_2;
import de.lorletec.core.jobs.event.GetMibenixEventListJob;
import de.lorletec.core.jobs.event.GetPhotomissionsJob;
import de.lorletec.core.jobs.exercises.GetExerciseJob;
import de.lorletec.core.jobs.exercises.GetExercisesListDataJob;
import de.lorletec.core.jobs.news.GetNewsByIdJob;
import de.lorletec.core.jobs.news.j_2;
import de.lorletec.core.jobs.poi.GetPoiListGeneralJob;
import de.lorletec.core.jobs.poi.o_2;
import de.lorletec.core.jobs.poi.t_2;
import de.lorletec.core.jobs.profile.GetPoiMembersJob;
import de.lorletec.core.jobs.profile.GetProfessionalProfilesListJob;
import de.lorletec.core.jobs.profile.GetUserPhotos;
import de.lorletec.core.jobs.profile.a1_2;
import de.lorletec.core.jobs.profile.a2_2;
import de.lorletec.core.jobs.profile.a4_2;
import de.lorletec.core.jobs.profile.b3_2;
import de.lorletec.core.jobs.profile.c2_2;
import de.lorletec.core.jobs.profile.d0_2;
import de.lorletec.core.jobs.profile.d3_2;
import de.lorletec.core.jobs.profile.f0_2;
import de.lorletec.core.jobs.profile.f1_2;
import de.lorletec.core.jobs.profile.f2_2;
import de.lorletec.core.jobs.profile.f3_2;
import de.lorletec.core.jobs.profile.f4_2;
import de.lorletec.core.jobs.profile.h3_2;
import de.lorletec.core.jobs.profile.h4_2;
import de.lorletec.core.jobs.profile.i1_2;
import de.lorletec.core.jobs.profile.i2_2;
import de.lorletec.core.jobs.profile.j0_2;
import de.lorletec.core.jobs.profile.j3_2;
import de.lorletec.core.jobs.profile.j4_2;
import de.lorletec.core.jobs.profile.k1;
import de.lorletec.core.jobs.profile.k2_2;
import de.lorletec.core.jobs.profile.l0_2;
import de.lorletec.core.jobs.profile.l3_2;
import de.lorletec.core.jobs.profile.m2_2;
import de.lorletec.core.jobs.profile.m4_2;
import de.lorletec.core.jobs.profile.n3_2;
import de.lorletec.core.jobs.profile.o0_2;
import de.lorletec.core.jobs.profile.o2_2;
import de.lorletec.core.jobs.profile.o4_2;
import de.lorletec.core.jobs.profile.p3_2;
import de.lorletec.core.jobs.profile.q0_2;
import de.lorletec.core.jobs.profile.r1_2;
import de.lorletec.core.jobs.profile.r2_2;
import de.lorletec.core.jobs.profile.r3_2;
import de.lorletec.core.jobs.profile.s0_2;
import de.lorletec.core.jobs.profile.t1_2;
import de.lorletec.core.jobs.profile.v3_2;
import de.lorletec.core.jobs.profile.w0_2;
import de.lorletec.core.jobs.profile.x1_2;
import de.lorletec.core.jobs.profile.y0_2;
import de.lorletec.core.jobs.profile.y3_2;
import de.lorletec.core.jobs.profile.z2_2;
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
import de.lorletec.ui.auth.fragment.i0_2;
import de.lorletec.ui.auth.fragment.o1_2;
import de.lorletec.ui.auth.fragment.p2_2;
import de.lorletec.ui.auth.fragment.s1_2;
import de.lorletec.ui.auth.fragment.s2_2;
import de.lorletec.ui.auth.fragment.v1_2;
import de.lorletec.ui.base.MapActivity;
import de.lorletec.ui.base.ShareActivity;
import de.lorletec.ui.base.SimpleTextActivity;
import de.lorletec.ui.base.SingleFragmentActivityNew;
import de.lorletec.ui.comments.CommentsActivity;
import de.lorletec.ui.comments.CommentsAdapter;
import de.lorletec.ui.dialog.MultiSelectListDialog;
import de.lorletec.ui.dialog.i_2;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.gyms.courses.CourseDetailsActivity;
import de.lorletec.ui.gyms.courses.CoursesScheduleActivity;
import de.lorletec.ui.gyms.filter.SearchFilterActivity;
import de.lorletec.ui.home.blocks.ai.AiProgressActivity;
import de.lorletec.ui.home.blocks.ai.AiScanMealActivity;
import de.lorletec.ui.home.blocks.ai.c0_2;
import de.lorletec.ui.home.bodycheck.BodycheckDetailActivity;
import de.lorletec.ui.home.p0_2;
import de.lorletec.ui.home.w1_2;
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
import de.lorletec.ui.magazine.MagazineListActivity;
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
import de.lorletec.ui.profile.edit.a3_2;
import de.lorletec.ui.profile.edit.c1_2;
import de.lorletec.ui.profile.edit.c3_2;
import de.lorletec.ui.profile.edit.e1_2;
import de.lorletec.ui.profile.edit.g1_2;
import de.lorletec.ui.profile.edit.j2_2;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;
import de.lorletec.ui.profile.edit.s_2;
import de.lorletec.ui.profile.edit.t2_2;
import de.lorletec.ui.profile.edit.training.h0_2;
import de.lorletec.ui.profile.edit.w_2;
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
import de.lorletec.ui.webview.v_2;
import de.lorletec.ui.wod.WodsDetailsActivity;
import de.lorletec.ui.workouts.WOActivity;
import de.lorletec.ui.woym.WOYM2Activity;
import de.lorletec.ui.woym.WOYMActivity;
import de.lorletec.ui.woym.WOYMCameraActivity;
import de.lorletec.ui.woym.WOYMDetailActivity;
import de.lorletec.ui.woym.z_2;

import ui.profile.feed.n_2;
import ui.profile.feed.r;

import app.util2.u0_2;

import app.gyms.b1_2;
import app.gyms.y_2;

import app.home.p_2;
import app.home.x_2;

import app.vacation.ui.k_2;

/**
 * Entry points for filling objects this component does not create itself. Each inject method takes
 * one existing instance and returns nothing, so it can only act on that instance, and the caller
 * keeps using the same object. Java picks the overload at compile time from the argument's static
 * type, not its runtime class. An object held as a listed supertype goes to the supertype's
 * method, and members declared only in the subclass are left unset. If an argument matches two
 * overloads and neither type is more specific, the call does not compile. The order of the
 * declarations has no effect.
 */
@tj.a_2
public interface AppComponent {

    /**
     * No method of the component accepts these values later, so anything that depends on them must
     * be supplied when the component is created.
     */
    interface Factory {
        /**
         * All three arguments are taken once, at creation. The parameter types are distinct, so a
         * caller cannot swap them without a compile error.
         */
        AppComponent create(Context context, androidx.lifecycle.LifecycleOwner lifecycle, Resources resources);
    }

    /**
     * Every overload must have a distinct parameter type, because declaring the same type twice
     * does not compile. Passing a literal null to inject does not compile either, since many
     * overloads match equally well.
     */
    void inject(fm.f_2 target);

    void inject(YouTubeActivity activity);

    void inject(b0_2 target);

    void inject(l_2 job);

    /**
     * Written fully qualified because the simple name c_2 belongs to types in several packages. An
     * import would make one of them shadow the others. Any new target whose simple name clashes
     * with an import, or with another target, has to be written the same way.
     */
    void inject(de.lorletec.core.jobs.privacy.c_2 job);

    void inject(AiScanMealActivity activity);

    void inject(a2_2 job);

    void inject(fo.a_2 target);

    void inject(t_2 job);

    void inject(n_2 target);

    void inject(un.c_2 target);

    void inject(w_2 target);

    void inject(s_2 target);

    void inject(un.g_2 target);

    void inject(SimpleTextActivity activity);

    void inject(de.lorletec.core.jobs.news.f_2 job);

    void inject(kn.b_2 target);

    void inject(e0_2 job);

    void inject(m_2 job);

    void inject(de.lorletec.core.jobs.auth.a_2 job);

    /**
     * This k1 is the imported one from core.jobs.profile. The k1 in ui.profile.edit further down
     * is a different type with its own overload.
     */
    void inject(k1 job);

    void inject(x_2 target);

    void inject(RateDetailActivity activity);

    void inject(GalleryActivity activity);

    void inject(VideoAdapter adapter);

    void inject(j2_2 target);

    /**
     * The imported d0_2 comes from core.jobs.profile. The d0_2 in core.jobs.poi is a separate type
     * and is listed fully qualified.
     */
    void inject(d0_2 job);

    void inject(ImageUploadService service);

    void inject(fn.d_2 target);

    void inject(WOActivity activity);

    void inject(cq.n_2 target);

    void inject(sp.c_2 target);

    void inject(NotificationsAdapter adapter);

    void inject(u0_2 target);

    /**
     * The imported k_2 is the one in app.vacation.ui. Every other k_2 in this interface, from
     * core.jobs.project, ui.gyms.courses, core.jobs.profile and others, is written with its
     * package so that it does not resolve to this one.
     */
    void inject(k_2 target);

    void inject(o_2 job);

    void inject(de.lorletec.core.jobs.livestreams.g_2 job);

    void inject(p_2 target);

    void inject(r1_2 job);

    void inject(i_2 dialog);

    void inject(TrainTogetherActivity activity);

    void inject(de.lorletec.core.jobs.tags.a_2 job);

    void inject(y0_2 job);

    void inject(de.lorletec.core.jobs.poi.d0_2 job);

    void inject(cq.k_2 target);

    void inject(de.lorletec.core.jobs.livestreams.e_2 job);

    void inject(y3_2 job);

    void inject(GetExercisesListDataJob job);

    void inject(z_2 target);

    /**
     * The imported r comes from ui.profile.feed. The r types in core.jobs.activity, vacations,
     * poi, routines, profile, ui.messages and ar are distinct and are spelled out in full.
     */
    void inject(r target);

    void inject(de.lorletec.ui.home.bodycheck.e_2 target);

    void inject(ServiceDetailsActivity activity);

    void inject(o0_2 job);

    void inject(j4_2 job);

    void inject(SelectPoiActivity activity);

    void inject(sp.m_2 target);

    void inject(ShareActivity activity);

    void inject(a1_2 job);

    void inject(fr.d_2 target);

    /**
     * This is a different type from the imported k1 above. Dropping the package would bind this
     * declaration to the jobs one and produce a duplicate overload.
     */
    void inject(de.lorletec.ui.profile.edit.k1 target);

    void inject(FCMService service);

    void inject(de.lorletec.ui.profile.edit.training.l_2 target);

    void inject(t2_2 target);

    void inject(r2_2 job);

    void inject(de.lorletec.ui.gyms.courses.k_2 target);

    void inject(de.lorletec.core.jobs.menu.a_2 job);

    void inject(de.lorletec.core.jobs.category.w_2 job);

    void inject(de.lorletec.ui.profile.edit.training.c_2 target);

    void inject(q0_2 job);

    void inject(cr.b0_2 target);

    void inject(de.lorletec.ui.importData.blocks.c_2 target);

    void inject(u_2 job);

    void inject(q_2 job);

    /**
     * This is separate from the ImportDataWorker overload. A periodic instance reaches this method
     * only when passed under its own static type. Held under any other listed type, it goes to
     * that type's method and gets only that type's members filled.
     */
    void inject(ImportDataWorkerPeriodic worker);

    void inject(j_2 job);

    void inject(de.lorletec.core.jobs.routines.e_2 job);

    void inject(de.lorletec.core.jobs.privacy.a_2 job);

    void inject(de.lorletec.core.jobs.activity.i_2 job);

    void inject(c2_2 job);

    void inject(de.lorletec.core.jobs.profile.n_2 job);

    void inject(de.lorletec.core.jobs.profile.t2_2 job);

    void inject(s1_2 fragment);

    void inject(de.lorletec.core.jobs.profile.a_2 job);

    void inject(zq.k1 target);

    void inject(de.lorletec.core.jobs.exercises.k_2 job);

    void inject(v_2 target);

    void inject(v1_2 fragment);

    void inject(WodsDetailsActivity activity);

    void inject(AiProgressActivity activity);

    void inject(de.lorletec.core.jobs.news.l_2 job);

    void inject(de.lorletec.ui.messages.j_2 target);

    void inject(de.lorletec.core.jobs.profile.k_2 job);

    void inject(de.lorletec.core.jobs.conversation.g_2 job);

    void inject(VideoUploadService service);

    void inject(de.lorletec.core.jobs.poi.b0_2 job);

    void inject(de.lorletec.ui.profile.edit.training.e0_2 target);

    void inject(de.lorletec.ui.woym.o0_2 target);

    void inject(ImportActivity activity);

    void inject(de.lorletec.core.jobs.conversation.o_2 job);

    void inject(de.lorletec.core.jobs.poi.a_2 job);

    void inject(o2_2 job);

    void inject(de.lorletec.ui.profile.edit.training.s_2 target);

    void inject(ActivateCouponQrWorkerJob worker);

    void inject(de.lorletec.core.jobs.routines.c_2 job);

    void inject(r3_2 job);

    void inject(de.lorletec.ui.dialog.m_2 dialog);

    void inject(de.lorletec.core.jobs.project.k_2 job);

    void inject(de.lorletec.core.jobs.profile.v_2 job);

    void inject(de.lorletec.core.jobs.profile.x_2 job);

    void inject(de.lorletec.core.jobs.livestreams.i_2 job);

    void inject(cq.u_2 target);

    void inject(f3_2 job);

    void inject(de.lorletec.core.jobs.category.u_2 job);

    void inject(de.lorletec.core.jobs.playlists.a_2 job);

    void inject(de.lorletec.core.jobs.profile.v1_2 job);

    void inject(de.lorletec.ui.profile.edit.y0_2 target);

    void inject(j0_2 job);

    /**
     * The application object is itself one of the targets. Like every other target here, it is
     * handed in after it already exists.
     */
    void inject(LorleTecApp app);

    void inject(de.lorletec.core.jobs.vacations.i_2 job);

    void inject(de.lorletec.ui.profile.edit.r2_2 target);

    void inject(de.lorletec.core.jobs.activity.t_2 job);

    void inject(de.lorletec.core.jobs.project.c_2 job);

    void inject(lr.f_2 target);

    void inject(z2_2 job);

    void inject(f4_2 job);

    void inject(bq.c_2 target);

    void inject(VideoActivity activity);

    void inject(SolariumQrWorkerJob worker);

    void inject(i1_2 job);

    void inject(dq.t_2 target);

    void inject(de.lorletec.ui.profile.edit.training.x_2 target);

    void inject(de.lorletec.core.jobs.activity.a_2 job);

    void inject(de.lorletec.core.jobs.routines.a_2 job);

    void inject(y_2 target);

    void inject(b1_2 target);

    void inject(c0_2 target);

    void inject(i2_2 job);

    void inject(GetPhotomissionsJob job);

    void inject(tq.d_2 target);

    void inject(de.lorletec.ui.profile.edit.i1_2 target);

    void inject(de.lorletec.ui.auth.fragment.q_2 fragment);

    void inject(IntroActivity activity);

    void inject(de.lorletec.api.job.f_2 job);

    void inject(o4_2 job);

    void inject(zp.e_2 target);

    void inject(de.lorletec.api.job.b_2 job);

    void inject(de.lorletec.core.jobs.conversation.c_2 job);

    void inject(i7.a_2 target);

    void inject(de.lorletec.core.jobs.auth.l_2 job);

    void inject(de.lorletec.core.integrations.a_2 target);

    void inject(de.lorletec.ui.profile.f_2 target);

    void inject(vr.a_2 target);

    void inject(jr.i_2 target);

    void inject(a4_2 job);

    void inject(v3_2 job);

    void inject(c1_2 target);

    void inject(de.lorletec.core.jobs.activity.e_2 job);

    void inject(iq.x_2 target);

    void inject(PayWithMobileWorkerJob worker);

    void inject(qp.y0_2 target);

    void inject(de.lorletec.ui.profile.edit.training.b_2 target);

    void inject(de.lorletec.core.jobs.user.e_2 job);

    void inject(de.lorletec.core.jobs.auth.c_2 job);

    void inject(de.lorletec.core.jobs.routines.t_2 job);

    void inject(fn.c_2 target);

    void inject(de.lorletec.core.jobs.poi.i_2 job);

    /**
     * WOYMActivity, WOYM2Activity, WOYMCameraActivity and WOYMDetailActivity each have their own
     * overload. An instance held under another listed type gets that type's method instead.
     */
    void inject(WOYMActivity activity);

    void inject(de.lorletec.core.jobs.event.h_2 job);

    void inject(de.lorletec.core.jobs.profile.b0_2 job);

    void inject(de.lorletec.core.jobs.music.c_2 job);

    void inject(l0_2 job);

    void inject(WebViewActivity activity);

    void inject(WOYMCameraActivity activity);

    void inject(bo.a_2 target);

    void inject(TagsSearchNewActivity activity);

    void inject(MagazineListActivity activity);

    void inject(cr.u_2 target);

    void inject(xp.d_2 target);

    void inject(CoursesScheduleActivity activity);

    void inject(jr.j_2 target);

    void inject(de.lorletec.core.jobs.conversation.s_2 job);

    void inject(de.lorletec.core.jobs.project.f_2 job);

    void inject(dq.o_2 target);

    void inject(ar.r target);

    void inject(CardioCoockpitActivity activity);

    void inject(LivestreamDetailActivity activity);

    void inject(i0_2 fragment);

    void inject(de.lorletec.ui.home.training.g_2 target);

    void inject(de.lorletec.ui.auth.fragment.v_2 fragment);

    void inject(is.a_2 target);

    void inject(dr.c_2 target);

    void inject(de.lorletec.core.jobs.course.k_2 job);

    void inject(g0_2 job);

    void inject(ExportPersonalDataActivity activity);

    void inject(de.lorletec.core.jobs.project.a_2 job);

    void inject(w0_2 job);

    void inject(EditVacationActivity activity);

    void inject(d3_2 job);

    void inject(NotificationsActivity activity);

    void inject(np.o_2 target);

    void inject(jr.q_2 target);

    void inject(x1_2 job);

    void inject(de.lorletec.ui.home.community.c_2 target);

    void inject(BleBeaconsService service);

    void inject(de.lorletec.core.jobs.event.c_2 job);

    void inject(GetMibenixEventListJob job);

    void inject(de.lorletec.core.jobs.conversation.a_2 job);

    void inject(MultimemberActivity activity);

    void inject(h3_2 job);

    void inject(de.brivilix.ui.a_2 target);

    void inject(ko.a_2 target);

    void inject(de.lorletec.core.jobs.activity.r job);

    void inject(de.lorletec.ui.webview.j_2 target);

    void inject(dr.k_2 target);

    void inject(de.lorletec.ui.profile.edit.membership.x_2 target);

    void inject(CustomTabMainActivity activity);

    void inject(de.lorletec.ui.home.a2_2 target);

    void inject(ConversationAdapter adapter);

    void inject(MapActivity activity);

    void inject(de.lorletec.ui.webview.e_2 target);

    void inject(dn.c_2 target);

    void inject(jr.d_2 target);

    void inject(jr.f_2 target);

    void inject(un.a_2 target);

    void inject(s2_2 fragment);

    void inject(c3_2 target);

    void inject(de.lorletec.ui.profile.edit.membership.s_2 target);

    void inject(lq.g_2 target);

    void inject(de.lorletec.ui.dialog.c_2 dialog);

    void inject(de.lorletec.core.jobs.auth.f_2 job);

    void inject(de.lorletec.core.jobs.ai.d_2 job);

    void inject(LivestreamsUsersAdapter adapter);

    void inject(or.i0_2 target);

    void inject(de.lorletec.ui.profile.edit.main.p_2 target);

    void inject(de.lorletec.core.jobs.routines.p_2 job);

    void inject(de.lorletec.core.jobs.auth.i_2 job);

    void inject(de.lorletec.core.jobs.profile.f_2 job);

    void inject(de.lorletec.core.jobs.media.a_2 job);

    void inject(de.lorletec.core.jobs.media.i_2 job);

    void inject(tp.a_2 target);

    void inject(h0_2 target);

    void inject(ProfileActivitiesAdapter adapter);

    void inject(f0_2 job);

    void inject(de.lorletec.ui.dialog.s_2 dialog);

    void inject(wr.h_2 target);

    void inject(de.lorletec.ui.home.community.l_2 target);

    void inject(de.lorletec.core.jobs.media.g_2 job);

    void inject(g1_2 target);

    void inject(ChatActivity activity);

    void inject(o1_2 fragment);

    void inject(de.lorletec.core.integrations.l_2 target);

    void inject(de.lorletec.core.jobs.ai.j_2 job);

    void inject(fo.c_2 target);

    void inject(de.lorletec.core.jobs.poi.v_2 job);

    void inject(de.lorletec.core.jobs.poi.k_2 job);

    void inject(de.lorletec.core.jobs.category.c_2 job);

    void inject(gq.h_2 target);

    void inject(GymDetailsActivity activity);

    void inject(de.lorletec.core.integrations.s_2 target);

    void inject(uq.e_2 target);

    void inject(pp.u_2 target);

    void inject(tp.m_2 target);

    void inject(np.p_2 target);

    void inject(de.lorletec.core.jobs.routines.n_2 job);

    void inject(e1_2 target);

    void inject(EditProfileActivity activity);

    void inject(de.lorletec.core.jobs.vacations.k_2 job);

    void inject(qp.q0_2 target);

    void inject(de.lorletec.core.jobs.offers.a_2 job);

    void inject(GetActivityByIdJob job);

    void inject(de.lorletec.core.jobs.user.c_2 job);

    void inject(qq.c_2 target);

    void inject(LivestreamsListActivity activity);

    void inject(p0_2 target);

    void inject(PoiCheckoutWorkerJob worker);

    void inject(de.lorletec.api.job.m_2 job);

    void inject(de.lorletec.ui.home.blocks.ai.q0_2 target);

    void inject(de.lorletec.core.jobs.news.c_2 job);

    void inject(de.lorletec.core.jobs.livestreams.c_2 job);

    void inject(BodycheckDetailActivity activity);

    void inject(de.lorletec.core.jobs.auth.n_2 job);

    void inject(de.lorletec.core.jobs.project.m_2 job);

    void inject(de.lorletec.core.jobs.news.h_2 job);

    void inject(de.lorletec.core.jobs.poi.f_2 job);

    void inject(de.lorletec.core.jobs.course.g_2 job);

    void inject(CourseDetailsActivity activity);

    void inject(f1_2 job);

    void inject(WOYMDetailActivity activity);

    void inject(de.lorletec.core.jobs.conversation.k_2 job);

    void inject(de.lorletec.ui.messages.m_2 target);

    void inject(de.lorletec.core.jobs.activity.i0_2 job);

    void inject(de.lorletec.core.jobs.exercises.h_2 job);

    void inject(de.lorletec.core.jobs.vacations.r job);

    void inject(GetExerciseJob job);

    void inject(RoutinePostDetailActivity activity);

    void inject(RegisterActivity activity);

    void inject(GetProfessionalProfilesListJob job);

    void inject(jr.o_2 target);

    void inject(ho.a_2 target);

    void inject(de.lorletec.ui.notifications.c_2 target);

    void inject(de.lorletec.core.jobs.music.a_2 job);

    void inject(GetPoiListGeneralJob job);

    void inject(de.lorletec.core.jobs.poi.x_2 job);

    void inject(rp.a_2 target);

    void inject(de.lorletec.core.jobs.event.f_2 job);

    void inject(NotificationActionsBroadcast receiver);

    void inject(FullScreenPlayerActivity activity);

    void inject(de.lorletec.core.jobs.poi.z_2 job);

    void inject(RegisterDeviceForPNsJob job);

    void inject(GetPoiMembersJob job);

    void inject(ProfilesActivity activity);

    void inject(LivestreamsFilterActivity activity);

    void inject(MagazineDetailsActivity activity);

    void inject(cr.e_2 target);

    void inject(de.lorletec.ui.dialog.v_2 dialog);

    void inject(w1_2 target);

    void inject(de.lorletec.core.jobs.advert.a_2 job);

    void inject(de.lorletec.core.jobs.course.c_2 job);

    void inject(j3_2 job);

    void inject(dr.n_2 target);

    void inject(de.lorletec.ui.profile.edit.training.a_2 target);

    void inject(de.lorletec.ui.profile.edit.w1_2 target);

    void inject(cr.a_2 target);

    void inject(de.lorletec.core.jobs.conversation.q_2 job);

    void inject(de.lorletec.ui.professionals.c_2 target);

    void inject(de.lorletec.core.jobs.activity.x_2 job);

    void inject(de.lorletec.ui.profile.multimember.t_2 target);

    void inject(de.lorletec.core.jobs.activity.v_2 job);

    void inject(s0_2 job);

    void inject(m4_2 job);

    void inject(de.lorletec.core.jobs.conversation.y_2 job);

    void inject(MemberSelectionAdapter adapter);

    void inject(de.lorletec.ui.dialog.q_2 dialog);

    void inject(de.lorletec.core.jobs.activity.p_2 job);

    void inject(ProfileActivity activity);

    void inject(de.lorletec.core.jobs.poi.e_2 job);

    void inject(de.lorletec.core.jobs.vacations.t_2 job);

    void inject(RoutineCategoryDetailActivity activity);

    void inject(de.lorletec.ui.home.g1_2 target);

    void inject(de.lorletec.core.jobs.activity.b0_2 job);

    void inject(jr.p_2 target);

    void inject(PhotosActivity activity);

    void inject(pr.a_2 target);

    void inject(m2_2 job);

    void inject(MediasActivity activity);

    void inject(MultiSelectListDialog dialog);

    void inject(de.lorletec.core.jobs.media.c_2 job);

    void inject(de.lorletec.core.jobs.conversation.w_2 job);

    void inject(pr.c_2 target);

    void inject(PlaylistsDetailsActivity activity);

    void inject(VideoChat videoChat);

    void inject(de.lorletec.core.jobs.media.e_2 job);

    void inject(SendBeaconDataWorkerJob worker);

    void inject(n3_2 job);

    void inject(de.lorletec.core.jobs.ai.l_2 job);

    void inject(de.lorletec.ui.professionals.p0_2 target);

    void inject(de.lorletec.core.jobs.conversation.i_2 job);

    void inject(de.lorletec.core.jobs.ds.c_2 job);

    void inject(de.lorletec.ui.profile.edit.o2_2 target);

    void inject(de.lorletec.core.integrations.i_2 target);

    void inject(up.l_2 target);

    void inject(de.lorletec.core.jobs.profile.stream.a_2 job);

    void inject(de.lorletec.core.jobs.conversation.e_2 job);

    void inject(CalculateActivity activity);

    void inject(de.lorletec.core.jobs.vacations.f_2 job);

    void inject(de.lorletec.core.jobs.activity.g_2 job);

    void inject(de.lorletec.core.jobs.profile.o1_2 job);

    void inject(GetNewsByIdJob job);

    void inject(de.lorletec.core.jobs.profile.stream.d_2 job);

    void inject(MainActivity activity);

    void inject(tq.m_2 target);

    void inject(de.lorletec.ui.messages.r target);

    void inject(de.lorletec.core.jobs.profile.h0_2 job);

    void inject(de.lorletec.core.jobs.device.c_2 job);

    void inject(io.a_2 target);

    void inject(f2_2 job);

    void inject(de.lorletec.core.jobs.poi.r job);

    void inject(de.lorletec.core.jobs.profile.z_2 job);

    void inject(SearchAdapter adapter);

    void inject(tq.b_2 target);

    void inject(un.e_2 target);

    void inject(zq.v_2 target);

    void inject(de.lorletec.core.jobs.profile.i_2 job);

    void inject(h4_2 job);

    void inject(de.lorletec.core.jobs.poi.f0_2 job);

    void inject(p3_2 job);

    void inject(de.lorletec.ui.auth.fragment.o_2 fragment);

    void inject(FnSubActivity activity);

    void inject(de.lorletec.core.jobs.vacations.a_2 job);

    void inject(er.a_2 target);

    void inject(de.lorletec.ui.home.q_2 target);

    /**
     * This pairs with the ImportDataWorkerPeriodic overload. The static type at the call site
     * decides which of the two runs.
     */
    void inject(ImportDataWorker worker);

    void inject(de.lorletec.core.jobs.category.a_2 job);

    void inject(DownloadDataWorker worker);

    void inject(SearchFilterActivity activity);

    void inject(dq.d_2 target);

    void inject(de.lorletec.ui.ai.v_2 target);

    void inject(de.lorletec.ui.profile.edit.training.b0_2 target);

    void inject(de.lorletec.core.jobs.routines.g_2 job);

    void inject(de.lorletec.core.jobs.profile.r job);

    void inject(de.lorletec.core.jobs.auth.d_2 job);

    void inject(p2_2 fragment);

    void inject(GroupCreateAdapter adapter);

    void inject(CompleteProfileActivity activity);

    void inject(ar.d0_2 target);

    void inject(de.lorletec.api.job.s_2 job);

    void inject(de.lorletec.core.jobs.poi.c_2 job);

    void inject(lq.w_2 target);

    void inject(de.lorletec.core.jobs.routines.r job);

    void inject(de.lorletec.core.jobs.profile.p_2 job);

    void inject(GetUserPhotos job);

    void inject(k2_2 job);

    void inject(l3_2 job);

    void inject(de.lorletec.core.jobs.profile.t_2 job);

    void inject(de.lorletec.ui.profile.edit.membership.e_2 target);

    void inject(de.lorletec.core.jobs.routines.j_2 job);

    void inject(de.lorletec.core.integrations.g_2 target);

    void inject(de.lorletec.core.jobs.profile.c_2 job);

    void inject(ProfessionalProgramsActivity activity);

    void inject(de.lorletec.core.jobs.profile.stream.g_2 job);

    void inject(de.lorletec.ui.gyms.courses.dialogs.f_2 dialog);

    void inject(de.lorletec.ui.home.blocks.ai.n_2 target);

    void inject(de.lorletec.core.jobs.user.a_2 job);

    void inject(sn.a_2 target);

    void inject(de.lorletec.core.jobs.ai.h_2 job);

    void inject(zq.s1_2 target);

    void inject(de.lorletec.ui.home.training.z_2 target);

    void inject(de.lorletec.ui.gyms.tabs.h_2 target);

    void inject(de.lorletec.core.jobs.vacations.w_2 job);

    void inject(CommentsAdapter adapter);

    void inject(de.lorletec.ui.profile.edit.membership.q_2 target);

    void inject(a3_2 target);

    void inject(de.lorletec.core.jobs.exercises.b_2 job);

    void inject(de.lorletec.core.jobs.project.h_2 job);

    void inject(de.lorletec.core.jobs.category.i_2 job);

    void inject(SearchHrActivity activity);

    void inject(de.lorletec.core.jobs.course.i_2 job);

    void inject(t1_2 job);

    void inject(de.lorletec.ui.ai.n_2 target);

    void inject(de.lorletec.core.jobs.news.a_2 job);

    void inject(de.lorletec.core.jobs.vacations.d_2 job);

    void inject(aj.a_2 target);

    void inject(de.lorletec.core.jobs.activity.c_2 job);

    void inject(de.lorletec.core.jobs.activity.n_2 job);

    void inject(zn.a_2 target);

    void inject(CommentsActivity activity);

    void inject(de.lorletec.core.jobs.auth.p_2 job);

    void inject(dr.q_2 target);

    void inject(de.lorletec.core.jobs.ds.a_2 job);

    void inject(lp.a_2 target);

    void inject(de.lorletec.core.jobs.activity.z_2 job);

    void inject(br.b_2 target);

    void inject(de.lorletec.core.jobs.event.a_2 job);

    void inject(de.lorletec.core.jobs.auth.j_2 job);

    /**
     * An activity held as this type gets only this type's members filled, even if its runtime
     * class has its own overload here. It has to be passed as that class to reach the more
     * specific method.
     */
    void inject(SingleFragmentActivityNew activity);

    void inject(de.lorletec.core.jobs.device.a_2 job);

    void inject(dq.j_2 target);

    void inject(WOYM2Activity activity);

    void inject(de.lorletec.api.job.i_2 job);

    void inject(de.lorletec.api.job.d_2 job);

    void inject(b3_2 job);

    void inject(de.lorletec.core.jobs.category.g_2 job);
}
