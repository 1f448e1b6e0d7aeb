/*
 * Binds feed StreamItems to row views and hands user taps back to a StreamItemListener. Each row's
 * view type is the ordinal of its item's profilePageType. StreamItemHolder shows a post with its
 * text, media, time, like count and comment count. WhatsOnYourMindHolder shows the viewing user's
 * avatar and a compose entry that calls composeListener. Both holders are inner classes that read
 * adapter state when they bind or are tapped: feedMode, the like icons, requestManager and
 * imageLoader, which StreamImageLoaderBinder sets. updateItem replaces an item's mSource by id
 * without changing the list itself.
 */
package app.profile.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.aiFitness.R;
import de.lorletec.core.db.model.CachedProfile;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.model.user.Profile;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.view.ExpandableTextView;

import java.util.Iterator;

import app.di.Injector;
import app.util2.AvatarLoader;
import app.paging.RecyclerAdapterHelper;
import app.profile.card.ProfileCardHelper;
import app.text2.SpanTouchMovement;
import app.util2.EmptyChecks;
import ui.profile.feed.ProfileMode;

public class StreamAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<StreamItem, RecyclerAdapterHelper.GenericViewHolder> {
    /**
     * Package-visible so StreamImageLoaderBinder can assign it; both holders call loadAvatar on it
     * while binding.
     */
    AvatarLoader imageLoader;
    public UserProfile userProfile;
    public Profile profile;
    public ProfileMode feedMode;
    public String title;
    public boolean avatarsVisible = true;
    protected boolean compactMode;
    protected StreamItemListener itemListener;
    protected Drawable likeIconOff;
    protected Drawable likeIconOn;
    protected RequestManager requestManager;
    protected ProfileCardHelper feedFilter;
    protected StreamActions composeListener;
    protected CachedProfile profileRecord;
    protected boolean initialLoad;
    protected boolean loadOnCreate;

    public StreamAdapter(Context context, int headerLayout, boolean loadOnCreate, UserProfile up, Profile p) {
        super(headerLayout);
        // Glide.with(context) ties image requests to that context's lifecycle; the same manager
        // serves avatars and post images.
        this.requestManager = Glide.with(context);
        this.loadOnCreate = loadOnCreate;
        this.userProfile = up;
        this.profile = p;
        // The user's cached profile is the initial record; with loadOnCreate set, load() is called
        // on it right here in the constructor.
        this.profileRecord = up.cachedProfile;
        if (loadOnCreate) {
            this.profileRecord.load();
        }
        this.initialLoad = this.loadOnCreate;
        // Injection runs last, after every field this constructor sets is in place.
        Injector.inject(this, context);
    }

    @Override
    public void onBindItem(RecyclerAdapterHelper.GenericViewHolder holder, int pos, StreamItem item) {
        // Each holder type renders the item through its own bindData.
        holder.bindData(item);
    }

    public void updateItem(StreamItem mSource) {
        // Returns without work on an empty list, a null source or a source without an id.
        if (EmptyChecks.isEmptyCollection(items) || mSource == null || EmptyChecks.isEmptyString(mSource.id)) {
            return;
        }
        Iterator<StreamItem> it = items.iterator();
        while (it.hasNext()) {
            StreamItem item = it.next();
            // Null items and items with empty ids are skipped; the scan stops at the first id
            // match, so later duplicates keep their old mSource.
            if (item != null && !EmptyChecks.isEmptyString(item.id) && item.id.equals(mSource.id)) {
                // Only the matched item's mSource field changes; the item keeps its place, and no
                // change notification is sent from here, so the row shows it on its next bind.
                item.mSource = mSource;
                return;
            }
        }
    }

    public void setProfileModel(CachedProfile model) {
        // Replaces the record without calling load(), unlike the constructor with loadOnCreate.
        this.profileRecord = model;
    }

