/*
 * Assigns a page's package-private URL provider from outside the page.
 */
package ui.profile.feed;

import app.feed.ServiceUrls;

public final class WebTabBinder {

    public static void setUrlProvider(WebTabPage page, ServiceUrls value) {
        page.urlProvider = value;
    }

}
