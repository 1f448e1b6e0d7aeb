/*
 * A PromoBanner is turned into one DBFlow row per place it is shown, copying its dates, interval
 * and image metadata. The key joins the banner id with either a section name or a studio id, so
 * one banner yields one row for each place. needsUpdate folds a freshly built item into a stored
 * one and leaves the stored display date untouched.
 */
package de.lorletec.core.db.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

import app.banner.Section;
import app.config.PromoBanner;
import app.util2.Equality;
import de.lorletec.api.modelnoproguard.base.MediaSimple;

/**
 * One promo banner for one place it is shown: a screen section or a studio. Stored in the Popups
 * table (PopupAdapter); lastDisplayedDate is kept on this device only.
 */
public class MediaItem extends BaseModel {
    /**
     * Built as banner id, an underscore, then the section's enum name or the poiId; for example,
     * banner b1 at studio p9 gives b1_p9.
     */
    public String key;
    public String id;
    public String title;
    public String poiId;
    public Section location;
    public String url;
    public Date lastDisplayedDate;
    public Date startDate;
    public Date endDate;
    public Integer intervalDays;
    public String mediaCloudinaryId;
    public String mediaCloudinaryName;
    public int mediaWidth;
    public int mediaHeight;

    /**
     * Lets the database layer create empty instances to fill from a row.
     */
    public MediaItem() {
    }

    public MediaItem(PromoBanner banner, Section location) {
        this(banner);
        this.location = location;
        // this(banner) has already copied id, so the key uses the same banner id as the row.
        this.key = banner.id + "_" + location.name();
    }

    public MediaItem(PromoBanner banner, String poiId) {
        this(banner);
        this.poiId = poiId;
        this.key = banner.id + "_" + poiId;
    }

    private MediaItem(PromoBanner banner) {
        id = banner.id;
        title = banner.title;
        url = banner.url;
        startDate = banner.start_date;
        endDate = banner.end_date;
        intervalDays = banner.interval_days;
        // A banner without media or without an image leaves the two ids null and width and height
        // at 0.
        MediaSimple image = banner.media == null ? null : banner.media.image;
        if (image != null) {
            mediaCloudinaryId = image.cloudinary_id;
            mediaCloudinaryName = image.cloudinary_name;
            mediaWidth = (int) image.width;
            // Both sizes are narrowed to int by a cast before they are stored.
            mediaHeight = (int) image.height;
        }
    }

    /**
     * Takes the banner data of the newer item n, keeping this row's lastDisplayedDate, and tells
     * whether anything changed.
     */
    public boolean needsUpdate(MediaItem n) {
        // key, id, poiId, location and lastDisplayedDate are not compared, so only banner content
        // counts as a change.
        boolean changed = !Equality.equalStrings(title, n.title) || !Equality.equalStrings(url, n.url)
                || !Equality.objectsEqual(startDate, n.startDate) || !Equality.objectsEqual(endDate, n.endDate)
                || !Equality.objectsEqual(intervalDays, n.intervalDays)
                || !Equality.equalStrings(mediaCloudinaryId, n.mediaCloudinaryId)
                || !Equality.equalStrings(mediaCloudinaryName, n.mediaCloudinaryName)
                || mediaWidth != n.mediaWidth || mediaHeight != n.mediaHeight;
        // Fields are copied only on a change, and all of them together, so after a true result
        // this item matches n in every compared field.
        if (changed) {
            title = n.title;
            url = n.url;
            startDate = n.startDate;
            endDate = n.endDate;
            intervalDays = n.intervalDays;
            mediaCloudinaryId = n.mediaCloudinaryId;
            mediaCloudinaryName = n.mediaCloudinaryName;
            mediaWidth = n.mediaWidth;
            mediaHeight = n.mediaHeight;
        }
        return changed;
    }
}
