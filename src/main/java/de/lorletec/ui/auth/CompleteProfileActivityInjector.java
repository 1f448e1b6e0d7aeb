/*
 * Static setters that copy each given dependency straight into the matching field of a
 * CompleteProfileActivity, with no checks, so a null argument is stored as is. The calls are
 * independent of each other and can run in any order, but each field stays unset until its method
 * has run.
 */
package de.lorletec.ui.auth;

import de.lorletec.core.api.service.AuthService;

import app.pusher.PusherManager;

import app.feed.ServiceUrls;

import app.cache2.CacheManager;

import images.GlideUtils;

public final class CompleteProfileActivityInjector {
    /**
     * The activity field is named webUtils but it receives a ServiceUrls instance.
     */
    public static void injectWebUtils(CompleteProfileActivity completeProfileActivity, ServiceUrls serviceUrls) {
        completeProfileActivity.webUtils = serviceUrls;
    }

    public static void injectAuthService(CompleteProfileActivity completeProfileActivity, AuthService authService) {
        completeProfileActivity.authService = authService;
    }

    public static void injectPusherClient(CompleteProfileActivity completeProfileActivity, PusherManager pusherManager) {
        completeProfileActivity.pusherClient = pusherManager;
    }

    public static void injectCache(CompleteProfileActivity completeProfileActivity, CacheManager cacheManager) {
        completeProfileActivity.cache = cacheManager;
    }

    public static void injectGlideUtils(CompleteProfileActivity completeProfileActivity, GlideUtils glideUtils) {
        completeProfileActivity.glideUtils = glideUtils;
    }
}
