/*
 * Lets a user choose who belongs to a vacation: a search list fills from profile searches, and
 * tapping a result copies it into a separate invited list. The screen starts either from a
 * caller-supplied participant list, where the caller counts as owner, or from a parcelled
 * Vacation. On Done it queues VacationActionJobs (invites, plus kicks for owners) in pendingJobs.
 * Each VacationActionTask result reaches a main-thread EventBus subscriber and is matched by
 * requestId; once pollNextJob returns false and no job failed, the edited list may be returned and
 * the screen closes.
 */
package de.lorletec.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.profile.adapter.VacationProfileAdapter;

import com.raizlabs.android.dbflow.sql.language.Delete;

import app.country.ThemeManager;

import de.aiFitness.R;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.vacations.GetVacationTask;
import de.lorletec.core.jobs.vacations.VacationActionJob;
import de.lorletec.core.jobs.vacations.VacationActionTask;
import de.lorletec.core.model.media.Cloudinary;
import de.lorletec.core.model.vacation.Vacation;
import de.lorletec.core.model.vacation.VacationProfile;
import de.lorletec.databinding.ActivityAddToVacationBinding;
import de.lorletec.ui.base.BaseActivity2;
import de.lorletec.ui.base.BaseBindingActivity;
import de.lorletec.ui.dialog.ConfirmationDialogFragment;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.parceler.Parcels;

import app.model3.InvitationStatus;

import org.greenrobot.eventbus.ThreadMode;

import app.paging.RecyclerAdapterHelper;

import app.query.ProfileSearchRequest;

import app.util2.AppUtils;
import app.util2.EmptyChecks;
import app.util2.ThreadedFilter;
import app.util2.ViewTints;

import widgets.DrawableEditText;

public class EditVacationActivity extends BaseBindingActivity<ActivityAddToVacationBinding> {

    /**
     * True only when the caller passed a participant list with EXTRA_INVITE_ONLY; Done then sends
     * invites just for profiles added in this session and never kicks anyone.
     */
    private boolean inviteOnly;
    /**
     * When set, Done makes no server calls and only hands the invited list back to the caller.
     */
    private boolean dontSave;
    /**
     * Set when a job result carries an error, which keeps the screen open after the last result;
     * each Done resets it to false before building a new queue.
     */
    private boolean hasChanges;

    /**
     * Backs profilesList, which shows search results and marks profiles already added to the
     * invited list.
     */
    private VacationProfileAdapter participantsAdapter;
    private RecyclerAdapterHelper<VacationProfile, VacationProfileAdapter.VacationProfileViewHolder> participantsHelper;

    /**
     * Backs participantsList; its items are what Done compares with the vacation's participants
     * and what returnParticipants hands back.
     */
    private VacationProfileAdapter invitedAdapter;
    private RecyclerAdapterHelper<VacationProfile, VacationProfileAdapter.VacationProfileViewHolder> invitedHelper;

    private Vacation vacation;
    /**
     * Non-null only when the intent carried EXTRA_PARTICIPANTS; it decides which branch
     * setupAdapters takes.
     */
    private List<VacationProfile> initialParticipants;
    private String searchSelect;
    /**
     * Page requested by the next search; runSearch writes it before filtering, and both
     * performFiltering2 and publishFiltering read it.
     */
    private int searchPage;
    private String currentUserId;
    /**
     * Forced true for the participant-list entry; otherwise true only when the current user id
     * equals vacation.owner.
     */
    private boolean isOwner;

    /**
     * Neither field is assigned in this class and both must be set before use: applyTheme reads
     * mediaPicker and the search filter calls profileApi.
     */
    ThemeManager mediaPicker;
    ProfileApi profileApi;

    private ThreadedFilter<List<VacationProfile>> searchHelper;

    @Override
    public String getScreenTitle() {
        return "Invite Friends";
    }

    @Override
    protected ActivityAddToVacationBinding inflateBinding(LayoutInflater inflater) {
        return ActivityAddToVacationBinding.inflate(inflater);
    }

    @Override
    protected void applyTheme() {
        // When theming is disabled the toolbar keeps its default look.
        if(!mediaPicker.isEnabled()) {
            return;
        }
        mediaPicker.applyToActivity(this, binding.toolbar);
    }

