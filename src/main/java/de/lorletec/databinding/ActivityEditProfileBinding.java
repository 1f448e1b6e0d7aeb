/*
 * Binds the view tree of activity_edit_profile, which has a root ConstraintLayout. Under it are
 * two ShapeableImageViews, two plain Views, two text views, five MaterialButtons, a RecyclerView,
 * a FrameLayout, two Spaces, a ProgressBar and a Toolbar. inflate produces the tree, and bind
 * resolves those seventeen ids one after another, then passes them with the root to the private
 * constructor. The first id that cannot be found stops binding with a NullPointerException
 * carrying that id's resource name. As a result, no binding is ever built with a view missing.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import de.aiFitness.R;

/**
 * ViewBinding for activity_edit_profile.xml.
 * Provides type-safe access to all views in the layout.
 */
public final class ActivityEditProfileBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    /**
     * Declared as a plain TextView while username is an AppCompatTextView. Each field's type must
     * be the class the layout declares under that id or a supertype of it.
     */
    @NonNull
    public final TextView appVersion;

    @NonNull
    public final ShapeableImageView avatar;

    /**
     * avatarFrame and avatarPaddingBottom are typed only as View, so anything more specific needs
     * a cast by the caller.
     */
    @NonNull
    public final View avatarFrame;

    @NonNull
    public final View avatarPaddingBottom;

    @NonNull
    public final ShapeableImageView changeAvatar;

    @NonNull
    public final MaterialButton contact;

    /**
     * A FrameLayout below the root, separate from the root ConstraintLayout.
     */
    @NonNull
    public final FrameLayout content;

    @NonNull
    public final MaterialButton imprint;

    @NonNull
    public final MaterialButton logout;

    @NonNull
    public final RecyclerView mainList;

    /**
     * paddingEnd and phPaddingLeft are Space views, which take up layout room but draw nothing.
     */
    @NonNull
    public final Space paddingEnd;

    @NonNull
    public final Space phPaddingLeft;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Same object as the private root; bind passes the one cast rootView for both.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton share;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final MaterialButton tos;

    @NonNull
    public final AppCompatTextView username;

    /**
     * Nineteen parameters: the root, then the seventeen looked-up views, with rootLayout slotted
     * in after progressBar. bind's call must keep this order, because neighbours such as
     * avatarFrame and avatarPaddingBottom, or paddingEnd and phPaddingLeft, share a type, and a
     * swap would still compile.
     */
    private ActivityEditProfileBinding(@NonNull ConstraintLayout root,
            @NonNull TextView appVersion, @NonNull ShapeableImageView avatar,
            @NonNull View avatarFrame, @NonNull View avatarPaddingBottom,
            @NonNull ShapeableImageView changeAvatar, @NonNull MaterialButton contact,
            @NonNull FrameLayout content, @NonNull MaterialButton imprint,
            @NonNull MaterialButton logout, @NonNull RecyclerView mainList,
            @NonNull Space paddingEnd, @NonNull Space phPaddingLeft,
            @NonNull ProgressBar progressBar, @NonNull ConstraintLayout rootLayout,
            @NonNull MaterialButton share, @NonNull Toolbar toolbar, @NonNull MaterialButton tos,
            @NonNull AppCompatTextView username) {
        this.root = root;
        this.appVersion = appVersion;
        this.avatar = avatar;
        this.avatarFrame = avatarFrame;
        this.avatarPaddingBottom = avatarPaddingBottom;
        this.changeAvatar = changeAvatar;
        this.contact = contact;
        this.content = content;
        this.imprint = imprint;
        this.logout = logout;
        this.mainList = mainList;
        this.paddingEnd = paddingEnd;
        this.phPaddingLeft = phPaddingLeft;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.share = share;
        this.toolbar = toolbar;
        this.tos = tos;
        this.username = username;
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the result is the layout's own ConstraintLayout.
        // parent, when given, still supplies layout params, and addView needs a non-null parent if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditProfileBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so the throw after the labelled block reports the id whose
        // lookup broke out.
        int id;
        missingId: {
            // Lookups follow the ids' alphabetical order, with the root cast at rootLayout's place
            // between progress_bar and share. The order only decides which id is reported when
            // several are missing.
            id = R.id.app_version;
            TextView appVersion = ViewBindings.findChildViewById(rootView, id);
            if (appVersion == null) {
                break missingId;
            }

            id = R.id.avatar;
            // The lookup result is cast to ShapeableImageView on assignment, so a different view
            // class under this id throws ClassCastException here instead of breaking to the throw.
            ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.avatar_frame;
            View avatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (avatarFrame == null) {
                break missingId;
            }

            id = R.id.avatar_padding_bottom;
            View avatarPaddingBottom = ViewBindings.findChildViewById(rootView, id);
            if (avatarPaddingBottom == null) {
                break missingId;
            }

            id = R.id.change_avatar;
            ShapeableImageView changeAvatar = ViewBindings.findChildViewById(rootView, id);
            if (changeAvatar == null) {
                break missingId;
            }

            id = R.id.contact;
            MaterialButton contact = ViewBindings.findChildViewById(rootView, id);
            if (contact == null) {
                break missingId;
            }

            id = R.id.content;
            FrameLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.imprint;
            MaterialButton imprint = ViewBindings.findChildViewById(rootView, id);
            if (imprint == null) {
                break missingId;
            }

            id = R.id.logout;
            MaterialButton logout = ViewBindings.findChildViewById(rootView, id);
            if (logout == null) {
                break missingId;
            }

            id = R.id.main_list;
            RecyclerView mainList = ViewBindings.findChildViewById(rootView, id);
            if (mainList == null) {
                break missingId;
            }

            id = R.id.padding_end;
            Space paddingEnd = ViewBindings.findChildViewById(rootView, id);
            if (paddingEnd == null) {
                break missingId;
            }

            id = R.id.ph_padding_left;
            Space phPaddingLeft = ViewBindings.findChildViewById(rootView, id);
            if (phPaddingLeft == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root view itself is the layout's ConstraintLayout.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.share;
            MaterialButton share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tos;
            MaterialButton tos = ViewBindings.findChildViewById(rootView, id);
            if (tos == null) {
                break missingId;
            }

            id = R.id.username;
            AppCompatTextView username = ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }

            // The first argument is the same rootView cast again, so getRoot and rootLayout return
            // one object.
            return new ActivityEditProfileBinding((ConstraintLayout) rootView, appVersion, avatar,
                    avatarFrame, avatarPaddingBottom, changeAvatar, contact, content, imprint, logout,
                    mainList, paddingEnd, phPaddingLeft, progressBar, rootLayout, share, toolbar, tos,
                    username);
        }
        // Reached only through a break. getResourceName gives the full resource name, so a layout
        // lacking the tos button, for example, is reported by that name rather than by its int
        // value.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
