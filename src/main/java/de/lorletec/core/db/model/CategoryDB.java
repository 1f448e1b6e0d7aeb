/*
 * Models a content category that is stored through DBFlow, parcelled through Parceler and built
 * from API Category objects. The Category constructor copies API values, joins lists into
 * comma-separated strings and raises order by one project-level offset. fromList applies that
 * constructor to a collection, optionally restoring the plain API order. Children exist in two
 * forms: the in-memory childs list and the child_ids string. getChilds loads and caches rows from
 * child_ids, while getChildsSimple makes id-only placeholders from it. Static factories build
 * fixed entries for the POI list, and two equality paths compare whole trees, one of them skipping
 * count, favorite and type.
 */
package de.lorletec.core.db.model;

import android.content.res.Resources;

import com.raizlabs.android.dbflow.annotation.ColumnIgnore;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import app.db.store.DbRepository;
import app.util2.EmptyChecks;
import app.util2.Equality;
import app.util2.TextHelper;
import app.feed.ImageUrls;
import content.ContentCategory;
import content.NewsType;
import de.aiFitness.R;
import de.lorletec.BaseApp;
import de.lorletec.core.model.Category;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.parceler.Parcel;

@Parcel
public class CategoryDB extends BaseModel {
    /**
     * Public order values for fixed entries; poiCategory sets ORDER_STUDIO.
     */
    public static final int ORDER_STUDIO = 100000;
    public static final int ORDER_RALVEVEX = 100001;
    public static final int ORDER_PERSONAL_TRAINER = 11000000;

    /**
     * Offsets that the Category constructor adds to the API order, one per category, chosen by the
     * most specific project level present.
     */
    private static final int ORDER_PARENT_PROJECT = 10000000;
    private static final int ORDER_SUB_PROJECT = 1000000;
    private static final int ORDER_TEAM = 10000;
    private static final int ORDER_SUB_SUB_PROJECT = 1;


    public String id;

    public String title;

    public String description;

    public String imageUrl;

    public ContentCategory type;

    /**
     * Comma-separated child ids, persisted so getChilds can load children later even when childs
     * is empty.
     */
    public String child_ids;

    public String poi_department;

    /**
     * Comma-separated list of sections
     */
    public String sections;

    /**
     * Fields marked ColumnIgnore are kept only in memory and are not stored as DBFlow columns.
     */
    @ColumnIgnore()
    public ArrayList<CategoryDB> childs;

    @ColumnIgnore
    public int level;

    /**
     * true if the category has a parent
     */
    public boolean is_child;

    public boolean hide;

    @ColumnIgnore
    public boolean checked;

    /**
     * Order given by the API plus an offset for the project level
     */
    public int order;

    /**
     * Not stored as a column and not written to the parcel either, so it is lost on both paths.
     */
    @ColumnIgnore
    public Object view;

    /**
     * Set for the poi category
     */
    @ColumnIgnore
    public NewsType subtype;

    public int countChilds;

    /**
     * Copied from the API field childsCountCachedDate.
     */
    public long countChildsCached;

    public boolean isFavorite;

    public CategoryDB() {
    }

    /**
     * New categories get a random UUID so their id does not collide with others created this way.
     */
    public CategoryDB(String title) {
        // generate a new id
        this.id = UUID.randomUUID().toString();
        this.title = title;
    }

    /**
     * Bodycheck and vending entries take the id of their custom tag; their titles are fixed
     * English strings.
     */
    public static CategoryDB createBodycheck(CustomTag tag) {
        CategoryDB c = new CategoryDB();
        c.id = tag.id;
        c.title = "Bodychecks";
        return c;
    }

    public static CategoryDB createPersonalTrainer(Resources r) {
        CategoryDB c = new CategoryDB();
        c.id = "PERSONAL_TRAINER";
        c.title = r.getString(R.string.personal_trainers);
        return c;
    }

    public static CategoryDB createVending(CustomTag tag) {
        CategoryDB c = new CategoryDB();
        c.id = tag.id;
        c.title = "Vendings";
        return c;
    }

    /**
     * Create a list of CategoryDB Objects
     *
     * @param keepOrder take the order of each category without the project offset
     */
    public static ArrayList<CategoryDB> fromList(Collection<Category> categories, ContentCategory pogCategory, boolean keepOrder, String sections) {
        // Null or empty input gives a new empty list, never null.
        if (EmptyChecks.isEmptyCollection(categories)) {
            return new ArrayList<>();
        }
        ArrayList<CategoryDB> list = new ArrayList<>(categories.size());
        for (Category cat : categories) {
            CategoryDB catDB = new CategoryDB(cat);
            // Overwrites the offset order the constructor computed, e.g. API order 7 with a sub
            // project becomes 7 instead of 1000007.
            if (keepOrder) {
                // use the order without the project offset
                catDB.order = cat.getOrder();
            }
            // A null type or null sections leave the values the constructor took from each
            // Category.
            if (pogCategory != null) {
                catDB.type = pogCategory;
            }
            if (sections != null) {
                catDB.sections = sections;
            }
            list.add(catDB);
        }
        return list;
    }

