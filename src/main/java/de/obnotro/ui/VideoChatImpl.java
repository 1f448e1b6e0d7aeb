/*
 * Drives a WebRTC group video call screen: signaling callbacks from PeerConnectionManager and the
 * listeners arrive here, update the manager and post UI changes through uiHandler to a grid of
 * participant tiles, a thumbnail status list and a fullscreen renderer. Setup expects an order:
 * onCreate binds views and creates the EGL context, initSession sets the media session and
 * thumbnail list, setCredentials stores the TURN login, and startSession builds the grid and then
 * the peer connection manager. participantsById, the manager and the failed and reconnecting flags
 * are shared by the signaling paths and block duplicate or late work. Many protected hooks have
 * empty bodies here, left for subclasses to override.
 */
package de.obnotro.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.lorletec.view.EditTextWithBackButton;
import de.obnotro.ui.adapters.ReinviteAdapter;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.webrtc.SignalingListener;
import app.webrtc.PeerConnectionManager;

import app.call.IceMessage;
import app.call.IncomingCall;
import app.call.Member;
import app.call.Participant;
import app.call.Peer;
import app.call.PeerTrack;
import app.call.SdpType;

import app.util2.AppUtils;
import app.util2.AvatarLoader;
import app.util2.EmptyChecks;

import app.callback.SuccessCallback;

import app.videogrid.StatusAdapter;
import app.videogrid.VideoGridAdapter;

import app.paging.RecyclerAdapterHelper;

import decoration.SpacingDecoration;

import app.ids.DrawableIds;
import app.ids.LayoutIds;
import app.ids.ViewIds;

import app.res.DrawableLoader;

import app.rendering.RendererBinder;

import app.call.AudioRouter;

import app.controller.CallController;
import app.call.ParticipantListener;

import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;

public class VideoChatImpl extends AppCompatActivity implements CallController, SignalingListener, ParticipantListener {

    /**
     * Random per activity instance, so recreate() yields a new value.
     */
    protected final String sessionId = UUID.randomUUID().toString();

    protected String roomName;
    protected String username;
    protected String password;
    protected String userName;


    private EglBase eglBase;

    private SurfaceViewRenderer localVideoView;
    private RecyclerView videoGrid;
    private RecyclerView thumbnailList;
    private RecyclerView reinviteList;
    private EditTextWithBackButton messageInput;
    private AvatarLoader mediaSession;
    private RecyclerAdapterHelper<Member, VideoGridAdapter.VideoViewHolder> participantSelector;
    private RecyclerAdapterHelper<Peer, StatusAdapter.StatusViewHolder> thumbnailSelector;
    private RecyclerAdapterHelper<Peer, ReinviteAdapter.ViewHolder> reinviteSelector;
    private de.obnotro.ui.VideoGridLayoutManager gridLayoutManager;
    private VideoGridAdapter participantAdapter;
    private StatusAdapter thumbnailAdapter;
    private ReinviteAdapter reinviteAdapter;
    private FloatingActionButton callButton;
    private FloatingActionButton hangupButton;
    private View leftControls, rightControls, reportButton;

    /**
     * inviteMode is true while the message bar is open for typing; failed blocks new connections
     * after an unrecoverable error; reconnecting stops notifyError from scheduling a second
     * recreate. The two media flags are read from the launch intent in startSession.
     */
    private boolean inviteMode, failed, reconnecting, audioEnabled, videoEnabled, landscape;
    private PeerConnectionManager peerConnectionManager;
    private AudioRouter audioRouter;
    private Drawable callIcon, sendIcon;
    private int screenWidth;

    /**
     * Participants already handed to the manager for connecting, keyed by user id; addParticipant
     * refuses ids found here, while exit, notifyError, onPeerLeft and releaseSession drop entries.
     * It is a ConcurrentHashMap because signaling callbacks touch it directly while other work is
     * posted to uiHandler.
     */
    private ConcurrentHashMap<String, Participant> participantsById;
    /**
     * Remote member currently shown in localVideoView; non-null means the grid is hidden and Back
     * restores it.
     */
    private Member selectedMember;

    /**
     * Runs posted UI work; after clear2 in onDestroy, posted runnables are dropped.
     */
    protected ActivityHandler uiHandler;

    /**
     * These static accessors let ReinviteRunnable and ReinviteCallback in the same package read
     * and set the private reinvite fields.
     */
    static AvatarLoader getMediaSession(VideoChatImpl videoChat) {
        return videoChat.mediaSession;
    }

