/*
 * Keeps one realtime connection through the Pusher client and routes traffic both ways. Incoming
 * events reach onEvent, which hands each one to typed listener lists, the EventBus or background
 * jobs. Outgoing typing, read and received markers pass through dispatchMessage, which sends on a
 * recorded channel or parks deferred messages in pendingRetries until onSubscriptionSucceeded
 * replays them. triggerOnChannel queues sends in pendingMessages while the socket is still
 * connecting, and onConnectionStateChange flushes them on CONNECTED. resume/connect and
 * pause/disconnect drive the lifecycle, and the counts kept by setDefaultType/updateType hold back
 * disconnect while any type is registered.
 */
package app.pusher;

import android.util.Log;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import com.pusher.client.Authorizer;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.Channel;
import com.pusher.client.channel.PresenceChannel;
import com.pusher.client.channel.PresenceChannelEventListener;
import com.pusher.client.channel.PrivateChannel;
import com.pusher.client.channel.PrivateChannelEventListener;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.User;
import com.pusher.client.connection.ConnectionEventListener;
import com.pusher.client.connection.ConnectionState;
import com.pusher.client.connection.ConnectionStateChange;
import com.pusher.client.util.HttpAuthorizer;

import de.lorletec.BaseApp;
import de.lorletec.api.modelnoproguard.base.BaseIdModel;
import de.lorletec.api.modelnoproguard.base.MediaSimple;
import de.lorletec.common.model.ConversationInvitation;
import de.lorletec.core.api.gson.DefaultGson;
import de.lorletec.core.integrations.ObjectImportedPusherEvent;
import de.lorletec.core.jobs.conversation.ConversationInvitationJob;
import de.lorletec.core.jobs.conversation.ConversationStatusJob;
import de.lorletec.core.jobs.event.NullResultTask;
import de.lorletec.core.jobs.profile.ProfileSyncJob;
import de.lorletec.core.jobs.vacations.TripsChangedEvent;
import de.lorletec.core.jobs.vacations.VacationInvitationJob;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.user.ProfileStatus;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import app.camera2.LivestreamListener;
import app.camera2.SensorSession;
import app.chat.ChatLink;
import app.message.NamedValue;
import app.message.ResultGuard;
import app.model3.EmptyModel;
import app.model3.PresenceStatus;
import app.nav.PreferenceStore;
import app.profile.ProfileStore;
import app.socket.SocketEvent;
import app.socket.SocketEventListener;
import app.socket.SocketMessage;
import app.util2.CollectionUtils;
import app.util2.EmptyChecks;
import app.util2.Equality;
import app.util2.TextHelper;

/**
 * The instance serves as connection listener, as the private-channel listener passed as this in
 * connect, dispatchMessage, subscribeIfAbsent and subscribeToChat, and as the SensorSession that
 * manages presence channels.
 */
public class PusherManager implements ConnectionEventListener, PrivateChannelEventListener, SensorSession {
    /**
     * Receives the background jobs for profile syncs, conversation and trip invitations, and
     * presence status.
     */
    private final com.birbit.android.jobqueue.JobManager jobQueue;
    private final ProfileStore settings;
    private final PreferenceStore session;
    private final Gson gson;
    /**
     * Maps a key to the wall-clock millis stored by markProfileUpdate; scheduleProfileRefresh
     * reads only the SERVER_PROFILE_UPDATE entry to suppress refreshes within 5000 ms of it.
     */
    private final Map<String, Long> lastProfileUpdates = new ConcurrentHashMap<>();
    /**
     * Names dispatchMessage treats as ready to send on; added by subscribe, subscribeIfAbsent and
     * onSubscriptionSucceeded, removed by unsubscribe, unsubscribeChannels and unsubscribeAll.
     */
    private final Set<String> subscribedChannels = Collections.newSetFromMap(new ConcurrentHashMap<>());
    /**
     * Each incoming handler and typing notifier calls these after the listeners of its own kind,
     * so one object can observe every kind of callback.
     */
    private final Set<CompositeListener> compositeListeners = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private final Set<ConnectionListener> connectionListeners = Collections.newSetFromMap(new ConcurrentHashMap<>());
    /**
     * Set by connect when the socket is still DISCONNECTING; onConnectionStateChange reconnects
     * when DISCONNECTED arrives with it set, and CONNECTED, pause and disconnect clear it.
     */
    private final AtomicBoolean disconnectPending;
    /**
     * Channel name to deferred messages waiting for that channel's subscription;
     * onSubscriptionSucceeded removes the entry and redispatches its messages.
     */
    private final Map<String, List<SocketMessage>> pendingRetries = new ConcurrentHashMap<>();
    /**
     * Copy-on-write lists let a listener add or remove itself while a handler is iterating without
     * disturbing the loop.
     */
    private final List<IncomingListener> incomingListeners = new CopyOnWriteArrayList<>();
    private final List<ReceivedListener> receivedListeners = new CopyOnWriteArrayList<>();
    private final List<ReadListener> readListeners = new CopyOnWriteArrayList<>();
    private final List<StatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private final List<ConversationListener> conversationListeners = new CopyOnWriteArrayList<>();
    /**
     * Type to reference count; setDefaultType adds one, updateType removes one and drops the key
     * at zero, and disconnect proceeds only while the map is empty.
     */
    private final Map<Integer, Integer> connectionCounts;
    /**
     * Sent as the x-access-token header on channel authorization requests; setAccessToken keeps
     * the header in step.
     */
    private String accessToken;
    /**
     * Refreshed from the session in connect; names the user's own private channel and filters kick
     * and invite payloads addressed to this user.
     */
    private String profileId;
    private HttpAuthorizer authorizer;
    private Pusher pusher;
    private PusherManager.TypingStartListener typingStartListener;
    private PusherManager.TypingStopListener typingStopListener;
    /**
     * True between resume and pause; updateType pauses on empty counts only when no connect was
     * requested.
     */
    private boolean connectRequested;
    /**
     * Created lazily by queueSubscription; channel to sends queued while the state is CONNECTING
     * or RECONNECTING, drained by flushPendingSubscriptions on CONNECTED.
     */
    private Map<String, List<SocketMessage>> pendingMessages;

    public PusherManager(
            PreferenceStore session,
            ProfileStore settings,
            com.birbit.android.jobqueue.JobManager jobQueue,
            Gson gson
    ) {
        this.session = session;
        this.settings = settings;
        this.jobQueue = jobQueue;
        this.gson = gson;
        accessToken = session.getSessionId();
        connectionCounts = new ConcurrentHashMap<>();
        profileId = session.getLegacyToken();
        disconnectPending = new AtomicBoolean(false);
        // Must run after accessToken is assigned, because createAuthorizer copies the token into
        // the auth headers at once.
        initPusher();
    }

    /**
     * The endpoint is the backend.url system property, or a built-in default, plus
     * /api/pusher/auth; the authorizer is kept in a field so setAccessToken can replace its
     * headers later.
     */
    private Authorizer createAuthorizer() {
        authorizer = new HttpAuthorizer(System.getProperty("backend.url", "https://backend.example") + "/api/pusher/auth");
        updateAuthHeaders();
        return authorizer;
    }

    /**
     * Only names beginning with "prf::" are hashed; the whole string, prefix included, goes to
     * privateChannelName, so "prf::abc" becomes "private-" plus the digest of "prf::abc", while
     * any other name is used unchanged.
     */
    private String resolveChannelName(String channel) {
        if (channel.startsWith("prf::")) {
            return privateChannelName(channel);
        } else {
            return channel;
        }
    }

