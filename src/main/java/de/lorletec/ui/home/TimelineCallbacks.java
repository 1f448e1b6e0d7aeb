package de.lorletec.ui.home;

/**
 * Implemented by whoever owns a TimelineController; onTypeSelected receives that controller's
 * timelineType.
 */
public interface TimelineCallbacks {
    void onRefresh();

    void onTypeSelected(int timelineType);

    /** A timeline's refresh has started. */
    void showRefreshing();

    /** A timeline's page has arrived. */
    void onInitialLoad();

    /** A timeline asks for its next page. */
    void onLoadMoreRequested();
}
