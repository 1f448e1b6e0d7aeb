/*
 * Binds the view tree of activity_edit_profile_basic: inflate builds it, and bind fetches content,
 * mainList and progress by id, then wraps them with the top-level FrameLayout. The first of those
 * ids that cannot be found ends binding with a NullPointerException naming it.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

/**
 * ViewBinding for activity_edit_profile_basic.xml.
 * Provides type-safe access to all views in the layout.
 */
public final class ActivityEditProfileBasicBinding implements ViewBinding {

    @NonNull
    private final FrameLayout root;

    /**
     * A FrameLayout found below the root, so it is a different object from root and rootLayout.
     */
    @NonNull
    public final FrameLayout content;

    @NonNull
    public final RecyclerView mainList;

    @NonNull
    public final ProgressBar progress;

    /**
     * Same object as root; both come from casting the view handed to bind.
     */
    @NonNull
    public final FrameLayout rootLayout;

    private ActivityEditProfileBasicBinding(@NonNull FrameLayout root,
            @NonNull FrameLayout content, @NonNull RecyclerView mainList,
            @NonNull ProgressBar progress, @NonNull FrameLayout rootLayout) {
        this.root = root;
        this.content = content;
        this.mainList = mainList;
        this.progress = progress;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ActivityEditProfileBasicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditProfileBasicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so the returned view is the layout's root.
        // parent gets that view only when attachToParent is true, and must then be non-null.
        View root = inflater.inflate(R.layout.activity_edit_profile_basic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditProfileBasicBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this block leaves id at the lookup that failed, which the throw below
        // reports.
        missingId: {
            id = R.id.content;
            FrameLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.main_list;
            RecyclerView mainList = ViewBindings.findChildViewById(rootView, id);
            if (mainList == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // The root view itself is the layout's FrameLayout.
            FrameLayout rootLayout = (FrameLayout) rootView;

            // A rootView that is not a FrameLayout has already thrown ClassCastException at the
            // earlier cast, before this line runs.
            return new ActivityEditProfileBasicBinding((FrameLayout) rootView, content, mainList,
                    progress, rootLayout);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
