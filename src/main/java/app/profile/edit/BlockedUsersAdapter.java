/*
 * Lists blocked profiles, showing each one's username and avatar, with an unblock button on every
 * row wired to the base adapter's click listener. The constructor injects the theme manager and
 * image loader that the holders and the binding read. removeItemById removes one profile's row by
 * id and posts an item-removed notification.
 */
package app.profile.edit;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.aiFitness.R;
import de.lorletec.core.model.user.Profile;

import app.country.ThemeManager;
import app.di.Injector;
import app.feed.ImageUrls;
import app.paging.RecyclerAdapterHelper;

import images.GlideUtils;

public class BlockedUsersAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<Profile, BlockedUsersAdapter.BlockedUserViewHolder> {

    ThemeManager listStyle;

    GlideUtils imageLoader;

    private RequestManager glideManager;

    public BlockedUsersAdapter(final Context context) {
        super(R.layout.activity_edit_profile_unblock_list_item);

        glideManager = Glide.with(context);

        // Injection happens in the constructor, before any holder exists, because the holder
        // constructor reads listStyle.
        Injector.injectBlockedUsers(this, context);
    }

    @Override
    public void onBindItem(final BlockedUserViewHolder holder, final int position, final Profile profile) {
        holder.nameView.setText(profile.getUsername());
        // The avatar URL is built from the profile's media, its id and the loader's avatarSize.
        imageLoader.loadImage(glideManager, ImageUrls.getAvatarUrl(profile.getMedia(), profile.getId(), imageLoader.avatarSize), holder.avatarView);
    }

    @Override
    public BlockedUserViewHolder createViewHolderWithView(final View view, final int viewType) {
        return new BlockedUserViewHolder(view);
    }

    public void removeItemById(final String profileId) {
        // Only the first row with a matching id is removed; an id that matches no row changes
        // nothing.
        for (int i = 0; i < items.size(); ++i) {
            if (items.get(i).getId().equals(profileId)) {
                items.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    /**
     * The holder is an inner class rather than static so that it can read the adapter's injected
     * listStyle.
     */
    public class BlockedUserViewHolder extends RecyclerAdapterHelper.BaseViewHolder {
        TextView unblockButton;
        TextView nameView;
        ImageView avatarView;

        public BlockedUserViewHolder(final View view) {
            super(view);

            unblockButton = (TextView) view.findViewById(R.id.unblock);
            nameView = (TextView) view.findViewById(R.id.name);
            avatarView = (ImageView) view.findViewById(R.id.image);

            if (listStyle.isThemed()) {
                unblockButton.setTextColor(listStyle.getPrimaryColor());
            }
            unblockButton.setOnClickListener(createClickListener(this));
        }
    }

    @Override
    public long getItemId(final int position) {
        // Item ids come from the String hashCode of the profile id, so the same profile maps to
        // the same item id across rebinds.
        return items.get(position).getId().hashCode();
    }
}
