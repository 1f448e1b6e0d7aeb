/*
 * Lists the profile's services as one static feed, with paging disabled, by converting them to
 * stream items and setting them on paginatedFeed.
 */
package ui.profile.feed;

import de.lorletec.core.model.user.Profile;
import de.lorletec.ui.home.model.StreamItem;

import java.util.List;

public class ServicesFeedFragment extends BaseFeedFragment {

    @Override
    protected boolean isStaticContent() {
        return true;
    }

    @Override
    protected void loadUrl(int callType) {
        Profile profile = this.profile;
        // Without a profile, nothing is loaded and the feed keeps its current items.
        if (profile == null) return;

        List<StreamItem> serviceline =  StreamItem.fromServices(profile.getReferences().getServices());
        paginatedFeed.setItems(serviceline);
    }

    @Override
    protected boolean isPagingDisabled() {
        return true;
    }
}
