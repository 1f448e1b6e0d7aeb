/*
 * Wraps an OkHttp response body so that reads from it report the running byte count, the body's
 * length and whether the end was reached to a RequestPayload. Type and length come straight from
 * the wrapped body.
 */
package app.payload;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * A response body that tells its {@link RequestPayload} how much of the body has been read.
 */
public class PayloadResponseBody extends ResponseBody {
    private final ResponseBody body;
    private final RequestPayload payload;
    private BufferedSource source;

    public PayloadResponseBody(ResponseBody body, RequestPayload payload) {
        this.body = body;
        this.payload = payload;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built once and cached, so repeated source() calls share one byte count.
        if (source == null) {
            source = Okio.buffer(new ForwardingSource(body.source()) {
                private long read;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long n = super.read(sink, byteCount);
                    if (n != -1) {
                        read += n;
                    }
                    // The final -1 read reports done with the total unchanged: reads of 600 then
                    // 400 bytes report 600, then 1000, then 1000 with done set.
                    payload.onProgress(read, body.contentLength(), n == -1);
                    return n;
                }
            });
        }
        return source;
    }
}
