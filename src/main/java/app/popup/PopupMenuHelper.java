package app.popup;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import java.util.List;

import search.DayTab;

/**
 * Shows a popup menu at an anchor view, one entry per DayTab: its title, with its id as the menu
 * item id that the listener receives.
 */
public final class PopupMenuHelper {

    private PopupMenuHelper() {
    }

    public static void show(Context context, View anchor, List<DayTab> items, MenuItem.OnMenuItemClickListener listener) {
        PopupMenu popup = new PopupMenu(context, anchor);
        for (DayTab item : items) {
            popup.getMenu().add(Menu.NONE, item.id, Menu.NONE, item.title);
        }
        popup.setOnMenuItemClickListener(listener::onMenuItemClick);
        popup.show();
    }
}
