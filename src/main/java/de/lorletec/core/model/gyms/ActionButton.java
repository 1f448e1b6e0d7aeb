package de.lorletec.core.model.gyms;

/**
 * The extra button a studio page shows: its title and the page it opens.
 */
public class ActionButton {
    public String title;
    public String url;
}
