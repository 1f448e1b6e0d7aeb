/*
 * Runs a group video call screen on top of VideoChatImpl. It is entered through one of three
 * intents: a profile list for a new call, an existing Conversation, or a target id. onCreate
 * queues background jobs for the chosen path, and their results return as EventBus events. Those
 * events store the conversation and targetId, pass TURN credentials to the base class, then
 * request camera and microphone permission. Once permission is granted, startCall opens the
 * session and starts the RtcSignalingClient, which receives the base class's offer, answer,
 * candidate and media callbacks. Chat messages are loaded and sent through the same job queue,
 * keyed by targetId.
 */
package de.lorletec.ui.messages;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import app.media3.FeedActionType;
import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsUtils;
import app.analytics.ScreenEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import conversation.request.ConversationDetailRequest;
import conversation.request.ConversationFlagRequest;
import app.di.Injector;
import com.bumptech.glide.request.RequestOptions;
import com.birbit.android.jobqueue.JobManager;
import app.pusher.PusherManager;
import app.query.UserActivitiesRequest;
import app.query.UserActivityRequest;
import useractivity.request.ActivityCountRequest;
import app.callback.UserSettings2;
import app.pusher3.RtcSignalingClient;
import app.vision.UploadResult;
import app.chat.model.ConversationType;
import app.util2.AppUtils;
import app.util2.AvatarLoader;
import app.util2.CdnUrlBuilder;
import app.util2.EmptyChecks;
import app.util2.PermissionUtils;

import de.aiFitness.R;
import de.lorletec.api.ApiException;
import de.lorletec.core.api.RequestParams;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.activity.ReportJob;
import de.lorletec.core.jobs.conversation.ConversationInviteJob;
import de.lorletec.core.jobs.conversation.ConversationLoadJob;
import de.lorletec.core.jobs.conversation.ConversationReadJob;
import de.lorletec.core.jobs.conversation.WebRtcCredsJob;
import de.lorletec.core.jobs.profile.ConversationMessageJob;
import de.lorletec.core.jobs.profile.ConversationMessagesJob;
import de.lorletec.core.jobs.profile.ConversationStartJob;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.service.AbstractUploadService;
import de.lorletec.model.common.Image;
import de.obnotro.ui.VideoChatImpl;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import org.parceler.Parcels;

import app.call.IceMessage;
import app.call.Peer;


public class VideoChat extends VideoChatImpl implements AnalyticsTracker.TrackableScreen {

    /**
     * None of these fields is assigned in this class, yet onCreate uses eventBus, session,
     * pusherManager and gson right after Injector.inject(this). They must therefore be in place by
     * then.
     */
    JobManager jobQueue;
    EventBus eventBus;
    PusherManager pusherManager;
    com.google.gson.Gson gson;
    UserSettings2 session;
    app.nav.PreferenceStore preferences;

    /**
     * Null until it arrives in the intent or is filled in by onCreateConversationEvent or
     * onGetConversationEvent. onSendMessage, startCall and getRoomId read it.
     */
    private Conversation conversation;
    private ArrayList<Profile> profiles;
    private RequestParams requestParams;
    private String conversationKey;
    /**
     * Id of the conversation that every conversation job is sent for. It comes from the intent or
     * is copied from conversation.getId() once the conversation is known.
     */
    protected String targetId;
    /**
     * Created in onCreate and used only after that. Every signaling callback below forwards to it.
     */
    private RtcSignalingClient chatController;

    private int avatarSize;
    private String token;

    /**
     * Built on first use and cached, so every later job reuses the same RequestParams even if
     * conversationKey changes afterwards.
     */
    private RequestParams getRequestParams() {
        if (requestParams == null) {
            requestParams = RequestParams.conversation(null, conversationKey);
        }
        return requestParams;
    }

    /**
     * Queues the conversation fetch, whose result arrives in onGetConversationEvent. It also
     * requests the first message page through onThumbnailAction(1).
     */
    private void loadConversation() {
        jobQueue.addJobInBackground(new ConversationLoadJob(targetId, false, true, getRequestParams(), sessionId));
        onThumbnailAction(1);
    }

