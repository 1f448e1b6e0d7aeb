/*
 * Gives GetNewsJob the NewsService whose get receives the job's params in compute; set it before
 * running.
 */
package de.lorletec.core.jobs.news;

import de.lorletec.core.api.service.NewsService;

/**
 * Sets GetNewsJob's injected fields.
 */
public final class GetNewsJobInjector {

    private GetNewsJobInjector() {
    }

    public static void injectNewsService(GetNewsJob instance, NewsService value) {
        instance.newsService = value;
    }
}
