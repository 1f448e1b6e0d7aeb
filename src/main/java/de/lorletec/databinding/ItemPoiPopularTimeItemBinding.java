/*
 * Binds item_poi_popular_time_item, whose root is itself a TextView. That root is exposed as
 * timeText, and bind only null-checks and casts it, with no lookup by id.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.aiFitness.R;

public final class ItemPoiPopularTimeItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final TextView timeText;

  private ItemPoiPopularTimeItemBinding(@NonNull TextView rootView, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPoiPopularTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPoiPopularTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the TextView root. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_poi_popular_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPoiPopularTimeItemBinding bind(@NonNull View rootView) {
    // There is no id lookup to fail, so a null root is caught here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a TextView, for example when bind is
    // called on another layout's root.
    TextView timeText = (TextView) rootView;

    return new ItemPoiPopularTimeItemBinding((TextView) rootView, timeText);
  }
}
