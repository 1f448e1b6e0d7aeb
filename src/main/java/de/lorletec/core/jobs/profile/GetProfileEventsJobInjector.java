/*
 * Assigns the profile service and the news service of a GetProfileEventsJob, one field per static
 * method, overwriting earlier values.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.api.service.ProfileService;

public final class GetProfileEventsJobInjector {

    public static void injectApi(GetProfileEventsJob target, ProfileService api) {
        target.api = api;
    }

    public static void injectNewsService(GetProfileEventsJob target, NewsService newsService) {
        target.newsService = newsService;
    }
}
