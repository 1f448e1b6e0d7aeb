/*
 * Base gallery page that holds one Image and carries out like, rate, comment, report, share and
 * owner-profile actions, mostly by queueing background jobs tagged with this instance's requestId.
 * Dependencies such as jobQueue, prefs and userProvider are assigned from outside, and prefs must
 * be present before onCreate, which caches the login flag and restores image, position, screen
 * width and the ad flag. Any change to the image is pushed to the MediaListener through
 * onImageSelected together with the page position. Most user actions first pass isActionAllowed,
 * which prefers the hosting BaseActivity's login state over the cached flag.
 */
package app.media;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;

import de.aiFitness.R;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.jobs.activity.ActivityJob;
import de.lorletec.core.jobs.activity.DeleteActivityJob;
import de.lorletec.core.jobs.activity.GetActivityByIdJob;
import de.lorletec.core.jobs.activity.ReportJob;
import de.lorletec.core.jobs.media.GetMediaJob;
import de.lorletec.core.jobs.profile.ProfileSyncJob;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.model.common.Image;
import de.lorletec.ui.base.BaseActivity;
import de.lorletec.ui.base.EventBusViewFragment;
import de.lorletec.ui.comments.CommentsActivity;
import de.lorletec.ui.dialog.RatingDialogFragment;
import de.lorletec.ui.image.MediaListener;
import de.lorletec.utils.ImageCompat;

import java.util.UUID;

import app.nav.PreferenceStore;
import app.callback.AppConfig;
import app.callback.UserSettings2;
import app.feed.ShareHelper;
import app.util2.EmptyChecks;
import content.ContentType;
import content.ItemType;
import org.parceler.Parcels;
import com.birbit.android.jobqueue.JobManager;
import javax.inject.Provider;
import useractivity.request.ActivityCountRequest;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import androidx.viewbinding.ViewBinding;

/**
 * B is the view binding type that each subclass inflates.
 */
public class BaseImageFragment<B extends ViewBinding> extends EventBusViewFragment<B> {


    protected Image image;
    protected int screenWidth;
    protected MediaListener listener;
    /**
     * A fresh random UUID per instance, sent with every queued job and handed to checkContext by
     * the event handlers, so replies can be tied to this fragment.
     */
    protected String requestId;
    protected int position;
    protected boolean loggedIn;
    protected boolean selected;
    protected boolean isAd;
    protected JobManager jobQueue;
    protected PreferenceStore prefs;
    protected Provider<UserSettings2> userProvider;
    protected Provider<Gson> gsonProvider;

    public BaseImageFragment() {
        requestId = UUID.randomUUID().toString();
    }

    /**
     * When hosted by a BaseActivity its current login state wins; otherwise the flag cached in
     * onCreate is used.
     */
    private boolean isActionAllowed(){
        if(getActivity() instanceof BaseActivity){
            return ((BaseActivity) getActivity()).isLoggedIn();
        }
        return loggedIn;
    }

    /**
     * MEDIA items are fetched with GetMediaJob; every other content type goes through
     * GetActivityByIdJob.
     */
    protected void sendActivityRequest(ContentType type, String id) {
        if(type==ContentType.MEDIA){
            jobQueue.addJobInBackground(new GetMediaJob(id,requestId));
            return;
        }else {
            jobQueue.addJobInBackground(new GetActivityByIdJob(id, requestId));
            return;
        }
    }
    public void openComments(Activity activity) {
        if(image==null)
            return;
        CommentsActivity.launch(activity, image.id, image.type);
    }

    /**
     * The listener is put into its loading state before the like or unlike job is chosen in
     * sendLikeRequest.
     */
    public void toggleLike() {
        if(!isActionAllowed())
            return;
        listener.onLoadingState(false,false);
        if(image!=null){
            sendLikeRequest(image.isLiked, image.type, image.id);
        }
    }

    public void showRateDialog(FragmentManager manager) {
        if(!isActionAllowed())
            return;
        listener.onLoadingState(false,false);
        if(image!=null){
            // A rating cannot be changed, so an already rated image only restores the listener
            // state and shows a toast.
            if(image.isRated){
                listener.onLoadingState(true,!image.disableLike);
                Toast.makeText(getContext(), R.string.cant_change_rate,Toast.LENGTH_SHORT).show();
                return;
            }
            RatingDialogFragment.showRateDialog(manager, new RatingDialogFragment.RatingListener() {
                @Override
                public void onRated(float rating) {
                    // Only a positive rating queues a RATE job; zero or less, for example a
                    // dismissed dialog value of 0, just restores the listener state.
                    if(rating>0){
                        jobQueue.addJobInBackground(new ActivityJob(new ActivityApi.ActivityRequest(image.type, image.id, ItemType.RATE, new ActivityApi.RatePostBody(rating)), requestId));
                    }else {
                        listener.onLoadingState(true,!image.disableLike);
                    }
                }
            });
        }
    }

