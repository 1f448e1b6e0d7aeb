/*
 * Downloads the data export for a request id and writes the response body into a given file.
 * Completion is reported through an ExportFileCallback that carries the same file.
 */
package de.lorletec.core.jobs.privacy;

import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import app.message.ResultGuard;

import java.io.File;

import okhttp3.ResponseBody;

import app.io.FileUtils;

public class UserDataExportJob extends AuthenticatedJob<Void> {

    private File file;
    private String requestId;

    ProfileApi profileService;

    public UserDataExportJob(String requestId, File file, String eventId) {
        super(eventId);
        this.file = file;
        this.requestId = requestId;
    }

    @Override
    protected ResultGuard<Void> createEvent() {
        // The event holds the target file, so receivers get its location alongside the Void
        // result.
        return new ExportFileCallback(file, eventId);
    }

    @Override
    protected Void compute() {
        ResponseBody body = profileService.downloadExportUserData(requestId).data;
        FileUtils.writeToFile(body, file);
        return null;
    }
}
