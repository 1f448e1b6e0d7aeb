/*
 * Writes the ConversationApi, patch helper and Gson instance into ConversationMuteJob's
 * package-private fields. compute uses the API and the patch helper to build and send the mute
 * request.
 */
package de.lorletec.core.jobs.conversation;

import app.patch.ApiPatchUtils;
import com.google.gson.Gson;
import de.lorletec.core.api.interfaces.ConversationApi;

public final class ConversationMuteJobInjector {
    public static void injectApi(ConversationMuteJob instance, ConversationApi api) {
        instance.api = api;
    }

    public static void injectApiUtils(ConversationMuteJob instance, ApiPatchUtils apiUtils) {
        instance.apiUtils = apiUtils;
    }

    public static void injectGson(ConversationMuteJob instance, Gson gson) {
        instance.gson = gson;
    }
}
