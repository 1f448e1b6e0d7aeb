package de.lorletec.core.db.model;

/**
 * The studio's custom button as the project settings give it (FlexConfig's customButtonTitle and
 * the page it opens): shown on home and in the profile settings only when both are set.
 */
public class CustomButtonSettings {
    public String label;
    public String link;

    public CustomButtonSettings(String label, String link) {
        this.label = label;
        this.link = link;
    }

    public boolean isEnabled() {
        return label != null && !label.isEmpty() && link != null && !link.isEmpty();
    }
}
