/*
 * Connects the thin home-screen news item layout, a CardView root, to an image, a title TextView
 * and the card itself. inflate builds the tree unattached, optionally adds it to a parent, and
 * calls bind. bind looks up image and title by id and takes the card from the root.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class ViewItemHomeScreenNewsThinBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView image;

  /**
   * The same object as rootView. It is taken from the root in bind, not found by id, so it cannot
   * be reported missing.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView title;

  private ViewItemHomeScreenNewsThinBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView image, @NonNull CardView card, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.card = card;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemHomeScreenNewsThinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemHomeScreenNewsThinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot stays false. The addView below attaches,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_item_home_screen_news_thin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemHomeScreenNewsThinBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Cast directly from the root. If the root is not a CardView this throws ClassCastException,
      // after image has already been found.
      CardView card = (CardView) rootView;

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewItemHomeScreenNewsThinBinding((CardView) rootView, image, card, title);
    }
    // id names the last lookup attempted, image or title, whichever returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
