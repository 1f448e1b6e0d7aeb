/*
 * Hosts the user's own activity feed, in compact form, inside an empty full-size FrameLayout.
 * onCreateView builds the frame. onViewCreated then creates a ProfileFeedFragment in my-feed mode
 * and attaches its page into that frame directly, without a fragment transaction. The options menu
 * is enabled but cleared on every prepare, so the screen shows no menu items.
 */
package de.lorletec.ui.profile.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.stream.StreamPresenter;
import app.ui.BaseFragment;

import ui.profile.feed.ProfileFeedFragment;
import ui.profile.feed.ProfileMode;

public class ActivityLogFragment extends BaseFragment implements StreamPresenter.StreamHost {

    private ViewGroup container;

    @Override
    public String getScreenName() {
        return "Activity Log";
    }

    @Override
    public ViewGroup getContainerView() {
        return null;
    }

    @Override
    public View getLoadingView() {
        return null;
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setHasOptionsMenu(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the parent's context is used here. The frame becomes the whole view and later
        // receives the feed page.
        this.container = new FrameLayout(container.getContext());
        this.container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this.container;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ProfileFeedFragment feedFragment = new ProfileFeedFragment();
        feedFragment.mode = ProfileMode.MODE_MY_FEED;
        feedFragment.useCompactFeed = true;
        // The page is shown before it is attached, and attaching needs the frame from onCreateView
        // to exist already.
        feedFragment.showPage();
        feedFragment.attachPage(getContext(), container, null);
    }
}
