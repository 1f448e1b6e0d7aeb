/*
 * Result wrapper carrying a list of news items, built from a code and description.
 */
package app.news;

import de.lorletec.api.modelnoproguard.news.News;

import java.util.List;

import app.message.ResultGuard;

public class NewsAdapter extends ResultGuard<List<News>> {

    public NewsAdapter(int code, String description) {
        super(code, description);
    }
}
