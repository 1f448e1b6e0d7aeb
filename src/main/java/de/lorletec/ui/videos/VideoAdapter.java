/*
 * Binds a profile's video activities into grid cells, each showing the media thumbnail with a play
 * overlay and a delete badge. An adapter-wide editMode flag decides what a tap does: outside edit
 * mode it asks the VideoActionListener to play the item, inside it confirms and queues a
 * DeleteActivityJob on the injected JobManager. A long press never changes the mode itself but
 * asks the listener to toggle it; VideoActivity answers by calling setEditMode, which rebinds
 * every row so each holder picks up the new flag.
 */
package de.lorletec.ui.videos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Keep;

import app.di.Injector;
import app.feed.ImageUrls;
import app.paging.RecyclerAdapterHelper;
import content.ContentType;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.aiFitness.R;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.jobs.activity.DeleteActivityJob;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.UUID;

import com.birbit.android.jobqueue.JobManager;

/**
 * The RecyclerView.Adapter for all activity videos
 */
public class VideoAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<UserActivity, VideoAdapter.VideoViewHolder> {
    private final Context context;
    private VideoActionListener listener;
    /**
     * Package-visible so VideoAdapterAccessor can set it; read only when a delete is confirmed, so
     * it must be set by then.
     */
    JobManager jobManager;

    private RequestManager glideRequests;

    private boolean editMode = false;

    public VideoAdapter(Context context, VideoActionListener listener) {
        super(R.layout.view_video_item);

        Injector.injectDependencies(this, context);

        this.glideRequests = Glide.with(context);
        this.context = context;
        this.listener = listener;
    }

    public boolean getEditMode() {
        return editMode;
    }

    // Bind the item at the given position
    @Override
    public void onBindViewHolder(VideoViewHolder vh, int i) {
        // Each holder copies the adapter-wide flag at bind time, which is why a mode change needs
        // a full rebind.
        vh.bind(items.get(i), editMode);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Rebinds every row, because holders keep their own copy of the flag and would otherwise
        // show the old mode.
        notifyDataSetChanged();
    }

    /**
     * Listener for certain events to happen inside the adapter
     */
    public interface VideoActionListener {
        void playVideo(UserActivity activity, Media media);

        void toggleEditMode();
    }

    /**
     * ViewHolder and LongClickListener view wrapper for video items.
     */
    public class VideoViewHolder extends RecyclerAdapterHelper.BaseViewHolder {

        ImageView thumbnail;
        ImageView playOverlay;
        ImageView deleteButton;

        private Media media;
        private UserActivity activity;

        /**
         * Created once per holder and kept through recycling, so every delete started from this
         * holder carries the same id, whichever item it shows.
         */
        private String requestId = UUID.randomUUID().toString();

        private boolean editMode;

        @Keep
        public VideoViewHolder(View itemView) {
            super(itemView);

            thumbnail = (ImageView) itemView.findViewById(R.id.view_video_item_iv_thumbnail);
            playOverlay = (ImageView) itemView.findViewById(R.id.view_video_item_iv_play_overlay);
            deleteButton = (ImageView) itemView.findViewById(R.id.view_video_item_riv_delete);
            // Tap and long press are both taken on the row container, not on the individual image
            // views.
            itemView.findViewById(R.id.view_video_item_rl_container).setOnClickListener((v) -> onItemTapped(v));
            itemView.findViewById(R.id.view_video_item_rl_container).setOnLongClickListener((v) -> onItemLongPressed(v));
        }

        /**
         * Set media and user
         */
        public void bind(UserActivity activity, boolean editMode) {
            this.activity = activity;
            this.editMode = editMode;
            final MediaContainer safeMedia = activity.getSafeMedia();

            // Prefers the target media and falls back to the video only when there is no target.
            Media media = safeMedia.getTarget();

            if (media == null) {
                media = safeMedia.getVideo();
            }
            this.media = media;

            refreshViews();
        }

        private void onItemTapped(View v) {
            onItemActivated();
        }

        private boolean onItemLongPressed(View v) {
            // Returning true consumes the long press, so Android does not also deliver a click
            // that would play or delete the item.
            return requestEditToggle();
        }

        /**
         * Open full screen player or delete video
         */
        private void onItemActivated() {
            // editMode is this holder's copy from the last bind, so it matches what the row
            // currently shows.
            if (editMode) {
                new AlertDialog.Builder(context)
                        .setTitle(R.string.delete)
                        .setMessage(R.string.delete_video_confirmation)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Deletes the whole activity, sent as ContentType.ACTIVITY with
                                // the activity id; the job runs in the background and its outcome
                                // is not handled here.
                                jobManager.addJobInBackground(new DeleteActivityJob(new ActivityApi.ActivityRequest(ContentType.ACTIVITY, activity.getId()), requestId));
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Do nothing.
                            }
                        }).show();

            } else if (listener != null) {
                // Without a listener, a tap outside edit mode does nothing.
                listener.playVideo(activity, media);
            }
        }

        /**
         * Toggles edit mode
         */
        private boolean requestEditToggle() {
            if (listener != null) {
                listener.toggleEditMode();
            }
            return true;
        }

        /**
         * Load thumbnail of the video + set visibility of play icon
         */
        public void refreshViews() {
            // Media thumbnail
            glideRequests.load(ImageUrls.getThumbnailUrl(media, true)).into(thumbnail);

            // GONE removes the delete badge from layout outside edit mode.
            deleteButton.setVisibility(editMode ? View.VISIBLE : View.GONE);

            // The play icon fades to 0.15 alpha in edit mode and back to full over 300 ms; each
            // rebind starts the animation again even if the alpha already matches.
            playOverlay.animate()
                    .alpha(editMode ? 0.15f : 1f)
                    .setDuration(300)
                    .start();
        }
    }
}
