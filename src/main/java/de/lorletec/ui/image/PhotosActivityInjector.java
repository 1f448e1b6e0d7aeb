package de.lorletec.ui.image;

import app.country.ThemeManager;

public final class PhotosActivityInjector {
	/**
	 * The ThemeManager assigned here is passed to ToolbarHelper in onCreate.
	 */
	public static void injectRepository(PhotosActivity target, ThemeManager b) {
		target.repository = b;
	}

}
