package de.lorletec.core.model;

import de.lorletec.core.model.playlists.PlaylistMedia;

/**
 * One entry of a playlist's video list: the playable url with its thumbnail and size, the title
 * shown for a step without video, its length in seconds, its training tips and what to watch out for.
 */
public class VideoSimple {

    public String url;
    public String thumbUrl;
    public int width;
    public int height;
    public String title;
    public int duration;
    public String training_tips;
    public String attention;

    /**
     * A livestream, played from its url alone.
     */
    public VideoSimple(String url) {
        this.url = url;
    }

    public VideoSimple(PlaylistMedia media) {
        this.url = media.getVideoUrl();
        this.thumbUrl = media.getThumb();
        this.width = media.width;
        this.height = media.height;
        this.title = media.title;
        this.duration = (int) media.duration;
        this.training_tips = media.training_tips;
        this.attention = media.attention;
    }
}
