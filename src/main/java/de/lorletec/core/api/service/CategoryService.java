/*
 * Wraps CategoryApi calls and returns the data field of each response. It adds three decisions of
 * its own: which lookup an id goes to, a default field selection, and a fixed first argument for
 * the POI category list.
 */
package de.lorletec.core.api.service;

import de.lorletec.core.api.interfaces.CategoryApi;
import de.lorletec.core.jobs.category.CategoriesJob;
import de.lorletec.core.jobs.category.SubCategoriesJob;
import de.lorletec.core.model.Category;

import java.util.ArrayList;
import java.util.List;

import app.util2.EmptyChecks;

import content.ContentCategory;

public class CategoryService {

    private final CategoryApi api;

    public CategoryService(CategoryApi api) {
        this.api = api;
    }

    /**
     * Find by ID or by RefID
     *
     * @param id Id or RefId
     */
    public Category get(String id, String projectId, String subProjectId) {
        // An id that starts with "cat" goes to the direct lookup, and any other id, such as "abc",
        // is treated as a RefId. A null id throws NullPointerException here.
        if (id.startsWith("cat")) {
            return api.get(id, projectId, subProjectId).data;
        } else {
            ArrayList<Category> categories = api.getByRefId(id).data;
            // When EmptyChecks reports the RefId result as empty, the method returns null.
            // Otherwise it returns only the first match and drops any others.
            if (EmptyChecks.isEmptyCollection(categories)) {
                return null;
            }
            return categories.get(0);
        }
    }

    public List<Category> getPoiCategories(String departmentId, ContentCategory category) {
        return api.getPoiCategories(departmentId, category.name()).data;
    }

    public List<Category> getPoiCategoryList(String departmentId, Integer page, Integer limit) {
        // The first argument is a fixed literal and the category is always poi, so callers choose
        // only the department and the paging.
        return api.getPoiCategoryList("prj::80555e54-d9db-4e81-a62c-e5cd85687675", ContentCategory.poi.name(), departmentId, page, limit).data;
    }

    public List<Category> get(CategoriesJob.CategoriesJobParams par, String projectId, Boolean populate, String ids, String advanced, String filter, String fields) {
        // The default is written into the caller's params object, so it stays set on par after
        // this call, and later calls with the same object skip this branch.
        if (EmptyChecks.isEmptyString(par.password)) {
            // default field selection
            par.password = "hide,project,parent,sub_project,sub_sub_project,order_number,poi_departments,title,desc,category_type,sections,media";
        }
        // par.type must not be null, because toString() is called on it. A null par.article sends
        // a null section name.
        return api.get(par.page, par.limit, projectId,
                par.type.toString(),
                par.extraFilter,
                par.article == null ? null : par.article.getSectionName(),
                populate,
                par.autoRetry,
                ids,
                advanced,
                filter,
                par.password,
                par.fieldsFilter,
                fields,
                fields).data;
    }

    public List<Category> get(SubCategoriesJob.SubCategoriesJobParams params) {
        return api.get(params.primaryFlag, params.secondaryFlag, params.optionalFlag, params.extraFlag, params.flattenChildren,
                params.titleFilter, params.typeName, params.languageFilter, params.orderField, params.groupId, params.password,
                params.query2, params.query, params.value,
                params.filter, params.skipValidation, params.subProject, params.subSubProject).data;
    }
}
