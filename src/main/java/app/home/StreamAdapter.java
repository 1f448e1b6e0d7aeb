/*
 * Extends the base stream adapter with holders for imported activities, ads that show an image, a
 * video or an image slider, and shared body check results. getDefaultViewType maps each item to a
 * StreamItemType2 from its itemType, type and target, and onCreateViewHolder turns that type back
 * into a holder, passing any other type to the base adapter. Media holders record whether their
 * item plays video in the stream, switch between single views and a paged slider, and start or
 * stop playback through videoManager; onViewRecycled releases their media. Until setTimelineType
 * is called, the timeline name sent to analytics is null, and loadColors reads userManager or
 * themeProvider, which StreamAdapterBinder assigns.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.ui.ExoPlayerView;

import de.aiFitness.R;
import de.lorletec.api.model.StreamItemType;
import de.lorletec.api.modelnoproguard.activity.ActivityItem;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.Mibenix;
import de.lorletec.model.common.Image;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.view.StoriesProgressView;

import app.analytics.AnalyticsTracker;
import app.callback.UserData;
import app.callback.UserSettings2;
import app.country.ThemeManager;
import app.model3.BodyScale;
import app.nav.PreferenceStore;
import app.paging.RecyclerAdapterHelper;
import app.profile2.BodyCompositionBinder;
import androidx.appcompat.content.res.AppCompatResources;
import app.stream.ItemClickListener;
import app.stream.StreamItemType2;
import app.stream.StreamMode;
import app.util2.EmptyChecks;
import app.util2.ViewTints;

/**
 * Stream adapter that adds imported activities, ads with images or videos and shared body checks.
 */
public class StreamAdapter extends app.stream.StreamAdapter {
    /**
     * The name of the timeline (used for tracking) - eg 'Gym timeline'
     */
    private String timelineName;
    /**
     * The kcal and kg text alternatives from resources
     */
    private String kcalLabel, kgLabel;
    /**
     * The timeline shown by the adapter
     */
    private int timelineType;
    /**
     * The signed-in member's profile is private: the header then shows only on the profile
     * timeline.
     */
    private boolean privateProfile;
    /**
     * Set when a single item is shown; the next ad bound starts its video and clears it.
     */
    private boolean singleItemHandled;
    /**
     * Set only by loadColors; likedColor3 colours the like text and, in the new design, every
     * action button.
     */
    private int likedColor3, unlikedColor3;
    /**
     * Assigned by StreamAdapterBinder; loadColors reads its styler only in the new design branch.
     */
    UserSettings2 userManager;
    /**
     * Assigned by StreamAdapterBinder; loadColors uses it only in the old design branch to choose
     * fixed or themed colours.
     */
    ThemeManager themeProvider;

    /**
     * Holder for shared body check results
     */
    public class BodycheckViewHolder extends ItemHolder {

        /**
         * Built once per holder and reused for every item this holder binds.
         */
        private BodyCompositionBinder bodycheckBinder;

        public BodycheckViewHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
            // The labels are resolved before the binder is built, so each binder gets the cached
            // strings; the last argument is passed as null.
            bodycheckBinder = new BodyCompositionBinder(itemView, getKgLabelText(parent.getContext()), getKcalLabelText(parent.getContext()), null);
        }

        private String getKcalLabelText(Context ctx) {
            // The label is cached on the adapter, not the holder, so the first body check holder
            // resolves it and every later holder reuses that string.
            if (kcalLabel == null) {
                kcalLabel = ctx.getResources().getString(R.string.kcal_capital);
            }
            return kcalLabel;
        }

        private String getKgLabelText(Context ctx) {
            if (kgLabel == null) {
                kgLabel = ctx.getResources().getString(R.string.kg_capital);
            }
            return kgLabel;
        }

