/*
 * Wraps the frame_shop layout: a LinearLayout root and seven required children, including a shop
 * title of class TextViewStrikethrough and a second title as an AppCompatTextView. Both inflate
 * overloads end in bind, which looks up the children, casts the root and hands everything to the
 * private constructor. root and rootLayout point at the same LinearLayout.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;
import de.lorletec.shimmer.ShimmerLinearLayout;
import de.lorletec.view.TextViewStrikethrough;
import de.lorletec.view.cardViews.CardViewConstraint;

public final class FrameShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Barrier productsBarrier;

  @NonNull
  public final RecyclerView productsList;

  @NonNull
  public final ShimmerLinearLayout productsShimmer;

  /**
   * The same LinearLayout as root, produced by the cast in bind rather than by a lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CardViewConstraint shopFrame;

  @NonNull
  public final AppCompatTextView shopOpen;

  @NonNull
  public final TextViewStrikethrough shopTitle;

  @NonNull
  public final AppCompatTextView shopTitle2;

  private FrameShopBinding(@NonNull LinearLayout root, @NonNull Barrier productsBarrier,
      @NonNull RecyclerView productsList, @NonNull ShimmerLinearLayout productsShimmer,
      @NonNull LinearLayout rootLayout, @NonNull CardViewConstraint shopFrame,
      @NonNull AppCompatTextView shopOpen, @NonNull TextViewStrikethrough shopTitle,
      @NonNull AppCompatTextView shopTitle2) {
    this.root = root;
    this.productsBarrier = productsBarrier;
    this.productsList = productsList;
    this.productsShimmer = productsShimmer;
    this.rootLayout = rootLayout;
    this.shopFrame = shopFrame;
    this.shopOpen = shopOpen;
    this.shopTitle = shopTitle;
    this.shopTitle2 = shopTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FrameShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false turns the root's layout_ attributes into layout params
    // for parent's type, while inflate still returns the layout's root.
    View root = inflater.inflate(R.layout.frame_shop, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, because attaching goes through parent.addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameShopBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      id = R.id.products_barrier;
      Barrier productsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (productsBarrier == null) {
        break missingId;
      }

      id = R.id.products_list;
      RecyclerView productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      id = R.id.products_shimmer;
      ShimmerLinearLayout productsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (productsShimmer == null) {
        break missingId;
      }

      // This cast sits after the three products lookups. A missing products_barrier, products_list
      // or products_shimmer is therefore reported before a root of the wrong class throws
      // ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.shop_frame;
      CardViewConstraint shopFrame = ViewBindings.findChildViewById(rootView, id);
      if (shopFrame == null) {
        break missingId;
      }

      id = R.id.shop_open;
      AppCompatTextView shopOpen = ViewBindings.findChildViewById(rootView, id);
      if (shopOpen == null) {
        break missingId;
      }

      id = R.id.shop_title;
      // Must be a TextViewStrikethrough or a subclass, while shop_title2 only needs to be an
      // AppCompatTextView.
      TextViewStrikethrough shopTitle = ViewBindings.findChildViewById(rootView, id);
      if (shopTitle == null) {
        break missingId;
      }

      id = R.id.shop_title2;
      AppCompatTextView shopTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (shopTitle2 == null) {
        break missingId;
      }

      return new FrameShopBinding((LinearLayout) rootView, productsBarrier, productsList,
          productsShimmer, rootLayout, shopFrame, shopOpen, shopTitle, shopTitle2);
    }
    // Worked case: if products_barrier, products_list, products_shimmer and shop_frame resolve but
    // shop_open does not, id is R.id.shop_open here and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
