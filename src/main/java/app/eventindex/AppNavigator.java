/*
 * Static entry points that route callers to the app's activities, dialogs, background jobs and
 * helper objects. Most methods forward their arguments to one target. Some first check the calling
 * activity's type, such as MainActivity or a heart-rate listener, or map a notification category
 * or action code. No state is kept between calls. The privacy-policy opener is inherited from
 * BaseNavigator.
 */
package app.eventindex;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import de.ixvenex.VisionActivityML;
import de.lorletec.api.modelnoproguard.courses.Course;
import de.lorletec.api.modelnoproguard.courses.CourseSchedule;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.api.modelnoproguard.routine.Routine;
import de.lorletec.beacons.BeaconServiceManager;
import de.lorletec.core.jobs.course.WaitingListJob;
import de.lorletec.core.model.user.Profile;
import de.lorletec.model.common.Image;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.dialog.BaseDialogFragment;
import de.lorletec.ui.gyms.courses.CourseDetailsActivity;
import de.lorletec.ui.home.bodycheck.BodycheckDetailActivity;
import de.lorletec.ui.magazine.MagazineDetailsActivity;
import de.lorletec.ui.profile.TrainTogetherActivity;
import de.lorletec.ui.routine.RoutinePostDetailActivity;
import de.lorletec.ui.wod.WodsDetailsActivity;
import de.lorletec.ui.workouts.WOActivity;

import app.camera2.HeartRateListener;
import app.camera2.HeartRateMonitor;

import app.importui.ImportStreamProcessor;

import app.notifications.ActionType;
import app.notifications.NotificationCategory;
import app.notifications.NotificationIntentResult;
import app.notifications.NotificationPayload;

import app.callback.ResultHandler;
import app.callback.UserSettings2;

import com.birbit.android.jobqueue.JobManager;

import app.feed.ImageUtils;
import app.feed.ServiceUrls;

import checkin.result.CheckinActionRouter;
import checkin.result.VisionResultDialog;

import app.action.ActionMessage;
import app.membership.MembershipUrlLauncher;
import app.dorvovex.DorvovexHelper;
import app.bluetooth2.BluetoothStateManager;
import app.nav.PreferenceStore;
import app.deeplink2.MainDeepLinkHandler;
import app.deeplink2.DeepLinkHandler;
import app.hr.MemberListHrListener;
import app.pusher.PusherManager;
import app.analytics.AnalyticsTracker;

import org.parceler.Parcels;

public class AppNavigator extends BaseNavigator {

    /**
     * The callback refreshes the home fragments only when the caller is a MainActivity; any other
     * activity gets no refresh.
     */
    public static void openBodycheckDetail(final FragmentActivity a) {
        BodycheckDetailActivity.start(a, true, resultCode -> {
            if (a instanceof MainActivity) {
                ((MainActivity) a).notifyHomeFragments();
            }
        });
    }

    /**
     * Only request code 102 is handled. The payload is unwrapped from the "EXTRA_NOTIFICATION"
     * parcel and two categories are routed: one to the workout screen, one to the shop. The shop
     * opens only from MainActivity, and any other category or request code does nothing.
     */
    public static void handleNotificationIntent(Intent intent, Activity sourceActivity, int requestCode) {
        if (requestCode == 102) {
            NotificationPayload result = Parcels.unwrap(intent.getParcelableExtra("EXTRA_NOTIFICATION"));
            if (result.type == NotificationCategory.kontaktio_workout) {
                WOActivity.launchWithUrl(sourceActivity);
            } else if (result.type == NotificationCategory.kontaktio_shop) {
                if (sourceActivity instanceof MainActivity)
                    ((MainActivity) sourceActivity).openShop();
            }
        }
    }

    public static MemberListHrListener createPlaceholder(String placeholderId, PusherManager pusherManager) {
        return new MemberListHrListener(placeholderId, pusherManager);
    }

    /**
     * The activity is passed as the heart-rate listener only when it implements HeartRateListener;
     * otherwise the manager is created with a null listener.
     */
    public static HeartRateMonitor createBeaconHandler(ComponentActivity activity, Intent intent) {
        if (activity instanceof HeartRateListener) {
            return BeaconServiceManager.create(activity, intent, (HeartRateListener) activity);
        }
        return BeaconServiceManager.create(activity, intent, null);
    }

    public static DeepLinkHandler createDefaultProvider() {
        return new MainDeepLinkHandler();
    }

