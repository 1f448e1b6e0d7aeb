/*
 * Binds a small LinearLayout item with an avatar image and a name text. bind requires both ids
 * below the root and throws a NullPointerException naming the first one missing, while inflate
 * inflates detached and adds the root to the parent only on request.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

/**
 * No public field exposes the root here; only getRoot returns it.
 */
public final class ActivityGymTabCommunityMembersItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView avatar;

  public final TextView name;

  private ActivityGymTabCommunityMembersItemBinding(LinearLayout rootView,
      AppCompatImageView avatar, TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityGymTabCommunityMembersItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGymTabCommunityMembersItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this item's own LinearLayout rather than parent.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_gym_tab_community_members_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGymTabCommunityMembersItemBinding bind(View rootView) {
    int id;
    missingId: {
      // A lookup that finds no view leaves this block with its id set for the error below.
      id = R.id.avatar;
      AppCompatImageView avatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both lookups, so a root of another type
      // fails with ClassCastException instead of the missing-id error.
      return new ActivityGymTabCommunityMembersItemBinding((LinearLayout) rootView, avatar, name);
    }
    // Reached only through a break, with id left at R.id.avatar or R.id.name, whichever lookup
    // returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
