/*
 * Adds a photo to a news item through NewsService.addWodPhoto, passing on the stored news id, item
 * type, public id, body string and file path unchanged. createEvent() returns a VoidActionRequest.
 * newsService is transient and must be set before compute().
 */
package de.lorletec.core.jobs.event;

import app.message.ResultGuard;
import app.request4.VoidActionRequest;
import content.ItemType;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.jobs.AuthenticatedJob;

public class WodPhotoUploadJob extends AuthenticatedJob<Void> {

    protected transient NewsService newsService;

    private String newsId;
    private ItemType activityApiType;
    private String bodyStr;
    private String publicId;
    private String filePath;

    public WodPhotoUploadJob(String newsId, ItemType activityApiType, String publicId, String bodyStr, String filePath, String eventId) {
        super(eventId);
        this.newsId = newsId;
        this.activityApiType = activityApiType;
        this.publicId = publicId;
        this.bodyStr = bodyStr;
        this.filePath = filePath;
    }

    @Override
    protected ResultGuard<Void> createEvent() {
        return new VoidActionRequest(this.eventId);
    }

    @Override
    protected Void compute() {
        // Any result of addWodPhoto is discarded, so the job always yields null.
        newsService.addWodPhoto(newsId, activityApiType, publicId, bodyStr, filePath);
        return null;
    }
}