    public static ResultHandler createAdapter(PreferenceStore store) {
        return new ImportStreamProcessor(store);
    }

    /**
     * Maps the action to the job's first argument: accept gives 1 and any other action gives 2. So
     * a non-accept result for course c enqueues WaitingListJob(2, c, "") on the JobManager's
     * background queue.
     */
    public static void enqueueCourseJob(JobManager jobManager, NotificationIntentResult nir) {
        jobManager.addJobInBackground(new WaitingListJob(nir.action.equals(ActionType.accept) ? 1 : 2, nir.courseId, ""));
    }

    public static boolean canHandleRequest(Activity activity, PreferenceStore store) {
        return DorvovexHelper.openDorvovexScreen(activity, store);
    }

    public static void initTracking() {
        BluetoothStateManager.warmUp();
    }

    public static void showRequestDialog(FragmentActivity activity, final ActionMessage data) {
        CheckinActionRouter.handleCheckinAction(activity, data);
    }

    /**
     * Same flow as openBodycheckDetail, but it takes any ActivityResultCaller, such as a fragment,
     * and passes false instead of true as the start flag. The refresh still requires a
     * MainActivity.
     */
    public static void openBodycheckDetailFor(androidx.activity.result.ActivityResultCaller actResultCaller) {
        BodycheckDetailActivity.start(actResultCaller, false, resultCode -> {
            if (actResultCaller instanceof MainActivity) {
                ((MainActivity) actResultCaller).notifyHomeFragments();
            }
        });
    }

    /**
     * Wraps the course in a CourseSchedule built with a true flag and a size scaled from the
     * activity's resources; the three trailing launch arguments stay null.
     */
    public static void openCourseDetails(Activity act, Course course) {
        CourseDetailsActivity.launch(act,
                new CourseSchedule(course, true, ImageUtils.makeScaledSizeForResources(act.getResources())),
                null, null, null);
    }

    public static void openMagazineDetails(Activity activity, News news) {
        MagazineDetailsActivity.startWithNews(activity, news);
    }

    public static void openSessionFlow(final FragmentActivity fa, ServiceUrls serviceUrls,
                                       UserSettings2 userSettings, PreferenceStore prefs) {
        MembershipUrlLauncher.launchRenewal(fa, fa, serviceUrls, userSettings, prefs, null, null);
    }

    /**
     * Returns false without starting anything when the routine is null. A non-null logo overwrites
     * the routine's listThumb with its preview URL before launch, so the caller's routine object
     * is changed too.
     */
    public static boolean openRoutinePost(ComponentActivity a, Routine routine, Image logo, int showDateFlag) {
        if (routine == null) return false;
        if (logo!=null) routine.listThumb = logo.previewUrl;
        RoutinePostDetailActivity.start(a, routine, showDateFlag, true);
        return true;
    }

    public static void openWorkout(FragmentActivity act) {
        WOActivity.launchWithBundle(act, null, null, null);
    }

    public static void openWodDetails(Activity activity, News news) {
        WodsDetailsActivity.startWithNews(activity, news);
    }

    public static void openTrainTogether(Fragment fragment, String userId, Profile profile, androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> callback) {
        TrainTogetherActivity.startInvitation(fragment, userId, profile, callback);
    }

    /**
     * Dismisses whatever dialog is registered under the "VisionResultDialogFragment" tag in the
     * activity's support fragment manager.
     */
    public static void showVisionResult(FragmentActivity activity) {
        BaseDialogFragment.dismissByTag(activity.getSupportFragmentManager(), "VisionResultDialogFragment");
    }

    public static void hideDialog(FragmentManager fm, String tagLabel) {
        BaseDialogFragment.dismissByTag(fm, tagLabel);
    }

    /**
     * Shows the message as a vision result with no extra texts and the fixed arguments false, true
     * and 0.
     */
    public static void showMessageDialog(FragmentActivity activity, String errorCheckinMessage) {
        VisionResultDialog.showVisionResult(activity, errorCheckinMessage, null, null, false, true, 0);
    }

    public static void showConfirmDialog(FragmentActivity activity, String title, String name, String message) {
        VisionResultDialog.showVisionResultText(activity, title, name, message, 3);
    }

    /**
     * Records the "Scan QR" screen in analytics first, then starts the scanner with the fixed
     * argument 1.
     */
    public static void scanQrCode(FragmentActivity activity, int requestCode) {
        AnalyticsTracker.trackScreenOnResume(activity, "Scan QR");
        VisionActivityML.start(activity, 1, result -> { });
    }

}
