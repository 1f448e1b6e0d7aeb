/*
 * Wires a RecyclerView to a list adapter, a linear layout manager, dividers and a paged load-more
 * scroll listener, and carries paging state (hasMore, pageIndex, loadMoreEnabled) from one data
 * load to the next. Every constructor except the empty one routes through setupInner, which stores
 * the recyclerView, layoutManager and adapter that the other methods read. Data enters through
 * setDataWithPage or setDataWithViews. These decide hasMore from the page size, replace the items
 * on page 1 or append them otherwise, and forward the page to the EndlessScrollListener. The
 * nested BaseQuickAdapter owns the item list and builds view holders by reflection from its own
 * generic type arguments, binding through GenericViewHolder.bind or an onBindItem override. Touch
 * listeners coordinate horizontal drags with parent views and ViewPagers, and
 * DividerItemDecoration draws a themed divider above rows.
 */
package app.paging;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.config2.ThemeAttrs;
import logging.Logger2;
import app.util2.EmptyChecks;
import app.util2.Equality;
import app.util2.ViewTints;

/**
 * Helper for RecyclerView setup, item animator removal, and simple extensions.
 */
public class RecyclerAdapterHelper<T, VH extends RecyclerAdapterHelper.BaseViewHolder> {

    /**
     * recyclerView, layoutManager and adapter are stored by setupInner; the scroll, decoration and
     * data methods dereference them directly, so setupInner must have run first, which the empty
     * constructor does not do.
     */
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Created by setupLoadMore or setupDefaultLoadMore. While it is null, hasLoadMore falls back
     * to loadMoreEnabled and the page, pause and loading updates are skipped.
     */
    public EndlessScrollListener loadMoreHelper;
    public BaseQuickAdapter<T, VH> adapter;
    /**
     * Starts true so the first page may be followed by more; updateHasMore recomputes it from each
     * page's size and updatePage(1) forces it back to true.
     */
    public boolean hasMore = true;
    /**
     * Page number of the last loaded page, starting at 1; setPageIndex also pushes it into
     * loadMoreHelper.
     */
    public int pageIndex = 1;
    /**
     * Read only by setupInner. The constructors run setupInner while this is still false, so it
     * only has an effect when setupInner is called again after setFixedSize.
     */
    public boolean fixedSize;

    /**
     * Reused by scrollToItem; its vertical snap preference decides where the target row lands: 1
     * (SNAP_TO_END) from ensureLinearDivider and -1 (SNAP_TO_START) from resetDecoration.
     */
    private RecyclerView.SmoothScroller smoothScroller;
    /**
     * Last task handed out by newScrollTask.
     */
    private RecyclerAdapterHelper<T, VH>.ScrollToPositionTask scrollTask;

    /**
     * Load-more flag read by hasLoadMore when no loadMoreHelper exists; otherwise it is passed to
     * the helper through setLoading.
     */
    private boolean loadMoreEnabled = true;

    public RecyclerAdapterHelper() {
    }

    /**
     * Shorter constructors default to a vertical list, a divider and a created
     * LinearLayoutManager; the overloads that read adapter.layoutResId need a non-null adapter.
     */
    public RecyclerAdapterHelper(RecyclerView view, int itemLayoutId, BaseQuickAdapter<T, VH> adapter, boolean withDecoration) {
        this(view, itemLayoutId, adapter, withDecoration, true, null);
    }

    public RecyclerAdapterHelper(RecyclerView view, BaseQuickAdapter<T, VH> adapter) {
        this(view, adapter.layoutResId, adapter, true, true, null);
    }

    public RecyclerAdapterHelper(RecyclerView view, int itemLayoutId, BaseQuickAdapter<T, VH> adapter,
                                 boolean withDecoration, boolean vertical, RecyclerView.LayoutManager manager) {
        setupInner(view, itemLayoutId, adapter, withDecoration, vertical, manager);
    }

    public RecyclerAdapterHelper(RecyclerView view, BaseQuickAdapter<T, VH> adapter, boolean withDecoration) {
        this(view, adapter.layoutResId, adapter, withDecoration, true, null);
    }

    public RecyclerAdapterHelper(RecyclerView view, BaseQuickAdapter<T, VH> adapter, boolean withDecoration, boolean vertical) {
        this(view, adapter.layoutResId, adapter, withDecoration, vertical, null);
    }

    public RecyclerAdapterHelper(RecyclerView view, BaseQuickAdapter<T, VH> adapter, boolean withDecoration, boolean vertical, RecyclerView.LayoutManager manager) {
        this(view, adapter.layoutResId, adapter, withDecoration, vertical, manager);
    }

