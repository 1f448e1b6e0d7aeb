/*
 * Holds playlist data (timer, media, class items, class type and leaderboard settings) and derives
 * values from it. Public fields are set directly or by Playlist$$Parcelable. That wrapper never
 * writes the transient category, categoryChilds and durationSecCalculated, so a rebuilt copy
 * starts with them null or 0. getDurationSec and getThumb compute a value and cache it in a field,
 * and updateFromFullModel merges detail fields from a fuller copy.
 */
package de.lorletec.core.model.playlists;

import de.lorletec.core.db.model.CategoryDB;

import java.util.ArrayList;
import java.util.Date;

import layout.Dimensions;

import org.parceler.Parcel;

import app.util2.EmptyChecks;

import app.feed.ImageUrls;

@Parcel
public class Playlist {
    public transient CategoryDB category;
    public transient ArrayList<Playlist> categoryChilds;

    public String _id;

    public PlaylistTimer class_timer;

    /**
     * class desc
     */
    public String desc_str;
    /**
     * thumbnail and audio
     */
    public PlaylistMediaContainer media;

    public Date created;

    public PlaylistMedia class_presentation_video;

    public ArrayList<PlaylistClassItem> class_items;

    public float class_duration;

    public boolean enable_livestream;

    /**
     * livestream url
     */
    public String class_livestream;

    /**
     * type of the class
     */
    public PlaylistClassType class_type;

    public String name;

    /**
     * thumbnail url
     */
    public String thumbUrl;

    public HrSettings leaderboard_settings;

    public boolean enable_HR;

    public Playlist() {
    }

    /**
     * Takes _id from cat.id and turns every child category into a nested Playlist, recursing to
     * any depth.
     */
    public Playlist(CategoryDB cat) {
        this._id = cat.id;
        category = cat;
        fillCatChilds(cat);
    }

    private void fillCatChilds(CategoryDB cat) {
        // With no children, categoryChilds stays null rather than empty.
        if (!EmptyChecks.isEmptyCollection(cat.getChilds())) {
            categoryChilds = new ArrayList<Playlist>(cat.getChilds().size());
            for (CategoryDB c : cat.getChilds()) {
                categoryChilds.add(new Playlist(c));
            }
        }
    }

    // non api part
    // duration in sec, calculated and cached
    public transient int durationSecCalculated;

    public float getDurationMin() {
        return ((float) getDurationSec()) / 60f;
    }

    /**
     * A positive cached value is returned as is, while a result of 0 is recomputed on every call.
     * Without a timer, class_duration is truncated. With a timer, the total starts at 20; then,
     * for each of rounds passes and each of sets steps, work is added, plus rest between steps and
     * breakBetweenRounds between passes. For example, rounds 2, sets 3, work 30, rest 10 and break
     * 60 give 20 + 2*(90+20) + 60 = 300, which getDurationMin turns into 5.0. Zero rounds leave
     * 20.
     */
    public int getDurationSec() {
        if (durationSecCalculated > 0) {
            return durationSecCalculated;
        }
        if (class_timer == null) {
            durationSecCalculated = (int) class_duration;
            return durationSecCalculated;
        }
        // init to 20 sec
        int rest = class_timer.rounds;
        int rounds = class_timer.sets;
        durationSecCalculated = 20;
        if (rest > 0) {
            for (int i = 0; i < rest; i++) {
                for (int j = 0; j < rounds; j++) {
                    durationSecCalculated += class_timer.work;
                    if (j != rounds - 1) {
                        durationSecCalculated += class_timer.rest;
                    } else {
                        if (i != rest - 1) {
                            durationSecCalculated += class_timer.breakBetweenRounds;
                        }
                    }
                }
            }
        }
        return durationSecCalculated;
    }

    /**
     * @param dim dimensions passed on to the thumbnail url
     * @return thumb url or an empty string
     */
    public String getThumb(Dimensions dim) {
        // The first call stores its result in thumbUrl, so later calls return it whatever dim they
        // pass. Without a usable media.thumb cloudinary_id, the stored value is the empty string.
        if (thumbUrl == null) {
            thumbUrl = media != null && media.thumb != null && !EmptyChecks.isEmptyString(media.thumb.cloudinary_id) ?
                    ImageUrls.cloudinaryThumbUrl(media.thumb.cloudinary_name, media.thumb.cloudinary_id
                            , media.thumb.width, media.thumb.height, dim) : "";
        }
        return thumbUrl;
    }

    public boolean isClassAutomatic(){
        return class_type != null && class_type.equals(PlaylistClassType.automatic);
    }

    public boolean isClassHrFullScreen(){
        // Reads as automatic OR (leaderboard_settings set AND not left), because && binds tighter
        // than ||.
        return PlaylistClassType.automatic.equals(class_type) || leaderboard_settings != null && !leaderboard_settings.equals(HrSettings.left);
    }

    /**
     * Copies the detail fields as they are, nulls included, so a null in fullModel clears the
     * local value. From media only audio is taken, with a container created when needed and the
     * local thumb kept. A null fullModel changes nothing.
     */
    public void updateFromFullModel(Playlist fullModel) {
        if (fullModel != null) {
            desc_str = fullModel.desc_str;
            class_timer = fullModel.class_timer;
            class_items = fullModel.class_items;
            class_livestream = fullModel.class_livestream;
            class_presentation_video = fullModel.class_presentation_video;
            if (fullModel.media != null) {
                if (media == null) {
                    media = new PlaylistMediaContainer();
                }
                media.audio = fullModel.media.audio;
            }
        }
    }
}
