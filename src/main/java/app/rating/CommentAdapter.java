/*
 * Renders rating comments for a detail screen on top of the shared stream adapter, using one
 * comment layout for both list and comment rows. Each row shows the star rating, a like label
 * whose text and colour depend on the like count, and like and reply controls that compact mode
 * hides. A press on the rating bar reports the row's item to the listener, and finished comment
 * rendering posts one refresh to the supplied handler. submitComment either edits the current
 * user's existing comment in place or appends a new one.
 */
package app.rating;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import app.feed.DateFormatter;
import app.nav.PreferenceStore;
import app.paging.RecyclerAdapterHelper;
import app.stream.StreamAdapter;
import app.stream.StreamItemType2;
import app.util2.ButtonStyler;
import app.util2.EmptyChecks;

import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.home.model.StreamItem;

import app.callback.UserData;

public class CommentAdapter extends StreamAdapter {
    @SuppressLint({"ClickableViewAccessibility"})
    public class CommentViewHolder extends MediaHolder {
        private final View dot = this.itemView.findViewById(de.aiFitness.R.id.dot);
        private final View dot2 = this.itemView.findViewById(de.aiFitness.R.id.dot2);
        private final RatingBar ratingBar = ((RatingBar) this.itemView.findViewById(de.aiFitness.R.id.rating));
        private final View replyView = this.itemView.findViewById(de.aiFitness.R.id.reply);

        public CommentViewHolder(ViewGroup parent, int layoutResId, StreamItemType2 type) {
            super(parent, layoutResId, type);
            // The listener is checked once, when the holder is built, so holders created while
            // listener is null never report rating-bar presses.
            if (CommentAdapter.this.listener != null) {
                this.ratingBar.setOnTouchListener((v, event) -> handleTouch(v, event));
            }
        }

        private boolean handleTouch(View v, MotionEvent event) {
            // Acts only on ACTION_DOWN. Returning false leaves the event unconsumed, so the
            // RatingBar still handles the touch normally.
            if (event.getAction() != MotionEvent.ACTION_DOWN) {
                return false;
            }
            // The item is whatever getItem3 resolves for this holder; the report goes out on every
            // press, before the RatingBar processes the touch itself.
            CommentAdapter.this.listener.onDismissed(CommentAdapter.this.getItem3(this));
            return false;
        }

        @Override
        protected void onCommentsRendered() {
            if (CommentAdapter.this.handler != null) {
                // Removing before posting leaves at most one pending run of refreshRunnable in the
                // queue, so several rows finishing their comments in quick succession cause one
                // refresh, not one each.
                CommentAdapter.this.handler.removeCallbacks(CommentAdapter.this.refreshRunnable);
                CommentAdapter.this.handler.post(CommentAdapter.this.refreshRunnable);
            }
        }

        @Override
        public void bind(StreamItem item, int position) {
            this.ratingBar.setRating(item.rate);
            // Example: likes = 3 shows likeText followed by " (3)" in activeColor; a count of zero
            // or below shows likeText alone in inactiveColor.
            if (item.likes > 0) {
                this.likeView.setText(CommentAdapter.this.likeText + " (" + item.likes + ")");
                this.likeView.setTextColor(CommentAdapter.this.activeColor);
            } else {
                this.likeView.setText(CommentAdapter.this.likeText);
                this.likeView.setTextColor(CommentAdapter.this.inactiveColor);
            }
            bindContent(item);
            bindComments(item);
            // In compact mode the separators, like and reply controls are all hidden.
            ButtonStyler.setVisible(this.dot, !CommentAdapter.this.compactMode);
            ButtonStyler.setVisible(this.dot2, !CommentAdapter.this.compactMode);
            ButtonStyler.setVisible(this.likeView, !CommentAdapter.this.compactMode);
            ButtonStyler.setVisible(this.replyView, !CommentAdapter.this.compactMode);
        }
    }

    private final Handler handler;
    private final Runnable refreshRunnable;

    public CommentAdapter(Activity a, PreferenceStore prefs, String parentId, StreamListener listener, Runnable refreshRunnable, Handler handler) {
        super(de.aiFitness.R.layout.activity_gym_details_comment_item, a, prefs, listener);
        this.scrollOnExpand = true;
        this.nestedComments = true;
        // parentId is stored in the base field ownProfileId.
        this.ownProfileId = parentId;
        this.refreshRunnable = refreshRunnable;
        this.handler = handler;
    }

    @Override
    public RecyclerAdapterHelper.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // List and comment view types both get a CommentViewHolder built from the comment layout
        // passed to super; every other view type falls through to the base adapter.
        if (viewType == StreamItemType2.TYPE_ITEM_LIST.ordinal()) {
            return new CommentViewHolder(parent, this.layoutResId, StreamItemType2.TYPE_ITEM_LIST);
        }
        if (viewType == StreamItemType2.TYPE_COMMENT.ordinal()) {
            return new CommentViewHolder(parent, this.layoutResId, StreamItemType2.TYPE_COMMENT);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Looks for the first item whose profileId equals the user's profile id; a match gets its
     * comment text, spanned text and rate replaced from the activity, and only that row is
     * redrawn. The loop breaks there, so later items with the same profile id are left alone. With
     * a null or empty list, or no match, a new item filled by fillRating is appended through
     * addItem(comment, false).
     */
    public void submitComment(UserData userData, UserActivity activity, DateFormatter df) {
        boolean applied = false;
        if (!EmptyChecks.isEmptyCollection(this.items)) {
            for (int i = 0; i < this.items.size(); i++) {
                if (userData.getProfileId().equals(this.items.get(i).profileId)) {
                    StreamItem comment = this.items.get(i);
                    String body = activity.getBody();
                    comment.commentSpanned = body;
                    comment.comment = body;
                    comment.rate = activity.getBodyNum();
                    notifyItemChanged(i);
                    applied = true;
                    break;
                }
            }
        }
        if (!applied) {
            StreamItem comment = new StreamItem();
            comment.fillRating(userData, activity, df);
            addItem(comment, false);
        }
    }
}
