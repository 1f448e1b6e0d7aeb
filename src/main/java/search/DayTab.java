package search;

import android.content.Context;

import ui.profile.feed.ProfileMode;

/**
 * A titled tab or menu entry: the pages of a tab pager (with the feed mode a page shows) and the
 * entries of a popup menu (with the menu item id).
 */
public class DayTab {
    public String title;
    public ProfileMode mode;
    public int id;

    public DayTab(String title) {
        this.title = title;
    }

    public DayTab(String title, ProfileMode mode) {
        this.title = title;
        this.mode = mode;
    }

    public DayTab(String title, int id) {
        this.title = title;
        this.id = id;
    }

    /** The title is the string resource, which is also the id. */
    public DayTab(Context context, int titleResId) {
        this(context.getString(titleResId), titleResId);
    }
}
