/*
 * Chooses the concrete page class for each profile tab mode and passes everything else to
 * BaseTabAdapter. Because the base constructor calls createPage while it builds its pages, this
 * mapping decides the page type of every initial tab and of every tab added later.
 */
package ui.profile.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.profile.adapter.HomeStreamAdapter.StreamListener;
import app.profile.adapter.StreamActions;
import app.player3.RecyclerExoPlayer;

import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.model.user.Profile;
import de.lorletec.ui.profile.BaseProfileActivity.ProfileActionListener;

import search.DayTab;

import java.util.ArrayList;

/**
 * Adapter fuer die Tabs eines Profils
 */
public class ProfileTabAdapter extends BaseTabAdapter {


    public ProfileTabAdapter(Context c, ArrayList<DayTab> tabs, String userType, UserProfile profile
            , boolean compactFeed
            , Profile userProfile
            , StreamActions actionListener, ProfileActionListener sectionListener, StreamListener headerListener
            , BaseFeedFragment.ModeListener tabListener
            , ArrayList<View> indicators
            , ViewGroup rootView,
                              RecyclerExoPlayer player) {
        super(c, tabs, userType, profile, userProfile, compactFeed, actionListener, sectionListener, headerListener, tabListener, indicators, rootView, player);
    }


    @Override
    public BaseFeedFragment createPage(DayTab tab) {

        // A null tab.mode throws NullPointerException here. Modes with no case, such as
        // MODE_POSTS, MODE_SONGS, MODE_MY_FEED_GALLERY and TYPE_WOYM, get a plain BaseFeedFragment
        // from the base class.
        switch (tab.mode) {
            case MODE_PROFILE:
            case MODE_PRO_INFO:
                return initPage(tab, new ProfileInfoFragment());
            case MODE_APPOINTMENTS:
                WebTabPage page = new WebTabPage();
                // The web page draws into the adapter's shared container, which the base
                // constructor assigns before it creates any page, so it is already set here.
                page.container = container;
                page = (WebTabPage) initPage(tab, page);
                return page;
            case MODE_EVENTS:
            case MODE_NEWS:
                return initPage(tab, new EventsFeedFragment());
            case MODE_COURSES:
                return initPage(tab, new CourseScheduleFragment());
            case MODE_SAVED:
            case MODE_NUTRITION:
            case MODE_WORKOUT:
                return initPage(tab, new WorkoutTab());
            case MODE_SERVICES:
                return initPage(tab, new ServicesFeedFragment());
            case MODE_RATINGS:
                return initPage(tab, new ProfileFeedFragment2());
            case MODE_FEED:
            case MODE_MY_FEED:
                return initPage(tab, new ProfileFeedFragment());
            default:
                return super.createPage(tab);
        }
    }
}
