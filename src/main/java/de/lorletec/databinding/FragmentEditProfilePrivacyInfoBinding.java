/*
 * Inflates or wraps the profile privacy-info layout and exposes its single WebView, found under
 * the id text. The inflate overloads delegate to bind, which throws a NullPointerException naming
 * text when no descendant has that id. Otherwise it casts the root to FrameLayout and builds the
 * binding.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class FragmentEditProfilePrivacyInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView textWebView;

  private FragmentEditProfilePrivacyInfoBinding(@NonNull FrameLayout rootView,
      @NonNull WebView textWebView) {
    this.rootView = rootView;
    this.textWebView = textWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfilePrivacyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form gives no parent, so the inflated root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfilePrivacyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_profile_privacy_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfilePrivacyInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error can name the missing one.
    int id;
    // With one lookup, any failure here always reports the text id.
    missingId: {
      id = R.id.text;
      WebView textWebView = ViewBindings.findChildViewById(rootView, id);
      if (textWebView == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a FrameLayout.
      return new FragmentEditProfilePrivacyInfoBinding((FrameLayout) rootView, textWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
