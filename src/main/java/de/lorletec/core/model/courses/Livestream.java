/*
 * Model of one livestream, filled from JSON by Gson and passed between Android components through
 * Parceler. Its helper methods derive categories, member profiles, a thumbnail URL and the stream
 * state from its fields.
 */
package de.lorletec.core.model.courses;

import de.lorletec.core.model.Category;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.ui.livestreams.model.DayModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import layout.Dimensions;

import org.parceler.Parcel;

import app.util2.EmptyChecks;

import app.feed.ImageUrls;

@Parcel
public class Livestream {
    public String _id;
    public String refId;
    public String status;
    public String title;
    public String desc;
    public String desc_short;
    public boolean on_demand;
    public Media on_demand_video;
    public Date livestream_date;
    public DayModel livestream_date_day;
    public List<String> categories;
    public LivestreamReferences references;
    public MediaContainer media;
    public boolean transactionActive;
    public boolean isWatched;
    public boolean isFavorite;
    public String thumbUrl;
    public ArrayList<Livestream> childs;
    /**
     * Gson reads this list from the JSON key pusher_channels.
     */
    @SerializedName("pusher_channels")
    public List<String> pusherChannels;
    public String project;
    public boolean isCategory;
    public int order;

    /**
     * Returns the list held in references itself, not a copy, and null when references is null.
     */
    public ArrayList<Category> getCategories() {
        return references == null ? null : references.categories;
    }

    /**
     * Collects the non-null profiles of references.members in member order. It returns null when
     * there are no references or no members, and may return an empty list when no member has a
     * profile.
     */
    public ArrayList<LivestreamProfile> getProfiles() {
        if (references != null && !EmptyChecks.isEmptyCollection(references.members)) {
            ArrayList<LivestreamProfile> profiles = new ArrayList<>(references.members.size());
            for (LivestreamMember member : references.members) {
                if (member.profile != null) {
                    profiles.add(member.profile);
                }
            }
            return profiles;
        }
        return null;
    }

    public String getThumb(Dimensions dim) {
        return media == null ? null : ImageUrls.mediaUrl(media, dim, false);
    }

    /**
     * True only when on_demand is set and status is none of inProgress, processingVideo or
     * pending. For example, status "done" or null gives true, while "pending" gives false.
     */
    public boolean isOnDemand() {
        return on_demand && !"inProgress".equals(status) && !"processingVideo".equals(status)
                && !"pending".equals(status);
    }

    public boolean isStreamProcessing() {
        return on_demand && "processingVideo".equals(status);
    }

    public boolean isStreamInProgress() {
        return "inProgress".equals(status);
    }

    public boolean isStreamPending() {
        return "pending".equals(status);
    }

    public boolean isStreamDone() {
        return "done".equals(status);
    }

    @Override
    public String toString() {
        return _id + " " + livestream_date;
    }

    /**
     * Copies only the id, the texts, pusherChannels, on_demand and both date fields. The channel
     * list and the DayModel are shared with this stream, and references, media, status and the
     * other flags stay at their defaults.
     */
    public Livestream copy() {
        Livestream l = new Livestream();
        l._id = _id;
        l.title = title;
        l.desc = desc;
        l.desc_short = desc_short;
        l.refId = refId;
        l.pusherChannels = pusherChannels;
        l.on_demand = on_demand;
        l.livestream_date = livestream_date;
        l.livestream_date_day = livestream_date_day;
        return l;
    }
}
