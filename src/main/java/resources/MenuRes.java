package resources;

import de.aiFitness.R;

/**
 * Menus of the picker screens; the picker's menu is the one Done item.
 */
public final class MenuRes {
    public static final int menu_instagram_mode = R.menu.menu_done;
}
