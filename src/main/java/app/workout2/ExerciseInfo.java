/*
 * Gson model of an exercise definition: ids, category, text, references, media, equipment, muscle,
 * set settings and completion state. The media helpers return null when there is no media
 * container, and they cache resolved URLs in transient fields that Gson skips.
 */
package app.workout2;

import app.util2.EmptyChecks;
import de.lorletec.api.modelnoproguard.base.MediaSimple;
import de.lorletec.api.modelnoproguard.base.ReferencesSimple;
import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class ExerciseInfo {

    @SerializedName("id")
    public String id;

    @SerializedName("parent")
    public String parent;

    @SerializedName("category")
    public String category;

    @SerializedName("title")
    public String title;

    @SerializedName("desc")
    public String desc;

    @SerializedName("references")
    public ReferencesSimple references;

    @SerializedName("media")
    public MediaContainerSimple media;

    @SerializedName("equipment")
    public Equipment equipment;

    @SerializedName("muscle")
    public MuscleGroup muscle;

    @SerializedName("exercise_settings")
    public ExerciseSets exercise_settings;

    @SerializedName("completed")
    public boolean completed;

    @SerializedName("completion_date")
    public Date completion_date;

    public ExerciseInfo() {
    }

    public String getCategoryRefId() {
        // Returns null rather than throwing when references or its category is missing.
        return references != null && references.category != null ? references.category.refId : null;
    }

    // Media URLs, resolved on first access
    private transient String headerUrl;
    private transient String videoUrl;
    private transient String videoThumbUrl;

    public MediaSimple getHeader() {
        return media == null ? null : media.header;
    }

    /**
     * A null header is ignored rather than clearing the current one, and a media container is
     * created when needed to hold the header.
     */
    public void setHeader(MediaSimple header) {
        if (header == null) {
            return;
        }
        if (media == null) {
            media = new MediaContainerSimple();
        }
        media.header = header;
    }

    public String getHeaderUrl() {
        if (media == null) {
            return null;
        }
        // Fetches only while the cache is empty per isEmptyString. setHeader does not reset the
        // cache, so a URL cached earlier is still returned after the header changes.
        if (EmptyChecks.isEmptyString(headerUrl)) {
            headerUrl = media.getHeader();
        }
        return headerUrl;
    }

    public String getVideoUrl() {
        // The video URL and thumbnail use the same caching, but they also need a video in the
        // media container.
        if (media != null && media.video != null) {
            if (EmptyChecks.isEmptyString(videoUrl)) {
                videoUrl = media.video.getUrl();
            }
            return videoUrl;
        }
        return null;
    }

    public String getVideoThumbUrl() {
        if (media != null && media.video != null) {
            if (EmptyChecks.isEmptyString(videoThumbUrl)) {
                videoThumbUrl = media.video.getThumb(null);
            }
            return videoThumbUrl;
        }
        return null;
    }

}
