package de.lorletec.ui.importData.work;

import okhttp3.c0_2;

/**
 * Bundles an import type number, a tag and a client of type c0_2.
 */
class ImportRequest {
    public int type;
    public String tag;
    public c0_2 client;

    public ImportRequest(int type, String tag, c0_2 client) {
        this.type = type;
        this.tag = tag;
        this.client = client;
    }
}
