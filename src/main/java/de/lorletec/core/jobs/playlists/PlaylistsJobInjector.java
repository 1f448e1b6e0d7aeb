/*
 * Sets the package-private NewsService and ServiceUrls fields of a GetPlaylistsJob from outside
 * the class. Each method overwrites exactly one field.
 */
package de.lorletec.core.jobs.playlists;

import app.feed.ServiceUrls;
import de.lorletec.core.api.service.NewsService;

final public class PlaylistsJobInjector {

    public static void injectNewsService(GetPlaylistsJob m, NewsService v) {
        m.newsService = v;
    }

    public static void injectWebUtils(GetPlaylistsJob m, ServiceUrls v) {
        m.webUtils = v;
    }
}
