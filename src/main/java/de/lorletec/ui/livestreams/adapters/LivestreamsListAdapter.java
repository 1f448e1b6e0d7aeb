/*
 * Lists livestreams in two row types: category rows with a thumbnail and star, and stream rows
 * with text, thumbnail and either join and preview buttons or a play icon. Tapping a category
 * thumbnail replaces the displayed items with its children, while sourceItems keeps a copy of the
 * list last given to setItems. Favorite, watched, join and preview actions go to a
 * LivestreamsListListener, and favorite and watched actions mark the item with transactionActive.
 * updateFavorite and updateWatched later clear that flag and rebind the row.
 */
package de.lorletec.ui.livestreams.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.aiFitness.R;
import de.lorletec.core.model.courses.Livestream;

import java.util.ArrayList;
import java.util.List;

import app.country.ThemeManager;
import layout.Dimensions;
import app.util2.AppUtils;
import app.util2.EmptyChecks;
import app.util2.TimeFormat;
import app.util2.ViewTints;

import app.paging.RecyclerAdapterHelper.GenericViewHolder;
import app.paging.RecyclerAdapterHelper.BaseQuickAdapter;

public class LivestreamsListAdapter extends BaseQuickAdapter<Livestream, GenericViewHolder<Livestream>> {

    /**
     * Row holder for items whose isCategory flag is set (view type 1); its thumbnail opens the
     * category and its star requests a favorite change.
     */
    public class LivestreamsListCategoryViewHolder extends GenericViewHolder<Livestream> {

        ImageView favoriteView, imageView;
        TextView titleView;

