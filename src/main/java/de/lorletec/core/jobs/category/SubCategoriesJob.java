/*
 * Loads categories from CategoryService in one or two steps. With loadSubCategories off, compute
 * returns the first query's result, or its children flattened into one list when flattenChildren
 * is TRUE. Otherwise it picks one category from the first result, by title prefix or as the first
 * entry, and runs a second query with that category's id as orderField. SubCategoriesJobParams
 * holds the options and creates the job, and SubCategoriesRequest is the event the result is
 * delivered in.
 */
package de.lorletec.core.jobs.category;

import app.country.CountrySettings;
import app.callback.UserSettings2;
import app.message.ResultGuard;
import app.payload.SortOption;

import content.ContentCategory;
import content.PostSection;

import de.lorletec.core.api.service.CategoryService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.Category;

import java.util.ArrayList;
import java.util.List;

import static app.util2.EmptyChecks.isEmptyCollection;
import static app.util2.EmptyChecks.isEmptyString;

public class SubCategoriesJob extends AuthenticatedJob<List<Category>> {

    CategoryService api;

    UserSettings2 settings;

    CountrySettings language;

    public SubCategoriesJob(SubCategoriesJobParams params) {
        super(params);
    }

    public static class SubCategoriesRequest extends ResultGuard<List<Category>> {

        public SubCategoriesRequest(String id) {
            super(id);
        }
    }

    public static class SubCategoriesJobParams extends JobParamsBuilder {

        public String titleFilter = "-$true";

        public Boolean primaryFlag;
        public Boolean secondaryFlag;
        /**
         * True by default, so compute runs the two-step lookup unless a caller turns it off.
         */
        public boolean loadSubCategories = true;

        /**
         * @see CategoryService#get(SubCategoriesJobParams)
         */
        public String typeName;
        public String languageFilter;
        public String orderField;

        public SubCategoriesJobParams(String eventId) {
            super(eventId);
        }

        public SubCategoriesJobParams setTitleFilter(String title) {
            this.titleFilter = title;
            return this;
        }

        public Boolean flattenChildren;

        public SubCategoriesJobParams setFlattenChildren() {
            this.flattenChildren = Boolean.TRUE;
            return this;
        }

        public Boolean optionalFlag;

        /**
         * Stores TRUE or null, never FALSE: passing false clears the flag.
         */
        public SubCategoriesJobParams setOptionalFlag(boolean optionalFlag) {
            if (!Boolean.TRUE.equals(optionalFlag)) {
                this.optionalFlag = null;
                return this;
            }
            this.optionalFlag = Boolean.TRUE;
            return this;
        }

        public Boolean extraFlag;

        /**
         * Follows the same TRUE-or-null rule as setOptionalFlag.
         */
        public SubCategoriesJobParams setExtraFlag(boolean extraFlag) {
            if (!Boolean.TRUE.equals(extraFlag)) {
                this.extraFlag = null;
                return this;
            }
            this.extraFlag = Boolean.TRUE;
            return this;
        }

        /**
         * @see CategoryService#get(SubCategoriesJobParams)
         */
        public SubCategoriesJobParams setPrimaryFlag() {
            this.primaryFlag = Boolean.TRUE;
            return this;
        }
        /**
         * @see CategoryService#get(SubCategoriesJobParams)
         */
        public SubCategoriesJobParams setSecondaryFlag() {
            this.secondaryFlag = Boolean.TRUE;
            return this;
        }

        public SubCategoriesJobParams setLoadSubCategories(boolean flag) {
            loadSubCategories = flag;
            return this;
        }

        public SubCategoriesJobParams setOrderField(String orderField) {
            this.orderField = orderField;
            return this;
        }

        /**
         * A section name replaces any value set through setLanguageFilter, and null clears it,
         * since both setters write languageFilter.
         */
        public SubCategoriesJobParams setArticleFilter(PostSection article) {
            if (article == null) {
                this.languageFilter = null;
                return this;
            }
            this.languageFilter = article.getSectionName();
            return this;
        }

        public SubCategoriesJobParams setLanguageFilter(String language) {
            this.languageFilter = language;
            return this;
        }

        /**
         * Stores the enum constant's name(), while setTypeName takes the string directly; both
         * write typeName.
         */
        public SubCategoriesJobParams setTypeFilter(ContentCategory type) {
            if (type == null) {
                this.typeName = null;
                return this;
            }
            this.typeName = type.name();
            return this;
        }

        public SubCategoriesJobParams setTypeName(String name) {
            this.typeName = name;
            return this;
        }

        @Override
        public SubCategoriesJob createJob() {
            return new SubCategoriesJob(this);
        }
    }

    public static SubCategoriesJobParams newParams(String type) {
        return new SubCategoriesJobParams(type);
    }

    @Override
    protected ResultGuard<List<Category>> createEvent() {
        return new SubCategoriesRequest(eventId);
    }

    @Override
    protected List<Category> compute() {
        SubCategoriesJobParams p = (SubCategoriesJobParams) jobParams;
        // The first query uses the caller's params unchanged.
        List<Category> categories = api.get(p);
        if (!p.loadSubCategories) {
            // Flattening collects one level of children only. When none are found, the parent list
            // is returned instead.
            if (Boolean.TRUE.equals(p.flattenChildren)) {
                ArrayList<Category> children = new ArrayList<>();
                if (!isEmptyCollection(categories)) {
                    for (Category c: categories) {
                        if (!isEmptyCollection(c.children)) {
                            children.addAll(c.children);
                        }
                    }
                }
                if (!isEmptyCollection(children)) {
                    return children;
                }
            }
            return categories;
        }
        // From here on, an empty first result gives null.
        if (isEmptyCollection(categories)) {
            return null;
        }
        Category c = null;
        // With format2 set, the first category whose lower-cased title starts with format2 is
        // chosen, and categories without a title are skipped.
        if (!isEmptyString(p.format2)) {
            if (!isEmptyCollection(categories)) {
                for (Category category: categories) {
                    if (category.title != null && category.title.toLowerCase().startsWith(p.format2)) {
                        c = category;
                        break;
                    }
                }
            }
        } else if (!isEmptyCollection(categories)) {
            // Without format2, the first entry is taken.
            c = categories.get(0);
        }
        if (c == null) {
            return null;
        }
        // The second query copies typeName, languageFilter, filter and both sub-projects from the
        // caller. It uses the chosen id as orderField, SortOption.ORDER_NUMBER as queryFrom, the
        // locale country as value and "title" as provider. All other options, such as the flags,
        // keep their defaults.
        SubCategoriesJobParams params = (SubCategoriesJobParams) newParams(eventId).setTypeName(p.typeName).setLanguageFilter(p.languageFilter).setOrderField(c.getId()).setQueryFrom(SortOption.ORDER_NUMBER).setValue(language.getLocaleCountry()).setFilter(p.filter).setSubProject(p.subProject).setSubSubProject(p.subSubProject).setProvider("title");

        List<Category> result = new ArrayList<>();

        // An empty second result gives an empty list, not null, unlike a first step that finds no
        // category.
        categories = api.get(params);
        if (!isEmptyCollection(categories)) {
            result.addAll(categories);
        }
        return result;
    }
}
