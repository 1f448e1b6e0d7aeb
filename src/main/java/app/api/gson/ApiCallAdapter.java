/*
 * Runs a Retrofit call synchronously and presents its outcome as an ApiResponse. A 2xx reply is
 * returned with its body and headers; every other outcome is thrown as an ApiException. adapt does
 * the work on the calling thread, and parseError turns non-2xx replies into exceptions by decoding
 * the error body with the shared Gson instance.
 */
package app.api.gson;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import de.lorletec.api.ApiException;

import app.api.error.ApiResponse;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Response;

import app.io.FileUtils;

import retrofit2.CallAdapter;

public class ApiCallAdapter<R> implements CallAdapter<R, Object> {
    private final Type responseType;
    private final Gson gson;

    ApiCallAdapter(Type responseType, Gson gson) {
        this.responseType = responseType;
        this.gson = gson;
    }

    /**
     * The status code of the HTTP response always replaces any code decoded from the body. The
     * finally block closes the body on every path, including a failed parse.
     */
    private static <R> ApiException parseError(Gson gson, Response<R> response, ResponseBody responseBody) {
        try {
            // error body may be null, e.g. for HTTP 204
            if (responseBody == null) {
                return new ApiException(new ApiResponse(response.code(), response.message()));
            }

            // Gson yields null for an empty stream, so an empty error body falls through to the
            // status-line fallback below.
            ApiResponse e = gson.fromJson(responseBody.charStream(), ApiResponse.class);
            if (e != null) {
                e.httpCode = response.code();
                return new ApiException(e);
            }

            return new ApiException(new ApiResponse(response.code(), response.message()));
        } catch (JsonParseException ex) {
            ex.printStackTrace();
            return new ApiException(new ApiResponse(response.code(), ex.getMessage()));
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
                return new ApiResponse(response.body(), response.headers());
            }
        } catch (Throwable ex) {
            // Network failures drop their detail and become the generic error. For other
            // throwables, response is still null when execute itself threw.
            if (ex instanceof IOException) {
                throw ApiException.createGenericError();
            }

            if (response == null) {
                throw new ApiException(new ApiResponse(0, ex.getMessage()));
            }

            throw new ApiException(new ApiResponse(response.code(), ex.getMessage()));
        }

        // Reached only for a completed, non-2xx response; the error is built and thrown rather
        // than returned.
        throw parseError(gson, response, response.errorBody());
    }
}
