/*
 * Authorizes a channel by POSTing a form-encoded body built by its reused AuthRequest to a fixed
 * endpoint. The reply body is returned as a string when the status is 200 or 201. combine sets the
 * channel name and socket id on the request, builds the body, merges caller headers over the
 * defaults and writes the body. It then reads the reply line by line and disconnects in a finally
 * block. Any I/O problem surfaces as AuthorizationFailureException.
 */
package app.auth4;

import com.pusher.client.AuthorizationFailureException;

import app.pusher2.StringCombiner;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * Posts the channel name and socket id to an authorization endpoint and returns the response body.
 */
public class HttpAuthorizer implements StringCombiner {

    private final URL endpoint;
    private Map<String, String> headers = new HashMap<String, String>();
    /**
     * The request object is shared across calls; each combine overwrites its channel name and
     * socket id before building the body.
     */
    private AuthRequest request = null;

    public HttpAuthorizer(String endpoint) {
        try {
            request = new ChannelAuthRequest();
            this.endpoint = new URL(endpoint);
        } catch (MalformedURLException e) {
            // A bad endpoint fails here at construction rather than on the first authorization.
            throw new IllegalArgumentException("Could not parse authentication end point into a valid URL", e);
        }
    }

    @Override
    public String combine(String channelName, String socketId) {

        try {

            request.setChannelName(channelName);
            request.setSocketId(socketId);

            String body = request.buildBody();

            Map<String, String> customHeaders = new HashMap<String, String>();
            customHeaders.put("Content-Type", request.getContentType());
            customHeaders.put("charset", request.getCharset());

            HttpURLConnection connection;

            // Connect
            if (this.isSecure()) {
                connection = (HttpsURLConnection) this.endpoint.openConnection();
            } else {
                connection = (HttpURLConnection) this.endpoint.openConnection();
            }

            connection.setDoOutput(true);
            connection.setDoInput(true);
            // With redirects disabled, a 3xx reply is handled like any other non-success status
            // instead of being followed.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod("POST");

            // Merge headers with passed in headers
            customHeaders.putAll(headers);
            // Content-Length is set after the merge, so a caller header cannot override it.
            customHeaders.put("Content-Length", "" + Integer.toString(body.getBytes().length));
            // Setup headers
            for (String key : customHeaders.keySet()) {
                connection.setRequestProperty(key, customHeaders.get(key));
            }

            // Write body of request
            connection.setUseCaches(false);
            try {
            DataOutputStream wr = new DataOutputStream(connection.getOutputStream());

            // Write to connection
            wr.writeBytes(body);
            wr.flush();
            wr.close();

            // HttpURLConnection throws IOException here for error statuses such as 4xx and 5xx, so
            // those reach the outer catch rather than the status check below.
            InputStream inputStream = connection.getInputStream();
            BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            StringBuffer response = new StringBuffer();
            while ((line = rd.readLine()) != null) {
                // readLine strips line breaks, so a multi-line reply is joined into one line.
                response.append(line);
            }
            rd.close();
            int responseCode = connection.getResponseCode();


            // Only 200 and 201 count as success
            if (responseCode == 200 || responseCode == 201) {
                return response.toString();
            } else {
                // The reply body becomes the failure message, for example for a 202 or 204 reply.
                throw new AuthorizationFailureException(response.toString());
            }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            throw new AuthorizationFailureException(e);
        }
    }


    public Boolean isSecure() {
        // The protocol is compared exactly against "https"; any other protocol is treated as not
        // secure.
        return this.endpoint.getProtocol().equals("https");
    }


    public void setHeaders(Map<String, String> headers) {
        // This replaces the current map instead of copying it, so later changes to the caller's
        // map affect later requests.
        this.headers = headers;
    }

}
