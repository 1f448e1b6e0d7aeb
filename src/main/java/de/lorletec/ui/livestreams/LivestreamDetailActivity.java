/*
 * Shows one livestream's details and plays it, either as an on-demand video the user can mark as
 * watched or as a live stream the user can join. onCreate fills the views from the Parcel extra
 * and builds LivestreamControls. It then runs initPlayer, initLiveConnection and initUsersList in
 * that order. Jobs go out through jobManager, and their results come back as bus events on the
 * main thread; these events flip isJoined, the button state and the members list. While joined, a
 * live connection on the first pusher channel delivers heart rates and join or leave updates
 * through callbacks that may run off the UI thread, so they edit the adapter and post
 * notifications back to the UI thread.
 */
package de.lorletec.ui.livestreams;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.alsavio.ui.ExoPlayerView;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import app.config2.DurationFormat;

import app.eventindex.AppNavigator;

import de.aiFitness.R;
import de.lorletec.api.job.SportActivityJob;
import de.lorletec.api.modelnoproguard.activity.HeartRateSample;
import de.lorletec.common.model.LivestreamUser;
import de.lorletec.common.model.LivestreamUsersEvent;
import de.lorletec.common.model.LivestreamsHrEvent;
import de.lorletec.core.db.model.CachedProfile;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.BusManager;
import de.lorletec.core.jobs.livestreams.GetLivestreamsJob;
import de.lorletec.core.jobs.livestreams.JoinLeaveLivestreamJob;
import de.lorletec.core.jobs.livestreams.SendLivestreamHrJob;
import de.lorletec.core.jobs.livestreams.SetWatchedJob;
import de.lorletec.core.model.courses.Livestream;
import de.lorletec.core.model.courses.LivestreamProfile;
import de.lorletec.core.model.media.Media;
import de.lorletec.databinding.ActivityLivestreamDetailBinding;
import de.lorletec.ui.base.BaseActivity;
import de.lorletec.ui.livestreams.adapters.LivestreamsUsersAdapter;

import org.greenrobot.eventbus.Subscribe;

import com.bumptech.glide.request.RequestOptions;

import layout.Dimensions;

import org.parceler.Parcels;

import app.pusher.PusherManager;

import app.paging.RecyclerAdapterHelper;

import app.camera2.HeartRateMonitor;
import app.camera2.LivestreamListener;
import app.camera2.BaseSensor;

import ui.LivestreamControls;
import livestreams.ui.ToolbarHelper;

import app.feed.ImageUrls;
import app.feed.ServiceUrls;

import app.util2.AppUtils;
import app.util2.AvatarLoader;
import app.util2.EmptyChecks;
import app.util2.TimeFormat;
import app.util2.ViewTints;

import com.google.android.exoplayer2.video.VideoSize;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.ThreadMode;

public class LivestreamDetailActivity extends BaseActivity<ActivityLivestreamDetailBinding> {
    /**
     * Margin in dp. onCreate multiplies it by AppUtils.scaleDensity for the display metrics, so a
     * factor of 2.0 gives the controls 16 px of right padding.
     */
    private static final int MARGIN = 8;

    /**
     * Request code used by both launch helpers. The caller gets EXTRA_WATCHED and EXTRA_ID back
     * through the result that onLivestreamWatched sets.
     */
    private static final int REQUEST_LIVESTREAM = 241;

    private static final String EXTRA_LIVESTREAM = "EXTRA_LIVESTREAM";
    private static final String EXTRA_JOIN = "EXTRA_JOIN";
    private static final String EXTRA_WATCHED = "EXTRA_WATCHED";
    private static final String EXTRA_ID = "EXTRA_ID";

