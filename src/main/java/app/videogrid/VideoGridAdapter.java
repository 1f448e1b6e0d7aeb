/*
 * Drives a grid of call tiles, one per member, with the local member created as the first item in
 * the constructor. Members are added through addPeer and removed through removeTile. Both keep the
 * layout manager's item count equal to the list and reattach the adapter, so every tile is bound
 * again. Tile size is computed per position from the member count and compact mode, using the
 * largest RecyclerView width and height seen so far. Each view holder owns a SurfaceViewRenderer
 * that is released when recycled and initialised again on the next bind. The holder points the
 * member's video sink at that renderer and forwards button clicks to the CallController when one
 * is present.
 */
package app.videogrid;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.call.Member;
import app.call.Participant;
import app.call.PeerTrack;
import app.controller.CallController;
import app.ids.DrawableIds;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import app.paging.RecyclerAdapterHelper;
import app.rendering.RendererBinder;
import app.res.DrawableLoader;
import app.util2.AvatarLoader;
import app.util2.EmptyChecks;
import app.webrtc.DelegatingVideoSink;

import de.obnotro.ui.VideoGridLayoutManager;

import java.util.ArrayList;

import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoSink;

/**
 * <p>Video grid adapter.</p>
 */
public class VideoGridAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<Member, VideoGridAdapter.VideoViewHolder> {

    /**
     * Shared by every tile's renderer. It is used when a holder is created and again when bind
     * re-initialises a released renderer.
     */
    private EglBase.Context eglContext;
    /**
     * May be null, in which case every click handler and the first-frame callback do nothing.
     */
    private CallController callController;
    private AvatarLoader avatarLoader;

    /**
     * Chooses between the two sizing rules in computeRowHeight and computeColumnWidth, and sets
     * the control strip size in bind.
     */
    private boolean compact;
    /**
     * addPeer puts a participant with this id at the front of the grid.
     */
    private String selfId;
    private String placeholderText;
    /**
     * May be null. When present, its item count is updated on every add and remove.
     */
    private VideoGridLayoutManager videoGridLayoutManager;
    private RecyclerView recyclerView;
    /**
     * Icons are loaded once in the constructor and reused by every holder.
     */
    private Drawable micOnIcon;
    private Drawable micOffIcon;
    private Drawable pinnedIcon;
    private Drawable unpinnedIcon;

    /**
     * The largest RecyclerView width and height seen by createLayoutParams. They only grow, so a
     * view that shrinks keeps the old tile sizes until setCompact resets both to zero.
     */
    private int maxWidth;
    private int maxHeight;

    /**
     * Video grid adapter.
     *
     * @param context context used to load the icons
     * @param placeholder placeholder passed to the members for their display name
     * @param recyclerView recycler view showing the grid
     * @param layoutManager video grid layout manager, may be null
     * @param eglContext egl context
     * @param currentUserId id of the current user
     * @param currentRoomId compared with the current user id to mark the local member
     * @param userId user id of the local member
     * @param displayName display name of the local member
     * @param callController call controller, may be null
     * @param avatarLoader avatar image loader, may be null
     * @param compact true for the compact grid layout
     * @param videoEnabled true when video track is enabled
     * @param audioEnabled true when audio track is enabled
     */
    public VideoGridAdapter(Context context,
                String placeholder,
                RecyclerView recyclerView,
                VideoGridLayoutManager layoutManager,
                EglBase.Context eglContext,
                String currentUserId,
                String currentRoomId,
                String userId,
                String displayName,
                CallController callController,
                AvatarLoader avatarLoader,
                boolean compact,
                boolean videoEnabled,
                boolean audioEnabled) {
        super(LayoutIds.videogrid_tile_item);
        this.eglContext = eglContext;
        this.callController = callController;
        this.avatarLoader = avatarLoader;
        this.compact = compact;
        this.videoGridLayoutManager = layoutManager;
        this.selfId = currentUserId;
        this.placeholderText = placeholder;
        this.recyclerView = recyclerView;
        // Because getItemId returns the position, a tile's id is its index in items.
        setHasStableIds(true);
        items = new ArrayList<>();
        // The local member is the only item before any peer is added. It is flagged showFirst when
        // the room id equals the current user id, and currentRoomId must be non-null for that
        // check.
        Member localMember = new Member(true, userId, displayName);
        localMember.videoEnabled = videoEnabled;
        localMember.audioEnabled = audioEnabled;
        if (currentRoomId.equals(currentUserId)) {
            localMember.showFirst = true;
        }
        items.add(localMember);

        micOnIcon = DrawableLoader.getDrawable(context, DrawableIds.ic_mic_white_24dp);
        micOffIcon = DrawableLoader.getDrawable(context, DrawableIds.ic_mic_off_white_24dp);
        pinnedIcon = DrawableLoader.getDrawable(context, DrawableIds.ic_pinned_svg);
        unpinnedIcon = DrawableLoader.getDrawable(context, DrawableIds.ic_unpin_svg);
    }

