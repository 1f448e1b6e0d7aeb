/*
 * Binds the import_process_fragment layout. Its ConstraintLayout root is also exposed as
 * contentLayout, alongside a logo image, its CircleFrameLayout container, two title text views and
 * two Space views. inflate delegates to bind, which casts the root first and then finds each child
 * by id in field order. bind throws on the first id it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;
import de.lorletec.view.CircleFrameLayout;

public final class ImportProcessFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind takes it from the root instead of looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final CircleFrameLayout logoOuter;

  @NonNull
  public final AppCompatTextView title1;

  @NonNull
  public final AppCompatTextView title2;

  @NonNull
  public final Space titlePadding;

  @NonNull
  public final Space topPadding;

  /**
   * contentLayout and rootView receive the same view from bind.
   */
  private ImportProcessFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView logo,
      @NonNull CircleFrameLayout logoOuter, @NonNull AppCompatTextView title1,
      @NonNull AppCompatTextView title2, @NonNull Space titlePadding, @NonNull Space topPadding) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.logo = logo;
    this.logoOuter = logoOuter;
    this.title1 = title1;
    this.title2 = title2;
    this.titlePadding = titlePadding;
    this.topPadding = topPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportProcessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportProcessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the layout root that bind searches. If attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.import_process_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportProcessFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-ConstraintLayout root fails with
      // ClassCastException even if every child exists. This step can never reach the missingId
      // break.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Lookups run in field order and each assigns id first, so if logo and title2 are both
      // absent the message names logo.
      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_outer;
      CircleFrameLayout logoOuter = ViewBindings.findChildViewById(rootView, id);
      if (logoOuter == null) {
        break missingId;
      }

      id = R.id.title1;
      AppCompatTextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      AppCompatTextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title_padding;
      Space titlePadding = ViewBindings.findChildViewById(rootView, id);
      if (titlePadding == null) {
        break missingId;
      }

      id = R.id.top_padding;
      Space topPadding = ViewBindings.findChildViewById(rootView, id);
      if (topPadding == null) {
        break missingId;
      }

      // Repeats the cast already done for contentLayout, so both references end up pointing at the
      // same view.
      return new ImportProcessFragmentBinding((ConstraintLayout) rootView, contentLayout, logo,
          logoOuter, title1, title2, titlePadding, topPadding);
    }
    // id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
