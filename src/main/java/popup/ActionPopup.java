package popup;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

/**
 * A popup menu of actions anchored to a view; each item has an id, a title and an icon, and
 * items keep the order they are added in.
 */
public class ActionPopup extends PopupMenu {

    public ActionPopup(Context context, View anchor) {
        super(context, anchor);
    }

    public void addItem(int id, String title, int iconRes) {
        getMenu().add(0, id, getMenu().size(), title).setIcon(iconRes);
    }

    public void setOnItemClickListener(OnMenuItemClickListener listener) {
        setOnMenuItemClickListener(listener);
    }
}
