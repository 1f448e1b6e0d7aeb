/*
 * Binds the fragment_home_content_timer_gfit_item layout, whose root is itself the
 * AppCompatTextView. There are no child lookups, so binding fails only on a null root or a root of
 * the wrong type.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import de.aiFitness.R;

public final class FragmentHomeContentTimerGfitItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView timerText;

  private FragmentHomeContentTimerGfitItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView timerText) {
    this.rootView = rootView;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeContentTimerGfitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeContentTimerGfitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_content_timer_gfit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeContentTimerGfitItemBinding bind(@NonNull View rootView) {
    // This check runs before the cast, so a null root gives a NullPointerException with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is anything other than an
    // AppCompatTextView.
    AppCompatTextView timerText = (AppCompatTextView) rootView;

    // The same view is passed twice, so getRoot() and timerText return one object.
    return new FragmentHomeContentTimerGfitItemBinding(timerText, timerText);
  }
}
