/*
 * Feeds a RecyclerView with stream rows built from StreamItem objects and routes every tap to a
 * StreamListener. getItemViewType turns each item into a StreamItemType2, onCreateViewHolder maps
 * that type to a holder class, and each holder binds its item and forwards clicks, with like,
 * comment and avatar taps first passing the canInteract gate backed by the PreferenceStore. The
 * shared items list holds header, progress, content, comment, show-more and footer rows, and every
 * public mutator edits it and issues the matching notify call itself. Comments either live inside
 * their parent's comments list and render inside that row (nestedComments) or occupy their own
 * rows. Mode fields such as displayMode, profileMode, scrollOnExpand and the colors from
 * applySettings are read when holders are created, so they must be set before the RecyclerView
 * first asks for holders.
 */
package app.stream;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.content.res.AppCompatResources;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import org.greenrobot.eventbus.EventBus;
import com.alsavio.ui.ExoPlayerView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.animation.ArgbEvaluatorCompat;
import com.makeramen.roundedimageview.RoundedImageView;

import de.aiFitness.R;
import de.lorletec.api.model.AutoSuggestType;
import de.lorletec.api.model.StreamItemType;
import de.lorletec.api.modelnoproguard.activity.ActivityItem;
import de.lorletec.api.modelnoproguard.activity.WorkoutData;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.Mibenix;
import de.lorletec.core.model.TrainingGoalEnum;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.model.common.Image;
import de.lorletec.ui.base.BaseActivity;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.profile.BaseProfileActivity;
import de.lorletec.ui.tags.TagsSearchNewActivity;
import de.lorletec.ui.view.ExpandableTextView;
import de.lorletec.ui.woym.ChallengeType;
import de.lorletec.ui.woym.model.WOYM;
import de.lorletec.view.TextViewTintDrawable;

import app.paging.RecyclerAdapterHelper;
import app.feed.EventDateUtils;
import app.feed.ServiceUrls;
import app.eventindex.AllowedPackages;
import app.eventindex.BooleanConstants;
import app.di.Injector;
import fitness.profile.ExperienceLevel;
import images.GlideUtils;
import app.player3.RecyclerExoPlayer;
import app.nav.PreferenceStore;
import ui.profile.feed.ProfileMode;
import app.callback.ThemeStyle;
import app.callback.UserSettings2;
import app.text2.SpanTouchMovement;
import app.util2.AppUtils;
import app.util2.EmptyChecks;
import app.util2.ResourceCache;
import app.util2.AvatarLoader;
import app.util2.TimeFormat;
import app.util2.ViewTints;
import app.imagezoom.ZoomOverlayManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * Subclasses customise it through the protected hooks (createExtraListener, createBodycheckHolder,
 * getDefaultViewType, createDefaultHolder, styleActionButtons, loadColors), whose defaults here
 * return null, the plain list type or do nothing.
 */
public class StreamAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<StreamItem, RecyclerAdapterHelper.BaseViewHolder> {

    /**
     * Computed once when the class is loaded, so its value is fixed for the life of the process.
     */
    protected static final boolean IS_AI_FITNESS = AllowedPackages.isAllowedPackage("aifitness");

    /**
     * Built with fullWidthOptions and handed to ExoPlayerView.loadThumbAndPlay, so video
     * thumbnails load at screen width with their original height.
     */
    protected final AvatarLoader thumbnailLoader;

    /**
     * Source of the single boolean that canInteract reads; it is read at most once and then cached
     * in interactionAllowed.
     */
    private PreferenceStore permissionStore;

    /**
     * Most holders call it without a null check; only ImageHolder tests it before use.
     */
    protected StreamListener listener;

    /**
     * Set by loadColors; primaryColor tints action drawables, the footer spinner and type icons,
     * and becomes expandedTextColor when the theme is not styled.
     */
    protected int primaryColor;
    protected ColorStateList primaryColorList;
    /**
     * CommentHolder paints its like label with activeColor when the comment has at least one like
     * and with inactiveColor otherwise.
     */
    protected int activeColor;
    protected int inactiveColor;

    protected boolean active = true;
    /**
     * true keeps comments in each item's comments list and renders them inside the parent row;
     * false lays comments out as their own rows, which changes how addComment, onShowMoreClick and
     * bindComments behave.
     */
    public boolean nestedComments = true;
    /**
     * true while more pages can be loaded: the list then ends with a footer row.
     */
    public boolean loadMoreEnabled = true;
    /**
     * true keeps a footer row (a blank space) at the end even when nothing more loads.
     */
    public boolean useFooterSpace;
    /**
     * attachLoadedComments inserts a show-more item after this many comments; with 5 loaded and a
     * limit of 3 the list becomes three comments, the show-more, then the other two, and
     * addCommentViews renders only up to the show-more.
     */
    private int maxVisibleComments = 3;

    /**
     * Loaded lazily by the ItemHolder getters; because they sit on the adapter, every holder
     * shares the same drawable instances after the first load.
     */
    protected Drawable shareIcon, livestreamIcon, runtasticIcon, googleFitIcon, appleIcon, polarIcon, generalIcon, nutritionIcon, workoutIcon, trophyIcon;


    /**
     * Read by inflateMedia when a MediaHolder is created, so changing it later leaves already
     * inflated media layouts as they were; bind-time checks see the new value at once.
     */
    protected StreamMode displayMode;

    /**
     * Passed to StreamItem.getDurationStr when a workout row shows its duration.
     */
    private ResourceCache durationFormatter;

    public int screenWidth;
    /**
     * Screen width minus 36 dp minus the avatar dimension; on a 1080 px screen at 3x density the
     * 36 dp costs 108 px, leaving 972 px less the avatar width. It is the width bound for comment
     * images.
     */
    public int contentWidth;
    /**
     * Height bound for comment images, used together with contentWidth in commentImageOptions.
     */
    public int commentMaxImageHeight;
    protected float density;
    /**
     * Icon edge in pixels, 18 dp scaled and truncated by the int cast; at a density of 2.5 it is
     * 45.
     */
    protected int iconSize;
    private Drawable userIcon;
    private Drawable mapIcon;
    private Drawable hashtagIcon;
    /**
     * Chip background tint for tags; applySettings replaces it with the theme's highlight tint
     * when the theme is styled.
     */
    private ColorStateList accentTint;
    protected RequestManager glide;
    /**
     * When set, updateItem no longer adds the item's comments as rows after it in flat comment
     * mode.
     */
    public boolean suppressCommentInsert;
    /**
     * Hides the like/share bar in favour of counts, hides reply links in comments and skips the
     * mibenix, workout and details extras in MediaHolder.bind.
     */
    public boolean compactMode;
    /**
     * Disables the action buttons, hides like and reply in comments and also hides the header row
     * through showsHeader; updateFromSettings and applySettings set it from profile settings.
     */
    public boolean interactionDisabled;

    /**
     * When set, bindTags creates chips without click listeners, so tags are display only.
     */
    public boolean disableTagClicks;

    /**
     * Read once in the ItemHolder constructor; it has to be set before holders exist for the
     * expand callback to be installed.
     */
    public boolean scrollOnExpand;

    /**
     * Avatar shown in the WoymHolder header row.
     */
    protected String userAvatarUrl;

    /**
     * Color of the expandable text; also the background tint of the AddHolder button when
     * accentTextColor is set.
     */
    protected int expandedTextColor;
    /**
     * Stays null until a styled theme is applied; while null, chips and the add button keep their
     * layout colors.
     */
    protected Integer accentTextColor;
    protected ColorStateList textTint;
    /**
     * applyLikeIcon sets these with setCompoundDrawables, which draws each drawable at its
     * existing bounds, so they need bounds set by whoever assigns them.
     */
    protected Drawable likeIcon, likedIcon;
    /**
     * Drives stream playback; while null setVideoActive does nothing, and detachVideoManager
     * releases and clears it.
     */
    public RecyclerExoPlayer videoManager;
    // the video view that is currently playing
    protected ExoPlayerView activeVideoView;

    /**
     * None of these four is assigned in this class; the constructor calls Injector.inject(this, a)
     * first, and loadAvatar and RoutineHolder.bind dereference imageLoader, so it has to be filled
     * by then.
     */
    GlideUtils imageLoader;

    com.birbit.android.jobqueue.JobManager jobManager;

    EventBus eventBus;

    /**
     * Passed to videoManager.updateStreamState whenever a video row becomes active or inactive.
     */
    ServiceUrls playerSettings;

    public ChallengeType challengeType;
    /**
     * Set through setStreamMode; workout and nutrition modes hide the action bar and choose
     * AddHolder for the header, and saved mode makes updateItem drop rows that are no longer
     * saved.
     */
    private ProfileMode profileMode;
    /**
     * 1 turns every content row into a grid cell, 2 into a staged cell that shows a placeholder
     * when the item has no image; any other value keeps the normal row types.
     */
    private int listMode;
    /**
     * Filled by groupOrphanComments, drained by flushPendingComments and cleared on every
     * setItems.
     */
    private HashMap<String, ArrayList<StreamItem>> pendingComments;
    private Drawable photoStub;
    /**
     * Copied into the video manager by syncVideoPlayback when either side changes.
     */
    private boolean autoplayEnabled;
    /**
     * Integer.MIN_VALUE is Glide's original-size marker, so images fit the screen width while
     * keeping their own height.
     */
    private final RequestOptions fullWidthOptions;
    /**
     * Comment images are center-cropped to contentWidth by commentMaxImageHeight.
     */
    private final RequestOptions commentImageOptions;
    private final RequestOptions thumbOptions;
    /**
     * Attaches pinch zoom to images loaded through ItemHolder.loadImage; MediaHolder detaches it
     * when the holder is recycled.
     */
    private ZoomOverlayManager zoomManager;

    /**
     * timestamp of the last click, this is used to suppress double-clicks
     */
    public long lastClickTime;
    /**
     * 0 keeps the layout's own height; any other value is applied to the news image and its
     * overlay when a NewsHolder is created.
     */
    public int newsImageHeight;
    protected String likeText;
    /**
     * Rows posted by this profile get non-clickable like, comment and reply buttons.
     */
    protected String ownProfileId;
    /**
     * null means the permission has not been read yet; once canInteract reads a value it is kept
     * for the adapter's lifetime.
     */
    protected Boolean interactionAllowed;
    /**
     * Set by updateAdState when exactly one content row remains and no playable ad was started;
     * nothing in this class resets it.
     */
    protected boolean onlyAdShown;

    public StreamAdapter(int layoutResId, Activity a, PreferenceStore s, StreamListener listener) {
        super(layoutResId);
        // Runs before anything else so the injected fields are available to the rest of
        // construction.
        Injector.inject(this, a);
        this.permissionStore = s;
        this.listener = listener;
        displayMode = StreamMode.standard;
        likeText = a.getString(R.string.like);

        Resources r = a.getResources();
        durationFormatter = new ResourceCache(a);
        screenWidth = AppUtils.getScreenWidthFromResources(r);

        // Comment image width; it must be computed before commentImageOptions below, which uses
        // it.
        contentWidth = screenWidth - AppUtils.dpToPixels(r, 36) - AppUtils.getPixelDimension(r, R.dimen.home_screen_stream_avatar);
        commentMaxImageHeight = AppUtils.getPixelDimension(r, R.dimen.home_screen_stream_comment_max_image_height);
        // Density factor for one unit, used to scale the icon size.
        density = AppUtils.scaleDensity(r.getDisplayMetrics(), 1);
        iconSize = (int) (18 * density);

        loadColors(a);
        userIcon = AppCompatResources.getDrawable(a, R.drawable.ic_user_24);
        mapIcon = AppCompatResources.getDrawable(a, R.drawable.ic_map_24);
        hashtagIcon = AppCompatResources.getDrawable(a, R.drawable.ic_hashtag_24);

        accentTint = AppCompatResources.getColorStateList(a, R.color.accent);
        glide = Glide.with(a);
        // The three option sets are built after screenWidth and contentWidth are known;
        // thumbnailLoader below depends on fullWidthOptions, so this order matters.
        fullWidthOptions = new RequestOptions().fitCenter().override(screenWidth, Integer.MIN_VALUE);
        commentImageOptions = new RequestOptions().centerCrop().override(contentWidth, commentMaxImageHeight);
        thumbOptions = new RequestOptions().centerCrop().override(32, 32);
        thumbnailLoader = new AvatarLoader(a, fullWidthOptions);
        zoomManager = new ZoomOverlayManager(a);
    }

    public StreamAdapter(Activity a, PreferenceStore s, StreamListener listener) {
        // Uses the standard row layout for default holders.
        this(R.layout.view_item_stream_main, a, s, listener);
    }

    /**
     * Hook for DailyHolder: it calls this once per holder and, when the result is not null,
     * invokes its onItemClick after every bind.
     */
    protected ItemClickListener createExtraListener() {
        return null;
    }

    /**
     * Overridable so subclasses can load avatars differently; the default goes through the
     * injected imageLoader.
     */
    protected void loadAvatar(String imagePath, ImageView iv) {
        imageLoader.load(glide, imagePath, iv);
    }

    /**
     * onCreateViewHolder returns this result directly for TYPE_SHARE_BODYCHECK, and RecyclerView
     * needs a non-null holder, so any adapter that produces that type has to override it.
     */
    protected RecyclerAdapterHelper.BaseViewHolder createBodycheckHolder(ViewGroup parent) {
        return null;
    }

    /**
     * The flag is consumed by FooterSpaceHolder, which hides its spinner, and by CommentHolder,
     * which flashes its background once.
     */
    @Override
    protected void onPrepareLoadMore(StreamItem item) {
        item.pendingBlink = true;
    }

    /**
     * Base row holder; views are looked up by id and may be missing from a given layout, which is
     * why most uses are null-checked.
     */
    public class ItemHolder extends RecyclerAdapterHelper.GenericViewHolder<StreamItem> {
        protected StreamItem item;
        protected ViewGroup rootView;
        protected ExpandableTextView expandableText;

        protected ViewGroup likeShareContainer;

        protected TextView likeView, commentsCountView, likeIconView, shareView, commentView;
        protected Space commentSpace, shareSpace;
        protected ImageView typeIcon, avatarView;
        protected ImageView saveIcon;
        protected ViewGroup commentsContainer;

        protected TextView nameView;
        protected TextView timeView;

        /**
         * Binds views first so the expandable text exists before its color and expand callback are
         * configured.
         */
        public ItemHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
            bindViews(itemView);

            if (expandableText != null) {
                expandableText.setExpandedTextColor(expandedTextColor);
                if (scrollOnExpand) {
                    // Installed only when scrollOnExpand was set at holder creation; later changes
                    // do not affect existing holders.
                    expandableText.setToggleCallback(position -> StreamAdapter.ItemHolder.this.onToggleExpanded(position));
                }
            }

            // Only TextViewTintDrawable instances are tinted; plain TextViews are skipped.
            applyTint(likeView, shareView, commentView);
            if (typeIcon != null) {
                ViewCompat.setBackgroundTintList(typeIcon, primaryColorList);
            }
        }

