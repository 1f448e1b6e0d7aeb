/*
 * Static setters that write an AiPrivacyJob's apiAct and apiConv fields directly, storing each API
 * object as given without any checks.
 */
package de.lorletec.core.jobs.privacy;

import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.ConversationApi;

public final class ExportJobApiInjector {
    public static void setActivityApi(AiPrivacyJob target, ActivityApi activityApi) {
        target.apiAct = activityApi;
    }

    public static void setConversationApi(AiPrivacyJob target, ConversationApi conversationApi) {
        target.apiConv = conversationApi;
    }
}
