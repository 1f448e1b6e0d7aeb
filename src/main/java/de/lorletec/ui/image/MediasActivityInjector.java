package de.lorletec.ui.image;

import app.country.ThemeManager;
import com.birbit.android.jobqueue.JobManager;

public final class MediasActivityInjector {
	/**
	 * The ThemeManager goes to imageHelper, which setupToolbar uses for tinting.
	 */
	public static void injectRepository(MediasActivity target, ThemeManager b) {
		target.imageHelper = b;
	}

	public static void injectJobManager(MediasActivity target, JobManager b) {
		target.jobManager = b;
	}

}
