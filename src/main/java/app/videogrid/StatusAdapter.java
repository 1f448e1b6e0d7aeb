/*
 * Shows a list of peers, each with an avatar, a name, a description and a spinner that runs while
 * the peer's status is PENDING. addStatus keeps new entries at the top. A pending peer is inserted
 * at index 0. A later non-pending peer with the same description overwrites the status of the
 * matching pending rows instead of adding a row. Each change is reported to the RecyclerView with
 * the narrowest notify call, and the view holder rebinds its views from the Peer fields.
 */
package app.videogrid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import app.call.Peer;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import app.paging.RecyclerAdapterHelper;
import app.util2.AvatarLoader;

/**
 * Status adapter.
 */
public class StatusAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<Peer, StatusAdapter.StatusViewHolder> {

    /**
     * Used by the inner view holder, which reads it from this outer instance while binding.
     */
    private final AvatarLoader avatarLoader;

    /**
     * Status adapter.
     *
     * @param avatarLoader avatar loader
     */
    public StatusAdapter(AvatarLoader avatarLoader) {
        super(LayoutIds.videogrid_status_item);
        this.avatarLoader = avatarLoader;
    }

    /**
     * Adds a status, or updates the pending statuses with the same description.
     */
    public void addStatus(Peer data) {
        // The first call creates the list and refreshes the whole set, since there were no rows
        // before. The first peer is stored whatever its status.
        if (items == null) {
            items = new ArrayList<>();
            items.add(data);
            notifyDataSetChanged();
        } else if("PENDING".equals(data.status)) {
            items.add(0, data);
            notifyItemInserted(0);
        } else {

            // Every pending row with an equal description is updated, not only the first, and only
            // its status field is copied. For example, two pending rows described "call A" plus an
            // incoming non-pending "call A" leave both rows with the new status.
            boolean found = false;
            for (int i=0; i<items.size(); i++) {
                Peer status = items.get(i);
                if ("PENDING".equals(status.status) && status.description.equals(data.description)) {
                    status.status = data.status;
                    notifyItemChanged(i);
                    found = true;
                }
            }
            // With no pending match, the peer is treated as new and shown at the top, like a
            // pending one.
            if (!found){
                items.add(0, data);
                notifyItemInserted(0);
            }
        }
    }

    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // layoutResId is the layout that was passed to the base constructor.
        return new StatusViewHolder(parent, layoutResId);
    }

    /**
     * Status view holder.
     */
    public class StatusViewHolder extends RecyclerAdapterHelper.GenericViewHolder<Peer> {

        private ImageView avatarView;
        private TextView titleView;
        private TextView subtitleView;
        private ProgressBar progressBar;

        /**
         * Status view holder constructor.
         *
         * @param parent view holder parent
         * @param layoutResId layout resource identifier
         */
        public StatusViewHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
            this.avatarView = itemView.findViewById(ViewIds.status_avatar_view);
            this.titleView = itemView.findViewById(ViewIds.name_view);
            this.subtitleView = itemView.findViewById(ViewIds.status_view);
            this.progressBar = itemView.findViewById(ViewIds.loading_view);
        }

        @Override
        public void bindData(Peer item) {
            avatarLoader.load(item.avatarUrl, avatarView);
            titleView.setText(item.name);
            subtitleView.setText(item.description);

            // The spinner is visible only for PENDING; any other status, null included, hides it.
            if ("PENDING".equals(item.status)) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }
    }
}
