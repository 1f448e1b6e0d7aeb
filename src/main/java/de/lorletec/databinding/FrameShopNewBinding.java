/*
 * Wraps the frame_shop_new layout, whose FrameLayout root is reached only through getRoot, and
 * exposes five required children as public fields. inflate creates the root and passes it to bind.
 * bind resolves the children in order and throws on the first one missing, so an instance exists
 * only with all fields filled.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.aiFitness.R;
import de.lorletec.shimmer.ShimmerLinearLayout;
import de.lorletec.view.cardViews.CardViewConstraint;

public final class FrameShopNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final RecyclerView productsList;

  @NonNull
  public final ShimmerLinearLayout productsShimmer;

  @NonNull
  public final CardViewConstraint shopFrame;

  @NonNull
  public final MaterialButton shopOpen;

  @NonNull
  public final AppCompatTextView shopTitle;

  private FrameShopNewBinding(@NonNull FrameLayout root, @NonNull RecyclerView productsList,
      @NonNull ShimmerLinearLayout productsShimmer, @NonNull CardViewConstraint shopFrame,
      @NonNull MaterialButton shopOpen, @NonNull AppCompatTextView shopTitle) {
    this.root = root;
    this.productsList = productsList;
    this.productsShimmer = productsShimmer;
    this.shopFrame = shopFrame;
    this.shopOpen = shopOpen;
    this.shopTitle = shopTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FrameShopNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameShopNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflated root is returned, not parent; parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.frame_shop_new, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameShopNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself. It returns the first match in child order if an ID appears more than once.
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

      id = R.id.shop_frame;
      CardViewConstraint shopFrame = ViewBindings.findChildViewById(rootView, id);
      if (shopFrame == null) {
        break missingId;
      }

      id = R.id.shop_open;
      // shop_open is bound as a MaterialButton, so a view of another class under this ID throws
      // ClassCastException here.
      MaterialButton shopOpen = ViewBindings.findChildViewById(rootView, id);
      if (shopOpen == null) {
        break missingId;
      }

      id = R.id.shop_title;
      AppCompatTextView shopTitle = ViewBindings.findChildViewById(rootView, id);
      if (shopTitle == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only after all five lookups pass.
      return new FrameShopNewBinding((FrameLayout) rootView, productsList, productsShimmer,
          shopFrame, shopOpen, shopTitle);
    }
    // If shop_frame is missing, id equals R.id.shop_frame at this point, and neither shop_open nor
    // shop_title was looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
