/*
 * Wraps the nfc_activity layout, whose FrameLayout root is the only view it holds; the inflate
 * overloads inflate that layout and pass the root to bind.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import de.aiFitness.R;

public final class NfcActivityBinding implements ViewBinding {
  private final FrameLayout rootView;

  private NfcActivityBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static NfcActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NfcActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nfc_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NfcActivityBinding bind(View rootView) {
    // With no children to look up, a null root is the one failure checked explicitly; a root that
    // is not a FrameLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NfcActivityBinding((FrameLayout) rootView);
  }
}
