/*
 * Converter that parses the body text with Long.valueOf; non-integer or out-of-range text throws
 * NumberFormatException.
 */
package network.converter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class LongResponseConverter implements Converter<ResponseBody, Long> {
    static final LongResponseConverter instance = new LongResponseConverter();

    @Override public Long convert(ResponseBody value) throws IOException {
        return Long.valueOf(value.string());
    }
}
