package de.lorletec.api.modelnoproguard.news;

import de.lorletec.api.modelnoproguard.base.MediaSimple;

import org.parceler.Parcel;

import java.util.List;

/**
 * The extra media of a news text: images by their cloud ids, videos as media and as YouTube ids.
 */
@Parcel
public class NewsMediaContainer {
    public List<String> cloudinaryImageIds;
    public List<MediaSimple> videosList;
    public List<String> youtubeVideosList;
}
