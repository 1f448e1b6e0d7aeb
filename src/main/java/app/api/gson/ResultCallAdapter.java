/*
 * Runs a Retrofit call synchronously and always returns an ApiFallbackResponse, never throwing for
 * a failed request. A 2xx reply is wrapped with its body and headers. A non-2xx reply is decoded
 * from its error body by parseError. Network failures produce the default instance, and other
 * exceptions become a response carrying the status code and the exception message.
 */
package app.api.gson;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import app.api.error.ApiFallbackResponse;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Response;

import app.io.FileUtils;

public class ResultCallAdapter<R> implements retrofit2.CallAdapter<R, Object> {
    private final Type responseType;
    private final Gson gson;

    ResultCallAdapter(Type responseType, Gson gson) {
        this.responseType = responseType;
        this.gson = gson;
    }

    /**
     * The decoded object keeps whatever fields the error JSON supplied, but its httpCode is always
     * overwritten with the real status. The body is closed in the finally block on every path.
     */
    private static <R> ApiFallbackResponse<?> parseError(Gson gson, Response<R> response, ResponseBody responseBody) {
        try {
            // error body may be null, e.g. for HTTP 204
            if (responseBody == null) {
                return new ApiFallbackResponse<>(response.code(), response.message());
            }

            ApiFallbackResponse<?> e = gson.fromJson(responseBody.charStream(), ApiFallbackResponse.class);
            if (e != null) {
                e.httpCode = response.code();
                return e;
            }

            return new ApiFallbackResponse<>(response.code(), response.message());
        } catch (JsonParseException ex) {
            ex.printStackTrace();
            return new ApiFallbackResponse<>(response.code(), ex.getMessage());
        } finally {
            FileUtils.closeQuietly(responseBody);
        }
    }

    @Override
    public Type responseType() {
        return this.responseType;
    }

    @Override
    public Object adapt(retrofit2.Call<R> call) {
        Response response = null;
        
        try {
            response = call.execute();
            // on success the response is wrapped directly
            if (response.isSuccessful()) {
                return new ApiFallbackResponse(response.body(), response.headers());
            }
        } catch (Throwable ex) {
            // IOException carries no usable status, so the caller gets the default response
            // instead of a code.
            if (ex instanceof IOException) {
                return ApiFallbackResponse.createDefault();
            }

            // response stays null when execute itself threw, so 0 stands in as the code.
            if (response == null) {
                return new ApiFallbackResponse(0, ex.getMessage());
            }

            return new ApiFallbackResponse<>(response.code(), ex.getMessage());
        }
        
        return parseError(gson, response, response.errorBody());
    }
}
