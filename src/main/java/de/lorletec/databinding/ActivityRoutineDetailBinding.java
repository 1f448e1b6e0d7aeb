/*
 * Binds the eleven views of activity_routine_detail, a layout with a LinearLayout root, to typed
 * fields. inflate creates the tree and hands its root to bind. bind looks up ten views by id and
 * takes the eleventh, container, to be the root itself. A missing id ends bind with a
 * NullPointerException naming it; otherwise the private constructor stores the views.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

import de.aiFitness.R;

public final class ActivityRoutineDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView description;

  @NonNull
  public final MaterialButton done;

  @NonNull
  public final AppCompatImageView header;

  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final AppCompatImageView imagePlay;

  /**
   * Refers to the same object as the private rootView, so callers can reach the root either here
   * or through getRoot.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaterialButton remindMe;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView title;

  /**
   * A ConstraintLayout Barrier is a positioning helper view, yet it is looked up and required just
   * like the visible views; removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier titleBarrier;

  @NonNull
  public final Toolbar toolbar;

  private ActivityRoutineDetailBinding(@NonNull LinearLayout rootView,
      @NonNull WebView description, @NonNull MaterialButton done,
      @NonNull AppCompatImageView header, @NonNull RoundedImageView icon,
      @NonNull AppCompatImageView imagePlay, @NonNull LinearLayout container,
      @NonNull MaterialButton remindMe, @NonNull NestedScrollView scrollView,
      @NonNull TextView title, @NonNull Barrier titleBarrier, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.description = description;
    this.done = done;
    this.header = header;
    this.icon = icon;
    this.imagePlay = imagePlay;
    this.container = container;
    this.remindMe = remindMe;
    this.scrollView = scrollView;
    this.title = title;
    this.titleBarrier = titleBarrier;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoutineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoutineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root even when a parent is given, and
    // the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_routine_detail, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoutineDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id; it is reported if that view is missing.
    int id;
    // The first lookup that comes back null leaves this block through break. That skips the
    // constructor call and reaches the throw below with id still set to the missing view's id.
    missingId: {
      id = R.id.description;
      WebView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.done;
      MaterialButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon;
      RoundedImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image_play;
      AppCompatImageView imagePlay = ViewBindings.findChildViewById(rootView, id);
      if (imagePlay == null) {
        break missingId;
      }

      // No lookup here because container is the root, so id is not updated and no null check is
      // needed. The cast throws ClassCastException if the root is not a LinearLayout, before the
      // remaining ids are checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.remind_me;
      MaterialButton remindMe = ViewBindings.findChildViewById(rootView, id);
      if (remindMe == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_barrier;
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityRoutineDetailBinding((LinearLayout) rootView, description, done, header,
          icon, imagePlay, container, remindMe, scrollView, title, titleBarrier, toolbar);
    }
    // Turns the stored numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