    /**
     * Opens the report dialog through ReportJob rather than a share sheet, passing 1 for MEDIA
     * items and 0 otherwise; it checks the cached loggedIn flag, not isActionAllowed.
     */
    public void shareImage() {
        if(loggedIn){
        if(image!=null){
            boolean isMedia = image.type==ContentType.MEDIA;
            ReportJob.showReportDialog(getActivity(), image.id, isMedia ? 1 : 0,jobQueue, requestId);
            }
        }else {
            Toast.makeText(getContext(),R.string.this_feature_is_available_for_registered_users,Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a web link from the config, id and targetId, then passes description, link, image URL
     * and owner details to ShareHelper; the share result comes back through onActivityResult.
     */
    public void shareTo(AppConfig appConfig) {
        if(!isActionAllowed())
            return;
      if(image!=null){
         String link= ShareHelper.buildWebUrl(appConfig,image.id,image.targetId,getResources());
          ShareHelper.shareContent(null, this, loggedIn, null, image.description, link, image.url, null, image.id, null, image.type, image.ownerName, image.ownerAvatar);
      }

    }
    public void openOwnerProfile(){
        if(image!=null){
           loadProfile(image.ownerId);
        }
    }

    public void updateImageView() {
        if(listener!=null) {
            if (image != null) {
                listener.onImageSelected(image, position);
            }
        }
    }

    /**
     * An Image is used as given, while UserActivity and Media are wrapped in ImageCompat; any
     * other source leaves the previous image in place. Setting socialDataLoaded stops
     * ImageFragment.loadImage from requesting the same data again.
     */
    public void setImage(Object source) {
        if(source instanceof Image){
            image=(Image)source;
        }else if(source instanceof UserActivity){
            image=new ImageCompat((UserActivity) source);
        }else if(source instanceof Media){
            image=new ImageCompat((Media) source);
        }
        image.socialDataLoaded=true;
        updateImageView();
    }
    public void setListener(MediaListener listener) {
        this.listener = listener;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    /**
     * A liked image is unliked with DeleteActivityJob, otherwise ActivityJob adds a LIKE; both
     * carry requestId.
     */
    protected void sendLikeRequest(boolean isLiked, ContentType type, String id) {
        jobQueue.addJobInBackground(isLiked ? new DeleteActivityJob(new ActivityApi.ActivityRequest(type, id, ItemType.LIKE), requestId) : new ActivityJob(new ActivityApi.ActivityRequest(type, id, ItemType.LIKE), requestId));
    }
    /**
     * An empty id queues nothing; setSilent(false) is passed to the profile job builder.
     */
    protected void loadProfile(String id) {
        if (!EmptyChecks.isEmptyString(id)) {
            jobQueue.addJobInBackground(ProfileSyncJob.create(requestId).withProfileId(id).setSilent(false).build());
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(loggedIn) {
            // Runs for every request code while logged in and an image is loaded. The share count
            // is raised locally only when handleShareResult returns 2.
            if (image != null && ShareHelper.handleShareResult(getActivity(), userProvider.get(), eventBus, requestCode, data, image.type, image.id, requestId, jobQueue, null) == 2) {
                if (image != null) {
                    image.shareCount++;
                    listener.onImageSelected(image, position);
                }
            }
        }
        // Request code 225 with result data re-fetches the image so fresh counts arrive through
        // the media or activity event handlers.
        if (requestCode == 225) {
            if (data != null && this.image!=null) {
                sendActivityRequest(this.image.type, this.image.id);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // prefs must be injected before onCreate runs.
        loggedIn=prefs.getBoolean();

        // Arguments take priority over saved state; when both are null the fields keep their
        // defaults.
        Bundle extra = getArguments();
        if (extra == null) {
            extra = savedInstanceState;
        }

        if (extra != null) {
            // Keys match ImageFragment.newInstance; a missing SCREEN_WIDTH or position reads as 0
            // and a missing IS_AD as false.
            image = Parcels.unwrap(extra.getParcelable("IMAGE"));
            position = extra.getInt("position");
            screenWidth = extra.getInt("SCREEN_WIDTH");
            isAd=extra.getBoolean("IS_AD",false);
        }
    }

    /**
     * Delivered on the main thread; when checkContext returns true the event is ignored, otherwise
     * a confirmation toast is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportPostEvent(ActivityCountRequest event){
        if(event.checkContext(getContext(), requestId))
            return;
        Toast.makeText(getContext(),getString(R.string.report_send),Toast.LENGTH_SHORT).show();
    }
    public Image getImage() {
        return image;
    }

    public boolean isAd() {
        return isAd;
    }
}
