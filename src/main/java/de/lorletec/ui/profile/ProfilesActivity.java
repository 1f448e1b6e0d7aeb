/*
 * Shows a screen of user profiles, either from a list handed over in the intent or loaded page by
 * page from one of four sources chosen by a ListStrategy and a target id. The static starters pack
 * these values into extras, and onCreate unpacks them and wires the adapter, the pager and
 * pull-to-refresh. loadPage starts a background job for the current strategy and sets the loading
 * flag, and the main-thread EventBus handlers feed results into the pager, clear the flag and hide
 * progress. Clicks on a profile open it, and the profile click callback either removes a training
 * partner after confirmation or toggles following.
 */
package de.lorletec.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.paging.RecyclerAdapterHelper;
import app.query.ProfileSearchRequest;
import app.query.UserActivityActionRequest;
import app.query.ActionRequest;
import app.util2.AppUtils;
import app.util2.EmptyChecks;
import app.model3.StreamType;
import content.ContentType;
import content.ItemType;
import layout.Dimensions;
import livestreams.ui.ToolbarHelper;
import app.country.ThemeManager;

import de.aiFitness.R;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.profile.ActivityProfilesJob;
import de.lorletec.core.jobs.profile.FollowersJob;
import de.lorletec.core.jobs.profile.FollowingJob;
import de.lorletec.core.jobs.profile.ProfileActivityJob;
import de.lorletec.core.jobs.profile.ProfileRequestDeleteJob;
import de.lorletec.core.jobs.profile.TrainTogetherJob;
import de.lorletec.core.model.media.Cloudinary;
import de.lorletec.core.model.user.Profile;
import de.lorletec.databinding.ActivityProfilesBinding;
import de.lorletec.ui.base.BaseBindingActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * Activity that shows a list of profiles
 * <p>
 * Parameters that have to be passed: strategy and targetId
 * <p>
 * strategy Determines from where the data is obtained<br/>
 * followers = Followers API <br/>
 * following = Following API <br/>
 * train2gether = Train2Gether API <br/>
 * viewAll = Activities API  <br/>
 * targetId ProfileId or eventId
 */
public class ProfilesActivity extends BaseBindingActivity<ActivityProfilesBinding> implements ProfileActivitiesAdapter.ProfileClickListener {

