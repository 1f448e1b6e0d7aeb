/*
 * Holds the channel name and socket id for an authorization request. Subclasses decide how these
 * are encoded into a request body, which charset is declared and which content type is sent.
 */
package app.auth4;

/**
 * Form data for a channel authorization request.
 */
public abstract class AuthRequest {
    private String channelName;
    private String socketId;

    public String getChannelName() {
        return this.channelName;
    }

    public String getSocketId() {
        return this.socketId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setSocketId(String socketId) {
        this.socketId = socketId;
    }

    public abstract String buildBody();

    public abstract String getCharset();

    public abstract String getContentType();
}
