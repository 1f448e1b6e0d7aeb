/*
 * Receives Pusher presence-channel events for a live stream and forwards them to a
 * LivestreamListener. A successful subscription calls onConnected. onEvent parses the JSON data of
 * two named events with the shared Gson and passes the result on, while other event names and the
 * user presence notifications cause no action. The public callback may be null, so each forward
 * checks it first.
 */
package app.pusher;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.pusher.client.channel.PresenceChannelEventListener;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.User;

import de.lorletec.common.model.LivestreamUsersEvent;
import de.lorletec.common.model.LivestreamsHrEvent;

import app.camera2.LivestreamListener;
import logging.Logger2;

import java.util.List;
import java.util.Set;

/**
 * listener connected to pusher.com to receive hr and usercount inside live streams
 */
public class PusherEventListener implements PresenceChannelEventListener {
    public LivestreamListener callback;
    private Gson gson;

    public PusherEventListener(LivestreamListener callback, Gson gson){
        this.callback = callback;
        this.gson = gson;
    }

    @Override
    public void onAuthenticationFailure(String data, Exception ex) {

    }

    @Override
    public void onSubscriptionSucceeded(String data) {
        if (callback != null) {
            callback.onConnected();
        }
    }

    @Override
    public void userSubscribed(String data, User user) {

    }

    @Override
    public void userUnsubscribed(String data, User user) {

    }

    @Override
    public void onUsersInformationReceived(String data, Set<User> users) {

    }

    @Override
    public void onEvent(PusherEvent message) {
        message.getChannelName();
        String event = message.getEventName();
        String data = message.getData();

        // Event names are matched exactly, and any other event falls through the switch without
        // effect.
        switch (event) {
            case "member_list_hr": {
                try {
                    // The anonymous TypeToken keeps the generic element type, so Gson builds
                    // LivestreamsHrEvent objects rather than plain maps.
                    List<LivestreamsHrEvent> list = gson.fromJson(data, new TypeToken<List<LivestreamsHrEvent>>() {}.getType());
                    if (callback != null) {
                        callback.onHrEvents(list);
                    }
                } catch (JsonSyntaxException ex) {
                    // Malformed JSON is only logged together with the raw payload, and the
                    // callback is not called for that event.
                    Logger2.d(ex, "Content received from pusher: %s", data);
                }
                break;
            }
            case "member_list_update":
                try {
                    // Gson returns null for empty data, and that null reaches the callback
                    // unchanged.
                    LivestreamUsersEvent usersEvent = gson.fromJson(data, LivestreamUsersEvent.class);
                    if (callback != null) {
                        callback.onUsersUpdated(usersEvent);
                    }
                } catch (JsonSyntaxException ex) {
                    Logger2.d(ex, "Content received from pusher: %s", data);
                }
                break;
        }
    }
}
