/*
 * Shows search results in one of several layouts, picked by an integer mode. The main constructor
 * injects fields, calls applyMode to pick the row layout, and then picks an image loader: a
 * GlideImageLoader for modes 8, 11 and 12, and a Glide RequestManager for every other mode.
 * ViewHolder reads the shared mode to decide how to load the image and which text views to fill.
 * updateStreamItem swaps in fresh StreamItem data for a result that is already in the list.
 */
package de.lorletec.ui.search.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import app.di.Injector;
import app.image.GlideImageLoader;
import app.paging.RecyclerAdapterHelper;
import app.util2.EmptyChecks;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.aiFitness.R;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.search.SearchResultModel;

import images.GlideUtils;

public class SearchAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<SearchResultModel, SearchAdapter.ViewHolder> {

    /**
     * Assigned from outside the class through SearchAdapterInjector.setImageHelper, and read only
     * when binding in mode 6.
     */
    GlideUtils imageHelper;
    /**
     * Read by every ViewHolder and by getItemViewType, so it should be set before any rows are
     * created.
     */
    private int mode;
    /**
     * After the mode constructor, only one of glide and cardLoader is non-null, and bind uses the
     * one that matches the mode.
     */
    private RequestManager glide;
    private GlideImageLoader cardLoader;

    /**
     * Initialize the adapter for list
     */
    public SearchAdapter(Fragment fragment, int mode) {
        // The default card layout stays in place for any mode that applyMode does not list.
        super(R.layout.view_search_item_card);

        Injector.inject(this, fragment);

        applyMode(mode);

        // For example, mode 12 gets a loader whose first flag is false, while modes 8 and 11 pass
        // true for both flags.
        if (mode == 8 || mode == 11) {
            cardLoader = new GlideImageLoader(fragment.requireContext(), true, true);
        } else if (mode == 12) {
            cardLoader =  new GlideImageLoader(fragment.requireContext(), false, true);
        } else {
            glide = Glide.with(fragment);
        }
    }

    /**
     * Modes outside the switch, such as 0, 3 or 9, keep the current layoutResId. The loaders that
     * the constructor chose are not changed here.
     */
    public void applyMode(int mode) {
        this.mode = mode;
        switch (mode) {
            case 8: {
                layoutResId = R.layout.view_training_together_home;
                break;
            }
            case 11: {
                this.layoutResId = R.layout.view_training_together_training;
                break;
            }
            case 1:
            case 2: {
                this.layoutResId = R.layout.fragment_magazine_list_item;
                break;
            }
            case 4: {
                this.layoutResId = R.layout.fragment_gyms_locations_list_item;
                break;
            }
            case 6:
            case 10: {
                this.layoutResId = R.layout.view_community_item;
                break;
            }
            case 12: {
                this.layoutResId = R.layout.view_community_list_item;
                break;
            }
        }
    }

    public class ViewHolder extends RecyclerAdapterHelper.GenericViewHolder<SearchResultModel> {

        private final ImageView image;
        private final TextView title;
        private final TextView date;

        @Keep
        public ViewHolder(View view) {
            super(view);

            this.image = (ImageView) view.findViewById(R.id.image);
            this.title = (TextView) view.findViewById(R.id.title);
            this.date = (TextView) view.findViewById(R.id.date);

            // Only the gym location rows hide the rate view, and only when the inflated layout has
            // one.
            if (mode == 4) {
                hideView(R.id.rate);
            }
            bindClickListener(this);
        }

        private void hideView(int rate) {
            View view = itemView.findViewById(rate);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        @Override
        public void bind(final SearchResultModel item, int position) {

            // Results with an empty id are left unbound, so the recycled view keeps what it showed
            // before.
            if(EmptyChecks.isEmptyString(item.id)) {
                return;
            }

            // Mode 8 returns straight after loading the image, so its title and date are never
            // set.
            if (mode == 8) {
                cardLoader.display(item.imgSrc, image);
                return;
            } else  if (mode == 11 || mode == 12) {
                cardLoader.display(item.imgSrc, image);
            } else {
                // Mode 6 sends the image through the injected helper, using this adapter's
                // RequestManager.
                if (mode == 6) {
                    imageHelper.loadImage(glide, item.imgSrc, image);
                } else {
                    glide.load(item.imgSrc)
                            .into(image);
                }
            }

            if (this.title != null) {
                this.title.setText(item.title);
            }
            // Modes 1 and 2 share a layout, but only mode 2 fills in the date.
            if (mode == 2 && this.date != null) {
                this.date.setText(item.date);
            }
        }
    }

    /**
     * Matches on id, copies the loaded flags and then replaces the source, stopping at the first
     * match. No change is notified, so the shown rows refresh only when they are next bound.
     */
    public void updateStreamItem(StreamItem streamItem) {
        if (streamItem == null || EmptyChecks.isEmptyString(streamItem.id)) {
            return;
        }

        String trackerID = streamItem.id;

        for (SearchResultModel res : items) {
            if (res.source instanceof StreamItem && ((StreamItem)res.source).id != null && ((StreamItem)res.source).id.equals(trackerID)) {
                res.isSourceDetailLoaded = streamItem.detailsLoaded;
                res.isSourceCommentsLoaded = streamItem.commentsLoaded;
                res.source = streamItem;
                break;
            }
        }
    }

    /**
     * Every position reports the same type, so all rows share one view type per adapter.
     */
    @Override
    public int getItemViewType(int position) {
        return mode;
    }

    /**
     * This constructor leaves mode at 0, so rows use the default card layout and load images with
     * Glide.
     */
    public SearchAdapter(Fragment fragment) {
        super(R.layout.view_search_item_card);

        Injector.inject(this, fragment);

        glide = Glide.with(fragment);
    }

}
