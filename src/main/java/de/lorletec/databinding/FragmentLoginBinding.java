/*
 * Binds the fragment_login layout, whose root is a RelativeLayout, and exposes six child views
 * found by id. The inflate overloads go through bind, which resolves bt_login,
 * fragment_login_iv_back, fragment_login_iv_logo, password, tv_forget and username in that order.
 * It throws on the first one missing, so every field of a returned binding is non-null.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * The only reference to the root; unlike bindings that also expose it as a public field, here it
   * is reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final ImageView fragmentLoginIvBack;

  @NonNull
  public final ImageView fragmentLoginIvLogo;

  @NonNull
  public final AppCompatEditText password;

  @NonNull
  public final TextView tvForget;

  /**
   * Typed as AppCompatEditText. R.id.username is also used by FragmentHomeWhatsOnYourMindBinding
   * as a TextView, which works because each bind searches only under its own root.
   */
  @NonNull
  public final AppCompatEditText username;

  private FragmentLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btLogin,
      @NonNull ImageView fragmentLoginIvBack, @NonNull ImageView fragmentLoginIvLogo,
      @NonNull AppCompatEditText password, @NonNull TextView tvForget,
      @NonNull AppCompatEditText username) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.fragmentLoginIvBack = fragmentLoginIvBack;
    this.fragmentLoginIvLogo = fragmentLoginIvLogo;
    this.password = password;
    this.tvForget = tvForget;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params. Attaching by hand keeps the returned view
    // the layout root rather than parent, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Holds the id last tried, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.bt_login;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.fragment_login_iv_back;
      ImageView fragmentLoginIvBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginIvBack == null) {
        break missingId;
      }

      id = R.id.fragment_login_iv_logo;
      ImageView fragmentLoginIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginIvLogo == null) {
        break missingId;
      }

      id = R.id.password;
      AppCompatEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentLoginBinding((RelativeLayout) rootView, btLogin, fragmentLoginIvBack,
          fragmentLoginIvLogo, password, tvForget, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
