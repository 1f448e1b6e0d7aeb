/*
 * Passes a position and an id to ResultGuard for a result of News items.
 */
package app.request4;

import de.lorletec.api.modelnoproguard.news.News;

import java.util.List;

import app.message.ResultGuard;

public class NewsListRequest extends ResultGuard<List<News>> {
    public NewsListRequest(int position, String id) {
        super(position, id);
    }
}
