/*
 * Static setter that places a CacheManager into ContactDataFragment's mCache field.
 */
package de.lorletec.ui.profile.edit;

import app.cache2.CacheManager;

public final class SettingsInjector {

	public static void injectCache(ContactDataFragment b, CacheManager a) {
		b.mCache = a;
	}

}
