/*
 * Lists call members who left, starting with the single peer given to the constructor, and lets
 * the user invite or dismiss each. Both row buttons go through choose, which removes the row,
 * stores it in chosen and passes the button's value to the callback; isEmpty then tells whether
 * any row remains.
 */
package de.obnotro.ui.adapters;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import app.call.Peer;
import app.callback.ValueCallback2;
import app.paging.RecyclerAdapterHelper;
import app.util2.AvatarLoader;
import de.aiFitness.R;

/**
 * Members that left the call, each offered for a new invitation. Choosing an entry removes it, keeps
 * it in chosen and tells the callback 1 (invite again) or 0 (dismissed).
 */
public class ReinviteAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<Peer, ReinviteAdapter.ViewHolder> {

    private final Resources resources;
    private final String roomId;
    private final AvatarLoader avatarLoader;
    private final ValueCallback2<Integer> callback;
    /**
     * The peer most recently removed by choose; null until a button is pressed.
     */
    public Peer chosen;

    public ReinviteAdapter(Resources resources, String roomId, AvatarLoader avatarLoader, Peer peer, ValueCallback2<Integer> callback) {
        super(R.layout.reinvite_item);
        this.resources = resources;
        this.roomId = roomId;
        this.avatarLoader = avatarLoader;
        this.callback = callback;
        items = new ArrayList<>();
        items.add(peer);
    }

    public boolean isEmpty() {
        return isItemsEmpty();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, layoutResId);
    }

    private void choose(ViewHolder holder, int value) {
        // The position is read at click time rather than at bind, since earlier removals shift
        // rows; a holder no longer bound gives -1 and is ignored, as is an index past the list.
        int position = holder.getBindingAdapterPosition();
        if (position < 0 || position >= items.size()) {
            return;
        }
        chosen = items.remove(position);
        // The removal is notified before the callback runs, so the callback already sees the
        // shortened list, for example through isEmpty.
        notifyItemRemoved(position);
        callback.onSuccess(value);
    }

    /**
     * One member: avatar, "name left room" and the invite and dismiss buttons.
     */
    public class ViewHolder extends RecyclerAdapterHelper.GenericViewHolder<Peer> {
        private final ImageView avatarView;
        private final TextView nameView;

        public ViewHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
            avatarView = itemView.findViewById(R.id.reinvite_avatar);
            nameView = itemView.findViewById(R.id.reinvite_name);
            itemView.findViewById(R.id.reinvite_button).setOnClickListener(v -> choose(this, 1));
            itemView.findViewById(R.id.reinvite_dismiss).setOnClickListener(v -> choose(this, 0));
        }

        @Override
        public void bindData(Peer item) {
            if (avatarLoader != null) {
                avatarLoader.load(item.avatarUrl, avatarView);
            }
            // A missing name or room id becomes an empty string, so the formatted text never shows
            // the word null.
            nameView.setText(resources.getString(R.string.reinvite_left, item.name == null ? "" : item.name,
                    roomId == null ? "" : roomId));
            nameView.setVisibility(View.VISIBLE);
        }
    }
}
