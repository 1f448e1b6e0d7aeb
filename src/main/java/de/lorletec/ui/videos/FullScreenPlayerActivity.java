/*
 * Plays one video full-screen and, when the video belongs to a user activity, overlays a social
 * bar with like, rate, comment and share counts plus a report button. One of three static starters
 * packs the extras, and onCreate turns them (or the saved state) into a video URL, an optional
 * thumbnail with its size, and the loop flag before handing them to the player view. The player's
 * control visibility drives the fade-in and fade-out of the social bar. Social data is refreshed
 * by queueing a fetch job whose results come back as bus events, filtered by this instance's
 * session id.
 */
package de.lorletec.ui.videos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alsavio.ui.ExoPlayerView;

import bundle.BundleExtras;

import content.ContentType;

import de.aiFitness.R;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.jobs.activity.GetActivityByIdJob;
import de.lorletec.core.jobs.activity.ReportJob;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.databinding.ActivityFullscreenPlayerBinding;
import de.lorletec.model.common.Image;
import de.lorletec.ui.base.BaseActivity2;

import useractivity.request.ActivityRequest;
import useractivity.request.ActivityUpdateRequest;
import useractivity.request.UserActivityRequest;
import useractivity.request.EmptyRequest;
import useractivity.request.ActivityCountRequest;

import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.parceler.Parcels;

import app.feed.ActivityActions;
import app.feed.ImageUrls;
import app.feed.ShareHelper;

import com.birbit.android.jobqueue.JobManager;

import app.message.ResultGuard;
import app.util2.AppUtils;
import app.util2.BuildConfigUtils;
import app.util2.AvatarLoader;
import app.util2.EmptyChecks;
import app.util2.TextHelper;
import utils.ViewAnimations;

import com.bumptech.glide.request.RequestOptions;

/**
 * The media, userActivity and videoImage fields are the content sources; depending on how the
 * screen was started, any of them may be null, and most handlers check for that before using them.
 */
public class FullScreenPlayerActivity extends BaseActivity2<ActivityFullscreenPlayerBinding> {

    private Media media;
    private UserActivity userActivity;
    private Image videoImage;

    private String videoUrl;
    private String thumbUrl;
    /**
     * Set to true only on a fresh start and cleared on the first change in control visibility, so
     * only the first hide of the social bar is delayed.
     */
    private boolean firstPlayback;
    /**
     * Kept so onSaveInstanceState can store the loop flag, because the local loop variable in
     * onCreate does not outlive that call.
     */
    private boolean playInLoop;

    /**
     * Queue for the background fetch and report jobs that this screen starts.
     */
    JobManager jobQueue;

    ActivityActions shareHelper;
    private int likedIcon, unlikedIcon, ratedIcon, unratedIcon;
    /**
     * Random per instance and passed to every job and share call; shouldSkipEvent compares bus
     * events against it so that results meant for other screens are ignored.
     */
    private final String sessionId = UUID.randomUUID().toString();

    @Override
    protected ActivityFullscreenPlayerBinding inflateBinding(LayoutInflater inflater) {
        // The binding field is assigned here, and all five click listeners are attached before
        // onCreate runs its own setup.
        binding = ActivityFullscreenPlayerBinding.inflate(inflater);
        binding.fullscreenLike.setOnClickListener(this::onLikeClick);
        binding.fullscreenRate.setOnClickListener(this::onRateClick);
        binding.fullscreenShare.setOnClickListener(this::onShareClick);
        binding.fullscreenComment.setOnClickListener(this::onCommentClick);
        binding.report.setOnClickListener(this::onDetailsClick);
        return binding;
    }

    @Override
    public String getScreenName() {
        return "Full-Screen video";
    }

