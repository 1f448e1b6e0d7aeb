/*
 * Drives a card for the user's next vacation post. It switches between an editing mode for a draft
 * (creating) and a display mode for a loaded post, each collapsed or expanded. loadVacation queues
 * a GetVacationPostsJob. Results and the outcomes of create, update, delete and invitation actions
 * arrive as EventBus events. Each handler drops events its checkFragment or checkActivity call
 * rejects, adjusts vacation, draft, creating and collapsed, then redraws through updateUi or
 * reloads. While a future post is shown, a time-tick receiver refreshes the countdown until the
 * fragment is destroyed.
 */
package app.vacation.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import de.aiFitness.R;
import de.lorletec.core.jobs.vacations.CreateVacationTask;
import de.lorletec.core.jobs.vacations.DeleteVacationTask;
import de.lorletec.core.jobs.vacations.GetVacationPostsJob;
import de.lorletec.core.jobs.vacations.UpdateVacationTask;
import de.lorletec.core.jobs.vacations.VacationActionJob;
import de.lorletec.core.jobs.vacations.VacationActionTask;
import de.lorletec.core.jobs.vacations.VacationInvitationJob;
import de.lorletec.core.jobs.vacations.VacationPostsTask;
import de.lorletec.core.model.media.Cloudinary;
import de.lorletec.core.model.vacation.VacationPost;
import de.lorletec.core.model.vacation.VacationProfile;
import de.lorletec.ui.base.BannerUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;

import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.Period;

