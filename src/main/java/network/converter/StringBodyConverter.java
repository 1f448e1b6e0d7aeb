/*
 * Request-body converter that sends any value as UTF-8 text/plain through String.valueOf, so a
 * null value becomes the text "null". One shared Object-typed instance serves every type.
 */
package network.converter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

final class StringBodyConverter<T> implements Converter<T, RequestBody> {
    static final StringBodyConverter<Object> instance = new StringBodyConverter<>();

    private static final MediaType textPlainType = MediaType.parse("text/plain; charset=UTF-8");

    private StringBodyConverter() {
        // Use the shared instance.
    }

    @Override public RequestBody convert(T value) {
        return RequestBody.create(textPlainType, String.valueOf(value));
    }
}
