/*
 * Binds the home_toolbar_new layout, rooted in a RelativeLayout, to eleven child views: image
 * views, image buttons, text views and two FrameLayouts. Both inflate overloads produce the view
 * tree and hand its root to bind, which resolves the children by ID in a fixed order. Either all
 * eleven are found and a binding is returned, or a NullPointerException names the first missing
 * ID.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import de.aiFitness.R;

public final class HomeToolbarNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView lock;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatImageButton messenger;

  @NonNull
  public final AppCompatTextView noteIcon;

  @NonNull
  public final FrameLayout notifications;

  @NonNull
  public final AppCompatTextView notificationsCount;

  @NonNull
  public final FrameLayout profile;

  @NonNull
  public final AppCompatImageButton search;

  @NonNull
  public final AppCompatImageView threeDots;

  /**
   * Private; bind is the only caller and supplies only non-null views.
   */
  private HomeToolbarNewBinding(@NonNull RelativeLayout root, @NonNull RoundedImageView avatar,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView lock,
      @NonNull AppCompatImageView logo, @NonNull AppCompatImageButton messenger,
      @NonNull AppCompatTextView noteIcon, @NonNull FrameLayout notifications,
      @NonNull AppCompatTextView notificationsCount, @NonNull FrameLayout profile,
      @NonNull AppCompatImageButton search, @NonNull AppCompatImageView threeDots) {
    this.root = root;
    this.avatar = avatar;
    this.icon = icon;
    this.lock = lock;
    this.logo = logo;
    this.messenger = messenger;
    this.noteIcon = noteIcon;
    this.notifications = notifications;
    this.notificationsCount = notificationsCount;
    this.profile = profile;
    this.search = search;
    this.threeDots = threeDots;
  }

  /**
   * Declared as RelativeLayout so callers get the concrete root type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static HomeToolbarNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeToolbarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false so the inflater returns the toolbar root, which bind requires;
    // attaching is done below.
    View root = inflater.inflate(R.layout.home_toolbar_new, parent, false);
    // parent is dereferenced here, so it must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeToolbarNewBinding bind(@NonNull View rootView) {
    int id;
    // Every check sets id first and breaks on null. If note_icon were missing, avatar through
    // messenger would already have passed, id would hold note_icon, and notifications through
    // three_dots would be skipped.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lock;
      AppCompatImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.messenger;
      // A view with ID messenger that is not an AppCompatImageButton throws ClassCastException at
      // this assignment.
      AppCompatImageButton messenger = ViewBindings.findChildViewById(rootView, id);
      if (messenger == null) {
        break missingId;
      }

      id = R.id.note_icon;
      AppCompatTextView noteIcon = ViewBindings.findChildViewById(rootView, id);
      if (noteIcon == null) {
        break missingId;
      }

      // notifications and profile are bound as FrameLayouts, so the views with these IDs must be
      // FrameLayouts or subclasses of it.
      id = R.id.notifications;
      FrameLayout notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.notifications_count;
      AppCompatTextView notificationsCount = ViewBindings.findChildViewById(rootView, id);
      if (notificationsCount == null) {
        break missingId;
      }

      id = R.id.profile;
      FrameLayout profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatImageButton search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.three_dots;
      AppCompatImageView threeDots = ViewBindings.findChildViewById(rootView, id);
      if (threeDots == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all eleven
      // lookups have passed.
      return new HomeToolbarNewBinding((RelativeLayout) rootView, avatar, icon, lock, logo,
          messenger, noteIcon, notifications, notificationsCount, profile, search, threeDots);
    }
    // Converts the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
