/*
 * Request body over a fixed byte array, sent with the UTF-8 JSON media type. The bytes are only
 * read, never consumed, so writeTo can run again, as when a request is retried.
 */
package app.patch;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * It is possible to reuse body request multiple times
 */
public class JsonRequestBody extends RequestBody {
    private final static MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");

    private final byte[] content;

    JsonRequestBody(final byte[] content) {
        this.content = content;
    }

    @Override
    public long contentLength() {
        // The exact byte count lets OkHttp send a Content-Length header instead of using chunked
        // encoding.
        return content.length;
    }

    @Override
    public MediaType contentType() {
        return JSON_MEDIA_TYPE;
    }


    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        bufferedSink.write(content, 0, content.length);
    }
}
