/*
 * Binds the view tree of activity_export_personal_data, whose root is a LinearLayout. Under it are
 * an AppCompatButton, two text views, a RecyclerView, a nested LinearLayout and a Toolbar. inflate
 * builds the tree, and bind resolves the six ids in turn, failing with a NullPointerException that
 * names the first id not found.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

/**
 * ViewBinding for activity_export_personal_data.xml.
 * Provides type-safe access to all views in the layout.
 */
public final class ActivityExportPersonalDataBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to LinearLayout. No public field exposes it, so callers reach
     * it only through getRoot.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final AppCompatButton export;

    @NonNull
    public final TextView info;

    @NonNull
    public final RecyclerView requests;

    @NonNull
    public final TextView requestsTitle;

    /**
     * Looked up by the id named root among the descendants of rootView, so it is a separate
     * LinearLayout from the private root field despite the id.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameter order must match bind's call, since info and requestsTitle are both TextView and a
     * swap would still compile.
     */
    private ActivityExportPersonalDataBinding(@NonNull LinearLayout root,
            @NonNull AppCompatButton export, @NonNull TextView info,
            @NonNull RecyclerView requests, @NonNull TextView requestsTitle,
            @NonNull LinearLayout container, @NonNull Toolbar toolbar) {
        this.root = root;
        this.export = export;
        this.info = info;
        this.requests = requests;
        this.requestsTitle = requestsTitle;
        this.container = container;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityExportPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExportPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. The root is added to parent by hand only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_export_personal_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExportPersonalDataBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id here, so the throw after the labelled block can name the
        // one that failed.
        int id;
        missingId: {
            id = R.id.export;
            AppCompatButton export = ViewBindings.findChildViewById(rootView, id);
            if (export == null) {
                break missingId;
            }

            id = R.id.info;
            TextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.requests;
            RecyclerView requests = ViewBindings.findChildViewById(rootView, id);
            if (requests == null) {
                break missingId;
            }

            id = R.id.requests_title;
            TextView requestsTitle = ViewBindings.findChildViewById(rootView, id);
            if (requestsTitle == null) {
                break missingId;
            }

            id = R.id.root;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView is cast only here, so a root that is not a LinearLayout throws
            // ClassCastException after all six lookups have passed.
            return new ActivityExportPersonalDataBinding((LinearLayout) rootView, export, info,
                    requests, requestsTitle, container, toolbar);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
