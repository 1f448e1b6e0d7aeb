package de.lorletec.ui.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.banner.Section;
import app.feed.ImageUrls;
import app.paging.RecyclerAdapterHelper;
import app.country.ThemeManager;
import app.util2.EmptyChecks;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.jobs.SerializableJobParams;
import de.lorletec.core.jobs.event.GetPhotomissionsJob;
import de.lorletec.databinding.ActivityMediasBinding;
import de.lorletec.model.common.Image;
import de.lorletec.ui.base.BindingActivity;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.videos.FullScreenPlayerActivity;
import de.lorletec.utils.ImageCompat;
import org.parceler.Parcels;
import com.birbit.android.jobqueue.JobManager;
import useractivity.request.ActivityListRequest;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Media grid for a list of images. A tap opens YouTube, the full-screen player or the gallery.
 * When job params are passed in, further pages are fetched with a job.
 */
public class MediasActivity extends BindingActivity<ActivityMediasBinding> {
    private ArrayList<Image> images;
    private String title;
    private GalleryActivity.GalleryMode socialMode;
    private String jobId;
    private String forcedUsername;
    private JobParamsBuilder jobParams;
    private RecyclerAdapterHelper<Image, MediasAdapter.ViewHolder> recyclerHelper;
    private AuthenticatedJob jobResult;
    private int contentType;
    private boolean showVideoSingle;
    private boolean showAdvert;
    private Section advertType;
    ThemeManager imageHelper;
    JobManager jobManager;

    public MediasActivity() {
        // A random id means isOtherJob matches no job until job params in the intent replace it
        // with their location.
        jobId = UUID.randomUUID().toString();
    }

    /**
     * The title also forms the analytics screen name, e.g. "Squats" gives "Media (Squats)".
     */
    public static void start(Context context, List<Image> images, CharSequence title, GalleryActivity.GalleryMode socialMode, String forcedUsername, boolean showVideoSingle, boolean showAdvert,
                             Section advertType) {
        Intent intent = new Intent(context, MediasActivity.class);
        intent.putExtra("EXTRA_SOCIAL_MODE", socialMode);
        intent.putExtra("EXTRA_FORCED_USERNAME", forcedUsername);
        intent.putExtra("TAG_TITLE", title);
        intent.putExtra("analytics_screen", "Media (" + title + ")");
        intent.putExtra("TAG_SHOW_VIDEO_SINGLE", showVideoSingle);
        intent.putExtra("TAG_IMAGES", Parcels.wrap(images));
        intent.putExtra("TAG_SHOW_ADVERT", showAdvert);
        intent.putExtra("TAG_ADVERT_TYPE", advertType);
        context.startActivity(intent);
    }

    /**
     * Returns without starting on an empty list. Type 21 is forwarded to the gallery through
     * setType. The job params let the screen page further challenge images.
     */
    public static void startFromPhotochallenge(Fragment fragment, List<StreamItem> images, GetPhotomissionsJob.PhotomissionsJobParams jobParams, String title) {
        if (EmptyChecks.isEmptyCollection(images)) {
            return;
        }

        Intent intent = new Intent(fragment.getActivity(), MediasActivity.class);
        intent.putExtra("TAG_TITLE", title);
        intent.putExtra("TAG_TYPE", 21);
        intent.putExtra("analytics_screen", "Photochallenge images (" + title + ")");
        intent.putExtra("TAG_IMAGES", Parcels.wrap(images));
        intent.putExtra("TAG_JOB_PARAMS", Parcels.wrap(jobParams.toJobParams()));
        fragment.startActivity(intent);
    }

    @Override
    protected ActivityMediasBinding inflateBinding(LayoutInflater inflater) {
        return ActivityMediasBinding.inflate(inflater);
    }

