/*
 * Models one suggestion entry of kind profile, poi or tag, built from a Profile or Poi, a stored
 * CustomTag, a MentionSpan or an AutoSuggestFilter. It converts back into an AutoSuggestFilter, or
 * from a UserActivity's referenced objects into a list of suggestions, and from such a list into a
 * Relations object of id lists grouped by kind. The Parceler annotation makes it travel through
 * AutoSuggest$$Parcelable, which reads and writes its public fields directly. equals and hashCode
 * use title, username, type and id, not refId.
 */
package de.lorletec.core.model;

import de.lorletec.api.model.AutoSuggestType;
import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.api.modelnoproguard.activity.Relations;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.ArrayList;

import org.parceler.Parcel;

import app.util2.EmptyChecks;

import app.action.AutoSuggestFilter;

import app.mention.MentionSpan;

@Parcel
public class AutoSuggest {

    public String id;
    public String refId;
    public AutoSuggestType type;
    // this is either the tag name: #hashtag
    // or the name used in suggest
    public String title;
    public String username;

    public AutoSuggest() {
    }

    /**
     * Only Profile and Poi are recognised; any other BaseModel gets just its id, leaving title,
     * refId and type null. For a profile the username serves as both title and refId.
     */
    public AutoSuggest(BaseModel m) {
        id = m.getId();
        if (m instanceof Profile) {
            title = ((Profile) m).getUsername();
            refId = title;
            type = AutoSuggestType.profile;
        } else if (m instanceof Poi) {
            title = ((Poi) m).getTitle();
            refId = ((Poi) m).refId;
            type = AutoSuggestType.poi;
        }
    }

    public AutoSuggest(CustomTag tag) {
        id = tag.id;
        refId = tag.refId;
        title = tag.tag;
        type = AutoSuggestType.tag;
    }

    /**
     * A span type outside 1 to 3 matches no case and leaves type null.
     */
    public AutoSuggest(MentionSpan span) {
        id = span.id;
        refId = span.refId;
        title = span.title;
        // span type codes: 1 = profile, 2 = poi, 3 = tag
        switch (span.type) {
            case 1:
                this.type = AutoSuggestType.profile;
                break;
            case 2:
                this.type = AutoSuggestType.poi;
                break;
            case 3:
                this.type = AutoSuggestType.tag;
                break;
        }
    }

    /**
     * refId and username stay null, since the filter carries only primary, secondary and type.
     */
    public AutoSuggest(AutoSuggestFilter filter) {
        id = filter.primary;
        title = filter.secondary;
        type = filter.type;
    }

    /**
     * tertiary holds the lowercased title; title must not be null here or toLowerCase throws
     * NullPointerException.
     */
    public AutoSuggestFilter asTag() {
        AutoSuggestFilter tag = new AutoSuggestFilter();
        tag.primary = id;
        tag.secondary = title;
        tag.tertiary = title.toLowerCase();
        tag.type = type;
        return tag;
    }

    public static AutoSuggest toAutoSuggest(AutoSuggestFilter filter) {
        AutoSuggest f = new AutoSuggest();
        f.id = filter.primary;
        f.title = filter.secondary;
        f.type = filter.type;
        return f;
    }

    /**
     * Returns null rather than an empty list when the activity, its references or their relations
     * objects are missing, or when both pois and profiles are empty. Pois come first, then
     * profiles; for example two pois and one profile give a list of three with the pois at
     * positions 0 and 1.
     */
    public static ArrayList<AutoSuggest> toAutoSuggest(UserActivity activity) {
        if (activity == null || activity.getReferences() == null || activity.getReferences().getRelationsObjects() == null) {
            return null;
        }

        RelationsObjects o = activity.getReferences().getRelationsObjects();

        if (EmptyChecks.isEmptyCollection(o.getPois()) && EmptyChecks.isEmptyCollection(o.getProfiles())) {
            return null;
        }

        ArrayList<AutoSuggest> list = new ArrayList<>();
        if (!EmptyChecks.isEmptyCollection(o.getPois())) {
            for (Poi p : o.getPois()) {
                list.add(new AutoSuggest(p));
            }
        }
        if (!EmptyChecks.isEmptyCollection(o.getProfiles())) {
            for (Profile p : o.getProfiles()) {
                list.add(new AutoSuggest(p));
            }
        }
        return list;
    }

    /**
     * Groups ids by type, creating each list only when its first entry arrives, so kinds with no
     * entries stay null. Entries with a null type are skipped. Example: [poi A, tag B, poi C]
     * gives pois [A, C], activity_tags [B] and profiles null; a null or empty input gives null.
     */
    public static Relations toRelations(ArrayList<AutoSuggest> list) {
        if (EmptyChecks.isEmptyCollection(list)) {
            return null;
        }
        Relations r = new Relations();
        for (AutoSuggest a : list) {
            if (a.type == AutoSuggestType.poi) {
                if (r.pois == null) {
                    r.pois = new ArrayList<>();
                }
                r.pois.add(a.id);
            } else if (a.type == AutoSuggestType.profile) {
                if (r.profiles == null) {
                    r.profiles = new ArrayList<>();
                }
                r.profiles.add(a.id);
            } else if (a.type == AutoSuggestType.tag) {
                if (r.activity_tags == null) {
                    r.activity_tags = new ArrayList<>();
                }
                r.activity_tags.add(a.id);
            }
        }
        return r;
    }

    /**
     * refId is left out of the comparison, so a profile and a poi copy that differ only in refId
     * are equal; hashCode uses the same four fields, keeping the two consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AutoSuggest)) return false;

        AutoSuggest that = (AutoSuggest) o;

        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (username != null ? !username.equals(that.username) : that.username != null) return false;
        if (type != that.type) return false;
        return id != null ? id.equals(that.id) : that.id == null;

    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (username != null ? username.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        return result;
    }
}
