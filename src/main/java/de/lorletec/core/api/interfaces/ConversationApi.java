/*
 * Declares the Retrofit endpoints for chats: listing and fetching conversations, reading, sending
 * and deleting messages, read and received markers, membership calls, video-call credentials and
 * AI-bot conversations. It also holds ConversationStartPostBody, which is sent when a conversation
 * is started or a message is posted. Most filters are fixed in each path, and the remaining
 * nullable parameters are dropped from the URL when null, so callers fill only what they need.
 * postMessage and startConversation carry FORCE_ADD_PROJECT together with an explicit project
 * query. The body is built either from ConversationStartJob params, which decide the conversation
 * type, or from a type, text and an optional uploaded image.
 */
package de.lorletec.core.api.interfaces;

import app.payload.AuthCredentials;

import de.lorletec.api.modelnoproguard.base.BaseIdModel;
import de.lorletec.core.jobs.profile.ConversationStartJob;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.conversation.ConversationInfo;
import de.lorletec.core.model.conversation.ConversationsList;
import de.lorletec.core.model.media.upload.MediaUploadContainer;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.UserIdResponse;
import de.lorletec.core.model.useractivity.UserActivity;

import app.chat.model.ConversationType;
import app.chat.model.SettingsPayload;

import app.api.error.ApiResponse;

import java.util.Arrays;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import okhttp3.RequestBody;