    /**
     * Divides the grid height by the row count. In compact mode there is one row for up to 3
     * members and two rows above that. In normal mode a single member gets one row, 2 to 4 members
     * get two rows, and larger counts use half the count rounded up.
     */
    private int computeRowHeight(int gridHeight) {
        int itemCount = getItemCount();
        float itemRows = 1f;
        if (compact) {
            if (itemCount > 3) {
                itemRows = 2f;
            }
        } else if (itemCount != 1) {
            if (itemCount > 1 && itemCount <= 4) {
                itemRows = 2f;
            } else {
                // For example, 5 members give (5 + 1) / 2 = 3 rows, so a 900 px grid yields 300 px
                // rows; 6 members also give 3 rows.
                itemRows = itemCount % 2 != 0 ? (itemCount + 1) / 2f : itemCount / 2f;
            }
        }
        return (int) (gridHeight / itemRows);
    }

    /**
     * Divides the width by the number of columns in the row that holds this position. In compact
     * mode, up to 3 members share one row. With more members and an odd count, the first
     * half-plus-one positions get an extra column: for 5 members, positions 0 to 2 use 3 columns
     * and positions 3 and 4 use 2. An even count uses half the count.
     */
    private int computeColumnWidth(int screenWidth, int position) {
        int itemCount = getItemCount();
        float itemColumns = 2f;
        if (compact) {
            if (itemCount <= 3) {
                itemColumns = itemCount;
            } else if (itemCount % 2 != 0) {
                itemColumns = position <= (itemCount / 2) ? (itemCount / 2) + 1 : (itemCount / 2);
            } else {
                itemColumns = itemCount / 2f;
            }
        } else {
            // Normal mode defaults to two columns. One or two members, or the last member of an
            // odd count, take the full width: with 3 members, positions 0 and 1 are half width and
            // position 2 is full width.
            if (itemCount <= 2 || (itemCount % 2 != 0 && position >= itemCount - 1)) {
                itemColumns = 1f;
            }
        }
        return (int) (screenWidth / itemColumns);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so holders are never shared between positions.
     * onCreateViewHolder reads the view type as the position when it sizes the tile.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Add a new room member in the grid.
     *
     * @param data room member
     * @param audioReceiver member's audio track
     * @param videoReceiver member's video sink
     */
    public void addPeer(Participant data, PeerTrack audioReceiver, VideoSink videoReceiver) {
        // Wraps the participant, its audio track and its video sink into one tile item.
        Member tileItem = new Member(data, audioReceiver, videoReceiver);

        // A participant with the current user's id, or any item already flagged showFirst, is
        // inserted at index 0; all others are appended.
        if (data.userId.equals(selfId)) {
            tileItem.showFirst = true;
        }

        if (tileItem.showFirst) {
            items.add(0, tileItem);
        } else {
            items.add(tileItem);
        }
        // The layout manager keeps its own item count, which is brought in line with items before
        // the adapter is reattached.
        if (videoGridLayoutManager != null) {
            videoGridLayoutManager.setItemCount(items.size());
        }
        // Swapping in the same adapter marks the whole data set as changed and requests a layout,
        // so every tile is bound again and gets layout params for the new member count.
        recyclerView.swapAdapter(this, false);
    }

    /**
     * Create a new video tile item layout params.
     *
     * @param position video tile item position in the list.
     * @return layout params
     */
    public ViewGroup.LayoutParams createLayoutParams(int position) {
        // Sizes use the largest dimensions seen so far, so a RecyclerView that reports 0 before
        // its first layout does not shrink the tiles.
        maxWidth = Math.max(maxWidth, recyclerView.getWidth());
        maxHeight = Math.max(maxHeight, recyclerView.getHeight());
        int columnWidth = computeColumnWidth(maxWidth, position);
        int rowHeight = computeRowHeight(maxHeight);
        // The result depends on the current item count, so params created before an add or remove
        // no longer match until the next bind.
        return new GridLayoutManager.LayoutParams(columnWidth, rowHeight);
    }

    /**
     * Get the current pinned video receiver.
     *
     * @return current pinned video receiver, or null if there is no pinned video receiver
     */
    public DelegatingVideoSink getPinnedRenderer() {
        // Returns the sink of the first pinned item in list order; that sink may itself be null.
        DelegatingVideoSink videoReceiver = null;
        for (Member item : items) {
            if (item.pinned) {
                videoReceiver = item.videoSink;
                break;
            }
        }
        return videoReceiver;
    }

    /**
     * Number of remote members in the grid (every tile but the local one).
     */
    public int getPeerCount() {
        int count = 0;
        for (Member item : items) {
            if (!item.isMe) {
                count++;
            }
        }
        return count;
    }

    /**
     * Reset all items and attach this adapter again.
     */
    public void reset() {
        // Unlike resetAll, this also reattaches the adapter, so every tile is rebound after its
        // item is reset.
        for (Member item : items) {
            item.reset();
        }
        recyclerView.swapAdapter(this, false);
    }

    /**
     * Get room member with the specified user id.
     *
     * @param userId user id
     * @return room member, or null if not found
     */
    public Member findTileById(String userId) {
        Member foundItem = null;
        // A null or empty list gives null, and otherwise the first item with an equal user id
        // wins.
        if (!EmptyChecks.isEmptyCollection(items)) {
            for (Member item : items) {
                if (item.userId.equals(userId)) {
                    foundItem = item;
                    break;
                }
            }
        }
        return foundItem;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is the RecyclerView itself. Because getItemViewType returns the position,
        // viewType is the position of the tile being created, and it sizes the layout manager's
        // item params.
        RecyclerView.LayoutManager layoutManager = ((RecyclerView) parent).getLayoutManager();
        if (layoutManager instanceof VideoGridLayoutManager) {
            ((VideoGridLayoutManager) layoutManager).setItemLayoutParams(createLayoutParams(viewType));
        }
        return new VideoViewHolder(parent, layoutResId);
    }

    @Override
    public void onViewRecycled(VideoViewHolder holder) {
        // Frees the renderer when its tile is recycled; the flag tells bind to initialise the
        // renderer again before the holder is reused.
        holder.renderer.release();
        holder.rendererReleased = true;
    }

    /**
     * Reset items.
     */
    public void resetAll() {
        // Resets each item without notifying the RecyclerView or reattaching the adapter.
        for (Member item : items) {
            item.reset();
        }
    }

    /**
     * Remove room member from the list.
     *
     * @param userId room member user id
     */
    public void removeTile(String userId) {
        // Only the first item with a matching user id is removed and reset, and no match leaves
        // the grid unchanged. userId must be non-null, since it is the receiver of equals.
        for (int i = 0; i < items.size(); i++) {
            if (userId.equals(items.get(i).userId)) {
                items.remove(i).reset();

                if (videoGridLayoutManager != null) {
                    // getItemCount already reflects the removal at this point.
                    videoGridLayoutManager.setItemCount(getItemCount());
                }
                recyclerView.swapAdapter(this, false);
                break;
            }
        }
    }

    /**
     * Set compact mode.
     *
     * @param compact true for the compact grid layout
     */
    public void setCompact(boolean compact) {
        // Clearing the maxima lets createLayoutParams take the current RecyclerView size again on
        // the next bind, because the grid shape changes with the mode.
        this.compact = compact;
        // Reset max width and height.
        maxWidth = 0;
        maxHeight = 0;
        notifyDataSetChanged();
    }

    /**
     * Update member tile item.
     *
     * @param userId user id
     * @param videoEnabled true when video track is enabled.
     * @param audioEnabled true when audio track is enabled.
     */
    public void updateTile(String userId, Boolean videoEnabled, Boolean audioEnabled) {
        // A null videoEnabled or audioEnabled leaves that flag alone. Only the first tile with a
        // matching id is examined, and it is redrawn only if a flag actually changed.
        if (items != null) {
            boolean hasChanged = false;
            for (int index = 0; index < items.size(); index++) {
                Member tileItem = items.get(index);
                if (tileItem.userId.equals(userId)) {
                    // The Boolean is unboxed for the comparison, which the null check before it
                    // allows.
                    if (audioEnabled != null && tileItem.audioEnabled != audioEnabled) {
                        tileItem.audioEnabled = audioEnabled;
                        hasChanged = true;
                    }

                    if (videoEnabled != null && tileItem.videoEnabled != videoEnabled) {
                        tileItem.videoEnabled = videoEnabled;
                        hasChanged = true;
                    }

                    if (hasChanged) {
                        notifyItemChanged(index);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Video tile item view holder.
     */
    public class VideoViewHolder extends RecyclerAdapterHelper.GenericViewHolder<Member> {
        /**
         * Handed to the bound member through item.renderer and set as the target of the member's
         * video sink.
         */
        private SurfaceViewRenderer renderer;
        private RendererCommon.RendererEvents rendererEvents;
        /**
         * Set to true by onViewRecycled after releasing the renderer; bind initialises the
         * renderer again and clears the flag.
         */
        private boolean rendererReleased;
        private TextView nameView;
        private ImageView avatarView;
        private ImageView audioToggle;
        private ImageView pinToggle;
        private ImageView videoToggle;
        private ImageView fullscreenButton;
        private ImageView removeButton;
        private View tileContainer;

        /**
         * Video tile item view holder constructor.
         *
         * @param parent view holder parent
         * @param layoutResId layout resource identifier
         */
        public VideoViewHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
            this.renderer = itemView.findViewById(ViewIds.renderer_view);
            this.nameView = itemView.findViewById(ViewIds.name_view);
            this.avatarView = itemView.findViewById(ViewIds.avatar_view);
            this.audioToggle = itemView.findViewById(ViewIds.audio_toggle_button);
            this.pinToggle = itemView.findViewById(ViewIds.pin_toggle_button);
            this.videoToggle = itemView.findViewById(ViewIds.video_toggle_button);
            this.tileContainer = itemView.findViewById(ViewIds.tile_container);
            this.fullscreenButton = itemView.findViewById(ViewIds.fullscreen_toggle_button);
            this.removeButton = itemView.findViewById(ViewIds.remove_button);

            // Frame callbacks come from the renderer. The avatar change is posted to the avatar
            // view so that it runs on the UI thread.
            this.rendererEvents = new RendererCommon.RendererEvents() {
                @Override
                public void onFirstFrameRendered() {
                    // Notify the controller and sync the avatar visibility with the video state.
                    if (callController != null) {
                        callController.onFirstFrame();

                        // The avatar should be hidden only when the bound member has video
                        // enabled; a holder without an item shows it.
                        Member tileItem = getItem3(VideoViewHolder.this);
                        int avatarVisibility = tileItem != null && tileItem.videoEnabled ? View.GONE : View.VISIBLE;
                        if (avatarView != null && avatarView.getVisibility() != avatarVisibility) {
                            avatarView.post(() -> updateAvatarVisibility());
                        }
                    }
                }

                private void updateAvatarVisibility() {
                    // Recomputes the target visibility when the posted task runs, because the item
                    // or its video flag may have changed since the frame arrived.
                    Member tileItem = getItem3(VideoViewHolder.this);
                    int avatarVisibility = tileItem != null && tileItem.videoEnabled ? View.GONE : View.VISIBLE;
                    if (avatarView != null && avatarView.getVisibility() != avatarVisibility) {
                        avatarView.setVisibility(avatarVisibility);
                    }
                }

                @Override
                public void onFrameResolutionChanged(int width, int height, int rotation) {
                }
            };
            // Initialises the renderer once per holder with this adapter's EGL context and the
            // events above; bind repeats this after a recycle.
            RendererBinder.initRenderer(this.renderer, eglContext, false, this.rendererEvents);

            renderer.setOnClickListener(createClickListener(this));

            this.removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each control handler returns at once when no controller was supplied,
                    // leaving the flags and icons unchanged.
                    if (callController == null) {
                        return;
                    }

                    Member tileItem = getItem3(VideoViewHolder.this);
                    callController.removeMember(tileItem.userId);
                }
            });

            this.fullscreenButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callController == null) {
                        return;
                    }

                    callController.toggleFullscreen();
                }
            });

