/*
 * Static setters that fill a SettingsFragment's authDataStore, gson, mCache and serviceUrls
 * fields. Two of them write the same gson field, one taking an InstanceProvider of Gson and the
 * other a javax.inject Provider, so whichever runs last decides its value.
 */
package de.lorletec.ui.profile.edit;

import com.google.gson.Gson;

import app.cache2.CacheManager;
import app.feed.ServiceUrls;
import inject.InstanceProvider;
import app.nav.AuthDataStore;

public final class ProfileFragmentInjector {

	public static void injectAuthDataStore(SettingsFragment b, AuthDataStore a) {
		b.authDataStore = a;
	}

	public static void injectGsonProvider(SettingsFragment b, InstanceProvider<Gson> a) {
		b.gson = a;
	}

	public static void injectCacheManager(SettingsFragment b, CacheManager a) {
		b.mCache = a;
	}

	public static void injectServiceUrls(SettingsFragment b, ServiceUrls a) {
		b.serviceUrls = a;
	}

    public static void setGson(SettingsFragment b, javax.inject.Provider<com.google.gson.Gson> a) {
        b.gson = a;
    }
}
