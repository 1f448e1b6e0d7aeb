/*
 * Fragment base that reports itself to AnalyticsTracker: each TrackableScreen query is answered by
 * an AnalyticsUtils helper applied to this fragment, and every onResume passes the fragment to
 * AnalyticsTracker.trackScreen, so it is tracked each time it resumes.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsUtils;
import app.analytics.ScreenEvent;

public class BaseFragment extends Fragment implements AnalyticsTracker.TrackableScreen {
    @Override
    public boolean isTrackable() {
        return AnalyticsUtils.isTrackingEnabled(this);
    }

    @Override
    public String getScreenName() {
        return AnalyticsUtils.getSimpleClassName(this);
    }

    @Override
    public boolean hasScreenArguments() {
        return AnalyticsUtils.isTrackingDisabled(this);
    }

    @Override
    public ScreenEvent getScreenEventInfo() {
        return AnalyticsUtils.getScreenEvent(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.trackScreen(this);
    }

    @Override
    public String getScreenClassName() {
        return AnalyticsUtils.getScreenNameOf(this);
    }


}
