/*
 * Describes a content category with title, description and media from its base class, filled from
 * JSON by Gson, from a CategoryDB row, or from a Parcel. Fields marked transient (child count
 * cache, childs list, selection flag) are runtime state that Gson skips. extractChilds turns a
 * flat list into one level of roots with their direct children attached through the parent id. The
 * Parcel holds only the base fields plus title, categoryType, media, refId and categoryId, so
 * order_number, sections, children, parent, hide and the transient fields are lost after a parcel
 * round trip.
 */
package de.lorletec.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.core.db.model.CategoryDB;
import de.lorletec.core.model.base.BaseTitleMediaModel;
import de.lorletec.core.model.media.MediaContainer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

import app.util2.EmptyChecks;

import content.PostSection;

public class Category extends BaseTitleMediaModel {

    public static final String PERSONAL_TRAINER = "PERSONAL_TRAINER";

    public Integer order_number;

    public String sub_project;
    public String sub_sub_project;
    @SerializedName("category_type")
    private String categoryType;

    @SerializedName("poi_departments")
    public ArrayList<String> poi_departments;

    /**
     * Filled from JSON; separate from the transient childs list that addChild and extractChilds
     * build.
     */
    public ArrayList<Category> children;

    private String[] sections;

    private String refId;
    @SerializedName("id")
    private String categoryId;

    public boolean hide;

    public boolean isFavorited;

    /**
     * Transient, so Gson neither reads nor writes these; they are also not written to the Parcel.
     */
    public transient int childsCount;
    public transient long childsCountCachedDate;
    public transient ArrayList<Category> childs;
    public transient boolean selected;

    public String parent;

    public Category() {
    }

    public Category(String type) {
        this.categoryType = type;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String type) {
        this.categoryType = type;
    }

    @Override
    public MediaContainer getMedia() {
        return media;
    }

    @Override
    public void setMedia(MediaContainer media) {
        this.media = media;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Creates the list on first use; it does not check for duplicates, so calling extractChilds
     * twice on the same objects attaches each child twice.
     */
    public void addChild(Category c) {
        if (childs == null) {
            childs = new ArrayList<>();
        }
        childs.add(c);
    }

    /**
     * Both categoryId and _id get the row id; c.type must not be null, since its name() becomes
     * the category type.
     */
    public Category(CategoryDB c) {
        categoryId = _id = c.id;
        title = c.title;
        categoryType = c.type.name();
        order_number = c.order;
        media = MediaContainer.getMedia(c.imageUrl);
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * A missing order_number counts as 0.
     */
    public int getOrder() {
        return order_number == null ? 0 : order_number.intValue();
    }

    public String[] getSections() {
        return sections;
    }

    /**
     * Only the first section name decides the type; a null or empty sections array gives null.
     */
    public PostSection getSectionType() {
        return EmptyChecks.isEmptyArray(sections) ? null : PostSection.fromSectionName(sections[0]);
    }

    /**
     * Roots are entries with an empty parent, keyed by getId(); a later root with the same id
     * replaces the earlier one. Every other entry is appended to the caller's childs list, then
     * attached to its parent root or removed from that list when no root has its parent id.
     * Example: A (id "1", no parent), B (parent "1"), C (parent "9") leave childs as [B], give
     * A.childs [B] and return [A]. The result is the HashMap's values, so its order is not
     * defined.
     */
    public static Collection<Category> extractChilds(List<? extends Category> categories, ArrayList<Category> childs) {
        Map<String, Category> map = new HashMap<>();
        for (Category c : categories) {
            if (EmptyChecks.isEmptyString(c.parent)) {
                map.put(c.getId(), c);
            } else {
                childs.add(c);
            }
        }
        if (!EmptyChecks.isEmptyCollection(childs)) {
            Iterator<Category> it = childs.iterator();
            while (it.hasNext()) {
                Category c = it.next();
                Category parent = map.get(c.parent);
                if (parent != null) {
                    parent.addChild(c);
                } else {
                    it.remove();
                }
            }
        }
        return map.values();
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Both objects must also pass the base class equals before the local fields are compared.
        if (!super.equals(o)) return false;

        Category category = (Category) o;

        if (_id != null ? !_id.equals(category._id) : category._id != null) return false;
        if (title != null ? !title.equals(category.title) : category.title != null) return false;
        if (description != null ? !description.equals(category.description) : category.description != null)
            return false;
        if (refId != null ? !refId.equals(category.refId) : category.refId != null) return false;
        return categoryId != null ? categoryId.equals(category.categoryId) : category.categoryId == null;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor below, after the base
     * class part.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.categoryType);
        dest.writeParcelable(this.media, 0);
        dest.writeString(this.refId);
        dest.writeString(this.categoryId);
    }

    protected Category(Parcel in) {
        super(in);
        this.title = in.readString();
        this.categoryType = in.readString();
        this.media = in.readParcelable(MediaContainer.class.getClassLoader());
        this.refId = in.readString();
        this.categoryId = in.readString();
    }

    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
