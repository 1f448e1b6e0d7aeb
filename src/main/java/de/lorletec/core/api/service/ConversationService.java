/*
 * Thin layer over ConversationApi for conversations and presence. It reads and posts messages,
 * joins, leaves, invites and kicks, and sets the user's status with PATCH bodies built by
 * ApiPatchUtils. Text and media posts both go through one private helper that returns the response
 * data.
 */
package de.lorletec.core.api.service;

import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.useractivity.UserActivity;

import app.chat.model.ConversationType;

import app.patch.ApiPatchUtils;

import app.model3.PresenceStatus;

import app.vision.UploadResult;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class ConversationService {

  private final ConversationApi api;

  public ConversationService(ConversationApi api) {
    this.api = api;
  }

  private UserActivity postMessage(String id, ConversationApi.ConversationStartPostBody body, String projectId) {
    return api.postMessage(id, projectId, body).data;
  }

  public void changeUserStatus(PresenceStatus status) {
    // The JSON is built by string concatenation with the enum constant's name used as written, so
    // the server receives the exact Java constant spelling.
    RequestBody changeUserStatusRequestBody = ApiPatchUtils.buildPatchRequest("{\"status\":\"" + status.name() + "\"}");
    api.status(changeUserStatusRequestBody);
  }

  public void delete(String id) {
    api.delete(id);
  }

  public List<UserActivity> getMessagesForConversation(String id, String projectId, Integer page, Integer limit, boolean isHealthkitConversation) {
    try {
      // Healthkit conversations use the simple endpoint, which takes no sort argument. All other
      // conversations request "-created" ordering.
      if (isHealthkitConversation) {
        return api.getMessagesForConversationSimple(id, projectId, page, limit).data;
      } else {
        return api.getMessagesForConversation(id, projectId, "-created", page, limit).data;
      }
    } catch (Exception e) {
    }
    // Any exception from either call ends up here. A failed request and a conversation with no
    // messages both return an empty list, never null.
    return new ArrayList<>();
  }

  public void invite(String id, String projectId) {
    api.invite(id, projectId);
  }

  public Conversation join(String id, String projectId) {
    return api.join(id, projectId).data;
  }

  public void kick(String id, String projectId) {
    api.kick(id, projectId);
  }

  public void leave(String id) {
    api.leave(id);
  }

  public void patch(String id, RequestBody editConversationRequestBody) {
    api.patch(id, editConversationRequestBody);
  }

  public UserActivity postMediaMessage(String conversationId, ConversationType conversationType, UploadResult result, String mimeType, String imagePath, String projectId) {
    // Media posts send empty text along with the upload result, mime type and image path.
    ConversationApi.ConversationStartPostBody post = new ConversationApi.ConversationStartPostBody(conversationType, "", result, mimeType, imagePath);
    return postMessage(conversationId, post, projectId);
  }

  public UserActivity postTextMessage(String conversationId, ConversationType conversationType, String text, String projectId) {
    ConversationApi.ConversationStartPostBody post = new ConversationApi.ConversationStartPostBody(conversationType, text);
    return postMessage(conversationId, post, projectId);
  }

  public void setStatusOffline() {
    // Sends the literal "offline" directly rather than using a PresenceStatus constant.
    RequestBody changeUserStatusRequestBody = ApiPatchUtils.buildPatchRequest("{\"status\":\"offline\"}");
    api.status(changeUserStatusRequestBody);
  }

}
