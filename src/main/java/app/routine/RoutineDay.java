package app.routine;

import de.lorletec.api.modelnoproguard.base.MediaSimple;
import de.lorletec.api.modelnoproguard.routine.Routine;

/**
 * One day of a member's routine: the routine post, the day number and whether it is done.
 * isPrepared is set by the home list for the day to do next.
 */
public class RoutineDay extends Routine {

    public int day;

    public boolean is_done;

    public transient boolean isPrepared;

    /** Set by updateVideoFlag, before a list that reads hasVideo is built. */
    private transient boolean hasVideo;

    public boolean getHasVideo() {
        return hasVideo;
    }

    public void updateVideoFlag() {
        hasVideo = getVideo() != null;
    }

    public String getVideoUrl() {
        MediaSimple video = getVideo();
        return video == null ? null : video.getUrl();
    }

    public int getVideoWidth() {
        MediaSimple video = getVideo();
        return video == null ? 0 : (int) video.width;
    }

    public int getVideoHeight() {
        MediaSimple video = getVideo();
        return video == null ? 0 : (int) video.height;
    }

    /** The routine post alone, as a plain Routine that can be parcelled. */
    public Routine toRoutine() {
        Routine r = new Routine();
        r.id = id;
        r.title = title;
        r.desc = desc;
        r.short_desc = short_desc;
        r.routine_category = routine_category;
        r.reminder = reminder;
        r.reminder_interval = reminder_interval;
        r.media = media;
        r.notification_media = notification_media;
        return r;
    }
}