    /**
     * In debug builds only the three client-user events are bound. Release builds bind every
     * SocketEvent name plus the server-side update events handled in onEvent.
     */
    private String[] defaultChannels() {
        ArrayList<String> channels;
        if (BaseApp.getDebugFlag()) {
            channels = new ArrayList<>();
            channels.add("client-user_quiz_completed");
            channels.add("client-user_avatar_completed");
            channels.add("client-user_avatar_failed");
        } else {
            channels = SocketEvent.getEventNameList();
            channels.add("admin_profile_update");
            channels.add("profile_fn_subscription_access_updated");
            channels.add("profile_professional_subscription_access_updated");
            channels.add("magicline_changes_update");
            channels.add("polar-new-activity");
        }
        // The array becomes the list of event names bound on the user's private channel in
        // connect.
        return channels.toArray(new String[0]);
    }

    /**
     * Returns true for three names so onEvent drops them without further routing; in release
     * builds handleAvatarEvent returns false, so quiz and completion events bound through
     * subscribeToChat with enabled set stop here.
     */
    private boolean isIgnoredEvent(String eventName, String data) {
        if ("client-user_quiz_completed".equals(eventName)) return true;
        if ("client-user_completion_created".equals(eventName)) return true;
        if ("client-user_completion_failed".equals(eventName)) return true;
        return false;
    }

    /**
     * A true result tells onEvent the event was consumed. In release builds it returns false for
     * every name; in debug builds the three client-user events bound by defaultChannels are
     * claimed, and an avatar_completed payload is parsed as a string map.
     */
    private boolean handleAvatarEvent(String eventName, String data) {
        if (!BaseApp.getDebugFlag()) return false;

        if ("client-user_quiz_completed".equals(eventName))
            return true;
        if ("client-user_avatar_completed".equals(eventName)) {
            Map<String, String> models = (Map<String, String>) DefaultGson.fromJson(
                    gson,
                    data, new TypeToken<Map<String, String>>() {
                    }.getType()
            );
            EmptyChecks.isEmptyMap(models);
            return true;
        }
        if ("client-user_avatar_failed".equals(eventName)) {
            return true;
        }
        return false;
    }

    /**
     * Builds the options and client only; no socket opens until connect calls pusher.connect.
     */
    private void initPusher() {
        PusherOptions options = new PusherOptions()
                .setEncrypted(true)
                .setAuthorizer(createAuthorizer())
                .setCluster("eu");
        // The backend's setting points the realtime connection at its machine, at the port after its own
        // (the scheme's default port when the setting names none).
        String backend = System.getProperty("backend.url");
        if (backend != null) {
            java.net.URI uri = java.net.URI.create(backend);
            int port = uri.getPort() != -1 ? uri.getPort() : "https".equals(uri.getScheme()) ? 443 : 80;
            options.setHost(uri.getHost()).setWsPort(port + 1).setUseTLS(false);
        }
        pusher = new Pusher("YOUR_PUSHER_APP_KEY", options);
    }

    /**
     * Does nothing before createAuthorizer has set the field, and otherwise replaces the whole
     * header map with one holding the current token.
     */
    private void updateAuthHeaders() {
        if (authorizer == null) return;
        Map<String, String> headers = new HashMap<>();
        headers.put("x-access-token", accessToken);
        authorizer.setHeaders(headers);
    }

    /**
     * Null-safe; states such as CONNECTING or RECONNECTING count as not connected, so callers that
     * require this drop their work instead of queueing it.
     */
    private boolean isConnected() {
        return pusher != null && pusher.getConnection() != null && pusher.getConnection().getState() == ConnectionState.CONNECTED;
    }

    /**
     * Passed as the completion callback of the cancel in scheduleProfileRefresh, so the 5000 ms
     * delayed sync is queued only after the jobs tagged SERVER_PROFILE_UPDATE have been cancelled.
     */
    private void scheduleServerProfileUpdate(com.birbit.android.jobqueue.CancelResult result) {
        jobQueue.addJobInBackground(
                ProfileSyncJob.create("SERVER_PROFILE_UPDATE")
                        .delay(5000L)
                        .build()
        );
    }

    /**
     * Unlike the server profile path there is no cancel or delay: each magicline event queues its
     * own background sync for the current profileId on the "pusher_channels" job channel, with
     * related data refreshed.
     */
    private void scheduleMagiclineUpdate() {
        jobQueue.addJobInBackground(
                ProfileSyncJob.create("MAGICLINE_PROFILE_UPDATE")
                        .withRefreshRelated(true)
                        .withProfileId(profileId)
                        .background()
                        .withChannel("pusher_channels")
                        .build()
        );
    }

    /**
     * Called first for every event that reaches onEvent and the listeners built in bindSensor and
     * subscribeVideoCall.
     */
    private void onRawEvent(PusherEvent message) {
    }

    /**
     * Called by triggerEvent and saveState before they look up the channel, whether or not a send
     * follows.
     */
    private void onRawSend(String channelName, String eventName, String data) {
    }

    /**
     * Called with true when a channel is recorded in subscribe or onSubscriptionSucceeded, and
     * with false by unsubscribeChannel before the library unsubscribe; unsubscribeChannels does
     * not call it.
     */
    private void notifySubscriptionChange(String channelName, boolean subscribed) {
        if (EmptyChecks.isEmptyCollection(connectionListeners)) return;
        for (ConnectionListener connectionListener : connectionListeners) {
            connectionListener.onSubscriptionChanged(channelName, subscribed);
        }
    }

    /**
     * Returns before parsing when no conversation or composite listener exists; otherwise every
     * listener receives the conversation id, type-specific ones first.
     */
    private void handleConversationDelete(String json) {
        if (EmptyChecks.isEmptyCollection(conversationListeners) && compositeListeners.isEmpty())
            return;
        BaseIdModel conversation = DefaultGson.fromJson(gson, json, BaseIdModel.class);
        if (conversation == null) return;
        for (ConversationListener listener : conversationListeners) {
            listener.onConversationDeleted(conversation._id);
        }
        for (CompositeListener listener : compositeListeners) {
            listener.onConversationDeleted(conversation._id);
        }
    }

    private void handleConversationKick(String json) {
        if (EmptyChecks.isEmptyCollection(conversationListeners) && compositeListeners.isEmpty())
            return;
        try {
            ChatLink link = DefaultGson.fromJson(gson, json, ChatLink.class);
            // Kicks of other profiles are ignored, as are all kicks while profileId is unknown, so
            // only the user's own removal reaches listeners.
            if (link == null || profileId == null || !profileId.equals(link.profile_id)) return;
            for (ConversationListener listener : conversationListeners) {
                listener.onConversationKicked(link.conversation_id);
            }
            for (CompositeListener listener : compositeListeners) {
                listener.onConversationKicked(link.conversation_id);
            }
        } catch (JsonParseException e) {
            Timber.e(e);
        }
    }

