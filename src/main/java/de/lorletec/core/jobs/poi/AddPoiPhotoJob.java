/*
 * Authenticated job that adds a photo to a point of interest. The constructor captures the poi id,
 * item type, public id, body text and file path, and compute passes all of them unchanged to
 * PoiService.addPhoto. Completion is signalled through a VoidRequest keyed by eventId, and compute
 * always returns null.
 */
package de.lorletec.core.jobs.poi;

import app.message.ResultGuard;
import app.request.VoidRequest;
import content.ItemType;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.jobs.AuthenticatedJob;

public class AddPoiPhotoJob extends AuthenticatedJob<Void> {

    /**
     * Being transient, this field is skipped by Java serialization of the job. It must be assigned
     * before compute runs.
     */
    protected transient PoiService poiService;
    private String poiId;
    private ItemType activityApiType;
    private String publicId;
    private String bodyStr;
    private String filePath;

    public AddPoiPhotoJob(String poiId, ItemType activityApiType, String publicId, String bodyStr, String filePath, String eventId) {
        super(eventId);
        this.poiId = poiId;
        this.activityApiType = activityApiType;
        this.publicId = publicId;
        this.bodyStr = bodyStr;
        this.filePath = filePath;
    }

    @Override
    protected ResultGuard<Void> createEvent() {
        return new VoidRequest(eventId);
    }

    @Override
    protected Void compute() {
        poiService.addPhoto(poiId, activityApiType, publicId, bodyStr, filePath);
        return null;
    }
}
