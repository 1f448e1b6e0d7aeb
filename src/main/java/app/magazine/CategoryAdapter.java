/*
 * Shows one page per category in a paged recycler and also names the tabs of a TabLayoutMediator
 * from the same list. When a holder binds, it creates a MagazineListFragment for its category and
 * stores it in the category's view field. The resume, pause and isPageReady methods reach those
 * fragments later by walking items instead of holders. setCategories compares the incoming list
 * with the current one and either only clears cached counts or swaps the whole list through
 * updateItems2.
 */
package app.magazine;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import de.aiFitness.R;
import de.lorletec.core.db.model.CategoryDB;

import java.util.List;

import app.paging.RecyclerAdapterHelper;
import app.setters.MagazineListFragment;
import app.util2.EmptyChecks;
import app.util2.Equality;
import layout.Dimensions;

/**
 * Because it implements TabConfigurationStrategy, this adapter can be handed to a
 * TabLayoutMediator, and tab titles then follow the same positions as the pages.
 */
public class CategoryAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<CategoryDB, CategoryAdapter.CategoryViewHolder> implements TabLayoutMediator.TabConfigurationStrategy {

    private final androidx.appcompat.app.AppCompatActivity activity;
    private final CategoryListener listener;
    private final Dimensions store;

    /**
     * Passed unchanged to every fragment created in bind.
     */
    private final boolean showHeaders;

    public CategoryAdapter(androidx.appcompat.app.AppCompatActivity activity, boolean showHeaders, Dimensions store, CategoryListener listener) {
        // Passes -1 instead of a layout id, because onCreateViewHolder below supplies the page
        // layout itself.
        super(-1);
        this.activity = activity;
        this.store = store;
        this.listener = listener;
        this.showHeaders = showHeaders;
    }

    /**
     * Replaces the items of this adapter; an empty list first resumes all pages
     *
     * @param newList the list to be applied
     */
    private void updateItems2(List<CategoryDB> newList) {
        // Here items still holds the old list, so the pages being resumed are the ones about to be
        // dropped.
        if (EmptyChecks.isEmptyCollection(newList)) {
            resumeAllViews();
        }

        items = newList;
        // There is no diffing, so every page rebinds and gets a new fragment.
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the category's hashCode, so two categories with equal hashes share an
        // id.
        return items.get(position).hashCode();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryViewHolder(parent, R.layout.fragment_magazine_list_page);
    }

    /**
     * Finds the position of the category with the given id
     *
     * @param categoryId the category id
     * @return -1 if not found, otherwise and index (0+)
     */
    public int indexOfCategory(String categoryId) {
        // A null or empty list gives -1 before any comparison.
        if (EmptyChecks.isEmptyCollection(items)) {
            return -1;
        }
        // This is a linear scan in which the first match wins, so for ids [a, b, a] looking up "a"
        // returns 0.
        for (int i = 0; i < items.size(); i++) {
            if (Equality.equalStrings(items.get(i).id, categoryId)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onViewRecycled(CategoryViewHolder holder) {
        // The fragment is null when bind never ran for this holder.
        if (holder.fragment != null) {
            holder.fragment.onStop();
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // The position must lie within items, or get throws.
        tab.setText(items.get(position).title);
    }

    public boolean isPageReady(int position) {
        // A negative position or a null or empty list reports not ready.
        if (position < 0 || EmptyChecks.isEmptyCollection(items)) {
            return false;
        }
        CategoryDB c = items.get(position);
        if (c == null) {
            return false;
        }
        // A category that has not been bound yet has a null view and falls through to false;
        // otherwise the result is whatever handleBack returns.
        if (c.view instanceof MagazineListFragment) {
            return ((MagazineListFragment) c.view).handleBack();
        }
        return false;
    }

    /**
     * Resumes all views
     */
    public void resumeAllViews() {
        resumeViews();
    }

    /**
     * Calls restorePendingNews on every bound page
     */
    public void pauseViews() {
        // Categories with no MagazineListFragment attached, such as unbound ones, are skipped.
        if (items != null) {
            for (CategoryDB c : items) {
                if (c.view instanceof MagazineListFragment) {
                    ((MagazineListFragment) c.view).restorePendingNews();
                }
            }
        }
    }

    /**
     * Starts every bound page
     */
    public void resumeViews() {
        if (items != null) {
            for (CategoryDB c : items) {
                if (c.view instanceof MagazineListFragment) {
                    ((MagazineListFragment) c.view).onStart();
                }
            }
        }

    }

    /**
     * Sets the categories to the adapter for its representation
     *
     * @param related the categories that should be shown
     * @return boolean to indicate that a change had happened
     */
    public boolean setCategories(List<CategoryDB> related) {
        // If both lists are null, nothing is touched and false is returned.
        if (items != null || related != null) {
            if (items != null && related != null) {
                // When the categories match ignoring counts, the current objects and their
                // fragments are kept, only the cached child counts are zeroed, and a rebind shows
                // that.
                if (CategoryDB.equalsIgnoreCount(items, related)) {
                    for (CategoryDB c : items) {
                        // reset the count
                        c.countChildsCached = 0;
                    }
                    notifyDataSetChanged();
                    return false;
                }
                updateItems2(related);
                return true;
            }
            // one of both is null
            updateItems2(related);
            return true;
        }
        return false;
    }

    public class CategoryViewHolder extends RecyclerAdapterHelper.GenericViewHolder<CategoryDB> {

        /**
         * Overwritten on every bind, so it always refers to the fragment of the latest bound
         * category.
         */
        public MagazineListFragment fragment;

        public CategoryViewHolder(@NonNull ViewGroup inflater, @LayoutRes int layoutId) {
            super(inflater, layoutId);
        }

        @Override
        public void bind(CategoryDB item, int position) {
            // A new fragment is created on every bind; none is reused across rebinds.
            fragment = MagazineListFragment.newInstance(activity, item, store, listener, showHeaders);

            // Storing the fragment on the item lets the adapter-level methods reach the page
            // through items.
            item.view = fragment;
            // The fragment is given the holder's inflated itemView instead of creating its own
            // view.
            fragment.onViewCreated(itemView);
        }
    }

    /**
     * Each fragment receives this listener; the adapter itself never calls it.
     */
    public interface CategoryListener {

        void onPageSelected();

        void onPageReloaded();

        void onPageRemoved();

    }

}
