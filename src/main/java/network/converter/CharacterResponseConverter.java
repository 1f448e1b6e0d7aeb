/*
 * Converter that turns a body of exactly one char into a Character. Any other length, including an
 * empty body, fails with an IOException that names the length.
 */
package network.converter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class CharacterResponseConverter implements Converter<ResponseBody, Character> {
    static final CharacterResponseConverter instance = new CharacterResponseConverter();

    @Override public Character convert(ResponseBody value) throws IOException {
        String string = value.string();
        if (string.length() != 1) {
            throw new IOException("Expected body of length 1 for Character conversion but was "
                    + string.length());
        }
        return string.charAt(0);
    }
}
