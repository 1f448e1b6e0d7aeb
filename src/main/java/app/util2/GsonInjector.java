/*
 * Sets the Gson a WebEventBridge uses by writing its field directly.
 */
package app.util2;

import com.google.gson.Gson;

public final class GsonInjector {

    public static void setGson(WebEventBridge bridge, Gson gson) {
        bridge.gson = gson;
    }
}
