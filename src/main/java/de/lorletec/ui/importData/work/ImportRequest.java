package de.lorletec.ui.importData.work;

import okhttp3.RequestBody;

/**
 * Bundles an import type number, a tag and the request body to send.
 */
class ImportRequest {
    public int type;
    public String tag;
    public RequestBody client;

    public ImportRequest(int type, String tag, RequestBody client) {
        this.type = type;
        this.tag = tag;
        this.client = client;
    }
}