    static RecyclerView getReinviteList(VideoChatImpl videoChat) {
        return videoChat.reinviteList;
    }

    static void setReinviteList(VideoChatImpl videoChat, RecyclerView list) {
        videoChat.reinviteList = list;
    }

    static ReinviteAdapter getReinviteAdapter(VideoChatImpl videoChat) {
        return videoChat.reinviteAdapter;
    }

    static void setReinviteAdapter(VideoChatImpl videoChat, ReinviteAdapter adapter) {
        videoChat.reinviteAdapter = adapter;
    }

    static RecyclerAdapterHelper<Peer, ReinviteAdapter.ViewHolder> getReinviteSelector(VideoChatImpl videoChat) {
        return videoChat.reinviteSelector;
    }

    static void setReinviteSelector(VideoChatImpl videoChat, RecyclerAdapterHelper<Peer, ReinviteAdapter.ViewHolder> selector) {
        videoChat.reinviteSelector = selector;
    }

    /**
     * Finds the views and wires their listeners; it relies on setContentView having run first, as
     * onCreate does, since the views are looked up in that layout.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindViews() {
        localVideoView = findViewById(ViewIds.fullscreenRenderer);
        videoGrid = findViewById(ViewIds.videoGrid);
        thumbnailList = findViewById(ViewIds.statusList);
        messageInput = findViewById(ViewIds.messageInput);
        callButton = findViewById(ViewIds.callButton);
        hangupButton = findViewById(ViewIds.hangupButton);
        reportButton = findViewById(ViewIds.reportButton);
        leftControls = findViewById(ViewIds.leftControls);
        rightControls = findViewById(ViewIds.rightControls);

        reportButton.setOnClickListener(this::onReportClicked);

        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCallButtonPressed();
            }
        });
        hangupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Touching the thumbnail list reopens the controls and restarts their auto-hide chain;
        // returning false leaves the event to the list so it still scrolls.
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    showControls();
                }
                return false;
            }
        };
        thumbnailList.setOnTouchListener(onTouchListener);

        // Touching the input sets inviteMode before showControls, so the auto-hide chain sees it
        // and keeps the bar open.
        View.OnTouchListener t1 = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    inviteMode = true;
                    showControls();
                }
                return false;
            }
        };
        messageInput.setOnTouchListener(t1);
        // The input's callback leads to onBackPressed, which in invite mode closes the bar, clears
        // the text and hides the keyboard.
        messageInput.setCallback(new SuccessCallback() {
            @Override
            public void onSuccess() {
                onBackPressed();
            }
        });
        sendIcon = DrawableLoader.getDrawable(this, DrawableIds.send);
        callIcon = DrawableLoader.getDrawable(this, DrawableIds.call);
        messageInput.setHint(getHintResId());
    }

    /**
     * The call button does double duty: outside invite mode it opens the bar, inside it sends the
     * typed text.
     */
    private void onCallButtonPressed() {
        if (inviteMode) {
            sendTypedMessage();
        } else {
            enterInviteMode();
        }
    }

    private void onReportClicked(View v) {
        onReport(null);
    }

    /**
     * Text is trimmed first, so input of only spaces sends nothing and leaves the button
     * clickable.
     */
    private void sendTypedMessage() {
        String msg = messageInput.getText().toString().trim();
        if (EmptyChecks.isEmptyString(msg)) {
            return;
        }
        showControls();
        // Only onPeerReady makes the button clickable again, so further sends wait for that.
        callButton.setClickable(false);
        messageInput.getText().clear();
        onSendMessage(msg);
    }

    protected int getHintResId() {
        return 0;
    }

    /**
     * Switches the call button to the send icon, hides hang-up and raises the keyboard on the
     * input.
     */
    private void enterInviteMode() {
        inviteMode = true;
        showControls();
        callButton.setImageDrawable(sendIcon);
        hangupButton.setVisibility(View.GONE);
        messageInput.requestFocus();
        AppUtils.showSoftInput(this, messageInput);
    }

    /**
     * Skips the post when the side controls are already gone; otherwise the UI handler hides both
     * sides and shows the call button.
     */
    protected void showCallButtonDelayed() {
        if (leftControls.getVisibility() == View.GONE) return;
        uiHandler.post(() -> showCallButton());
    }

