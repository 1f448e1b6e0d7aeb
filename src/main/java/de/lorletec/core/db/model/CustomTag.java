/*
 * Holds a tag read with Gson, with optional parent and child links that form a tag tree.
 * tag_lowcase is kept as the lower-case form of tag by the two-argument constructor and by
 * normalize, which recomputes it for tags filled another way. asTag and asTags turn tags into
 * AutoSuggestFilter entries of type tag. getChildIds gathers the ids of a subtree.
 */
package de.lorletec.core.db.model;

import androidx.annotation.Keep;

import app.action.AutoSuggestFilter;
import app.util2.EmptyChecks;
import de.lorletec.api.model.AutoSuggestType;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

@Keep
public class CustomTag {

    /**
     * Tag names that CategoryDB looks up through DbRepository.findCustomTag, where they are
     * written as literals.
     */
    public static final String VENDING = "Vending";
    public static final String BODYCHECK = "Bodycheck";

    @SerializedName("category")
    public String category;

    public ArrayList<CustomTag> childs;
    public CustomTag parent;

    @SerializedName("id")
    public String id;

    /**
     * Kept in memory only and not part of equals or hashCode.
     */
    public boolean selected;

    @SerializedName("tag")
    public String tag;

    /**
     * Lower-case copy of tag
     */
    @SerializedName("tag_lowcase")
    public String tag_lowcase;

    @SerializedName("refId")
    public String refId;

    @SerializedName("sub_category")
    public String sub_category;

    public CustomTag() {

    }

    public CustomTag(String id, String tag) {
        this.id = id;
        this.tag = tag;
        if (tag != null) {
            this.tag_lowcase = tag.toLowerCase();
        }
    }

    /**
     * Maps the id, the display tag and the lower-case tag to primary, secondary and tertiary.
     */
    public AutoSuggestFilter asTag() {
        AutoSuggestFilter t = new AutoSuggestFilter();
        t.primary = id;
        t.type = AutoSuggestType.tag;
        t.secondary = tag;
        t.tertiary = tag_lowcase;
        return t;
    }

    public static List<AutoSuggestFilter> asTags(List<CustomTag> marketTags) {
        // Null or empty input returns null rather than an empty list, so callers must check for
        // null.
        if (EmptyChecks.isEmptyCollection(marketTags)) {
            return null;
        }
        List<AutoSuggestFilter> tags = new ArrayList<>();
        for (CustomTag t : marketTags) {
            tags.add(t.asTag());
        }
        return tags;
    }

    public static void normalize(Collection<CustomTag> tags) {
        // Recomputes tag_lowcase in place for every tag with a non-null tag; tags with a null tag
        // keep their old value.
        if (EmptyChecks.isEmptyCollection(tags)) {
            return;
        }
        for (CustomTag t : tags) {
            if (t.tag != null) {
                t.tag_lowcase = t.tag.toLowerCase();
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CustomTag)) {
            return false;
        }

        CustomTag customTag = (CustomTag) o;

        if (id != null ? !id.equals(customTag.id) : customTag.id != null) {
            return false;
        }
        if (refId != null ? !refId.equals(customTag.refId) : customTag.refId != null) {
            return false;
        }
        if (tag != null ? !tag.equals(customTag.tag) : customTag.tag != null) {
            return false;
        }
        if (tag_lowcase != null ? !tag_lowcase.equals(customTag.tag_lowcase) : customTag.tag_lowcase != null) {
            return false;
        }
        if (category != null ? !category.equals(customTag.category) : customTag.category != null) {
            return false;
        }
        return sub_category != null ? sub_category.equals(customTag.sub_category) : customTag.sub_category == null;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, using the usual multiplier of 31.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (refId != null ? refId.hashCode() : 0);
        result = 31 * result + (tag != null ? tag.hashCode() : 0);
        result = 31 * result + (tag_lowcase != null ? tag_lowcase.hashCode() : 0);
        result = 31 * result + (category != null ? category.hashCode() : 0);
        result = 31 * result + (sub_category != null ? sub_category.hashCode() : 0);
        return result;
    }

    /**
     * Collects the ids of this tag and all descendants into a set, dropping duplicates. A tag's
     * own id is added only when its category is set, e.g. a root with no category and two
     * categorized children yields just the two child ids.
     */
    public HashSet<String> getChildIds() {
        HashSet<String> list = new HashSet<>();
        if (category != null) list.add(id);
        if (!EmptyChecks.isEmptyCollection(childs)) {
            for (CustomTag child : childs) {
                list.addAll(child.getChildIds());
            }
        }
        return list;
    }
}