    @Override
    protected ViewGroup getContentGroup() {
        return binding.rootLayout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A request code of 213 is passed to ShareHelper only for a logged-in user; a result of 1
        // or 2 updates the local share state and count without refetching.
        if (requestCode == 213) {
            if (isLoggedIn()) {
                int res = ShareHelper.handleShareResult(this, getUserSettingsValue(), eventBus, requestCode, data, ContentType.ACTIVITY, userActivity.getId(), sessionId, jobQueue, null);
                if (res == 1 || res == 2) {
                    userActivity.setShared(true);
                    userActivity.setShareCount(userActivity.getShareCount() + 1);
                    updateShareCount();
                }
            }
        } else if (requestCode == 225) {
            // A request code of 225 refetches the activity only when the launched screen returns
            // RESULT_OK.
            if (resultCode == RESULT_OK) {
                fetchActivity();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppUtils.hideSystemUiWindow(getWindow());
        super.onCreate(savedInstanceState);

        // Debug builds switch off the player's cache.
        if (BuildConfigUtils.getBoolean("DEBUG")) {
            binding.video.setCacheEnabled(false);
        }

        // The four icons are resolved from the transparent dark toolbar theme's attributes, so
        // refreshSocialCounts can swap between filled and outline versions.
        likedIcon = AppUtils.getStyledAttrResourceId(this, R.attr.favorite, R.style.TransparentToolbarDarkActivityTheme);
        unlikedIcon = AppUtils.getStyledAttrResourceId(this, R.attr.favorite_outline, R.style.TransparentToolbarDarkActivityTheme);
        ratedIcon = AppUtils.getStyledAttrResourceId(this, R.attr.rate, R.style.TransparentToolbarDarkActivityTheme);
        unratedIcon = AppUtils.getStyledAttrResourceId(this, R.attr.rate_outline, R.style.TransparentToolbarDarkActivityTheme);

        int width = 0;
        int height = 0;
        boolean loop;

        // The intent extras are read only on a fresh start; after recreation every value comes
        // from the saved state.
        if (savedInstanceState == null) {
            firstPlayback = true;
            //no state
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                finish();
                return;
            }

            // Loop defaults to true, so only startWithImage with loop false gives a video that
            // ends the screen.
            loop = extras.getBoolean("KEY_LOOP", true);
            if (extras.containsKey("KEY_VIDEO")) {
                //FullScreenPlayerActivity.startWithImage
                videoImage = Parcels.unwrap(extras.getParcelable("KEY_VIDEO"));
                if (videoImage == null) {
                    //no video image, cannot display anything
                    finish();
                    return;
                }
                videoUrl = videoImage.getUrl();
                if (extras.containsKey("key_useractivity")) {
                    userActivity = BundleExtras.getParcelable(extras, "key_useractivity", UserActivity.class);
                }
            } else {
                // Extras without KEY_URL are read as a startWithMedia launch, but the URL is still
                // read below and falls back to one built from the media's cloud name and id.
                if (!extras.containsKey("KEY_URL")) {
                    //FullScreenPlayerActivity.startWithMedia
                    media = BundleExtras.getParcelable(extras, "key_media", Media.class);
                    userActivity = BundleExtras.getParcelable(extras, "key_useractivity", UserActivity.class);
                }

                //FullScreenPlayerActivity.startWithUrl
                videoUrl = extras.getString("KEY_URL", "");
                if (EmptyChecks.isEmpty(videoUrl) && media != null) {
                    videoUrl = ImageUrls.getVideoUrl(media.getCloudinaryName(), media.getCloudinaryId());
                }
                // An empty URL after both attempts, for example a media launch whose built URL is
                // empty, shows a toast and closes the screen.
                if (EmptyChecks.isEmpty(videoUrl)) {
                    Toast.makeText(this, "Error fetching video url", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
            }

            // Thumbnail priority is the image's own video thumb, then a 960x540 thumbnail built
            // from the media, then the activity's first image, then the KEY_THUMB extra.
            if (videoImage != null) {
                thumbUrl = videoImage.getVideoThumb();
                width = videoImage.width;
                height = videoImage.height;
            } else if (media != null) {
                thumbUrl = ImageUrls.getVideoThumbUrl(media.getCloudinaryName(), media.getCloudinaryId(), 960, 540);
                width = media.getWidth();
                height = media.getHeight();
            } else if (userActivity != null && userActivity.getMedia() != null && !EmptyChecks.isEmptyCollection(userActivity.getMedia().getImages())) {
                final Media first = userActivity.getMedia().getImages().get(0);
                if (first.getImageUrl().endsWith(".jpg")) {
                    thumbUrl = first.getImageUrl();
                    width = first.getWidth();
                    height = first.getHeight();
                }
            } else {
                thumbUrl = extras.getString("KEY_THUMB");
            }
        } else {
            // Neither thumbUrl nor the width and height are saved, so after recreation thumbUrl is
            // null and the player takes the no-thumbnail path below.
            videoUrl = savedInstanceState.getString("KEY_URL");
            media = BundleExtras.getParcelable(savedInstanceState, "key_media", Media.class);
            videoImage = Parcels.unwrap(savedInstanceState.getParcelable("KEY_VIDEO"));
            userActivity = BundleExtras.getParcelable(savedInstanceState, "key_useractivity", UserActivity.class);
            loop = savedInstanceState.getBoolean("KEY_LOOP", true);
        }

        binding.video.setPlayInLoop(loop);
        playInLoop = loop;
        binding.video.addPlayerControlListener(new ExoPlayerView.PlayerControlListener() {
            @Override
            public void onPlay() {

            }

            // When the controls show, the social bar fades in; when they hide, it fades out.
            @Override
            public void onVisibilityChanged(int visibility) {
                if (visibility == View.VISIBLE) {
                    showLikeBar();
                } else {
                    updateLikeVisibility();
                }
                firstPlayback = false;
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onFullScreenModeChanged(boolean enabled) {

            }

            @Override
            public void onProgress(long start, long end) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // 4: playback has ended
                if (!loop && playWhenReady && playbackState == 4) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });

        // The thumbnail is loaded fit-center at the screen width, with Integer.MIN_VALUE passed as
        // the override height.
        AvatarLoader avatar = new AvatarLoader(this,
                new RequestOptions().fitCenter()
                        .override(AppUtils.getScreenWidthFromResources(getResources()), Integer.MIN_VALUE));
        // Without a thumbnail the URL is prepared and playback resumed right away; with one, the
        // thumbnail and its size go to playWithThumb together with the URL.
        if (thumbUrl == null) {
            binding.video.prepareUrl(videoUrl, false);
            binding.video.resumePlayer();
        } else {
            binding.video.playWithThumb(videoUrl, thumbUrl, width, height, avatar);
        }

        // Social data is fetched only if a user activity is known, or if the video image is an
        // ACTIVITY whose social data is loaded; for example, a plain image launch with type
        // ACTIVITY but socialDataLoaded false just hides the bar.
        if (userActivity == null && (videoImage == null || videoImage.type != ContentType.ACTIVITY || !videoImage.socialDataLoaded)) {
            updateLikeVisibility();
            updateDetailsVisibility();
        } else {
            fetchActivity();
            // The social bar's height is kept in sync with the progress offset every time the bar
            // is laid out.
            binding.socials.addOnLayoutChangeListener(this::updateProgressOffset);
            updateDetailsVisibility();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateActivityEvent(ActivityRequest event) {
        // Created and updated activities both trigger a refetch, so the counts shown match the
        // server after changes made elsewhere.
        if (shouldSkipEvent(event, sessionId)) return;
        fetchActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteActivityEvent(ActivityUpdateRequest event) {
        if (shouldSkipEvent(event, sessionId)) return;
        fetchActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released after the base class has torn down the activity.
        binding.video.release();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetActivityEvent(UserActivityRequest event) {
        if (shouldSkipEvent(event, sessionId)) return;
        // The fetched activity replaces the current one. refreshSocialCounts dereferences it right
        // away, so event.value2 must not be null here.
        this.userActivity = event.value2;
        refreshSocialCounts();
        updateDetailsVisibility();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the stored intent is replaced; extras are read in onCreate alone, so the new values
        // take effect only when the activity is created again.
        setIntent(intent);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses whenever the activity leaves the foreground.
        binding.video.pausePlayer();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportMediaEvent(EmptyRequest event) {
        if (shouldSkipEvent(event, sessionId)) return;
        // This toast confirms a media report; onReportPostEvent below shows a different message
        // for a post report.
        Toast.makeText(this, getString(R.string.post_report), Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportPostEvent(ActivityCountRequest event) {
        if (shouldSkipEvent(event, sessionId)) return;
        Toast.makeText(this, getString(R.string.report_send), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.video.suspendPlayer();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("KEY_URL", videoUrl);
        // The image is wrapped with Parcels to match Parcels.unwrap in onCreate, while media and
        // userActivity are stored as plain parcelables.
        outState.putParcelable("KEY_VIDEO", Parcels.wrap(videoImage));
        outState.putParcelable("key_media", media);
        outState.putParcelable("key_useractivity", userActivity);
        outState.putBoolean("KEY_LOOP", playInLoop);
    }

    @Override
    protected void onStart() {
        super.onStart();
        binding.video.resumePlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping here is paired with resumePlayer in onStart, so playback restarts when the
        // screen becomes visible again.
        binding.video.stopPlayerInternal(false, false);
    }

    private void onLikeClick(View v) {
        likeActivity();
    }

    private void onRateClick(View v) {
        rateActivity();
    }

    private void onCommentClick(View v) {
        openComments();
    }

    private void onShareClick(View v) {
        openShareDialog();
    }

    private void onDetailsClick(View v) {
        openActivityDetails();
    }

    /**
     * Offsets the player's progress bar by the height of the social bar.
     */
    private void updateProgressOffset(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // For example, a bar laid out from top 180 to bottom 300 offsets the progress bar by 120
        // pixels.
        binding.video.setProgressOffset(bottom - top);
    }

    private boolean shouldSkipEvent(ResultGuard<?> event, String eventId) {
        // A true result from checkActivity means the event is skipped.
        return event.checkActivity(this, eventId);
    }

    /**
     * With no user activity, the id comes from videoImage, which onCreate only allows when that
     * image is an ACTIVITY with its social data loaded.
     */
    private void fetchActivity() {
        if (userActivity == null) {
            jobQueue.addJobInBackground(new GetActivityByIdJob(videoImage.id, sessionId));
        } else {
            jobQueue.addJobInBackground(new GetActivityByIdJob(ImageUrls.getActivityId(userActivity), sessionId));
        }
    }

    private void openComments() {
        shareHelper.openComments(this, ImageUrls.getActivityId(userActivity));
    }

    private void likeActivity() {
        // Like, rate and share go ahead only when notifyNotAuthenticated returns true; comments
        // and report are not gated this way.
        if (!notifyNotAuthenticated(true)) return;

        shareHelper.toggleLike(ImageUrls.getActivityId(userActivity), userActivity, sessionId, new ActivityActions.Callback() {
            @Override
            public void onComplete() {
                // After the like completes, showLikeBar fades the bar in again and redraws the
                // counts from userActivity.
                showLikeBar();
            }
        });
    }

    private void rateActivity() {
        if (!notifyNotAuthenticated(true)) return;
        shareHelper.rate(getSupportFragmentManager(), binding.fullscreenRate, ImageUrls.getActivityId(userActivity),
                userActivity, sessionId, new ActivityActions.Callback() {
                    @Override
                    public void onComplete() {
                        showLikeBar();
                        // The rate button is made clickable again only once the rating completes.
                        binding.fullscreenRate.setClickable(true);
                    }
                });
    }

    private void openActivityDetails() {
        // The user activity takes precedence: it is reported with kind 0, and the media is
        // reported with kind 1 only when there is no activity.
        if (userActivity != null) {
            ReportJob.showReportDialog(this, userActivity.getId(), 0, jobQueue, sessionId);
        } else if (media != null) {
            ReportJob.showReportDialog(this, media.getId(), 1, jobQueue, sessionId);
        }
    }

    private void openShareDialog() {
        if (!notifyNotAuthenticated(true)) return;
        shareHelper.share(this, getUserSettingsValue().getAppConfig(), userActivity, isLoggedIn());
    }

    private void showLikeBar() {
        if (userActivity == null) {
            binding.socials.setVisibility(View.INVISIBLE);
        } else {
            // An invisible bar is first set to alpha 0 and made visible, so that the fade-in
            // starts from fully transparent rather than jumping into view.
            if (binding.socials.getVisibility() == View.INVISIBLE) {
                binding.socials.setAlpha(0);
                binding.socials.setVisibility(View.VISIBLE);
            }
            ViewAnimations.fadeIn(binding.socials, 500L);
            refreshSocialCounts();
        }
    }

    public static void startWithMedia(Activity a, UserActivity u, Media media) {
        Intent intent = new Intent(a, FullScreenPlayerActivity.class);
        intent.putExtra("key_media", media);
        intent.putExtra("key_useractivity", u);
        // Started for a result with request code 211, so the caller receives RESULT_OK when a
        // non-looping video ends.
        a.startActivityForResult(intent, 211);
    }

    public static void startWithUrl(Context c, String uri, String thumb) {
        Intent intent = new Intent(c, FullScreenPlayerActivity.class);
        intent.putExtra("KEY_URL", uri);
        intent.putExtra("KEY_THUMB", thumb);
        // Started without asking for a result, so the caller gets no completion result, and with
        // no KEY_VIDEO extra onCreate reads this as a URL launch.
        c.startActivity(intent);
    }

    /**
     * The owner must be a Fragment or an AppCompatActivity; any other LifecycleOwner fails the
     * cast with a ClassCastException.
     */
    public static void startWithImage(androidx.lifecycle.LifecycleOwner lc, Image image, boolean loop) {
        Intent intent;
        boolean frag = lc instanceof Fragment;
        if (frag) {
            intent = new Intent(((Fragment) lc).getContext(), FullScreenPlayerActivity.class);
        } else {
            intent = new Intent((AppCompatActivity) lc, FullScreenPlayerActivity.class);
        }
        intent.putExtra("KEY_VIDEO", Parcels.wrap(image));
        intent.putExtra("KEY_LOOP", loop);

        // The result goes to whichever owner started the screen, so a fragment receives its own
        // onActivityResult call.
        if (frag) {
            ((Fragment) lc).startActivityForResult(intent, 211);
        } else {
            ((AppCompatActivity) lc).startActivityForResult(intent, 211);
        }
    }

    private void updateLikeVisibility() {
        if (userActivity == null) {
            binding.socials.setVisibility(View.INVISIBLE);
        } else {
            // The first hide waits 1500 ms before fading, so the bar stays readable at the start
            // of playback; later hides fade out at once.
            if (firstPlayback) {
                ViewAnimations.fadeOut(binding.socials, 500L, 1500);
            } else {
                ViewAnimations.fadeOut(binding.socials, 500L, 0);
            }
        }
    }

    private void updateDetailsVisibility() {
        // The report button appears only when there is an activity or media to report, matching
        // the two cases in openActivityDetails.
        if (userActivity == null && media == null) {
            binding.report.setVisibility(View.GONE);
        } else {
            binding.report.setVisibility(View.VISIBLE);
        }
    }

    private void updateShareCount() {
        binding.fullscreenShares.setText(TextHelper.twoDigits(userActivity.getShareCount()));
    }

    private void refreshSocialCounts() {
        final int likes = userActivity.getLikeCount();
        final boolean liked = userActivity.isLiked();
        // The average rating is truncated rather than rounded, so 4.7 is shown as 4.
        final int rates = (int) userActivity.getSafeRating().getAverage();
        final int comments = userActivity.getCommentCount();
        final boolean rated = userActivity.isRated();
        binding.fullscreenLikes.setText(TextHelper.twoDigits(likes));
        // The icon goes in the right-hand compound drawable slot and switches between the filled
        // and outline theme icons according to the liked flag.
        binding.fullscreenLikes.setCompoundDrawablesWithIntrinsicBounds(0, 0, liked ? likedIcon : unlikedIcon, 0);
        binding.fullscreenRates.setText(TextHelper.twoDigits(rates));
        binding.fullscreenRates.setCompoundDrawablesWithIntrinsicBounds(0, 0, rated ? ratedIcon : unratedIcon, 0);
        binding.fullscreenComments.setText(TextHelper.twoDigits(comments));
        updateShareCount();
    }

}
