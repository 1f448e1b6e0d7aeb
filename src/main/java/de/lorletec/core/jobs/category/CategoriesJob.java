/*
 * Builds category lists for news, course, playlist, POI and other queries. It first posts what the
 * local store holds, then queries the category service when a refresh is due or no stored list
 * applies. CategoriesJobParams carries the query options and creates the job. compute picks a path
 * from the params: unparented news, a given parent, or a stored list by type. Service results are
 * split into roots and the rest, stored, marked in prefs under the list's refresh key, and sorted
 * by descending order. postAndCheck posts stored lists early and clears publishResult when the
 * stored copy is still current.
 */
package de.lorletec.core.jobs.category;

import app.callback.UserSettings2;
import app.category.CategoryListRequest;
import app.country.CountrySettings;
import app.db.store.DbRepository;
import app.message.ResultGuard;
import app.util2.Equality;

import content.ContentCategory;
import content.PostSection;

import de.lorletec.core.api.RequestParams;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.service.CategoryService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.model.CategoryDB;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.jobs.profile.CustomTagsJob;
import de.lorletec.core.model.Category;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;

import static app.util2.EmptyChecks.isEmptyArray;
import static app.util2.EmptyChecks.isEmptyCollection;
import static app.util2.EmptyChecks.isEmptyMap;
import static app.util2.EmptyChecks.isEmptyString;

public class CategoriesJob extends AuthenticatedJob<List<CategoryDB>> {

    /**
     * Read by buildCategories for isPoiCategoryHidden and passed to RequestParams.categories. Like
     * the other package-private fields, it must be set through CategoriesJobInjector before
     * compute runs.
     */
    UserSettings2 settings;

    CategoryService categoryService;

    /**
     * Used only to fetch the cached news count of a single requested parent category.
     */
    NewsApi newsService;

    /**
     * Supplies the lang argument of every service call in compute. Article queries use
     * getLocaleCountryOrNull; other queries fall back to null when localeCountry is empty.
     */
    CountrySettings language;

    /**
     * Passed to CustomTagsJob.addCategories when a POI list is built.
     */
    ProfileService profileService;

    /**
     * Appends the built-in POI category to cats and returns that same list. On null it returns a
     * new single-element list, which cannot be added to afterwards.
     */
    private List<CategoryDB> withPoiCategory(List<CategoryDB> cats) {
        if (cats == null) {
            return Collections.singletonList(CategoryDB.poiCategory(getApplicationContext().getResources()));
        }
        cats.add(CategoryDB.poiCategory(getApplicationContext().getResources()));
        return cats;
    }

    /**
     * Options for one category query: public fields and chained setters set them, createJob turns
     * them into a CategoriesJob, and the private static getters let the outer job read the private
     * options.
     */
    public static class CategoriesJobParams extends JobParamsBuilder {
        public PostSection article;
        public ContentCategory type;
        private String parentId;
        public String extraFilter;
        private boolean withSubProjects;
        private boolean withProjectCategories;
        private String poiCategory;
        private boolean withChildren;
        public Boolean withFlag;
        /**
         * While true, buildCategories replaces the stored categories and records the refresh key
         * of the list.
         */
        private boolean publishEnabled = true;
        public String fieldsFilter = "-$true";
        /**
         * Defaults to false, so compute posts stored categories first only when a caller sets this
         * to true.
         */
        public boolean loadFromDb;

        public CategoriesJobParams(String eventId) {
            super(eventId);
            // limit is inherited from JobParamsBuilder and is set to 0 for every category query.
            limit = 0;
        }

        public CategoriesJobParams setParentId(String parentId) {
            this.parentId = parentId;
            return this;
        }

        /**
         * @see #setParentId(String)
         */
        private static String getParentId(CategoriesJobParams params) {
            return params.parentId;
        }

        /**
         * defines if project categories should be queried
         */
        private static boolean isWithProjectCategories(CategoriesJobParams params) {
            return params.withProjectCategories;
        }

        public CategoriesJobParams setType(ContentCategory type) {
            this.type = type;
            return this;
        }

        /**
         * defines if project categories should be queried
         * @see #isWithProjectCategories(CategoriesJobParams)
         */
        public CategoriesJobParams setWithProjectCategories(boolean withProjectCategories) {
            this.withProjectCategories = withProjectCategories;
            return this;
        }

