package de.lorletec.common.model;

/**
 * A button the web page asks the web view screen to show in its toolbar: the JS event it sends
 * back when tapped, and the path of its icon on the asset host (none gives the info icon).
 */
public class NavigationButton {
    public String event;
    public String icon;
}
