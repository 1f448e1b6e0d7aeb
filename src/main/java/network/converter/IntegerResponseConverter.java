/*
 * Converter that parses the body text with Integer.valueOf; decimals, stray characters or values
 * beyond int range throw NumberFormatException.
 */
package network.converter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class IntegerResponseConverter implements Converter<ResponseBody, Integer> {
    static final IntegerResponseConverter instance = new IntegerResponseConverter();

    @Override public Integer convert(ResponseBody value) throws IOException {
        return Integer.valueOf(value.string());
    }
}