    @Override
    protected void onCreate(Bundle saved) {
        super.onCreate(saved);
        setSupportActionBar(binding.toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        setTitle(R.string.invite_friends);

        useInlineProgress = true;
        currentUserId = prefs.getUserId();
        Intent intent = getIntent();
        // Two ways in: a caller-supplied participant list with a vacation id and flags, or a whole
        // parcelled Vacation.
        if (intent.hasExtra("EXTRA_PARTICIPANTS")) {
            this.initialParticipants = (List<VacationProfile>) Parcels.unwrap(intent.getParcelableExtra("EXTRA_PARTICIPANTS"));
            // Whoever passes a participant list is treated as owner, so they may remove anyone and
            // Done computes kicks for them.
            isOwner = true;
            this.inviteOnly = intent.getBooleanExtra("EXTRA_INVITE_ONLY", false);
            this.dontSave = intent.getBooleanExtra("EXTRA_DONT_SAVE", false);

            // Builds a minimal Vacation holding only the id and the given list, so later code can
            // use vacation.id and its participants in both modes.
            this.vacation = new Vacation();
            this.vacation.id = intent.getStringExtra("EXTRA_VACATION");
            this.vacation.participants = initialParticipants;
        } else {
            this.inviteOnly = false;

            this.vacation = (Vacation) Parcels.unwrap(intent.getParcelableExtra("EXTRA_VACATION"));
            // Without the extra a fresh Vacation is used and isOwner stays false.
            if(this.vacation != null) {
                isOwner = currentUserId.equals(vacation.owner);
            } else {
                this.vacation = new Vacation();
            }
        }

        // Order matters: runSearch needs participantsHelper from setupAdapters and searchHelper
        // from setupSearch.
        setupAdapters();
        setupSearch();
        initListeners();

        // initial search with an empty query
        runSearch(1, "");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProfilesEvent(ProfileSearchRequest event) {
        // Results for other requests, or ones handleResult deals with itself, are dropped; the
        // rest are turned into VacationProfiles tied to this vacation and replace the search
        // list's data.
        if (handleResult(event, requestId)) {
            return;
        }
        List<VacationProfile> profiles = VacationProfile.fromList((List) event.value2, vacation.id);
        this.participantsHelper.setNewData(profiles, event.statusCode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetVacationEvent(GetVacationTask event) {
        // Skips events for other requests, failures and empty results.
        if (handleResult(event, requestId) || event.value2 == null || event.value2.isEmpty()) {
            return;
        }

        // Swaps in the freshly loaded vacation; non-owners also see the owner inserted at position
        // 0, as in setupAdapters.
        vacation = event.value2.updateClean();
        List<VacationProfile> profiles = vacation.getParticipants();
        if (!isOwner) {
            profiles.add(0, new VacationProfile(vacation.owner, vacation.ownerName, vacation.ownerAvatar));
        }
        // The invited list gets its own ArrayList, so adding or removing rows there does not
        // change the list given to the search adapter.
        participantsAdapter.splitByStatus(profiles);
        invitedAdapter.setItems(new ArrayList<>(profiles));
        if (invitedAdapter.isItemsEmpty()) {
            binding.participantsList.setVisibility(View.GONE);
        } else {
            binding.participantsList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Done starts saving; the item still goes on to the base handler.
        if (item.getItemId() == R.id.done) {
            saveChanges();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        ViewTints.tintMenuIcons(menu, R.color.primary_text_inverse, this);
        return super.onPrepareOptionsMenu(menu);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVacationActionEvent(VacationActionTask event) {

        // Only results for this screen's requestId are handled; loading ends for each result
        // received.
        if (BaseActivity2.isMismatch(event, requestId)) {
            return;
        }
        endLoading();

        String message = BaseActivity2.buildErrorMessage(this, event.errorMessage, event.errorResId, event.hasError());
        // A non-empty message means this job failed: the invitation is reset in the invited list,
        // a toast shows the message (prefixed with the username when known), and hasChanges keeps
        // the screen open.
        if(!EmptyChecks.isEmptyString(message)) {
            if (!EmptyChecks.isEmptyString(event.profileUsername)) {
                message = event.profileUsername + ". " + message;
            }
            invitedAdapter.resetInvitation(event.profileId);
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            hasChanges = true;
        } else if (event.action == InvitationStatus.declined) {
            Delete.tables(Vacation.class, VacationProfile.class);
        } else {
            // everything worked. update our saved vacation
            VacationProfile profile = invitedAdapter.findProfile(event.profileId);
            // On success the in-memory vacation records the new status for that profile.
            vacation.updateParticipant(profile, event.profileId, event.action);
        }

        // The screen closes only when pollNextJob returns false and no result had an error; for
        // example, if the second of three invites failed, the screen stays open after the third
        // result so the user can see the toast and retry.
        if (!pollNextJob() && !hasChanges) {
            // A result is set only in invite-only mode or when the vacation has an id.
            if (this.inviteOnly || !EmptyChecks.isEmptyString(vacation.id)) {
                returnParticipants();
            }

            finish();
        }
    }

    /**
     * Initializes the search result and invited participant adapters
     */
    private void setupAdapters() {

        // Built first so either branch below can seed it.
        invitedAdapter = new VacationProfileAdapter(this, true, isOwner, inviteOnly);

        // With a caller list, the search adapter starts from that list and the invited list from a
        // copy; otherwise both start from the vacation's participants, with the owner prepended to
        // the search list for non-owners.
        if (initialParticipants != null) {
            participantsAdapter = new VacationProfileAdapter(this, false, isOwner, initialParticipants);
            List<VacationProfile> selected = new ArrayList<>(initialParticipants);
            invitedAdapter.setItemsInternal(selected, false);
        } else {
            List<VacationProfile> profiles = vacation.getParticipants();
            if (!isOwner) {
                profiles.add(0, new VacationProfile(vacation.owner, vacation.ownerName, vacation.ownerAvatar));
            }
            participantsAdapter = new VacationProfileAdapter(this, false, isOwner, profiles);
            invitedAdapter.setItemsInternal(new ArrayList<VacationProfile>(vacation.getParticipants()),
                    false);
        }

        // The invited list is shown only once it has items and hidden again when its last item is
        // removed.
        if(!invitedAdapter.isItemsEmpty()) {
            binding.participantsList.setVisibility(View.VISIBLE);
        }

        participantsHelper = new RecyclerAdapterHelper<>(binding.profilesList, participantsAdapter);
        // Load-more runs searchPage with the next page; tapping a child view in a search row adds
        // that profile.
        participantsHelper.setupLoadMore(5, (page) -> searchPage(page));
        participantsHelper.setOnItemChildClickListener((profile, pos, view, vh) -> addParticipant(profile, pos, view, vh));

        invitedAdapter.selectedProfileId = currentUserId;
        invitedAdapter.listener = new VacationProfileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(VacationProfile profile, int position) {
                // A non-owner removing their own entry must confirm, and that sends a declined
                // action at once; every other removal only changes the lists locally, and owners'
                // kicks are sent on Done.
                if (!isOwner && profile.profileId.equals(currentUserId)) {
                    ConfirmationDialogFragment.showConfirmDialog(EditVacationActivity.this, R.string.are_you_sure_delete_entry, 0,
                            new ConfirmationDialogFragment.ConfirmationCallback() {
                                @Override
                                public void onPositive() {
                                    profile.newUser = false;
                                    submitJob(new VacationActionJob(vacation.id, currentUserId, null, InvitationStatus.declined, requestId));
                                    // Keeps both lists in step: the search row loses its added
                                    // mark and the invited row disappears.
                                    participantsAdapter.unmarkProfile(profile.profileId);
                                    invitedAdapter.removeItemAt(position, true);
                                    if (invitedAdapter.isItemsEmpty()) {
                                        binding.participantsList.setVisibility(View.GONE);
                                    }
                                }
                            });
                } else {
                    profile.newUser = false;
                    participantsAdapter.unmarkProfile(profile.profileId);
                    invitedAdapter.removeItemAt(position, true);
                    if (invitedAdapter.isItemsEmpty()) {
                        binding.participantsList.setVisibility(View.GONE);
                    }
                }
            }
        };

        invitedHelper = new RecyclerAdapterHelper<>(binding.participantsList, invitedAdapter, false, false);
    }

    private void initListeners() {
    }

    /**
     * Initializes UI elements and search filter logic
     */
    private void setupSearch() {
        // The close icon clears the query; each text change restarts the search at page 1.
        DrawableEditText field = new DrawableEditText(binding.searchField, 0, R.drawable.ic_close, R.color.secondary_text);
        field.setIconClickListener(() -> clearSearch());
        field.setTextListener((t) -> searchFor(t));

        // Fields asked of the API: username plus the media thumbnail selection.
        searchSelect = "username," + Cloudinary.toSelect("media.thumb");
        searchPage = 1;

        searchHelper = new ThreadedFilter<List<VacationProfile>>(250) {

            @Override
            protected FilterResults<List<VacationProfile>> performFiltering2(CharSequence constraint) {
                // A null or one-character query yields null, which leaves the list unchanged: "a"
                // is ignored, "ab" searches by username, and "" passes through.
                if(constraint == null
                        || (!constraint.equals("") && constraint.length() < 2)) {
                    // do not care for short strings
                    return null;
                }

                String search = constraint.toString();
                String searchBy = "username";
                // An empty query sends neither a search term nor a search field, so no username
                // filter is applied.
                if (search.isEmpty()) {
                    search = null;
                    searchBy = null;
                }

                List profiles;
                try {
                    // Only the query, its field, searchSelect, "username", the current page and 20
                    // are passed; every other filter argument is null.
                    profiles = (List) profileApi.getProfilesSearchingForTrainingPartner(null,
                            search,
                            searchBy,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            searchSelect,
                            "username",
                            searchPage,
                            20).data;
                    return new FilterResults<>(VacationProfile.fromList(profiles, vacation.id));
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            protected void publishFiltering(CharSequence constraint, FilterResults<List<VacationProfile>> results) {
                // Nothing is delivered into an activity that is finishing.
                if (results != null && !isFinishing()) {
                    participantsHelper.setNewData(results.value, searchPage);
                }
            }
        };
    }

    private void searchPage(int nextPage) {
        runSearch(nextPage, binding.searchField.getText().toString());
    }

    private void searchFor(String query) {
        runSearch(1, query);
    }

    private void runSearch(int page, String query) {
        // participantsHelper decides whether this page may load; if it refuses, searchPage is
        // unchanged and no request is made.
        if(!participantsHelper.updatePage(page)) {
            return;
        }
        // searchPage must be set before filter() because the filter callbacks read it.
        searchPage = page;
        searchHelper.filter(query);
    }

    private void clearSearch() {
        runSearch(1, "");
        AppUtils.hideSoftInput(this, binding.searchField);
    }

    private void addParticipant(VacationProfile profile, int position, View v, RecyclerView.ViewHolder holder) {
        // Profiles already in the invited list are ignored, so repeated taps never add duplicates;
        // newUser marks profiles added in this session.
        if (!invitedAdapter.containsProfile(profile.profileId)) {
            profile.newUser = true;
            binding.participantsList.setVisibility(View.VISIBLE);
            invitedHelper.addItem(profile);

            participantsAdapter.addInvited(profile.profileId, position);
        }
    }

    private void saveChanges() {
        AppUtils.hideSoftInput(this, binding.searchField);

        // Invite-only: invites are queued only for profiles added this session that are still
        // not_invited, and no kicks are computed; if startQueuedJobs returns false the screen
        // closes without setting a result.
        if (inviteOnly) {
            hasChanges = false;

            pendingJobs = new ConcurrentLinkedQueue<>();
            List<VacationProfile> attendees = invitedHelper.getItems();
            for(VacationProfile attendee : attendees) {
                if(attendee.newUser && attendee.status == InvitationStatus.not_invited) {
                    // mark as invited so a repeated tap does not queue the same invite again
                    attendee.status = InvitationStatus.invited;
                    pendingJobs.add(new VacationActionJob(vacation.id, attendee.profileId, attendee.username, attendee.status, requestId));
                }
            }
            if(!startQueuedJobs()) {
                finish();
            }
            return;
        }

        // Hands the list back to the caller without any server calls.
        if (dontSave) {
            returnParticipants();
            finish();
            return;
        }

        // sendInvites resets hasChanges and replaces pendingJobs, so the kicks below are appended
        // to that fresh queue.
        sendInvites();

        List<VacationProfile> attendees = invitedHelper.getItems();
        List<VacationProfile> originalUsers = vacation.getParticipants();

        // Only owners kick: each original participant missing from the invited list gets a kicked
        // job; originals A, B, C with invited A, C queue one kick, for B.
        if (isOwner) {

            for(VacationProfile original : originalUsers) {
                boolean kicked = true;

                for(VacationProfile attendee : attendees) {
                    if (original.profileId.equals(attendee.profileId)) {
                        kicked = false;
                        break;
                    }
                }

                if (kicked) {
                    pendingJobs.add(new VacationActionJob(vacation.id, original.profileId, InvitationStatus.kicked, requestId));
                }
            }
        }

        if(!startQueuedJobs()) {
            finish();
        }
    }

    /**
     * Unlike the invite-only path, this invites every not_invited entry, not only those added in
     * this session.
     */
    private void sendInvites() {
        hasChanges = false;

        pendingJobs = new ConcurrentLinkedQueue<>();

        List<VacationProfile> attendees = invitedHelper.getItems();
        for(VacationProfile attendee : attendees) {
            if(attendee.status == InvitationStatus.not_invited) {
                // mark as invited so a repeated tap does not queue the same invite again
                attendee.status = InvitationStatus.invited;
                pendingJobs.add(new VacationActionJob(vacation.id, attendee.profileId, attendee.username, attendee.status, requestId));
            }
        }
    }

    private void returnParticipants() {
        Intent resultIntent = new Intent();
        // Uses the same extra key the list arrived under, so a caller passing EXTRA_PARTICIPANTS
        // gets the edited list back.
        resultIntent.putExtra("EXTRA_PARTICIPANTS", Parcels.wrap(invitedHelper.getItems()));
        setResult(RESULT_OK, resultIntent);
    }
}
