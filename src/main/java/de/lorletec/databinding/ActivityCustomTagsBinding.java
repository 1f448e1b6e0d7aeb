/*
 * Wraps the view tree inflated from activity_custom_tags and holds typed references to nine of its
 * child views and to its root ConstraintLayout. Both inflate overloads build the tree and pass it
 * to bind. bind looks up each required child by id in a fixed order and stops at the first one
 * that is absent. Every reference is final and set once by the private constructor, so a binding
 * always describes the exact tree it was bound to.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;
import de.lorletec.ui.view.CommentAndImageEditText;

/**
 * ViewBinding for activity_custom_tags.xml.
 * Provides type-safe access to all views in the layout.
 */
public final class ActivityCustomTagsBinding implements ViewBinding {

    /**
     * Same object as rootLayout. It stays private and is handed out through getRoot, as the
     * ViewBinding contract requires.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final CommentAndImageEditText commentNew;

    @NonNull
    public final View div;

    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final AppCompatImageButton modeCards;

    @NonNull
    public final AppCompatImageButton modeList;

    @NonNull
    public final TextView noItemsText;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Public alias of the root: bind passes the one cast rootView for both this field and root.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView tagsList;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so instances come only from bind, which reaches this call only after every lookup
     * has returned a view.
     */
    private ActivityCustomTagsBinding(@NonNull ConstraintLayout root,
            @NonNull CommentAndImageEditText commentNew, @NonNull View div,
            @NonNull RecyclerView itemsList, @NonNull AppCompatImageButton modeCards,
            @NonNull AppCompatImageButton modeList, @NonNull TextView noItemsText,
            @NonNull ProgressBar progressBar, @NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView tagsList, @NonNull Toolbar toolbar) {
        this.root = root;
        this.commentNew = commentNew;
        this.div = div;
        this.itemsList = itemsList;
        this.modeCards = modeCards;
        this.modeList = modeList;
        this.noItemsText = noItemsText;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.tagsList = tagsList;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityCustomTagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomTagsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, so parent only supplies layout params and the call
        // returns the layout's own root. Attaching happens by hand below; with attachToParent
        // true, a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_custom_tags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomTagsBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id that was not found, for
        // the exception message.
        int id;
        // Any break skips the return below and falls through to the throw; the return is reached
        // only when all lookups succeeded.
        missingId: {
            id = R.id.comment_new;
            // The generic result is cast to the declared type on assignment, so a view of another
            // class under this id throws ClassCastException rather than giving null.
            CommentAndImageEditText commentNew = ViewBindings.findChildViewById(rootView, id);
            if (commentNew == null) {
                break missingId;
            }

            id = R.id.div;
            View div = ViewBindings.findChildViewById(rootView, id);
            if (div == null) {
                break missingId;
            }

            id = R.id.items_list;
            RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
            if (itemsList == null) {
                break missingId;
            }

            id = R.id.mode_cards;
            AppCompatImageButton modeCards = ViewBindings.findChildViewById(rootView, id);
            if (modeCards == null) {
                break missingId;
            }

            id = R.id.mode_list;
            AppCompatImageButton modeList = ViewBindings.findChildViewById(rootView, id);
            if (modeList == null) {
                break missingId;
            }

            id = R.id.no_items_text;
            TextView noItemsText = ViewBindings.findChildViewById(rootView, id);
            if (noItemsText == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root view itself is the layout's ConstraintLayout.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.tags_list;
            RecyclerView tagsList = ViewBindings.findChildViewById(rootView, id);
            if (tagsList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView is cast again for root, making root and rootLayout one object; a rootView
            // that is not a ConstraintLayout already failed at the earlier cast.
            return new ActivityCustomTagsBinding((ConstraintLayout) rootView, commentNew, div,
                    itemsList, modeCards, modeList, noItemsText, progressBar, rootLayout, tagsList,
                    toolbar);
        }
        // getResourceName turns the int id into its full package:type/name form, so the message
        // names the missing view rather than showing a bare number.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
