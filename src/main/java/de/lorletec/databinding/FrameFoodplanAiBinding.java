/*
 * Binds the foodplan AI frame layout: inflate creates it from R.layout.frame_foodplan_ai and then
 * calls bind. bind checks for four required child views by id and throws a NullPointerException
 * naming the first missing one. The root must be a ConstraintLayout, and it is exposed both
 * through a() and as contentLayout.
 */
package de.lorletec.databinding;

import a2.a_2;
import a2.b_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.lorletec.R;

public final class FrameFoodplanAiBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Space spacer;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final ConstraintLayout contentLayout;

  private FrameFoodplanAiBinding(@NonNull ConstraintLayout rootLayout, @NonNull Space spacer,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull ConstraintLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.spacer = spacer;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout a() {
    return rootLayout;
  }

  @NonNull
  public static FrameFoodplanAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameFoodplanAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params, but attaching is done by hand;
    // when attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.frame_foodplan_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameFoodplanAiBinding bind(@NonNull View rootView) {
    int id;
    // Left early with the id of the first required view that is missing.
    missingId: {
      // Example: if divider2 is absent, id holds R.id.divider2 when the break happens, and
      // divider3 is never checked.
      id = R.id.spacer;
      Space spacer = b_2.a(rootView, R.id.spacer);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = b_2.a(rootView, R.id.divider1);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = b_2.a(rootView, R.id.divider2);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = b_2.a(rootView, R.id.divider3);
      if (divider3 == null) {
        break missingId;
      }

      // contentLayout is the root itself, not a looked-up child, so it and a() return the same
      // object; the cast throws ClassCastException if the root is another view type.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new FrameFoodplanAiBinding((ConstraintLayout) rootView, spacer, divider1, divider2,
          divider3, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
