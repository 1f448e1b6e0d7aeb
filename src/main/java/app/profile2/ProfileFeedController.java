package app.profile2;

import android.app.Activity;

import java.util.EnumSet;
import java.util.Set;

import ui.profile.feed.BaseFeedFragment;
import ui.profile.feed.ProfileMode;

/**
 * Decides from a profile's feed filter which of its feed tabs have nothing to show and reports
 * each such mode to the listener (onModeChanged), which drops its tab. A null filter keeps every
 * tab. One controller is reused per profile screen; callers refresh only feedFilter.
 */
public class ProfileFeedController {

    /** The modes whose pages are fed by the profile's stream. */
    private static final Set<ProfileMode> FEED_MODES = EnumSet.of(ProfileMode.MODE_POSTS, ProfileMode.MODE_FEED,
            ProfileMode.MODE_MY_FEED_GALLERY, ProfileMode.MODE_SONGS, ProfileMode.MODE_EVENTS, ProfileMode.MODE_NEWS);

    /** Feed modes the profile shows; null means no filter. */
    public Set<ProfileMode> feedFilter;

    private Activity activity;
    private BaseFeedFragment.ModeListener listener;
    private final Set<ProfileMode> dropped = EnumSet.noneOf(ProfileMode.class);

    /** profileId names the profile whose feed is filtered; the filter already belongs to it. */
    public ProfileFeedController(Activity activity, BaseFeedFragment.ModeListener listener, String profileId, Set<ProfileMode> feedFilter) {
        this.activity = activity;
        this.listener = listener;
        this.feedFilter = feedFilter;
    }

    /**
     * Applies the filter. Only the first page decides which tabs are empty; without reload the
     * modes already dropped are not reported again. external (a pro profile opened from outside)
     * does not change which modes are empty.
     */
    public void show(boolean reload, boolean external, int page) {
        if (listener == null || activity == null || activity.isFinishing() || page > 1) return;
        if (reload) dropped.clear();
        if (feedFilter == null) return;
        for (ProfileMode mode : FEED_MODES) {
            if (!feedFilter.contains(mode) && dropped.add(mode)) {
                listener.onModeChanged(mode);
            }
        }
    }

    public void release() {
        activity = null;
        listener = null;
        dropped.clear();
    }
}
