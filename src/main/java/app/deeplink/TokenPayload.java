package app.deeplink;

import json.JsonName;

public class TokenPayload {

    @JsonName("token")
    public String token;

    /**
     * Wraps a single token, serialized under the key token.
     */
    public TokenPayload(String token) {
        this.token = token;
    }

}
