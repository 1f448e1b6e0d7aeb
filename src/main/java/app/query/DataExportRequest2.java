/*
 * ResultGuard for one DataExportRequest model, built from a msgId alone.
 */
package app.query;

import de.lorletec.core.model.user.DataExportRequest;

import app.message.ResultGuard;

public class DataExportRequest2 extends ResultGuard<DataExportRequest> {
    public DataExportRequest2(String msgId) {
        super(msgId);
    }
}