        /**
         * @see #isWithSubProjects(CategoriesJobParams)
         */
        public CategoriesJobParams setWithSubProjects(boolean withSubProjects) {
            this.withSubProjects = withSubProjects;
            return this;
        }

        /**
         * @see #setWithSubProjects(boolean)
         */
        private static boolean isWithSubProjects(CategoriesJobParams params) {
            return params.withSubProjects;
        }

        /**
         * @see #withChildren
         */
        private static boolean getWithChildren(CategoriesJobParams params) {
            return params.withChildren;
        }

        private static String getPoiCategory(CategoriesJobParams params) {
            return params.poiCategory;
        }

        /**
         * Scopes the list to a studio: when set, the studio category is added to the result.
         */
        public CategoriesJobParams scope(String poiId) {
            // compute only checks whether poiCategory is empty. When it is not, the built-in POI
            // category from resources is added to news results; the id itself is not read there.
            poiCategory = poiId;
            return this;
        }

        /**
         * Sets withFlag, not withChildren. When it is TRUE, compute adds the results of one extra
         * project query to the service nodes.
         */
        public CategoriesJobParams setWithChildrenFlag(boolean withFlag) {
            this.withFlag = withFlag;
            return this;
        }

        /**
         * When true, the service is queried with parent "$null", and the stored-category query
         * gets false as its third argument. The stored playlist path does not read it.
         */
        public CategoriesJobParams setWithChildren(boolean withFlag) {
            withChildren = withFlag;
            return this;
        }

        public CategoriesJobParams setArticle(PostSection article) {
            this.article = article;
            return this;
        }

        /**
         * Sets fieldsFilter to null, the same state that onlyActive(false) leaves.
         */
        public CategoriesJobParams clearLanguageFilter() {
            fieldsFilter = null;
            return this;
        }

        /**
         * true keeps the hidden categories out (the default hide filter), false asks for all.
         */
        public CategoriesJobParams onlyActive(boolean active) {
            fieldsFilter = active ? "-$true" : null;
            return this;
        }

        /**
         * Every level of the tree, not only the roots (no parent filter).
         */
        public CategoriesJobParams allLevels() {
            withChildren = false;
            return this;
        }

        /**
         * Straight to the service, without posting the stored categories first.
         */
        public CategoriesJobParams skipCache() {
            // loadFromDb is already false by default, so this only undoes an earlier assignment of
            // true.
            loadFromDb = false;
            return this;
        }

        /**
         * defines if loaded categories should be stored
         */
        private static boolean isPublishEnabled(CategoriesJobParams params) {
            return params.publishEnabled;
        }

        @Override
        public CategoriesJob createJob() {
            return new CategoriesJob(this);
        }
    }

    public CategoriesJob(CategoriesJobParams params) {
        super(params);
    }

    /**
     * The argument becomes the event id of the params, not a category type.
     */
    public static CategoriesJobParams newParams(String type) {
        return new CategoriesJobParams(type);
    }


    /**
     * Posts cats as a CategoryListRequest with hasValue set, then reports whether compute may
     * stop. With refresh false it clears publishResult so the list is not published a second time,
     * and returns true. With refresh true it returns false, and the caller goes on to the service.
     * The cast expects the CategoryListRequest that createEvent builds.
     */
    private boolean postAndCheck(boolean refresh, List<CategoryDB> cats) {
        CategoryListRequest msg = (CategoryListRequest) createResultEvent(cats);
        msg.hasValue = true;
        postEvent(msg);
        if (!refresh) {
            // there is no reason to refresh
            publishResult = false;
            return true;
        }
        return false;
    }

