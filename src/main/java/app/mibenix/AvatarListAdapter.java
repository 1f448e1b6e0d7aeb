/*
 * Shows a row of overlapping user avatars, capped at nine pictures plus a trailing "+N" counter
 * cell. Avatars arrive in two ways: as ready AvatarItem lists through addAvatars, or as
 * UserActivity records through addActivity and addActivities, which turn each activity's owner
 * into an item. Both paths share ownerIds, so an owner is listed once however many calls add it.
 * getItemCount and getItemViewType decide the visible window and which slot becomes the counter,
 * onCreateViewHolder picks the layout for that type, and onBindItem fills it.
 */
package app.mibenix;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;

import de.aiFitness.R;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.model.vacation.VacationProfile;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.di.Injector;
import app.feed.ImageUrls;
import images.GlideUtils;
import app.paging.RecyclerAdapterHelper;
import app.util2.AppUtils;
import app.util2.EmptyChecks;

public class AvatarListAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<AvatarListAdapter.AvatarItem, RecyclerAdapterHelper.BaseViewHolder> {

    public static class CounterViewHolder extends RecyclerAdapterHelper.BaseViewHolder {
        private final TextView counterView;
        /**
         * Static accessor so onBindItem can reach the counter label after casting the holder.
         */
        static TextView getCounter(CounterViewHolder holder) {
            return holder.counterView;
        }

        public CounterViewHolder(ViewGroup parent, int layout) {
            super(parent, layout);
            counterView = itemView.findViewById(R.id.counter);
        }
    }

    public static class AvatarViewHolder extends RecyclerAdapterHelper.BaseViewHolder {
        public AvatarViewHolder(ViewGroup parent, int layout) {
            super(parent, layout);
        }
    }

    /**
     * One avatar entry; its id is the key checked against ownerIds.
     */
    public static class AvatarItem {
        public String id;
        public String avatarUrl;
        public String username;

        public AvatarItem(String id, String avatarUrl, String username) {
            this.id = id;
            this.avatarUrl = avatarUrl;
            this.username = username;
        }

        /**
         * Copies profileId, avatarUrl and username from a VacationProfile.
         */
        public AvatarItem(VacationProfile profile) {
            this.id = profile.profileId;
            this.avatarUrl = profile.avatarUrl;
            this.username = profile.username;
        }
    }

    /**
     * Ids of owners already in items, checked before each add so duplicates are dropped; when it
     * is empty, the next addAvatars replaces the list.
     */
    private final HashSet<String> ownerIds = new HashSet<>();
    /**
     * Number of avatar cells; the slot right after them, position 9, is the counter.
     */
    private final int maxVisibleCount = 9;
    private final RequestManager requestManager;
    private final int avatarSize;
    /**
     * 10dp converted to pixels in the constructor, used as a negative start margin so avatars
     * overlap.
     */
    private final int overlapOffset;

    /**
     * Package-private so AvatarListAdapterInjector can assign it; onBindItem calls it, so it has
     * to be set before any bind.
     */
    GlideUtils imageLoader;

    public AvatarListAdapter(Context context, int avatarSize) {
        super(R.layout.view_search_item_avatar);
        items = new ArrayList<>();
        Injector.inject(this, context);
        this.requestManager = com.bumptech.glide.Glide.with(context);
        this.avatarSize = avatarSize;
        this.overlapOffset = AppUtils.dpToPixelsFromContext(context, 10);
    }

    @Override
    public RecyclerAdapterHelper.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 comes from getItemViewType for positions at or beyond maxVisibleCount, and gets
        // the counter layout.
        if (viewType == 2) {
            return new CounterViewHolder(parent, R.layout.view_search_item_avatar_last);
        }
        return new AvatarViewHolder(parent, R.layout.view_search_item_avatar);
    }

    /**
     * Wraps a single activity in a one-element list so it goes through the same filtering as
     * addActivities.
     */
    public void addActivity(UserActivity ua) {
        List<UserActivity> activities = new ArrayList<>(1);
        activities.add(ua);
        addActivities(activities);
    }

    @Override
    public void onBindItem(RecyclerAdapterHelper.BaseViewHolder viewHolder, int position, AvatarItem item) {
        int type = getItemViewType(position);
        if (type == 2) {
            // last cell shows how many avatars are not displayed
            TextView counterText = CounterViewHolder.getCounter((CounterViewHolder) viewHolder);
            // Example: 15 items give getItemCount 10, with avatars at 0 to 8 and this cell at 9
            // showing 15 - 9 = "+6"; with exactly 10 items it shows "+1".
            final int someCount = items.size() - maxVisibleCount;
            counterText.setText("+" + someCount);
            return;
        }

        // avatars overlap each other except the first one
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewHolder.itemView.findViewById(R.id.root).getLayoutParams();
        // Set on every bind because holders are reused, so a holder that once had -overlapOffset
        // must get 0 again at position 0.
        params.setMarginStart(position == 0 ? 0 : -overlapOffset);

        final ImageView imgView = viewHolder.itemView.findViewById(R.id.avatar);
        imageLoader.loadImage(requestManager, item.avatarUrl, imgView);
    }

    public void addAvatars(ArrayList<AvatarItem> avatarItems) {
        if (EmptyChecks.isEmptyCollection(avatarItems)) {
            return;
        }

        // With no known ids, the incoming list becomes the adapter's list directly and all its ids
        // are recorded.
        if (ownerIds.isEmpty()) {
            this.items = avatarItems;
            for (AvatarItem e : avatarItems) {
                ownerIds.add(e.id);
            }
            notifyDataSetChanged();
            return;
        }

        // Otherwise only unseen ids are appended, and the adapter is refreshed only if at least
        // one was added.
        boolean changed = false;
        for (AvatarItem e : avatarItems) {
            if (!ownerIds.contains(e.id)) {
                items.add(e);
                ownerIds.add(e.id);
                changed = true;
            }
        }

        if (changed) {
            notifyDataSetChanged();
        }
    }

    public void addActivities(List<UserActivity> activities) {
        if (EmptyChecks.isEmptyCollection(activities)) {
            return;
        }
        for (UserActivity ua : activities) {
            String id = ua.getOwnerId();
            // Skips activities with no owner id or an owner already shown; the next check skips
            // those with no owner reference.
            if (EmptyChecks.isEmptyString(id) || ownerIds.contains(id)) {
                continue;
            }
            if (ua.getSafeReferences().getOwner() == null) {
                continue;
            }

            // The image URL is built from the owner's media and id at the avatarSize given to the
            // constructor.
            final String url = ImageUrls.getImageUrl(ua.getSafeReferences().getOwner().getMedia(), id, avatarSize);

            ownerIds.add(id);

            AvatarItem a = new AvatarItem(id, url, ua.getSafeReferences().getOwner().getUsername());
            items.add(a);
        }

        // Refreshes after the loop even when every activity was skipped.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (items == null) return 0;
        // Example: 25 items are capped at 10 rows, nine avatars plus the counter.
        if (items.size() > maxVisibleCount + 1) {
            return maxVisibleCount + 1;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= maxVisibleCount) {
            return 2;
        }
        return 1;
    }

    @Override
    public void clearItems() {
        // Clearing the ids together with the items lets the next addAvatars take the replace
        // branch again.
        ownerIds.clear();
        items.clear();
    }
}
