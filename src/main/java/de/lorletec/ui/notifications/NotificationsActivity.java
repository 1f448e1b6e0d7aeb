/*
 * Hosts NotificationsFragment under the notifications title and adds a menu whose mark-all-read
 * item is forwarded to the fragment. On back or up, it hands the fragment's unread count to the
 * caller as an activity result. The fragment reference comes from createFragment on first launch
 * and from the fragment manager after recreation.
 */
package de.lorletec.ui.notifications;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import de.aiFitness.R;
import de.lorletec.ui.base.SingleFragmentActivityNew;

import app.util2.ViewTints;

public class NotificationsActivity extends SingleFragmentActivityNew {

    private NotificationsFragment fragment;

    @Override
    public Fragment createFragment(Bundle args) {
        fragment = new NotificationsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public boolean useDefaultLayout() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restored the fragment and createFragment did not run.
        if (fragment == null) {
            fragment = (NotificationsFragment) getSupportFragmentManager().findFragmentById(R.id.activity_single_fragment_content);
        }
        setTitle(R.string.notifications);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_notifications, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        ViewTints.tintMenuIcons(menu, R.color.primary_text_inverse, this);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consumed only when a fragment exists; otherwise the tap falls through to the superclass.
        if (item.getItemId() == R.id.menu_notifications_mark_all_read) {
            if (fragment != null) {
                fragment.confirmMarkAllAsRead();
                return true;
            }
        } else if (item.getItemId() == android.R.id.home) {
            // The up button records the count but still lets the superclass handle the navigation.
            returnUnreadCount();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        returnUnreadCount();
        super.onBackPressed();
    }

    /**
     * Called before leaving, so the result is already set when the activity finishes; with a null
     * fragment, no result is set.
     */
    private void returnUnreadCount() {
        if (fragment == null) {
            return;
        }
        int newCount = fragment.getUnreadCount();
        // A count of -1 means more pages remain unloaded. The stored count is then left alone, yet
        // -1 is still returned under EXTRA_COUNT.
        if (newCount >= 0) {
            prefs.setNotificationsCount(newCount);
        }
        Intent intent = new Intent();
        intent.putExtra("EXTRA_COUNT", newCount);
        setResult(RESULT_OK, intent);
    }

    @Override
    protected ViewGroup getContentGroup() {
        return super.getContentGroup();
    }

    public static void start(final Activity activity) {
        Intent intent = new Intent(activity, NotificationsActivity.class);
        // Request code 235 lets the caller tell this result apart in its activity result callback.
        activity.startActivityForResult(intent, 235);
    }
}
