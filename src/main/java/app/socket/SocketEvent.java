/*
 * Enumerates socket event types, each tied to the string name it has on the wire, and converts in
 * both directions. The static helpers list every wire name in declaration order, as an array or an
 * ArrayList, and fromEventName maps a received name back to its constant.
 */
package app.socket;

import java.util.ArrayList;

/**
 * socketEvent Event
 */
public enum SocketEvent {
    /**
     * Most names start with client-, but PROFILE_STATUS_UPDATE uses profile-; lookups need the
     * full string.
     */
    MESSAGE_INCOMING("client-message_incoming"),
    MESSAGE_RECEIVED("client-message_received"),
    MESSAGE_READ("client-message_read"),
    TYPING_BEGAN("client-user_typing_began"),
    TYPING_FINISHED("client-user_typing_finished"),
    STATUS_UPDATE("client-status_update"),
    PASSWORD_CHANGE("client-password_change"),
    CONVERSATION_JOIN("client-user_join"),
    CONVERSATION_INVITE("client-user_invite"),
    CONVERSATION_LEAVE("client-user_leave"),
    CONVERSATION_USER_LEAVE("client-conversation_user_leave"),
    CONVERSATION_USER_INVITE("client-conversation_user_invite"),
    CONVERSATION_USER_KICK("client-conversation_user_kicked"),
    CONVERSATION_KICK("client-user_kicked"),
    CONVERSATION_UPDATE("client-conversation_update"),
    CONVERSATION_DELETE("client-conversation_delete"),
    CONVERSATION_PING("client-conversation_ping"),

    TRIP_INVITE("client-trip_invite"),
    TRIP_KICK("client-trip_kick"),
    TRIP_DELETE("client-trip_delete"),

    TRIP_OTHER_LEFT("client-trip_user_left"),
    TRIP_OTHER_KICK("client-trip_user_kick"),
    TRIP_OTHER_ACCEPT("client-trip_user_accept"),

    PROFILE_STATUS_UPDATE("profile-status_update"),

    TV_MANAGE("client-tv_manage"),

    VIDEO_CALL_SDP("client-video_call_sdp"),
    VIDEO_CALL_ANSWER("client-video_call_answer"),
    VIDEO_CALL_ICE_CANDIDAT("client-video_call_ice_candidate"),
    VIDEO_CALL_STATUS("client-av_status"),

    IMPORT_ACTIVITY_NEW("client-import_activity_new");

    /**
     * Wire name, not the same as Enum.name(), which returns the constant's identifier.
     */
    private final String name;

    /**
     * creates new instance.
     *
     * @param name socketEvent name
     */
    SocketEvent(String name) {
        this.name = name;
    }

    /**
     * Follows values(), which is declaration order, so adding or reordering constants changes the
     * output order.
     */
    public static String[] getEventNames() {
        SocketEvent[] all = SocketEvent.values();
        String[] names = new String[all.length];
        for (int i = 0; i < all.length; i++) {
            names[i] = all[i].name;
        }
        return names;
    }

    public static ArrayList<String> getEventNameList() {
        // Same names and order as getEventNames, sized up front to the number of constants.
        ArrayList<String> names = new ArrayList<>(SocketEvent.values().length);
        for (SocketEvent event : SocketEvent.values()) {
            names.add(event.getEventName());
        }
        return names;
    }

    /**
     * get {@link SocketEvent} from socketEvent name
     *
     * @param name socketEvent name
     * @return the matching socketEvent, or null if none matches
     */
    public static SocketEvent fromEventName(final String name) {
        // Linear scan with exact, case-sensitive matching; a null name matches nothing because
        // equals(null) is false, so the result is null.
        for (SocketEvent event : SocketEvent.values()) {
            if (event.name.equals(name)) {
                return event;
            }
        }
        return null;
    }

    /**
     * getter for the socketEvent name
     *
     * @return returns socketEvent name
     */
    public String getEventName() {
        return name;
    }
}
