package de.lorletec.api.modelnoproguard.routine;

import android.text.Html;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.base.MediaSimple;
import de.lorletec.api.modelnoproguard.media.MediaContainerRoutine;

import org.parceler.Parcel;

import java.util.List;

import layout.Dimensions;

/**
 * A routine post: its title, texts, program category, reminder settings and media. isReminder,
 * listThumb and the reminder title and text are set by the app, not sent by the server.
 */
@Parcel
public class Routine {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("desc")
    public String desc;

    @SerializedName("short_desc")
    public String short_desc;

    @SerializedName("routine_category")
    public String routine_category;

    @SerializedName("reminder")
    public boolean reminder;

    @SerializedName("reminder_interval")
    public List<String> reminder_interval;

    @SerializedName("media")
    public MediaContainerRoutine media;

    @SerializedName("notification_media")
    public MediaContainerRoutine notification_media;

    public boolean isReminder;

    public String listThumb;

    public String reminder_title;

    public String reminder_text;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getShortDesc() {
        return short_desc;
    }

    /** The short description read as HTML; null without one. */
    public CharSequence getShortDescHtml() {
        return short_desc == null ? null : Html.fromHtml(short_desc, Html.FROM_HTML_MODE_LEGACY);
    }

    /** The video of the media; null without one. */
    public MediaSimple getVideo() {
        return media == null ? null : media.video;
    }

    /** The thumb of the video sized for dim; null without a video. */
    public String getVideoThumbUrl(Dimensions dim) {
        MediaSimple video = getVideo();
        return video == null ? null : video.getThumb(dim);
    }

    /** The image sized for dim; null without an image. */
    public String getImageUrl(Dimensions dim) {
        return media == null || media.image == null ? null : media.image.getThumb(dim);
    }

    /** The URL of the icon; null without one. */
    public String getIconUrl() {
        return media == null || media.icon == null ? null : media.icon.getUrl();
    }

    /** The media a stream shows, the image else the video, with its thumb sized for dim; null without either. */
    public MediaSimple getImageForStreams(Dimensions dim) {
        if (media == null) return null;
        MediaSimple shown = media.image != null ? media.image : media.video;
        if (shown != null) {
            shown.getThumb(dim);
        }
        return shown;
    }
}
