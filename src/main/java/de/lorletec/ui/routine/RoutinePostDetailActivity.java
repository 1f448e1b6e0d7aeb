/*
 * Shows one routine day, or a routine reached through a reminder, with a header image or video, an
 * icon, texts and two action buttons. onCreate reads one of three inputs (a notification payload,
 * a parceled reminder, or a parceled routine), fills the shared routine, reminder and flag fields,
 * binds the views and starts background jobs. The two EventBus handlers receive those job results
 * on the main thread. They update isDone, hasReminders or the placeholder objects, then refresh
 * the buttons or finish with a result. The buttons start further jobs whose results come back
 * through the same handlers.
 */
package de.lorletec.ui.routine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import de.aiFitness.R;
import de.lorletec.view.TutorialManager;
import de.lorletec.api.modelnoproguard.base.MediaSimple;
import de.lorletec.api.modelnoproguard.media.MediaContainerRoutine;
import de.lorletec.api.modelnoproguard.routine.Routine;
import de.lorletec.api.modelnoproguard.routine.RoutineReminder;
import de.lorletec.api.modelnoproguard.routine.RoutineSchedule;
import de.lorletec.core.jobs.routines.RoutineProfileListJob;
import de.lorletec.core.jobs.routines.RoutineRemindersJob;
import de.lorletec.databinding.ActivityRoutineDetailBinding;
import de.lorletec.ui.base.BaseBindingActivity2;
import de.lorletec.ui.image.GalleryActivity;
import de.lorletec.ui.image.ImageResults;
import de.lorletec.ui.videos.FullScreenPlayerActivity;

import app.feed.ServiceUrls;
import images.GlideUtils;
import app.intents.IntentLauncher;
import app.intents.ResultListener;
import org.parceler.Parcels;
import app.notifications.NotificationPayload;
import app.routine.RoutineDay;
import app.util2.AppUtils;
import app.util2.EmptyChecks;
import layout.Dimensions;

import org.greenrobot.eventbus.ThreadMode;

/**
 * DetailScreen für eigenes Training (Routine.class)
 * oder geposteten Trainings bei denen Reminder erstellt werden können (RoutineReminder.class)
 */
public class RoutinePostDetailActivity extends BaseBindingActivity2<ActivityRoutineDetailBinding> {
    /**
     * Set in inflateBinding; every view access in this class goes through it.
     */
    private ActivityRoutineDetailBinding mb;
    /**
     * Supplies the id and day for the done and add jobs. On the routine path it is a fresh object
     * holding only the day, and job results may later fill in its id or replace it.
     */
    private RoutineReminder reminder;
    private Routine routine;
    /**
     * Set only on the routine path, when the routine is not flagged as a reminder. It picks the
     * screen name, the remind button label, the job onAddToRoutine runs, and whether the reminder
     * id goes into the result.
     */
    private boolean notReminder;
    /**
     * Comes from the intent extra or from a matching schedule entry; when true,
     * updateReminderButtons hides both buttons.
     */
    private boolean isDone;
    /**
     * fromNotification makes requestReminders look the reminder up by id, needsScheduleLoad
     * triggers requestSchedule, needsDoneCheck allows the done-status reminder lookup,
     * hasReminders hides the remind button, and streamThumb picks the thumbnail scaling.
     */
    private boolean fromNotification, needsScheduleLoad, needsDoneCheck, hasReminders, streamThumb;
    /**
     * Built in onCreate as screen width by 0 and passed to every media URL lookup.
     */
    private Dimensions thumbConfig;
    private int screenWidth;

    /**
     * Assigned by RoutinePostDetailBinder.bind. loadImages reads iconOptions from it, so bind must
     * run before onCreate reaches loadImages.
     */
    GlideUtils glideOptions;

    /**
     * Sends the schedule's routine, day and done flag under request code 251, the same extras and
     * code that startFrom uses.
     */
    public static void startForResult(FragmentActivity activity, RoutineSchedule schedule) {
        Intent intent = new Intent(activity, RoutinePostDetailActivity.class);
        intent.putExtra("EXTRA_ROUTINE", Parcels.wrap(schedule.routineModel));
        intent.putExtra("EXTRA_ROUTINE_DAY", schedule.day);
        intent.putExtra("EXTRA_ROUTINE_IS_DONE", schedule.is_done);
        activity.startActivityForResult(intent, 251);
    }