    /**
     * Only video-call conversations act. Without an owner, a job loads the invitation by id. When
     * the owner is this user, or profileId is unknown, nothing happens. When the payload has a
     * type and either a title or an owner profile, an invitation is built from it and posted on
     * the EventBus with no network call; otherwise the job path is used.
     */
    private void handleConversationPing(String json) {
        try {
            Conversation conversation = DefaultGson.fromJson(gson, json, Conversation.class);
            if (conversation == null) return;
            if (conversation.is_video_call) {
                if (conversation.getOwner() == null) {
                    jobQueue.addJobInBackground(new ConversationInvitationJob(conversation.getId()));
                    return;
                }
                if (profileId == null || conversation.getOwner().equals(profileId)) return;
                if (!EmptyChecks.isEmptyString(conversation.getType())
                        && (!EmptyChecks.isEmptyString(conversation.getTitle())
                        || conversation.getOwnerProfile() != null)
                ) {
                    ConversationInvitation invitation = new ConversationInvitation(0);
                    invitation.id = conversation.getId();
                    invitation.title = conversation.getTitle();
                    // Thumb fields are copied only when both media and its thumb are present;
                    // otherwise the invitation carries id and title alone.
                    if (conversation.media != null && conversation.media.thumb != null) {
                        MediaSimple thumb = conversation.media.thumb;
                        invitation.cloudinary_id = thumb.cloudinary_id;
                        invitation.cloudinary_name = thumb.cloudinary_name;
                        invitation.width = (int) thumb.width;
                        invitation.height = (int) thumb.height;
                    }
                    ResultGuard event = new ConversationInvitationJob.ConversationInvitationTask(null);
                    event.data = invitation;
                    EventBus.getDefault().post(event);
                } else {
                    jobQueue.addJobInBackground(new ConversationInvitationJob(conversation.getId()));
                }
            }
        } catch (JsonParseException e) {
            Timber.e(e);
        }
    }

    /**
     * Unlike the kick handler this is not gated on listeners, since its output is a job; only
     * invitations whose profile_id matches this user queue one.
     */
    private void handleConversationUserInvite(String json) {
        try {
            ChatLink link = DefaultGson.fromJson(gson, json, ChatLink.class);
            if (link == null || profileId == null || !profileId.equals(link.profile_id)) return;
            jobQueue.addJobInBackground(new ConversationInvitationJob(link.conversation_id));
        } catch (JsonParseException e) {
            Timber.e(e);
        }
    }

    /**
     * Shared by the invite, join, leave and update events; listeners receive only the conversation
     * id, and payloads without an _id are dropped.
     */
    private void handleConversationUpdate(String json) {
        if (EmptyChecks.isEmptyCollection(conversationListeners) && compositeListeners.isEmpty())
            return;
        BaseIdModel conversation = DefaultGson.fromJson(gson, json, BaseIdModel.class);
        if (conversation == null || EmptyChecks.isEmptyString(conversation._id)) return;
        for (ConversationListener listener : conversationListeners) {
            listener.onConversationUpdated(conversation._id);
        }
        for (CompositeListener listener : compositeListeners) {
            listener.onConversationUpdated(conversation._id);
        }
    }

    /**
     * A payload with an owner id is a new message: listeners are told, then markReceived sends a
     * receipt back. A payload with only an id is a removal. One with neither is ignored. Because
     * of the early return, no receipt is sent when nobody listens.
     */
    private void handleIncomingMessage(String channel, String json) {
        if (EmptyChecks.isEmptyCollection(incomingListeners) && compositeListeners.isEmpty())
            return;
        try {
            UserActivity activity = DefaultGson.fromJson(gson, json, UserActivity.class);
            if (activity == null) return;
            if (!EmptyChecks.isEmptyString(activity.getOwnerId())) {
                for (IncomingListener listener : incomingListeners) {
                    listener.onMessageIncoming(channel, activity);
                }
                for (CompositeListener listener : compositeListeners) {
                    listener.onMessageIncoming(channel, activity);
                }
                markReceived(activity);
            } else if (!EmptyChecks.isEmptyString(activity.getId())) {
                for (IncomingListener listener : incomingListeners) {
                    listener.onActivityRemoved(channel, activity.getId());
                }
                for (CompositeListener listener : compositeListeners) {
                    listener.onActivityRemoved(channel, activity.getId());
                }
            }
        } catch (JsonParseException e) {
            // Parse failures are logged at debug level together with the raw payload and otherwise
            // dropped.
            Timber.d(e, "Content received from pusher: %s", json);
        }
    }

    /**
     * Same listener gate and ordering as the received handler, but it reports read markers.
     */
    private void handleReadMessage(String channel, String json) {
        if (EmptyChecks.isEmptyCollection(readListeners) && compositeListeners.isEmpty()) return;
        UserActivity activity = DefaultGson.fromJson(gson, json, UserActivity.class);
        if (activity == null) return;
        for (ReadListener listener : readListeners) {
            listener.onMessageRead(channel, activity);
        }
        for (CompositeListener listener : compositeListeners) {
            listener.onMessageRead(channel, activity);
        }
    }

    private void handleReceivedMessage(String channel, String json) {
        if (EmptyChecks.isEmptyCollection(receivedListeners) && compositeListeners.isEmpty())
            return;
        UserActivity activity = DefaultGson.fromJson(gson, json, UserActivity.class);
        if (activity == null) return;
        for (ReceivedListener listener : receivedListeners) {
            listener.onMessageReceived(channel, activity);
        }
        for (CompositeListener listener : compositeListeners) {
            listener.onMessageReceived(channel, activity);
        }
    }

    /**
     * Serves both STATUS_UPDATE and PROFILE_STATUS_UPDATE events from onEvent.
     */
    private void handleProfileStatus(String json) {
        if (EmptyChecks.isEmptyCollection(statusListeners) && compositeListeners.isEmpty()) return;
        ProfileStatus status = DefaultGson.fromJson(gson, json, ProfileStatus.class);
        if (status == null) return;
        // This local shadows the field: it is the id of the profile whose status changed, not the
        // current user's.
        String profileId = status.getId();
        if (EmptyChecks.isEmptyString(profileId)) return;
        PresenceStatus presenceStatus = status.getStatus();
        for (StatusListener listener : statusListeners) {
            listener.onStatusUpdated(profileId, presenceStatus);
        }
        for (CompositeListener listener : compositeListeners) {
            listener.onStatusUpdated(profileId, presenceStatus);
        }
    }

    /**
     * The payload is not read; a sticky post means a subscriber that registers later still
     * receives the latest change notice.
     */
    private void handleTripEvent(String json) {
        EventBus.getDefault().postSticky(new TripsChangedEvent());
    }

    /**
     * Only payloads with a non-empty trip id queue an invitation job; parse errors are logged.
     */
    private void handleTripInvite(String json) {
        try {
            BaseIdModel trip = DefaultGson.fromJson(gson, json, BaseIdModel.class);
            if (trip != null && !EmptyChecks.isEmptyString(trip._id))
                jobQueue.addJobInBackground(new VacationInvitationJob(trip._id));
        } catch (JsonParseException e) {
            Timber.e(e);
        }
    }

