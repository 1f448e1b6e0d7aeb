/*
 * Wraps the activity_livestream_detail layout, whose root is a ConstraintLayout, in a holder of
 * typed references to its views. The inflate methods build the hierarchy and delegate to bind,
 * which is the only route to the private constructor. bind checks each required id in a set order
 * and stops at the first absent one. In that case it throws a NullPointerException carrying that
 * id's resource name; otherwise it returns a binding whose fields are all non-null.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavio.ui.ExoPlayerView;

import de.aiFitness.R;

/**
 * A plain holder of final view references that does no work after construction beyond returning
 * the root.
 */
public final class ActivityLivestreamDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final FrameLayout fullscreenContent;

  @NonNull
  public final AppCompatImageView header;

  /**
   * Typed only as View, so callers get no widget-specific methods for it; bind accepts any view
   * type under that id.
   */
  @NonNull
  public final View headerGradient;

  /**
   * Bound from the id leave, so a missing-view error names leave, not leaveButton.
   */
  @NonNull
  public final AppCompatButton leaveButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final View nonFullscreenBackground;

  /**
   * A ConstraintLayout Group: a helper whose visibility changes apply to the views it references,
   * not a container that holds them.
   */
  @NonNull
  public final Group nonFullscreenViews;

  @NonNull
  public final ExoPlayerView player;

  /**
   * Same object as rootView, obtained by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView usersList;

  @NonNull
  public final AppCompatTextView watched;

  private ActivityLivestreamDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull TextView description, @NonNull FrameLayout fullscreenContent,
      @NonNull AppCompatImageView header, @NonNull View headerGradient,
      @NonNull AppCompatButton leaveButton, @NonNull TextView message,
      @NonNull View nonFullscreenBackground, @NonNull Group nonFullscreenViews,
      @NonNull ExoPlayerView player, @NonNull ConstraintLayout rootLayout, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull RecyclerView usersList, @NonNull AppCompatTextView watched) {
    this.rootView = rootView;
    this.date = date;
    this.description = description;
    this.fullscreenContent = fullscreenContent;
    this.header = header;
    this.headerGradient = headerGradient;
    this.leaveButton = leaveButton;
    this.message = message;
    this.nonFullscreenBackground = nonFullscreenBackground;
    this.nonFullscreenViews = nonFullscreenViews;
    this.player = player;
    this.rootLayout = rootLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.usersList = usersList;
    this.watched = watched;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivestreamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivestreamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only so the inflater can build matching layout params; the
    // explicit addView below does the attaching. Asking to attach while passing a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_livestream_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivestreamDetailBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // Block label used as a jump target: every failed lookup breaks out to the error path with id
    // already set to the id just searched. For example, if player is missing, date through
    // non_fullscreen_views have passed and id equals R.id.player.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.fullscreen_content;
      FrameLayout fullscreenContent = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContent == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_gradient;
      View headerGradient = ViewBindings.findChildViewById(rootView, id);
      if (headerGradient == null) {
        break missingId;
      }

      id = R.id.leave;
      AppCompatButton leaveButton = ViewBindings.findChildViewById(rootView, id);
      if (leaveButton == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.non_fullscreen_background;
      View nonFullscreenBackground = ViewBindings.findChildViewById(rootView, id);
      if (nonFullscreenBackground == null) {
        break missingId;
      }

      id = R.id.non_fullscreen_views;
      Group nonFullscreenViews = ViewBindings.findChildViewById(rootView, id);
      if (nonFullscreenViews == null) {
        break missingId;
      }

      id = R.id.player;
      ExoPlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // Casting here means a root that is not a ConstraintLayout fails with ClassCastException
      // before title, toolbar, users_list and watched are looked up.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.users_list;
      RecyclerView usersList = ViewBindings.findChildViewById(rootView, id);
      if (usersList == null) {
        break missingId;
      }

      id = R.id.watched;
      AppCompatTextView watched = ViewBindings.findChildViewById(rootView, id);
      if (watched == null) {
        break missingId;
      }

      // The root is cast again for the private field typed as ConstraintLayout; this cannot fail,
      // because the same cast already succeeded above.
      return new ActivityLivestreamDetailBinding((ConstraintLayout) rootView, date, description,
          fullscreenContent, header, headerGradient, leaveButton, message, nonFullscreenBackground,
          nonFullscreenViews, player, rootLayout, title, toolbar, usersList, watched);
    }
    // Reachable only by a break; the resource name of the failing id becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