    /**
     * Accepts only an Activity or a Fragment as caller, because the Intent needs a Context taken
     * from one of them.
     */
    public static void startFrom(androidx.activity.result.ActivityResultCaller caller, RoutineDay day, ResultListener listener) {
        Intent intent;
        if (caller instanceof Activity) {
            intent = new Intent((Activity) caller, RoutinePostDetailActivity.class);
        } else if (caller instanceof Fragment) {
            intent = new Intent(((Fragment) caller).getContext(), RoutinePostDetailActivity.class);
        } else {
            // With any other caller type nothing is launched and the listener is never called.
            return;
        }
        intent.putExtra("EXTRA_ROUTINE", Parcels.wrap(day.toRoutine()));
        intent.putExtra("EXTRA_ROUTINE_DAY", day.day);
        intent.putExtra("EXTRA_ROUTINE_IS_DONE", day.is_done);
        IntentLauncher.startIntentForResult(caller, intent, 251, listener);
    }

    /**
     * Example outcomes: not done, reminders allowed and none yet existing shows only remindMe; the
     * same with reminders existing shows only done; done hides both. When reminders are not
     * allowed, only done shows, and only while the day is not done.
     */
    private void updateReminderButtons() {
        //Button "erledigen" nur zeigen, wenn noch nicht erledigt
        if ((!isDone)) {
            mb.done.setVisibility(View.VISIBLE);
        } else {
            mb.done.setVisibility(View.GONE);
        }
        //nur zeigen, wenn nicht erledigt und reminder möglich
        if (!isDone && routine.reminder && !EmptyChecks.isEmptyCollection(routine.reminder_interval)) {
            if (hasReminders) { //Wenn schon Reminder existieren kann dieses Training auch erledigt werden
                mb.remindMe.setVisibility(View.GONE);
            } else {
                mb.remindMe.setVisibility(View.VISIBLE);
                mb.done.setVisibility(View.GONE);
            }
        } else {
            mb.remindMe.setVisibility(View.GONE);
        }
    }

    private void loadImages() {
        // A video thumbnail is preferred; without one the plain image is used and the play overlay
        // hidden.
        String url = routine.getVideoThumbUrl(thumbConfig);
        if (EmptyChecks.isEmptyString(url)) {
            url = routine.getImageUrl(thumbConfig);
            mb.imagePlay.setVisibility(View.GONE);
        } else { // Has Video
            mb.imagePlay.setVisibility(View.VISIBLE);
        }
        // The return also skips the icon block below, so with no header media the icon keeps its
        // layout state.
        if (EmptyChecks.isEmptyString(url)) {
            mb.header.setImageResource(R.drawable.ic_photo_empty);
            return;
        } else {
            final RequestBuilder<Drawable> full = Glide.with(this).load(url);

            //Vorschaubild als Thumbnail zuerst laden
            RequestBuilder thumb = null;
            // The small list thumbnail is shown while the full image loads; a null thumb means
            // Glide shows nothing meanwhile.
            if (!EmptyChecks.isEmptyString(routine.listThumb)) {
                thumb = Glide.with(this).load(routine.listThumb);
                // Integer.MIN_VALUE is Glide's original-size marker. Streamed thumbs take the
                // screen width with original height and fit inside; others keep original size and
                // crop to fill.
                if (streamThumb) {
                    thumb.override(screenWidth, Integer.MIN_VALUE).fitCenter();
                } else {
                    thumb.override(Integer.MIN_VALUE).centerCrop();
                }
            }
            // A custom target is used so the loaded drawable can be wrapped before display;
            // failure and clearing leave the header as it was.
            full.thumbnail(thumb).into(new com.bumptech.glide.request.target.CustomViewTarget<ImageView, Drawable>(mb.header) {
                @Override
                protected void onResourceCleared(Drawable placeholder) {

                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // nothing
                }

                @Override
                public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                    Drawable img;
                    // The transparent_black_20 colour is stacked after the image, and
                    // LayerDrawable draws layers in order, so it darkens the loaded picture.
                    Drawable alpha = ContextCompat.getDrawable(RoutinePostDetailActivity.this, R.color.transparent_black_20);

                    Drawable[] layers = {resource, alpha};
                    LayerDrawable layerDrawable = new LayerDrawable(layers);

                    img = layerDrawable;
                    mb.header.setImageDrawable(img);
                }
            });
        }

        // icon
        String iconUrl = routine.getIconUrl();

