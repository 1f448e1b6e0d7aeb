/*
 * Supplies ResultCallAdapter to Retrofit for interface methods whose return type is a
 * parameterized ApiFallbackResponse. It hands every call adapter the same Gson instance.
 */
package app.api.gson;

import com.google.gson.Gson;

import app.api.error.ApiFallbackResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Retrofit;

public class ResultCallAdapterFactory extends retrofit2.CallAdapter.Factory {
    private final Gson gson;

    ResultCallAdapterFactory(Gson gson) {
        this.gson = gson;
    }

    public static ResultCallAdapterFactory create(Gson gson) {
        return new ResultCallAdapterFactory(gson);
    }

    @Override
    public retrofit2.CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        // only for ApiFallbackResponse return types
        if (getRawType(type) != ApiFallbackResponse.class) {
            // A null result tells Retrofit this factory does not handle the type, so other
            // factories are consulted.
            return null;
        } else if (!(type instanceof ParameterizedType)) {
            // A raw ApiFallbackResponse has no type argument from which to read the body type, so
            // it is declined as well.
            return null;
        }

        Type responseType = getParameterUpperBound(0, (ParameterizedType) type);
        return new ResultCallAdapter(responseType, gson);
    }
}
