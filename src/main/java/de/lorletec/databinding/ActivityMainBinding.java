/*
 * Inflates the main screen layout and binds its two background images, bottom navigation, content
 * frame, progress bar and toolbar. Six views are found by ID, and the root itself fills
 * rootRelative. As in the other bindings, any missing view stops construction with a
 * NullPointerException naming the ID.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import de.aiFitness.R;
import de.lorletec.ui.view.BottomNavigationViewLS;

public final class ActivityMainBinding implements ViewBinding {

  @NonNull private final RelativeLayout rootView;

  /**
   * bgAsset and bgAssetAd are separate lookups of bg_asset and bg_asset_ad, so both views must
   * exist in the layout even when only one is used.
   */
  @NonNull public final AppCompatImageView bgAsset;

  @NonNull public final AppCompatImageView bgAssetAd;

  @NonNull public final BottomNavigationViewLS bottomNavigation;

  /**
   * The frame is exposed as a plain FrameLayout, so callers can add or replace child views inside
   * it.
   */
  @NonNull public final FrameLayout content;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final RelativeLayout rootRelative;

  @NonNull public final MaterialToolbar toolbar;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView bgAsset,
      @NonNull AppCompatImageView bgAssetAd,
      @NonNull BottomNavigationViewLS bottomNavigation,
      @NonNull FrameLayout content,
      @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rootRelative,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.bgAsset = bgAsset;
    this.bgAssetAd = bgAssetAd;
    this.bottomNavigation = bottomNavigation;
    this.content = content;
    this.progressBar = progressBar;
    this.rootRelative = rootRelative;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent with a null parent fails at addView, before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first ID in this sequence that is missing is the one named in the exception. The
      // lookups after it are not attempted.
      id = R.id.bg_asset;
      AppCompatImageView bgAsset = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgAsset == null) {
        break missingId;
      }

      id = R.id.bg_asset_ad;
      AppCompatImageView bgAssetAd = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgAssetAd == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      // The cast assumes the layout declares the custom bottom navigation class at this ID. A
      // plain view there throws ClassCastException.
      BottomNavigationViewLS bottomNavigation = (BottomNavigationViewLS) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup and no change to id: rootRelative is the root view cast to RelativeLayout, so it
      // is identical to getRoot().
      RelativeLayout rootRelative = (RelativeLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as rootRelative, so both fields point at
      // the same layout.
      return new ActivityMainBinding((RelativeLayout) rootView, bgAsset, bgAssetAd,
          bottomNavigation, content, progressBar, rootRelative, toolbar);
    }
    // id still holds the failed lookup. getResourceName resolves it to a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