    public static List<CategoryDB> getPoiCategoriesWithTags(Resources r) {
        // A null result from the repository is replaced by an empty list so the extra entries can
        // be appended.
        ArrayList<CategoryDB> res = DbRepository.getPoiCategories();
        if (res == null) {
            res = new ArrayList<CategoryDB>();
        }
        // Beta builds also list personal trainers and, when the matching custom tags exist in the
        // database, bodycheck and vending entries.
        if (BaseApp.isBetaBuild()) {
            res.add(createPersonalTrainer(r));
            CustomTag c = DbRepository.findCustomTag("Bodycheck");
            if (c != null) {
                res.add(createBodycheck(c));
            }
            CustomTag t = DbRepository.findCustomTag("Vending");
            if (t != null) {
                res.add(createVending(t));
            }
        }
        return res;
    }

    public static CategoryDB poiCategory(Resources r) {
        CategoryDB c = new CategoryDB();
        c.order = ORDER_STUDIO;
        c.type = ContentCategory.poi;
        c.subtype = NewsType.gym_news;
        c.title = r.getString(R.string.gym_news);
        return c;
    }

    /**
     * Only English gets translations; any other language, null, or an empty list returns at once.
     * Titles are changed in place, and any title other than the two listed stays as it is.
     */
    public static void translateCategories(List<CategoryDB> categories, String lang) {
        if (lang == null || !lang.equals("en") || EmptyChecks.isEmptyCollection(categories)) {
            return;
        }

        for (CategoryDB c : categories) {
            if (c.title == null) {
                continue;
            }
            switch (c.title) {
                case "Gesundheit":
                    c.title = "Health";
                    break;
                case "Ern\u00e4hrung":
                    c.title = "Nutrition";
                    break;
            }
        }
    }

    /**
     * Copies only identity, text, type, sections, image and order; children, child_ids, flags and
     * counts keep their defaults.
     */
    public CategoryDB(CategoryDB category) {
        id = category.id;
        title = category.title;
        description = category.description;
        poi_department = category.poi_department;
        type = category.type;
        sections = category.sections;
        imageUrl = category.imageUrl;
        order = category.order;
    }

    /**
     * Builds from an API Category, converting each child recursively and recording the child ids
     * in child_ids.
     */
    public CategoryDB(Category c) {
        id = c.getId();
        title = c.getTitle();
        description = c.getDescription();
        hide = c.hide;
        if (c.getCategoryType() != null) {
            // valueOf throws if the API type string names no ContentCategory constant.
            type = ContentCategory.valueOf(c.getCategoryType());
        }
        // Any non-empty parent marks this as a child; the parent id itself is not kept.
        if (!EmptyChecks.isEmptyString(c.parent)) {
            is_child = true;
        }
        if (!EmptyChecks.isEmptyCollection(c.childs)) {
            childs = new ArrayList<>(c.childs.size());
            String[] ids = new String[c.childs.size()];
            for (int i = 0; i < c.childs.size(); i++) {
                Category child = c.childs.get(i);
                childs.add(new CategoryDB(child));
                ids[i] = child.getCategoryId();
            }
            child_ids = TextHelper.joinStrings(",", ids);
        }
        order = c.getOrder();
        if (!EmptyChecks.isEmptyCollection(c.poi_departments)) {
            // Departments are joined before the order offset below, because that step tests this
            // joined string.
            poi_department = TextHelper.join(",", c.poi_departments);
        }

        // raise the order by the most specific of sub sub project, department, sub project and project
        if (!EmptyChecks.isEmptyString(c.sub_sub_project)) {
            // Only one offset is added. For API order 5: a sub sub project gives 6, a department
            // 10005, a sub project 1000005 and a project 10000005; with none of these the order
            // stays 5.
            order += ORDER_SUB_SUB_PROJECT;
        } else if (!EmptyChecks.isEmptyString(poi_department)) {
            order += ORDER_TEAM;
        } else if (!EmptyChecks.isEmptyString(c.sub_project)) {
            order += ORDER_SUB_PROJECT;
        } else if (!EmptyChecks.isEmptyString(c.getProject())) {
            order += ORDER_PARENT_PROJECT;
        }

        String[] s = c.getSections();
        if (!EmptyChecks.isEmptyArray(s)) {
            sections = TextHelper.joinStrings(",", s);
        }
        // The image URL is derived from the category media by ImageUrls.
        imageUrl = ImageUrls.getImageUrl(c.getMedia(), true);

        this.countChilds = c.childsCount;
        this.countChildsCached = c.childsCountCachedDate;
        this.isFavorite = c.isFavorited;
    }

