package de.lorletec.core.db.model;

/**
 * The studio's custom button as home and the profile settings read it: its label, the page it opens,
 * and whether it shows. {@link CustomButton} works them out from the project settings.
 */
public abstract class CustomButtonSettings {
    public abstract String getLabel();

    public abstract String getLink();

    public abstract boolean isEnabled();
}
