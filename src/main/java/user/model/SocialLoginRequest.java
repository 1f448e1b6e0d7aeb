/*
 * Extends the login payload with a provider, its token and email, a birth date formatted by
 * TimeFormat, an extra string and a profile. Every constructor funnels into the eight-argument
 * one, which calls the start-code LoginRequest constructor, so loginType is 0 whatever the
 * provider.
 */
package user.model;

import java.util.Date;

import app.util2.TimeFormat;

import app.model3.UserProfile2;

public class SocialLoginRequest extends LoginRequest {

    public final String provider;

    public final String providerToken;

    public final String providerEmail;

    public String birthDate;

    public String extra;
    public UserProfile2 profile;

    public SocialLoginRequest(String username, String password, String providerEmail) {
        this(null, null, username, password, providerEmail);
    }

    public SocialLoginRequest(String provider, String providerToken, String username, String password, String providerEmail) {
        // Passes a null start code, birth date and extra, so the shorter constructors never set
        // them.
        this(provider, providerToken, username, password, providerEmail, null, null, null);
    }

    public SocialLoginRequest(String provider, String providerToken, String username, String password, String providerEmail, String start_code, Date birthDate, String extra) {
        super(username, password, start_code);
        this.provider = provider;
        this.providerToken = providerToken;
        this.providerEmail = providerEmail;
        this.birthDate = TimeFormat.formatIsoDate(birthDate);
        this.extra = extra;
    }
}
