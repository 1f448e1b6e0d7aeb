package de.lorletec.core.jobs.event;

import de.lorletec.core.api.service.NewsService;

/**
 * Sets the NewsPhotoUploadJob's newsService from outside its package.
 */
public final class NewsPhotoUploadJobInjector {
    public static void injectNewsService(NewsPhotoUploadJob instance, NewsService value) {
        instance.newsService = value;
    }
}
