/*
 * Binds the ttlock_locker_item layout. inflate builds the view tree without attaching it, adds it
 * to the parent only when asked, then hands the root to bind. bind looks up the single required
 * text view by ID and wraps it together with the root. If that view is absent, bind throws a
 * NullPointerException naming the missing resource.
 */
package de.brivilix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class TtlockLockerItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AppCompatTextView textView;

  private TtlockLockerItemBinding(FrameLayout rootView,
      AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static TtlockLockerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TtlockLockerItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attachment left off here; when
    // attachToParent is true the parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.ttlock_locker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TtlockLockerItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is another type fails here with a
      // ClassCastException.
      return new TtlockLockerItemBinding((FrameLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
