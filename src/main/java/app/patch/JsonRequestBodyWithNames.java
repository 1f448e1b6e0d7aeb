package app.patch;

import java.nio.charset.StandardCharsets;
import java.util.Set;

import okhttp3.RequestBody;

/**
 * It is possible to reuse body request multiple times
 *
 * Keeps track of names included in this JSON
 */
public class JsonRequestBodyWithNames extends JsonRequestBody {

    private Set<String> names;

    /**
     * Calling with no names gives an empty set; only an explicit null array leaves names null,
     * which containsName treats as empty.
     */
    private JsonRequestBodyWithNames(byte[] contents, String... names) {
        super(contents);
        if (names != null) {
            this.names = ImmutableSets.setOf(names);
        }
    }

    /**
     * Content is UTF-8 encoded once here; a repeated or null name throws.
     */
    public static RequestBody create(String content, String... names) {
        if (content == null) throw new NullPointerException("content == null");

        byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
        return new JsonRequestBodyWithNames(bytes, names);
    }

    public boolean containsName(String name) {
        return names != null && names.contains(name);
    }
}
