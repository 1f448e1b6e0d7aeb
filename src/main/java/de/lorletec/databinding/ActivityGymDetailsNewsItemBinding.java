/*
 * Wraps a CardView-rooted item layout: bind checks the date, image and title ids and exposes those
 * views, along with the card itself, as final fields, while inflate always inflates detached and
 * attaches by hand before binding.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import de.aiFitness.R;

public final class ActivityGymDetailsNewsItemBinding implements ViewBinding {
  private final CardView rootView;

  public final TextView date;

  public final RoundedImageView image;

  /**
   * The same CardView as rootView, taken from the cast in bind rather than from a lookup.
   */
  public final CardView rootViewSecond;

  public final TextView title;

  private ActivityGymDetailsNewsItemBinding(CardView rootView, TextView date,
      RoundedImageView image, CardView rootViewSecond, TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.image = image;
    this.rootViewSecond = rootViewSecond;
    this.title = title;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ActivityGymDetailsNewsItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGymDetailsNewsItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes root the card itself, never parent. parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_gym_details_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGymDetailsNewsItemBinding bind(View rootView) {
    int id;
    missingId: {
      // A lookup that finds no view leaves this block with its id set for the error below.
      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Between the image and title lookups, the root is cast without a null check. A root that is
      // not a CardView throws ClassCastException rather than the missing-id error.
      CardView rootViewSecond = (CardView) rootView;

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityGymDetailsNewsItemBinding((CardView) rootView, date, image,
          rootViewSecond, title);
    }
    // Reached only through a break, with id still naming the lookup that returned null, e.g.
    // R.id.title when date and image were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
