/*
 * Result event for a Void job that also carries the File the job wrote to.
 */
package de.lorletec.core.jobs.privacy;

import app.message.ResultGuard;

import java.io.File;

public class ExportFileCallback extends ResultGuard<Void> {

    public File file;

    public ExportFileCallback(File file, String eventId) {
        super(eventId);
        this.file = file;
    }
}
