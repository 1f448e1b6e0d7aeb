package de.lorletec.ui.image;

import app.country.ThemeManager;
import t5.k_2;

public final class MediasActivityInjector {
	/**
	 * The ThemeManager goes to imageHelper, which setupToolbar uses for tinting.
	 */
	public static void injectRepository(MediasActivity target, ThemeManager b) {
		target.imageHelper = b;
	}

	public static void injectJobManager(MediasActivity target, k_2 b) {
		target.jobManager = b;
	}

}
