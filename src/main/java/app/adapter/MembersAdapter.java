/*
 * Shows SimpleProfile items as rows backed by data-bound holders from the shared quick-adapter
 * helper. Each holder registers its click handling once, in its constructor, and then gets its
 * row's item through bindData.
 */
package app.adapter;

import de.lorletec.api.modelnoproguard.profile.SimpleProfile;
import de.lorletec.databinding.ActivityGymTabCommunityMembersItemBinding;

import app.util2.EmptyChecks;

import app.paging.RecyclerAdapterHelper;

import androidx.annotation.Keep;

public class MembersAdapter extends RecyclerAdapterHelper.BindingQuickAdapter<SimpleProfile, MembersAdapter.MemberViewHolder> {

    public class MemberViewHolder extends DataBindingViewHolder<ActivityGymTabCommunityMembersItemBinding, SimpleProfile> {

        @Keep
        public MemberViewHolder(ActivityGymTabCommunityMembersItemBinding b) {
            super(b);
            bindClickListener(this);
        }

        @Override
        public void bindData(SimpleProfile item) {
            if (!EmptyChecks.isEmptyString(item._id)) {
                throw null;
            }
        }

    }
}
