/*
 * Public static setter for CategorySectionsJob; its api field takes a CategoryService, and the
 * private constructor prevents instances.
 */
package de.lorletec.core.jobs.category;

import de.lorletec.core.api.service.CategoryService;

/**
 * Sets CategorySectionsJob's injected fields.
 */
public final class CategorySectionsJobInjector {

    private CategorySectionsJobInjector() {
    }

    public static void injectCategoryService(CategorySectionsJob instance, CategoryService value) {
        instance.api = value;
    }
}