import app.util2.AnimationUtils;
import app.util2.EmptyChecks;
import app.util2.TextHelper;
import app.util2.TimeFormat;
import app.callback.UserSettings2;
import app.feed.EventDateUtils;
import app.message.ResultGuard;
import app.model3.InvitationStatus;
import app.model3.ProfileInvitation;
import app.paging.RecyclerAdapterHelper;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class VacationCard implements BannerUtils {

    /**
     * summaryGroup is shown in display mode by updateParticipants. detailsGroup is visible only
     * while creating and expanded.
     */
    private Group summaryGroup;
    private Group detailsGroup;
    private TextView summaryText;
    private ImageView chevronIcon;
    private AppCompatTextView titleText;
    private ImageView tripIcon;

    private TextView daysText;
    private TextView hoursText;
    private TextView minutesText;
    private TextView dateText;
    private TextView timeText;
    private TextView poiText;

    private TextView participantsText;
    private View participantsHeader;
    private TextView participantsLabel;
    private RecyclerView participantsList;

    private EditText titleInput;
    private Button editButton;
    private Button actionButton;

    /**
     * Post currently shown. It is null when the user has none, in which case the card edits a
     * draft instead.
     */
    private VacationPost vacation;
    /**
     * Post being edited while creating. updateUi creates it on demand, and onVacationActionEvent
     * turns it into the shown post once no pending job remains.
     */
    private VacationPost draft;
    private int profileIndex;

    /**
     * True while the card edits the draft. In this state loadVacation skips the API unless forced.
     */
    private boolean creating;
    /**
     * Folds details away. In display mode only non-owners are affected; owners always get the
     * summary with participants.
     */
    private boolean collapsed;
    /**
     * Prevents registering the time-tick receiver twice. The ON_DESTROY observer clears it after
     * unregistering.
     */
    private boolean timerRegistered;
    private RecyclerAdapterHelper<String, RecyclerAdapterHelper.BaseViewHolder> avatarAdapter;
    private JobManager eventQueue;
    private EventBus eventBus;
    private Fragment fragment;
    private UserSettings2 session;
    private ViewGroup rootView;
    private Resources resources;
    private BroadcastReceiver timeTickReceiver;

    /**
     * Jobs released one at a time: each VacationActionTask result that is not accept, decline or
     * leave dispatches the next.
     */
    private LinkedBlockingQueue<Job> pendingEvents;

    /**
     * Passed to the jobs and to each event's checkFragment or checkActivity call, whose result
     * decides whether a handler ignores the event.
     */
    public String vacationId;

    /**
     * Queues the head of pendingEvents and returns true. It returns false when the queue counts as
     * empty or poll yields nothing, so the caller can finish the draft instead.
     */
    private boolean dispatchPendingEvent() {
        if (EmptyChecks.isEmptyCollection(pendingEvents)) {
            return false;
        }
        Job pendingJob = pendingEvents.poll();
        if (pendingJob != null) {
            eventQueue.addJobInBackground(pendingJob);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Writes the days, hours and minutes left until trip_start as two digits. For example, 3 days
     * 4 hours 5 minutes shows 03, 04, 05.
     */
    private void updateCountdown() {
        if (vacation == null || creating) return;
        Period p = EventDateUtils.periodUntil(vacation.trip_start);
        daysText.setText(String.format(Locale.getDefault(), "%02d", p.getDays()));
        hoursText.setText(String.format(Locale.getDefault(), "%02d", p.getHours()));
        minutesText.setText(String.format(Locale.getDefault(), "%02d", p.getMinutes()));
    }

    /**
     * The receiver is created once and reused. Besides minute ticks, it listens for manual time
     * and time-zone changes so the countdown follows clock adjustments.
     */
    private void registerTimeReceiver() {
        if (timeTickReceiver == null) {
            timeTickReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent i) {
                    updateCountdown();
                }
            };
        }
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        // On API 33 and up the receiver is registered as not exported. System time broadcasts
        // still reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            fragment.requireContext().registerReceiver(timeTickReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            fragment.requireContext().registerReceiver(timeTickReceiver, filter);
        }
        timerRegistered = true;
        final Context context = fragment.requireContext();
        fragment.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                // Removes itself, unregisters through the context captured at registration, and
                // clears timerRegistered so a later call can register again.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    context.unregisterReceiver(timeTickReceiver);
                    timerRegistered = false;
                }
            }
        });
    }

    /**
     * Wraps an invitation built for the given post in a VacationInvitationTask and posts it on the
     * event bus.
     */
    private void sendVacationMessage(VacationPost vacation) {
        ResultGuard event = new VacationInvitationJob.VacationInvitationTask("");
        event.value2 = VacationInvitationJob.buildInvitation(fragment.getContext(), vacation);
        eventBus.post(event);
    }

    /**
     * Shows the summary. When getParticipantProfiles(profileIndex) is non-empty, it fills the
     * avatars from participantsProfiles, skipping the current user and appending the owner unless
     * the user owns the post. Example: owner O with participants U (current user) and P yields
     * avatars P, O.
     */
    private void updateParticipants() {
        summaryGroup.setVisibility(View.VISIBLE);
        if (EmptyChecks.isEmptyCollection(vacation.getParticipantProfiles(profileIndex))) {
            participantsHeader.setVisibility(View.GONE);
            participantsLabel.setVisibility(View.GONE);
            participantsList.setVisibility(View.GONE);
        } else {
            participantsHeader.setVisibility(View.VISIBLE);
            participantsLabel.setVisibility(View.VISIBLE);
            participantsList.setVisibility(View.VISIBLE);
            List<String> avatars = new ArrayList<>();
            for (VacationProfile p : vacation.participantsProfiles) {
                if (!session.getUserId().equals(p.profileId)) {
                    avatars.add(p.avatarUrl);
                }
            }
            if (!session.getUserId().equals(vacation.owner)) {
                avatars.add(vacation.getOwnerAvatar());
            }
            avatarAdapter.setItems(avatars);
        }
    }

    /**
     * Redraws in two passes. First it sets the texts for editing or display mode. Then, after
     * animateChanges, it sets the chevron and which groups are visible.
     */
    private void updateUi() {
        if (creating) {
            if (draft == null) {
                draft = new VacationPost(session.getUserId());
            }
            summaryGroup.setVisibility(View.GONE);
            tripIcon.setVisibility(View.GONE);

            if (draft.trip_start != null) {
                dateText.setText(TimeFormat.formatDottedDate(draft.trip_start));
                timeText.setText(TimeFormat.formatDateWith(draft.trip_start, new SimpleDateFormat("HH:mm")));
            } else {
                dateText.setText("");
                timeText.setText("");
            }
            if (draft.poiTitle != null) {
                poiText.setText(draft.poiTitle);
            } else {
                poiText.setText("");
            }
            if (EmptyChecks.isEmptyCollection(draft.participantsProfiles)) {
                participantsText.setText("");
            } else {
                participantsText.setText(draft.getParticipantsAsStr());
            }

            titleInput.setText(draft.title);

            // The button creates a post when none is loaded and saves when an existing one is
            // being edited.
            if (vacation == null) {
                actionButton.setText(R.string.create);
            } else {
                actionButton.setText(R.string.save_first_capital);
            }
            titleText.setText(TextHelper.boldText(resources.getString(R.string.meet_for_workout)));
        } else {
            detailsGroup.setVisibility(View.GONE);
            if (vacation != null) {
                String text1 = resources.getString(R.string.meet_for_workout_w);
                Spannable text2 = TextHelper.boldText(vacation.getPoiTitle());
                titleText.setText(TextHelper.formatLocale("%s %s", text1, text2));

                String startsIn = resources.getString(R.string.starts_in);
                String summary = String.format("%s  %s", vacation.title.toUpperCase(), startsIn);
                // Span bounds example: for title "Ski" the summary is "SKI", two spaces, then
                // startsIn. The bold title covers 0 to 3, and the white startsIn text starts at 5.
                int from = vacation.title.length();
                int to = from + 2; // skip the two spaces between the title and 'starts in'

                SpannableString span = TextHelper.spanRange(summary, 0, from,
                        new TypefaceSpan("sans-serif-black"), new StyleSpan(Typeface.BOLD));
                TextHelper.applySpans(span, to, to + startsIn.length(), new ForegroundColorSpan(Color.WHITE));
                summaryText.setText(span);

                // A start already in the past shows zeros and registers no receiver. Otherwise the
                // countdown is filled now and refreshed by the tick receiver.
                if (vacation.trip_start.before(new Date())) {
                    daysText.setText("00");
                    hoursText.setText("00");
                    minutesText.setText("00");
                } else {
                    updateCountdown();
                    if (!timerRegistered) {
                        registerTimeReceiver();
                    }
                }

                tripIcon.setVisibility(View.VISIBLE);
            } else {
                tripIcon.setVisibility(View.GONE);
                summaryText.setText("");
            }
        }

        AnimationUtils.animateChanges(rootView, 150L);

        // While creating, the chevron toggles the editable details. The edit button appears only
        // when an existing post is being edited.
        if (creating) {
            if (collapsed) {
                chevronIcon.setImageResource(R.drawable.ic_chevron_down);
                detailsGroup.setVisibility(View.GONE);
            } else {
                chevronIcon.setImageResource(R.drawable.ic_chevron_up);
                detailsGroup.setVisibility(View.VISIBLE);
                if (vacation == null) {
                    editButton.setVisibility(View.GONE);
                } else {
                    editButton.setVisibility(View.VISIBLE);
                }
            }
        } else if (vacation != null && session.getUserId().equals(vacation.owner)) {
            // Owners always see the summary with participants under a down chevron, whatever
            // collapsed holds.
            chevronIcon.setImageResource(R.drawable.ic_chevron_down);
            titleText.setBackgroundDrawable(null);
            updateParticipants();
        } else {
            if (collapsed) {
                chevronIcon.setImageResource(R.drawable.ic_chevron_down);
                summaryGroup.setVisibility(View.GONE);
            } else {
                chevronIcon.setImageResource(R.drawable.ic_chevron_up);
                updateParticipants();
            }
        }
    }

    @Override
    public void onDecline(String profileId) {
        eventQueue.addJobInBackground(new VacationActionJob(profileId, null, InvitationStatus.declined, vacationId));
    }

    @Override
    public void onAccept(String profileId) {
        eventQueue.addJobInBackground(new VacationActionJob(profileId, null, InvitationStatus.accepted, vacationId));
    }

    /**
     * Loads the next vacation for the current user.
     */
    public int loadVacation(boolean forceCheckApi) {
        // A draft in progress skips the load and returns 0 unless forced. Otherwise the job is
        // queued and 1 returned.
        if (creating && !forceCheckApi) {//don't call the API
            return 0;
        }
        // The select and include ask for the fields the handlers and updateUi read: title, owner,
        // participant status and profile, trip dates, POI title and thumbnails.
        eventQueue.addJobInBackground(GetVacationPostsJob.newParams(vacationId)
                .withProfileId(session.getUserId())
                .withSelect("title,owner.username,participants.status,participants.profile.username,trip_end,trip_start,poi.title," +
                        Cloudinary.toSelect("owner.media.thumb", "participants.profile.media.thumb"))
                .withInclude("owner,participants.profile,poi", true)
                .build());
        return 1;
    }

    /**
     * A created post replaces the shown one and ends creating mode. Rejected events, or events
     * without a post, change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateVacationEvent(CreateVacationTask event) {
        if (event.checkFragment(fragment, vacationId) || event.value2 == null) {
            return;
        }
        vacation = new VacationPost(event.value2);
        creating = false;
        updateUi();
    }

    /**
     * Lacks ThreadMode.MAIN, so under EventBus's default it runs on the posting thread. It only
     * resets state and forces a reload, touching no views.
     */
    @Subscribe
    public void onDeleteVacationEvent(DeleteVacationTask event) {
        if (event.checkActivity(fragment.getActivity(), vacationId)) {
            return;
        }
        vacation = null;
        draft = null;
        collapsed = true;
        loadVacation(true);
    }

    /**
     * Picks the post to show from the results. The first post the user owns wins outright.
     * Otherwise, the first post whose participants include the user ends the search, as selected
     * if accepted or as invitation if only invited. A matching entry that is neither leaves both
     * null, and the search continues.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNextVacationByProfileEvent(VacationPostsTask event) {
        if (event.checkFragment(fragment, vacationId)) {
            return;
        }
        VacationPost selected = null;
        VacationPost invitation = null;
        if (!EmptyChecks.isEmptyCollection(event.value2)) {
            for (VacationPost v : event.value2) {
                if (session.getUserId().equals(v.owner)) {
                    selected = v;
                    break;
                } else if (v.references != null && !EmptyChecks.isEmptyCollection(v.references.participants)) {
                    for (ProfileInvitation i : v.references.participants) {
                        if (i == null || i.profile == null) {
                            continue;
                        }
                        if (session.getUserId().equals(i.profile._id)) {
                            if (i.isAccepted()) {
                                selected = v;
                            } else if (i.isInvited()) {
                                invitation = v;
                            }
                            break;
                        }
                    }
                    // stop at the first post the user has joined or is invited to
                    if (selected != null || invitation != null) {
                        break;
                    }
                }
            }
        }

        // An invitation is only announced. Since selected stays null in that case, the card still
        // falls back to a fresh collapsed draft below.
        if (invitation != null) {
            sendVacationMessage(invitation);
        }
        if (selected != null) {
            vacation = selected;
            // Someone else's post opens expanded; the user's own post keeps the previous collapsed
            // value.
            if (!session.getUserId().equals(vacation.owner)) {
                collapsed = false;
            }
            creating = false;
        } else {
            vacation = null;
            draft = new VacationPost(session.getUserId());
            creating = true;
            collapsed = true;
        }
        updateUi();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateVacationEvent(UpdateVacationTask event) {
        if (event.checkFragment(fragment, vacationId) || event.value2 == null) {
            return;
        }
        vacation = new VacationPost(event.value2);
        creating = false;
        updateUi();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVacationActionEvent(VacationActionTask e) {
        if (e.checkFragment(fragment, vacationId)) {
            return;
        }
        // Accept, decline and leave change the participants, so the post is reloaded with the
        // creating check bypassed. Any other action releases the next pending job, and only when
        // none remains is the draft promoted to the shown post.
        if (e.action == InvitationStatus.accepted || e.action == InvitationStatus.declined || e.action == InvitationStatus.left) {
            loadVacation(true);
        } else {
            if (!dispatchPendingEvent()) {
                vacation = new VacationPost(draft);
                creating = false;
                updateUi();
            }
        }
    }
}
