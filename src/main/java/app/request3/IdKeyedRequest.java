package app.request3;

import android.content.Context;

import app.message.ResultGuard;
import app.model.ScheduleIndex;

/**
 * The course schedule loaded for one request id.
 */
public class IdKeyedRequest extends ResultGuard<ScheduleIndex> {

    public IdKeyedRequest(Integer page, String eventId) {
        super(page, eventId);
    }

    public ScheduleIndex getPayload() {
        return value2;
    }

    public boolean matchesId(String requestId) {
        return hasPermission(requestId);
    }

    /**
     * Shows the error when there is one.
     */
    public boolean isFailed(Context context) {
        if (!hasError()) {
            return false;
        }
        showErrorToast(context);
        return true;
    }
}