        @Override
        public void bind(StreamItem item, int position) {
            super.bind(item, position);
            bindActions(item, false, false);
            // The cast relies on the target being a BodyScale, which getDefaultViewType checks
            // before returning TYPE_SHARE_BODYCHECK.
            bodycheckBinder.bindMetrics((BodyScale) item.mTarget);
            bindComments(item);
        }
    }

    @Override
    protected ItemClickListener createExtraListener() {
        // Clicks that need the extra listener are handled by a new StreamItemBinder, the same
        // class the import holders use to fill their views.
        return new StreamItemBinder();
    }

    /**
     * A holder for imported activities
     */
    public class ImportViewHolder extends ItemHolder {

        /**
         * Each import holder owns its own binder, which fills the holder's views when bind calls
         * onItemClick.
         */
        private final StreamItemBinder detailsBinder = new StreamItemBinder();

        public ImportViewHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
        }

        @Override
        public void bind(StreamItem item, int position) {
            super.bind(item, position);
            bindActions(item, false, false);
            // populate the view
            detailsBinder.onItemClick(item, itemView);
        }
    }

    /**
     * A holder for ads showing an image, a video or an image slider
     */
    public class MediaViewHolder extends RecyclerAdapterHelper.GenericViewHolder<StreamItem> implements PlayableHolder {
        private final TextView nameView;

        private final View background;
        private final ImageView imageView;
        /**
         * Recomputed on every bind: true when the item has more than one image; it decides whether
         * the size, view and playback methods use the slider or the single views.
         */
        private boolean isMultiImage;
        private final ExoPlayerView videoView;
        private final RecyclerView imagesRecycler;
        private final StoriesProgressView storiesProgress;
        /**
         * Created on the first multi-image bind and kept; later binds only replace its items.
         */
        private RecyclerAdapterHelper<Image, ImageStreamAdapter.ImageViewHolder> imageSlider;
        private ImageStreamAdapter imageAdapter;
        /**
         * selected is only the flag behind isPlaying and setPlaying; videoInStreams is true only
         * when one of the item's images is a video and the item reports isVideoInStreams.
         */
        private boolean selected, videoInStreams;
        /**
         * Remembered so getCurrentImage can find the first image without asking the adapter for
         * the item again.
         */
        private StreamItem currentItem;

        public MediaViewHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
            nameView = itemView.findViewById(R.id.name);
            imageView = itemView.findViewById(R.id.image);
            videoView = itemView.findViewById(R.id.video);
            imagesRecycler = itemView.findViewById(R.id.images);
            storiesProgress = itemView.findViewById(R.id.progress);
            background = itemView.findViewById(R.id.bg);
            // Each listener is attached only when its view exists in the inflated layout.
            if (background != null) {
                background.setOnClickListener(v -> onMediaClicked(v));
            }
            if (videoView != null) {
                videoView.setOnClickListener(v -> onMediaClicked(v));
            }
            if (imageView != null) {
                imageView.setOnClickListener(v -> onMediaClicked(v));
            }
        }

        /**
         * Does nothing without a listener or a bound item; otherwise it logs the click with the
         * item's parentId, comment and timeline name, stops the active video for video items, then
         * passes the click on.
         */
        private void onMediaClicked(View v) {
            if (listener != null) {
                StreamItem i = getItem3(this);
                if (i != null) {
                    AnalyticsTracker.logBannerClick(i.parentId, i.comment, getTimelineName(StreamAdapter.this));
                    if (i.isVideo()) {
                        stopVideo(activeVideoView, true);
                    }
                    listener.onMediaClicked(v, i);
                }
            }
        }

        /**
         * Called only when playback starts, so videoManager is pointed at the slider's current
         * cell or at this holder's own player view.
         */
        private void updatePlayerTarget() {
            if (isMultiImage) {
                // get the current cell, and use its exoplayer view as the target for playing
                activeVideoView = imageAdapter.getVideoView();
            } else {
                // we show the video view that came with the holder
                activeVideoView = videoView;
            }
        }

        /**
         * A click inside the slider counts as a click on the whole ad; the image and its position
         * are not used.
         */
        private void onImageAction(Image image, int position, View view, RecyclerView.ViewHolder viewHolder) {
            onMediaClicked(view);
        }

        /**
         * @return the height of the video view, or the height of the images recycler
         */
        @Override
        public int getVideoHeight() {
            return isMultiImage
                    ? imagesRecycler.getHeight()
                    : videoView.getHeight();
        }

        @Override
        public boolean isPlaying() {
            return selected;
        }

        @Override
        public void setPlaying(boolean playing) {
            // Only records the flag; starting or stopping video goes through setVideoActive.
            selected = playing;
        }

        /**
         * Starts or stops the video of the current item
         */
        @Override
        public void setVideoActive(boolean active) {
            // The image passed in comes from the slider's video item or from the item's first
            // image.
            applyPlaybackState(active, getCurrentImage());
        }

        /**
         * @return the video view handled in this holder or the recycler for the image slider
         */
        @Override
        public View getVideoView() {
            return isMultiImage ? imagesRecycler : videoView;
        }

        /**
         * @return whether the item's video is played inside the stream
         */
        @Override
        public boolean hasVideo() {
            return videoInStreams;
        }

        /**
         * @return the width of the video view, or the width of the images recycler
         */
        @Override
        public int getVideoWidth() {
            return isMultiImage
                    ? imagesRecycler.getWidth()
                    : videoView.getWidth();
        }

        /**
         * Releases the media shown by this holder
         */
        @Override
        public void onBindComplete() {
            // Called from onViewRecycled; exactly one release runs: the slider releases its
            // current cell, a video played in the stream is stopped, otherwise Glide clears the
            // image view.
            StreamItem item = getItem3(this);
            if (item == null) {
                return;
            }
            if (isMultiImage) {
                // try to cancel the current video if it is playing
                imageAdapter.releaseCurrentView();
                return;
            }

            if (hasVideo()) {
                stopVideo(videoView, true);
                return;
            }

            glide.clear(imageView);
        }

        /**
         * Bind a given stream item to this holder. The bound item may contain images, videos, etc and this method will check if the item is multi-media content and configure the views according to the type
         */
        @Override
        public void bind(StreamItem item, int position) {
            // A banner view is logged on every bind, with the first image's id when there are
            // images, else the item's parentId.
            if (!EmptyChecks.isEmptyCollection(item.images)) {
                AnalyticsTracker.logBannerView(item.images.get(0).id, item.comment, getTimelineName(StreamAdapter.this));
            } else {
                AnalyticsTracker.logBannerView(item.parentId, item.comment, getTimelineName(StreamAdapter.this));
            }
            // determine if the stream item is associated with a video
            videoInStreams = false;
            currentItem = item;
            // Example: images [photo, video] with isVideoInStreams true give videoInStreams true;
            // all photos leave it false whatever the item reports.
            for (Image i : item.images) {
                if (i.isVideo) {
                    videoInStreams = item.isVideoInStreams();
                    break;
                }
            }
            nameView.setText(item.comment);
            // Example: three images show the slider with a progress of three pages starting at
            // page 0, and hide the single image and video views.
            if (item.images.size() > 1) {
                // if the item contains more than one image, we display the images in a slider
                isMultiImage = true;

                // show the number of items in the carousel
                storiesProgress.setVisibility(View.VISIBLE);
                storiesProgress.setStoriesCount(item.images.size());
                // set initial value 0
                storiesProgress.setProgress(0);
                imagesRecycler.setVisibility(View.VISIBLE);

                imageView.setVisibility(View.GONE);
                videoView.setVisibility(View.GONE);
                // In slider mode the background takes no clicks; clicks come from the slider cells
                // through the child click listener.
                background.setClickable(false);
                background.setFocusable(false);
                if (imageSlider == null) {
                    imagesRecycler.setHasFixedSize(true);

                    // The first item's images seed the adapter; later items go through setItems
                    // instead.
                    imageAdapter = new ImageStreamAdapter(glide, thumbnailLoader, screenWidth, item.images);
                    imageSlider = new RecyclerAdapterHelper<>(imagesRecycler, imageAdapter, false, false);
                    imageSlider.setSnapHelper(true);
                    imageSlider.addTouchInterceptor();
                    // The cast relies on the helper's layout manager being a LinearLayoutManager.
                    imageAdapter.setLayoutManager((LinearLayoutManager) imageSlider.layoutManager, imagesRecycler);

                    // Registered once, inside the lazy setup, so later binds reuse the same
                    // listener with the same adapter.
                    imagesRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            switch (newState) {
                                // When paging stops, the progress shows the current page and
                                // playback follows it: a video page starts, any other page stops
                                // the active video.
                                case RecyclerView.SCROLL_STATE_IDLE:
                                    // the slider came to rest, show its position
                                    storiesProgress.setProgress(imageAdapter.getCurrentPosition());

                                    Image nextVideo = imageAdapter.getCurrentItem();
                                    if (nextVideo == null) {
                                        break;
                                    }
                                    if (nextVideo.isVideo) {
                                        // play the video of the page shown
                                        applyPlaybackState(true, nextVideo);
                                    } else {
                                        // not a video, stop the current playback
                                        stopVideo(activeVideoView, true);
                                    }
                                    break;
                                // Any drag stops playback before the next page settles.
                                case RecyclerView.SCROLL_STATE_DRAGGING:
                                    // the user moves the slider, stop the current playback
                                    stopVideo(activeVideoView, true);
                                    break;
                            }
                        }
                    });

                    imageSlider.setOnItemChildClickListener((image, imagePosition, view, viewHolder) -> onImageAction(image, imagePosition, view, viewHolder));

                } else {
                    imageSlider.setItems(item.images);
                }
                // Every bind returns the slider to its first page, matching the progress reset to
                // 0.
                imageAdapter.scrollToPosition(0);

            } else {
                isMultiImage = false;
                // hide the slider and its number of pages
                storiesProgress.setVisibility(View.GONE);
                imagesRecycler.setVisibility(View.GONE);

                // An empty or absent image list hides both single views.
                Image image = EmptyChecks.isEmptyCollection(item.images) ? null : item.images.get(0);
                if (image == null) {
                    imageView.setVisibility(View.GONE);
                    videoView.setVisibility(View.GONE);
                } else if (image.isVideo) {
                    background.setClickable(false);
                    background.setFocusable(false);
                    videoView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    videoView.loadThumbAndPlay(image.getVideoThumb(), image.width, image.height, thumbnailLoader, false, false);

                } else {
                    background.setClickable(true);
                    background.setFocusable(true);
                    imageView.setVisibility(View.VISIBLE);
                    videoView.setVisibility(View.GONE);
                    // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL marker, so the image is sized to
                    // the screen width without a fixed target height.
                    glide.load(item.images.get(0).previewUrl).override(screenWidth, Integer.MIN_VALUE).into(imageView);
                }
            }
            // The flag is consumed by the first ad bound after it is set, so only that holder
            // starts its video.
            if (singleItemHandled) {
                singleItemHandled = false;
                // set this as the active view, if we have a video
                setVideoActive(true);
            }
        }

        /**
         * Does nothing unless the item plays video in the stream and a videoManager exists;
         * otherwise a null image stops the active view, and a real image changes state only when
         * isPlayerIdle() differs from the requested state and the click is not a double click.
         */
        private void applyPlaybackState(boolean selected, Image currentImage) {
            if (videoInStreams && videoManager != null) {
                if (currentImage == null) {
                    // when this item is not a video, we try stop the active video view
                    stopVideo(activeVideoView, true);
                } else if (isPlayerIdle() != selected && !isDoubleClick()) {
                    // The target is updated only when starting, so a stop reaches the view that
                    // was playing.
                    if (selected) {
                        updatePlayerTarget();
                    }
                    // No state change is sent while no player view has been chosen.
                    if (activeVideoView != null) {
                        videoManager.updateVideoState(selected, activeVideoView, currentImage);
                    }
                }
            }
        }

        /**
         * @return returns the current image item to be played
         */
        private Image getCurrentImage() {
            // For the slider this is the adapter's video item; otherwise the item's first image,
            // or null without an item or images.
            return isMultiImage
                    ? imageAdapter.getVideoItem()
                    : currentItem == null || EmptyChecks.isEmptyCollection(currentItem.images)
                            ? null
                            : currentItem.images.get(0);
        }

        /**
         * @return true if the player is idle
         */
        private boolean isPlayerIdle() {
            // For the slider this is true when the adapter has no ready video; for a single video
            // it is the negation of the player view's isPlayerIdle().
            return !(isMultiImage ? imageAdapter.isVideoReady() : videoView.isPlayerIdle());
        }
    }


    /**
     * showComments sets headerShown, and the footer space is used only when showFooter is false.
     */
    public StreamAdapter(Activity callbackActivity, PreferenceStore preferenceStore, StreamListener listener, UserData userData, boolean showHeader, boolean showComments, boolean showFooter) {
        this(callbackActivity, preferenceStore, listener, userData);
        headerEnabled = showHeader;
        headerShown = showComments;
        useFooterSpace = !showFooter;
    }

    /**
     * Static accessor the inner holders use for analytics; it returns null until setTimelineType
     * runs.
     */
    static String getTimelineName(StreamAdapter streamAdapter) {
        return streamAdapter.timelineName;
    }

    /**
     * Without user data the avatar stays unset and the profile counts as public.
     */
    public StreamAdapter(Activity callbackActivity, PreferenceStore preferenceStore, StreamListener listener, UserData userData) {
        super(callbackActivity, preferenceStore, listener);
        if (userData != null) {
            userAvatarUrl = userData.getAvatar();
            privateProfile = userData.isPrivateProfile();
        }
    }

    @Override
    public boolean showsHeader() {
        // Example: with the header enabled and a private profile, timeline type 1 shows it and
        // type 0 hides it; a public profile shows it on every timeline.
        return headerEnabled && (timelineType == 1 || !privateProfile);
    }

    @Override
    protected void applyLikeIcon(TextView likeView, TextView altLike, StreamItem item) {
        if (likeView == null) {
            return;
        }
        // The new design only sets the text and leaves the icon to the base class; the old design
        // also sets the text colour and puts the heart on altLike.
        if (IS_AI_FITNESS) {
            if (item.isLiked) likeView.setText(R.string.liked); else likeView.setText(R.string.like);
            super.applyLikeIcon(likeView, altLike, item);
        } else {
            if (item.isLiked) {
                likeView.setText(R.string.liked);
                likeView.setTextColor(likedColor3);
                // The drawable needs bounds for setCompoundDrawablesRelative; loadColors sets them
                // on both icons.
                altLike.setCompoundDrawablesRelative(likedIcon, null, null, null);
            } else {
                likeView.setText(R.string.like);
                likeView.setTextColor(unlikedColor3);
                altLike.setCompoundDrawablesRelative(likeIcon, null, null, null);
            }
        }
    }

    @Override
    protected RecyclerAdapterHelper.BaseViewHolder createBodycheckHolder(ViewGroup parent) {
        return new BodycheckViewHolder(parent, R.layout.view_item_stream_share_bodycheck);
    }

    @Override
    public RecyclerAdapterHelper.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The int view type is mapped back to the enum, so the id must match what
        // getDefaultViewType produced.
        StreamItemType2 type = StreamItemType2.fromId(viewType);
        if (type == StreamItemType2.TYPE_IMPORTED) {
            return new ImportViewHolder(parent, R.layout.view_item_stream_import);
        } else if (type == StreamItemType2.TYPE_POLAR_SLEEP) {
            // Polar sleep uses the import holder too, only with a layout chosen by the design
            // flag.
            int id = R.layout.view_item_stream_import_polar_sleep;
            if (IS_AI_FITNESS) {
                id = R.layout.view_item_stream_import_polar_sleep_new;
            }
            return new ImportViewHolder(parent, id);
        } else if (type == StreamItemType2.TYPE_AD) {
            return new MediaViewHolder(parent, R.layout.view_item_stream_ad);
        } else {
            // fallback to streams
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    protected StreamItemType2 getDefaultViewType(StreamItem item) {
        // The four import sources share one holder and layout.
        if (StreamItemType.import_runtastic.equals(item.itemType)
                || StreamItemType.import_gfit.equals(item.itemType)
                || StreamItemType.import_milon.equals(item.itemType)
                || StreamItemType.import_hkit.equals(item.itemType)) {
            return StreamItemType2.TYPE_IMPORTED;
        } else if (StreamItemType.import_polar_sleep.equals(item.itemType)) {
            return StreamItemType2.TYPE_POLAR_SLEEP;
        } else {
        // Shares are split by target: News and BodyScale get their own types, any other share
        // target falls through to the list type.
        if (ActivityType.SHARE.equals(item.type)) {
            ActivityItem target = item.mTarget;
            if (target instanceof News) {
                return StreamItemType2.TYPE_SHARE_NEWS;
            } else if (target instanceof BodyScale) {
                return StreamItemType2.TYPE_SHARE_BODYCHECK;
            }
        } else if (ActivityType.MIBENIX.equals(item.type) || (ActivityType.ATTEND.equals(item.type) && item.mTarget instanceof Mibenix)) {
            if (item.isVideo()) {
                return StreamItemType2.TYPE_MIBENIX_VIDEO;
            } else {
                return StreamItemType2.TYPE_MIBENIX_IMAGE;
            }
        } else if (displayMode == StreamMode.details && ActivityType.WORKOUT.equals(item.type)) {
            return StreamItemType2.TYPE_WORKOUT;
        } else if (ActivityType.ADVERTISEMENT.equals(item.type)) {
                return StreamItemType2.TYPE_AD;
        }
        // Every item not matched above uses the list type.
        return StreamItemType2.TYPE_ITEM_LIST;
    }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerAdapterHelper.BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The thumbnail is shown only when the holder's root view is itself an ExoPlayerView.
        if (holder instanceof MediaViewHolder) {
            View v = holder.itemView;
            if (v instanceof ExoPlayerView) {
                ((ExoPlayerView) v).showThumb();
            }

        }
    }

    /**
     * Releases the media of recycled ad holders
     */
    @Override
    public void onViewRecycled(RecyclerAdapterHelper.BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Recycled ad holders release their slider cell, video or image so nothing keeps playing
        // or loading off screen.
        if (holder instanceof MediaViewHolder) {
            ((MediaViewHolder) holder).onBindComplete();
        }
    }

    /**
     * The type drives showsHeader; the name goes to analytics, e.g. 2 gives "Gym timeline" and any
     * unlisted value such as 5 gives "Timeline".
     */
    public void setTimelineType(int timelineType) {
        this.timelineType = timelineType;
        switch (timelineType) {
            case 0:
                this.timelineName = "Global timeline";
                break;
            case 1:
                this.timelineName = "Profile timeline";
                break;
            case 2:
                this.timelineName = "Gym timeline";
                break;
            case 3:
                this.timelineName = "Gym chain timeline";
                break;
            case 11:
                this.timelineName = "Professionals timeline";
                break;
            default:
                this.timelineName = "Timeline";
                break;
        }
    }

    /**
     * Initialize the required colors for the heart views
     *
     * @param context to access the resources
     */
    @Override
    protected void loadColors(Context context) {
        // The new design takes colours from userManager's styler; the old design from
        // themeProvider. unlikedColor3 and inactiveColor are set only in the old branch.
        if (IS_AI_FITNESS) {
            // Both the colour and its state list come from the same styler, so the hearts and
            // action buttons share the primary colour.
            primaryColorList = userManager.getStyler().getPrimaryColorStateList();
            primaryColor = userManager.getStyler().getPrimaryColor();

            likedColor3 = ContextCompat.getColor(context, R.color.design_new);
            // Both hearts, filled and outlined, are tinted with the primary colour state list.
            likedIcon = ViewTints.tintDrawableList(AppCompatResources.getDrawable(context, R.drawable.ic_heart), primaryColorList);
            likeIcon = ViewTints.tintDrawableList(AppCompatResources.getDrawable(context, R.drawable.ic_heart_outline), primaryColorList);
        } else {
        unlikedColor3 = ContextCompat.getColor(context, R.color.primary_text);
        inactiveColor = ContextCompat.getColor(context, R.color.color_inactive);
        // Without a theme the stream colours come from fixed resources; with one, ThemeManager
        // supplies them and the unliked heart stays untinted.
        if (!themeProvider.isThemed()) {
            primaryColor = ContextCompat.getColor(context, R.color.streams_primary);
            primaryColorList = ColorStateList.valueOf(primaryColor);
            likedColor3 = ContextCompat.getColor(context, R.color.streams_primary);
            activeColor = ContextCompat.getColor(context, R.color.streams_primary);
            likedIcon = ViewTints.getTintedDrawable(R.drawable.ic_action_favorite, R.color.streams_primary, context);
            likeIcon = ViewTints.getTintedDrawable(R.drawable.ic_action_favorite, R.color.secondary_text, context);
        } else {
            primaryColor = themeProvider.getPrimaryColor();
            primaryColorList = themeProvider.getBackgroundColor();
            likedColor3 = activeColor = primaryColor;
            likedIcon = ViewTints.tintDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_action_favorite), primaryColor);
            likeIcon = AppCompatResources.getDrawable(context, R.drawable.ic_action_favorite);
        }
        }
        // Bounds are required because applyLikeIcon sets these drawables with
        // setCompoundDrawablesRelative, which uses the bounds as set.
        likedIcon.setBounds(0, 0, likedIcon.getIntrinsicWidth(), likedIcon.getIntrinsicHeight());
        likeIcon.setBounds(0, 0, likeIcon.getIntrinsicWidth(), likeIcon.getIntrinsicHeight());
    }

    /**
     * Apply text color to the action buttons
     */
    @Override
    protected void styleActionButtons(TextView like, TextView share, TextView more, TextView comment) {
        // Only the new design recolours the buttons, each one skipped when its view is null.
        if (IS_AI_FITNESS) {
            if (like != null) like.setTextColor(likedColor3);
            if (share != null) share.setTextColor(likedColor3);
            if (more != null) more.setTextColor(likedColor3);
            if (comment != null) comment.setTextColor(likedColor3);
        }
    }
}
