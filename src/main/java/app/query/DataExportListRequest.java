/*
 * ResultGuard for a list of DataExportRequest models, built from a msgId alone.
 */
package app.query;

import de.lorletec.core.model.user.DataExportRequest;

import java.util.List;

import app.message.ResultGuard;

public class DataExportListRequest extends ResultGuard<List<DataExportRequest>> {
    public DataExportListRequest(String msgId) {
        super(msgId);
    }
}