    /**
     * Runs on CONNECTED. Each entry is removed before its messages are sent, so failed sends are
     * not retried. If the state drops back to CONNECTING mid-flush, triggerOnChannel queues the
     * message under a fresh entry. An IllegalStateException from one send is logged and the loop
     * continues with the rest.
     */
    private void flushPendingSubscriptions() {
        if (EmptyChecks.isEmptyMap(pendingMessages)) return;
        Set<Map.Entry<String, List<SocketMessage>>> entries = pendingMessages.entrySet();
        Iterator<Map.Entry<String, List<SocketMessage>>> iterator = entries.iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, List<SocketMessage>> next = iterator.next();
            iterator.remove();

            List<SocketMessage> messages = next.getValue();
            String channel = next.getKey();
            if (EmptyChecks.isEmptyCollection(messages)) continue;
            for (SocketMessage message : messages) {
                try {
                    String event = message.label;
                    // The value was stored as a String by queueSubscription, so this cast reads
                    // back the data it was given.
                    String data = (String) message.value;
                    triggerOnChannel(channel, event, data, message.detail);
                } catch (IllegalStateException exc) {
                    Timber.e(exc);
                }
            }
        }
    }

    /**
     * Events arriving before the settings store is ready are dropped; otherwise the parsed
     * activity is posted tagged with its event name.
     */
    private void handlePolarActivity(String json) {
        if (!settings.isReady()) return;
        UserActivity data = DefaultGson.fromJson(gson, json, UserActivity.class);
        if (data == null) return;
        EventBus.getDefault().post(new ObjectImportedPusherEvent<>(data, "polar-new-activity"));
    }

    /**
     * With markProfileUpdate("SERVER_PROFILE_UPDATE") at t=10,000, an event at 13,000 is skipped
     * (3,000 < 5,000), while one at 16,000 clears the stamp and schedules a refresh. Clearing it
     * means only the first window suppresses.
     */
    private void scheduleProfileRefresh() {
        Long lastUpdate = this.lastProfileUpdates.get("SERVER_PROFILE_UPDATE");
        if (lastUpdate != null) {
            if (System.currentTimeMillis() - lastUpdate < 5000) {
                return;
            }

            this.lastProfileUpdates.remove("SERVER_PROFILE_UPDATE");
        }

        // Pending jobs with this tag are cancelled first, then the callback queues a fresh delayed
        // one, so a burst of events ends in a single queued sync.
        this.jobQueue.cancelJobsInBackground(this::scheduleServerProfileUpdate, com.birbit.android.jobqueue.TagConstraint.ANY, "SERVER_PROFILE_UPDATE");
    }

    /**
     * Groups queued sends by channel name; the stored label, value and detail are read back in
     * flushPendingSubscriptions.
     */
    private void queueSubscription(String channel, String event, String data, String name) {
        if (pendingMessages == null) {
            pendingMessages = new ConcurrentHashMap<>();
        }
        CollectionUtils.addToMultiMapWithCapacity(
                pendingMessages,
                channel,
                new SocketMessage(channel, event, data, name),
                1
        );
    }

    /**
     * Unlike subscribe(), this records the channel only when it already reports isSubscribed(). Otherwise it
     * waits for onSubscriptionSucceeded, and a duplicate-subscribe error is ignored.
     */
    private void subscribeIfAbsent(String channel, String... events) {
        if (EmptyChecks.isEmptyString(channel)) return;
        if (subscribedChannels.contains(channel)) return;
        try {
            Channel subscription = pusher.getChannel(channel);
            if (subscription != null && subscription.isSubscribed()) {
                subscribedChannels.add(channel);
            } else {
                try {
                    // Passing this routes the channel's events to onEvent and its success to
                    // onSubscriptionSucceeded, which records the name.
                    pusher.subscribe(channel, this, events);
                } catch (IllegalArgumentException ignored) {
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Drops the message when not connected. Status and password events go to the resolved channel;
     * the five chat events do too, unless the name is the user's own legacy token. Any other event
     * is dropped. A deferred message for an unrecorded channel subscribes with every SocketEvent
     * name and waits in pendingRetries; a non-deferred one is dropped.
     */
    private void dispatchMessage(SocketMessage message) {
        String channelName;
        if (!isConnected()) return;

        SocketEvent event = message.getEvent();
        String name = message.getName();
        switch (event) {
            case STATUS_UPDATE:
            case PASSWORD_CHANGE:
                channelName = resolveChannelName(name);
                break;
            case TYPING_BEGAN:
            case TYPING_FINISHED:
            case MESSAGE_READ:
            case MESSAGE_RECEIVED:
            case MESSAGE_INCOMING:
                // The comparison ignores case, so a marker addressed to the user's own token is
                // never sent onto the user's own channel.
                if (!EmptyChecks.isEmptyString(name) && name.equalsIgnoreCase(session.getLegacyToken())
                ) return;
                channelName = resolveChannelName(name);
                break;
            default:
                return;
        }

        if (subscribedChannels.contains(channelName)) {
            // A retried deferred message was flagged below, so once sent its temporary
            // subscription is closed. For example, markReceived to an unrecorded owner channel
            // subscribes, waits, is replayed by onSubscriptionSucceeded, sends, then unsubscribes.
            boolean unsubscribe = message.isDeferred && message.isFlagged;
            triggerEvent(channelName, event.getEventName(), gson.toJson(message.getValue()), unsubscribe);
        } else {
            // retried once the channel subscription succeeds
            if (message.isDeferred && subscribe(channelName, this, SocketEvent.getEventNames())) {
                // A channel the library already holds gets no later success callback, so send now.
                PrivateChannel held = pusher.getPrivateChannel(channelName);
                if (held != null && held.isSubscribed()) {
                    triggerEvent(channelName, event.getEventName(), gson.toJson(message.getValue()), false);
                    return;
                }
                // The list is read, extended and stored again; the flag marks the message as
                // having gone through this retry path.
                List<SocketMessage> channelMessages = pendingRetries.get(channelName);
                if (channelMessages == null) channelMessages = new ArrayList<>();
                message.isFlagged = true;
                channelMessages.add(message);
                pendingRetries.put(channelName, channelMessages);
            }
        }
    }

    /**
     * private channel
     *
     * @param channelName String
     * @return String
     */
    public static String privateChannelName(String channelName) {
        // Empty input yields null rather than a bare "private-" name.
        if (EmptyChecks.isEmptyString(channelName)) return null;
        // The "private-" prefix is what makes the Pusher service require the authorizer for this
        // channel; the raw id is replaced by TextHelper.md5Hex of it.
        return "private-" + TextHelper.md5Hex(channelName);
    }

    /**
     * A no-op while already connected or when the session flag is false. Otherwise it reloads
     * profileId and requests the user's private channel with the default events before opening the
     * socket.
     */
    public void connect() {
        if (isConnected()) return;
        if (!session.getBoolean()) return;
        profileId = session.getLegacyToken();
        subscribe(privateChannelName(profileId), this, defaultChannels());
        // While a disconnect is still in progress, the connect is deferred. The state callback onConnectionStateChange()
        // retries once DISCONNECTED arrives.
        if (pusher.getConnection().getState() == ConnectionState.DISCONNECTING) {
            disconnectPending.set(true);
            return;
        }
        // Registering for all states makes every transition reach onConnectionStateChange, which
        // the deferred reconnect and the CONNECTED flush rely on.
        pusher.connect(this, ConnectionState.ALL);
    }

    /**
     * Skipped while any type count is held or the socket is not CONNECTED; clearing the flag first
     * cancels any reconnect that connect deferred.
     */
    public void disconnect() {
        if (isConnected() && EmptyChecks.isEmptyMap(connectionCounts)) {
            disconnectPending.set(false);
            pusher.disconnect();
        }
    }

    /**
     * Typing messages are not deferred, so they are dropped unless the target channel is already
     * recorded in subscribedChannels.
     */
    public void sendTypingBegan(String channel, BaseIdModel wrapper) {
        dispatchMessage(new SocketMessage(channel, SocketEvent.TYPING_BEGAN, wrapper, false));
    }

    public void sendTypingFinished(String channel, BaseIdModel wrapper) {
        dispatchMessage(new SocketMessage(channel, SocketEvent.TYPING_FINISHED, wrapper, false));
    }

    /**
     * Returns null before the client exists instead of failing.
     */
    public PrivateChannel getPrivateChannel(String channelName) {
        Pusher pusher = this.pusher;
        if (pusher == null) {
            return null;
        }
        return pusher.getPrivateChannel(channelName);
    }

    /**
     * Acts on the current user's private channel without checking isSubscribed(); a missing
     * channel is a no-op and errors are logged.
     */
    public void unbindUserEvents(PrivateChannelEventListener listener, String... events) {
        try {
            Channel channel = pusher.getPrivateChannel(privateChannelName(profileId));
            if (channel != null) {
                for (String event : events) {
                    channel.unbind(event, listener);
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public void unbindCompletionEvents(PrivateChannelEventListener listener) {
        unbindUserEvents(listener, "client-user_completion_created", "client-user_completion_failed");
    }

    public void unbindWorkoutChangeEvents(PrivateChannelEventListener listener) {
        unbindUserEvents(listener, "client-user_change-workout");
    }

    /**
     * The three server profile names skip the inner block and reach scheduleProfileRefresh.
     * Magicline and polar events have their own handlers. The avatar and ignore checks come next,
     * then a SocketEvent lookup. Unknown names, and enum values without a case, are dropped.
     */
    @Override
    public void onEvent(PusherEvent event) {
        String channelName = event.getChannelName();
        String eventName = event.getEventName();
        String data = event.getData();
        onRawEvent(event);
        if (!"admin_profile_update".equals(eventName)
                && !"profile_fn_subscription_access_updated".equals(eventName)
                && !"profile_professional_subscription_access_updated".equals(eventName)) {
            if ("magicline_changes_update".equals(eventName)) {
                scheduleMagiclineUpdate();
                return;
            }
            if ("polar-new-activity".equals(eventName)) {
                handlePolarActivity(data);
                return;
            }
            // handleAvatarEvent must run first so that, in debug builds, quiz_completed is
            // consumed there; in release builds isIgnoredEvent drops it.
            if (!handleAvatarEvent(eventName, data) && !isIgnoredEvent(eventName, data)) {
                SocketEvent socketEvent = SocketEvent.fromEventName(eventName);
                if (socketEvent != null) {
                    switch (socketEvent) {
                        case PROFILE_STATUS_UPDATE:
                        case STATUS_UPDATE:
                            handleProfileStatus(data);
                            return;
                        case MESSAGE_INCOMING:
                            handleIncomingMessage(channelName, data);
                            return;
                        case MESSAGE_RECEIVED:
                            handleReceivedMessage(channelName, data);
                            return;
                        case MESSAGE_READ:
                            handleReadMessage(channelName, data);
                            return;
                        case PASSWORD_CHANGE:
                            EventBus.getDefault().post(new NullResultTask());
                            return;
                        case TYPING_BEGAN:
                            notifyTypingBegan(channelName);
                            return;
                        case TYPING_FINISHED:
                            notifyTypingStopped(channelName);
                            return;
                        case CONVERSATION_PING:
                            handleConversationPing(event.getData());
                            return;
                        case CONVERSATION_INVITE:
                        case CONVERSATION_JOIN:
                        case CONVERSATION_LEAVE:
                        case CONVERSATION_UPDATE:
                            handleConversationUpdate(data);
                            return;
                        case CONVERSATION_KICK:
                        case CONVERSATION_USER_KICK:
                            handleConversationKick(data);
                            return;
                        case CONVERSATION_DELETE:
                            handleConversationDelete(data);
                            return;
                        case CONVERSATION_USER_INVITE:
                            handleConversationUserInvite(data);
                            return;
                        case TRIP_INVITE:
                            handleTripInvite(data);
                            return;
                        case TRIP_KICK:
                        case TRIP_OTHER_LEFT:
                        case TRIP_OTHER_KICK:
                        case TRIP_OTHER_ACCEPT:
                        case TRIP_DELETE:
                            handleTripEvent(data);
                            return;
                        default:
                            break;
                    }
                }
            }
            // Every path through the non-profile branch ends here, so the refresh below runs only
            // for the three server profile events.
            return;
        }
        // the profile was changed on the server side
        scheduleProfileRefresh();
    }

    /**
     * Any key is stored, but only SERVER_PROFILE_UPDATE is read, by scheduleProfileRefresh.
     */
    public void markProfileUpdate(String key) {
        lastProfileUpdates.put(key, System.currentTimeMillis());
    }

    /**
     * Returns false for an empty name, or when the presence channel already reports isSubscribed(). In that
     * case the listener's onConnected is called at once. Returns true otherwise, even when
     * subscribing failed.
     */
    @Override
    public boolean bindSensor(String channelName, LivestreamListener listener) {
        if (EmptyChecks.isEmptyString(channelName)) {
            return false;
        }

        try {
            PresenceChannel presence = pusher.getPresenceChannel(channelName);
            if (presence != null && presence.isSubscribed()) {
                if (listener != null) {
                    listener.onConnected();
                }
                return false;
            }

            try {
                // A presence listener is built per call and captures the caller's listener; the
                // presence callbacks other than disconnect and success are left empty.
                PresenceChannelEventListener presenceListener = new PresenceChannelEventListener() {
                    @Override
                    public void onEvent(PusherEvent event) {
                        String channel = event.getChannelName();
                        String name = event.getEventName();
                        PusherManager.this.onRawEvent(event);
                        if (!EmptyChecks.isEmptyString(name) && !EmptyChecks.isEmptyString(channel)) {
                            // On the peer's disconnect event the channel is unsubscribed before
                            // onDisconnected, so a later bindSensor call subscribes afresh.
                            if ("client-users-disconnect".equals(name)) {
                                PusherManager.this.pusher.unsubscribe(channel);
                                if (listener != null) {
                                    listener.onDisconnected();
                                }
                            }
                        }
                    }

                    @Override
                    public void onAuthenticationFailure(String channelName, Exception error) {
                    }

                    @Override
                    public void onUsersInformationReceived(String channelName, Set<User> users) {
                    }

                    @Override
                    public void onSubscriptionSucceeded(String channelName) {
                        Log.d("DBG", "onSubscriptionSucceeded: " + channelName + " (DsHr)");
                        PresenceChannel presence = PusherManager.this.pusher.getPresenceChannel(channelName);
                        if (presence != null) {
                            if (listener != null) {
                                listener.onConnected();
                            }
                            // After onConnected, the user's own member info is announced with a
                            // "user:" prefix; unbindSensor sends the matching "xuser:" plus member
                            // id on leave.
                            EmptyModel wrapper = presence.getMe().getInfo(EmptyModel.class);
                            presence.trigger("client-hr", "user:" + PusherManager.this.gson.toJson(wrapper));
                        }
                    }

                    @Override
                    public void userSubscribed(String channel, User member) {
                    }

                    @Override
                    public void userUnsubscribed(String channel, User member) {
                    }
                };

                // Only "client-users-disconnect" is bound; an IllegalArgumentException from the
                // library, such as for a name already subscribed, is swallowed and the method
                // still returns true.
                pusher.subscribePresence(channelName, presenceListener, "client-users-disconnect");
            } catch (IllegalArgumentException ignore) {
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return true;
    }

    @Override
    public void unbindSensor(String channelName) {
        // Only acts while connected and while the presence channel reports isSubscribed().
        if (EmptyChecks.isEmptyString(channelName) || !isConnected()) {
            return;
        }

        PresenceChannel presence = pusher.getPresenceChannel(channelName);
        if (presence == null || !presence.isSubscribed()) return;

        User member = presence.getMe();
        if (member != null) {
            // Must run before the unsubscribe below, while the channel is still subscribed and can
            // carry a client event.
            presence.trigger("client-hr", "xuser:" + member.getId());
        }

        pusher.unsubscribe(channelName);
    }

    /**
     * Returns false without trying when not connected or when subscribing throws anything; events
     * are delivered through a PusherEventListener that wraps the caller's listener with the shared
     * Gson.
     */
    @Override
    public boolean bindSensors(String channelName, LivestreamListener listener, String... events) {
        if (!isConnected()) return false;

        try {
            pusher.subscribePresence(channelName, new PusherEventListener(listener, gson), events);
            return true;
        } catch (Throwable exc) {
            Timber.e(exc);
        }
        return false;
    }

    /**
     * Only logs; the channel is never recorded, so dispatchMessage keeps treating it as
     * unsubscribed.
     */
    @Override
    public void onAuthenticationFailure(String channelName, Exception e) {
        Timber.e("onAuthenticationFailure " + channelName);
    }

    @Override
    public void onConnectionStateChange(ConnectionStateChange change) {
        // Without a profile id, any state change leads to pause: offline presence, every channel
        // unsubscribed, and disconnect when no counts are held.
        if (EmptyChecks.isEmptyString(profileId)) {
            pause();
            return;
        }

        if (!EmptyChecks.isEmptyCollection(connectionListeners)) {
            for (ConnectionListener listener : connectionListeners) {
                listener.onConnectionStateChanged(change);
            }
        }

        // On CONNECTED the deferred reconnect flag is cleared, online presence is queued and sends
        // held in pendingMessages go out; on DISCONNECTED with the flag set, the connect that
        // connect() postponed now runs.
        if (change.getCurrentState() == ConnectionState.CONNECTED) {
            disconnectPending.set(false);
            sendPresence(PresenceStatus.online);
            flushPendingSubscriptions();
        } else if (change.getCurrentState() == ConnectionState.DISCONNECTED && disconnectPending.get()) {
            pusher.connect(this, ConnectionState.ALL);
        }
    }

    /**
     * Subscribes a channel by plain name with no listener or events, only while connected; the
     * name is not recorded in subscribedChannels.
     */
    @Override
    public void bindAddress(String address) {
        if (EmptyChecks.isEmptyString(address)) return;

        if (!isConnected()) return;

        pusher.subscribe(address);
    }

    /**
     * Counts {2: 2} become {2: 1} after updateType(2), then {} after a second call, and with
     * connectRequested false that empty map triggers pause. An unknown type changes nothing but
     * can still pause when the map is already empty.
     */
    @Override
    public void updateType(int type) {
        Integer count = connectionCounts.get(type);
        if (count != null) {
            if (count <= 1) {
                connectionCounts.remove(type);
            } else {
                connectionCounts.put(type, count - 1);
            }
        }

        if (connectionCounts.isEmpty() && !connectRequested) {
            pause();
        }
    }

    /**
     * A first call for a type stores 1, each later one adds 1; while any entry exists, disconnect
     * is skipped.
     */
    @Override
    public void setDefaultType(int type) {
        Integer count = connectionCounts.get(type);
        if (count == null) {
            count = 0;
        }
        connectionCounts.put(type, count + 1);
    }

    /**
     * The channel is recorded before the replay, so each retried message takes dispatchMessage's
     * send branch instead of subscribing again; flagged ones then unsubscribe the channel.
     */
    @Override
    public synchronized void onSubscriptionSucceeded(String channel) {
        notifySubscriptionChange(channel, true);
        subscribedChannels.add(channel);
        List<SocketMessage> messages = pendingRetries.remove(channel);
        if (messages != null) {
            for (SocketMessage message : messages) {
                dispatchMessage(message);
            }
        }
    }

    /**
     * Sends only while connected and when the presence channel reports isSubscribed(). A send that throws
     * IllegalStateException is logged.
     */
    @Override
    public void saveState(String channel, String eventName, String data) {
        if (!isConnected()) return;
        onRawSend(channel, eventName, data);
        PresenceChannel presence = pusher.getPresenceChannel(channel);
        if (presence == null) return;
        try {
            if (!presence.isSubscribed()) return;
            presence.trigger(eventName, data);
        } catch (IllegalStateException e) {
            Timber.e(e);
        }
    }

    public void onError(String channelName, String event, Exception error) {
    }

    public void removeConversationListener(PusherManager.ConversationListener listener) {
        conversationListeners.remove(listener);
    }

    /**
     * The single typing slot is read into a local once, so a concurrent clear between the null
     * check and the call cannot make it null; composites are notified after it.
     */
    public void notifyTypingBegan(String channel) {
        TypingStartListener listener = this.typingStartListener;
        if (listener != null)
            listener.onTypingStarted(channel);
        for (CompositeListener compositeListener : this.compositeListeners) {
            compositeListener.onTypingStarted(channel);
        }
    }

    public void removeIncomingListener(IncomingListener listener) {
        incomingListeners.remove(listener);
    }

    public void removeReadListener(ReadListener listener) {
        readListeners.remove(listener);
    }

    public void removeReceivedListener(ReceivedListener listener) {
        receivedListeners.remove(listener);
    }

    public void addConversationListener(ConversationListener listener) {
        conversationListeners.add(listener);
    }

    /**
     * Removing the last status listener unsubscribes "chatglobal", pairing with addStatusListener.
     */
    public void removeStatusListener(StatusListener listener) {
        statusListeners.remove(listener);
        if (EmptyChecks.isEmptyCollection(statusListeners)) {
            unsubscribe("chatglobal");
        }
    }

    public void clearTypingStartListener() {
        typingStartListener = null;
    }

    public void addIncomingListener(IncomingListener listener) {
        incomingListeners.add(listener);
    }

    public void clearTypingStopListener() {
        typingStopListener = null;
    }

    public void addReadListener(ReadListener listener) {
        readListeners.add(listener);
    }

    public void addReceivedListener(ReceivedListener listener) {
        receivedListeners.add(listener);
    }

    /**
     * Adding a listener makes sure "chatglobal" is subscribed with the profile status event bound;
     * repeated adds do not subscribe twice.
     */
    public void addStatusListener(StatusListener listener) {
        statusListeners.add(listener);
        subscribeIfAbsent("chatglobal", SocketEvent.PROFILE_STATUS_UPDATE.getEventName());
    }

    public void notifyTypingStopped(String channel) {
        TypingStopListener listener = this.typingStopListener;
        if (listener != null) {
            listener.onTypingStopped(channel);
        }

        for (CompositeListener compositeListener : this.compositeListeners) {
            compositeListener.onTypingStopped(channel);
        }

    }

    /**
     * Binding is skipped unless the private channel reports isSubscribed(). Unbinding has no such check.
     */
    public void bindUserEvents(PrivateChannelEventListener listener, String... events) {
        try {
            Channel channel = pusher.getPrivateChannel(privateChannelName(profileId));
            if (channel != null && channel.isSubscribed()) {
                for (String event : events) {
                    channel.bind(event, listener);
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Same two event names as unbindCompletionEvents, bound on the user's private channel.
     */
    public void bindCompletionEvents(PrivateChannelEventListener listener) {
        bindUserEvents(listener, "client-user_completion_created", "client-user_completion_failed");
    }

    public void bindWorkoutChangeEvents(PrivateChannelEventListener listener) {
        bindUserEvents(listener, "client-user_change-workout");
    }

    /**
     * Marks the activity as received now, then sends a received marker to the owner's channel;
     * this message is built with true where the typing and read messages pass false, which lets it
     * reach pendingRetries when the channel is not recorded yet.
     */
    public void markReceived(UserActivity activity) {
        activity.setReceived(true);
        activity.setReceivedDate(new Date());
        dispatchMessage(new SocketMessage(
                activity.getOwnerId(),
                SocketEvent.MESSAGE_RECEIVED,
                activity,
                true
        ));
    }

    /**
     * A no-op while not connected, including the unsubscribe; an IllegalStateException from the
     * send or unsubscribe is logged.
     */
    public void triggerEvent(String channelName, String event, String data, boolean unsubscribe) {
        if (!isConnected()) return;

        onRawSend(channelName, event, data);
        PrivateChannel channel = pusher.getPrivateChannel(channelName);
        try {
            if (channel != null && channel.isSubscribed()) {
                channel.trigger(event, data);
            }

            // The unsubscribe runs even when the channel did not report isSubscribed() and nothing was sent.
            if (unsubscribe) {
                unsubscribe(channelName);
            }
        } catch (IllegalStateException e) {
            Timber.e(e);
        }
    }

    /**
     * Throws when the client is missing, or when the state is null, DISCONNECTED or DISCONNECTING.
     * While connecting the send is queued. Otherwise it sends on a subscribed channel, or opens a
     * one-off subscription that sends, posts NamedValue(arg) and unsubscribes on success. Callers
     * must catch IllegalStateException, as flushPendingSubscriptions does.
     */
    public void triggerOnChannel(String channelName, String event, String data, String arg) {
        if (pusher == null) {
            throw new IllegalStateException("Pusher is not initialized");
        }

        ConnectionState state = pusher.getConnection().getState();
        if (state != null && state != ConnectionState.DISCONNECTED && state != ConnectionState.DISCONNECTING) {
            // sent once the connection is established
            if (state == ConnectionState.CONNECTING || state == ConnectionState.RECONNECTING) {
                queueSubscription(channelName, event, data, arg);
                return;
            }

            PrivateChannel privateChannel = pusher.getPrivateChannel(channelName);
            try {
                // If the channel already reports isSubscribed(), the event is sent right away and
                // NamedValue(arg) is posted once.
                if (privateChannel != null && privateChannel.isSubscribed()) {
                    privateChannel.trigger(event, data);
                    EventBus.getDefault().post(new NamedValue(arg));
                    return;
                }

                // The temporary subscription binds only the event being sent; its listener ignores
                // incoming events and logs authorization failures.
                pusher.subscribePrivate(channelName, new PrivateChannelEventListener() {

                    @Override
                    public void onSubscriptionSucceeded(String channel) {
                        PrivateChannel conversation = PusherManager.this.pusher.getPrivateChannel(channel);
                        if (conversation != null) {
                            conversation.trigger(event, data);
                            EventBus.getDefault().post(new NamedValue(arg));
                            PusherManager.this.pusher.unsubscribe(channel);
                        }

                    }

                    @Override
                    public void onAuthenticationFailure(String channel, Exception exc) {
                        Timber.e(exc);
                    }

                    @Override
                    public void onEvent(PusherEvent message) {
                    }
                }, event);
            } catch (IllegalStateException exc) {
                Timber.e(exc);
            }

            return;
        }

        throw new IllegalStateException("Pusher is not connected");
    }

    /**
     * Header maps are rebuilt only when the token actually changes; channel authorizations made
     * after this carry the new token.
     */
    public void setAccessToken(String token) {
        if (!Equality.equalStrings(accessToken, token)) {
            accessToken = token;
            updateAuthHeaders();
        }
    }

    /**
     * The HashSet removes duplicate names. With enabled set, the quiz and completion events are
     * also bound; onEvent drops them through handleAvatarEvent or isIgnoredEvent. Passing this
     * routes the rest into onEvent's chat handlers.
     */
    public void subscribeToChat(String channelName, boolean enabled) {
        if (EmptyChecks.isEmptyString(channelName)) return;

        Set<String> events = new HashSet<>();
        events.add(SocketEvent.MESSAGE_INCOMING.getEventName());
        events.add(SocketEvent.MESSAGE_RECEIVED.getEventName());
        events.add(SocketEvent.MESSAGE_READ.getEventName());
        events.add(SocketEvent.TYPING_BEGAN.getEventName());
        events.add(SocketEvent.TYPING_FINISHED.getEventName());
        events.add(SocketEvent.CONVERSATION_INVITE.getEventName());
        events.add(SocketEvent.CONVERSATION_JOIN.getEventName());
        events.add(SocketEvent.CONVERSATION_LEAVE.getEventName());
        events.add(SocketEvent.CONVERSATION_KICK.getEventName());
        events.add(SocketEvent.CONVERSATION_UPDATE.getEventName());
        events.add("client-user_change-workout");
        if (enabled) {
            events.add("client-user_quiz_completed");
            events.add("client-user_completion_created");
            events.add("client-user_completion_failed");
        }

        subscribe(channelName, this, events.toArray(new String[0]));
    }

    /**
     * SocketEventListener methods are reused for signalling: member join calls onMessageReceived,
     * leave calls onConversationUpdated, SDP calls onUserKicked, answer calls onUserJoined, ICE
     * candidate calls onUserLeft and status calls onConversationDeleted, each with the raw payload
     * string. Implementations must follow this mapping.
     */
    public void subscribeVideoCall(String channel, SocketEventListener listener) {
        if (EmptyChecks.isEmptyString(channel)) return;
        try {
            Set<String> events = new HashSet<>();
            events.add(SocketEvent.VIDEO_CALL_SDP.getEventName());
            events.add(SocketEvent.VIDEO_CALL_ANSWER.getEventName());
            events.add(SocketEvent.VIDEO_CALL_ICE_CANDIDAT.getEventName());
            events.add(SocketEvent.STATUS_UPDATE.getEventName());
            pusher.subscribePresence(channel, new PresenceChannelEventListener() {
                @Override
                public void userSubscribed(String channel, final User member) {
                    listener.onMessageReceived(member);
                }

                @Override
                public void userUnsubscribed(String channel, final User member) {
                    listener.onConversationUpdated(member);
                }

                @Override
                public void onEvent(PusherEvent event) {
                    PusherManager.this.onRawEvent(event);
                    String name = event.getEventName();
                    if (SocketEvent.VIDEO_CALL_SDP.getEventName().equals(name)) {
                        listener.onUserKicked(event.getData());
                    } else if (SocketEvent.VIDEO_CALL_ANSWER.getEventName().equals(name)) {
                        listener.onUserJoined(event.getData());
                    } else if (SocketEvent.VIDEO_CALL_ICE_CANDIDAT.getEventName().equals(name)) {
                        listener.onUserLeft(event.getData());
                    } else if (SocketEvent.STATUS_UPDATE.getEventName().equals(name)) {
                        listener.onConversationDeleted(event.getData());
                    }
                }

                @Override
                public void onUsersInformationReceived(String channel, Set<User> users) {
                    listener.onUsersUpdated(users);
                }

                @Override
                public void onSubscriptionSucceeded(String channel) {
                }

                @Override
                public void onAuthenticationFailure(String channel, Exception exc) {
                }

            }, events.toArray(new String[0]));
        } catch (Throwable exc) {
            Timber.e(exc);
        }
    }

    public void setTypingStartListener(PusherManager.TypingStartListener listener) {
        typingStartListener = listener;
    }

    public void setTypingStopListener(PusherManager.TypingStopListener listener) {
        this.typingStopListener = listener;
    }

    /**
     * Returns true when the name is already recorded, when the channel reports isSubscribed(), when subscribePrivate
     * returns non-null, or when the library answers "Already subscribed". True does not mean the
     * name is in subscribedChannels yet. In the subscribePrivate case it is added only later, by onSubscriptionSucceeded.
     */
    public boolean subscribe(String channelName, PrivateChannelEventListener listener, String... events) {
        if (EmptyChecks.isEmptyString(channelName)) return false;
        if (subscribedChannels.contains(channelName)) return true;

        try {
            PrivateChannel channel = pusher.getPrivateChannel(channelName);
            if (channel != null && channel.isSubscribed()) {
                // mark channel as subscribed
                subscribedChannels.add(channelName);
                notifySubscriptionChange(channelName, true);
                return true;
            }

            try {
                // A non-null return means the library accepted the request; the name is recorded
                // only once onSubscriptionSucceeded runs for a listener that does so, such as this
                // class.
                if (pusher.subscribePrivate(channelName, listener, events) != null) {
                    return true;
                }
            } catch (IllegalArgumentException e) {
                // Any other IllegalArgumentException message falls through to false, as does any
                // other exception after it is logged.
                if (e.getMessage() != null) {
                    if (e.getMessage().startsWith("Already subscribed")) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }

        return false;
    }

    public void unsubscribe(String channelName) {
        unsubscribeChannel(channelName, true);
    }

    /**
     * Listeners hear false before the library unsubscribe; unsubscribeAll passes false for
     * removeFromSubscribed because its iterator has already removed the name.
     */
    public void unsubscribeChannel(String channelName, boolean removeFromSubscribed) {
        if (EmptyChecks.isEmptyString(channelName)) {
            return;
        }

        notifySubscriptionChange(channelName, false);

        pusher.unsubscribe(channelName);
        if (removeFromSubscribed) {
            subscribedChannels.remove(channelName);
        }

    }

    /**
     * Only while connected: each name is removed through the iterator and then unsubscribed from
     * the library, leaving subscribedChannels empty on completion.
     */
    public void unsubscribeAll() {
        if (isConnected() && !EmptyChecks.isEmptyCollection(subscribedChannels)) {
            try {
                Iterator<String> channels = subscribedChannels.iterator();

                while (channels.hasNext()) {
                    String channel = channels.next();
                    channels.remove();
                    unsubscribeChannel(channel, false);
                }
            } catch (ConcurrentModificationException e) {
                Timber.e(e);
            }

        }
    }

    /**
     * Uses the conversation's own default channel name as given, with no hashing, and ignores a
     * null conversation.
     */
    public void unsubscribeConversation(Conversation conversation) {
        if (conversation == null) return;
        String channelName = conversation.getDefaultPusherChannel();
        unsubscribe(channelName);

    }

    /**
     * Use this to unsubscribe private channels
     *
     * @param channelIds List
     */
    public void unsubscribeChannels(List<String> channelIds) {
        // Each id is hashed into its private name first; unlike unsubscribe, connection listeners
        // are not notified.
        for (String id : channelIds) {
            String channel = PusherManager.privateChannelName(id);
            pusher.unsubscribe(channel);
            subscribedChannels.remove(channel);
        }
    }

    public void sendPresence(PresenceStatus presenceStatus) {
        // The double negation reduces to: a status job is queued only when the session flag is
        // true and this is not a debug build.
        if (!(!session.getBoolean() || BaseApp.getDebugFlag())) {
            jobQueue.addJobInBackground(new ConversationStatusJob(presenceStatus));
        }
    }

    /**
     * Does nothing unless connected. Channels are dropped before disconnect, which itself is
     * skipped while counts are held. Cancelling with a null callback removes queued server profile
     * syncs without scheduling a new one.
     */
    public void reset() {
        if (!isConnected()) return;
        unsubscribeAll();
        disconnect();
        lastProfileUpdates.clear();
        pendingRetries.clear();
        jobQueue.cancelJobsInBackground(null, com.birbit.android.jobqueue.TagConstraint.ANY, "SERVER_PROFILE_UPDATE");
    }

    /**
     * Needs both an owner id and a target id; otherwise nothing is marked and false is returned.
     * True means the activity was marked read and a send attempted. The read marker is not
     * deferred, so it is dropped when the owner channel is not recorded.
     */
    public boolean markActivityRead(UserActivity activity) {
        if (activity != null && !EmptyChecks.isEmptyString(activity.getOwnerId())
                && !EmptyChecks.isEmptyString(activity.targetId)
        ) {
            activity.markAsRead(new Date());
            dispatchMessage(new SocketMessage(
                    activity.getOwnerId(),
                    SocketEvent.MESSAGE_READ,
                    activity,
                    false
            ));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Records the request first, so updateType on empty counts no longer pauses, then connects.
     */
    public void resume() {
        connectRequested = true;
        connect();
    }

    /**
     * Offline presence is queued before channels are dropped; clearing the flag keeps a later
     * DISCONNECTED from reconnecting.
     */
    public void pause() {
        connectRequested = false;
        disconnectPending.set(false);
        sendPresence(PresenceStatus.offline);
        unsubscribeAll();
        disconnect();
    }

    /**
     * Receives every connection state change and each subscribe or unsubscribe reported through
     * notifySubscriptionChange.
     */
    public interface ConnectionListener {
        void onConnectionStateChanged(ConnectionStateChange state);

        void onSubscriptionChanged(String channelId, boolean subscribed);
    }

    public interface IncomingListener {
        void onMessageIncoming(String channelId, UserActivity model);

        void onActivityRemoved(String channelId, String activityId);
    }

    public interface ReadListener {
        void onMessageRead(String channelId, UserActivity model);
    }

    public interface ReceivedListener {
        void onMessageReceived(String channelId, UserActivity model);
    }

    public interface StatusListener {
        void onStatusUpdated(String channelId, PresenceStatus status);
    }

    public interface TypingStartListener {
        void onTypingStarted(String channelId);
    }

    public interface TypingStopListener {
        void onTypingStopped(String channelId);
    }

    public interface ConversationListener {
        void onConversationKicked(String conversationId);

        void onConversationDeleted(String conversationId);

        void onConversationUpdated(String conversationId);
    }

    /**
     * Combines every listener kind; each handler and typing notifier calls registered composites
     * after the listeners of its own kind.
     */
    public interface CompositeListener extends IncomingListener, ReceivedListener, ReadListener,
            StatusListener, TypingStartListener, TypingStopListener, ConversationListener {
    }
}