    /**
     * Fetches TURN credentials, whose result arrives in onGetWebRtcCredsEvent. It also requests
     * message page 1 in parallel.
     */
    private void loadMessages() {
        jobQueue.addJobInBackground(new WebRtcCredsJob(sessionId));
        onThumbnailAction(1);
    }

    /**
     * Returns without starting anything when the list is null or empty, because onCreate would
     * then create a call with no participants.
     */
    public static void startWithProfiles(Activity activity, String title, Image avatar,
                                         ArrayList<Profile> profiles) {
        if (EmptyChecks.isEmptyCollection(profiles)) {
            return;
        }

        Intent intent = new Intent(activity, VideoChat.class);
        intent.putExtra("EXTRA_TITLE", title);
        if (avatar != null) {
            // onCreate reads this back with Parcels.unwrap; a missing extra leads to creating
            // the conversation without an image.
            intent.putExtra("EXTRA_IMAGE", Parcels.wrap(avatar));
        }
        intent.putExtra("EXTRA_PROFILES", profiles);

        activity.startActivity(intent);
    }

    public static void startWithConversation(FragmentActivity act, Conversation conv) {
        Intent intent = new Intent(act, VideoChat.class);
        intent.putExtra("EXTRA_CONVERSATION", conv);

        act.startActivity(intent);
    }

    public static void startWithTargetId(FragmentActivity act, String targetId) {
        Intent intent = new Intent(act, VideoChat.class);
        intent.putExtra("EXTRA_TARGET_ID", targetId);

        act.startActivity(intent);
    }

    /**
     * Converts a loaded activity into a chat Peer. When the owner profile is missing, the name and
     * avatar are filled in only if the owner id matches userName, the current user id set in
     * onCreate. Otherwise the Peer keeps just its id and body.
     */
    private Peer createMessage(UserActivity activity) {
        if (activity == null) {
            return null;
        }

        Peer message = new Peer();
        message.status = activity.getId();
        message.description = activity.getBody();
        // set owner username + avatar
        Profile owner = activity.getOwner();
        if (owner == null) {
            // check if this is from the current user
            if (activity.getOwnerId().equals(userName)) {
                message.name = session.getCurrentProfile().getProfileUsername();
                message.avatarUrl = session.getCurrentProfile().getProfileAvatar();
            }
            return message;
        }
        message.name = owner.getUsername();
        message.avatarUrl = owner.getAvatar(avatarSize);
        return message;
    }

    /**
     * Starts a new video conversation with roomName as its title and the profiles from the intent
     * as participants. r is null when no avatar was supplied, and the result arrives in
     * onCreateConversationEvent.
     */
    private void sendImage(UploadResult r) {
        jobQueue.addJobInBackground(ConversationStartJob.newParams(sessionId)
                .setVideoCall()
                .setTitle(roomName)
                .setListener(ConversationType.GROUP).setUploadContainer(r).setParticipants(profiles)
                .build());
    }

    @Override
    public boolean isTrackable() {
        return AnalyticsUtils.isTrackingEnabled(this);
    }

    /**
     * Shows the message locally right away with status "PENDING" before the job sends it. It needs
     * conversation to be set, because the job reads its conversation type.
     */
    @Override
    protected void onSendMessage(String msg) {
        Peer message = new Peer();
        message.status = "PENDING";
        message.description = msg;
        // the message is from the current user
        message.name = session.getCurrentProfile().getProfileUsername();
        message.avatarUrl = session.getCurrentProfile().getProfileAvatar();
        addPeer(message);

        // send to others
        jobQueue.addJobInBackground(new ConversationMessageJob(targetId, conversation.getConversationType(), msg, getRequestParams(), sessionId));
    }

