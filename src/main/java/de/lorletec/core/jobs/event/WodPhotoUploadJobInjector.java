package de.lorletec.core.jobs.event;

import de.lorletec.core.api.service.NewsService;

/**
 * Sets the WodPhotoUploadJob's newsService from outside its package.
 */
public final class WodPhotoUploadJobInjector {
    public static void injectNewsService(WodPhotoUploadJob instance, NewsService value) {
        instance.newsService = value;
    }
}
