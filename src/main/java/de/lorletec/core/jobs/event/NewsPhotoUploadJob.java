/*
 * Attaches an uploaded photo to a news item. The constructor takes the news id from the upload
 * params and builds the post body from the upload result with the article-image bucket, and
 * compute() sends it with item type ATTEND. newsService is transient and must be set before
 * compute().
 */
package de.lorletec.core.jobs.event;

import app.media3.UploadBucket;
import app.message.ResultGuard;
import app.request4.VoidRequest;
import app.vision.UploadResult;
import content.ItemType;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.media.UploadServiceParams;

public class NewsPhotoUploadJob extends AuthenticatedJob<Void> {

    protected transient NewsService newsService;

    private String newsId;
    private NewsApi.PostPhotoBody photoBody;

    public NewsPhotoUploadJob(UploadServiceParams params, UploadResult result) {
        super(params.eventId);
        this.newsId = params.getModelId();
        this.photoBody = new NewsApi.PostPhotoBody(result, params, UploadBucket.ARTICLE_IMAGE);
    }

    @Override
    protected ResultGuard<Void> createEvent() {
        return new VoidRequest(this.eventId);
    }

    @Override
    protected Void compute() {
        // Any return value of addPhoto is discarded, and the job always yields null.
        newsService.addPhoto(newsId, ItemType.ATTEND, photoBody);
        return null;
    }
}