        /**
         * Adds the holder's adapter position to the offset the text view reports; a holder at
         * position 5 reporting 2 sends 7 to the listener.
         */
        private void onToggleExpanded(int position) {
            int ap = getBindingAdapterPosition();
            listener.onTextExpanded(ap + position);
        }

        private void applyTint(View... views) {
            for (View v : views) {
                if (v instanceof TextViewTintDrawable) {
                    ((TextViewTintDrawable) v).setDrawablesTint(primaryColor);
                }
            }
        }

        /**
         * Renders comments depth first into one container: each comment is followed by its replies
         * before the next sibling, and every CommentHolder gets the top-level item as parent. For
         * [a, b, c, show-more, d] only a, b, c and the show-more appear, because the loop returns
         * at the show-more; indentation comes from each comment's level.
         */
        private void addCommentViews(ArrayList<StreamItem> items, StreamItem parent, LayoutInflater li) {
            if (EmptyChecks.isEmptyCollection(items)) {
                return;
            }

            for (StreamItem item : items) {
                // The embedding constructor binds the comment immediately, since these views are
                // not managed by RecyclerView.
                RecyclerView.ViewHolder rh = new CommentHolder(ItemHolder.this, li, parent, item);
                commentsContainer.addView(rh.itemView);
                if (item.viewType == StreamItemType2.TYPE_COMMENT_SHOW_MORE) {
                    return;
                }
                if (!EmptyChecks.isEmptyCollection(item.comments)) {
                    addCommentViews(item.comments, parent, li);
                }
            }
        }

        /**
         * Listeners are wired only for views the layout actually contains, so one holder class
         * serves several layouts.
         */
        private void bindViews(View v) {

            expandableText = (ExpandableTextView) v.findViewById(R.id.text);
            typeIcon = (ImageView) v.findViewById(R.id.type);
            likeView = (TextView) v.findViewById(R.id.like);
            shareView = (TextView) v.findViewById(R.id.share);
            commentView = (TextView) v.findViewById(R.id.comment);
            rootView = (ViewGroup) v.findViewById(R.id.root);
            avatarView = (ImageView) v.findViewById(R.id.avatar);
            nameView = (TextView) v.findViewById(R.id.name);
            timeView = (TextView) v.findViewById(R.id.time);
            commentsCountView = (TextView) v.findViewById(R.id.comments_count);
            likeShareContainer = (ViewGroup) v.findViewById(R.id.like_share_count);
            likeIconView = (TextView) v.findViewById(R.id.like_icon);
            saveIcon = (ImageView) v.findViewById(R.id.save);
            commentSpace = (Space) v.findViewById(R.id.comment_space);
            shareSpace = (Space) v.findViewById(R.id.share_space);
            commentsContainer = (ViewGroup) v.findViewById(R.id.comments);
            // Same id as commentsContainer; taps on the comment area count as taps on the row
            // body.
            View comments = v.findViewById(R.id.comments);
            View dropdown = v.findViewById(R.id.dropdown);

            if (likeView != null) {
                likeView.setOnClickListener(ItemHolder.this::onLikeClick);
            }
            if (commentView != null) {
                commentView.setOnClickListener(ItemHolder.this::onOpenClick);
            }
            if (shareView != null) {
                shareView.setOnClickListener(ItemHolder.this::onShareClick);
            }
            if (rootView != null) {
                rootView.setOnClickListener(ItemHolder.this::onBodyClick);
            }
            if (expandableText != null) {
                expandableText.setOnClickListener(ItemHolder.this::onBodyClick);
            }
            if (comments != null) {
                comments.setOnClickListener(ItemHolder.this::onBodyClick);
            }
            if (dropdown != null) {
                dropdown.setOnClickListener(ItemHolder.this::onOptionsClick);
            }
            if (nameView != null) {
                nameView.setOnClickListener(ItemHolder.this::onAvatarClick);
            }
            if (avatarView != null) {
                avatarView.setOnClickListener(ItemHolder.this::onAvatarClick);
            }
            if (saveIcon != null) {
                saveIcon.setOnClickListener(ItemHolder.this::onSaveClick);
            }
        }

        /**
         * Filled bookmark for saved items, outline otherwise.
         */
        private void updateSaveIcon(StreamItem item) {
            if (saveIcon == null) {
                return;
            }
            if (item.isSaved) {
                saveIcon.setImageResource(R.drawable.ic_bookmark);
            } else {
                saveIcon.setImageResource(R.drawable.ic_bookmark_outline);
            }
        }

        /**
         * Content, save state and type icon are bound in that order; subclasses call this first
         * and then add media, tags, actions and comments.
         */
        @Override
        public void bind(StreamItem item, int position) {
            bindContent(item);
            updateSaveIcon(item);
            bindTypeIcon(item);
        }

        /**
         * Visibility is restored because image binders may have hidden this view for a previous
         * item on a recycled holder; zoom is attached on every load and detached in releaseMedia.
         */
        protected void loadImage(Image image, ImageView iv) {
            iv.setVisibility(View.VISIBLE);
            glide.load(image.previewUrl).apply(fullWidthOptions).into(iv);
            zoomManager.attachZoom(iv);
        }

