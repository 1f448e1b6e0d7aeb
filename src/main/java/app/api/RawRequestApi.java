package app.api;

import okhttp3.ResponseBody;

import app.api.error.ApiResponse;
import app.request.RequestPayload;

/**
 * Each call supplies the whole target URL, so the annotation names no fixed path.
 */
public interface RawRequestApi {

    /**
     * Call any raw request.
     */
    @ww.w_2
    @ww.k_2("DONT_ADD_PROJECT: 1")
    @ww.f_2
    ApiResponse<ResponseBody> sendRawRequest(@ww.y_2 String url, @ww.x_2 RequestPayload payload);

}
