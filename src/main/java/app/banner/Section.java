package app.banner;

/**
 * The screens that show ad banners; stored by name with the popups that target a screen.
 */
public enum Section {
    Home,
    Magazin,
    Community,
    Locations
}