    /**
     * Starts the call immediately if both permissions are already held. Otherwise it asks for
     * both, and onRequestPermissionsResult resumes the flow using the same request code, 115.
     */
    protected void requestCallPermissions() {
        if (PermissionUtils.hasCameraPermission(this) && PermissionUtils.hasMicrophonePermission(this)) {
            startCall(true);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 115);
        }
    }

    @Override
    public String getScreenName() {
        return "Video chat";
    }

    @Override
    protected void onCallConnected() {
        chatController.notifyConnected(targetId);
    }

    @Override
    protected String getTurnUrl() {
        return "turn:livestream.example:3479";
    }

    @Override
    protected String getRoomId() {
        if (conversation == null) {
            return null;
        }
        return conversation.getTitle();
    }

    @Override
    protected int getHintResId() {
        return R.string.send_message;
    }

    @Override
    public boolean hasScreenArguments() {
        return AnalyticsUtils.isTrackingDisabled(this);
    }

    @Override
    public ScreenEvent getScreenEventInfo() {
        return AnalyticsUtils.getScreenEvent(this);
    }

    /**
     * Room status updated
     */
    @Override
    public void onRoomUpdate(String status, String roomId) {
        // Closes the screen when this conversation reports "camera_connected"; an update for any
        // other room id is ignored.
        if ("camera_connected".equals(status)) {
            if (targetId != null && targetId.equals(roomId)) {
                finish();
            }
        }
    }

    /**
     * Requests messages through ConversationMessagesJob with theta and 20, whose result lands in
     * onGetMessagesEvent. Nothing is queued until targetId is known.
     */
    @Override
    protected void onThumbnailAction(int theta) {
        if (EmptyChecks.isEmptyString(targetId)) {
            return;
        }
        jobQueue.addJobInBackground(new ConversationMessagesJob(targetId, theta, 20,
                true, getRequestParams(), sessionId));
    }

    @Override
    protected void onPeerReported() {
        jobQueue.addJobInBackground(new ConversationReadJob(targetId, getRequestParams()));
    }

    /**
     * With an empty peer, it reports the first member whose id differs from the current user. If
     * no such member exists, peer stays empty and no dialog is shown.
     */
    @Override
    protected void onReport(String peer) {
        if (EmptyChecks.isEmptyString(peer)) {
            if (conversation == null || conversation.getReferences() == null
                    || EmptyChecks.isEmptyCollection(conversation.getReferences().getMembers())) {
                return;
            }

            // report the first other member
            for (Profile u : conversation.getReferences().getMembers()) {
                if (!u._id.equals(session.getUserId())) {
                    peer = u._id;
                    break;
                }
            }
        }
        if (!EmptyChecks.isEmptyString(peer)) {
            ReportJob.showReportDialog(this, peer, 2, jobQueue, sessionId);
        }
    }

    @Override
    protected void onReinvited(String userId) {
        jobQueue.addJobInBackground(new ConversationInviteJob(targetId, userId, ""));
    }

    /**
     * The signaling client is released only when a conversation exists, after the base class has
     * freed its own resources.
     */
    @Override
    protected void releaseResources(boolean release) {
        super.releaseResources(release);

        if (conversation != null) {
            chatController.release(release);
        }
    }

    @Override
    public void onOfferSent(String recipient, String sdp, Boolean audio, Boolean video) {
        chatController.sendOfferFor(recipient, sdp, audio, video);
    }

    @Override
    public void onCandidateSent(String recipient, IceMessage candidate) {
        chatController.addIceCandidate(recipient, candidate);
    }

    /**
     * Injection and the main-looper handler are set before super.onCreate, so the base class can
     * already use them during its own setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Injector.inject(this);
        AppUtils.keepScreenOn(this);

        uiHandler = new ActivityHandler(this, Looper.getMainLooper());

        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        roomName = intent.getStringExtra("EXTRA_TITLE");
        profiles = (ArrayList<Profile>) intent.getSerializableExtra("EXTRA_PROFILES");
        conversation = intent.getParcelableExtra("EXTRA_CONVERSATION");
        targetId = intent.getStringExtra("EXTRA_TARGET_ID");

        // Registered before any job is queued below, so no result event can arrive while this
        // screen is not yet listening.
        eventBus.register(this);

        avatarSize = AppUtils.getPixelDimension(getResources(), R.dimen.home_screen_stream_avatar);
        userName = session.getUserId();
        chatController = new RtcSignalingClient(pusherManager, gson, userName, avatarSize);

        Drawable ud = AppCompatResources.getDrawable(this, R.drawable.ic_user);

        // placeholder, error and fallback avatar
        RequestOptions screenRequestOptions = new RequestOptions().placeholder(ud).error(ud).fallback(ud);
        initSession(new AvatarLoader(this, screenRequestOptions));

        // The path is chosen by priority. A target id loads the conversation; with no conversation
        // at all, a new one is created, after uploading the avatar if there is one. With a given
        // conversation, it is marked read when it has unread messages, then credentials and
        // messages are loaded.
        if (targetId != null) {
            loadConversation();
        } else if (conversation == null) {
            Image i = (Image) Parcels.unwrap(intent.getParcelableExtra("EXTRA_IMAGE"));
            if (i == null) {
                sendImage(null);
            } else {
                // The upload result comes back in onUploadImageEventResult, which then calls
                // sendImage with it.
                AbstractUploadService.newBuilder(sessionId)
                        .image(i)
                        .type(FeedActionType.NO_ACTION)
                        .start(this);
            }
        } else {
            targetId = conversation.getId();
            if (conversation.unreadCount > 0) {
                onPeerReported();
            }
            loadMessages();
        }
    }

    /**
     * Result of ConversationStartJob. An error, a missing id, or a conversation that is not a
     * video call closes the screen. Otherwise the conversation is stored with its participants and
     * permission is requested.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateConversationEvent(ConversationDetailRequest ev) {
        if (ev.showErrorToast(this)) {
            finish();
            return;
        }

        if (ev.value2 == null || EmptyChecks.isEmptyString(ev.value2.getId()) || !ev.value2.is_video_call) {
            Toast.makeText(this, R.string.error_occurred_try_again, Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        conversation = ev.value2;
        targetId = conversation.getId();
        // add the current user to the members
        conversation.setProfiles(profiles);
        // profiles replaces the member list first, so the current user is appended to the intent's
        // participants rather than to any list from the server.
        conversation.addProfile(((UserProfile) session.getCurrentProfile()).toProfileWithMedia());

        if (ev.recipient != null) {
            setCredentials(ev.recipient.username, ev.recipient.credential);
        }

        requestCallPermissions();
    }

    /**
     * Adds a single message returned from the server to the base class through onPeerReady.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateMessageEvent(UserActivityRequest ev) {
        if (ev.showErrorToast(this)) {
            return;
        }

        Peer msg = createMessage(ev.value2);
        if (msg == null) {
            return;
        }

        onPeerReady(msg);
    }

    /**
     * Unregisters only if still registered, so a second call or a failed registration does not
     * throw.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUtils.clearKeepScreenOn(this);

        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
            eventBus = null;
        }
    }

    /**
     * Result of ConversationLoadJob. A 404 ApiException means the live session has ended, so the
     * screen closes with its own message. Other errors only show a toast and leave the screen
     * open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetConversationEvent(ConversationFlagRequest ev) {
        if (ev.hasError()) {
            if (ev.throwable instanceof ApiException && ((ApiException) ev.throwable).error.httpCode == 404) {
                Toast.makeText(this, R.string.live_session_finished, Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            ev.showErrorToast(this);
            return;
        }

        if (ev.value2 == null || EmptyChecks.isEmptyString(ev.value2.getId()) || !ev.value2.is_video_call) {
            Toast.makeText(this, R.string.error_occurred_try_again, Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        conversation = ev.value2;
        targetId = conversation.getId();
        // Credentials may come with the conversation itself. When they are absent, the call goes
        // on to the permission request with whatever credentials were set before.
        if (ev.target != null) {
            setCredentials(ev.target.username, ev.target.credential);
        }

        requestCallPermissions();
    }

    /**
     * No thread mode is given, so this may run off the main thread, which is why the error toast
     * is posted through runOnUiThread.
     */
    @Subscribe
    public void onGetMessagesEvent(UserActivitiesRequest ev) {
        final String err = ev.getErrorText(this);
        if (!EmptyChecks.isEmptyString(err)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(VideoChat.this, err, Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }

        if (EmptyChecks.isEmptyCollection(ev.value2)) {
            // An empty page is still reported with a null list, so the page reaches the base
            // class.
            onThumbnailsUpdated(null, ev.statusCode);
            return;
        }

        ArrayList<Peer> messageList = new ArrayList<>(ev.value2.size());
        for (UserActivity act : ev.value2) {
            // A null entry in ev.value2 becomes a null Peer in this list.
            messageList.add(createMessage(act));
        }
        onThumbnailsUpdated(messageList, ev.statusCode);
    }

    /**
     * Result of WebRtcCredsJob. An empty username stops the flow silently, and no permission
     * request is made.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetWebRtcCredsEvent(WebRtcCredsJob.WebRtcCredsTask ev) {
        if (ev.showErrorToast(this)) {
            return;
        }

        if (ev.value2 == null || EmptyChecks.isEmptyString(ev.value2.username)) {
            return;
        }

        setCredentials(ev.value2.username, ev.value2.credential);

        requestCallPermissions();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportPostEvent(ActivityCountRequest ev) {
        // When checkActivity returns true, the success toast is skipped.
        if (ev.checkActivity(this, sessionId)) {
            return;
        }

        Toast.makeText(this, getString(R.string.report_send), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Any missing grant, or a cancelled request with an empty array, closes the screen instead
        // of starting a call without camera or microphone.
        if (requestCode == 115) {
            // if request is canceled, the result arrays are empty.
            if (grantResults.length == 0) {
                finish();
                return;
            }

            // the user denied permissions
            for (int r : grantResults) {
                if (r != PackageManager.PERMISSION_GRANTED) {
                    finish();
                    return;
                }
            }
            // permissions granted, start call
            startCall(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        AnalyticsTracker.trackScreen(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadImageEventResult(UploadResult ev) {
        if (ev.showErrorToast(this)) {
            return;
        }

        sendImage(ev);
    }

    @Override
    public String getScreenClassName() {
        return AnalyticsUtils.getScreenNameOf(this);
    }

    @Override
    public void onAnswerSent(String recipient, String sdp, Boolean audio, Boolean video) {
        chatController.sendAnswerFor(recipient, sdp, audio, video);
    }

    @Override
    public void onCandidatesUpdated(String recipient, ArrayList<IceMessage> candidates) {
        chatController.sendIceCandidates(recipient, candidates);
    }

    @Override
    protected void onMediaChanged(String recipient, Boolean audio, Boolean video) {
        chatController.sendStatusUpdate(recipient, audio, video);
    }

    /**
     * When addAvatar is true, the current profile avatar becomes the token. If a file name can be
     * extracted from it, the token is rebuilt as a default CDN image URL; otherwise the raw avatar
     * string is kept. It needs conversation to be non-null for getOwner and subscribe.
     */
    protected void startCall(boolean addAvatar) {
        if (addAvatar) {
            token = session.getCurrentProfile().getProfileAvatar();
            String af = CdnUrlBuilder.extractFileName(token);
            if (!EmptyChecks.isEmptyString(af)) {
                token = CdnUrlBuilder.buildDefaultImageUrl(af);
            }
        }

        startSession(getString(R.string.trainer), conversation.getOwner(), session.getUserId(),
                session.getCurrentProfile().getProfileUsername(), token);

        // The client subscribes to the conversation only on the addAvatar path. start() runs in
        // every case.
        if (addAvatar) {
            chatController.subscribe(conversation, this);
        }
        chatController.start();
    }
}