    /**
     * Turns the service roots into CategoryDB rows, with the POI flag set only for POI queries,
     * and stores them with the rest rows when publishing is enabled. It then records the refresh
     * key, sorts the rows, and for POI queries appends the custom tag categories.
     */
    private List<CategoryDB> buildCategories(CategoriesJobParams params, Collection<Category> rootnode, ArrayList<Category> rest, ContentCategory type, String articleName) {
        ArrayList<CategoryDB> result = CategoryDB.fromList(rootnode, type, ContentCategory.poi.equals(params.type), articleName);
        if (CategoriesJobParams.isPublishEnabled(params)) {
            DbRepository.replaceCategories(params.type, params.article, result, CategoryDB.fromList(rest, type, false, articleName));
        }
        // The key is chosen by article section first and type second. An article query with course
        // type still records CATEGORIES_NEWS, and any unmatched type falls back to
        // CATEGORIES_EVENTS.
        if (PostSection.article.equals(params.article)) {
            if (CategoriesJobParams.isPublishEnabled(params)) {
                prefs.putString2("CATEGORIES_NEWS");
            }
            // The built-in POI category is added only after replaceCategories has been given the
            // list, and only when the user has not hidden it.
            if (!settings.isPoiCategoryHidden()) {
                result.add(CategoryDB.poiCategory(getApplicationContext().getResources()));
            }
        } else if (ContentCategory.course.equals(params.type)) {
            if (CategoriesJobParams.isPublishEnabled(params)) {
                prefs.putString2("CATEGORIES_COURSES");
            }
        } else if (ContentCategory.playlist.equals(params.type)) {
            if (CategoriesJobParams.isPublishEnabled(params)) {
                prefs.putString2("CATEGORIES_PLAYLIST");
            }
        } else {
            if (CategoriesJobParams.isPublishEnabled(params)) {
                prefs.putString2("CATEGORIES_EVENTS");
            }
        }
        // Sorting runs after the POI category is added, so that entry is ordered by its own order
        // value too.
        sortCategories(result);
        return ContentCategory.poi.equals(params.type) ?
                CustomTagsJob.addCategories(result, getApplicationContext().getResources(), prefs, profileService) :
                result;
    }

    /**
     * Sorts the list and each category's direct children by descending order; for example, orders
     * 1, 3, 2 become 3, 2, 1. Deeper levels stay as they are, and a null or empty list is left
     * untouched. Negating Integer.compare cannot overflow because it returns only -1, 0 or 1.
     */
    private void sortCategories(List<CategoryDB> result) {
        if (!isEmptyCollection(result)) {
            for (CategoryDB category: result) {
                if (!isEmptyCollection(category.childs)) {
                    Collections.sort(category.childs, (left, right) -> -Integer.compare(left.order, right.order));
                }
            }
            Collections.sort(result, (left, right) -> -Integer.compare(left.order, right.order));
        }
    }

    @Override
    protected ResultGuard<List<CategoryDB>> createEvent() {
        return new CategoryListRequest(((CategoriesJobParams) jobParams).article, eventId);
    }

