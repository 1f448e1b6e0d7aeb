/*
 * Binds the activity_profile_select_poi layout to typed fields for its list, its input field, its
 * progress bar and its toolbar. inflate builds the layout and delegates to bind. bind looks up
 * each child below the root and throws, naming the first missing id.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

/**
 * Each instance holds all four required views, since the constructor is private and bind checks
 * every lookup for null before calling it.
 */
public final class ActivityProfileSelectPoiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView mainList;

  @NonNull
  public final AppCompatEditText poi;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  private ActivityProfileSelectPoiBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView mainList, @NonNull AppCompatEditText poi,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.mainList = mainList;
    this.poi = poi;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileSelectPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileSelectPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching is done below with addView so that bind
    // receives the inflated RelativeLayout, which must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_profile_select_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileSelectPoiBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block through break skips the return, so id still holds the failed lookup when
    // the message is built.
    missingId: {
      id = R.id.main_list;
      RecyclerView mainList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mainList == null) {
        break missingId;
      }

      id = R.id.poi;
      AppCompatEditText poi = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (poi == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself is not checked by id; the cast throws ClassCastException if the view
      // passed in is not a RelativeLayout.
      return new ActivityProfileSelectPoiBinding((RelativeLayout) rootView, mainList, poi,
          progressBar, toolbar);
    }
    // For example, a layout without a toolbar fails on the last lookup, and the message ends with
    // the toolbar's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