        public LivestreamsListCategoryViewHolder(ViewGroup viewGroup, int layoutRes) {
            super(viewGroup, layoutRes);
            favoriteView = (ImageView) itemView.findViewById(R.id.favorite);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            titleView = (TextView) itemView.findViewById(R.id.title);

            favoriteView.setOnClickListener(this::onFavoriteClicked);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedCategory = getItem3(LivestreamsListCategoryViewHolder.this);
                    if (selectedCategory != null && selectedCategory.isCategory) {
                        // The category's childs list becomes the displayed list itself, so later
                        // updates act on those objects; the top-level entries remain only in
                        // sourceItems.
                        items = selectedCategory.childs;
                        notifyDataSetChanged();
                        if (listener != null) {
                            listener.onCategoryOpened();
                        }
                    }
                }
            });
        }

        private void bindFavorite(Livestream item) {
            // Keeps the star disabled while a favorite change is pending, so further taps send
            // nothing until updateFavorite clears transactionActive.
            favoriteView.setEnabled(!item.transactionActive);
            favoriteView.setImageDrawable(item.isFavorite ? loadFavoriteDrawable(itemView) : loadNotFavoriteDrawable(itemView));
        }


        /**
         * The tinted drawables are created on first use and cached in adapter fields, so all
         * category holders share one instance per state.
         */
        private Drawable loadFavoriteDrawable(View v) {
            if (favoriteDrawable == null) {
                favoriteDrawable = ViewTints.getTintedDrawable(R.drawable.ic_star_vector, R.color.white, v.getContext());
            }
            return favoriteDrawable;
        }

        private Drawable loadNotFavoriteDrawable(View v) {
            if (notFavoriteDrawable == null) {
                notFavoriteDrawable = ViewTints.getTintedDrawable(R.drawable.ic_star_outline_vector, R.color.white, v.getContext());
            }
            return notFavoriteDrawable;
        }

        private void onFavoriteClicked(View v) {
            toggleFavorite();
        }

        /**
         * Marks the item pending and asks the listener for the opposite of its current state, then
         * rebinds the star so it shows disabled at once. isFavorite itself changes only in
         * updateFavorite.
         */
        private void toggleFavorite() {
            if (listener == null)
                return;

            Livestream item = getItem3(this);
            if (item != null) {
                item.transactionActive = true;
                listener.onFavoriteChanged(item, !item.isFavorite);
                bindFavorite(item);
            }
        }

        @Override
        public void bindData(Livestream item) {
            glide.load(item.thumbUrl).into(imageView);
            titleView.setText(item.title);
            bindFavorite(item);
        }
    }

    public class LivestreamsListViewHolder extends GenericViewHolder<Livestream> implements CompoundButton.OnCheckedChangeListener {

        TextView titleView, subtitleView, dateView;
        ImageView imageView;

        View watchedParent;
        CheckBox watchedCheckBox;

        Button joinButton, previewButton;
        ImageView playIcon;

        @Keep
        public LivestreamsListViewHolder(ViewGroup parent) {
            super(parent, layoutResId);

            this.titleView = (TextView) this.itemView.findViewById(R.id.title);
            this.subtitleView = (TextView) this.itemView.findViewById(R.id.subtitle);
            this.dateView = (TextView) this.itemView.findViewById(R.id.date);
            this.imageView = (ImageView) this.itemView.findViewById(R.id.image);
            this.watchedParent = this.itemView.findViewById(R.id.watched_parent);
            this.watchedCheckBox = (CheckBox) this.itemView.findViewById(R.id.watched);

            this.joinButton = (Button) this.itemView.findViewById(R.id.join);
            // The join and preview buttons may be absent from the layout in use, hence the null
            // checks; bindData touches them only outside the company layout.
            if (this.joinButton != null) {
                this.joinButton.setOnClickListener(this::onJoinClicked);
            }

            this.previewButton = (Button) this.itemView.findViewById(R.id.preview);
            if (this.previewButton != null) {
                this.previewButton.setOnClickListener(this::onPreviewClicked);
            }

            this.playIcon = (ImageView) this.itemView.findViewById(R.id.play);

            // In the company layout the whole row is clickable through the base adapter. Otherwise
            // only the thumbnail reacts, and bindData decides per item whether it can be clicked.
            if (companyLayout) {
                bindClickListener(this);
            } else {
                imageView.setOnClickListener(createClickListener(this));
            }
        }

        private void onJoinClicked(View v) {
            // Needs a listener and an adapter position inside items. The button is made
            // unclickable before the listener runs so a second tap can't start a second join;
            // bindData re-enables it when the row again shows the join and preview state.
            if (listener == null || getItemCount() <= 0)
                return;

            int pos = getAdapterPosition();
            if (pos < 0 || pos > items.size() - 1)
                return;

            v.setClickable(false);
            listener.onJoinClicked(items.get(pos), pos, v);
        }

        private void onPreviewClicked(View v) {
            if (listener == null || getItemCount() <= 0)
                return;

            int pos = getAdapterPosition();
            if (pos < 0 || pos > items.size() - 1)
                return;

            v.setClickable(false);
            listener.onPreviewClicked(items.get(pos), pos, v);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (listener == null)
                return;


            // Marks the item pending and locks the checkbox until updateWatched clears the flag
            // and rebinds the row.
            Livestream item = getItem3(this);
            if (item != null) {
                item.transactionActive = true;
                buttonView.setClickable(false);
                listener.onWatchedChanged(item, isChecked);
            }
        }

        @Override
        public void bindData(Livestream item) {
            titleView.setText(item.title);
            if (onDemandEnabled && item.on_demand) {
                this.watchedParent.setVisibility(View.VISIBLE);
                // The listener is detached while the stored state is restored, so setChecked
                // during binding does not call onCheckedChanged and report a change the user never
                // made.
                this.watchedCheckBox.setOnCheckedChangeListener(null);
                this.watchedCheckBox.setChecked(item.isWatched);
                this.watchedCheckBox.setOnCheckedChangeListener(this);
                // A pending item keeps its checkbox locked across rebinds; any other item gets it
                // unlocked here.
                if (!item.transactionActive) {
                    watchedCheckBox.setClickable(true);
                }
            } else {
                this.watchedParent.setVisibility(View.GONE);
            }
            if (EmptyChecks.isEmptyString(item.desc_short)) {
                subtitleView.setVisibility(View.GONE);
            } else {
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setText(item.desc_short);
            }

            // imageSize may have been changed by setCompanyLayout to a different height, so the
            // thumbnail request follows the active layout.
            glide.load(item.getThumb(imageSize)).into(imageView);

            if (companyLayout) {
                dateView.setText(TimeFormat.dateTimeFormat.format(item.livestream_date));
                // In the company layout a row shows the play icon and accepts taps only when the
                // stream is on demand or in progress; any other stream shows no icon and ignores
                // taps.
                if (!item.on_demand && !item.isStreamInProgress()) {
                    playIcon.setVisibility(View.GONE);
                    itemView.setClickable(false);
                } else {
                    playIcon.setVisibility(View.VISIBLE);
                    itemView.setClickable(true);
                }
            } else {
                // Outside the company layout there are three states. On demand shows the date
                // followed by the video duration in parentheses and makes the thumbnail clickable.
                // A finished stream shows only the date, and anything else shows the date plus
                // join and preview buttons.
                if (item.on_demand) {
                    joinButton.setVisibility(View.GONE);
                    previewButton.setVisibility(View.GONE);
                    imageView.setClickable(true);
                    String date = TimeFormat.dateTimeFormat.format(item.livestream_date);
                    String duration = " (" + TimeFormat.formatHmsClock(item.on_demand_video.duration) + ")";
                    dateView.setText(date + duration);
                } else if (item.isStreamDone()) {
                    joinButton.setVisibility(View.GONE);
                    previewButton.setVisibility(View.GONE);
                    dateView.setText(TimeFormat.dateTimeFormat.format(item.livestream_date));
                    imageView.setClickable(false);
                } else {
                    imageView.setClickable(false);
                    // Re-enables the buttons that onJoinClicked and onPreviewClicked lock, since
                    // this holder may be reused from a row where one of them was tapped.
                    joinButton.setClickable(true);
                    previewButton.setClickable(true);
                    dateView.setText(TimeFormat.dateTimeFormat.format(item.livestream_date));
                    if (!companyLayout && config.isThemed()) {
                        // The first bind tints the button's own background and keeps it. Later
                        // binds tint each other join button's own background separately. The
                        // preview button below works the same way.
                        if (joinBackground == null) {
                            joinBackground = (StateListDrawable) joinButton.getBackground();
                            ViewTints.applyStateTint(joinBackground, config.getTintColor());
                        } else {
                            ViewTints.applyStateTint((StateListDrawable) joinButton.getBackground().mutate(), config.getTintColor());
                        }
                        if (previewBackground == null) {
                            previewBackground = (StateListDrawable) previewButton.getBackground();
                            ViewTints.applyStateTint(previewBackground, config.getTintColor());
                        } else {
                            ViewTints.applyStateTint((StateListDrawable) previewButton.getBackground().mutate(), config.getTintColor());
                        }
                        joinButton.setTextColor(config.buttonTextColor);
                        previewButton.setTextColor(config.buttonTextColor);
                    }
                    joinButton.setVisibility(View.VISIBLE);
                    previewButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private Livestream selectedCategory;
    private Drawable favoriteDrawable, notFavoriteDrawable;

    public boolean companyLayout, onDemandEnabled;
    /**
     * Copy of the list last passed to setItems, kept apart from items, which opening a category
     * replaces.
     */
    private List<Livestream> sourceItems;

    private Dimensions imageSize;

    private RequestManager glide;

    private StateListDrawable joinBackground;
    private StateListDrawable previewBackground;

    private LivestreamsListListener listener;
    private ThemeManager config;

    /**
     * Thumbnails span the full screen width at the flexible_space_image_height dimension, for
     * example 1080 by 600 pixels on a 1080-pixel-wide screen with a 600-pixel dimension. Watched
     * checkboxes for on-demand items start enabled.
     */
    public LivestreamsListAdapter(Resources res, Context context, ThemeManager config, LivestreamsListListener listener) {
        super(R.layout.activity_livestreams_list_item);
        int imageWidth = AppUtils.getScreenWidthFromResources(res);
        int imageHeight = AppUtils.getPixelDimension(res, R.dimen.flexible_space_image_height);
        this.imageSize = new Dimensions(imageWidth, imageHeight);
        this.config = config;
        this.listener = listener;
        this.glide = Glide.with(context);
        this.onDemandEnabled = true;
    }

    /**
     * Applies each entry's watched flag to the displayed row with the same _id; null or empty
     * input does nothing.
     */
    public void updateWatchedStates(ArrayList<Livestream> items) {
        if (EmptyChecks.isEmptyCollection(items))
            return;

        for (Livestream l : items) {
            updateWatched(l._id, l.isWatched);
        }
    }

    @Override
    public void setItems(List<Livestream> items) {
        if (EmptyChecks.isEmptyCollection(items)) {
            sourceItems = new ArrayList<>();
        } else {
            sourceItems = new ArrayList<>(items);
        }
        super.setItems(items);
    }

    @Override
    public int getItemViewType(int position) {
        // Category items use view type 1 and all others 0, matching the branch in
        // onCreateViewHolder.
        final Livestream item = getItemAt(position);
        return item.isCategory ? 1 : 0;
    }

    @Override
    public GenericViewHolder<Livestream> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new LivestreamsListCategoryViewHolder(parent, R.layout.livestream_category_list_item);
        } else {
            return new LivestreamsListViewHolder(parent);
        }
    }

    /**
     * Holders read layoutResId and companyLayout when they are created, so this must run before
     * rows are built. The width stays the screen width and only the height changes, and the
     * listener passed here replaces the constructor's.
     */
    public void setCompanyLayout(Resources res, LivestreamsListListener listener) {
        layoutResId = R.layout.view_livestreams_company_fitness_list_item;
        int imageHeight = AppUtils.getPixelDimension(res, R.dimen.home_screen_news_height);
        imageSize = new Dimensions(imageSize.width, imageHeight);
        this.companyLayout = true;
        this.listener = listener;
    }

    /**
     * Updates and rebinds the first displayed row with this id whose state differs or is pending,
     * then returns. A match already in the wanted state with nothing pending is skipped. If no row
     * is updated, the matching entry in sourceItems is changed without any notify. id must not be
     * null.
     */
    public void updateFavorite(String id, boolean favorite) {
        if (!EmptyChecks.isEmptyCollection(items)) {
            for (int i = 0; i < items.size(); i++) {
                Livestream item = items.get(i);
                if (!id.equals(item._id)) {
                    continue;
                }
                if (item.isFavorite != favorite || item.transactionActive) {
                    item.isFavorite = favorite;
                    item.transactionActive = false;
                    notifyItemChanged(i);
                    return;
                }
            }
        }
        if (!EmptyChecks.isEmptyCollection(sourceItems)) {
            for (Livestream item : sourceItems) {
                if (!id.equals(item._id)) {
                    continue;
                }
                item.isFavorite = favorite;
                item.transactionActive = false;
                break;
            }
        }
    }

    /**
     * Touches only the first displayed row with this id. A row already in the wanted state with
     * nothing pending is left alone, while a pending one is still rebound so its locked checkbox
     * is released. id must not be null.
     */
    public void updateWatched(String id, boolean watched) {
        if (EmptyChecks.isEmptyCollection(items)) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            Livestream item = items.get(i);
            if (!id.equals(item._id))
                continue;

            if (item.isWatched == watched) {
                if (!item.transactionActive) {
                    break;
                }
            }
            item.isWatched = watched;
            item.transactionActive = false;
            notifyItemChanged(i);
            break;
        }
    }

    /**
     * Join and preview callbacks receive the row position and the tapped view, which is already
     * unclickable when they run.
     */
    public interface LivestreamsListListener {
        void onPreviewClicked(Livestream item, int position, View v);

        void onJoinClicked(Livestream item, int position, View v);

        void onWatchedChanged(Livestream item, boolean watched);

        void onFavoriteChanged(Livestream item, boolean favorite);

        void onCategoryOpened();
    }
}
