/*
 * Declares one static method that takes an EmptyProfileJob and an AuthService.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.AuthService;

public final class AuthServiceInjector {
    public static void setAuthService(EmptyProfileJob target, AuthService authService) {
        throw null;
    }
}
