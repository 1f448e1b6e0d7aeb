package app.payload;

/**
 * Tags a raw request; its response body reports the download progress here.
 */
public interface RequestPayload {

    /**
     * @param bytesSent  bytes of the body read so far
     * @param totalBytes the body's length, or -1 when unknown
     * @param done       true once the body has been read to its end
     */
    void onProgress(long bytesSent, long totalBytes, boolean done);
}
