package de.lorletec.core.jobs.offers;

import de.lorletec.core.api.service.NewsService;

/**
 * Sets the GetOffersJob's newsService from outside its package.
 */
public final class OffersJobInjector {
    public static void injectNewsService(GetOffersJob instance, NewsService value) {
        instance.newsService = value;
    }
}
