/*
 * Binds the views of fragment_shop_screen, whose root is a NestedScrollView, to typed fields. The
 * inflate overloads build that layout and pass its root to bind. bind looks up a Space and two
 * ViewStubs by id and reuses the root itself as scrollRoot. A missing id throws before any object
 * is created, so every field of a returned binding is set.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Space;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class FragmentShopScreenBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final Space bottomSpace;

  /**
   * The same object as rootView, so scrollRoot and getRoot return one view.
   */
  public final NestedScrollView scrollRoot;

  public final ViewStub scoringFrame;

  public final ViewStub shopFrame;

  private FragmentShopScreenBinding(NestedScrollView rootView, Space bottomSpace,
      NestedScrollView scrollRoot, ViewStub scoringFrame,
      ViewStub shopFrame) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.scrollRoot = scrollRoot;
    this.scoringFrame = scoringFrame;
    this.shopFrame = shopFrame;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static FragmentShopScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentShopScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the returned view is the layout root; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_shop_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentShopScreenBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_space;
      Space bottomSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      // No lookup or null check is needed here because the root itself fills this role; the cast
      // throws a ClassCastException if the root is not a NestedScrollView.
      NestedScrollView scrollRoot = (NestedScrollView) rootView;

      id = R.id.scoring_frame;
      // Holds the ViewStub objects themselves, found by id like any other view.
      ViewStub scoringFrame = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (scoringFrame == null) {
        break missingId;
      }

      id = R.id.shop_frame;
      ViewStub shopFrame = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (shopFrame == null) {
        break missingId;
      }

      return new FragmentShopScreenBinding((NestedScrollView) rootView, bottomSpace, scrollRoot,
          scoringFrame, shopFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
