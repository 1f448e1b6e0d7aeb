package de.lorletec.ui.image;

import app.ads.AdManager;
import images.GlideUtils;
import app.callback.UserSettings2;
import com.birbit.android.jobqueue.JobManager;

public final class GalleryActivityInjector {
	/**
	 * Each method only assigns its argument to one field. The field is the one in the body, e.g.
	 * injectFeedLoader sets adManager.
	 */
	public static void injectFeedLoader(GalleryActivity target, AdManager b) {
		target.adManager = b;
	}

	public static void injectAdLoader(GalleryActivity target, GlideUtils b) {
		target.imageLoader = b;
	}

	public static void injectJobManager(GalleryActivity target, JobManager b) {
		target.jobManager = b;
	}

	public static void injectSocialHelper(GalleryActivity target, UserSettings2 b) {
		target.session = b;
	}

}
