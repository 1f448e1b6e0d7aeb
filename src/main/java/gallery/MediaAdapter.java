/*
 * Backs a RecyclerView grid of media thumbnails and keeps two pieces of selection state: the list
 * of selected items and one current position. A tap on a holder goes through the
 * SelectionListener, which can refuse it, and then into toggleSelection, selectOnly or deselect.
 * Those methods update selectedItems and selectedPosition, rebind the affected rows, and report
 * the current item to the MultiSelectListener through dispatchSelection. onBindViewHolder reads
 * the same state to show a checkbox for selected items in multi-select mode and to dim the current
 * row. Items of type -1 are drawn as a clear tile, and tapping one calls onClear instead of
 * selecting anything.
 */
package gallery;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.selection.MultiSelectListener;
import app.selection.SelectionListener;
import app.util2.AppUtils;
import app.util2.EmptyChecks;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.aiFitness.R;

import media.MediaItem;

public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MediaViewHolder> {

    /**
     * Inset in pixels for placeholder tiles, converted once from 16dp.
     */
    private final int padding;
    /**
     * Receives taps from the holders and is consulted before a tap changes the selection.
     */
    private SelectionListener selectionListener;
    /**
     * Optional; while it is null, selection changes are not reported.
     */
    private MultiSelectListener listener;
    private final LayoutInflater inflater;
    private List<MediaItem> items = new ArrayList<>();
    /**
     * isSelected matches entries here by path, not by object identity.
     */
    private List<MediaItem> selectedItems = new ArrayList<>();
    public boolean multiSelect;
    /**
     * Index into items of the current item, or -1 when there is none; onBindViewHolder uses it to
     * choose each row's alpha.
     */
    private int selectedPosition;
    private RequestManager requestManager;
    /**
     * Shared by every thumbnail load: a placeholder drawable while loading and on error, a center
     * crop, and disk caching of the decoded resource.
     */
    private final RequestOptions requestOptions;

    public MediaAdapter(Context context, boolean isMultiSelect, List<MediaItem> items, SelectionListener selectionListener) {
        this.inflater = LayoutInflater.from(context);
        this.padding = AppUtils.dpToPixelsFromContext(context, 16);
        this.selectionListener = selectionListener;
        this.selectedPosition = -1;
        this.multiSelect = isMultiSelect;
        this.requestManager = Glide.with(context);
        var requestOpt = new RequestOptions();
        this.requestOptions = requestOpt.placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder).centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        // The given list only seeds the selection; the displayed list starts empty and is filled
        // later by setItems or addItems.
        if (items != null && !items.isEmpty()){
            this.selectedItems.addAll(items);
        }
    }
    /**
     * Passes the whole list and the item at position to the multi-select listener; a negative
     * position or an empty list passes null as the current item.
     */
    private void dispatchSelection(int position){
        if (listener != null) {
            if (position < 0 || EmptyChecks.isEmptyCollection(items)){
                //clear
                listener.onSelectionChanged(items, null);
            } else {
                listener.onSelectionChanged(items, items.get(position));
            }
        }
    }

    //format media duration
    private String formatDuration(float seconds) {
        // A zero duration gives an empty label rather than "00:00".
        if (seconds == 0){
            return "";
        }
        // Rounds to whole seconds before splitting. For example, 3725.4 s becomes 3725, which is 1
        // hour, 2 minutes and 5 seconds, giving "1:02:05"; 65 s gives "1:05" and 9 s gives
        // "00:09".
        int totalSeconds = Math.round(seconds);

        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int secs = totalSeconds % 60;

        if (hours > 0) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, secs);
        }
        if (minutes > 0) {
            return String.format(Locale.ROOT, "%d:%02d", minutes, secs);
        }
        return String.format(Locale.ROOT, "00:%02d", secs);
    }


    /**
     * Rebinds the new row and, if there was one, the old row so both alphas update; passing the
     * current position again does nothing, not even a listener call.
     */
    private void setSelectedPosition(int newPosition) {
        if (newPosition == selectedPosition) {
            return;
        }
        int previous = selectedPosition;
        selectedPosition = newPosition;
        notifyItemChanged(newPosition);
        if (previous >= 0) {
            notifyItemChanged(previous);
        }
        dispatchSelection(newPosition);
    }

    //switch selection mode, keeping only the current item selected
    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        if (!multiSelect) {
            // Leaving multi-select with several items selected keeps only the item at
            // selectedPosition, so this branch needs a valid current position.
            if (selectedItems.size() > 1) {
                MediaItem item = items.get(selectedPosition);
                selectedItems.clear();
                selectedItems.add(item);
            }
        }
        else if (selectedPosition >= 0) {
            // Entering multi-select trims the selection to the current item, if there is one.
            MediaItem item = items.get(selectedPosition);
            selectedItems.clear();
            selectedItems.add(item);
        }

        // Every row is rebound because checkbox visibility depends on multiSelect.
        notifyDataSetChanged();
    }

    public void setListener(MultiSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the whole selection with a single item and makes its position current.
     */
    public void selectOnly(MediaItem item, int position) {
        selectedItems.clear();
        selectedItems.add(item);
        setSelectedPosition(position);
    }

    public int count() {
        return items.size();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItems(List<MediaItem> items) {
        if (EmptyChecks.isEmptyCollection(items)) {
            return;
        }

        this.items.addAll(items);
        int itemsCount = items.size();
        // The inserted range starts at the old size: appending 3 items to a list of 10 notifies
        // positions 10 to 12.
        notifyItemRangeInserted(this.items.size() - itemsCount, itemsCount);

    }

    /**
     * Appends without checking whether the item is already in the selection, then makes the
     * position current.
     */
    public void addSelection(MediaItem item, int position) {
        selectedItems.add(item);
        setSelectedPosition(position);
    }

    /**
     * Returns the adapter's own list, so changes made by the caller change the adapter's
     * selection.
     */
    public List<MediaItem> getSelectedItems() {
        return selectedItems;
    }

    public boolean isEmpty() {
        return EmptyChecks.isEmptyCollection(this.items);
    }

    /**
     * A selected entry whose path is null never matches; the loop runs once for every bound row.
     */
    public boolean isSelected(MediaItem item) {
        for (MediaItem selection : selectedItems) {
            if (selection.path != null && selection.path.equals(item.getPath())) {
                return true;
            }
        }
        return false;
    }


    public void loadThumbnail(MediaItem mediaItem, ImageView imageView) {
        // From Android 10 (Q) onward thumbnails load from the content Uri; older versions load
        // from the file path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            // load by content uri
            requestManager
                    .load(mediaItem.getUri())
                    .apply(requestOptions)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
        } else{
            // load by file path
            requestManager
                    .load(mediaItem.getPath())
                    .apply(requestOptions)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
        }
    }

    @Override
    public void onBindViewHolder(MediaAdapter.MediaViewHolder holder, int position) {
        MediaItem mediaItem = items.get(position);
        var context = MediaViewHolder.thumbnailOf(holder).getContext();
        AppCompatImageView view = holder.thumbnailOf(holder);

        if (mediaItem.type == -1){ //placeholder(no item)
            view.setImageResource(R.drawable.ic_clear);
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.placeholder_background));
            view.setImageTintList(ContextCompat.getColorStateList(context, R.color.placeholder_tint));
            view.setPadding(padding, padding, padding, padding);
            MediaViewHolder.durationOf(holder).setVisibility(View.GONE);
            MediaViewHolder.checkBoxOf(holder).setVisibility(View.GONE);
            return; //no more changes
        } else{
            // Removes the placeholder styling, because a recycled holder may have shown a
            // placeholder tile before.
            view.setBackground(null);
            view.setImageTintList(null);
            view.setPadding(0, 0, 0, 0);
        }

        boolean isSelected = isSelected(mediaItem);
        view.setTag(mediaItem.getUri());
        loadThumbnail(mediaItem, view);

        if (mediaItem.isVideo()) {
            MediaViewHolder.durationOf(holder).setVisibility(View.VISIBLE);
            MediaViewHolder.durationOf(holder).setText(formatDuration(mediaItem.duration));
        } else{
            MediaViewHolder.durationOf(holder).setVisibility(View.GONE);
        }

        // The checkbox appears only in multi-select mode; in single mode the current item is
        // marked by its alpha alone.
        if (multiSelect && isSelected){
            MediaViewHolder.checkBoxOf(holder).setVisibility(View.VISIBLE);
            MediaViewHolder.checkBoxOf(holder).setChecked(true);
        } else {
            MediaViewHolder.checkBoxOf(holder).setVisibility(View.GONE);
            MediaViewHolder.checkBoxOf(holder).setChecked(false);
        }


        // The current position is drawn at half opacity.
        view.setAlpha(position == selectedPosition ? 0.5f : 1.0f);

    }

    @Override
    public MediaAdapter.MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_media, parent, false);
        MediaViewHolder holder = new MediaViewHolder(view);
        return holder;
    }

    @Override
    public void onViewRecycled(MediaViewHolder holder) {
        // Cancels any pending thumbnail request so that it cannot land in the reused view.
        requestManager.clear(MediaViewHolder.thumbnailOf(holder));
    }

    //remove selection at position
    public void deselect(MediaItem item, int position) {
        //in multi select mode the only remaining selection can't be deselected
        if (multiSelect && selectedItems.size() == 1 && selectedItems.get(0).equals(item)){
            return;
        }
        // Removal uses MediaItem equality, while isSelected matches by path.
        selectedItems.remove(item);
        //if selected item is removed, change the actual selection item
        if (listener != null) {
            listener.onSelect(item); //call before changing selected position
        }

        if (!selectedItems.isEmpty()) {
            // The first remaining selection becomes current; if the selection is now empty,
            // selectedPosition keeps its previous value.
            selectedPosition = items.indexOf(selectedItems.get(0));
            notifyItemChanged(selectedPosition);
        }
        notifyItemChanged(position);
        // Reports whichever position is current after the removal.
        dispatchSelection(selectedPosition);
    }

    /**
     * isSelected is the caller's view of the item before the tap. Tapping the current selected row
     * deselects it, tapping another selected row only makes that row current, and tapping an
     * unselected row adds it to the selection.
     */
    public void toggleSelection(MediaItem item, int position, boolean isSelected) {
        if (isSelected){
            if (position == selectedPosition){
                //deselect
                deselect(item, position);
            } else {
                setSelectedPosition(position);
            }
        } else {
            //add item to selections
            addSelection(item, position);
        }
    }

    //replace current list of items
    public void setItems(List<MediaItem> mediaItems) {
        // The reset must come before addSelection; otherwise setSelectedPosition(0) would be
        // skipped as unchanged whenever 0 was already current.
        selectedPosition = -1;
        if (!EmptyChecks.isEmptyCollection(mediaItems)) {
            items.clear();
            items.addAll(mediaItems);
            // The first new item is appended to the selection and becomes current, which also
            // notifies the listener.
            addSelection(mediaItems.get(0), 0);
        } else {
            items.clear();
            selectedItems.clear();
            selectedPosition = -1;
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the three child views of item_media and turns taps into selection calls on the
     * enclosing adapter, reading its items, selectedPosition and multiSelect.
     */
    class MediaViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView thumbnail;
        private final AppCompatCheckBox checkBox;
        private final TextView durationView;

        public MediaViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = itemView.findViewById(R.id.thumbnail);
            this.checkBox = itemView.findViewById(R.id.check_box);
            this.durationView = itemView.findViewById(R.id.duration);
            itemView.setOnLongClickListener(view -> onLongPress(view));
            itemView.setOnClickListener(this::onItemClick);
        }

        public static AppCompatImageView thumbnailOf(MediaViewHolder holder) {
            return holder.thumbnail;
        }

        public static TextView durationOf(MediaViewHolder holder) {
            return holder.durationView;
        }

        public static AppCompatCheckBox checkBoxOf(MediaViewHolder holder){
            return holder.checkBox;
        }

        private boolean onLongPress(View view) {
            int position = getBindingAdapterPosition();
            // Ignores a holder that is not bound, or a position past the end of the list after the
            // list changed.
            if (position == RecyclerView.NO_POSITION || position > items.size() - 1){
                return false;
            }
            MediaItem item = items.get(position);
            boolean isSelected = isSelected(item);
            // The long press goes to selectionListener.onItemClick, and its return value decides
            // whether the long click is consumed.
            return selectionListener.onItemClick(view, item, position, isSelected);
        }

        private void onItemClick(View view) {
            int position = getBindingAdapterPosition();

            if (position == RecyclerView.NO_POSITION || position > items.size() - 1){
                return;
            }

            MediaItem item = items.get(position);

            if (item.type == -1){
                selectionListener.onClear();
                return;
            }


            if (multiSelect) {
                boolean isSelected = isSelected(item);
                // An item that is already selected is toggled directly; an unselected item is
                // added only if onItemLongClick returns true.
                if (isSelected || selectionListener.onItemLongClick(view, item, position, false)) {
                    //notify about the previously selected item if it differs
                    if (position != selectedPosition) {
                        selectionListener.onSelect(items.get(selectedPosition));
                    }
                    toggleSelection(item, position, isSelected);
                }
            }
            //singular selection
            else {
                // In single mode, tapping the current item again does nothing.
                if (position != selectedPosition) {
                    //deselect previous selection
                    MediaItem previousItem = selectedItems.get(0);
                    selectionListener.onSelect(previousItem);
                    selectOnly(item, position);
                }
            }

        }

    }
}
