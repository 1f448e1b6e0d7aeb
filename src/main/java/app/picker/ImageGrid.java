/*
 * Turns a RecyclerView into a grid of media items and fronts a MediaAdapter that tracks selection.
 * The constructor picks the span count from the orientation and the config's compact flag, then
 * installs a GridLayoutManager and one spacing decoration. The adapter only exists once
 * setupAdapter has run, directly or through init. Most other methods use the adapter, so one of
 * those two must come first. Selection events are relayed to the MultiSelectListener given to
 * setListener, and long clicks report checkLimit's result.
 */
package app.picker;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.selection.MultiSelectListener;
import app.selection.SelectionFilter;
import app.selection.SelectionListener;

import decoration.GridSpacingDecoration;

import gallery.MediaAdapter;

import java.util.Collections;
import java.util.List;

import media.MediaConfig;
import media.MediaItem;

import pickerres.DimenRes;

public class ImageGrid {

    private Context context;
    private MediaConfig config;
    private RecyclerView recyclerView;

    private MultiSelectListener listener;
    private MediaAdapter adapter;
    private GridSpacingDecoration itemDecoration;

    private RecyclerView.LayoutManager layoutManager;
    /**
     * Regular and compact span counts chosen by the last setupGrid call, both stored whichever
     * mode is active.
     */
    private int spanCount;
    private int columnCount;
    /**
     * Copied from config once in the constructor, so later changes to the config's compact flag do
     * not affect it.
     */
    private boolean compact;
    private String title;

    public ImageGrid(RecyclerView recyclerView, MediaConfig config, int orientation) {
        this.recyclerView = recyclerView;
        this.config = config;
        context = recyclerView.getContext();
        compact = config.isCompact();

        // Runs after compact is read, since setupGrid uses that field to choose the span count.
        setupGrid(orientation);
    }

    /**
     * Only getSelectedImages and setListener call this guard.
     */
    private void requireAdapter() {
        if (adapter == null)
            throw new IllegalStateException("Must call setupAdapters first!");
    }

    /**
     * Any earlier decoration is removed first, so repeated setupGrid calls keep only one current
     * decoration; columns must match the layout's span count.
     */
    private void setupDecoration(int columns) {
        if (itemDecoration != null) {
            recyclerView.removeItemDecoration(itemDecoration);
        }

        // Spacing is the grid_spacing dimension, resolved to whole pixels.
        itemDecoration = new GridSpacingDecoration(
              columns,
              context.getResources().getDimensionPixelSize(DimenRes.grid_spacing),
              false
        );
        recyclerView.addItemDecoration(itemDecoration);
    }

    public List<MediaItem> getSelectedImages() {
        requireAdapter();
        return adapter.getSelectedItems();
    }

    public void setImages(List<MediaItem> images, String title) {
        // The items go straight to the adapter, so setupAdapter must have run; the title is only
        // stored.
        adapter.setItems(images);
        this.title = title;
    }

    public void setListener(MultiSelectListener listener) {
        // The field is assigned before the guard, so it is kept even if requireAdapter throws; the
        // listener created in init reads it through getListener.
        this.listener = listener;
        requireAdapter();
        adapter.setListener(listener);
    }

    static MultiSelectListener getListener(ImageGrid grid) {
        return grid.listener;
    }

    public boolean checkLimit() {
        // Limits apply only in multi-select mode. With a limit of 5, five selected items give 5 >=
        // 5, so the toast shows and false is returned; with four selected, it returns true.
        if (config.isMultiSelect() &&
              adapter.getSelectedItems().size() >= config.getLimit()) {
            // The limit message resource is used as a format string, with the limit as its
            // argument.
            String message = String.format(context.getString(config.getLimitMessage()), config.getLimit());
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public void addImage(MediaItem media) {
        // The count is taken before adding, so with 3 items already present the new one is passed
        // to selectOnly as index 3.
        int index = adapter.count();
        adapter.addItems(Collections.singletonList(media));
        adapter.selectOnly(media, index);
    }

    public void setMultiSelect(boolean isMultiSelect) {
        // Both the config and the adapter are updated, so checkLimit and the adapter agree on the
        // mode.
        config.setMultiSelect(isMultiSelect);
        adapter.setMultiSelect(isMultiSelect);
    }

    public boolean isAdapterEmpty() {
        return adapter == null || adapter.isEmpty();
    }

    public void setupGrid(int orientation) {
        // compact holds the regular span count, column the span count used in compact mode
        int compact, column;
        // Portrait gives 4 regular or 2 compact spans; any other orientation value, including
        // undefined, gives 6 or 4.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            compact = 4;
            column = 2;
        }
        else {
            compact = 6;
            column = 4;
        }

        spanCount = compact;
        columnCount = column;

        // The local compact shadows the field; this.compact picks the compact count, so a compact
        // portrait grid ends up with 2 spans.
        if (this.compact) compact = column;

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, compact);
        layoutManager = gridLayoutManager;
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        // The decoration gets the same span count as the layout manager, so its spacing matches
        // the actual columns.
        setupDecoration(compact);
    }

    public void init() {
        // Plain clicks return false, long clicks return checkLimit's result, and no filter is
        // passed.
        setupAdapter(new SelectionListener() {

            @Override
            public void onClear() {
                ImageGrid.getListener(ImageGrid.this).onClear();
            }

            @Override
            public void onSelect(MediaItem item) {
                ImageGrid.getListener(ImageGrid.this).onSelect(item);
            }

            @Override
            public boolean onItemClick(View view, MediaItem item, int position, boolean selectedItem) {
                return false;
            }

            @Override
            public boolean onItemLongClick(View view, MediaItem item, int position, boolean selectedItem) {
                return checkLimit();
            }
        }, null);
    }

    public void setupAdapter(SelectionListener selectionListener, SelectionFilter filter) {
        // Pre-selected images are passed only in multi-select mode with a non-empty list;
        // otherwise the adapter receives null.
        boolean hasSelected = config.isMultiSelect()
              && !config.getSelectedImages().isEmpty();
        List<MediaItem> selectedImages = hasSelected ?
              config.getSelectedImages() : null;

        adapter = new MediaAdapter(context, config.isMultiSelect(), selectedImages, selectionListener);
        // Each call builds a new adapter from the config, replacing the one the grid and
        // RecyclerView held before.
        recyclerView.setAdapter(adapter);
    }
}
