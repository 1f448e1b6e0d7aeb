/*
 * Loads one category with its sections by calling CategoryService.get with the id, the string
 * sections and null, and returns that Category; its event is a CategoryRequest with the job's
 * event id.
 */
package de.lorletec.core.jobs.category;

import app.category.CategoryRequest;
import app.message.ResultGuard;
import de.lorletec.core.api.service.CategoryService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.Category;

/**
 * Loads category sections
 */
public class CategorySectionsJob extends AuthenticatedJob<Category> {
    /**
     * A CategoryService despite the name api; it is package-private and has to be set before
     * compute runs.
     */
    CategoryService api;

    private String id;

    public CategorySectionsJob(String id, String eventId) {
        super(eventId);
        this.id = id;
    }

    @Override
    protected ResultGuard<Category> createEvent() {
        return new CategoryRequest(eventId);
    }

    @Override
    protected Category compute() {
        return api.get(id, "sections", null);
    }
}
