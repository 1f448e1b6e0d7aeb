/*
 * Wraps one inflated layout whose root is a FrameLayout and which must contain a TextView with id
 * ViewIds.title. Both inflate overloads end in bind, which looks up that TextView, throws
 * NullPointerException naming the id when it is absent, and otherwise casts the root and builds
 * the holder.
 */
package de.syviFen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.layoutids.ViewIds;
import app.layoutids.ResourceIds;

public final class FnTrackedBleDeviceBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView title;

    private FnTrackedBleDeviceBinding(FrameLayout rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    public static FnTrackedBleDeviceBinding bind(View root) {
        int id = ViewIds.title;
        TextView title = ViewBindings.findChildViewById(root, id);
        if (title == null) {
            String names = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + names);
        }
        // The cast throws ClassCastException when the view given to bind is not a FrameLayout.
        return new FnTrackedBleDeviceBinding((FrameLayout) root, title);
    }

    public static FnTrackedBleDeviceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FnTrackedBleDeviceBinding inflate(LayoutInflater inflater,
                                                    ViewGroup parent,
                                                    boolean attachToParent) {
        // Passing false while still giving parent lets parent supply layout parameters but returns
        // the inflated view itself, which bind must search; true would return parent instead.
        View root = inflater.inflate(ResourceIds.layoutFirst, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