            this.videoToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callController == null) {
                        return;
                    }
                    callController.onVideoToggleClicked();
                }
            });

            pinToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callController == null) {
                        return;
                    }

                    Member tileItem = getItem3(VideoViewHolder.this);
                    // Only a pinned tile reacts. Its video flag is flipped locally and reported to
                    // the controller, and the pin icon and avatar are updated at once, without a
                    // rebind.
                    if (tileItem != null && tileItem.pinned) {
                        tileItem.videoEnabled = !tileItem.videoEnabled;

                        callController.onVideoStateChanged(tileItem);

                        if (tileItem.videoEnabled) {
                            pinToggle.setImageDrawable(pinnedIcon);
                            avatarView.setVisibility(View.GONE);
                        } else {
                            // As in bind, the avatar image is loaded only when video turns off.
                            if (avatarLoader != null) {
                                avatarLoader.load(tileItem.avatarUrl, avatarView);
                            }
                            pinToggle.setImageDrawable(unpinnedIcon);
                            avatarView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });

            audioToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callController == null) {
                        return;
                    }

                    // The audio toggle works on any tile, pinned or not, flipping the audio flag
                    // and its icon at once.
                    Member tileItem = getItem3(VideoViewHolder.this);
                    if (tileItem != null) {
                        tileItem.audioEnabled = !tileItem.audioEnabled;

                        callController.onAudioStateChanged(tileItem);

                        if (tileItem.audioEnabled) {
                            audioToggle.setImageDrawable(micOnIcon);
                        } else {
                            audioToggle.setImageDrawable(micOffIcon);
                        }
                    }
                }
            });
        }

        @Override
        public void bind(Member item, int position) {
            // Layout params are recomputed at every bind, because tile sizes depend on the member
            // count and the position at that moment.
            itemView.setLayoutParams(createLayoutParams(position));

            // Pinned tiles show the video, pin and fullscreen controls and hide the remove button,
            // and the audio toggle moves into the control strip beside the fullscreen button.
            // Unpinned tiles do the reverse.
            if (item.pinned) {
                removeButton.setVisibility(View.GONE);
                videoToggle.setVisibility(View.VISIBLE);
                pinToggle.setVisibility(View.VISIBLE);
                fullscreenButton.setVisibility(View.VISIBLE);
                ConstraintLayout.LayoutParams audioToggleLayoutParams = (ConstraintLayout.LayoutParams) audioToggle.getLayoutParams();
                // A value of -1 clears a constraint. Both branches write the same nine
                // audio-toggle fields, so whichever state a holder was bound with before is fully
                // overwritten.
                audioToggleLayoutParams.bottomToTop = -1;
                audioToggleLayoutParams.endToStart = -1;
                audioToggleLayoutParams.startToEnd = ViewIds.fullscreen_toggle_button;
                audioToggleLayoutParams.topToTop = ViewIds.tile_container;
                audioToggleLayoutParams.bottomToBottom = ViewIds.tile_container;
                audioToggleLayoutParams.endToEnd = ViewIds.tile_container;
                audioToggleLayoutParams.dimensionRatio = null;
                audioToggleLayoutParams.matchConstraintPercentWidth = 1.0f;
                // A default width of 0 means spread. The unpinned branch uses 2, which means
                // percent, together with a 10% width and a 1:1 ratio.
                audioToggleLayoutParams.matchConstraintDefaultWidth = 0;
                audioToggle.setLayoutParams(audioToggleLayoutParams);
                audioToggle.setBackground(null);

                // The control strip's percent size depends on compact mode: 30% wide by 8% high
                // when compact, 37.5% by 6% otherwise. The params are reassigned only when a value
                // differs, which avoids an extra layout pass.
                boolean needRelayout = false;
                ConstraintLayout.LayoutParams tileLayoutParams = (ConstraintLayout.LayoutParams) tileContainer.getLayoutParams();
                if (compact) {
                    if (tileLayoutParams.matchConstraintPercentHeight != 0.08f) {
                        tileLayoutParams.matchConstraintPercentHeight = 0.08f;
                        needRelayout = true;
                    }
                    if (tileLayoutParams.matchConstraintPercentWidth != 0.3f) {
                        tileLayoutParams.matchConstraintPercentWidth = 0.3f;
                        needRelayout = true;
                    }
                } else {
                    if (tileLayoutParams.matchConstraintPercentHeight != 0.06f) {
                        tileLayoutParams.matchConstraintPercentHeight = 0.06f;
                        needRelayout = true;
                    }
                    if (tileLayoutParams.matchConstraintPercentWidth != 0.375f) {
                        tileLayoutParams.matchConstraintPercentWidth = 0.375f;
                        needRelayout = true;
                    }
                }

                if (needRelayout) {
                    tileContainer.setLayoutParams(tileLayoutParams);
                }
                tileContainer.setVisibility(View.VISIBLE);
            } else {
                removeButton.setVisibility(View.VISIBLE);
                videoToggle.setVisibility(View.GONE);
                pinToggle.setVisibility(View.GONE);
                fullscreenButton.setVisibility(View.GONE);
                ConstraintLayout.LayoutParams audioToggleLayoutParams = (ConstraintLayout.LayoutParams) audioToggle.getLayoutParams();
                // The audio toggle is anchored to the audio anchor view, ending before it and
                // sitting above it.
                audioToggleLayoutParams.endToStart = audioToggleLayoutParams.bottomToTop = ViewIds.audio_anchor_view;
                audioToggleLayoutParams.startToEnd = -1;
                audioToggleLayoutParams.topToTop = -1;
                audioToggleLayoutParams.bottomToBottom = -1;
                audioToggleLayoutParams.endToEnd = -1;
                audioToggleLayoutParams.matchConstraintPercentWidth = 0.1f;
                audioToggleLayoutParams.dimensionRatio = "1";
                audioToggleLayoutParams.matchConstraintDefaultWidth = 2;
                audioToggle.setLayoutParams(audioToggleLayoutParams);
                audioToggle.setBackgroundResource(DrawableIds.audio_toggle_bg);
                tileContainer.setVisibility(View.GONE);
            }

            // The tag lets the item view be matched to its member by user id.
            itemView.setTag(item.userId);
            nameView.setText(item.getDisplayName(placeholderText));
            if (item.audioEnabled) {
                audioToggle.setImageDrawable(micOnIcon);
            } else {
                audioToggle.setImageDrawable(micOffIcon);
            }

            // The avatar is loaded and shown only while video is off. On pinned tiles the pin icon
            // follows the video state.
            if (item.videoEnabled) {
                if (item.pinned) {
                    pinToggle.setImageDrawable(pinnedIcon);
                }
                avatarView.setVisibility(View.GONE);
            } else {
                if (avatarLoader != null) {
                    avatarLoader.load(item.avatarUrl, avatarView);
                }
                if (item.pinned) {
                    pinToggle.setImageDrawable(unpinnedIcon);
                }
                avatarView.setVisibility(View.VISIBLE);
            }

            // A recycled holder's renderer was released in onViewRecycled and must be initialised
            // before frames are sent to it again.
            if (rendererReleased) {
                RendererBinder.initRenderer(renderer, eglContext, false, rendererEvents);
                rendererReleased = false;
            }
            // The member keeps a reference to the renderer that currently shows it, even when it
            // has no video sink to attach.
            item.renderer = renderer;
            if (item.videoSink == null) {
                return;
            }
            // Points the member's sink at this holder's renderer, so that member's frames draw in
            // this tile.
            item.videoSink.setTarget(renderer);
        }
    }
}
