/*
 * Adapts ApiFactory2 to the ServiceFactory interface: the constructor builds one ApiFactory2, and
 * both service creation and the Retrofit instance come from it.
 */
package de.lorletec.core.api;

import android.content.Context;

import app.api.ServiceFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import app.patch.ApiFactory2;
import app.patch.AuthInterceptor;

public class ApiFactory implements ServiceFactory {

    private final ApiFactory2 api;

    public ApiFactory(Context context, String baseUrl,
                      OkHttpClient client,
                      AuthInterceptor authInterceptor,
                      com.google.gson.Gson gson) {
        // ApiFactory2 takes the Gson before the interceptor, the reverse of this constructor's
        // order.
        this.api = new ApiFactory2(context, baseUrl, client, gson, authInterceptor);
    }

    @Override
    public <T> T create(Class<T> service) {
        return api.create(service);
    }

    public Retrofit getRestAdapter() {
        return api.getRetrofit();
    }

}
