/*
 * Checks the Retrofit call path of SubscriptionApi as the app builds it: AuthInterceptor edits
 * each request, ApiCallAdapterFactory turns a reply into an ApiResponse or an ApiException, and
 * Gson with ApiResponseAdapter reads the bodies. api() wires these together with a fake last
 * interceptor that records the request and answers it. The first test checks the wrapped body and
 * the request as sent. The second test checks that an error body and a network failure both throw
 * ApiException.
 */
package app.api.gson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import app.api.SubscriptionApi;
import app.api.adapter.ApiResponseAdapter;
import app.api.error.ApiResponse;
import app.patch.AuthInterceptor;
import app.patch.StringRes;
import app.pricing.PriceQuote;
import de.lorletec.api.ApiException;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class ApiCallAdapterTest {

    /**
     * The request as it left AuthInterceptor, so the tests can check its URL and headers.
     */
    private Request sent;

    /** The API through the app's interceptor, answered here with the given status and body, or with an IOException for status 0. */
    private SubscriptionApi api(int status, String json) {
        Gson gson = new GsonBuilder().registerTypeAdapter(ApiResponse.class, new ApiResponseAdapter<>()).create();
        // Interceptors run in the order they are added, so the recording one sees the request only
        // after AuthInterceptor has changed it. It never calls chain.proceed, so no network is
        // used.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor("tok", "prj-user", null, true, "de"))
                .addInterceptor(chain -> {
                    sent = chain.request();
                    if (status == 0) throw new IOException("offline");
                    // OkHttp's Response.Builder needs the request, protocol, code and message
                    // before build, so each is set even though the tests read only the code and
                    // body.
                    return new Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(status).message("m")
                            .body(ResponseBody.create(MediaType.get("application/json"), json)).build();
                }).build();
        // The call adapter factory gets the same Gson as the converter, so error bodies go through
        // ApiResponseAdapter too. With it, getLinkPrice returns its result directly and throws on
        // failure.
        return new Retrofit.Builder().baseUrl("https://api.example/").client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(ApiCallAdapterFactory.create(gson))
                .build().create(SubscriptionApi.class);
    }

    @Test
    public void successWrapsTheBodyAndTheRequestCarriesTokenAndOnlyTheGivenProject() {
        ApiResponse<PriceQuote> r = api(200, "{\"url\":\"https://pay.example\",\"ack_purchase_tokens\":[\"t1\"]}").getLinkPrice("prj-app");
        assertEquals("https://pay.example", r.data.url);
        // The query holds only the project passed to getLinkPrice, not the prj-user given to
        // AuthInterceptor.
        assertEquals("https://api.example/api/calculate/link?project=prj-app", sent.url().toString());
        assertEquals("tok", sent.header("x-access-token"));
        // The DONT_ADD_PROJECT header is not on the request that reaches the server.
        assertNull(sent.header("DONT_ADD_PROJECT"));
    }

    @Test
    public void errorBodiesAndNetworkFailuresBecomeApiExceptions() {
        try {
            // A 400 reply keeps its HTTP status, the body's code, its message and its per-field
            // errors, all read from e.error.
            api(400, "{\"code\":5063,\"message\":\"invalid\",\"errors\":[{\"field\":\"email\"}]}").getLinkPrice("p");
            fail();
        } catch (ApiException e) {
            assertEquals(400, e.error.httpCode);
            assertEquals(5063, e.error.code);
            assertEquals("invalid", e.getLocalizedMessage());
            assertEquals("email", e.error.errors.get(0).field);
        }
        try {
            // Status 0 makes the fake server throw IOException, which arrives as an ApiException
            // carrying the generic local error code.
            api(0, null).getLinkPrice("p");
            fail();
        } catch (ApiException e) {
            assertEquals(StringRes.GENERIC_ERROR, e.error.localCode);
        }
    }
}
