/*
 * Converter that parses the body text with Double.valueOf; forms like "1e3" or "NaN" are accepted,
 * and non-numeric text throws NumberFormatException.
 */
package network.converter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class DoubleResponseConverter implements Converter<ResponseBody, Double> {
    static final DoubleResponseConverter instance = new DoubleResponseConverter();

    @Override public Double convert(ResponseBody value) throws IOException {
        return Double.valueOf(value.string());
    }
}
