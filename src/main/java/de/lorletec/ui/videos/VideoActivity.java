/*
 * Shows one profile's videos in a two-column staggered grid. Videos load page by page through
 * UserVideosJob, and the results arrive as bus events on the main thread. onCreate reads the
 * profile id, wires the endless-scroll listener and the adapter, then requests page 1; every later
 * page comes from scrolling. A finished upload or a successful delete requests page 1 again, and
 * each feed result either replaces or extends the adapter's items. The options menu offers the
 * upload dialog only for the profile held in settings, plus a cancel item whose visibility follows
 * the adapter's edit mode, which the adapter's long press toggles through this class.
 */
package de.lorletec.ui.videos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.country.ThemeManager;
import app.error.ServerError;
import app.media3.FeedActionType;
import app.pagination.EndlessScrollListener;
import app.query.UserActivityFeedRequest;
import livestreams.ui.ToolbarHelper;
import app.util2.EmptyChecks;
import app.util2.ViewTints;
import de.aiFitness.R;
import de.lorletec.core.jobs.profile.UserVideosJob;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.service.VideoUploadService;
import de.lorletec.databinding.ActivityVideoBinding;
import de.lorletec.ui.base.BaseBindingActivity;
import de.lorletec.ui.base.BaseImageUploadDialogFragment;

import org.greenrobot.eventbus.ThreadMode;

import useractivity.request.ActivityUpdateRequest;

import org.greenrobot.eventbus.Subscribe;

public class VideoActivity extends BaseBindingActivity<ActivityVideoBinding> implements VideoAdapter.VideoActionListener {

    /**
     * Package-visible so VideoActivityAccessor can set it; passed both to the toolbar setup and to
     * the upload dialog.
     */
    ThemeManager uploadConfig;

    private VideoAdapter videoAdapter;
    private String profileId;
    /**
     * Second item of menu_videos; null until onCreateOptionsMenu runs, so toggleEditMode relies on
     * the menu having been created first.
     */
    private MenuItem toggleMenuItem;

    /**
     * Open video manager for the given profile
     */
    public static void startForProfile(Activity activity, String profileId) {
        Intent beginIntent = new Intent(activity, VideoActivity.class);
        beginIntent.putExtra("PROFILE_ID", profileId);
        // The caller receives the result in its onActivityResult under request code 229.
        activity.startActivityForResult(beginIntent, 229);
    }

    @Override
    protected ActivityVideoBinding inflateBinding(LayoutInflater layoutInflater) {
        return ActivityVideoBinding.inflate(layoutInflater);
    }

    @Override
    public String getScreenName() {
        return "Profile Videos";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state wins over the intent, because onSaveInstanceState writes PROFILE_ID back; on
        // a fresh start the extras from startForProfile are used.
        Bundle args = savedInstanceState;
        if (args == null && getIntent() != null) {
            args = getIntent().getExtras();
        }

        // Without either bundle there is no profile to show, so the screen closes at once.
        if (args == null) {
            finish();
            return;
        }
        profileId = args.getString("PROFILE_ID");
        ToolbarHelper.setupToolbar(this, uploadConfig, R.string.videos);

        useInlineProgress = true;
        progressBar = binding.progressBar;

        // No item animations
        binding.videosList.setItemAnimator(null);
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.videosList.setLayoutManager(layoutManager);
        // Each page number the listener asks for goes straight into requestVideos; page 1 is
        // requested separately by reloadVideos below.
        binding.videosList.addOnScrollListener(new EndlessScrollListener(layoutManager, 20) {
            @Override
            public void loadNextPage(int page) {
                requestVideos(page);
            }
        });
        videoAdapter = new VideoAdapter(this, this);
        binding.videosList.setAdapter(videoAdapter);

        reloadVideos();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_videos, menu);
        ViewTints.tintMenuIcons(menu, R.color.primary_text_inverse, this);

        // The first menu item (add video) stays visible only when the shown profile id equals the
        // one held in settings.
        if (!profileId.equals(settings.get().getProfileId())) {
            menu.getItem(0).setVisible(false);
        }

        // Index 1 depends on the item order in menu_videos; changing that order breaks the
        // edit-mode toggle.
        toggleMenuItem = menu.getItem(1);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case R.id.menu_videos_add_video:
                // Opens the upload dialog limited to video, tagged with this screen's requestId;
                // the finished upload comes back through onVideoUploadEvent.
                BaseImageUploadDialogFragment.createParams(getSupportFragmentManager(), requestId).configuration(uploadConfig)
                        .type(FeedActionType.NO_ACTION).videoType(VideoUploadService.UploadTypeVideo.USER_VIDEO).showImages(false).showVideo(true)
                        .show();
                break;
            case R.id.menu_videos_cancel:
                // Leaving edit mode here also hides the cancel item, which keeps the menu in step
                // with what toggleEditMode shows.
                videoAdapter.setEditMode(false);
                toggleMenuItem.setVisible(false);
                break;
        }
        // Every item counts as handled, including ids not matched above.
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PROFILE_ID", profileId);
    }

    /**
     * Reloads/loads the first page
     */
    private void reloadVideos() {
        requestVideos(1);
    }

    /**
     * Request videos from specified page
     */
    private void requestVideos(int page) {
        // An empty profile id sends no request, so the list stays as it is.
        if (!EmptyChecks.isEmptyString(profileId)) {
            submitJob(new UserVideosJob(profileId, page, requestId));
        }
    }

    /**
     * Toggle edit-mode, so user can delete videos
     */
    @Override
    public void toggleEditMode() {
        // The menu item reads the new mode back from the adapter, so both agree after each toggle.
        videoAdapter.setEditMode(!videoAdapter.getEditMode());
        toggleMenuItem.setVisible(videoAdapter.getEditMode());
    }

    /**
     * Open full screen player for the given media
     */
    @Override
    public void playVideo(UserActivity activity, Media media) {
        FullScreenPlayerActivity.startWithMedia(this, activity, media);
    }

    /**
     * Video upload has finished
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoUploadEvent(ServerError error) {
        // When handleResult returns true for this event and requestId, the toast and the reload
        // are skipped.
        if (handleResult(error, requestId)) {
            return;
        }

        Toast.makeText(this, R.string.upload_finished_successfully, Toast.LENGTH_SHORT).show();

        // Reload videos
        reloadVideos();
    }

    /**
     * A video was deleted
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteActivityEvent(ActivityUpdateRequest response) {
        if (!response.hasError()) {
            // No request id is checked, so a successful delete from any source reloads page 1.
            reloadVideos();
        }
    }

    /**
     * Result of the user videos request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserVideosEvent(final UserActivityFeedRequest response) {
        // If the handler takes over, it still gets hideLoading as a callback, so loading ends in
        // that path as well.
        if (handleResultWithCallback(response, requestId, this::hideLoading)) {
            return;
        }
        hideLoading();

        // A statusCode of 1 replaces the adapter's items; any other value appends the received
        // items to the ones already shown.
        if (response.statusCode == 1) {
            videoAdapter.setItems(response.value2);

        } else {
            videoAdapter.appendItems(response.value2);
        }
    }
}
