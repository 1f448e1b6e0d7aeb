/*
 * Single-fragment screen that hosts a LivestreamsFragment. The static starters pack their extras
 * into the intent, and createFragment runs the arguments through prepareArguments and hands them
 * to the new fragment. One starter takes a livestream list, a target tab and a title, the other a
 * course id.
 */
package de.lorletec.ui.livestreams;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.lorletec.core.model.courses.Livestream;
import de.lorletec.ui.base.SingleFragmentActivityNew;

import org.parceler.Parcels;
import livestreams.ui.LivestreamsFragment;

import java.util.List;

public class LivestreamsListActivity extends SingleFragmentActivityNew {

	@Override
	public Fragment createFragment(final Bundle arguments) {
		prepareArguments(arguments);
		Fragment fragment = new LivestreamsFragment();
		fragment.setArguments(arguments);
		return fragment;
	}

	public static void startWithLivestreams(final Activity activity, final Fragment fragment, List<Livestream> livestreams, int targetTab, final String title) {
		Intent intent;
		
		// Prefers the fragment's context when a fragment is given. Otherwise the activity is used,
		// so one of the two must be non-null.
		if (fragment != null) {
			intent = new Intent(fragment.getContext(), LivestreamsListActivity.class);
		} else {
			intent = new Intent(activity, LivestreamsListActivity.class);
		}

		// The livestream list and the title are added only when non-null, while the target tab is
		// always written.
		if (livestreams != null) {
			intent.putExtra("EXTRA_LIVESTREAMS", Parcels.wrap(livestreams));
		}
		intent.putExtra("EXTRA_TARGET_TAB", targetTab);
		if (title != null) {
			intent.putExtra("EXTRA_TITLE", title);
		}

		if (fragment != null) {
			// With a fragment the result comes back to it under request code 249. Started from an
			// activity, no result is requested.
			fragment.startActivityForResult(intent, 249);
		} else {
			activity.startActivity(intent);
		}
	}

	public static void startForCourse(final Activity activity, String courseId) {
		final Intent intent = new Intent(activity, LivestreamsListActivity.class);
		intent.putExtra("EXTRA_COURSE_ID", courseId);

		activity.startActivity(intent);
	}
}
