/*
 * Connects the thin news item layout variant whose root is a LinearLayout to an image, a nested
 * CardView, a title and the root again as rootLayout. inflate builds the view unattached,
 * optionally adds it to a parent, and calls bind. bind finds image, news_card and title by id and
 * reuses the root for rootLayout, building the binding only when all three lookups succeed.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class ViewItemHomeScreenNewsThinFfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Unlike the other news item variant, the card here is a child looked up by the id news_card, so
   * it is required and can be the missing view.
   */
  @NonNull
  public final CardView newsCard;

  /**
   * Refers to the same object as rootView, assigned from the root without any id lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatTextView title;

  private ViewItemHomeScreenNewsThinFfBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView image, @NonNull CardView newsCard,
      @NonNull LinearLayout rootLayout, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.newsCard = newsCard;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemHomeScreenNewsThinFfBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemHomeScreenNewsThinFfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater derive layout params. attaching happens only through the addView
    // below, which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_item_home_screen_news_thin_ff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemHomeScreenNewsThinFfBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.news_card;
      CardView newsCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (newsCard == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after image and newsCard
      // have been found and before title is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewItemHomeScreenNewsThinFfBinding((LinearLayout) rootView, image, newsCard,
          rootLayout, title);
    }
    // id still holds the id of the failed lookup, so a missing news_card is reported as news_card
    // even though image was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
