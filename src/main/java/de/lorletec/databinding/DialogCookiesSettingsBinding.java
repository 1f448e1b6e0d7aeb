/*
 * Binds the dialog_cookies_settings layout, a LinearLayout with two buttons and a description
 * text, into typed final fields. inflate builds the view tree and hands its root to bind. bind
 * finds allow, description and dont_allow in that order and throws on the first one that is
 * missing.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class DialogCookiesSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button allow;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button dontAllow;

  /**
   * Private: only bind calls it, after confirming all three children exist.
   */
  private DialogCookiesSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button allow,
      @NonNull TextView description, @NonNull Button dontAllow) {
    this.rootView = rootView;
    this.allow = allow;
    this.description = description;
    this.dontAllow = dontAllow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCookiesSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCookiesSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root itself is returned; attaching on request is
    // done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cookies_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCookiesSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.allow;
      Button allow = ViewBindings.findChildViewById(rootView, id);
      if (allow == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dont_allow;
      Button dontAllow = ViewBindings.findChildViewById(rootView, id);
      if (dontAllow == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though all
      // three children were found.
      return new DialogCookiesSettingsBinding((LinearLayout) rootView, allow, description,
          dontAllow);
    }
    // id still holds the ID of the lookup that returned null, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