    private void showCallButton() {
        leftControls.setVisibility(View.GONE);
        rightControls.setVisibility(View.GONE);
        callButton.setVisibility(View.VISIBLE);
    }

    /**
     * Fades the thumbnail list and input to full opacity; when that fade ends and inviteMode is
     * still false, the list fades out after a 3000 ms delay and the bar is reset to its call
     * state.
     */
    private void showControls() {
        callButton.setImageDrawable(sendIcon);
        hangupButton.setVisibility(View.GONE);
        // The listener is cleared before cancel because cancelling ends the running animation and
        // would otherwise fire a pending hide listener; the start delay is reset since the view's
        // animator keeps the 3000 ms delay from the last run.
        if (thumbnailList.getVisibility() == View.VISIBLE) {
            thumbnailList.animate().setStartDelay(0L).setListener(null).cancel();
        } else {
            // Starting from transparent makes the fade-in visible for a view that was hidden.
            thumbnailList.setAlpha(0.0F);
            thumbnailList.setVisibility(View.VISIBLE);
        }
        if (messageInput.getVisibility() == View.VISIBLE) {
            messageInput.animate().cancel();
        } else {
            messageInput.setAlpha(0.0F);
            messageInput.setVisibility(View.VISIBLE);
        }

        messageInput.animate().alpha(1);
        thumbnailList.animate().setStartDelay(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // In invite mode the bar stays up until onBackPressed closes it.
                if (inviteMode) {
                    return;
                }
                // Hide the bar again after three seconds unless the user started typing
                thumbnailList.animate().setStartDelay(3000L).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        hideThumbnailBar();
                        callButton.setImageDrawable(callIcon);
                        hangupButton.setVisibility(View.VISIBLE);
                        messageInput.setText("");
                        inviteMode = false;
                    }
                }).alpha(0);
            }
        }).alpha(1);
    }

    /**
     * Cancels the running fades of both views, fades them out, and marks them INVISIBLE only when
     * the list's fade ends.
     */
    private void hideThumbnailBar() {
        thumbnailList.animate().setStartDelay(0L).setListener(null).cancel();
        messageInput.animate().cancel();
        messageInput.animate().alpha(0);
        thumbnailList.animate().alpha(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                thumbnailList.setVisibility(View.INVISIBLE);
                messageInput.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void initExtras() {
    }

    protected void onThumbnailAction(int position) {
    }

    /**
     * Stores the media session and builds the thumbnail status list on it; needs bindViews first
     * for thumbnailList, and startSession passes this mediaSession into the grid adapter, so it
     * belongs before that call.
     */
    protected void initSession(AvatarLoader mediaSession) {
        this.mediaSession = mediaSession;
        thumbnailAdapter = new StatusAdapter(mediaSession);
        // Vertical with reverseLayout true, so position 0 sits at the bottom edge.
        LinearLayoutManager llm = new LinearLayoutManager(this, RecyclerView.VERTICAL, true);
        thumbnailSelector = new RecyclerAdapterHelper<>(thumbnailList, thumbnailAdapter, false, true, llm);
        thumbnailSelector.setupDefaultLoadMore(this::onThumbnailChosen);
        thumbnailList.addItemDecoration(new SpacingDecoration(getResources(), 8));
    }

    /**
     * A tap reaches onThumbnailAction only when updatePage returns true for that position.
     */
    private void onThumbnailChosen(int position) {
        if (thumbnailSelector.updatePage(position)) {
            onThumbnailAction(position);
        }
    }

    /**
     * The report button shows only when the adapter counts exactly one peer; 0 or 2 and more hide
     * it.
     */
    private void updateReportButton() {
        if (participantAdapter.getPeerCount() == 1) {
            reportButton.setVisibility(View.VISIBLE);
            Log.d("DBG", "updateReportButton: VISIBLE");
        } else {
            reportButton.setVisibility(View.GONE);
            Log.d("DBG", "updateReportButton: GONE");
        }
    }

    protected void setCredentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    /**
     * Media flags come from the intent, defaulting to true and staying true when there is no
     * intent, so a recreate from notifyError keeps them. Then come the renderer, grid, span
     * lookup, tile clicks, audio routing and finally the manager, which needs participantAdapter
     * for its pinned renderer and the stored credentials.
     */
    protected void startSession(String userName, String proxyUrl, String roomId, String conversationId, String token) {
        videoEnabled = true;
        audioEnabled = true;
        Intent intent = getIntent();
        if (intent != null) {
            videoEnabled = intent.getBooleanExtra("EXTRA_VIDEO_ENABLED", true);
            audioEnabled = intent.getBooleanExtra("EXTRA_AUDIO_ENABLED", true);
        }

        RendererBinder.initRenderer(localVideoView, eglBase.getEglBaseContext(), true, null);
        // Video tiles are never recycled between positions
        videoGrid.setRecycledViewPool(new RecyclerView.RecycledViewPool() {
            @Override
            public RecyclerView.ViewHolder getRecycledView(int viewType) {
                return null;
            }

            @Override
            public void putRecycledView(RecyclerView.ViewHolder viewHolder) {

            }
        });
        gridLayoutManager = new VideoGridLayoutManager(this);
        participantAdapter = new VideoGridAdapter(this, userName, videoGrid, gridLayoutManager, eglBase.getEglBaseContext(), proxyUrl, roomId, conversationId, token, this, mediaSession, landscape, videoEnabled, audioEnabled);
        gridLayoutManager.updateLayout(landscape, participantAdapter.getItemCount(), screenWidth);
        // Landscape with more than 4 tiles and an odd count gives the first half + 1 positions one
        // span width and the rest another: for size 5, half is 2, positions 0 to 2 get screenWidth
        // / 3 and positions 3 and 4 get screenWidth / 2; with screenWidth 1080 that is 360 and
        // 540. Every other case returns 1.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Covers calls after releaseResources has set the adapter to null.
                if (participantAdapter == null) {
                    return 1;
                }
                int size = participantAdapter.getItemCount();
                if (landscape) {
                    if (size <= 4) {
                        return 1;
                    } else if (size % 2 != 0) {
                        int half = size / 2;
                        if (position <= half) {
                            return screenWidth / (half + 1);
                        } else {
                            return screenWidth / half;
                        }
                    }
                }
                return 1;
            }
        });
        participantSelector = new RecyclerAdapterHelper<>(videoGrid, participantAdapter, false, false, gridLayoutManager);
        // Tapping a remote member with a video sink retargets that sink to localVideoView and
        // hides the grid; onBackPressed sends it back to the member's own renderer. The own tile
        // and tiles without a sink are ignored.
        participantSelector.setOnItemChildClickListener(new RecyclerAdapterHelper.OnItemChildClickListener<Member>() {
            @Override
            public void onItemChildClick(Member data, int position, View view, RecyclerView.ViewHolder viewHolder) {
                if (!data.isMe && data.videoSink != null) {
                    selectedMember = data;
                    data.videoSink.setTarget(localVideoView);
                    localVideoView.setVisibility(View.VISIBLE);
                    videoGrid.setVisibility(View.INVISIBLE);
                }
            }
        });
        audioRouter = AudioRouter.create(getApplicationContext());
        // Comes last, after participantAdapter exists, because createPeerConnection reads its
        // pinned renderer.
        createPeerConnection();
    }

    /**
     * Posted to uiHandler rather than run directly; the runnable builds the reinvite list on first
     * use.
     */
    @Override
    public void showReinvite(Peer from) {
        uiHandler.post(new ReinviteRunnable(this, from));
    }

    private void onUserRemoved(String userId) {
        participantAdapter.removeTile(userId);
        updateReportButton();
    }

    @Override
    public void removeMember(String userId) {
        onReport(userId);
    }

    protected void onReport(String userId) {
    }

    protected void onReinvited(String userId) {
    }

    private void onUserDisconnected(String userId) {
        participantAdapter.removeTile(userId);
        updateReportButton();
    }

    /**
     * Ignored once failed or without a manager. Drops the id from participantsById and hands
     * participant and track to the adapter together with the manager's remote renderer for that
     * id.
     */
    private void onPeerLeft(String peerId, Participant participant, PeerTrack track) {
        if (peerConnectionManager == null || failed) return;
        participantsById.remove(peerId);
        participantAdapter.addPeer(participant, track, peerConnectionManager.getRemoteRenderer(peerId));
        updateReportButton();
    }

    private void onPeerAccepted(Peer peer) {
        onPeerReady(peer);
    }

    private void applyMediaUpdate(Participant participant, PeerTrack track) {
        participantAdapter.updateTile(participant.userId, track.video, track.audio);
    }

    private void onIncomingMediaUpdate(IncomingCall call) {
        participantAdapter.updateTile(call.from, call.video, call.audio);
    }

    /**
     * Re-enables the call button disabled by sendTypedMessage, then adds the peer to the status
     * list.
     */
    protected void onPeerReady(Peer peer) {
        callButton.setClickable(true);
        addPeer(peer);
    }

    /**
     * Adds the peer's status, smooth-scrolls to position 0 with a layout manager whose speed per
     * pixel is overridden to 0.25f, and opens the controls so the new entry is seen.
     */
    protected void addPeer(Peer peer) {
        thumbnailAdapter.addStatus(peer);
        thumbnailSelector.smoothScrollTo(0, new RecyclerAdapterHelper.SafeLinearLayoutManager(this) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return 0.25f;
            }
        });
        showControls();
    }

    /**
     * Replacement of the whole thumbnail data set runs on the UI handler.
     */
    protected void onThumbnailsUpdated(List<Peer> peers, Integer currentUserStateId) {
        uiHandler.post(() -> updateThumbnails(peers, currentUserStateId));
    }

    private void updateThumbnails(List<Peer> peers, Integer currentUserStateId) {
        thumbnailSelector.setNewData(peers, currentUserStateId);
    }

    protected void onPeerReported() {
    }

    protected void onSendMessage(String msg) {
    }

    /**
     * Converts the track's SDP to a WebRTC description; a null participant, a type other than
     * offer or answer, or no manager returns without effect. Offers start a connection through
     * addParticipant; answers go straight to the manager, and the tile's media flags are updated
     * on the UI thread.
     */
    public void handleSessionDescription(Participant participant, PeerTrack track) {
        if (participant == null) {
            return;
        }
        org.webrtc.SessionDescription sdp;
        if (SdpType.offer.equals(track.sdp.type)) {
            sdp = new org.webrtc.SessionDescription(org.webrtc.SessionDescription.Type.OFFER, track.sdp.sdp);
        } else if (SdpType.answer.equals(track.sdp.type)) {
            sdp = new org.webrtc.SessionDescription(org.webrtc.SessionDescription.Type.ANSWER, track.sdp.sdp);
        } else {
            return;
        }

        if (peerConnectionManager == null) {
            return;
        }
        if (track.sdp.type == SdpType.offer) {
            // An offer for a peer that is already connected is ignored
            if (!peerConnectionManager.hasPeer(participant.userId)) {
                // Stored on the participant because addParticipant passes remoteDescription and
                // track on to connect.
                participant.remoteDescription = sdp;
                participant.track = track;
                addParticipant(participant);
            }
        } else {
            peerConnectionManager.setRemoteDescription(participant.userId, sdp, track.sdp.type);
            uiHandler.post(() -> applyMediaUpdate(participant, track));
        }
    }

    /**
     * Connects a participant at most once: skipped with no manager, after failure, or when the id
     * is already known to the manager or to participantsById. The map entry is written before
     * connect, so a second arrival of the same id returns early.
     */
    private void addParticipant(Participant participant) {
        if (peerConnectionManager == null
                || failed
                || peerConnectionManager.hasPeer(participant.userId)
                || participantsById.containsKey(participant.userId)) {
            return;
        }
        participantsById.put(participant.userId, participant);
        peerConnectionManager.connect(participant.userId, participant.remoteDescription, participant, participant.track);
    }

    private void finishWithError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
        releaseResources(true);
        finish();
    }

    /**
     * Reports the local SDP as offer or answer together with the media flags of the tile found
     * under "isMe"; when that tile is missing both flags are passed as null.
     */
    @Override
    public void onLocalDescription(String userId, SessionDescription description, boolean isOffer) {
        if (isOffer) {
            Member me = participantAdapter.findTileById("isMe");
            if (me != null) {
                onOfferSent(userId, description.description, me.videoEnabled, me.audioEnabled);
            } else {
                onOfferSent(userId, description.description, null, null);
            }
        } else {
            Member me = participantAdapter.findTileById("isMe");
            if (me != null) {
                onAnswerSent(userId, description.description, me.videoEnabled, me.audioEnabled);
            } else {
                onAnswerSent(userId, description.description, null, null);
            }
        }
    }

    /**
     * Each new local candidate is wrapped with the candidate first and null second, the reverse of
     * onIceCandidatesRemoved.
     */
    @Override
    public void onIceCandidate(String userId, IceCandidate candidate) {
        onCandidateSent(userId, new IceMessage(candidate, null));
    }

    @Override
    public void onRemoteCandidate(String userId, IceMessage message) { 
        // && binds tighter than ||, so the early return covers a missing manager, a null message,
        // or a message with neither candidate nor removeCandidate. When both are set, candidate
        // wins and is added, not removed.
        if (peerConnectionManager == null || message == null || message.candidate == null && message.removeCandidate == null) {
            return;
        }
        IceCandidate candidate;
        if (message.candidate != null) {
            candidate = new IceCandidate(message.candidate.sdpMid, message.candidate.sdpMLineIndex, message.candidate.candidate);
        } else {
            candidate = new IceCandidate(message.removeCandidate.sdpMid, message.removeCandidate.sdpMLineIndex, message.removeCandidate.candidate);
        }

        if (message.candidate != null) {
            peerConnectionManager.addIceCandidate(userId, candidate);
        } else {
            peerConnectionManager.removeIceCandidates(userId, new IceCandidate[]{candidate});
        }
    }

    /**
     * Handles a peer failure, with type used as the peer id in every lookup. With
     * additionalInformations true, a live activity, a peer the manager knows but reports
     * unconnected, and a tile still present, it schedules one recreate after 500 ms; otherwise it
     * drops the peer from the map and the manager and removes its tile on the UI thread.
     */
    @Override
    public void notifyError(String userId, boolean additionalInformations, String type) {
        Log.e("DBG.VideoChatImpl", "notifyError: " + userId + " reconnect:" + additionalInformations + " user:" + type);
        // reconnecting stays true for this instance, so later errors are ignored until recreate
        // builds a new activity; an empty type is ignored as well.
        if (reconnecting || EmptyChecks.isEmptyString(type)) {
            return;
        }
        PeerConnectionManager manager = peerConnectionManager;
        if (additionalInformations && manager != null && !isFinishing() && manager.hasPeer(type) && !manager.isConnected(type) && participantAdapter.findTileById(type) != null) {
            reconnecting = true;
            // Restart the activity, keeping the current media settings
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Own media flags are written back into the launch intent, which startSession
                    // reads after recreate; without an own tile the extras keep their earlier
                    // values.
                    Member member = participantAdapter.findTileById("isMe");
                    if (member != null) {
                        Intent intent = getIntent();
                        if (intent != null) {
                            intent.putExtra("EXTRA_VIDEO_ENABLED", member.videoEnabled);
                            intent.putExtra("EXTRA_AUDIO_ENABLED", member.audioEnabled);
                        }
                    }
                    recreate();
                }
            }, 500);
            return;
        }
        participantsById.remove(type);
        PeerConnectionManager mgr = peerConnectionManager;
        if (mgr != null) {
            mgr.removePeer(type);
        }
        uiHandler.post(() -> onUserDisconnected(type));
    }

    /**
     * Same teardown as the non-reconnect path of notifyError, but the tile goes away through
     * onUserRemoved.
     */
    @Override
    public void exit(String peerId) {
        if (peerConnectionManager == null) return;
        participantsById.remove(peerId);
        peerConnectionManager.removePeer(peerId);
        uiHandler.post(() -> onUserRemoved(peerId));
    }

    protected void onMediaChanged(String userId, Boolean video, Boolean audio) {
    }

    protected void onCallConnected() {
    }

    /**
     * onOfferSent, onAnswerSent and onCandidateSent receive what the manager produced locally;
     * they are empty here, left for subclasses.
     */
    public void onOfferSent(String userId, String sdp, Boolean video, Boolean audio) {
    }

    public void onAnswerSent(String userId, String sdp, Boolean video, Boolean audio) {
    }

    public void onCandidateSent(String userId, IceMessage message) {
    }

    @Override
    public void onUserStatusUpdated(String userId, Participant participant, PeerTrack track) {
        uiHandler.post(() -> onPeerLeft(userId, participant, track));
    }

    @Override
    public void onSessionUpdated(Participant participant, PeerTrack track) {
        handleSessionDescription(participant, track);
    }

    @Override
    public void onOfferReceived(Participant participant, PeerTrack track) {
        handleSessionDescription(participant, track);
    }

    /**
     * Wraps each removed candidate with null first and the candidate second, then passes the list
     * to onCandidatesUpdated; an empty array gives an empty list.
     */
    @Override
    public void onIceCandidatesRemoved(String userId, IceCandidate[] candidates) {
        ArrayList<IceMessage> objectArrayList = new ArrayList<>(candidates.length);
        for (IceCandidate candidate : candidates) {
            objectArrayList.add(new IceMessage(null, candidate));
        }
        onCandidatesUpdated(userId, objectArrayList);
    }

    public void onCandidatesUpdated(String userId, ArrayList<IceMessage> objectArrayList) {
    }

    /**
     * A newly added user is connected with no remote description or track, clearing any left on
     * the object from before.
     */
    @Override
    public void userAdded(Participant participant) {
        if (peerConnectionManager == null) {
            return;
        }
        participant.remoteDescription = null;
        participant.track = null;
        addParticipant(participant);
    }

    /**
     * Applies the caller's media flags to the manager at once, then updates the tile on the UI
     * thread.
     */
    @Override
    public void onCallRequest(IncomingCall call) {
        PeerConnectionManager manager = peerConnectionManager;
        if (manager == null) {
            return;
        } else {
            manager.setRemoteMedia(call.from, call.video, call.audio);
            uiHandler.post(() -> onIncomingMediaUpdate(call));
        }
    }

    @Override
    public void onVideoToggleClicked() {
        PeerConnectionManager manager = peerConnectionManager;
        if (manager != null) {
            manager.hold();
        }
    }

    /**
     * Recomputes orientation and width; the grid is updated only once startSession has built
     * participantSelector, otherwise startSession picks up the new values when it runs.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        screenWidth = AppUtils.getScreenWidth(this);
        if (participantSelector != null) {
            gridLayoutManager.updateLayout(landscape, participantAdapter.getItemCount(), screenWidth);
            participantAdapter.setCompact(landscape);
        }
    }

    /**
     * The content view must exist before bindViews, and participantsById and eglBase before
     * startSession or any signaling callback uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityVideoChat);
        participantsById = new ConcurrentHashMap<>();
        eglBase = EglBase.create();
        screenWidth = AppUtils.getScreenWidth(this);
        landscape = AppUtils.isLandscapeConfig(getResources());
        bindViews();
        initExtras();
    }

    /**
     * Disposes the manager and clears the map, releases views, audio and EGL, then clears
     * uiHandler so runnables posted earlier are dropped instead of touching released objects.
     */
    @Override
    protected void onDestroy() {
        releaseSession();
        releaseResources(true);
        uiHandler.clear2();
        super.onDestroy();
    }

    /**
     * Builds two ICE servers, a public STUN server and a TURN server from getTurnUrl with the
     * stored credentials, then the manager. Any throwable shows a toast and finishes;
     * peerConnectionManager then stays null, and handlers that check it return early.
     */
    private void createPeerConnection() {
        List<PeerConnection.IceServer> iceServers = new ArrayList<>(2);
        try {
            PeerConnection.IceServer googleServer = PeerConnection.IceServer.builder("stun:stun.l.google.com:19302").createIceServer();
            PeerConnection.IceServer turnServer = PeerConnection.IceServer.builder(getTurnUrl()).setUsername(username).setPassword(password).createIceServer();
            iceServers.add(googleServer);
            iceServers.add(turnServer);
            peerConnectionManager = new PeerConnectionManager(getApplicationContext(), eglBase, participantAdapter.getPinnedRenderer(), iceServers, this, videoEnabled, audioEnabled);
        } catch (Throwable e) {
            e.printStackTrace();
            Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    protected String getTurnUrl() {
        return null;
    }

    /**
     * The manager is nulled after dispose, so a second call only clears the map.
     */
    private void releaseSession() {
        participantsById.clear();
        if (peerConnectionManager != null) {
            peerConnectionManager.dispose();
            peerConnectionManager = null;
        }
    }


    /**
     * Each resource is nulled after release, so a later call, such as onDestroy after
     * finishWithError, skips it; failed is also reset to false.
     */
    protected void releaseResources(boolean keepSurface) {
        if (participantAdapter != null) {
            participantAdapter.resetAll();
            participantAdapter = null;
            videoGrid.setAdapter(null);
        }
        if (localVideoView != null) {
            localVideoView.release();
            localVideoView = null;
        }
        if (audioRouter != null) {
            audioRouter.release();
            audioRouter = null;
        }
        if (eglBase != null) {
            eglBase.detachCurrent();
            eglBase.release();
            eglBase = null;
        }
        failed = false;
    }

    /**
     * The manager, when present, is started and stopped along with the activity's onStart and
     * onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        PeerConnectionManager manager = peerConnectionManager;
        if (manager != null) {
            manager.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        PeerConnectionManager manager = peerConnectionManager;
        if (manager != null) {
            manager.stop();
        }
    }

    protected String getRoomId() {
        return null;
    }

    /**
     * Back steps down one level per press: it closes the invite bar first, else leaves the
     * fullscreen member view and returns the sink to the member's renderer, else runs the default.
     */
    @Override
    public void onBackPressed() {
        if (inviteMode) {
            inviteMode = false;
            callButton.setImageDrawable(callIcon);
            hangupButton.setVisibility(View.VISIBLE);
            messageInput.setText("");
            hideThumbnailBar();
            AppUtils.hideSoftInput(this, messageInput);
        } else if (selectedMember != null) {
            if (selectedMember.videoSink != null) {
                selectedMember.videoSink.setTarget(selectedMember.renderer);
            }
            videoGrid.setVisibility(View.VISIBLE);
            localVideoView.setVisibility(View.GONE);
            selectedMember = null;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCallEnded() {
    }

    @Override
    public void onRoomInfo(String name, String id) {
    }

    /**
     * The failed flag lets only the first unrecoverable error act: the session is released on the
     * calling thread, while the toast and finish run on the UI thread. finishWithError then calls
     * releaseResources, which sets failed back to false.
     */
    @Override
    public void onPeerDisconnected(String errorMessage) {
        if (failed) return;
        failed = true;
        Log.e("DBG.VideoChatImpl", "unrecoverableError: " + errorMessage);
        releaseSession();
        uiHandler.post(() -> finishWithError(errorMessage));
    }

    /**
     * Calls onPeerReported at once, then runs onPeerAccepted on the UI thread, which re-enables
     * the call button and adds the peer's status.
     */
    @Override
    public void onPeerRemoved(Peer peer) {
        onPeerReported();
        uiHandler.post(() -> onPeerAccepted(peer));
    }

    /**
     * Own changes switch the local track and are reported through onMediaChanged with userName;
     * remote changes only set that member's video in the manager. Without a manager nothing
     * happens.
     */
    @Override
    public void onVideoStateChanged(Member status) {
        PeerConnectionManager manager = peerConnectionManager;
        if (manager != null) {
            if (status.isMe) {
                manager.setLocalVideo(status.videoEnabled);
                onMediaChanged(userName, status.videoEnabled, status.audioEnabled);
            } else {
                manager.setRemoteVideo(status.userId, status.videoEnabled);
            }
        }
    }

    /**
     * Same split as onVideoStateChanged, applied to audio.
     */
    @Override
    public void onAudioStateChanged(Member member) {
        PeerConnectionManager manager = peerConnectionManager;
        if (manager != null) {
            if (member.isMe) {
                manager.setLocalAudio(member.audioEnabled);
                onMediaChanged(userName, member.videoEnabled, member.audioEnabled);
            } else {
                manager.setRemoteAudio(member.userId, member.audioEnabled);
            }
        }
    }

    @Override
    public void toggleFullscreen() {
        showCallButtonDelayed();
    }

    /**
     * The first rendered frame is treated as the call being connected, through onCallConnected.
     */
    @Override
    public void onFirstFrame() {
        onCallConnected();
    }

    /** Runs posted callbacks only while the activity is attached and not finishing. */
    public static class ActivityHandler extends Handler {

        /**
         * Cleared by clear2; once null, every later message is dropped.
         */
        private Activity activity;

        public ActivityHandler(Activity activity, Looper looper) {
            super(looper);
            this.activity = activity;
        }

        /**
         * Repeated calls do nothing more.
         */
        public void clear2() {
            if (activity == null) return;
            activity = null;
        }

        /**
         * Only a message's Runnable is run; messages without one, and every message once the
         * activity is cleared or finishing, are ignored, and handleMessage is not reached from
         * here.
         */
        @Override
        public void dispatchMessage(Message msg) {
            if (activity == null || activity.isFinishing()) return;
            Runnable r = msg.getCallback();
            if (r != null) r.run();
        }
    }
}
