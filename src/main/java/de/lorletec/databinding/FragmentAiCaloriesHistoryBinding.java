/*
 * Binds the fragment_ai_calories_history layout, whose root is a LinearLayout, into final fields.
 * bind finds div, the pager and tabs by id, takes container straight from the root, and throws if
 * any lookup fails.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;
import de.lorletec.view.viewpager2.TabLayoutAuto2;

public final class FragmentAiCaloriesHistoryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View div;

  public final ViewPager2 mainTabsPager;

  /**
   * The same object as rootView: bind casts the root rather than searching for a child, so this
   * field is never looked up by id.
   */
  public final LinearLayout container;

  public final TabLayoutAuto2 tabs;

  private FragmentAiCaloriesHistoryBinding(LinearLayout rootView, View div,
      ViewPager2 mainTabsPager, LinearLayout container,
      TabLayoutAuto2 tabs) {
    this.rootView = rootView;
    this.div = div;
    this.mainTabsPager = mainTabsPager;
    this.container = container;
    this.tabs = tabs;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentAiCaloriesHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAiCaloriesHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // As in the other inflate calls, false limits the parent to supplying layout params; a true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_ai_calories_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAiCaloriesHistoryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.main_tabs_pager;
      ViewPager2 mainTabsPager = ViewBindings.findChildViewById(rootView, id);
      if (mainTabsPager == null) {
        break missingId;
      }

      // No null check is needed because the root itself is used; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tabs;
      TabLayoutAuto2 tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new FragmentAiCaloriesHistoryBinding((LinearLayout) rootView, div, mainTabsPager,
          container, tabs);
    }
    // Example: if only tabs is missing, id is R.id.tabs here and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
