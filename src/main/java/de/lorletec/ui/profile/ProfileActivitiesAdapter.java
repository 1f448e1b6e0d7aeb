/*
 * Binds profiles into rows showing name, avatar and a member button, and keeps each row's follow
 * state in step with the signed-in user. That identity is read once from
 * userSession.getLegacyToken() and compared with profile ids and follower lists. setFollowing
 * edits a profile's followers and redraws its row, and bind then calls updateFollowState, which
 * reads them. Clicks on the button pass the row's profile to ProfileClickListener in every mode;
 * in TRAIN2GETHER mode it shows a close icon, otherwise follow or unfollow icons.
 */
package de.lorletec.ui.profile;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.aiFitness.R;
import de.lorletec.core.model.user.Profile;

import app.di.Injector;

import images.GlideUtils;

import java.util.List;

import app.nav.PreferenceStore;

import app.paging.RecyclerAdapterHelper;

import app.util2.EmptyChecks;

public class ProfileActivitiesAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<Profile, ProfileActivitiesAdapter.ViewHolder> {

    PreferenceStore userSession;
    GlideUtils imageLoader;

    private final String currentUserId;
    private RequestManager requestManager;
    private int avatarSize;
    private ProfilesActivity.ListStrategy mode;

    private final ProfileClickListener clickListener;

    public ProfileActivitiesAdapter(Activity context, ProfileClickListener clickListener, List<Profile> items, ProfilesActivity.ListStrategy mode, int avatarSize) {
        super(R.layout.view_profile_activities_item);
        // Injection must come first, since userSession is read below and imageLoader is used in
        // bind.
        Injector.inject(this, context);

        this.avatarSize = avatarSize;
        this.mode = mode;
        this.clickListener = clickListener;
        // The caller's list is kept by reference, so removals made by this adapter also change
        // that list.
        this.items = items;
        // Read once here; the value stays fixed for the adapter's lifetime.
        currentUserId = userSession.getLegacyToken();
        requestManager = Glide.with(context);
    }

    /**
     * Removes only the first profile whose profile_onboarding equals id and notifies that single
     * position; a null or empty id is ignored.
     */
    public void removeOnboardingProfile(String id) {
        if (EmptyChecks.isEmptyString(id)) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (id.equals(items.get(i).profile_onboarding)) {
                items.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    /**
     * Changes the followers of the first profile with this id. The row is
     * redrawn only when membership actually changes, so repeating a call has no further effect.
     */
    public void setFollowing(String profileId, boolean following) {
        for (int i = 0; i < items.size(); i++) {
            Profile p = items.get(i);
            if (p.getId().equals(profileId)) {
                // Setting the returned list back on the profile makes the profile hold the same
                // list that is edited below.
                List<String> followers = p.getSafeFollowers();
                p.setFollowers(followers);
                if (following) {
                    if (!followers.contains(currentUserId)) {
                        followers.add(currentUserId);
                        notifyItemChanged(i);
                    }
                } else {
                    if (followers.contains(currentUserId)) {
                        followers.remove(currentUserId);
                        notifyItemChanged(i);
                    }
                }
                break;
            }
        }
    }

    public interface ProfileClickListener {
        void onProfileClick(Profile profile);
    }

    public class ViewHolder extends RecyclerAdapterHelper.GenericViewHolder<Profile> {

        private final TextView userNameView;
        private final ImageView avatarView;
        private final ImageView memberButton;

        @Keep
        public ViewHolder(View view) {
            super(view);

            userNameView = (TextView) view.findViewById(R.id.adapter_profile_activities_tv_user_name);
            avatarView = (ImageView) view.findViewById(R.id.adapter_profile_activities_iv_avatar);
            memberButton = (ImageView) view.findViewById(R.id.adapter_profile_activities_iv_member);
            bindClickListener(this);

            if (memberButton != null) {
                memberButton.setOnClickListener(this::onMemberClick);
            }
            // In TRAIN2GETHER mode the close icon is set once here; updateFollowState then only
            // sets the button's description.
            if (ProfilesActivity.ListStrategy.TRAIN2GETHER.equals(mode)) {
                memberButton.setImageResource(R.drawable.ic_close);
            }
        }

        private void onMemberClick(View v) {
            if (clickListener != null) {
                // The profile is fetched at click time with getItem3; when none is returned the
                // click is ignored.
                Profile profile = getItem3(this);
                if (profile == null) {
                    return;
                }
                clickListener.onProfileClick(profile);
            }
        }

        @Override
        public void bind(Profile profile, int position) {
            userNameView.setText(profile.getUsername());
            imageLoader.loadImage(requestManager, profile.getAvatar(avatarSize), avatarView);
            updateFollowState(profile);
        }

        /**
         * Hides the button on the user's own profile, otherwise shows the unfollow icon when
         * currentUserId is among the followers and the follow icon when not. Example: followers a
         * and b with currentUserId b shows ic_social_person_added.
         */
        public void updateFollowState(Profile profile) {
            if (memberButton == null) {
                return;
            }
            if (ProfilesActivity.ListStrategy.TRAIN2GETHER.equals(mode)) {
                memberButton.setContentDescription(memberButton.getContext().getString(R.string.remove));
            } else {
                if (profile.getId().equals(currentUserId)) {
                    memberButton.setVisibility(View.GONE);
                } else {
                    memberButton.setVisibility(View.VISIBLE);
                    if (profile.getSafeFollowers().contains(currentUserId)) {
                        memberButton.setContentDescription(memberButton.getContext().getString(R.string.unfollow));
                        memberButton.setImageResource(R.drawable.ic_social_person_added);
                    } else {
                        memberButton.setContentDescription(memberButton.getContext().getString(R.string.follow));
                        memberButton.setImageResource(R.drawable.ic_social_person_add);
                    }
                }
            }
        }
    }
}
