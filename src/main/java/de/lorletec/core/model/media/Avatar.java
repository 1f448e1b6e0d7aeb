package de.lorletec.core.model.media;

/**
 * The profile's avatar as the API returns it: its thumbnail media, else its default URL.
 */
public class Avatar {
    public Media thumb;
    public String defaultUrl;
}