    /**
     * Set from AppUtils.isLandscapeConfig. When true, the leave button is made fully transparent
     * after a join result.
     */
    private boolean isTablet;
    /**
     * True only between a mode 1 join result and the next leave result. onDestroy reads it to
     * decide whether a leave request still has to be sent.
     */
    private boolean isJoined;
    /**
     * Copied from EXTRA_JOIN. It gates both creation of the members list and every join attempt,
     * so when it is false usersList stays null.
     */
    private boolean joinRequested;
    private int screenWidth;
    private LivestreamControls playerControls;
    private Livestream livestream;
    /**
     * Stamped in joinLivestream. leaveLivestream turns it into the session length in seconds.
     */
    private Date joinTime;
    /**
     * insertPosition and insertCount are written on the UI thread just before refreshUserItems
     * reads them. An insertCount of -1 means the update inserted nothing.
     */
    private int insertPosition;
    private int insertCount;
    /**
     * Last heart rate sent by sendHrUpdate. It starts at 0, so a reading of 0 is never sent until
     * another value has been sent first.
     */
    private float lastHr;
    private String ownUserId;
    private String streamUrl;
    /**
     * Only set to true, right after the view-count job is queued, and never cleared, so that job
     * is queued at most once per activity instance.
     */
    private boolean joinPending;
    private RecyclerAdapterHelper<LivestreamProfile, LivestreamsUsersAdapter.LivestreamsUsersViewHolder> usersList;
    private BaseSensor liveConnection;
    private HeartRateMonitor playbackHelper;
    /**
     * Created by the first average heart rate in startHrPolling and shut down in onDestroy.
     */
    private ScheduledExecutorService hrExecutor;
    /**
     * Holds the latest average heart rate truncated to an int. The listener writes it and the
     * executor reads it once a second. It stays null until startHrPolling runs.
     */
    private AtomicInteger hrCounter;
    /**
     * Replaced with a fresh list on each join and handed to SportActivityJob on leave.
     */
    private List<HeartRateSample> hrSamples;

    /**
     * These package-private collaborators are used from onCreate onward, so they must be non-null
     * by then.
     */
    BusManager jobManager;
    ServiceUrls streamUrlBuilder;
    PusherManager pusherConfig;

    private AvatarLoader videoSource;

    /**
     * Integer division truncates the result; for example, 90,500 ms elapsed gives 90.
     */
    private long secondsSince(Date date) {
        return (new Date().getTime() - date.getTime()) / 1000;
    }

    /**
     * Created lazily once and cached. The width is the screen width, and the Integer.MIN_VALUE
     * height is Glide's marker for the original size.
     */
    private AvatarLoader getVideoSource() {
        if (videoSource == null) {
            int width = AppUtils.getScreenWidthFromResources(getResources());
            videoSource = new AvatarLoader(this, new RequestOptions().fitCenter().override(width, Integer.MIN_VALUE));
        }
        return videoSource;
    }

    /**
     * The result comes back to this activity's onActivityResult under REQUEST_LIVESTREAM.
     */
    public static void launch(Activity activity, Livestream livestream, boolean join) {
        Intent intent = new Intent(activity, LivestreamDetailActivity.class);
        intent.putExtra(EXTRA_LIVESTREAM, Parcels.wrap(livestream));
        intent.putExtra(EXTRA_JOIN, join);
        activity.startActivityForResult(intent, REQUEST_LIVESTREAM);
    }

    /**
     * A Context that is not an Activity starts nothing and reports no error.
     */
    public static void launchFromContext(Context context, Livestream livestream, boolean join) {
        if (context instanceof Activity) {
            launch((Activity) context, livestream, join);
        }
    }

    /**
     * Uses the same extras, but the result is delivered to the fragment instead of its host
     * activity.
     */
    public static void launchFromFragment(Fragment f, Livestream livestream, boolean join) {
        Intent intent = new Intent(f.getContext(), LivestreamDetailActivity.class);
        intent.putExtra(EXTRA_LIVESTREAM, Parcels.wrap(livestream));
        intent.putExtra(EXTRA_JOIN, join);
        f.startActivityForResult(intent, REQUEST_LIVESTREAM);
    }

    @Override
    protected ActivityLivestreamDetailBinding inflateBinding(LayoutInflater inflater) {
        binding = ActivityLivestreamDetailBinding.inflate(inflater);
        // This single button serves join, leave and mark or unmark watched; toggleJoin picks the
        // action from the current state.
        binding.leaveButton.setOnClickListener(this::onButtonClick);
        return binding;
    }