import app.util2.EmptyChecks;
import app.vision.UploadResult;
import app.media3.MediaType;
import app.media3.UploadBucket;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ConversationApi {
    /**
     * Every argument is optional: a null value drops its key, which leaves only the fixed
     * is_video_call condition from the path.
     */
    @GET("api/conversations?is_video_call=-%24true")
    ApiResponse<List<Conversation>> getConversations(@Query("poi") String poiId,
                                                     @Query("project") String projectId,
                                                     @Query("members") String memberId,
                                                     @Query("conversation_type") String conversationType,
                                                     @Query("bot_started_at") String botStarted,
                                                     @Query("include") String include,
                                                     @Query("detach") Boolean detach,
                                                     @Query("sort") String sort,
                                                     @Query("select") String select,
                                                     @Query("page") Integer page,
                                                     @Query("limit") Integer limit);

    @GET("api/conversation/{id}")
    ApiResponse<Conversation> getById(@Path("id") String id,
                                      @Query("project") String projectId,
                                      @Query("select") String select,
                                      @Query("include") String include,
                                      @Query("detach") Boolean detach);


    @GET("api/conversations/unread?count=true")
    ApiResponse<Integer> getUnreadMessagesCount();

    @GET("api/conversation/turn-creds")
    ApiResponse<AuthCredentials> getWebRtcCreds();

    @DELETE("api/conversation/{id}/messages/delete-many")
    ApiResponse<Void> deleteMessages(@Path("id") String id);

    /**
     * Unlike getLastMessageForEachConversation below, this adds countUnread to with, has no
     * is_video_call condition and filters only by poi.
     */
    @GET("api/conversations?with=info,countUnread&include=last_message,target,members,poi&detach=true&sort=-updated")
    ApiResponse<List<ConversationsList>> getConversationsList(@Query("poi") String poiId, @Query("page") Integer page, @Query("limit") Integer limit);

    @GET("api/conversations?with=info&is_video_call=-%24true&include=last_message,target,members,poi&detach=true&sort=-updated")
    ApiResponse<List<ConversationsList>> getLastMessageForEachConversation(@Query("members") String memberId, @Query("conversation_type") String conversationType, @Query("title") String title, @Query("project") String projectId, @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * The sort here comes from the caller, while getMessagesForConversationSimple fixes it to
     * -created and narrows the fields with select.
     */
    @GET("api/conversation/{id}/messages")
    ApiResponse<List<UserActivity>> getMessagesForConversation(@Path("id") String conversationId, @Query("project") String projectId, @Query("sort") String sort, @Query("page") Integer page, @Query("limit") Integer limit);

    @GET("api/conversation/{id}?include=owner&detach=true&select=title,owner.username,is_video_call,members,media.thumb")
    ApiResponse<Conversation> getConversationPinged(@Path("id") String id);

    @GET("api/conversation/{id}/messages?sort=-created&select=members,body_str,owner.username,owner.media.thumb&include=owner&detach=true&settings.is_system_message=-%24true")
    ApiResponse<List<UserActivity>> getMessagesForConversationSimple(@Path("id") String id, @Query("project") String projectId, @Query("page") Integer page, @Query("limit") Integer limit);

    @GET("api/conversations/unread?flat=true&include=target&detach=target")
    ApiResponse<List<UserActivity>> getUnreadMessages(@Query("limit") Integer limit);

    @POST("api/conversation/status")
    ApiResponse<Void> status(@Body RequestBody requestBody);

    @POST("api/conversation/{conversationId}/markRead")
    ApiResponse<Void> markMessageAsRead(@Path("conversationId") String conversationId, @Query("project") String project);

    @POST("api/conversation/{conversationId}/markReceived")
    ApiResponse<Void> markMessageAsReceived(@Path("conversationId") String conversationId);

    /**
     * The userId argument is sent under the created key, not as a member filter, and count=1 is
     * fixed in the path.
     */
    @GET("api/conversation/{id}/messages?settings.is_system_message=-%24true&count=1")
    ApiResponse<Integer> getUnreadMessagesForConversation(@Path("id") String conversationId, @Query("created") String userId);

    /**
     * kick, invite, join and leave are GET requests with both ids in the path, and of these only
     * join returns the Conversation.
     */
    @GET("api/conversation/{id}/kick/{profileId}")
    ApiResponse<Void> kick(@Path("id") String conversationId, @Path("profileId") String participant);

    /**
     * This takes a raw RequestBody, so the caller must encode the JSON and its media type; mute
     * below does the same.
     */
    @PATCH("api/conversation/{id}")
    ApiResponse<UserIdResponse> patch(@Path("id") String conversationId, @Body RequestBody map);

    @GET("api/conversation/{id}/invite/{profileId}")
    ApiResponse<Void> invite(@Path("id") String id, @Path("profileId") String profileId);

    @GET("api/conversation/{id}/join/{profileId}")
    ApiResponse<Conversation> join(@Path("id") String id, @Path("profileId") String profileId);

    @GET("api/conversation/{id}/info")
    ApiResponse<ConversationInfo> getConversationInfo(@Path("id") String id);

    @GET("api/conversation/{id}/leave")
    ApiResponse<Void> leave(@Path("id") String id);

    @POST("api/conversation/{id}/messages")
    @Headers("FORCE_ADD_PROJECT: 1")
    ApiResponse<UserActivity> postMessage(@Path("id") String conversationId, @Query("project") String projectQuery, @Body ConversationStartPostBody body);

    @POST("api/conversations")
    @Headers("FORCE_ADD_PROJECT: 1")
    ApiResponse<Conversation> startConversation(@Body ConversationStartPostBody body, @Query("project") String projectId);

    /**
     * Addressed by the conversation-info id under the cfo path, not by the conversation id.
     */
    @PATCH("api/cfo/{conversationInfoId}")
    ApiResponse<Void> mute(@Path("conversationInfoId") String conversationInfoId, @Body RequestBody requestBody);

    @GET("api/conversation/fn-workout")
    @Headers("FORCE_ADD_PROJECT: 1")
    ApiResponse<Conversation> getOrCreateTrainingAiConversation(@Query("project") String projectId);

    /**
     * Both retry calls post to the same path; this one attaches a SettingsPayload body, while
     * retryAiConversationMessage sends none.
     */
    @POST("api/conversation/{id}/messages/retry")
    @Headers("FORCE_ADD_PROJECT: 1")
    ApiResponse<Void> retryAiConversation(@Path("id") String conversationId, @Body SettingsPayload settingsPayload);

    @POST("api/conversation/{id}/messages/retry")
    @Headers("FORCE_ADD_PROJECT: 1")
    ApiResponse<Void> retryAiConversationMessage(@Path("id") String id);

    @GET("api/profile/{id}?select=soulmaite.onboarding.appearance,soulmaite.onboarding.character&include=soulmaite.onboarding&detach=true")
    ApiResponse<Profile> getProfileDorvovexSettings(@Path("id") String id);

    @GET("api/conversation/soulmaite")
    ApiResponse<Conversation> getOrCreateDorvovexConversation();

    @GET("api/conversations?bot_started_at=-%24null")
    ApiResponse<List<Conversation>> getAiBotSummary(@Query("include") String include, @Query("detach") Boolean detach, @Query("select") String select, @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * Asks for only _id with a limit of 1, scoped by the project query.
     */
    @GET("api/conversations?bot_id=onboarding_workout&select=_id&limit=1")
    ApiResponse<List<BaseIdModel>> getTrainingAiConversation(@Query("project") String projectId);

    @DELETE("api/conversation/{id}")
    ApiResponse<Void> delete(@Path("id") String conversationId);

    /**
     * Gson body for startConversation and postMessage. With Gson's default settings, fields the
     * chosen constructor leaves null are left out of the JSON, and profileIds and poiId are public
     * so callers can adjust them afterwards.
     */
    class ConversationStartPostBody {
        @SerializedName("conversation_type")
        private ConversationType conversationType;

        @SerializedName("body_str")
        private String bodyStr;

        @SerializedName("media")
        private MediaUploadContainer media;

        @SerializedName("members")
        public List<String> profileIds;

        @SerializedName("title")
        private String chatTitle;

        /**
         * Arrays.asList returns a fixed-size list backed by the varargs array, so a later add or
         * remove on profileIds throws; with no arguments the list is empty.
         */
        public void setMembers(String... members) {
            profileIds = Arrays.asList(members);
        }

        @SerializedName("poi")
        public String poiId;

        @SerializedName("is_video_call")
        private Boolean is_video_call;

        /**
         * Copies the params. profileIds is the same list object as params.participants, not a copy.
         * bodyStr is never set here and stays null.
         */
        public ConversationStartPostBody(ConversationStartJob.ConversationStartParams params) {
            profileIds = params.participants;
            chatTitle = params.title;

            // poiId is set only when EmptyChecks.isEmptyString rejects the initiator; otherwise it
            // stays null and no poi key is sent.
            if(!EmptyChecks.isEmptyString(params.initiator)){
                poiId = params.initiator;
            }

            media = params.uploadContainer;

            // A video call always becomes GROUP, even if params.listener says otherwise.
            if(Boolean.TRUE.equals(params.videoCall)){
                conversationType = ConversationType.GROUP;
                is_video_call = true;
            }else{
                // Boolean.TRUE.equals sends a null videoCall to this branch as well, so this
                // constructor always sets is_video_call to an explicit true or false.
                is_video_call = false;

                // A non-null listener overrides the member count.
                if(params.listener != null){
                    conversationType = params.listener;
                }else{
                    // Without a listener, the member count decides: participants [a, b] give
                    // GROUP, while [a], an empty list or null give PRIVATE.
                    conversationType = profileIds != null && profileIds.size() > 1 ? ConversationType.GROUP : ConversationType.PRIVATE;
                }
            }
        }

        /**
         * The three short constructors delegate to the five-argument one with a null uploadResult,
         * so none of them sends media.
         */
        public ConversationStartPostBody(ConversationType type) {
            this(type, null, null, null, null);
        }

        public ConversationStartPostBody(String bodyStr) {
            this(null, bodyStr, null, null, null);
        }

        public ConversationStartPostBody(ConversationType type, String bodyStr) {
            this(type, bodyStr, null, null, null);
        }

        /**
         * Media is built only when uploadResult is non-null, as a CHAT_IMAGE photo that also
         * receives bodyStr, publicId and name; otherwise publicId and name are ignored.
         * profileIds, chatTitle, poiId and is_video_call stay null on this path.
         */
        public ConversationStartPostBody(ConversationType type, String bodyStr, UploadResult uploadResult, String publicId, String name) {
            this.conversationType = type;
            this.bodyStr = bodyStr;
            this.media = uploadResult == null ? null :
                    MediaUploadContainer.createPhoto(uploadResult, MediaType.IMAGE,
                            bodyStr, publicId, name, UploadBucket.CHAT_IMAGE);
        }

    }

}
