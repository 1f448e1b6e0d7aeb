/*
 * Binds the fragment_ai_calories_history_tab layout, rooted in a LinearLayout, into final fields
 * for its list, progress bar and title. Either inflate overload ends in bind, which requires those
 * three children and reuses the root as container.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class FragmentAiCaloriesHistoryTabBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView list;

  public final ProgressBar progress;

  /**
   * Not a child but the root LinearLayout itself, so this field and getRoot return the same
   * object.
   */
  public final LinearLayout container;

  public final AppCompatTextView title;

  private FragmentAiCaloriesHistoryTabBinding(LinearLayout rootView,
      RecyclerView list, ProgressBar progress, LinearLayout container,
      AppCompatTextView title) {
    this.rootView = rootView;
    this.list = list;
    this.progress = progress;
    this.container = container;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentAiCaloriesHistoryTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAiCaloriesHistoryTabBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching is only done below, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_ai_calories_history_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAiCaloriesHistoryTabBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Taken from the root by cast, with no lookup, so it can never cause the missing-view
      // exception.
      LinearLayout container = (LinearLayout) rootView;

      // Checked last, so if list and title are both absent the error names list.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentAiCaloriesHistoryTabBinding((LinearLayout) rootView, list, progress,
          container, title);
    }
    // id still holds the first id whose lookup returned null when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
