package app.profile.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.nav.PreferenceStore;
import app.paging.RecyclerAdapterHelper;
import app.rating.CommentAdapter;
import app.stream.StreamAdapter;
import app.stream.StreamItemType2;
import app.util2.EmptyChecks;

import de.aiFitness.R;
import de.lorletec.ui.home.model.StreamItem;

import java.util.ArrayList;
import java.util.List;

public class ProfileRatingsAdapter extends CommentAdapter {

    private final boolean headerEnabled;

    public ProfileRatingsAdapter(Activity activity, PreferenceStore preferenceStore, String profileId, boolean addHeader, StreamAdapter.StreamListener l) {
        super(activity, preferenceStore, profileId, l, null, null);
        // headerShown starts from addHeader, and setItemsInternal turns it off while an item from
        // profileId is present. Each new list starts again from addHeader.
        headerEnabled = addHeader;
        headerShown = addHeader;
        interactionAllowed = true;
    }

    @Override
    protected RecyclerAdapterHelper.BaseViewHolder createDefaultHolder(ViewGroup parent, StreamItemType2 viewType) {
        // Every view type routed to the default holder gets the header layout.
        return new HeaderViewHolder(parent, R.layout.fragment_profile_page_ratings_list_header);
    }

    @Override
    public void setItems(List<StreamItem> items) {
        setItemsInternal(items, true);
    }

    /**
     * A null list is replaced with an empty one. A non-null list is changed in place, so it must
     * be modifiable.
     */
    @Override
    public void setItemsInternal(List<StreamItem> items, boolean fromNetwork) {

        headerShown = headerEnabled;
        // don't add header once the list holds an item of this profile
        if (items != null) {
            for (StreamItem i: items) {
                if (ownProfileId.equals(i.profileId)) {
                    headerShown = false;
                    break;
                }
            }
        }
        else
            items = new ArrayList<>();

        if (headerShown) {
            // add header if adapter is empty and feature is enabled
            if (EmptyChecks.isEmptyCollection(items)) {
                items.add(new StreamItem(StreamItemType2.TYPE_HEADER));
            }
            else if (items.get(0).viewType != StreamItemType2.TYPE_HEADER) {
                // add header as top element
                items.add(0, new StreamItem(StreamItemType2.TYPE_HEADER));
            }
        }
        else {
            // Check if first stream item is a header, if yes => remove it from list
            if (!items.isEmpty()) {
                StreamItem first = items.get(0);
                // Only the first entry is checked, and a null first entry is dropped just like a
                // header.
                if (first == null || first.viewType == StreamItemType2.TYPE_HEADER) {
                    items.remove(0);
                }
            }
        }

        super.setItemsInternal(items, fromNetwork);
    }

    @Override
    public void clearItems() {
        super.clearItems();
        headerShown = headerEnabled;

        // Puts the header back at position 0 so that an emptied list still shows the add button.
        if (headerShown) {
            // add header if adapter is empty and feature is enabled
            insertItem(new StreamItem(StreamItemType2.TYPE_HEADER), 0);
        }
    }


    public class HeaderViewHolder extends RecyclerAdapterHelper.BaseViewHolder {

        public HeaderViewHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
            ((TextView) itemView.findViewById(R.id.add_new)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The header click reaches the listener with a null item.
                    ProfileRatingsAdapter.this.listener.onAddClicked(v, null);
                }
            });
        }
    }
}