    @Override
    public long getItemId(int position) {
        StreamItem item;
        // Outside MODE_MY_FEED, position 0 gets the fixed id 0 without reading items.
        if (this.feedMode != ProfileMode.MODE_MY_FEED && position == 0) {
            return 0;
        }
        item = items.get(position);
        if (item != null && item.id != null) {
            // The stable id is the String hash widened to long; the id "abc" gives 96354, and
            // distinct ids can share a hash.
            return item.id.hashCode();
        }
        // -1 is returned for a null item or an item with no id.
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the enum ordinal, so reordering the profilePageType constants changes
        // these numbers.
        return items.get(position).profilePageType.ordinal();
    }

    /**
     * Receives taps from StreamItemHolder; each call carries the tapped view and the holder's
     * item.
     */
    public interface StreamItemListener {
        void onProfileClick(View view, StreamItem item);

        void onImageClick(View view, ImageView imageView, StreamItem item);

        void onCommentClick(View view, StreamItem item);

        void onLikeClick(View view, StreamItem item);

        void onShareClick(View view, StreamItem item);

        /**
         * The adapter itself is passed along with the view and the item.
         */
        void onOptionsClick(StreamAdapter adapter, View view, StreamItem item);
    }

    /**
     * Post row. Its views are looked up in field initializers, which Java runs after super(root,
     * layoutId) returns, so itemView already exists.
     */
    public class StreamItemHolder extends RecyclerAdapterHelper.GenericViewHolder<StreamItem> {
        private final ImageView avatar = itemView.findViewById(R.id.avatar);
        private final ImageView image = itemView.findViewById(R.id.image);
        private final ImageView imagePlay = itemView.findViewById(R.id.image_play);
        private final TextView name = itemView.findViewById(R.id.name);
        private final TextView time = itemView.findViewById(R.id.time);
        private final ExpandableTextView text = itemView.findViewById(R.id.text);
        private final TextView like = itemView.findViewById(R.id.like);
        private final TextView comment = itemView.findViewById(R.id.comment);
        private final TextView share = itemView.findViewById(R.id.share);
        private final TextView commentsCount = itemView.findViewById(R.id.comments_count);
        private final TextView likeCount = itemView.findViewById(R.id.like_count);
        private final ImageView likeIcon = itemView.findViewById(R.id.like_icon);
        private final ImageButton dropdown = itemView.findViewById(R.id.dropdown);
        private final ConstraintLayout root = itemView.findViewById(R.id.root);
        private final View divider = itemView.findViewById(R.id.div);

        /**
         * The parameter root shadows the root field, hence this.root for the whole-row click.
         */
        StreamItemHolder(ViewGroup root, int layoutId) {
            super(root, layoutId);
            // Taps on the name and the avatar both go to onProfileClick.
            name.setOnClickListener(this::onProfileClick);
            avatar.setOnClickListener(this::onProfileClick);
            like.setOnClickListener(this::onLikeClick);
            comment.setOnClickListener(this::onCommentClick);
            share.setOnClickListener(this::onShareClick);
            dropdown.setOnClickListener(this::onDropdownClick);
            this.root.setOnClickListener(this::onRootClick);
        }

        /**
         * Each handler forwards the tap with the item from getItem3(this); itemListener must be
         * set before any tap.
         */
        private void onShareClick(View view) {
            itemListener.onShareClick(view, getItem3(this));
        }

        private void onDropdownClick(View view) {
            itemListener.onOptionsClick(StreamAdapter.this, view, getItem3(this));
        }

        /**
         * A tap anywhere on the row is reported as an image click, with the image view passed
         * along.
         */
        private void onRootClick(View view) {
            itemListener.onImageClick(view, image, getItem3(this));
        }

        private void onProfileClick(View view) {
            // Profile taps are forwarded only in MODE_FEED and are ignored in other modes.
            if (StreamAdapter.this.feedMode == ProfileMode.MODE_FEED) {
                itemListener.onProfileClick(view, getItem3(this));
            }
        }

        private void onLikeClick(View view) {
            itemListener.onLikeClick(view, getItem3(this));
        }

