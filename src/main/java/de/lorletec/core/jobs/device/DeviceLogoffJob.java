/*
 * Logs off all devices for this device's UUID using the stored access token, then drops the saved
 * device id and sets the conversation status offline. The three collaborator fields are
 * package-private and filled by DeviceLogoffJobInjector, and compute() dereferences all of them.
 * createEvent() builds a FlaggedTask whose enabled flag carries whether the logoff was manual.
 */
package de.lorletec.core.jobs.device;

import app.api.DeviceManager;
import app.feed.DeviceUuid;
import app.message.ResultGuard;
import app.task.FlaggedTask;
import de.lorletec.api.ApiException;
import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.jobs.AuthenticatedJob;

public class DeviceLogoffJob extends AuthenticatedJob<Void> {

    DeviceManager deviceApi;
    ConversationService conversationService;
    DeviceUuid deviceUuidFactory;

    private final boolean manual;

    public DeviceLogoffJob(boolean manual, String eventId) {
        super(eventId);
        this.eventId = eventId;
        this.manual = manual;
    }

    @Override
    protected ResultGuard<Void> createEvent() {
        FlaggedTask flaggedTask = new FlaggedTask(eventId);
        flaggedTask.enabled = manual;
        return flaggedTask;
    }

    @Override
    protected Void compute() {

        deviceApi.logoffAllDevices(deviceUuidFactory.getUuid(), prefs.getAccessToken());
        // Runs only after logoffAllDevices returns, so if that call throws, the stored device id
        // is kept.
        prefs.removeKey("API_DEVICE_ID");

        try {
            // A failure to go offline is printed and swallowed, so the job still completes once
            // the device logoff has succeeded.
            conversationService.setStatusOffline();
        } catch (ApiException e) {
            e.printStackTrace();
        }

        return null;
    }
}
