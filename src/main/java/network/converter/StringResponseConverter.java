/*
 * Converter that returns the whole response body as a string, read through ResponseBody.string()
 * by one shared instance.
 */
package network.converter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class StringResponseConverter implements Converter<ResponseBody, String> {
    static final StringResponseConverter instance = new StringResponseConverter();

    @Override
    public String convert(ResponseBody value) throws IOException {
        return value.string();
    }
}