    @Override
    public String getScreenName() {
        // For example, the title "Yoga" gives "Livestream Detail (Yoga)". A null or empty title
        // gives the plain class name.
        if (livestream != null && !EmptyChecks.isEmptyString(livestream.title)) {
            return getScreenClassName() + " (" + livestream.title + ")";
        }
        return getScreenClassName();
    }

    @Override
    public String getScreenClassName() {
        return "Livestream Detail";
    }

    @Override
    protected void applyTheme() {
        super.applyTheme();
        // A custom theme tints the button and the status bar. Otherwise only the status bar
        // changes, to the default toolbar color, and the button keeps its layout styling.
        if (getThemeStyle().hasCustomColors()) {
            ViewTints.setTextAndBackground(getThemeStyle().getHighlightColor(), getThemeStyle().getButtonTextColor(), binding.leaveButton);
            AppUtils.setStatusBarColor(this, getThemeStyle().getStatusBarColor());
        } else {
            AppUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.primary_toolbar));
        }
    }

    @Override
    public void onBackPressed() {
        // The controls get the first chance to consume Back. Only if they decline does the
        // activity handle it normally.
        if (playerControls.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.keepScreenOn(this);

        Intent intent = getIntent();
        // Every line below dereferences livestream, so the EXTRA_LIVESTREAM extra is required.
        livestream = Parcels.unwrap(intent.getParcelableExtra(EXTRA_LIVESTREAM));
        joinRequested = intent.getBooleanExtra(EXTRA_JOIN, false);
        ToolbarHelper.setupToolbar(this, null, R.string.class_details);

        binding.title.setText(livestream.title);
        if (EmptyChecks.isEmptyString(livestream.desc)) {
            binding.description.setVisibility(View.GONE);
        } else {
            binding.description.setText(livestream.desc);
        }
        if (livestream.on_demand && livestream.on_demand_video != null) {
            binding.date.setText(TimeFormat.dateTimeFormat.format(livestream.livestream_date) + " (" + TimeFormat.formatHmsClock(livestream.on_demand_video.duration) + ")");
        } else {
            binding.date.setText(TimeFormat.dateTimeFormat.format(livestream.livestream_date));
        }
        int imageHeight = AppUtils.getPixelDimension(getResources(), R.dimen.flexible_space_image_height);

        // On-demand: the player is paused and the button is labelled from the watched state. Live:
        // the connecting message is shown and the URL is built from refId and project; initPlayer
        // plays that URL later.
        if (livestream.isOnDemand()) {
            binding.player.pausePlayer();
            binding.leaveButton.setText(livestream.isWatched?R.string.unmark_as_watched:R.string.mark_as_watched);
            binding.leaveButton.setVisibility(View.VISIBLE);
            if (livestream.isWatched) {
                binding.watched.setVisibility(View.VISIBLE);
            }
        } else {
            binding.message.setVisibility(View.VISIBLE);
            streamUrl = this.streamUrlBuilder.getLivestreamUrl(livestream.refId, livestream.project);
            binding.player.showControls();
        }

        int rightPadding = (int) (MARGIN * AppUtils.scaleDensity(getResources().getDisplayMetrics(), 1));

        isTablet = AppUtils.isLandscapeConfig(getResources());
        screenWidth = AppUtils.getScreenWidth(this);
        Dimensions dimensions = new Dimensions(screenWidth, imageHeight);
        Glide.with(this).load(livestream.getThumb(dimensions)).into(binding.header);

        // The button is handed to the controls only when it can act, which is for on-demand
        // streams or for a requested join with pusher channels present. Otherwise the controls get
        // null.
        boolean joinButton = (joinRequested && !EmptyChecks.isEmptyCollection(livestream.pusherChannels)) || livestream.on_demand;
        playerControls = new LivestreamControls(this, livestream.isWatched,
                binding.watched,
                binding.rootLayout, binding.usersList, binding.player, joinButton ? binding.leaveButton : null,
                rightPadding, binding.fullscreenContent, binding.nonFullscreenViews, binding.title, binding.description, binding.date);
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                // The root padding is reset to zero unless the root fits system windows; the
                // default inset dispatch then continues.
                if (!v.getFitsSystemWindows()) {
                    v.setPadding(0, 0, 0, 0);
                }
                return ViewCompat.onApplyWindowInsets(v, insets);
            }
        });

        jobManager.attach(this, this);

        // The order matters: initPlayer needs streamUrl and playerControls from above, and
        // initUsersList must create usersList before any join result is handled.
        initPlayer();
        initLiveConnection();
        initUsersList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        playerControls.release();
        // The counter is zeroed and the executor shut down first, so its periodic send stops and
        // cannot run against the released player or adapter.
        if (hrExecutor != null) {
            hrCounter.set(0);
            hrExecutor.shutdown();
            hrExecutor = null;
        }
        // The leave request is queued before the player and connection are released.
        if (isJoined && binding.leaveButton.isClickable()) {
            // still joined and no leave request in progress
            leaveLivestream();
        }
        binding.player.release();
        if (playbackHelper != null) {
            // Detaches the live connection from the HR monitor before the monitor is released,
            // undoing the attach made on join.
            playbackHelper.removeConsumers(liveConnection);
            playbackHelper.release();
            playbackHelper = null;
        }
        if (liveConnection != null) {
            liveConnection.release();
            liveConnection = null;
        }
    }

    private void onButtonClick(View view) {
        toggleJoin();
    }

    private void updateVideoFit(int width, int height) {
        // fitWidth is true only for a known portrait size. For example, 720x1280 gives true,
        // 1920x1080 gives false, and any zero dimension gives false.
        boolean fitWidth = width != 0 && height != 0 && height > width;
        playerControls.setFitWidth(fitWidth);
    }

    /**
     * Calling this again does nothing: only the first call creates the executor and counter. Sends
     * start one second after creation and repeat every second.
     */
    private void startHrPolling() {
        if (hrExecutor == null) {
            hrExecutor = Executors.newSingleThreadScheduledExecutor();
            hrCounter = new AtomicInteger();

            hrExecutor.scheduleAtFixedRate(() -> sendHrUpdate(), 1, 1, TimeUnit.SECONDS);
        }
    }

    /**
     * Runs on the executor thread and sends only changed values. For example, an average of 72.6
     * is stored as 72 and sent as 72.0; if the next tick still reads 72, nothing is sent. It also
     * updates the user's own row, found by the item id ownUserId.hashCode(), and posts the row
     * refresh to the UI thread.
     */
    private void sendHrUpdate() {
        if (!isFinishing()) {
            float hr = hrCounter.get();
            if (hr != lastHr) {
                lastHr = hr;
                jobManager.addJob(new SendLivestreamHrJob(livestream._id, livestream.project, hr));
                int position = usersList.adapter.getPositionById(ownUserId.hashCode());
                if (position >= 0) {
                    LivestreamProfile profile = usersList.adapter.getItemAt(position);
                    if (profile != null) {
                        profile.hr = hr;
                        runOnUiThread(() -> refreshUserItem(position));
                    }
                }
            }
        }
    }

    private void refreshUserItem(int position) {
        // Skips the notification once the activity is finishing, because the posted runnable can
        // run late.
        if (isFinishing()) {
            return;
        }
        usersList.adapter.notifyItemChanged(position);
    }

    private void initLiveConnection() {
        // Either helper comes from AppNavigator, and the monitor may be null. The leave button is
        // hidden when there are no pusher channels, because joinLivestream returns early in that
        // case.
        playbackHelper = AppNavigator.createBeaconHandler(this, getIntent());
        if (playbackHelper != null) {
            playbackHelper.reset();
        }
        liveConnection = AppNavigator.createPlaceholder(getUserSettingsValue().getUserId(), pusherConfig);
        if (EmptyChecks.isEmptyCollection(livestream.pusherChannels)) {
            binding.leaveButton.setVisibility(View.GONE);
        }
    }

    private void initPlayer() {
        binding.player.addThumbListener(new ExoPlayerView.ThumbListener() {
            @Override
            public void onThumbSizeChanged(int width, int height) {
                // The first known thumbnail size also hides the status message.
                updateVideoFit(width, height);
                binding.message.setVisibility(View.GONE);
            }
        });
        binding.player.addPlayerControlListener(new ExoPlayerView.PlayerControlListener() {
            @Override
            public void onRenderedFirstFrame() {

            }

            @Override
            public void onVisibilityChanged(int state) {
                // A state of 0 matches View.VISIBLE, so the controls follow the player's own
                // control visibility.
                if (state == 0) {
                    playerControls.show(true);
                } else {
                    playerControls.hide();
                }
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onFullScreenModeChanged(boolean shuffleModeEnabled) {
                playerControls.updateShuffleMode(shuffleModeEnabled);
            }

            @Override
            public void onProgress(long position, long duration) {

            }

            @Override
            public void onPlay() {
                binding.message.setVisibility(View.GONE);
                // a live stream is joined as soon as the player is ready
                if (!livestream.isOnDemand() && joinRequested) {
                    joinLivestream();
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // On error the status message is replaced, and the player is hidden and released.
                binding.message.setText(R.string.ls_connect_error);
                binding.message.setVisibility(View.VISIBLE);
                binding.player.setVisibility(View.INVISIBLE);
                binding.player.release();
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // report the view once, when playback has actually started
                if (playbackState == Player.STATE_READY && playWhenReady && !joinPending) {
                    joinPending = true;
                    jobManager.addJob(GetLivestreamsJob.builder(jobManager.getOrCreateTag()).incrementViews().setTag(livestream._id).createJob());
                }
            }

            @Override
            public void onVideoSizeChanged(VideoSize size) {
                updateVideoFit(size.width, size.height);
            }
        });
        // A pending or processing stream returns before any playback, leaving the status message
        // on screen.
        if (livestream.isStreamPending()) {
            binding.message.setText(R.string.stream_pending);
            return;
        }
        if (livestream.isStreamProcessing()) {
            binding.message.setText(R.string.stream_processing);
            return;
        }
        if (livestream.isOnDemand()) {
            // A null media object leaves the player idle. Otherwise the video and thumbnail URLs
            // are built from the media's cloudinary name and id, and the thumbnail is sized to the
            // screen width.
            Media media = livestream.on_demand_video;
            if (media != null) {
                String cloudinaryName = media.getCloudinaryName();
                String cloudinaryId = livestream.on_demand_video.getCloudinaryId();
                streamUrl = ImageUrls.videoUrl(cloudinaryName, cloudinaryId, "");
                int width = screenWidth;
                String thumb = ImageUrls.thumbnailUrl(cloudinaryName, cloudinaryId, width + 1, 0, width, 0, 0);
                binding.player.playWithThumb(streamUrl, thumb, livestream.on_demand_video.getWidth(), livestream.on_demand_video.getHeight(), getVideoSource());
            }
            return;
        }
        // A live stream without pusher channels shows a toast and never starts playback.
        if (EmptyChecks.isEmptyCollection(livestream.pusherChannels)) {
            Toast.makeText(this, "Connection error", Toast.LENGTH_SHORT).show();
            return;
        }
        binding.player.playUrl(streamUrl);
    }

    private void initUsersList() {
        // Runs only when a join was requested, and a second call does nothing.
        if (!joinRequested || usersList != null) {
            return;
        }
        LivestreamsUsersAdapter usersListAdapter = new LivestreamsUsersAdapter(this);
        usersList = new RecyclerAdapterHelper<>(binding.usersList, usersListAdapter, false);
    }

    private void joinLivestream() {
        // No join happens when none was requested, when already joined, or when there are no
        // channels. The button stays disabled until the join result re-enables it.
        if (!joinRequested || isJoined || EmptyChecks.isEmptyCollection(livestream.pusherChannels)) {
            return;
        }
        binding.leaveButton.setClickable(false);
        // Attaches the live connection to the HR monitor while joined; leaveLivestream and
        // onDestroy detach it again, so the two calls must stay paired.
        if (playbackHelper != null) {
            playbackHelper.removeSensor(liveConnection);
        }
        // Each join starts a fresh sample list and a new start time for the logged session.
        hrSamples = new ArrayList<>();
        joinTime = new Date();
        // Mode 1 is handled as a join in onJoinLivestreamsEvent; the result arrives there as a bus
        // event.
        jobManager.addJob(new JoinLeaveLivestreamJob(livestream._id, 1, livestream.project, jobManager.getOrCreateTag()));
    }

    private void leaveLivestream() {
        if (playbackHelper != null) {
            playbackHelper.removeConsumers(liveConnection);
        }
        // Mode 2 requests the leave. The session is then logged by running SportActivityJob
        // directly instead of queuing it on jobManager.
        jobManager.addJob(new JoinLeaveLivestreamJob(livestream._id, 2, livestream.project, jobManager.getOrCreateTag()));
        // The name aside, this holds whole seconds since the join. For example, 30 minutes joined
        // gives 1800, which is passed both as the duration and to calcEnergy with the cached
        // weight and 9f.
        long activeCalories9Mets = secondsSince(joinTime);
        new SportActivityJob(this, getUserSettingsValue().getProfileId(), livestream.title,
                DurationFormat.calcEnergy(((CachedProfile) getUserSettingsValue().getCachedProfile()).weight, 9f, activeCalories9Mets), activeCalories9Mets, 0f, 0f, 0f, 0, 0, hrSamples).run();
    }

    private void loadMembers() {
        // Asks for member heart rates and profile fields, tagged with the livestream id. The
        // response arrives in onGetLivestreamEvent.
        jobManager.addJob(GetLivestreamsJob.builder(
                jobManager.getOrCreateTag())
                .setProvider(
                        "members.hr," +
                                "members.profile.first_name," +
                                "members.profile.media.thumb.cloudinary_name," +
                                "members.profile.media.thumb.cloudinary_id," +
                                "members.profile.media.thumb.width," +
                                "members.profile.media.thumb.height," +
                                "members.profile.username," +
                                "members.profile.poi.title," +
                                "members.profile.poi.city")
                .setMessageAndNotify("members.profile", true)
                .setTag(livestream._id)
                .createJob());
    }

    private void toggleJoin() {
        // On-demand streams flip the watched flag, and the button stays disabled until
        // onLivestreamWatched. For live streams, this leaves when joined and joins otherwise.
        if (livestream.isOnDemand()) {
            binding.leaveButton.setClickable(false);
            jobManager.addJob(new SetWatchedJob(livestream._id, !livestream.isWatched, jobManager.getOrCreateTag()));
            return;
        }
        if (isJoined) {
            binding.leaveButton.setClickable(false);
            leaveLivestream();
        } else {
            joinLivestream();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetLivestreamEvent(GetLivestreamsJob.Result result) {
        if (jobManager.isEventCompleted(result)) {
            return;
        }
        // usersList is null when no join was requested, so member results are ignored in that
        // case.
        if (usersList == null) {
            return;
        }
        if (result.value == null || result.value.livestream == null || EmptyChecks.isEmptyCollection(result.value.livestream.getProfiles())) {
            // An empty result keeps only the user's own row while joined and clears everything
            // otherwise. The list is hidden once it is empty.
            if (isJoined) {
                // if we have some users but we are joined we still want to show us
                if (!usersList.isItemsEmpty()) {
                    Iterator<LivestreamProfile> i = usersList.getItems().iterator();
                    while (i.hasNext()) {
                        LivestreamProfile profile = i.next();
                        if (ownUserId.equals(profile.id)) {
                            continue;
                        }
                        i.remove();
                    }
                }
            } else {
                usersList.clearItems();
            }
            if (usersList.isItemsEmpty()) {
                binding.usersList.setVisibility(View.GONE);
            }
            return;
        }

        binding.usersList.setVisibility(View.VISIBLE);
        ArrayList<LivestreamProfile> profiles = result.value.livestream.getProfiles();
        // Only the first incoming copy of the user's own profile is dropped, because the join
        // already put the own row first. For example, [me, A, B] appends A and B after the own
        // row.
        if (!EmptyChecks.isEmptyCollection(profiles)) {
            Iterator<LivestreamProfile> i = profiles.iterator();
            while (i.hasNext()) {
                LivestreamProfile profile = i.next();
                if (ownUserId.equals(profile.id)) {
                    i.remove();
                    break;
                }
            }

            usersList.addItems(profiles);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJoinLivestreamsEvent(JoinLeaveLivestreamJob.JoinLeaveLivestreamResult result) {
        if (jobManager.isEventCompleted(result)) {
            return;
        }
        if (liveConnection == null || isFinishing()) {
            return;
        }

        // Any mode other than 1 is treated as a leave and handled in the else branch.
        if (result.mode == 1) {
            isJoined = true;
            binding.message.setText(R.string.connecting);
            binding.leaveButton.setText(R.string.leave);
            binding.leaveButton.setClickable(true);
            if (isTablet) {
                // On a tablet the button stays visible and clickable but fully transparent.
                binding.leaveButton.setAlpha(0);
            }
            binding.leaveButton.setVisibility(View.VISIBLE);
            binding.usersList.setVisibility(View.VISIBLE);
            if (ownUserId == null) {
                ownUserId = getUserSettingsValue().getUserId();
            }

            // The list is reset to the user's own row; loadMembers then fetches the other members.
            List<LivestreamProfile> profiles = new ArrayList<>();
            profiles.add(new LivestreamProfile((UserProfile) getUserSettingsValue().getUser(), (CachedProfile) getUserSettingsValue().getCachedProfile()));
            usersList.adapter.setItems(profiles);
            loadMembers();

            // Only the first pusher channel is used.
            liveConnection.start(livestream.pusherChannels.get(0), new LivestreamListener() {
                @Override
                public void onAverageHr(float hr) {
                    // startHrPolling must run before the set, since it is what creates hrCounter.
                    // Each reading is also kept with a timestamp for the session log.
                    startHrPolling();
                    hrCounter.set((int) hr);
                    if (hrSamples != null) {
                        hrSamples.add(new HeartRateSample(hr, new Date()));
                    }
                }

                @Override
                public void onConnected() {
                    if (isFinishing()) {
                        return;
                    }
                    runOnUiThread(this::showConnected);
                }

                private void showConnected() {
                    Toast.makeText(LivestreamDetailActivity.this, R.string.connected, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onUsersUpdated(LivestreamUsersEvent users) {
                    if (users == null) {
                        return;
                    }
                    ArrayList<Integer> updates = new ArrayList<>();
                    // These locals carry the insert range, handed to refreshUserItems on the UI
                    // thread; -1 means nothing was inserted in this update.
                    int newPosition = -1;
                    int newCount = -1;
                    // Ids are hashed to match the adapter's item ids. Each removal position is
                    // recorded in the order the removals happen, so replaying notifyItemRemoved in
                    // that order matches the shifts. For example, removing 2 and then the row that
                    // was at 5 records 2 and 4.
                    if (!EmptyChecks.isEmptyCollection(users.leave)) {
                        for (String userId : users.leave) {
                            // removed without notifying, the notifications are sent on the UI thread
                            int pos = usersList.adapter.removeItemByIdInternal(userId.hashCode(), false);
                            if (pos >= 0) {
                                updates.add(pos);
                            }
                        }
                    }

                    if (!EmptyChecks.isEmptyCollection(users.join)) {
                        List<LivestreamProfile> newUsers = new ArrayList<>();
                        // Joiners skip the user's own id and anyone already listed. New users are
                        // appended in one batch, and the start position from appendAll is kept
                        // together with the count.
                        for (LivestreamUser user : users.join) {
                            if (ownUserId.equals(user.id)) {
                                continue;
                            }
                            if (usersList.adapter.getPositionById(user.id.hashCode()) >= 0) {
                                // already listed
                                continue;
                            }
                            newUsers.add(new LivestreamProfile(user));
                        }
                        if (!EmptyChecks.isEmptyCollection(newUsers)) {
                            newPosition = usersList.adapter.appendAll(newUsers);
                            newCount = newUsers.size();
                        }
                    }
                    // The update is posted only when something changed. The values are copied into
                    // finals so the lambda can capture them.
                    if (!updates.isEmpty() || newCount > 0) {
                        final int postedPosition = newPosition;
                        final int postedCount = newCount;
                        runOnUiThread(() -> {
                            insertPosition = postedPosition;
                            insertCount = postedCount;
                            refreshUserItems(updates);
                        });
                    }
                }

                @Override
                public void onHrEvents(List<LivestreamsHrEvent> hrEvents) {
                    // For each event, the sender's id is hashed, the row is found, and hr is
                    // changed only if it differs from curr. For example, A at 120 receiving 120
                    // causes no refresh, while 125 refreshes A's row.
                    if (!EmptyChecks.isEmptyCollection(hrEvents)) {
                        ArrayList<Integer> refresh = new ArrayList<>();
                        for (LivestreamsHrEvent event : hrEvents) {
                            int hashedId = event.id.hashCode();
                            int p = usersList.adapter.getPositionById(hashedId);
                            if (p >= 0) {
                                LivestreamProfile profile = usersList.adapter.getItemAt(p);
                                if (profile == null) {
                                    continue;
                                }
                                if (profile.hr != event.hr.curr) {
                                    profile.hr = event.hr.curr;
                                    refresh.add(p);
                                }
                            }
                        }
                        if (!refresh.isEmpty()) {
                            runOnUiThread(() -> refreshHrItems(refresh));
                        }
                    }
                }

                private void refreshUserItems(ArrayList<Integer> updates) {
                    if (isFinishing()) {
                        return;
                    }
                    // Removals are notified before the range insert, matching the order in which
                    // onUsersUpdated changed the list. Visibility then follows the item count.
                    if (!EmptyChecks.isEmptyCollection(updates)) {
                        for (int pos : updates) {
                            usersList.adapter.notifyItemRemoved(pos);
                        }
                    }
                    if (insertCount > 0) {
                        usersList.adapter.notifyItemRangeInserted(insertPosition, insertCount);
                    }
                    if (usersList.adapter.getItemCount() > 0) {
                        binding.usersList.setVisibility(View.VISIBLE);
                    } else {
                        binding.usersList.setVisibility(View.GONE);
                    }
                }

                private void refreshHrItems(ArrayList<Integer> updates) {
                    // Guards against a finishing activity, since the runnable may run after
                    // teardown has begun.
                    if (isFinishing()) {
                        return;
                    }
                    for (int pos : updates) {
                        usersList.adapter.notifyItemChanged(pos);
                    }
                }
            });
        } else {
            // A leave result clears the list, disables the connection and sets the button back to
            // join.
            binding.usersList.setVisibility(View.GONE);
            usersList.clearItems();
            liveConnection.disable();
            Toast.makeText(this, R.string.disconnected, Toast.LENGTH_SHORT).show();
            binding.leaveButton.setText(R.string.join);
            binding.leaveButton.setClickable(true);
            isJoined = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivestreamWatched(SetWatchedJob.SetWatchedJobParams watchedParams) {
        if (jobManager.isEventCompleted(watchedParams)) {
            return;
        }

        // The result intent is replaced on every toggle, so the caller sees only the last watched
        // state.
        livestream.isWatched = watchedParams.watched;
        binding.leaveButton.setClickable(true);
        binding.leaveButton.setText(livestream.isWatched?R.string.unmark_as_watched:R.string.mark_as_watched);
        Intent i = new Intent();
        i.putExtra(EXTRA_WATCHED, livestream.isWatched);
        i.putExtra(EXTRA_ID, livestream._id);
        setResult(RESULT_OK, i);
        playerControls.setWatched(livestream.isWatched);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Forwards the start to the controls after the framework has handled it.
        playerControls.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Forwards the stop to the controls after the framework has handled it.
        playerControls.onStop();
    }
}