    @Override
    protected List<CategoryDB> compute() {
        CategoriesJobParams params = (CategoriesJobParams) jobParams;

        // The news path needs no parent, the article section and the news type. It reads stored
        // rows and the news refresh key, and reaches the service only when a filter or sub-project
        // is given.
        boolean isNews = isEmptyString(CategoriesJobParams.getParentId(params)) && PostSection.article.equals(params.article) && ContentCategory.news.equals(params.type);
        if (isNews) {
            if (params.loadFromDb) {
                List<CategoryDB> stored = null;
                // Stored news rows are read only when a filter or sub-project is set; otherwise
                // stored stays null.
                if (!isEmptyString(params.filter) || !isEmptyString(params.subProject) || !isEmptyString(params.subSubProject)) {
                    stored = DbRepository.queryCategories(ContentCategory.news, params.article, true, CategoriesJobParams.getParentId(params), true);
                    if (!isEmptyCollection(stored)) {
                        // unlink parents and childs
                        HashMap<String, CategoryDB> ids = new HashMap<>();
                        // An explicit iterator is used because rows are removed while walking the
                        // list. Removing inside a for-each loop would throw
                        // ConcurrentModificationException.
                        Iterator<CategoryDB> iter = stored.iterator();
                        CategoryDB category;
                        while (iter.hasNext()) {
                            category = iter.next();
                            // Rows without child_ids count as leaves. They are removed from the
                            // list and indexed by id, leaving only parents in stored.
                            if (isEmptyString(category.child_ids)) {
                                ids.put(category.id, category);
                                // and remove them from rootnode list
                                iter.remove();
                            }
                        }
                        // Each parent takes the leaves named in its comma-separated child_ids, and
                        // ids.remove attaches a leaf to at most one parent. For example, rows P
                        // (child_ids "a,b"), a, b and c end as P with children a and b, plus c.
                        if (!isEmptyCollection(stored)) {
                            for (CategoryDB parent: stored) {
                                if (!isEmptyString(parent.child_ids)) {
                                    String[] childs = parent.child_ids.split(",");
                                    if (!isEmptyArray(childs)) {
                                        // and relink parents and childs
                                        for (String childId: childs) {
                                            category = ids.remove(childId);
                                            if (category != null) {
                                                parent.addChild(category);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Leaves that no parent claimed go back into the list as top-level
                        // entries.
                        if (!isEmptyMap(ids)) {
                            stored.addAll(ids.values());
                        }
                    }
                }
                // A scoped request also gets the built-in POI category, even when stored is still
                // null.
                if (!isEmptyString(CategoriesJobParams.getPoiCategory(params))) {
                    stored = withPoiCategory(stored);
                }
                sortCategories(stored);
                // An empty list is not posted. Otherwise the news refresh key decides whether the
                // service is asked at all.
                if (!isEmptyCollection(stored)) {
                    if (postAndCheck(prefs.isRefreshDue("CATEGORIES_NEWS"), stored)) {
                        // there is no reason to refresh
                        return null;
                    }
                }
            }
            // Unfiltered news never goes to the service: the news key is recorded and compute
            // stops with null.
            if (isEmptyString(params.filter) && isEmptyString(params.subProject) && isEmptyString(params.subSubProject)) {
                prefs.putString2("CATEGORIES_NEWS");
                return null;
            }
        } else if (!isEmptyString(CategoriesJobParams.getParentId(params))) {
            // postAndCheck with refresh true always returns false. The stored children of the
            // parent are therefore posted first, and the service is queried afterwards in every
            // case.
            if (postAndCheck(true, DbRepository.queryCategories(null, null, false, CategoriesJobParams.getParentId(params), true))) {
                return null;
            }
        } else if (params.loadFromDb) {
            // load first categories from db
            List<CategoryDB> stored = null, savedCategories;
            // Each list type has its own refresh key. The article section wins over type, so
            // article queries use the news key whatever their type.
            boolean refresh = false;
            if (PostSection.article.equals(params.article)) {
                refresh = prefs.isRefreshDue("CATEGORIES_NEWS");
            } else if (ContentCategory.course.equals(params.type)) {
                refresh = prefs.isRefreshDue("CATEGORIES_COURSES");
            } else if (ContentCategory.playlist.equals(params.type)) {
                refresh = prefs.isRefreshDue("CATEGORIES_PLAYLIST");
                // and relink and rebuild tree
                savedCategories = DbRepository.queryCategoriesByType(params.type);
                stored = new ArrayList<>();
                HashMap<String, CategoryDB> ids = new HashMap<>();
                for (CategoryDB category: savedCategories) {
                    if (category.is_child) {
                        ids.put(category.id, category);
                    } else {
                        stored.add(category);
                    }
                }
                String[] childs;
                CategoryDB child;
                for (CategoryDB parent: stored) {
                    if (!isEmptyString(parent.child_ids)) {
                        childs = parent.child_ids.split(",");
                        if (!isEmptyArray(childs)) {
                            // childs is replaced by a fresh list, so children already held by the
                            // row are dropped. Child rows that no root names are not added back,
                            // unlike on the news path.
                            parent.childs = new ArrayList<>();
                            for (String childId: childs) {
                                child = ids.remove(childId);
                                if (child != null) {
                                    parent.childs.add(child);
                                }
                            }
                        }
                    }
                }
            } else {
                refresh = prefs.isRefreshDue("CATEGORIES_EVENTS");
            }
            // now we have categories and should publish them
            // however we should refresh them if stored data is old
            if (postAndCheck(refresh, stored != null ? stored : DbRepository.queryCategories(params.type, params.article, !CategoriesJobParams.getWithChildren(params), CategoriesJobParams.getParentId(params), true))) {
                // there is no reason to refresh
                return null;
            }
        }
        // click stays null except for article queries, where it is true. lang is null rather than
        // an empty string when no locale country is set.
        String lang = null;
        Boolean click = null;
        if (PostSection.article.equals(params.article)) {
            lang = language.getLocaleCountryOrNull();
            click = true;
        } else {
            lang = !isEmptyString(language.localeCountry) ? language.localeCountry : null;
        }
        // and we should query data
        List<Category> nodes;
        // A parent-id request fetches that category with a fixed field list and attaches its
        // direct subcategories. It saves the whole tree and returns it as a list built from that
        // one node.
        if (!isEmptyString(CategoriesJobParams.getParentId(params))) {
            Category n = categoryService.get(CategoriesJobParams.getParentId(params), "project,parent,sub_project,sub_sub_project,order_number,poi_departments,title,desc,category_type,sections,media", lang);
            if (n != null) {
                // try get cached childs count
                boolean isNamedProject = isEmptyString(CategoriesJobParams.getParentId(params));
                // The news count is kept on the parent only when it is positive, together with the
                // current time in milliseconds.
                Integer cached = newsService.getNewsCountInCategory(isNamedProject, CategoriesJobParams.getParentId(params), params.article == null ? null : params.article.getSectionName(), lang, "1").data;
                if (cached > 0) {
                    n.childsCount = cached;
                    n.childsCountCachedDate = DateTime.now().getMillis();
                }
                List<Category> subs = categoryService.get(params, CategoriesJobParams.getParentId(params), click, null, null, null, lang);
                if (!isEmptyCollection(subs)) {
                    for (Category sub: subs) {
                        // Only subcategories whose parent equals the requested id are attached;
                        // all others are dropped.
                        if (Equality.equalStrings(sub.parent, CategoriesJobParams.getParentId(params))) {
                            n.addChild(sub);
                        }
                    }
                }
                List<CategoryDB> result = CategoryDB.fromList(Collections.singleton(n), ContentCategory.category_id, false, null);
                // The tree is saved through its root, the first element of result.
                DbRepository.saveCategoryTree(result.get(0));
                return result;
            }
            // A parent the service does not return ends the job with null.
            return null;
        } else if (isNews) {
            // it is news
            nodes = categoryService.get(params, null, click, params.filter, params.subProject, params.subSubProject, lang);
        } else {
            String parent = null;
            if (CategoriesJobParams.getWithChildren(params)) {
                parent = "$null";
            }
            RequestParams p = RequestParams.categories(settings, prefs, params.type);
            // Courses are fetched only when sub-projects are requested. Without them, nodes stays
            // null unless the extra queries below add something, and compute then returns null at
            // the null check.
            if (!CategoriesJobParams.isWithSubProjects(params) && ContentCategory.course.equals(params.type)) {
                nodes = null;
            } else {
                nodes = categoryService.get(params, parent, click, p.project, p.subProject, p.subSubProject, lang);
            }
            // The project-category query and the withFlag query each append their results to
            // nodes, creating the list when the main query was skipped.
            if (CategoriesJobParams.isWithProjectCategories(params)) {
                List<Category> wcs = categoryService.get(params, parent, click, null, "prj::965097fc-f718-4fd8-b673-4d62562e390f", null, lang);
                if (!isEmptyCollection(wcs)) {
                    if (nodes == null) {
                        nodes = new ArrayList<>();
                    }
                    nodes.addAll(wcs);
                }
            }
            if (Boolean.TRUE.equals(params.withFlag)) {
                List<Category> subs = categoryService.get(params, parent, click, "prj::5bff9111-48b3-440c-9e3e-b41ca831f638", null, null, lang);
                if (!isEmptyCollection(subs)) {
                    if (nodes == null) {
                        nodes = new ArrayList<>();
                    }
                    nodes.addAll(subs);
                }
            }
        }
        // Only a missing node list ends the job here; an empty list still goes on to be stored.
        if (nodes == null) {
            return null;
        }
        ArrayList<Category> rest = new ArrayList();
        // Category.extractChilds returns the collection used as roots and fills rest with the
        // other nodes. Both are stored, but only the roots reach the caller.
        Collection<Category> rootnode = Category.extractChilds(nodes, rest);
        // News results skip buildCategories. They always replace the stored news rows, record the
        // news key, and add the POI category only when the request is scoped.
        if (isNews) {
            String articleName = params.article.getSectionName();
            ArrayList<CategoryDB> result = CategoryDB.fromList(rootnode, ContentCategory.news, false, articleName);
            DbRepository.replaceCategories(ContentCategory.news, params.article, result, CategoryDB.fromList(rest, ContentCategory.news, false, articleName));
            prefs.putString2("CATEGORIES_NEWS");

            if (!isEmptyString(CategoriesJobParams.getPoiCategory(params))) {
                result.add(CategoryDB.poiCategory(getApplicationContext().getResources()));
            }
            sortCategories(result);
            return result;
        }
        return buildCategories(params, rootnode, rest, null, null);
    }
}
