/*
 * Assigns the UserService that ChangePasswordJob.compute calls, which must be set before compute
 * runs.
 */
package de.lorletec.core.jobs.user;

import de.lorletec.core.api.service.UserService;

public final class ChangePasswordJobInjector {
    public static void setUserService(ChangePasswordJob arg, UserService userService) {
        arg.userService = userService;
    }
}
