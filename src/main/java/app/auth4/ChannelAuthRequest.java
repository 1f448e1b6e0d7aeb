/*
 * Encodes the channel name, the socket id and any extra params as an
 * application/x-www-form-urlencoded body in UTF-8, for use by HttpAuthorizer.
 */
package app.auth4;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class ChannelAuthRequest extends AuthRequest {
    /**
     * Extra form fields appended after the two fixed ones. HashMap iteration order makes their
     * order in the body unspecified.
     */
    private Map<String, String> params = new HashMap<String, String>();

    /*
    ** The body for a channel auth requests are built as follows:
    ** channel_name={CHANNEL_NAME}&socket_id={SOCKET_ID}&ext1=value1&ext2=value2 ...
    **
    **/
    @Override
    public String buildBody() {
        StringBuffer body = new StringBuffer();
        try {
            body.append("channel_name=");
            // The channel name and socket id must be set beforehand, because URLEncoder.encode
            // throws NullPointerException on a null value.
            body.append(URLEncoder.encode(getChannelName(), getCharset()));
            body.append("&socket_id=");
            body.append(URLEncoder.encode(getSocketId(), getCharset()));

            for (String key : params.keySet()) {
                body.append("&");
                // Keys are written without encoding; only the values pass through URLEncoder.
                body.append(key);
                body.append("=");
                body.append(URLEncoder.encode(params.get(key), getCharset()));
            }
        } catch (UnsupportedEncodingException e) {
            // If the charset were rejected, the partly built body would still be returned.
            e.printStackTrace();
        }
        return body.toString();
    }

    @Override
    public String getCharset() {
        return "UTF-8";
    }

    @Override
    public String getContentType() {
        return "application/x-www-form-urlencoded";
    }
}
