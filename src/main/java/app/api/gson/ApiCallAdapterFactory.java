/*
 * Plugs ApiCallAdapter into Retrofit, but only for interface methods declared to return a
 * parameterized ApiResponse.
 */
package app.api.gson;

import com.google.gson.Gson;

import app.api.error.ApiResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Retrofit;

public class ApiCallAdapterFactory extends retrofit2.CallAdapter.Factory {
    private final Gson gson;

    ApiCallAdapterFactory(Gson gson) {
        this.gson = gson;
    }

    public static ApiCallAdapterFactory create(Gson gson) {
        return new ApiCallAdapterFactory(gson);
    }

    @Override
    public retrofit2.CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        // only for ApiResponse return types
        if (getRawType(type) != ApiResponse.class) {
            // Returning null lets Retrofit move on to the next registered factory.
            return null;
        } else if (!(type instanceof ParameterizedType)) {
            return null;
        }

        // For example, a return type of ApiResponse<? extends Foo> yields Foo, which Retrofit then
        // uses to pick the body converter.
        Type responseType = getParameterUpperBound(0, (ParameterizedType) type);
        return new ApiCallAdapter(responseType, gson);
    }
}
