/*
 * Keeps the stored POI categories in step with the category service. compute first posts the saved
 * list, then, when the POI refresh key is due, queries the service and either saves, deletes or
 * diffs against the saved rows. A diff goes to DbRepository in one sync call, and the new list,
 * extended with custom tag categories, is posted through postResult. A list is returned only when
 * every row is new or every saved row is gone; all other paths clear publishResult and return
 * null.
 */
package de.lorletec.core.jobs.category;

import app.callback.UserSettings2;
import app.country.CountrySettings;
import app.category.CategoryDbListRequest;
import app.db.store.DbRepository;
import app.message.ResultGuard;

import content.ContentCategory;

import de.lorletec.core.api.RequestParams;
import de.lorletec.core.api.service.CategoryService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.model.CategoryDB;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.profile.CustomTagsJob;
import de.lorletec.core.model.Category;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static app.util2.EmptyChecks.isEmptyCollection;
import static app.util2.EmptyChecks.isEmptyString;
import static app.util2.Equality.equalStrings;

public class PoiCategoriesJob extends AuthenticatedJob<List<CategoryDB>> {

    public PoiCategoriesJob(String eventId) {
        super(eventId);
    }

    UserSettings2 settings;

    CategoryService categoryService;

    CountrySettings language;

    ProfileService profileService;

    @Override
    protected ResultGuard<List<CategoryDB>> createEvent() {
        return new CategoryDbListRequest(eventId);
    }

    private List<CategoryDB> withPoiDepartments(ArrayList<CategoryDB> list) {
        return CustomTagsJob.addCategories(list, getApplicationContext().getResources(), prefs, profileService);
    }

    @Override
    protected List<CategoryDB> compute() {
        // The saved categories are posted at once, so a list is available before the service is
        // asked.
        List<CategoryDB> saved = CategoryDB.getPoiCategoriesWithTags(getApplicationContext().getResources());
        if (!isEmptyCollection(saved)) {
            // first send current state to UI
            postResult(saved);
        }
        // The labeled block lets a current refresh key jump straight to the common end, which
        // clears publishResult and returns null.
        prefs:
        {
            if (!prefs.isRefreshDue("CATEGORIES_POI")) {
                break prefs;
            }
            // The key is recorded before the request is sent, so it is recorded even if the
            // request throws.
            prefs.putString2("CATEGORIES_POI");
            // and we should query data
            int size = 0;
            if (!isEmptyCollection(saved)) {
                size = saved.size();
            }
            RequestParams p = RequestParams.categories(settings, prefs, ContentCategory.poi);
            String lang = !isEmptyString(language.localeCountry) ? language.localeCountry : null;
            // These params only carry type and password into categoryService.get; no job is
            // created from them.
            CategoriesJob.CategoriesJobParams params = CategoriesJob.newParams("");
            params.type = ContentCategory.poi;
            params.password = "title,order_number";
            List<Category> nodes = categoryService.get(params, null, null, p.project, p.subProject, p.subSubProject, lang);
            ArrayList<CategoryDB> result = CategoryDB.fromList(nodes, ContentCategory.poi, false, null);

            // Four cases follow. With nothing remote and nothing saved, the job stops without
            // publishing. With only remote rows, they are saved and returned. With only saved
            // rows, they are deleted and an empty list is returned. Otherwise the lists are diffed
            // below.
            if (nodes.isEmpty() && size == 0) {
                publishResult = false;
                return null;
            }
            if (!result.isEmpty() && size == 0) {
                // store data
                DbRepository.saveCategories(result);

                return withPoiDepartments(result);
            } else if (result.isEmpty() && size > 0) {
                // delete diff (what we have saved is not in result anymore)
                DbRepository.deleteCategories(saved);
                return Collections.emptyList();
            }
            ArrayList<CategoryDB> ins = new ArrayList<>();
            ArrayList<CategoryDB> up = new ArrayList<>();
            // we have size > 0
            ArrayList<CategoryDB> saved2 = new ArrayList<>(saved);

            for (CategoryDB res: result) {
                inner:
                {
                    for (CategoryDB sav : saved2) {
                        if (equalStrings(sav.id, res.id)) {
                            // maybe we should update
                            if (!equalStrings(sav.title, res.title) || sav.order != res.order) {
                                sav.title = res.title;
                                sav.order = res.order;
                                up.add(sav);
                            }
                            // The removal is followed at once by break, so iteration never
                            // continues over the changed list. Example: saved A and B against
                            // remote B with a new title and C gives up [B], ins [C], and A left in
                            // saved2.
                            saved2.remove(sav);
                            break inner;
                        }
                    }
                    // there is new element
                    res.type = ContentCategory.poi;
                    ins.add(res);
                }
            }
            // Only a real change touches the database and posts a new list, and the posted list is
            // built from result, not from saved.
            if (!ins.isEmpty() || !saved2.isEmpty() || !up.isEmpty()) {
                DbRepository.syncCategories(ins, saved2, up);
                postResult(withPoiDepartments(result));
            }
        }
        publishResult = false;
        return null;
    }
}
