/*
 * Public static setter for NewsEventsJob's newsService field; the private constructor prevents
 * instances.
 */
package de.lorletec.core.jobs.event;

import de.lorletec.core.api.service.NewsService;

/**
 * Sets NewsEventsJob's injected fields.
 */
public final class NewsEventsJobInjector {

    private NewsEventsJobInjector() {
    }

    public static void injectNewsService(NewsEventsJob instance, NewsService value) {
        instance.newsService = value;
    }
}
