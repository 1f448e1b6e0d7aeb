/*
 * Adds a User-Agent header, built once at construction from the platform API level, package name
 * and version name, to each request that AuthInterceptor.isSkippable does not exempt.
 */
package app.patch;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor to add the User-Agent header to every request that is not skipped
 */
public final class UserAgentInterceptor implements Interceptor {
    private final String userAgent;

    public UserAgentInterceptor(Context context) {
        this.userAgent = buildUserAgent(context);
    }

    /**
     * For example, API level 33, package com.example.app and version 2.1 give "Android
     * 33;com.example.app 2.1"; if the package lookup fails the version is "?".
     */
    public static String buildUserAgent(Context context) {
        String appName = context.getPackageName();
        String appVersion;
        try {
            appVersion = context.getPackageManager().getPackageInfo(appName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            appVersion = "?";
        }

        return "Android " + Build.VERSION.SDK_INT + ";" + appName + " " + appVersion;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (AuthInterceptor.isSkippable(request)) {
            return chain.proceed(request);
        }
        // header replaces any User-Agent already on the request, so this value wins over one set
        // by the caller.
        return chain.proceed(request.newBuilder().header("User-Agent", userAgent).build());
    }
}
