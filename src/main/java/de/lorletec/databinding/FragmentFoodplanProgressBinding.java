/*
 * Binds the fragment_foodplan_progress layout, whose root is a CardViewConstraint, to eight typed
 * child references, among them a FancyProgressView. The inflate overloads create the layout and
 * pass it to bind. bind looks up each child in order and either builds the binding or throws with
 * the name of the first missing ID.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import de.lorletec.R;
import de.lorletec.view.FancyProgressView;
import de.lorletec.view.cardViews.CardViewConstraint;

public final class FragmentFoodplanProgressBinding implements ViewBinding {
  @NonNull
  private final CardViewConstraint rootView;

  /**
   * Filled from R.id.foodplanIcon. Several fields here carry shorter names than their IDs, so
   * search by the ID when tracing a field back to the layout.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final View overlay;

  @NonNull
  public final Space spacer;

  @NonNull
  public final FancyProgressView progress;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  /**
   * Filled from R.id.caption, not from an ID named footnote.
   */
  @NonNull
  public final AppCompatTextView footnote;

  private FragmentFoodplanProgressBinding(@NonNull CardViewConstraint rootView,
      @NonNull AppCompatImageView icon, @NonNull RoundedImageView image, @NonNull View overlay,
      @NonNull Space spacer, @NonNull FancyProgressView progress, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView footnote) {
    this.rootView = rootView;
    this.icon = icon;
    this.image = image;
    this.overlay = overlay;
    this.spacer = spacer;
    this.progress = progress;
    this.title = title;
    this.subtitle = subtitle;
    this.footnote = footnote;
  }

  @Override
  @NonNull
  public CardViewConstraint getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoodplanProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoodplanProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so bind always receives the card
    // itself and never the parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_foodplan_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoodplanProgressBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.foodplanIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.foodplanImage;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.foodplanSpacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.progress;
      FancyProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.foodplanTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.foodplanSubtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The lookup uses R.id.caption while the local and the field are named footnote. Renaming
      // the layout ID means changing this line; the field name stays as it is.
      id = R.id.caption;
      AppCompatTextView footnote = ViewBindings.findChildViewById(rootView, id);
      if (footnote == null) {
        break missingId;
      }

      // The cast requires the root view to be a CardViewConstraint. A root of another type throws
      // ClassCastException even after all eight lookups have succeeded.
      return new FragmentFoodplanProgressBinding((CardViewConstraint) rootView, icon, image,
          overlay, spacer, progress, title, subtitle, footnote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