        // No icon URL hides the icon view instead of loading a placeholder.
        if (EmptyChecks.isEmptyString(iconUrl)) {
            mb.icon.setVisibility(View.GONE);
        } else {
            mb.icon.setVisibility(View.VISIBLE);

            RequestBuilder<Drawable> iconPreloadRequest;
            iconPreloadRequest = Glide.with(this).load(iconUrl).apply(glideOptions.iconOptions);

            iconPreloadRequest.into(mb.icon);
        }
    }

    private void bindTexts() {
        // desc holds the title and comment holds the description text.
        String desc = routine.getTitle(), comment = routine.getDesc();
        if (EmptyChecks.isEmptyString(comment)) {
            mb.description.setVisibility(View.GONE);
        } else {
            // The description is rendered as HTML through ServiceUrls into the description view.
            ServiceUrls.setupStaticWebView(mb.description, comment, -1);
        }

        //set texts
        if (EmptyChecks.isEmptyString(desc)) {
            mb.title.setText("");
        } else {
            mb.title.setText(desc);
        }
    }

    @Override
    public String getScreenTitle() {
        // Example: screen name "Routine Detail" and title "Legs" give "Routine Detail (Legs)". The
        // null check covers calls made before onCreate has set routine.
        if (routine == null || EmptyChecks.isEmptyString(routine.getTitle())) {
            return getScreenName();
        }
        return getScreenName() + " (" + routine.getTitle() + ")";
    }

    private TutorialManager getTutorialManager() {
        // Both onPostSetup calls build their own instance over the same preference key, so each
        // reads the same shown state.
        return new TutorialManager(prefs.getSharedPreferences(), "TUTORIAL_ROUTINE_DONE", R.string.tutorial_routine_done);
    }

    @Override
    protected void onPostSetup() {
        super.onPostSetup();
        if (getTutorialManager().shouldShow()) {
            // Posting waits until the done button is laid out, so the tutorial can anchor to it.
            mb.done.post(() -> getTutorialManager().show(mb.done));
        }
    }

    //ViewBinding
    @Override
    protected ActivityRoutineDetailBinding inflateBinding(LayoutInflater inflater) {
        // The toolbar is taken from the binding here so the base class can use it; click listeners
        // are wired once, per inflation.
        mb = ActivityRoutineDetailBinding.inflate(inflater);
        toolbar = mb.toolbar;

        //onClicks
        mb.imagePlay.setOnClickListener(this::onVideoClick);
        mb.header.setOnClickListener(this::onThumbClick);
        mb.done.setOnClickListener(this::onDoneClick);
        mb.remindMe.setOnClickListener(this::onReminderClick);

        return mb;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = getIntent();

        // Notification path: only ids, texts and a media URL are known, so placeholder reminder
        // and routine objects are built, and the full data arrives later via the job result with
        // action 2.
        if (i.hasExtra("EXTRA_TARGET_ID")) { //Routine aus Trainingserinnerung
            NotificationPayload o = i.getParcelableExtra("EXTRA_TARGET_ID");
            // activityId becomes reminder.id, the tag of the lookup job, so without it nothing
            // could be loaded.
            if (o == null || EmptyChecks.isEmptyString(o.activityId)) {
                finish();
                return;
            }
            reminder = new RoutineReminder();
            reminder.id = o.activityId;
            routine = new Routine();
            routine.id = o.targetId;
            routine.reminder_title = o.title;
            routine.reminder_text = o.body;
            routine.notification_media = new MediaContainerRoutine();
            routine.notification_media.image = new MediaSimple();
            // The single media URL serves both as thumb and as full image.
            routine.notification_media.image.thumb = routine.notification_media.image.url = o.mediaUrl;
            routine.isReminder = true; // wird wie ein reminder behandelt
            hasReminders = true;
            fromNotification = true;
        } else if (!i.hasExtra("EXTRA_ROUTINE")) {
            //Start mit einem RoutineReminder statt einer Routine
            reminder = Parcels.unwrap(i.getParcelableExtra("EXTRA_REMINDER"));
            if (reminder == null) {
                finish();
                return;
            }
            if (reminder.references == null) { //Referenzen enthalten das Training
                finish();
                return;
            }
            routine = reminder.references.routine;
            if (routine == null) {
                finish();
                return;
            }
            routine.isReminder = true; // wird wie ein reminder behandelt
            hasReminders = true;
            // The done status is not known here, so it is read from the profile schedule.
            needsScheduleLoad = true;
        } else {
            routine = Parcels.unwrap(i.getParcelableExtra("EXTRA_ROUTINE"));
            if (routine == null) {
                finish();
                return;
            }
            if (i.hasExtra("EXTRA_ROUTINE_IS_DONE")) {
                isDone = i.getBooleanExtra("EXTRA_ROUTINE_IS_DONE", false);
                // An already done day starts with the done button disabled.
                mb.done.setEnabled(!isDone);
            } else {
                // Erledigt-Status wird nachgeladen
                needsDoneCheck = true;
                needsScheduleLoad = true;
            }
            reminder = new RoutineReminder();
            // Defaults to day 1; onGetRoutineProfilesJobEvent compares this day with the schedule
            // entries.
            reminder.day = i.getIntExtra("EXTRA_ROUTINE_DAY", 1);

            // Only this path sets notReminder, so both other paths count as reminders.
            notReminder = !routine.isReminder;
            hasReminders = routine.isReminder;
        }
        // For plain routines the label changes only when reminders are possible; otherwise the
        // layout's label stays.
        if (notReminder) {
            if (routine.reminder && !EmptyChecks.isEmptyCollection(routine.reminder_interval)) {
                mb.remindMe.setText(R.string.add_to_my_routine);
            }
        } else {
            mb.remindMe.setText(R.string.let_me_try_later);
        }

        // streamThumb, screenWidth and thumbConfig must be set before loadImages, which reads all
        // three.
        this.streamThumb = i.getBooleanExtra("EXTRA_STREAM_THUMB", false);
        screenWidth = AppUtils.getScreenWidth(this);
        thumbConfig = new Dimensions(screenWidth, 0);

        bindTexts();
        loadImages();
        requestReminders();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRemindersJobEvent(RoutineRemindersJob.RoutineRemindersTask action) {
        // When checkActivity is true for this requestId, the only effect is re-enabling the button
        // that the action disabled; no result is processed.
        if (action.checkActivity(this, requestId)) {
            if (action.action == 4) {
                mb.remindMe.setEnabled(true);
            } else if (action.action == 1) {
                mb.done.setEnabled(true);
            }
            return;
        }

        // Action 4 comes from onAddToRoutine on the plain routine path and closes without setting
        // a result.
        if (action.action == 4) {
            Toast.makeText(RoutinePostDetailActivity.this, R.string.reminders_added, Toast.LENGTH_SHORT).show();
            finish();
        } else if (action.action == 1) {
            Toast.makeText(RoutinePostDetailActivity.this, R.string.routine_day_completed, Toast.LENGTH_SHORT).show();

            Intent d = new Intent();
            if (!notReminder) {
                d.putExtra("EXTRA_REMINDER", reminder.id);
            }
            d.putExtra("EXTRA_ROUTINE", routine.id);
            d.putExtra("EXTRA_ROUTINE_IS_DONE", true);
            setResult(Activity.RESULT_OK, d);
            finish();
        } else if (action.action == 2) {
            // nur beim Start aus der Notification
            // Muss es erst holen, um das Routine Objekt zu haben
            if (EmptyChecks.isEmptyCollection(action.value2) || action.value2.get(0) == null
                    || action.value2.get(0).references == null) {
                Toast.makeText(this, R.string.reminder_not_found, Toast.LENGTH_SHORT).show();
                finish();
            } else {
                reminder = action.value2.get(0);
                routine = reminder.references.routine;
                if (routine == null) {
                    Toast.makeText(this, R.string.routine_not_found, Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                routine.isReminder = true;
                requestSchedule();

                bindTexts();
                loadImages();
            }
        } else {
            // Any other action is a reminder list. The local variable shadows the field and is
            // copied into it. For reminder routines the first entry's id is taken over, keeping
            // the known day, or that entry is adopted whole when reminder is null.
            boolean hasReminders = !EmptyChecks.isEmptyCollection(action.value2);
            this.hasReminders = hasReminders;
            if (hasReminders && routine.isReminder) {
                if (reminder != null) {
                    reminder.id = action.value2.get(0).id;
                } else {
                    reminder = action.value2.get(0);
                }
            }
            updateReminderButtons();
        }
    }

    private void requestReminders() {

        // Picks one reminder job from the flags set in onCreate; the schedule request below runs
        // in addition when needed.
        if (fromNotification) {//Aktive Suche nach diesem Reminder anstoßen, um an weitere Daten zu kommen
            runJob(RoutineRemindersJob.createParams(requestId).setAction(2).setTag(reminder.id).build());
        } else if (routine.reminder && !EmptyChecks.isEmptyCollection(routine.reminder_interval)) {

            if (notReminder) {
                if (isDone) {
                    // This return also skips the schedule load at the end of the method.
                    return; // Tag bereits erledigt
                }
                // Asks for at most one existing reminder of this routine, to decide between the
                // done and remind buttons.
                runJob(RoutineRemindersJob.createParams(requestId).setTag(routine.id)
                        .setProvider("id").setPage(1).setLimit(1).build());
            } else if (needsDoneCheck && !isDone && routine.isReminder && reminder != null) {
                // Looks up the reminder for this routine and day; this happens only when onCreate
                // had no done flag.
                runJob(RoutineRemindersJob.createParams(requestId).setSequence(reminder.day).setTag(routine.id).setPage(1).setLimit(1).build());
            }
        } else if (!routine.reminder) {
            // Erledigt-Status über das Profil prüfen
            needsScheduleLoad = true;
        }

        if (needsScheduleLoad) {
            requestSchedule();
        }
    }

    private void requestSchedule() {
        // Schedule des Profils laden, um den Erledigt-Status zu prüfen
        runJob(RoutineProfileListJob.createParams(requestId).setQuery4(routine.routine_category)
                .setProvider("schedule").setPage(1).setLimit(1).build());
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRoutineProfilesJobEvent(RoutineProfileListJob.RoutineProfileListTask action) {
        // Results for which checkActivity is true are ignored here.
        if (action.checkActivity(this, requestId)) return;

        if (EmptyChecks.isEmptyCollection(action.value2) || EmptyChecks.isEmptyCollection(action.value2.get(0).schedule)) {
            return;
        }

        // The first entry matching both routine id and day decides. Example: reminder.day 3
        // matches the entry for this routine with day 3 and copies its is_done.
        for (RoutineSchedule o : action.value2.get(0).schedule) {
            if (o.routine.equals(routine.id) && reminder != null && reminder.day == o.day) {
                isDone = o.is_done;
                break;
            }
        }

        updateReminderButtons();
    }

    private void markDone() {
        // The button is disabled before the job runs; if reminder is null no job runs and the
        // button stays disabled.
        mb.done.setEnabled(false);
        if (reminder == null) {
            return;
        }
        // nun muss der Reminder auf erledigt gesetzt werden
        runJob(RoutineRemindersJob.createParams(requestId).setAction(1)
                .setSequence(reminder.day).setTag(routine.id).build());
    }

    private void openGallery() {
        // The same video-first check as loadImages, so a tap on the header plays the video when
        // one exists.
        if (!EmptyChecks.isEmptyString(routine.getVideoThumbUrl(thumbConfig))) {
            playVideo();
            return;
        }
        //else
        new ImageResults.GalleryLauncher(this, 28)
                .setSocialMode(GalleryActivity.GalleryMode.NONE)
                .addImageUrl(routine.getImageUrl(null)).launch();
    }

    private void playVideo() {
        MediaSimple video = routine.getVideo();
        // Without a video the tap does nothing.
        if (video != null) {
            FullScreenPlayerActivity.startWithUrl(this, video.getUrl(), video.getThumb(thumbConfig, 0));
        }
    }

    private void onAddToRoutine() {
        mb.remindMe.setEnabled(false);
        // Reminder path: action 5 is sent for the reminder and the screen finishes at once with a
        // result, without waiting for the job.
        if (!notReminder) {
            runJob(RoutineRemindersJob.createParams(requestId)
                    .setAction(5)
                    .setTag(reminder.id).build());

            Intent data = new Intent();
            data.putExtra("EXTRA_REMINDER", reminder.id);
            data.putExtra("EXTRA_ROUTINE_DAY", reminder.day);
            data.putExtra("EXTRA_ROUTINE_IS_DONE", true);
            setResult(Activity.RESULT_OK, data);
            finish();
            return;
        }

        //else
        runJob(RoutineRemindersJob.createParams(requestId)
                .setAction(4)
                .setTag(routine.id)
                .build());
    }

    /* Click Listeners */
    private void onVideoClick(View v) {
        playVideo();
    }

    private void onThumbClick(View v) {
        openGallery();
    }

    private void onDoneClick(View v) {
        markDone();
    }

    private void onReminderClick(View v) {
        onAddToRoutine();
    }

    /**
     * Passes no done flag, so onCreate sets needsDoneCheck and loads the schedule; the activity is
     * started without expecting a result.
     */
    public static void start(Activity a, Routine routine, int day, boolean streamThumb) {
        Intent intent = new Intent(a, RoutinePostDetailActivity.class);
        intent.putExtra("EXTRA_ROUTINE", Parcels.wrap(routine));
        intent.putExtra("EXTRA_ROUTINE_DAY", day);
        intent.putExtra("EXTRA_STREAM_THUMB", streamThumb);
        a.startActivity(intent);
    }

    @Override
    public String getScreenName() {
        // Before onCreate, and on the notification and reminder paths, notReminder is false, so
        // "Routine Reminder" is returned.
        if (notReminder) {
            return "Routine Detail";
        }
        return "Routine Reminder";
    }
}
