/*
 * Binds the fragment_gyms_locations_list_item layout, a card whose root is a CardViewConstraint,
 * and exposes its text, image, rating, button, list and barrier views as final fields. A binding
 * can be built through inflate or, as FragmentGymsLocationsBinding does for its poiCard, by
 * passing an already inflated card to bind. bind checks the required ids in a fixed order and
 * throws a NullPointerException for the first missing one, so a returned binding has no null
 * fields.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

import de.aiFitness.R;
import de.lorletec.view.cardViews.CardViewConstraint;
import de.lorletec.view.ratingbar.BaseRatingBar;

public final class FragmentGymsLocationsListItemBinding implements ViewBinding {
  /**
   * The view at the root of the hierarchy.
   */
  private final CardViewConstraint rootCard;

  /**
   * Filled from the view with id address1, while addressSecond comes from address2; the field
   * names do not match these ids.
   */
  public final TextView addressFirst;

  public final TextView addressSecond;

  public final RecyclerView avatars;

  public final Barrier buttonsBottomBarrier;

  public final Barrier buttonsStartBarrier;

  public final AppCompatImageView favorite;

  public final RoundedImageView image;

  public final Barrier imageAddressBarrier;

  public final MaterialButton member;

  /**
   * This is the same object as rootCard, because bind fills both from the cast root view instead
   * of looking up a child.
   */
  public final CardViewConstraint cardView;

  public final BaseRatingBar rate;

  public final AppCompatTextView rateTitle;

  public final TextView services;

  public final MaterialButton ticket;

  public final TextView title;

  public final MaterialButton trial;

  /**
   * Only stores references; bind supplies every argument after checking it for null.
   */
  private FragmentGymsLocationsListItemBinding(CardViewConstraint rootCard,
      TextView addressFirst, TextView addressSecond,
      RecyclerView avatars, Barrier buttonsBottomBarrier,
      Barrier buttonsStartBarrier, AppCompatImageView favorite,
      RoundedImageView image, Barrier imageAddressBarrier,
      MaterialButton member, CardViewConstraint cardView,
      BaseRatingBar rate, AppCompatTextView rateTitle, TextView services,
      MaterialButton ticket, TextView title, MaterialButton trial) {
    this.rootCard = rootCard;
    this.addressFirst = addressFirst;
    this.addressSecond = addressSecond;
    this.avatars = avatars;
    this.buttonsBottomBarrier = buttonsBottomBarrier;
    this.buttonsStartBarrier = buttonsStartBarrier;
    this.favorite = favorite;
    this.image = image;
    this.imageAddressBarrier = imageAddressBarrier;
    this.member = member;
    this.cardView = cardView;
    this.rate = rate;
    this.rateTitle = rateTitle;
    this.services = services;
    this.ticket = ticket;
    this.title = title;
    this.trial = trial;
  }

  @Override
  public CardViewConstraint getRoot() {
    return rootCard;
  }

  /**
   * Same as the three-argument overload called with a null parent and false, so nothing is
   * attached.
   */
  public static FragmentGymsLocationsListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentGymsLocationsListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflated card is returned and added to parent in a
    // separate step; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_gyms_locations_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardViewConstraint with all fifteen looked-up ids below it. When the parent
   * fragment binding calls this, a failure here ends that parent's bind as well.
   */
  public static FragmentGymsLocationsListItemBinding bind(View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A failed check jumps past the return to the throw, with id still naming that lookup; if only
    // rate is missing, for example, id ends as R.id.rate and the message names rate.
    missingId: {
      id = R.id.address1;
      TextView addressFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressFirst == null) {
        break missingId;
      }

      id = R.id.address2;
      TextView addressSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressSecond == null) {
        break missingId;
      }

      id = R.id.avatars;
      RecyclerView avatars = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (avatars == null) {
        break missingId;
      }

      id = R.id.buttons_bottom_barrier;
      Barrier buttonsBottomBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (buttonsBottomBarrier == null) {
        break missingId;
      }

      id = R.id.buttons_start_barrier;
      Barrier buttonsStartBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (buttonsStartBarrier == null) {
        break missingId;
      }

      id = R.id.favorite;
      AppCompatImageView favorite = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_address_barrier;
      Barrier imageAddressBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (imageAddressBarrier == null) {
        break missingId;
      }

      id = R.id.member;
      MaterialButton member = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (member == null) {
        break missingId;
      }

      // The card is the root itself, taken by cast with no lookup, so id still holds R.id.member
      // here; a root of another type fails with ClassCastException before rate is searched.
      CardViewConstraint cardView = (CardViewConstraint) rootView;

      id = R.id.rate;
      BaseRatingBar rate = (BaseRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.rate_title;
      AppCompatTextView rateTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rateTitle == null) {
        break missingId;
      }

      id = R.id.services;
      TextView services = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (services == null) {
        break missingId;
      }

      id = R.id.ticket;
      MaterialButton ticket = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (ticket == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trial;
      MaterialButton trial = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (trial == null) {
        break missingId;
      }

      // The cast root is passed twice: once as rootCard for getRoot and once as cardView.
      return new FragmentGymsLocationsListItemBinding((CardViewConstraint) rootView, addressFirst,
          addressSecond, avatars, buttonsBottomBarrier, buttonsStartBarrier, favorite, image,
          imageAddressBarrier, member, cardView, rate, rateTitle, services, ticket, title, trial);
    }
    // getResourceName maps the numeric id back to its package:type/entry name, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
