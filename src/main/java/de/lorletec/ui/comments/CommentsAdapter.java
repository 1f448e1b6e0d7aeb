/*
 * Shows a list of comments, each with its date, author name, avatar and body, and reports row taps
 * and delete taps to an ActionListener by list position. The constructor injects the date
 * formatter, session and image loader, then looks up the current user's name and avatar once, so
 * every bind of the user's own comments reuses them. setItems sorts newest first and redraws
 * everything, while insertItem and removeItem change single rows. The date view of each row
 * doubles as the delete button, and it is enabled only on comments whose owner id matches the
 * session token.
 */
package de.lorletec.ui.comments;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.makeramen.roundedimageview.RoundedImageView;

import de.aiFitness.R;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;

import app.feed.DateFormatter;
import app.di.Injector;
import images.GlideUtils;
import logging.Logger2;
import app.nav.PreferenceStore;
import app.paging.RecyclerAdapterHelper;
import app.db.store.DbRepository;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CommentsAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<UserActivity, CommentsAdapter.CommentsViewHolderBase> {

    DateFormatter dateFormatter;

    PreferenceStore session;

    GlideUtils imageLoader;

    private RequestManager requestManager;
    private ActionListener listener;
    private final String currentUserId;
    private final String currentUserName;
    private final String currentUserAvatarUrl;

    /**
     * Injector.inject must run first because it fills session, which is read two lines below to
     * get the current user id.
     */
    public CommentsAdapter(Activity activity, ActionListener listener) {
        super(R.layout.view_comment_item);
        Injector.inject(this, activity);
        this.listener = listener;
        requestManager = Glide.with(activity);
        currentUserId = session.getLegacyToken();
        // With no stored profile for the id, the name falls back to the localized "unknown" string
        // and the avatar to null, so the image loader gets a null URL for the user's own rows.
        UserProfile summary = DbRepository.getUserProfileSummary(currentUserId);
        if (summary != null) {
            currentUserName = summary.username;
            currentUserAvatarUrl = summary.avatarUrl;
        } else {
            currentUserName = activity.getString(R.string.unknown);
            currentUserAvatarUrl = null;
        }
    }

    /**
     * The list is kept as given and sorted in place, so the caller's list is reordered too.
     */
    public void setItems(List<UserActivity> items) {
        this.items = items;
        sortByLatestDate();
        notifyDataSetChanged();
    }

    /**
     * The new item goes to index 0 without re-sorting, which matches the newest-first order only
     * if it is the newest comment.
     */
    public void insertItem(UserActivity item) {
      this.items.add(0, item);
      notifyItemInserted(0);
    }

    public interface ActionListener {
        void onItemClick(int position);
        void onDeleteClick(int position);
    }

    /**
     * Comparing o2 to o1 gives descending order; for example, dates of the 1st and the 5th put the
     * 5th first. Any exception, such as a null date, is logged and the pair counts as equal.
     */
    private void sortByLatestDate() {
        Collections.sort(items, new Comparator<UserActivity>() {

            @Override
            public int compare(UserActivity o1, UserActivity o2) {
                try {
                    return o2.getLatestDate().compareTo(o1.getLatestDate());
                } catch (Exception e) {
                    Logger2.log(e);
                }
                return 0;
            }
        });
    }

    /**
     * The lookup uses equals, so the first equal item in the list is the one removed, and its row
     * is animated out.
     */
    public void removeItem(UserActivity item) {
        int position = items.indexOf(item);
        items.remove(position);
        notifyItemRemoved(position);
    }

    public class CommentsViewHolderBase extends RecyclerAdapterHelper.GenericViewHolder<UserActivity> implements View.OnClickListener {

        TextView relatedDateView;

        RoundedImageView avatarView;

        TextView userNameView;

        TextView commentView;

        @Keep
        public CommentsViewHolderBase(View view) {
            super(view);
            relatedDateView = (TextView) view.findViewById(R.id.adapter_comments_tv_related_date);
            avatarView = (RoundedImageView) view.findViewById(R.id.adapter_comments_iv_avatar);
            userNameView = (TextView) view.findViewById(R.id.adapter_comments_tv_user_name);
            commentView = (TextView) view.findViewById(R.id.adapter_comments_tv_comment);
            relatedDateView.setOnClickListener(this);
            view.setOnClickListener(this);
        }

        /**
         * The date view reports a delete and every other click on the row reports an item click.
         * Taps reach the date view only on the user's own comments, because bindData makes it
         * clickable only there.
         */
        @Override
        public void onClick(View v) {
            int pos = getLayoutPosition();
            if (v.getId() != R.id.adapter_comments_tv_related_date) {
                listener.onItemClick(pos);
            } else {
                listener.onDeleteClick(pos);
            }
        }

        @Override
        public void bindData(UserActivity data) {
            // time
            if (data.getLatestDate() != null) {
                relatedDateView.setVisibility(View.VISIBLE);
                relatedDateView.setText(dateFormatter.format(data.getLatestDate()));
            } else {
                relatedDateView.setVisibility(View.GONE);
            }

            // user details
            Profile currentUser = data.getSafeReferences().getOwner();

            String userName;
            String avatarUrl;
            // Own comments get the delete icon and the cached name and avatar. Other comments read
            // both from the owner reference.
            if (data.getOwnerId() != null && data.getOwnerId().equals(currentUserId)) {
                relatedDateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_delete, 0);
                relatedDateView.setClickable(true);

                userName = currentUserName;
                avatarUrl = currentUserAvatarUrl;
            } else {
                relatedDateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                relatedDateView.setClickable(false);

                // A missing owner gives an empty name. An avatar URL that fails to resolve is
                // logged and stays null.
                userName = currentUser != null ? currentUser.getUsername() : "";
                avatarUrl = null;
                if (currentUser != null) {
                    Media thumb = currentUser.getSafeMedia().getThumb();
                    if (thumb != null) {
                        try {
                            avatarUrl = thumb.getAvatarImageUrl();
                        } catch (Exception e) {
                            Logger2.log(e);
                        }
                    }
                }
            }
            userNameView.setText(userName);

            imageLoader.loadImage(requestManager, avatarUrl, avatarView);

            commentView.setText(data.getBody());
        }
    }
}
