/*
 * Sets the ConversationApi that WebRtcCredsJob uses to fetch WebRTC credentials.
 */
package de.lorletec.core.jobs.conversation;

import de.lorletec.core.api.interfaces.ConversationApi;

public final class WebRtcCredsJobInjector {
    public static void injectApi(WebRtcCredsJob instance, ConversationApi api) {
        instance.api = api;
    }
}
