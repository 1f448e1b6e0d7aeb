package app.auth;

import de.lorletec.core.api.service.AuthService;

public final class AuthServiceInjector {

    /**
     * Injects the value for class's field
     */
    public static void injectAuthService(PasswordResetJob _this, AuthService value) {
        // The job reads authService when it computes, so set it before then.
        _this.api = value;
    }

}