    /**
     * Creates the end-snapping scroller only when none is held, so once resetDecoration has
     * installed a start-snapping one, this keeps that one.
     */
    public void ensureLinearDivider() {
        if (smoothScroller == null) {
            smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                protected int getVerticalSnapPreference() {
                    return 1;
                }
            };
        }
    }

    public boolean isItemsEmpty() {
        return adapter.isItemsEmpty();
    }

    /**
     * With a helper this returns its isLoading state instead of loadMoreEnabled;
     * setLoadMoreEnabled and updatePage pass the same flag to setLoading, so both sources agree.
     */
    public boolean hasLoadMore() {
        return loadMoreHelper != null ? loadMoreHelper.isLoading() : loadMoreEnabled;
    }

    /**
     * A plain LinearSmoothScroller subclass with default snapping, accepted by smoothScrollTo.
     */
    public static class SafeLinearLayoutManager extends LinearSmoothScroller {

        public SafeLinearLayoutManager(Context context) {
            super(context);
        }
    }

    /**
     * Delegates to replaceItem, which swaps the first element equal to item for item and notifies
     * only that row.
     */
    public void updateItem(T item) {
        adapter.replaceItem(item);
    }

    public int getItemCount2() {
        return adapter.getItemCountValue();
    }

    /**
     * enableDivider true builds a fresh start-snapping scroller, so in a vertical list the target
     * row's top meets the list's top. False reuses the held scroller and creates an end-snapping
     * one only when none exists. layoutManager must be set.
     */
    public void scrollToItem(final int itemPos, boolean enableDivider) {
        if (enableDivider) {
            resetDecoration();
        } else {
            ensureLinearDivider();
        }
        smoothScroller.setTargetPosition(itemPos);
        layoutManager.startSmoothScroll(smoothScroller);
    }

    /**
     * Does nothing while layout is suppressed or before a layout manager is set; otherwise it
     * starts the caller's scroller toward position.
     */
    public void smoothScrollTo(int position, SafeLinearLayoutManager scroller) {
        if (!recyclerView.isLayoutSuppressed() && layoutManager != null) {
            scroller.setTargetPosition(position);
            layoutManager.startSmoothScroll(scroller);
        }
    }

    /**
     * Runnable that smooth-scrolls to position with a start-snapping scroller when run, so it can
     * be posted to a view after position is set.
     */
    public class ScrollToPositionTask implements Runnable {
        public int position;

        @Override
        public void run() {
            scrollToItem(position, true);
        }
    }

    public void resetDecoration() {
        smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return -1;
            }
        };
    }

    /**
     * DiffUtil callback over two caller-owned lists: identity comes from isSameItem, and content
     * equality comes from the string keys compared with equals.
     */
    public static abstract class ItemDiffCallback<T> extends DiffUtil.Callback {

        protected final List<T> oldList, newList;

        public ItemDiffCallback(List<T> oldList, List<T> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return isSameItem(oldList.get(oldItemPosition), newList.get(newItemPosition));
        }

        /**
         * Decides whether two entries are the same logical item; DiffUtil asks areContentsTheSame
         * only for pairs where this returned true.
         */
        public abstract boolean isSameItem(T oldItem, T newItem);

        /**
         * Must return a non-null key for every valid position, because areContentsTheSame calls
         * equals on the old key.
         */
        protected abstract String getOldKey(int position);

        protected abstract String getNewKey(int position);

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Example: old key "a:1" and new key "a:2" at matched positions make DiffUtil report a
            // content change for that row.
            return getOldKey(oldItemPosition).equals(getNewKey(newItemPosition));
        }
    }

    /**
     * Adapter that holds its item list by reference and creates view holders reflectively from the
     * last generic type argument of its concrete subclass, so a subclass must extend it, or
     * BindingQuickAdapter, with concrete type arguments.
     */
    public static abstract class BaseQuickAdapter<T, VH extends RecyclerAdapterHelper.BaseViewHolder> extends RecyclerView.Adapter<VH> {

        /**
         * The list given to setItems or updateItems is stored as is, so later add and remove calls
         * change the caller's list; null means no items.
         */
        protected List<T> items;

        /**
         * Cached after the first successful lookup and reused for every later holder of this
         * adapter; constructorMode says how to call it.
         */
        private Constructor<VH> viewHolderConstructor;

        private Method bindMethod;

        /**
         * 0 until a constructor is found; 1 takes (adapter, View), 2 takes (View), 3 takes
         * (adapter, binding).
         */
        private int constructorMode;

        /**
         * Optional; while it is null, clicks wired by bindClickListener do nothing.
         */
        protected OnItemChildClickListener<T> itemChildClickListener;

        /**
         * Inflated for every view type unless getLayoutResId is overridden; setupInner overwrites
         * it with its layout argument.
         */
        public int layoutResId;
        public boolean headerShown;

        protected boolean useAnimation = true;
        /**
         * headerEnabled and loadMoreAnimate are read by setDataWithPage and setDataWithViews:
         * either one makes them call removeLoadMoreItem once hasMore is false.
         */
        public boolean headerEnabled;
        /**
         * When set, removeLoadMoreItem keeps the trailing view-type-1001 row and refreshes it with
         * a payload instead of removing it.
         */
        public boolean loadMoreAnimate;


        public BaseQuickAdapter() {
        }

        public BaseQuickAdapter(int layout) {
            this.layoutResId = layout;
        }

        /**
         * The item comes from getItemFor, so a position past the end or a holder with no list
         * yields null and the row is left as is. Holders extending GenericViewHolder bind
         * themselves; any other holder goes to onBindItem.
         */
        @Override
        public void onBindViewHolder(final VH holder, final int position) {
            final T item = getItemFor(holder, position);
            if (item == null) {
                return;
            }
            if (holder instanceof GenericViewHolder) {
                ((GenericViewHolder<T>) holder).bind(item, position);
            } else if (holder instanceof BindingQuickAdapter.DataBindingViewHolder) {
                ((BindingQuickAdapter.DataBindingViewHolder<androidx.viewbinding.ViewBinding, T>) holder).bind(item, position);
            } else {
                onBindItem(holder, position, item);
            }
        }

        /**
         * Binding hook for holders that are not GenericViewHolder subclasses. It is empty by
         * default, so such rows show their inflated layout unchanged.
         */
        public void onBindItem(VH holder, int position, T item) {

        }

        /**
         * A tap anywhere on the row reports the row's own item view to the child-click listener.
         */
        protected void bindClickListener(final BaseViewHolder holder) {
            holder.itemView.setOnClickListener(createClickListener(holder));
        }

        protected View.OnClickListener createClickListener(final RecyclerView.ViewHolder holder) {
            return view -> dispatchItemChildClick(holder, view);
        }

        /**
         * Reads the position at click time rather than bind time, so rows shifted by inserts or
         * removals report their current item. A holder no longer bound gives NO_POSITION (-1),
         * which getItemFor turns into null, so nothing is dispatched.
         */
        private void dispatchItemChildClick(RecyclerView.ViewHolder holder, View view) {
            if (itemChildClickListener != null) {
                final int position = holder.getBindingAdapterPosition();
                final T item = getItemFor(holder, position);
                if (item != null) {
                    itemChildClickListener.onItemChildClick(item, position, view, holder);
                }
            }
        }

        /**
         * Returns null for a holder without a binding adapter position, because -1 is rejected by
         * getItemFor.
         */
        public T getItem3(RecyclerView.ViewHolder holder) {
            int position = holder.getBindingAdapterPosition();
            return getItemFor(holder, position);
        }

        /**
         * The valid range is 0 to size - 1; anything else, or a null list, gives null. Example:
         * with 3 items, position 3 returns null.
         */
        @Deprecated
        public T getItemAt(final int position) {
            if (items != null && position >= 0 && position <= items.size() - 1) {
                return items.get(position);
            }
            return null;
        }

        /**
         * With no holder, this reads this adapter's own list. With a holder, it reads the list of
         * the adapter that bound the holder, which can differ from this one when adapters are
         * combined, and it returns null when that adapter is not a BaseQuickAdapter.
         */
        public T getItemFor(RecyclerView.ViewHolder holder, final int position) {
            if (position < 0) {
                return null;
            }
            if (holder == null) {
                if (items != null && position <= items.size() - 1) {
                    return items.get(position);
                }
                return null;
            }
            RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter = holder.getBindingAdapter();
            if (adapter instanceof BaseQuickAdapter<?, ?>) {
                List<?> list = ((BaseQuickAdapter<?, ?>) adapter).getItems2();
                if (EmptyChecks.isEmptyCollection(list)) {
                    return null;
                }
                // Example: a list of 4 and position 4 give 4 > 3, so null is returned instead of
                // letting List.get throw.
                if (position > list.size() - 1) {
                    return null;
                }
                return (T) list.get(position);
            }
            return null;
        }

        /**
         * Override to give each view type its own layout; the base version ignores viewType.
         */
        protected int getLayoutResId(int viewType) {
            return layoutResId;
        }

        /**
         * BindingQuickAdapter subclasses get a holder built from a generated binding. Others
         * inflate getLayoutResId(viewType) without attaching it to parent, and RecyclerView adds
         * the view later. Both paths log and return null when no suitable holder constructor is
         * found.
         */
        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (this instanceof BindingQuickAdapter) {
                return createViewHolderWithBinding(inflater, viewType, parent);
            } else {
                int resId = getLayoutResId(viewType);
                View view = inflater.inflate(resId, parent, false);
                if (view == null) {
                    Logger2.d(null, "ViewHolder inflate itemView == null: %s", getClass().getName());
                    throw new IllegalStateException("ViewHolder type incorrect");
                }
                return createViewHolderWithView(view, viewType);
            }
        }

        // Looks up the view holder's (adapter, binding) constructor and the binding's static inflate method.
        public VH createViewHolderWithBinding(LayoutInflater inflater, int viewType, ViewGroup parent) {
            try {
                if (viewHolderConstructor == null) {
                    // The concrete class must extend the adapter directly with concrete type
                    // arguments. A raw or still-generic subclass fails this cast or the Class cast
                    // below, reaches the catch and yields null.
                    ParameterizedType genericSuperclass = (ParameterizedType) getClass().getGenericSuperclass();
                    if (genericSuperclass == null) {
                        throw new IllegalStateException("ViewHolder type incorrect");
                    }
                    Type[] genericTypes = genericSuperclass.getActualTypeArguments();
                    if (genericTypes.length < 2) {
                        throw new IllegalStateException("ViewHolder type incorrect");
                    }
                    // The holder class is the last type argument; for example, MyAdapter extends
                    // BindingQuickAdapter<Item, MyAdapter.Holder> gives MyAdapter.Holder.
                    Class<VH> vhClass = (Class<VH>) genericTypes[genericTypes.length - 1];
                    Constructor<?>[] constructors = vhClass.getConstructors();
                    if (constructors.length == 0) {
                        throw new IllegalStateException("ViewHolder has no constructor");
                    }
                    // getConstructors lists public constructors only and in no fixed order, so the
                    // first match wins. A match needs exactly this adapter's runtime class as the
                    // first parameter (a superclass does not match) and a binding type whose first
                    // generic interface is androidx.viewbinding.ViewBinding.
                    for (Constructor<?> constructor : constructors) {
                        Class<?>[] types = constructor.getParameterTypes();
                        if (types.length == 2) {
                            // mode_binding
                            if (types[0].equals(getClass())) {
                                Class<?> clz = types[1];
                                if (!clz.equals(View.class)) {
                                    Type[] interfaces = types[1].getGenericInterfaces();
                                    if (interfaces.length > 0 && interfaces[0].equals(androidx.viewbinding.ViewBinding.class)) {
                                        // A binding class without this exact static
                                        // inflate(LayoutInflater, ViewGroup, boolean) throws
                                        // NoSuchMethodException, which the catch turns into a null
                                        // holder.
                                        bindMethod = clz.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                                        viewHolderConstructor = (Constructor<VH>) constructor;
                                        constructorMode = 3;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    if (constructorMode != 3) {
                        throw new IllegalStateException(getClass().getName() + " ViewHolder has no acceptable constructor Bind");
                    }
                    // The static inflate is invoked with a null receiver and attachToParent false,
                    // and its result is passed with this adapter to the holder constructor.
                    Object binding = bindMethod.invoke(null, inflater, parent, false);
                    return viewHolderConstructor.newInstance(this, binding);
                }
                // Later calls reach this point and reuse the cached inflate method and constructor
                // without scanning again.
                if (constructorMode != 3) {
                    throw new IllegalStateException(getClass().getName() + " ViewHolder has no acceptable constructor Bind");
                }
                Object binding = bindMethod.invoke(null, inflater, parent, false);
                return viewHolderConstructor.newInstance(this, binding);
            } catch (Throwable e) {
                Logger2.error(e);
                return null;
            }
        }

        // Looks up a view holder constructor taking (adapter, View) or (View) from the last type argument.
        public VH createViewHolderWithView(View view, int viewType) {
            // Runs the same lookup as the binding path, but caches the first match of either
            // shape. With no match nothing is cached, so the scan repeats on every call and each
            // call ends in the exception below.
            try {
                if (viewHolderConstructor == null) {
                    final ParameterizedType genericSuperclass = (ParameterizedType) getClass().getGenericSuperclass();
                    if (genericSuperclass == null) {
                        throw new IllegalStateException("ViewHolder type incorrect");
                    }
                    Type[] genericTypes = genericSuperclass.getActualTypeArguments();
                    if (genericTypes.length < 2) {
                        throw new IllegalStateException("ViewHolder type incorrect");
                    }
                    Class<VH> vhClass = (Class<VH>) genericTypes[genericTypes.length - 1];
                    Constructor<?>[] constructors = vhClass.getConstructors();
                    if (constructors.length == 0) {
                        throw new IllegalStateException("ViewHolder has no constructor");
                    }
                    for (Constructor<?> constructor : constructors) {
                        Class<?>[] types = constructor.getParameterTypes();
                        if (types.length == 2) {
                            // inner_class
                            if (types[0].equals(getClass())) {
                                // Matches a public non-static inner holder whose only declared
                                // parameter is the View, because the compiler prepends the
                                // adapter.
                                if (types[1].equals(View.class)) {
                                    viewHolderConstructor = (Constructor<VH>) constructor;
                                    constructorMode = 1;
                                    break;
                                }
                            }
                        } else if (types.length == 1) {
                            // mode_view
                            if (types[0].equals(View.class)) {
                                // Matches a static nested or top-level holder with a public (View)
                                // constructor.
                                viewHolderConstructor = (Constructor<VH>) constructor;
                                constructorMode = 2;
                                break;
                            }
                        }
                    }
                }
                if (constructorMode == 1) {
                    // inner_class
                    return viewHolderConstructor.newInstance(this, view);
                } else if (constructorMode == 2) {
                    // mode_view
                    return viewHolderConstructor.newInstance(view);
                } else {
                    throw new IllegalStateException(getClass().getName() + " ViewHolder has no acceptable constructor");
                }
            } catch (Throwable e) {
                Logger2.error(e);
                return null;
            }
        }

        public void setOnItemChildClickListener(OnItemChildClickListener<T> listener) {
            this.itemChildClickListener = listener;
        }

        public boolean isItemsEmpty() {
            return items == null || items.isEmpty();
        }

        public void setLayoutResId(int layoutResId) {
            this.layoutResId = layoutResId;
        }

        /**
         * Replaces the list reference and rebinds every row without diffing.
         */
        public void setItems(List<T> itemList) {
            setItemsInternal(itemList, true);
        }

        /**
         * With notify false, the caller is responsible for notifying the adapter of the change.
         */
        public void setItemsInternal(List<T> itemList, boolean notify) {
            items = itemList;
            if (notify) {
                notifyDataSetChanged();
            }
        }

        /**
         * Empty text (as EmptyChecks judges it) hides the view with GONE, and non-empty text makes
         * it visible again, since recycled rows keep the previous row's visibility.
         */
        protected void bindText(TextView tv, String text) {
            if (EmptyChecks.isEmptyString(text)) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.VISIBLE);
                tv.setText(text);
            }
        }

        /**
         * Skips the refresh when Equality.objectsEqual reports the lists equal; otherwise it
         * adopts the new list and rebinds every row.
         */
        public void updateItems(List<T> list) {
            if (Equality.objectsEqual(items, list)) {
                return;
            }
            items = list;
            notifyDataSetChanged();
        }

        /**
         * Replaces only when the stored element is non-null and not equal to item, so an equal
         * element stays and no change is signalled. position must be inside the list, or List.get
         * throws.
         */
        public void replaceItemAt(T item, int position) {
            if(items != null) {
                final T oldItem = items.get(position);
                if (oldItem != null && !oldItem.equals(item)) {
                    items.set(position, item);
                    notifyItemChanged(position);
                }
            }
        }

        /**
         * Swaps in item at the first element for which equals(item) holds, so an updated copy is
         * found only if T.equals matches on something the update keeps, such as an id. Every
         * element must be non-null, because equals is called on each one.
         */
        public void replaceItem(T item) {
            if(items != null) {
                T oldItem;
                for (int i = 0, size = items.size(); i < size; i++) {
                    oldItem = items.get(i);
                    if (oldItem.equals(item)) {
                        items.set(i, item);
                        notifyItemChanged(i);
                        break;
                    }
                }
            }
        }

        public void appendItem(T item) {
            addItem(item, false);
        }

        /**
         * A null list becomes a new one-item list with a full refresh, and a negative position
         * appends. A position above the size makes List.add throw. Example: with 4 items and
         * position -1, the item goes to index 4 and notifyItemInserted(4) runs.
         */
        public void addItemAt(T item, int position) {
            if (items == null) {
                items = new ArrayList<>();
                items.add(item);
                notifyDataSetChanged();
                return;
            }
            if (position >= 0) {
                items.add(position, item);
                notifyItemInserted(position);
            } else {
                position = items.size();
                items.add(item);
                notifyItemInserted(position);
            }
        }

        public void addItem(T item, boolean toTop) {
            addItemInternal(item, toTop, true);
        }

        /**
         * Handles a null list the same way as addItemAt. toTop inserts at index 0; otherwise the
         * reported index is size - 1, read after the add.
         */
        public void addItemInternal(T item, boolean toTop, boolean notify) {
            if (items == null) {
                (items = new ArrayList<>()).add(item);
                if (notify) {
                    notifyDataSetChanged();
                }
            } else {
                if (toTop) {
                    items.add(0, item);
                    if (notify) {
                        notifyItemInserted(0);
                    }
                } else {
                    items.add(item);
                    if (notify) {
                        notifyItemInserted(items.size() - 1);
                    }
                }
            }
        }

        public void insertItem(T item, int position) {
            insertItemInternal(item, position, true);
        }

        /**
         * Positions beyond the end become an append; for example, 5 items and position 9 insert at
         * index 5. A negative position is not adjusted and makes List.add throw.
         */
        public void insertItemInternal(T item, int position, boolean notify) {
            if (items == null) {
                (items = new ArrayList<>()).add(item);
                if (notify) {
                    notifyDataSetChanged();
                }
            } else {
                if (position > items.size()) {
                    items.add(item);
                    if (notify) {
                        notifyItemInserted(items.size() - 1);
                    }
                } else {
                    items.add(position, item);
                    if (notify) {
                        notifyItemInserted(position);
                    }
                }
            }
        }

        public void removeItem(int position) {
            removeItemAt(position, true);
        }

        /**
         * Out-of-range positions, including -1, are ignored.
         */
        public void removeItemAt(int position, boolean notify) {
            if (items != null && position >= 0 && position <= items.size() - 1) {
                items.remove(position);
                if (notify) {
                    notifyItemRemoved(position);
                }
            }
        }

        public int removeItemById(int uniqueId) {
            return removeItemByIdInternal(uniqueId, true);
        }

        /**
         * Compares each row's getItemId with uniqueId, removes the first match, and returns its
         * index or -1. RecyclerView.Adapter's default getItemId returns NO_ID (-1) for every row,
         * so without an override only an id of -1 matches, at index 0.
         */
        public int removeItemByIdInternal(int uniqueId, boolean notify) {
            if (EmptyChecks.isEmptyCollection(items)) {
                return -1;
            }
            for (int i = 0; i < items.size(); i++) {
                long itemId = getItemId(i);
                if (itemId == uniqueId) {
                    items.remove(i);
                    if (notify) {
                        notifyItemRemoved(i);
                    }
                    return i;
                }
            }
            return -1;
        }

        /**
         * Stores the flag for subclasses and rebinds every row.
         */
        public void setAnimationEnabled(boolean enable) {
            this.useAnimation = enable;
            notifyDataSetChanged();
        }

        public List<T> getItems2() {
            return items;
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        /**
         * Looks only at the last row and acts only when getItemViewType reports 1001 for it; the
         * default getItemViewType returns 0, so subclasses opt in. With loadMoreAnimate, the row
         * stays and is refreshed with payload Boolean.TRUE after onPrepareLoadMore; otherwise it
         * is removed.
         */
        public void removeLoadMoreItem() {
            if ( !EmptyChecks.isEmptyCollection(items)) {
                final int lastIndex = items.size() - 1;
                if (getItemViewType(lastIndex) == 1001) {
                    if (loadMoreAnimate) {
                        final T lastItem = items.get(lastIndex);
                        onPrepareLoadMore(lastItem);
                        notifyItemChanged(lastIndex, Boolean.TRUE);
                    } else {
                        items.remove(lastIndex);
                        notifyItemRemoved(lastIndex);
                    }
                }
            }
        }

        /**
         * Hook run on the trailing row before its payload refresh; empty by default.
         */
        protected void onPrepareLoadMore(final T lastItem) {

        }

        /**
         * Hook that setDataWithViews calls with false just before removeLoadMoreItem; empty by
         * default.
         */
        public void onLoadMoreChanged(boolean hasMore) {

        }

        public void clearItems() {
            clearItemsInternal(true);
        }

        public void appendItems(List<T> items) {
            addItems(items, false);
        }

        /**
         * Drops the list reference instead of clearing the list, so the caller's list keeps its
         * contents and the next add starts a fresh ArrayList. The count is read first because
         * notifyItemRangeRemoved needs it after items is null.
         */
        public void clearItemsInternal(boolean notify) {
            if (!EmptyChecks.isEmptyCollection(items)) {
                if (notify) {
                    final int itemCount = items.size();
                    items = null;
                    notifyItemRangeRemoved(0, itemCount);
                } else {
                    items = null;
                }
            }
        }

        public void addItems(List<T> items, boolean toTop) {
            addItemsInternal(items, toTop, true);
        }

        /**
         * The parameter shadows the field, hence this.items. An empty or null batch does nothing.
         * When no list is held yet, the batch itself becomes the list through setItems, which
         * rebinds every row even when notify is false. Example: 10 items held and 5 appended give
         * notifyItemRangeInserted(10, 5).
         */
        public void addItemsInternal(List<T> items, boolean toTop, boolean notify) {
            if(!EmptyChecks.isEmptyCollection(items)) {
                if (this.items == null) {
                    setItems(items);
                } else {
                    if (toTop) {
                        this.items.addAll(0, items);
                        if (notify) {
                            notifyItemRangeInserted(0, items.size());
                        }
                    } else {
                        int itemCount = this.items.size();
                        this.items.addAll(items);
                        if (notify) {
                            notifyItemRangeInserted(itemCount, items.size());
                        }
                    }
                }
            }
        }

        /**
         * Adds without any notification and returns the index where the batch starts, or -1 for an
         * empty batch, so the caller can notify the range. Example: 10 held plus 5 returns 10,
         * which pairs with notifyItemRangeInserted(10, 5).
         */
        public int appendAll(List<T> items) {
            if (EmptyChecks.isEmptyCollection(items)) {
                return -1;
            }
            if (this.items == null) {
                setItemsInternal(items, false);
                return 0;
            } else {
                int itemCount = this.items.size();
                this.items.addAll(items);
                return itemCount;
            }
        }

        public int getItemCountValue() {
            return getItemCount();
        }

        /**
         * The base version always returns -1.
         */
        public int getPositionByTag(String tag) {
            return -1;
        }

        /**
         * Linear search by getItemId with the same id rules as removeItemByIdInternal; the int id
         * is widened to long for the comparison.
         */
        public int getPositionById(int uniqueId) {
            if (this.items == null) {
                return -1;
            }

            for (int i = 0; i < this.items.size(); i++) {
                long itemId = getItemId(i);
                if (itemId == uniqueId) {
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * Marks adapters whose holders are built from view bindings: onCreateViewHolder sends them to
     * createViewHolderWithBinding instead of inflating a layout id.
     */
    public abstract static class BindingQuickAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

        /**
         * Keeps the binding and uses its root view as the holder's item view.
         */
        public static class DataBindingViewHolder<B extends androidx.viewbinding.ViewBinding, T> extends GenericViewHolder<T> {

            public B binding;


            public DataBindingViewHolder(B binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /**
     * Receives the page number the EndlessScrollListener passes to onLoadMore; the total item
     * count is not forwarded.
     */
    public interface OnLoadMoreListener {
        void onLoadMore(int page);
    }

    /**
     * Gets the item, its adapter position at click time, the tapped view and the holder.
     */
    public interface OnItemChildClickListener<T> {
        void onItemChildClick(T item, int position, View view, RecyclerView.ViewHolder holder);
    }

    /**
     * Holder that binds itself: onBindViewHolder calls bind, which by default ignores the position
     * and forwards to bindData.
     */
    public static class GenericViewHolder<T> extends BaseViewHolder {

        public GenericViewHolder(ViewGroup parent, int layout) {
            super(parent, layout);
        }

        public GenericViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(T item, int position) {
            bindData(item);
        }

        public void bindData(T item) {
        }

        public void onBindComplete() {
        }
    }

    /**
     * Base holder with helpers for visibility and enabled state that ignore a null view.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Inflates layout with parent for its layout params but without attaching it; RecyclerView
         * attaches the view later.
         */
        public BaseViewHolder(ViewGroup parent, int layout) {
            this(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        }

        protected void show2(View view) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }

        protected void disable(View view) {
            if (view != null) {
                view.setEnabled(false);
            }
        }

        protected void hide(View view) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        protected void enable(View view) {
            if (view != null) {
                view.setEnabled(true);
            }
        }
    }

    /**
     * Stops the immediate parent from intercepting at touch-down. On each move it keeps the block
     * only while horizontal travel from the down point exceeds 2 px, and it releases the block on
     * up or cancel. Example: down at x=100 and a move to 101.5 give 1.5, so the parent may
     * intercept; a move to 103 gives 3, so the parent stays blocked.
     */
    public void addTouchInterceptor() {
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            private float downX;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent motionEvent) {
                // A detached RecyclerView has no parent to notify.
                if (rv.getParent() == null) {
                    return false;
                }
                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = motionEvent.getX();
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float xDeltaAbs = Math.abs(motionEvent.getX() - downX);
                        rv.getParent().requestDisallowInterceptTouchEvent(xDeltaAbs > 2);
                        break;
                    case MotionEvent.ACTION_UP:
                        rv.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        rv.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            }
        });
    }

    /**
     * Replaces the adapter's list and rebinds every row.
     */
    public void setItems(List<T> items) {
        adapter.setItems(items);
    }

    /**
     * Also passes the flag to the load-more helper through setLoading, which hasLoadMore then
     * reads back.
     */
    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
        if (this.loadMoreHelper != null) {
            this.loadMoreHelper.setLoading(enabled);
        }
    }

    public OnItemChildClickListener<T> getOnItemChildClickListener() {
        return adapter.itemChildClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener<T> listener) {
        adapter.setOnItemChildClickListener(listener);
    }

    /**
     * Posted by loadMoreAtPosition.
     */
    private void unpauseLoadMore() {
        if (loadMoreHelper != null) {
            loadMoreHelper.setPaused(false);
        }
    }

    /**
     * Jumps without animation. Layout managers that are not a LinearLayoutManager are ignored;
     * GridLayoutManager counts as one.
     */
    public void scrollToPosition(int position) {
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPosition(position);
        }
    }

    // Lets a horizontal list keep the drag while it can still scroll, also inside a ViewPager.
    public void installViewPagerTouchHandler() {
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Tracks one pointer: the first down, replaced by each new pointer-down, with that
            // pointer's x as the origin for direction.
            private int activePointerId = MotionEvent.INVALID_POINTER_ID;
            private float downX;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent motionEvent) {
                final int act = motionEvent.getActionMasked();
                final int index = motionEvent.getActionIndex();
                switch (act) {
                    case MotionEvent.ACTION_DOWN:
                        activePointerId = motionEvent.getPointerId(0);
                        downX = motionEvent.getX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        final int activeIndex = motionEvent.findPointerIndex(activePointerId);
                        if (activeIndex >= 0) {
                            float x = motionEvent.getX(activeIndex);
                            // The sign is the opposite of finger travel: dragging left from x=300
                            // to x=260 gives +40, which is toward the end of the list.
                            int direction = (int) -(x - downX);
                            // The list keeps the drag only while it can still scroll that way; at
                            // an edge the parents are released, so a ViewPager can take the swipe.
                            final boolean shouldDisallow = canScroll(rv, direction);
                            ViewParent parent = rv.getParent();
                            rv.getParent().requestDisallowInterceptTouchEvent(shouldDisallow);
                            // The walk starts above the immediate parent and stops at the first
                            // ViewPager ancestor, which receives the same request.
                            while (parent != null) {
                                parent = parent.getParent();
                                if (parent instanceof ViewPager) {
                                    parent.requestDisallowInterceptTouchEvent(shouldDisallow);
                                    break;
                                }
                            }
                        }
                        break;
                    // A second finger becomes the tracked pointer. When the tracked pointer lifts,
                    // findPointerIndex returns -1 and moves are ignored until the next down.
                    case MotionEvent.ACTION_POINTER_DOWN:
                        activePointerId = motionEvent.getPointerId(index);
                        downX = motionEvent.getX(index);
                        break;
                }
                return false;
            }

            // The scrollable distance is the range minus the visible extent, and zero means
            // everything fits. A negative direction asks whether the list is past its start; zero
            // or positive asks whether the end is not yet reached. Example: range 1200 - 400 =
            // 800, offset 800 and direction +40 give false.
            public boolean canScroll(RecyclerView rv, int direction) {
                final int offset = rv.computeHorizontalScrollOffset();
                final int range = rv.computeHorizontalScrollRange() - rv.computeHorizontalScrollExtent();
                if (range == 0) {
                    return false;
                }
                if (direction < 0) {
                    return offset > 0;
                } else {
                    return offset < range;
                }
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            }
        });
    }

    /**
     * Does nothing when the same manager is passed. Otherwise it installs the manager and hands it
     * to the load-more helper, which was built with the previous one.
     */
    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        if (this.layoutManager == null || this.layoutManager != manager) {
            this.layoutManager = manager;
            recyclerView.setLayoutManager(manager);
            if (loadMoreHelper != null) {
                loadMoreHelper.setLayoutManager(this.layoutManager);
            }
        }
    }

    /**
     * Creates the load-more listener only once; later calls keep the first offset and listener.
     */
    public void enableLoadMore(int offset, final OnLoadMoreListener listener) {
        if (loadMoreHelper != null) {
            return;
        }
        setupLoadMore(offset, listener);
    }

    /**
     * Stores the page and forwards it to the load-more helper when one exists.
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        if (loadMoreHelper != null) {
            loadMoreHelper.setPage(pageIndex);
        }
    }

    /**
     * true snaps one item per fling with PagerSnapHelper; false snaps to the nearest item with
     * LinearSnapHelper. The fling listener is cleared first because attachToRecyclerView throws
     * when one is already set, which lets this replace an earlier snap helper.
     */
    public void setSnapHelper(boolean start) {
        SnapHelper snapHelper = start ? new PagerSnapHelper() : new LinearSnapHelper();
        recyclerView.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Applies only to linear layout managers; others are left unchanged.
     */
    public void enableStackFromEnd() {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
            llm.setStackFromEnd(true);
        }
    }

    /**
     * Each call adds another divider. setupInner calls this when decorations are requested, so
     * repeated setups stack dividers unless removeAllDecorations runs.
     */
    public void addDefaultDecoration() {
        addItemDecoration(new DividerItemDecoration(recyclerView.getContext()));
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    /**
     * Builds a new listener on the current layoutManager and adds it to the RecyclerView without
     * removing an earlier one; removeScrollListener removes only the listener currently held.
     * onLoadMore drops totalItemsCount and passes the page to listener, which must be non-null.
     */
    public void setupLoadMore(int offset, final OnLoadMoreListener listener) {
        this.loadMoreHelper = new EndlessScrollListener(layoutManager, offset) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                listener.onLoadMore(page);
            }
        };
        recyclerView.addOnScrollListener(loadMoreHelper);
    }

    /**
     * Same as setupLoadMore, but uses the EndlessScrollListener constructor without an offset.
     */
    public void setupDefaultLoadMore(final OnLoadMoreListener listener) {
        this.loadMoreHelper = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                listener.onLoadMore(page);
            }
        };
        recyclerView.addOnScrollListener(loadMoreHelper);
    }

    public void addItem(T item) {
        adapter.addItem(item, false);
    }

    /**
     * first true puts the item at index 0; false appends it.
     */
    public void insertItem(T item, boolean first) {
        adapter.addItem(item, first);
    }

    public void addItems(List<T> items) {
        adapter.addItems(items, false);
    }

    public void clearItems() {
        adapter.clearItems();
    }

    /**
     * Stores the new task in scrollTask and returns it for the caller to set position and post.
     */
    public ScrollToPositionTask newScrollTask() {
        return scrollTask = new ScrollToPositionTask();
    }

    /**
     * fixedSize becomes true whatever the argument is; the argument only decides whether the touch
     * listener is added. Returning true for every move hands the rest of the gesture to the
     * listener's empty onTouchEvent, so dragging no longer scrolls the list.
     */
    public void setFixedSize(boolean nestedScroll) {
        this.fixedSize = true;
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        if (nestedScroll) {
            recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}

                @Override
                public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {}

                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent motionEvent) {
                    return (motionEvent.getActionMasked() == MotionEvent.ACTION_MOVE);
                }
            });
        }
    }

    public List<T> getItems() {
        return adapter.getItems2();
    }

    /**
     * Page 1 starts a fresh sequence: hasMore becomes true and the helper's page resets to 1. For
     * any page, the load-more flag then follows hasMore. Example: after a short page has set
     * hasMore false, updatePage(3) returns false and leaves pageIndex unchanged.
     */
    public boolean updatePage(int page) {
        if (page == 1) {
            hasMore = true;
            if (loadMoreHelper != null) {
                loadMoreHelper.setPage(1);
            }
        }
        loadMoreEnabled = hasMore;
        if (loadMoreHelper != null) {
            loadMoreHelper.setLoading(loadMoreEnabled);
        }
        // The page is kept only when it will be asked, so pageIndex stays the last page loaded.
        if (hasMore) {
            pageIndex = page;
        }
        return hasMore;
    }

    public void setupInner(RecyclerView recyclerView, int layout, BaseQuickAdapter<T, VH> adapter, boolean withBottomDecoration,
                    boolean vertical, RecyclerView.LayoutManager manager) {
        this.recyclerView = recyclerView;
        // With no item animator, inserts, removals and changes apply without animation.
        recyclerView.setItemAnimator(null);
        if (fixedSize) {
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
        }
        Context context = recyclerView.getContext();
        // Without a supplied manager, this builds a LinearLayoutManager, vertical or horizontal.
        if (manager == null) {
            if (vertical) {
                layoutManager = new LinearLayoutManager(context);
            } else {
                layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            }
        } else {
            layoutManager = manager;
        }
        // Reverse layout is forced off, also on a supplied manager, including a GridLayoutManager.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).setReverseLayout(false);
        }
        recyclerView.setLayoutManager(layoutManager);
        if (withBottomDecoration) {
            addDefaultDecoration();
        } else {
            // Index 0 is removed count times because the remaining decorations shift down after
            // each removal.
            int decorationCount = recyclerView.getItemDecorationCount();
            for (int i = 0; i < decorationCount; i++) {
                recyclerView.removeItemDecorationAt(0);
            }
        }
        this.adapter = adapter;
        // A null adapter is stored but not attached, and layout is then ignored; otherwise layout
        // overwrites the adapter's layoutResId.
        if (adapter != null) {
            adapter.setLayoutResId(layout);
            recyclerView.setAdapter(this.adapter);
        }
    }

    /**
     * Uses a fixed page size of 20.
     */
    public void setNewData(List<T> data, Integer pageIndex) {
        setDataWithPage(data, pageIndex, 20);
    }

    /**
     * Load-more is switched off first. hasMore is then decided from the incoming page before it is
     * merged: at least pageSize items means more may follow. Example with pageSize 20: 20 items
     * give hasMore true; 12 give false, and with headerEnabled or loadMoreAnimate the trailing
     * load-more row is removed. A null pageIndex counts as page 1 and replaces the list; later
     * pages append.
     */
    public void setDataWithPage(List<T> data, Integer pageIndex, int pageSize) {
        setLoadMoreEnabled(false);
        updateHasMore(data, pageSize);
        if (pageIndex == null || pageIndex == 1) {
            setItems(data);
        } else {
            addItems(data);
        }
        setPageIndex(pageIndex != null ? pageIndex : 1);
        if ( !hasMore && (adapter.headerEnabled || adapter.loadMoreAnimate)) {
            adapter.removeLoadMoreItem();
        }
    }

    /**
     * Follows the same steps as setDataWithPage. In addition, an empty first page hides every
     * given view, and any other result shows them; the views must be non-null.
     * onLoadMoreChanged(false) runs before the trailing row is removed.
     */
    public void setDataWithViews(List<T> data, Integer pageIndex, int pageSize, View... viewsAutoHideWhenEmpty) {
        setLoadMoreEnabled(false);
        updateHasMore(data, pageSize);
        if (viewsAutoHideWhenEmpty != null) {
            if (EmptyChecks.isEmptyCollection(data) && (pageIndex == null || pageIndex == 1)) {
                for (View view : viewsAutoHideWhenEmpty) {
                    view.setVisibility(View.GONE);
                }
            } else {
                for (View view : viewsAutoHideWhenEmpty) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
        if (pageIndex == null || pageIndex == 1) {
            setItems(data);
        } else {
            addItems(data);
        }
        setPageIndex(pageIndex != null ? pageIndex : 1);
        if ( !hasMore && (adapter.headerEnabled || adapter.loadMoreAnimate)) {
            adapter.onLoadMoreChanged(hasMore);
            adapter.removeLoadMoreItem();
        }
    }

    /**
     * Resets the helper when present and jumps to the top; layoutManager must be set.
     */
    public void resetLoadMore() {
        if (loadMoreHelper != null) {
            loadMoreHelper.reset();
        }
        layoutManager.scrollToPosition(0);
    }

    /**
     * Removes from the last index down, so each index stays valid as the list shrinks.
     */
    public void removeAllDecorations() {
        for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            recyclerView.removeItemDecorationAt(i);
        }
    }

    /**
     * Removes only the helper currently held, and the field keeps pointing at it.
     */
    public void removeScrollListener() {
        if(loadMoreHelper != null) {
            recyclerView.removeOnScrollListener(loadMoreHelper);
        }
    }

    /**
     * The helper is paused before the jump and unpaused only in a later main-thread message
     * through post, not in the same call.
     */
    public void loadMoreAtPosition(final int position) {
        if(loadMoreHelper != null) {
            loadMoreHelper.setPaused(true);
        }
        recyclerView.scrollToPosition(position);
        if (loadMoreHelper != null) {
            recyclerView.post(this::unpauseLoadMore);
        }
    }

    /**
     * Requires a non-empty page, at least pageSize items and a positive pageSize. Example: with
     * pageSize 20, 20 items give true and 19 give false; pageSize 0 always gives false.
     */
    public void updateHasMore(List<?> items, int pageSize) {
        hasMore = !EmptyChecks.isEmptyCollection(items) && items.size() >= pageSize && pageSize > 0;
    }

    /**
     * Draws the theme's list divider in a gap above each row after skipPosition. skipPosition
     * stays 0 here, so the first row has none: rows 0, 1 and 2 get gaps above rows 1 and 2 only.
     */
    public static class DividerItemDecoration extends RecyclerView.ItemDecoration {

        private Drawable divider;

        private int dividerHeight;

        private boolean includeLast;

        private int skipPosition;

        public DividerItemDecoration(Context context) {
            // A missing drawable leaves divider null, and both callbacks then reserve and draw
            // nothing.
            divider = ContextCompat.getDrawable(context, ThemeAttrs.listDivider);
            if (divider != null) {
                dividerHeight = divider.getIntrinsicHeight();
            }
            includeLast = true;
        }

        public DividerItemDecoration(Context context, int tintColor) {
            this(context);
            // A tint of 0 is skipped, and a color that cannot be resolved is ignored, keeping the
            // untinted divider.
            if (tintColor != 0) {
                try {
                    final int color = ContextCompat.getColor(context, tintColor);
                    ViewTints.tintDrawable(divider, color);
                } catch (Exception ignored) {
                }
            }
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (divider == null) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            int pos = parent.getChildAdapterPosition(view);
            // Rows being removed report NO_POSITION and get no offset; with includeLast false, the
            // last row also gets none.
            if (pos != RecyclerView.NO_POSITION && pos > skipPosition && (includeLast || pos != state.getItemCount() - 1)) {
                outRect.top = dividerHeight;
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            if (divider == null) {
                return;
            }
            int childCount = parent.getChildCount();
            boolean drawDivider = false;
            int left = 0;
            int right = 0;
            int dividerTop = 0;

            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final int pos = parent.getChildAdapterPosition(child);
                // NO_POSITION is -1, which is at most skipPosition while skipPosition is 0 or
                // more, so rows being removed are skipped here too.
                if (pos <= skipPosition || (!includeLast && pos == state.getItemCount() - 1)) {
                    continue;
                }
                // Left, right and height are read once, on the first row that needs a divider;
                // left and right follow the list's padding.
                if (!drawDivider) {
                    drawDivider = true;
                    dividerTop = dividerHeight;
                    left = parent.getPaddingStart();
                    right = parent.getWidth() - parent.getPaddingEnd();
                }
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The divider fills the gap getItemOffsets made above the row, measured above its
                // top margin. Example: a child top of 300, margin 0 and height 2 give bounds 298
                // to 300.
                final int top = child.getTop() - params.topMargin - dividerTop;
                final int bottom = top + dividerTop;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);

            }
        }
    }

}
