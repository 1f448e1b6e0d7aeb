package video;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;
import android.widget.VideoView;

import com.yalantis.ucrop.view.UCropView;

import de.aiFitness.R;
import media.MediaItem;

/**
 * Plays the video item of the picker's pages (a gallery clip or the one just recorded) in the
 * page's video view, looping, fitted whole (fitCenter) or zoomed to fill the view. The crop view
 * of the gallery is hidden while a video shows.
 */
public class CameraController {

    public boolean fitCenter;
    private VideoView videoView;
    private View cropView;
    private int videoWidth;
    private int videoHeight;

    public CameraController(Context context, boolean fitCenter) {
        this.fitCenter = fitCenter;
    }

    public void bindView(View root, UCropView cropView) {
        this.cropView = cropView;
        videoView = root.findViewById(R.id.video_view);
        videoView.setOnPreparedListener(mp -> {
            mp.setLooping(true);
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            videoView.post(this::refreshDisplay);
        });
    }

    /** Shows the item when it is a video, starting it when autoPlay; else hides the video. */
    public void showMedia(MediaItem item, boolean autoPlay) {
        if (videoView == null) return;
        if (item == null || !item.isVideo()) {
            videoView.stopPlayback();
            videoView.setVisibility(View.GONE);
            return;
        }
        videoWidth = 0;
        videoHeight = 0;
        if (cropView != null) cropView.setVisibility(View.INVISIBLE);
        videoView.setVisibility(View.VISIBLE);
        videoView.setVideoURI(item.getCropUri());
        if (autoPlay) {
            videoView.start();
        } else {
            videoView.seekTo(1);
        }
    }

    public void setAspect(boolean fitCenter) {
        this.fitCenter = fitCenter;
        refreshDisplay();
    }

    /** Zooms the video view so that it fills its parent, unless it is fitted whole. */
    public void refreshDisplay() {
        if (videoView == null) return;
        float scale = fitCenter ? 1f : zoom();
        videoView.setScaleX(scale);
        videoView.setScaleY(scale);
    }

    private float zoom() {
        View parent = (View) videoView.getParent();
        if (parent == null || videoView.getWidth() == 0 || videoView.getHeight() == 0) return 1f;
        return Math.max((float) parent.getWidth() / videoView.getWidth(),
                (float) parent.getHeight() / videoView.getHeight());
    }

    /** The part of the video frame that shows, in fractions of the frame; null before it is known. */
    public RectF getPlaybackState() {
        if (fitCenter) return new RectF(0, 0, 1, 1);
        if (videoView == null || videoWidth == 0 || videoHeight == 0) return null;
        View parent = (View) videoView.getParent();
        float scale = zoom();
        float w = Math.min(1f, parent.getWidth() / (videoView.getWidth() * scale));
        float h = Math.min(1f, parent.getHeight() / (videoView.getHeight() * scale));
        return new RectF((1 - w) / 2, (1 - h) / 2, (1 + w) / 2, (1 + h) / 2);
    }

    /** The page was left or paused: the clip stops where it is. */
    public void update() {
        pause();
    }

    public void pause() {
        if (videoView != null && videoView.isPlaying()) videoView.pause();
    }

    public void stop() {
        if (videoView == null) return;
        videoView.pause();
        videoView.seekTo(1);
    }

    public void release() {
        if (videoView != null) videoView.stopPlayback();
        videoView = null;
        cropView = null;
    }
}