    /**
     * Compares two lists pairwise in iteration order with the instance equalsIgnoreCount. The same
     * reference gives true, a single null gives false, and lists of different length differ, e.g.
     * [a, b] against [a] ends the loop with an element left and returns false.
     */
    public static boolean equalsIgnoreCount(List<CategoryDB> me, List<CategoryDB> you) {
        if (me == you) {
            return true;
        }
        if (me == null || you == null) {
            return false;
        }

        Iterator<CategoryDB> thisIter = me.iterator();
        Iterator<CategoryDB> otherIter = you.iterator();

        while (thisIter.hasNext() && otherIter.hasNext()) {
            CategoryDB first = thisIter.next();
            CategoryDB second = otherIter.next();
            // A null element matches only a null element; a non-null one is compared without the
            // count, favorite and type fields.
            if (first == null ? second != null : !first.equalsIgnoreCount(second)) {
                return false;
            }
        }

        return !(thisIter.hasNext() || otherIter.hasNext());
    }

    /**
     * Adds or replaces by id: an existing child with the same id is removed and the new one is
     * appended at the end, so a replaced child moves to the last position. A null list is created
     * first.
     */
    public void addChild(CategoryDB child) {
        if (childs != null) {
            Iterator<CategoryDB> iterator = childs.iterator();
            while (iterator.hasNext()) {
                CategoryDB i = iterator.next();
                if (i.id.equals(child.id)) {
                    // Stopping right after the remove keeps the loop from advancing the iterator
                    // over a list it has just changed, which would throw
                    // ConcurrentModificationException.
                    childs.remove(i);
                    break;
                }

            }
        } else {
            childs = new ArrayList<>();
        }
        childs.add(child);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CategoryDB)) {
            return false;
        }

        CategoryDB that = (CategoryDB) o;
        if (order != that.order) {
            return false;
        }
        if (isFavorite != that.isFavorite) {
            return false;
        }
        if (countChilds != that.countChilds) {
            return false;
        }
        if (id != null ? !id.equals(that.id) : that.id != null) {
            return false;
        }
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if (description != null ? !description.equals(that.description) : that.description != null) {
            return false;
        }
        if (!Equality.equalStrings(imageUrl, that.imageUrl)) {
            return false;
        }
        if (type != that.type) {
            return false;
        }
        if (poi_department != null ? !poi_department.equals(that.poi_department) : that.poi_department != null) {
            return false;
        }
        if (childs != null) {
            return childs.equals(that.childs);
        } else {
            return that.childs == null;
        }
    }

    /**
     * Works like equals but ignores countChilds, isFavorite and type, and compares children
     * through the list version above. that must not be null unless it is this same object.
     */
    public boolean equalsIgnoreCount(CategoryDB that) {
        if (this == that) {
            return true;
        }

        if (order != that.order) {
            return false;
        }
        if (id != null ? !id.equals(that.id) : that.id != null) {
            return false;
        }
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if (description != null ? !description.equals(that.description) : that.description != null) {
            return false;
        }
        if (!Equality.equalStrings(imageUrl, that.imageUrl)) {
            return false;
        }
        if (poi_department != null ? !poi_department.equals(that.poi_department) : that.poi_department != null) {
            return false;
        }
        if (childs != null) {
            return equalsIgnoreCount(childs, that.childs);
        } else {
            return that.childs == null;
        }
    }

    public ArrayList<CategoryDB> getChilds() {
        // A non-empty in-memory list is returned as is; otherwise child_ids drives a database
        // load.
        if (!EmptyChecks.isEmptyCollection(childs)) {
            return childs;
        } else if (!EmptyChecks.isEmptyString(child_ids)) {
            String[] ids = child_ids.split(",");
            // Only rows marked is_child whose id is in child_ids are selected, and they are sorted
            // by order with ascending set to false.
            if (!EmptyChecks.isEmptyArray(ids)) {
                // load the children from the database and keep them
                childs = (ArrayList<CategoryDB>) SQLite.select().from(CategoryDB.class)
                        .where(CategoryAdapter.is_child.eq(true), CategoryAdapter.id.in(Arrays.asList(ids)))
                        .orderBy(CategoryAdapter.order, false).queryList();
            }
        }
        // With no children and no ids this returns the field unchanged, which may be null or an
        // empty list.
        return childs;
    }

    /**
     * Same as getChilds() but does not load the db object -> only return child as ids
     */
    public List<CategoryDB> getChildsSimple() {
        // With no ids this returns an immutable empty list. Otherwise each entry is a fresh
        // CategoryDB with only id set, in child_ids order.
        if (EmptyChecks.isEmptyString(child_ids)) {
            return Collections.emptyList();
        }
        String[] ids = child_ids.split(",");
        if (EmptyChecks.isEmptyArray(ids)) {
            return Collections.emptyList();
        }
        ArrayList<CategoryDB> list = new ArrayList<>(ids.length);
        for (String id : ids) {
            CategoryDB c = new CategoryDB();
            c.id = id;
            list.add(c);
        }
        return list;
    }

    @Override
    public int hashCode() {
        // Built from id, title, description, image URL, favorite flag, department, order, child
        // count and children, using the usual multiplier of 31.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (isFavorite ? 1 : 0);
        result = 31 * result + (poi_department != null ? poi_department.hashCode() : 0);
        result = 31 * result + order;
        result = 31 * result + countChilds;
        result = 31 * result + (childs != null ? childs.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Id and title separated by a space, e.g. "42 Health".
        return id + " " + title;
    }
}
