/*
 * Binds the view tree of activity_edit_profile_swipeable, whose root is a FrameLayout with a
 * SwipeRefreshLayout and a RecyclerView beneath it. bind finds the two children by id and checks
 * each before moving on. If either is absent, it throws a NullPointerException with the missing
 * id's name.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

/**
 * ViewBinding for activity_edit_profile_swipeable.xml.
 * Provides type-safe access to all views in the layout.
 */
public final class ActivityEditProfileSwipeableBinding implements ViewBinding {

    @NonNull
    private final FrameLayout root;

    @NonNull
    public final RecyclerView mainList;

    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Found by id under the root, like mainList; bind does not check how the two are nested.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private ActivityEditProfileSwipeableBinding(@NonNull FrameLayout root,
            @NonNull RecyclerView mainList, @NonNull FrameLayout rootLayout,
            @NonNull SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.mainList = mainList;
        this.rootLayout = rootLayout;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public static ActivityEditProfileSwipeableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditProfileSwipeableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the returned view is always this layout's root; the
        // optional attach below requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_edit_profile_swipeable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditProfileSwipeableBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.main_list;
            // findChildViewById searches the whole subtree below rootView, so mainList is found at
            // any depth, including inside swipeRefresh.
            RecyclerView mainList = ViewBindings.findChildViewById(rootView, id);
            if (mainList == null) {
                break missingId;
            }

            // The root view itself is the layout's FrameLayout.
            FrameLayout rootLayout = (FrameLayout) rootView;

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // root and rootLayout both receive rootView, so they are the same FrameLayout.
            return new ActivityEditProfileSwipeableBinding((FrameLayout) rootView, mainList,
                    rootLayout, swipeRefresh);
        }
        // id holds whichever of main_list or swipe_refresh was being looked up when the block was
        // left.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
