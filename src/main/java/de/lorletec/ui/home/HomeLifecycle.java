package de.lorletec.ui.home;

import android.content.Intent;

import app.config.ApplicationSettings;

/**
 * Callbacks a home page implements; onActivityResult carries the standard request code, result
 * code and data.
 */
public interface HomeLifecycle {

    void onStop3();

    void onDestroy2();

    void onStart2();

    void onSelected(ApplicationSettings profile);

    void onAttach();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onResume();

    void onDetach();

    /** The main screen's reloads (member groups synced, user or health score changed) rerun the attach path. */
    default void reloadData() {
        onAttach();
    }

    default void onUserChanged() {
        onAttach();
    }

    default void refreshContent() {
        onAttach();
    }
}
