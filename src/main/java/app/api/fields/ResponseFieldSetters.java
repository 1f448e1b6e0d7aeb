/*
 * Static helpers that set an ApiRequest's payload, headers and meta fields from outside the class,
 * one field per method.
 */
package app.api.fields;

import app.api.ActivityApi2;
import app.api.ServiceFactory;

import okhttp3.z_2;

public final class ResponseFieldSetters {
    public static void setPayload(ApiRequest target, ActivityApi2 payload) {
        target.payload = payload;
    }

    public static void setHeaders(ApiRequest target, z_2 headers) {
        target.headers = headers;
    }

    public static void setMeta(ApiRequest target, ServiceFactory meta) {
        target.meta = meta;
    }
}
