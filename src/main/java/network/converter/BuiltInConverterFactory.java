/*
 * Retrofit converter factory for plain scalar values. For request bodies, String, the primitives
 * and their boxed types all become text/plain strings through one shared converter. For response
 * bodies, the text is read and parsed into the matching scalar type. Each lookup compares the
 * requested Type by identity against class literals, so generic or other types fall through to
 * null. Retrofit treats null as "not handled" and asks the next registered factory.
 */
package network.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class BuiltInConverterFactory extends Converter.Factory {

    public static BuiltInConverterFactory create() {
        return new BuiltInConverterFactory();
    }

    private BuiltInConverterFactory() {
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                               Annotation[] methodAnnotations, Retrofit retrofit) {
        // String, every primitive and every boxed scalar map to the same converter, which writes
        // String.valueOf(value); for example, an int 42 is sent as the text "42".
        if (type == String.class
                || type == boolean.class
                || type == Boolean.class
                || type == byte.class
                || type == Byte.class
                || type == char.class
                || type == Character.class
                || type == double.class
                || type == Double.class
                || type == float.class
                || type == Float.class
                || type == int.class
                || type == Integer.class
                || type == long.class
                || type == Long.class
                || type == short.class
                || type == Short.class) {
            return StringBodyConverter.instance;
        }
        return null;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Responses need separate branches because each scalar has its own parser; a boxed type
        // and its primitive share one singleton.
        if (type == String.class) {
            return StringResponseConverter.instance;
        }
        if (type == Boolean.class || type == boolean.class) {
            return BooleanResponseConverter.instance;
        }
        if (type == Byte.class || type == byte.class) {
            return ByteResponseConverter.instance;
        }
        if (type == Character.class || type == char.class) {
            return CharacterResponseConverter.instance;
        }
        if (type == Double.class || type == double.class) {
            return DoubleResponseConverter.instance;
        }
        if (type == Float.class || type == float.class) {
            return FloatResponseConverter.instance;
        }
        if (type == Integer.class || type == int.class) {
            return IntegerResponseConverter.instance;
        }
        if (type == Long.class || type == long.class) {
            return LongResponseConverter.instance;
        }
        if (type == Short.class || type == short.class) {
            return ShortResponseConverter.instance;
        }
        // Any other type, including parameterized ones such as List<String>, is left to other
        // factories.
        return null;
    }
}
