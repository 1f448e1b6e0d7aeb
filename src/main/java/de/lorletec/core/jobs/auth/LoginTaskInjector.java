/*
 * One static setter that stores an AuthService into the authService field of a RegisterJob.
 */
package de.lorletec.core.jobs.auth;

import de.lorletec.core.api.service.AuthService;

public final class LoginTaskInjector {
  public static void setAuthService(RegisterJob injectable, AuthService authService) {
    injectable.authService = authService;
  }
}
