package de.lorletec.ui.home;

/**
 * Implemented by whoever owns a TimelineController; onTypeSelected receives that controller's
 * timelineType.
 */
public interface TimelineCallbacks {
    void onRefresh();

    void onTypeSelected(int timelineType);
}