    private void setupRecycler() {
        MediasAdapter adapter = new MediasAdapter(this, images);
        // Two-column vertical staggered grid.
        recyclerHelper = new RecyclerAdapterHelper<Image, MediasAdapter.ViewHolder>(binding.mainList, adapter, false, false, new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        recyclerHelper.setOnItemChildClickListener(this::onImageItemClick);

        if (title != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
        // Load-more is wired only when both job params and an initial list exist. Without job
        // params the list stays fixed.
        if (jobParams != null && images != null) {
            jobResult = jobParams.createJob();
            recyclerHelper.setupDefaultLoadMore(this::onPageChanged);
        }
    }

    private void onImageItemClick(Image image, int pos, View view, RecyclerView.ViewHolder holder) {
        openImage(pos);
    }

    /**
     * Does nothing while images is null, e.g. when the intent list was empty. YouTube is checked
     * before video. Videos use the full-screen player only while showVideoSingle is set.
     */
    public void openImage(int position) {
        if (images == null) return;

        Image image = images.get(position);

        if (image.isYoutube) {
            ImageUrls.openYoutube(image.url, this);
        } else if (showVideoSingle && image.isVideo) {
            FullScreenPlayerActivity.startWithImage(this, image, false);
        } else {
            // The 29 given here is the value onActivityResult passes as the expected result code.
            ImageResults.GalleryLauncher launcher = new ImageResults.GalleryLauncher(this, 29);
            launcher.setSocialMode(socialMode).setType(contentType).setUsername(forcedUsername).setImages(images).setPosition(position).setAdvert(showAdvert, advertType).launch();
        }
    }

    public boolean hasToolbar() {
        return true;
    }

    @Override
    protected void applyTheme() {
        if (!imageHelper.isThemed()) return;

        imageHelper.applyToActivity(this, binding.toolbar);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImageResults.applyImageResults(requestCode, resultCode, data, null, images, 29);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(binding.toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Default true. It is only overwritten when a TAG_IMAGES extra is present.
        showVideoSingle = true;

        Intent intent = getIntent();
        if (intent != null) {
            contentType = intent.getIntExtra("TAG_TYPE", 0);
            // The job's location becomes jobId, so events from the paging job pass isOtherJob.
            if (intent.hasExtra("TAG_JOB_PARAMS")) {
                SerializableJobParams serializableParams = (SerializableJobParams) Parcels.unwrap(intent.getParcelableExtra("TAG_JOB_PARAMS"));
                if (serializableParams != null) {
                    jobParams = serializableParams.toJobParams();
                    if (jobParams != null) {
                        jobId = jobParams.eventId;
                    }
                }
            }

            if (intent.hasExtra("TAG_IMAGES")) {
                Object fromIntent = Parcels.unwrap(intent.getParcelableExtra("TAG_IMAGES"));
                if (fromIntent instanceof ArrayList) {
                    ArrayList fromIntentArray = (ArrayList) fromIntent;
                    // An empty list leaves images null. That disables paging and item taps.
                    if (fromIntentArray.size() > 0) {
                        // stream items carry their image, keep only those, stamped with the item's id
                        // and social data that like and report send
                        if (fromIntentArray.get(0) instanceof StreamItem) {
                            images = new ArrayList<>(fromIntentArray.size());
                            for (StreamItem streamItem : (ArrayList<StreamItem>) fromIntentArray) {
                                images.add(streamItem.getImage(null));
                            }
                        } else {
                            // Only the first element's type decides how the whole list is read.
                            images = (ArrayList) Parcels.unwrap(intent.getParcelableExtra("TAG_IMAGES"));
                        }
                    }
                }
                // Read only when TAG_IMAGES is present. Otherwise the true default stays.
                showVideoSingle = intent.getBooleanExtra("TAG_SHOW_VIDEO_SINGLE", true);
            }

            socialMode = (GalleryActivity.GalleryMode) intent.getSerializableExtra("EXTRA_SOCIAL_MODE");
            forcedUsername = intent.getStringExtra("EXTRA_FORCED_USERNAME");

            title = intent.getStringExtra("TAG_TITLE");
            showAdvert = intent.getBooleanExtra("TAG_SHOW_ADVERT", false);
            advertType = (Section) intent.getSerializableExtra("TAG_ADVERT_TYPE");
            // Runs last because it needs title, images and jobParams already read.
            setupRecycler();
        } else {
            // Without an intent there is nothing to show.
            finish();
        }
    }


    /**
     * Stops once the helper reports no more pages. Only the page number changes on the shared
     * params object, so the new job keeps the same location and jobId.
     */
    private void onPageChanged(int page) {
        if (!recyclerHelper.hasMore) {
            return;
        }

        jobParams.page = page;
        jobResult = jobParams.createJob();

        jobManager.addJobInBackground(jobResult);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetActivitiesEvent(ActivityListRequest event) {
        // Drops results from jobs started by other screens.
        if (isMismatch(event, jobId)) return;

        ArrayList<Image> images = ImageCompat.fromList((List) event.value2);
        // The page size from jobParams.limit lets the helper decide whether more pages exist.
        recyclerHelper.setDataWithPage(images, event.statusCode, jobParams.limit);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPhotomissionsEvent(GetPhotomissionsJob.PhotomissionsTask event) {
        if (isMismatch(event, jobId)) return;

        // Mibenix results already carry Image objects, so no conversion is needed.
        recyclerHelper.setDataWithPage(event.value2.images, event.statusCode, jobParams.limit);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen and still falls through to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
