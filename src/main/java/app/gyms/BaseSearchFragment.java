package app.gyms;

import android.os.Bundle;

import app.ads.AdManager;
import app.feed.CameraHelper;
import app.nav.PreferenceStore;

import de.lorletec.core.model.poi.SearchResultPoi;
import de.lorletec.ui.base.BaseBindingFragment;
import de.lorletec.ui.search.SearchResultModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.UUID;

/**
 * Base class for fragments that show search results.
 */
public class BaseSearchFragment<B extends androidx.viewbinding.ViewBinding> extends BaseBindingFragment<B> {
    /**
     * The current search results.
     */
    protected ArrayList<SearchResultPoi> results;
    /**
     * Not read or written in this class.
     */
    protected boolean hasMore;
    /**
     * Whether new results are appended to {@link #results} without duplicates.
     */
    protected boolean deduplicate;
    /**
     * Ids of the items in {@link #results}.
     */
    protected HashSet<String> seenIds;
    /**
     * Camera info passed in {@link #bindCallback}.
     */
    protected CameraHelper.CameraInfo callback;
    protected PreferenceStore searchFilter;
    protected AdManager loader;
    /**
     * Random id of this search session.
     */
    protected String sessionId = UUID.randomUUID().toString();

    /**
     * @return the newly added items when deduplicating, else the new results.
     */
    protected ArrayList<SearchResultPoi> mergeResults(ArrayList<SearchResultPoi> newOnes) {
        // append only the items not seen yet
        if (deduplicate && seenIds != null) {
            // Only items whose id is unseen are added. A duplicate inside newOnes is skipped too,
            // because its id is recorded on first sight.
            ArrayList<SearchResultPoi> added = new ArrayList<>();
            for (SearchResultPoi srm : newOnes) {
                if (seenIds.contains(srm.id)) continue;
                added.add(srm);
                results.add(srm);
                seenIds.add(srm.id);
            }
            return added;
        }
        // Otherwise the caller's list becomes results by reference, and seenIds is rebuilt from
        // it.
        results = newOnes;
        seenIds = new HashSet<>();
        for (SearchResultModel srm : newOnes) {
            seenIds.add(srm.id);
        }
        return results;
    }

    public void bindCallback(CameraHelper.CameraInfo callback, boolean updateData) {
        this.callback = callback;
        // The first binding always loads with animation; later ones reload only when updateData is
        // set.
        if (results == null) {
            refreshResults(true, true, 1);
        } else if (updateData) {
            refreshResults(false, true, 1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        refreshMapButtons();
    }

    /**
     * Styles the map and list switches once the view is there; nothing by default.
     */
    protected void refreshMapButtons() {
    }

    public void refreshResults(boolean animate, boolean forceRefresh, int pageOffset) {
        // no-op by default
    }
}
