/*
 * Gives view ids from the generated R class short constant names, so code looks up the shared
 * layouts' views through one class. Each field holds exactly the R.id value it names, and nothing
 * here computes or changes it.
 */
package app.config2;

import de.aiFitness.R;

/**
 * View ids of the shared picker, chat input, place search, city filter and grid layouts.
 */
public final class ResourceIds {

    public static final int pickerTitle = R.id.picker_title;
    public static final int pickerDelete = R.id.picker_delete;
    public static final int attachId = R.id.attach;
    public static final int messageId = R.id.message;
    public static final int sendId = R.id.send;
    public static final int micId = R.id.mic;
    public static final int autocompleteSearch = R.id.autocomplete_search;
    public static final int locationAutocompleteList = R.id.location_autocomplete_list;
    public static final int progressBar = R.id.progress_bar;
    public static final int toolbar = R.id.toolbar;
    public static final int name = R.id.name;
    public static final int primaryText = R.id.primary_text;
    public static final int secondaryText = R.id.secondary_text;
    /**
     * item_label and grid_view keep the underscore spelling of their R.id names, unlike the fields
     * above them.
     */
    public static final int item_label = R.id.item_label;
    public static final int grid_view = R.id.grid_view;
}
