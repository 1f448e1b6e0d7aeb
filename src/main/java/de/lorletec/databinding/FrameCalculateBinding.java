/*
 * Wraps a card layout whose only required child is one button, and exposes the card both as root
 * and as container. inflate builds the card and passes it to bind, which needs no labelled block
 * because there is just one lookup.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.aiFitness.R;

public final class FrameCalculateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton aiAdButton;

  @NonNull
  public final CardView container;

  private FrameCalculateBinding(@NonNull CardView rootView, @NonNull MaterialButton aiAdButton,
      @NonNull CardView container) {
    this.rootView = rootView;
    this.aiAdButton = aiAdButton;
    this.container = container;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameCalculateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frame_calculate, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameCalculateBinding bind(@NonNull View rootView) {
    // An absent button produces the missing-view exception naming this ID; a view of another class
    // here throws ClassCastException instead.
    MaterialButton aiAdButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.ai_ad_button);
    if (aiAdButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ai_ad_button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    CardView container = (CardView) rootView;

    // The same card reference fills both the rootView and the container parameters.
    return new FrameCalculateBinding(container, aiAdButton, container);
  }
}
