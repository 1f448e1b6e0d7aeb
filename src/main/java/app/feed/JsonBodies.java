/*
 * Serializes a model with the default Gson setup and wraps the JSON through ApiPatchUtils into an
 * OkHttp RequestBody; null input or any error gives null, and errors are logged.
 */
package app.feed;

import de.lorletec.core.api.gson.DefaultGson;

import okhttp3.RequestBody;

import app.patch.ApiPatchUtils;
import logging.Logger2;

@Deprecated
public class JsonBodies {

    @Deprecated
    public static RequestBody toJsonBody(Object model) {
        if (model == null) {
            return null;
        }
        try {
            return ApiPatchUtils.buildPatchRequest(DefaultGson.build().toJson(model));
        } catch (Throwable t) {
            Logger2.error(t);
            return null;
        }
    }
}
