package app.config2;

import de.aiFitness.R;

/**
 * Default layouts of the shared picker, chat input, place search, city filter and grid views.
 */
public final class DefaultsConfig {

    public static final int pickerItemLayout = R.layout.picker_item;
    public static final int chatLayout = R.layout.chat_edit_text;
    public static final int AUTOCOMPLETE_ACTIVITY_LAYOUT = R.layout.places_autocomplete;
    public static final int dropdownLayout = R.layout.places_dropdown_item;
    public static final int layoutId = R.layout.community_filter_city_item;
    public static final int grid_item = R.layout.grid_item;
    public static final int grid_picker = R.layout.grid_picker;
}
