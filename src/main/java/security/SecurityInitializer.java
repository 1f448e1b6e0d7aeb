package security;

import android.content.Context;

import javax.net.ssl.SSLContext;

/**
 * Readies TLS before the first request: the platform's default SSLContext is loaded once, so its providers are
 * in place when OkHttp builds its sockets. An updated provider from Play services is not available in this build.
 */
public final class SecurityInitializer {

    private SecurityInitializer() {
    }

    public static void init(Context context) {
        try {
            SSLContext.getDefault();
        } catch (java.security.NoSuchAlgorithmException e) {
            timber.log.Timber.w(e);
        }
    }
}