        private void onCommentClick(View view) {
            itemListener.onCommentClick(view, getItem3(this));
        }

        @Override
        public void bindData(StreamItem item) {
            // An empty comment hides the text view. Otherwise commentSpanned is preferred over the
            // plain comment, and only the spanned form gets SpanTouchMovement so its spans react
            // to touch.
            if (EmptyChecks.isEmptyString(item.comment)) {
                text.setVisibility(View.GONE);
            } else {
                text.setVisibility(View.VISIBLE);
                if (item.commentSpanned != null) {
                    text.setExpandedText(item.commentSpanned);
                    text.setMovementMethod(SpanTouchMovement.getInstance());
                } else {
                    text.setExpandedText(item.comment);
                }
            }
            name.setText(item.summary);
            // SpanTouchMovement lets spans inside summary react to touch.
            name.setMovementMethod(SpanTouchMovement.getInstance());
            imageLoader.loadAvatar(requestManager, item.userAvatar, avatar);
            // With no image URL the image is GONE and the play overlay INVISIBLE; with one, Glide
            // loads it and the overlay shows only for video.
            if (EmptyChecks.isEmptyString(item.getImageUrl())) {
                image.setVisibility(View.GONE);
                imagePlay.setVisibility(View.INVISIBLE);
            } else {
                image.setVisibility(View.VISIBLE);
                requestManager.load(item.getImageUrl()).into(image);
                if (item.isVideo()) {
                    imagePlay.setVisibility(View.VISIBLE);
                } else {
                    imagePlay.setVisibility(View.INVISIBLE);
                }
            }
            time.setText(item.date);
            // The count line hides only when commentsShares is empty and there are no likes; with
            // likes but empty commentsShares it stays visible with empty text.
            if (EmptyChecks.isEmptyString(item.commentsShares) && item.likes == 0)
                commentsCount.setVisibility(View.GONE);
            else {
                commentsCount.setVisibility(View.VISIBLE);
                commentsCount.setText(item.commentsShares);
            }
            // Like count and icon hide together at zero likes; otherwise the icon reflects
            // isLiked.
            if (item.likes == 0) {
                likeCount.setVisibility(View.GONE);
                likeIcon.setVisibility(View.GONE);
            } else {
                likeCount.setVisibility(View.VISIBLE);
                likeIcon.setVisibility(View.VISIBLE);
                likeCount.setText(String.valueOf(item.likes));
                likeIcon.setImageDrawable(item.isLiked ? likeIconOn : likeIconOff);
            }
            // MODE_MY_FEED hides the divider and the like, comment and share buttons. Other modes
            // show them, with the like button's left drawable matching isLiked.
            if (StreamAdapter.this.feedMode == ProfileMode.MODE_MY_FEED) {
                divider.setVisibility(View.GONE);
                like.setVisibility(View.GONE);
                comment.setVisibility(View.GONE);
                share.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
                like.setVisibility(View.VISIBLE);
                comment.setVisibility(View.VISIBLE);
                share.setVisibility(View.VISIBLE);
                like.setCompoundDrawablesWithIntrinsicBounds(item.isLiked ? likeIconOn : likeIconOff, null, null, null);
            }
        }
    }

    /**
     * Compose row: a tap on whats_on_your_mind calls composeListener.openAddPhoto().
     */
    public class WhatsOnYourMindHolder extends RecyclerAdapterHelper.GenericViewHolder<StreamItem> {
        private ImageView avatar = itemView.findViewById(R.id.woym_avatar);

        WhatsOnYourMindHolder(ViewGroup root, int layoutId) {
            super(root, layoutId);
            itemView.findViewById(R.id.whats_on_your_mind).setOnClickListener(this::onComposeClicked);
        }

        private void onComposeClicked(View view) {
            composeListener.openAddPhoto();
        }

        @Override
        public void bindData(StreamItem item) {
            // The avatar comes from the adapter's userProfile, not from the item.
            imageLoader.loadAvatar(requestManager, userProfile.avatarUrl, avatar);
        }
    }
}
