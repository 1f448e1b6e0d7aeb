/*
 * Sends a GET to a URL given per call, streams the response body rather than buffering it, and
 * attaches a RequestPayload as the OkHttp request tag.
 */
package app.api;

import okhttp3.ResponseBody;

import app.api.error.ApiResponse;
import app.payload.RequestPayload;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Streaming;
import retrofit2.http.Tag;
import retrofit2.http.Url;

public interface RawRequestApi {

    /**
     * Call any raw request.
     */
    @Streaming
    @Headers("DONT_ADD_PROJECT: 1")
    @GET
    ApiResponse<ResponseBody> sendRawRequest(@Url String url, @Tag RequestPayload payload);

}