    public static void startWithStrategy(Context context, String targetId, ListStrategy strategy) {
        Intent intent = new Intent(context, ProfilesActivity.class);
        intent.putExtra("TAG_TARGET_ID", targetId);
        // The cast picks the Parcelable overload of putExtra, since the enum is also Serializable
        // and the call would otherwise be ambiguous; onCreate reads it back with
        // getParcelableExtra.
        intent.putExtra("TAG_STRATEGY", (Parcelable) strategy);

        switch (strategy) {
            case FOLLOWERS: {
                intent.putExtra("analytics_screen", "Followers");
                break;
            }
            case FOLLOWING: {
                intent.putExtra("analytics_screen", "Following");
                break;
            }
            case TRAIN2GETHER: {
                intent.putExtra("analytics_screen", "Training partners");
                break;
            }
            case VIEW_ALL_MIBENIX: {
                intent.putExtra("analytics_screen", "Participants");
                break;
            }
        }

        // An Activity caller gets a request code of 270 so it can receive a result; any other
        // context starts the screen without one.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 270);
        } else {
            context.startActivity(intent);
        }
    }

    public static void startWithProfiles(Context context, ArrayList<Profile> profiles, String title,
                                         String subtitle) {
        Intent intent = new Intent(context, ProfilesActivity.class);
        // No target id or strategy is set here, so loadPage returns early and only the passed list
        // is shown; the title also serves as the analytics screen name.
        intent.putParcelableArrayListExtra("TAG_PROFILES_LIST", profiles);
        intent.putExtra("TAG_TITLE", title);
        intent.putExtra("analytics_screen", title);
        intent.putExtra("TAG_SUBTITLE", subtitle);
        context.startActivity(intent);
    }

    private String currentUserId;
    private RecyclerAdapterHelper<Profile, ProfileActivitiesAdapter.ViewHolder> pager;
    private ProfileActivitiesAdapter adapter;
    /**
     * Guards against overlapping page requests: set just before a job starts and cleared by the
     * result handlers and by onStop.
     */
    private boolean loading;

    private ToolbarHelper toolbarHelper;
    private Dimensions avatarOptions;
    ThemeManager dependencies;


    /**
     * Parcelled by ordinal, so FOLLOWING is written as 1 and read back as values()[1]; reordering
     * the constants changes what an already parcelled value means.
     */
    public enum ListStrategy implements Parcelable {
        FOLLOWERS, FOLLOWING, TRAIN2GETHER, VIEW_ALL_MIBENIX;

        public static final Creator<ListStrategy> CREATOR = new Creator<ListStrategy>() {
            @Override
            public ListStrategy createFromParcel(Parcel in) {
                return ListStrategy.values()[in.readInt()];
            }

            @Override
            public ListStrategy[] newArray(int size) {
                return new ListStrategy[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(ordinal());
        }
    }

    private ListStrategy strategy;
    private String targetId;

    /**
     * Get resource for the toolbar title based on the strategy field
     */
    private void updateTitle() {
        // An explicit title from startWithProfiles wins over the strategy; with neither, the
        // toolbar title is left unchanged.
        if (!EmptyChecks.isEmptyString(title)) {
            toolbarHelper.setTitle(title, subtitle);
        } else if (strategy != null) {
            switch (strategy) {
                case FOLLOWERS: {
                    toolbarHelper.setTitle(R.string.followers);
                    break;
                }
                case FOLLOWING: {
                    toolbarHelper.setTitle(R.string.following);
                    break;
                }
                case TRAIN2GETHER: {
                    toolbarHelper.setTitle(R.string.train2gether);
                    break;
                }
                case VIEW_ALL_MIBENIX: {
                    toolbarHelper.setTitle(R.string.participants);
                    break;
                }
            }
        }
    }

    private String title;

    private String subtitle;

    private void setupAdapter(List<Profile> profiles) {
        // The profiles list is null in strategy mode and filled with the passed list otherwise;
        // the avatar width comes from avatarOptions, which onCreate must build first.
        adapter = new ProfileActivitiesAdapter(this, this,
                profiles, strategy, avatarOptions.width);
        pager = new RecyclerAdapterHelper<>(binding.profilesList, adapter, false);
        // Scrolling to the end asks loadPage for the next page, and pull-to-refresh below restarts
        // at page 1.
        pager.setupDefaultLoadMore((i) -> ProfilesActivity.this.loadPage(i));
        pager.setOnItemChildClickListener((m, pos, view, v) -> ProfilesActivity.this.onItemClick(m, pos, view, v));

        binding.profilesSrl.setOnRefreshListener(() -> ProfilesActivity.this.onRefresh());
    }

    private void onItemClick(Profile item, int itemPos, View view, RecyclerView.ViewHolder vh) {
        BaseProfileActivity.openProfile(this, item, currentUserId);
    }

    @Override
    public void onProfileClick(Profile profile) {
        // no connection -> show the no-connection notice
        if (!hasConnection()) {
            showNoConnection();
            return;
        }

        // if the train2gether is the strategy of our list
        if (ListStrategy.TRAIN2GETHER.equals(strategy)) {
            // In the training partner list the click only offers removal; a positive answer runs
            // onDeleteConfirmed.
            new com.google.android.material.dialog.MaterialAlertDialogBuilder(ProfilesActivity.this, R.style.MaterialAlertDialog)
                    .setMessage(getString(R.string.training_partner_delete_confirm))
                    .setNegativeButton(getString(R.string.no), null)
                    .setPositiveButton(getString(R.string.yes), (dialog, which) -> onDeleteConfirmed(profile, dialog, which))
                    .show();
            return;
        }

        // follow or unfollow depending on the profile current followers
        if (profile.getSafeFollowers().contains(currentUserId)) {
            runJob(new ProfileRequestDeleteJob(new ProfileApi.ProfileRequest(profile.getId(), StreamType.FOLLOWERS), requestId));
        } else {
            runJob(ProfileActivityJob.createParams(requestId).setPostBody(new ActivityApi.ActivityPostBody()).setActivityBody(StreamType.FOLLOWERS)
                    .setTag(profile.getId()).build());
        }
    }

    private void onRefresh() {
        loadPage(1);
    }

    private void onDeleteConfirmed(Profile profile, DialogInterface dialogInterface, int which) {
        // Page type 5 here is the same value getTrainTogetherEvent checks as requestType to tell a
        // removal result from a page load.
        enqueueJob(TrainTogetherJob.createParams(requestId).setPageType(5)
                .setTag(profile.profile_onboarding).build());
    }

    /**
     * Loads the given page from the respective list with the respect of the strategy
     */
    private void loadPage(int page) {
        // The limit of 30 matches the page size the result handlers pass to setDataWithPage.
        int limit = 30;
        // When the pager refuses the page, or a request is still running, nothing new is started.
        if (!pager.updatePage(page) || loading) {
            return;
        }

        // Without a targetId or strategy there is nothing to request, so any running progress is
        // stopped and loading stays clear.
        if (targetId == null || strategy == null) {
            hideProgress();
            return;
        }
        // Set only after the checks above, so an early return never leaves the flag stuck.
        loading = true;

        showProgress();
        switch (strategy) {
            case FOLLOWING: {
                runJob(new FollowingJob(new ProfileApi.ProfilesRequest(targetId, page, limit), requestId));
                break;
            }
            case FOLLOWERS: {
                runJob(new FollowersJob(new ProfileApi.ProfilesRequest(targetId, page, limit), requestId));
                break;
            }
            case TRAIN2GETHER: {
                // Loads the current user's own entries in pending or accepted state, selecting
                // status, owner, the related profiles' usernames and their thumbnail media; page
                // type 4 marks a load as opposed to the removal in onDeleteConfirmed.
                runJob(TrainTogetherJob.createParams(requestId)
                        .setSearchName("pending,accept")
                        .setPageType(4)
                        .onlyMine()
                        .setUploadCallback(avatarOptions)
                        .setProvider("status,owner," +
                                "relations.profiles.username," +
                                Cloudinary.toSelect("relations.profiles.media.thumb"))
                        .setMessageAndNotify("relations.profiles", true)
                        .setPage(page)
                        .setLimit(limit)
                        .build());
                break;
            }
            case VIEW_ALL_MIBENIX: {
                // Lists the profiles that attend the event given by targetId.
                runJob(new ActivityProfilesJob(new ActivityApi.ActivityRequest(ContentType.EVENT, targetId, ItemType.ATTENDS),
                        page, limit, requestId));
                break;
            }
        }
    }

    private void updateActivity(String profileId, boolean add) {
        ((ProfileActivitiesAdapter) pager.adapter).setFollowing(profileId, add);
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    /**
     * Result from loading or deleting train2gether entries
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTrainTogetherEvent(TrainTogetherJob.TrainTogetherRequest event) {
        // When checkContext returns true the event is dropped without touching progress or data.
        if (event.checkContext(this, requestId)) {
            return;
        }

        hideProgress();
        // A removal result drops the entry from the adapter and confirms with a toast; loading is
        // not touched, since no page request is involved.
        if (event.requestType == 5) {
            adapter.removeOnboardingProfile(event.requestId);
            Toast.makeText(this, R.string.training_partner_delete_success, Toast.LENGTH_SHORT).show();
            return;
        }

        TrainTogetherJob.TrainTogetherResult ttResult = event.value2;
        // Page results go to the pager with the same page size of 30 that loadPage requests.
        pager.setDataWithPage(ttResult.profiles, event.statusCode, 30);
        loading = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbarHelper = new ToolbarHelper(this, dependencies);
        useInlineProgress = true;

        Intent intent = getIntent();
        List<Profile> profilesList = null;

        // The two modes exclude each other: a passed list leaves targetId and strategy null, while
        // strategy mode leaves the list null.
        if (intent.hasExtra("TAG_PROFILES_LIST")) {
            profilesList = intent.getParcelableArrayListExtra("TAG_PROFILES_LIST");
        } else {
            targetId = intent.getStringExtra("TAG_TARGET_ID");
            strategy = intent.getParcelableExtra("TAG_STRATEGY");
        }

        title = intent.getStringExtra("TAG_TITLE");
        subtitle = intent.getStringExtra("TAG_SUBTITLE");
        currentUserId = prefs.getProfileId();

        // Built before setupAdapter because the adapter reads the avatar width from it.
        avatarOptions = new Dimensions(AppUtils.getPixelDimension(getResources(), R.dimen.avatar_small_size));
        setupAdapter(profilesList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateProfileActivityEvent(UserActivityActionRequest event) {
        // When handleResultWithCallback reports the event as handled, the helper owns the outcome
        // and is given hideProgress as its callback.
        if (handleResultWithCallback(event, requestId, this::hideProgress)) {
            return;
        }

        hideProgress();

        // Without an action id there is no profile to update in the list.
        if (event.actionId == null) {
            return;
        }

        updateActivity(event.actionId, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteProfileActivityEvent(ActionRequest event) {
        if (handleResultWithCallback(event, requestId, this::hideProgress)) {
            return;
        }

        hideProgress();

        if (event.actionId == null) {
            return;
        }

        // Marks the profile as no longer followed, mirroring the true passed by the create
        // handler.
        updateActivity(event.actionId, false);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProfilesEvent(ProfileSearchRequest event) {
        if (handleResultWithCallback(event, requestId, this::hideProgress)) {
            return;
        }

        hideProgress();
        // loading is cleared only when data arrived, so a null result keeps further page loads
        // blocked until onStop.
        if (event.value2 != null) {
            pager.setDataWithPage(event.value2, event.statusCode, 30);
            loading = false;
        }
    }

    /**
     * Handle the toolbar home button
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            // Home closes the screen, but the item is still passed on to the base class.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected ViewGroup getContentGroup() {
        return binding.root;
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Also stops the pull-to-refresh spinner, so every path that hides progress ends a refresh
        // too.
        binding.profilesSrl.setRefreshing(false);
    }

    @Override
    protected ActivityProfilesBinding inflateBinding(LayoutInflater inflater) {
        ActivityProfilesBinding inflated = ActivityProfilesBinding.inflate(inflater);
        // Storing the binding and progress bar here lets the base class show and hide this
        // layout's progress bar.
        this.binding = inflated;
        this.progressBar = inflated.progressBar;
        return inflated;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the title is set and page 1 is reloaded each time the screen
        // becomes visible again.
        updateTitle();
        loadPage(1);
    }

    @Override
    public void onStop() {
        super.onStop();
        // A request left unanswered while stopped would otherwise keep loading true and block the
        // reload in the next onStart.
        loading = false;
    }
}