        /**
         * Each getter loads its drawable on first use and caches it on the adapter for all
         * holders.
         */
        private Drawable getRuntasticIcon() {
            if (runtasticIcon == null) {
                runtasticIcon = AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_google_fit);
            }
            return runtasticIcon;
        }

        private Drawable getGoogleFitIcon() {
            if (googleFitIcon == null) {
                googleFitIcon = AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_google_fit);
            }
            return googleFitIcon;
        }

        private Drawable getAppleIcon() {
            if (appleIcon == null) {
                appleIcon = AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_apple);
            }
            return appleIcon;
        }

        private Drawable getPolarIcon() {
            if (polarIcon == null) {
                polarIcon = AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_polar);
            }
            return polarIcon;
        }

        private Drawable getLivestreamIcon() {
            if (livestreamIcon == null) {
                livestreamIcon = AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_livestream);
            }
            return livestreamIcon;
        }

        private Drawable getTrophyIcon() {
            if (trophyIcon == null) {
                trophyIcon = AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_trophy_20);
            }
            return trophyIcon;
        }

        private Drawable getShareIcon() {
            if (shareIcon == null) {
                shareIcon = AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_share);
            }
            return shareIcon;
        }

        private Drawable getGeneralIcon() {
            if (generalIcon == null) {
                generalIcon = AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_stream_general);
            }
            return generalIcon;
        }

        private Drawable getNutritionIcon() {
            if (nutritionIcon == null) {
                nutritionIcon = AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_stream_nutrition);
            }
            return nutritionIcon;
        }

        private Drawable getWorkoutIcon() {
            if (workoutIcon == null) {
                workoutIcon = AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_stream_workout);
            }
            return workoutIcon;
        }

        /**
         * Stores the item that the click handlers use. The free text is hidden for nutrition
         * items, which show their text through the tabs, and for items with neither plain nor
         * spanned text.
         */
        protected void bindContent(StreamItem item) {
            this.item = item;

            if (expandableText != null) {
                if (!item.isNutrition && (!EmptyChecks.isEmptyString(item.comment) || !EmptyChecks.isEmptyText(item.commentSpanned))) {
                    expandableText.setVisibility(View.VISIBLE);

                    // Spanned text is preferred and gets a movement method so its links react to
                    // taps; plain text gets neither.
                    if (item.commentSpanned != null) {
                        if (displayMode == StreamMode.details) {
                            // make sure we show everything
                            expandableText.setMaxLines(Integer.MAX_VALUE);
                        }
                        expandableText.setExpandedText(item.commentSpanned);
                        expandableText.setMovementMethod(SpanTouchMovement.getInstance());
                    } else {
                        expandableText.setExpandedText(item.comment);
                    }
                } else {
                    expandableText.setVisibility(View.GONE);
                }
            }
            // A summary replaces the user name; share summaries use the normal weight and every
            // other summary is bold.
            if (!EmptyChecks.isEmptyText(item.summary)) {
                if (item.type == ActivityType.SHARE) {
                    nameView.setTypeface(Typeface.DEFAULT);
                } else {
                    nameView.setTypeface(Typeface.DEFAULT_BOLD);
                }
                nameView.setText(item.summary);
                nameView.setMovementMethod(SpanTouchMovement.getInstance());
            } else {
                nameView.setText(item.userName);
                nameView.setTypeface(Typeface.DEFAULT_BOLD);
            }
            timeView.setText(item.date);

            loadAvatar(item.userAvatar, avatarView);
        }

        /**
         * Bookmark, options and share taps go straight to the listener; only open, like and avatar
         * taps pass through checkInteractable.
         */
        void onSaveClick(View src) {
            listener.onBookmarkClicked(item);
        }

        void onOptionsClick(View src) {
            listener.onOptionsClicked(src, item);
        }

        protected void onOpenClick(View src) {
            dispatchClick(src, item);
        }

        protected void onLikeClick(View src) {
            dispatchAction(src, item);
        }

        /**
         * In details mode the item is already open, so body taps are ignored.
         */
        void onBodyClick(View src) {
            if (displayMode != StreamMode.details) {
                listener.onItemClicked(src, item, getBindingAdapterPosition());
            }
        }

        void onShareClick(View src) {
            listener.onShareClicked(src, item);
        }

        void onAvatarClick(View src) {
            onItemTapped(src, item);
        }

        /**
         * The count gets a leading space, so 4 likes show as " 4"; the comment and share count
         * text comes prebuilt from the item.
         */
        protected void updateLikeCount(StreamItem item) {
            if (likeIconView != null) {
                likeIconView.setText(" " + item.likes);
                StreamAdapter.this.applyLikeIcon(likeView, likeIconView, item);
            }
            if (commentsCountView != null) {
                commentsCountView.setVisibility(View.VISIBLE);
                commentsCountView.setText(item.commentsShares);
            }
        }

        /**
         * Import sources are checked first, then livestream, then a null type, then the activity
         * type; an imported item therefore shows its import icon whatever its type. Imports of
         * unknown origin and one named source share the workout icon.
         */
        protected void bindTypeIcon(StreamItem item) {
            if (typeIcon == null) {
                return;
            }
            // for imports, add additional icons
            if (StreamItemType.import_runtastic.equals(item.itemType)) {
                typeIcon.setImageDrawable(getRuntasticIcon());
            } else if (StreamItemType.import_gfit.equals(item.itemType)) {
                typeIcon.setImageDrawable(getGoogleFitIcon());
            } else if (StreamItemType.import_hkit.equals(item.itemType)) {
                typeIcon.setImageDrawable(getAppleIcon());
            } else if (StreamItemType.import_polar_sleep.equals(item.itemType)) {
                typeIcon.setImageDrawable(getPolarIcon());
            } else if (StreamItemType.import_unknown.equals(item.itemType) ||
                    StreamItemType.import_milon.equals(item.itemType)) {
                typeIcon.setImageDrawable(getWorkoutIcon());
            } else if (item.isSourceLivestream) {
                typeIcon.setImageDrawable(getLivestreamIcon());
            } else if (item.type == null) {
                typeIcon.setImageDrawable(getGeneralIcon());
            } else {
                switch (item.type) {
                    case WORKOUT:
                        typeIcon.setImageDrawable(getWorkoutIcon());
                        break;
                    case MEAL:
                        typeIcon.setImageDrawable(getNutritionIcon());
                        break;
                    // An attend entry whose target is a mibenix shows the trophy, like a
                    // mibenix entry.
                    case ATTEND:
                        if (item.mTarget instanceof Mibenix) {
                            typeIcon.setImageDrawable(getTrophyIcon());
                        } else {
                            typeIcon.setImageDrawable(getGeneralIcon());
                        }
                        break;
                    case MIBENIX:
                        typeIcon.setImageDrawable(getTrophyIcon());
                        break;
                    case SHARE:
                        typeIcon.setImageDrawable(getShareIcon());
                        break;
                    default:
                        typeIcon.setImageDrawable(getGeneralIcon());
                        break;
                }
            }
        }

        /**
         * In flat comment mode only items with childs render comments inside the row; others
         * return before touching the container. The container is cleared first because holders are
         * recycled.
         */
        protected void bindComments(StreamItem item) {
            if (commentsContainer == null) {
                return;
            }
            if (!nestedComments && EmptyChecks.isEmptyCollection(item.childs)) {
                return;
            }
            commentsContainer.removeAllViews();
            if (!EmptyChecks.isEmptyCollection(item.comments)) {
                commentsContainer.setVisibility(View.VISIBLE);

                LayoutInflater li = LayoutInflater.from(itemView.getContext());

                addCommentViews(item.comments, item, li);
                // Requests a redraw of the row after the comment views have been added.
                rootView.postInvalidate();
                onCommentsRendered();
            } else {
                commentsContainer.setVisibility(View.GONE);
            }
        }

        /**
         * Called after comments have been rendered.
         * <p>
         * NOTE: this is not called if no comments are there to be rendered.
         */
        protected void onCommentsRendered() {

        }

        /**
         * interactionDisabled wins over every other mode. compactMode then hides the like/share
         * bar and shows counts only. Mibenix rows hide share and show the share spacer only
         * when no detail page is allowed.
         */
        protected void bindActions(StreamItem item, boolean mibenix, boolean showDetailPage) {
            // The subclass styling hook runs before visibility and clickability are decided below.
            StreamAdapter.this.styleActionButtons(likeView, shareView, commentView, commentsCountView);

            // Disabled buttons win over every other mode, and the like count is not refreshed in
            // this branch.
            if (interactionDisabled) {
                disable(commentView);
                disable(likeView);
                disable(shareView);

            } else {
                enable(commentView);
                enable(likeView);
                enable(shareView);

                // Counts replace the button bar, and the like count is still updated.
                if (compactMode) {
                    hide(likeShareContainer);
                    show2(commentsCountView);
                    show2(likeIconView);
                    updateLikeCount(item);

                } else if (mibenix) {
                    hide(shareView);
                    hide(likeIconView);
                    if (showDetailPage) {
                        hide(shareSpace);
                    } else {
                        show2(shareSpace);
                    }
                } else {
                    if (likeView != null) {
                        likeView.setText(R.string.like);
                        if (likeShareContainer != null) {
                            // With a weight of 0 the like button is sized by its own width instead
                            // of sharing the row's free space.
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) likeView.getLayoutParams();
                            lp.weight = 0;
                            likeView.setLayoutParams(lp);
                        }
                    }
                    if (commentView != null) {
                        commentView.setText(R.string.comment);
                    }

                    show2(commentView);
                    show2(likeView);
                    show2(shareView);
                    show2(likeShareContainer);
                    show2(commentSpace);
                    show2(shareSpace);

                    updateLikeCount(item);

                    // Own posts cannot be liked or commented from the row; everyone else's can.
                    if (item.profileId != null && item.profileId.equals(ownProfileId)) {
                        if (likeView != null) {
                            likeView.setClickable(false);
                        }
                        if (commentView != null) {
                            commentView.setClickable(false);
                        }
                    } else {
                        if (likeView != null) {
                            likeView.setClickable(true);
                        }
                        if (commentView != null) {
                            commentView.setClickable(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Field initializers below run after ItemHolder's constructor returns, so itemView is already
     * set; any of these may be null in layouts that lack the id.
     */
    public class MediaHolder extends ItemHolder implements PlayableHolder {
        public ExoPlayerView videoView;
        public ImageView mediaView;
        /**
         * Decides in inflateMedia whether the stub becomes an image, a video player, a video
         * thumbnail or a spacer.
         */
        public StreamItemType2 holderType;

        TextView categoryView = (TextView) itemView.findViewById(R.id.category);
        ChipGroup tagsGroup = (ChipGroup) itemView.findViewById(R.id.tags_list);

        TextView titleView = (TextView) itemView.findViewById(R.id.title);
        View dropdownView = itemView.findViewById(R.id.dropdown);

        ViewGroup nutritionFrame = (ViewGroup) itemView.findViewById(R.id.nutrition_frame);
        View nutritionShadow = itemView.findViewById(R.id.nutrition_frame_shadow_bottom);
        TextView ingredientsTab = (TextView) itemView.findViewById(R.id.ingredients);
        TextView nutritionTab = (TextView) itemView.findViewById(R.id.nutrition);
        TextView preparationTab = (TextView) itemView.findViewById(R.id.preparation);

        TextView levelView = (TextView) itemView.findViewById(R.id.wo_level);
        TextView workoutTypeTitle = (TextView) itemView.findViewById(R.id.wo_type_title);
        TextView durationTitle = (TextView) itemView.findViewById(R.id.duration_title);
        TextView durationView = (TextView) itemView.findViewById(R.id.duration);
        RadioGroup switchGroup = (RadioGroup) itemView.findViewById(R.id.switch_exercise_workout);
        TextView muscleView = (TextView) itemView.findViewById(R.id.muscle);
        TextView workoutTypeView = (TextView) itemView.findViewById(R.id.wo_type);
        ViewGroup importFrame = (ViewGroup) itemView.findViewById(R.id.import_frame);

        /**
         * Per-bind state: bind resets mibenixActive, bindMibenix may set both, and bindActions and
         * bindCategory read them afterwards.
         */
        private boolean detailAllowed, mibenixActive;

        /**
         * Kept only for PlayableHolder; this class reads and writes it solely through isPlaying
         * and setPlaying.
         */
        public boolean playing;

        public MediaHolder(ViewGroup parent, int layoutResId, StreamItemType2 viewType) {
            super(parent, layoutResId);

            // Assigned before inflateMedia, which reads it.
            holderType = viewType;
            inflateMedia();

            // The tabs exist only in layouts with a nutrition frame.
            if (nutritionTab != null) {
                nutritionTab.setOnClickListener(MediaHolder.this::onNutritionClick);
            }
            if (preparationTab != null) {
                preparationTab.setOnClickListener(MediaHolder.this::onPreparationClick);
            }
            if (ingredientsTab != null) {
                ingredientsTab.setOnClickListener(MediaHolder.this::onIngredientsClick);
            }
            // setOnClickListener replaces the listeners bindViews attached, so these dispatch to
            // this class's overrides.
            if (likeView != null) {
                likeView.setOnClickListener(MediaHolder.this::onLikeClick);
            }
            if (commentView != null) {
                commentView.setOnClickListener(MediaHolder.this::onOpenClick);
            }
            if (dropdownView != null) {
                dropdownView.setOnClickListener(MediaHolder.this::onOptionsClick);
            }
        }

        /**
         * Exactly four image types; TYPE_DAILY and TYPE_WORKOUT are neither image nor video and
         * get the spacer.
         */
        private boolean isImageType(StreamItemType2 viewType) {
            return viewType == StreamItemType2.TYPE_ITEM_LIST_IMAGE || viewType == StreamItemType2.TYPE_DAILY_IMAGE || viewType == StreamItemType2.TYPE_ROUTINE_IMAGE || viewType == StreamItemType2.TYPE_MIBENIX_IMAGE;
        }

        private boolean isVideoType(StreamItemType2 viewType) {
            return viewType == StreamItemType2.TYPE_ITEM_LIST_VIDEO || viewType == StreamItemType2.TYPE_DAILY_VIDEO || viewType == StreamItemType2.TYPE_ROUTINE_VIDEO || viewType == StreamItemType2.TYPE_MIBENIX_VIDEO;
        }

        /**
         * The stub is inflated once per holder with a layout chosen from holderType and
         * displayMode, so a holder's media kind never changes. In details mode videos become a
         * tappable thumbnail image instead of a player.
         */
        private void inflateMedia() {
            // has a media type
            ViewStub mediaStub = (ViewStub) itemView.findViewById(R.id.media);

            if (isImageType(holderType)) {
                mediaStub.setLayoutResource(R.layout.view_item_stream_main_image);
                mediaStub.inflate();
                mediaView = (ImageView) itemView.findViewById(R.id.media);
                mediaView.setOnClickListener(MediaHolder.this::onMediaClick);
            } else if (isVideoType(holderType)) {
                if (displayMode == StreamMode.details) {
                    mediaStub.setLayoutResource(R.layout.view_item_stream_main_video_thumb);
                    mediaStub.inflate();
                    mediaView = (ImageView) itemView.findViewById(R.id.image);
                    mediaView.setOnClickListener(MediaHolder.this::onMediaClick);
                } else {
                    mediaStub.setLayoutResource(R.layout.view_item_stream_main_video);
                    mediaStub.inflate();
                    videoView = (ExoPlayerView) itemView.findViewById(R.id.media);
                    videoView.setOnClickListener(MediaHolder.this::onVideoClick);
                }
            } else if (mediaStub != null) {
                mediaStub.setLayoutResource(R.layout.view_item_stream_main_space);
                mediaStub.inflate();
                View space = itemView.findViewById(R.id.media);
                // 120 raw pixels, not scaled by density.
                space.getLayoutParams().height = 120;
            }
        }

        /**
         * Outside details mode the row first tries to open its detail page and shows the media
         * only when the listener returns false.
         */
        private void onMediaClick(View src) {
            if (displayMode == StreamMode.details) {
                listener.onMediaClicked(src, item);
                return;
            }
            // tries to open details view
            if (!listener.onItemClicked(src, item, getBindingAdapterPosition())) {
                // fallback
                listener.onMediaClicked(src, item);
            }
        }

        /**
         * Stops this holder's own player first so the detail page or media viewer does not open
         * while it keeps playing.
         */
        private void onVideoClick(View src) {
            // stop any active video
            stopVideo(videoView, false);

            // for videos, grab a fresh item
            StreamItem fresh = StreamAdapter.this.getItem3(MediaHolder.this);

            if (displayMode == StreamMode.details) {
                listener.onMediaClicked(src, fresh);
                return;
            }
            // tries to open details view
            if (!listener.onItemClicked(src, fresh, getBindingAdapterPosition())) {
                // fallback
                listener.onMediaClicked(src, fresh);
            }
        }

        /**
         * A running video stops before the options menu opens.
         */
        @Override
        void onOptionsClick(View src) {
            stopVideo(videoView, false);
            super.onOptionsClick(src);
        }

        /**
         * onViewRecycled calls this; it cancels the pending Glide load, removes zoom and stops the
         * player so a recycled holder carries nothing over.
         */
        @Override
        public void onBindComplete() {
            releaseMedia();
            // stop any active video
            stopVideo(videoView, false);
        }

        private void releaseMedia() {
            if (mediaView == null) {
                return;
            }
            glide.clear(mediaView);
            zoomManager.detachZoom(mediaView);
        }

        /**
         * Content and media bind first, then tags. mibenixActive is reset before the
         * mode-specific binders set it, and bindCategory reads it afterwards. In workout and
         * nutrition profile modes the action bar is hidden and bindActions is skipped.
         */
        @Override
        public void bind(StreamItem item, int position) {
            super.bind(item, position);

            bindMediaMode(position);
            bindMedia(item);

            // Tags are bound from the adapter's shared icons and tints, so theme changes through
            // applySettings affect later binds.
            Context ctx = itemView.getContext();
            bindTags(ctx, mapIcon, hashtagIcon, userIcon, accentTint, accentTextColor, textTint, tagsGroup, item.tags);

            // Reset here because bindMibenix only ever sets it to true.
            mibenixActive = false;
            if (profileMode == ProfileMode.MODE_WORKOUT || profileMode == ProfileMode.MODE_NUTRITION) {
                hide(this.commentView);
                hide(this.likeShareContainer);
                hide(this.likeIconView);
                hide(this.commentsCountView);
            } else {
                // Reset here because bindMibenix may set it for mibenix rows only.
                detailAllowed = false;
                // compactMode skips the mibenix and workout details and the details-mode
                // extras.
                if (!compactMode) {
                    if (holderType == StreamItemType2.TYPE_MIBENIX_IMAGE || holderType == StreamItemType2.TYPE_MIBENIX_VIDEO) {
                        bindMibenix((Mibenix) item.mTarget);
                    } else if (holderType == StreamItemType2.TYPE_WORKOUT) {
                        bindWorkout((UserActivity) item.mSource);
                    }

                    if (displayMode == StreamMode.details) {
                        // show drop down for nutrition
                        if (dropdownView != null) {
                            dropdownView.setVisibility(View.VISIBLE);
                        }

                        // Opening a nutrition item in details selects the ingredients tab first.
                        if (item.isNutrition && nutritionFrame != null) {
                            nutritionFrame.setVisibility(View.VISIBLE);
                            nutritionShadow.setVisibility(View.VISIBLE);
                            onIngredientsClick(null);
                        }
                    }
                }

                bindActions(item, mibenixActive, detailAllowed);
            }
            bindCategory(item, mibenixActive);
            bindComments(item);
        }

        private void bindMediaMode(int position) {
            if (isImageType(holderType)) {
                return;
            }
            if (!isVideoType(holderType)) {
                return;
            }
            if (displayMode == StreamMode.details) {
                return;
            }
        }

        /**
         * Chips are rebuilt on every bind; each chip keeps its AutoSuggest as the view tag, and
         * the click handler reads it back from there. Point-of-interest and tag suggestions get
         * their own icons and every other type gets the user icon. The text color and icon tint
         * are set only when tint is not null.
         */
        private void bindTags(Context context, Drawable poi, Drawable tag, Drawable user, ColorStateList chipTint, Integer tint, ColorStateList tintList, ChipGroup tagsGroup, ArrayList<AutoSuggest> tags) {
            if (tagsGroup == null) {
                return;
            }
            tagsGroup.removeAllViews();
            if (EmptyChecks.isEmptyCollection(tags)) {
                tagsGroup.setVisibility(View.GONE);
                return;
            }

            for (AutoSuggest s : tags) {
                Chip chip = (Chip) LayoutInflater.from(context).inflate(R.layout.item_woym_tag_timeline, tagsGroup, false);
                chip.setTag(s);
                if (s.type == AutoSuggestType.poi) {
                    chip.setChipIcon(poi);
                } else if (s.type == AutoSuggestType.tag) {
                    chip.setChipIcon(tag);
                } else {
                    chip.setChipIcon(user);
                }
                chip.setText(s.title);
                chip.setChipBackgroundColor(chipTint);

                if (tint != null) {
                    chip.setTextColor(tint);
                    chip.setChipIconTint(tintList);
                }

                // Profile, point-of-interest and tag suggestions each open their own screen; any
                // other type does nothing when tapped.
                if (!disableTagClicks) {
                    chip.setOnClickListener(v -> {
                        AutoSuggest suggest = (AutoSuggest) v.getTag();

                        if (suggest != null) {
                            if (suggest.type == AutoSuggestType.profile) {
                                BaseProfileActivity.openProfileById(v.getContext(), suggest.id);
                            } else if (suggest.type == AutoSuggestType.poi) {
                                GymDetailsActivity.startWithPoi(v.getContext(), new Poi(suggest.title, suggest.id));
                            } else if (suggest.type == AutoSuggestType.tag) {
                                TagsSearchNewActivity.launch(v.getContext(), -1, suggest.title, suggest.id);
                            }
                        }
                    });
                }

                tagsGroup.addView(chip);
            }
            tagsGroup.setVisibility(View.VISIBLE);
        }

        /**
         * A mibenix always shows the competitions label in place of the item's category.
         */
        private void bindCategory(StreamItem item, boolean mibenix) {
            // Mibenix rows always show the competitions label; other rows hide the view when the
            // category text is empty.
            if (categoryView == null) {
                return;
            }
            if (mibenix) {
                categoryView.setVisibility(View.VISIBLE);
                categoryView.setText(R.string.competitions);
                return;
            }
            if (EmptyChecks.isEmptyText(item.categorySpanned)) {
                categoryView.setVisibility(View.GONE);
            } else {
                categoryView.setVisibility(View.VISIBLE);
                categoryView.setText(item.categorySpanned);
            }
        }

        /**
         * The goal comes from subType and, only when workout data exists and subType gives
         * nothing, from the workout's own type. An activity with no workout data and no matching
         * subType falls to the exercise layout with muscle, type and level hidden.
         */
        private void bindWorkout(UserActivity activity) {
            if (activity == null) {
                return;
            }
            TrainingGoalEnum goalEnum = TrainingGoalEnum.getByValue(activity.subType);
            WorkoutData wo = activity.workout_data;
            if (wo != null) {
                muscleView.setText(wo.muscle);
                workoutTypeView.setText(wo.workout_type);
                ExperienceLevel lvl = ExperienceLevel.fromValue(wo.level);
                if (goalEnum == null) {
                    // try to resolve from workout data
                    goalEnum = TrainingGoalEnum.getByValue(wo.type);
                }
                if (lvl != null) {
                    levelView.setText(lvl.getTitle(itemView.getContext()));
                    levelView.setVisibility(View.VISIBLE);
                } else {
                    levelView.setVisibility(View.GONE);
                }
                muscleView.setVisibility(View.VISIBLE);
                workoutTypeView.setVisibility(View.VISIBLE);
            } else {
                muscleView.setVisibility(View.GONE);
                workoutTypeView.setVisibility(View.GONE);
                levelView.setVisibility(View.GONE);
            }
            // Only the workout goal shows the duration; every other goal, and no goal, shows the
            // exercise title without it.
            boolean isWorkout = TrainingGoalEnum.workout.equals(goalEnum);
            switchGroup.check(isWorkout ? R.id.switch_workout : R.id.switch_exercise);
            if (isWorkout) {
                workoutTypeTitle.setText(R.string.workout_type);
                durationTitle.setVisibility(View.VISIBLE);
                durationView.setVisibility(View.VISIBLE);
                durationView.setText(StreamItem.getDurationStr(activity.getDuration(), durationFormatter));
            } else {
                workoutTypeTitle.setText(R.string.exercise);
                durationTitle.setVisibility(View.GONE);
                durationView.setVisibility(View.GONE);
            }

        }

        /**
         * Marks the row as a mibenix and hides the free text. Open missions allow the detail
         * page only for the fixed project id, either as the mission's project or inside
         * copy_to_projects. Closed missions always allow it on the mission itself, while
         * detailAllowed for this row stays false.
         */
        private void bindMibenix(Mibenix mission) {
            mibenixActive = true;
            hide(expandableText);
            if (mission != null) {
                if (titleView != null) {
                    titleView.setText(mission.getTitle());
                }
                if (mission.isOpen()) {
                    // Open missions allow the detail page only for this fixed project id, checked
                    // first as the mission's own project.
                    if ("prj::80555e54-d9db-4e81-a62c-e5cd85687675".equals(mission.getProject())) {
                        mission.detailPageAllowed = true;
                        detailAllowed = true;
                    } else {
                        List<String> copy_to_projects = mission.copy_to_projects;
                        // The id may also appear in copy_to_projects; with
                        // BooleanConstants.matchEmptyProject set, an empty entry in that list is
                        // accepted as well.
                        if (!EmptyChecks.isEmptyCollection(copy_to_projects) && (copy_to_projects.contains("prj::80555e54-d9db-4e81-a62c-e5cd85687675") || (BooleanConstants.matchEmptyProject && copy_to_projects.contains("")))) {
                            mission.detailPageAllowed = true;
                            detailAllowed = true;
                        }
                    }
                } else {
                    mission.detailPageAllowed = true;
                }
            }
        }

        /**
         * Only bind video or image, not both.
         */
        protected void bindMedia(StreamItem item) {
            // Holders with the spacer layout have neither view and skip media binding.
            if (mediaView == null && videoView == null) {
                return;
            }
            // Non-video items and details mode use the image path; for videos in details mode that
            // image is the thumbnail view.
            if (!item.isVideoInStreams()) {
                bindMediaImage(item);
                return;
            }
            if (displayMode == StreamMode.details) {
                // thumbnail for video
                bindMediaImage(item);
                return;
            }
            // A player already running in this view is left alone so rebinding does not restart
            // it.
            if (this.videoView.isPlayerPlaying()) {
                return;
            }
            // Shows the thumbnail scaled from the image's width and height; both trailing flags
            // are passed as false.
            this.videoView.loadThumbAndPlay(item.image.getVideoThumb(), item.image.width, item.image.height, thumbnailLoader, false, false);
        }

        /**
         * With no image the view is hidden and zoom removed; otherwise loadImage makes it visible
         * again.
         */
        private void bindMediaImage(StreamItem item) {
            if (item.image == null) {
                mediaView.setVisibility(View.GONE);
                zoomManager.detachZoom(mediaView);
                return;
            }
            loadImage(item.image, mediaView);
        }

        /**
         * Each tab selects itself, clears the other two and shows its own text in the expandable
         * text view, so exactly one tab is selected.
         */
        void onIngredientsClick(View src) {
            ingredientsTab.setSelected(true);
            nutritionTab.setSelected(false);
            preparationTab.setSelected(false);

            expandableText.setVisibility(View.VISIBLE);
            expandableText.setText(item.nutritionIngredients);
        }

        void onNutritionClick(View src) {
            ingredientsTab.setSelected(false);
            nutritionTab.setSelected(true);
            preparationTab.setSelected(false);

            expandableText.setVisibility(View.VISIBLE);
            expandableText.setText(item.getNutritionCalories());
        }

        void onPreparationClick(View src) {
            ingredientsTab.setSelected(false);
            nutritionTab.setSelected(false);
            preparationTab.setSelected(true);

            expandableText.setVisibility(View.VISIBLE);
            expandableText.setText(item.nutritionPreparation);
        }

        /**
         * Starts or stops the video of this holder.
         *
         * @param active if video should become active
         */
        @Override
        public void setVideoActive(boolean active) {
            // Does nothing without a manager, a player view or a video item.
            if (videoManager == null || videoView == null || item == null || !item.isVideoInStreams()) {
                return;
            }
            // Not idle means running, so returning here when that equals the request skips a
            // redundant start or stop; active true with a running player returns at once.
            if (!videoView.isPlayerIdle() == active) {
                // player is already in the requested state
                return;
            }

            // Ignore video state if double click
            if (isDoubleClick()) {
                return;
            }

            if (active) {
                // Recorded before the manager starts playback, so releaseActiveVideo can stop this
                // view later.
                activeVideoView = videoView;
            }

            videoManager.updateStreamState(active, videoView, item, item.image, playerSettings);
        }

        @Override
        public int getVideoHeight() {
            // Dereferences videoView without a check; hasVideo tells whether one exists.
            return videoView.getHeight();
        }

        @Override
        public int getVideoWidth() {
            return videoView.getWidth();
        }

        @Override
        public boolean hasVideo() {
            return item != null && videoView != null && item.isVideoInStreams();
        }

        @Override
        public View getVideoView() {
            return videoView;
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public void setPlaying(boolean playing) {
            this.playing = playing;
        }

        @Override
        public String toString() {
            // Adds the adapter position and, when it points inside the list, the item's id; an
            // unbound holder shows -1 and no id.
            StringBuilder builder = new StringBuilder(super.toString());
            builder.append(" holderType: ").append(holderType);
            int ap = getBindingAdapterPosition();
            builder.append(" ap: ").append(ap);
            if (ap >= 0 && ap < items.size()) {
                StreamItem item = items.get(ap);
                if (item != null) {
                    builder.append(" id: ").append(item.id);
                }
            }
            return builder.toString();
        }
    }

    /**
     * Implemented by MediaHolder; updateAdState uses it to start a lone ad's video, and the video
     * manager can drive rows through it.
     */
    public interface PlayableHolder {

        int getVideoHeight();

        int getVideoWidth();

        boolean hasVideo();

        View getVideoView();

        boolean isPlaying();

        void setPlaying(boolean playing);

        void setVideoActive(boolean active);
    }

    /**
     * Header row for the normal stream; any tap on it asks the listener to add a new post with no
     * view or item.
     */
    public class WoymHolder extends RecyclerAdapterHelper.GenericViewHolder<StreamItem> {

        public RoundedImageView woymAvatar;
        public ViewGroup mindContainer;

        public WoymHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
            woymAvatar = (RoundedImageView) itemView.findViewById(R.id.woym_avatar);
            mindContainer = (ViewGroup) itemView.findViewById(R.id.whats_on_your_mind);
            mindContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAddClicked(v, null);
                }
            });
        }

        @Override
        public void bindData(StreamItem model) {
            // Shows the current user's avatar; the row's own item is not used.
            loadAvatar(userAvatarUrl, woymAvatar);
        }
    }

    /**
     * Header row in workout and nutrition profile modes; the button text is chosen once at
     * creation, workout mode giving the workout label and every other mode the meal label.
     */
    public class AddHolder extends RecyclerAdapterHelper.GenericViewHolder<StreamItem> {

        TextView addButton;

        public AddHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
            addButton = (TextView) itemView.findViewById(R.id.add);
            addButton.setOnClickListener(AddHolder.this::onAddClicked);
            if (profileMode == ProfileMode.MODE_WORKOUT) {
                addButton.setText(R.string.add_new_workout);
            } else {
                addButton.setText(R.string.add_new_meal);
            }

            // Themed colors apply only when a styled theme set accentTextColor.
            if (accentTextColor != null) {
                ViewTints.setBackgroundTint(addButton, expandedTextColor);
                addButton.setTextColor(accentTextColor);
            }
        }

        void notifyAddRequested() {
            listener.onAddClicked(null, null);
        }

        private void onAddClicked(View src) {
            notifyAddRequested();
        }
    }

    /**
     * Used two ways: as a row created by onCreateViewHolder in flat comment mode, and as a view
     * built by addCommentViews inside an ItemHolder, where owner, sourceItem and parentItem are
     * set and binding happens at once.
     */
    private class CommentHolder extends RecyclerAdapterHelper.GenericViewHolder<StreamItem> {

        // either provide the reference to the owning holder or the adapter position for the main holder
        public ItemHolder owner;
        /**
         * The comment itself when embedded; null for row holders, which look their item up by
         * position.
         */
        public StreamItem sourceItem;
        /**
         * Top-level item of an embedded comment; lets a tap open it without searching the list.
         */
        public StreamItem parentItem;

        private ImageView avatarView, imageView, playIconView;
        private FrameLayout imageFrame;
        private View dropdownView, dotView, dot2View;
        private ViewGroup rootView;
        private TextView nameView, timeView, likeView, replyView, showMoreView;

        private Space levelSpace;

        @Override
        public void bindData(StreamItem model) {
            // A show-more entry hides everything except the show-more label and keeps the indent;
            // the item view's tag becomes 1 instead of a comment level.
            if (model.viewType == StreamItemType2.TYPE_COMMENT_SHOW_MORE) {
                showMoreView.setVisibility(View.VISIBLE);

                // hide all other views
                nameView.setVisibility(View.GONE);
                // One spacer is shown for any level above 0, so level 1 and level 3 comments get
                // the same indent.
                if (model.commentLevel > 0) {
                    levelSpace.setVisibility(View.VISIBLE);
                } else {
                    levelSpace.setVisibility(View.GONE);
                }

                imageView.setVisibility(View.GONE);
                timeView.setVisibility(View.GONE);
                dropdownView.setVisibility(View.GONE);
                likeView.setVisibility(View.GONE);
                dotView.setVisibility(View.GONE);
                dot2View.setVisibility(View.GONE);
                replyView.setVisibility(View.GONE);
                avatarView.setVisibility(View.GONE);
                itemView.setTag(1);
                return;
            }

            // Every view is made visible again because a recycled holder may last have shown a
            // show-more entry.
            showMoreView.setVisibility(View.GONE);
            nameView.setVisibility(View.VISIBLE);
            timeView.setVisibility(View.VISIBLE);
            dropdownView.setVisibility(View.VISIBLE);
            likeView.setVisibility(View.VISIBLE);
            dotView.setVisibility(View.VISIBLE);
            dot2View.setVisibility(View.VISIBLE);
            replyView.setVisibility(View.VISIBLE);
            avatarView.setVisibility(View.VISIBLE);

            itemView.setTag(model.commentLevel);
            if (model.commentLevel > 0) {
                levelSpace.setVisibility(View.VISIBLE);
            } else {
                levelSpace.setVisibility(View.GONE);
            }

            loadAvatar(model.userAvatar, avatarView);
            nameView.setText(model.summary);
            nameView.setMovementMethod(SpanTouchMovement.getInstance());

            timeView.setText(model.date);
            // With interactions disabled, like, reply and both separators are hidden.
            if (interactionDisabled) {
                dotView.setVisibility(View.GONE);
                likeView.setVisibility(View.GONE);
                dot2View.setVisibility(View.GONE);
                replyView.setVisibility(View.GONE);
            } else {
                dotView.setVisibility(View.VISIBLE);
                likeView.setVisibility(View.VISIBLE);
                if (compactMode) {
                    dot2View.setVisibility(View.GONE);
                    replyView.setVisibility(View.GONE);
                } else {
                    dot2View.setVisibility(View.VISIBLE);
                    replyView.setVisibility(View.VISIBLE);

                    if (model.profileId != null && model.profileId.equals(ownProfileId)) {
                        // can't be replied, but still be liked
                        replyView.setClickable(false);
                    } else {
                        replyView.setClickable(true);
                    }
                }

                // With 3 likes the label reads likeText followed by " (3)" in activeColor; with
                // none it is likeText alone in inactiveColor.
                int likes = model.likes;
                if (likes > 0) {
                    likeView.setText(likeText + " (" + likes + ")");
                    likeView.setTextColor(activeColor);
                } else {
                    likeView.setText(likeText);
                    likeView.setTextColor(inactiveColor);
                }

                if (model.profileId != null && model.profileId.equals(ownProfileId)) {
                    // can't be liked
                    likeView.setClickable(false);
                } else {
                    likeView.setClickable(true);
                }
            }

            // This calls the comment version of loadImage, which uses commentImageOptions and adds
            // no zoom; the frame handles visibility and the play icon marks videos.
            if (model.image != null) {
                imageFrame.setVisibility(View.VISIBLE);

                if (model.image.isVideo) {
                    playIconView.setVisibility(View.VISIBLE);
                } else {
                    playIconView.setVisibility(View.GONE);
                }
                loadImage(model.image, imageView);
            } else {
                imageFrame.setVisibility(View.GONE);
                playIconView.setVisibility(View.GONE);
            }
            // The flag is cleared before animating so the flash runs once per request, not on
            // every rebind.
            if (model.pendingBlink) {
                model.pendingBlink = false;
                animateHighlight(rootView);
            }
        }

        /**
         * Fades the row from white to light gray and, after a 300 ms delay, back to white;
         * ArgbEvaluatorCompat interpolates each color channel, which plain ofInt on packed colors
         * would not. The row ends with a solid white background.
         */
        private void animateHighlight(View v) {
            ValueAnimator.AnimatorUpdateListener l = valueAnimator -> {
                v.setBackgroundColor((Integer) valueAnimator.getAnimatedValue());
            };
            ValueAnimator backAnim;
            ValueAnimator forwAnim = ValueAnimator.ofInt(Color.WHITE, Color.LTGRAY);
            forwAnim.setEvaluator(ArgbEvaluatorCompat.getInstance());
            forwAnim.addUpdateListener(l);
            backAnim = ValueAnimator.ofInt(Color.LTGRAY, Color.WHITE);
            backAnim.setEvaluator(ArgbEvaluatorCompat.getInstance());
            backAnim.addUpdateListener(l);
            backAnim.setStartDelay(300);

            AnimatorSet set = new AnimatorSet();
            set.playSequentially(forwAnim, backAnim);
            set.start();
        }

        /**
         * Replies go through dispatchClick, so they are blocked when the user cannot interact.
         */
        void onReplyClick(View src) {
            dispatchClick(src, getItem());
        }

        void onLikeClick(View src) {
            dispatchAction(src, getItem());
        }

        /**
         * Details mode and comments without a parent id ignore taps. Embedded comments open their
         * stored parent; row comments scan backwards for the parent's id, so a comment at position
         * 7 whose parent sits at 4 opens position 4, and reaching -1 means no parent was found.
         */
        void onItemClick(View src) {
            if (displayMode == StreamMode.details) {
                return;
            }
            StreamItem item = getItem();

            if (item == null || EmptyChecks.isEmptyString(item.parentId)) {
                return;
            }
            if (parentItem != null) {
                listener.onItemClicked(src, parentItem, -1);
                return;
            }
            // otherwise search again for the parent obj (this might open wrong item, if new comments have been posted in the meantime!)
            String par = item.parentId;
            int i = getBindingAdapterPosition();
            while (--i >= 0) {
                item = items.get(i);
                if (par.equals(item.id)) {
                    break;
                }
            }
            if (i < 0) {
                return;
            }
            listener.onItemClicked(src, item, i);
        }

        void onAvatarClick(View src) {
            onItemTapped(src, getItem());
        }

        void onOptionsClick(View src) {
            listener.onOptionsClicked(src, getItem());

        }

        void onImageClick(View src) {
            listener.onMediaClicked(src, getItem());
        }

        /**
         * Embedded comments take the owning row's position, row comments their own. In nested mode
         * the first show-more in the parent's top-level comments is removed and the row rebinds,
         * so addCommentViews no longer stops early.
         */
        void onShowMoreClick(View src) {
            int ap;
            if (owner != null) {
                ap = owner.getBindingAdapterPosition();
            } else {
                ap = getBindingAdapterPosition();
            }
            if (ap < 0 || ap > items.size() - 1) {
                return;
            }
            StreamItem parent = items.get(ap);
            if (parent == null) {
                return;
            }
            if (nestedComments) {
                // in this case, just remove the show more item and bind the original items again
                for (int i = 0; i < parent.comments.size(); i++) {
                    if (parent.comments.get(i).viewType == StreamItemType2.TYPE_COMMENT_SHOW_MORE) {
                        parent.comments.remove(i);
                        break;
                    }
                }
                notifyItemChanged(ap);
                return;
            }

            // this is a 'show more' comment holder
            // -> remove clicked item
            items.remove(ap);
            notifyItemRemoved(ap);

            // insert the comments of the parent at the position of the removed item
            int it = ap;
            StreamItem parentParent = parent.parent;
            if (parentParent != null && !EmptyChecks.isEmptyCollection(parentParent.comments)) {
                for (StreamItem comment : parentParent.comments) {
                    // Comments whose text has not been built yet take the show-more's level before
                    // their text is built.
                    if (comment.summary == null) {
                        comment.commentLevel = parent.commentLevel;
                        comment.buildCommentText();
                    }
                    items.add(it++, comment);
                }
                notifyItemRangeInserted(ap, parentParent.comments.size());
            }
        }

        /**
         * Embedded holders use the comment they were built with; row holders read the item at
         * their current position.
         */
        private StreamItem getItem() {
            StreamItem item = sourceItem;
            if (item == null) {
                item = StreamAdapter.this.getItem3(this);
            }
            return item;
        }

        private CommentHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
            bindViews(itemView);
        }

        private CommentHolder(ItemHolder owner, LayoutInflater li, StreamItem parentItem, StreamItem item) {
            // Inflated without a parent, so the root's layout attributes are dropped and the
            // container's default layout params apply when it is added.
            super(li.inflate(R.layout.view_item_home_screen_stream_comment, null));
            this.owner = owner;
            bindViews(itemView);

            sourceItem = item;
            this.parentItem = parentItem;
            bindData(item);
        }

        /**
         * Unlike ItemHolder, nothing is null-checked here, so the comment layout must contain
         * every id.
         */
        private void bindViews(View v) {

            avatarView = (ImageView) v.findViewById(R.id.avatar);
            nameView = (TextView) v.findViewById(R.id.name);
            timeView = (TextView) v.findViewById(R.id.time);
            likeView = (TextView) v.findViewById(R.id.like);
            replyView = (TextView) v.findViewById(R.id.reply);
            imageView = (ImageView) v.findViewById(R.id.image);
            playIconView = (ImageView) v.findViewById(R.id.image_play);
            imageFrame = (FrameLayout) v.findViewById(R.id.image_frame);
            dropdownView = v.findViewById(R.id.dropdown);
            dotView = v.findViewById(R.id.dot);
            dot2View = v.findViewById(R.id.dot2);
            showMoreView = (TextView) v.findViewById(R.id.show_more);

            levelSpace = (Space) v.findViewById(R.id.level_padding);
            rootView = (ViewGroup) v.findViewById(R.id.root);

            avatarView.setOnClickListener(CommentHolder.this::onAvatarClick);
            replyView.setOnClickListener(CommentHolder.this::onReplyClick);
            likeView.setOnClickListener(CommentHolder.this::onLikeClick);
            dropdownView.setOnClickListener(CommentHolder.this::onOptionsClick);
            showMoreView.setOnClickListener(CommentHolder.this::onShowMoreClick);
            imageView.setOnClickListener(CommentHolder.this::onImageClick);
            rootView.setOnClickListener(CommentHolder.this::onItemClick);
            nameView.setOnClickListener(CommentHolder.this::onItemClick);
        }

        private void loadImage(Image image, ImageView targetView) {
            if (targetView == null) {
                return;
            }
            glide.load(image.previewUrl)
                    .apply(commentImageOptions)
                    .into(targetView);
        }

    }

    /**
     * Grid and staged cells; the click listener set here replaces whatever listener the item view
     * already had.
     */
    public class ImageHolder extends RecyclerAdapterHelper.GenericViewHolder<StreamItem> {

        protected ImageView imageView = (ImageView) itemView.findViewById(R.id.image);
        protected ImageView playIcon = (ImageView) itemView.findViewById(R.id.image_play);

        public ImageHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);

            StreamAdapter.this.bindClickListener(this);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getOuter().listener != null) {
                        int ap = getBindingAdapterPosition();
                        // Skips taps on a holder that is no longer bound to a position.
                        if (ap >= 0) {
                            listener.onItemClicked(v, StreamAdapter.this.getItemAt(ap), ap);
                        }
                    }
                }
            });
        }

        /**
         * The placeholder is loaded once and shared by all cells through photoStub.
         */
        private Drawable getPlaceholderDrawable(Context context) {
            if (photoStub == null) {
                photoStub = AppCompatResources.getDrawable(context, R.drawable.ic_image_photo_stub);
            }
            return photoStub;
        }

        @Override
        public void bindData(StreamItem model) {

            // Staged mode keeps the cell visible with a placeholder when there is no image; other
            // modes hide the image.
            if (model.image != null) {
                glide.load(model.image.previewUrl).into(imageView);
                imageView.setVisibility(View.VISIBLE);
            } else if (listMode == 2) {
                imageView.setImageDrawable(getPlaceholderDrawable(itemView.getContext()));
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }

            if (model.isVideoInStreams()) {
                playIcon.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the icon's space in the layout, unlike GONE.
                playIcon.setVisibility(View.INVISIBLE);
            }
        }

        final StreamAdapter getOuter() {
            return StreamAdapter.this;
        }
    }

    /**
     * Static, so it uses no adapter state; once a blinking item hides the spinner, nothing here
     * shows it again for that holder.
     */
    public static class FooterSpaceHolder extends RecyclerAdapterHelper.BaseViewHolder {

        private ProgressBar spinner = (ProgressBar) itemView.findViewById(R.id.progress);

        FooterSpaceHolder(ViewGroup p) {
            super(p, R.layout.view_item_home_screen_stream_footer_space);
        }

        public void bindSpinner(StreamItem item) {
            if (item.pendingBlink) {
                item.pendingBlink = false;
                spinner.setVisibility(View.GONE);
            }
        }
    }

    public class FooterHolder extends RecyclerAdapterHelper.BaseViewHolder {

        FooterHolder(ViewGroup p) {
            super(p, R.layout.view_item_home_screen_stream_footer);
            ProgressBar progress = (ProgressBar) itemView.findViewById(R.id.progress);
            // The spinner takes the stream's primary color.
            ViewTints.setProgressIndeterminateTint(progress, primaryColor);
        }
    }

    public class MibenixHolder extends MediaHolder {

        public MibenixHolder(ViewGroup parent, int layoutResId, StreamItemType2 viewType) {
            super(parent, layoutResId, viewType);
            // Mibenix rows tint their action bar with the primary color.
            ViewCompat.setBackgroundTintList(likeShareContainer, StreamAdapter.this.primaryColorList);
        }

        /**
         * In mibenix rows the comment button opens the mission detail and the like button
         * opens the mission. Both go to the listener directly, without checkInteractable.
         */
        @Override
        protected void onOpenClick(View src) {
            listener.onMibenixDetail(this.item);
        }

        @Override
        protected void onLikeClick(View src) {
            listener.onMibenixOpen(this.item);
        }
    }

    /**
     * News rows add a full-width image, title and date to the standard row.
     */
    public class NewsHolder extends ItemHolder {

        private TextView dateView = (TextView) itemView.findViewById(R.id.date);
        private TextView titleView = (TextView) itemView.findViewById(R.id.title);
        private View overlayView = itemView.findViewById(R.id.image_overlay);
        private ImageView imageView = (ImageView) itemView.findViewById(R.id.image);

        public NewsHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);

            // The same LayoutParams instance is set on both views, so the overlay always matches
            // the image height.
            if (StreamAdapter.this.newsImageHeight != 0) {
                ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                if (lp.height != StreamAdapter.this.newsImageHeight) {
                    lp.height = StreamAdapter.this.newsImageHeight;
                    imageView.setLayoutParams(lp);
                    overlayView.setLayoutParams(lp);
                }
            }
        }

        /**
         * Items without an image or preview URL hide the image; loadImage shows it again
         * otherwise.
         */
        private void bindNewsImage(StreamItem item) {
            if (item.image == null || EmptyChecks.isEmptyString(item.image.previewUrl)) {
                imageView.setVisibility(View.GONE);
            } else {
                loadImage(item.image, imageView);
            }
        }

        @Override
        public void bind(StreamItem item, int position) {
            // Actions are bound with no mibenix handling and no detail page.
            super.bind(item, position);
            bindNewsImage(item);
            bindActions(item, false, false);

            // Rows without a news target hide the overlay, title and date.
            ActivityItem target = item.mTarget;
            if (target instanceof News) {
                titleView.setText(((News) target).title);
                // A prepared target date wins; otherwise the date is formatted from the news
                // object in the long date format.
                if (EmptyChecks.isEmptyString(item.targetDate)) {
                    dateView.setText(EventDateUtils.formatEventDate(((News) item.mTarget), null, false, TimeFormat.longDateFormat));
                } else {
                    dateView.setText(item.targetDate);
                }

                overlayView.setVisibility(View.VISIBLE);
                dateView.setVisibility(View.VISIBLE);
                titleView.setVisibility(View.VISIBLE);
            } else {
                overlayView.setVisibility(View.GONE);
                dateView.setVisibility(View.GONE);
                titleView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the main item with up to two child thumbnails beside it; LayoutChangeListener
     * positions them once the anchor views have been laid out.
     */
    public class DailyHolder extends MediaHolder {

        private ViewGroup imageFrame;
        private CardView dailyCard;
        private FrameLayout dailySlot1, dailySlot2;
        private LayoutChangeListener layoutListener;
        private ItemClickListener imageListener;

        public DailyHolder(ViewGroup parent, int layoutResId, StreamItemType2 viewType) {
            super(parent, layoutResId, viewType);

            imageFrame = (ViewGroup) itemView.findViewById(R.id.image_frame);
            dailyCard = (CardView) itemView.findViewById(R.id.daily1);
            dailySlot1 = (FrameLayout) itemView.findViewById(R.id.daily2);
            dailySlot2 = (FrameLayout) itemView.findViewById(R.id.daily3);
            layoutListener = new LayoutChangeListener(DailyHolder.this);
            imageListener = createExtraListener();
        }

        /**
         * Expects at least one child; isDailyStyle sends only items with non-empty childs to this
         * holder. With one child the second slot is cleared and hidden.
         */
        private void bindSideItems(ArrayList<StreamItem> items, int top, int height) {
            if (items == null) {
                return;
            }
            postBindImage(dailySlot1, items.get(0), top, height);
            if (items.size() > 1) {
                postBindImage(dailySlot2, items.get(1), top, height);
            } else {
                postBindImage(dailySlot2, null, 0, 0);
            }
        }

        /**
         * The change is posted so views are not added or removed while the current layout pass is
         * still running; a null item hides the slot.
         */
        private void postBindImage(final FrameLayout parent, final StreamItem item, final int top, final int height) {
            int vis = View.VISIBLE;
            if (item == null) {
                vis = View.GONE;
            }
            final int visibility = vis;

            parent.post(() -> bindThumbnail(parent, visibility, item, height, top));

        }

        /**
         * Each thumbnail is 100 px wide, as tall as the anchor area and pushed down by top; with
         * the media at top 48 and 600 px high it fills 100 by 600 at offset 48. The image is
         * loaded at 32 by 32 and FIT_XY stretches it to that box.
         */
        private void bindThumbnail(FrameLayout parent, int visibility, StreamItem item, int height, int top) {
            parent.removeAllViews();
            parent.setVisibility(visibility);

            if (item == null || item.image == null) {
                return;
            }

            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_XY);

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(100, height);
            lp.gravity = Gravity.END;
            lp.topMargin = top;
            parent.addView(image, lp);

            glide.load(item.image.previewUrl)
                    .centerCrop()
                    .override(32, 32)
                    .into(image);
        }

        /**
         * The listener is removed from all three anchors so a recycled holder stops reacting to
         * layouts of its previous item.
         */
        @Override
        public void onBindComplete() {
            super.onBindComplete();
            // remove listener
            if (mediaView != null) {
                mediaView.removeOnLayoutChangeListener(layoutListener);
            }
            timeView.removeOnLayoutChangeListener(layoutListener);

            if (likeShareContainer != null) {
                likeShareContainer.removeOnLayoutChangeListener(layoutListener);
            }
        }

        /**
         * The layout listener goes on the media view when the item has an image and on the time
         * view otherwise; it is attached before super.bind so the layout caused by binding
         * triggers it.
         */
        @Override
        public void bind(StreamItem item, int position) {
            if (mediaView != null && item.hasImage()) {
                mediaView.addOnLayoutChangeListener(layoutListener);
                timeView.removeOnLayoutChangeListener(layoutListener);

            } else {
                if (mediaView != null) {
                    mediaView.removeOnLayoutChangeListener(layoutListener);
                }
                timeView.addOnLayoutChangeListener(layoutListener);
            }

            super.bind(item, position);

            if (imageListener != null) {
                imageListener.onItemClick(item, itemView);
            }

            // Children are handed over after binding; the listener reads them only when the next
            // layout happens.
            layoutListener.setItems(item.childs);
            if (likeShareContainer != null) {
                // Without visible media, the like bar's position also feeds the thumbnail area, so
                // its layout changes are watched too.
                if (mediaView != null && mediaView.getVisibility() == View.VISIBLE) {
                    // the media view is visible: the side items are aligned to it
                    likeShareContainer.removeOnLayoutChangeListener(layoutListener);

                } else {
                    likeShareContainer.addOnLayoutChangeListener(layoutListener);
                }
            }
        }
    }

    /**
     * Picks the thumbnail area from the visible media view, then the visible video view, then the
     * gap between the time text and the like bar.
     */
    private static class LayoutChangeListener implements View.OnLayoutChangeListener {
        private ArrayList<StreamItem> items;
        private DailyHolder owner;

        public LayoutChangeListener(DailyHolder o) {
            owner = o;
        }

        public void setItems(ArrayList<StreamItem> items) {
            this.items = items;
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            if (owner.mediaView != null && owner.mediaView.getVisibility() == View.VISIBLE) {
                owner.bindSideItems(items, owner.mediaView.getTop(), owner.mediaView.getHeight());
                return;
            }
            if (owner.videoView != null && owner.videoView.getVisibility() == View.VISIBLE) {
                owner.bindSideItems(items, owner.videoView.getTop(), owner.videoView.getHeight());
                return;
            }
            if (owner.likeShareContainer != null) {
                // Zero positions mean the views are not laid out yet, so nothing is placed.
                if (owner.likeShareContainer.getTop() <= 0 || owner.timeView.getBottom() <= 0) {
                    return;
                }

                // With the time text ending at 200 and the like bar starting at 680, thumbnails
                // start at 200 and are 480 tall.
                int appTop = owner.timeView.getBottom();
                int appHeight = owner.likeShareContainer.getTop() - owner.timeView.getBottom();
                owner.bindSideItems(items, appTop, appHeight);
            }
        }
    }

    /**
     * Routine rows bind only content, media, an optional icon and a title; super.bind is not
     * called, so save state, type icon, tags, actions and comments are not bound here.
     */
    public class RoutineHolder extends MediaHolder {

        public ImageView iconView = (ImageView) itemView.findViewById(R.id.icon);

        public RoutineHolder(ViewGroup parent, int layoutResId, StreamItemType2 viewType) {
            super(parent, layoutResId, viewType);
        }

        @Override
        public void bind(StreamItem item, int position) {
            bindContent(item);
            bindMedia(item);

            if (item.image2 == null || EmptyChecks.isEmptyString(item.image2.previewUrl)) {
                iconView.setVisibility(View.GONE);
            } else {
                // The icon uses the injected loader's transformation.
                glide.load(item.image2.previewUrl).transform(imageLoader.transformation).into(iconView);
                iconView.setVisibility(View.VISIBLE);
            }

            // The routine title is taken from the item's ingredients text.
            titleView.setText(item.nutritionIngredients);
        }
    }

    /**
     * onItemClicked returning false makes MediaHolder fall back to onMediaClicked; the boolean
     * from onMediaClicked is not used here.
     */
    public interface StreamListener {
        void onOptionsClicked(View src, StreamItem model);

        void onAvatarClicked(View src, StreamItem model);

        boolean onMediaClicked(View src, StreamItem model);

        void onAddClicked(View src, StreamItem model);

        boolean onItemClicked(View src, StreamItem model, int position);

        void onBookmarkClicked(StreamItem model);

        void onMibenixDetail(StreamItem item);

        void onItemOpened(View src, StreamItem model, boolean ownComment);

        void onLikeClicked(View src, StreamItem model);

        void onShareClicked(View src, StreamItem model);

        void onDismissed(StreamItem model);

        void onTextExpanded(int position);

        void onMibenixOpen(StreamItem item);
    }

    @Override
    public void addItem(StreamItem item, boolean replace) {
        // With no list yet the item becomes the only row.
        if (items == null) {
            items = new ArrayList<>();
            items.add(item);
            notifyDataSetChanged();
            return;
        }
        // replace inserts after the header; when one of the item's childs is already listed, the
        // old entry is folded into the new item instead of duplicated.
        if (replace) {
            int pos = 0;
            if (showsHeader()) {
                pos++;
            }
            // check if one of the childs is already in the list
            boolean hadChilds = !EmptyChecks.isEmptyCollection(item.childs);
            if (hadChilds) {
                HashSet<String> identifier = new HashSet<>(item.childs.size());
                for (StreamItem child : item.childs) {
                    identifier.add(child.id);
                }

                for (int index = pos; index < items.size(); index++) {
                    StreamItem entry = items.get(index);
                    if (entry.id != null && identifier.contains(entry.id)) {
                        // found one of the child items
                        item.copyChilds(entry);

                        // If the matching entry is already first after the header, the new item
                        // simply takes its place.
                        if (index == pos) {
                            // just replace
                            items.set(index, item);
                            notifyItemChanged(index);
                            return;
                        }

                        // add as parent at the top
                        items.add(pos, item);
                        notifyItemInserted(pos);

                        // look ahead how many comment items of the old entry need to be removed
                        int max = 1;
                        for (int i = index + 2; i < items.size(); i++) {
                            StreamItem c = items.get(i);
                            if (!c.isComment || !entry.id.equals(c.parentId)) {
                                break;
                            }
                            max++;
                        }

                        // remove the old entry from the list
                        int removeAt = index + 1;
                        items.remove(removeAt);
                        if (max > 1) {
                            if (entry.comments == null) {
                                entry.comments = new ArrayList<>();
                            }
                            // move its comments into its comment list
                            for (int i = 1; i < max; i++) {
                                entry.comments.add(items.remove(removeAt));
                            }
                        }

                        notifyItemRangeRemoved(removeAt, max);
                        return;
                    }
                    // else: keep looking
                }
            }
            // No existing child matched, so the item is just inserted after the header.
            items.add(pos, item);
            notifyItemInserted(pos);
            return;
        }
        super.addItem(item, replace);
    }

    @Override
    public void setItems(List<StreamItem> items) {
        // The pending orphan map no longer matches the new rows, so it is dropped.
        super.setItemsInternal(items, false);
        pendingComments = null;

        if (showsHeader()) {
            insertViewTypeItem(0, StreamItemType2.TYPE_HEADER);
        }

        // The footer check and append below act on the list passed in, because the parameter
        // shadows the field; the header insert above acts on the field.
        if (loadMoreEnabled || useFooterSpace) {
            if (!EmptyChecks.isEmptyCollection(items)) {
                if (items.get(items.size() - 1).viewType != StreamItemType2.TYPE_FOOTER) {
                    items.add(new StreamItem(StreamItemType2.TYPE_FOOTER));
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Adds a row of the given type unless the row at that position already has it; a null or empty
     * list gets that row alone.
     */
    private void insertViewTypeItem(int position, StreamItemType2 typeHeader) {
        if (items == null) {
            items = new ArrayList<>();
            items.add(new StreamItem(typeHeader));
        } else if (EmptyChecks.isEmptyCollection(items)) {
            items.add(new StreamItem(typeHeader));
        } else {
            // check if we ALREADY have a header
            if (items.get(position).viewType != typeHeader) {
                items.add(position, new StreamItem(typeHeader));
            }
        }
    }

    @Override
    public void addItems(List<StreamItem> items, boolean loadMore) {
        // The first batch is copied as is, with no footer added.
        if (this.items == null) {
            this.items = new ArrayList<>(items);
            notifyDataSetChanged();
            return;
        }
        int insertIndex = this.items.size();

        // When a footer is wanted it is appended to the incoming list, which must therefore be
        // mutable; with a footer already at the end, new rows go in front of it, so 10 rows with
        // the footer at 9 insert at 9.
        if (loadMoreEnabled || useFooterSpace) {
            StreamItemType2 last = insertIndex > 0 ? this.items.get(insertIndex - 1).viewType : null;
            if (last != StreamItemType2.TYPE_FOOTER) {
                items.add(new StreamItem(StreamItemType2.TYPE_FOOTER));
            } else {
                insertIndex = this.items.size() - 1;
            }
        } else {
            // Without load more or footer space, a trailing footer is removed before the new rows
            // are added.
            if (!EmptyChecks.isEmptyCollection(this.items)) {
                if (this.items.get(insertIndex - 1).viewType == StreamItemType2.TYPE_FOOTER) {
                    insertIndex--;
                    this.items.remove(insertIndex);
                    notifyItemRemoved(insertIndex);
                }
            }
        }

        // An empty batch with a footer added still inserts that footer.
        if (!EmptyChecks.isEmptyCollection(items)) {
            this.items.addAll(insertIndex, items);
            notifyItemRangeInserted(insertIndex, items.size());
        }
    }

    /**
     * Marker and mode types come from resolveViewType; everything else uses the default type, and
     * the plain list type is refined to video or image by the item's media.
     */
    @Override
    public int getItemViewType(int position) {
        StreamItem item = items.get(position);
        StreamItemType2 viewType = resolveViewType(item);
        if (viewType == null) {
            viewType = getDefaultViewType(item);
            if (viewType == StreamItemType2.TYPE_ITEM_LIST) {
                if (item.isVideoInStreams()) {
                    viewType = StreamItemType2.TYPE_ITEM_LIST_VIDEO;
                } else if (item.hasImage()) {
                    viewType = StreamItemType2.TYPE_ITEM_LIST_IMAGE;
                }
            }
        }
        return viewType.getTypeId();
    }

    /**
     * Header, footer and progress markers win, then the grid and staged list modes, which also
     * turn comments into cells, then comments, daily rows and routines; null means the default
     * type decides.
     */
    private StreamItemType2 resolveViewType(StreamItem item) {
        if (item == null) {
            return null;
        }
        if (StreamItemType2.TYPE_FOOTER.equals(item.viewType)) {
            return item.viewType;
        }
        if (StreamItemType2.TYPE_HEADER.equals(item.viewType)) {
            return item.viewType;
        }
        if (StreamItemType2.TYPE_PROGRESS.equals(item.viewType)) {
            return item.viewType;
        }

        if (listMode == 1) {
            return StreamItemType2.TYPE_ITEM_GRID;
        }
        if (listMode == 2) {
            return StreamItemType2.TYPE_ITEM_STAGED;
        }

        if (item.isComment) {
            return StreamItemType2.TYPE_COMMENT;
        }
        if (isDailyStyle(item)) {
            if (item.isVideo()) {
                return StreamItemType2.TYPE_DAILY_VIDEO;
            } else if (item.hasImage()) {
                return StreamItemType2.TYPE_DAILY_IMAGE;
            } else {
                return StreamItemType2.TYPE_DAILY;
            }

        } else if (item.isRoutine) {
            if (item.isVideo()) {
                return StreamItemType2.TYPE_ROUTINE_VIDEO;
            } else {
                return StreamItemType2.TYPE_ROUTINE_IMAGE;
            }
        }
        return null;
    }

    /**
     * Only standard and photochallenge modes use the daily layout, and only for items with childs.
     */
    private boolean isDailyStyle(StreamItem item) {
        boolean dailyStyle = displayMode == StreamMode.standard || displayMode == StreamMode.photochallenge;
        return dailyStyle && !EmptyChecks.isEmptyCollection(item.childs);
    }

    protected StreamItemType2 getDefaultViewType(StreamItem item) {
        return StreamItemType2.TYPE_ITEM_LIST;
    }

    @Override
    public RecyclerAdapterHelper.BaseViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        StreamItemType2 type = StreamItemType2.fromId(i);

        // Progress rows reuse the footer holders; useFooterSpace picks the blank-space footer over
        // the spinner.
        switch (type) {
            case TYPE_COMMENT:
                return new CommentHolder(parent, R.layout.view_item_home_screen_stream_comment);

            case TYPE_FOOTER:
            case TYPE_PROGRESS:
                if (useFooterSpace) {
                    return new FooterSpaceHolder(parent);
                } else {
                    return new FooterHolder(parent);
                }

            case TYPE_HEADER:
                if (profileMode == ProfileMode.MODE_WORKOUT || profileMode == ProfileMode.MODE_NUTRITION) {
                    return new AddHolder(parent, R.layout.activity_profile_training_list_item_add);
                } else {
                    return new WoymHolder(parent, R.layout.view_item_stream_woym);
                }

            // Both mibenix types share one holder class; the stored type decides between
            // image and video.
            case TYPE_MIBENIX_VIDEO:
            case TYPE_MIBENIX_IMAGE:
                return new MibenixHolder(parent, R.layout.view_item_stream_mibenix, type);

            case TYPE_ITEM_GRID:
                return new ImageHolder(parent, R.layout.view_item_home_screen_stream_grid);

            case TYPE_ITEM_STAGED:
                return new ImageHolder(parent, R.layout.view_item_home_screen_stream_staged);

            case TYPE_SHARE_BODYCHECK:
                return createBodycheckHolder(parent);

            case TYPE_SHARE_NEWS:
                return new NewsHolder(parent, R.layout.view_item_stream_share_news);

            case TYPE_DAILY:
            case TYPE_DAILY_IMAGE:
            case TYPE_DAILY_VIDEO:
                return new DailyHolder(parent, R.layout.view_item_stream_daily, type);

            case TYPE_ROUTINE_VIDEO:
            case TYPE_ROUTINE_IMAGE:
                return new RoutineHolder(parent, R.layout.view_item_stream_routine, type);

            case TYPE_WORKOUT:
                return new MediaHolder(parent, R.layout.view_item_stream_workout, type);
            default:
                return createDefaultHolder(parent, type);
        }
    }

    /**
     * Uses layoutResId at creation time, so useSnappedLayout affects only holders created
     * afterwards.
     */
    protected RecyclerAdapterHelper.BaseViewHolder createDefaultHolder(ViewGroup parent, StreamItemType2 type) {
        return new MediaHolder(parent, layoutResId, type);
    }

    @Override
    public void onBindItem(RecyclerAdapterHelper.BaseViewHolder holder, int i, StreamItem item) {
        // overwrite base so we can react on blinks
        if (holder instanceof FooterSpaceHolder) {
            ((FooterSpaceHolder) holder).bindSpinner(item);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerAdapterHelper.BaseViewHolder holder) {
        // Make sure that the thumb is shown after being recycled
        if (holder instanceof MediaHolder) {
            // Holders without a player skip the thumb reset.
            if (((MediaHolder) holder).videoView != null) {
                ((MediaHolder) holder).videoView.showThumb();
            }
        }
    }

    @Override
    public void onViewRecycled(RecyclerAdapterHelper.BaseViewHolder holder) {
        // Generic holders use onBindComplete as their release hook when RecyclerView recycles
        // them.
        if (holder instanceof RecyclerAdapterHelper.GenericViewHolder) {
            ((RecyclerAdapterHelper.GenericViewHolder<?>) holder).onBindComplete();
        }
    }

    public void updateAdState(RecyclerView recycler) {
        if (EmptyChecks.isEmptyCollection(items)) {
            return;
        }

        // Counts content rows only: a header at the start and, with load more on, a footer at the
        // end are excluded, so header, ad and footer leave one row at offset 1.
        int size = items.size();
        int offset = 0;
        if (showsHeader()) {
            StreamItem item = items.get(0);
            if (item == null || item.viewType == StreamItemType2.TYPE_HEADER) {
                offset = 1;
                size--;
            }
        }

        if (loadMoreEnabled) {
            if (items.get(items.size() - 1).viewType == StreamItemType2.TYPE_FOOTER) {
                size--;
            }
        }

        // A single ad row with a playable holder starts its video; a single row of any other kind
        // sets onlyAdShown.
        if (size == 1) {
            StreamItem streamItem = items.get(offset);
            if (streamItem.type == ActivityType.ADVERTISEMENT) {
                RecyclerView.ViewHolder vh = recycler.findViewHolderForAdapterPosition(offset);
                if (vh instanceof PlayableHolder) {
                    ((PlayableHolder) vh).setVideoActive(true);
                    return;
                }
            }
            onlyAdShown = true;
        }
    }

    public void updateFromSettings(UserSettings2 settings) {
        boolean isStreamDisabled = settings.getProfileSettings().isStreamDisabled();
        // Rebinds every row only when the stream-disabled setting actually changed.
        if (isStreamDisabled == interactionDisabled) {
            return;
        }
        interactionDisabled = isStreamDisabled;
        notifyDataSetChanged();
    }

    /**
     * With remove, the manager is released and dropped; the active video is stopped either way.
     */
    public void detachVideoManager(boolean remove) {
        if (remove && videoManager != null) {
            videoManager.release();
            videoManager = null;
        }
        releaseActiveVideo();
    }

    public void addComment(StreamItem parent, StreamItem comment, boolean asReply) {
        if (items == null) {
            return;
        }
        String id;
        // The target id is the reply target's parent id for replies, otherwise the comment's own
        // id.
        if (asReply) {
            id = parent.parentId;
        } else {
            id = comment.id;
        }

        for (int i = 0; i < items.size(); i++) {
            StreamItem mainItem = items.get(i);
            if (mainItem.id == null) {
                continue;
            }
            if (!mainItem.id.equals(id)) {
                // Rows with other ids are searched recursively through their nested comments,
                // starting at level 1.
                if (addReplyToParent(id, mainItem.comments, comment, 1, i)) {
                    return;
                }
                continue;
            }
            if (!nestedComments) {
                if (asReply) {
                    // fix level so padding is correct
                    if (mainItem.isComment) {
                        comment.commentLevel = mainItem.commentLevel + 1;
                    } else {
                        mainItem.commentsCount++;
                        mainItem.setCommentsSharesCount();
                        // Daily rows keep their comments inside the row, so the reply is appended
                        // there at level 0.
                        if (isDailyStyle(mainItem)) {
                            appendComment(mainItem, comment, 0, i);
                            return;
                        }
                        notifyItemChanged(i);
                    }

                    // The reply goes before the first row that is not a deeper comment; under a
                    // row at 4 with rows 5 at level 2, 6 at level 3 and 7 at level 1, a level 2
                    // reply lands at 7.
                    for (int k = i + 1; k < items.size(); k++) {
                        StreamItem childitem = items.get(k);
                        if (childitem.id != null && insertComment(k, childitem, comment)) {
                            return;
                        }
                    }
                    // add the comment at the end of the list
                    insertComment(items.size(), items.get(i), comment);
                    return;
                }
                items.remove(i);
                notifyItemRemoved(i);
                return;
            }
            // Nested mode puts the comment into the matching row's comments list and rebinds that
            // row.
            if (mainItem.isComment) {
                comment.commentLevel = mainItem.commentLevel + 1;
            } else {
                mainItem.commentsCount++;
                mainItem.setCommentsSharesCount();
            }
            if (mainItem.comments == null) {
                mainItem.comments = new ArrayList<>();
            }
            comment.buildCommentText();
            comment.parent = mainItem;
            mainItem.comments.add(comment);
            notifyItemChanged(i);
        }
    }

    /**
     * Returns false while the row at idx is a comment at the same or a deeper level, so the caller
     * keeps scanning.
     */
    private boolean insertComment(int idx, StreamItem childitem, StreamItem comment) {
        if (childitem.isComment && childitem.commentLevel >= comment.commentLevel) {
            return false;
        }

        comment.buildCommentText();
        items.add(idx, comment);
        notifyItemInserted(idx);
        return true;
    }

    /**
     * level is the depth of the list being scanned, so a reply to a top-level comment of a row
     * gets level 1; every update notifies the top-level row at ap.
     */
    private boolean addReplyToParent(String parentId, ArrayList<StreamItem> comments, StreamItem comment, int level, int ap) {
        if (EmptyChecks.isEmptyCollection(comments)) {
            return false;
        }
        for (StreamItem item : comments) {
            // some items might still be loading
            if (item.id == null) {
                continue;
            }
            if (item.id.equals(parentId)) {
                appendComment(item, comment, level, ap);
                return true;
            }
            if (addReplyToParent(parentId, item.comments, comment, level + 1, ap)) {
                return true;
            }
        }
        return false;
    }

    private void appendComment(StreamItem mainItem, StreamItem comment, int level, int ap) {
        if (mainItem.comments == null) {
            mainItem.comments = new ArrayList<>();
        }
        // The level is overwritten by the depth found during the search.
        comment.commentLevel = level;
        comment.buildCommentText();
        mainItem.comments.add(comment);
        notifyItemChanged(ap);
    }

    /**
     * Each incoming item replaces at most one row with the same id and is removed from the
     * caller's list, which must be mutable; unmatched items stay there. Incoming ids must not be
     * null.
     */
    public void mergeIntoStream(List<StreamItem> items) {
        for (int i = 0; i < this.items.size(); i++) {
            StreamItem march = this.items.get(i);
            Iterator<StreamItem> streamChallengeIterator = items.iterator();
            while (streamChallengeIterator.hasNext()) {
                StreamItem item = streamChallengeIterator.next();
                if (item.id.equals(march.id)) {
                    this.items.set(i, item);
                    notifyItemChanged(i);
                    streamChallengeIterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * Only the first matching row is updated; the playing video is stopped before that row
     * rebinds.
     */
    public boolean updateFromWoym(UserActivity activity, WOYM woym, ResourceCache durationFormatter) {
        String activityId = woym.activityId;
        if (EmptyChecks.isEmptyString(activityId)) {
            return false;
        }
        for (int i = 0; i < items.size(); i++) {
            StreamItem item = items.get(i);
            if (activityId.equals(item.id)) {
                item.update(activity, woym, durationFormatter);
                this.releaseActiveVideo();
                notifyItemChanged(i);
                return true;
            }
        }
        return false;
    }

    /**
     * Only the first matching row changes, and it rebinds only when the flag actually flips.
     */
    public void setSaved(String activityId, boolean pinned) {
        if (EmptyChecks.isEmptyCollection(items)) {
            return;
        }
        if (EmptyChecks.isEmptyString(activityId)) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            StreamItem item = items.get(i);
            if (activityId.equals(item.id)) {
                if (item.isSaved != pinned) {
                    item.isSaved = pinned;
                    notifyItemChanged(i);
                }
                return;
            }
        }
    }

    /**
     * Moves every comment row out of the list into groups keyed by parent id, or the parent's id
     * when only the parent is set, or null when neither is. No notify call is made here, so the
     * caller must refresh the list.
     */
    public void groupOrphanComments() {
        if (EmptyChecks.isEmptyCollection(items)) {
            return;
        }

        pendingComments = new HashMap<>();
        for (Iterator<StreamItem> iterator = items.iterator(); iterator.hasNext(); ) {
            StreamItem search = iterator.next();
            if (!search.isComment) {
                continue;
            }
            String id = null;
            ArrayList<StreamItem> orphans = null;
            if (search.parentId != null) {
                id = search.parentId;
                orphans = pendingComments.get(id);
            } else if (search.parent != null) {
                id = search.parent.id;
                orphans = pendingComments.get(id);
            }
            if (orphans == null) {
                orphans = new ArrayList<>();
                pendingComments.put(id, orphans);
            }
            orphans.add(search);
            iterator.remove();
        }
    }

    /**
     * The matching comment is removed directly and the method returns at once, so the iterator is
     * not used after the list changes; the whole top-level row at ap rebinds.
     */
    private boolean removeItemFromList(String itemId, ArrayList<StreamItem> comments, int ap) {
        if (EmptyChecks.isEmptyCollection(comments)) {
            return false;
        }
        for (Iterator<StreamItem> iterator = comments.iterator(); iterator.hasNext(); ) {
            StreamItem search = iterator.next();
            if (search.id != null && search.id.equals(itemId)) {
                comments.remove(search);
                notifyItemChanged(ap);
                return true;
            }
            // may be a child comment
            if (removeItemFromList(itemId, search.comments, ap)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pushes the autoplay flag to the manager and rebinds every row only when they differ.
     */
    private void syncVideoPlayback() {
        if (videoManager != null && videoManager.autoPlay != autoplayEnabled) {
            videoManager.setAutoPlay(autoplayEnabled);
            notifyDataSetChanged();
        }
    }

    /**
     * The header is never shown while interactions are disabled, whatever headerEnabled says.
     */
    public boolean showsHeader() {
        return !interactionDisabled && headerEnabled;
    }

    /**
     * Reinserts each orphan group right after its parent: ListIterator.add puts each comment after
     * the previous one and moves the cursor past it, so they are not visited again. Groups whose
     * parent is not listed stay in the map, and no notify call is made.
     */
    public void flushPendingComments() {
        if (EmptyChecks.isEmptyMap(pendingComments)) {
            return;
        }

        ListIterator<StreamItem> items = this.items.listIterator();
        while (items.hasNext()) {
            StreamItem streamItem = items.next();
            if (streamItem.isComment) {
                continue;
            }
            ArrayList<StreamItem> orphans = pendingComments.remove(streamItem.id);
            if (orphans != null) {
                for (StreamItem comment : orphans) {
                    items.add(comment);
                }
                if (EmptyChecks.isEmptyMap(pendingComments)) {
                    break;
                }
            }
        }
    }

    /**
     * Searches top-level rows and one level of childs, not nested comments.
     */
    public StreamItem findItemById(String id) {
        if (EmptyChecks.isEmptyCollection(items)) {
            return null;
        }
        for (StreamItem mainItem : items) {
            if (mainItem.id != null && mainItem.id.equals(id)) {
                return mainItem;
            }
            if (!EmptyChecks.isEmptyCollection(mainItem.childs)) {
                for (StreamItem leaderItem : mainItem.childs) {
                    if (leaderItem.id != null && leaderItem.id.equals(id)) {
                        return leaderItem;
                    }
                }
            }
        }
        return null;
    }

    /**
     * First pass: each loaded group is attached to the top-level row with its id, stopping at the
     * footer and skipping show-more and loading rows; matched groups are removed from the map.
     * Second pass: the remaining groups go to nested comments of rows that keep comments inside.
     */
    public void attachComments(HashMap<String, ArrayList<StreamItem>> commentsMap) {
        if (EmptyChecks.isEmptyCollection(items)) {
            return;
        }
        if (EmptyChecks.isEmptyMap(commentsMap)) {
            return;
        }

        // skip the header
        int i = showsHeader() ? 1 : 0;

        Iterator<Map.Entry<String, ArrayList<StreamItem>>> it_ent = commentsMap.entrySet().iterator();
        while (it_ent.hasNext()) {
            Map.Entry<String, ArrayList<StreamItem>> entry = it_ent.next();
            for (int l = i; l < items.size(); l++) {
                StreamItem mainItem = items.get(l);
                if (mainItem.viewType == StreamItemType2.TYPE_FOOTER) {
                    break;
                }
                // search for the item with matching id
                if (mainItem.viewType == StreamItemType2.TYPE_COMMENT_SHOW_MORE || mainItem.id == null) {
                    // don't consider buttons or items that are loading
                    continue;
                }
                if (mainItem.id.equals(entry.getKey())) {
                    attachLoadedComments(l, mainItem, entry.getValue());
                    it_ent.remove();
                    break;
                }

                // else: keep looking
            }
        }
        if (commentsMap.isEmpty()) {
            return;
        }

        for (int l = 0; l < items.size(); l++) {
            StreamItem mainItem = items.get(l);
            if (mainItem.viewType == StreamItemType2.TYPE_FOOTER) {
                return;
            }
            if (mainItem.viewType == StreamItemType2.TYPE_COMMENT_SHOW_MORE) {
                continue;
            }
            // the main item might be loading
            if (mainItem.id == null) {
                continue;
            }
            if (EmptyChecks.isEmptyCollection(mainItem.comments) || !(nestedComments || isDailyStyle(mainItem))) {
                continue;
            }
            attachPendingComments(mainItem.comments, commentsMap, 1, l);
        }
    }

    /**
     * Only comments without replies of their own receive a group; children of top-level comments
     * get level 1 and each deeper list one more. Entries are not removed from the map here.
     */
    private void attachPendingComments(List<StreamItem> comments, HashMap<String, ArrayList<StreamItem>> commentsMap, int level, int l) {
        for (int i = 0; i < comments.size(); i++) {
            StreamItem item = comments.get(i);
            if (item.viewType == StreamItemType2.TYPE_COMMENT_SHOW_MORE || item.id == null) {
                continue;
            }
            if (EmptyChecks.isEmptyCollection(item.comments)) {
                ArrayList<StreamItem> childs = commentsMap.get(item.id);
                if (childs != null) {
                    if (item.comments == null) {
                        item.comments = new ArrayList<>();
                    }
                    for (StreamItem child : childs) {
                        child.commentLevel = level;
                        child.buildCommentText();
                        item.comments.add(child);
                    }
                    notifyItemChanged(l);
                }
            } else {
                attachPendingComments(item.comments, commentsMap, level + 1, l);
            }
        }
    }

    /**
     * Matches top-level ids only; nested comments and childs give -1.
     */
    @Override
    public int getPositionByTag(String path) {
        if (items == null || EmptyChecks.isEmptyString(path)) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            StreamItem item = items.get(i);
            if (item != null && item.id != null && item.id.equals(path)) {
                return i;
            }
        }
        return -1;
    }

    public void removeItemById(String activityId) {
        if (EmptyChecks.isEmptyString(activityId)) {
            return;
        }

        // Only the first match is removed, and the active video is stopped before the removal is
        // reported.
        for (int it = 0; it < items.size(); it++) {
            StreamItem item = items.get(it);
            if (activityId.equals(item.id)) {
                items.remove(it);
                releaseActiveVideo();
                notifyItemRemoved(it);
                break;
            }
        }
    }

    public void updateItem(String id, StreamItem newItem) {
        if (EmptyChecks.isEmptyString(id)) {
            return;
        }

        // In saved mode an item that is no longer saved leaves the list instead of being updated.
        boolean remove = profileMode == ProfileMode.MODE_SAVED && !newItem.isSaved;

        for (int i = 0; i < items.size(); i++) {
            StreamItem item = items.get(i);
            if (id.equals(item.id)) {
                if (remove) {
                    items.remove(i);
                    notifyItemRemoved(i);
                    return;
                }

                items.set(i, newItem);
                notifyItemChanged(i);

                // In flat mode the new item's comments become rows right after it; a row at 3 with
                // two comments fills 4 and 5 and reports two rows inserted at 4.
                if (!nestedComments && !suppressCommentInsert && EmptyChecks.isEmptyCollection(newItem.childs) && !EmptyChecks.isEmptyCollection(newItem.comments)) {
                    // insert the comments after the item
                    for (int j = 0; j < newItem.comments.size(); j++) {
                        items.add(i + j + 1, newItem.comments.get(j));
                    }
                    notifyItemRangeInserted(i + 1, newItem.comments.size());
                }
                return;
            }
        }
    }

    /**
     * Removes a row and the rows that belong to it, or a nested comment, or a child of a card. The
     * index i is counted by hand alongside the iterator so notify calls get real positions.
     */
    public void removeItemTree(String id, boolean isComment, int commentLevel) {
        if (id == null || EmptyChecks.isEmptyCollection(items)) {
            return;
        }

        int i = -1;
        for (Iterator<StreamItem> it = items.iterator(); it.hasNext(); ) {
            StreamItem item = it.next();
            i++;
            if (item.id == null) {
                continue;
            }
            if (id.equals(item.id)) {
                // update parent!
                if (!EmptyChecks.isEmptyCollection(item.childs)) {
                    // first item in list is the new parent
                    StreamItem newParent = item.childs.remove(0);
                    if (item.childs.size() > 0) {
                        // attach rest to ONLY child
                        newParent.childs = item.childs;
                    }
                    items.set(i, newParent);
                    notifyItemChanged(i);
                    // In details mode the row after it is the card of the new parent and is
                    // removed as well.
                    if (displayMode == StreamMode.details && it.hasNext()) {
                        // the following item with same id is the 'card' -> remove it too
                        StreamItem final_sh = it.next();
                        if (final_sh.id != null && final_sh.id.equals(newParent.id)) {
                            it.remove();
                            notifyItemRemoved(i + 1);
                        }
                    }
                    return;
                }
                it.remove();
                // For a comment, following rows at a deeper level go with it; for a top-level row,
                // every following comment row does. With two such rows three rows are reported
                // removed.
                int itemCount = 1;
                // remove all children
                while (it.hasNext()) {
                    StreamItem childItem = it.next();
                    if (isComment) {
                        if (childItem.commentLevel > commentLevel) {
                            it.remove();
                        } else {
                            break;
                        }
                    } else {
                        if (childItem.isComment) {
                            it.remove();
                        } else {
                            break;
                        }
                    }
                    itemCount++;
                }
                notifyItemRangeRemoved(i, itemCount);
                return;
            }
            if (!EmptyChecks.isEmptyCollection(item.comments)) {
                if (removeItemFromList(id, item.comments, i)) {
                    return;
                }
            }

            // try to remove from card
            if (displayMode == StreamMode.details && !EmptyChecks.isEmptyCollection(item.childs)) {
                for (StreamItem childItem : item.childs) {
                    if (childItem.id != null && childItem.id.equals(id)) {
                        item.childs.remove(childItem);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Overridable; picks the liked or plain icon from the item's like state.
     */
    protected void applyLikeIcon(TextView likeTextview, TextView likeIconView, StreamItem item) {
        if (likeTextview == null) {
            return;
        }
        likeTextview.setCompoundDrawables(item.isLiked ? likedIcon : likeIcon, null, null, null);
    }

    /**
     * Replaces a top-level row or a nested comment with the same id; in both cases the top-level
     * row rebinds.
     */
    public void replaceItem(StreamItem item) {
        if (EmptyChecks.isEmptyCollection(items)) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            StreamItem mainItem = items.get(i);
            if (mainItem.id == null) {
                continue;
            }
            if (mainItem.id.equals(item.id)) {
                items.set(i, item);
                notifyItemChanged(i);
                return;
            }
            if (!EmptyChecks.isEmptyCollection(mainItem.comments)) {
                if (replaceItemInList(mainItem.comments, item, i)) {
                    return;
                }
            }
        }
    }

    /**
     * ap is the top-level row to rebind; a negative value is replaced by the index of the first
     * comment with an id.
     */
    private boolean replaceItemInList(List<StreamItem> comments, StreamItem item, int ap) {
        if (EmptyChecks.isEmptyCollection(comments)) {
            return false;
        }
        String id = item.id;
        for (int i = 0; i < comments.size(); i++) {
            StreamItem search = comments.get(i);
            if (search.id != null) {
                if (ap < 0) {
                    ap = i;
                }
                if (search.id.equals(id)) {
                    comments.set(i, item);
                    notifyItemChanged(ap);
                    return true;
                }
                if (replaceItemInList(search.comments, item, ap)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Passes the item's own comment flag and level, which decide how many following rows go with
     * it.
     */
    public void removeItemAndChildren(StreamItem item) {
        if (item == null) {
            return;
        }
        removeItemTree(item.id, item.isComment, item.commentLevel);
    }

    /**
     * Replaces the item's comment list; with the limit at 3 and 5 loaded it becomes three
     * comments, a show-more at index 3, then two more. The show-more gets level 0 under a
     * top-level item and one deeper than the parent under a comment.
     */
    private void attachLoadedComments(int ap, StreamItem item, ArrayList<StreamItem> items) {
        item.commentsLoaded = true;
        int level;
        if (item.isComment) {
            level = item.commentLevel + 1;
        } else {
            level = 0;
        }
        // if there are more comments than the maximum, insert a 'show more' item after the visible ones
        int size = items.size();
        int max = maxVisibleComments;
        boolean showMoreShown;
        if (size > max) {
            item.comments = new ArrayList<>(size + 1);
            showMoreShown = true;
        } else {
            item.comments = new ArrayList<>(size);
            showMoreShown = false;
        }

        for (int i = 0; i < size; i++) {
            if (showMoreShown && i == max) {
                StreamItem showMore = new StreamItem(StreamItemType2.TYPE_COMMENT_SHOW_MORE);
                showMore.isComment = true;
                showMore.parent = item;
                showMore.commentLevel = level;
                item.comments.add(showMore);
            }
            StreamItem comment = items.get(i);
            comment.buildCommentText();
            item.comments.add(comment);
        }
        notifyItemChanged(ap);
    }

    /**
     * Collects the rows after ap that belong to the item, either by parent id or by any nested
     * level, and notes the last show-more among them. Returns null when none follow.
     */
    public ArrayList<StreamItem> collectChildComments(int ap, StreamItem item) {
        ArrayList<StreamItem> lazyLoadedItems = null;
        String id = item.id;

        StreamItem maxComments = null;
        for (int i = ap + 1; i < items.size(); i++) {
            StreamItem commentOrShowMoreItem = items.get(i);
            // the show more item might be anywhere within the lazy loaded items
            if (commentOrShowMoreItem.viewType == StreamItemType2.TYPE_COMMENT_SHOW_MORE) {
                maxComments = commentOrShowMoreItem;
            }
            if (id.equals(commentOrShowMoreItem.parentId) || commentOrShowMoreItem.commentLevel > 0) {
                if (lazyLoadedItems == null) {
                    lazyLoadedItems = new ArrayList<>();
                }
                lazyLoadedItems.add(commentOrShowMoreItem);
            } else {
                // item has no further parent: we are at end of this list
                break;
            }
        }

        // When a show-more was found, the item's nested comments are appended too; if their text
        // has not been built, they first take the show-more's level.
        if (lazyLoadedItems != null && !EmptyChecks.isEmptyCollection(item.comments) && maxComments != null) {
            StreamItem firstComment = item.comments.get(0);
            if (firstComment.summary == null) {
                int maxLevel = maxComments.commentLevel;
                // set proper level for each item
                for (StreamItem comment : item.comments) {
                    comment.commentLevel = maxLevel;
                    comment.buildCommentText();
                }
            }
            lazyLoadedItems.addAll(item.comments);
        }
        return lazyLoadedItems;
    }

    public void setMaxVisibleComments(int max) {
        // Applies only to comments attached afterwards.
        this.maxVisibleComments = max;
    }

    /**
     * Without a store every call returns false and nothing is cached; with one, the first value
     * read is kept.
     */
    private boolean canInteract() {
        if (interactionAllowed == null) {
            PreferenceStore permissions = permissionStore;
            if (permissions == null) {
                return false;
            }
            interactionAllowed = permissions.getBoolean();
        }
        return interactionAllowed;
    }

    @Override
    public void onLoadMoreChanged(boolean loadMoreEnabled) {
        // Only turns loading off; turning it back on means setting loadMoreEnabled directly.
        if (!loadMoreEnabled) {
            this.loadMoreEnabled = false;
        }
    }

    /**
     * Called at the start of every bindActions with the row's action views, any of which may be
     * null.
     */
    protected void styleActionButtons(TextView like, TextView share, TextView comment, TextView countText) {
        // empty: allow styling in sub-class
    }

    /**
     * Called from the constructor, so an override runs before the subclass's own field
     * initializers.
     */
    protected void loadColors(Context c) {
        primaryColor = ContextCompat.getColor(c, R.color.streams_primary);
        primaryColorList = ColorStateList.valueOf(primaryColor);
        activeColor = ContextCompat.getColor(c, R.color.primary);
        inactiveColor = ContextCompat.getColor(c, R.color.color_inactive);
    }

    /**
     * Avatar and name taps do nothing for a null item and are blocked when the user cannot
     * interact.
     */
    protected void onItemTapped(View src, StreamItem item) {
        if (item == null) {
            return;
        }
        if (checkInteractable(src)) {
            return;
        }
        listener.onAvatarClicked(src, item);
    }

    /**
     * Returns true if the user can't interact; the hosting activity is notified in that case.
     */
    private boolean checkInteractable(View src) {
        // The notice goes out only when the view's context is a BaseActivity; the tap is blocked
        // either way.
        if (!canInteract()) {
            Context c = src.getContext();
            if (c instanceof BaseActivity) {
                ((BaseActivity) c).notifyNotAuthenticated();
            }
            return true;
        }
        return false;
    }

    /**
     * Opens the item for commenting with ownComment false after the interaction check.
     */
    private void dispatchClick(View src, StreamItem item) {
        if (checkInteractable(src)) {
            return;
        }
        listener.onItemOpened(src, item, false);
    }

    /**
     * With the last accepted click at 1000 ms, a call at 1200 returns true and keeps 1000; one at
     * 1350 is 350 ms later, returns false and records 1350. A stored 0 never counts as a double
     * click.
     */
    protected boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime > 0 && now - lastClickTime < 300) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Likes go through the same interaction check as opening.
     */
    private void dispatchAction(View src, StreamItem item) {
        if (checkInteractable(src)) {
            return;
        }
        listener.onLikeClicked(src, item);
    }

    /**
     * Shows the thumbnail before stopping the player without animation, then forgets the view.
     */
    public void releaseActiveVideo() {
        ExoPlayerView view = activeVideoView;
        if (view == null) {
            return;
        }
        view.showThumb();
        view.stopPlayerInternal(true, false);
        activeVideoView = null;
    }

    /**
     * Stops the given video if it is not idle.
     *
     * @param videoView the view containing the video
     * @param animate   true to animate during stopPlayer()
     */
    public void stopVideo(ExoPlayerView videoView, boolean animate) {
        // Unlike releaseActiveVideo, this leaves activeVideoView as it is.
        if (videoView == null) {
            return;
        }
        if (videoView.isPlayerIdle()) {
            return;
        }
        videoView.showThumb();
        videoView.stopPlayerInternal(true, animate);
    }

    /**
     * A null manager is accepted; autoplay is synced only when a manager is set.
     */
    public void setVideoManager(RecyclerExoPlayer videoManager) {
        this.videoManager = videoManager;
        syncVideoPlayback();
    }

    /**
     * Stored even without a manager; setVideoManager syncs it later.
     */
    public void setAutoplayEnabled(boolean autoplayEnabled) {
        this.autoplayEnabled = autoplayEnabled;
        syncVideoPlayback();
    }

    /**
     * An empty list gets a progress row appended; a list that already starts with one is left
     * alone.
     */
    public void showProgress() {
        if (EmptyChecks.isEmptyCollection(items)) {
            super.appendItem(new StreamItem(StreamItemType2.TYPE_PROGRESS));
            return;
        }
        if (items.get(0).viewType == StreamItemType2.TYPE_PROGRESS) {
            return;
        }
        boolean replacedHeader;
        // A header at the top is swapped for the progress row, so the row count stays the same and
        // only position 0 changes.
        if (items.get(0).viewType == StreamItemType2.TYPE_HEADER) {
            items.remove(0);
            replacedHeader = true;
        } else {
            replacedHeader = false;
        }
        items.add(0, new StreamItem(StreamItemType2.TYPE_PROGRESS));
        if (replacedHeader) {
            notifyItemChanged(0);
            return;
        }
        notifyItemInserted(0);
    }

    /**
     * Finds the row or nested comment with the item's id and refreshes it; the top-level row
     * rebinds.
     */
    public void updateActivity(UserActivity activity, StreamItem item) {
        if (EmptyChecks.isEmptyCollection(items)) {
            return;
        }

        for (int i = 0; i < items.size(); i++) {
            StreamItem mainItem = items.get(i);
            if (mainItem.id != null) {
                if (mainItem.id.equals(item.id)) {
                    applyActivityUpdate(mainItem, activity, i);
                    return;
                }
                if (!EmptyChecks.isEmptyCollection(mainItem.comments)) {
                    if (updateActivityInList(mainItem.comments, activity, item, i)) {
                        return;
                    }
                }
            }
        }
    }

    private boolean updateActivityInList(List<StreamItem> comments, UserActivity activity, StreamItem item, int ap) {
        if (EmptyChecks.isEmptyCollection(comments)) {
            return false;
        }

        String id = item.id;
        for (int i = 0; i < comments.size(); i++) {
            StreamItem search = comments.get(i);
            if (search.id != null) {
                if (search.id.equals(id)) {
                    applyActivityUpdate(search, activity, ap);
                    return true;
                }

                if (updateActivityInList(search.comments, activity, item, ap)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Rebuilds the comment text and takes the activity's first image; with no images the old image
     * stays.
     */
    private void applyActivityUpdate(StreamItem mainItem, UserActivity activity, int ap) {
        mainItem.buildCommentText();
        if (!EmptyChecks.isEmptyCollection(activity.images)) {
            Image image = activity.images.get(0);
            mainItem.image = image;
            mainItem.image.isVideo = image.isVideo;
        }
        notifyItemChanged(ap);
    }

    public void setStreamMode(ProfileMode mode) {
        // Read when header holders are created and on every MediaHolder bind; no notify call is
        // made here.
        this.profileMode = mode;
    }

    public void setListMode(int listMode) {
        // getItemViewType reads it, so the caller must refresh the list after changing it.
        this.listMode = listMode;
    }

    /**
     * expandedTextColor is read when ItemHolders are created, so this has to run before they
     * exist. No rebind is triggered, and autoplay is stored without syncVideoPlayback, so an
     * attached manager keeps its old setting until setVideoManager or setAutoplayEnabled runs.
     */
    public void applySettings(UserSettings2 s) {
        ThemeStyle style = s.getStyle();
        if (!style.isThemed()) {
            expandedTextColor = primaryColor;
        } else {
            expandedTextColor = style.getPrimaryColor();
            accentTextColor = style.getButtonTextColor();
            textTint = style.getBackgroundColor();
        }

        if (style.isThemed()) {
            accentTint = style.getHighlightTint();
        }

        autoplayEnabled = style.isPlaybackEnabled();

        interactionDisabled = s.getProfileSettings().isStreamDisabled();
    }

    public void setDisplayMode(StreamMode mode) {
        // inflateMedia reads it at holder creation, so existing holders keep their media layout.
        displayMode = mode;
    }

    public void useSnappedLayout() {
        // Only holders created by createDefaultHolder afterwards use the snapped layout.
        layoutResId = R.layout.view_item_stream_main_snapped;
    }
}
